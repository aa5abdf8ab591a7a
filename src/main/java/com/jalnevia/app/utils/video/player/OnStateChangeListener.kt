package com.jalnevia.app.utils.video.player

interface OnStateChangeListener {
    fun onPlayerStateChanged(playerState: Int)

    /** -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 playback completed. */
    fun onPlayStateChanged(playState: Int)
}
