/*
 * Builds the section headers that sit above the home dashboard carousels, one composable per
 * carousel model. Each composable reads strings from the current context's resources or from its
 * ui model and passes them to the shared SectionHeader (or to DynamicDealsCarouselHeader for the
 * for-you deals variant). Most headers with a call to action forward the carousel's own model to
 * the supplied OnClick listener when it is tapped. Most of them also build a spoken delegate
 * description in the same order: CTA text, a space, the title, a space, then the button-role
 * string. Nothing is stored between calls, so each recomposition re-reads resources and model
 * fields.
 */
package com.gg.uma.feature.dashboard.home.viewholder.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.util.Util
import com.dornerel.coreui.components.personalization.dpcat.DPCATType
import com.dornerel.coreui.components.personalization.dpcat.getDPCATContentDescription
import com.dornerel.coreui.pantry.components.header.DynamicDealsCarouselHeader
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Title and subtitle are fixed resource strings, so this header never depends on the model's
 * content; the model is only handed back to the listener when the view-all CTA is tapped. With CTA
 * text "A", title "B" and role text "C", the delegate description comes out as "A B C".
 */
@Composable
fun PopularProductCarouselSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: PopularProductsCarouselUiModel,
) {
    val context = LocalContext.current
    val title =
        context.resources.getString(com.dornerel.mcommerce.android.R.string.must_have_grabs)

    val subTitle =
        context.resources.getString(com.dornerel.mcommerce.android.R.string.find_some_new_favorites)

    SectionHeader(
        title = buildAnnotatedString { append(title) },
        subtitle = buildAnnotatedString { append(subTitle) },
        ctaText = context.resources.getString(com.dornerel.andztp.R.string.view_all),
        onCtaClick = { clickListener.onClick(data) },
        titleContentDescription = title,
        subtitleContentDescription = subTitle,
        delegateContentDescription = context.resources.getString(com.dornerel.andztp.R.string.view_all) +
            " " + title + " " +
            context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button),
        ctaContentDescription = context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action),
    )
}

/**
 * Same fixed-string pattern as the popular products header, but callers can hide the visible
 * subtitle: with showSubTitle false the subtitle argument becomes null. The default of true keeps
 * the subtitle for callers that omit the flag.
 */
@Composable
fun ProductItemCarouselSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: ProductItemCarouselUiModel,
    showSubTitle: Boolean = true,
) {
    val context = LocalContext.current
    val title = context.resources.getString(com.dornerel.mcommerce.android.R.string.buy_it_again)

    val subTitle = context.resources.getString(com.dornerel.mcommerce.android.R.string.past_purchases_at_your_fingertips)
    SectionHeader(
        title = buildAnnotatedString { append(title) },
        subtitle = if (showSubTitle) buildAnnotatedString { append(subTitle) } else null,
        ctaText = context.resources.getString(com.dornerel.andztp.R.string.view_all),
        onCtaClick = { clickListener.onClick(data) },
        titleContentDescription = title,
        subtitleContentDescription = subTitle,
        delegateContentDescription = context.resources.getString(com.dornerel.andztp.R.string.view_all) +
            " " + title + " " +
            context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button),
        ctaContentDescription = context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action),
    )
}

/**
 * Title and CTA each depend on their own model flag. The title is parsed from HTML through
 * getTitleFromHTML and appended as plain text, so a null parse result leaves an empty annotated
 * string rather than a null title. When ctaText is null, the view-all resource string is used
 * instead.
 */
@Composable
fun AEMFireworkSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: AEMZoneUiModel,
) {
    val context = LocalContext.current

    SectionHeader(
        title = if (data.showTitle()) buildAnnotatedString { data.getTitleFromHTML()?.let { append(it.toString()) } } else null,
        ctaText = if (data.showCtaText()) data.ctaText ?: context.resources.getString(com.dornerel.andztp.R.string.view_all) else null,
        onCtaClick = {
            if (data.showCtaText()) {
                // The click is gated by showCtaText again, so the model is only forwarded when the
                // CTA is actually displayed.
                clickListener.onClick(data)
            }
        },
        titleContentDescription = if (data.showTitle()) buildAnnotatedString { data.getTitleFromHTML()?.let { append(it.toString()) } }.toString() else null,
        delegateContentDescription = if (data.showCtaText()) {
            (data.ctaText ?: context.resources.getString(com.dornerel.andztp.R.string.view_all)) + " " +
                (if (data.showTitle()) buildAnnotatedString { data.getTitleFromHTML()?.let { append(it.toString()) } }.toString() else "") + " " +
                context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button)
        } else {
            null
        },
        ctaContentDescription = if (data.showCtaText()) context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action) else null,
    )
}

