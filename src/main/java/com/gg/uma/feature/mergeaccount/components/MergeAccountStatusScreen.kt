/*
 * Shows a full-screen status view for the account merge flow: a sheet header, a status image, a
 * centered heading and description, an optional account card, an optional sub-description and an
 * optional footer. They are stacked top to bottom in a ConstraintLayout by linking each element's
 * top to the bottom of the one above it. Text, image and footer labels come from a
 * MergeAccountInfoUiModel. Header and footer taps are reported through the action callback as
 * MergeAccountClickAction values, so the caller decides where to go next. A preview composable
 * builds a sample model from string resources.
 */
package com.gg.uma.feature.mergeaccount.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoUiModel
import com.dornerel.coreui.pantry.components.header.PDSSheetHeader
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme
import com.dornerel.coreui.pantry.components.pdscustom.PDSPreview

/**
 * The caller handles navigation: the header close sends BackButtonClick, the footer button sends
 * FooterButtonClick and the footer link sends ExitMergeAccountFlow. A null accountInfoModel hides
 * the account card, and showFooter set to false hides the footer.
 */
@Composable
fun MergeAccountStatusScreen(
    modifier: Modifier = Modifier,
    model: MergeAccountInfoUiModel,
    action: (MergeAccountClickAction) -> Unit,
    showFooter: Boolean,
    accountInfoModel: MergeAccountInfoModel? = null
) {
    ConstraintLayout(
        modifier = modifier
            .background(color = PDSTheme.colorForegroundOnPrimary)
            .fillMaxSize()
    ) {
        // All seven refs are created up front, even though accountInfo, subDescText and footer are
        // attached only when their content is shown; a ref that is never attached constrains
        // nothing.
        val (header, imageSuccess, headingText, descText, subDescText, footer, accountInfo)
                = createRefs()
        // The header's constrainAs block is empty, so it keeps the parent's top-start default
        // position, and the whole content chain hangs off its bottom.
        PDSSheetHeader(
            closeOnClick = {
                action.invoke(MergeAccountClickAction.BackButtonClick)
            },
            modifier = Modifier
                .background(color = PDSTheme.colorForegroundOnPrimary)
                .constrainAs(header){},
            null,
        )
        //Status Icon
        PDSImageContainer(
            modifier = Modifier
                .padding(top = PDSGlobal.space1000)
                .size(PDSGlobal.sizeWidth1600)
                .constrainAs(imageSuccess){
                    // Linking both start and end to the parent centers the image horizontally
                    // under the header, and the top padding adds the gap between them.
                    top.linkTo(header.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            source = model.avatar,
            contentDescription ="",
        )
        //Heading
        PDSHeading(
            modifier = Modifier
                .padding(PDSGlobal.space400, PDSGlobal.space600,
                    PDSGlobal.space400, 0.dp)
                .wrapContentSize()
                .constrainAs(headingText){
                    top.linkTo(imageSuccess.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            text = model.title,
            textAlign = TextAlign.Center
        )
        //Description
        PDSText(
            modifier = Modifier
                .padding(PDSGlobal.space400, PDSGlobal.space600,
                    PDSGlobal.space400, 0.dp)
                .wrapContentSize()
                .constrainAs(descText){
                    top.linkTo(headingText.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            text = model.description,
            textAlign = TextAlign.Center,
            textSize = TextToken.Size.Large
        )

        // Account Info
        accountInfoModel?.let {
            // The Box gives the list item a place to receive constrainAs, so the account card can
            // sit directly under the description.
            Box(
                modifier = Modifier
                    .padding(
                        PDSGlobal.space400,
                        PDSGlobal.space600,
                        PDSGlobal.space400,
                        0.dp)
                    .wrapContentSize()
                    .constrainAs(accountInfo){
                        top.linkTo(descText.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                MergeAccountListItem(uiModel = accountInfoModel, false)
            }
        }

        //Sub Description
        model.subDescription?.let { msg ->
            PDSText(
                modifier = Modifier
                    .padding(PDSGlobal.space400, PDSGlobal.space600,
                        PDSGlobal.space400, 0.dp)
                    .wrapContentSize()
                    .constrainAs(subDescText){
                        // This picks accountInfo when accountInfoModel is non-null and descText
                        // otherwise. It uses the same condition that decides whether the account
                        // card is drawn, so the sub-description always anchors to an element that
                        // is actually placed.
                        top.linkTo((accountInfoModel?.let { accountInfo }?:run { descText }).bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                text = msg,
                textAlign = TextAlign.Center,
                textSize = TextToken.Size.Large
            )
        }

        //Footer
        if(showFooter) {
            Box(
                modifier = Modifier
                    .constrainAs(footer) {
                        // Only the bottom is linked, so the footer is tied to the parent's bottom
                        // edge rather than to the content chain above it. Its position therefore
                        // does not change with the optional items that are shown.
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                // skipBtnVisible decides whether the secondary link appears at all; when it does,
                // tapping it asks to leave the merge flow.
                MergeAccountFooter(
                    buttonText = model.buttonText,
                    linkText = model.skipText,
                    shouldDisplaySecondaryLink = model.skipBtnVisible,
                    onButtonClick = {
                        (action.invoke(MergeAccountClickAction.FooterButtonClick))
                    },
                    onLinkClick = {
                        action.invoke(MergeAccountClickAction.ExitMergeAccountFlow)
                    }
                )
            }
        }
    }

}

/**
 * No accountInfoModel is passed here, so the preview shows the layout without the account card,
 * with the sub-description placed under the description and a click handler that does nothing.
 */
@PDSPreview
@Composable
fun MergeAccountStatusPreview(){
    val title = stringResource(id = R.string.account_unable_to_merge)
    val desc = stringResource(id = R.string.account_successfully_merged_sub)
    val skipText = stringResource(id = R.string.ma_contact_support)
    val buttonText = stringResource(id = R.string.ma_back_to_shopping)
    val subDesc = stringResource(id = R.string.account_unable_to_merge_customer_support)
    MergeAccountStatusScreen(
        model = MergeAccountInfoUiModel(
            title = title,
            description = desc,
            skipText = skipText,
            buttonText = buttonText,
            skipBtnVisible = true,
            flowType = "status",
            avatar = R.drawable.grocerybag,
            subDescription = subDesc
        ),
        action = {
        }, showFooter = true
    )
}
