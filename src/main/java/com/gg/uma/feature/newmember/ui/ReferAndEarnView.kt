/*
 * Builds the Refer and Earn screen in Jetpack Compose: a scaffold with a back-enabled header, a
 * body laid out by a constraint helper, and smaller composables for the invite buttons, the
 * referral link card and the FAQ and terms line. Data only flows downward: the screen receives its
 * strings and click callbacks from the caller and passes them on unchanged, apart from wrapping
 * two strings in a styled span. No state is held here. Long-pressing the link card hands the URL
 * and the current clipboard to a long-press handler, and the preview shows the screen with sample
 * strings and no-op callbacks.
 */
package com.gg.uma.feature.newmember.ui

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroup
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroupConfiguration
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * The caller owns all texts and actions. This composable only styles the heading and title in the
 * Poppins family and routes each callback to the part of the layout that uses it.
 */
@Composable
fun ReferAndEarnView(
    referEarnTitle: String,
    referEarnSubTitle: String,
    referralLinkText: String,
    referralLinkUrl: String,
    shareLinkOnClick: () -> Unit,
    shareQROnClick: () -> Unit,
    faqOnClick: () -> Unit,
    termAndConditionOnClick: () -> Unit,
    backOnClickAction: () -> Unit,
) {
    // The heading comes from a string resource rather than a parameter, so it cannot be changed
    // per caller.
    val headingText = buildAnnotatedString {
        withStyle(style = SpanStyle(
            fontFamily = FontFamily.poppins,
        )) {
            append(stringResource(id = R.string.profile_and_preferences_refer_earn_text))
        }
    }

    val refEarnTitle = buildAnnotatedString {
        withStyle(style = SpanStyle(
            fontFamily = FontFamily.poppins,
        )) {
            append(referEarnTitle)
        }
    }

    // This dimension is read once here and passed into the constraint helper as the referral image
    // height.
    val referalImageHeight = dimensionResource(R.dimen.width_127)

    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .padding(horizontal = PDSGlobal.space300, vertical = 0.dp)
                    .focusable(), horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The back callback is wired only to the header, so back handling is decided by
                // whoever supplies backOnClickAction.
                PDSL2Header(headingText, backOnClickAction)
            }
        },
        content = {
            Box(Modifier.fillMaxSize()) {
                ConstraintLayout(Modifier) {
                    // The arguments are positional and both share callbacks have the type () ->
                    // Unit. Swapping shareQROnClick and shareLinkOnClick here would still compile
                    // but would bind each action to the other button, so the order must match the
                    // helper's parameter list.
                    ReferAndEarnConstraints(
                        referalImageHeight,
                        refEarnTitle,
                        referEarnSubTitle,
                        referralLinkText,
                        referralLinkUrl,
                        shareQROnClick,
                        shareLinkOnClick,
                        faqOnClick,
                        termAndConditionOnClick
                    )
                }
            }
        })
}

/**
 * Wraps PDSButton with a fixed-size leading icon. The icon has no content description because the
 * button's label already gives its meaning.
 */
@Composable
fun InviteButton(
    modifier: Modifier = Modifier,
    label: String,
    variant: PDSButtonVariant,
    color: PDSButtonColor,
    @DrawableRes iconDrawable: Int,
    onclick: () -> Unit = {}
) {
    // The first three arguments are passed by position, so onclick and modifier must stay in this
    // order to match PDSButton.
    PDSButton(
        onclick,
        modifier,
        false,
        text = label,
        color = color,
        variant = variant,
        leading = {
            Icon(
                painter = painterResource(iconDrawable),
                contentDescription = null,
                modifier = Modifier.size(size = PDSGlobal.space600)
            )
        }
    )
}

/**
 * Both buttons are placed inside the single topAction slot as one row, even though the group is
 * configured for two buttons.
 */
