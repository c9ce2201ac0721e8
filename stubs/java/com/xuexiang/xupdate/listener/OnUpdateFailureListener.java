/*
 * Stand-in for XUpdate (com.github.xuexiangjys:XUpdate is not served by Maven Central): the app's
 * global listener for update failures (a Java interface, so Kotlin may pass a lambda).
 */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
