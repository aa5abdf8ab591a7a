/*
 * Turns a billing response code into a user-facing message; unlisted codes, such as 9 to 11 or
 * this package's negative constants, get fallback text with the number appended.
 */
package com.jalnevia.app.utils.pay

class GooglePayErrorMapper {

    fun mapErrorToMessage(errorCode: Int): String {
        // 根据错误码返回相应的错误消息
        return when (errorCode) {
            -3 -> "服务超时"
            -2 -> "功能不支持"
            -1 -> "服务断开连接"
            0 -> "OK"
            1 -> "用户取消"
            2 -> "Google Play服务不可用"
            3 -> "账单不可用"
            4 -> "项目不可用"
            5 -> "用户已拥有该商品"
            6 -> "未知错误码"
            7 -> "物品已拥有"
            8 -> "物品非所有"
            12 -> "网络错误"
            else -> "未知错误码: " + errorCode
        }
    }
}
