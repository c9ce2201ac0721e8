package com.fenravio.indoor.web

import android.app.Application
import android.os.Looper
import com.fenravio.indoor.device.DeviceLauncher
import com.fenravio.indoor.ui.service.CoreService
import com.fenravio.indoor.util.FileUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The web admin as a browser on the LAN sees it: the app is started (launcher + network), the web
 * server service the app asks for is created as the device would on startService, and requests go
 * over HTTP to it on loopback.
 */
class WebAdmin(private val app: Application) {

    private var service: ServiceController<CoreService>? = null
    private var shellStart = 0
    var token: String = ""

    val client: OkHttpClient = OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS).build()

    /** Opens the launcher, announces the network, creates the CoreService the app started and waits for port 8080. */
    fun start(): WebAdmin {
        // the app's file folders are kept by Kotlin objects (FileUtils) from the first test that used them:
        // storage is where they point, empty at the start
        shellStart = shellLog().length
        val storage = File(FileUtils.filePath).parentFile!!
        storage.deleteRecursively()
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        DeviceLauncher.openLauncher(app)
        DeviceLauncher.connectNetwork(app)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).allStartedServices.firstOrNull { it.component?.className == CoreService::class.java.name }
        assertNotNull("the app starts CoreService when the network is connected", intent)
        service = Robolectric.buildService(CoreService::class.java, intent).create().startCommand(0, 1)
        assertTrue("the web server listens on $HOST:$PORT", waitUntil(10_000) { portOpen() })
        return this
    }

    /** What the shell stand-ins were asked since [start]. */
    fun shell(): String = shellLog().drop(shellStart)

    /** Stops the service (the server shuts down) and waits until the port is free again. */
    fun stop() {
        service?.destroy()
        service = null
        waitUntil(10_000) { !portOpen() }
    }

    /** Logs in with the given credentials and keeps the token; returns the answer. */
    fun login(user: String = "admin", password: String = "0000", code: Int = 200): JsonObject {
        val answer = ok(post("/user/login", body = """{"username":"$user","password":"$password"}"""), code)
        if (code == 200) token = answer["masg"].asJsonObject["token"].asString
        return answer
    }

    fun get(path: String, query: Map<String, Any> = emptyMap()): okhttp3.Response =
        send(Request.Builder().url(url(path, query)).get())

    fun post(path: String, form: Map<String, Any> = emptyMap(), body: String? = null): okhttp3.Response =
        send(Request.Builder().url(url(path, if (body != null) form else emptyMap())).post(requestBody(form, body)))

    /** A PUT: the parameters go in the query, [body] (JSON) as the request body. */
    fun put(path: String, query: Map<String, Any> = emptyMap(), body: String = ""): okhttp3.Response =
        send(Request.Builder().url(url(path, query)).put(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body)))

    /** A multipart upload: the file goes in the part named fileName, [fields] as form parts. */
    fun upload(path: String, fileName: String, bytes: ByteArray, fields: Map<String, String> = emptyMap()): okhttp3.Response {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("fileName", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
        fields.forEach { (k, v) -> body.addFormDataPart(k, v) }
        return send(Request.Builder().url(url(path, emptyMap())).post(body.build()))
    }

    /** The JSON answer {"code":..,"masg":..} of a route that answers 200 OK. */
    fun json(response: okhttp3.Response): JsonObject {
        val text = response.use {
            assertEquals("HTTP status of ${it.request().url()}: ${it.peekBody(2000).string()}", 200, it.code())
            it.body()!!.string()
        }
        return JsonParser.parseString(text).asJsonObject
    }

    /** Same as [json] and checks the business code. */
    fun ok(response: okhttp3.Response, code: Int = 200): JsonObject =
        json(response).also { assertEquals("answer $it", code, it["code"].asInt) }

    private fun requestBody(form: Map<String, Any>, body: String?): RequestBody =
        if (body != null) RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body)
        else okhttp3.FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v.toString()) } }.build()

    private fun url(path: String, query: Map<String, Any>): okhttp3.HttpUrl =
        okhttp3.HttpUrl.parse("http://$HOST:$PORT$path")!!.newBuilder()
            .apply { query.forEach { (k, v) -> addQueryParameter(k, v.toString()) } }.build()

    /** Sends the request on another thread while the main looper keeps running, as on the device. */
    private fun send(builder: Request.Builder): okhttp3.Response {
        if (token.isNotEmpty()) builder.header("authorization", token)
        val call = client.newCall(builder.build())
        val future = CompletableFuture.supplyAsync { call.execute() }
        assertTrue("answer to ${call.request().url()}", waitUntil(20_000) { future.isDone })
        return future.get()
    }

    companion object {
        /** What the shell stand-ins (stubs/bin) were asked, one command a line. */
        fun shellLog(): String = java.io.File(System.getenv("STUB_SHELL_LOG") ?: "/nonexistent").let { if (it.exists()) it.readText() else "" }

        /** The activity now in front (after a refresh the launcher is a new instance). */
        fun resumed(): android.app.Activity =
            androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).single()

        const val HOST = "127.0.0.1"
        const val PORT = 8080

        fun portOpen(): Boolean = try {
            Socket().use { it.connect(InetSocketAddress(HOST, PORT), 200); true }
        } catch (e: Exception) {
            false
        }

        /** Idles the main looper and sleeps a little until [done] holds or [ms] pass; returns [done]. */
        fun waitUntil(ms: Long = 5000, done: () -> Boolean): Boolean = com.fenravio.indoor.outdoor.Lan.waitUntil(ms, done)
    }
}
