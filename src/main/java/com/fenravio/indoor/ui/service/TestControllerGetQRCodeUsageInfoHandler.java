/*
 * Serves one AndServer route that takes a single required integer parameter, id, and passes it to
 * TestController.getQRCodeUsageInfo. handle rejects the request when id is absent or cannot be
 * parsed, so the host is called only with a valid Integer. The result is returned as a REST
 * ObjectView.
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

public final class TestControllerGetQRCodeUsageInfoHandler extends MappingHandler {
    /**
     * Host supplied at construction and cast to TestController in handle; any other type fails
     * with ClassCastException.
     */
    private Object mHost;

    public TestControllerGetQRCodeUsageInfoHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
        super(host, mapping, addition, isRest);
        this.mHost = host;
    }

    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        MultipartRequest multipartRequest;
        // A null attribute passes this cast, while a non-Context value throws.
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

        if (httpMethod.allowBody()) {
            Object body;
            body = request.getBody();
        }

        this.getPathVariable(httpPath);
        Integer id;
        String id2 = request.getParameter("id");
        // Null or an empty string gives ParamMissingException("id") before any parsing is tried.
        if (StringUtils.isEmpty(id2)) {
            throw new ParamMissingException("id");
        }
        try {
            // Integer.valueOf accepts an optional sign and decimal digits, so "42" gives 42 and
            // "-3" gives -3. Inputs such as "abc", "1.5" or "2147483648" (one past the int
            // maximum) throw NumberFormatException, which is wrapped as ParamValidateException.
            id = Integer.valueOf(id2);
        } catch (Throwable th) {
            throw new ParamValidateException(th);
        }

        Object result;
        try {
            // Anything the host throws propagates unchanged to the framework's error handling.
            result = ((TestController) this.mHost).getQRCodeUsageInfo(id);
        } catch (Throwable th) {
            throw th;
        }

        // The true flag sends the result out as a serialized body rather than treating it as a
        // view name.
        return new ObjectView(true, result);
    }
}
