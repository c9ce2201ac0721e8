/*
 * Holds display settings: time format, building and information text, two light colours,
 * screensaver settings and brightness. Some constructor values are copied into properties with
 * different names.
 */
package com.fenravio.indoor.config.bean

class ktDisplayBean(
    var Time24H: Boolean,
    var ilding: String,
    var formations: String,
    var light: Light,
    var screensaver: Screensaver,
    var brightne: Int,
    var Simple: String,
    var CurrentTime: String
) {
    var brightness: Int = 0
    var timeZone: String
    var hour: String
    var minute: String
    var ampm: Boolean
    var building: String
    var informations: String

    /**
     * Fills timeZone, hour and minute with their own names as literal text, and copies the other
     * constructor values across unchanged.
     */
    init {
        this.timeZone = "timeZone"
        this.hour = "hour"
        this.minute = "minute"
        this.ampm = Time24H
        this.building = ilding
        this.informations = formations
        brightness = brightne
    }

    /**
     * Light and Screensaver override toString to print both of their fields, each value in single
     * quotes.
     */
    class Light(var green: String, var red: String) {
        override fun toString(): String {
            return "Light{" +
                    "Green='" + green + '\'' +
                    ", Red='" + red + '\'' +
                    '}'
        }
    }

    class Screensaver(var idletime: String, var mode: String) {
        override fun toString(): String {
            return "Screensaver{" +
                    "Idletime='" + idletime + '\'' +
                    ", Mode='" + mode + '\'' +
                    '}'
        }
    }

}
