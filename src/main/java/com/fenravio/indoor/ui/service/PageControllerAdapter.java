/*
 * Registers the routes served by one PageController instance. The constructor builds a single
 * Mapping that matches GET on "/login", "/home" and "/", creates its handler, and stores the pair
 * in an ordered map. The framework's MappingAdapter reads that map through getMappingMap to route
 * requests. The same controller object is returned by getHost and passed into the handler, so all
 * three paths share one instance.
 */
package com.fenravio.indoor.ui.service;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Method;
import com.yanzhenjie.andserver.framework.mapping.Path;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PageControllerAdapter extends MappingAdapter {

    /**
     * Created once per adapter and shared by every request routed through it.
     */
    private PageController mHost = new PageController();

    /**
     * LinkedHashMap keeps registration order whenever the framework walks the mappings.
     */
    private Map<Mapping, RequestHandler> mMappingMap = new LinkedHashMap<>();

    public PageControllerAdapter() {
        Mapping mapping;
        Method method;
        Path path;
        Addition addition;
        String[] stringType;
        boolean[] booleanType;
        RequestHandler handler;

        mapping = new Mapping();
        path = new Path();
        // Each rule is an alternative, so any of the three paths reaches the same login handler.
        path.addRule("/login");
        path.addRule("/home");
        path.addRule("/");
        mapping.setPath(path);
        method = new Method();
        // Only GET is listed, so other methods on these paths do not match this mapping.
        method.addRule("GET");
        mapping.setMethod(method);
        addition = new Addition();
        stringType = new String[1];
        stringType[0] = "login";
        addition.setStringType(stringType);
        booleanType = new boolean[1];
        booleanType[0] = false;
        addition.setBooleanType(booleanType);
        // The handler is built with the same mapping and addition objects that serve as its map
        // key.
        handler = new PageControllerLoginHandler(mHost, mapping, addition, false);
        mMappingMap.put(mapping, handler);

    }

    @Override
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return this.mMappingMap;
    }

    @Override
    protected PageController getHost() {
        return this.mHost;
    }
}
