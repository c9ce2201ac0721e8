/*
 * Serves a route that requires four request parameters, Maxinmun, Missedcall, Redirect and
 * DefaultCamera, and passes all of them as strings to the host controller's SetCallSett method.
 * The parameters are checked one after another in that order, and the first one that is null or
 * empty ends the request with ParamMissingException naming it. No value is parsed or range-checked
 * here, so numeric or flag meaning is left to the controller. Its Object result is wrapped in an
 * ObjectView as the reply.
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

public final class TestControllerSetCallSettHandler extends MappingHandler {

    /**
     * Host controller; each request casts it to TestController before calling SetCallSett.
     */
    private Object mHost;

    /**
     * The constructor only forwards its arguments to MappingHandler and keeps the host.
     */
    public TestControllerSetCallSettHandler(Object host, Mapping mapping, Addition addition, boolean restful) {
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
        // Checks run in a fixed order, so a request lacking both Missedcall and Redirect reports
        // Missedcall, the earlier one, as missing.
        String MaxinmunParam = request.getParameter("Maxinmun");
        if (StringUtils.isEmpty(MaxinmunParam)) {
            throw new ParamMissingException("Maxinmun");
        }
        String Maxinmun;
        try {
            // String.valueOf on a non-null String returns the same text; each of the four values
            // is therefore the raw parameter, with no conversion.
            Maxinmun = String.valueOf(MaxinmunParam);
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }
        String MissedcallParam = request.getParameter("Missedcall");
        // Missedcall is read only after Maxinmun has passed its check.
        if (StringUtils.isEmpty(MissedcallParam)) {
            throw new ParamMissingException("Missedcall");
        }
        String Missedcall;
        try {
            Missedcall = String.valueOf(MissedcallParam);
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }
        String RedirectParam = request.getParameter("Redirect");
        // Redirect is checked third; a failure here means Maxinmun and Missedcall were both
        // present.
        if (StringUtils.isEmpty(RedirectParam)) {
            throw new ParamMissingException("Redirect");
        }
        String Redirect;
        try {
            Redirect = String.valueOf(RedirectParam);
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }
        String DefaultCameraParam = request.getParameter("DefaultCamera");
        // DefaultCamera is checked last; reaching the controller call means all four parameters
        // were non-empty.
        if (StringUtils.isEmpty(DefaultCameraParam)) {
            throw new ParamMissingException("DefaultCamera");
        }
        String DefaultCamera;
        try {
            DefaultCamera = String.valueOf(DefaultCameraParam);
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }
        Object tsResult;
        try {
            // Arguments go to SetCallSett in the same order they were checked: Maxinmun,
            // Missedcall, Redirect, DefaultCamera.
            tsResult = ((TestController) mHost).SetCallSett(Maxinmun, Missedcall, Redirect, DefaultCamera);
        } catch (Throwable e) {
            // Precise rethrow passes on only what SetCallSett can throw.
            throw e;
        }
        Object result = tsResult;
        // The controller's result, of whatever type, is written as the response body because the
        // rest flag is true.
        return new ObjectView(true, result);
    }
}
