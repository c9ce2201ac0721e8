/*
 * Serves a route that requires an integer id request parameter and passes it to the host
 * controller's setContacts method. The parameter must be present and non-empty, then it is parsed
 * with Integer.valueOf; a failure at either step stops the request before the controller runs,
 * with ParamMissingException or ParamValidateException respectively. The String that setContacts
 * returns is wrapped in an ObjectView as the reply.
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

public final class TestControllerSetContactsHandler extends MappingHandler {

    /**
     * Host controller; it must be a TestController for the setContacts call to succeed.
     */
    private Object mHost;

    /**
     * The host is handed to MappingHandler and also kept here.
     */
    public TestControllerSetContactsHandler(Object host, Mapping mapping, Addition addition, boolean restful) {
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
            MessageConverter mc = (MessageConverter) converter;
        }
        if (request instanceof MultipartRequest) {
            MultipartRequest multipartRequest = (MultipartRequest) request;
        }
        RequestBody body = null;
        if (method.allowBody()) {
            body = request.getBody();
        }
        Map<String, String> mappingVariable = getPathVariable(path);
        String idParam = request.getParameter("id");
        // An absent id and id= with no value both fail here, before any parsing is tried.
        if (StringUtils.isEmpty(idParam)) {
            throw new ParamMissingException("id");
        }
        Integer id;
        try {
            // Integer.valueOf accepts base-10 text with an optional sign: "7" gives 7 and "-3"
            // gives -3, while "7a", "1.0" or "2147483648" (one past the int maximum) throw
            // NumberFormatException, rewrapped as ParamValidateException.
            id = Integer.valueOf(idParam);
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }
        String tsResult;
        try {
            // Only the parsed id is passed; no check on its sign or range is made at this point.
            tsResult = ((TestController) mHost).setContacts(id);
        } catch (Throwable e) {
            // Precise rethrow keeps handle's declared exception at IOException.
            throw e;
        }
        Object result = tsResult;
        // With the rest flag true, the returned string becomes the response body.
        return new ObjectView(true, result);
    }
}
