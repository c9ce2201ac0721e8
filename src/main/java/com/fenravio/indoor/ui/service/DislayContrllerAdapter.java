/*
 * Builds the routing table for four POST endpoints under /dislay and gives it to the AndServer
 * framework through the two overridden getters. The constructor creates one DislayContrller and
 * passes that same instance to all four handlers, so every route calls into shared host state.
 * Each route pairs a Path rule and a Method rule with an Addition that holds the string "login"
 * and the flag true, and maps to its own handler class. This class adds to the map only in its
 * constructor, so the set of routes is fixed once the adapter exists.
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

public final class DislayContrllerAdapter extends MappingAdapter {

    /**
     * The single controller instance that every handler below receives. The handlers keep it as
     * Object and cast it back to DislayContrller when they call it.
     */
    private DislayContrller mHost;
    /**
     * LinkedHashMap keeps insertion order, so any code that walks this map sees the routes in the
     * order the blocks below register them.
     */
    private Map<Mapping, RequestHandler> mMappingMap;

    public DislayContrllerAdapter() {
        mHost = new DislayContrller();
        mMappingMap = new LinkedHashMap<Mapping, RequestHandler>();
        {
            // Each block builds its own Mapping, Path, Method and Addition, so no rule object is
            // shared and editing one route leaves the others untouched.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/dislay/upgradeVideo");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            // stringType and booleanType are one-element arrays that line up by index, so index 0
            // pairs "login" with the flag below. Keep both arrays the same length if entries are
            // added.
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            // isRest is true for every route here, and each handler gets the shared mHost rather
            // than a new controller.
            DislayContrllerUploadVideoHandler handler = new DislayContrllerUploadVideoHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            // Path rules are literal strings with mixed casing across routes, so callers need the
            // exact spelling registered here.
            path.addRule("/dislay/AllMediaList");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DislayContrllerGetAllMediaListHandler handler = new DislayContrllerGetAllMediaListHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // Same shape as the blocks above: POST only, with "login" paired with true.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/dislay/deleteVideo");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DislayContrllerDeleteVideoHandler handler = new DislayContrllerDeleteVideoHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // Last route registered, so it comes last when the map is iterated.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/dislay/putEditVideo");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DislayContrllerPutEditVideoHandler handler = new DislayContrllerPutEditVideoHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
    }

    /**
     * Returns the live map built in the constructor, not a copy.
     */
    @Override
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return mMappingMap;
    }

    /**
     * Returns the same controller instance that the four handlers hold.
     */
    @Override
    protected DislayContrller getHost() {
        return mHost;
    }

}