@Composable
fun ScanShareButtonGroup(
    modifier: Modifier = Modifier,
    shareQROnClick: () -> Unit,
    shareLinkOnClick: () -> Unit,
) {
    PDSActionGroup(
        modifier = modifier,
        configuration = PDSActionGroupConfiguration.TWO_BUTTONS,
        topAction = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each button has weight 1f, so the row's width, minus the space400 spacer, is
                // split evenly between the two buttons whatever their label lengths.
                InviteButton(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.refer_earn_scan_to_invite_text),
                    variant = PDSButtonVariant.OUTLINED,
                    color = PDSButtonColor.PRIMARY,
                    iconDrawable = com.dornerel.andztp.R.drawable.qr_code_outlined_24,
                    onclick = shareQROnClick
                )
                Spacer(modifier = Modifier.width(PDSGlobal.space400))
                // The filled variant makes the link-share button the stronger of the two, next to
                // the outlined QR button.
                InviteButton(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.refer_earn_share_invite),
                    variant = PDSButtonVariant.FILLED,
                    color = PDSButtonColor.PRIMARY,
                    iconDrawable = com.dornerel.andztp.R.drawable.share_ios_outlined_24,
                    onclick = shareLinkOnClick
                )
            }
        }
    )
}

/**
 * Draws the small glimmer decoration at a fixed width and height. Focus is disabled so the icon is
 * not a keyboard focus stop.
 */
@Composable
fun GlimmerIcon(modifier: Modifier) {
    PDSImageContainer(
        modifier = modifier
            .size(
                width = dimensionResource(R.dimen.width_22),
                height = dimensionResource(com.dornerel.pharmacy.R.dimen.height_21)
            )
            .focusable(enabled = false),
        source = R.drawable.ic_glimmer,
        contentDescription = ""
    )
}

/**
 * Draws a bordered, rounded white card that holds the "for you" title row and the tappable link
 * text, with a glimmer icon on each side of the link.
 */
@Composable
fun ReferralLinkComponent(
    modifier: Modifier = Modifier,
    referralLinkText: String,
    referralLinkUrl: String
) {
    // The border and the background use the same borderRadius200 shape, so the white fill stays
    // inside the drawn border.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = PDSGlobal.borderWidth100,
                color = colorResource(id = R.color.referral_link_border_color),
                shape = RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .focusable(enabled = true)
            .background(Color.White, RoundedCornerShape(PDSGlobal.borderRadius200))
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    end = 0.dp,
                    top = PDSGlobal.space400,
                    bottom = PDSGlobal.space400
                )
        ) {
            // Five references are destructured in this fixed order. Each is then bound with
            // constrainAs to one child through a constraint helper that takes the other references
            // it is positioned against.
            val (
                forYouLogoIcon, pdsReferTitleText, glimmerImage, forYouLogoIconR, pdsLinkText
            ) = createRefs()
            // The clipboard is read during composition so the long-press handler gets the same
            // manager the screen uses.
            val clipboard = LocalClipboardManager.current
            val referTitleText = (stringResource(R.string.refer_earn_for_you_title_text))
            val clickLinkLineSpacing = dimensionResource(com.dornerel.pharmacy.R.dimen.dimen_6_dp)
            val referForYouWidth = dimensionResource(R.dimen.dimen_9_dp)
            val referForYouHeight = dimensionResource(R.dimen.dimen_18_5_dp)
            // The logo width comes from the PDSGlobal size token, while referForYouWidth is handed
            // to the logo's constraint instead.
            PDSImageContainer(
                modifier = Modifier
                    .constrainAs( forYouLogoIcon, RightStarIconConstraint( pdsReferTitleText, referForYouWidth ) )
                    .size( width = PDSGlobal.sizeWidth400, height = referForYouHeight )
                    .focusable(enabled = false),
                source = com.dornerel.andztp.R.drawable.ic_for_u_logo2,
                contentDescription = ""
            )
            // The title is constrained against the link text and both side icons, so changing any
            // of those references changes where the title sits.
            PDSText(
                text = referTitleText,
                modifier = Modifier
                    .constrainAs(
                        pdsReferTitleText,
                        ReferralLinkRowConstraint(
                            pdsLinkText, forYouLogoIconR, forYouLogoIcon
                        )
                    )
                    .focusable(enabled = true),
                size = TextToken.Size.Large,
                textAlign = TextAlign.Center
            )
            // Both glimmer icons are positioned relative to the link text using the same line
            // spacing, leading here and trailing below.
            GlimmerIcon(
                Modifier
                    .constrainAs(glimmerImage, LeadingIconConstraint(pdsLinkText, clickLinkLineSpacing))
            )

            // The link text is positioned against the logo reference.
            PDSText(
                text = referralLinkText,
                modifier = Modifier
                    .constrainAs(pdsLinkText, TitleIconConstraint(forYouLogoIcon))
                    .pointerInput(Unit) {
                        // A long press copies the full referralLinkUrl, not the shorter
                        // referralLinkText shown on screen.
                        with(ReferralLinkLongPressHandler(clipboard, referralLinkUrl)) { handleLongPress() }
                    }
                    .focusable(enabled = true),
                color = TextToken.Color.Primary,
                size = TextToken.Size.Large,
                weight = TextToken.Weight.SemiBold,
                textAlign = TextAlign.Center
            )

            // The trailing icon uses the reference named forYouLogoIconR, while the destructured
            // glimmerImage reference is the leading one.
            GlimmerIcon(
                Modifier
                    .constrainAs(forYouLogoIconR, TrailingIconConstraint(pdsLinkText, clickLinkLineSpacing))
            )

        }
    }
}

