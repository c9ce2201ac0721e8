/*
 * Holds a mode flag together with a list of OutdoorData entries.
 */
package com.fenravio.indoor.config.bean

data class FrontDeskBean (
    val mode : Boolean,
    val Outdoor : List<OutdoorData>
)
