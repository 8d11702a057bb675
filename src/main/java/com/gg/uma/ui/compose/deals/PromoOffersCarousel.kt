/*
 * Shows a titled row of promo offer cards that scrolls sideways and reports every tap through one
 * callback. PromoOffersCarousel walks a list of mixed types. It maps each PromoOffersUiModel or
 * PromoLargeCardUiModel onto the shared PromoOffersCardItem parameters and passes over any other
 * element. Each card puts PromoOffersCardContent inside a bordered Card of fixed height. The card
 * gets a spoken label built from its title, its position and whether it can be tapped. The "View
 * all" link and the cards both hand a PromoCarouselClickEvent plus a payload to the caller's
 * onClick, so navigation stays with the caller.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.facebook.common.internal.ImmutableList
import com.gg.uma.feature.deals.uimodel.HealthOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.OnlineExclusiveOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.dornerel.coreui.pantry.components.header.PDSSectionHeader
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.util.conditional
import compose.PDSGlobal
import compose.PDSTheme

/**
 * hideCtaButton reaches only the PromoOffersUiModel cards. PromoLargeCardUiModel cards keep the
 * defaults, so they always show an enabled, tappable CTA.
 */
@Composable
fun PromoOffersCarousel(
    headerTitle: String,
    offerList: ImmutableList<Any?>,
    hideCtaButton: Boolean = false,
    onlineExclusiveOffersCarouselUiModel: OnlineExclusiveOffersCarouselUiModel? = null,
    healthOffersCarouselUiModel: HealthOffersCarouselUiModel? = null,
    onClick: (PromoCarouselClickEvent, Any?) -> Unit
) {
    // Remembered so the row keeps its horizontal scroll offset across recompositions.
    val state = rememberScrollState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Marked as a heading so screen readers announce it as one. mergeDescendants is false, so
        // the "View all" link stays a separate focus target.
        PDSSectionHeader(
            title = buildAnnotatedString {
                append(headerTitle)
            },
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = { heading() }
            ),
            titleContentDescription = headerTitle,
        ) {
            // "View all" is only offered when there is more than one offer
            if (offerList.size > 1) {
                // The clickable modifier and the link's own onClick both send VIEW_ALL with the
                // same payload. The modifier also gives the action the view_all label, while the
                // link's content description is the section title.
                PDSLink(
                    text = stringResource(id = com.dornerel.andztp.R.string.view_all),
                    modifier = Modifier
                        .clickable(
                            onClickLabel = stringResource(id = com.dornerel.andztp.R.string.view_all)
                        ) {
                            // The payload is the online-exclusive model when it is non-null,
                            // otherwise the health model, and null when neither was supplied.
                            onClick(
                                PromoCarouselClickEvent.VIEW_ALL,
                                onlineExclusiveOffersCarouselUiModel ?: healthOffersCarouselUiModel
                            )
                        }
                        .semantics(
                            mergeDescendants = false,
                            properties = { contentDescription = headerTitle }
                        ),
                    onClick = {
                        onClick(
                            PromoCarouselClickEvent.VIEW_ALL,
                            onlineExclusiveOffersCarouselUiModel ?: healthOffersCarouselUiModel
                        )
                    }
                )

            }
        }


        // Side and bottom padding come from design tokens. Cards sit space200 apart and are
        // aligned to the top, so cards of different heights line up along their top edge.
        Row(
            modifier = Modifier
                .horizontalScroll(state)
                .padding(
                    start = PDSGlobal.space400,
                    end = PDSGlobal.space400,
                    bottom = PDSGlobal.space600
                ),
            // spacing between List items
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
            verticalAlignment = Alignment.Top
        ) {
            // index + 1 gives a 1-based position, so the third element is announced as "3 of N". N
            // is the length of the whole list, counting elements that the else branch draws
            // nothing for.
            offerList.forEachIndexed { index, model ->
                when (model) {

                    is PromoOffersUiModel -> {
                        // When enableCta is null the CTA counts as enabled. The CTA text comes
                        // from ctaTextMobile, and the model itself is passed on as the click
                        // payload.
                        PromoOffersCardItem(
                            index = index + 1,
                            offerListSize = offerList.size,
                            ctaLabel = model.ctaTextMobile,
                            ctaContentDescription = model.ctaContentDescription,
                            hideCtaButton = hideCtaButton,
                            offerTitle = model.title,
                            offerImage = model.imageURL,
                            enableCtaButton = model.enableCta ?: true,
                            dataModel = model,
                            offerSubTitle = model.subTitle,
                            onClick = onClick
                        )

                    }

                    is PromoLargeCardUiModel -> {
                        // The coupon text is used as both the CTA label and its content
                        // description. hideCtaButton and enableCtaButton are left at their
                        // defaults here.
                        PromoOffersCardItem(
                            index = index + 1,
                            offerListSize = offerList.size,
                            ctaLabel = model.coupon,
                            ctaContentDescription = model.coupon,
                            offerTitle = model.header,
                            offerSubTitle = model.subHeader,
                            offerImage = model.imageUrl,
                            dataModel = model,
                            onClick = onClick
                        )

                    }

                    else -> {}
                }
            }
        }
    }

}

