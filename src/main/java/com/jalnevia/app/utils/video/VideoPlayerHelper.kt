/*
 * Holds one shared list player, built on first use with a local cache in the app's cache folder
 * and preloading of 3 sources. playerUrls records the url added under each key, so that addUrl
 * hands a key to the player only once.
 */
package com.jalnevia.app.utils.video

import android.text.TextUtils
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.AliPlayerGlobalSettings
import com.aliyun.player.IPlayer
import splitties.init.appCtx

object VideoPlayerHelper {
    val aliListPlayer: AliListPlayer? by lazy {
        val playerCacheDir = appCtx.cacheDir
        AliPlayerGlobalSettings.enableLocalCache(true, 50000, playerCacheDir?.absolutePath)
        AliPlayerFactory.createAliListPlayer(appCtx).apply {
            setPreloadCount(3)
            setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)

            setLoop(false)

            config!!.run {
                mClearFrameWhenStop = true
                mStartBufferDuration = 1000
                setConfig(this)
            }
        }!!
    }

    val playerUrls = HashMap<String, String>()
    private fun removeUrl(key: String) {
        playerUrls.remove(key)
        aliListPlayer?.removeSource(key)
    }

    fun addUrl(url: String?, key: String) {
        if (url != null && !TextUtils.isEmpty(url)) {
            // Only a key not yet recorded goes on; removeUrl first drops any source the player
            // still holds under that key.
            if (!playerUrls.containsKey(key)) {
                removeUrl(key)
                playerUrls[key] = url
                aliListPlayer?.addUrl(url, key)
            }
        }
    }
}
