/*
 * Shows a bottom sheet that explains schedule-and-save, filling a title, a subtitle and three
 * labelled rows from AEMSupportPreferences. onCreateDialog configures the sheet to open fully
 * expanded. onCreateView reads the fragment arguments and picks one of three content sets based on
 * the flexible-discount flag and the display text. onClick uses the state saved in onCreateView to
 * send analytics, then either dismisses the sheet or opens the learn-more fragment on top of it.
 */
package com.gg.uma.feature.cartv2.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf

import com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveLearnMoreAboutFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentSaveInfoBottomSheetV3Binding
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreDetailsData
import com.dornerel.mcommerce.android.model.SnsFrequencyWithDiscount
import com.dornerel.mcommerce.android.model.SnsFrequencyWithoutDiscount
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.ArrayList

class SnsSaveInfoBottomSheetV3 : BottomSheetDialogFragment(), View.OnClickListener {


    lateinit var binding: FragmentSaveInfoBottomSheetV3Binding
    lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var bottomSheetView: FrameLayout
    /**
     * Read from the SNS_NEW_USER argument in onCreateView; it decides both ssCustomerStatus and
     * the analytics page name used by the back button.
     */
    private var isSnsNewUser = false
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Holds "first" or "returning" and is attached to every click tracked in onClick.
     */
    private var ssCustomerStatus = ""
    private var ecomDisplayText = ""
    private var productImageUrl = ""
    /**
     * Lazy, so the preferences instance is first fetched when onCreateView builds the content.
     */
    private val aemSupportPreferences by lazy { AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, or the custom bottom sheet theme
        // would not apply to the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container is looked up in the show listener, once the dialog is on screen; if
        // it is not found, the listener returns without changing the behavior. The local names
        // shadow the fields, so only the explicit this. assignment updates the field.
        bottomSheetDialog.setOnShowListener { dialog: DialogInterface ->
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheetView =
                    bottomSheetDialog?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
                            ?: return@setOnShowListener
            this.bottomSheetView = bottomSheetView
            val behavior = BottomSheetBehavior.from(bottomSheetView)
            behavior.let {
                // With skipCollapsed set, dragging the sheet down hides it outright instead of
                // leaving it at a partly collapsed height.
                it.state = BottomSheetBehavior.STATE_EXPANDED
                it.skipCollapsed = true
                it.isDraggable = true
            }
            mBehavior = behavior
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSaveInfoBottomSheetV3Binding.inflate(inflater, container, false)
        binding.onClickListener = this
        // Arguments must be set before the sheet is shown, because the cast fails when arguments
        // is null; a missing key alone gives false.
        isSnsNewUser = arguments?.getBoolean(SNS_NEW_USER) as Boolean
        ecomDisplayText = arguments?.getString(ECOM_DISPLAY_TEXT) ?: ""
        productImageUrl = arguments?.getString(PRODUCT_IMAGE_URL) ?: ""
        ssCustomerStatus = if (isSnsNewUser) "first" else "returning"
        // Content choice, for example: flag on with text "Save 5%" gives the discount copy; flag
        // on with empty text gives the no-discount copy; flag off gives the learn-more copy
        // whatever the text holds.
        when {
            ecomDisplayText.isNotEmpty() && UtilFeatureFlagRetriever.isFlexibleDiscountEnabled() -> setupViewWithDiscount()
            ecomDisplayText.isEmpty() && UtilFeatureFlagRetriever.isFlexibleDiscountEnabled() -> setupViewWithoutDiscount()
            else -> setupViewLearnMore()
        }

        // The FAQ text comes from one of two preference keys, picked by the same flag as the
        // content above.
        val snsV3Faq =
            if (UtilFeatureFlagRetriever.isFlexibleDiscountEnabled()) aemSupportPreferences.getSnsFrequencyLearnMoreFaqTermsUrlV2() else aemSupportPreferences.getSnsFrequencyTermsInCartV2()
        binding.snsV3Faq.text = snsV3Faq
        return binding.root
    }
    /**
     * An empty list leaves the rows unchanged. Any other list fills the rows from indexes 0, 1 and
     * 2, so it is expected to hold at least three entries, and a null entry leaves that row's text
     * null.
     */
    private fun setupViewWithDiscount() {
        binding.imageUrl = productImageUrl
        binding.title.text = aemSupportPreferences.snsFrequencyHeaderTitleWithDiscount
        binding.subtitle.text = aemSupportPreferences.snsFrequencyDetailsWithDiscount
        val snsFrequencyList = getSnsFrequencyWithDiscount()
        if (snsFrequencyList.isNotEmpty()){
            binding.recurringLabel.text = snsFrequencyList[0]?.title
            binding.recurringLabelDesc.text = snsFrequencyList[0]?.description

            binding.saveLabel.text = snsFrequencyList[1]?.title
            binding.saveLabelDesc.text = snsFrequencyList[1]?.description

            binding.preferenceLabel.text = snsFrequencyList[2]?.title
            binding.preferenceLabelDesc.text = snsFrequencyList[2]?.description
        }
    }
    /**
     * Same row layout as the discount version, but it reads the no-discount header, details and
     * list.
     */
    private fun setupViewWithoutDiscount() {
        binding.imageUrl = productImageUrl
        binding.title.text = aemSupportPreferences.snsFrequencyHeaderTitleWithoutDiscount
        binding.subtitle.text = aemSupportPreferences.snsFrequencyDetailsWithoutDiscount

        val snsFrequencyWithoutDiscountList = getSnsFrequencyWithoutDiscount()
        if (snsFrequencyWithoutDiscountList.isNotEmpty()){
            binding.recurringLabel.text = snsFrequencyWithoutDiscountList[0]?.title
            binding.recurringLabelDesc.text = snsFrequencyWithoutDiscountList[0]?.description

            binding.saveLabel.text = snsFrequencyWithoutDiscountList[1]?.title
            binding.saveLabelDesc.text = snsFrequencyWithoutDiscountList[1]?.description

            binding.preferenceLabel.text = snsFrequencyWithoutDiscountList[2]?.title
            binding.preferenceLabelDesc.text = snsFrequencyWithoutDiscountList[2]?.description
        }
    }


    private fun setupViewLearnMore() {
        // A null learn-more image URL becomes an empty string before it reaches the binding.
        binding.imageUrl = aemSupportPreferences.getSnsFrequencyLearnMoreImageUrl() ?: ""
        binding.title.text = aemSupportPreferences.snsFrequencyLearnMoreHeaderTitle
        binding.subtitle.text = aemSupportPreferences.snsFrequencyLearnMoreDetailDescription
        val learnMoreDetails = getSnsLearnMoreDetailsList()
        if (learnMoreDetails.isNotEmpty()){
            binding.recurringLabel.text = learnMoreDetails[0]?.title
            binding.recurringLabelDesc.text = learnMoreDetails[0]?.description

            binding.saveLabel.text = learnMoreDetails[1]?.title
            binding.saveLabelDesc.text = learnMoreDetails[1]?.description

            binding.preferenceLabel.text = learnMoreDetails[2]?.title
            binding.preferenceLabelDesc.text = learnMoreDetails[2]?.description
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Taps outside the sheet and the system back action both stop dismissing it, which leaves
        // the back control in onClick as the way to close it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    /**
     * Each of the three getters passes the matching preference list through unchanged.
     */
    private fun getSnsLearnMoreDetailsList(): ArrayList<SnsFrequencyLearnMoreDetailsData?> {
        return aemSupportPreferences.snsFrequencyLearnMoreDetails
    }

    private fun getSnsFrequencyWithoutDiscount(): ArrayList<SnsFrequencyWithoutDiscount?> {
        return aemSupportPreferences.snsFrequencyWithoutDiscount
    }
    private fun getSnsFrequencyWithDiscount(): ArrayList<SnsFrequencyWithDiscount?> {
        return aemSupportPreferences.snsFrequencyWithDiscount
    }

    companion object {
        const val SNS_NEW_USER = "SNS_NEW_USER"
        /**
         * Sent as the user-message value when the back control is tapped.
         */
        const val SNS_ABT_BACK_ARROW = "abt-back-arrow"
        const val ECOM_DISPLAY_TEXT = "ecom_display_text"
        const val PRODUCT_IMAGE_URL = "PRODUCT_IMAGE_URL"

        private val TAG: String = SnsSaveInfoBottomSheetV3::class.java.simpleName

        /**
         * Returns an instance with no arguments; the caller must supply SNS_NEW_USER, and
         * optionally the display text and image URL, before showing it.
         */
        fun getInstance(): SnsSaveInfoBottomSheetV3 {
            return SnsSaveInfoBottomSheetV3()
        }

        fun getTAG(): String {
            return this.TAG
        }
    }

    /**
     * Receives clicks because onCreateView sets this fragment as the binding's click listener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            com.dornerel.mcommerce.android.R.id.sns_v3_back -> {
                // New users get the base page name and returning users get the "-rpt" variant, so
                // back taps from the two groups are reported separately.
                val adobePageName = if (isSnsNewUser) "ar:subscribe-schedule-and-save|view"
                else "ar:subscribe-schedule-and-save-rpt|view"
                CartAdobeAnalytics.trackActionCart(
                    adobePageName, hashMapOf(
                        DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus,
                        DataKeys.USER_MESSAGES to SNS_ABT_BACK_ARROW
                    )
                )
                // This uses the dialog field set in onCreateDialog, which has always run by the
                // time a view can be clicked.
                bottomSheetDialog.dismiss()
            }
            com.dornerel.mcommerce.android.R.id.sns_v3_faq -> {
                CartAdobeAnalytics.trackActionCart(
                    "ar:faq-and-terms|view", hashMapOf(
                        DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus
                    )
                )
                // Opens the learn-more fragment as a child of this sheet and passes the new-user
                // state along with the two source markers, so this sheet stays open underneath it.
                ScheduleAndSaveLearnMoreAboutFragment.getInstance().apply {
                    arguments = bundleOf(
                        "IS_FROM_CART_FREQUENCY_DROP_DOWN" to true, SNS_NEW_USER to isSnsNewUser,
                        "IS_FROM_CART_VTHREE_FREQUENCY_SELECTION" to true
                    )
                }.show(childFragmentManager, ScheduleAndSaveLearnMoreAboutFragment.TAG)
            }
        }
    }
}
