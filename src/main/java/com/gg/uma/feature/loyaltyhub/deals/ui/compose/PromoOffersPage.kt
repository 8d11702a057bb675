/*
 * Renders a full-page list of promotional offer cards under a header with a back action, taking
 * the list either from the caller (health offers) or from partner promos observed on the view
 * model. PromoOffersPage picks the source, then hands a non-empty list to DisplayOffers or shows
 * one of two empty-state layouts. Every user action goes back through a single onClick callback as
 * a PromoCarouselClickEvent plus an optional payload, so the caller decides where to navigate.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui.compose

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnerOffersPageViewModel
import com.gg.uma.ui.compose.deals.PromoCarouselClickEvent
import com.gg.uma.ui.compose.deals.PromoOffersCardItem
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

import compose.PDSGlobal

/**
 * healthOffers is read only when isHealthOffersFlow is true. isOnlineExclusiveCarousel and
 * hideCtaButton affect only the view-model path.
 */
@Composable
fun PromoOffersPage(
    partnerOffersPageViewModel: PartnerOffersPageViewModel,
    pageTitle: String? = null,
    healthOffers: List<PromoLargeCardUiModel>? = null,
    isHealthOffersFlow: Boolean = false,
    isOnlineExclusiveCarousel: Boolean = false,
    hideCtaButton: Boolean = false,
    onClick: (PromoCarouselClickEvent, Any?) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back action sends ON_BACK_BUTTON with a null payload. The empty-state button in
        // OnlineExclusivesEmptyState sends the same event.
        PDSL2Header(
            title = buildAnnotatedString {
                // A null pageTitle becomes an empty string, so the header still draws with a blank
                // title.
                append(pageTitle.orEmpty())
            },
            onBackAction = {
                onClick(PromoCarouselClickEvent.ON_BACK_BUTTON, null)
            },
            modifier = Modifier.focusable()
        )
        // The health path never reads the view model, and a null healthOffers leaves only the
        // header on screen. hideCtaButton is not forwarded here, so DisplayOffers falls back to
        // its default of false.
        if (isHealthOffersFlow) {
            healthOffers?.let { offers ->
                DisplayOffers(
                    offers, onClick = onClick
                )
            }
        } else {
            // The page recomposes on each LiveData emission. While the observed value is null,
            // nothing renders below the header. Note that an empty list and a null value are
            // treated differently.
            partnerOffersPageViewModel.partnerPromosLiveData.observeAsState().value?.let { offers ->
                if(offers.isEmpty()) {
                    // Only an empty, non-null list reaches here, and the carousel flag decides
                    // which empty-state layout is shown.
                    if (isOnlineExclusiveCarousel) OnlineExclusivesEmptyState(onClick)
                    else PartnerOffersEmptyState(onClick)
                }
                else DisplayOffers(offers, hideCtaButton = hideCtaButton, onClick = onClick)
            }
        }
    }
}

/**
 * Takes List<Any?> so both ui-model types can share one list. Null items, or items of any other
 * type, match no branch of the when and draw nothing. They still count toward the position index
 * and offerList.size passed to the cards.
 */
@Composable
private fun DisplayOffers(
    offerList: List<Any?>,
    hideCtaButton: Boolean = false,
    onClick: ((PromoCarouselClickEvent, Any?) -> Unit)
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(horizontal = PDSGlobal.space400),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The index is made 1-based for the card. For example, the third of five items gets index
        // 3 and offerListSize 5, even if an earlier item was skipped.
        itemsIndexed(offerList) { index, item ->
            when (item) {
                is PromoOffersUiModel -> {
                    // A null enableCta is treated as enabled, so the CTA stays active unless the
                    // model explicitly says false.
                    PromoOffersCardItem(
                        index = index + 1,
                        offerListSize = offerList.size,
                        offerTitle = item.title,
                        offerSubTitle = item.subTitle,
                        offerImage = item.imageURL,
                        ctaLabel = item.ctaTextMobile,
                        ctaContentDescription = item.ctaContentDescription,
                        hideCtaButton = hideCtaButton,
                        enableCtaButton = item.enableCta ?: true,
                        dataModel = item,
                        isFeaturedOfferCardOffered = false,
                        onClick = onClick,
                    )
                }

                is PromoLargeCardUiModel -> {
                    // Large cards reuse coupon as both the CTA label and its content description.
                    // hideCtaButton and enableCtaButton are not passed, so PromoOffersCardItem's
                    // own defaults apply whatever the caller's hideCtaButton.
                    PromoOffersCardItem(
                        index = index + 1,
                        offerListSize = offerList.size,
                        offerTitle = item.header,
                        offerSubTitle = item.subHeader,
                        offerImage = item.lpImageUrl,
                        ctaLabel = item.coupon,
                        ctaContentDescription = item.coupon,
                        dataModel = item,
                        isFeaturedOfferCardOffered = false,
                        onClick = onClick,
                    )
                }
            }
        }
    }
}

