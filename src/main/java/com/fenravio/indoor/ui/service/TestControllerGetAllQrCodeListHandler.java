/*
 * Dispatches one request to TestController.getAllQrCodeList, which takes no arguments, so nothing
 * from the request reaches the host. No parameter is checked. The host's return value is wrapped
 * in an ObjectView, and any exception it throws is rethrown unchanged.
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

public final class TestControllerGetAllQrCodeListHandler extends MappingHandler {
  /**
   * The controller given at construction; handle casts it to TestController on every call, so a
   * host of another type fails with ClassCastException.
   */
  private Object mHost;

  public TestControllerGetAllQrCodeListHandler(Object host, Mapping mapping,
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

    Object allQrCodeList;
    try {
      // The call takes no input, so every request to this route gets whatever the host returns at
      // that moment.
      allQrCodeList = ((TestController)mHost).getAllQrCodeList();
    } catch (Throwable e) {
      throw e;
    }

    // The result is wrapped with the flag true, and rendering of the list object is left to the
    // framework.
    return new ObjectView(true, allQrCodeList);
  }
}
