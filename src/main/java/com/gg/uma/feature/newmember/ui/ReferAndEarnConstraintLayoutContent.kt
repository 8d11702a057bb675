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

import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

/**
 * Places the refer-and-earn content inside an existing ConstraintLayoutScope. Each child is
 * constrained to the reference created just above it, so the items form one vertical stack from
 * logo to the FAQ links.
 */
internal class ReferAndEarnConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val dimen127dp: Dp,
    private val titleText: AnnotatedString,
    private val referEarnSubTitle: String,
    private val dirty: Int,
    private val referralLinkText: String,
    private val referralLinkUrl: String,
    private val shareQROnClick: () -> Unit,
    private val shareLinkOnClick: () -> Unit,
    private val faqOnClick: () -> Unit,
    private val termAndConditionOnClick: () -> Unit
) {
    /**
     * Main Content
     *
     * This method represents the main content composed using a constraint layout.
     */
    @Composable
    fun Content() {
        // This is read before reset so that the check at the end of Content can tell whether this
        // pass changed the scope's helpers.
        val helpersHashCode = scope.helpersHashCode
        // This clears the references from the previous pass. It must run before createRefs, which
        // then hands out fresh references for this composition.
        scope.reset()
        val (
            logo, title, subTitle,
            referralLink, shareQRAndLink, faqTermAndCondition
        ) = scope.createRefs()

        with(scope) {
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

            // Each constraint is remembered with the reference above it as key, so its lambda is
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

        // onHelpersChanged fires only when the helpers hash differs from the value captured before
        // reset. Passes that leave the helpers unchanged do not notify the caller.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