/**
 * The callback is declared with a PartnerPromoCode? payload. PromoOffersPage can still pass its
 * (PromoCarouselClickEvent, Any?) callback, because function parameter types are contravariant in
 * Kotlin.
 */
@Composable
fun PartnerOffersEmptyState(onClick: ((PromoCarouselClickEvent, PartnerPromoCode?) -> Unit)) {
    // The illustration has an empty description and is excluded from focus, so accessibility
    // traversal starts at the heading.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) { PDSImageContainer(
            Modifier.padding(top = 142.dp).height(PDSGlobal.sizeHeight1600).width(PDSGlobal.sizeWidth1600).focusable(false),
            R.drawable.group,
            ""
        )
            // The heading and subtitle are made focusable so keyboard and accessibility focus can
            // land on each text in turn.
            PDSHeading(
                text = stringResource(R.string.partner_offer_empty_state_title),
                size = HeadingToken.Size.XSmall,
                modifier = Modifier
                    .padding(top = PDSGlobal.space600)
                    .wrapContentSize().focusable())

            PDSText(
                text = stringResource(R.string.partner_offer_empty_state_subtitle),
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.Large,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(start = PDSGlobal.space400, end = PDSGlobal.space400, top = PDSGlobal.space200)
                    .wrapContentSize().focusable()
            )
        // The CTA always sends EMPTY_STATE_VIEW_DEALS_BUTTON with a null payload. Navigation is
        // left to the caller.
        PDSButton(
            onClick = { onClick(PromoCarouselClickEvent.EMPTY_STATE_VIEW_DEALS_BUTTON,null) },
            modifier = Modifier.padding(top = PDSGlobal.space600).focusable(),
            text = stringResource(R.string.partner_offer_empty_state_cta_button)
            )
    }
}

/**
 * Unlike the partner empty state, the texts here use plain Text with explicit TextStyle values
 * instead of the PDS text components.
 */
@Composable
fun OnlineExclusivesEmptyState(onClick: ((PromoCarouselClickEvent, PartnerPromoCode?) -> Unit)) {
    // The title is resolved once, so the visible text and its semantic description cannot drift
    // apart.
    val title = stringResource(id = R.string.online_exclusives_empty_state_title)
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PDSImageContainer(
            Modifier.padding(top = PDSGlobal.space600).height(PDSGlobal.sizeHeight1100).width(PDSGlobal.sizeWidth1100).focusable(false),
            R.drawable.img_empty_state,
            ""
        )
        Text(
            text = title,
            modifier = Modifier
                .padding(top= PDSGlobal.space400)
                .semantics {
                    contentDescription = title
                    // Marks the title as a heading so screen-reader users can jump to it with
                    // heading navigation.
                    heading()
                },
            style = TextStyle(
                color = Color(BannerUtils.getColor(R.color.n800_brown_regular)),
                fontSize = PDSGlobal.fontSize200,
                fontWeight = FontWeight(PDSGlobal.fontWeight500),
                fontFamily = FontFamily.poppins,
                textAlign = TextAlign.Center,
                lineHeight = 18.2.sp
            )
        )

        // The subtitle gets no semantics block, so it is read with its plain text content.
        Text(
            text = stringResource(id = R.string.online_exclusives_empty_state_subtitle),
            modifier = Modifier.padding(
                start= PDSGlobal.space400, end = PDSGlobal.space400, top = 10.dp),
            style = TextStyle(
                color = Color(BannerUtils.getColor(R.color.neutral_coffee_grey_text_color)),
                fontSize = PDSGlobal.fontSize200,
                fontWeight = FontWeight(PDSGlobal.fontWeight400),
                fontFamily = FontFamily.nunitoSans,
                textAlign = TextAlign.Center,
                lineHeight = 20.3.sp
            )
        )

        // This button sends ON_BACK_BUTTON rather than an empty-state event, so the caller handles
        // it exactly like the header's back action.
        PDSButton(
            onClick = { onClick(PromoCarouselClickEvent.ON_BACK_BUTTON, null) },
            modifier = Modifier.padding(top = PDSGlobal.space400).focusable(),
            text = stringResource(R.string.online_exclusives_empty_state_cta_button),
            size = PDSButtonSize.SMALL
        )
    }
}
