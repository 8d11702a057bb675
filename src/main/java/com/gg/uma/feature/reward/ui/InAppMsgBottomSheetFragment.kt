/*
 * Shows a bottom-sheet message. Its title, description, logo, icon size, close-button visibility
 * and learn-more action and text are read from the fragment arguments in onViewCreated and passed
 * into the data binding. Callers set the click model through setOnClick and the dismiss callback
 * through setOnDismissListener. The close button logs an analytics action and then dismisses the
 * sheet, and onDismiss then runs the stored dismiss callback.
 */
package com.gg.uma.feature.reward.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gg.uma.base.listener.OnClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.databinding.FragmentInAppMsgBottomSheetBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter

class InAppMsgBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Handed to the binding only in onViewCreated, so setOnClick must be called before the view is
     * created for clicks to reach it.
     */
    private var onClickListener: OnClick<Any>? = null
    /**
     * Read at each dismissal, so it may be set at any time before the sheet closes.
     */
    private var onDismissListener: (() -> Unit)? = null
    private lateinit var binding: FragmentInAppMsgBottomSheetBinding
    private var showCloseBtn = true
    /**
     * Icon sizes are in dp; if either stays 0, the layout's own icon size is kept.
     */
    private var iconHeight = 0
    private var iconWidth = 0

    companion object {
        fun getInstance(): InAppMsgBottomSheetFragment {
            return InAppMsgBottomSheetFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, com.dornerel.mcommerce.android.R.style.ProvideBirthdayStyle);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInAppMsgBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default applies only when there is no arguments bundle; with a bundle, getBoolean
        // returns false for a missing key, which hides the close button.
        showCloseBtn =
            arguments?.getBoolean("BOTTOM_SHEET_SHOW_CLOSE_BTN") ?: true
        iconHeight =
            arguments?.getInt("BOTTOM_SHEET_ICON_HEIGHT") ?: 0
        iconWidth = arguments?.getInt("BOTTOM_SHEET_ICON_WIDTH") ?: 0
        binding.title = arguments?.getString("BOTTOM_SHEET_TITLE") ?: ""
        binding.details = arguments?.getString("BOTTOM_SHEET_DESC") ?: ""
        binding.logo =
            arguments?.getInt("BOTTOM_SHEET_REWARDS_LOGO")
                ?: 0
        if (!showCloseBtn) {
            binding.ctaClose.visibility = View.GONE
        }

        // Both sizes must be nonzero; for example, height 40 with width 0 leaves the icon
        // unchanged.
        if (iconHeight != 0 && iconWidth != 0) {
            setIconSize(iconHeight, iconWidth)
        }

        binding.ctaClose.setOnClickListener {
            AnalyticsReporter.reportAction(AnalyticsAction.REWARDS_ARE_ABOUT_TO_EXPRIRE_CLICK_ON_X)
            // dismiss ends in onDismiss, which invokes the stored dismiss callback.
            dismiss()
        }

        binding.clickConstant =
            arguments?.getString("BOTTOM_SHEET_LEARN_MORE_ACTION")
                ?: ""

        binding.listener = onClickListener
        binding.btnText = arguments?.getString("BOTTOM_SHEET_LEARN_MORE_TEXT")
        binding.fragment = this
    }


    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setTitle(getString(com.dornerel.pharmacy.R.string.empty_string))
    }

    private fun setIconSize(height: Int, width: Int) {
        // Converts dp to pixels with the system display metrics and truncates the result; for
        // example, 40dp at density 2.0 gives 80px.
        binding.viewIcon.layoutParams.height =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                height.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
        binding.viewIcon.layoutParams.width =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                width.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
        // The layout params were changed in place, so a new layout pass is requested to apply
        // them.
        binding.viewIcon.requestLayout()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class has handled the dismissal.
        onDismissListener?.invoke()
    }

    fun setOnClick(model: OnClick<Any>) {
        onClickListener = model
    }

    fun setOnDismissListener(onDismissListener: () -> Unit) {
        this.onDismissListener = onDismissListener
    }
}
