package com.jalnevia.app.constants

/**
 * 事件总线标签
 */
object EventBusTags {

    /**
     *  开启加载
     */
    const val SHOW_LOADING = "showLoading"

    /**
     *  切换Tab
     */
    const val CHANGE_TAB = "changeTab"

    /**
     *  .login 登录页面跳转
     */
    const val LOGIN = "login"

    /**
     *  .loginSuccess 登录成功
     */
    const val LOGIN_SUCCESS = "loginSuccess"

    /**
     *  .logout 退出登录
     */
    const val LOGOUT = "logout"

    /**
     *  重新获取用户信息
     */
    const val GET_USER_INFO = "getUserInfo"

    /**
     *  用户的余额信息发送改变
     */
    const val USER_INFO_CHANGED = "userInfoChanged"

    /**
     *  app返回到前台
     */
    const val APP_BACK_TO_FOREGROUND = "appBackToForeGround"

    /**
     *  播放视频集数
     */
    const val PLAY_SECTION_INDEX: String = "playSectionIndex"

    /**
     *  更改背景图
     */
    const val CHANGE_BACKGROUND: String = "changeBackground"

    /**
     *  发送trace
     */
    const val SEND_TRACE: String = "sendTrace"

    /**
     *  支付成功
     */
    const val PAY_SUCCESS: String = "PaySuccess"

    /**
     *  账号注销
     */
    const val ACCOUNT_CANCELLATION: String = "accountCancellation"


    /**
     *  重新创建应用
     */
    const val RECREATE_APP: String = "recreateApp"

    /**
     *  检查版本更新
     */
    const val CHECK_APP_UPDATE: String = "checkAppUpdate"

    /**
     *  投放归因
     */
    const val POST_ATTRIBUTION: String = "postAttribution"
}
