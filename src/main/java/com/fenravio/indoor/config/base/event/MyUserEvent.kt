/*
 * Carries an event as an integer code plus two untyped values.
 */
package com.fenravio.indoor.config.base.event

data class MyUserEvent(
    val code: Int,
    val mess: Any,
    val codeMnse: Any) {
}
