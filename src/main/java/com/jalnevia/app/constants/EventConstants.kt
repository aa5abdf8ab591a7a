package com.jalnevia.app.constants

/**
 * 追踪事件常量
 */
object EventConstants {
    /* 事件id */
    /* 应用启动 */
    const val EVENT_NAME_APP_LAUNCH = "appLaunch"

    /* 页面浏览 */
    const val EVENT_NAME_PAGE_SHOW = "pageShow"

    /* 列表点击 */
    const val EVENT_NAME_listClick = "listClick"

    /* 视频播放 */
    const val EVENT_NAME_VIDEO_PLAY = "videoPlay"

    /* 列表内容曝光 */
    const val EVENT_NAME_LIST_IMP = "listImp"

    /* 广告数据 */
    const val EVENT_NAME_AD = "ad"

    /* 充值失败 */
    const val EVENT_NAME_RECHARGE_FAILED = "rechargeFailed"

    /* 按钮点击 */
    const val EVENT_NAME_BUTTON_CLICK = "buttonClick"

    /* 跳转事件 */
    const val EVENT_NAME_OPEN_TARGET = "openTarget"

    /* 报错信息 */
    const val EVENT_NAME_ERRO_INFO = "errorInfo"

    /* 某一具体系列的选集弹出 */
    const val EVENT_NAME_SERIES_CHOSE = "seriesChose"

    /* 购买弹窗展示 */
    const val EVENT_NAME_PURCHASE_POP_SHOW = "purchasePopShow"

    /* 购买中心展示 */
    const val EVENT_NAME_PURCHASE_CENTER_SHOW = "purchaseCenterShow"

    /* 时长播放 */
    const val EVENT_NAME_PLAY_DURATION = "playDuration"

    /* 错误事件 */
    const val EVENT_NAME_ERROR_INFO = "errorInfo"

    /* 页面时长 */
    const val EVENT_NAME_PAGE_TIME = "pageTime"
}
