/*
 * Maps one AndServer route to TestController.getSouundVolumeView, which takes no arguments. handle
 * prepares the request the same way as its sibling handlers and returns the host's result inside a
 * REST ObjectView.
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
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;

import java.io.IOException;

public final class TestControllerGetSouundVolumeViewHandler extends MappingHandler {
    /**
     * Host object from the framework, used only through a cast to TestController; any other type
     * fails with ClassCastException.
     */
    private Object mHost;

    public TestControllerGetSouundVolumeViewHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
        super(host, mapping, addition, isRest);
        this.mHost = host;
    }

    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        MultipartRequest multipartRequest;
        // A null attribute passes this cast, while a non-Context value throws ClassCastException.
        Context context = (Context)request.getAttribute("android.context");
        String httpPath = request.getPath();
        HttpMethod httpMethod = request.getMethod();
        Object converter = request.getAttribute("http.message.converter");
        if (converter != null && converter instanceof MessageConverter) {
            MessageConverter messageConverter = (MessageConverter)converter;
        }

        if (request instanceof MultipartRequest) {
            multipartRequest = (MultipartRequest)request;
        }

        // The body is read only for HTTP methods that allow one.
        if (httpMethod.allowBody()) {
            Object body;
            body = request.getBody();
        }

        this.getPathVariable(httpPath);
        Object result;
        try {
            // The call takes no request data, so the same output comes back whatever parameters
            // the client sends. Host exceptions are rethrown as they are.
            result = ((TestController)this.mHost).getSouundVolumeView();
        } catch (Throwable th) {
            throw th;
        }

        // The true flag has the framework serialize the result as the response body.
        return new ObjectView(true, result);
    }
}
