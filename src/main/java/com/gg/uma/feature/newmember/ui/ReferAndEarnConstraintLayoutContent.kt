/*
 * Builds a referral screen inside a ConstraintLayout as one vertical chain: logo, title, subtitle,
 * referral link, share buttons, then FAQ and terms links. Each element's constraints come from a
 * private helper that links its top to the bottom of the element above it. Because of this, the
 * on-screen order is set by those references and not by the order of the composable calls. The
 * logo, title, subtitle and link are centred in the parent, while the share buttons and question
 * links take their horizontal edges from the element above. All click callbacks pass straight
 * through to child components.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

/**
 * Can only be called inside a ConstraintLayout content block, because createRefs and constrainAs
 * come from ConstraintLayoutScope. dimen127dp sets both the logo's width and height, and the four
 * click lambdas are handed to the children unchanged.
 */
@Composable
internal fun ConstraintLayoutScope.ReferAndEarnConstraints(
    dimen127dp: Dp,
    titleText: AnnotatedString,
    referEarnSubTitle: String,
    referralLinkText: String,
    referralLinkUrl: String,
    shareQROnClick: () -> Unit,
    shareLinkOnClick: () -> Unit,
    faqOnClick: () -> Unit,
    termAndConditionOnClick: () -> Unit
) {
    // The six references are destructured in order, and each helper below receives one of them by
    // name. Swapping two names here changes which element hangs below which.
    val (
        logo, title, subTitle,
        referralLink, shareQRAndLink, faqTermAndCondition
    ) = createRefs()

    // The logo's constraint captures no reference, so it is a shared top-level value and needs no
    // remember.
    PDSImageContainer(
        modifier = Modifier
            .constrainAs(
                logo,
                logoConstraint
            )
            .size(dimen127dp),
        R.drawable.ic_referral_logo,
        ""
    )

    // Each remember is keyed on the reference its helper links to, so the constraint lambda is
    // rebuilt only when that reference changes.
    PDSHeading(
            text = titleText,
            modifier = Modifier
            .constrainAs(
                title,
                remember(logo) { titleConstraint(logo) }
            )
            .padding(horizontal = PDSGlobal.space400)
            .focusable(true),
        alignment = TextAlign.Center
    )

    PDSText(
        text = referEarnSubTitle,
        modifier = Modifier
            .constrainAs(
                subTitle,
                remember(title) { subtitleConstraint(title) }
            )
            .padding(horizontal = PDSGlobal.space400)
            .focusable(true),
        alignment = TextAlign.Center,
        size = TextToken.Size.Large
    )
    // Horizontal padding is applied after constrainAs, so it insets the link inside its
    // constrained bounds.
    ReferralLinkComponent(
        modifier = Modifier
            .constrainAs(
                referralLink,
                remember(subTitle) { referralLinkConstraint(subTitle) }
            )
            .padding(horizontal = PDSGlobal.space400),
        referralLinkText = referralLinkText,
        referralLinkUrl = referralLinkUrl
    )

    // The start and end of this group follow the referral link's edges, and its top sits space400
    // below the link.
    ScanShareButtonGroup(
        modifier = Modifier
            .constrainAs(
                shareQRAndLink,
                remember(referralLink) { shareButtonConstraint(referralLink) }
            )
            .fillMaxWidth(),
        shareQROnClick = shareQROnClick,
        shareLinkOnClick = shareLinkOnClick
    )

    // The FAQ and terms callbacks go straight to QuestionsLinkComponent, with no handling here.
    QuestionsLinkComponent(
        modifier = Modifier
            .constrainAs(
                faqTermAndCondition,
                remember(shareQRAndLink) { questionsLinkConstraint(shareQRAndLink) }
            ),
        faqOnClick = faqOnClick,
        termAndConditionOnClick = termAndConditionOnClick
    )
}

/**
 * Every other element's top chains back to this one through the helpers. Changing the space100 top
 * margin therefore shifts the whole column.
 */
private val logoConstraint: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top, PDSGlobal.space100)
}

/** Centres horizontally in the parent, with the top space400 below the logo. */
private fun titleConstraint(logo: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(logo.bottom, PDSGlobal.space400)
}

/** Centres horizontally in the parent, with the top space400 below the title. */
private fun subtitleConstraint(title: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(title.bottom, PDSGlobal.space400)
}

/** Centres horizontally in the parent, with the top space400 below the subtitle. */
private fun referralLinkConstraint(subTitle: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(subTitle.bottom, PDSGlobal.space400)
}

/** Follows the referral link horizontally, with the top space400 below it. */
private fun shareButtonConstraint(referralLink: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(referralLink.start)
    end.linkTo(referralLink.end)
    top.linkTo(referralLink.bottom, PDSGlobal.space400)
}

/** Follows the share buttons horizontally, with the top space400 below them. */
private fun questionsLinkConstraint(shareQRAndLink: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(shareQRAndLink.start)
    end.linkTo(shareQRAndLink.end)
    top.linkTo(shareQRAndLink.bottom, PDSGlobal.space400)
}
