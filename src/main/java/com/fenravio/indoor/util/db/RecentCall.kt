package com.fenravio.indoor.util.db

import com.google.gson.annotations.SerializedName

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 历史通话表
 */
@Entity(tableName = "RecentCall")
data class RecentCall(
    @SerializedName("Recentname") var recentname: String,
    var recentNumber: String?,
    var callMethod: Int?,
    @SerializedName("RecentTime") var recentTime: String,
    var Callduration: String,
    @SerializedName("State") var state: Int, // 0:呼入未接 1:呼出成功 对侧挂机 2:呼出取消 3:呼入已接 4:呼出成功 本侧挂机
    var type: Int? //0 不显示备注 1 增加到联系人 已选中  Long / 2 增加到联系人
) : Serializable {

    /**
     * 0 lets Room generate the key on insert; the new key is returned by RecentDao.insert and is
     * not written back into this object.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("RecentID") var recentID: Long=0
}
