/*
 * Builds the Compose pieces of the shopping list entry screen: an animated empty-state heading,
 * contextual list cards with or without product images, tappable dwell banners, a hosted ad
 * banner, a rotating pull-to-refresh indicator, "view items and deals" links, an info message
 * banner and a full-screen spinner. Every component is stateless towards its caller; data arrives
 * as parameters and user actions leave through the lambdas passed in, so the screen decides what
 * happens on each tap. The card-style components share one look: baseline background, a 1dp
 * low-neutral outline, corners rounded by space200 and padding of space300 horizontally and
 * space400 vertically. The only outside state read here is the custom-list feature flag, which
 * decides whether the "view items and deals" link appears on the empty card and which text the
 * link shows. A preview composable lays several components out together with sample data.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.semantics.Role
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSTheme
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import com.dornerel.coreui.pantry.components.image.PDSImage
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import com.dornerel.coreui.pantry.components.spinnerIndicator.PDSSpinnerIndicator
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.dornerel.coreui.components.DefaultContextualCardIcon
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagSize
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.viewinterop.AndroidView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefreshIndicatorTransform
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import com.dornerel.andztp.R as CoreUiR
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.ColorFilter
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton

private const val LABEL_REFRESH = "Refreshing"

/**
 * Empty-state header: a Lottie animation 120dp high above a centered small heading, spaced by
 * space400 in a full-width column.
 */
@Composable
fun EmptyListTitleView(subTitle: String, modifier: Modifier = Modifier) {
    // The composition loads from the raw resource asynchronously and is null until ready, so the
    // animation area stays blank on the first frames.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.my_list_scan_ocr_food))
    // With default arguments this animates progress from 0 to 1 once after the composition becomes
    // available; it does not loop.
    val progress by animateLottieCompositionAsState(composition)
    Column(
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space400),
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Progress is passed as a lambda so the animated value is read only when the animation
        // draws, not at every recomposition of this column.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.height(height = 120.dp)
        )
        PDSHeading(
            text = subTitle,
            modifier = Modifier.padding(top = PDSGlobal.space100),
            textAlignment = TextAlign.Center,
            size = HeadingToken.Size.Small
        )
    }
}

/**
 * Status of a scan-and-read request: either updating or failed with a message and the list of
 * errors to show.
 */
sealed class ScanOcrStatus {
    /**
     * Data class, so two errors with the same message and an equal error list compare equal.
     */
    data class Error(val message: String, val errorList: List<GroceryError>) : ScanOcrStatus()
    /**
     * Singleton state with no payload, so every check for it can use identity or a `when` branch.
     */
    data object Updating : ScanOcrStatus()
}

/**
 * Empty-state contextual card: the whole card is one tap target calling onClick, with a separate
 * link at the top end calling onShowAddItemClicked when showAddItemLink is true.
 */
@Composable
fun EmptyShoppingListContextualCard(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String? = null,
    subTitleColor: TextToken.Color = TextToken.Color.NeutralMedium,
    showAddItemLink: Boolean = false,
    linkTitle: String,
    showItemsAndDealsLink: Boolean? = false,
    onViewItemsAndDealsLinkClicked: () -> Unit = {},
    onShowAddItemClicked: () -> Unit,
    onClick: () -> Unit
) {
    // Clickable comes before padding, so the ripple and tap area cover the whole card including
    // its padding; the padding comes last so only the content is inset.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(
                    onClickLabel = "Open",
                    role = Role.Button,
                    onClick = onClick
                )
                .background(color = PDSTheme.colorBackgroundBaseline)
                .border(
                    width = 1.dp,
                    color = PDSTheme.colorOutlineNeutralLow,
                    shape = RoundedCornerShape(PDSGlobal.space200)
                )
                .padding(horizontal = PDSGlobal.space300, vertical = PDSGlobal.space400),
        contentAlignment = Alignment.TopStart
    ) {
        // Text Section
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is always shown; the subtitle and link below it are optional.
            PDSHeading(title, size = HeadingToken.Size.Small)
            // The subtitle renders only when it has text; the `?: ""` just supplies the non-null
            // String the text component takes.
            if (subTitle.isNotNullOrEmpty()) {
                PDSText(
                    subTitle ?: "",
                    color = subTitleColor,
                    size = TextToken.Size.Medium,
                    weight = TextToken.Weight.Regular
                )
            }

            // Both conditions must hold: the custom-list flag on and showItemsAndDealsLink exactly
            // true, so a null value hides the link like false does.
            if(MyListFeatureFlagUtils.isCustomListV1Enabled() && showItemsAndDealsLink == true){
                ViewItemsAndDealsNewLink { onViewItemsAndDealsLinkClicked() }
            }
        }

        // Right Side Link aligned to top-end
        if (showAddItemLink) {
            // Aligned to TopEnd inside the Box, the link overlays the column's area and takes its
            // own taps instead of the card's onClick.
            PDSLink(
                linkTitle,
                modifier = Modifier
                    .align(Alignment.TopEnd),
                onClick = onShowAddItemClicked
            )
        }
    }
}

