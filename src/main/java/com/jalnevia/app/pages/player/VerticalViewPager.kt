package com.jalnevia.app.pages.player

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that pages up and down: touches reach it with x and y swapped, and each page is
 * moved from its horizontal slot into the vertical one.
 */
class VerticalViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /** ViewPager's own flag: while set (after a fling, until the scroll ends) it defers populate. */
    var mPopulatePending: Boolean
        get() = populatePending.getBoolean(this)
        set(value) = populatePending.setBoolean(this, value)

    init {
        setPageTransformer(false) { page, position ->
            page.translationX = page.width * -position
            page.translationY = page.height * position
        }
    }

    /** ViewPager's own page change: always also acts on the current item, velocity is the fling's. */
    fun setCurrentItemInternal(item: Int, smoothScroll: Boolean, always: Boolean, velocity: Int) {
        setCurrentItemInternal.invoke(this, item, smoothScroll, always, velocity)
    }

    private fun swapXY(ev: MotionEvent): MotionEvent {
        ev.setLocation(ev.y / height * width, ev.x / width * height)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        swapXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = super.onTouchEvent(swapXY(ev))

    companion object {
        private val populatePending = ViewPager::class.java.getDeclaredField("mPopulatePending")
            .apply { isAccessible = true }
        private val setCurrentItemInternal = ViewPager::class.java.getDeclaredMethod(
            "setCurrentItemInternal",
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
        ).apply { isAccessible = true }
    }
}
