/*
 * Shows a screen for picking the app language, with one radio button for each entry in
 * AppConfig.langList and the entry's code kept in the button's tag. On creation it checks the
 * button whose code matches the stored "language" preference. Each change of the checked button
 * copies that code into language, but nothing is persisted until the Done menu item is pressed.
 * Done writes the preference, passes it to LangUtils and closes the screen. finish then returns
 * RESULT_OK only if the stored preference changed while the screen was open.
 */
package com.jalnevia.app.pages.language

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.RadioButton
import androidx.core.view.children
import com.jalnevia.app.R
import com.jalnevia.app.base.BaseActivity
import com.jalnevia.app.databinding.ActivitySetLanguageBinding
import com.jalnevia.app.utils.LangUtils
import com.jalnevia.app.utils.click
import com.jalnevia.app.utils.dpToPx
import com.jalnevia.app.utils.getPrefString
import com.jalnevia.app.utils.putPrefString
import com.jalnevia.app.utils.config.AppConfig
import splitties.init.appCtx
import splitties.resources.color

class SetLanguageActivity : BaseActivity<ActivitySetLanguageBinding>() {
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySetLanguageBinding.inflate(layoutInflater)
    }
    /**
     * Read once when the activity object is built, so finish compares against the preference as it
     * was before this screen saved anything.
     */
    private val originLanguage = getPrefString("language")
    var language = getPrefString("language")
    override fun finish() {
        val newLang = getPrefString("language")
        // For example, "en" at construction and "fr" after Done gives RESULT_OK; leaving without
        // saving leaves the result unset.
        if (originLanguage != newLang) {
            setResult(RESULT_OK)
        }
        super.finish()
    }

    override fun fitI18n() {
        binding.titleBar.tvTitle.text = AppConfig.i18n?.default_language ?: getString(R.string.default_language)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Clearing the group first keeps a repeated call from adding a second copy of every
        // button.
        binding.rgLanguage.removeAllViews()
        AppConfig.langList.forEach { langBean ->
            val radioButton = LayoutInflater.from(this)
                .inflate(R.layout.item_language, binding.rgLanguage, false)
            if (radioButton is RadioButton) {
                radioButton.text = langBean.lang
                // The tag is later read back with toString, both to match the stored preference
                // and to become the new language value.
                radioButton.tag = langBean.code
            }
            binding.rgLanguage.addView(radioButton)
            radioButton.layoutParams.height = dpToPx(50)
            // Clicking a row checks that same button in the group, which reaches the
            // checked-change listener below.
            radioButton.click {
                binding.rgLanguage.children.forEachIndexed { index, view ->
                    if (view is RadioButton && binding.rgLanguage.getChildAt(index) == radioButton) {
                        binding.rgLanguage.check(view.id)
                    }
                }
            }
        }
        // Checks the button whose tag equals the stored language ignoring case, so "EN" matches
        // "en"; if nothing matches, no button starts checked.
        AppConfig.langList.forEach { _ ->
            binding.rgLanguage.children.forEachIndexed { index, view ->
                if (view is RadioButton) {
                    val code = binding.rgLanguage.getChildAt(index).tag.toString()
                    if (code.lowercase() == language?.lowercase()) {
                        binding.rgLanguage.check(view.id)
                    }
                }
            }
        }
        // Attached after the initial check, so only later changes reach it; it holds the choice in
        // memory without saving.
        binding.rgLanguage.setOnCheckedChangeListener { radioGroup, i ->
            radioGroup.children.forEach { ele ->
                if (ele is RadioButton && ele.id == i) {
                    language = ele.tag.toString()
                    return@setOnCheckedChangeListener
                }
            }
        }

    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_language, menu)
        val item = menu.findItem(R.id.done)
        item.title = AppConfig.i18n?.language_done ?: getString(R.string.done)
        val title = item.title
        val s = SpannableString(title)
        val span = ForegroundColorSpan(appCtx.color(R.color.default_green))
        // The span covers the whole Done title, from 0 to its length, colouring it green.
        s.setSpan(span, 0, s.length, 0)
        item.title = s
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.done -> {
                // Writes only when the choice differs from the stored value; finish runs either
                // way.
                if (language != getPrefString("language")) {
                    putPrefString("language", language)
                    LangUtils.saveCurrentLanguage(language)
                }
                finish()
            }
        }
        return super.onCompatOptionsItemSelected(item)
    }

    override fun onOptionsMenuClosed(menu: Menu?) {
        super.onOptionsMenuClosed(menu)
    }
}
