/*
 * Shows a bottom sheet that opens fully expanded and binds the product fields from its arguments
 * bundle into the layout. The bundle uses the companion's keys; onCreateView reads it for display
 * and onSelectAndContinueClick reads it again for the cart update, so the caller must set the
 * arguments on the instance from getInstance before showing it. The frequency comes from the
 * activity's MainActivityViewModel, which the layout is also bound to. Every click in the layout
 * goes through onClick.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gg.uma.api.util.AllWebviewUrl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSetYourFrequencyBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Bottom sheet where the user picks the schedule-and-save frequency. Opened from the cart with the
 * product's cart fields in its arguments; Save then updates that cart item with the chosen
 * frequency.
 */
class SetYourFrequencyFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Lazy so the cast runs on first use, after the fragment is attached. It throws
     * ClassCastException when the host is not MainActivity.
     */
    private val nMainActivityViewModel: MainActivityViewModel by lazy { (context as MainActivity).viewModel }

    /**
     * Holds a binding only between onCreateView and onDestroyView.
     */
    private var binding: FragmentSetYourFrequencyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog, or the
        // custom bottom sheet theme is not applied.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSetYourFrequencyBinding.inflate(inflater, container, false)
        binding?.apply {
            // A missing argument or bundle counts as false.
            isFromCart = arguments?.getBoolean(IS_FROM_CART) ?: false
            productTitle = arguments?.getString(PRODUCT_TITLE)
            productImageUrl = arguments?.getString(PRODUCT_IMAGE)
            mainActivityViewModel = nMainActivityViewModel
            // Routes the layout's click handlers to onClick below.
            onClickListener = this@SetYourFrequencyFragment
        }
        return binding?.root
    }

    override fun onClick(view: View?) {
        // Clicks from any other view id are ignored.
        when (view?.id) {
            R.id.btnClose -> dismiss()
            R.id.btnSelectAndContinue -> onSelectAndContinueClick()
            R.id.text_faq_terms -> navigateToFaqTermsPage()
        }
    }

    /**
     * From the cart the item is updated with the selected frequency (the default one when the
     * user picked none); otherwise the flow goes on to the schedule screen.
     */
    private fun onSelectAndContinueClick() {
        // The frequency the user picked, or the default frequency from the view model when none
        // was picked.
        val frequency = nMainActivityViewModel.saveScheduleSelectedFrequencyValue.value
            ?: nMainActivityViewModel.getDefaultFrequencyDataList()
        // Only the cart path changes anything. Any other path just dismisses the sheet.
        if (arguments?.getBoolean(IS_FROM_CART) == true) {
            // A missing id becomes an empty string, which still goes to the listener and the
            // subscription check.
            val productId = arguments?.getString(PRODUCT_ID) ?: ""
            (activity as? MainActivity)?.productListener?.onScheduleAndSaveStatusUpdate(
                productId,
                !nMainActivityViewModel.getIsSnsSubscriptionActive(productId),
                true,
                frequency.unit,
                frequency.count,
                arguments?.getInt(PRODUCT_QUANTITY),
                arguments?.getString(PRODUCT_SUBSTITUTION_PREFERENCE),
                arguments?.getString(PRODUCT_COMMENTS)
            )
        }
        // The sheet closes on both paths, whether or not the listener was reached.
        dismiss()
    }

    private fun navigateToFaqTermsPage() {
        val faqUrl = Settings.GetSingltone().appContext.getString(R.string.faq_terms_url)
        // The FAQ string carries a format placeholder that is filled with the environment prefix
        // joined to the banner's host name.
        val formattedUrl = String.format(
            faqUrl,
            AllWebviewUrl.envPrefix + Settings.GetSingltone().appBanner.hostName
        )
        (requireActivity() as MainActivity).messageExperienceHandler.externalLink(formattedUrl)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sets the expanded state on show, when the sheet's container view exists. Without this
        // the sheet can open half collapsed.
        bottomSheetDialog.setOnShowListener { dialog: DialogInterface? ->
            val bottomSheet = (dialog as? BottomSheetDialog)
                ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        binding = null
    }

    companion object {
        val TAG: String = SetYourFrequencyFragment::class.java.simpleName
        const val IS_FROM_CART = "IS_FROM_CART"
        const val PRODUCT_TITLE = "PRODUCT_TITLE"
        const val PRODUCT_IMAGE = "PRODUCT_IMAGE"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val PRODUCT_QUANTITY = "PRODUCT_QUANTITY"
        const val PRODUCT_SUBSTITUTION_PREFERENCE = "PRODUCT_SUBSTITUTION_PREFERENCE"
        const val PRODUCT_COMMENTS = "PRODUCT_COMMENTS"

        /**
         * Returns a fragment with no arguments. Until the caller adds them, isFromCart reads false
         * and the title and image are null.
         */
        fun getInstance(): SetYourFrequencyFragment = SetYourFrequencyFragment()
    }
}
