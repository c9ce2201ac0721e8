/*
 * Mutable record for one contact: a numeric call type and contact id, plus text fields for the
 * address, serial number, name and two SIP names. Nothing is checked, so any string field may be
 * null or empty.
 */
package com.fenravio.indoor.config.bean;

public class ContactBean {
    /**
     * No range is enforced on this code, and an unset value reads as 0.
     */
    private int callmethod;//呼叫类型
    private String ipaddress;//IP地址
    private String serialnumber;//输入SN
    private String contactname;//姓名
    private String sipnameone;
    private String sipnametwo;
    /**
     * Defaults to 0 when never set, and toString leaves it out, so logged contacts show no id.
     */
    private int contactsid;
    public int getContactsid() {
        return contactsid;
    }

    public void setContactsid(int contactsid) {
        this.contactsid = contactsid;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public String getContactname() {
        return contactname;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public void setCallmethod(int callmethod) {
        this.callmethod = callmethod;
    }

    public int getCallmethod() {
        return callmethod;
    }

    public void setSipnameone(String sipnameone) {
        this.sipnameone = sipnameone;
    }

    public String getSipnameone() {
        return sipnameone;
    }

    public void setSipnametwo(String sipnametwo) {
        this.sipnametwo = sipnametwo;
    }

    public String getSipnametwo() {
        return sipnametwo;
    }

    /**
     * Builds a one-line debug string in which an unset string field prints as the word null inside
     * quotes.
     */
    @Override
    public String toString() {
        return "ContactBean{" +
                "contactname='" + contactname + '\'' +
                ", ipaddress='" + ipaddress + '\'' +
                ", serialnumber='" + serialnumber + '\'' +
                ", callmethod=" + callmethod +
                ", sipnameone='" + sipnameone + '\'' +
                ", sipnametwo='" + sipnametwo + '\'' +
                '}';
    }
}
