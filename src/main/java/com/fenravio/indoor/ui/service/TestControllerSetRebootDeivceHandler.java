/*
 * Serves one AndServer route that takes no parameters and forwards the raw request and response to
 * TestController.setRebootDeivce. handle does no checking of its own, so whatever the controller
 * reads from the request or writes to the response is the whole contract. The controller's String
 * result is returned wrapped in an ObjectView, and the host stored at construction is the only
 * state.
 */
package com.fenravio.indoor.ui.service;

import android.content.Context;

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

import java.io.IOException;
import java.util.Map;

public final class TestControllerSetRebootDeivceHandler extends MappingHandler {

    /**
     * Controller given at construction; the cast in handle requires it to be a TestController.
     */
    private Object mHost;

    public TestControllerSetRebootDeivceHandler(Object host, Mapping mapping, Addition addition,boolean isRest) {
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

        // The response goes to the controller along with the request, so the controller can act on
        // both besides returning its String.
        String result = ((TestController)this.mHost).setRebootDeivce(httpRequest,httpResponse);
        Object o = result;
        // true makes the framework treat the String as a REST body to convert rather than as a
        // view name.
        return new ObjectView(true, o);

    }
}
