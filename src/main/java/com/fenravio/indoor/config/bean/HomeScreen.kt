/*
 * Holds home screen settings: two integer building fields, a clock display flag, and nested Light
 * and Screensaver settings whose Gson SerializedName keys are capitalised.
 */
package com.fenravio.indoor.config.bean

import com.google.gson.annotations.SerializedName

class HomeScreen(

    var building: Int,
    var Namebuilding: Int,
    var displaytime: Boolean,
    var light: Light,
    var screensaver: Screensaver

) {
    /**
     * Namebuilding is left out of this string.
     */
    override fun toString(): String {
        return "HomeScreen(building=$building," +
                " displaytime=$displaytime," +
                " light=$light," +
                " screensaver=$screensaver)"
    }

    /**
     * Green and Red are both kept as strings.
     */
    class Light(
        @SerializedName("Green") var green: String,
        @SerializedName("Red") var red: String
    ) {
        override fun toString(): String {
            return "Light{" +
                    "Green='" + green + '\'' +
                    ", Red='" + red + '\'' +
                    '}'
        }
    }

    /**
     * Idletime and Mode are both kept as strings, not numbers.
     */
    class Screensaver(@SerializedName("Idletime") var idletime: String , @SerializedName("Mode") var mode: String) {
        override fun toString(): String {
            return "Screensaver{" +
                    "Idletime='" + idletime + '\'' +
                    ", Mode='" + mode + '\'' +
                    '}'
        }
    }
}
