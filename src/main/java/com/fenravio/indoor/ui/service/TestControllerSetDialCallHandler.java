/*
 * Serves one HTTP route by reading the raw request body as text and handing it to
 * TestController.setDialCall on the host object. handle first gathers the request context, the
 * path variables, the message converter and a multipart view of the request. It then reads the
 * body only when the method allows one. The controller's return value is wrapped in an ObjectView
 * flagged for REST output, so the framework writes it as response data.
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

public final class TestControllerSetDialCallHandler extends MappingHandler {
    /**
     * The controller instance this handler routes to; handle casts it to TestController on every
     * request, so it must be of that type.
     */
    private Object mHost;

    public TestControllerSetDialCallHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
        super(host, mapping, addition, isRest);
        this.mHost = host;
    }

    @Override
    public View handle(HttpRequest request, HttpResponse response) throws IOException {
    	
        Context context = (Context)request.getAttribute("android.context");
        // Get request path.
        String httpPath = request.getPath();
        // Find variable.
        Map<String, String> pathVariable = getPathVariable(httpPath);

        // Get request method.
        HttpMethod method = request.getMethod();
        
        // Get MessageConverter.
        Object type = request.getAttribute("http.message.converter");
        MessageConverter converter = null;
        // converter stays null when the attribute is absent or holds some other type.
        if (type != null && type instanceof MessageConverter)
            converter = (MessageConverter)type;

        // Get File.
        MultipartRequest multipartRequest = null;
        if (request instanceof MultipartRequest)
            multipartRequest = (MultipartRequest)request;
        
        
       
        	RequestBody requestBody = null;
            // requestBody is fetched only for methods that allow a body; for other methods it
            // remains null.
            if(method.allowBody()){
            	requestBody = request.getBody();
            }
            String body = requestBody.string();
            // Only a null string is rejected; an empty body text passes through to setDialCall
            // unchanged.
            if (body == null) throw new BodyMissingException();
           
            try{
            	
                 return new ObjectView(true, ((TestController)mHost).setDialCall(body));
                
            }
            catch(Throwable e){
            	throw e;
            }
       
    }
}
