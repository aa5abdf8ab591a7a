/*
 * Collects the server endpoints the app calls as compile-time string constants: relative request
 * paths built by template from the private PATH segment, some of them also led by SUFFIX, and full
 * agreement-page addresses for privacy and user terms. With PATH as "api", APP_CONFIG resolves to
 * "/api/App/Config".
 */
package com.jalnevia.app.constants

/**
 * Being const val inside an object, each value is inlined into the code that uses it, so an edited
 * path reaches callers only once they are recompiled; nothing here is computed at run time.
 */
object ApiConstants {

    //基础地址
    private const val PATH = "api"
    /**
     * Interpolated only at the front of some paths, before their leading slash, for example
     * SECTION_LIST, PRODUCT_LIST, ORDER_LIST and CREATE_ORDER; the paths written as "/${PATH}/..."
     * never include it, so a change here moves just that first group.
     */
    private const val SUFFIX = ""

    /**
     * 获取配置信息
     */
    const val APP_CONFIG = "/${PATH}/App/Config"

    /**
     * 获取i18n信息
     */
    const val APP_I18N = "/${PATH}/App/i18n"

    /**
     * 登录（包含第三方登录）
     */
    const val LOGIN = "/${PATH}/User/Login"

    /**
     * 退出登录
     */
    const val LOGOUT = "/${PATH}/User/Logout"

    /**
     * 首页
     */
    const val APP_HOME = "/${PATH}/App/Home"

    /**
     * 获取第三方绑定信息
     */
    const val USER_DETAIL = "/${PATH}/User/Detail"

    /**
     * 绑定第三方账号
     */
    const val USER_BIND_SNS = "/${PATH}/User/BindSns"

    /**
     * 获取最后一条播放历史记录
     */
    const val GetLastPlayContent = "/${PATH}/Player/GetLastPlayContent"

    /**
     * 集数列表
     */
    const val SECTION_LIST = "${SUFFIX}/${PATH}/Section/List"

    /**
     * 保存点赞
     */
    const val LIKE_SAVE = "/${PATH}/Like/Save"

    /**
     * 获取产品列表
     */
    const val PRODUCT_LIST = "${SUFFIX}/${PATH}/Product/List"

    /**
     * 获取订单支付状态
     */
    const val GetOrderPayStatus = "${SUFFIX}/${PATH}/Order/GetOrderPayStatus"

    /**
     * 获取视频详情
     */
    const val CONTENT_DETAIL = "${SUFFIX}/${PATH}/Content/Detail"

    /**
     * 保存收藏
     */
    const val FAVORITE_SAVE = "/${PATH}/Favorite/Save"

    /**
     * 收藏列表
     */
    const val FAVORITE_LIST = "${SUFFIX}/${PATH}/Favorite/List"

    /**
     * 购买历史
     */
    const val TRANSACTION_LIST = "${SUFFIX}/${PATH}/Transaction/List"

    /**
     * 检查更新
     */
    const val CheckUpdate = "/${PATH}/App/CheckUpdate"

    /**
     * 内容列表
     */
    const val CONTENT_LIST = "${SUFFIX}/${PATH}/Content/List"

    const val VERIFY_ORDER = ""

    /**
     * 创建订单
     */
    const val CREATE_ORDER = "${SUFFIX}/${PATH}/Order/Create"

    /**
     * 订单列表
     */
    const val ORDER_LIST = "${SUFFIX}/${PATH}/Order/List"

    /**
     * 播放上报，播放开始时调用
     */
    const val PLAYER_PLAY = "/${PATH}/Player/Play"

    /**
     * 播放上报，当看片时间到达片源规定需要付费的时长时调用
     */
    const val PLAYER_REPORT = "/${PATH}/Player/Report"

    /**
     * 播放上报，当播放进度变化时调用
     */
    const val PLAYER_POSITION = "/${PATH}/Player/Position"

    /**
     * 播放上报，当播放结束时调用
     */
    const val PLAYER_NEXT = "/${PATH}/Player/Next"

    /**
     * 查询播放历史记录
     */
    const val PLAYER_HISTORY = "/${PATH}/Player/History"

    /**
     * 查询隐私政策文档
     */
    const val CN_PRIVACY = "https://www.agreements.example/agreement/zh_cn_privacy.html"
    /**
     * Unlike the request paths, the agreement entries are complete addresses that use neither PATH
     * nor SUFFIX, and they are split across two hosts, so a host change must be made entry by
     * entry.
     */
    const val CN_TW_PRIVACY = "https://www.videoapp.example/zh_tw_privacy.html"
    const val EN_PRIVACY = "https://www.agreements.example/agreement/en_privacy.html"
    const val AR_PRIVACY = "https://www.videoapp.example/ar_privacy.html"

    /**
     * 查询用户条款文档
     */
    const val CN_USER = "https://www.agreements.example/agreement/zh_cn_user.html"
    /**
     * The user-terms entries follow the same four-way split as the privacy entries, one constant
     * per language-region prefix, with the same host for each matching prefix.
     */
    const val CN_TW_USER = "https://www.videoapp.example/zh_tw_user.html"
    const val EN_USER = "https://www.agreements.example/agreement/en_user.html"
    const val AR_USER = "https://www.videoapp.example/ar_user.html"

    /**
     * 查询app支付方式
     */
    const val GetAppPay = "/${PATH}/Pay/GetAppPay"

    /**
     * 获取投诉反馈原因
     */
    const val GetMemberFeedbackReasons = "/${PATH}/MemberFeedback/GetFeedbackInfo"

    /**
     * 提交投诉反馈
     */
    const val SaveComplaint = "/${PATH}/MemberFeedback/SaveComplaint"

    /**
     * 广告行为数据上报
     */
    const val AdBehaviorReport = "/${PATH}/AdCoinBonus/AdBehaviorReport"

    /**
     * 激励广告获得金币回调
     */
    const val ClientBonusCallBack = "/${PATH}/AdCoinBonus/ClientBonusCallBack"


    /**
     * 查询激励广告配置
     */
    const val GetEncourageAdSetting = "/${PATH}/AdCoinBonus/GetOverAllEncourageAdSetting"

    /**
     * 查询启动广告配置
     */
    const val GetLaunchUpAdSetting = "/${PATH}/AdCoinBonus/GetLaunchUpAdSetting"


    /**
     * 查询其他广告配置（开屏等）
     */
    const val GetOtherAdSetting = "/${PATH}/AdCoinBonus/GetOverAllAdIds"

    /**
     * 查询首次启动相关参数和活跃轮次
     */
    const val GetAppFirstStartParams = "/${PATH}/AdCoinBonus/GetAppFirstStartParams"

    /**
     * 查询活跃数据
     */
    const val ActiveNotify = "/${PATH}/AdCoinBonus/ActiveNotifyNew"

    /**
     * 完成福利任务
     */
    const val DoWelfareTask = "/${PATH}/WelfareCenter/DoWelfareTask"

    /**
     * 查询福利任务列表
     */
    const val GetWelfareList = "/${PATH}/WelfareCenter/GetWelfareList"
}
