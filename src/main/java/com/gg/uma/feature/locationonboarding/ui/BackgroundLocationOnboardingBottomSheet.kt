/*
 * Shows a bottom sheet asking the user to share background location, with Compose content built
 * from onboarding data read from AEM preferences. onCreateDialog wires each button to a listener
 * held in the companion object, sends an analytics action where one is tracked, and dismisses the
 * sheet. The share and learn-more paths set a flag that tells onDismiss not to record the current
 * time as the last time the sheet was shown; every other way of closing records it.
 * HomeFragment.isBackgroundOnboardingShowing is set true when the Compose content first appears
 * and false on dismissal. Calls on the listener are null-safe, so it must be set through
 * setupBackgroundLocationListener for any callback to reach a receiver.
 */
package com.gg.uma.feature.locationonboarding.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.ism.configuration.BackgroundLocationOnboarding
import com.gg.uma.feature.ism.ui.rememberDebouncedOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import compose.PDSGlobal
import androidx.compose.ui.platform.ComposeView

class BackgroundLocationOnboardingBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds the sheet container's behavior, captured in the show listener. It stays null until the
     * dialog is first shown, and also if the container view isn't found.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    /**
     * Set to true by the share and learn-more paths before they dismiss; onDismiss reads it to
     * decide whether to store the last-shown time. It starts false for each new instance and is
     * never reset.
     */
    private var shareMyLocationCtaClicked = false
    /**
     * Read once, when the fragment object is constructed, using the application context from
     * Settings rather than the fragment's own context. When it is null, every text in the sheet
     * falls back to an empty string and no image is drawn.
     */
    private val aemPreferencesData: BackgroundLocationOnboarding? =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).getBackgroundLocationOnboardingAemData()

    companion object {
        // Passed to onCancelOrNoThanks so the listener can tell the secondary button apart from
        // the close icon, which sends CANCEL_CTA.
        private const val NO_THANKS_CTA = "noThanks"
        private const val CANCEL_CTA = "cancel"
        // Lives in the companion object, so one listener is shared by every instance of this sheet
        // and outlives any single one; setting it from one instance replaces it for all.
        var sharedBackgroundLocationListener: SharedMyBackgroundLocationListener? = null
    }

    interface SharedMyBackgroundLocationListener : LocationOnboardingBottomSheet.DismissListener {
        /**
         * Called with NO_THANKS_CTA from the secondary button or CANCEL_CTA from the close icon,
         * each time just before the sheet dismisses.
         */
        fun onCancelOrNoThanks(dismissValue: String)
        fun onBackgroundLocationShared()
        fun navigateToIsmLearnMorePage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because setStyle has to be called before the dialog is created in
        // onCreateDialog for the theme to apply.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Each lambda below maps a UI event to listener calls, analytics and dismissal; sharing
        // goes through callBackgroundLocationShared, and the other events are handled inline.
        val contentView = ComposeView(requireContext()).apply {
            setContent {
                // On learn more, the flag is set before dismiss() so that onDismiss leaves the
                // timestamp alone, and the navigation call follows. The close icon reports
                // CANCEL_CTA but, unlike no thanks, tracks no analytics action.
                BottomSheetBackgroundLocationOnboarding(
                    onboarding = aemPreferencesData,
                    onPrimaryButtonClick = {
                        callBackgroundLocationShared()
                    },
                    onNoThanksClick = {
                        sharedBackgroundLocationListener?.onCancelOrNoThanks(NO_THANKS_CTA)
                        callTrackAction("modalClick", "ism-allow-location-sharing-to-save-time|no-thanks")
                        dismiss()
                    },
                    onLearnMoreClick = {
                        shareMyLocationCtaClicked = true
                        dismiss()
                        sharedBackgroundLocationListener?.navigateToIsmLearnMorePage()
                    },
                    onDismiss = {
                        sharedBackgroundLocationListener?.onCancelOrNoThanks(
                            CANCEL_CTA
                        )
                        dismiss()
                    })
            }
        }
        dialog.setContentView(contentView)
        // Runs each time the dialog is shown. If the safe cast or the view lookup yields null, the
        // sheet keeps its default behavior.
        dialog.setOnShowListener(DialogInterface.OnShowListener { dialogInterface: DialogInterface? ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            // Looks up the sheet's container by the design_bottom_sheet id so that its
            // BottomSheetBehavior can be reached.
            val bottomSheet =
                bottomSheetDialog?.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet) as FrameLayout?
            bottomSheet?.let {
                mBehavior = BottomSheetBehavior.from(it)
                // Opens the sheet fully instead of at its peek height.
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, a drag down from the expanded state goes straight to
                // hidden instead of stopping at the collapsed state, so dragging the sheet down
                // dismisses it.
                mBehavior?.skipCollapsed = true
            }
        })

        return dialog
    }

    /**
     * Writes to the companion field, so the listener applies to every instance of the sheet, not
     * just this one.
     */
    fun setupBackgroundLocationListener(backgroundLocationListener: SharedMyBackgroundLocationListener) {
        sharedBackgroundLocationListener = backgroundLocationListener
    }

    /**
     * Order matters here. The flag is set before dismiss() so onDismiss sees it and keeps the
     * last-shown time unchanged; the listener is told first, then the action is tracked, then the
     * sheet closes.
     */
    fun callBackgroundLocationShared() {
        shareMyLocationCtaClicked = true
        sharedBackgroundLocationListener?.onBackgroundLocationShared()
        callTrackAction("modalClick", "ism-allow-location-sharing-to-save-time|share-my-location")
        dismiss()
    }

    /**
     * Puts the action under ACTION and the link under MODAL_LINK, then sends them together with
     * the action name. For example, the no-thanks button sends action modalClick with
     * ACTION=modalClick and MODAL_LINK set to its no-thanks link.
     */
    fun callTrackAction(action: String, modelLink: String) {
        val data = HashMap<DataKeys, String?>()
        data[DataKeys.ACTION] = action
        data[DataKeys.MODAL_LINK] = modelLink
        AdobeAnalytics.trackAction(action, data)
    }

    /**
     * Runs for every dismissal, including ones that no button triggers, such as back or dragging
     * the sheet down.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Only the share and learn-more paths skip this step. No thanks, the close icon and any
        // other dismissal store the current time as the last time this onboarding was shown.
        if (!shareMyLocationCtaClicked) {
            UserPreferences(requireContext()).setLastShownIsmBackgroundLocationOnBoardingTime(
                System.currentTimeMillis()
            )
        }
        // Cleared before super.onDismiss and before the listener is told, so the listener already
        // sees the sheet as no longer showing.
        HomeFragment.isBackgroundOnboardingShowing = false
        super.onDismiss(dialog)
        // Passes this class through the DismissListener that the interface extends, so a receiver
        // shared with other onboarding sheets can tell which sheet closed.
        sharedBackgroundLocationListener?.onDismiss(this.javaClass)
    }


    /**
     * Draws the sheet: a close button at the top end over a centered column holding an optional
     * image, a heading, three text lines and two buttons. Every text comes from onboarding, with
     * an empty string when it or the field is null. The callbacks are supplied by onCreateDialog.
     */
    @Composable
    fun BottomSheetBackgroundLocationOnboarding(
        onboarding: BackgroundLocationOnboarding?,
        onPrimaryButtonClick: () -> Unit,
        onNoThanksClick: () -> Unit,
        onLearnMoreClick: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // Keyed on Unit, so this runs once when the content enters composition and not on
        // recomposition. It marks the sheet as showing and tracks a single view action.
        LaunchedEffect(Unit) {
            HomeFragment.isBackgroundOnboardingShowing = true
            callTrackAction("modalView", "ism-allow-location-sharing-to-save-time|view")
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = compose.PDSGlobal.borderRadius300,
                        topEnd = compose.PDSGlobal.borderRadius300
                    )
                )
                .background(Color.White),
            contentAlignment = Alignment.TopEnd,
        ){
            // The close button's click goes through rememberDebouncedOnClickListener and then
            // calls onDismiss, which reports CANCEL_CTA and dismisses the sheet.
            PDSIconButton(
                onClick = rememberDebouncedOnClickListener(onClick = {
                    onDismiss()
                }),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(compose.PDSGlobal.space200),
                isDisabled = false,
                isLoading = false,
                color = PDSButtonColor.NEUTRAL,
                size = PDSButtonSize.SMALL,
                style = PDSButtonVariant.TRANSPARENT,
            ) {
                // The icon's contentDescription, taken from the close string resource, gives this
                // button its accessible label.
                Icon(
                    painter = painterResource(id = com.dornerel.mcommerce.android.R.drawable.ic_primary_1_close),
                    contentDescription = getString(com.dornerel.andztp.R.string.close),
                    tint = compose.PDSTheme.colorForegroundNeutralHigh
                )
            }

            // Centered in the Box while the close button sits at the top end, so the two are
            // placed independently and may overlap. The image is drawn only when imgUrl is
            // non-null, and a failed load shows the coming-soon drawable instead.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Image at the top

                onboarding?.imgUrl?.let { url ->
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(requireContext())
                                .data(url)
                                .error(com.dornerel.andztp.R.drawable.ic_image_coming_soon_circle)
                                .build()
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = PDSGlobal.space900)
                            .size(PDSGlobal.sizeWidth1600)
                    )
                }

                // Spacer
                Spacer(modifier = Modifier.height(compose.PDSGlobal.space300))

                // Title
                PDSHeading(
                    text = onboarding?.headerTitle ?: "",
                    modifier = Modifier
                        .padding(
                            horizontal = PDSGlobal.sizeWidth700
                        )
                        .semantics {
                            // When headerTitle is null, an empty string is used, as with the CTA
                            // labels below.
                            contentDescription = onboarding?.headerTitle ?: ""
                        },
                    color = HeadingToken.Color.NeutralHigh,
                    size = HeadingToken.Size.Medium,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center
                )

                // Spacer
                Spacer(modifier = Modifier.height(compose.PDSGlobal.space400))

                // Description
                PDSText(
                    text = onboarding?.subTitle1 ?: "",
                    modifier = Modifier
                        .padding(
                            horizontal = PDSGlobal.sizeWidth300
                        )
                        .semantics {
                            // Unlike the two lines below, this description repeats the text that
                            // is displayed.
                            contentDescription = onboarding?.subTitle1 ?: ""
                        },
                    color = TextToken.Color.NeutralHigh,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    size = TextToken.Size.Medium,
                    weight = TextToken.Weight.Regular,
                )
                // Spacer
                Spacer(modifier = Modifier.height(compose.PDSGlobal.space300))
                PDSText(
                    text = onboarding?.subTitle2 ?: "",
                    modifier = Modifier
                        .padding(
                            horizontal = PDSGlobal.sizeWidth400
                        )
                        .semantics {
                            // The spoken description comes from a string resource rather than
                            // subTitle2, so screen readers announce fixed text whatever the AEM
                            // data shows.
                            contentDescription = getString(com.dornerel.mcommerce.android.R.string.you_can_change_this_anytime_in_account_and_then_go_to_app_settings)
                        },
                    color = TextToken.Color.NeutralHigh,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    size = TextToken.Size.Small,
                    weight = TextToken.Weight.Regular,
                )
                // Spacer
                Spacer(modifier = Modifier.height(compose.PDSGlobal.space400))
                PDSText(
                    text = onboarding?.subTitle3 ?: "",
                    modifier = Modifier
                        .padding(
                            horizontal = PDSGlobal.sizeWidth400
                        )
                        .semantics {
                            // The same applies here: a fixed resource is announced, while
                            // subTitle3 is shown underlined and tapping it calls onLearnMoreClick.
                            contentDescription = getString(com.dornerel.mcommerce.android.R.string.learn_more_about_location_sharing_link)
                        },
                    color = TextToken.Color.NeutralHigh,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    size = TextToken.Size.Small,
                    weight = TextToken.Weight.Regular,
                    textDecoration = TextDecoration.Underline,
                    onClick = onLearnMoreClick
                )
                // Spacer
                Spacer(modifier = Modifier.height(compose.PDSGlobal.space400))
                // Buttons
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(compose.PDSGlobal.space200)
                ) {
                    // The two fixed-size buttons form a spread chain, so the free width inside the
                    // padding is split into equal gaps at both ends and between them. For example,
                    // with 360 units of width and two 150-unit buttons, the 60 spare units become
                    // three gaps of 20.
                    val (leftButton, rightButton) = createRefs()

                    // Create horizontal chain for spread effect
                    createHorizontalChain(leftButton, rightButton, chainStyle = ChainStyle.Spread)

                    // The left, outlined button is labelled with secondaryCta and calls
                    // onNoThanksClick.
                    PDSButton(
                        text = onboarding?.secondaryCta ?: "",
                        onClick = { onNoThanksClick() },
                        color = PDSButtonColor.NEUTRAL,
                        size = PDSButtonSize.MEDIUM,
                        variant = com.dornerel.coreui.pantry.components.button.PDSButtonVariant.OUTLINED,
                        modifier = Modifier
                            .constrainAs(leftButton) {
                                // Linking each button to the parent edge on one side and to the
                                // other button on the other side forms the chain declared above.
                                start.linkTo(parent.start)
                                end.linkTo(rightButton.start)
                                width = Dimension.value(PDSGlobal.sizeWidth1900) // Set button width
                                height = Dimension.value(PDSGlobal.sizeHeight900) // Set button height
                            }
                            .semantics {
                                role = Role.Button
                            },
                    )

                    // The right button is labelled with primaryCta and calls onPrimaryButtonClick,
                    // which shares location through callBackgroundLocationShared. It is styled the
                    // same as the left one.
                    PDSButton(
                        text = onboarding?.primaryCta ?: "",
                        onClick = { onPrimaryButtonClick() },
                        color = PDSButtonColor.NEUTRAL,
                        size = PDSButtonSize.MEDIUM,
                        variant = com.dornerel.coreui.pantry.components.button.PDSButtonVariant.OUTLINED,
                        modifier = Modifier
                            .constrainAs(rightButton) {
                                start.linkTo(leftButton.end)
                                end.linkTo(parent.end)
                                width = Dimension.value(PDSGlobal.sizeWidth1900) // Set button width
                                height = Dimension.value(PDSGlobal.sizeHeight900) // Set button height
                            }
                            .semantics {
                                role = Role.Button
                            },
                    )
                }

                // Spacer
                Spacer(modifier = Modifier.height(compose.PDSGlobal.space400))
            }
        }
    }
}
