/*
 * Sets up process-wide services when the app starts. onCreate runs a fixed sequence: it installs
 * crash catching first, then opens the "hy_config" preferences, applies the day/night theme and
 * registers lifecycle callbacks. After that it reconciles the stored language with the system
 * locale, configures view-exposure tracking and initialises the video player. Exposure events flow
 * from the tracker registry into reportExposure, which passes each tagged view's TraceContentBean
 * to TraceManager.
 */
package com.jalnevia.app

import android.app.Application
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import com.jalnevia.app.data.trace.TraceContentBean
import com.jalnevia.app.utils.AppLifecycleCallback
import com.jalnevia.app.utils.CrashCatcherHandler
import com.jalnevia.app.utils.CrashCatcherInstaller
import com.jalnevia.app.utils.DebugLog
import com.jalnevia.app.utils.MixedDelegate
import com.jalnevia.app.utils.SharedPreferencesUtil
import com.jalnevia.app.utils.config.ThemeConfig
import com.jalnevia.app.utils.getPrefString
import com.jalnevia.app.utils.putPrefString
import com.jalnevia.app.utils.removePref
import com.jalnevia.app.utils.trace.TraceManager
import com.jalnevia.app.utils.trace.utils.IContext
import com.jalnevia.app.utils.video.VideoPlayerCallbacks
import com.jalnevia.app.utils.video.player.PlayerConfig2
import com.jalnevia.app.utils.video.player.PlayerManager
import com.jalnevia.app.utils.video.player.RenderViewFactory
import exposure.ViewTrackerRegistry
import exposureconfig.StatBuilder
import splitties.init.injectAsAppCtx

import java.util.ArrayList

class VideoApplication : Application(), IContext {

    override fun onCreate() {
        super.onCreate()
        // Registers this Application as the context Splitties hands out through appCtx, so it is
        // available before the other steps run.
        injectAsAppCtx()
        initCrashCatcher()
        SharedPreferencesUtil.init(this, "hy_config", MODE_PRIVATE)
        ThemeConfig.applyDayNight(this)
        registerActivityLifecycleCallbacks(AppLifecycleCallback)
        initRtlLanguage()
        initTrace()
        initPlayer()
    }

    /**
     * Builds a key from the system's primary locale, such as "fr_FR". If the key differs from the
     * stored "sysLanguage", the chosen "language" and the cached "i18nResp" are dropped and the
     * new key is saved, so a system language change resets the app language. For example, stored
     * "en_US" with the system now French/France removes "language", and it is then refilled with
     * "fr_FR".
     */
    private fun initRtlLanguage() {
        val language = getPrefString(this, "sysLanguage")
        val configuration = Resources.getSystem().configuration
        // API 24+ exposes a locale list, so its first entry is used; older APIs only have the
        // single locale field.
        val sysLanguage = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            configuration.locale
        }).language
        val sysCountry = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            configuration.locale
        }).country
        val sysLangKey = String.format("%s_%s", sysLanguage, sysCountry)
        // 系统语言变化后清除已保存的语言设置
        if (!TextUtils.equals(language, sysLangKey)) {
            removePref(this, "language")
            removePref(this, "i18nResp")
            putPrefString(this, "sysLanguage", sysLangKey)
        }
        // Runs after the reset above, so a cleared or never-set language always falls back to the
        // current system key.
        val targetLanguage = getPrefString(this, "language")
        if (TextUtils.isEmpty(targetLanguage)) {
            putPrefString(this, "language", sysLangKey)
        }
    }

    private fun initTrace() {
        val config = StatBuilder()
        config.unMarkTagId = R.id.trace_un_mark
        config.context = this
        config.tagId = R.id.trace_mark
        config.viewPortration = 300L
        config.cacheQueueSize = 100
        config.debugAble = true
        config.isShowLable = true
        val tracker = ViewTrackerRegistry.instance
        // Exposure results from the tracker are routed to reportExposure in the companion object.
        tracker.exposureCallback = { list -> reportExposure(list) }
        tracker.config = config
        if (config.tagId == 0) {
            throw NullPointerException("StatBuilder在构建时需要初始化ID：setTagId(R.id.xxx)")
        }
        if (this !is IContext) {
            throw ClassCastException("Application没有实现IContext接口")
        }
        // 默认可见区域为整个屏幕
        val metrics = DisplayMetrics()
        (tracker.config.context.getSystemService("window") as WindowManager).defaultDisplay.getRealMetrics(metrics)
        val trackerConfig = tracker.config
        // Only fills the rect when none is set yet, so a rect assigned earlier on the shared
        // tracker config is kept.
        if (trackerConfig.screenRect == null) {
            trackerConfig.screenRect = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
    }

    /**
     * Creates the single MixedDelegate with double-checked locking, then points its handler at
     * onUncaughtError. The installer is posted to the main looper, so it runs only after the
     * current main-thread message, including this onCreate, has finished. The default
     * uncaught-exception handler is replaced immediately.
     */
    private fun initCrashCatcher() {
        if (MixedDelegate.instance == null) {
            synchronized(MixedDelegate::class.java) {
                if (MixedDelegate.instance == null) {
                    MixedDelegate.instance = MixedDelegate()
                }
            }
        }
        val crashCatcher = MixedDelegate.instance!!
        crashCatcher.exceptionHandler = { thread, t -> onUncaughtError(thread, t) }
        Handler(Looper.getMainLooper()).post(CrashCatcherInstaller(crashCatcher, 9))
        Thread.setDefaultUncaughtExceptionHandler(CrashCatcherHandler(crashCatcher, 1))
    }

    /**
     * Builds one PlayerConfig2 with a shared VideoPlayerCallbacks instance and hands it to
     * PlayerManager.init.
     */
    private fun initPlayer() {
        val videoPlayerCallbacks = VideoPlayerCallbacks()
        val playerConfig = PlayerConfig2().apply {
            enableLog = false
            enableEveryProgress = true
            enableAudioGrid = true
            recordPosInterval = 0
            callbacks = videoPlayerCallbacks
            renderFactory = RenderViewFactory(1)
            enableFft = true
        }
        PlayerManager.init(playerConfig)
    }

    companion object {

        private fun onUncaughtError(thread: Thread, t: Throwable) {
        }

        /**
         * Each element is cast to View, so a non-View element throws ClassCastException. Views
         * whose trace_mark tag is not a TraceContentBean are ignored. The first report stamps
         * lastReportTime with the current millisecond time, which is far above 100, so later
         * callbacks skip that view unless lastReportTime is lowered again.
         */
        private fun reportExposure(elements: ArrayList<*>) {
            for (element in elements) {
                val view = element as View
                val tag = view.getTag(R.id.trace_mark)
                if (tag is TraceContentBean) {
                    if (tag.lastReportTime > 100L) {
                        continue
                    }
                    tag.lastReportTime = System.currentTimeMillis()
                    TraceManager.traceListImp(tag)
                    DebugLog.e("有效曝光：id:${view.id}, 数据:${tag}")
                }
            }
        }
    }
}
