/*
 * Dispatches one request to TestController.EmergencyContact with two parameters: contact, parsed
 * as an Integer, and number, kept as text. The parameters are checked in order, with contact
 * checked fully before number. The first problem found is reported as ParamMissingException or
 * ParamValidateException, and the host is not called. Exceptions from the host pass through
 * unchanged, and its result is wrapped in an ObjectView.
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

public final class TestControllerEmergencyContactHandler extends MappingHandler {
  /**
   * The controller given at construction, cast to TestController on every request.
   */
  private Object mHost;

  public TestControllerEmergencyContactHandler(Object host, Mapping mapping,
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
    String contactStr = request.getParameter("contact");
    // Checked first, so when contact is absent the error names contact even if number is also
    // missing.
    if (StringUtils.isEmpty(contactStr)) {
      throw new ParamMissingException("contact");
    }

    Integer contact;
    try {
      // "2" gives 2, while "two" throws and becomes ParamValidateException before number is looked
      // at.
      contact = Integer.valueOf(contactStr);
    } catch (Throwable e) {
      throw new ParamValidateException(e);
    }

    String numberStr = request.getParameter("number");
    // Reached only after contact has parsed; contact="2" with number="" fails here with
    // ParamMissingException naming number.
    if (StringUtils.isEmpty(numberStr)) {
      throw new ParamMissingException("number");
    }

    String number;
    try {
      // number is not parsed, so a value such as "0012" passes through as the same text with its
      // leading zeros kept.
      number = String.valueOf(numberStr);
    } catch (Throwable e) {
      throw new ParamValidateException(e);
    }

    Object value;
    try {
      value = ((TestController)mHost).EmergencyContact(contact, number);
    } catch (Throwable e) {
      throw e;
    }

    return new ObjectView(true, value);
  }
}
