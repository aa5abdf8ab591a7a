/*
 * Holds one process-wide PlayerConfig2, null until init, replaced on each call.
 */
package com.jalnevia.app.utils.video.player

object PlayerManager {
    var config: PlayerConfig2? = null
        private set

    fun init(config: PlayerConfig2) {
        this.config = config
    }
}
