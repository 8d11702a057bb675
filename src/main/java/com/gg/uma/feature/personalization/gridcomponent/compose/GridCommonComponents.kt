/*
 * Renders the grid page's zone components in Compose. GridCommonComponents sums a minimum column
 * height from the carousel and smart-basket zones, then walks the same list and dispatches each
 * zone by its design type to SimpleCarousel, SmartBasketBanner or AEMZoneMediumBanner. Carousel
 * and aisle clicks leave through the shared onClick callback as a GridClickAction plus an optional
 * CarouselUiModel and attributes. AisleLinkComponent and NoProductItemComponent stand alone: one
 * is a centered aisle link, the other an empty-state row kept in sync with two caller-owned
 * states.
 */
package com.gg.uma.feature.personalization.gridcomponent.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.aemsmartbasket.ui.SmartBasketBanner
import com.gg.uma.feature.personalization.commons.entities.Attribute
import com.gg.uma.feature.personalization.gridcomponent.CategoryAisleLinkModel
import com.gg.uma.feature.personalization.gridcomponent.GridClickAction
import com.gg.uma.feature.personalization.gridcomponent.GridConstants
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import compose.PDSGlobal

@Composable
fun GridCommonComponents(
    zoneComponents: List<AEMZoneUiModel>,
    onClickZoneOne: OnClick<BaseUiModel>,
    onClick: (GridClickAction, CarouselUiModel<*>?, List<Attribute>?) -> Unit,
    mainActivityViewModel: MainActivityViewModel,
    productListener: ProductListener?,
    productListResultsListener: ProductListResultsListener?,
    cartCount: MutableState<String>
) {
    // Keyed on zoneComponents, so the sum is recomputed only when the list passed in changes. For
    // example, two carousel zones with three products each plus one smartBasket zone give 2 ×
    // CAROUSEL_HEIGHT + BANNER_HEIGHT, while a carousel with a single product adds nothing.
    val totalHeightOfComponents = remember(zoneComponents) {
        zoneComponents.fold(0.dp) { total, zone ->
            when {
                (zone.designType == "simpleCarouselWithTransTextPlate" ||
                        zone.designType == "simpleCarouselWithColorTextPlate") &&
                        zone.productList.size > 1 -> total + GridConstants.CAROUSEL_HEIGHT
                zone.designType == "smartBasket" -> total + GridConstants.BANNER_HEIGHT
                else -> total
            }
        }
    }
    // The summed height is only a lower bound, since medium banners are not counted and can make
    // the column taller.
    Column(
        modifier = Modifier.heightIn(min = totalHeightOfComponents)
    ) {
        zoneComponents.forEach {
            // The first matching branch wins and there is no else branch, so a design type that
            // matches none of them renders nothing.
            when {
                it.designType == "simpleCarouselWithTransTextPlate" ||
                        it.designType == "simpleCarouselWithColorTextPlate" -> {
                    // This uses the same "more than one product" test as the height fold, which
                    // keeps the reserved height in line with what is actually drawn.
                    if (it.productList.size > 1) {
                        SimpleCarousel(it, onClick, mainActivityViewModel, productListener, productListResultsListener)
                    }
                }

                it.designType == "smartBasket" -> {
                    // onClickZoneOne is passed only to the smart basket banner; every other zone
                    // reports clicks through onClick.
                    SmartBasketBanner(it, onClickZoneOne, false, cartCount)
                }

                AEMZoneUtil.mediumBannerDesignTypes.contains(it.designType) -> {
                    AEMZoneMediumBanner(it)
                }

                AEMZoneUtil.largeBannerDesignTypes.contains(it.designType) -> {
                    // Large banners are not rendered in the grid
                }

                AEMZoneUtil.smallBannerDesignTypes.contains(it.designType) -> {
                    // Small banners are not rendered in the grid
                }
            }
        }
    }
}

