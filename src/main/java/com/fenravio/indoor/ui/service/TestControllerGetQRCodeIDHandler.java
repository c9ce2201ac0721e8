/*
 * Handles one AndServer route that needs two request parameters, qr and name, both required and
 * both taken as strings, and forwards them to TestController.getQRCodeID. qr is validated before
 * name, so if both are absent the error names qr. The host's return value goes back to the client
 * through an ObjectView in REST mode.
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
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;
import com.yanzhenjie.andserver.util.StringUtils;

import java.io.IOException;

public final class TestControllerGetQRCodeIDHandler extends MappingHandler {
    /**
     * Host object from the framework, used only through a cast to TestController inside handle.
     */
    private Object mHost;

    public TestControllerGetQRCodeIDHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
        super(host, mapping, addition, isRest);
        this.mHost = host;
    }

    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        MultipartRequest multipartRequest;
        // The cast fails with ClassCastException if this attribute is set to something other than
        // a Context; null passes.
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

        // The request body is fetched only for methods that permit one.
        if (httpMethod.allowBody()) {
            Object body;
            body = request.getBody();
        }

        this.getPathVariable(httpPath);
        String qr;
        String qr2 = request.getParameter("qr");
        // A null or empty qr stops the request here with ParamMissingException("qr"), before name
        // is looked at.
        if (StringUtils.isEmpty(qr2)) {
            throw new ParamMissingException("qr");
        }
        try {
            // Because the parameter is already a String, the value passes through unchanged.
            qr = String.valueOf(qr2);
        } catch (Throwable th) {
            throw new ParamValidateException(th);
        }

        String name;
        String name2 = request.getParameter("name");
        // The same rule as qr applies: null or empty gives ParamMissingException("name").
        if (StringUtils.isEmpty(name2)) {
            throw new ParamMissingException("name");
        }
        try {
            name = String.valueOf(name2);
        } catch (Throwable th) {
            throw new ParamValidateException(th);
        }

        Object result;
        try {
            // Arguments go in the order qr, then name. Whatever the host throws is rethrown as it
            // is.
            result = ((TestController)this.mHost).getQRCodeID(qr, name);
        } catch (Throwable th) {
            throw th;
        }

        // The true flag makes the framework serialize the result as the response body.
        return new ObjectView(true, result);
    }
}
