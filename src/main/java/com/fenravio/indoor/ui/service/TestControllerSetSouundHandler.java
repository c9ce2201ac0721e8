/*
 * Serves one AndServer route that takes three integer query parameters, "systemvolume",
 * "tallkVolume" and "doorsound", and hands them with the response to TestController.setSouund.
 * handle validates them one at a time in that fixed order through nested branches, and the first
 * missing or unparsable value ends the request. Only when all three parse does it call the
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

public final class TestControllerSetSouundHandler extends MappingHandler {

    /**
     * Controller given at construction; handle requires it to be a TestController for its cast to
     * succeed.
     */
    private Object mHost;

    public TestControllerSetSouundHandler(Object host, Mapping mapping, Addition addition,boolean isRest) {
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
        Integer systemvolume,tallkVolume,doorsound;
        String systemvolumeStr = httpRequest.getParameter("systemvolume");
        // systemvolume is checked first; a request missing all three parameters reports only
        // systemvolume.
        if(StringUtils.isEmpty(systemvolumeStr)){
            throw new ParamMissingException("systemvolume");
        }else{
            try{
                // A value such as "7" or "-2" parses, while "7.5" or "loud" throws and is rethrown
                // as ParamValidateException before the later parameters are read.
                systemvolume = Integer.valueOf(systemvolumeStr);
            }catch (Throwable e){
                throw new ParamValidateException(e);
            }

            // Read only after systemvolume parsed; with systemvolume=5&tallkVolume=x the request
            // fails here and doorsound is never examined.
            String tallkVolumeStr = httpRequest.getParameter("tallkVolume");
            if(StringUtils.isEmpty(tallkVolumeStr)){
                throw new ParamMissingException("tallkVolume");
            }else{
                try{
                    tallkVolume = Integer.valueOf(tallkVolumeStr);
                }catch (Throwable e){
                    throw new ParamValidateException(e);
                }
                String doorsoundStr = httpRequest.getParameter("doorsound");
                if(StringUtils.isEmpty(doorsoundStr)){
                    throw new ParamMissingException("doorsound");
                }else{
                    try{
                        // handle applies no range check, so values such as -1 or 999 reach the
                        // controller exactly as parsed.
                        doorsound = Integer.valueOf(doorsoundStr);
                    }catch (Throwable e){
                        throw new ParamValidateException(e);
                    }

                    // Argument order is response, systemvolume, tallkVolume, doorsound; the return
                    // value is kept as Object and wrapped as is.
                    Object o = ((TestController)this.mHost).setSouund(httpResponse,systemvolume,tallkVolume,doorsound);
                    return new ObjectView(true, o);
                }
            }
        }

    }
}
