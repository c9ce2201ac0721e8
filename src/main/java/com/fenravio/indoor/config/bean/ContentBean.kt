/*
 * Holds a firmware package's size, path, upload log, version and md5 checksum, all as strings.
 */
package com.fenravio.indoor.config.bean

data class ContentBean (
    val size: String,
    val starosPath: String,
    val uploadLog: String,
    val version: String,
    val md5: String
)
