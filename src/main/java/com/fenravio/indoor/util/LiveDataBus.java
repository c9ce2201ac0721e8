package com.fenravio.indoor.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event channels: one MutableLiveData per key, created on first use and shared by every
 * poster and observer of that key. An observer added with observe() hears only the values posted
 * after it was added (an activity that observes "Language" in onCreate and recreates on it must not
 * hear the change that made it), observeForever() also gets the last one.
 */
public final class LiveDataBus {
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    private static class Holder {
        private static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    public static LiveDataBus get() {
        return Holder.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new BusLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static final class BusLiveData<T> extends MutableLiveData<T> {
        private int version;
        private final Map<Observer<? super T>, Observer<? super T>> wrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            final int added = version;
            Observer<T> wrapper = value -> {
                if (version > added) {
                    observer.onChanged(value);
                }
            };
            wrappers.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        @Override
        public void removeObserver(Observer<? super T> observer) {
            Observer<? super T> wrapper = wrappers.remove(observer);
            if (wrapper == null) {
                wrappers.values().remove(observer);
                wrapper = observer;
            }
            super.removeObserver(wrapper);
        }
    }
}
