package com.jalnevia.app.utils.trace.layout

import android.content.Context
import android.widget.FrameLayout

/**
 * Laid over an activity's window content by AppLifecycleCallback. It is not clickable, so touches
 * pass through to the views below.
 */
class StatLayout(context: Context) : FrameLayout(context)
