/*
 * Renders a horizontal row of outlined navigation buttons, one for each item in a list of halo
 * entries. HaloNavigationUtilityRow derives each button's label and spoken description from the
 * item, then draws it through HaloNavigationUtilityRowButton. Taps go back to the caller's
 * listener with the item, its position and its section. A preview renders one button on its own.
 */
package com.gg.uma.feature.dashboard.home.viewholder.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.dornerel.coreui.pantry.components.bannertext.PDSBannerText
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * A null list draws an empty padded row, since the forEach is skipped.
 */
@Composable
fun HaloNavigationUtilityRow(
    list: List<HaloItemUiModel>?,
    onClickListener: OnClick<BaseUiModel>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = PDSGlobal.space400,
                top = PDSGlobal.space100,
                end = PDSGlobal.space400,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        list?.forEach { item ->
            val nav = item.rewardsPoints.let {
                if (it != null) {
                    // The count is passed twice: once to pick the plural form, and once as the
                    // format argument.
                    pluralStringResource(id = R.plurals.rs_points_count, count = it, it)
                } else {
                    null
                }
            } ?: item.name ?: ""
            // Rewards entries that show points are announced with the section name first
            val navContentDescription =
                if (item.pushSection.equals(stringResource(id = R.string.rewards), true) && nav.contains(
                        stringResource(id = R.string.point)
                    )
                ) {
                    "${item.pushSection}, $nav"
                } else {
                    nav
                }
            // Builds the spoken text as label, ordinal, button wording and hint. Position 0 in a
            // three-item list reads "<label>, 1 of 3 <button text>, <double tap hint>". The total
            // is the full list size, including items that are skipped below.
            val navigationContentDescription =
                "$navContentDescription, ${item.position?.plus(1)} of ${list.size} ${
                    stringResource(
                        id = R.string.button_description
                    )
                }, ${stringResource(id = com.dornerel.andztp.R.string.double_tap_to_activate)}"

            // Items whose label is blank render nothing, so the buttons that remain share the row.
            if (nav.isNotBlank()) {
                // weight(1f) gives each rendered button an equal share of the row width.
                HaloNavigationUtilityRowButton(
                    modifier = Modifier
                        .weight(1f)
                        .focusable(enabled = true),
                    name = nav,
                    image = if (item.pushSection?.equals(stringResource(id = R.string.rewards), true) == true) item.imageUrl else null,
                    description = navigationContentDescription,
                    onClick = {
                        onClickListener.onClick(item, item.position ?: 0, item.pushSection ?: "", null)
                    },
                )
            }
        }
    }
}

@Composable
fun HaloNavigationUtilityRowButton(
    modifier: Modifier = Modifier,
    name: String,
    image: String?,
    description: String,
    onClick: () -> Unit
) {
    // The border is applied before the padding, so the outline sits at the outer edge with the
    // 17.dp and space200 insets inside it.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .border(
                PDSGlobal.borderWidth100,
                colorResource(id = R.color.halo_nav_utility_button_outline),
                RoundedCornerShape(size = PDSGlobal.sizeHeight800),
            )
            .padding(
                start = 17.dp,
                top = PDSGlobal.space200,
                end = 17.dp,
                bottom = PDSGlobal.space200
            )
            .clearAndSetSemantics {
                contentDescription = description
            }
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // The image sits before the text in the row and has no description of its own, because the
        // row's description covers it.
        image?.let {
            PDSImageContainer(
                modifier = Modifier
                    .width(PDSGlobal.sizeWidth200)
                    .height(PDSGlobal.sizeHeight200),
                imageUrl = image,
                contentDescription = null,
                circular = false,
                placeholder = R.drawable.image_placeholder,
            )
        }

        // The label is limited to one line so that every button in the row keeps a single-line
        // height.
        PDSBannerText(
            text = name,
            textAlign = TextAlign.Center,
            fontWeight = TextToken.Weight.SemiBold,
            size = TextToken.Size.Small,
            color = colorResource(id = R.color.unified_common_600),
            maxLines = 1
        )
    }
}


/**
 * The empty description and the no-op click mean this preview shows only the layout of a button
 * with an image.
 */
@Preview
@Composable
fun HaloNavigationUtilityRowButtonPreview() {
    HaloNavigationUtilityRowButton(
        name = "Rewards",
        image = "https://images.example/content/dam/data/mobile/images/halo/rewards.png",
        description = "",
        onClick = {

        }
    )
}
