/*
 * Draws a cart summary card for checkout: a cart icon beside a rounded, bordered, clickable card
 * holding a header, a scrolling row of item thumbnails with a trailing text, an optional
 * unavailable-items notice, an edit arrow, and an optional divider with a restricted-items line.
 * CartCardSection adds outer padding and passes its CartCardSectionUiModel to CartCardUi, which
 * splits the model's fields among the smaller composables. Thumbnails flow from
 * CartPreviewIconsRow through CartPreviewIconsUi to one CartPreviewIconUi per URL. Each optional
 * part is shown or hidden only by a boolean from the model, and the only state read is the
 * State<Boolean> passed in for accessibility semantics.
 */
package com.gg.uma.feature.checkout.compose.cart

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.graphics.drawable.Drawable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import com.gg.uma.feature.checkout.compose.CheckoutComposeConstants
import com.gg.uma.feature.checkout.compose.common.EditArrowUi
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.updateClearSemanticsModifier
import compose.PDSGlobal
import compose.PDSTheme

/**
 * When the caller leaves out isAdaEnabledState, the default is a state holding false, and that
 * false value is what CartCardUi hands to updateClearSemanticsModifier.
 */
@Composable
fun CartCardSection(
    uiModel: CartCardSectionUiModel,
    isAdaEnabledState: State<Boolean> = mutableStateOf(false),
    onClickCard : () -> Unit,
) {
    // Horizontal padding is space400 and top padding is space200, while bottom padding is space0,
    // so no gap is added below the card.
    Row (modifier = Modifier.padding(
        start = PDSGlobal.space400,
        end = PDSGlobal.space400,
        top = PDSGlobal.space200,
        bottom = PDSGlobal.space0
    )){
        CartSectionIconUi()
        // Inside a Row, size sets both width and height, but only the width matters here: it is
        // the horizontal gap between the icon and the card.
        Spacer(modifier = Modifier.size(PDSGlobal.space400))
        // The header flag comes from the same model, and its only effect inside CartCardUi is
        // where the edit arrow is aligned.
        CartCardUi(uiModel = uiModel, isCheckoutSectionHeaderEnabled = uiModel.isCheckoutSectionHeaderEnabled, isAdaEnabledState = isAdaEnabledState, onClickCard = onClickCard)
    }
}
@Composable
fun CartCardUi(
    uiModel: CartCardSectionUiModel,
    isCheckoutSectionHeaderEnabled: Boolean = false,
    isAdaEnabledState : State<Boolean> ,
    onClickCard : () -> Unit,
) {
    // clip comes before background and clickable, so the fill and the press feedback both stay
    // inside the rounded corners. The border uses the same shape so its outline follows that clip.
    Box(modifier = Modifier
        .clip(RoundedCornerShape(PDSGlobal.borderRadius200))
        .background(PDSTheme.colorBackgroundBaseline)
        .border(
            BorderStroke(
                PDSGlobal.borderWidth100,
                colorResource(id = com.dornerel.andztp.R.color.uma_coreui_default_border_color)
            ),
            shape = RoundedCornerShape(PDSGlobal.borderRadius200)
        )
        .fillMaxWidth()
        .clickable(onClick = onClickCard
        )) {
        // mergeDescendants merges the card's text and images into one accessibility node. Reading
        // isAdaEnabledState.value during composition subscribes this composable to the state, so a
        // change recomposes the card with the new flag.
        Column(
            modifier = Modifier
                .padding(bottom = PDSGlobal.space200)
                .semantics(
                    mergeDescendants = true,
                ) {
                    isTraversalGroup = true
                }
                .updateClearSemanticsModifier(
                    isAdaEnabledState.value,
                    uiModel.adaText
                )
        ) {
            // IntrinsicSize.Min fixes the row height to its tallest child's minimum height. That
            // gives the arrow Box's fillMaxHeight a bounded height equal to the left column's
            // height.
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                // weight(1f) gives this column all the width left over after the arrow Box is
                // measured.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    PDSText(
                        text = uiModel.cartPreviewHeader,
                        modifier = Modifier.padding(start = CheckoutComposeConstants.thirteenDp, top = CheckoutComposeConstants.elevenDp),
                        type = TextToken.Color.NeutralHigh,
                        size = TextToken.Size.Large,
                        fontWeight = TextToken.Weight.SemiBold,
                    )
                    // Null URLs are dropped here. If none remain, CartPreviewIconsRow collapses to
                    // zero height.
                    CartPreviewIconsRow(
                        cartItemsImageUrlList = uiModel.cartItemsImageUrlList.filterNotNull(),
                        differenceText = uiModel.differenceText,
                        doubleSpaced = uiModel.isDoubleSpaced,
                        showSNSIcon = uiModel.showSNSIcon,
                        snsSubItems = uiModel.snsSubItems,
                        accessibilityInfoMap = uiModel.accessibilityInfo
                    )
                    CartItemsUnavailableUi(
                        isItemUnAvailable = uiModel.isItemUnAvailable,
                        cartItemUnAvailableMessage = uiModel.cartItemUnAvailableMessage,
                        cartItemUnAvailableDrawable = uiModel.cartItemUnAvailableDrawable
                    )
                }
                // With the header flag on, the arrow sits at the top-left of its Box. Otherwise it
                // is centred in the full row height.
                Box(
                    modifier = Modifier
                        .padding(top = PDSGlobal.space300, end = PDSGlobal.space400)
                        .fillMaxHeight(),
                    contentAlignment = if (isCheckoutSectionHeaderEnabled)
                        Alignment.TopStart
                    else
                        Alignment.Center
                ) {
                    EditArrowUi(
                        isEditArrowCTAEnabled = true,
                        arrowIconRes = R.drawable.ic_uma_right_arrow_primary_2
                    )
                }
            }

            // The divider and the restricted-items row depend on the same showMiniCartMessages
            // flag, so they appear and disappear together.
            CartItemsWarningDivider(uiModel.showMiniCartMessages)

            CartRestrictedItemsUi(uiModel.restrictedItemsText, uiModel.restrictedItemsVisibility, uiModel.showMiniCartMessages)
        }
    }
}

