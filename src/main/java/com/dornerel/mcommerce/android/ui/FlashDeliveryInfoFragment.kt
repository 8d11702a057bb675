/*
 * Shows flash delivery marketing details in a bottom sheet that opens fully expanded at 95% of the
 * window height. onCreate applies the sheet style and reads the optional action trigger.
 * onCreateDialog installs a show listener that resizes and expands the sheet. onViewCreated copies
 * the banner model from the arguments into the fragment-scoped view model before initViews runs.
 * initViews asks the view model to derive the title, description and legal text, binds them, and
 * sends view and click analytics only when the view model reports the flash DUG type.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFlashDeliveryInfoBinding
import com.dornerel.mcommerce.android.model.slot.FlashMarketingBannerModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.FlashMarketingBannerViewModel

class FlashDeliveryInfoFragment : BottomSheetDialogFragment() {

    companion object {
        private const val ACTION_TRIGGER = "actionTrigger"
    }

    private lateinit var binding: FragmentFlashDeliveryInfoBinding

    private var actionTrigger: String = ""

    /**
     * Scoped to this fragment. The factory lambda calls requireContext only on first access, which
     * happens in onViewCreated after the fragment is attached.
     */
    private val flashMarketingBannerViewModel: FlashMarketingBannerViewModel by viewModels(
        factoryProducer = { FlashMarketingBannerViewModel.Factory(requireContext()) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Changes the soft-input mode of the host activity's window, not the dialog's window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_flash_delivery_info,
                container,
                false
            )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the style must be set before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Falls back to an empty string when there are no arguments or the key is absent.
        this.actionTrigger = arguments?.getString(ACTION_TRIGGER) ?: ""

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_flash_delivery_info)
        // Runs in the show listener because the Material design_bottom_sheet container can be
        // found only once the dialog is shown.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheets =
                bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior = bottomSheets?.let { BottomSheetBehavior.from(it) }
            bottomSheets?.let { setupBottomSheetHeight(it) }
            // STATE_EXPANDED together with skipCollapsed means that dragging the sheet down
            // dismisses it instead of stopping at the peek height.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.skipCollapsed = true
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is null when it is missing or of another type. API 33 and later use the typed
        // getParcelable; earlier versions cast the untyped result.
        arguments?.let { bundle ->
            flashMarketingBannerViewModel.flashMarketingBannerModel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(ARG_FLASH_MARKETING_BANNER_MODEL, FlashMarketingBannerModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(ARG_FLASH_MARKETING_BANNER_MODEL) as? FlashMarketingBannerModel
                }
        }
        // Must follow the model assignment, because setFlashMarketingBannerDetails reads that
        // model.
        initViews()
    }

    private fun setupBottomSheetHeight(bottomSheets: View) {
        val layoutParams = bottomSheets.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheets.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Integer math truncates, so a 2001 px window gives 2001 * 95 / 100 = 1900 px.
        return getWindowHeight() * 95 / 100
    }

    private fun getWindowHeight(): Int {
        // If there is no activity, the metrics keep their default heightPixels of 0, so the sheet
        // height becomes 0.
        val displayMetrics = DisplayMetrics()
        activity?.apply {
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        }
        return displayMetrics.heightPixels
    }

    fun initViews() {
        flashMarketingBannerViewModel.setFlashMarketingBannerDetails()
        // takeIf passes only a true flag, so modalView is tracked only for the flash DUG type,
        // once each time initViews runs.
        flashMarketingBannerViewModel.isFlashDugType.takeIf { it }?.let {
            AdobeAnalytics.trackAction(
                "modalView",
                AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, FLASH_DUG_MODAL_LINK)
            )
        }
        // Lets data-binding expressions follow the view's lifecycle rather than the fragment's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.btnGotIt.setOnClickListener {
            if (flashMarketingBannerViewModel.isFlashDugType) {
                AdobeAnalytics.trackAction(
                    "modalClick",
                    AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, FLASH_DUG_MODAL_CLICK)
                )
            }
            dismiss()
        }
        binding.tvHeadline.text = flashMarketingBannerViewModel.flashMarketingBannerTitle
        // The description goes through a layout binding variable, while the headline and legal
        // text are set directly on their views.
        binding.marketingMessage = flashMarketingBannerViewModel.flashMarketingBannerDescription
        binding.tvLegal.text = flashMarketingBannerViewModel.flashMarketingBannerLegal
    }

}
