/*
 * Draws a titled, horizontally scrolling row of product cards for one AEM zone and routes each
 * card click into the shared product list click handling. The host activity's view model is looked
 * up once per activity. The list config is rebuilt on every recomposition around the live product
 * list. Each card is mapped from its product and zero-based index, and that same index is what the
 * caller receives back. When the context is not a MainActivity, clicks skip the shared handling
 * but still reach onProductCardEvent.
 */
package com.gg.uma.feature.dashboard.home.viewholder.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsConfig
import com.gg.uma.ui.compose.productcard.ProductCardItem
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getUpdatedOnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.handleProductListClickEvent
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModelDataMapper
import com.dornerel.coreui.pantry.components.header.PDSSectionHeader
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSHeadlineToken
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import java.lang.ref.WeakReference

/**
 * The product carousel of an AEM zone under its title: the title (left out when empty, announced as
 * a heading at [vitaminPDSHeadlineLevel]), the see-all link with [ctaText] when [showSeeAllCTA]
 * (it runs [onCarouselCta]), then one product card of [productCardType] for each product of
 * [productStateList].
 *
 * A card's clicks are handled as on the product list screens, with [fragment] as the list listener
 * and [adScreen] as the screen the sponsored products are reported for; each click is then passed to
 * [onProductCardEvent] as the card's position and the click type's name. [ctaLink] is the link that
 * the see-all opens, which the screen reads from the zone; [analyticsNotificationPreference] and
 * [isMtoScreen] leave the cards the same.
 */
@Composable
fun ProductCarouselItemWithTitle(
    modifier: Modifier = Modifier,
    showSeeAllCTA: Boolean,
    productStateList: SnapshotStateList<ProductModel>,
    productCardType: ProductCardType,
    analyticsNotificationPreference: String? = null,
    isMtoScreen: Boolean = false,
    carouselTitle: String,
    vitaminPDSHeadlineLevel: PDSHeadlineToken = PDSHeadlineToken.H2,
    ctaText: String?,
    ctaLink: AEMCTALinkModel? = null,
    curDataModel: AEMZoneUiModel,
    fragment: Fragment?,
    adScreen: AdScreen,
    onProductCardEvent: (Pair<Int, String>) -> Unit,
    onCarouselCta: () -> Unit,
) {
    val context = LocalContext.current
    val mainActivity = context as? MainActivity
    // Keyed on the activity so the ViewModelProvider lookup reruns only when the activity instance
    // changes; it stays null when the context is not a MainActivity, which turns off the shared
    // click handling below.
    val mainActivityViewModel = remember(mainActivity) {
        mainActivity?.let { ViewModelProvider(it)[MainActivityViewModel::class.java] }
    }
    // Not remembered, so a new config is built on each recomposition; it holds the same
    // SnapshotStateList, so handlers see the current products.
    val config = LoadProductListResultsConfig(
        productListResults = productStateList,
        productCardType = productCardType,
        dataDrivenUiData = curDataModel,
        screenName = adScreen,
    )

    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        // The header is shown for an empty title when the see-all is on, and then it has an empty
        // title; with a title but no see-all it has no actions.
        if (carouselTitle.isNotEmpty() || showSeeAllCTA) {
            PDSSectionHeader(
                title = buildAnnotatedString { append(carouselTitle) },
                modifier = Modifier.semantics { heading() },
                titleContentDescription = carouselTitle,
                actions = if (showSeeAllCTA && !ctaText.isNullOrEmpty()) {
                    { PDSLink(text = ctaText, onClick = onCarouselCta) }
                } else {
                    // Also reached when showSeeAllCTA is true but ctaText is null or empty, so the
                    // header then shows without a link.
                    null
                },
            )
        }
        // Space400 pads before the first card and after the last; space200 separates neighbouring
        // cards.
        LazyRow(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentPadding = PaddingValues(horizontal = PDSGlobal.space400),
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        ) {
            // The card body is keyed by the product id, so a card's composition state follows its
            // product when products are inserted, removed or reordered.
            itemsIndexed(productStateList) { index, product ->
                key(product.id.toString()) {
                    // Runs before the mapping below on each composition of each card, with the
                    // carousel's card type and false.
                    ProductCardItemWrapper.updateProductCardType(productCardType, false)
                    // The index is zero-based: the third card maps with position 2 and later
                    // reports (2, clickType.name).
                    val productCardUiModel = with(ProductCardUiModelDataMapper) {
                        product.getProductCardUiModel(
                            position = index,
                            productCardType = productCardType,
                            screenName = adScreen,
                        )
                    }
                    ProductCardItem(
                        productCardUiModel = productCardUiModel,
                        onClick = { clickType, cardUiModel ->
                            mainActivityViewModel?.let {
                                // The listener and product listener are wrapped in weak
                                // references; a fragment that is not a ProductListResultsListener
                                // gives a reference to null.
                                handleProductListClickEvent(
                                    context = context,
                                    onClickReqModel = product.getUpdatedOnClickRequestModel(clickType, cardUiModel, true),
                                    productsListResult = productStateList,
                                    mainActivityViewModel = it,
                                    productListResultsConfig = config,
                                    productListResultsListener = WeakReference(fragment as? ProductListResultsListener),
                                    productLister = WeakReference(mainActivity?.productListener),
                                )
                            }
                            onProductCardEvent(index to clickType.name)
                        },
                    )
                }
            }
        }
    }
}
