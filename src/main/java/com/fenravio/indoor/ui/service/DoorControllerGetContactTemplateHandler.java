/*
 * Exposes getContactTemplate of the host DoorController as an AndServer route, handing it the
 * HttpResponse and returning its result wrapped in an ObjectView. No request parameter is
 * required, so handle never throws a ParamMissingException and reaches the host on every call. The
 * common preamble first reads request attributes, consumes the body for methods that allow one and
 * resolves path variables.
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

public final class DoorControllerGetContactTemplateHandler extends MappingHandler {

    /**
     * Stored host; handle casts it to DoorController, so any other host type ends in
     * ClassCastException.
     */
    private Object mHost;

    public DoorControllerGetContactTemplateHandler(Object host, Mapping mapping, Addition addition, boolean asRestful) {
        super(host, mapping, addition, asRestful);
        this.mHost = host;
    }

    @Override
    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();

        Object tempConverter = request.getAttribute("http.message.converter");

        MessageConverter converter = null;

        if (tempConverter != null && tempConverter instanceof MessageConverter) {
            converter = (MessageConverter) tempConverter;
        }

        MultipartRequest multiRequest = null;
        if (request instanceof MultipartRequest) {
            multiRequest = (MultipartRequest) request;
        }

        if (method.allowBody()) {
            request.getBody();
        }

        getPathVariable(path);

        Object object = null;
        try {
            object = ((DoorController) mHost).getContactTemplate(response);
        } catch (Throwable _Throwable) {
            throw _Throwable;
        }
        // With the true flag, AndServer writes the returned object as the response body.
        return new ObjectView(true, object);
    }
}
