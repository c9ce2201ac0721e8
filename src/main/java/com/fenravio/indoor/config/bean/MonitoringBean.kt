/*
 * Holds a mode flag together with a list of MonitorData entries.
 */
package com.fenravio.indoor.config.bean

data class MonitoringBean (
    val mode : Boolean,
    val Monitoring : List<MonitorData>
)