@Composable
fun SimpleCarousel(
    aemZoneUiModel: AEMZoneUiModel,
    onClick: (GridClickAction, CarouselUiModel<*>?, List<Attribute>?) -> Unit,
    mainActivityViewModel: MainActivityViewModel,
    productListener: ProductListener?,
    productListResultsListener: ProductListResultsListener?
) {
    val builder = AnnotatedString.Builder()
    // The null check uses getTitleFromHTML(), but the text appended is title.toString(). When the
    // check fails, the header gets an empty AnnotatedString.
    if (aemZoneUiModel.getTitleFromHTML() != null) {
        builder.append(aemZoneUiModel.title.toString())
    }
    val titleText = builder.toAnnotatedString()

    SectionHeader(
        title = titleText,
        ctaText = aemZoneUiModel.ctaText,
        onCtaClick = {
            if (aemZoneUiModel.ctaText != null) {
                // Built only when ctaText is non-null, so tapping a CTA without text does nothing.
                // The product list is copied into a new state list for the view-all screen.
                val carouselModel = CarouselUiModel(
                    productList = aemZoneUiModel.productList.toMutableStateList(),
                    carouselTitleStr = aemZoneUiModel.title.toString(),
                    carouselViewAllStr = aemZoneUiModel.ctaText.toString(),
                    bgColor = R.color.color_faf9f8
                )
                onClick(
                    GridClickAction.NAVIGATE_TO_VIEW_ALL_PRODUCTS,
                    carouselModel, null
                )
            }
        }
    )

    // isFeaturedOrSponsored is true only when sponsorshipInfo is non-null and its isNull() returns
    // false; a null sponsorshipInfo gives false. The zone itself is passed as dataDrivenUiData
    // only when carouselTypeMobile is "dataDriven".
    val configuration = ProductCardItemWrapper.updateLoadProductListResultsConfig(
        aemZoneUiModel.productList.toMutableStateList(),
        productCardType = ProductCardType.CPC,
        screenName = AdScreen.BIA,
        isFeaturedOrSponsored = aemZoneUiModel.sponsorshipInfo != null && !(aemZoneUiModel.sponsorshipInfo?.isNull() ?: false),
        dataDrivenUiData = if (aemZoneUiModel.carouselTypeMobile == "dataDriven") aemZoneUiModel else null,
    )

    LoadProductListResultsToUi(
        configuration,
        mainActivityViewModel,
        productListener,
        productListResultsListener
    )
}

@Composable
fun AEMZoneMediumBanner(aemZoneUiModel: AEMZoneUiModel) {
    // The factory creates the BannerView once. The update block runs on recomposition and rebinds
    // the current model, with a null listener so the banner has no click handling here.
    AndroidView(factory = { context ->
        BannerView(context, aemZoneUiModel = aemZoneUiModel, click = null)
    }, update = {
        it.binding?.let { binding ->
            binding.model = aemZoneUiModel
            binding.listener = null
        }
    })

}

@Composable
fun AisleLinkComponent(
    categoryAisleLinkModel: CategoryAisleLinkModel,
    onGridComponentClick: (GridClickAction, CarouselUiModel<*>?, List<Attribute>?) -> Unit
) {
    // A null aisleName is formatted into the string resource as an empty string.
    PDSLink(
        text = stringResource(
            R.string.go_to_aisle_text,
            categoryAisleLinkModel.aisleName ?: ""
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = PDSGlobal.sizeWidthMinW200),
        color = LinkToken.Color.NeutralHigh,
        size = LinkToken.Size.Large,
        textAlign = TextAlign.Center,
        onClick = {
            onGridComponentClick(GridClickAction.AISLE_LINK_CLICKED, null, null)
        }
    )
}

@Composable
fun NoProductItemComponent(
    imageResId: Int,
    noProductValue: String,
    isApiResponseSuccessful: MutableState<Boolean>,
    isAnyFilterApplied: MutableState<Boolean>
) {
    // Recomputed from the two caller-owned states on every recomposition: true only when the
    // response was not successful and a filter is applied.
    val flag = !isApiResponseSuccessful.value && isAnyFilterApplied.value

    // The remember has no key, so it holds only the first value of flag. Later changes reach it
    // through the LaunchedEffect below.
    val openNoProductItem = remember {
        mutableStateOf(flag)
    }
    if (openNoProductItem.value) {
        Row(
            modifier = Modifier.padding(
                start = PDSGlobal.space400,
                end = PDSGlobal.space400
            ), verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = imageResId),
                contentDescription = null,
            )
            Spacer(Modifier.height(PDSGlobal.space200))
            PDSText(
                text = noProductValue,
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Large,
                textAlign = TextAlign.Center,
                maxLines = 1,
                modifier = Modifier.padding(
                    start = PDSGlobal.space800,
                    top = PDSGlobal.space300,
                    end = PDSGlobal.space800
                )
            )

        }
    }

    // The effect restarts whenever flag changes and copies it into openNoProductItem. Because it
    // runs after composition, the row appears or hides on the next recomposition rather than the
    // current one.
    LaunchedEffect(flag) {
        openNoProductItem.value = flag
    }

}
