package com.jalnevia.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.jalnevia.app.R

/**
 * A Toolbar with a centred title (tvTitle). With attachToActivity (the default) it becomes the
 * activity's action bar, so the activity's options menu shows in it; the navigation button goes
 * back unless setNavigationOnClickListener replaces that. themeMode="dark" uses the dark layout.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val toolbar: Toolbar
    val tvTitle: TextView

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        val dark = a.getInt(R.styleable.TitleBar_themeMode, 0) == 2
        val attachToActivity = a.getBoolean(R.styleable.TitleBar_attachToActivity, true)
        val displayHomeAsUp = a.getBoolean(R.styleable.TitleBar_displayHomeAsUp, true)
        val title = a.getText(R.styleable.TitleBar_title)
        a.recycle()
        inflate(context, if (dark) R.layout.view_title_bar_dark else R.layout.view_title_bar, this)
        toolbar = requireViewById(R.id.toolbar)
        tvTitle = requireViewById(R.id.tvTitle)
        tvTitle.text = title
        val activity = context as? AppCompatActivity
        if (attachToActivity && activity != null) {
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.setDisplayShowTitleEnabled(false)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(displayHomeAsUp)
        }
        setNavigationOnClickListener { activity?.onBackPressed() }
    }

    fun setNavigationOnClickListener(clickListener: (View) -> Unit) {
        toolbar.setNavigationOnClickListener { invokeClick(clickListener, it) }
    }

    companion object {
        @JvmStatic
        fun invokeClick(action: Function1<View, Unit>, view: View) {
            action.invoke(view)
        }
    }
}
