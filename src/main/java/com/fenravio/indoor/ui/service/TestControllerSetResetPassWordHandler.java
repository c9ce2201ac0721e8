/*
 * Serves one AndServer route that needs two text query parameters, "password" and then "pin", and
 * hands both to TestController.setResetPassWord. handle checks them in a fixed order, and the
 * first one that is absent stops the request. Only when both are present does it call the
 * controller and wrap its return value in an ObjectView. The host kept at construction is the only
 * state.
 */
package com.fenravio.indoor.ui.service;

import android.content.Context;

import com.yanzhenjie.andserver.error.ParamMissingException;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;
import com.yanzhenjie.andserver.util.StringUtils;

import java.io.IOException;
import java.util.Map;

public final class TestControllerSetResetPassWordHandler extends MappingHandler {

    /**
     * Controller given at construction; handle casts it to TestController on every request, so it
     * must be that type.
     */
    private Object mHost;

    public TestControllerSetResetPassWordHandler(Object host, Mapping mapping, Addition addition,boolean isRest) {
        super(host, mapping, addition, isRest);
        this.mHost =host;
    }

    @Override
    public View handle(HttpRequest httpRequest, HttpResponse httpResponse) throws IOException {
        Context context = (Context)httpRequest.getAttribute("android.context");
        String path = httpRequest.getPath();
        HttpMethod method = httpRequest.getMethod();
        Object converterObj = httpRequest.getAttribute("http.message.converter");
        if(converterObj!= null && converterObj instanceof MessageConverter){
            MessageConverter messageConverter = (MessageConverter) converterObj;
        }

        if(httpRequest instanceof MultipartRequest){
            MultipartRequest multipartRequest = (MultipartRequest) httpRequest;
        }

        if (method.allowBody()) {
            RequestBody requestBody = httpRequest.getBody();
        }

        //获取路径变量
        Map<String, String> pathVariables = getPathVariable(path);
        String password,pin;
        String passwordStr = httpRequest.getParameter("password");
        // password is checked first, so a request lacking both parameters reports only password as
        // missing.
        if(StringUtils.isEmpty(passwordStr)){
            throw new ParamMissingException("password");
        }else{
            try{
                // String.valueOf on a non-null String returns that same String, so password keeps
                // the raw parameter text unchanged, surrounding spaces included.
                password = String.valueOf(passwordStr);
            }catch (Throwable e){
                throw new ParamValidateException(e);
            }

            String pinStr = httpRequest.getParameter("pin");
            // Reached only after password passed; a request with password=abc but no pin fails
            // here with ParamMissingException("pin").
            if(StringUtils.isEmpty(pinStr)){
                throw new ParamMissingException("pin");
            }else{
                try{
                    pin = String.valueOf(pinStr);
                }catch (Throwable e){
                    throw new ParamValidateException(e);
                }
                // The controller's return value stays typed as Object and goes into the view as
                // is, whatever its type.
                Object o = ((TestController)this.mHost).setResetPassWord(password,pin);
                return new ObjectView(true, o);
            }

        }


    }
}
