/*
 * Pairs one user account record with its relay list, storing both references as passed, without
 * copying.
 */
package com.fenravio.indoor.config.base;

import com.fenravio.indoor.config.bean.UserBane;

import java.util.List;

//用户数据返回，包含账号信息和中继列表
public class UserBaneNuber {
    public List<RelayBean> relaybean;
    public UserBane userBane;

    public UserBaneNuber(UserBane userBane, List<RelayBean> relaybean) {
        this.relaybean = relaybean;
        this.userBane = userBane;
    }
}
