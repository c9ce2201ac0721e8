/*
 * Answers one HTTP route by reading the required fileName request parameter and forwarding it,
 * along with the live response, to the host controller's getdownloadFile method. The controller is
 * reached only after fileName passes the non-empty check. The ResponseBody it returns becomes the
 * output of an ObjectView that the framework writes back to the client.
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
import com.yanzhenjie.andserver.http.ResponseBody;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;
import com.yanzhenjie.andserver.util.StringUtils;

import java.io.IOException;
import java.util.Map;

public final class TestControllerGetdownloadFileHandler extends MappingHandler {

    /**
     * Host controller kept for the forwarding call; every request casts it to TestController, so
     * the host must be one.
     */
    private Object mHost;

    /**
     * Mapping, addition and restful go unchanged to MappingHandler; only the host is also stored
     * here.
     */
    public TestControllerGetdownloadFileHandler(Object host, Mapping mapping, Addition addition, boolean restful) {
        super(host, mapping, addition, restful);
        this.mHost = host;
    }

    /**
     * Each call is independent: no state other than the host survives between requests.
     */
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
        String fileNameParam = request.getParameter("fileName");
        // A missing parameter and one sent with an empty value both end here with
        // ParamMissingException naming fileName.
        if (StringUtils.isEmpty(fileNameParam)) {
            throw new ParamMissingException("fileName");
        }
        String fileName;
        try {
            // String.valueOf on a non-null String gives back that same text, so the catch below
            // only rewraps a failure as ParamValidateException.
            fileName = String.valueOf(fileNameParam);
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }
        ResponseBody tsResult;
        try {
            // The live response object goes to the controller together with the name; the
            // ResponseBody it returns is used as the reply.
            tsResult = ((TestController) mHost).getdownloadFile(response, fileName);
        } catch (Throwable e) {
            // Rethrowing the caught Throwable unchanged keeps the controller's own exception type
            // for the framework to handle.
            throw e;
        }
        Object result = tsResult;
        return new ObjectView(true, result);
    }
}
