/*
 * Shows the top-up content as a bottom sheet. The constructor packs Params into the arguments, and
 * onCreateView returns an empty container with a background. onViewCreated then places a
 * RechargeFragment in that container, passing the same params and isDialog set to true. onStart
 * expands the sheet, locks it, and pins it to the bottom edge without dimming. Any "PaySuccess"
 * event closes the dialog.
 */
package com.jalnevia.app.pages.store.product

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalnevia.app.R
import com.jalnevia.app.data.ProductResp
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.parcelize.Parcelize

class RechargeDialog() : DialogFragment(R.layout.dialog_recharge) {
    /**
     * This tag lets onViewCreated find a child fragment that was restored after recreation instead
     * of adding a second one.
     */
    private val rechargeDialogFragmentTag = "RechargeDialog"

    /**
     * Params go into the arguments Bundle rather than a field, because the system recreates
     * fragments through the no-argument constructor and only the arguments survive.
     */
    constructor(params: Params): this() {
        val argumentsBundle = Bundle()
        argumentsBundle.putParcelable("dialogParams", params)
        arguments = argumentsBundle
    }

    @Parcelize
    data class Params(
        val unlockPrice: Int? = 0,
        val contentId: String = "",
        val contentName: String = "",
        val sectionId: String = "",
        val sectionName: String = "",
        val serialStatus: String = "",
        val products: List<ProductResp>? = emptyList(),
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it is
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val content = LinearLayout(context)
        val drawable = context?.resources?.getDrawable(R.drawable.bg_dialog_recharge)
        content.background = drawable
        // must set id and addto container
        content.id = R.id.tag
        container?.addView(content)
        return content
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The Material bottom-sheet frame is only present when the dialog is a bottom sheet;
            // if it is missing, the behavior setup is skipped.
            it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                bottomSheetBehavior.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With dragging disabled, the user cannot swipe the sheet down or collapse it.
                    isDraggable = false
                }
            }
        }
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            val attributes = attributes //获取window属性
            // A dim amount of 0 leaves the screen behind the sheet undimmed.
            attributes.dimAmount = 0.0f
            attributes.gravity = Gravity.BOTTOM
            setAttributes(attributes) //将属性设置给窗体
            // The window spans the full width, and its height follows the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to this fragment's lifecycle, and it dismisses on any posted
        // value, true or false.
        LiveEventBus.get("PaySuccess", Boolean::class.javaObjectType).observe(
            this,
            Observer {
                dismiss()
            }
        )
        // 把容器id交给子fragment去定位自己
        var fragment = this.childFragmentManager.findFragmentByTag(rechargeDialogFragmentTag)
        if (fragment == null) {
            fragment = RechargeFragment()
        }
        // This is null when the no-argument constructor was used, and the null is passed on to the
        // child unchanged.
        val args = arguments?.getParcelable<Params>("dialogParams")
        val bundle = Bundle()
        bundle.putParcelable("dialogParams", args)
        bundle.putBoolean("isDialog", true)
        fragment.arguments = bundle
        this.childFragmentManager.beginTransaction()
            .replace(view.id, fragment, rechargeDialogFragmentTag)
            .commit()
    }
}
