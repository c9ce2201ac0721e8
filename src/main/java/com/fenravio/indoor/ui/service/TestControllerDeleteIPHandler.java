/*
 * Dispatches one request to TestController.deleteIP. The id parameter must be present and must
 * parse as an Integer; the host then receives the raw request together with that id. Parameter
 * problems are raised as framework parameter exceptions before the host runs. Whatever the host
 * throws passes through unchanged, and its return value is wrapped in an ObjectView.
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

public final class TestControllerDeleteIPHandler extends MappingHandler {
  /**
   * The controller passed in at construction; handle casts it to TestController on every request,
   * so a host of any other type fails with ClassCastException.
   */
  private Object mHost;

  public TestControllerDeleteIPHandler(Object host, Mapping mapping, Addition addition,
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
    String idStr = request.getParameter("id");
    // An absent or empty id stops the request with ParamMissingException naming id, before any
    // parsing is tried.
    if (StringUtils.isEmpty(idStr)) {
      throw new ParamMissingException("id");
    }

    Integer id;
    try {
      // Integer.valueOf accepts only a plain decimal int, so "42" yields 42, while "4a" or
      // "3000000000" throw and are rewrapped as ParamValidateException.
      id = Integer.valueOf(idStr);
    } catch (Throwable e) {
      throw new ParamValidateException(e);
    }

    Object value;
    try {
      value = ((TestController)mHost).deleteIP(request, id);
    } catch (Throwable e) {
      throw e;
    }

    return new ObjectView(true, value);
  }
}
