/*
 * Blurs a mutable ARGB_8888 copy and leaves the receiver unchanged. boxPass runs twice
 * horizontally and then twice vertically, passing between pix and tmp, so each second pass writes
 * back into pix.
 */
package com.jalnevia.app.utils

import android.graphics.Bitmap

/**
 * A blurred copy of this bitmap. Two box passes per direction give the tent ("stack") weights
 * of the given radius. Gives null for a radius below 1.
 */
fun Bitmap.stackBlur(radius: Int): Bitmap? {
    if (radius < 1) return null
    val bitmap = copy(Bitmap.Config.ARGB_8888, true) ?: return null
    val w = bitmap.width
    val h = bitmap.height
    val pix = IntArray(w * h)
    val tmp = IntArray(w * h)
    bitmap.getPixels(pix, 0, w, 0, 0, w, h)
    // The box radius is half the given radius, at least 1. For example, radius 5 gives r = 2, a
    // 5-pixel box, and two passes reach 9 pixels.
    val r = (radius / 2).coerceAtLeast(1)
    for (horizontal in booleanArrayOf(true, false)) {
        boxPass(pix, tmp, w, h, r, horizontal)
        boxPass(tmp, pix, w, h, r, horizontal)
    }
    bitmap.setPixels(pix, 0, w, 0, 0, w, h)
    return bitmap
}

private fun boxPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
    val lines = if (horizontal) h else w
    val len = if (horizontal) w else h
    val step = if (horizontal) 1 else w
    val div = 2 * r + 1
    val sum = IntArray(4)
    fun add(p: Int, sign: Int) {
        sum[0] += (p ushr 24) * sign
        sum[1] += (p shr 16 and 0xff) * sign
        sum[2] += (p shr 8 and 0xff) * sign
        sum[3] += (p and 0xff) * sign
    }
    for (line in 0 until lines) {
        val base = if (horizontal) line * w else line
        sum.fill(0)
        // Edge pixels are repeated past the line's ends, so for r = 2 the first window sums pixel
        // 0 three times plus pixels 1 and 2.
        for (k in -r..r) add(src[base + k.coerceIn(0, len - 1) * step], 1)
        for (i in 0 until len) {
            dst[base + i * step] = (sum[0] / div shl 24) or (sum[1] / div shl 16) or
                    (sum[2] / div shl 8) or (sum[3] / div)
            // The window slides by adding the pixel r+1 ahead and removing the one r behind, so
            // each output pixel costs the same work whatever r is.
            add(src[base + (i + r + 1).coerceAtMost(len - 1) * step], 1)
            add(src[base + (i - r).coerceAtLeast(0) * step], -1)
        }
    }
}
