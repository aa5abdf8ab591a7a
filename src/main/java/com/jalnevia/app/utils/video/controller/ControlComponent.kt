package com.jalnevia.app.utils.video.controller

import android.view.View
import android.view.animation.Animation

/**
 * A view part of a BaseVideoController, told of the play state and the progress.
 */
interface ControlComponent {
    fun attach(controlWrapper: ControlWrapper)

    fun getView(): View?

    fun onVisibilityChanged(isVisible: Boolean, anim: Animation?)

    fun onPlayStateChanged(playState: Int)

    fun onPlayerStateChanged(playerState: Int)

    /** Both in ms. */
    fun setProgress(duration: Int, position: Int)

    fun onLockStateChanged(isLocked: Boolean)
}
