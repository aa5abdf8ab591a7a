/*
 * Gives a control component a narrow handle on one VideoView and its BaseVideoController: the
 * three properties read the view afresh on every access, and the methods forward play, seek and
 * progress requests.
 */
package com.jalnevia.app.utils.video.controller

import com.jalnevia.app.pages.player.VideoView

/**
 * What a control component may do with the player and its controller.
 */
class ControlWrapper(private val videoView: VideoView, private val controller: BaseVideoController) {

    val isPlaying: Boolean
        get() = videoView.isPlaying

    val duration: Long
        get() = videoView.duration

    val currentPosition: Long
        get() = videoView.currentPosition

    fun togglePlay() {
        if (isPlaying) videoView.pause() else videoView.start()
    }

    fun start() {
        videoView.start()
    }

    fun seekTo(pos: Int) {
        videoView.seekTo(pos.toLong())
    }

    /**
     * The controller ignores this while its progress loop already runs, so repeated calls start
     * one loop.
     */
    fun startProgress() {
        controller.startProgress()
    }
}
