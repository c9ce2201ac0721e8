/*
 * Serves a route that needs two request parameters, language and name, and passes them with the
 * request and response to the host controller's ModifyVolume method. language is checked and
 * parsed to an Integer first, then name is checked. A missing, empty or non-numeric value stops
 * the request before the controller runs. The Object that ModifyVolume returns is wrapped
 * unchanged in an ObjectView as the reply.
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

public final class TestControllerModifyVolumeHandler extends MappingHandler {

    /**
     * Controller instance that receives the parsed values; it must be a TestController for the
     * cast below to succeed.
     */
    private Object mHost;

    public TestControllerModifyVolumeHandler(Object host, Mapping mapping, Addition addition, boolean restful) {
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
        // language is checked and parsed before name is even read, so a request missing both
        // reports language as the missing parameter.
        String languageParam = request.getParameter("language");
        if (StringUtils.isEmpty(languageParam)) {
            throw new ParamMissingException("language");
        }
        Integer language;
        try {
            // Integer.valueOf parses base-10 text: "2" gives 2 and "-1" gives -1, while "two",
            // "2.5" or "3000000000" (beyond int range) throw NumberFormatException, which is
            // rewrapped as ParamValidateException.
            language = Integer.valueOf(languageParam);
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }
        String nameParam = request.getParameter("name");
        // An empty or absent name fails here only after language has already passed.
        if (StringUtils.isEmpty(nameParam)) {
            throw new ParamMissingException("name");
        }
        String name;
        try {
            // On a non-null String this returns the same text, so name is the raw parameter.
            name = String.valueOf(nameParam);
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }
        Object tsResult;
        try {
            // Request and response go to ModifyVolume along with the parsed values; no range is
            // enforced on language at this point.
            tsResult = ((TestController) mHost).ModifyVolume(request, response, language, name);
        } catch (Throwable e) {
            throw e;
        }
        Object result = tsResult;
        // The controller's result is passed through as-is, whatever its type.
        return new ObjectView(true, result);
    }
}
