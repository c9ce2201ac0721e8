/*
 * Dispatches one request to TestController.getAddContact, passing it the whole request body read
 * as a string. A RequestBody is assigned only for a body-carrying method, and a null string from
 * it raises BodyMissingException before the host is called. The host returns a String, which is
 * wrapped in an ObjectView. Exceptions from the host are rethrown unchanged.
 */
package com.fenravio.indoor.ui.service;

import android.content.Context;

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
import java.util.Map;

public final class TestControllerGetAddContactHandler extends MappingHandler {
  /**
   * The controller given at construction; it is cast to TestController for each request.
   */
  private Object mHost;

  public TestControllerGetAddContactHandler(Object host, Mapping mapping, Addition addition,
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
    // requestBody is assigned only when the method allows a body, so this step relies on the route
    // being reached with such a method.
    String body = requestBody.string();
    // Only null is rejected here, so an empty body string still reaches getAddContact.
    if (body == null) {
      throw new BodyMissingException();
    }

    String addContact;
    try {
      addContact = ((TestController)mHost).getAddContact(body);
    } catch (Throwable e) {
      throw e;
    }

    return new ObjectView(true, addContact);
  }
}
