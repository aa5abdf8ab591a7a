/*
 * Connects a player to the surface of a newly made render view. Each view gets a listener that
 * hands the player a Surface when one appears, passes on size changes, and clears the player's
 * surface when it goes away. Creating the view calls nothing on the player; the view system's
 * callbacks do.
 */
package com.jalnevia.app.utils.video.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View

/**
 * Makes the view a player draws into: type 0 a TextureView, any other a SurfaceView.
 */
open class RenderViewFactory(private val type: Int) {

    open fun createRenderView(context: Context, player: VideoPlayerBase): View {
        if (type == 0) {
            return TextureView(context).apply {
                surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                        // A new Surface is wrapped around the texture each time it becomes
                        // available.
                        player.setSurface(Surface(surface))
                    }

                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                        player.onSurfaceChanged(surface, width, height)
                    }

                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        player.setSurface(null)
                        // Returning true lets the TextureView release the SurfaceTexture itself,
                        // once the player has let go of it.
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    }
                }
            }
        }
        return SurfaceView(context).apply {
            holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    player.setSurface(holder.surface)
                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                    // A SurfaceView has no SurfaceTexture, so null goes with the new size.
                    player.onSurfaceChanged(null, width, height)
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    // The platform calls this before the holder's surface is destroyed, so the
                    // player stops drawing into it in time.
                    player.setSurface(null)
                }
            })
        }
    }
}
