/*
 * Shows a non-cancelable bottom sheet that lets the user put one product on a recurring order,
 * with a frequency dropdown, a quantity stepper and an optional fulfillment line. Product details
 * come in through fragment arguments and are copied into a data binding. Frequency lists, the
 * selected frequency and the result LiveData for creating a subscription all live on the
 * activity's shared MainActivityViewModel. Lifecycle order matters: onCreateView fills the binding
 * and `frequency`, onViewCreated fills the texts and sends the view analytics, and the dialog's
 * show listener wires the buttons. The continue button asks the shared model to create the
 * subscription, then observes the result and either opens a confirmation sheet or shows an error
 * alert. onDismiss clears the stored SNS preferences and, unless confirmation was opened, removes
 * the enclosing container fragment.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.common.Status
import com.gg.uma.common.container.ScheduleAndSaveContainerFragment
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.AccessibilityUtils
import com.gg.uma.util.Util
import com.gg.uma.widget.UmaAlertBottomSheet
import com.gg.uma.widget.UmaAlertBottomSheetCallback
import com.gg.uma.widget.UmaAlertBottomSheetData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.coreui.customviews.QuantityButtonClickListener
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSaveAndScheduleBinding
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SnsUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale

class SaveAndScheduleFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and always reached through safe calls, so a call that runs before
     * inflation does nothing instead of throwing.
     */
    private var binding: FragmentSaveAndScheduleBinding? = null
    /**
     * Read from the PRODUCT_TRACKING argument in onCreateView and passed to the Util helpers that
     * build the PRODUCTS analytics string.
     */
    private var productTracking = false
    private var autoCompleteTextView: AutoCompleteTextView? = null
    /**
     * Starts as the default frequency in onCreateView and is replaced when a dropdown item is
     * picked. Analytics and the confirmation bundle read it, so they must run after onCreateView
     * or they throw UninitializedPropertyAccessException.
     */
    private lateinit var frequency: SnsFrequency

    /**
     * Casts the host context to MainActivity on first use, so the fragment must be attached to
     * that activity before any member that touches this view model runs.
     */
    private val nMainActivityViewModel: MainActivityViewModel by lazy { (context as MainActivity).viewModel }

    private val userPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }
    /**
     * Scoped to this fragment through the factory, so each sheet instance gets its own
     * ScheduleAndSaveViewModel.
     */
    private val viewModel: ScheduleAndSaveViewModel by lazy {
        ViewModelProvider(this, ScheduleAndSaveViewModel.Factory()).get(ScheduleAndSaveViewModel::class.java)
    }

    /**
     * Assigned in onCreateDialog. The error alert's callback checks isInitialized before it
     * dismisses this dialog.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Stays true until the confirmation sheet is launched. onDismiss reads it to decide whether to
     * tear down the container fragment.
     */
    private var isPopBackRequired = true
    /**
     * fulfillmentType and fulfillmentTypeIcon are filled only when the stored fulfillment type
     * matches pickup or delivery. Otherwise they stay at "" and 0.
     */
    private var fulfillmentType: String = ""
    private var fulfillmentTypeIcon = 0
    private var ssCustomerStatus = ""
    /**
     * These two values are carried into the confirmation sheet's bundle. The quantity is refreshed
     * from the stepper on every continue click.
     */
    var mProductQuantity = 1
    var mProductScheduledDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or the custom
        // bottom sheet theme would not apply.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses and outside touches no longer dismiss the sheet. That leaves the close
        // button and the error alert's button as the dismiss paths in this class.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSaveAndScheduleBinding.inflate(inflater, container, false)
        autoCompleteTextView = binding?.frequencyDropdownLayout?.autoCompleteTextView
        // Sets the field before the dropdown is wired and before onViewCreated's analytics read
        // it.
        frequency = nMainActivityViewModel.getDefaultFrequencyDataList()

        binding?.apply {
            // Each `as String` cast throws if its argument is missing. Every "&" becomes "and", so
            // "A & B" turns into "A and B" before it reaches the header format in onViewCreated.
            scheduleSaveInfoText = (arguments?.getString(SCHEDULE_SAVE_INFO) as String).replace("&", "and")
            productTitle = arguments?.getString(PRODUCT_TITLE) as String

            // getBoolean already returns false for a missing key, so the elvis only covers a null
            // arguments bundle.
            productTracking = arguments?.getBoolean(PRODUCT_TRACKING) ?: false
            productImageUrl = arguments?.getString(PRODUCT_IMAGE) as String
            // isSubscribed stays a nullable Boolean. isProductSubscribed is a string that is later
            // compared case-insensitively to "false".
            isSubscribed = arguments?.getBoolean(IS_SUBSCRIBED)
            isProductSubscribed = arguments?.getString(PRODUCT_SUBSCRIBED)
            mainActivityViewModel = nMainActivityViewModel

        }
        // Runs after the binding fields are set. It either fills the fulfillment row or hides it
        // when no next fulfillment date is stored.
        setFulFillmentImageAndText(binding)

        // Needs autoCompleteTextView assigned first; that happens a few lines above.
        handleFrequencyDropdownAdapter()

        // frequencyDesc is read after handleFrequencyDropdownAdapter has written the "every
        // <default>" label, so the spoken combobox description includes the default frequency. The
        // local `frequency` here is a label string and shadows the SnsFrequency field.
        autoCompleteTextView?.apply {
            setDropDownBackgroundResource(R.drawable.spinner_dropdown_border)
            AccessibilityUtils.removeAccessibilityCollectionInfo(this)
            var seeMoreOption = getString(R.string.see_more_option)
            var frequency = getString(R.string.frequency)
            var frequencyDesc =
                binding?.frequencyDropdownLayout?.frequencyAutoCompleteTextView?.text
            AccessibilityUtils.removeActionDescriptionWithPopup(
                this,
                seeMoreOption,
                "$frequency,Combobox, $frequencyDesc, ",
                true
            )
        }

        // The minus button starts disabled, and the listener disables it again whenever a click
        // brings the quantity down to 1. The plus callback does nothing.
        binding?.stepper?.disableMinusButtonSNS()
        binding?.stepper?.setQtyButtonClickListener(object : QuantityButtonClickListener {
            override fun onMinusButtonClick(quantity: Int) {
                if (quantity == 1) {
                    binding?.stepper?.disableMinusButtonSNS()
                }
            }

            override fun onPlusButtonClick(quantity: Int) {

            }

        })

        // The image is rendered only when the flag is on and both the image URL and the title in
        // the binding are non-null.
        if (nMainActivityViewModel.isSnsPDSIntegrationEnabled) {
            binding?.productImageUrl?.let { imageUrl ->
                binding?.productTitle?.let { productTitle ->
                    setPdsImage(
                        binding?.imageSubscribePds,
                        imageUrl = imageUrl,
                        productTitle = productTitle
                    )
                }
            }
        }
        return binding?.root
    }

    /**
     * Builds the dropdown adapter from the shared model's available frequencies. A null list gives
     * a null adapter, so the dropdown has nothing to show. A click toggles the popup open or
     * closed. Picking an item updates the `frequency` field, the visible label, the accessibility
     * text and the count of the shared selected frequency, then installs a fresh adapter.
     */
    private fun handleFrequencyDropdownAdapter() {
        val snsAvailableFrequencyList =
            nMainActivityViewModel.getAvailableFrequencyDataList()
        val adapterFrequency = context?.let {
            if (snsAvailableFrequencyList != null) {
                SnsFrequencyAutoCompleteAdapter(
                    it,
                    nMainActivityViewModel,
                    snsAvailableFrequencyList
                )
            } else {
                null
            }
        }

        autoCompleteTextView?.apply {
            setAdapter(adapterFrequency)
            // The picker's own text is kept blank; the chosen frequency is shown in the separate
            // frequencyAutoCompleteTextView. TYPE_NULL keeps the soft keyboard away, so the view
            // acts only as a picker.
            setText("")
            dropDownVerticalOffset = 4
            inputType = InputType.TYPE_NULL
            // Toggle shared by the click and item listeners. The first click sets it true and
            // opens the popup, and a second click sets it false and closes it. Picking an item
            // resets it to false so the next click opens again.
            var clickedBefore = false

            setOnClickListener {
                clickedBefore = !clickedBefore
                if (!clickedBefore) {
                    this.dismissDropDown()
                } else {
                    this.showDropDown()
                    // The announcement is made only if the popup really opened, which it may not
                    // do with a null adapter.
                    if (this.isPopupShowing) {
                        this.contentDescription = getString(R.string.expanded)
                        this.announceForAccessibility(this.getContentDescription())
                    }
                }
            }
            // Initial label: the "every" string, a space, then the default displayFrequency. For a
            // default whose displayFrequency is "2 weeks", the label reads "<every> 2 weeks".
            binding?.frequencyDropdownLayout?.frequencyAutoCompleteTextView?.setText(
                getString(R.string.every) + " " + nMainActivityViewModel.getDefaultFrequencyDataList().displayFrequency
            )
            setOnItemClickListener { parent, view, position, id ->
                clickedBefore = false
                this.requestFocus()
                // Assigns the fragment field, which later feeds analytics and FREQUENCY in the
                // confirmation bundle.
                frequency = parent.getItemAtPosition(position) as SnsFrequency
                AccessibilityUtils.removeActionDescriptionWithRole(
                    this,
                    getString(R.string.see_more_option),
                    getString(R.string.frequency) + ",Combobox, " + nMainActivityViewModel.getAvailableFrequencyText(
                        frequency
                    ) + ", " + getString(
                        R.string.status_collapsed
                    ),
                    true
                )
                binding?.frequencyDropdownLayout?.frequencyAutoCompleteTextView?.setText(
                    nMainActivityViewModel.getAvailableFrequencyText(frequency)
                )
                // Picking an item makes AutoCompleteTextView write the item's text into itself.
                // Clearing it keeps the picker blank, as set up above.
                this.setText("")
                // Only the count is copied, into the existing LiveData value. If that value is
                // null nothing is stored, and the unit and text of the previous value are kept.
                nMainActivityViewModel._saveScheduleSelectedFrequencyValue.value?.count =
                    frequency.count

                val adapterFrequencyAssign = context?.let {
                    if (snsAvailableFrequencyList != null) {
                        SnsFrequencyAutoCompleteAdapter(
                            it,
                            nMainActivityViewModel,
                            snsAvailableFrequencyList
                        )
                    } else {
                        null
                    }
                }

                // The new adapter wraps the same list as the initial one, including the null case.
                this.setAdapter(adapterFrequencyAssign)
            }

        }
    }

    /**
     * Reads the stored all-subscriptions list and compares its fulfillment type case-insensitively
     * with the pickup and delivery resource strings to pick a label and icon. It reformats the
     * next fulfillment date from "yyyy-MM-dd" to "MMM. dd". It then fills a two-placeholder
     * template from the view model, showing the row only when a date exists.
     */
    private fun setFulFillmentImageAndText(binding: FragmentSaveAndScheduleBinding?) {

        val snSAllSubscriptionList = userPreferences.getSnSAllSubscriptionList()

        if (snSAllSubscriptionList?.fulfillment?.fulfillmentType != null && snSAllSubscriptionList.fulfillment?.fulfillmentType.equals(
                Settings.GetSingltone().appContext.resources.getString(
                    R.string.fulfillment_type_dug
                ), true
            )
        ) {
            fulfillmentType =
                Settings.GetSingltone().appContext.resources.getString(R.string.pickup)
            fulfillmentTypeIcon = com.dornerel.andztp.R.drawable.pickup_outlined_16
        } else if (snSAllSubscriptionList?.fulfillment?.fulfillmentType != null && snSAllSubscriptionList.fulfillment?.fulfillmentType.equals(
                Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery),
                true
            )
        ) {
            fulfillmentType =
                Settings.GetSingltone().appContext.resources.getString(R.string.delivery)
            fulfillmentTypeIcon = com.dornerel.andztp.R.drawable.delivery_outlined_16
        }

        val fullFillmentDate =
            snSAllSubscriptionList?.fulfillment?.nextOrderFulfillmentDate?.let {
                TimeUtil.getFormattedDate(
                    it, "yyyy-MM-dd", "MMM. dd"
                )
            }
        // The first "%@" takes the fulfillment label and the second takes the date, in that order.
        // A template "%@ on %@" with label "Pickup" becomes "Pickup on <date>". The result is null
        // when there is no date or no template.
        var fulfillmentText =
            fullFillmentDate?.let {
                viewModel.snsRecurringOrderSheetFulfillmentText?.replaceFirst(
                    "%@", fulfillmentType, false
                )?.replaceFirst("%@", it, false)
            }

        // With a date but an unmatched type, the row still shows, with an empty label in the text
        // and icon id 0.
        if (fullFillmentDate.isNotNullOrEmpty()) {
            binding?.tvFulfillmentLabel?.text =
                fulfillmentText
            binding?.tvFulfillmentLabel?.contentDescription =
                fulfillmentText
            binding?.imageFulfillment?.setImageResource(fulfillmentTypeIcon)

            SnsUtils.setPdsText(
                binding?.tvFulfillmentLabelPds,
                fulfillmentText.orEmpty(),
                TextToken.Size.Small,
                TextToken.Weight.Regular,
                R.integer.lines_count_1,
                TextAlign.Center,
                fulfillmentText.orEmpty(),
                TextToken.Color.Primary
            )
        } else {
            // Hides the whole fulfillment block, not just the text.
            binding?.constraintFulfillmentText?.visibility = View.GONE
        }
    }

    /**
     * Binds the view model, sends the "modalView" analytics with a plp or pdp link chosen by
     * isTrackSnsAction, and stops the product-information timer. It then resolves the selected
     * frequency and fills the design-system text views and header from the arguments and from view
     * model strings.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewmodel = viewModel
        if (nMainActivityViewModel.isTrackSnsAction) {
            trackSnsAddToRecurringOrder(
                "modalView",
                "ar:adding-to-recurring-order-plp|view"
            )
        } else {
            trackSnsAddToRecurringOrder(
                "modalView",
                "ar:adding-to-recurring-order-pdp|view"
            )
        }

        stopTimer("SnS Product Information View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        // Must run before the next statement, because it writes
        // _saveScheduleSelectedFrequencyValue, which recommendedText is built from.
        getCartDefaultSelectedFrequencyValue();
        nMainActivityViewModel.recommendedText =
            nMainActivityViewModel.getSelectedFrequencyValueText(nMainActivityViewModel.saveScheduleSelectedFrequencyValue.value)

        // When IS_SUBSCRIBED is true, the subtitle comes from the view model; otherwise it is the
        // save_schedule_desc_txt resource. The same choice is computed again for the second text
        // argument. A null arguments bundle gives "".
        SnsUtils.setPdsText(
            binding?.saveScheduleDescTxtPds,
            arguments?.let {
                if (it.getBoolean(IS_SUBSCRIBED)) {
                    viewModel.snsRecurringOrderSheetSubTitle
                } else {
                    getString(R.string.save_schedule_desc_txt)
                }
            } ?: "",
            TextToken.Size.Medium,
            TextToken.Weight.Regular,
            R.integer.lines_count_1,
            TextAlign.Center,
            arguments?.let {
                if (it.getBoolean(IS_SUBSCRIBED)) {
                    viewModel.snsRecurringOrderSheetSubTitle
                } else {
                    getString(R.string.save_schedule_desc_txt)
                }
            } ?: "",
            TextToken.Color.NeutralHigh
        )
        SnsUtils.setPdsText(
            binding?.tvSavingTextTitlePds,
            binding?.viewmodel?.snsRecurringOrderSheetSavingText.orEmpty(),
            TextToken.Size.XLarge,
            TextToken.Weight.Regular,
            R.integer.lines_count_1,
            TextAlign.Center,
            binding?.viewmodel?.snsRecurringOrderSheetSavingText.orEmpty(),
            TextToken.Color.Primary
        )
        // Throws if PRODUCT_TITLE is missing, like the casts in onCreateView.
        SnsUtils.setPdsText(
            binding?.tvProductTitlePds,
            arguments?.getString(PRODUCT_TITLE) as String,
            TextToken.Size.Medium,
            TextToken.Weight.Regular,
            R.integer.lines_count_2,
            TextAlign.Start,
            arguments?.getString(PRODUCT_TITLE) as String,
            TextToken.Color.NeutralHigh
        )

        SnsUtils.setPdsText(
            binding?.frequencyDropdownLayout?.frequencyTextPds,
            getString(R.string.frequency),
            TextToken.Size.Medium,
            TextToken.Weight.Regular,
            R.integer.lines_count_1,
            TextAlign.Start,
            arguments?.getString(PRODUCT_TITLE) as String,
            TextToken.Color.NeutralLow
        )

        // Copies the label text as it is at this moment, which is the "every <default>" string set
        // in handleFrequencyDropdownAdapter. A later dropdown pick updates only
        // frequencyAutoCompleteTextView, not this view.
        SnsUtils.setPdsText(
            binding?.frequencyDropdownLayout?.frequencyAutoCompleteTextViewPds,
            binding?.frequencyDropdownLayout?.frequencyAutoCompleteTextView?.text?.toString().orEmpty(),
            TextToken.Size.Large,
            TextToken.Weight.Regular,
            R.integer.lines_count_1,
            TextAlign.Start,
            arguments?.getString(PRODUCT_TITLE) as String,
            TextToken.Color.NeutralHigh
        )

        val isSubscribed = arguments?.getBoolean(IS_SUBSCRIBED)
        // Subscribed users get the view model's title, with "" if it is null. Everyone else gets
        // bottom_sheet_schedule_save_txt formatted with scheduleSaveInfoText, after the "&"
        // replacement made in onCreateView.
        SnsUtils.setPdsHeader(
            binding?.saveScheduleInfoTxtPds,
            if (isSubscribed == true) viewModel.snsRecurringOrderSheetTitle.orEmpty() else String.format(
                getString(R.string.bottom_sheet_schedule_save_txt),
                binding?.scheduleSaveInfoText
            ),
            size = HeadingToken.Size.Medium,
            textAlign = TextAlign.Center,
            color = HeadingToken.Color.NeutralHigh
        )
    }

    /**
     * Keeps the dialog in bottomSheetDialog for the error alert. The show listener finds the
     * material design_bottom_sheet frame, expands it and wires the buttons, so the buttons have
     * listeners only once the sheet is shown. By then onCreateView has inflated the binding.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { dialog ->

            (dialog as? BottomSheetDialog)?.let {
                val bottomSheetInternal =
                    it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheetInternal?.let { bottomSheet ->
                    setupBottomSheetHeight(bottomSheet)
                    bottomSheetDismiss(bottomSheetDialog)
                }
            }
        }
        return bottomSheetDialog
    }

    /**
     * Reassigning the unchanged layout params requests a new layout pass, and the sheet is then
     * forced to STATE_EXPANDED so it opens at full height.
     */
    internal fun setupBottomSheetHeight(bottomSheet: View) {
        val behaviour = BottomSheetBehavior.from(bottomSheet)

        val layoutParams = bottomSheet.layoutParams
        bottomSheet.layoutParams = layoutParams
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Wires the close, learn-more and continue buttons, plus the design-system continue button
     * when that flag is on. Both continue buttons route to onContinueOrSubscribeButtonClick.
     */
    private fun bottomSheetDismiss(bottomSheetDialog: Dialog) {
        binding?.btnClose?.setOnClickListener {
            // The dialog is dismissed first, and then the close is tracked with a plp or pdp link
            // chosen by isTrackSnsAction.
            bottomSheetDialog.dismiss()
            if (nMainActivityViewModel.isTrackSnsAction) {
                trackSnsAddToRecurringOrder(
                    "modalClick",
                    "ar:adding-to-recurring-order-plp|close"
                )
                // Only the plp path resets the flag, so later sheets track pdp links unless the
                // flag is set again.
                nMainActivityViewModel.isTrackSnsAction = false
            } else {
                trackSnsAddToRecurringOrder(
                    "modalClick",
                    "ar:adding-to-recurring-order-pdp|close"
                )
            }
        }
        binding?.let {
            it.learnMoreTxt.setOnClickListener {
                trackAnalytics("ScheduleAndSaveLearnMoreClick")
                // Forwards the product arguments to the learn-more destination.
                navigate(R.id.action_save_schedule_to_learn_more)
            }

            it.btnContinue.setOnClickListener {
                onContinueOrSubscribeButtonClick()
            }
        }

        if (nMainActivityViewModel.isSnsPDSIntegrationEnabled) {
            val title = viewModel.snsRecurringOrderSheetCtaText
            SnsUtils.setPdsButton(
                binding?.btnContinuePds,
                title,
                title
            ) {
                onContinueOrSubscribeButtonClick()
            }
        }
    }

    /**
     * Sends the plp "subscribed" event when isTrackSnsAction is set, and copies the stepper
     * quantity. It then acts only when IS_SUBSCRIBED is true; otherwise the click sends no
     * request. If isProductSubscribed equals "false" ignoring case (for example "FALSE"), it
     * reactivates: it takes the scheduled date from the arguments, stores the product and quantity
     * on the view model and calls createSnSAddSubscriptions. A null or any other value goes
     * through callCreateSubscriptionApi. Each path starts a timer whose name is passed to the
     * observer, which stops it.
     */
    private fun onContinueOrSubscribeButtonClick() {
        if (nMainActivityViewModel.isTrackSnsAction) {
            trackSnsAddToRecurringOrder(
                "modalClick",
                "ar:adding-to-recurring-order-plp|subscribed"
            )
        }
        var hashMapOf: HashMap<DataKeys, Any?> = HashMap()
        hashMapOf.put(DataKeys.PRODUCT_ID, viewModel.productId)
        binding?.let {
            mProductQuantity = it.stepper.quantity
            if (arguments?.getBoolean(IS_SUBSCRIBED) == true) {
                if (it.isProductSubscribed != null && it.isProductSubscribed.equals(
                        "false",
                        ignoreCase = true
                    )
                ) {
                    mProductScheduledDate =
                        arguments?.getString(PRODUCT_SCHEDULED_DATE)
                    // The spinner stays visible until the observer's callback hides it.
                    binding?.umaProgressDialog?.visibility = View.VISIBLE

                    viewModel.productId = arguments?.getString(PRODUCT_ID)
                    viewModel.selectedQuantity = it.stepper.quantity
                    nMainActivityViewModel.createSnSAddSubscriptions(
                        binding?.stepper?.quantity,
                        arguments?.getString(PRODUCT_ID),
                        arguments?.getString(PRODUCT_DESC),
                        arguments?.getString(ORIGINAL_PRICE)
                    )
                    startTimer("SnS reactivate add subscription view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                    observeCreateAddSubscriptionApiResponse("SnS reactivate add subscription view Metric")
                } else {
                    startTimer("SnS add subscription view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                    callCreateSubscriptionApi()
                }
            }

        }

    }

    /**
     * Copies the header text, title, image and product id into a new bundle for the destination.
     */
    private fun navigate(id: Int) {
        val bundle = Bundle()
        bundle.putString(SCHEDULE_SAVE_INFO, arguments?.getString(SCHEDULE_SAVE_INFO));
        bundle.putString(PRODUCT_TITLE, arguments?.getString(PRODUCT_TITLE));
        bundle.putString(PRODUCT_IMAGE, arguments?.getString(PRODUCT_IMAGE))
        bundle.putString(PRODUCT_ID, arguments?.getString(PRODUCT_ID))
        navigateSafely(id, bundle)
    }

    /**
     * Opens the confirmation sheet with the product, the quantity, the scheduled date, the shared
     * frequency count and the analytics form of `frequency`.
     */
    private fun launchScheduleConfirmationFragment(fetchSubscriptionList: Boolean = false) {
        // Cleared first, so onDismiss does not remove the container when this sheet goes away for
        // the confirmation.
        isPopBackRequired = false
        nMainActivityViewModel.saveScheduledButtonTextChangeOberver.postValue(false)
        val bundle = Bundle()

        bundle.putString(PRODUCT_ID, arguments?.getString(PRODUCT_ID));
        bundle.putString(PRODUCT_TITLE, arguments?.getString(PRODUCT_TITLE));
        bundle.putString(PRODUCT_IMAGE, arguments?.getString(PRODUCT_IMAGE))
        bundle.putString(PRODUCT_SCHEDULED_DATE, mProductScheduledDate)
        bundle.putInt(PRODUCT_QTY, mProductQuantity)
        bundle.putInt(FREQUENCY_COUNT, nMainActivityViewModel.saveScheduleFrequencySelectedCount)
        // Sent in the analytics form, for example a count of 2 gives "<every>-2-<weeks>".
        bundle.putString(FREQUENCY, getAnalyticsSNSFrequency(frequency))
        arguments?.let {
            bundle.putBoolean(PRODUCT_TRACKING, it.getBoolean(PRODUCT_TRACKING))
        }
        // The subscription-list flag defaults to false. The one caller in this class uses the
        // default.
        bundle.putBoolean("IS_CALL_GET_SUBSCRIPTION_LIST_API", fetchSubscriptionList)
        navigateSafely(
            R.id.action_save_schedule_to_schedule_confirmation_new_dialog_fragment,
            bundle
        )

    }

    /**
     * Converts the shared fulfillment date from "MMM. dd, yyyy" to "yyyy-MM-dd" and keeps it for
     * the confirmation bundle. It sends the create request only when the network is available;
     * offline, it shows the network error and leaves the spinner hidden.
     */
    private fun callCreateSubscriptionApi() {
        mProductScheduledDate =
            TimeUtil.getFormattedDate(
                nMainActivityViewModel.saveScheduleFullFillmentDate,
                "MMM. dd, yyyy",
                "yyyy-MM-dd"
            )
        if (Utils.isNetworkAvailable()) {
            binding?.umaProgressDialog?.visibility = View.VISIBLE
            nMainActivityViewModel.createSnSAddSubscriptions(
                binding?.stepper?.quantity,
                arguments?.getString(PRODUCT_ID),
                arguments?.getString(PRODUCT_DESC),
                arguments?.getString(ORIGINAL_PRICE)
            )
            observeCreateAddSubscriptionApiResponse("SnS add subscription view Metric")
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    private fun observeCreateSubscriptionApiResponse() {
        nMainActivityViewModel.createSubscriptionApiOberver.observe(this) { response ->
            stopTimer("SnS create subscription view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            when (response?.status) {
                Status.SUCCESS -> {
                    if (response?.data is SaveScheduleSubscriptionsRes) {
                        launchScheduleConfirmationFragment(false)
                    } else {
                        showError()
                    }
                }
                else -> {
                    showError()
                }
            }
            binding?.umaProgressDialog?.visibility = View.GONE
        }
    }

    /**
     * Observes the shared add-subscription result with this fragment as lifecycle owner. On every
     * emission it stops the timer named by `tag` and hides the spinner. A Success whose payload is
     * SnSAllSubscriptionsRes publishes the subscribed items' productBpn values to
     * triggerProductListToBeRefresh and opens the confirmation sheet. Any other payload or result
     * type shows the error alert.
     */
    private fun observeCreateAddSubscriptionApiResponse(tag: String) {

        nMainActivityViewModel.createSnsAddSubscriptionOberver.observe(this) { response ->
            stopTimer(tag, TimerType.APPDYNAMICS_NAME_ONLY)
            when (response) {
                is ApiNetworkResult.Success<*> -> {
                    with(response.response) {
                        if (this != null && this is SnSAllSubscriptionsRes) {
                            // Items without a productBpn are dropped, and the list is null when
                            // itemsSubscribed is null.
                            val productBpnList = this.itemsSubscribed?.mapNotNull { it.productBpn }
                            nMainActivityViewModel.triggerProductListToBeRefresh.value =
                                UpdateProductListState.Success(
                                    productBpnList
                                )
                            launchScheduleConfirmationFragment()
                        } else {
                            launchSNSSubscribeErrorAlert()
                        }
                    }
                }
                else -> {
                    launchSNSSubscribeErrorAlert()
                }
            }
            binding?.umaProgressDialog?.visibility = View.GONE
        }
    }

    /**
     * Builds a one-button alert sheet from the message preferences: title, message and action
     * text. It is shown on the child fragment manager, so it belongs to this sheet. leftMargin
     * (margin_50) becomes the positive button's top margin and horizontalMargin (margin_30)
     * becomes the title's left margin.
     */
    private fun launchSNSSubscribeErrorAlert() {
        val leftMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_50)
        val horizontalMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_30)
        val messageTextPreference = AEMWebAppMessagesPreference(requireContext())
        val title = messageTextPreference.snsCartSubscribeErrorTitle
        val description = messageTextPreference.snsCartSubscribeErrorMessage
        val btnText = messageTextPreference.snsCartSubscribeErrorAction

        UmaAlertBottomSheet.getInstance().apply {
            arguments = bundleOf(
                "UMA_ALERT_BOTTOM_SHEET" to
                        UmaAlertBottomSheetData(
                            dialogMessage = description,
                            positiveButtonText = btnText,
                            positiveButtonTopMargin = leftMargin,
                            showNegativeButton = false,
                            callback = object : UmaAlertBottomSheetCallback {
                                // The positive button closes this whole sheet, which also runs
                                // onDismiss. The isInitialized check guards against the dialog
                                // never having been created.
                                override fun onPositiveButtonClick() {
                                    if (::bottomSheetDialog.isInitialized) {
                                        bottomSheetDialog.dismiss()
                                    }
                                }

                                override fun onNegativeButtonClick() {
                                }
                            },
                            dialogTitle = title,
                            dialogTitleGravity = Gravity.CENTER,
                            dialogTitleLeftMargin = horizontalMargin,
                            alertIcon = R.drawable.ic_sns_alert
                        )
            )

        }.show(childFragmentManager, "UmaAlertBottomSheet")
    }


    private fun showError() {
        Utils.showMessageDialog(
            context?.getString(R.string.service_problem),
            context?.getString(R.string.service_problem_text_new),
            DialogButton(context?.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() },
            null,
            null,
            Gravity.CENTER
        )?.show()
    }

    /**
     * Chooses the event from IS_SUBSCRIBED (held in linkName) and PRODUCT_SUBSCRIBED.
     * `isSubscribed` is true only when IS_SUBSCRIBED is true and PRODUCT_SUBSCRIBED equals "false"
     * ignoring case. For example, true with "False" sends the renew event, and true with anything
     * else sends the add-to-schedule event. When IS_SUBSCRIBED is not true, it adds AR_STORE and
     * sends a modal event chosen by actionType. An unlisted actionType sends nothing.
     */
    private fun trackAnalytics(actionType: String) {
        var hashMapOf: HashMap<DataKeys, Any?> = HashMap()
        hashMapOf.put(DataKeys.PRODUCT_ID, arguments?.getString(PRODUCT_ID))
        val productSubscribed = arguments?.getString(PRODUCT_SUBSCRIBED)
        val linkName = arguments?.getBoolean(IS_SUBSCRIBED)

        val isSubscribed = linkName == true && productSubscribed != null && productSubscribed.equals(
            "false",
            ignoreCase = true
        )

        if (linkName == true && isSubscribed) {
            AdobeAnalytics.trackAction("ar:renew-this-item|view", hashMapOf)
        } else if (linkName == true && !isSubscribed) {
            AdobeAnalytics.trackAction("ar:add-to-schedule-order|view", hashMapOf)
        } else {
            hashMapOf.put(DataKeys.AR_STORE, "ArStore")
            when (actionType) {
                "ScheduleAndSaveSignUp" -> {
                    hashMapOf.put(DataKeys.MODAL_LINK, "ar:schedule-save|view")
                    AdobeAnalytics.trackAction("modalView", hashMapOf)
                }

                "ScheduleAndSaveContinueClick" -> {
                    hashMapOf.put(DataKeys.MODAL_LINK, "ar:schedule-save|continue")
                    AdobeAnalytics.trackAction("modalClick", hashMapOf)
                }

                "ScheduleAndSaveLearnMoreClick" -> {
                    hashMapOf.put(
                        DataKeys.MODAL_LINK,
                        "ar:schedule-save|learn-more"
                    )
                    AdobeAnalytics.trackAction("modalClick", hashMapOf)
                }
            }
        }
    }

    /**
     * Calls clearAllSnsPreference on every dismissal. When no confirmation was opened, it tells
     * the parent it is visible again and removes the grandparent container from the activity's
     * fragment manager. commitAllowingStateLoss lets that commit go through even after the
     * activity state is saved. The cast throws if the grandparent is missing or is another type.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        SNSOrderPreference.clearAllSnsPreference()
        if (isPopBackRequired) {
            parentFragment?.onHiddenChanged(false)
            val scheduleAndSaveContainerFragment =
                parentFragment?.parentFragment as ScheduleAndSaveContainerFragment
            val topFragment = activity?.supportFragmentManager?.beginTransaction()
            topFragment?.remove(scheduleAndSaveContainerFragment)?.commitAllowingStateLoss()
        }
    }
    /**
     * Needs PRODUCT_ID. getInt returns 0 for a missing PRODUCT_QTY, so the quantity is non-null
     * whenever arguments exist. With a positive quantity and a cart entry marked isSnsSub, it
     * rebuilds the selected frequency from the cart. Count 2 with unit "Week" becomes "2 Weeks",
     * stored lowercased as "2 weeks"; count 1 keeps just the unit, so "week". Otherwise the
     * default is used. Without PRODUCT_ID, the selection is left unchanged.
     */
    private fun getCartDefaultSelectedFrequencyValue() {
        val searchId = getArguments()?.getString(PRODUCT_ID)
        val matchingItemqty = getArguments()?.getInt(PRODUCT_QTY)
        if (searchId != null && matchingItemqty != null) {
            if (matchingItemqty > 0 && viewModel.getSnsSubForProductFromCart(searchId)?.isSnsSub == true) {
                val snsSub = viewModel.getSnsSubForProductFromCart(searchId)?.snsFrequency
                val frequencyUnit = snsSub?.unit
                var finalFrequency: String?
                val frequencycount = snsSub?.count
                if (snsSub == null || frequencycount == null || frequencycount != 1) {
                    finalFrequency = snsSub?.count.toString() + " " + frequencyUnit + "s"
                } else {
                    finalFrequency = frequencyUnit
                }
                nMainActivityViewModel._saveScheduleSelectedFrequencyValue.value =
                    SnsFrequency(snsSub?.count, finalFrequency?.lowercase(Locale.ROOT), null, snsSub?.unit)
            } else {
                nMainActivityViewModel._saveScheduleSelectedFrequencyValue.value =
                    nMainActivityViewModel.getDefaultFrequencyDataList()
            }
        }
    }
    companion object {
        /**
         * Returns a fragment without arguments. Callers must supply arguments before onCreateView,
         * which casts several of them to String.
         */
        fun getInstance(): SaveAndScheduleFragment {
            return SaveAndScheduleFragment()
        }

        /**
         * Argument keys shared by this sheet, the learn-more destination and the confirmation
         * sheet.
         */
        const val SCHEDULE_SAVE_INFO = "SCHEDULE_SAVE_INFO"
        const val PRODUCT_TITLE = "PRODUCT_TITLE"
        const val PRODUCT_TRACKING = "PRODUCT_TRACKING"
        const val PRODUCT_IMAGE = "PRODUCT_IMAGE"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val IS_SUBSCRIBED = "IS_SUBSCRIBED"
        const val PRODUCT_SUBSCRIBED = "PRODUCT_SUBSCRIBED"
        const val PRODUCT_SCHEDULED_DATE = "PRODUCT_SCHEDULED_DATE"
        const val PRODUCT_DESC = "PRODUCT_DESC"
        const val ORIGINAL_PRICE = "ORIGINAL_PRICE"
        const val PRODUCT_QTY = "PRODUCT_QTY"
        const val FREQUENCY_COUNT = "FREQUENCY_COUNT"
        const val FREQUENCY_UNIT = "FREQUENCY_UNIT"
        const val FREQUENCY = "FREQUENCY"

        val TAG: String = SaveAndScheduleFragment::class.java.simpleName

    }

    /**
     * Sends an analytics action with the customer status ("first" or "returning"), the action and
     * the link. frequencySelected compares the current `frequency` count with the default's count.
     * It is attached as USER_MESSAGES only for the two listed links. When PRODUCT_ID exists and
     * the link matches one of the branches below, a PRODUCTS string is added, for example
     * ";123;2;;;<event>;eVar69=pdp#unsubscribe#<every>-2-<weeks>|eVar234=<value>;". Unmatched
     * links carry no PRODUCTS.
     */
    fun trackSnsAddToRecurringOrder(modelaction: String, modelLink: String) {
        // Example: with a default count of 1 and a user pick of 2, the result is
        // "frequency-modified"; an untouched dropdown gives "frequency-not-modified".
        val frequencySelected = if (nMainActivityViewModel.getDefaultFrequencyDataList().count == frequency.count) "frequency-not-modified" else "frequency-modified"
        ssCustomerStatus = if (nMainActivityViewModel.isNewSnSUser()) "first" else "returning"
        SnsAdobeAnalytics.trackAction(modelaction, hashMapOf<DataKeys, Any>().apply {
            put(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus)
            put(DataKeys.ACTION, modelaction)
            put(DataKeys.MODAL_LINK, modelLink)
            if (modelLink == "ar:adding-to-recurring-order-plp|subscribed" || modelLink == "ar:item-scheduled-pdp|view") {
                put(DataKeys.USER_MESSAGES, frequencySelected)
            }

            // The pdp variants include viewModel.selectedQuantity as the third field. The plp view
            // and plp subscribed variants leave it empty (";;;").
            if (getArguments()?.getString(PRODUCT_ID) != null && modelLink == "ar:adding-to-recurring-order-pdp|view") {
                put(
                    DataKeys.PRODUCTS, ";" + getArguments()?.getString(PRODUCT_ID) + ";" +
                            viewModel.selectedQuantity + ";;;" + Util.getEvent234_235Value(
                        productTracking
                    ) + ";eVar69=pdp#unsubscribe#" + getAnalyticsSNSFrequency(frequency) + "|eVar234=" + Util.getEvar234(productTracking) + ";"
                )
            }
            if (getArguments()?.getString(PRODUCT_ID) != null && modelLink == "ar:adding-to-recurring-order-plp|view") {
                put(
                    DataKeys.PRODUCTS, ";" + getArguments()?.getString(PRODUCT_ID) + ";;;" +
                            Util.getEvent234_235Value(productTracking) + ";eVar69=plp#unsubscribe#" + getAnalyticsSNSFrequency(
                        frequency
                    ) + "|eVar234=" + Util.getEvar234(productTracking) + ";"
                )
            }
            if (getArguments()?.getString(PRODUCT_ID) != null && modelLink == "ar:item-scheduled-pdp|view") {
                put(
                    DataKeys.PRODUCTS, ";" + getArguments()?.getString(PRODUCT_ID) + ";" +
                            viewModel.selectedQuantity + ";;;" + Util.getEvent234_235Value(
                        productTracking
                    ) + ";eVar69=pdp#subscribe#" + getAnalyticsSNSFrequency(frequency) + "|eVar234=" + Util.getEvar234(productTracking) + ";"
                )
            }
            if (getArguments()?.getString(PRODUCT_ID) != null && modelLink == "ar:adding-to-recurring-order-plp|subscribed") {
                put(
                    DataKeys.PRODUCTS, ";" + getArguments()?.getString(PRODUCT_ID) + ";;;" +
                            Util.getEvent234_235Value(productTracking) + ";" + "eVar69=plp#subscribe#" + getAnalyticsSNSFrequency(
                        frequency
                    ) + "|eVar234=" + Util.getEvar234(productTracking) + ";"
                )
            }
            // The pdp close string carries no eVar69 frequency segment, only the eVar234 part.
            if (getArguments()?.getString(PRODUCT_ID) != null && modelLink == "ar:adding-to-recurring-order-pdp|close") {
                put(
                    DataKeys.PRODUCTS, ";" + getArguments()?.getString(PRODUCT_ID) + ";" +
                            viewModel.selectedQuantity + ";;;" + Util.getEvent234_235Value(
                        productTracking
                    ) + ";|eVar234=" + Util.getEvar234(productTracking) + ";"
                )
            }
            if (getArguments()?.getString(PRODUCT_ID) != null && modelLink == "ar:adding-to-recurring-order-plp|close") {
                put(
                    DataKeys.PRODUCTS, ";" + getArguments()?.getString(PRODUCT_ID) + ";" +
                            viewModel.selectedQuantity + ";;;" + Util.getEvent234_235Value(
                        productTracking
                    ) + ";eVar69=plp#unsubscribe#" + getAnalyticsSNSFrequency(frequency) + "|eVar234=" + Util.getEvar234(productTracking) + ";"
                )
            }

            if (getArguments()?.getString(PRODUCT_ID) != null && modelLink == "ar:add-to-scheduled-order|close") {
                put(
                    DataKeys.PRODUCTS, ";" + getArguments()?.getString(PRODUCT_ID) + ";;;;" +
                            Util.getEvent234_235Value(productTracking) + ";eVar69=pdp#unsubscribe#" + getAnalyticsSNSFrequency(
                        frequency
                    ) + "|eVar234=" + Util.getEvar234(productTracking) + ";"
                )
            }

        })
    }

    /**
     * Builds the analytics form from the count alone, without reading the unit. Any count other
     * than 1 gives "<every>-<count>-<weeks_txt>", and 1 gives "<every>-<week_txt>". The every
     * string is lowercased.
     */
    private fun getAnalyticsSNSFrequency(frequency: SnsFrequency): String {
        val frequencyAnalytics = if (frequency.count != 1) {
            "${getString(R.string.every).lowercase()}-" +
                    "${frequency.count}-${getString(R.string.weeks_txt)}"
        } else {
            "${getString(R.string.every).lowercase()}-${getString(R.string.week_txt)}"
        }
        return frequencyAnalytics
    }

    /**
     * Renders the product image with Compose inside the given view, using the title as content
     * description. A null view does nothing.
     */
    private fun setPdsImage(layoutId: ComposeView?, imageUrl: String, productTitle: String) {
        layoutId?.setContent {
            PDSImage(
                imageUrl = imageUrl,
                contentDescription = productTitle
            )
        }
    }
}
