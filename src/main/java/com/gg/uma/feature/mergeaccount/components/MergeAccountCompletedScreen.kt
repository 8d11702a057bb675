/*
 * Draws the completion sheet of the merge-account flow as one column with a header, a scrolling
 * body filled from MergeAccountInfoUiModel, and a footer. The caller hears about user input only
 * through the action callback. It gets OnClose from the header's first callback and
 * OnContinueShopping from the footer's first callback, and every other callback passed in does
 * nothing. The nullable parts, subDescription, infoText and infoModel, are drawn only when they
 * are present. A preview at the end fills the screen with string resources and sample data.
 */
package com.gg.uma.feature.mergeaccount.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoUiModel
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun MergeAccountCompletedScreen(action: (MergeAccountCompleteAction) -> Unit,
                                model: MergeAccountInfoUiModel,
                                infoModel: MergeAccountInfoModel?) {
    // The clip comes before background, so the background is painted only inside the shape with
    // rounded top corners, while the bottom corners stay square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(topStart = PDSGlobal.borderRadius300, topEnd = PDSGlobal.borderRadius300))
            .background(PDSTheme.colorBackgroundBaseline),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This fixed gap sits above the header, inside the rounded area.
        Spacer(modifier = Modifier.size(PDSGlobal.space300))
        // Only the first callback is wired, and it maps to OnClose. The second is an empty lambda,
        // and the flags and count after it are fixed at false, false and 0.
        MergeAccountHeader(
            { action(MergeAccountCompleteAction.OnClose)},
            {},
            false,
            false,
            0)

        // Only this body scrolls, while the header and footer stay outside it. The bottom padding
        // adds space between the last body item and the footer.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PDSGlobal.space400)
                .padding(bottom = PDSGlobal.space1100)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(PDSGlobal.space400, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No placeholder is given for the avatar.
            PDSImageContainer(
                model = model.avatar,
                shouldShowPlaceholder = false,
                modifier = Modifier.size(PDSGlobal.sizeWidth1600)
            )
            // The title and description are always drawn, unlike the optional texts that follow
            // them.
            PDSHeading(
                text = model.title,
                textAlignment = TextAlign.Center
            )
            PDSText(
                text = model.description,
                textAlignment = TextAlign.Center,
                size = TextToken.Size.Large
            )
            // A null subDescription emits nothing, so spacedBy adds no extra gap for it.
            model.subDescription?.let {
                PDSText(
                    text = it,
                    textAlignment = TextAlign.Center,
                    size = TextToken.Size.Large
                )
            }

            // apply hands the non-null infoModel to MergeAccountListItem as this, with false as
            // the fixed second argument.
            infoModel?.apply {
                MergeAccountListItem(this, false)
            }
            // When infoText is present it is the last item in the scrolling body.
            model.infoText?.let {
                PDSText(
                    text = it,
                    textAlignment = TextAlign.Center,
                    size = TextToken.Size.Large
                )
            }
        }

        // The footer takes its labels and skip visibility from the model. Only its first callback
        // does anything, reporting OnContinueShopping, and the second is a no-op.
        MergeAccountFooter(model.buttonText, model.skipText, model.skipBtnVisible, { action(MergeAccountCompleteAction.OnContinueShopping)}, {})
    }
}

/**
 * PreviewLightDark renders this sample in both the light and the dark theme.
 */
@PreviewLightDark
@Composable
fun previewMergeAccountCompletedScreen() {
    val title = stringResource(id = R.string.merge_account_completed_title)
    val description = stringResource(id = R.string.ma_completed_deals)
    val buttonText = stringResource(id = R.string.start_shopping)
    val bottomText = BannerUtils.getString(R.string.ma_completed_use_phone)
    val subDescription = BannerUtils.getString(R.string.ma_completed_active_sub)
    // The UI model is built positionally and includes an empty string and false. The info model
    // uses sample contact values with selectionType "NONE".
    MergeAccountCompletedScreen(
        {},
        MergeAccountInfoUiModel(title, description, buttonText, "",false, "Completed", R.drawable.ic_member, bottomText, subDescription),
        MergeAccountInfoModel("test@1234", "(555) 555-0100", selectionType = "NONE")
    )
}
