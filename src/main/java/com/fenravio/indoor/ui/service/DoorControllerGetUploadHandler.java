/*
 * Accepts a multipart upload on one AndServer route and passes the request, the part named
 * "fileName" and four text parameters (contactsname, contactsnumber, datetime and duration) to
 * getUpload on the host DoorController. After reading request attributes, reading the body when
 * the method allows one and resolving path variables, handle checks the inputs in a fixed order:
 * the file part first, then each parameter in the order listed. The first missing one ends the
 * request with a ParamMissingException naming it, so the host is called only when all five are
 * present. The host's result is returned inside an ObjectView.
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
import com.yanzhenjie.andserver.http.multipart.MultipartFile;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;
import com.yanzhenjie.andserver.util.StringUtils;

import java.io.IOException;

public final class DoorControllerGetUploadHandler extends MappingHandler {

    private Object mHost;

    public DoorControllerGetUploadHandler(Object host, Mapping mapping, Addition addition, boolean asRestful) {
        super(host, mapping, addition, asRestful);
        this.mHost = host;
    }

    @Override
    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();

        Object tempConverter = request.getAttribute("http.message.converter");

        MessageConverter converter = null;

        if (tempConverter != null && tempConverter instanceof MessageConverter) {
            converter = (MessageConverter) tempConverter;
        }

        MultipartRequest multiRequest = null;
        if (request instanceof MultipartRequest) {
            multiRequest = (MultipartRequest) request;
        }

        if (method.allowBody()) {
            request.getBody();
        }

        getPathVariable(path);

        MultipartFile fileName = null;
        // A request that is not a MultipartRequest cannot supply the part, so fileName stays null
        // and fails the next check.
        if (multiRequest != null) {
            fileName = multiRequest.getFile("fileName");
        }
        if (fileName == null) {
            throw new ParamMissingException("fileName");
        }

        String contactsname = null;
        String contactsname_value = null;
        contactsname_value = request.getParameter("contactsname");
        // StringUtils.isEmpty treats null and zero-length alike, so a contactsname parameter sent
        // with no value counts as missing.
        if (StringUtils.isEmpty(contactsname_value)) {
            throw new ParamMissingException("contactsname");
        }
        try {
            // String.valueOf returns the same text for a non-null String; a throwable here would
            // be wrapped as ParamValidateException.
            contactsname = String.valueOf(contactsname_value);
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }

        String contactsnumber = null;
        String contactsnumber_value = null;
        contactsnumber_value = request.getParameter("contactsnumber");
        // Checked after contactsname: a request with contactsname and datetime set but no
        // contactsnumber fails here naming contactsnumber, and datetime is never read.
        if (StringUtils.isEmpty(contactsnumber_value)) {
            throw new ParamMissingException("contactsnumber");
        }
        try {
            contactsnumber = String.valueOf(contactsnumber_value);
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }

        String datetime = null;
        String datetime_value = null;
        datetime_value = request.getParameter("datetime");
        if (StringUtils.isEmpty(datetime_value)) {
            throw new ParamMissingException("datetime");
        }
        try {
            datetime = String.valueOf(datetime_value);
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }

        String duration = null;
        String duration_value = null;
        duration_value = request.getParameter("duration");
        // duration is checked last and kept as text; no numeric parsing happens in this handler.
        if (StringUtils.isEmpty(duration_value)) {
            throw new ParamMissingException("duration");
        }
        try {
            duration = String.valueOf(duration_value);
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }

        Object object = null;
        try {
            // All values go to the host as strings; a throwable from getUpload is rethrown
            // unchanged.
            object = ((DoorController) mHost).getUpload(request, fileName, contactsname, contactsnumber, datetime, duration);
        } catch (Throwable _Throwable) {
            throw _Throwable;
        }
        return new ObjectView(true, object);
    }
}
