package com.jalnevia.app.constants

/**
 * 偏好设置键常量
 */
object PreferKey {
    /* 令牌k */
    const val token = "token"

    /* 语言klv */
    const val i18nResp = "i18nResp"

    /* 当前设置语言k */
    const val language = "language"

    /* 当前系统语言k */
    const val sysLanguage = "sysLanguage"

    /* 区域对应主题颜色k */

    /* 主要颜色 */
    const val cPrimary = "colorPrimary"

    /* 背景颜色 */
    const val cBackground = "colorBackground"

    /* 底部导航颜色 */
    const val cBBackground = "colorBottomBackground"

    /* 点睛色 */
    const val cAccent = "colorAccent"

    /* 背景图片 */
    const val bgImage = "backgroundImage"

    /* 背景图片模糊 */
    const val bgImageBlurring = "backgroundImageBlurring"

    /* 字体放大倍率 */
    const val fontScale = "fontScale"

    /* 夜间模式区域对应主题颜色k */

    /* 夜间模式主要颜色 */
    const val cNPrimary = "colorPrimaryNight"

    /* 夜间模式背景颜色 */
    const val cNBackground = "colorBackgroundNight"

    /* 夜间模式底部导航颜色 */
    const val cNBBackground = "colorBottomBackgroundNight"

    /* 夜间模式点睛色 */
    const val cNAccent = "colorAccentNight"

    /* 夜间模式背景图片 */
    const val bgImageN = "backgroundImageNight"

    /* 夜间模式背景图片模糊 */
    const val bgImageNBlurring = "backgroundImageNightBlurring"

    /* 用户信息 */
    const val userInfo = "userInfo"
}
