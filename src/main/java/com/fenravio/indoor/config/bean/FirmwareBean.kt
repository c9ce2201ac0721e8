/*
 * Pairs an integer code with the ContentBean that describes a firmware package.
 */
package com.fenravio.indoor.config.bean

data class FirmwareBean(val code: Int,val content: ContentBean)
