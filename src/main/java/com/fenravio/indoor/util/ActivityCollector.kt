package com.fenravio.indoor.util

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the activities that registered themselves, weakly, so they can be found later.
 */
class ActivityCollector private constructor() {

    private val activities = ArrayList<WeakReference<Activity>?>()

    fun add(activity: WeakReference<Activity>?) {
        activities.add(activity)
    }

    companion object {
        private val instance = ActivityCollector()

        fun getInstance(): ActivityCollector {
            return instance
        }
    }
}
