/*
 * Maps one HTTP route onto TestController.setDoNotDisturb, taking its three arguments from the
 * request parameters startTime, endTime and schedule. handle first collects the request context,
 * path variables, message converter and any multipart view. It then reads and checks each
 * parameter in that order, throwing ParamMissingException for the first one that is absent or
 * empty. Once all three are present, the controller result is returned in an ObjectView flagged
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

public final class TestControllerSetDoNotDisturbHandler extends MappingHandler {
    /**
     * Controller instance that handle casts to TestController; a host of any other type fails at
     * that cast.
     */
    private Object mHost;

    public TestControllerSetDoNotDisturbHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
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
            // The body is fetched only for methods that permit one; the parameters below are read
            // from the request independently of it.
            if(method.allowBody()){
            	requestBody = request.getBody();
            }                    
            
            String startTime;
            
            String paramstartTime = request.getParameter("startTime");
            // A missing or empty startTime stops the request here, before endTime or schedule are
            // looked at, so a request lacking all three reports only startTime.
            if (StringUtils.isEmpty(paramstartTime)) {
            	throw new ParamMissingException("startTime");
            }
            try {
            	// No format check happens here: any non-empty text, such as "abc", reaches
            	// setDoNotDisturb as startTime.
            	startTime = String.valueOf(paramstartTime);
            } catch (Throwable e) {
            	throw new ParamValidateException(e);
            }
            String endTime;
            
            
            String paramendTime = request.getParameter("endTime");
            if (StringUtils.isEmpty(paramendTime)) {
            	throw new ParamMissingException("endTime");
            }
            try {
            	// Like startTime, endTime is passed on as raw text without parsing.
            	endTime = String.valueOf(paramendTime);
            } catch (Throwable e) {
            	throw new ParamValidateException(e);
            }
            Boolean schedule;
            
            
            String paramschedule = request.getParameter("schedule");
            if (StringUtils.isEmpty(paramschedule)) {
            	throw new ParamMissingException("schedule");
            }
            try {
            	// Boolean.valueOf yields true only for "true" in any letter case, so "1" or "yes"
            	// turn schedule off instead of raising ParamValidateException.
            	schedule = Boolean.valueOf(paramschedule);
            } catch (Throwable e) {
            	throw new ParamValidateException(e);
            }
            
            
            
      
           
            try{
                 return new ObjectView(true, ((TestController)mHost).setDoNotDisturb(startTime,endTime,schedule));
                
            }
            catch(Throwable e){
            	// Any failure from setDoNotDisturb propagates to the framework as thrown.
            	throw e;
            }
       
    }
}