// Contextual shopping list card showing a title, product images and the count of
// items beyond the shown images, with an optional "view items and deals" link.
@Composable
fun ShoppingListContextualCardWithImages(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: HeadingToken.Color = HeadingToken.Color.NeutralHigh,
    titleContentDescription: String,
    maxLines: Int = 1,
    listOfProduct: List<Pair<String, String>>,
    totalItemCount: Int,
    onClick: () -> Unit,
    showItemsAndDealsLink: Boolean? = false,
    onViewItemsAndDealsLinkClicked: () -> Unit = {},
) {

    // Text for the items not shown as images, for example 8 items with 5 images gives "+3".
    val displayItemCount = getDisplayItemCount(totalItemCount, listOfProduct)
    // The caller's modifier goes to the image row's BoxWithConstraints below, not to this outer
    // column.
    Column(
        modifier = Modifier
            .clickable(
                onClickLabel = "Open",
                role = Role.Button,
                onClick = onClick,
            )
            .semantics {
                // Screen readers hear the card as one button, for example "Shopping list 8 items"
                // for titleContentDescription "Shopping list" and 8 items.
                contentDescription = "$titleContentDescription $totalItemCount items"
                role = Role.Button
                // Traversal index 0 places this node in default order among its siblings for
                // accessibility focus.
                traversalIndex = 0f
            }
            .background(PDSTheme.colorBackgroundBaseline)
            .border(
                1.dp,
                PDSTheme.colorOutlineNeutralLow,
                RoundedCornerShape(PDSGlobal.space200)
            )
            .padding(
                horizontal = PDSGlobal.space300,
                vertical = PDSGlobal.space400,
            ),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        horizontalAlignment = Alignment.Start
    ) {
        // The heading's own semantics are cleared so it is not read a second time after the card's
        // combined description.
        PDSHeading(
            title,
            Modifier.clearAndSetSemantics { },
            color = titleColor,
            size = HeadingToken.Size.Small,
            maxLines = maxLines,
        )
        BoxWithConstraints(
            modifier =
                modifier,
        ) {
            // The plural form is picked by the count of items beyond the images (8 total with 5
            // images picks the form for 3), and the "+N" text is the format argument.
            val moreProductsCountSuffix =
                pluralStringResource(
                    com.dornerel.andztp.R.plurals.more_products_ada,
                    totalItemCount - listOfProduct.size,
                    displayItemCount,
                )
            // Focus and semantics are removed from the row, so images and the count are not
            // separate accessibility stops; the card description covers them.
            Row(
                modifier =
                    Modifier
                        .focusable(enabled = false)
                        .clearAndSetSemantics { },
                horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each pair's first value is the image source; the second value is not used here.
                if (listOfProduct.isNotEmpty()) {
                    // One 44dp image per product, in list order, spaced by space300; the row does
                    // not cap the count.
                    listOfProduct.forEach { pair ->
                        PDSImage(
                            image = pair.first,
                            modifier =
                                Modifier
                                    .size(44.dp),
                            contentDescription = "",
                        )
                    }
                } else {
                    // With no products, a single grocery placeholder image keeps the row from
                    // being empty.
                    PDSImage(
                        image = com.dornerel.mcommerce.android.R.drawable.img_grocery,
                        modifier =
                            Modifier
                                .size(44.dp),
                        contentDescription = "",
                    )
                }
                // Shows "+N" or an empty string; the fixed height plus wrapContentHeight centres
                // the text vertically against the 44dp images.
                PDSText(
                    text = displayItemCount,
                    size = TextToken.Size.Large,
                    color = TextToken.Color.NeutralLow,
                    maxLines = 1,
                    weight = TextToken.Weight.Regular,
                    modifier =
                        Modifier
                            .height(PDSGlobal.sizeWidth600)
                            .wrapContentHeight(align = Alignment.CenterVertically)
                )
            }
        }
        // Unlike the empty card, this link depends only on the parameter being true, not on the
        // feature flag.
        if (showItemsAndDealsLink == true) ViewItemsAndDealsNewLink { onViewItemsAndDealsLinkClicked.invoke() }
    }
}

