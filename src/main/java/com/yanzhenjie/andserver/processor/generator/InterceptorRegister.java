/*
 * Holds interceptors per group name; the AndServer framework calls onRegister with a group and the
 * matching interceptors are added to its Register in list order. Only the default group has an
 * entry, one LoginInterceptor.
 */
package com.yanzhenjie.andserver.processor.generator;

import android.content.Context;

import com.fenravio.indoor.ui.service.LoginInterceptor;
import com.yanzhenjie.andserver.framework.HandlerInterceptor;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Function：Interceptor register. </p>
 *
 */
public final class InterceptorRegister implements OnRegister {

    private Map<String, List<HandlerInterceptor>> mMap;

    public InterceptorRegister() {
        this.mMap = new HashMap<>();

        // The login check belongs to the "default" group, the group CoreService's server uses.
        List<HandlerInterceptor> defaultList = new ArrayList<>();
        defaultList.add(new LoginInterceptor());
        this.mMap.put("default", defaultList);
    }

    @Override
    public void onRegister(Context context, String group, Register register) {
        // A group with no entry, or an empty list, adds nothing to the Register.
        List<HandlerInterceptor> list = mMap.get(group);
        if (list != null && !list.isEmpty()) {
            for (HandlerInterceptor interceptor : list) {
                register.addInterceptor(interceptor);
            }
        }
    }
}
