/*
 * Dispatches one request to TestController.getApplicationsList, passing the raw request and the
 * name parameter. name must be present and non-empty, and it is passed on as text. A missing name
 * raises ParamMissingException before the host runs. The host returns a String, which is wrapped
 * in an ObjectView, and exceptions from the host pass through unchanged.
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

public final class TestControllerGetApplicationsListHandler extends MappingHandler {
  /**
   * The controller given at construction; each request casts it to TestController.
   */
  private Object mHost;

  public TestControllerGetApplicationsListHandler(Object host, Mapping mapping,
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
    String nameStr = request.getParameter("name");
    // A null or empty name stops the request with ParamMissingException naming name.
    if (StringUtils.isEmpty(nameStr)) {
      throw new ParamMissingException("name");
    }

    String name;
    try {
      // Null is excluded above, so String.valueOf returns the same text, and the
      // ParamValidateException branch is not taken for a string value.
      name = String.valueOf(nameStr);
    } catch (Throwable e) {
      throw new ParamValidateException(e);
    }

    String applicationsList;
    try {
      // Both the request and the checked name go to the host, so it can read other request data
      // beyond name.
      applicationsList = ((TestController)mHost).getApplicationsList(request, name);
    } catch (Throwable e) {
      throw e;
    }

    return new ObjectView(true, applicationsList);
  }
}
