/*
 * Draws the header of one selectable modifier group from an MTOModifiersUiModel: a bold group name
 * above a row that holds a Required or Optional label, a markers icon and the model's subheading.
 * A private helper compares the model's selected count with its minimum selection and picks the
 * label's alert style. When the helper returns an alert type, the label is shown as an inline
 * alert in that style; when it returns null, the label is plain neutral text. A preview builds one
 * sample model and renders it.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.inputtext.InlineAlertType
import com.dornerel.coreui.pantry.components.inputtext.PDSInlineAlert
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

import com.dornerel.andztp.R as AndztpR
import com.dornerel.mcommerce.android.R

@Composable
fun MtoModifierHeaderComposeView(uiModel: MTOModifiersUiModel) {
    // Inside this scope, bare names such as name resolve to the model's properties.
    with(uiModel) {
        val name = name
        // The label depends only on minSelect, so any group with a minimum of at least one reads
        // Required, whatever has been selected.
        val stepNumber = if (uiModel.minSelect > 0) {
            "${stringResource(id = R.string.Required)}"
        } else {
            stringResource(id = R.string.Optional)
        }
        // The helper returns null only when minSelect is 0, so the plain-text branch below always
        // shows the Optional label.
        val inlineAlertType: InlineAlertType? = getMtoModifierHeaderInlineAlertType(uiModel)
        val priceFrom = uiModel.subHeading
        // Merging descendants lets accessibility services read the name, label and subheading as a
        // single node.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .background(color = PDSTheme.colorBackgroundBaseline),
            verticalArrangement = Arrangement.spacedBy(PDSGlobal.space100, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            PDSText(
                text = buildAnnotatedString { append(name) },
                size = TextToken.Size.XLarge,
                weight = TextToken.Weight.Bold
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,

                ) {
                // The alert branch also covers optional groups once their count is zero or more,
                // because a count of 0 already meets a minimum of 0 and yields Positive.
                if (inlineAlertType != null) {
                    PDSInlineAlert(
                        text = stepNumber,
                        inlineAlertType = inlineAlertType
                    )
                } else {
                    PDSText(
                        text = buildAnnotatedString { append(stepNumber) },
                        color = TextToken.Color.NeutralMedium,
                        size = TextToken.Size.Medium,
                        weight = TextToken.Weight.Regular
                    )
                }
                PDSImageContainer(
                    modifier = Modifier.size(dimensionResource(id = AndztpR.dimen.margin_3)),
                    image = R.drawable.markers,
                    contentDescription = ""
                )
                PDSText(
                    text = buildAnnotatedString { append(priceFrom) },
                    color = TextToken.Color.NeutralMedium
                )
            }
        }
    }
}

// Positive once enough required options are selected, no alert for an untouched optional group, otherwise a warning.
private fun getMtoModifierHeaderInlineAlertType(data: MTOModifiersUiModel): InlineAlertType? {
    return when {
        // For example, a count of 2 with minSelect 1 gives Positive, and so does a count of 0 with
        // minSelect 0.
        data.mRequiredOptionSelectedCount >= data.minSelect -> {
            InlineAlertType.Positive
        }

        // For example, a count of 0 with minSelect 2 gives Warning.
        data.mRequiredOptionSelectedCount >= 0 && data.mRequiredOptionSelectedCount < data.minSelect -> {
            InlineAlertType.Warning
        }

        data.mRequiredOptionSelectedCount == -1 && data.minSelect == 0 -> {
            null
        }

        else -> {
            // This branch is reached by a negative count with a positive minimum, for example a
            // count of -1 with minSelect 1.
            InlineAlertType.Warning
        }
    }
}

@Preview(name = "MtoModifierHeaderComposeViewPreview", showBackground = true)
@Composable
fun MtoModifierHeaderComposeViewPreview() {
    // With a count of 1 and minSelect 1, the preview shows the Required label as a Positive inline
    // alert.
    MtoModifierHeaderComposeView(
        uiModel = MTOModifiersUiModel(
            controlType = "radio",
            displayType = "radio",
            id = 1,
            sortId = 1,
            name = "Bread",
            minSelect = 1,
            maxSelect = 1,
            subHeading = "Required",
            options = null,
            mRequiredOptionSelectedCount = 1,
        )
    )
}
