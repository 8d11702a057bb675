/*
 * Renders a nutrition summary card that shows food groups as rows of product thumbnails next to a
 * serving description, or an illustrated empty state when there are no groups.
 * NutritionInsightsCard picks between the two layouts and passes the same onCtaAction callback to
 * whichever button it shows. FoodGroupsTable builds one row per group and hands that group's
 * products to ProductImages. ProductImages draws at most four round slots and swaps the fourth for
 * a "+N" count when there are more products. Image URLs come from the shared repository settings,
 * read during composition, and the corner and image sizes are file-level constants.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrivalV2.model.FoodGroup
import com.dornerel.fulfillment.dugarrivalV2.model.ProductInfo

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Chooses the layout from the list size. An empty list shows the zero state; any other list shows
 * a bordered card with a heading, a subtitle, the food group table, an optional note and a
 * call-to-action button. foodGroups is also marked as a preview parameter, so tooling previews can
 * supply sample lists.
 */
@Composable
fun NutritionInsightsCard(
    @PreviewParameter(NutritionInsightsCardPreviewProvider::class) foodGroups: List<FoodGroup>,
    onCtaAction: () -> Unit = { }
) {
    if (foodGroups.isEmpty()) {
        ZeroFoodGroups(onCtaAction)
    } else {
        // The extra note appears only for one or two groups; with three or more groups it is
        // skipped.
        val recommendation = if(foodGroups.size == 1 || foodGroups.size == 2) true else false

        // The first padding is the outer margin around the card. The border and background then
        // share the same rounded shape, and the second padding insets the content from that
        // border.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(PDSGlobal.space400)
                .border(
                    width = PDSGlobal.borderWidth100,
                    color = PDSGlobal.colorGeneralGrey30,
                    shape = RoundedCornerShape((CORNER_RADIUS).dp)
                )
                .background(
                    color = PDSTheme.colorBackgroundBaseline,
                    shape = RoundedCornerShape(CORNER_RADIUS.dp)
                )
                .padding(PDSGlobal.space400)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                PDSHeading(
                    text = stringResource(R.string.show_code_nutrition_insights_title),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                    size = HeadingToken.Size.Small
                )

                PDSText(
                    text = stringResource(R.string.show_code_nutrition_insights_subtitle),
                    weight = TextToken.Weight.SemiBold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp)
                )

                // The vertical padding separates the table from the subtitle above it and from the
                // note or button below it.
                FoodGroupsTable(
                    foodGroups = foodGroups,
                    modifier = Modifier.padding(
                        vertical = PDSGlobal.space600
                    )
                )

                if(recommendation){
                    PDSText(
                        text = stringResource(R.string.nutrition_limited_food_info_text),
                        weight = TextToken.Weight.SemiBold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = PDSGlobal.space400)
                    )
                }

                // The button is centered on its own, despite the column's Start alignment. Tapping
                // it only forwards to onCtaAction.
                PDSButton(
                    onClick = {
                        onCtaAction()
                    },
                    text = stringResource(R.string.show_code_nutrition_insights_cta),
                    variant = PDSButtonVariant.FILLED,
                    color = PDSButtonColor.PRIMARY,
                    size = PDSButtonSize.SMALL,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = PDSGlobal.space50)
                )
            }
        }
    }
}

/**
 * Empty-state layout: a banner image with rounded top corners sits above a bordered block with
 * rounded bottom corners, so together they read as one card. Its button calls the same onCtaAction
 * as the populated card.
 */
@Composable
fun ZeroFoodGroups(onCtaAction: () -> Unit = { }){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(PDSGlobal.space400)
            .background(
                color = PDSTheme.colorBackgroundBaseline,
                shape = RoundedCornerShape(CORNER_RADIUS.dp)
            ),
    ) {
        // contentDescription is null, so screen readers treat the banner as decorative and skip
        // it.
        Image(
            painter = painterResource(R.drawable.nutrition_snapshot_image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    shape = RoundedCornerShape(
                        topStart = CORNER_RADIUS.dp,
                        topEnd = CORNER_RADIUS.dp
                    )
                )
        )

        // The border shape rounds only the bottom corners, so it meets the square bottom edge of
        // the image above.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = PDSGlobal.borderWidth100,
                    color = PDSGlobal.colorGeneralGrey30,
                    shape = RoundedCornerShape(
                        bottomStart = CORNER_RADIUS.dp,
                        bottomEnd = CORNER_RADIUS.dp
                    )
                )
        ) {
            PDSHeading(
                text = stringResource(R.string.nutrition_zero_food_title_text),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = PDSGlobal.space400)
                    .padding(horizontal = PDSGlobal.space400),
                size = HeadingToken.Size.Small
            )

            PDSText(
                text = stringResource(R.string.nutrition_zero_food_sub_title_text),
                weight = TextToken.Weight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
                    .padding(horizontal = PDSGlobal.space400)
            )

            PDSButton(
                onClick = {
                    onCtaAction()
                },
                text = stringResource(R.string.nutrition_zero_food_button_text),
                variant = PDSButtonVariant.FILLED,
                color = PDSButtonColor.PRIMARY,
                size = PDSButtonSize.SMALL,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = PDSGlobal.space50)
                    .padding(vertical = PDSGlobal.space400)
            )
        }
    }
}

