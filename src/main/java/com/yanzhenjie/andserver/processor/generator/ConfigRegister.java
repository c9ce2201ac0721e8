/*
 * Keeps one WebConfig per group name. When a group is registered, that config fills a Delegate,
 * and the delegate's websites and multipart setting are then copied into the Register. Only
 * "default" maps to a config, so other groups leave the register untouched.
 */
package com.yanzhenjie.andserver.processor.generator;

import android.content.Context;

import com.fenravio.indoor.ui.service.AppCg;
import com.yanzhenjie.andserver.framework.config.Delegate;
import com.yanzhenjie.andserver.framework.config.Multipart;
import com.yanzhenjie.andserver.framework.config.WebConfig;
import com.yanzhenjie.andserver.framework.website.Website;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;
import com.yanzhenjie.andserver.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Function：Web config register. </p>
 *
 */
public final class ConfigRegister implements OnRegister {

    private Map<String, WebConfig> mMap;

    public ConfigRegister() {
        this.mMap = new HashMap<>();
        this.mMap.put("default", new AppCg());
    }

    @Override
    public void onRegister(Context context, String group, Register register) {
        WebConfig config = mMap.get(group);
        if (config != null) {
            // The delegate must be filled by onConfig before its websites and multipart are read,
            // so these reads have to follow that call.
            Delegate delegate = Delegate.newInstance();
            config.onConfig(context, delegate);

            List<Website> list = delegate.getWebsites();
            if (!CollectionUtils.isEmpty(list)) {
                for (Website website : list) {
                    // Each Website is registered through addAdapter, the same call used for
                    // handler adapters.
                    register.addAdapter(website);
                }
            }

            // This runs whenever the group has a config, even if it supplied no websites.
            Multipart multipart = delegate.getMultipart();
            register.setMultipart(multipart);
        }
    }
}
