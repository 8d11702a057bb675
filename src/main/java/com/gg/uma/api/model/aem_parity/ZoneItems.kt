/*
 * Gson data model for one zone item. appCtaProps, marketingTile, containerItems and segmentedItems
 * are ZoneItems themselves, so nesting follows the JSON to any depth. Every constructor parameter
 * has a default, so Kotlin also makes a no-argument constructor; Gson can then create the object
 * with these defaults, such as false for isImpTrackEnabled and fromDfta. The properties declared
 * as var can be replaced after parsing. Items of one kind read only the keys that concern them,
 * and the others stay at their defaults.
 */
package com.gg.uma.api.model.aem_parity

import com.gg.uma.feature.marketplace.model.ContentBlockListItem
import com.gg.uma.feature.marketplace.model.SellerListItem
import com.gg.uma.feature.meals.model.VariantsItem
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.companion_offer.SmartCompanionOffer
import com.google.gson.annotations.SerializedName

/**
 * One item of an AEM zone response. Container items, segmented items, the marketing tile and its
 * CTA props share this shape. Absent keys stay null; ctaLink is Any?, so Gson fills it with
 * whatever shape the JSON holds. dealList and numberOfDeals are not part of the response: they
 * are filled in after parsing for deals carousels, and fromDfta is set for DFTA carousels.
 */
