/*
 * Dispatches one request to TestController.getAllVoice, passing only the live response and no
 * request parameters. Nothing is validated here. The host's return value is wrapped in an
 * ObjectView, and any exception it throws is rethrown unchanged.
 */
package com.fenravio.indoor.ui.service;

import android.content.Context;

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
import java.util.Map;

public final class TestControllerGetAllVoiceHandler extends MappingHandler {
  /**
   * The controller given at construction; handle casts it to TestController each time, so it must
   * be one.
   */
  private Object mHost;

  public TestControllerGetAllVoiceHandler(Object host, Mapping mapping,
      Addition addition, boolean isRest) {
    super(host, mapping, addition, isRest);
    this.mHost = host;
  }

  @Override
  public View handle(HttpRequest request, HttpResponse response) throws IOException {
    Context context = (Context) request.getAttribute("android.context");
    String castPath = request.getPath();
    final HttpMethod httpMethod = request.getMethod();
    Object mHttpMessageConverter = request.getAttribute("http.message.converter");
    MessageConverter converter = (mHttpMessageConverter != null && mHttpMessageConverter instanceof
            MessageConverter) ? (MessageConverter) mHttpMessageConverter : null;
    if(request instanceof MultipartRequest){
       MultipartRequest mMultipartRequest = (MultipartRequest)request;

    }
    RequestBody requestBody = null;
    if (httpMethod.allowBody()) {
       requestBody = request.getBody();
    }

    Map<String,String> pathVariables = getPathVariable(castPath);

    Object value;
    try {
      // Only the response is passed, so the host has no access to the request's parameters or body
      // through this call.
      value = ((TestController)mHost).getAllVoice(response);
    } catch (Throwable e) {
      // Rethrowing without wrapping keeps the original exception type for the framework's error
      // handling.
      throw e;
    }

    // The host's result is wrapped with the flag true and left to the framework to render.
    return new ObjectView(true, value);
  }
}
