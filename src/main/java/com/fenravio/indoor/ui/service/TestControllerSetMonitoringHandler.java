/*
 * Maps one HTTP route onto TestController.setMonitoring, turning the request parameter Monitoring
 * into a Boolean. handle gathers the request context, path variables, message converter and a
 * multipart view, and checks that the parameter is present. It then parses the parameter and
 * returns the controller's result in an ObjectView flagged for REST output.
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

public final class TestControllerSetMonitoringHandler extends MappingHandler {
    /**
     * Host controller, cast to TestController whenever a request is handled.
     */
    private Object mHost;

    public TestControllerSetMonitoringHandler(Object host, Mapping mapping, Addition addition, boolean isRest) {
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
            // The body is fetched only for methods that allow one; the flag itself comes from the
            // parameters.
            if(method.allowBody()){
            	requestBody = request.getBody();
            }                    
            
            Boolean Monitoring;
            
            
            // Looked up under the exact key "Monitoring", capital M included.
            String paramMonitoring = request.getParameter("Monitoring");
            // An absent or empty Monitoring throws ParamMissingException, so an empty value is
            // rejected rather than read as false.
            if (StringUtils.isEmpty(paramMonitoring)) {
            	throw new ParamMissingException("Monitoring");
            }
            try {
            	// Boolean.valueOf maps "true" or "TRUE" to true and every other text, such as "1"
            	// or "on", to false, so any non-empty value is accepted.
            	Monitoring = Boolean.valueOf(paramMonitoring);
            } catch (Throwable e) {
            	throw new ParamValidateException(e);
            }
            
            
      
           
            try{
                 // Whatever setMonitoring returns becomes the REST payload; exceptions it throws
                 // propagate unchanged.
                 return new ObjectView(true, ((TestController)mHost).setMonitoring(Monitoring));
                
            }
            catch(Throwable e){
            	throw e;
            }
       
    }
}
