/*
 * Serves one HTTP route by reading the request body as text and handing it to
 * TestController.setNtpServer on the host object. handle gathers the request context, path
 * variables, message converter and a multipart view. It reads the body only when the method allows
 * one, and returns the controller's result in an ObjectView flagged for REST output.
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

public final class TestControllerSetNtpServerHandler extends MappingHandler {
    /**
     * Controller instance; handle casts it to TestController for the call.
     */
    private Object mHost;

    public TestControllerSetNtpServerHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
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
        // converter is assigned only when the attribute is a MessageConverter; otherwise it stays
        // null.
        if (type != null && type instanceof MessageConverter)
            converter = (MessageConverter)type;

        // Get File.
        MultipartRequest multipartRequest = null;
        if (request instanceof MultipartRequest)
            multipartRequest = (MultipartRequest)request;
        
        
       
        	RequestBody requestBody = null;
            if(method.allowBody()){
            	// The body is fetched only when the HTTP method allows one; otherwise requestBody
            	// keeps its null value.
            	requestBody = request.getBody();
            }
            String body = requestBody.string();
            // No parsing or trimming is done here: only a null string is rejected, and any text,
            // even empty, goes to setNtpServer.
            if (body == null) throw new BodyMissingException();
                        
            
            
      
           
            try{
                 return new ObjectView(true, ((TestController)mHost).setNtpServer(body));
                
            }
            catch(Throwable e){
            	throw e;
            }
       
    }
}
