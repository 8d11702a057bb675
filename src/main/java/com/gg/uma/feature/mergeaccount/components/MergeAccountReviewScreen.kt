/*
 * Draws the review step of the account-merge flow with Jetpack Compose. A Scaffold holds three
 * parts: a top bar with the step header and a centered title, a scrolling body, and a footer with
 * one button. The body lists the kept account, then the accounts being merged, then a summary
 * table of what carries over, then consent and legal text. User actions leave the screen only as
 * MergeAccountClickAction values passed to clickListener. The caller owns the showProgress state,
 * which the footer sets to true and the spinner's dismiss callback sets back to false.
 */
package com.gg.uma.feature.mergeaccount.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.gg.uma.feature.mergeaccount.model.MergeAccountSummaryUiModel
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * showProgress is a MutableState passed in from the caller, so the caller holds the same reference
 * and can also reset it. The screen then recomposes from that shared value. currentStep is only
 * passed on to the header.
 */
@Composable
fun MergeAccountReviewScreen(
    headerTitle: String = "",
    footerButtonText: String = "",
    currentStep: Int,
    selectedAccount: List<MergeAccountInfoModel>,
    otherAccounts: List<MergeAccountInfoModel>,
    mergeAccountSummaryDetails: ArrayList<MergeAccountSummaryUiModel>,
    clickListener: (MergeAccountClickAction) -> Unit = {},
    showProgress: MutableState<Boolean>,
) {

    // In the footer, showProgress is set to true before clickListener runs. If the listener clears
    // it synchronously, the spinner does not appear. With the order reversed, a synchronous clear
    // would be overwritten and the spinner would stay up.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The back and exit lambdas are passed by position, in that order. Swapping them
                // would swap the two header actions.
                MergeAccountHeader(
                    { clickListener(MergeAccountClickAction.BackButtonClick) },
                    { clickListener(MergeAccountClickAction.ExitMergeAccountFlow) },
                    currentStep = currentStep
                )
                PDSHeading(
                    text = headerTitle,
                    modifier = Modifier
                        .fillMaxWidth().padding(
                            horizontal = PDSGlobal.space400,
                            vertical = PDSGlobal.space600
                        ),
                    textAlign = TextAlign.Center
                )
            }
        },
        bottomBar = {
            MergeAccountFooter(
                buttonText = footerButtonText,
                shouldDisplaySecondaryLink = false,
                onButtonClick = {
                    showProgress.value = true
                    clickListener(MergeAccountClickAction.FooterButtonClick)
                },
                onLinkClick = { clickListener(MergeAccountClickAction.ExitMergeAccountFlow) }
            )
        },
        content = { innerPadding ->
            MergeAccountContainerComponent(innerPadding, selectedAccount, otherAccounts, mergeAccountSummaryDetails)
        }
    )
    // The spinner is emitted after the Scaffold, so it draws on top of the whole screen. With
    // clickableOutside = false, taps outside it are not passed through to the screen behind.
    if(showProgress.value){
        SpinnerIndicator(clickableOutside = false) {
            //close spinner
            showProgress.value = false
        }
    }
}

/**
 * Lays out the scrolling body in a fixed order: kept account, merged accounts, summary table,
 * consent lines, then legal text.
 */
