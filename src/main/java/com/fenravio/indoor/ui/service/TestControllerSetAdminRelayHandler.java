/*
 * Handles a route whose input is the request body taken as plain text. The body is read into a
 * string, a null result ends the request with BodyMissingException, and otherwise that text is the
 * only argument to the host controller's setAdminRelay method. Its String result goes back to the
 * client through an ObjectView.
 */
package com.fenravio.indoor.ui.service;

import android.content.Context;

import com.yanzhenjie.andserver.error.BodyMissingException;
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

public final class TestControllerSetAdminRelayHandler extends MappingHandler {

    /**
     * Host controller, cast to TestController for each setAdminRelay call.
     */
    private Object mHost;

    public TestControllerSetAdminRelayHandler(Object host, Mapping mapping, Addition addition, boolean restful) {
        super(host, mapping, addition, restful);
        this.mHost = host;
    }

    @Override
    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converter = request.getAttribute("http.message.converter");
        if (converter != null && converter instanceof MessageConverter) {
            MessageConverter mc = (MessageConverter) converter;
        }
        if (request instanceof MultipartRequest) {
            MultipartRequest multipartRequest = (MultipartRequest) request;
        }
        RequestBody body = null;
        if (method.allowBody()) {
            // The body is read only for HTTP methods that allow one.
            body = request.getBody();
        }
        Map<String, String> mappingVariable = getPathVariable(path);
        // The complete body is read as one string; no parsing happens here, so any structure in it
        // is left to setAdminRelay.
        String bodyParam = body.string();
        if (bodyParam == null) {
            throw new BodyMissingException();
        }
        String tsResult;
        try {
            // Unlike the parameter-based handlers, nothing about the content is checked beyond the
            // null test.
            tsResult = ((TestController) mHost).setAdminRelay(bodyParam);
        } catch (Throwable e) {
            // Rethrowing unchanged lets the framework see the controller's original exception.
            throw e;
        }
        Object result = tsResult;
        // With the rest flag true, the returned string is written as the response body.
        return new ObjectView(true, result);
    }
}
