/*
 * Contract for views: context access, an AutoDispose binding converter and toast output.
 */
package com.fenravio.indoor.config.base;

import android.content.Context;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {
    Context getContext();
    <T> AutoDisposeConverter<T> bindAutoDispose();
    void showToast(String content);
}
