/*
 * Handles one AndServer route that takes two required integer parameters, id and value, and
 * forwards them together with the raw request to TestController.getSelectRingTone. Each parameter
 * is checked for presence and then parsed, and id is fully handled before value is read. A missing
 * parameter raises ParamMissingException and a bad number raises ParamValidateException. The
 * host's result is returned as a REST ObjectView.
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

public final class TestControllerGetSelectRingToneHandler extends MappingHandler {
    /**
     * Stored host object; handle casts it to TestController, so any other type fails with
     * ClassCastException.
     */
    private Object mHost;

    public TestControllerGetSelectRingToneHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
        super(host, mapping, addition, isRest);
        this.mHost = host;
    }

    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        MultipartRequest multipartRequest;
        // A null attribute passes the cast; a non-Context value throws.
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

        // The body is read only when the method allows one.
        if (httpMethod.allowBody()) {
            Object body;
            body = request.getBody();
        }

        this.getPathVariable(httpPath);
        Integer id;
        String string = request.getParameter("id");
        // Null or empty id fails here, before value is checked. For example, a request carrying
        // only value=5 gets ParamMissingException("id").
        if (StringUtils.isEmpty(string)) {
            throw new ParamMissingException("id");
        }
        try {
            // A signed decimal string parses, e.g. "7" gives 7. Text such as "x" or a number
            // outside int range is wrapped as ParamValidateException.
            id = Integer.valueOf(string);
        } catch (Throwable th) {
            throw new ParamValidateException(th);
        }

        Integer value;
        String s = request.getParameter("value");
        // value follows the same rules as id: it is required and must not be empty.
        if (StringUtils.isEmpty(s)) {
            throw new ParamMissingException("value");
        }
        try {
            // Parsing matches id: for example, "0" gives 0, while "1e3" throws and is wrapped as
            // ParamValidateException.
            value = Integer.valueOf(s);
        } catch (Throwable th) {
            throw new ParamValidateException(th);
        }

        Object result;
        try {
            // The raw request is passed as well as both integers, so the host can read further
            // data from it. Host exceptions propagate unchanged.
            result = ((TestController) this.mHost).getSelectRingTone(request, id, value);
        } catch (Throwable th) {
            throw th;
        }

        // The true flag makes the framework serialize the result as the response body.
        return new ObjectView(true, result);
    }
}