/**
 * Lays out the groups top to bottom, one row per group, with a horizontal divider only between
 * rows. Each row exposes one spoken description in place of its child elements.
 */
@Composable
fun FoodGroupsTable(
    modifier: Modifier = Modifier,
    foodGroups: List<FoodGroup>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        foodGroups.forEachIndexed { index, group ->
            val products = group.items

            // Skipping index 0 puts dividers between rows, never above the first row or below the
            // last.
            if (index > 0) {
                Divider(
                    thickness = PDSGlobal.borderWidth100,
                    color = PDSGlobal.colorGeneralGrey30,
                )
            }

            // The position is 1-based for the spoken text. For example, the second of three groups
            // passes the arguments 2 and 3.
            val position = stringResource(id = R.string.in_list_x_of_y, index + 1, foodGroups.size)

            // IntrinsicSize.Min makes the row as tall as its tallest child. This gives the
            // vertical divider's fillMaxHeight a bounded height to match.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .clearAndSetSemantics {
                        // clearAndSetSemantics drops the children's own semantics. A screen reader
                        // announces only this string for the row, built from the product count,
                        // the servings text and the position.
                        contentDescription = "${products.size} items have ${group.servingsDescription}, $position"
                    },
            ) {
                ProductImages(
                    modifier = Modifier
                        .padding(vertical = PDSGlobal.space100)
                        .padding(start = PDSGlobal.space300)
                        .width(104.dp),
                    products = products
                )

                Box(
                    modifier = Modifier
                        .padding(horizontal = PDSGlobal.space200),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A divider one border-width wide, stretched to the row height, acts as a
                    // vertical separator between the thumbnails and the text.
                    Divider(
                        modifier = Modifier
                            .width(PDSGlobal.borderWidth100)
                            .fillMaxHeight(),
                        color = PDSGlobal.colorGeneralGrey30,
                    )
                }

                PDSText(
                    text = group.servingsDescription,
                    weight = TextToken.Weight.SemiBold,
                    color = TextToken.Color.NeutralMedium
                )
            }
        }
    }
}

/**
 * The number of slots a row can hold. When a group has more products than this, the last slot
 * holds the overflow count.
 */
private const val MAX_NO_OF_IMAGE_TO_SHOW = 4

/**
 * Draws the products' thumbnails right-aligned within the width the caller gives. Each image URL
 * is built by filling the URL template with the product's bpnNum.
 */
@Composable
fun ProductImages(
    modifier: Modifier,
    products: List<ProductInfo>,
) {
    // The template is read from the repository's shared settings on each composition. When no
    // settings are loaded, it falls back to an empty string.
    val productImageUrl = DugArrivalRepository.settings?.productImageUrl ?: ""

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Example: 6 products draw images for indices 0 to 2, then index 3 shows "+3" (6 - 3) and
        // drawing stops. Exactly 4 products draw all four images, because the size check fails.
        products.forEachIndexed { index, product ->
            // The last slot shows the number of products left over instead of an image
            if (index == 3 && (products.size > MAX_NO_OF_IMAGE_TO_SHOW)) {
                ProductImageOverflowCount(modifier = Modifier
                    .padding(end = PDSGlobal.space100)
                    .height(IMAGE_SIZE.dp)
                    .width(IMAGE_SIZE.dp)
                    .border(
                        width = PDSGlobal.borderWidth100,
                        color = PDSGlobal.colorGeneralGrey30,
                        shape = RoundedCornerShape(IMAGE_SIZE.dp)
                    ), count =  products.size - index)
                // Row and forEachIndexed are both inline, so this return exits ProductImages
                // itself and no later product gets a slot.
                return
            }
            // String.format substitutes bpnNum into the template taken from settings.
            PDSImageContainer(
                imageUrl = productImageUrl.format(product.bpnNum),
                contentDescription = "",
                placeholder = 0,
                imageFit = PDSImageFit.COVER,
                modifier = Modifier
                    .padding(end = PDSGlobal.space100)
                    .height(IMAGE_SIZE.dp)
                    .width(IMAGE_SIZE.dp)
                    .border(
                        width = PDSGlobal.borderWidth100,
                        color = PDSGlobal.colorGeneralGrey30,
                        shape = RoundedCornerShape(IMAGE_SIZE.dp)
                    )
            )
        }
    }
}

/**
 * Shows "+count" centered in whatever box the modifier sizes. ProductImages passes it the same
 * size, padding and round border as an image slot, so the count lines up with the thumbnails.
 */
@Composable
fun ProductImageOverflowCount(modifier: Modifier = Modifier, count: Int) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        PDSText(
            color = TextToken.Color.NeutralMedium,
            text = "+$count",
            size = TextToken.Size.XSmall,
            weight = TextToken.Weight.SemiBold
        )
    }
}

/**
 * Corner radius in dp, shared by the populated card's border and background and by the zero
 * state's background, image clip and border.
 */
private const val CORNER_RADIUS = 10
/**
 * Thumbnail width and height in dp. It is also used as the border corner radius, which is more
 * than half the size, so each slot's outline is a circle.
 */
private const val IMAGE_SIZE = 22