/**
 * Nothing is drawn unless showMiniCartMessages is true. restrictedItemsVisibility only chooses the
 * icon, the info icon when true and schedule_save_circle_2 when false; the text is shown either
 * way.
 */
@Composable
fun CartRestrictedItemsUi(
    restrictedItemsText: String,
    restrictedItemsVisibility: Boolean = false,
    showMiniCartMessages: Boolean = false
) {
    if (showMiniCartMessages) {
        Row {
            Box(
                modifier = Modifier
                    .padding(start = CheckoutComposeConstants.nineteenDp, top = CheckoutComposeConstants.fifteenDp)
            ) {
                PDSImageContainer(
                    modifier = Modifier.size(CheckoutComposeConstants.fifteenDp),
                    icon = if (restrictedItemsVisibility) R.drawable.new_checkout_info_icon else R.drawable.schedule_save_circle_2,
                    imageDescription = stringResource(id = R.string.info_icon_content_description)
                )
            }
            PDSText(
                text = restrictedItemsText,
                modifier = Modifier.padding(start = PDSGlobal.sizeWidthMinW20, top = CheckoutComposeConstants.thirteenDp, end = PDSGlobal.space600),
                size = TextToken.Size.Small,
                type = TextToken.Color.NeutralLow
            )
        }
    }
}

/**
 * Nothing is drawn unless isItemUnAvailable is true. A null drawable leaves just the message text
 * in the row.
 */
@Composable
fun CartItemsUnavailableUi(
    isItemUnAvailable: Boolean,
    cartItemUnAvailableMessage: String,
    cartItemUnAvailableDrawable: Drawable?
) {
    if (isItemUnAvailable) {
        Row(
            modifier = Modifier
                .padding(start = CheckoutComposeConstants.nineteenDp, top = CheckoutComposeConstants.elevenDp)
                .semantics(mergeDescendants = true) {
                    this.isTraversalGroup = true
                    // The merged node reads the message itself as its description, so screen
                    // readers get the same words that are shown.
                    this.contentDescription = cartItemUnAvailableMessage
                }
        ) {
            if (cartItemUnAvailableDrawable != null) {
                PDSImageContainer(
                    modifier = Modifier.size(CheckoutComposeConstants.fifteenDp),
                    icon = cartItemUnAvailableDrawable,
                    imageDescription = stringResource(id = R.string.emptyString)
                )
            }
            PDSText(
                text = cartItemUnAvailableMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = PDSGlobal.space100),
                lineHeight = PDSGlobal.fontLineHeight50.em,
                size = TextToken.Size.Small,
            )
        }
    }
}

@Composable
fun CartItemsWarningDivider(showMiniCartMessages: Boolean = false) {
    if (showMiniCartMessages) {
        HorizontalDivider(
            modifier = Modifier
                .padding(start = PDSGlobal.sizeHeight200, top = PDSGlobal.sizeHeight200, end = PDSGlobal.sizeHeight200),
            color = colorResource(id = com.dornerel.andztp.R.color.uma_coreui_default_border_color)
        )
    }
}

/**
 * The space500 top padding pushes the cart icon down so it lines up beside the card rather than at
 * its top edge.
 */
@Composable
fun CartSectionIconUi() {
    Icon(
        painter = painterResource(id = R.drawable.ic_cart_small_uma),
        contentDescription = stringResource(id = R.string.emptyString),
        modifier = Modifier.padding(
            start = PDSGlobal.space50,
            end = PDSGlobal.space50,
            top = PDSGlobal.space500
        )
    )
}

/**
 * The row is sizeHeight800 tall when there is at least one URL and space0 tall otherwise. An empty
 * list therefore takes no vertical space in the card's column, even when differenceText such as
 * "6+" is not empty.
 */