// Returns "+N" for the items not shown as images, or an empty string when there are none.
@Composable
private fun getDisplayItemCount(
    totalItemCount: Int,
    listOfProduct: List<Pair<String, String>>
): String {
    // Can be zero or below when the list has as many entries as the total or more.
    val moreCount = totalItemCount - listOfProduct.size

    // Only a positive remainder is shown, for example total 5 with 5 images gives 0 and therefore
    // "".
    return if (moreCount > 0) {
        "+$moreCount"
    } else {
        ""
    }
}

/**
 * Centres a spinner over whatever space its parent gives it; it does not open a separate dialog
 * window.
 */
@Composable
fun ShowProgressDialog() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner also fills the box and then wraps to its own size in the centre.
        PDSSpinnerIndicator(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center),
            backgroundColor = PDSGlobal.colorGeneralWhiteA100,
            contentDescription = "",
        )
    }
}

/**
 * Design-time preview stacking the empty header, the empty card, both link styles, two image cards
 * and the import banner in a scrolling column.
 */
@Composable
@Preview
fun EmptyListImageViewPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                PDSTheme.colorBackgroundBaseline,
                RoundedCornerShape(PDSGlobal.space200),
            )
            .fillMaxSize()
            .padding(PDSGlobal.space400)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The empty header is shown with the screen's real localized text.
        val title = stringResource(R.string.my_list_new_ui_text)
        EmptyListTitleView(title)
        // Only the required parameters are given, so no subtitle and no add-item link appear.
        EmptyShoppingListContextualCard(
            title = stringResource(R.string.shopping_list_title),
            linkTitle = stringResource(R.string.add_an_item_new),
            onShowAddItemClicked = {},
            onViewItemsAndDealsLinkClicked = {},
            onClick = {},
        )
        // Empty click handler; the preview only shows the layout.
        ViewAllItemsDealsLink {
        }
        // Sample card with 8 total items and 5 product images, so 3 more items are counted as not
        // shown.
        ShoppingListContextualCard(
            data = ContextualCardData(
                title = "Shopping list",
                totalItemCount = 8,
                productData = listOf(
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                ),
            ),
            findItemsOnlyPreview = true,
            onContextualCardClick = {},
            onConvert = {},
            onDismiss = {},
        )

        // Same 8-item, 5-image sample data applied to the quick list card.
        QuickListContextualCard(
            contextualCardData = ContextualCardData(
                title = "Quick list starter",
                totalItemCount = 8,
                productData = listOf(
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                ),
            ),
            clickCallBack = {},
        )
        // Import banner with a no-op click handler.
        ShoppingListImportListDwellBannerView {
        }
    }
}

/**
 * Generic dwell banner: a full-width tappable row with the given icon resource and an
 * extra-extra-small heading, calling onclickAction when tapped.
 */
@Composable
fun ShoppingListDwellBannerView(
    title: String,
    imageId: Int,
    onclickAction: () -> Unit,
) {
    // Border is drawn before the background here, the reverse of the import banner; both use the
    // same rounded shape.
    Row(
        modifier = Modifier
            .clickable(
                onClickLabel = "Open",
                role = Role.Button,
                onClick = onclickAction,
            )
            .fillMaxWidth()
            .border(
                1.dp,
                PDSTheme.colorOutlineNeutralLow,
                RoundedCornerShape(PDSGlobal.space200),
            )
            .background(
                PDSTheme.colorBackgroundBaseline,
                RoundedCornerShape(PDSGlobal.space200),
            )
            .padding(horizontal = PDSGlobal.space300, vertical = PDSGlobal.space400),
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon resource id is passed straight through, so the caller picks the drawable.
        DefaultContextualCardIcon(iconRes = imageId)
        PDSHeading(
            text = title,
            size = HeadingToken.Size.XXSmall,
        )
    }
}

