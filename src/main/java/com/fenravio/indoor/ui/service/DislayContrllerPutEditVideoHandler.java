/*
 * Serves the edit route. It reads the whole request body as one string and hands it to
 * putEditVideo on the shared DislayContrller, then returns the Contmag object produced as the
 * response output. This handler does no parsing of the body text. A null body string is reported
 * as BodyMissingException before the controller is called.
 */
package com.fenravio.indoor.ui.service;

import android.content.Context;

import com.fenravio.indoor.config.bean.Contmag;
import com.yanzhenjie.andserver.error.BodyMissingException;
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

import java.io.IOException;

public final class DislayContrllerPutEditVideoHandler extends MappingHandler {

    /**
     * The host passed in by the adapter, cast to DislayContrller at the call below.
     */
    private Object mHost;

    public DislayContrllerPutEditVideoHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
        super(host, mapping, addition, isRest);
        mHost = host;
    }

    @Override
    public View handle(HttpRequest request, HttpResponse response) throws IOException {
        Context context = (Context) request.getAttribute("android.context");
        String httpPath = request.getPath();
        HttpMethod httpMethod = request.getMethod();
        Object messageConverter = request.getAttribute("http.message.converter");
        if (messageConverter != null && messageConverter instanceof MessageConverter) {
        	MessageConverter converter = (MessageConverter) messageConverter;
        }
        MultipartRequest multipartRequest = null; 
        if (request instanceof MultipartRequest) {
            multipartRequest = (MultipartRequest) request; 
        }
        // The adapter maps this handler only to POST, which allows a body, so body is assigned
        // here before string() is called.
        RequestBody body = null;
        if (httpMethod.allowBody()) {
            body = request.getBody();
        }
        getPathVariable(httpPath);

        String httpBody = body.string();
        // Only a null result counts as missing. An empty string passes this check and reaches the
        // controller.
        if (httpBody == null) {
            throw new BodyMissingException();
        }

        Contmag returnValue;
        try {
            returnValue = ((DislayContrller) mHost).putEditVideo(httpBody);
        } catch (Throwable throwable) {
            throw throwable;
        }
        // The Contmag object itself becomes the output, and writing it out is left to whatever
        // renders the ObjectView.
        Object value = returnValue;
        return new ObjectView(true, value);
    }

}
