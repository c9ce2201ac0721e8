/*
 * Exposes the host TestController's getFileApp, which takes a single url string from the request
 * parameters. The url must be present and non-empty; otherwise ParamMissingException naming url
 * ends the request before the controller runs. The string is passed through unchanged, and the
 * controller's result becomes the output of an ObjectView.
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

public final class TestControllerGetFileAppHandler extends MappingHandler {

    /**
     * Host given to the superclass; handle casts it to TestController for each request, so a host
     * of another type fails with ClassCastException.
     */
    private Object mHost;

    public TestControllerGetFileAppHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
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

        // No format check is made on url: any non-empty text, such as "abc", reaches getFileApp.
        // String.valueOf on a non-null string returns that string, so this parameter cannot
        // trigger the ParamValidateException branch.
        String url;
        String urlString = request.getParameter("url");
        if (!StringUtils.isEmpty(urlString)) {
            try {
                url = String.valueOf(urlString);
            } catch (Throwable throwable) {
                throw new ParamValidateException(throwable);
            }
        } else {
            throw new ParamMissingException("url");
        }

        Object returnValue;
        // Exceptions are rethrown unchanged. Java allows rethrowing the caught Throwable here only
        // because the call throws no checked exception beyond IOException.
        try {
            returnValue = ((TestController) mHost).getFileApp(url);
        } catch (Throwable throwable) {
            // 这里可以捕获Controller层的异常。
            throw throwable;
        }

        // The true flag marks this as REST output, so the url lookup's result is sent as response
        // data rather than resolved as a view name.
        return new ObjectView(true, returnValue);
    }
}