/**
 * Unlike the firework header, the title comes from the raw title field without HTML parsing and is
 * always passed. A null title gives an empty annotated string and a null title description. The
 * DPCAT description is tagged as a meals carousel and built from the model's data source and model
 * configuration id.
 */
@Composable
fun AEMRecipeCarouselSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: AEMZoneUiModel,
) {
    val context = LocalContext.current


    SectionHeader(
        title = buildAnnotatedString { data.title?.let { append(it) } },
        ctaText = if (data.showCtaText()) data.ctaText ?: context.resources.getString(com.dornerel.andztp.R.string.view_all) else null,
        onCtaClick = {
            if (data.showCtaText()) {
                clickListener.onClick(data)
            }
        },
        titleContentDescription = data.title,
        delegateContentDescription = if (data.showCtaText()) {
            (data.ctaText ?: context.resources.getString(com.dornerel.andztp.R.string.view_all)) + " " +
                (data.title ?: "") + " " +
                context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button)
        } else {
            null
        },
        ctaContentDescription = if (data.showCtaText()) context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action) else null,
        dpcatContentDescription = getDPCATContentDescription(
            dpcatType = DPCATType.MEALS_CAROUSEL,
            dataSource = data.dataSource,
            modelConfigurationId = data.modelConfigurationId,
        ),
    )
}

/**
 * CTA visibility here is driven by showCategoriesCarouselSeeAllCta instead of showCtaText, and
 * there is no view-all fallback: the CTA label is exactly the model's ctaText. The click handler
 * and both CTA descriptions use the same flag, so they appear or disappear together.
 */
@Composable
fun AEMZoneRelatedCategoriesSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: AEMZoneUiModel,
) {
    val context = LocalContext.current

    SectionHeader(
        title = buildAnnotatedString { data.title?.let { append(it) } },
        ctaText = if (data.showCategoriesCarouselSeeAllCta()) {
            data.ctaText
        } else {
            null
        },
        onCtaClick = {
            if (data.showCategoriesCarouselSeeAllCta()) {
                clickListener.onClick(data)
            }
        },
        titleContentDescription = data.title,
        delegateContentDescription = if (data.showCategoriesCarouselSeeAllCta()) {
            data.ctaText + " " +
                (data.title ?: "") + " " +
                context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button)
        } else {
            null
        },
        ctaContentDescription = if (data.showCategoriesCarouselSeeAllCta()) context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action) else null,
    )
}

/**
 * Chooses between two header layouts based on isForUDealsCarousel. The for-you branch draws
 * DynamicDealsCarouselHeader with a single combined main description, while the other branch draws
 * a regular SectionHeader with HTML title and subtitle and a DPCAT deals description.
 */
