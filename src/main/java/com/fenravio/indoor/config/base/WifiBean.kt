package com.fenravio.indoor.config.base

/**
 * One row of the Wi-Fi scan list: network name, security capabilities and the signal level
 * (0..4 bars, as text).
 */
class WifiBean : Comparable<WifiBean> {
    var wifiName: String? = null
    var capabilities: String? = null
    var level: String = ""

    /**
     * Sorting puts the stronger signal first.
     */
    override fun compareTo(other: WifiBean): Int =
        (other.level.toIntOrNull() ?: 0).compareTo(level.toIntOrNull() ?: 0)
}
