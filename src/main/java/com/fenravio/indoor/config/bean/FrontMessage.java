/*
 * Groups a user record, a list of relay entries and an IP string into one message object. The
 * constructor and setters keep the given list reference, so later changes made through that list
 * are visible here.
 */
package com.fenravio.indoor.config.bean;

import com.fenravio.indoor.config.base.RelayBean;

import java.util.List;

public class FrontMessage {
    private UserBane userBane;
    private List<RelayBean> relay;
    private String ip;

    public UserBane getUserBane() {
        return userBane;
    }

    public void setUserBane(UserBane userBane) {
        this.userBane = userBane;
    }

    public List<RelayBean> getRelay() {
        return relay;
    }

    public void setRelay(List<RelayBean> relay) {
        this.relay = relay;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
    public FrontMessage(UserBane userBane, List<RelayBean> relay , String ip){
        this.userBane=userBane;
        this.relay=relay;
        this.ip=ip;
    }
    /**
     * A null user or relay list prints as null rather than failing.
     */
    @Override
    public String toString() {
        return "FrontMessage{" +
                "userBane=" + userBane +
                ", relay=" + relay +
                ", ip='" + ip + '\'' +
                '}';
    }
}
