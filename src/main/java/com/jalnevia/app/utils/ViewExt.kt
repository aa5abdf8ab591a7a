/*
 * Small View helpers: click wraps the action in a ClickDispatcher made with kind 0, and visible
 * and gone switch only between VISIBLE and GONE, never INVISIBLE.
 */
package com.jalnevia.app.utils

import android.view.View

fun View.click(action: (View) -> Unit) {
    setOnClickListener(ClickDispatcher(action, 0))
}

/** called by ClickDispatcher for the clicks set through [click] */
fun invokeClick(action: Function1<View, Unit>, view: View) {
    action.invoke(view)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.gone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}
