package com.fenravio.indoor.util

import com.fenravio.indoor.config.constant.Constane
import java.io.UnsupportedEncodingException

object TokenUtils {
    /**
     * 过期时间为三小时
     */
    private const val EXPIRE_TIME = 3 * 60 * 60 * 1000L

    /**
     * 设置加密算法的密钥
     */
    private const val TOKEN_SECRET = "TOKEN_SECRET_PLACEHOLDER"

    /**
     * 生成token
     */
    fun sin(name: String): String? {
        val currentTime = System.currentTimeMillis()
        val loin = name + "-" + currentTime
        return Constane.encrypt(loin)
    }

    /**
     * 验证token
     * @return false无效token，true有效token
     * @throws UnsupportedEncodingException
     */
    @Throws(UnsupportedEncodingException::class)
    fun checkToken(string : String): Boolean {

        val Token = Constane.decryptToken(String(string.toByteArray(Charsets.UTF_8), Charsets.UTF_8))?.split("-")
        val currentTime = System.currentTimeMillis()
        if (Token!=null && Token[0] == IntentJumpUtils.getSettingPin()) {
            if (currentTime - Token[1].toLong() < EXPIRE_TIME) {
                return true
            }
        }

        return false
    }
}
