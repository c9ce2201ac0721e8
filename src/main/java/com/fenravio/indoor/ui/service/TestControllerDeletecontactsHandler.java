/*
 * Dispatches one request to TestController.Deletecontacts with a single Integer id taken from the
 * request parameters. The id must be present and must parse as a decimal int; otherwise
 * ParamMissingException or ParamValidateException is raised before the host is called. Exceptions
 * from the host pass through unchanged, and its result is wrapped in an ObjectView. Unlike the
 * deleteIP route, the request object itself is not passed on.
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

public final class TestControllerDeletecontactsHandler extends MappingHandler {
  /**
   * The controller given at construction; it must be a TestController, since handle casts it on
   * each call.
   */
  private Object mHost;

  public TestControllerDeletecontactsHandler(Object host, Mapping mapping,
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
    String idStr = request.getParameter("id");
    // A null or empty id ends the request here with ParamMissingException.
    if (StringUtils.isEmpty(idStr)) {
      throw new ParamMissingException("id");
    }

    Integer id;
    try {
      // "7" parses to 7, while text with letters, spaces or a value past Integer.MAX_VALUE throws
      // NumberFormatException, which surfaces as ParamValidateException.
      id = Integer.valueOf(idStr);
    } catch (Throwable e) {
      throw new ParamValidateException(e);
    }

    Object value;
    try {
      // Any exception from Deletecontacts is rethrown unchanged, so the framework's error handling
      // sees the original type.
      value = ((TestController)mHost).Deletecontacts(id);
    } catch (Throwable e) {
      throw e;
    }

    return new ObjectView(true, value);
  }
}
