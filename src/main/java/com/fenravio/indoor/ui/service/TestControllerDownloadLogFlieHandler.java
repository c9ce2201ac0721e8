/*
 * Dispatches one request to TestController.downloadLogFlie, handing it the live response together
 * with the fileName parameter. fileName must be present and non-empty, and it is passed on as text
 * with no path or format check here. Missing input raises ParamMissingException before the host
 * runs. Exceptions from the host propagate unchanged, and its return value is wrapped in an
 * ObjectView.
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

public final class TestControllerDownloadLogFlieHandler extends MappingHandler {
  /**
   * The controller given at construction; handle casts it to TestController on each call.
   */
  private Object mHost;

  public TestControllerDownloadLogFlieHandler(Object host, Mapping mapping,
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
    String fileNameStr = request.getParameter("fileName");
    // A null or empty fileName ends the request with ParamMissingException naming fileName.
    if (StringUtils.isEmpty(fileNameStr)) {
      throw new ParamMissingException("fileName");
    }

    String fileName;
    try {
      // Null is excluded above, so String.valueOf yields the same string; for example, "app.log"
      // stays "app.log".
      fileName = String.valueOf(fileNameStr);
    } catch (Throwable e) {
      throw new ParamValidateException(e);
    }

    Object value;
    try {
      // The response object is passed along with the name, so the host has direct access to the
      // response in addition to returning a value.
      value = ((TestController)mHost).downloadLogFlie(response, fileName);
    } catch (Throwable e) {
      throw e;
    }

    return new ObjectView(true, value);
  }
}
