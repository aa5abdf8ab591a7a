/*
 * Converts dp to pixels by multiplying by the display density and adding 0.5 before truncating, so
 * positive results round to nearest. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
 * The top-level helpers use the system resources' density rather than a context's.
 */
package com.jalnevia.app.utils

import android.content.Context
import android.content.res.Resources

object DensityUtil {
    fun dp2px(ctx: Context, dp: Int): Int = (dp * ctx.resources.displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** The width of the screen in pixels. */
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}

fun dpToPx(dp: Int): Int = DensityUtil.dp2px(dp.toFloat())

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = DensityUtil.dp2px(toFloat())

fun dp2px(dp: Float): Int = DensityUtil.dp2px(dp)

@JvmName("floatDp2px")
fun Float.dp2px(): Int = DensityUtil.dp2px(this)
