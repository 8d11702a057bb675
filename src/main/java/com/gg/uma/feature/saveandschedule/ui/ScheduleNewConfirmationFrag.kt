/*
 * Shows a non-cancelable bottom-sheet confirmation for a product that was just set up on a
 * recurring schedule: product title, image and quantity, next date, frequency, fulfillment type
 * and a link to manage the schedule. onCreateView copies the arguments into fields and the data
 * binding, may start a subscription-list fetch, then fills the texts either as Compose
 * design-system components or as classic views, depending on the view model flag
 * isSnsPDSIntegrationEnabled. Every button and link ends in handleButtonClick or
 * navigateToMsiPage, which dismiss the sheet and report a click label through
 * trackSnsItemScheduled. The activity's view model is the shared state: its isTrackSnsAction flag
 * picks the "plp" or "pdp" label family and is reset to false in onDismiss.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign

import com.gg.uma.common.container.ScheduleAndSaveContainerFragment
import com.gg.uma.constants.Constants
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragConfirmSaveAndScheduleBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.SnsUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics

import java.util.Locale

class ScheduleNewConfirmationFrag : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateDialog, so it is set before any click can occur; handleButtonClick and
     * navigateToMsiPage still check isInitialized before dismissing through it.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Assigned once in onCreateView and never cleared in this class, so trackSnsItemScheduled can
     * still read productQuantity after the sheet is dismissed.
     */
    private var binding: FragConfirmSaveAndScheduleBinding? = null
    private var productTracking = false
    private var productID = ""
    private var validDate = ""
    private var readyOrArriveItem = ""
    private var frequencyCount = ""
    private var ssCustomerStatus = ""
    private var frequency = ""
    /**
     * Number of frequency units passed in FREQUENCY_COUNT; trackSnsItemScheduled compares it with
     * the default frequency list to report whether the user changed the frequency.
     */
    private var frequencyValue = 1

    companion object {
        /**
         * Argument keys: onCreateView reads most of them, trackSnsItemScheduled reads PRODUCT_ID
         * again, and setSaveAndScheduleSubscriptionConfirmText reads PRODUCT_SCHEDULED_DATE.
         */
        const val PRODUCT_TRACKING = "PRODUCT_TRACKING"
        const val PRODUCT_TITLE = "PRODUCT_TITLE"
        const val PRODUCT_IMAGE = "PRODUCT_IMAGE"
        const val PRODUCT_QTY = "PRODUCT_QTY"
        const val PRODUCT_SCHEDULED_DATE = "PRODUCT_SCHEDULED_DATE"
        const val FREQUENCY = "FREQUENCY"
        const val FREQUENCY_COUNT = "FREQUENCY_COUNT"
        const val PRODUCT_ID = "PRODUCT_ID"
        val TAG: String = ScheduleNewConfirmationFrag::class.java.simpleName
        const val IS_CALL_GET_SUBSCRIPTION_LIST_API = "IS_CALL_GET_SUBSCRIPTION_LIST_API"
        /**
         * Sets no arguments, so the caller must attach a Bundle keyed by the constants above;
         * otherwise every field keeps its default and no product id is reported.
         */
        fun getInstance(): ScheduleNewConfirmationFrag {
            return ScheduleNewConfirmationFrag()
        }

    }

    /**
     * The cast requires the fragment to be attached to a MainActivity; reading this before attach,
     * or under another activity, throws instead of returning null.
     */
    private val nMainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With isCancelable false, back presses do not dismiss the sheet, so it closes only
        // through the buttons, the manage link, or the sheet being dragged to hidden.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The arguments must be read before callSaveScheduleSubscriptionListApi and
        // setSaveAndScheduleSubscriptionConfirmText run, because both depend on productID and on
        // the binding created here.
        binding = FragConfirmSaveAndScheduleBinding.inflate(inflater, container, false)
        binding?.let {
            productTracking = arguments?.getBoolean(PRODUCT_TRACKING) ?: false
            (arguments?.getString(PRODUCT_TITLE) ?: "").let { productTitle -> it.productTitle = productTitle }
            (arguments?.getString(PRODUCT_IMAGE) ?: "").let { productImage -> it.productImageUrl = productImage }
            (arguments?.getInt(PRODUCT_QTY).toString()).let { qty -> it.productQuantity = qty }
            frequency = (arguments?.getString(FREQUENCY).toString())
            // Bundle.getInt returns 0 for a missing key, so the fallback 1 applies only when the
            // fragment has no arguments at all.
            frequencyValue = (arguments?.getInt(FREQUENCY_COUNT) ?: 1)
            productID = (arguments?.getString(PRODUCT_ID) ?: "")
            it.mainActivityViewModel = nMainActivityViewModel
            it.onClickListener = this
        }
        // Runs after binding exists so the progress indicator it shows is a real view.
        callSaveScheduleSubscriptionListApi()
        setSaveAndScheduleSubscriptionConfirmText(binding)
        // In design-system mode the continue-shopping button is built in code, and its click
        // handler goes through handleButtonClick just like the classic R.id.continue_shopping
        // button.
        if (nMainActivityViewModel.isSnsPDSIntegrationEnabled) {
            val cartBuyAgainText = nMainActivityViewModel.snsSubscriptionConfirmedCtaText()
            SnsUtils.setPdsButton(
                binding?.continueShoppingPds,
                cartBuyAgainText,
                cartBuyAgainText
            ) {
                // The labels match the ones onClick sends for continue_shopping, so the same
                // PRODUCTS branches in trackSnsItemScheduled apply.
                val data = if (nMainActivityViewModel.isTrackSnsAction)
                    "ar:item-scheduled-plp|continue-shopping"
                else "ar:item-scheduled-pdp|continue-shopping"

                handleButtonClick(data)
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the "pdp" path reports a modal view; when isTrackSnsAction is set, no view event is
        // sent from here.
        if (!nMainActivityViewModel.isTrackSnsAction) {
            trackSnsItemScheduled("modalView", "ar:item-scheduled-pdp|view")
        }
    }

    private fun setSaveAndScheduleSubscriptionConfirmText(
        binding: FragConfirmSaveAndScheduleBinding?,
    ) {
        // Starts from the bare unit text and pluralises it only for counts other than 1; for
        // example, if the unit text were "week", a subscribed count of 2 would give "2 weeks",
        // while a count of 1 or no subscribed frequency leaves "week".
        frequencyCount = nMainActivityViewModel.snsSubscriptionConfirmedFrequencyUnit()
        val subscribedFreq = nMainActivityViewModel.getSubscribedProductFrequency(productID)
        subscribedFreq?.let { frequency ->
            if (frequency.count != 1) {
                frequencyCount = "${frequency.count} ${frequencyCount}s"
            }
        }
        // For pickup or delivery, the date is the view model's fulfillment date for this product;
        // otherwise it is the PRODUCT_SCHEDULED_DATE argument. Both are converted from yyyy-MM-dd
        // to the "MMM. dd" pattern, and a missing argument gives an empty date.
        validDate = if (nMainActivityViewModel.isFullfillmentTypePickup() || nMainActivityViewModel.isFullfillmentTypeDelivery()) {
            TimeUtil.getFormattedDate(
                nMainActivityViewModel.getFullFilamentDateByProductID(productID),
                "yyyy-MM-dd",
                "MMM. dd"
            )
        } else {
            arguments?.getString(PRODUCT_SCHEDULED_DATE)
                ?.let { TimeUtil.getFormattedDate(it, "yyyy-MM-dd", "MMM. dd") }
                ?: ""
        }

        // The prefix is set only for an active subscription with pickup or delivery. Pickup text
        // gets a trailing space and arrive text does not, so in every other case the line shows
        // only the date.
        val isSnsSubscriptionActive = nMainActivityViewModel.getIsSnsSubscriptionActive(productID)
        if (isSnsSubscriptionActive && nMainActivityViewModel.isFullfillmentTypePickup()) {
            readyOrArriveItem = nMainActivityViewModel.snsSubscriptionConfirmedReadyText() + " "
        } else if (isSnsSubscriptionActive && nMainActivityViewModel.isFullfillmentTypeDelivery()) {
            readyOrArriveItem = nMainActivityViewModel.snsSubscriptionConfirmedArriveText()
        }

        if (nMainActivityViewModel.isSnsPDSIntegrationEnabled) {
            // Set the color of the refresh image
            context?.let { ctx ->
                binding?.refreshImage?.setColorFilter(ctx.getColor(R.color.colorPrimary))
            }

            // The manage link and all header texts below are drawn into ComposeViews, while the
            // classic-view branch at the end writes the arrive and frequency texts directly into
            // TextViews.
            setPDSLink()
            setPdsText(
                binding?.saveScheduleArrivePds,
                "$readyOrArriveItem$validDate",
                TextToken.Size.XLarge,
                TextToken.Weight.SemiBold,
                R.integer.lines_count_1,
                TextAlign.Center,
                "$readyOrArriveItem$validDate"
            )

            // The template placeholder "%d %@" is replaced as a whole by frequencyCount; for
            // example, a template "Every %d %@" with frequencyCount "2 weeks" becomes "Every 2
            // weeks". A template without that exact placeholder is shown unchanged.
            setPdsText(
                binding?.saveScheduleFrequencyPds,
                nMainActivityViewModel.snsSubscriptionConfirmedFrequencyText()
                    .replace("%d %@", frequencyCount),
                TextToken.Size.Medium,
                TextToken.Weight.Regular,
                R.integer.lines_count_1,
                TextAlign.Center,
                nMainActivityViewModel.snsSubscriptionConfirmedFrequencyText()
                    .replace("%d %@", frequencyCount)
            )

            setPdsText(
                binding?.saveScheduleHaveChangePds,
                nMainActivityViewModel.snsSubscriptionConfirmedHaveChangeText(),
                TextToken.Size.Medium,
                TextToken.Weight.Regular,
                R.integer.lines_count_1,
                TextAlign.Center,
                nMainActivityViewModel.snsSubscriptionConfirmedHaveChangeText()
            )
            // The subtitle is split on every period, and only the first two pieces are shown on
            // two lines. For example, "A. B" shows "A" then " B", keeping the leading space, while
            // any third piece is dropped from the visible text. The accessibility description
            // keeps the full, unsplit subtitle.
            val formattedTitle =
                nMainActivityViewModel.snsSubscriptionConfirmedSubTitle().split(".")
            setPdsText(
                binding?.saveScheduleSubtitlePds,
                "${formattedTitle.firstOrNull() ?: ""}\n${formattedTitle.getOrNull(1) ?: ""}",
                TextToken.Size.Large,
                TextToken.Weight.Regular,
                R.integer.lines_count_2,
                TextAlign.Center,
                nMainActivityViewModel.snsSubscriptionConfirmedSubTitle()
            )

            setPdsText(
                binding?.saveScheduleFullfilmentPds,
                nMainActivityViewModel.snsSubscriptionConfirmedFulfillmentText()
                    .plus(nMainActivityViewModel.getFulfillmentTypeText()),
                TextToken.Size.Medium,
                TextToken.Weight.Bold,
                R.integer.lines_count_1,
                TextAlign.Center,
                nMainActivityViewModel.snsSubscriptionConfirmedFulfillmentText()
                    .plus(nMainActivityViewModel.getFulfillmentTypeText())
            )

            SnsUtils.setPdsHeader(
                composeView = binding?.saveScheduleTitlePds,
                title = nMainActivityViewModel.subscriptionConfirmedTitle(),
                size = HeadingToken.Size.Medium,
                textAlign = TextAlign.Center,
                color = HeadingToken.Color.NeutralHigh
            )
            // The image is rendered only when both the URL and the title on the binding are
            // non-null, because the title doubles as the image description.
            binding?.let { binding ->
                binding.productImageUrl?.let { imageUrl ->
                    binding.productTitle?.let { imageDescription ->
                        setPdsImage(binding.productImagePds, imageUrl, imageDescription)
                    }
                }
            }
        } else {
            // The classic manage link is a TextView, so it is underlined by paint flag instead of
            // through a link component.
            binding?.saveScheduleMsi?.let { textView ->
                textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            binding?.saveScheduleArrive?.text = readyOrArriveItem + validDate
            binding?.saveScheduleFrequency?.text =
                nMainActivityViewModel.snsSubscriptionConfirmedFrequencyText()
                    .replace("%d %@", frequencyCount)
            binding?.saveScheduleArrive?.contentDescription = readyOrArriveItem + validDate
            binding?.saveScheduleFrequency?.contentDescription =
                nMainActivityViewModel.snsSubscriptionConfirmedFrequencyText()
                    .replace("%d %@", frequencyCount)
        }
        // The picture's description joins the fulfillment text, the ready or arrive date, and the
        // frequency sentence, separated by spaces, so a screen reader hears the whole confirmation
        // from one element.
        binding?.ivPicture.let {
            it?.contentDescription =
                nMainActivityViewModel.snsSubscriptionConfirmedFulfillmentText()
                    .plus(nMainActivityViewModel.getFulfillmentTypeText()) + " " + readyOrArriveItem + validDate + " " + nMainActivityViewModel.snsSubscriptionConfirmedFrequencyText()
                    .replace("%d %@", frequencyCount)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment creates a BottomSheetDialog, so the cast holds. Touching
        // outside is disabled here as well, alongside isCancelable.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // The sheet container view exists only once the dialog is shown, so expansion is set up in
        // the show listener and skipped if the material sheet id is not found.
        bottomSheetDialog.setOnShowListener {
            val bottomSheetDialog = it as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) setupBottomSheetHeight(bottomSheet)

        }
        return bottomSheetDialog
    }

    /**
     * Forces the sheet fully expanded and registers the callback that turns a hidden state into a
     * fragment dismiss.
     */
    internal fun setupBottomSheetHeight(bottomSheet: View) {
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        bottomSheet.layoutParams = layoutParams
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
    }

    /**
     * Dragging the sheet down to STATE_HIDDEN hides only the sheet; calling dismiss here also
     * removes the fragment so that onDismiss runs its cleanup.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun onClick(v: View?) {
        // Each label uses the "plp" family when isTrackSnsAction is set and "pdp" otherwise, and
        // must match one of the strings trackSnsItemScheduled tests, or no PRODUCTS value is sent.
        when (v?.id) {
            R.id.btnClose -> {
                val data = if (nMainActivityViewModel.isTrackSnsAction) "ar:item-scheduled-plp|close"
                else "ar:item-scheduled-pdp|close"

                handleButtonClick(data)
            }

            // The classic manage link goes to the same navigation as the design-system PDSLink in
            // setPDSLink.
            R.id.save_schedule_msi -> {
                navigateToMsiPage()
            }

            R.id.continue_shopping -> {
                val data = if (nMainActivityViewModel.isTrackSnsAction)
                    "ar:item-scheduled-plp|continue-shopping"
                else "ar:item-scheduled-pdp|continue-shopping"

                handleButtonClick(data)
            }
        }
    }

    /**
     * Dismisses first, then posts false to the view model's button-text observer, and only then
     * sends the analytics click; the modal link string has already been chosen by the caller.
     */
    private fun handleButtonClick(modalLink: String) {
        if (::bottomSheetDialog.isInitialized) {
            bottomSheetDialog.dismiss()
        }
        nMainActivityViewModel.saveScheduledButtonTextChangeOberver.postValue(false)
        trackSnsItemScheduled("modalClick", modalLink)
    }

    private fun trackSnsAction(action: String, modalLink: String) {
        val map: MutableMap<DataKeys?, Any?> = HashMap()
        map[DataKeys.MODAL_LINK] = modalLink
        if (nMainActivityViewModel.isTrackSnsAction) {
            SnsAdobeAnalytics.trackAction("modalClick", map)
        } else {
            map[DataKeys.PRODUCT_ID] = productID
            map[DataKeys.PRODUCT_TRACKING] = productTracking
            map[DataKeys.FP_SUBSCRIPTION_STATUS] = "subscribe"
            map[DataKeys.PDP_FREQUENCY] =
                nMainActivityViewModel.getSubscribedFrequencyAnalyticValue(productID)

            SnsAdobeAnalytics.trackAction(action, map)
        }
    }

    /**
     * Sends one analytics action whose payload always holds customer status, action and link.
     * PRODUCTS is added only when the PRODUCT_ID argument is non-null and the link matches one of
     * the labels checked below, in the form ";id;quantity;;;<event value>;<eVar
     * segment>|eVar234=<value>;". A link that matches none of them sends no product data.
     */
    fun trackSnsItemScheduled(
        modelaction: String,
        modelLink: String,
    ) {
        // If the default frequency count equals frequencyValue the frequency is reported as
        // unmodified; any other value, including the 0 from a missing FREQUENCY_COUNT, counts as
        // modified.
        val msg = if (nMainActivityViewModel.getDefaultFrequencyDataList().count == frequencyValue) "frequency-not-modified"
        else "frequency-modified"
        ssCustomerStatus =
            if (nMainActivityViewModel.isNewSnSUser()) "first" else "returning"
        SnsAdobeAnalytics.trackAction(modelaction, HashMap<DataKeys?, Any?>().apply {
            this[DataKeys.SSCUSTOMER_STATUS] = ssCustomerStatus
            this[DataKeys.ACTION] = modelaction
            this[DataKeys.MODAL_LINK] = modelLink
            // User messages are attached only for these two links, so close, continue and manage
            // clicks report no frequency-modified message.
            if (modelLink == "ar:adding-to-recurring-order-plp|subscribed" || modelLink == "ar:item-scheduled-pdp|view") {
                this[DataKeys.USER_MESSAGES] = msg
            }
            // The view and pdp continue-shopping links build identical strings tagged pdp, and all
            // plp links tag plp. The pdp close and pdp manage links below omit the eVar69 segment
            // and leave only "|eVar234=...".
            if (arguments?.getString(PRODUCT_ID) != null && modelLink == "ar:item-scheduled-pdp|view") {
                this[DataKeys.PRODUCTS] =
                    ";${arguments?.getString(PRODUCT_ID)};${binding?.productQuantity};;;${
                        Util.getEvent234_235Value(
                            productTracking
                        )
                    };eVar69=pdp#subscribe#${frequency}|eVar234=${
                        Util.getEvar234(
                            productTracking
                        )
                    };"

            }
            if (arguments?.getString(PRODUCT_ID) != null && modelLink == "ar:item-scheduled-pdp|continue-shopping") {
                this[DataKeys.PRODUCTS] =
                    ";${arguments?.getString(PRODUCT_ID)};${binding?.productQuantity};;;${
                        Util.getEvent234_235Value(
                            productTracking
                        )
                    };eVar69=pdp#subscribe#${frequency}|eVar234=${
                        Util.getEvar234(
                            productTracking
                        )
                    };"

            }
            if (arguments?.getString(PRODUCT_ID) != null && modelLink == "ar:item-scheduled-plp|continue-shopping") {
                this[DataKeys.PRODUCTS] =
                    ";${arguments?.getString(PRODUCT_ID)};${binding?.productQuantity};;;${
                        Util.getEvent234_235Value(
                            productTracking
                        )
                    };eVar69=plp#subscribe#${frequency}|eVar234=${
                        Util.getEvar234(
                            productTracking
                        )
                    };"
            }
            if (arguments?.getString(PRODUCT_ID) != null && modelLink == "ar:item-scheduled-pdp|close") {
                this[DataKeys.PRODUCTS] =
                    ";${arguments?.getString(PRODUCT_ID)};${binding?.productQuantity};;;${
                        Util.getEvent234_235Value(
                            productTracking
                        )
                    };|eVar234=${
                        Util.getEvar234(
                            productTracking
                        )
                    };"
            }
            if (arguments?.getString(PRODUCT_ID) != null && modelLink == "ar:item-scheduled-plp|close") {
                this[DataKeys.PRODUCTS] =
                    ";${arguments?.getString(PRODUCT_ID)};${binding?.productQuantity};;;${
                        Util.getEvent234_235Value(
                            productTracking
                        )
                    };eVar69=plp#subscribe#${frequency}|eVar234=${
                        Util.getEvar234(
                            productTracking
                        )
                    };"
            }
            if (arguments?.getString(PRODUCT_ID) != null && modelLink == "ar:item-scheduled-pdp|manage-schedule-and-save") {
                this[DataKeys.PRODUCTS] =
                    ";${arguments?.getString(PRODUCT_ID)};${binding?.productQuantity};;;${
                        Util.getEvent234_235Value(
                            productTracking
                        )
                    };|eVar234=${
                        Util.getEvar234(
                            productTracking
                        )
                    };"
            }
            if (arguments?.getString(PRODUCT_ID) != null && modelLink == "ar:item-scheduled-plp|manage-schedule-and-save") {
                this[DataKeys.PRODUCTS] =
                    ";${arguments?.getString(PRODUCT_ID)};${binding?.productQuantity};;;${
                        Util.getEvent234_235Value(
                            productTracking
                        )
                    };eVar69=plp#subscribe#${frequency}|eVar234=${
                        Util.getEvar234(
                            productTracking
                        )
                    };"
            }
        })
    }

    /**
     * Builds a hyphenated frequency label from string resources: a count of 1 gives lowercased
     * "every", a hyphen and the singular week text; a count of 3 gives lowercased "every", "-3-"
     * and the plural weeks text.
     */
    fun getAnalyticsSNSFrequency(frequency: SnsFrequency): String {
        return if (frequency.count != 1) {
            val freqCount = frequency.count.toString() + "-"
            val freqUnit = getString(R.string.weeks_txt)
            getString(R.string.every).lowercase(Locale.ROOT) + "-" + freqCount + freqUnit
        } else {
            getString(R.string.every).lowercase(Locale.ROOT) + "-" + getString(R.string.week_txt)
        }
    }


    /**
     * Fetches only when the IS_CALL_GET_SUBSCRIPTION_LIST_API argument is true. The progress
     * indicator is shown before the fetch and hidden by the observer registered just after it.
     */
    fun callSaveScheduleSubscriptionListApi() {
        if (arguments?.getBoolean(IS_CALL_GET_SUBSCRIPTION_LIST_API, false) == true) {
            binding?.umaProgressDialog?.visibility = View.VISIBLE
            nMainActivityViewModel.fetchSaveScheduleSubscriptionList()
            observeScheduleSubscriptionListApi()
        }
    }

    fun observeScheduleSubscriptionListApi() {
        // Uses the fragment itself as lifecycle owner, and any emission, success or not, hides the
        // progress indicator.
        nMainActivityViewModel.snSAllSubscriptionListApiOberver.observe(this) {
            binding?.umaProgressDialog?.visibility = View.GONE
        }
    }

    /**
     * Resetting isTrackSnsAction makes the next confirmation default to "pdp" labels unless a
     * caller sets the flag again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        nMainActivityViewModel.isTrackSnsAction = false
        // When the sheet sits two levels inside ScheduleAndSaveContainerFragment, the parent is
        // told it is visible again and the whole container is removed. commitAllowingStateLoss
        // lets the removal go through even after the activity has saved its state.
        if (parentFragment?.parentFragment is ScheduleAndSaveContainerFragment) {
            parentFragment?.onHiddenChanged(false)
            val container = parentFragment?.parentFragment as ScheduleAndSaveContainerFragment
            activity?.supportFragmentManager?.beginTransaction()?.remove(container)
                ?.commitAllowingStateLoss()
        }
    }

    private fun setPDSLink() {
        // The link text comes from the view model, and the click goes to the same
        // navigateToMsiPage as the classic link.
        binding?.saveScheduleMsiCompose?.setContent {
            PDSLink(
                nMainActivityViewModel.snsSubscriptionConfirmedMsiCTALinkText(),
                color = LinkToken.Color.Primary,
                onClick = ::navigateToMsiPage
            )
        }
    }

    /**
     * Navigate to Msi WebView page
     */
    fun navigateToMsiPage() {
        // Dismisses and runs the activity's immediate back handling before opening the
        // schedule-and-save partner web view, then reports the manage click with the "plp" or
        // "pdp" label.
        if (::bottomSheetDialog.isInitialized) {
            bottomSheetDialog.dismiss()
        }
        (activity as MainActivity).handleBackPressForGlobalToUMAWithOutDelay()
        PartnerWebviewHelper.createPartnerWebview(
            Constants.Partner.SCHEDULE_SAVE,
            isFromUma = true
        )
        val data = if (nMainActivityViewModel.isTrackSnsAction) {
            "ar:item-scheduled-plp|manage-schedule-and-save"
        } else {
            "ar:item-scheduled-pdp|manage-schedule-and-save"
        }
        trackSnsItemScheduled("modalClick", data)
    }

    /**
     * Renders one text into a ComposeView and does nothing when the view is null. The description
     * lets the screen-reader text differ from what is shown, as the subtitle does.
     */
    private fun setPdsText(
        layoutId: ComposeView?,
        text: String,
        fontSize: TextToken.Size,
        fontWeight: TextToken.Weight,
        maxLines: Int,
        textAlign: TextAlign,
        description: String,
    ) {
        layoutId?.setContent {
            PdsText(
                description = description,
                maxLines = maxLines,
                text = text,
                fontSize = fontSize,
                textAlign = textAlign,
                fontWeight = fontWeight
            )
        }
    }

    /**
     * Renders the product image with the product title as its description, and does nothing when
     * the view is null.
     */
    private fun setPdsImage(
        layoutId: ComposeView?,
        imageUrl: String,
        productTitle: String,
    ) {
        layoutId?.setContent {
            PdsImage(
                imageUrl = imageUrl,
                productTitle = productTitle
            )
        }
    }
}
