/*
 * Renders or hides the weekly ad contextual opt-in card from a (type, show) pair. When the flag is
 * true, the types "SMS", "PUSH" and "EMAIL" each set Compose content on the holder's compose view
 * and make it visible. Any other type, or a false flag, hides the view. The SMS and PUSH cards
 * observe the fragment view model's LiveData for opt-in success, and PUSH also observes whether to
 * show a settings button; both report analytics from that state. Button callbacks call into the
 * view model, the fragment's timer setup, and the wrapper's preference and settings helpers.
 */
package com.gg.uma.feature.fenrolor.ui

import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState

import com.gg.uma.feature.fenrolor.viewholder.WeeklyAdContextualCardViewHolder
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.andztp.R
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoice
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoiceScreen
import com.dornerel.coreui.components.contextualTouchpoint.SMSOptInView
import com.dornerel.mcommerce.android.util.AdobeAnalytics

/**
 * Implementing the function type lets an instance be passed wherever a (Pair<String, Boolean>) ->
 * Unit callback is expected; it keeps the view holder and fragment of the card it draws.
 */
internal class ContextualTouchPointHandler(
    private val viewHolder: WeeklyAdContextualCardViewHolder,
    private val fragment: FlyerListingFragment,
) : (Pair<String, Boolean>) -> Unit {

    /**
     * The pair's first value picks the card type and the second says whether to show it. For
     * example, ("PUSH", true) builds the push card, while ("SMS", false) or ("FAX", true) only set
     * the view to GONE.
     */
    override fun invoke(touchPointUiModel: Pair<String, Boolean>) {
        if (touchPointUiModel.second) {
            when (touchPointUiModel.first) {
                "SMS" -> {
                    viewHolder.viewBinding.contextualComposeView.setContent {
                        MaterialTheme {
                            // observeAsState starts at false, so the card first composes as not
                            // successful and recomposes when the LiveData emits.
                            val isSuccess = fragment.fenrolorViewModel.isContextualOptInApiSuccess
                                .observeAsState(false)
                            SMSOptInView(
                                onCloseIconClick = ContextualSmsExitAction(viewHolder),
                                onSaveButtonClick = ContextualSmsUpdateAction(
                                    fragment = fragment,
                                    value = touchPointUiModel,
                                ),
                                onLearnMoreExpandedClick = ContextualSmsLegalLearnMoreAction,
                                onCheckBoxClick = ContextualSmsCheckAction,
                                isSuccess = isSuccess.value,
                            )
                            // Confirmation is tracked once each time the opt-in API reports
                            // success.
                            LaunchedEffect(isSuccess.value) {
                                // The effect restarts on every change of its key, including a
                                // change back to false, so this guard keeps that case from being
                                // tracked.
                                if (isSuccess.value) {
                                    ContextualTouchPointWrapper.callContextualTouchPointTrackState(
                                        "weekly-ad",
                                        impressionValue = "t-cnfm",
                                        userMessage = "t-cnfm"
                                    )
                                }
                            }
                        }
                    }
                    viewHolder.viewBinding.contextualComposeView.visibility = View.VISIBLE
                }
                "PUSH" -> {
                    // This is seeded before composition: if the notification manager reports
                    // notifications as off, the settings option starts shown. Resetting
                    // callPushSettingsTrackAction lets the settings click be tracked again for
                    // this newly built card.
                    fragment.fenrolorViewModel.shouldShowSettingOptionLiveData.value = !ContextualTouchPointWrapper.getNotificationStateFromManager()
                    fragment.fenrolorViewModel.callPushSettingsTrackAction = false
                    viewHolder.viewBinding.contextualComposeView.setContent {
                        MaterialTheme {
                            val isSuccess = fragment.fenrolorViewModel.isContextualOptInApiSuccess
                                .observeAsState(false)
                            val shouldShowSettingOption = fragment.fenrolorViewModel.shouldShowSettingOptionLiveData
                                .observeAsState(false)
                            // The analytics title and subtitle depend on both observed values, so
                            // they are recomputed whenever either one changes.
                            val (adobeTitle, adobeSubTitle) = ContextualTouchPointWrapper.getPushNotificationAnalyticsData(
                                isSuccess.value,
                                shouldShowSettingOption.value
                            )
                            // This call sits directly in the composable body rather than in an
                            // effect, so it runs on every recomposition of this block, not just
                            // once.
                            ContextualTouchPointWrapper.callContextualTouchPointTrackState(
                                "weekly-ad",
                                impressionValue = adobeTitle,
                                userMessage = adobeSubTitle,
                            )
                            // Thumbs up only updates the touch point and starts the timer when the
                            // system allows notifications. Otherwise it sets the settings flag,
                            // which recomposes the card with the settings button text. Thumbs down
                            // tracks the action, hides the card and saves a PUSH preference.
                            // buttonText stays empty while the settings option is off.
                            EmailOptChoice(
                                onEmailOptInClick = {
                                    if (ContextualTouchPointWrapper.getNotificationStateFromManager()) {
                                        // This will update touch point status if user clicks on thumbs up for PUSH notification and
                                        // system notification is enabled/allowed.
                                        fragment.fenrolorViewModel.updateContextualTouchPoint(touchPointUiModel.first)
                                        // After touch point status is updated, we start the timer
                                        fragment.setupTimerForContextualTouchPoint()
                                    } else {
                                        // This will show the settings option when user clicks on thumbs up for PUSH notification and
                                        // system notification is NOT enabled/allowed.
                                        fragment.fenrolorViewModel.shouldShowSettingOptionLiveData.value = true
                                    }
                                },
                                onEmailOptOutClick = {
                                    AdobeAnalytics.trackAction("weekly-ad|p:thumbs-down", HashMap<String, Any?>())
                                    viewHolder.viewBinding.contextualComposeView.visibility =
                                        View.GONE
                                    ContextualTouchPointWrapper.saveContextualPreference(
                                        ContextualTouchPointWrapper.CommunicationType.PUSH.toString()
                                    )
                                },
                                isSuccess = isSuccess.value,
                                buttonText = if (shouldShowSettingOption.value) fragment.getString(R.string.ctx_touch_point_settings) else "",
                                onSettingsClick = {
                                    fragment.context?.let {
                                        // The flag limits tracking to one settings event per built
                                        // push card, while the settings screen still opens on
                                        // every click. With a null fragment context the click does
                                        // nothing at all.
                                        if (!fragment.fenrolorViewModel.callPushSettingsTrackAction) {
                                            AdobeAnalytics.trackAction("weekly-ad:push-notifications|settings", HashMap<String, Any?>())
                                            fragment.fenrolorViewModel.callPushSettingsTrackAction = true
                                        }
                                        ContextualTouchPointWrapper.openInAppNotificationSettings(it)
                                    }
                                },
                                screen = EmailOptChoiceScreen.WEEKLY_AD_PUSH_NOTIFICATION,
                            )
                        }
                    }
                    viewHolder.viewBinding.contextualComposeView.visibility = View.VISIBLE
                }
                "EMAIL" -> {
                    viewHolder.viewBinding.contextualComposeView.setContent {
                        // ContextualTouchPointContent returns a composable lambda, which is
                        // invoked here to draw the email card.
                        ContextualTouchPointContent(fragment, touchPointUiModel, viewHolder)()
                    }
                    viewHolder.viewBinding.contextualComposeView.visibility = View.VISIBLE
                }
                else -> {
                    // An unknown type hides the view but leaves any content set earlier still
                    // attached to it.
                    viewHolder.viewBinding.contextualComposeView.visibility = View.GONE
                }
            }
        } else {
            viewHolder.viewBinding.contextualComposeView.visibility = View.GONE
        }
    }

}
