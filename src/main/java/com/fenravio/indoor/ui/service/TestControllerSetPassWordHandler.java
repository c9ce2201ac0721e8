/*
 * Maps one HTTP route onto TestController.setPassWord, passing the request together with the
 * parameters OldPass and NewPass. handle gathers the request context, path variables, message
 * converter and a multipart view. It then checks OldPass before NewPass, and each must be present
 * and non-empty. The controller result is wrapped in an ObjectView flagged for REST output.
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

public final class TestControllerSetPassWordHandler extends MappingHandler {
    /**
     * Host controller; handle casts it to TestController on every request.
     */
    private Object mHost;

    public TestControllerSetPassWordHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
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
            // A body is fetched only for methods that allow one; both passwords are read from the
            // parameters.
            if(method.allowBody()){
            	requestBody = request.getBody();
            }                    
            
            String oldPass;
            
            
            // Read under the key OldPass; if both OldPass and NewPass are missing, only OldPass is
            // reported because this check runs first.
            String paramoldPass = request.getParameter("OldPass");
            if (StringUtils.isEmpty(paramoldPass)) {
            	throw new ParamMissingException("OldPass");
            }
            try {
            	// The value is taken as sent, without trimming, so leading or trailing spaces
            	// become part of oldPass.
            	oldPass = String.valueOf(paramoldPass);
            } catch (Throwable e) {
            	throw new ParamValidateException(e);
            }
            String newPass;
            
            
            String paramnewPass = request.getParameter("NewPass");
            // An empty NewPass is rejected here, so the controller never receives a zero-length
            // new password; a value made of spaces still passes.
            if (StringUtils.isEmpty(paramnewPass)) {
            	throw new ParamMissingException("NewPass");
            }
            try {
            	newPass = String.valueOf(paramnewPass);
            } catch (Throwable e) {
            	throw new ParamValidateException(e);
            }
            
            
      
           
            try{
                 // The request is passed along with both values, so setPassWord can use any other
                 // request data it needs; its exceptions propagate unchanged.
                 return new ObjectView(true, ((TestController)mHost).setPassWord(request,oldPass,newPass));
                
            }
            catch(Throwable e){
            	throw e;
            }
       
    }
}
