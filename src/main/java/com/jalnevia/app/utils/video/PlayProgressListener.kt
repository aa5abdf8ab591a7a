/*
 * Callback that receives playback progress as an Int duration and position.
 */
package com.jalnevia.app.utils.video

interface PlayProgressListener {
    fun onProgress(duration: Int, position: Int)
}
