/*
 * Handles the route bound to the host controller's getContact method, which needs an integer id
 * taken from the request parameter named id. handle reads request metadata, fetches the body when
 * allowed, then validates and converts id before calling the controller. The result comes back
 * wrapped in an ObjectView. A missing id and a malformed id raise different framework exceptions,
 * so the two cases can be told apart.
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

/**
 * <p>
 * Generate code for the handler of method: TestController#getContact(@RequestParam("id") Integer id).
 * </p>
 */
public final class TestControllerGetContactHandler extends MappingHandler {

    private Object mHost;

    public TestControllerGetContactHandler(Object host, Mapping mapping, Addition addition, boolean restful) {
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
            MessageConverter messageConverter = (MessageConverter) converter;
        }
        if (request instanceof MultipartRequest) {
            MultipartRequest multipartRequest = (MultipartRequest) request;
        }
        if (method.allowBody()) {
            request.getBody();
        }

        getPathVariable(path);
        Integer id;
        String idStr = request.getParameter("id");
        // A null or zero-length value, such as no id parameter at all or id= with nothing after
        // it, is reported as missing before any parsing.
        if (StringUtils.isEmpty(idStr)) {
            throw new ParamMissingException("id");
        } else {
            try {
                // Integer.valueOf accepts an optional sign followed by decimal digits in int
                // range: "42" yields 42, while "4x", " 42" or "2147483648" throw
                // NumberFormatException, which is wrapped here as a validation error.
                id = Integer.valueOf(idStr);
            } catch (Throwable throwable) {
                throw new ParamValidateException(throwable);
            }
        }

        Object result;
        try {
            result = ((TestController) mHost).getContact(id);
        } catch (Throwable e) {
            throw e;
        }
        return new ObjectView(true, result);
    }
}
