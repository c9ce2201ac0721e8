package com.fenravio.indoor.config.bean

/**
 * Web login / change-user-name request body.
 */
class User(val username: String, val password: String)
