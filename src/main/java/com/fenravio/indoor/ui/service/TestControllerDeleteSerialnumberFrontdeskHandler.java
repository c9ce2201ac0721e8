/*
 * Dispatches one request to TestController.deleteSerialnumberFrontdesk, passing only the
 * serialnumber parameter and neither the request nor the response. The parameter must be present
 * and non-empty, and it is then passed on as text with no format check. A missing value raises the
 * framework's parameter exception before the host is called. Exceptions from the host are rethrown
 * as they are, and the result is returned wrapped in an ObjectView.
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

public final class TestControllerDeleteSerialnumberFrontdeskHandler extends MappingHandler {
  /**
   * Holds the controller given at construction; it is cast to TestController for each call.
   */
  private Object mHost;

  public TestControllerDeleteSerialnumberFrontdeskHandler(Object host, Mapping mapping,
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
    String serialnumberStr = request.getParameter("serialnumber");
    // Rejects a null or empty serialnumber with ParamMissingException, so the host never sees a
    // missing value.
    if (StringUtils.isEmpty(serialnumberStr)) {
      throw new ParamMissingException("serialnumber");
    }

    String serialnumber;
    try {
      // With null already excluded, String.valueOf returns the same text, so "SN-001" reaches the
      // host unchanged and no format is enforced at this step.
      serialnumber = String.valueOf(serialnumberStr);
    } catch (Throwable e) {
      throw new ParamValidateException(e);
    }

    Object value;
    try {
      value = ((TestController)mHost).deleteSerialnumberFrontdesk(serialnumber);
    } catch (Throwable e) {
      throw e;
    }

    return new ObjectView(true, value);
  }
}
