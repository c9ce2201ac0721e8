package com.fenravio.indoor.config.bean

/**
 * One letter of the A-Z side index; isview marks the highlighted letter.
 */
class AZItem(val index: Int, val name: String, var isview: Boolean)
