/*
 * Handles one HTTP route by reading the request parameter name and passing it, together with the
 * request itself, to TestController.setFrontdoor. handle first collects the request context, path
 * variables, message converter and a multipart view, then insists that name is present and
 * non-empty. The controller's result is wrapped in an ObjectView flagged for REST output.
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

public final class TestControllerSetFrontdoorHandler extends MappingHandler {
    /**
     * Host controller object; it is cast to TestController for every call, so a host of another
     * type fails at that cast.
     */
    private Object mHost;

    public TestControllerSetFrontdoorHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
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
        if (type != null && type instanceof MessageConverter)
            converter = (MessageConverter)type;

        // Get File.
        MultipartRequest multipartRequest = null;
        if (request instanceof MultipartRequest)
            multipartRequest = (MultipartRequest)request;
        
        
       
        	RequestBody requestBody = null;
            // The body is fetched only when the method permits one; name comes from the parameters
            // regardless.
            if(method.allowBody()){
            	requestBody = request.getBody();
            }                    
            
            String name;
            
            
            String paramname = request.getParameter("name");
            // A missing or empty name throws ParamMissingException("name"); whitespace such as " "
            // is not empty and passes.
            if (StringUtils.isEmpty(paramname)) {
            	throw new ParamMissingException("name");
            }
            try {
            	// name is kept as sent, with no trimming or format check.
            	name = String.valueOf(paramname);
            } catch (Throwable e) {
            	throw new ParamValidateException(e);
            }
            
            
      
           
            try{
                 // The full request is handed over along with name, giving setFrontdoor access to
                 // everything else the client sent.
                 return new ObjectView(true, ((TestController)mHost).setFrontdoor(request,name));
                
            }
            catch(Throwable e){
            	throw e;
            }
       
    }
}
