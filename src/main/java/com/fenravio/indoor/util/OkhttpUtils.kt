package com.fenravio.indoor.util

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object OkhttpUtils {

   var client : OkHttpClient?

    init {
        client = OkHttpClient.Builder()
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .readTimeout(5*60*1000, TimeUnit.MILLISECONDS)
            .writeTimeout(5*60*1000, TimeUnit.MILLISECONDS)
            .build()
    }

    private val JSON = MediaType.parse("application/json; charset=utf-8")

    @Throws(IOException::class)
    suspend fun doGet(url: String?): Response {
        val request = Request.Builder()
            .url(url)
            .build()
        return client!!.newCall(request).execute()
    }

    @Throws(IOException::class)
    suspend fun doPost(url: String?, json: String?): Response {
        val body = RequestBody.create(
            JSON,
            json
        )
        val request =
            Request.Builder()
                .url(url)
                .post(body)
                .build()
        //得到服务器返回的结果
        return client!!.newCall(request).execute()
    }


    fun notifyPost(url: String?, pram1: String?, pram2: String?,callback: Callback) {
        //供post请求的键值对
        val formBuilder = FormBody.Builder()
        formBuilder.add("userId", pram1)
        formBuilder.add("info", pram2)
        //创建FormBody对象,里面包含了你要传递到服务器的键值对的信息
        //FormBody包含键值对
        val body = formBuilder.build()
        val request =
            Request.Builder()
                .url(url)
                .post(body)
                .build()

        client!!.newCall(request).enqueue(callback)
    }

    @Throws(IOException::class)
    fun doPosts(url: String?, json: String?): Response {
        val body = RequestBody.create(
            JSON,
            json
        )
        val request =
            Request.Builder()
                .url(url)
                .post(body)
                .build()
        //得到服务器返回的结果
        return client!!.newCall(request).execute()
    }

    suspend fun doFormPost(url: String?, pram1 : String?, pram2 : String?,
                           pram3 : String?, pram4 : String?, file: File): Response {
        val formBody =
            RequestBody.create(
                MediaType.parse("application/octet-stream"),
                file
            )
        //供post请求的键值对
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("contactsname", pram1)
            .addFormDataPart("contactsnumber", pram2)
            .addFormDataPart("datetime", pram3)
            .addFormDataPart("duration", pram4)
            .addFormDataPart("fileName", file.name,formBody)
            .build()
        val request =
            Request.Builder()
                .url(url)
                .post(body)
                .build()
        return client!!.newCall(request).execute()
    }


    @Throws(IOException::class)
    fun doFormPosts(url: String?, pram1 : String?, pram2 : String?,
                            pram3 : String?, pram4 : String?, file: File): Response {
        val formBody =
            RequestBody.create(
                MediaType.parse("application/octet-stream"),
                file
            )
        //供post请求的键值对
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("contactsname", pram1)
            .addFormDataPart("contactsnumber", pram2)
            .addFormDataPart("datetime", pram3)
            .addFormDataPart("duration", pram4)
            .addFormDataPart("fileName", file.name,formBody)
            .build()
        val request =
            Request.Builder()
                .url(url)
                .post(body)
                .build()
        return client!!.newCall(request).execute()
    }

    @Throws(IOException::class)
    suspend fun doFromPost(url: String?, pram1 : String?) : Response{
        //供post请求的键值对
        val formBuilder = FormBody.Builder()
        formBuilder.add("serialnumber", pram1)
        //创建FormBody对象,里面包含了你要传递到服务器的键值对的信息
        //FormBody包含键值对
        val body = formBuilder.build()
        val request =
            Request.Builder()
                .url(url)
                .post(body)
                .tag("unRegister")
                .build()

        return client!!.newCall(request).execute()
    }

    @Throws(IOException::class)
    fun doFromPosts(url: String?, pram1 : String?) : Response{
        //供post请求的键值对
        val formBuilder = FormBody.Builder()
        formBuilder.add("serialnumber", pram1)
        //创建FormBody对象,里面包含了你要传递到服务器的键值对的信息
        //FormBody包含键值对
        val body = formBuilder.build()
        val request =
            Request.Builder()
                .url(url)
                .post(body)
                .tag("unRegister")
                .build()

        return client!!.newCall(request).execute()
    }

    fun cancelTag(tag: Any?) {
        if (client == null || tag == null) {
            return
        }
        for (call in client!!.dispatcher().queuedCalls()) {
            if (tag == call.request().tag()) {
                call.cancel()
            }
        }
        for (call in client!!.dispatcher().runningCalls()) {
            if (tag == call.request().tag()) {
                call.cancel()
            }
        }
    }

    fun cancelAll(){
        if (client == null) {
            return
        }
        for (call in client!!.dispatcher().queuedCalls()) {
            call.cancel()
        }
        for (call in client!!.dispatcher().runningCalls()) {
            call.cancel()
        }
    }

    @Throws(IOException::class)
    fun doPosts(url: String?): Response {
        val request: Request = Request.Builder().url(url).get().build()
        return client!!.newCall(request).execute()
    }

}
