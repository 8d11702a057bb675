/*
 * Draws the wine carousel for global search: a header block and a horizontal row of wine cards,
 * all fed from the data that WineShopGlobalSearchUiModel.getData() returns. WineCarousal places
 * WineHeader's children and the LazyRow in one ConstraintLayout by layout id. Each product card
 * lays out WineProductCardContent with a second constraint set in the same way, so the layout-id
 * constants must match the ids those sets name. Each entry's wineType picks a product card or the
 * see-all card. Every click leaves through the single onClick callback as an OnClickRequestModel
 * tagged with a ClickType.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet

import com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel
import com.gg.uma.util.Util
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Values for an entry's wineType: 0 draws a product card, and WineCarousal treats any other value,
 * 1 included, as the see-all card.
 */
const val TYPE_WINE_PRODUCT_VIEW = 0
const val TYPE_WINE_PRODUCT_VIEW_MORE = 1
/**
 * Ids given to children through Modifier.layoutId; ConstraintLayout matches them to the ids in its
 * constraint set, so renaming one here without changing the set leaves that child without its
 * constraints.
 */
const val WINE_TITLE_LAYOUT_ID = "WINE_TITLE_LAYOUT_ID"
const val WINE_SUB_TITLE_LAYOUT_ID = "WINE_SUB_TITLE_LAYOUT_ID"
const val WINE_SUBTITLE_ICON_LAYOUT_ID = "WINE_SUBTITLE_ICON_LAYOUT_ID"
const val WINE_HEADER_LAYOUT_ID = "WINE_HEADER_LAYOUT_ID"
const val WINE_RV_TITLE_LAYOUT_ID = "WINE_RV_TITLE_LAYOUT_ID"
const val WINE_RV_RATING_REVIEW_LAYOUT_ID = "WINE_RV_RATING_REVIEW_LAYOUT_ID"
const val WINE_RV_IMAGE_LAYOUT_ID = "WINE_RV_IMAGE_LAYOUT_ID"
const val WINE_ROOT_CONSTRAINT_LAYOUT_ID = "WINE_ROOT_CONSTRAINT_LAYOUT_ID"
const val WINE_RV_ROOT_CONSTRAINT_LAYOUT_ID = "WINE_RV_ROOT_CONSTRAINT_LAYOUT_ID"
const val WINE_RECYCLE_VIEW = "WINE_RECYCLE_VIEW"
const val WINE_IMAGE_LAYOUT_ID = "WINE_IMAGE_LAYOUT_ID"

