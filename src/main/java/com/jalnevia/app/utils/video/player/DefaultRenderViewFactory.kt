/*
 * Adds nothing to RenderViewFactory; type chooses the view there.
 */
package com.jalnevia.app.utils.video.player

open class DefaultRenderViewFactory(type: Int) : RenderViewFactory(type)
