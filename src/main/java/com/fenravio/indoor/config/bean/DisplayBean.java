/*
 * Holds display settings: brightness, time-zone and clock text, a 12/24-hour flag, info and
 * building text, and two nested groups for light colours and screensaver. The only constructor
 * takes the Light and Screensaver objects, but both are non-static inner classes built as
 * outer.new Light(...). The first DisplayBean must therefore be created with null groups and given
 * them later through the setters.
 */
package com.fenravio.indoor.config.bean;

public class DisplayBean {
    private int brightness=0;
    /**
     * Each text field starts as a placeholder equal to its own field name, so an unset value reads
     * as that word rather than null.
     */
    private String timeZone = "timeZone";
    private String hour = "hour";
    private String minute = "minute";
    /**
     * Read through getAmpm rather than isAmpm.
     */
    private boolean ampm = false;//false 12，true 24
    private String informations = "informations";
    private String building = "building";
    private Light light;
    private Screensaver screensaver;

    /**
     * Includes light and screensaver, showing null for either one that is not set.
     */
    @Override
    public String toString() {
        return "DisplayBean{" +
                "brightness=" + brightness +
                ", timeZone='" + timeZone + '\'' +
                ", hour='" + hour + '\'' +
                ", minute='" + minute + '\'' +
                ", ampm=" + ampm +
                ", informations='" + informations + '\'' +
                ", building='" + building + '\'' +
                ", light=" + light +
                ", screensaver=" + screensaver +
                '}';
    }

    /**
     * Each Light is tied to the DisplayBean it was created from, yet a bean holds whichever Light
     * is passed to it, and both colours are unchecked strings.
     */
    public class Light {
        private String Green;
        private String Red;

        public Light(String green , String red){
            this.Green = green;
            this.Red = red;
        }

        public void setGreen(String Green) {
            this.Green = Green;
        }

        public String getGreen() {
            return Green;
        }

        public void setRed(String Red) {
            this.Red = Red;
        }

        public String getRed() {
            return Red;
        }
        @Override
        public String toString() {
            return "Light{" +
                    "Green='" + Green + '\'' +
                    ", Red='" + Red + '\'' +
                    '}';
        }
    }

    /**
     * Idle time and mode are kept as strings, so no unit or allowed mode value is checked here.
     */
    public class Screensaver {
        private String Idletime;
        private String Mode;

        public Screensaver(String idletime , String mode){
            Idletime = idletime;
            Mode = mode;
        }

        public void setIdletime(String Idletime) {
            this.Idletime = Idletime;
        }

        public String getIdletime() {
            return Idletime;
        }

        public void setMode(String Mode) {
            this.Mode = Mode;
        }

        public String getMode() {
            return Mode;
        }

        @Override
        public String toString() {
            return "Screensaver{" +
                    "Idletime='" + Idletime + '\'' +
                    ", Mode='" + Mode + '\'' +
                    '}';
        }
    }

    /**
     * Stores only the two nested groups, and every other field keeps its initial default until a
     * setter runs.
     */
    public DisplayBean(Light light , Screensaver screensaver){
        this.light=light;
        this.screensaver=screensaver;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getHour() {
        return hour;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getMinute() {
        return minute;
    }

    public void setAmpm(boolean ampm) {
        this.ampm = ampm;
    }

    public boolean getAmpm() {
        return ampm;
    }

    public void setInformations(String informations) {
        this.informations = informations;
    }

    public String getInformations() {
        return informations;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBuilding() {
        return building;
    }

    public void setLight(Light light) {
        this.light = light;
    }

    public Light getLight() {
        return light;
    }

    public void setScreensaver(Screensaver screensaver) {
        this.screensaver = screensaver;
    }

    public Screensaver getScreensaver() {
        return screensaver;
    }

}
