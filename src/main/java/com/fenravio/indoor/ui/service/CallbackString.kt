/*
 * Interface through which a listener receives the letter that is currently touched.
 */
package com.fenravio.indoor.ui.service

interface CallbackString {
    // 触摸字母
    fun onTouchedLetterChange(letterTouched: String)
}