// Import-list dwell banner: a tappable bordered row with an icon, a heading, a tag and a chevron icon.
@Composable
fun ShoppingListImportListDwellBannerView(onclickAction: () -> Unit) {
    // SpaceBetween pushes the icon-heading-tag group to the start and the chevron to the end of
    // the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onclickAction, role = Role.Button, onClickLabel = "Open")
            .background(
                color = PDSTheme.colorBackgroundBaseline,
                shape = RoundedCornerShape(PDSGlobal.space200),
            )
            .border(
                width = 1.dp,
                color = PDSTheme.colorOutlineNeutralLow,
                shape = RoundedCornerShape(PDSGlobal.space200),
            )
            .padding(
                vertical = PDSGlobal.space400,
                horizontal = PDSGlobal.space300,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Leading Icon
        Row(
            modifier = Modifier.Companion
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 22.dp,
                    bottom = 0.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                PDSGlobal.space200,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Leading camera icon, given positionally as the icon's drawable argument.
            DefaultContextualCardIcon(com.dornerel.andztp.R.drawable.camera_outlined_24)
            // Heading text comes from the app's localized resources, not from a parameter.
            PDSHeading(
                text = stringResource(com.dornerel.mcommerce.android.R.string.import_list),
                size = HeadingToken.Size.XXSmall,
            )
            // The "new" tag is hidden from accessibility, so screen readers hear only the heading.
            PDSTag(
                modifier = Modifier.clearAndSetSemantics { },
                stringResource(id = com.dornerel.mcommerce.android.R.string.new_text),
                color = PDSTagColor.LIME_INVERSE,
                size = PDSTagSize.XSMALL,
            )
        }
        // Trailing Icon
        Box(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Positional arguments are drawable, tint and ySize, as named in the clipped deals
            // banner's call.
            DefaultContextualCardIcon(com.dornerel.andztp.R.drawable.chevron_right_outlined_16, PDSTheme.colorBackgroundPrimary, PDSGlobal.sizeHeightMinH200)
        }
    }
}

// Clipped deals dwell banner: a tappable card row with an icon, a heading, a badge and a chevron.

/**
 * Renders the clipped deals dwell banner, which calls [onclickAction] when tapped.
 */
@Composable
fun ShoppingListClippedDealsDwellBannerView(onclickAction: () -> Unit) {
    // Same layout and styling as the import banner, with the deals icon and heading and a small
    // badge box.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onclickAction,
                role = Role.Button,
                onClickLabel = "Open"
            )
            .background(
                color = PDSTheme.colorBackgroundBaseline,
                shape = RoundedCornerShape(
                    size = PDSGlobal.space200
                )
            )
            .border(
                width = 1.dp,
                color = PDSTheme.colorOutlineNeutralLow,
                shape = RoundedCornerShape(
                    size = PDSGlobal.space200
                )
            )
            .padding(
                horizontal = PDSGlobal.space300,
                vertical = PDSGlobal.space400
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
        ) {
        // The 22dp end padding keeps a gap between this group and the trailing chevron.
        Row(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 22.dp,
                    bottom = 0.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = PDSGlobal.space200
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading deals icon at the icon component's default tint and size.
            DefaultContextualCardIcon(
                drawable = com.dornerel.andztp.R.drawable.deals_outlined_24
            )
            // The heading text is the localized clipped deals tab title.
            PDSHeading(
                text = stringResource(com.dornerel.mcommerce.android.R.string.tab_clipped_deals),
                size = HeadingToken.Size.XXSmall,
            )
            Box(
                modifier = Modifier.background(
                    color = PDSTheme.colorBackgroundPositiveInverse,
                    shape = RoundedCornerShape(
                        size = PDSGlobal.space50,
                    )
                )
            )
        }
        // The 8dp end padding insets the chevron from the card's right edge.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 8.dp,
                    bottom = 0.dp
                ),
        ) {
            // Primary-coloured chevron sized by sizeHeightMinH200, matching the import banner's
            // trailing icon.
            DefaultContextualCardIcon(
                drawable = com.dornerel.andztp.R.drawable.chevron_right_outlined_16,
                tint = PDSTheme.colorBackgroundPrimary,
                ySize = PDSGlobal.sizeHeightMinH200
            )
        }
    }
}

/**
 * Hosts a view-based ad banner inside Compose when the supplier returns a model, and reports an
 * impression check for each new model.
 */