data class ZoneItems(
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("designType") val designType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("eyebrow") val eyebrow: String? = null,
    @SerializedName("headerTitle") val headerTitle: String? = null,
    @SerializedName("headerSubtitle") val headerSubtitle: String? = null,
    @SerializedName("headerImg") val headerImg: String? = null,
    @SerializedName("headerThumbnailImg") val headerThumbnailImg: String? = null,
    @SerializedName("benefits") val benefits: List<Benefits>? = null,
    @SerializedName("shippingTitle") val shippingTitle: String? = null,
    @SerializedName("shippingDescription") val shippingDescription: String? = null,
    @SerializedName("shippingDateLabel") val shippingDateLabel: String? = null,
    @SerializedName("shipMethods") val shipMethods: List<ShipMethods>? = null,
    @SerializedName("utility") val utility: String? = null,
    @SerializedName("layout") val layout: String? = null,
    @SerializedName("playListId") val playListId: String? = null,
    @SerializedName("videoCount") val videoCount: String? = null,
    @SerializedName("displayRows") val displayRows: String? = null,
    @SerializedName("displayType") val displayType: String? = null,
    @SerializedName("position") val position: String? = null,

    @SerializedName("bannerType") val bannerType: String? = null,
    @SerializedName("bannerViewType") val bannerViewType: String? = null,
    @SerializedName("componentType") val componentType: String? = null,
    @SerializedName("bannerTitle") val bannerTitle: String? = null,
    @SerializedName("bannerSubTitle") val bannerSubTitle: String? = null,
    @SerializedName("bannerBody") val bannerBody: String? = null,
    @SerializedName("bannerImage") val bannerImage: String? = null,
    @SerializedName("bannerContentAlignment") val bannerContentAlignment: String? = null,
    @SerializedName("collectionsImage") val collectionsImage: String? = null,
    @SerializedName("backgroundImage") var backgroundImage: String? = null,
    @SerializedName("backgroundImgAltText") val backgroundImgAltText: String? = null,
    @SerializedName("backgroundColor") val backgroundColor: String? = null,
    @SerializedName("fontColor") val fontColor: String? = null,
    @SerializedName("imageAltText") val imageAltText: String? = null,
    @SerializedName("titleAlignmentType") val titleAlignmentType: String? = null,
    @SerializedName("titleAsImage") val titleAsImage: String? = null,
    @SerializedName("titleAsImageAltText") val titleAsImageAltText: String? = null,
    @SerializedName("useImageAsTitle") val useImageAsTitle: String? = null,
    @SerializedName("transparent") val transparent: String? = null,
    @SerializedName("blur") val blur: String? = null,
    @SerializedName("badgeTitle") val badgeTitle: String? = null,
    @SerializedName("badgeBackgroundColor") val badgeBackgroundColor: String? = null,
    @SerializedName("bundlePrice") val bundlePrice: BundlePrice? = null,

    @SerializedName("ctaText") var ctaText: String? = null,
    @SerializedName("ctaLinkType") val ctaLinkType: String? = null,
    @SerializedName("ctaLink") val ctaLink: Any? = null,
    @SerializedName("ctaAltText") val ctaAltText: String? = null,
    @SerializedName("ctaLandingPgTitle") val ctaLandingPgTitle: String? = null,
    @SerializedName("appCtaMarketing") val appCtaMarketing: Boolean? = null,
    @SerializedName("appCtaProps") val appCtaProps: ZoneItems? = null,
    @SerializedName("includeMarketingTile") val includeMarketingTile: Boolean? = null,
    @SerializedName("marketingTile") val marketingTile: ZoneItems? = null,
    @SerializedName("anchorTag") val anchorTag: String? = null,
    @SerializedName("programType") val programType: String? = null,
    @SerializedName("analyticsTag") val analyticsTag: String? = null,
    @SerializedName("adId") val adId: String? = null,
    @SerializedName("sellerId") val sellerId: String? = null,
    @SerializedName("sellerName") val sellerName: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("showFilters") val showFilters: Boolean? = null,
    @SerializedName("showDepartments") val showDepartments: Boolean? = null,
    @SerializedName("showDeals") val showDeals: Boolean? = null,
    @SerializedName("offerType") val offerType: Boolean? = null,
    @SerializedName("openInNewTab") val openInNewTab: Boolean? = null,
    @SerializedName("dropdownOptions") val dropdownOptions: String? = null,

    @SerializedName("disclaimerText") val disclaimerText: String? = null,
    @SerializedName("disclaimerAltText") val disclaimerAltText: String? = null,
    @SerializedName("disclaimerCtaType") val disclaimerCtaType: String? = null,
    @SerializedName("disclaimerCtaLinkType") val disclaimerCtaLinkType: String? = null,
    @SerializedName("disclaimerCtaLink") val disclaimerCtaLink: Any? = null,
    @SerializedName("disclaimerCtaText") val disclaimerCtaText: String? = null,
    @SerializedName("disclaimerPageTitle") val disclaimerPageTitle: String? = null,
    @SerializedName("appDisclaimerPageTitle") val appDisclaimerPageTitle: String? = null,
    @SerializedName("cmsZoneTitle") val cmsZoneTitle: String? = null,

    @SerializedName("carouselTitle") val carouselTitle: String? = null,
    @SerializedName("carouselSubTitle") val carouselSubTitle: String? = null,
    @SerializedName("carouselType") val carouselType: String? = null,
    @SerializedName("carouselTypeMobile") val carouselTypeMobile: String? = null,
    @SerializedName("carouselItems") var carouselItems: List<CarouselItem>? = null,
    @SerializedName("cards") var cards: List<CardItem?>? = null,
    @SerializedName("containerItems") var containerItems: List<ZoneItems?>? = null,
    @SerializedName("segments") val segments: List<Segments?>? = null,
    @SerializedName("segmentedItems") val segmentedItems: List<ZoneItems?>? = null,
    @SerializedName("productInfo") var productInfo: List<SmartProductInfo?>? = null,
    @SerializedName("variants") var variants: List<VariantsItem>? = null,
    @SerializedName("sponsorshipInfo") val sponsorshipInfo: SponsorshipInfo? = null,
    @SerializedName("p13NPersonalizationAdobeMetrics")
    val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,

    @SerializedName("dataDriven") val dataDriven: String? = null,
    @SerializedName("dataSource") val dataSource: String? = null,
    @SerializedName("segmentId") val segmentId: String? = null,
    @SerializedName("modelType") val modelType: String? = null,
    @SerializedName("modelConfigurationId") val modelConfigurationId: String? = null,
    @SerializedName("widgetId") val widgetId: String? = null,
    @SerializedName("modelId") val modelId: String? = null,
    @SerializedName("fulfillmentChannels") val fulfillmentChannels: List<String>? = null,
    @SerializedName("runtimeContext") val runtimeContext: String? = null,
    @SerializedName("taxonomyPath") val taxonomyPath: String? = null,
    @SerializedName("isImpTrackEnabled") val isImpTrackEnabled: Boolean = false,
    @SerializedName("displaySubscribeAndSaveLink") val displaySubscribeAndSaveLink: Boolean = false,
    @SerializedName("preferences") val preferences: String? = null,
    @SerializedName("preferenceType") val preferenceType: String? = null,
    @SerializedName("ctaTextDietaryPref1") val ctaTextDietaryPref1: String? = null,
    @SerializedName("ctaTextDietaryPref2") val ctaTextDietaryPref2: String? = null,
    @SerializedName("ctaLinkTypeDietaryPref") val ctaLinkTypeDietaryPref: String? = null,
    @SerializedName("ctaLinkDietaryPref") val ctaLinkDietaryPref: String? = null,
    @SerializedName("error") val error: List<AEMParityError>? = null,

    @SerializedName("coupons") val coupons: List<String>? = null,
    @SerializedName("rawCouponFilters") val rawCouponFilters: String? = null,
    @SerializedName("dealsInfo") val dealsInfo: List<SmartCompanionOffer>? = null,
    @SerializedName("isForUDealsCarousel") val isForUDealsCarousel: Boolean = false,
    var dealList: List<CompanionOffer>? = null,
    var numberOfDeals: String? = null,

    @SerializedName("promotionId") val promotionId: String? = null,
    @SerializedName("displayScreen") val displayScreen: List<Screen>? = null,
    var fromDfta: Boolean = false
) {
    // A getter with no backing field, so Gson neither reads nor writes it, and it always gives the
    // current value of fromDfta.
    val isFromDfta: Boolean
        get() = fromDfta

    // Marketplace seller landing items: hero image, sellers and content blocks, keyed as in the
    // seller list response.
    @SerializedName("heroImgUrl") val heroImgUrl: String? = null
    // The JSON key is mkpsellerList while the property is sellerList, so renaming the property
    // leaves parsing as it is, but changing the annotation does not. These three are declared in
    // the class body: Gson still fills them through reflection, but they are left out of equals,
    // hashCode, toString and copy. copy() therefore gives them their initial null, and two items
    // that differ only here compare equal.
    @SerializedName("mkpsellerList") val sellerList: List<SellerListItem>? = null
    // Like heroImgUrl and sellerList, this is filled only by Gson and stays null on any instance
    // built in code or by copy().
    @SerializedName("contentBlockList") val contentBlockList: List<ContentBlockListItem>? = null
}