/**
 * Draws one piece of the questions sentence. A piece with a click action is underlined, and its
 * spoken description is the text followed by the role string.
 */
@Composable
fun QuestionsLinkText(
    modifier: Modifier = Modifier,
    text: String,
    role: String = "",
    onclick: (() -> Unit)? = null
) {
    PDSText(
        text = text,
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // The role text is appended directly with no separator. For example, the text
                // "FAQ" with the role "link" would be announced as "FAQlink" unless the role
                // resource starts with a space.
                this.contentDescription = text + role
            },
        size = TextToken.Size.Small,
        textAlign = TextAlign.Center,
        textDecoration = if (onclick != null) TextDecoration.Underline else TextDecoration.None,
        onClick = onclick
    )
}

/**
 * Builds the sentence "questions, FAQ, and, terms" from four separate texts so that only the FAQ
 * and terms parts are clickable.
 */
@Composable
fun QuestionsLinkComponent(
    modifier: Modifier = Modifier,
    faqOnClick: () -> Unit,
    termAndConditionOnClick: () -> Unit
) {
    // The surrounding spaces are added in code, here and around the conjunction, because the row
    // places the pieces with zero spacing between them.
    val refearnQuestionsText = stringResource(id = R.string.refer_earn_questions_text) + " "
    val refearnFanq = stringResource(id = R.string.refer_earn_referral_faq_text)
    val refearnAndSpace = " ${stringResource(id = R.string.and)} "
    val refearnTAndC = stringResource(id = R.string.refer_earn_terms_and_condition_text)
    val descriptionText = stringResource(id = com.dornerel.andztp.R.string.pds_link_content_description)
     // TopStart only matters when the caller's modifier makes the box larger than the row.
     Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space0, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Bottom
        ) {
            // The plain pieces pass no onclick, so they are not underlined and they keep their
            // default role.
            QuestionsLinkText(
                text = refearnQuestionsText
            )
            // Only the two clickable pieces get the link role, so a screen reader can tell them
            // apart from the surrounding plain text.
            QuestionsLinkText(
                text = refearnFanq,
                role = descriptionText,
                onclick = faqOnClick
            )

            QuestionsLinkText(
                text = refearnAndSpace
            )

            QuestionsLinkText(
                text = refearnTAndC,
                role = descriptionText,
                onclick =  termAndConditionOnClick
            )
        }
     }
}

/**
 *
 * To render the UI for the preview
 */
@SuppressLint("UnrememberedMutableInteractionSource")
@SuppressWarnings("kotlin:S1481")
@Preview(name = "ReferAndEarnView", showBackground = true)
@Composable
fun PreviewReferAndEarnView() {
    // The title and subtitle come from real resources, while the link text, URL and callbacks are
    // sample values so the screen can render outside the app.
    ReferAndEarnView(
        referEarnTitle = stringResource(id = R.string.profile_and_preferences_refer_earn_title),
        referEarnSubTitle = stringResource(id = R.string.profile_and_preferences_refer_earn_sub_title),
        referralLinkText = "shop.example/REF1234",
        referralLinkUrl = "https://shop.example/referral?referralCode=sample01",
        shareLinkOnClick = {},
        shareQROnClick = {},
        faqOnClick = {},
        termAndConditionOnClick = {},
        backOnClickAction = {}
    )
}
