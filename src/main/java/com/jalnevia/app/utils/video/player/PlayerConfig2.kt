package com.jalnevia.app.utils.video.player

import com.jalnevia.app.utils.video.VideoPlayerCallbacks

class PlayerConfig2 {
    var enableLog = false
    var enableEveryProgress = false
    var enableAudioGrid = false
    var recordPosInterval = 0
    var callbacks: VideoPlayerCallbacks? = null

    /** Used by a VideoView that is given no factory of its own. */
    var renderFactory: RenderViewFactory? = null
    var enableFft = false
}
