/*
 * Renders a full-width card that asks the user to opt in or out of email, weekly ad or push
 * notification prompts. Once `isSuccess` is true, the card shows a confirmation text instead.
 * `EmailOptChoice` chooses its icon, message strings and controls from `screen` and from whether
 * `buttonText` is non-empty. Its only state is a remembered learn-more flag, which reveals consent
 * text and fires `onLearnMoreExpandedClick`. Success is owned by the caller: clicks only invoke
 * callbacks and never change `isSuccess`. The preview stacks five variants that share two flags,
 * and it hides them all five seconds after an opt-in.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.R
import com.dornerel.coreui.components.ClickableTextSpan
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoiceScreen.DEFAULT
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoiceScreen.IS_WEEKLY_AD
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoiceScreen.PUSH_NOTIFICATION
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoiceScreen.WEEKLY_AD_PUSH_NOTIFICATION
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

import kotlinx.coroutines.delay

//Display email opt in/out view
@Composable
fun EmailOptChoice(
    modifier: Modifier = Modifier,
    onEmailOptInClick: (() -> Unit)? = null,
    onEmailOptOutClick: (() -> Unit)? = null,
    onLearnMoreExpandedClick: (() -> Unit)? = null,
    isSuccess: Boolean = false,
    buttonText: String? = null,
    onSettingsClick: (() -> Unit)? = null,
    screen: EmailOptChoiceScreen = DEFAULT
) {
    //this will set if user click on learn more or not
    val isLearnMoreExpanded = remember { mutableStateOf(false) }
    // The caller's modifier is applied first and `fillMaxWidth` is chained after it, so the card
    // always takes the full width whatever the caller passes.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(PDSGlobal.borderRadius200),
        backgroundColor = PDSTheme.colorBackgroundPrimarySubtle
    ) {
        // The learn-more flag is remembered above this branch, so its value survives a switch to
        // the success text and back.
        if (isSuccess.not()) {
            Column(
                modifier = Modifier,

                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.padding(
                        PDSGlobal.space400, PDSGlobal.space300
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both weekly-ad screens show no leading icon. Every other screen gets the
                    // notification drawable if it is `PUSH_NOTIFICATION`, and the deals drawable
                    // otherwise.
                    if ((screen != IS_WEEKLY_AD
                                && screen != WEEKLY_AD_PUSH_NOTIFICATION)
                    ) {
                        Icon(
                            painterResource(
                                id = if (screen == PUSH_NOTIFICATION)
                                    R.drawable.notification_outlined_24
                                else R.drawable.deals_outlined_24
                            ), null
                        )
                    }
                    // `weight(1f)` gives the text column all the width the row has left, so the
                    // buttons at the row's end keep their natural size.
                    Column(
                        modifier = Modifier
                            .padding(PDSGlobal.space200, 0.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
                        horizontalAlignment = Alignment.Start
                    ) {
                        PDSText(
                            stringResource(
                                id = when (screen) {
                                    IS_WEEKLY_AD -> R.string.ctx_touch_point_email_weekly_ad_txt
                                    PUSH_NOTIFICATION ->
                                        if (buttonText.isNullOrEmpty().not())
                                            R.string.ctx_touch_point_settings_push_notification_txt
                                        else
                                            R.string.ctx_touch_point_push_notification_txt

                                    WEEKLY_AD_PUSH_NOTIFICATION ->
                                        if (buttonText.isNullOrEmpty().not())
                                            R.string.ctx_touch_point_settings_push_notification_txt
                                        else
                                            R.string.ctx_touch_point_push_weekly_ad_txt

                                    else -> R.string.ctx_touch_point_email_save_more_offer_txt
                                }
                            ), size = TextToken.Size.Small
                        )
                        // Only this span toggles the learn-more flag, so the consent text and
                        // `onLearnMoreExpandedClick` can be reached only on the `IS_WEEKLY_AD` and
                        // `DEFAULT` screens.
                        if (screen == IS_WEEKLY_AD || screen == DEFAULT) {
                            ClickableTextSpan(
                                Modifier.padding(end = PDSGlobal.space300),
                                stringResource(
                                    id = when (screen) {
                                        // The weekly-ad screen reuses the SMS unsubscribe message
                                        // as its span text, and `DEFAULT` uses the email opt-in
                                        // text.
                                        IS_WEEKLY_AD -> R.string.sms_unsubscribe_msg
                                        else -> R.string.ctx_touch_point_email_opt_in_txt
                                    }
                                ),
                                stringResource(id = R.string.sms_learn_more_msg),
                                onSpannableTextClick = {
                                    isLearnMoreExpanded.value = !isLearnMoreExpanded.value
                                },
                                icon = if (isLearnMoreExpanded.value) {
                                    // The chevron points up while the consent text is open and
                                    // down while it is closed, following the same flag.
                                    R.drawable.chevron_up_outlined_16
                                } else R.drawable.chevron_down_outlined_16
                            )
                        }
                    }
                    // Null and `""` both count as empty. A non-empty label replaces both icon
                    // buttons with a single settings button, so the opt-in and opt-out callbacks
                    // cannot fire on that card.
                    if (buttonText.isNullOrEmpty().not()) {
                        PDSButton(
                            onClick = {
                                onSettingsClick?.invoke()
                            },
                            label = buttonText,
                            size = PDSButtonSize.SMALL
                        )
                    } else {
                        // Each button calls its callback with a safe call, so a null callback
                        // leaves a button that does nothing when tapped.
                        PDSIconButton(
                            onClick = {
                                onEmailOptOutClick?.invoke()
                            }, modifier = Modifier.padding(end = PDSGlobal.space200),
                            color = PDSButtonColor.PRIMARY,
                            variant = PDSButtonVariant.OUTLINED
                        ) {
                            Icon(
                                painterResource(
                                    id = R.drawable.close_decline_outlined_16
                                ), contentDescription = null
                            )
                        }
                        // The filled accept button sits after the outlined decline button. Their
                        // opposing paddings (end on one, start on the other) separate the two.
                        PDSIconButton(
                            onClick = {
                                onEmailOptInClick?.invoke()
                            }, modifier = Modifier.padding(start = PDSGlobal.space200),
                            color = PDSButtonColor.PRIMARY,
                            variant = PDSButtonVariant.FILLED
                        ) {
                            Icon(
                                painterResource(
                                    id = R.drawable.checkmark_accept_outlined_16
                                ), contentDescription = null
                            )
                        }
                    }
                }
                // The consent text is placed below the whole row, so it spans the card's width
                // rather than only the text column.
                if (isLearnMoreExpanded.value) {
                    PDSText(
                        stringResource(id = R.string.ctx_touch_point_email_consent),
                        Modifier.padding(horizontal = PDSGlobal.space400, vertical = 0.dp),
                        size = TextToken.Size.XSmall
                    )
                    // This call runs once each time the consent text is shown, not on every
                    // recomposition while it stays expanded.
                    LaunchedEffect(Unit) {
                        // The effect keeps the callback from the moment expansion began. A
                        // different callback passed while the text stays open is not called until
                        // the user collapses and expands it again.
                        onLearnMoreExpandedClick?.invoke()
                    }
                }
            }
        } else {
            // Only the two push screens have their own success texts. Every other screen shows the
            // email opt-in success message.
            PDSText(
                stringResource(
                    id =
                    when (screen) {
                        PUSH_NOTIFICATION -> R.string.ctx_touch_point_success_push_notification_txt
                        WEEKLY_AD_PUSH_NOTIFICATION -> R.string.ctx_touch_point_success_push_notification_weekly_ad_txt
                        else -> R.string.ctx_touch_point_email_opt_in_success_message
                    }
                ),
                Modifier.padding(PDSGlobal.space400),
                size = TextToken.Size.Small
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Shared by the first three cards through `isSuccess`. Tapping accept on any of them flips all
    // three to their success text together.
    val isSaveSelected = remember {
        mutableStateOf(false)
    }
    // Set by any decline tap or by the delayed effect below. It removes the whole column of cards
    // at once.
    val hideView = remember {
        mutableStateOf(false)
    }
    if (hideView.value.not()) {
        Column(
            modifier = Modifier
                .background(Color.Gray)
                .padding(PDSGlobal.space200),
            verticalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
            horizontalAlignment = Alignment.Start
        ) {
            EmailOptChoice(
                onEmailOptInClick = {
                    isSaveSelected.value = true
                },
                onEmailOptOutClick = {
                    hideView.value = true

                },
                isSuccess = isSaveSelected.value
            )
            // `""` counts as empty, so this card shows the push notification text together with
            // the accept and decline buttons rather than a settings button.
            EmailOptChoice(
                onEmailOptInClick = {
                    isSaveSelected.value = true
                },
                onEmailOptOutClick = {
                    hideView.value = true
                }, isSuccess = isSaveSelected.value, buttonText = "",
                screen = PUSH_NOTIFICATION
            )
            // Like the card above, but the weekly-ad push screen has no leading icon and uses the
            // weekly-ad push message.
            EmailOptChoice(
                onEmailOptInClick = {
                    isSaveSelected.value = true
                },
                onEmailOptOutClick = {
                    hideView.value = true
                }, isSuccess = isSaveSelected.value, buttonText = "",
                screen = WEEKLY_AD_PUSH_NOTIFICATION
            )
            // A real label switches this card to the settings text and a single settings button.
            // Because `isSuccess` is fixed at false, it never changes to a success text.
            EmailOptChoice(
                onEmailOptInClick = {
                    isSaveSelected.value = true
                },
                onEmailOptOutClick = {
                    hideView.value = true
                }, isSuccess = false,
                buttonText = stringResource(id = R.string.ctx_touch_point_settings),
                screen = PUSH_NOTIFICATION
            )
            // With `isSuccess` fixed at true, this card shows only the push notification success
            // text, whatever is tapped elsewhere.
            EmailOptChoice(
                onEmailOptInClick = {
                    isSaveSelected.value = true
                },
                onEmailOptOutClick = {
                    hideView.value = true
                }, isSuccess = true, screen = PUSH_NOTIFICATION
            )
        }
    }
    // The effect sits outside the `hideView` check, so hiding the cards does not cancel it.
    // Nothing resets `isSaveSelected`, so it runs only once.
    if (isSaveSelected.value) {
        LaunchedEffect(isSaveSelected.value) {
            // The delay is 5000 ms, so the cards vanish five seconds after the first accept tap
            // unless a decline tap has already hidden them.
            delay(5000)
            hideView.value = true
        }
    }
}
