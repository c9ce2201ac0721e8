/*
 * Dispatches one request to TestController.Display, handing it the raw request with no parameter
 * checks of its own. Whatever the host returns is wrapped in an ObjectView, and anything it throws
 * is rethrown unchanged, so reading parameters or the body is left entirely to the host.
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

public final class TestControllerDisplayHandler extends MappingHandler {
  /**
   * The controller given at construction, cast to TestController on every request; a host of
   * another type fails with ClassCastException.
   */
  private Object mHost;

  public TestControllerDisplayHandler(Object host, Mapping mapping, Addition addition,
      boolean isRest) {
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
      // The request goes to the host as it is, so any validation of its parameters happens inside
      // Display rather than here.
      value = ((TestController)mHost).Display(request);
    } catch (Throwable e) {
      throw e;
    }

    // The host's result is wrapped with the flag true, and its rendering is left to the
    // framework's view handling.
    return new ObjectView(true, value);
  }
}