/**
 * Draws one offer card. Its width is fixed at 280dp only when isCarousel is true, and its height
 * is 213dp when the CTA is hidden or 255dp when it is shown. The whole card reacts to taps only
 * while the CTA is both shown and enabled.
 */
@Composable
fun PromoOffersCardItem(
    index: Int,
    offerListSize: Int,
    offerTitle: String? = null,
    offerSubTitle: String? = null,
    offerImage: String? = null,
    ctaLabel: String? = null,
    ctaContentDescription: String? = null,
    hideCtaButton: Boolean = false,
    enableCtaButton: Boolean = true,
    dataModel: Any? = null,
    isCarousel: Boolean = true,
    onClick: (PromoCarouselClickEvent, Any?) -> Unit,
    /** Accepted from the promo offers page, which passes false; the card has no featured-offer form to switch to. */
    isFeaturedOfferCardOffered: Boolean = false
) {

    // The width is applied before clickable and focusable, so in a carousel the tap and focus area
    // is the 280dp box. Outside a carousel the width comes from the surrounding layout.
    val cardModifier = Modifier
        .conditional(isCarousel, { width(280.dp) })
        .wrapContentHeight()
        .conditional(
            !hideCtaButton && enableCtaButton,
            {
                // A card tap sends CARD with the model this item was built from. That is the same
                // object the carousel received, or null when none was passed.
                clickable {
                    onClick(PromoCarouselClickEvent.CARD, dataModel)
                }
            }
        )
        .focusable()

    // Merging descendants makes the card read as one node. For example, title "Deal", carousel
    // position 2 of 5 and an active CTA give "Deal 2 of 5 button". A null title starts the label
    // with a space.
    val cardSemantics = cardModifier
        .semantics(
            mergeDescendants = true,
            properties = {
                contentDescription = (offerTitle ?: "") + if (isCarousel) {
                    " $index of $offerListSize"
                } else {
                    ""
                } + if (!hideCtaButton && enableCtaButton) {
                    " button"
                } else {
                    ""
                }
            }
        )

    // The rounded shape, the baseline background and the low-contrast neutral outline all come
    // from PDS theme tokens.
    Card(
        modifier = cardSemantics,
        shape = RoundedCornerShape(PDSGlobal.borderRadius200),
        backgroundColor = PDSTheme.colorBackgroundBaseline,
        border = BorderStroke(
            width = 1.dp,
            color = PDSTheme.colorOutlineNeutralLow
        ),
        elevation = PDSGlobal.borderRadius0
    ) {
        // Marking this a traversal group keeps screen-reader focus among the card's children
        // before it moves to the next card.
        ConstraintLayout(
            modifier = Modifier
                .height(if (hideCtaButton) 213.dp else 255.dp)
                .semantics(
                    mergeDescendants = false,
                    properties = {
                        isTraversalGroup = true
                    }
                )
        ) {
            // Hands every display value and the same callback to the content composable, which
            // lays out the image, the texts and the CTA inside this ConstraintLayout.
            PromoOffersCardContent(
                offerImage = offerImage,
                offerTitle = offerTitle,
                offerSubTitle = offerSubTitle,
                hideCtaButton = hideCtaButton,
                ctaLabel = ctaLabel,
                ctaContentDescription = ctaContentDescription,
                enableCtaButton = enableCtaButton,
                dataModel = dataModel,
                onClick = onClick
            )

        }
    }
}


/**
 * Design-time preview. It builds five PartnerPromoCode entries, each missing a different mix of
 * title, subtitle and image, under a "Partner Offers" header with a click handler that does
 * nothing.
 */
@Preview
@Composable
private fun PromoOffersCardPreview() {

    val promoCardData: ImmutableList<Any?> = ImmutableList.of(
        PartnerPromoCode(
            imageLink = "https://media.example/image/promo-offer",
            subTitle = "Lorem ipsum dolor sit amet consectetur. Faucibus semper nibh et cras id lacinia pretium.",

            ),

        PartnerPromoCode(
            imageLink = "https://media.example/image/promo-offer",
            title = "Dashpass 3 month free trial",
            subTitle = "Lorem ipsum dolor sit amet consectetur. Faucibus semper nibh et cras id lacinia pretium.",

            ),

        PartnerPromoCode(
            imageLink = "https://media.example/image/promo-offer",
            subTitle = "Lorem ipsum dolor sit amet consectetur. Faucibus semper nibh et cras id lacinia pretium."

        ),


        PartnerPromoCode(
            title = "Dashpass 3 month free trial",
            subTitle = "Lorem ipsum dolor sit amet consectetur. Faucibus semper nibh et cras id lacinia pretium."
        ),

        PartnerPromoCode(
            imageLink = "https://media.example/image/promo-offer"
        )
    )
    PromoOffersCarousel(
        headerTitle = "Partner Offers",
        offerList = promoCardData,
        hideCtaButton = false,
        onClick = { _, _ -> }
    )
}
