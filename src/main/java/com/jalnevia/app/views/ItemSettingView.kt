/*
 * Builds a settings row by inflating item_setting into this FrameLayout and looking up its icon,
 * title, description, end image and two divider children. It then reads the ItemSettingView XML
 * attributes and passes each one through the same public setters that callers use later. The
 * children are found once in init and kept in nullable fields, so any setter does nothing for a
 * child the layout lacks. Later setter calls replace what init applied.
 */
package com.jalnevia.app.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalnevia.app.R
import com.jalnevia.app.utils.DebugLog
import com.jalnevia.app.utils.dp2px
import com.jalnevia.app.utils.gone
import com.jalnevia.app.utils.visible

class ItemSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var ivIcon: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null
    private var ivRight: ImageView? = null
    private var dividerTop: View? = null
    private var dividerBottom: View? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_setting, this, true)
        ivIcon = findViewById(R.id.ivIcon)
        tvTitle = findViewById(R.id.tvTitle)
        tvDesc = findViewById(R.id.tvDesc)
        ivRight = findViewById(R.id.ivRight)
        dividerTop = findViewById(R.id.dividerTop)
        dividerBottom = findViewById(R.id.dividerBottom)

        // If the attributes cannot be read, the failure is logged and none of them are applied, so
        // the row stays as the layout inflated it.
        val ta = try {
            context.obtainStyledAttributes(attrs, R.styleable.ItemSettingView)
        } catch (e: Exception) {
            DebugLog.e("ItemSettingView", "Failed to obtain styled attributes.", e)
            null
        }
        if (ta != null) {
            // -1 marks an icon attribute that was not given, and setIcon and setIconEnd skip that
            // value so the layout's own image stays.
            val icon = ta.getResourceId(R.styleable.ItemSettingView_icon, -1)
            val iconEnd = ta.getResourceId(R.styleable.ItemSettingView_iconEnd, -1)
            val title = ta.getString(R.styleable.ItemSettingView_title) ?: ""
            val desc = ta.getString(R.styleable.ItemSettingView_desc) ?: ""
            val titleSize = ta.getFloat(R.styleable.ItemSettingView_titleSize, 16F)
            val descSize = ta.getFloat(R.styleable.ItemSettingView_descTextSize, 14F)
            val rightVisible =
                ta.getBoolean(R.styleable.ItemSettingView_rightImageVisible, true)
            val showDividerTop =
                ta.getBoolean(R.styleable.ItemSettingView_showDividerTop, false)
            val showDividerBottom =
                ta.getBoolean(R.styleable.ItemSettingView_showDividerBottom, true)
            val dividerColor = ta.getColor(
                R.styleable.ItemSettingView_dividerColor,
                resources.getColor(R.color.white)
            )
            val titleColor = ta.getColor(
                R.styleable.ItemSettingView_titleColor,
                resources.getColor(R.color.white)
            )
            val descColor = ta.getColor(
                R.styleable.ItemSettingView_descTextColor,
                resources.getColor(R.color.md_blue_grey_50)
            )
            // Every value has already been copied out above, so the array can be recycled before
            // the setters run.
            ta.recycle()

            setIcon(icon)
            setIconEnd(iconEnd)
            setTitle(title)
            setDesc(desc)
            // TextView.textSize takes scaled pixels, so the defaults of 16 and 14 are sp values.
            tvTitle?.textSize = titleSize
            tvDesc?.textSize = descSize
            tvTitle?.setTextColor(titleColor)
            tvDesc?.setTextColor(descColor)
            showDivider(showDividerTop, showDividerBottom)
            setDividerColor(dividerColor)
            // This runs after setIconEnd, so rightImageVisible has the final say: with iconEnd
            // given and rightImageVisible false, the end image gets its drawable but
            // visible(false) is the last call on it.
            setRightIconVisible(rightVisible)
        }
    }

    fun setIcon(icon: Int) {
        if (icon != -1) {
            ivIcon?.setImageResource(icon)
        }
    }

    fun setIconEnd(icon: Int) {
        if (icon != -1) {
            ivRight?.visible(true)
            ivRight?.setImageResource(icon)
        }
    }

    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    fun setDesc(desc: String) {
        // The argument to gone is whether the text is empty, and TextUtils.isEmpty is true for "",
        // so an empty description takes the opposite path from any non-empty one.
        tvDesc?.gone(TextUtils.isEmpty(desc))
        tvDesc?.text = desc
    }

    fun setDividerColor(color: Int) {
        dividerTop?.setBackgroundColor(color)
        dividerBottom?.setBackgroundColor(color)
    }

    fun setBottomDividerMargin(start: Float, end: Float) {
        // Because the existing params are typed as plain ViewGroup.LayoutParams, this constructor
        // copies only width and height; both margins are then set fresh from start and end through
        // dp2px.
        val params = LinearLayout.LayoutParams(dividerBottom?.layoutParams).apply {
            leftMargin = dp2px(start)
            rightMargin = dp2px(end)
        }
        dividerBottom?.layoutParams = params
    }

    fun showDivider(top: Boolean, bottom: Boolean) {
        dividerTop?.visible(top)
        dividerBottom?.visible(bottom)
    }

    fun setRightIconVisible(visible: Boolean) {
        ivRight?.visible(visible)
    }
}