@Composable
fun WineCarousal(onClick: (OnClickRequestModel<*>) -> Unit) {
    // The header, the accessibility label and the row all read from this one result.
    val wineData = WineShopGlobalSearchUiModel.getData()
    // Shared by the outer box and the ConstraintLayout, so both fill the width and take the height
    // of their content.
    val modifier = Modifier.wrapContentHeight().fillMaxWidth()
    // Spoken label for the whole carousel, with the search query filled into the string's format
    // argument.
    val wineCarousalAda = stringResource(R.string.global_search_wine_carousel_ada, wineData.searchQuery)

    // Background, label and focus sit on this outer box, so the carousel as a whole can take focus
    // and announce wineCarousalAda.
    BoxWithConstraints(modifier = modifier
        .background(colorResource(id = R.color.wineshop_color))
        .semantics {
            contentDescription = wineCarousalAda
        }
        .focusable(enabled = true)
    ) {
        // Padding is set at the start and bottom only, so the row runs to the right edge and cards
        // scroll off it.
        ConstraintLayout(constraintSet = wineConstraintSet(), modifier = modifier
            .layoutId(WINE_ROOT_CONSTRAINT_LAYOUT_ID)
            .padding(start = dimensionResource(id = R.dimen.margin_16),
                bottom = dimensionResource(id = com.dornerel.mcommerce.android.R.dimen.padding_20)
            )) {
            // WineHeader emits its children straight into this ConstraintLayout scope, which
            // places them by their layout ids next to the row.
            WineHeader(wineData, onClick)
            // Content padding and spacing are both zero, so the gaps between cards come from each
            // product card's end padding (margin_8) and the see-all card's start padding
            // (dimen_4_dp).
            LazyRow(modifier = Modifier
                .layoutId(WINE_RECYCLE_VIEW)
                .wrapContentHeight(),
                contentPadding = PaddingValues(start = 0.dp, bottom = 0.dp, top = 0.dp, end = 0.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(0.dp) ) {
                val wineDetails = wineData.wineDetails
                // A null or empty list leaves the row with no items, while the header still shows.
                if (!wineDetails.isNullOrEmpty()) {
                    // Example: three entries typed 0, 0 and 1 give two product cards and then the
                    // see-all card, in list order.
                    items(wineDetails.size) { index ->
                        if (wineDetails[index].wineType == TYPE_WINE_PRODUCT_VIEW) WineProductCardItem(wineDetails[index].wineProduct, onClick)
                        else WineCardLastItem(onClick)
                    }
                }
            }
        }
    }
}

@Composable
fun WineHeader(wineData: WineShopGlobalSearchUiModel, onClick: (OnClickRequestModel<*>) -> Unit) {
    // Heading text whose size takes the numeric value of a dimension resource as sp, so a 16dp
    // resource would give 16.sp.
    Text(
        text = stringResource(id = R.string.global_search_wine_carousel_heading),
        modifier = Modifier.layoutId(WINE_HEADER_LAYOUT_ID),
        style = TextStyle(
            color = colorResource(id = R.color.wineshop_category_heading_color),
            fontSize = dimensionResource(id = R.dimen.text_size_16).value.sp,
            fontFamily = FontFamily(Font(R.font.nunito_sans_semi_bold))
        ),
    )
    PDSImageContainer(
        Modifier
            .width(dimensionResource(id = R.dimen.width_128))
            .height(dimensionResource(id = R.dimen.dimen_74_dp))
            .layoutId(WINE_IMAGE_LAYOUT_ID),
        R.drawable.global_search_wine_carousel_icon,
        "",
    )

    // Hoisted so the visible text and its content description are the same string.
    val seeWineCellarString = stringResource(id = R.string.global_search_wine_carousel_click)

    // This is the only clickable part of the header; tapping it sends EXPLORE_WINE_CELLAR_CLICK
    // with a default-constructed ProductModel.
    Text(
        text = seeWineCellarString,
        modifier = Modifier
            .layoutId(WINE_TITLE_LAYOUT_ID)
            .semantics {
                contentDescription = seeWineCellarString
            }
            .clickable {
                onClick(OnClickRequestModel(clickType = ClickType.EXPLORE_WINE_CELLAR_CLICK, productModel = ProductModel()))
            }
            .focusable(enabled = true),
        style = TextStyle(
            color = colorResource(id = R.color.colorPrimary),
            fontSize = dimensionResource(id = R.dimen.text_size_12).value.sp,
            fontFamily = FontFamily(Font(R.font.nunito_sans_semi_bold))
        ),
        textDecoration = TextDecoration.Underline,
    )
    // Decorative: with a null description and no focus, screen readers skip it and the subtitle
    // text beside it carries the meaning.
    Icon(
        painter = painterResource(id = R.drawable.ic_shipping_order_minimum),
        contentDescription = null,
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.width_14))
            .height(dimensionResource(id = R.dimen.height_12))
            .layoutId(WINE_SUBTITLE_ICON_LAYOUT_ID)
            .focusable(enabled = false),
    )
    // Shipping text built by Util.getWineOrderDate from the model's shippingInfo.
    Text(
        text = Util.getWineOrderDate(wineData.shippingInfo),
        modifier = Modifier
            .fillMaxWidth()
            .layoutId(WINE_SUB_TITLE_LAYOUT_ID),
        style = TextStyle(
            color = colorResource(id = R.color.wineshop_category_heading_color),
            fontSize = dimensionResource(id = R.dimen.text_size_14).value.sp,
            fontFamily = FontFamily(Font(R.font.nunito_sans_regular))
        ),
    )
}

@Composable
fun WineProductCardItem(productModel: ProductModel, onClick: (OnClickRequestModel<*>) -> Unit) {
    // Fixed-size card whose end padding (margin_8) is applied inside its fixed width, so the drawn
    // card is narrower by that margin and the padding serves as the gap to the next card.
    Card(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.wine_product_card_width))
            .height(dimensionResource(id = R.dimen.wine_product_card_height))
            .padding(end = dimensionResource(id = R.dimen.margin_8))
            .semantics {
                // Reads the description as a button label through Util.getTextAsButton; a null
                // description is passed on as empty text.
                contentDescription = Util.getTextAsButton(productModel.description?:"")
            }
            .focusable(enabled = true)
            .clickable(
                role = Role.Button,
                onClick = { onClick(OnClickRequestModel(clickType = ClickType.WINE_CAROUSAL_CLICK, productModel = ProductModel())) }
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_10)),
        backgroundColor = colorResource(id = R.color.white),
    ) {
        BoxWithConstraints(modifier = Modifier
            .width(dimensionResource(id = R.dimen.wine_product_card_width))
            .height(dimensionResource(id = R.dimen.wine_product_card_height))
        ) {
            WineProductCardContent(productModel)
        }
    }
}