@Composable
fun GoogleAdsView(googleAdResponse: () -> AEMZoneUiModel?, onCLick: OnClick<BaseUiModel>,
                  checkGoogleAdImpression: () -> Unit) {
    // The supplier is called again on the next line, and only that second result is null-checked
    // and used.
    if (googleAdResponse() != null) {
        val adModel = googleAdResponse()
        if (adModel != null) {
            // Keyed on the model, so the impression check runs when the ad first appears and again
            // each time a model that is not equal replaces it, not on every recomposition.
            LaunchedEffect(adModel) {
                checkGoogleAdImpression()
            }
            // The factory creates the banner view once; later recompositions reach only the update
            // block.
            AndroidView(
                factory = { context ->
                    GoogleAdBannerView(context, aemZoneUiModel = adModel, onClick = onCLick)
                },
                modifier = Modifier.fillMaxWidth().offset(y = (-16).dp),
                update = { adBanner ->
                    adBanner.binding?.apply {
                        // Rebinding on update makes a new model reach the existing view without
                        // rebuilding it; a null binding skips the rebinding.
                        model = adModel
                        // The click listener is reassigned too, so a new onCLick lambda from the
                        // caller takes effect.
                        listener = onCLick
                    }
                },
            )
        }
    }
}

/**
 * 30dp pull-to-refresh indicator that follows the pull distance and spins the app spinner image
 * while refreshing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomPullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    scale: Boolean = false,
) {
    // The transform moves the indicator with the pull state and, when scale is true, also scales
    // it with the pull.
    Box(
        modifier
            .size(30.dp)
            .pullRefreshIndicatorTransform(state, scale)
            .background(
                color = Color.Transparent,
                shape = CircleShape
            )
    ) {
        // The same infinite transition keeps running across recompositions; only its target
        // changes.
        val infiniteTransition = rememberInfiniteTransition(label = "Refreshing")
        // While refreshing it turns 0 to 360 degrees linearly over 1000ms and restarts, one turn
        // per second; otherwise both ends are 0 so it stays still.
        val rotation by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = if (refreshing) 360f else 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "Refreshing",
        )

        // Fades over 200ms whenever refreshing flips; the content does not read the target state,
        // so both sides draw the same spinner.
        Crossfade(targetState = refreshing, animationSpec = tween(200), label = "Refreshing") {
           // Centres the spinner inside the 30dp indicator box.
           Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                   // The rotation is applied in the graphics layer, so each animation frame
                   // rotates the drawn image without changing its layout.
                   Image(
                       painter = painterResource(id = R.drawable.ic_uma_spinner),
                       contentDescription = "Refreshing",
                       modifier = Modifier
                           .size(30.dp)
                           .graphicsLayer(rotationZ = rotation).align(Alignment.Center)
                   )

           }
        }
    }
}

/**
 * Divider followed by the "view items and deals" row with a chevron icon.
 * [onclickAction] gets triggered on click.
 */

@Composable
internal fun ViewItemsAndDealsNewLink(
    onclickAction: () -> Unit,
) {
    // Laid out as a column so the divider spans above the link row.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider is offset by space200 from the content above it.
        Divider(
            modifier = Modifier.padding(top = PDSGlobal.space200),
            color = PDSTheme.colorOutlineNeutralLow,
            thickness = PDSGlobal.borderWidth100
        )

        // The whole full-width row is the tap target; its semantics are cleared, so screen readers
        // get no label from the text inside.
        Row(
            modifier = Modifier
                .padding(top = PDSGlobal.space200)
                .fillMaxWidth()
                .clickable { onclickAction() }
                .clearAndSetSemantics { },
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text takes all width the chevron leaves, which keeps the chevron at the end.
            PDSText(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .weight(1f),
                text = stringResource(
                    id = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        // With the custom-list flag on, the "together" wording is used.
                        com.dornerel.mcommerce.android.R.string.view_items_and_deals_together
                    } else {
                        // With the flag off, the plain "view items and deals" wording is used.
                        com.dornerel.mcommerce.android.R.string.view_items_and_deals
                    }
                ),
                color = TextToken.Color.NeutralHigh,
                weight = TextToken.Weight.SemiBold
            )
            // Fixed square box of sizeHeightMinH400 so the 24dp chevron keeps its place whatever
            // the text length.
            Box(
                modifier = Modifier.size(PDSGlobal.sizeHeightMinH400, PDSGlobal.sizeHeightMinH400),
                contentAlignment = Alignment.TopStart,
            ) {
                // The chevron is tinted with the high neutral foreground colour, matching the
                // text.
                DefaultContextualCardIcon(
                    com.dornerel.andztp.R.drawable.chevron_right_outlined_24,
                    PDSTheme.colorForegroundNeutralHigh,
                    PDSGlobal.sizeHeightMinH400
                )
            }
        }
    }
}

