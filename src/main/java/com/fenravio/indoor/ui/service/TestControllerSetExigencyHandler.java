/*
 * Maps one HTTP route onto TestController.setExigency, passing an integer id and a boolean flag
 * taken from the request parameters id and type. handle collects the request context, path
 * variables, message converter and multipart view. It then validates id before type, so each
 * failure names the first bad parameter. The controller result goes back in an ObjectView marked
 * for REST output.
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

public final class TestControllerSetExigencyHandler extends MappingHandler {
    /**
     * Host controller; it must be a TestController because handle casts it for each call.
     */
    private Object mHost;

    public TestControllerSetExigencyHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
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
        // The converter attribute is kept in the local named type, which is why the boolean
        // parameter below needs another name.
        if (type != null && type instanceof MessageConverter)
            converter = (MessageConverter)type;

        // Get File.
        MultipartRequest multipartRequest = null;
        if (request instanceof MultipartRequest)
            multipartRequest = (MultipartRequest)request;
        
        
       
        	RequestBody requestBody = null;
            if(method.allowBody()){
            	requestBody = request.getBody();
            }                    
            
            Integer id;
            
            
            String paramid = request.getParameter("id");
            // An absent or empty id throws ParamMissingException("id") before type is checked.
            if (StringUtils.isEmpty(paramid)) {
            	throw new ParamMissingException("id");
            }
            try {
            	// Integer.valueOf accepts an optional sign and decimal digits within int range;
            	// "12a" or "2147483648" throw NumberFormatException, which is rethrown here as
            	// ParamValidateException.
            	id = Integer.valueOf(paramid);
            } catch (Throwable e) {
            	throw new ParamValidateException(e);
            }
            // Named type2 because type is already taken by the converter attribute; it carries the
            // request parameter "type".
            Boolean type2;
            
            
            String paramtype = request.getParameter("type");
            if (StringUtils.isEmpty(paramtype)) {
            	throw new ParamMissingException("type");
            }
            try {
            	// Only "true" in any letter case gives true; "1" or "on" silently give false.
            	type2 = Boolean.valueOf(paramtype);
            } catch (Throwable e) {
            	throw new ParamValidateException(e);
            }
            
            
            
      
           
            try{
                 return new ObjectView(true, ((TestController)mHost).setExigency(id,type2));
                
            }
            catch(Throwable e){
            	throw e;
            }
       
    }
}
