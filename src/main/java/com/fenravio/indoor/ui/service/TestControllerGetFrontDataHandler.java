/*
 * Calls getFrontData on the host TestController when a request is handled and answers with an
 * ObjectView. It reads no request parameters, so the controller is called without arguments, and
 * any exception it throws propagates unchanged to the framework.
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

public final class TestControllerGetFrontDataHandler extends MappingHandler {

    /**
     * Host given to the superclass; handle casts it to TestController for each request, and a host
     * of another type fails there with ClassCastException.
     */
    private Object mHost;

    public TestControllerGetFrontDataHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
        super(host, mapping, addition, isRest);
        this.mHost = host;
    }

    @Override
    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        Context context = (Context) request.getAttribute("android.context");
        String httpPath = request.getPath();
        HttpMethod httpMethod = request.getMethod();

        MessageConverter messageConverter = null;
        Object cacheConverter = request.getAttribute("http.message.converter");
        if (cacheConverter != null && cacheConverter instanceof MessageConverter) {
            messageConverter = (MessageConverter) cacheConverter;
        }

        if (request instanceof MultipartRequest) {
            MultipartRequest multipartRequest = (MultipartRequest) request;
        }

        if (httpMethod.allowBody()) {
            RequestBody requestBody = request.getBody();
        }

        Map<String, String> pathVariables = getPathVariable(httpPath);

        Object returnValue = null;
        // Exceptions are rethrown unchanged. Java permits rethrowing the caught Throwable under
        // the IOException clause only because this call can throw no other checked exception.
        try {
            ((TestController) mHost).getFrontData();
        } catch (Throwable throwable) {
            // 这里可以捕获Controller层的异常。
            throw throwable;
        }

        // The true flag marks this as REST output, so the view's output is sent as response data
        // rather than resolved as a view name.
        return new ObjectView(true, returnValue);
    }
}
