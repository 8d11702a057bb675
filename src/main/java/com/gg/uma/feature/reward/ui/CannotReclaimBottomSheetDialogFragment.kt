/*
 * Shows a bottom sheet explaining that a reward cannot be reclaimed. Its subtitle comes from
 * loyalty hub preference content mapped for the reclaim message key. The layout is inflated and
 * bound in onCreateDialog, and the fragment is set as the binding listener so the layout's
 * bindings can reach its public methods. Tapping the customer service link in the subtitle closes
 * this sheet and any parent bottom sheet. It then opens the phone dialer or loads the chatbot,
 * depending on the current banner.
 */
package com.gg.uma.feature.reward.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.reward.uimodel.ToastMessagesUiModel
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CannotReclaimBottomSheetDialogLayoutBinding
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.loadChatBot

class CannotReclaimBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set only when attached to a MainActivity; otherwise it stays null and customer service taps
     * do nothing.
     */
    var mainActivity: MainActivity? = null
    private lateinit var binding: CannotReclaimBottomSheetDialogLayoutBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Overwritten each time the subtitle is built, and holds the mapped reclaim message whose
     * title and ctaLink form the subtitle.
     */
    var toastMessageObject: ToastMessagesUiModel? = null

    /**
     * Created lazily from the application context, so it does not depend on the fragment's own
     * context.
     */
    private val loyaltyHubDataMapper by lazy {
        LoyaltyHubDataMapper(Settings.GetSingltone().getAppContext())
    }

    private val aemLoyaltyHubPreferences by lazy {
        AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext())
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        if (activity is MainActivity) {
            mainActivity = activity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog so the dialog is built with this theme.
        setStyle(STYLE_NORMAL, R.style.ProvideBirthdaySheetStyle)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog, and the
        // reference is kept for dismissBottomSheet.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Lets the dialog window resize when the soft keyboard appears.
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Inflated with a null parent because the dialog, not a view group, hosts the root, hence
        // the lint suppression.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.cannot_reclaim_bottom_sheet_dialog_layout, null, false
        )
        // Lets observable data in the binding follow the fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.listener = this
        bottomSheetDialog.setContentView(binding.root)
        return bottomSheetDialog
    }

    /**
     * Needs onCreateDialog to have run first, because reading the lateinit dialog earlier throws.
     */
    fun dismissBottomSheet() {
        bottomSheetDialog.dismiss()
    }

    fun cannotReclaimSubTitle(): SpannableString = getSpannableString()

    private fun getSpannableString(): SpannableString {
        // The title of the message mapped for RECLAIM_MESSAGE becomes the whole subtitle text.
        toastMessageObject = loyaltyHubDataMapper.mapRewardsSimplifiedToastMessage(
            aemLoyaltyHubPreferences, "RECLAIM_MESSAGE"
        )
        val spannableString = SpannableString(toastMessageObject?.title)
        // Opens customer service when the CTA part of the message is tapped
        val clickCustomerService = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onCustomerServiceClicked()
            }
        }
        toastMessageObject = loyaltyHubDataMapper.mapRewardsSimplifiedToastMessage(
            aemLoyaltyHubPreferences, "RECLAIM_MESSAGE"
        )
        val customerService = toastMessageObject?.ctaLink.toString()
        // Only the first occurrence of the link text becomes clickable, and nothing does if it is
        // absent. For example, the title "Call customer service now" with the link "customer
        // service" gets a span from index 5 to 21.
        if (spannableString.indexOf(customerService) != -1) {
            spannableString.setSpan(
                clickCustomerService, spannableString.indexOf(customerService),
                spannableString.indexOf(customerService) + customerService.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Makes the span tappable on the details text view and exposes it to accessibility
        // services; this touches binding, so it also needs onCreateDialog to have run.
        val spannedString = binding.txtCannotReclaimDetails
        spannedString.movementMethod = LinkMovementMethod.getInstance()
        ViewCompat.enableAccessibleClickableSpanSupport(spannedString)
        return spannableString
    }

    fun onCustomerServiceClicked() {
        // Copied to a local value so the non-null value can be used inside the lambda.
        val tempActivity = mainActivity
        tempActivity?.let {
            dismissBottomSheet()
            (parentFragment as? BottomSheetDialogFragment)?.dismiss()
            // Four listed banners open the phone dialer with a fixed number; every other banner
            // loads the chatbot into the main fragment container.
            when (Banners.getCurrentBanner()) {
                Banners.ANDRONICOS, Banners.KINGS, Banners.BALDUCCIS, Banners.HAGGEN -> {
                    Util.openDefaultCallDialer(tempActivity, "(555) 555-0100")
                }

                else -> {
                    tempActivity.supportFragmentManager.loadChatBot(
                        R.id.fragment_container, true
                    )
                }
            }
        }
    }

    companion object {
        val TAG: String = "CannotReclaimBottomSheetDialogFragment"
    }
}
