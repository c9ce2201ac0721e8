/*
 * Serves one endpoint by turning request parameters into arguments for the host TestController's
 * getEditGroup and returning its result. The handler checks id, name, Number and listString in
 * that order, converts id to an Integer and passes the other three on as strings. A missing or
 * empty parameter ends the request with ParamMissingException before the controller runs, and an
 * id that does not parse ends it with ParamValidateException. The controller's result is wrapped
 * in an ObjectView for the framework to write out.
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

public final class TestControllerGetEditGroupHandler extends MappingHandler {

    /**
     * Host given to the superclass and kept here so handle can cast it to TestController; a host
     * of any other type fails with ClassCastException when a request is handled.
     */
    private Object mHost;

    public TestControllerGetEditGroupHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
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

        // Parameters are checked in declaration order, so a request lacking both id and name
        // reports id. Integer.valueOf accepts an optional sign and decimal digits within int
        // range: "42" gives 42 and "-3" gives -3, while "4.0", " 42" or "2147483648" throw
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

        // For a non-null String, String.valueOf returns that same string, so name, Number and
        // listString reach the controller unchanged, with no format check.
        String name;
        String nameString = request.getParameter("name");
        if (!StringUtils.isEmpty(nameString)) {
            try {
                name = String.valueOf(nameString);
            } catch (Throwable throwable) {
                throw new ParamValidateException(throwable);
            }
        } else {
            throw new ParamMissingException("name");
        }

        String Number;
        String NumberString = request.getParameter("Number");
        if (!StringUtils.isEmpty(NumberString)) {
            try {
                Number = String.valueOf(NumberString);
            } catch (Throwable throwable) {
                throw new ParamValidateException(throwable);
            }
        } else {
            throw new ParamMissingException("Number");
        }

        String listString;
        String listStringString = request.getParameter("listString");
        if (!StringUtils.isEmpty(listStringString)) {
            try {
                listString = String.valueOf(listStringString);
            } catch (Throwable throwable) {
                throw new ParamValidateException(throwable);
            }
        } else {
            throw new ParamMissingException("listString");
        }

        Object returnValue;
        // Controller exceptions are rethrown unchanged. Java accepts rethrowing the caught
        // Throwable under the IOException clause only because the call can throw no other checked
        // exception.
        try {
            returnValue = ((TestController) mHost).getEditGroup(id, name, Number, listString);
        } catch (Throwable throwable) {
            // 这里可以捕获Controller层的异常。
            throw throwable;
        }

        // The true flag marks this as REST output, so returnValue is sent as response data instead
        // of being resolved as a view name.
        return new ObjectView(true, returnValue);
    }
}
