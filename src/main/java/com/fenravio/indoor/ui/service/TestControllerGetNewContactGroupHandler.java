/*
 * Serves one AndServer route by reading three required request parameters, name, Number and
 * listString, and passing them as strings to TestController.getNewContactGroup on the host object
 * given at construction. handle checks the parameters in that fixed order, so a request missing
 * several of them fails with a ParamMissingException naming the first absent one. Whatever the
 * host returns is wrapped in an ObjectView for the framework to write out.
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

public final class TestControllerGetNewContactGroupHandler extends MappingHandler {
    /**
     * Host object supplied by the framework. handle casts it to TestController, so a host of any
     * other type fails with ClassCastException on every request.
     */
    private Object mHost;

    public TestControllerGetNewContactGroupHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
        super(host, mapping, addition, isRest);
        this.mHost = host;
    }

    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        MultipartRequest multipartRequest;
        // The cast lets a null attribute through but throws ClassCastException if the attribute
        // holds something that is not a Context.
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

        // The body is read only for methods whose HttpMethod reports that a body is allowed, so a
        // GET skips this branch.
        if (httpMethod.allowBody()) {
            Object body;
            body = request.getBody();
        }

        this.getPathVariable(httpPath);
        String name;
        String name1 = request.getParameter("name");
        // Null and the empty string both count as missing. For example, a request with neither
        // name nor Number gets ParamMissingException("name"), because name is checked first.
        if (StringUtils.isEmpty(name1)) {
            throw new ParamMissingException("name");
        }
        try {
            // The parameter is already a String, so its text reaches the host unchanged.
            name = String.valueOf(name1);
        } catch (Throwable th) {
            throw new ParamValidateException(th);
        }

        String Number;
        String string = request.getParameter("Number");
        if (StringUtils.isEmpty(string)) {
            throw new ParamMissingException("Number");
        }
        try {
            Number = String.valueOf(string);
        } catch (Throwable th) {
            throw new ParamValidateException(th);
        }

        String listString;
        String listString2 = request.getParameter("listString");
        // listString is taken as one raw string; it is not split into a list here.
        if (StringUtils.isEmpty(listString2)) {
            throw new ParamMissingException("listString");
        }
        try {
            listString = String.valueOf(listString2);
        } catch (Throwable th) {
            throw new ParamValidateException(th);
        }

        Object result;
        try {
            // Anything the host throws is rethrown as it is, so the framework's error handling
            // sees the original exception type.
            result = ((TestController)this.mHost).getNewContactGroup(name, Number, listString);
        } catch (Throwable th) {
            throw th;
        }

        // The true flag marks the result as a REST body to be serialized rather than a view name
        // to resolve.
        return new ObjectView(true, result);
    }
}
