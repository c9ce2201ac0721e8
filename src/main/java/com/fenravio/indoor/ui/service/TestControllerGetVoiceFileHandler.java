/*
 * Serves one HTTP route by taking the required fileName request parameter and passing it, together
 * with the live response, to the host controller's getVoiceFile method. A null or empty fileName
 * stops the request with ParamMissingException before the controller runs. Whatever ResponseBody
 * the controller returns is handed back to the framework as the output of an ObjectView.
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

public final class TestControllerGetVoiceFileHandler extends MappingHandler {

    /**
     * The controller this handler forwards to. It is cast to TestController on every request, so
     * building the handler around any other host makes each call fail with ClassCastException.
     */
    private Object mHost;

    public TestControllerGetVoiceFileHandler(Object host, Mapping mapping, Addition addition, boolean restful) {
        super(host, mapping, addition, restful);
        this.mHost = host;
    }

    /**
     * Work runs in a fixed order: read the request, check and convert the parameter, call the
     * controller, then wrap the result.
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
        // Absent and empty values are treated alike, so a request carrying fileName= with nothing
        // after it fails here and never reaches the controller.
        if (StringUtils.isEmpty(fileNameParam)) {
            throw new ParamMissingException("fileName");
        }
        String fileName;
        try {
            // For a non-null String, String.valueOf yields the same text, so fileName is the raw
            // parameter value unchanged.
            fileName = String.valueOf(fileNameParam);
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }
        ResponseBody tsResult;
        try {
            tsResult = ((TestController) mHost).getVoiceFile(response, fileName);
        } catch (Throwable e) {
            // Precise rethrow passes on only what getVoiceFile itself can throw, which is why
            // handle can still declare just IOException.
            throw e;
        }
        Object result = tsResult;
        // The true flag makes the framework write the result out as the response body instead of
        // treating it as a view to resolve.
        return new ObjectView(true, result);
    }
}
