/*
 * Serves one mapped HTTP endpoint that takes no request parameters. It calls
 * DoorController.Telephonerecord with only the HTTP response and returns the controller's result
 * as a response body. Nothing is read from the query string or the body, so this handler raises no
 * parameter errors of its own. Only exceptions thrown by the controller, or a failed cast of the
 * host, can interrupt the call.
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

public final class DoorControllerTelephonerecordHandler extends MappingHandler {

    /**
     * Host controller given by the adapter; cast to DoorController at call time.
     */
    private Object mHost;

    public DoorControllerTelephonerecordHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
        super(host, mapping, addition, isRest);
        this.mHost = host;
    }

    @Override
    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        // Get request.
        Context context = (Context)request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();

        // Get message converter.
        Object messageConverter = request.getAttribute("http.message.converter");
        MessageConverter converter = null;
        if (messageConverter != null && messageConverter instanceof MessageConverter) {
            converter = (MessageConverter)messageConverter;
        }

        // If multipart.
        MultipartRequest multipartRequest = null;
        if (request instanceof MultipartRequest) {
            multipartRequest = (MultipartRequest)request;
        }

        // If allow body.
        RequestBody requestBody = null;
        // The body is fetched only for methods whose HTTP semantics allow one, such as POST; for
        // GET it stays null.
        if (method.allowBody()) {
            requestBody = request.getBody();
        }

        // Parse.
        Map<String, String> variableMap = getPathVariable(path);

        // Invoke.
        Object data;
        try {
            // Only the response is handed over, so the controller gets no access to request data
            // through this call; any throwable it raises is rethrown as is.
            data = ((DoorController)mHost).Telephonerecord(response);
        } catch (Throwable throwable) {
            throw throwable;
        }
        // true marks data as content to be written as the body by the message converter.
        return new ObjectView(true, data);
    }
}