@Composable
fun MergeAccountContainerComponent(
    paddingValues: PaddingValues,
    selectedAccount: List<MergeAccountInfoModel>,
    otherAccounts: List<MergeAccountInfoModel>,
    mergeAccountSummaryDetails: ArrayList<MergeAccountSummaryUiModel>
) {
    // innerPadding from the Scaffold is applied here so the body is not drawn under the top bar or
    // the bottom bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues), contentAlignment = Alignment.TopStart
    ) {
        // verticalScroll makes the whole Column scroll, so the nested LazyColumn inside it needs a
        // bounded height (see ShowMergedAccountSummary).
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = PDSGlobal.space400)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ReviewScreenSubHeader(stringResource(id = R.string.merge_account_review_screen_main_account_title))
            ReviewScreenSubHeaderDescription(stringResource(id = R.string.merge_account_review_screen_main_account_description))
            ShowMergeAccountList(selectedAccount)

            // A Spacer with only top padding acts as a fixed vertical gap between the two account
            // sections.
            Spacer(modifier = Modifier.padding(top = PDSGlobal.space600))

            ReviewScreenSubHeader(stringResource(id = R.string.merge_account_review_screen_accounts_merged))
            ReviewScreenSubHeaderDescription(
                stringResource(id = R.string.merge_account_review_screen_accounts_merged_description)
            )
            ShowMergeAccountList(otherAccounts)
            // The divider's vertical padding puts space above and below the line, separating the
            // account lists from the summary table.
            Divider(modifier = Modifier.padding(vertical = PDSGlobal.space500))

            ReviewScreenSubHeader(
                stringResource(id = R.string.merge_account_what_being_merged_text),
            )

            // The summary rows are rendered by a lazy list inside the scrolling Column, not
            // directly in the Column.
            ShowMergedAccountSummary(mergeAccountSummaryDetails)
            // The two consent strings use small text, each with a small top padding, below the
            // summary table.
            ShowConsentText(stringResource(id = R.string.merge_account_consent_1))
            ShowConsentText(stringResource(id = R.string.merge_account_consent_2))
            Divider(modifier = Modifier.padding(vertical = PDSGlobal.space500))

            // The first legal line is plain large text with no padding. The second goes through
            // ReviewScreenSubHeaderDescription, which adds vertical padding.
            PDSText(text = stringResource(id = R.string.merge_account_legal_text_1), size = TextToken.Size.Large)
            ReviewScreenSubHeaderDescription(stringResource(id = R.string.merge_account_legal_text_2))
        }
    }
}

/**
 * Large body text with small vertical padding, used for section descriptions and the second legal
 * line.
 */
@Composable
fun ReviewScreenSubHeaderDescription(subTitle: String) {
    PDSText(
        modifier = Modifier.padding(vertical = PDSGlobal.space200),
        text = subTitle,
        size = TextToken.Size.Large
    )
}

/**
 * Small-size heading used for each section title.
 */
@Composable
fun ReviewScreenSubHeader(heading: String) {
    PDSHeading(text = heading, size = HeadingToken.Size.Small)
}

/**
 * A LazyColumn inside a vertically scrolling parent would get an unbounded max height, which
 * Compose rejects at measure time. heightIn(max = 2000.dp) gives it a finite bound. Rows are
 * looked up by index, and an empty list draws nothing.
 */
@Composable
fun ShowMergedAccountSummary(mergeAccountSummaryDetails: ArrayList<MergeAccountSummaryUiModel>) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 2000.dp), content = {
            items(mergeAccountSummaryDetails.size) {
                MergeAccountSummaryListItems(mergeAccountSummaryDetails[it])
            }
        })
}

/**
 * Small text with top padding, used for each consent line.
 */
@Composable
fun ShowConsentText(message: String) {
    PDSText(
        modifier = Modifier.padding(top = PDSGlobal.space200),
        text = message,
        size = TextToken.Size.Small
    )
}

/**
 * Draws one summary row in three columns weighted 2.5:1:1. For example, out of 4.5 total weight,
 * the title gets about 56% of the width and each checkmark column about 22%. A row with showHeader
 * shows column labels instead of checkmarks, and every row is followed by a Divider.
 */
