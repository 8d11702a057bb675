/*
 * Shows a nearly full-height bottom sheet telling the user a store is not available, offering
 * close, continue-shopping and primary actions. Once the dialog shows, its sheet container is
 * sized to 98% of the window height, expanded, and set to skip the collapsed state. All three
 * buttons clear Constants.isStoreNotFoundVisible before leaving, and onDismiss clears it too
 * unless the activity is changing configuration. The primary action navigates up and then calls a
 * listener kept in the companion object, so setListener must be called before that click for the
 * caller to be notified.
 */
package com.gg.uma.feature.storenotavailable.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import com.gg.uma.extension.loadImageAsCircle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.BottomSheetStoreNotAvailableBinding
import com.dornerel.mcommerce.android.util.Constants

class StoreNotAvailableBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetStoreNotAvailableBinding

    companion object {
        /**
         * Held in the companion object, so one listener is shared by every instance; onDestroy
         * sets it back to null, after which the primary button only navigates.
         */
        var onBottomSheetClickListener: OnBottomSheetClickListener? = null
    }

    /**
     * Stays null until the dialog's show listener finds the sheet container.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onCreateDialog builds the dialog, for the custom theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.bottom_sheet_store_not_available)
        // Sizing and state are applied on show; if the design_bottom_sheet frame is not found, the
        // sheet keeps its default height and state.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.findViewById<FrameLayout>(com.dornerel.andztp.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                mBehavior = BottomSheetBehavior.from(sheet)
                setupBottomSheetHeight(sheet)
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging down never stops at the peek height.
                mBehavior?.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetStoreNotAvailableBinding.inflate(inflater, container, false)
        // Lets data-binding expressions follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivStoreNotAvailableLogo.loadImageAsCircle(
            com.dornerel.mcommerce.android.R.drawable.store_not_available,
            com.dornerel.mcommerce.android.R.drawable.placeholder
        )

        binding.ivClose.setOnClickListener {
            Constants.isStoreNotFoundVisible = false
            dismiss()
        }

        binding.primaryButton.setOnClickListener {
            Constants.isStoreNotFoundVisible = false
            // Navigation happens first, and only then the listener is told, if one is set.
            findNavController().navigateUp()
            onBottomSheetClickListener?.onNavigateToSearchStore()
        }
        binding.tvContinueShopping.setOnClickListener {
            Constants.isStoreNotFoundVisible = false
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onDismiss also runs when the dialog is torn down for a configuration change; the sheet
        // is then restored, so the flag stays set.
        if (activity?.isChangingConfigurations != true) Constants.isStoreNotFoundVisible = false
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        onBottomSheetClickListener = null
        super.onDestroy()
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // For example, a 2000 px window gives a sheet height of 1960 px.
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Multiplying before dividing keeps precision in integer math: 2345 * 98 / 100 is 2298,
        // while 2345 / 100 * 98 would give 2254.
        return getWindowHeight() * 98 / 100
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // If the activity is null, the metrics keep their default zero, so the computed sheet
        // height becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    // Interface to handle button clicks
    interface OnBottomSheetClickListener {
        fun onNavigateToSearchStore()
    }

    /**
     * Replaces the shared listener for all instances.
     */
    fun setListener(onBottomSheetClickListeners: OnBottomSheetClickListener) {
        onBottomSheetClickListener = onBottomSheetClickListeners
    }
}
