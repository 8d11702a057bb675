/*
 * Renders a full-width savings card: a centered title above two equal-width columns separated by a
 * thin vertical divider, with each column showing a value over a description. FpSavingsCardView
 * unpacks the nullable model into five strings and hands each value and description pair to
 * AddSavingsItem, which draws both as centered text. A null model or null field becomes an empty
 * string, so the layout stays the same with no data. Test tags on the columns and texts let UI
 * tests find each part, and PreviewFpSavingsCardView sends fixed sample strings through the same
 * path.
 */
package com.gg.uma.feature.fp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.gg.uma.feature.fp.uimodel.FpSavingsCardViewUiModel
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun FpSavingsCardView(
    model: FpSavingsCardViewUiModel?,
) {

    // Only the title gets its empty-string fallback here; the other four stay nullable and
    // AddSavingsItem applies the same fallback, so a null model gives an empty title and two empty
    // items rather than skipping any of them.
    val title = model?.title ?: ""
    val lifeSavingsValue = model?.lifeSavingsValue
    val lifeSavingsDesc = model?.lifeSavingsDesc
    val hoursSavedValue = model?.hoursSavedValue
    val hoursSavedDesc = model?.hoursSavedDesc

    Box(
        modifier = Modifier
            .background(PDSTheme.colorOutlineNeutralHighInverse)
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(top = PDSGlobal.space100),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {

            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth().padding(horizontal = PDSGlobal.space400),
                color = PDSTheme.colorForegroundNeutralMedium,
                fontSize = PDSGlobal.fontSize200,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                fontWeight = TextToken.Weight.Regular.weight,
                textAlign = TextAlign.Center,
            )


            // The top padding sets the gap below the title and the bottom padding sets the gap
            // above the card's lower edge.
            Row(
                modifier = Modifier
                    .padding(
                        top = PDSGlobal.space400,
                        bottom = PDSGlobal.space500
                    ),
                verticalAlignment = Alignment.Top
            ) {
                // Both columns use weight(1f), so they split the width left after the divider
                // equally whatever their text length: with 300 dp remaining, each column gets 150
                // dp and the divider stays centered.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .semantics {
                            testTag = FpSavingsCardViewTestTags.FP_SAVINGS_CARD_VIEW_FIRST_COLUMN
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    AddSavingsItem(lifeSavingsValue, lifeSavingsDesc)
                }
                // The divider has a fixed width and height rather than matching the columns, and
                // the Row aligns children to the top, so taller column text runs below the
                // divider's end.
                Divider(
                    modifier = Modifier
                        .width(PDSGlobal.borderWidth100)
                        .background(PDSTheme.colorOutlineNeutralLow)
                        .height(PDSGlobal.sizeHeight900),
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .semantics {
                            testTag = FpSavingsCardViewTestTags.FP_SAVINGS_CARD_VIEW_SECOND_COLUMN
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Argument order matters: the first argument gets the value styling and the
                    // second gets the description styling.
                    AddSavingsItem(hoursSavedValue, hoursSavedDesc)
                }
            }

        }
    }

}

/**
 * Emits two sibling Texts with no layout of its own; they stack vertically only because each
 * caller places this inside a Column.
 */
@Composable
fun AddSavingsItem(value: String? = null, desc: String? = null) {
    // The value is the emphasized line: positive color, larger size, medium weight and a fixed
    // 20.sp line height.
    Text(
        text = value ?: "",
        modifier = Modifier.semantics {
            testTag = FpSavingsCardViewTestTags.FP_SAVINGS_CARD_VIEW_ITEM_VALUE
        },
        color = PDSTheme.colorForegroundPositive,
        fontSize = PDSGlobal.fontSize300,
        fontFamily = FontFamily(Font(R.font.poppins_medium)),
        fontWeight = FontWeight(PDSGlobal.fontWeight500),
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )

    // The description sits space100 below the value in a smaller, regular-weight font with a fixed
    // 16.sp line height.
    Text(
        text = desc ?: "",
        modifier = Modifier
            .padding(top = PDSGlobal.space100)
            .semantics {
                // Both columns reuse the same item tags, so each of these tags matches two nodes,
                // and a test has to scope its search under a column tag to tell them apart.
                testTag = FpSavingsCardViewTestTags.FP_SAVINGS_CARD_VIEW_ITEM_DESC
            },
        color = PDSTheme.colorForegroundNeutralMedium,
        fontSize = PDSGlobal.fontSize100,
        fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
        fontWeight = FontWeight(PDSGlobal.fontWeight400),
        textAlign = TextAlign.Center,
        lineHeight = 16.sp
    )
}

@Composable
fun PreviewFpSavingsCardView() {
    // The card does no formatting, so value strings such as "$100" and "12.2" appear exactly as
    // given.
    FpSavingsCardView(
        model = FpSavingsCardViewUiModel(
            title = "Savor next-level savings with your FreshPass subscriber-only benefits.",
            lifeSavingsValue = "$100",
            lifeSavingsDesc = "Lifetime FreshPass Savings",
            hoursSavedValue = "12.2",
            hoursSavedDesc = "Hours Saved"
        )
    )
}
