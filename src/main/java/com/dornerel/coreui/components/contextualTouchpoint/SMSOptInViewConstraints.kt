/*
 * Builds the SMS opt-in card inside the caller's ConstraintLayout. Each piece is placed by a
 * constraint object built from its neighbours' references, so the pieces are positioned relative
 * to one another. The three MutableStates belong to the caller and are handed on to the link,
 * chevron and checkbox click handlers. Their current values choose the chevron drawable, whether
 * the description is composed, the checkbox's anchor and whether Save is enabled.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * The content of the SMS opt-in card, laid out in the card's ConstraintLayout:
 * the prompt with the close icon at its end; the unsubscribe line with the "Learn more" link and
 * its chevron; the consent description while the section is expanded; the consent checkbox and
 * the save button. After a successful save only the success message is shown.
 */
@Composable
internal fun ConstraintLayoutScope.SMSOptInViewConstraints(
    isSuccess: Boolean,
    checkboxCheckedState: MutableState<Boolean>,
    buttonState: MutableState<Boolean>,
    isExpanded: MutableState<Boolean>,
    onCloseIconClick: () -> Unit,
    onSaveButtonClick: () -> Unit,
    onLearnMoreExpandedClick: (() -> Unit)?,
    onCheckBoxClick: (() -> Unit)?
) {
    // The success branch creates one reference and returns early, so no other state or handler is
    // read on this path.
    if (isSuccess) {
        val successText = createRef()
        PDSText(
            text = stringResource(R.string.checkout_contact_preview_sms_subscribed),
            modifier = Modifier.constrainAs(successText, ParentTopStartConstraint),
            size = TextToken.Size.Small
        )
        return
    }

    // All eight references are created up front. consentDescText is created even while collapsed,
    // when nothing is laid out with it.
    val (rateText, closeIcon, consentText, learnMoreLink, learnMoreIcon, consentDescText, checkBox, saveButton) =
        createRefs()

    // The end padding keeps the prompt clear of the close icon that sits at its end.
    PDSText(
        text = stringResource(R.string.pp_sms_market_communication_checkbox_title),
        modifier = Modifier
            .padding(end = PDSGlobal.space800)
            .constrainAs(rateText, ParentTopStartConstraint),
        size = TextToken.Size.Small
    )

    // The close icon is positioned by a constraint built from learnMoreLink's reference, not the
    // prompt's.
    Icon(
        painter = painterResource(id = R.drawable.close_outlined_16),
        contentDescription = stringResource(R.string.close_button),
        modifier = Modifier
            .constrainAs(closeIcon, LearnMoreLinkConstraint(learnMoreLink))
            .clickable(onClick = CloseIconClick(onCloseIconClick))
    )

    // The unsubscribe line and the link each pass the other's reference into their constraints,
    // alongside rateText, so the two are placed relative to each other.
    PDSText(
        text = stringResource(R.string.sms_unsubscribe_msg),
        modifier = Modifier
            .padding(top = PDSGlobal.space100, end = PDSGlobal.space100)
            .constrainAs(consentText, RateTextLearnMoreConstraint(rateText, learnMoreLink)),
        size = TextToken.Size.XSmall
    )

    // The link and its chevron both toggle the consent description.
    PDSText(
        text = stringResource(R.string.sms_learn_more_msg),
        modifier = Modifier.constrainAs(learnMoreLink, RateTextConsentConstraint(rateText, consentText)),
        size = TextToken.Size.XSmall,
        textDecoration = TextDecoration.Underline,
        onClick = LearnMoreClick(onLearnMoreExpandedClick, checkboxCheckedState, buttonState, isExpanded)
    )

    // The chevron repeats the link for touch only; screen readers get the link alone.
    Icon(
        painter = painterResource(
            id = if (isExpanded.value) R.drawable.chevron_up_outlined_16 else R.drawable.chevron_down_outlined_16
        ),
        contentDescription = null,
        modifier = Modifier
            .constrainAs(learnMoreIcon, RateTextLearnMoreLinkConstraint(rateText, learnMoreLink))
            .semantics(properties = InvisibleToUserSemantics)
            .clickable(
                onClick = LearnMoreToggleClick(onLearnMoreExpandedClick, checkboxCheckedState, buttonState, isExpanded)
            )
    )

    // The description is composed only while expanded. The checkbox below switches its constraint
    // to match, so it is never anchored to consentDescText while that text is absent.
    if (isExpanded.value) {
        PDSText(
            text = stringResource(R.string.pp_sms_market_communication_checkbox_sub_description),
            modifier = Modifier
                .padding(top = PDSGlobal.space200)
                .constrainAs(consentDescText, ConsentTextCheckBoxConstraint(consentText, checkBox)),
            size = TextToken.Size.XSmall
        )
    }

    // Example: expanded, the checkbox is anchored under consentDescText; after collapsing it
    // re-anchors to consentText. Its checked value also gates Save: checked with buttonState false
    // enables Save, while unchecked or buttonState true disables it.
    PDSCheckbox(
        checked = checkboxCheckedState.value,
        modifier = Modifier
            .padding(top = PDSGlobal.space200)
            .constrainAs(
                checkBox,
                if (isExpanded.value) ConsentDescriptionConstraint(consentDescText) else ConsentTextConstraint(consentText)
            ),
        label = stringResource(R.string.pp_sms_market_communication_checkbox_content),
        onCheckedChange = CheckBoxClick(onCheckBoxClick, checkboxCheckedState, buttonState, isExpanded)
    )

    // buttonState is true while the consent is unchecked, so the save button waits for the consent.
    PDSButton(
        onClick = SaveButtonClick(onSaveButtonClick),
        modifier = Modifier
            .padding(top = PDSGlobal.space300)
            .constrainAs(saveButton, CheckBoxLabelConstraint(checkBox)),
        disabled = buttonState.value || !checkboxCheckedState.value,
        label = stringResource(R.string.save),
        size = PDSButtonSize.SMALL
    )
}
