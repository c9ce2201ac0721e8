/*
 * Handles one HTTP route by parsing the request parameter id as an integer and passing it to
 * TestController.setFrontdeskmode on the host. handle gathers the request context, path variables,
 * message converter and a multipart view before reading the parameter. It wraps the controller
 * result in an ObjectView flagged for REST output.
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

public final class TestControllerSetFrontdeskmodeHandler extends MappingHandler {
    /**
     * Controller the route targets; handle casts it to TestController each time.
     */
    private Object mHost;

    public TestControllerSetFrontdeskmodeHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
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
            // Only methods that allow a body fetch it; id is read from the parameters either way.
            if(method.allowBody()){
            	requestBody = request.getBody();
            }                    
            
            Integer id;
            
            
            String paramid = request.getParameter("id");
            // An absent or empty id fails with ParamMissingException before any parsing.
            if (StringUtils.isEmpty(paramid)) {
            	throw new ParamMissingException("id");
            }
            try {
            	// Integer.valueOf turns "3" into 3 and "-3" into -3, but "3.0", " 3" or anything
            	// beyond int range throw, and that failure is wrapped in ParamValidateException.
            	id = Integer.valueOf(paramid);
            } catch (Throwable e) {
            	throw new ParamValidateException(e);
            }
            
            
      
           
            try{
                 return new ObjectView(true, ((TestController)mHost).setFrontdeskmode(id));
                
            }
            catch(Throwable e){
            	// Exceptions from setFrontdeskmode are rethrown unchanged to the framework.
            	throw e;
            }
       
    }
}