/**
 * Content of a wine product card: the product image, its average rating over the image's
 * bottom-end corner and its name under the image, placed by wineRecycleViewConstraintSet.
 */
@Composable
fun WineProductCardContent(productModel: ProductModel) {
    // Uses the shared wineRecycleViewConstraintSet value directly, the same one that
    // wineRecycleViewConstraintSet() returns.
    ConstraintLayout(
        constraintSet = wineRecycleViewConstraintSet,
        modifier = Modifier
            .layoutId(WINE_RV_ROOT_CONSTRAINT_LAYOUT_ID)
            .padding(
                start = dimensionResource(id = R.dimen.margin_16),
                end = dimensionResource(id = R.dimen.margin_16)
            )
    ) {
        // Image loaded from the product's imageUrl with a null description; the enclosing card's
        // semantics carry the spoken label.
        PDSImageContainer(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.width_128))
                .height(dimensionResource(id = R.dimen.dimen_74_dp))
                .layoutId(WINE_RV_IMAGE_LAYOUT_ID),
            source = productModel.imageUrl,
            contentDescription = null,
        )
        // A product without ratings shows no rating text.
        productModel.productAvgRating?.takeIf { it.isNotBlank() }?.let { rating ->
            Text(
                text = rating,
                modifier = Modifier.layoutId(WINE_RV_RATING_REVIEW_LAYOUT_ID),
                style = TextStyle(
                    color = colorResource(id = R.color.wineshop_category_heading_color),
                    fontSize = dimensionResource(id = R.dimen.text_size_10).value.sp,
                    fontFamily = FontFamily(Font(R.font.nunito_sans_semi_bold))
                ),
            )
        }
        // A null name shows as empty text, and long names are cut off after two lines.
        Text(
            text = productModel.name.orEmpty(),
            modifier = Modifier.layoutId(WINE_RV_TITLE_LAYOUT_ID),
            style = TextStyle(
                color = colorResource(id = R.color.wineshop_category_heading_color),
                fontSize = dimensionResource(id = R.dimen.text_size_12).value.sp,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular))
            ),
            maxLines = 2,
        )
    }
}

@Composable
fun WineCardLastItem(onClick: (OnClickRequestModel<*>) -> Unit) {
    // The see-all card takes no focus itself; focus and clicks go to the inner box that fills it.
    Card(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.wine_product_card_width))
            .height(dimensionResource(id = R.dimen.wine_product_card_height))
            .padding(start = dimensionResource(id = R.dimen.dimen_4_dp))
            .focusable(enabled = false),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_10)),
        backgroundColor = colorResource(id = R.color.wineshop_see_more_background_color),
    ) {
        // The count comes from the first entry's productCount. WineCarousal composes this card
        // only inside its loop, which runs only on a non-empty list, so get(0) finds an element
        // there. A null count shows as 0.
        val wineCount = WineShopGlobalSearchUiModel.getData().wineDetails?.get(0)?.productCount
        val wineProductsString = stringResource(R.string.global_search_wine_carousel_see_all_count, wineCount ?: 0)
        // Clicking anywhere on the card sends WINE_CAROUSAL_CLICK with a default-constructed
        // ProductModel.
        Box(modifier = Modifier
            .fillMaxSize()
            .focusable(enabled = true)
            .clickable(
                role = Role.Button,
                onClick = { onClick(OnClickRequestModel(clickType = ClickType.WINE_CAROUSAL_CLICK, productModel = ProductModel())) }
            ),
            contentAlignment = Alignment.Center
        ) {
            // The text is not focusable on its own, so focus lands once on the box and not again
            // on the text.
            Text(
                text = wineProductsString,
                modifier = Modifier.focusable(enabled = false),
                style = TextStyle(
                    color = colorResource(id = R.color.colorPrimary),
                    fontSize = dimensionResource(id = R.dimen.text_size_12).value.sp,
                    fontFamily = FontFamily(Font(R.font.nunito_sans_semi_bold))
                ),
                textDecoration = TextDecoration.Underline,
                maxLines = 2,
            )
        }
    }
}


// Preview
@Preview
@Composable
fun PreviewWineProductCardItem() {
    // The preview renders with whatever getData() returns and a click handler that does nothing.
    WineCarousal(onClick = {})
}

/**
 * Returns the shared wineConstraintSet value that places the header children and the row;
 * WineCarousal calls this, while WineProductCardContent reads its own set directly.
 */
fun wineConstraintSet(): ConstraintSet {
    return wineConstraintSet
}

fun wineRecycleViewConstraintSet(): ConstraintSet {
    return wineRecycleViewConstraintSet
}
