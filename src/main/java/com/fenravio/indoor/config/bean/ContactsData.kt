package com.fenravio.indoor.config.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *通讯录Bean类
 */
data class ContactsData(@SerializedName("ContactsID") val contactsID: Int?, //联系人ID
                        @SerializedName("ContactsName") val contactsName: String, //呼叫名称
                        val sipName1: String?, //SIP号
                        val sipName2: String?,
                        @SerializedName("ContactsIpAdress") val contactsIpAdress: String?, //ip地址（一般为呼叫机地址）
                        @SerializedName("ContactsSerialNumber") val contactsSerialNumber: String?, //序列号
                        @SerializedName("AdminPin") val adminPin: String?, //管理员密码
                        @SerializedName("Monitor") val monitor: Int?,     //红外触发监视
                        var blackListType:Int,   //呼叫限制
                        val type: Int?,        // 呼叫机或分机类型
                        var callMethod: Int?,   //呼叫方式 0 不限制 1 允许门口机呼分机 2 允许分机呼门口机 3 允许分机和门口机呼叫
                        val exigency: Boolean, //应急电话
                        val groupInfo: String?, // 房间地址
                        val callInterval: Int?     // 视频间隔时间
                        ) : Serializable
