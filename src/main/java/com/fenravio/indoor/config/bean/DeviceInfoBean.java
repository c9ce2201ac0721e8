/*
 * Mutable holder for one device's settings and status: identity and version strings, admin state,
 * stored and live display and audio levels, time zone data, a network address, two relay names
 * with flags, building and home-screen text, and SIP server strings. Each member is a plain field
 * behind a getter and setter, and nothing is validated or derived, so values are exactly what
 * callers stored. Language and VegaOSversion are public and can also be written directly,
 * bypassing their setters. Boxed Boolean fields start as null and int fields start at 0.
 */
package com.fenravio.indoor.config.bean;

public class DeviceInfoBean {
    private String Devicenmae;//设备名称
    private String Firmware;
    private String Software;//现件版本 id
    private String MACAddress;//MAC 地址
    /**
     * Public, so callers may assign it directly as well as through setLanguage, and it is an int
     * code that reads 0 when unset.
     */
    public int Language;//语言库
    private String Serialnumber;
    /**
     * Primitive boolean read through isAdmin() and written through setAdmin(), so it is false,
     * never null, before being set.
     */
    private boolean isAdmin;
    private String adminUersName;
    /**
     * Stored setting kept apart from currentbrightness, which holds the live value, and this class
     * never copies one into the other.
     */
    private int brightness;//亮度
    /**
     * Stored setting that is independent of currentVolume, and no method here keeps the two in
     * step.
     */
    private int volume;//音量
    /**
     * The array is stored and returned by reference, so changes made through the returned array
     * show up in this object too.
     */
    private String[] TimeZones;//时间设置
    private String IPAddress;//IP 设置
    private String relayNowname;//名称
    private String RelayTowName;
    private int TimeZonepointer;
    public String VegaOSversion;
    //system-default-------------
    private  String Namebuilding;
    private  String Buildingaddress;
    private  String informations;
    private  String building;
    private  String logoList;
    private  String homeImageData;
    //system-sip-------------
    private String Preferred;
    private String Alternate;
    private String Updateinterval;
    /**
     * Boxed Boolean, so getIsrelayNown can return null until a value is set.
     */
    private Boolean isrelayNown;   //No
    /**
     * Accessed as getRelayTow and setRelayTow, without the is prefix, and it also starts as null
     * because it is boxed.
     */
    private Boolean isRelayTow;    //NC
    /**
     * Reads currentVolume, which is declared further down and is independent of the volume field.
     */
    public int getCurrentVolume() {//音量的实时状态
        return currentVolume;
    }

    public void setCurrentVolume(int currentVolume) {
        this.currentVolume = currentVolume;
    }

    public int getCurrentbrightness() {
        return currentbrightness;
    }

    public void setCurrentbrightness(int currentbrightness) {
        this.currentbrightness = currentbrightness;
    }

    /**
     * Live values that are 0 until set, with no link to volume or brightness.
     */
    private int currentVolume;
    private int currentbrightness;
    public String getAdminUersName() {
        return adminUersName;
    }

    public void setAdminUersName(String adminUersName) {
        this.adminUersName = adminUersName;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public String getDevicenmae() {
        return Devicenmae;
    }

    public void setDevicenmae(String devicenmae) {
        Devicenmae = devicenmae;
    }

    public String getFirmware() {
        return Firmware;
    }

    public void setFirmware(String firmware) {
        Firmware = firmware;
    }

    public String getSoftware() {
        return Software;
    }

    public void setSoftware(String software) {
        Software = software;
    }

    public String getMACAddress() {
        return MACAddress;
    }

    public void setMACAddress(String MACAddress) {
        this.MACAddress = MACAddress;
    }

    public String getRelayNowname() {
        return relayNowname;
    }

    public void setRelayNowname(String relayNowname) {
        this.relayNowname = relayNowname;
    }

    public String getRelayTowName() {
        return RelayTowName;
    }

    public void setRelayTowName(String relayTowName) {
        RelayTowName = relayTowName;
    }

    public Boolean getIsrelayNown() {
        return isrelayNown;
    }

    public void setIsrelayNown(Boolean isrelayNown) {
        this.isrelayNown = isrelayNown;
    }

    public Boolean getRelayTow() {
        return isRelayTow;
    }

    public void setRelayTow(Boolean relayTow) {
        isRelayTow = relayTow;
    }
    //本地化
    public int getLanguage() {
        return Language;
    }

    public void setLanguage(int language) {
        Language = language;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String[] getTimeZones() {
        return TimeZones;
    }

    public void setTimeZones(String[] timeZones) {
        TimeZones = timeZones;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public String getSerialnumber() {
        return Serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        Serialnumber = serialnumber;
    }

    /**
     * Because the field is public, this getter may return a value written directly rather than
     * through setVegaOSversion.
     */
    public String getVegaOSversion() {
        return VegaOSversion;
    }
    public void setVegaOSversion(String vegaOSversion) {
        VegaOSversion = vegaOSversion;
    }

    public int getTimeZonepointer() {
        return TimeZonepointer;
    }
    public void setTimeZonepointer(int timeZonepointer) {
        TimeZonepointer = timeZonepointer;
    }

    public String getNamebuilding() {
        return Namebuilding;
    }

    public void setNamebuilding(String namebuilding) {
        Namebuilding = namebuilding;
    }

    public String getBuildingaddress() {
        return Buildingaddress;
    }

    public void setBuildingaddress(String buildingaddress) {
        Buildingaddress = buildingaddress;
    }

    public String getInformations() {
        return informations;
    }

    public void setInformations(String informations) {
        this.informations = informations;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getLogoList() {
        return logoList;
    }

    public void setLogoList(String logoList) {
        this.logoList = logoList;
    }

    public String getHomeImageData() {
        return homeImageData;
    }

    public void setHomeImageData(String homeImageData) {
        this.homeImageData = homeImageData;
    }

    public String getPreferred() {
        return Preferred;
    }

    public void setPreferred(String preferred) {
        Preferred = preferred;
    }

    public String getAlternate() {
        return Alternate;
    }

    public void setAlternate(String alternate) {
        Alternate = alternate;
    }

    public String getUpdateinterval() {
        return Updateinterval;
    }

    public void setUpdateinterval(String updateinterval) {
        Updateinterval = updateinterval;
    }
}
