/*
 * Feeds packageName and id from the request parameters into the host TestController's
 * getListApplica and returns its result in an ObjectView. packageName is checked before id, so a
 * request lacking both reports packageName as missing. A missing or empty parameter raises
 * ParamMissingException, and an id that does not parse as an int raises ParamValidateException;
 * either one ends the request before the controller is called.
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
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;
import com.yanzhenjie.andserver.util.StringUtils;

import java.io.IOException;
import java.util.Map;

public final class TestControllerGetListApplicaHandler extends MappingHandler {

    /**
     * Host given to the superclass; handle casts it to TestController for each request, and a host
     * of another type fails there with ClassCastException.
     */
    private Object mHost;

    public TestControllerGetListApplicaHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
        super(host, mapping, addition, isRest);
        this.mHost = host;
    }

    @Override
    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        Context context = (Context) request.getAttribute("android.context");
        String httpPath = request.getPath();
        HttpMethod httpMethod = request.getMethod();

        MessageConverter messageConverter = null;
        Object cacheConverter = request.getAttribute("http.message.converter");
        if (cacheConverter != null && cacheConverter instanceof MessageConverter) {
            messageConverter = (MessageConverter) cacheConverter;
        }

        if (request instanceof MultipartRequest) {
            MultipartRequest multipartRequest = (MultipartRequest) request;
        }

        if (httpMethod.allowBody()) {
            RequestBody requestBody = request.getBody();
        }

        Map<String, String> pathVariables = getPathVariable(httpPath);

        // packageName is passed through unchanged: String.valueOf on a non-null string returns
        // that string, so any non-empty text, such as "x", is accepted without a format check.
        String packageName;
        String packageNameString = request.getParameter("packageName");
        if (!StringUtils.isEmpty(packageNameString)) {
            try {
                packageName = String.valueOf(packageNameString);
            } catch (Throwable throwable) {
                throw new ParamValidateException(throwable);
            }
        } else {
            throw new ParamMissingException("packageName");
        }

        // Integer.valueOf accepts an optional sign and decimal digits within int range: "7" gives
        // 7 and "+7" gives 7, while "7.5", "" after trimming, or "2147483648" throw
        // NumberFormatException, which is rewrapped as ParamValidateException.
        Integer id;
        String idString = request.getParameter("id");
        if (!StringUtils.isEmpty(idString)) {
            try {
                id = Integer.valueOf(idString);
            } catch (Throwable throwable) {
                throw new ParamValidateException(throwable);
            }
        } else {
            throw new ParamMissingException("id");
        }

        Object returnValue;
        // Exceptions are rethrown unchanged. Java allows rethrowing the caught Throwable under the
        // IOException clause only because this call throws no other checked exception.
        try {
            returnValue = ((TestController) mHost).getListApplica(packageName, id);
        } catch (Throwable throwable) {
            // 这里可以捕获Controller层的异常。
            throw throwable;
        }

        // The true flag marks this as REST output, so the controller's value is sent as response
        // data rather than resolved as a view name.
        return new ObjectView(true, returnValue);
    }
}
