/*
 * A bottom sheet where the user picks a subscribe-and-save delivery frequency for one cart
 * product, then reports a subscribe or unsubscribe to the caller through SNSDropDownCallBack.
 * onCreateView reads the product and the new-user flag from the arguments, fills the texts from
 * stored messages, loads the frequency list from the activity ViewModel and records the product's
 * current frequency. Picks from the list update `frequency` and refresh the label and buttons
 * through handleFrequencyUpdate. Button taps go through onClick, which sends an analytics action
 * and closes the sheet with the dialog kept from onCreateDialog.
 */
package com.gg.uma.feature.cartv2.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.cartv2.adapter.SNSV3Adapter
import com.gg.uma.feature.cartv2.ui.compose.InfoButtonWithToolTip
import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.util.AnimUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.authenticator.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSnsFrequencySelectionV3Binding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The layout binding gets this fragment as its click listener, and onClick dispatches the taps by
 * view id.
 */
class SnsFrequencySelectionBottomSheetV3 : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        val TAG: String = SnsFrequencySelectionBottomSheetV3::class.java.simpleName
        /**
         * Argument keys read in onCreateView: PRODUCT holds a Parcelable ProductModel and
         * SNS_NEW_USER a boolean, which defaults to false when missing.
         */
        const val PRODUCT = "PRODUCT"
        const val SNS_NEW_USER = "SNS_NEW_USER"
        /**
         * Only the callback is set here, so the caller must still supply the PRODUCT and
         * SNS_NEW_USER arguments. The callback is kept in a plain field, not in the arguments, so
         * a recreated instance has none and its calls are skipped.
         */
        fun getInstance(snsDropDownCallBack: SNSDropDownCallBack?): SnsFrequencySelectionBottomSheetV3 {
            return SnsFrequencySelectionBottomSheetV3().apply {
                this.snsDropDownCallBack = snsDropDownCallBack
            }
        }
    }

    /**
     * Set to null in onDestroy, so UI updates after that must go through the null checks in
     * handleFrequencyUpdate.
     */
    private var binding: FragmentSnsFrequencySelectionV3Binding? = null
    /**
     * Selects the button labels, the analytics action names, and whether "not now" only closes the
     * sheet or removes the subscription.
     */
    private var isSnsNewUser: Boolean = false
    /**
     * The current selection. It starts as the product's server frequency and is replaced on each
     * list pick; while it is null the subscribe button stays disabled.
     */
    var frequency: Frequency? = null
    private var product: ProductModel? = null
    /**
     * The first percentage found in the product's savings text, for example "10%", or "" when
     * there is none.
     */
    private var snsDiscount: String? = null
    private var snsDropDownCallBack: SNSDropDownCallBack? = null
    /**
     * Assigned in onCreateDialog, which runs before the view exists, so every dismiss() in the
     * click handlers can rely on it.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * The frequency the product had when the sheet opened, or Frequency(0) when it had none. For
     * example, a server count of 2 and a pick of 4 counts as modified.
     */
    private var frequencyFromServer: Frequency = Frequency(0)
    /**
     * Requires the hosting activity to be MainActivity; the cast fails otherwise.
     */
    private val nMainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }
    /**
     * Either "first" or "returning", and attached to every analytics event.
     */
    private var ssCustomerStatus = ""
    private var isToolTipVisible = false
    /**
     * Implemented by the opener. onSubscribe receives the frequency chosen in this sheet.
     */
    interface SNSDropDownCallBack {
        fun onUnSubscribe(product: ProductModel)
        fun onSubscribe(product: ProductModel, frequency: Frequency)
    }

    /**
     * The cart variant of the close action is sent only when both the in-store ecommerce flag and
     * the in-store delivery preference are on. dismiss() does not trigger onCancel, so no
     * "dismissed" event follows.
     */
    private fun handleDropdownClose() {
        var action = if (UtilFeatureFlagRetriever.enableECommerceInStore()) {
            if (Utils.isInStoreDeliveryPreferenceSelected())
                "ar:subscribe-schedule-and-save-cart|close"
            else
                "ar:subscribe-schedule-and-save|close"
        } else {
            "ar:subscribe-schedule-and-save|close"
        }

        CartAdobeAnalytics.trackActionCart(
            action,
            hashMapOf(DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus)
        )
        bottomSheetDialog.dismiss()
    }

    /**
     * Used only for new users. It tracks the action and closes the sheet without calling the
     * callback, so the cart subscription is left unchanged. The non-cart action name is sent only
     * when the flag is on and the in-store preference is selected.
     */
    private fun handleNotNowClick() {
        var actionNotNowinStoreRemove = if (UtilFeatureFlagRetriever.enableECommerceInStore()) {
            if (!Utils.isInStoreDeliveryPreferenceSelected())
                "ar:subscribe-schedule-and-save-cart|not-now"
            else
                "ar:subscribe-schedule-and-save|not-now"
        } else {
            "ar:subscribe-schedule-and-save-cart|not-now"
        }
        CartAdobeAnalytics.trackActionCart(
            actionNotNowinStoreRemove,
            hashMapOf(DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus)
        )
        bottomSheetDialog.dismiss()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_subscribe -> handleSubscribe()
            // This button's meaning follows the labels set in handleFrequencyUpdate: "not now" for
            // new users and "remove subscription" for returning ones.
            R.id.btn_not_now -> {
                if (isSnsNewUser) handleNotNowClick()
                else handleUnSubscribe()
            }

            R.id.tv_learn_more -> {
                CartAdobeAnalytics.trackActionCart(
                    "ar:learn-more|view",
                    hashMapOf(DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus)
                )
                // Opens the info sheet as a child on top of this sheet, which stays open. It
                // passes the image URL, the new-user flag and the savings text.
                SnsSaveInfoBottomSheetV3.getInstance().apply {
                    arguments = bundleOf(
                        "PRODUCT_IMAGE_URL" to product?.imageUrl,
                        "SNS_NEW_USER" to isSnsNewUser,
                        "ecom_display_text" to product?.snsSavings?.ecomDisplayText
                    )
                }.show(childFragmentManager, SnsSaveInfoBottomSheetV3.getTAG())
            }

            R.id.btn_sns_drop_down_close -> handleDropdownClose()
        }
    }

    /**
     * Compares only the counts. A null selection against the Frequency(0) fallback still counts as
     * modified, because null differs from 0.
     */
    private fun isFrequencyModified(): Boolean {
        return frequency?.count != frequencyFromServer.count
    }

    /**
     * The eVar joins "cart#unsubscribe#" with the analytics frequency text, and the suffix is
     * empty when there is no count. Tracking happens before the callback, and the sheet closes
     * afterwards either way.
     */
    private fun handleUnSubscribe() {
        CartAdobeAnalytics.trackActionCart(
            "ar:subscribe-schedule-and-save-rpt|remove",
            hashMapOf(
                DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus,
                DataKeys.PRODUCT_ID to product?.id,
                DataKeys.EVAR_69 to "cart#unsubscribe#${
                    frequency?.count?.let {
                        getAnalyticsSNSFrequency(frequency)
                    } ?: ""
                }"
            )
        )
        // Skipped when there is no product or no callback.
        product?.let { snsDropDownCallBack?.onUnSubscribe(product = it) }
        bottomSheetDialog.dismiss()
    }

    /**
     * There are three analytics paths: new users with the in-store flag and preference also report
     * whether the frequency changed; other new users report "subscribed"; returning users report
     * "save". After that the callback is called and the sheet closes.
     */
    private fun handleSubscribe() {
        if (isSnsNewUser && UtilFeatureFlagRetriever.enableECommerceInStore() && Utils.isInStoreDeliveryPreferenceSelected()) {
            var userMessages =
                if (isFrequencyModified()) "frequency-modified" else "frequency-not-modified"
            CartAdobeAnalytics.trackActionCart(
                "ar:subscribe-schedule-and-save-cart|subscribed",
                hashMapOf(
                    DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus,
                    DataKeys.USER_MESSAGES to userMessages,
                    DataKeys.PRODUCT_ID to product?.id,
                    DataKeys.EVAR_69 to "cart#subscribe#${
                        frequency?.count?.let {
                            getAnalyticsSNSFrequency(frequency)
                        } ?: ""
                    }"
                )
            )
        } else if (isSnsNewUser) {
            CartAdobeAnalytics.trackActionCart(
                "ar:subscribe-schedule-and-save|subscribed",
                hashMapOf(
                    DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus,
                    DataKeys.PRODUCT_ID to product?.id,
                    DataKeys.EVAR_69 to "cart#subscribe#${
                        frequency?.count?.let {
                            getAnalyticsSNSFrequency(frequency)
                        } ?: ""
                    }"
                )
            )
        } else {
            CartAdobeAnalytics.trackActionCart(
                "ar:subscribe-schedule-and-save-rpt|save",
                hashMapOf(
                    DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus,
                    DataKeys.PRODUCT_ID to product?.id,
                    DataKeys.EVAR_69 to "cart#subscribe#${
                        frequency?.count?.let {
                            getAnalyticsSNSFrequency(frequency)
                        } ?: ""
                    }"
                )

            )
        }
        // The button is enabled only with a frequency, but the product may still be missing.
        // Mutable properties are not smart-cast, hence the !! after the check.
        if (product != null && frequency != null) {
            snsDropDownCallBack?.onSubscribe(
                product = product!!,
                frequency = frequency!!
            )
        }
        bottomSheetDialog.dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the custom bottom sheet
        // theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSnsFrequencySelectionV3Binding.inflate(inflater, container, false)
        (arguments?.getParcelable<ProductModel>(PRODUCT) as? ProductModel)?.let {
            product = it
            binding?.productModel = it
            // The regex keeps the first run of digits followed by "%". For example, "Save 10%
            // every order" gives "10%", while no match or no display text gives "".
            snsDiscount =
                it.snsSavings?.ecomDisplayText?.let { displayText -> Regex("(\\d+%)").find(displayText)?.value ?: "" }
                    ?: ""
        }
        val appcontext = Settings.GetSingltone().appContext
        val aemCartMessages = AEMWebAppMessagesPreference(appcontext)

        val isFlexibleDiscountEnabled = UtilFeatureFlagRetriever.isFlexibleDiscountEnabled()
        // With the flag on, the V3 texts are used: "%@" is replaced by the discount, so "Save %@"
        // becomes "Save 10%", and a blank discount shows the no-discount texts plus the info
        // views. With the flag off, the V2 texts and an underlined learn-more link are shown.
        if (isFlexibleDiscountEnabled) {
            if (snsDiscount?.isBlank() == true || com.android.safeway.andwallet.util.Utils.isNull(snsDiscount)) {
                binding?.tvSnsTitle?.text = aemCartMessages.snsSelectionDataV3NoDiscountTitle
                binding?.tvWithoutDiscountInfo?.visibility = View.VISIBLE
                binding?.infoIcon?.visibility = View.VISIBLE
                binding?.tvSnsDesc?.text = aemCartMessages.snsSelectionDataV3NoDiscountMessage
            } else {
                binding?.tvSnsTitle?.text = (aemCartMessages.snsSelectionDataV3WithDiscountTitle.replace("%@", "${snsDiscount}"))
                binding?.tvSnsDesc?.text = (aemCartMessages.snsSelectionDataV3WithDiscountMessage.replace("%@", "${snsDiscount}"))
            }
            // Gives the info icon its spoken description for screen readers, whether or not a
            // discount exists.
            ViewCompat.setAccessibilityDelegate(binding?.infoIcon!!, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.text = getString(R.string.sns_info_icon)
                }
            })
        } else {
            binding?.tvSnsTitle?.text = aemCartMessages.snsSelectionDataV2Title
            binding?.tvSnsDesc?.text = aemCartMessages.snsSelectionDataV2Message
            binding?.tvLearnMore?.text = aemCartMessages.snsSelectionDataV2Action
            // OR-ing the flag adds the underline and keeps the existing paint flags.
            binding?.tvLearnMore?.paintFlags = binding?.tvLearnMore?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
        }


        binding?.setOnClickListener(this)
        // Read before handleFrequencyUpdate and the analytics calls, which both depend on it.
        isSnsNewUser = arguments?.getBoolean(SNS_NEW_USER) ?: false
        ssCustomerStatus =
            if (isSnsNewUser) "first" else "returning"
        frequency = product?.snsSub?.snsFrequency
        // Holds a separate copy of the starting value, because `frequency` is overwritten on each
        // pick while isFrequencyModified needs the original.
        frequencyFromServer = product?.snsSub?.snsFrequency ?: Frequency(0)
        binding?.rvFrequency?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds the spacing resource on the right of every item and on the left of every
                // item except the first, so the first item sits flush at the start.
                val position = parent.getChildViewHolder(view).absoluteAdapterPosition
                outRect.left = if (position != 0) {
                    resources.getDimensionPixelSize(R.dimen.margin_4)
                } else {
                    0
                }
                outRect.right = resources.getDimensionPixelSize(R.dimen.margin_4)
            }
        })
        binding?.rvFrequency?.adapter =
            SNSV3Adapter(object : SNSV3Adapter.Listener {

                override fun onFrequencySelected(frequency: Frequency) {
                    // Stores the pick, then refreshes with isSelectedFromList true, which adds
                    // screen-reader focus and the selection analytics.
                    this@SnsFrequencySelectionBottomSheetV3.frequency = frequency
                    handleFrequencyUpdate(frequency, true)
                }
            }).apply {
                val frequencyDataList =
                    nMainActivityViewModel.getAvailableFrequencyDataList() ?: emptyList()
                setData(
                    data = frequencyDataList,
                    selectedFrequency = product?.snsSub?.snsFrequency
                )
            }
        AnimUtil.animateHorizontalShake(binding?.rvFrequency!!, 50F, 1, null, 2000, null)
        // A count of 3 or more scrolls to count − 3, and anything lower scrolls to count − 1. For
        // example, 5 gives position 2, 2 gives position 1, and a null count gives 0.
        product?.snsSub?.snsFrequency?.let { selectedFrequency ->
            if (selectedFrequency.count != null && selectedFrequency.count!! >= 3) {
                binding?.rvFrequency?.smoothScrollToPosition(((selectedFrequency.count ?: 1) - 3))
            } else
                binding?.rvFrequency?.smoothScrollToPosition(((selectedFrequency.count ?: 1) - 1))
        }

        // This initial refresh leaves isSelectedFromList false, so no analytics or focus change
        // happens on open.
        handleFrequencyUpdate(product?.snsSub?.snsFrequency)

        // Shows the tooltip ComposeView and sets its content. The tooltip's own close action hides
        // it again, and bringToFront draws it above the sibling views.
        binding!!.infoIcon.setOnClickListener {
            isToolTipVisible = true
            binding?.toolTipInfo?.isVisible = isToolTipVisible
            binding?.toolTipInfo?.setContent {
                if (isToolTipVisible) {
                    binding?.toolTipInfo?.bringToFront()
                    InfoButtonWithToolTip {
                        hideToolTip(binding?.toolTipInfo!!)
                    }
                }
            }

        }
        return binding?.root
    }

    private fun hideToolTip(toolTipInfComposeView: ComposeView) {
        isToolTipVisible = false
        toolTipInfComposeView.isVisible = isToolTipVisible
    }

    /**
     * Sets the selected-frequency label and the button states from the given value. A non-null
     * frequency enables subscribe and shows the second button; null hides both extras and disables
     * subscribe.
     */
    private fun handleFrequencyUpdate(
        frequency: Frequency?,
        isSelectedFromList: Boolean = false
    ) {

        // Does nothing after onDestroy has cleared the binding.
        if (binding != null) {
            if (frequency != null) {
                binding?.tvSelectedFrequencyDesc?.visibility = View.VISIBLE
                binding?.tvSelectedFrequencyDesc?.text =
                    getString(R.string.sns_selected_frequency_desc_v3, getSNSFrequency(frequency))

                // Only for list picks with accessibility on: it announces the new description and
                // moves focus to it so it is read aloud.
                if (isSelectedFromList && Util.isAccessibilityEnabled(context)) {
                    binding?.tvSelectedFrequencyDesc?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

                    binding?.tvSelectedFrequencyDesc?.requestFocus()
                }
                if (isSnsNewUser) {
                    // Enhanced subscription flow
                    binding?.btnSubscribe?.text =
                        getString(R.string.sns_enhanced_subscribe_btn_text)
                    binding?.btnNotNow?.text = getString(R.string.not_now_txt)
                } else {
                    binding?.btnSubscribe?.text = getString(R.string.save)
                    binding?.btnNotNow?.text = getString(R.string.remove_subscription)
                }
                binding?.btnSubscribe?.isEnabled = true
                binding?.btnNotNow?.visibility = View.VISIBLE
                if (isSelectedFromList) {
                    trackFrequencySelectionEvent(frequency)
                }
            } else {
                // INVISIBLE keeps the label's space in the layout, while GONE removes the second
                // button entirely.
                binding?.tvSelectedFrequencyDesc?.visibility = View.INVISIBLE
                binding?.btnSubscribe?.text =
                    getString(R.string.sns_enhanced_subscribe_btn_text)
                binding?.btnSubscribe?.isEnabled = false
                binding?.btnNotNow?.visibility = View.GONE
            }
        }
    }

    /**
     * The action joins the fixed prefix, "|" and the display text, for example
     * "ar:cart-msg-receive-this-item-every|" followed by "4 " and the weeks string.
     */
    private fun trackFrequencySelectionEvent(frequency: Frequency) {

        CartAdobeAnalytics.trackActionCart(
            "ar:cart-msg-receive-this-item-every",
            hashMapOf(
                DataKeys.ACTION to "ar:cart-msg-receive-this-item-every|${
                    getSNSFrequency(frequency)
                }"
            )
        )
    }

    /**
     * A count of 1 gives the week string alone; any other count gives the count, a space and the
     * weeks string. It uses the application context rather than the fragment's.
     */
    private fun getSNSFrequency(frequency: Frequency): String {
        return if (frequency.count == 1) {
            Settings.GetSingltone().appContext.getString(R.string.week_txt)
        } else {
            "${frequency.count} ${Settings.GetSingltone().appContext.getString(R.string.weeks_txt)}"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refreshes the ViewModel's recommendedText from its saved selected frequency before the
        // view analytics are sent.
        nMainActivityViewModel.recommendedText = nMainActivityViewModel.getSelectedFrequencyValueText(nMainActivityViewModel.saveScheduleSelectedFrequencyValue.value as SnsFrequency?)
        val action = if (isSnsNewUser) {
            "ar:subscribe-schedule-and-save-cart|view"
        } else {
            "ar:subscribe-schedule-and-save-rpt|view"
        }
        CartAdobeAnalytics.trackActionCart(
            action,
            hashMapOf<DataKeys, Any?>(
                DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus,
                DataKeys.PRODUCT_ID to product?.id
            ).apply {
                // Returning subscribers also report the current frequency
                if (!isSnsNewUser) {
                    // For example, "cart#subscribe#" plus the analytics frequency text, or just
                    // "cart#subscribe" when there is no count.
                    put(DataKeys.EVAR_69, "cart#subscribe${frequency?.count?.let { "#" + getAnalyticsSNSFrequency(frequency) } ?: ""}")
                }
            }
        )
    }

    /**
     * Only the "every" string is lowercased; the week strings are used as they are. Count 1 gives
     * "every-" plus the week string; otherwise it gives "every-", the count, "-" and the weeks
     * string, for example "every-2-" plus the weeks string.
     */
    private fun getAnalyticsSNSFrequency(frequency: Frequency?): String {
        return if (frequency?.count == 1) {
            val text = getString(R.string.every).lowercase()
            "$text-${getString(R.string.week_txt)}"
        } else {
            val text = getString(R.string.every).lowercase()
            "$text-${frequency?.count}-${getString(R.string.weeks_txt)}"
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The reference is kept so the click handlers can dismiss the sheet.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs on each show: the sheet opens fully expanded with dragging turned off, so it closes
        // through the buttons, back or an outside touch.
        bottomSheetDialog.setOnShowListener {
            val d = it as? BottomSheetDialog
            val bottomSheet =
                d?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = false
                behavior.isDraggable = false
            }
        }

        return bottomSheetDialog
    }

    /**
     * Runs only when the dialog is cancelled (back or an outside touch), not on the dismiss()
     * calls in the handlers.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        CartAdobeAnalytics.trackActionCart(
            "ar:subscribe-schedule-and-save|dismissed",
            hashMapOf(DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus)
        )
    }

    override fun onDestroy() {
        // Cleared before the super call; the later UI updates check it for null.
        binding = null
        super.onDestroy()
    }
    /**
     * Forces the given sheet view to the expanded state. Setting the layout params again makes the
     * view request a new layout.
     */
    internal fun setupBottomSheetHeight(bottomSheet: View) {
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        val params = bottomSheet.layoutParams
        bottomSheet.layoutParams = params
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
