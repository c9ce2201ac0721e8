package com.fenravio.indoor.config.bean

/**
 * Plain class, not a data class: equality is by reference, and every property can be reassigned.
 */
class HomeScreen(

    var building: Int,
    var Namebuilding: Int,
    var displaytime: Boolean,
    var light: Light,
    var screensaver: Screensaver

) {
    override fun toString(): String {
        // Namebuilding is not included in this text.
        return "HomeScreen(building=$building," +
                " displaytime=$displaytime," +
                " light=$light," +
                " screensaver=$screensaver)"
    }

    class Light(
        var Green: String,
        var Red: String
    ) {
        override fun toString(): String {
            return "Light{" +
                    "Green='" + Green + '\'' +
                    ", Red='" + Red + '\'' +
                    '}'
        }
    }

    /**
     * Idletime is held as a String; numeric use needs parsing.
     */
    class Screensaver(var Idletime: String , var Mode: String) {
        override fun toString(): String {
            return "Screensaver{" +
                    "Idletime='" + Idletime + '\'' +
                    ", Mode='" + Mode + '\'' +
                    '}'
        }
    }
}
