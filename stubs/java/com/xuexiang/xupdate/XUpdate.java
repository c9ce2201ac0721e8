/*
 * Stand-in for XUpdate (com.github.xuexiangjys:XUpdate is not served by Maven Central): the global
 * settings made in config/base/MyApplication.kt (debug, wifi-only, GET, auto mode, common request
 * parameters, the failure listener and the IUpdateHttpService) and newBuild(context), the builder of
 * an UpdateManager that downloads through that IUpdateHttpService.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xutil.XUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public final class XUpdate {
    private static final String TAG = "XUpdate";
    private static final XUpdate INSTANCE = new XUpdate();

    private Application context;
    private boolean debug;
    private boolean wifiOnly = true;
    private boolean get;
    private boolean autoMode;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private OnUpdateFailureListener failureListener;
    private IUpdateHttpService httpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public XUpdate isGet(boolean get) {
        this.get = get;
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    /** A parameter sent with every update request. */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        this.httpService = service;
        return this;
    }

    public void init(Application application) {
        this.context = application;
        XUtil.init(application);
        log("init: wifiOnly=" + wifiOnly + " get=" + get + " autoMode=" + autoMode + " params=" + params);
    }

    public Context getContext() {
        return context;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public boolean isGet() {
        return get;
    }

    public boolean isAutoMode() {
        return autoMode;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public IUpdateHttpService getIUpdateHttpService() {
        return httpService;
    }

    /** Hands an update failure to the app's OnUpdateFailureListener (logged when none is set). */
    public static void onUpdateError(UpdateError error) {
        OnUpdateFailureListener listener = INSTANCE.failureListener;
        if (listener != null) {
            listener.onFailure(error);
        } else {
            Log.e(TAG, error.toString(), error);
        }
    }

    static void log(String message) {
        if (INSTANCE.debug) {
            Log.d(TAG, message);
        }
    }
}
