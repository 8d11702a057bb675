/*
 * A bottom sheet that explains schedule-and-save for one product, shown fully expanded, logs
 * analytics events and links out to the FAQ terms page. onCreateView builds the binding, logs a
 * view event, captures the selected frequency and, when PDS integration is on, fills the Compose
 * header, image, link and button. onCreateDialog keeps the dialog so click handlers can dismiss
 * it. Each dismiss path first refreshes isPopBackRequired from the view model, and onDismiss then
 * reads it to decide whether the enclosing container fragment is removed. The analytics helpers
 * build payloads from the fragment arguments, stored preferences and the view model.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.common.container.ScheduleAndSaveContainerFragment
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentScheduledAndSaveLearnMoreBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SnsUtils
import com.dornerel.mcommerce.android.util.SnsUtils.setPdsButton
import com.dornerel.mcommerce.android.util.SnsUtils.setPdsHeader
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ScheduleAndSaveLearnMoreFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Taken from the hosting MainActivity, so the cast fails if the fragment is attached to any
     * other activity; lazy defers the lookup until first use, after attachment.
     */
    private val mainActivityViewModel: MainActivityViewModel by lazy { (context as MainActivity).viewModel }
    lateinit var binding: FragmentScheduledAndSaveLearnMoreBinding
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Assigned only when the view model holds a selected frequency at view creation, so readers
     * must check isInitialized first, as trackActionAnalytics does.
     */
    lateinit var frequencyValue: SnsFrequency
    /**
     * Read in onDismiss to decide whether the container is removed; each dismiss path sets it from
     * isNewSnSUser just before dismissing.
     */
    private var isPopBackRequired = false

    /**
     * Argument keys; of these, only PRODUCT_ID is read in this class.
     */
    companion object {
        const val PRODUCT_ID: String = "PRODUCT_ID"
        const val PRODUCT_TITLE: String = "PRODUCT_TITLE"
        const val PRODUCT_IMAGE: String = "PRODUCT_IMAGE"
        const val PRODUCT_DATE: String = "PRODUCT_DATE"
        const val SCHEDULE_SAVE_INFO: String = "SCHEDULE_SAVE_INFO"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, for the custom bottom sheet
        // theme to apply to the dialog.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScheduledAndSaveLearnMoreBinding.inflate(inflater, container, false)
        binding.apply {
            // Hands the fragment to the layout as its click handler, so taps on layout views
            // arrive in onClick; the qualified this is needed because inside apply the binding's
            // own members shadow the fragment's.
            setOnClickListener(this@ScheduleAndSaveLearnMoreFragment)
            // Logs the view event with the default isFAQClick = false, once each time the view is
            // created.
            trackActionForVisitFaq()
            isPopBackRequired = this@ScheduleAndSaveLearnMoreFragment.mainActivityViewModel.isNewSnSUser()
            mainActivityViewModel = this@ScheduleAndSaveLearnMoreFragment.mainActivityViewModel
            newSns.visibility = View.VISIBLE
            // The frequency is copied only when present; otherwise frequencyValue stays
            // uninitialized.
            this@ScheduleAndSaveLearnMoreFragment.mainActivityViewModel._saveScheduleSelectedFrequencyValue.value?.let {
                frequencyValue = it
            }

            this@ScheduleAndSaveLearnMoreFragment.mainActivityViewModel.let { mainActViewModel ->
                if (mainActViewModel.isSnsPDSIntegrationEnabled) {
                    setPDSLink()
                    setPdsImage(ivPicturePds, mainActViewModel.getSnsFrequencyLearnMoreImageUrl())
                    tvSandsHeaderPds.setPdsHeader(
                        mainActViewModel.getSnsFrequencyLearnMoreHeaderTitle(),
                        size = HeadingToken.Size.Medium,
                        alignText = TextAlign.Center,
                        color = HeadingToken.Color.NeutralHigh
                    )
                }
                if (mainActViewModel.isSnsPDSIntegrationEnabled) {
                    // The PDS button takes the same path as the btn_got_it click: refresh
                    // isPopBackRequired, log with its own id (matched by the btn_got_it_pds
                    // branch), then dismiss.
                    val getItString = getString(R.string.common_text_got_it)
                    btnGotItPds.setPdsButton(
                        buttonText = getItString,
                        contentDescriptionText = getItString,
                        onClick = {
                            isPopBackRequired = mainActViewModel.isNewSnSUser()
                            btnGotItPds?.id?.let { trackActionAnalytics(it) }
                            if (::bottomSheetDialog.isInitialized) bottomSheetDialog.dismiss()
                        })
                }
            }
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Stored so onClick and the PDS button can dismiss it; their isInitialized checks cover
        // clicks that arrive before the dialog exists.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container exists only once the dialog is shown, so expansion is applied in the
        // show listener.
        bottomSheetDialog.setOnShowListener { di ->
            (di as? BottomSheetDialog)?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
                ?.let { bottomSheet ->
                    setupBottomSheetState(bottomSheet)
                }
        }
        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SnsUtils.run {
            // Set whether or not PDS integration is enabled; the same description string doubles
            // as the content description.
            binding.tvSandsDetailDescriptionPds.setPdsText(
                text = mainActivityViewModel.getFrequencyLearnMoreDetailDescription(),
                weight = TextToken.Weight.Regular,
                size = TextToken.Size.Medium,
                alignText = TextAlign.Center,
                maxLines = com.dornerel.mcommerce.android.R.integer.lines_count_2,
                contentDescription = mainActivityViewModel.getFrequencyLearnMoreDetailDescription(),
                color = TextToken.Color.NeutralHigh
            )
        }
    }

    // Shows the bottom sheet fully expanded.
    internal fun setupBottomSheetState(bottomSheet: View) {
        val behavior: BottomSheetBehavior<View?> = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only for a new schedule-and-save user: the parent is told it is visible again, and if
        // the grandparent is a ScheduleAndSaveContainerFragment it is removed.
        // commitAllowingStateLoss keeps the removal from throwing when the activity state is
        // already saved.
        if (isPopBackRequired) {
            parentFragment?.onHiddenChanged(false)
            val scheduleAndSaveContainerFragment =
                parentFragment?.parentFragment as? ScheduleAndSaveContainerFragment
            scheduleAndSaveContainerFragment?.let { containerFragment ->
                activity?.supportFragmentManager?.beginTransaction()
                    ?.remove(containerFragment)?.commitAllowingStateLoss()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Close and back dismiss the sheet without logging any analytics.
            com.dornerel.andztp.R.id.btn_close, R.id.btn_back -> {
                isPopBackRequired = mainActivityViewModel.isNewSnSUser()
                if (::bottomSheetDialog.isInitialized) {
                    bottomSheetDialog.dismiss()
                }
            }

            R.id.learn_more_txt -> {
                trackAnalytics(true)
                navigateSafely(R.id.action_save_schedule_to_learn_more_about_fragment, null)
            }

            // view is non-null here because its id matched this branch.
            R.id.btn_close1, R.id.btn_got_it -> {
                isPopBackRequired = mainActivityViewModel.isNewSnSUser()
                trackActionAnalytics(view!!.id)

                if (::bottomSheetDialog.isInitialized) {
                    bottomSheetDialog.dismiss()
                }
            }

            // Follows the same path as the PDS link's onClick.
            R.id.text_faq_terms -> {
                navigateToLearMorePage()
            }

        }
    }

    /**
     * Every call builds the payload, but only the btn_close1, btn_got_it and btn_got_it_pds ids
     * send an event. The frequency falls back to an empty string when none was captured.
     */
    private fun trackActionAnalytics(action: Int) {
        val payload = HashMap<DataKeys, Any?>()
        payload[DataKeys.PRODUCT_ID] = arguments?.getString(PRODUCT_ID)
        payload[DataKeys.PDP_FREQUENCY] = if (this@ScheduleAndSaveLearnMoreFragment::frequencyValue.isInitialized)
            mainActivityViewModel.getSelectedFrequencyValueText(frequencyValue) else ""
        when (action) {
            R.id.btn_close1 -> {
                payload[DataKeys.MODAL_LINK] = "ar:learn-more|close"
                payload[DataKeys.SUBSCRIBED] = arguments?.getBoolean("SNS_CHECKBOX_CHECKED_STATUS")
                SnsAdobeAnalytics.trackAction("ar:learn-more|close", payload)
            }

            R.id.btn_got_it, R.id.btn_got_it_pds -> {
                payload[DataKeys.MODAL_LINK] = "ar:learn-more|got-it"
                payload[DataKeys.SUBSCRIBED] = arguments?.getBoolean("SNS_CHECKBOX_CHECKED_STATUS")
                SnsAdobeAnalytics.trackAction("ar:learn-more|got-it", payload)
            }
        }
    }

    /**
     * A learn-more text click is sent through SnsAdobeAnalytics; the default call logs the view
     * event through AdobeAnalytics instead.
     */
    fun trackAnalytics(isLearnMoreTextClick: Boolean = false) {
        val payload = HashMap<DataKeys, Any?>().apply {
            put(DataKeys.PRODUCT_ID, arguments?.getString(PRODUCT_ID))
            put(DataKeys.IS_FROM, "")
        }
        if (isLearnMoreTextClick) {
            SnsAdobeAnalytics.trackAction("ar:learn-more|learn-more-about-schedule-and-save", payload)
        } else {
            AdobeAnalytics.trackAction("ar:learn-more|view", payload)
        }
    }

    /**
     * With the default false, the view event carries IS_FROM and the view modal link; with true,
     * it logs the FAQ-terms click instead.
     */
    private fun trackActionForVisitFaq(isFAQClick : Boolean = false) {
        val payload = hashMapOf<DataKeys, Any?>()
        val productId = arguments?.getString(PRODUCT_ID)

        val scheduleAndSaveStatusHashMap = UserPreferences(Settings.GetSingltone().appContext)
            .scheduleAndSaveStatusHashMap ?: hashMapOf()

        payload.apply {
            put(DataKeys.PRODUCT_ID, productId)
            if (isFAQClick) {
                put(DataKeys.MODAL_LINK, "ar:learn-more|visit-faq-terms")
            } else {
                put(DataKeys.IS_FROM, resources.getString(R.string.about_schedule_save_text))
                put(DataKeys.MODAL_LINK, "ar:learn-more|view")
            }
            // The screen name comes from the stored status for this product id and falls back to
            // "pdp" when there is no entry, including when the product id is null.
            put(
                DataKeys.SCREEN_NAME,
                scheduleAndSaveStatusHashMap[productId].let { status ->
                    if (status != null) status.fromPage else "pdp"
                }
            )
            put(DataKeys.SUBSCRIBED, arguments?.getBoolean("SNS_CHECKBOX_CHECKED_STATUS"))
            // Unlike trackActionAnalytics, this puts null rather than an empty string when no
            // frequency is selected.
            put(
                DataKeys.PDP_FREQUENCY,
                mainActivityViewModel._saveScheduleSelectedFrequencyValue.value?.let { frequency ->
                    mainActivityViewModel.getSelectedFrequencyValueText(frequency)
                }
            )
        }

        if(isFAQClick) {
            AdobeAnalytics.trackAction("ar:learn-more|visit-faq-terms", payload)
        }
        else {
            AdobeAnalytics.trackAction("ar:learn-more|view", payload)
        }
    }

    /**
     * The link text comes from the view model, and a tap follows the same navigation as the
     * text_faq_terms click.
     */
    private fun setPDSLink() {
        binding.textFaqTermsCompose.setContent {
            PDSLink(
                color = LinkToken.Color.NeutralMedium,
                size = LinkToken.Size.Small,
                text = mainActivityViewModel.getSnsFrequencyLearnMoreFaqTermsUrlV2(),
                onClick = {
                    navigateToLearMorePage()
                }
            )
        }
    }

    private fun navigateToLearMorePage() {
        trackActionForVisitFaq(true)
        // The environment prefix plus the banner host name fill the placeholder in the FAQ URL
        // template, and the result is opened as an external link through the activity's handler.
        val faqUrl = Settings.GetSingltone().appContext.getString(R.string.faq_terms_url)
        val formattedUrl = String.format(
            faqUrl,
            AllWebviewUrl.envPrefix + Settings.GetSingltone().appBanner.hostName
        )
        (requireActivity() as MainActivity).messageExperienceHandler.externalLink(formattedUrl)
    }

    /**
     * A null composeView is skipped, and the image is given an empty content description.
     */
    private fun setPdsImage(composeView: ComposeView?, imageUrl: String?) {
        composeView?.setContent {
            PDSImage(url = imageUrl, contentDescription = "")
        }
    }
}
