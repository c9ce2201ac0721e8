/*
 * Routes one AndServer request to TestController.getUpgradesApp, which takes no arguments. handle
 * runs the shared request preparation, invokes the host and wraps the return value in a REST
 * ObjectView.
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

public final class TestControllerGetUpgradesAppHandler extends MappingHandler {
    /**
     * Host stored at construction and cast to TestController on each request; a mismatched type
     * fails with ClassCastException.
     */
    private Object mHost;

    public TestControllerGetUpgradesAppHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
        super(host, mapping, addition, isRest);
        this.mHost = host;
    }

    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        MultipartRequest multipartRequest;
        // A null attribute gets through this cast, but a non-Context value throws.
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

        // The body is read only when the request method permits one.
        if (httpMethod.allowBody()) {
            Object body;
            body = request.getBody();
        }

        this.getPathVariable(httpPath);
        Object result;
        try {
            // No parameters are taken from the request. Whatever the host throws propagates to the
            // framework with its original type.
            result = ((TestController) this.mHost).getUpgradesApp();
        } catch (Throwable th) {
            throw th;
        }

        // The true flag marks the result as a body to serialize rather than a view name.
        return new ObjectView(true, result);
    }
}