@Composable
fun CartPreviewIconsRow(
    cartItemsImageUrlList : List<String>,
    differenceText : String,
    doubleSpaced : Boolean,
    showSNSIcon : Boolean,
    snsSubItems: Set<String>,
    accessibilityInfoMap: Map<String, String>
){
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(
            if (cartItemsImageUrlList.isNotEmpty()) PDSGlobal.sizeHeight800
            else PDSGlobal.space0
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CartPreviewIconsUi(
            cartItemsImageUrlList = cartItemsImageUrlList,
            doubleSpaced = doubleSpaced,
            showSNSIcon = showSNSIcon,
            snsSubItems = snsSubItems,
            accessibilityInfoMap = accessibilityInfoMap
        )
        // differenceText follows the LazyRow in the same Row and is centred vertically against the
        // thumbnails.
        PDSText(
            text = differenceText,
            size = TextToken.Size.Small,
            type = TextToken.Color.NeutralMedium,
        )
    }
}

/**
 * LazyRow composes thumbnails only as they scroll into view. It passes each position and the whole
 * list down so CartPreviewIconUi can look up the URL again.
 */
@Composable
fun CartPreviewIconsUi(
    cartItemsImageUrlList: List<String>,
    doubleSpaced: Boolean,
    showSNSIcon: Boolean,
    snsSubItems: Set<String>,
    accessibilityInfoMap: Map<String, String>
){
    LazyRow(modifier = Modifier
        .padding(
            start = CheckoutComposeConstants.nineteenDp,
            top = CheckoutComposeConstants.sevenDp
        )
    ) {
        // No key is given, so items are identified by position. Reordering the list reuses item
        // slots by index.
        items(cartItemsImageUrlList.size) { index ->
            val imageUrl = cartItemsImageUrlList[index]
            CartPreviewIconUi(
                imageUrl = imageUrl,
                itemName = accessibilityInfoMap[imageUrl].orEmpty(),
                doubleSpaced = doubleSpaced,
                showSNSIcon = showSNSIcon,
                snsSubItems = snsSubItems,
                index = index,
                cartItemsImageUrlList = cartItemsImageUrlList
            )
        }
    }
}

@Composable
fun CartPreviewIconUi(
    imageUrl: String,
    itemName: String,
    doubleSpaced: Boolean,
    showSNSIcon: Boolean,
    snsSubItems: Set<String>,
    index: Int,
    cartItemsImageUrlList: List<String>
) {
    // When called from CartPreviewIconsUi, cartItemsImageUrlList[index] is the same value as
    // imageUrl. For example, with showSNSIcon true, snsSubItems {"url2"} and list ["url1","url2"],
    // index 1 gives true and index 0 gives false. With showSNSIcon false, no item gets the badge.
    val isSNS = if (showSNSIcon) snsSubItems.contains(cartItemsImageUrlList[index]) else false
    // R.string.subscribed is formatted with itemName as its argument, so the spoken text wraps the
    // item name only for badged items.
    val accessibilityContent =
        if (isSNS) stringResource(R.string.subscribed, itemName)
        else itemName
    val imageDescription = stringResource(id = R.string.emptyString)

    Box(
        modifier = Modifier
            .padding(
                start = if (doubleSpaced) PDSGlobal.space200 else PDSGlobal.space0,
                end = PDSGlobal.space200
            )
            .semantics(mergeDescendants = true) {
                isTraversalGroup = true
                contentDescription = accessibilityContent
            }
    ) {
        PDSImageContainer(
            modifier = Modifier.size(PDSGlobal.sizeWidthMinW300),
            icon = imageUrl,
            imageDescription = imageDescription,
            placeholder = com.dornerel.andztp.R.drawable.image_not_found
        )

        if (isSNS) {
            // As the later child of the Box, the badge is drawn on top of the thumbnail, aligned
            // to its bottom-end corner.
            PDSImageContainer(
                modifier = Modifier
                    .size(PDSGlobal.sizeWidthMinW60)
                    .align(Alignment.BottomEnd),
                icon = R.drawable.schedule_save_circle,
                imageDescription = imageDescription
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun CartPreviewIconUiPreview() {
        // showSNSIcon is false, so this preview never draws the badge whatever snsSubItems holds.
        CartPreviewIconUi(
            imageUrl = "url",
            itemName = "item",
            doubleSpaced = false,
            showSNSIcon = false,
            snsSubItems = mutableSetOf(),
            index = 0,
            cartItemsImageUrlList = listOf("url")
        )
}

@Preview(showBackground = true, showSystemUi = true, uiMode = UI_MODE_NIGHT_NO)
@Composable
fun CartCardSectionPreview() {

    // The model is built from positional arguments, so the order of CartCardSectionUiModel's
    // constructor parameters decides which value lands in which field. Reordering that constructor
    // changes what this preview shows. isAdaEnabledState is left at its default.
    CartCardSection(
        uiModel = CartCardSectionUiModel(
            "Ada",
            "Sample Item",
            listOf("url1", "url2"),
            "6+",
            true,
            "Items Unavailable",
            null,
            true,
            true,
            "Restricted Items",
            true
        ),
        onClickCard = {}
    )
}
