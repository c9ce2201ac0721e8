/*
 * Matches strings that contain the id as a standalone number: id 12 matches "3,12" but not "123".
 */
package com.fenravio.indoor.ui.service

import android.util.Log
import java.util.function.Predicate

class DeletecontactsGroupPredicate(private val id: Int) : Predicate<String?> {

    override fun test(it: String?): Boolean {
        Log.e("Deletecontacts", "--->$it ---->$id")
        return Regex("(?<!\\d)" + Regex.escape(id.toString()) + "(?!\\d)").containsMatchIn(it!!)
    }
}