@Composable
fun AEMZoneDealCarouselHeader(clickListener: OnClick<BaseUiModel>, data: AEMZoneUiModel) {
    val context = LocalContext.current
    if (data.isForUDealsCarousel) {
        val stringForU = stringResource(id = com.dornerel.mcommerce.android.R.string.for_you)
        val stringClipData = stringResource(id = com.dornerel.mcommerce.android.R.string.clip_your_deals)
        // numberOfDeals is suffixed as text, so "12" becomes "12 available deals"; a null count
        // collapses to an empty string.
        val stringDeals = data.numberOfDeals?.plus(" available deals") ?: ""
        // The spoken description joins the for-you string, a space, the clip-deals string, a
        // space-newline-space separator and the deals count, so the count is read as a separate
        // phrase.
        val contentDescription = (stringForU.plus(" ").plus(stringClipData).plus(" \n ").plus(stringDeals))

        DynamicDealsCarouselHeader(
            title = buildAnnotatedString {
                // The visible title is the clip-deals resource, not the HTML title; the HTML title
                // only decides whether that text appears. buildAnnotatedString is inline, which is
                // what allows stringResource to be called inside its builder.
                if (data.getTitleFromHTML() != null) {
                    append(stringResource(id = com.dornerel.mcommerce.android.R.string.clip_your_deals))
                }
            },
            subtitle = if (isNotNullOrEmpty(data.numberOfDeals)) buildAnnotatedString {
                data.numberOfDeals?.let {
                    append(it)
                }
            } else null,
            ctaText = if (data.showCtaText()) data.ctaText else null,
            onCtaClick = { if (data.ctaText != null) clickListener.onClick(data) },
            mainContentDescription = contentDescription,
            ctaContentDescription = if (data.showCtaText()) {
                // The CTA description combines the clip-deals string with the CTA label, which
                // falls back to the see-all resource when ctaText is null, through
                // Util.concatReverse, and then appends the button-role text.
                Util.concatReverse(
                    stringResource(id = com.dornerel.mcommerce.android.R.string.clip_your_deals),
                    (data.ctaText ?: stringResource(id = com.dornerel.mcommerce.android.R.string.see_all))
                ) + " " +
                    context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button)
            } else {
                null
            },

            dpcatContentDescription = getDPCATContentDescription(
                dpcatType = DPCATType.DEALS_CAROUSEL,
                dataSource = data.dataSource,
                modelConfigurationId = data.modelConfigurationId,
            ),

        )
    } else {
        // Non-for-you deals carousels use HTML-parsed title and subtitle for display but the raw
        // title and subTitle fields for their content descriptions. The subtitle is shown only
        // when showSubtitle is true.
        SectionHeader(
            title = buildAnnotatedString { data.getTitleFromHTML()?.toString()?.let { append(it) } },
            subtitle = if (data.showSubtitle()) buildAnnotatedString { data.getSubTextFromHTML()?.toString()?.let { append(it) } } else null,
            ctaText = if (data.showCtaText()) data.ctaText else null,
            onCtaClick = { if (data.ctaText != null) clickListener.onClick(data) },
            titleContentDescription = data.title,
            subtitleContentDescription = data.subTitle,
            delegateContentDescription = if (data.showCtaText()) {
                // Boost-your-points carousels insert a fixed phrase between the CTA text and the
                // role, giving "CTA phrase role". All other deals carousels read only "CTA role",
                // without the title.
                if (data.isBoostYourPointsCarousel) {
                    data.ctaText + " " + context.resources.getString(com.dornerel.mcommerce.android.R.string.ways_to_boost_your_points) + " " + context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button)
                } else {
                    data.ctaText + " " + context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button)
                }
            } else {
                null
            },
            ctaContentDescription = if (data.showCtaText() && !data.isBoostYourPointsCarousel) context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action) else null,
            dpcatContentDescription = getDPCATContentDescription(
                dpcatType = DPCATType.DEALS_CAROUSEL,
                dataSource = data.dataSource,
                modelConfigurationId = data.modelConfigurationId,
            ),
        )
    }
}

/**
 * The HTML title is built once and reused both as the displayed text and, through toString, as its
 * content description. The subtitle is shown only when the raw subTitle is non-empty, but its text
 * comes from the HTML-parsed version. The CTA appears whenever ctaText is non-null, with no
 * view-all fallback. The DPCAT description is the most detailed in this group: it also passes
 * model id, widget id and the data-driven flag.
 */
@Composable
fun AEMZoneSectionHeader(clickListener: OnClick<BaseUiModel>, data: AEMZoneUiModel) {
    val context = LocalContext.current
    val title = buildAnnotatedString { data.getTitleFromHTML()?.toString()?.let { append(it) } }
    val subtitle = if (data.subTitle.isNullOrEmpty()) null else buildAnnotatedString { data.getSubTextFromHTML()?.toString()?.let { append(it) } }

    SectionHeader(
        title = title,
        subtitle = subtitle,
        ctaText = data.ctaText,
        onCtaClick = { if (data.ctaText != null) clickListener.onClick(data) },
        titleContentDescription = title.toString(),
        subtitleContentDescription = subtitle?.toString(),
        delegateContentDescription = if (data.ctaText != null) data.ctaText + " " + title.toString() + " " + context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button) else null,
        ctaContentDescription = context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action),
        dpcatContentDescription = getDPCATContentDescription(
            dpcatType = DPCATType.PRODUCT_CAROUSEL,
            modelId = data.modelId,
            dataSource = data.dataSource,
            modelConfigurationId = data.modelConfigurationId,
            widgetId = data.widgetId,
            dataDriven = data.dataDriven,
        ),

    )
}

/**
 * Title-only header with no CTA and no listener, so dwell banners cannot trigger navigation from
 * their header. A null title renders an empty title with a null description.
 */
@Composable
fun DwellBannerSectionHeader(data: DwellBannerUiData) {
    SectionHeader(
        title = buildAnnotatedString {
            data.title?.let { append(it) }
        },
        titleContentDescription = data.title,
    )
}

/**
 * Uses the model's title when present and otherwise falls back to the browse-aisle resource
 * string. The CTA label, the click, the delegate description and the CTA description are all gated
 * on showSeeAll, so a hidden see-all leaves the header with no tappable target.
 */
