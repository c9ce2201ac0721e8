/*
 * Mutable data holder for a relay or room entry, built with either the full constructor or the
 * empty one and then filled through its public fields.
 */
package com.fenravio.indoor.config.base;

//中继和房间bean
public class RelayBean {

    public int id;
    //名字
    public String name;
    //是否为中继
    public boolean isrelay;
    //ip地址
    public String ip;
    //房间账号
    public String accountName;

    public RelayBean(int id, String name, boolean isrelay, String ip, String accountName) {
        this.id = id;
        this.name = name;
        this.isrelay = isrelay;
        this.ip = ip;
        this.accountName = accountName;
    }

    public RelayBean() {
    }

    @Override
    public String toString() {
        // Only name is wrapped in quotes; ip and accountName print bare, and a null prints as
        // null.
        return "RelayBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", isrelay=" + isrelay +
                ", ip=" + ip +
                ", accountName=" + accountName +
                '}';
    }
}