// Tappable row with the localized "view items and deals" text and a chevron icon.
@Composable
fun ViewAllItemsDealsLink(onclickAction: () -> Unit) {
    // Full-width box inset by space400 on each side; IntrinsicSize.Min sizes its height to the
    // row's content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = PDSGlobal.space400),
    ) {
        // Only the centred row is clickable, not the whole width; its semantics are cleared,
        // leaving no spoken label.
        Row(
            Modifier
                .clickable(
                    onClick = onclickAction,
                )
                .align(Alignment.Center)
                .clearAndSetSemantics {},
            horizontalArrangement = Arrangement.spacedBy(
                PDSGlobal.space50,
                Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Text always uses the plain wording; the feature flag is not read here.
            PDSText(
                text = stringResource(id = R.string.view_items_and_deals),
                color = TextToken.Color.Primary,
                weight = TextToken.Weight.SemiBold,
            )
            // Small primary chevron placed space50 after the text, sized by sizeHeightMinH200.
            DefaultContextualCardIcon(
                CoreUiR.drawable.chevron_right_outlined_16,
                PDSTheme.colorForegroundPrimary,
                PDSGlobal.sizeHeightMinH200,
            )
        }
    }
}

// Message banner: an info icon with a title and a message, plus a close button.
@Composable
fun MessageBannerView(title: String, message: String, onAllCloseClickAction: ((ShoppingListClickAction)->Unit)? = null) {
    // The horizontal padding comes before the background and border, so the space400 inset lies
    // outside the coloured, rounded area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = PDSGlobal.space400)
            .background(
                color = PDSTheme.colorBackgroundInfo,
                shape = RoundedCornerShape(PDSGlobal.space200)
            )
            .border(
                width = 0.dp,
                color = PDSTheme.colorOutlineNeutralHighInverse,
                shape = RoundedCornerShape(PDSGlobal.space200)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first in the Box and aligned to the top end; tapping it sends OnCloseMessageClick,
        // and with a null callback the tap does nothing.
        PDSIconButton(
            modifier = Modifier.align(Alignment.TopEnd),
            color = PDSButtonColor.NEUTRAL,
            variant = PDSButtonVariant.TRANSPARENT,
            icon = @Composable {
                // Decorative 16dp close glyph with no description of its own.
                Icon(
                    painter = painterResource(id = com.gg.uma.R.drawable.close_fill),
                    contentDescription = null,
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp)
                )
            },
            onClick = {
                onAllCloseClickAction?.invoke(ShoppingListClickAction.OnCloseMessageClick)
            }
        )
        // Icon and texts sit in a row padded space200 horizontally and space300 vertically inside
        // the banner.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = PDSGlobal.space200, vertical = PDSGlobal.space300),
            verticalAlignment = Alignment.Top
        ) {
            // The 24dp info icon is tinted with the info foreground colour and hidden from
            // accessibility.
            Image(
                painter = painterResource(com.dornerel.andztp.R.drawable.info_outlined_24),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                colorFilter = ColorFilter.tint(PDSTheme.colorForegroundInfo)
            )

            // Fixed gap so the text column starts space200 after the icon.
            Spacer(modifier = Modifier.width(PDSGlobal.space200)) // space between icon and text

            // The column takes all remaining width, with 4dp between title and message.
            Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
            ) {
                // The title is held to one line while the message may wrap.
                PDSText(
                    text = title,
                    color = TextToken.Color.NeutralHigh,
                    size = TextToken.Size.Medium,
                    maxLines = 1,
                    weight = TextToken.Weight.Bold,
                    modifier = Modifier
                        .semantics {
                            // The spoken description equals the title text itself.
                            contentDescription = title
                        }
                )
                // Description
                PDSText(
                    text = message,
                    color = TextToken.Color.NeutralHigh,
                    size = TextToken.Size.Medium,
                    weight = TextToken.Weight.Regular,
                    modifier = Modifier
                        .semantics {
                            // The spoken description equals the full message text.
                            contentDescription = message
                        }
                )
            }
        }
    }
}

/**
 * Preview that renders nothing.
 */
@Preview(showBackground = true)
@Composable
fun PreviewRequireComponent() {
    // Intentionally renders nothing.
}