@Composable
fun HomeBrowseByAisleSectionHeader(clickListener: OnClick<BaseUiModel>, data: HomeBrowseByAisleUiData) {
    val context = LocalContext.current
    val title = data.title ?: context.resources.getString(com.dornerel.mcommerce.android.R.string.browse_aisle_categories)
    SectionHeader(
        title = buildAnnotatedString { append(title) },
        ctaText = if (data.showSeeAll) context.resources.getString(com.dornerel.andztp.R.string.view_all) else null,
        onCtaClick = {
            if (data.showSeeAll) {
                clickListener.onClick(data)
            }
        },
        titleContentDescription = title,
        delegateContentDescription = if (data.showSeeAll) {
            context.resources.getString(com.dornerel.andztp.R.string.view_all) + " " + title + " " +
                context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button)
        } else {
            null
        },
        ctaContentDescription = if (data.showSeeAll) {
            context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action)
        } else {
            null
        },
    )
}

/**
 * Fixed exclusive-store title with an always-present view-all CTA that forwards the exclusive
 * deals model; the delegate description follows the shared "view all, title, role" order.
 */
@Composable
fun HomeExclusiveStoresSectionHeader(clickListener: OnClick<BaseUiModel>, data: HomeExclusiveDealsUiModel) {
    val context = LocalContext.current
    val title = context.resources.getString(com.dornerel.mcommerce.android.R.string.exclusive_store_title)
    SectionHeader(
        title = buildAnnotatedString { append(title) },
        ctaText = context.resources.getString(com.dornerel.andztp.R.string.view_all),
        onCtaClick = { clickListener.onClick(data) },
        titleContentDescription = title,
        delegateContentDescription = context.resources.getString(com.dornerel.andztp.R.string.view_all) + " " + title + " " +
            context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button),
        ctaContentDescription = context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action),

    )
}

/**
 * Same always-on view-all layout as the exclusive stores header, using the weekly coupons title
 * and forwarding the weekly coupon model on tap.
 */
@Composable
fun WeeklyCouponCarouselSectionHeader(clickListener: OnClick<BaseUiModel>, data: WeeklyCouponCarouselUiModel) {
    val context = LocalContext.current
    val title = context.resources.getString(com.dornerel.mcommerce.android.R.string.weekly_ad_coupons)
    SectionHeader(
        title = buildAnnotatedString { append(title) },
        ctaText = context.resources.getString(com.dornerel.andztp.R.string.view_all),
        onCtaClick = { clickListener.onClick(data) },
        titleContentDescription = title,
        delegateContentDescription = context.resources.getString(com.dornerel.andztp.R.string.view_all) + " " + title + " " +
            context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button),
        ctaContentDescription = context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action),
    )
}

/**
 * Accepts any BaseUiModel, so any carousel can reuse this fixed deals title and view-all CTA;
 * whatever model is passed is what the listener receives.
 */
@Composable
fun DealsCarouselSectionHeader(clickListener: OnClick<BaseUiModel>, data: BaseUiModel) {
    val context = LocalContext.current
    val title = context.resources.getString(com.dornerel.mcommerce.android.R.string.deals_module_title)
    SectionHeader(
        title = buildAnnotatedString { append(title) },
        ctaText = context.resources.getString(com.dornerel.andztp.R.string.view_all),
        onCtaClick = { clickListener.onClick(data) },
        titleContentDescription = title,
        delegateContentDescription = context.resources.getString(com.dornerel.andztp.R.string.view_all) + " " + title + " " +
            context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button),
        ctaContentDescription = context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action),
    )
}

/**
 * Fixed kitchen title with the same always-present view-all CTA, forwarding the kitchen carousel
 * model when tapped.
 */
@Composable
fun MyKitchenCarouselSectionHeader(clickListener: OnClick<BaseUiModel>, data: MyKitchenCarouselUIModel) {
    val context = LocalContext.current
    val title = context.resources.getString(com.dornerel.mcommerce.android.R.string.my_kitchen_title)
    SectionHeader(
        title = buildAnnotatedString { append(title) },
        ctaText = context.resources.getString(com.dornerel.andztp.R.string.view_all),
        onCtaClick = { clickListener.onClick(data) },
        titleContentDescription = title,
        delegateContentDescription = context.resources.getString(com.dornerel.andztp.R.string.view_all) + " " + title + " " +
            context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button),
        ctaContentDescription = context.resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action),
    )
}

/**
 * Reads headerTitle rather than title from the zone model and has no CTA. A null headerTitle gives
 * an empty title and a null description.
 */
@Composable
fun FlexModuleSectionHeader(data: AEMZoneUiModel) {
    SectionHeader(
        title = buildAnnotatedString { data.headerTitle?.let { append(it) } },
        titleContentDescription = data.headerTitle,
    )
}
