/*
 * Binds one AndServer route to TestController.getSchedule, which takes no arguments. handle does
 * the shared request preparation, calls the host, and returns its result as a REST ObjectView.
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

public final class TestControllerGetScheduleHandler extends MappingHandler {
    /**
     * Host object from the framework, cast to TestController on each request; a mismatched type
     * fails with ClassCastException.
     */
    private Object mHost;

    public TestControllerGetScheduleHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
        super(host, mapping, addition, isRest);
        this.mHost = host;
    }

    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        MultipartRequest multipartRequest;
        // A null attribute survives this cast; a non-Context value throws ClassCastException.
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

        // The request body is read only for HTTP methods that permit one.
        if (httpMethod.allowBody()) {
            Object body;
            body = request.getBody();
        }

        this.getPathVariable(httpPath);
        Object result;
        try {
            // No parameters are read for this endpoint. Whatever the host throws is rethrown with
            // its original type.
            result = ((TestController) this.mHost).getSchedule();
        } catch (Throwable th) {
            throw th;
        }

        // The true flag marks the result as a response body to serialize.
        return new ObjectView(true, result);
    }
}
