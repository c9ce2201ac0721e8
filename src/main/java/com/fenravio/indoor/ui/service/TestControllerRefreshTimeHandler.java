/*
 * Serves a route that takes no parameters and no body and simply calls the host controller's
 * RefreshTime method. Its String result is wrapped in an ObjectView for the framework to write
 * back. Any exception from RefreshTime leaves handle unchanged.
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

public final class TestControllerRefreshTimeHandler extends MappingHandler {

    /**
     * Controller that RefreshTime is called on; every request casts it to TestController.
     */
    private Object mHost;

    /**
     * The host is both handed to MappingHandler and kept here for the call below.
     */
    public TestControllerRefreshTimeHandler(Object host, Mapping mapping, Addition addition, boolean restful) {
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
            // A body is fetched only for methods that allow one.
            body = request.getBody();
        }
        Map<String, String> mappingVariable = getPathVariable(path);
        String tsResult;
        try {
            // No request data is checked or passed, so every request matched to this route leads
            // straight to RefreshTime.
            tsResult = ((TestController) mHost).RefreshTime();
        } catch (Throwable e) {
            // Precise rethrow keeps handle's declared exception at IOException, since only what
            // RefreshTime can throw escapes.
            throw e;
        }
        Object result = tsResult;
        // The true flag makes the returned string the response body.
        return new ObjectView(true, result);
    }
}
