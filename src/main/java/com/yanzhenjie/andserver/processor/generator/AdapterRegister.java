/*
 * Maps group names to fixed lists of handler adapters, built once in the constructor, and on each
 * onRegister call passes every adapter of the requested group to the Register. Only the "default"
 * group is filled, so any other group adds nothing.
 */
package com.yanzhenjie.andserver.processor.generator;

import android.content.Context;

import com.fenravio.indoor.ui.service.DislayContrllerAdapter;
import com.fenravio.indoor.ui.service.DoorControllerAdapter;
import com.fenravio.indoor.ui.service.PageControllerAdapter;
import com.fenravio.indoor.ui.service.TestControllerAdapter;
import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Function：Adapter register. </p>
 *
 */
public final class AdapterRegister implements OnRegister {

    private Map<String, List<HandlerAdapter>> mMap;

    public AdapterRegister() {
        this.mMap = new HashMap<>();

        List<HandlerAdapter> defaultList = new ArrayList<>();
        // The order of this list is the order in which the adapters are added to the register.
        defaultList.add(new PageControllerAdapter());
        defaultList.add(new TestControllerAdapter());
        defaultList.add(new DoorControllerAdapter());
        defaultList.add(new DislayContrllerAdapter());
        this.mMap.put("default", defaultList);
    }

    @Override
    public void onRegister(Context context, String group, Register register) {
        // An unknown group returns null from the map, and null or empty lists are skipped, so the
        // register receives no calls.
        List<HandlerAdapter> list = mMap.get(group);
        if (list != null && !list.isEmpty()) {
            for (HandlerAdapter adapter : list) {
                register.addAdapter(adapter);
            }
        }
    }
}
