/*
 * Shows a content's sections as a grid in a bottom dialog and lets the user pick one to play.
 * newInstance puts the list, current index, name, cover URL and finish state into the arguments,
 * and onFragmentCreated reads them back to build the adapter, header text and cover. Tapping an
 * allowed section posts its index on the "playSectionIndex" event and closes the dialog. A
 * "PaySuccess" event also closes it, and onStart makes the window full width at the bottom.
 */
package com.jalnevia.app.pages.player.pop

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter4.QuickAdapterHelper
import com.jalnevia.app.R
import com.jalnevia.app.base.BaseDialogFragment
import com.jalnevia.app.constants.AppConst
import com.jalnevia.app.data.SectionBase
import com.jalnevia.app.databinding.FragmentSectionMenuBinding
import com.jalnevia.app.utils.click
import com.jalnevia.app.utils.toastOnUi
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 播放器内分集菜单
 */
class SectionMenuFragment :
    BaseDialogFragment(R.layout.fragment_section_menu, true) {

    private val binding by viewBindingFragment { fragment: Fragment ->
        FragmentSectionMenuBinding.bind(fragment.requireView())
    }
    private var sectionList = arrayListOf<SectionBase>()
    /**
     * Index of the section now playing; the adapter gets it and the grid scrolls to it.
     */
    private var currentIndex = 0

    override fun observeLiveBus() {
        super.observeLiveBus()
        // 支付成功
        LiveEventBus.get("PaySuccess", Boolean::class.javaObjectType)
            .observe(this) { dismiss() }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        sectionList = arguments?.getParcelableArrayList("list") ?: arrayListOf()
        // A missing "index" key reads as 0, so the first section is treated as current.
        currentIndex = arguments?.getInt("index") ?: 0
        val adapter = SectionMenuAdapter(sectionList, currentIndex)
        val helper = QuickAdapterHelper.Builder(adapter).build()
            .addAfterAdapter(EmptyFooterAdapter(30))
        binding.recyclerView.adapter = helper.adapter

        binding.tvName.text = arguments?.getString("contentName")
        // Only the value 1 selects the "ended" label and anything else selects "serial";
        // newInstance stores 1 when given null.
        val contentFinishState = arguments?.getInt("contentFinishState")

        val spanCount = if (AppConst.isTablet()) 8 else 5
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerView.scrollToPosition(currentIndex)
        // With finish state 1 and 40 sections this gives the ended label, then " ▪ 40 ", then the
        // episodes label.
        binding.tvDesc.text =
            String.format(
                "%s ▪ %s ${AppConfig.i18n?.player_content_episodes ?: getString(R.string.player_content_episodes)} ",
                if (contentFinishState == 1) AppConfig.i18n?.player_content_ended
                    ?: getString(R.string.player_content_ended)
                else AppConfig.i18n?.player_content_serial
                    ?: getString(R.string.player_content_serial),
                sectionList.size
            )

        Glide.with(this@SectionMenuFragment)
            .load(arguments?.getString("contentCoverUrl"))
            .placeholder(R.mipmap.icon_cover_default)
            .into(binding.ivCover)

        binding.ivClose.click { dismiss() }

        adapter.setOnItemClickListener { _, _, position ->
            // sections after the first locked one must be unlocked in order
            val firstIndex = sectionList.indexOfFirst { it.lockState == true }
            when {
                // indexOfFirst gives -1 when nothing is locked, so the range never matches. If
                // section 3 is the first locked one, tapping 5 shows the toast, while tapping 3 or
                // 2 plays, because only sections after the first locked one are blocked.
                firstIndex in 0 ..< position -> {
                    toastOnUi(
                        AppConfig.i18n?.player_tips_unlock_orderly
                            ?: getString(R.string.player_tips_unlock_orderly)
                    )
                }

                else -> {
                    LiveEventBus.get<Int>("playSectionIndex").post(position)
                    dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)
            window.decorView.setPadding(0, 0, 0, 0)
            // The attributes are changed and then assigned back, because the window only applies
            // them on assignment.
            val lp: WindowManager.LayoutParams = window.attributes
            lp.dimAmount = 0.1f
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        fun newInstance(
            list: List<SectionBase>,
            currentIndex: Int,
            contentName: String? = "",
            contentCoverUrl: String? = "",
            contentFinishState: Int? = 1,
        ) = SectionMenuFragment().apply {
            arguments = Bundle().apply {
                // The caller's List is copied into a new ArrayList because putParcelableArrayList
                // only accepts an ArrayList.
                putParcelableArrayList(
                    "list",
                    arrayListOf<SectionBase>().apply {
                        addAll(list)
                    })
                putInt("index", currentIndex)
                putString("contentCoverUrl", contentCoverUrl)
                putString("contentName", contentName)
                // A null finish state is stored as 1, which shows the content as ended.
                putInt("contentFinishState", contentFinishState ?: 1)
            }
        }
    }
}
