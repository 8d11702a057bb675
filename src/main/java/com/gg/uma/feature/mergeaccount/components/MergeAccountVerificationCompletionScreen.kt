/*
 * Renders the merge-account verification result screen: a header, a scrolling body with an image,
 * a failure title, a subtitle from the view model, the account list and a customer-care note, plus
 * an optional footer. Screen state is read from MergeAccountViewModel, and user actions are not
 * handled here but sent to clickListener as MergeAccountClickAction values. ShowMergeAccountList
 * draws the accounts in a height-capped LazyColumn nested inside the scrolling body.
 */
package com.gg.uma.feature.mergeaccount.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

@Composable
fun MergeAccountVerificationCompletionScreen(
    viewModel: MergeAccountViewModel,
    clickListener: (MergeAccountClickAction) -> Unit = {}
) {
    // The state is seeded from isPartiallyVerified only on first composition, so later changes to
    // that view-model value do not update this screen.
    val showVerifiedMsg by remember { mutableStateOf(viewModel.isPartiallyVerified) }
    // Because of remember, updateSelectionTypeToNone runs once when the screen enters composition,
    // not on every recomposition, and its returned list is what gets shown.
    val accountsList = remember { viewModel.updateSelectionTypeToNone() }
    // The subtitle and button text are not remembered, so they are read again from the view model
    // on each recomposition.
    val subTitle = viewModel.getFailedSubTitle()
    val buttonText = viewModel.getFailedButtonText()

    Column(Modifier.fillMaxSize()) {

        MergeAccountHeader(
            onCloseIconClicked = { clickListener.invoke(MergeAccountClickAction.ExitMergeAccountFlow) },
            onBackIconClicked = { clickListener.invoke(MergeAccountClickAction.BackButtonClick) },
            showProgressiveSlider = showVerifiedMsg,
            true,
            2
        )

        Column(
            Modifier
                .padding(horizontal = PDSGlobal.space400)
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(space = PDSGlobal.space600, alignment = Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PDSImageContainer(
                modifier = if (showVerifiedMsg) Modifier
                    .size(size = PDSGlobal.sizeWidth1600)
                    .padding(top = PDSGlobal.space600) else Modifier.size(size = PDSGlobal.sizeWidth1600),
                source = R.drawable.ic_merge_account_img,
                contentDescription = ""
            )

            PDSHeading(
                text = stringResource(R.string.single_account_verification_failed_title),
                textAlign = TextAlign.Center,
            )

            PDSText(
                text = subTitle,
                textAlign = TextAlign.Center,
                size = TextToken.Size.Large
            )

            ShowMergeAccountList(accountList = accountsList)

            PDSText(
                text = stringResource(R.string.merge_account_verification_failed_customer_care_note),
                modifier = Modifier.padding(horizontal = PDSGlobal.space300),
                textAlign = TextAlign.Center,
                size = TextToken.Size.Large
            )

        }

        // When partially verified, no footer is shown, so the header close and back icons are the
        // only exits.
        if (!showVerifiedMsg) {
            MergeAccountFooter(
                buttonText = buttonText,
                onButtonClick = { clickListener.invoke(MergeAccountClickAction.FooterButtonClick) },
                onLinkClick = { clickListener.invoke(MergeAccountClickAction.ExitMergeAccountFlow) }
            )
        }
    }
}

@Composable
fun ShowMergeAccountList(accountList: List<MergeAccountInfoModel>) {

    // A LazyColumn inside a verticalScroll parent cannot be measured with unbounded height, so the
    // max height cap gives it a finite constraint.
    LazyColumn(modifier = Modifier
        .fillMaxWidth()
        .heightIn(max = 2000.dp)) {
                // With three accounts, indices 0 to 2 are drawn and spacers follow only 0 and 1.
                // An empty list draws nothing.
                items(accountList.size) { index ->
                MergeAccountListItem(uiModel = accountList[index])

                // Add spacing between items, except for the last one
                if (index < accountList.size - 1) {
                    Spacer(modifier = Modifier.height(PDSGlobal.space400))
                }
            }
    }
}
