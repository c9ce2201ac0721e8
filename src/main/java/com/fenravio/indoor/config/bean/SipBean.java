/*
 * Describes one SIP account in public fields: an active flag, display name, server, port,
 * credentials and two TCP flags. The no-argument constructor leaves the booleans false and the
 * strings null, and the port stays text.
 */
package com.fenravio.indoor.config.bean;

public class SipBean {
    public boolean isActive;
    public String displayName;
    public String serverIp;
    public String port;
    public String userName;
    public String password;
    public boolean isTCP1;
    public boolean isTCP2;

    public SipBean(boolean isActive, String displayName, String serverIp, String port, String userName, String password ,
                   boolean isTCP1,boolean isTCP2) {
        this.isActive = isActive;
        this.displayName = displayName;
        this.serverIp = serverIp;
        this.port = port;
        this.userName = userName;
        this.password = password;
        this.isTCP1=isTCP1;
        this.isTCP2=isTCP2;
    }

    public SipBean() {
    }
}
