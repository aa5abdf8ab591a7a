package com.jalnevia.app.constants

/**
 * 埋点错误类型
 */
object TraceErroType {

    /* 网络问题 */
    const val NETWORK = "network"

    /* 播放器问题 */
    const val PLAYER = "player"
}
