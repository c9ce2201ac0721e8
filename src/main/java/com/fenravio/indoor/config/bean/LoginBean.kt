package com.fenravio.indoor.config.bean

/**
 * Web login answer: the session token and the time it was issued.
 */
class LoginBean(val token: String, val date: String)
