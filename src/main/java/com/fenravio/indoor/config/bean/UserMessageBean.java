/*
 * Pairs an IP address string with a UserBane in public fields, both null until assigned.
 */
package com.fenravio.indoor.config.bean;

public class UserMessageBean {
    public String IpAdress;
    public UserBane userBane;//系统的管理员
}
