/*
 * Three composables build the same kind of section header for three deals carousels, each reading
 * Android string resources through the current composition's context. Each one works out a title,
 * an accessibility description and a call-to-action label, then hands them to the shared
 * SectionHeader. Tapping the call-to-action passes the whole carousel model back through the given
 * click listener, so the caller tells the sections apart by the model's type. Only the two item
 * carousels show a subtitle, and it comes from their coupon count.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.deals.uimodel.AssociateOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.ItemsYouBuyCarouselUiModel
import com.gg.uma.feature.deals.uimodel.ItemsYouMayLikeCarouselUiModel
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader
import com.dornerel.mcommerce.android.R

/**
 * Header for the items-you-may-like carousel, whose title comes from the model rather than from a
 * resource.
 */
@Composable
fun ItemsYouMayLikeSectionHeaders(
    data: ItemsYouMayLikeCarouselUiModel,
    clickListener: OnClick<BaseUiModel>
) {
    val context = LocalContext.current
    val resources = context.resources

    // The model's contentDescription doubles as the visible title and the title's spoken
    // description.
    val title = data.contentDescription
    // The count is formatted into the items_deals_count template with the default locale; with
    // three coupons the template receives 3, and an empty list gives 0.
    val subTitle = String.format(
        resources.getString(R.string.items_deals_count),
        data.couponsList.size
    )
    // Spoken description for the whole header, built as the view-all text, the title and the
    // button text joined by single spaces.
    val contentDescription =
        resources.getString(com.dornerel.andztp.R.string.view_all) + " " + title + " " + resources.getString(
            com.dornerel.andztp.R.string.button_text
        )
    val actionText =
        resources.getString(R.string.accessibility_section_header_cta_action_text_action)

    SectionHeader(
        title = buildAnnotatedString { append(title) },
        subtitle = buildAnnotatedString { append(subTitle) },
        ctaText = resources.getString(com.dornerel.andztp.R.string.view_all),
        onCtaClick = { clickListener.onClick(data) },
        titleContentDescription = title,
        subtitleContentDescription = subTitle,
        delegateContentDescription = contentDescription,
        ctaContentDescription = actionText
    )
}

/**
 * Header for the associate offers carousel; it has no subtitle and does not read the model's
 * fields, using it only as the click payload.
 */
@Composable
fun AssociateOffersSectionHeaders(
    data: AssociateOffersCarouselUiModel,
    clickListener: OnClick<BaseUiModel>
) {
    val context = LocalContext.current
    val resources = context.resources

    // Unlike the items-you-may-like header, the title here is a fixed resource.
    val title = resources.getString(R.string.associate_offers)
    val contentDescription =
        resources.getString(com.dornerel.andztp.R.string.view_all) + " " + title + " " + resources.getString(
            com.dornerel.andztp.R.string.button_text
        )
    val actionText =
        resources.getString(R.string.accessibility_section_header_cta_action_text_action)

    SectionHeader(
        title = buildAnnotatedString { append(title) },
        ctaText = resources.getString(com.dornerel.andztp.R.string.view_all),
        onCtaClick = { clickListener.onClick(data) },
        titleContentDescription = title,
        delegateContentDescription = contentDescription,
        ctaContentDescription = actionText
    )
}

/**
 * Header for the items-you-buy carousel, the same as the items-you-may-like header except that its
 * title is a fixed resource.
 */
@Composable
fun ItemsYouBuySectionHeaders(
    data: ItemsYouBuyCarouselUiModel,
    clickListener: OnClick<BaseUiModel>
) {
    val context = LocalContext.current
    val resources = context.resources

    val title = resources.getString(R.string.items_you_buy_title)
    val subTitle = String.format(
        resources.getString(R.string.items_deals_count),
        data.couponsList.size
    )
    val contentDescription =
        resources.getString(com.dornerel.andztp.R.string.view_all) + " " + title + " " + resources.getString(
            com.dornerel.andztp.R.string.button_text
        )
    val actionText =
        resources.getString(R.string.accessibility_section_header_cta_action_text_action)

    SectionHeader(
        title = buildAnnotatedString { append(title) },
        subtitle = buildAnnotatedString { append(subTitle) },
        ctaText = resources.getString(com.dornerel.andztp.R.string.view_all),
        onCtaClick = { clickListener.onClick(data) },
        titleContentDescription = title,
        subtitleContentDescription = subTitle,
        delegateContentDescription = contentDescription,
        ctaContentDescription = actionText
    )
}