@Composable
fun MergeAccountSummaryListItems(details: MergeAccountSummaryUiModel) {

    Row(
        modifier = Modifier
            .padding(vertical = PDSGlobal.space200)
            .semantics(mergeDescendants = false) {
                // A header row is removed from the accessibility tree. A data row gets one spoken
                // label from getContentDescription, and its child texts are hidden so the title is
                // not read twice. mergeDescendants = false keeps that label on the Row itself.
                if (details.showHeader) {
                    invisibleToUser()
                    SemanticsProperties.Disabled
                } else {
                    contentDescription = details.getContentDescription(details)
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The title is limited to one line and fills the 2.5 weight share.
        PDSText(
            modifier = Modifier
                .weight(2.5f)
                .semantics { invisibleToUser() },
            text = details.title,
            size = TextToken.Size.Small,
            maxLines = 1,
            textAlign = TextAlign.Start
        )

        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // Any non-header row always shows a checkmark in the main-account column. In this
            // layout, every listed item carries over to the main account.
            if (details.showHeader) {
                PDSText(
                    modifier = Modifier.semantics { invisibleToUser() },
                    text = stringResource(R.string.merge_account_main_account_text),
                    textAlign = TextAlign.Center,
                    fontWeight = TextToken.Weight.Bold
                )
            } else {
                // contentDescription is null because the row's semantics label already describes
                // the row.
                Icon(
                    painter = painterResource(com.dornerel.andztp.R.drawable.checkmark_outlined_16),
                    contentDescription = null
                )
            }

        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // The other-account column shows a checkmark only when showOtherAccountTickMark is
            // true. Otherwise the weighted Box stays empty but keeps its width, so the columns
            // stay aligned.
            if (details.showHeader) {
                PDSText(
                    modifier = Modifier.semantics { invisibleToUser() },
                    text = stringResource(R.string.merge_account_other_account_text),
                    textAlign = TextAlign.Center,
                    fontWeight = TextToken.Weight.Bold
                )
            } else if (details.showOtherAccountTickMark) {
                Icon(
                    painter = painterResource(com.dornerel.andztp.R.drawable.checkmark_outlined_16),
                    contentDescription = null
                )
            }
        }
    }
    // The Divider is emitted after the Row, so the header row gets a separator line as well.
    Divider()
}

@Preview
@Composable
private fun PreviewMergeAccountReviewScreen() {
    // Sample data of 10 items: one header, five rows with showOtherAccountTickMark set to true,
    // and four without. This covers both checkmark states.
    val list = arrayListOf(
        MergeAccountSummaryUiModel(showHeader = true),
        MergeAccountSummaryUiModel(
            title = "Personalized Deals & Coupons",
            showOtherAccountTickMark = true,
        ), MergeAccountSummaryUiModel(
            title = "Points Balance",
            showOtherAccountTickMark = true,
        ), MergeAccountSummaryUiModel(
            title = "Communication Preferences",
            showOtherAccountTickMark = true,
        ), MergeAccountSummaryUiModel(
            title = "Fresh Pass Subscription",
            showOtherAccountTickMark = true,
        ), MergeAccountSummaryUiModel(
            title = "Schedule and Save Subscriptions",
            showOtherAccountTickMark = true,
        ), MergeAccountSummaryUiModel(
            title = "In-Store Past Purchase",
        ), MergeAccountSummaryUiModel(
            title = "Savings Summary",
        ), MergeAccountSummaryUiModel(
            title = "Discount Programs",
        ), MergeAccountSummaryUiModel(
            title = "Payment Methods",
        )
    )
    // Preview call with currentStep = 4 and a remembered showProgress that starts false, so the
    // spinner is hidden when the preview opens. The clickListener does nothing.
    MergeAccountReviewScreen(
        headerTitle = "Let’s review your choices before we merge accounts.",
        footerButtonText = "Confirm and merge",
        selectedAccount = arrayListOf(
            MergeAccountInfoModel(
                email = "test@example.com",
                phone = "1234567890",
                lastActive = "12/12/2021",
                isButtonChecked = true,
                isLoggedIn = true,
                selectionType = "NONE"
            )
        ),
        otherAccounts = arrayListOf(
            MergeAccountInfoModel(
                email = "second.account@example.com",
                phone = "9876543210",
                lastActive = "12/12/2022",
                isButtonChecked = false,
                isLoggedIn = false,
                selectionType = "NONE"
            )
        ),
        mergeAccountSummaryDetails = list,
        clickListener = {},
        currentStep = 4,
        showProgress = remember { mutableStateOf(false) }
    )

}
