/*
 * AndServer interceptor that rejects requests to login-protected handlers when the authorization
 * header fails TokenUtils.checkToken, unless the path is in the open path list. Rejection throws a
 * BasicException whose body is JSON with code 400. In every other case onIntercept returns false,
 * so the request goes on to its handler.
 */
package com.fenravio.indoor.ui.service

import android.util.Log
import com.fenravio.indoor.config.bean.Contmag
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.TokenUtils
import com.yanzhenjie.andserver.error.BasicException
import com.yanzhenjie.andserver.framework.HandlerInterceptor
import com.yanzhenjie.andserver.framework.handler.MethodHandler
import com.yanzhenjie.andserver.framework.handler.RequestHandler
import com.yanzhenjie.andserver.framework.mapping.Addition
import com.yanzhenjie.andserver.http.HttpRequest
import com.yanzhenjie.andserver.http.HttpResponse

class LoginInterceptor : HandlerInterceptor {



    val pathlist= arrayListOf<String>("/login","/downloadFile","/downloadAllVoiceFile","/uploadvoice","/assets/")


    override fun onIntercept(
        request: HttpRequest,
        response: HttpResponse,
        handler: RequestHandler,
    ): Boolean {
        var path = request.getPath()
        var method = request.getMethod()
        var parameter = request.getParameter()
        Log.e("TAG","LoggerInterceptor=path:"+path)
        Log.e("TAG","LoggerInterceptor=method:"+method.value())
        Log.e("TAG","LoggerInterceptor=HttpRequest:"+request.headerNames)
        Log.e("TAG","LoggerInterceptor=HttpRequest:"+(request.getHeader("authorization") != null))
        Log.e("TAG","LoggerInterceptor=HttpRequest:"+response.headerNames)
        if (handler is MethodHandler) {
            val addition = handler.getAddition();
            if (isNeedLogin(addition)) {
                //在这里判断、校验 Login 信息
            var authorization = request.getHeader("authorization")?.let { TokenUtils.checkToken(it) }
                // A missing header leaves authorization null, which also counts as not
                // authenticated.
                if (authorization!=true) {
                    val path = request.getPath()
                    if (!isLogin(path)) {
                        throw BasicException(200, JsonHelper.newtoJson(Contmag(400,"Login expired")))
                    }
                }
                return  false
            }
        }
        return false
    }


    companion object {

        const val LOGIN_ATTRIBUTE: String = "USER.LOGIN.SIGN";
    }

    /**
     * A handler needs login when the first string of its addition is "login" in any case and its
     * first boolean is true. A null addition or an empty string list means no login is needed.
     */
    private fun isNeedLogin(addition:Addition?): Boolean {
        if (addition==null) return false
        val stringType = addition.stringType
        if (stringType.isEmpty()) return false
        val booleanType = addition.booleanType
        return stringType.isNotEmpty() && stringType[0].equals("login", ignoreCase = true) && booleanType[0]
    }


    /**
     * A path is open if it ends with a list entry or starts with that entry plus a slash. For
     * example, "/assets/app.js" starts with "/assets/" and "/api/login" ends with "/login".
     */
    private  fun isLogin(path:String):Boolean{
        pathlist.forEach {
            val prefix = if (it.endsWith("/")) it else "$it/"
            if (path.endsWith(it) || path.startsWith(prefix)){
                return  true
            }
        }
        return  false
    }



}
