/*
 * Holds the app configuration payload as Gson reads it from JSON, with one nullable property per
 * top-level key. Each @SerializedName gives the exact JSON key, so renaming a Kotlin property
 * leaves parsing unchanged, while editing an annotation string changes which key fills it. Because
 * every default is null, a key missing from the response simply leaves its property null, and
 * callers must null-check each section before use.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens

/**
 * Several properties are named differently from their keys: "games" fills episodicGameCarousel,
 * "pet" fills petInfo, "promoBanners" fills promoDealsBannerAemData, "homeTabTimeout" fills
 * homeZoneConfiguration and "waiting_room_config" fills waitingRoomConfig. Search by the key, not
 * the property name, when tracing a field back to the JSON. frequencyText is the only var, so it
 * alone can be reassigned after parsing. baseVariantData and inAppRatings map to Any, so their
 * values keep no declared type, and Gson turns plain JSON numbers in them into Double.
 * waitingRoomConfig declares Int values instead.
 */
data class AppConfigurationResponse (
    @SerializedName("ack")
    val ack: Boolean? = null,
    @SerializedName("configurations")
    val configurations: AppVersionConfiguration? = null,
    @SerializedName("flaggedVersions")
    val flaggedVersions: ArrayList<AppUpdateVersion>? = null,
    @SerializedName("homePage")
    val homePage: HomePage? = null,
    @SerializedName("wine")
    val wine: Wine? = null,
    @SerializedName("browsePage")
    val browsePage: BrowsePage? = null,
    @SerializedName("games")
    val episodicGameCarousel: EpisodicGamesCarousel? = null,
    @SerializedName("pet")
    val petInfo: PetInfo? = null,
    @SerializedName("promoBanners")
    val promoDealsBannerAemData: PromoDealsBannerData? = null,
    @SerializedName("aisleInfo")
    val aisleInfo: AskAssociate? = null,
    @SerializedName("scheduleAndSaveInfo")
    val scheduleAndSaveInfo: ScheduleAndSaveInfo? = null,
    @SerializedName("displayQuickAddSuggestionList")
    val displayQuickAddSuggestionList: DisplayQuickAddSuggestionList? = null,
    @SerializedName("wellnessTagInfo")
    val wellnessTagInfo: ArrayList<HealthClaimsAndAllergens>? = null,
    @SerializedName("mtoOnboardingContent")
    val mtoOnboardingContent: MTOOnboardingContent? = null,
    @SerializedName("madeToOrderInfo")
    val madeToOrderInfo: MadeToOrderInfo? = null,
    @SerializedName("popularPicksInfo")
    val popularPicksInfo: PopularPicksInfo? = null,
    @SerializedName("scheduleNSaveFrequency")
    val scheduleNSaveFrequency: ScheduleNSaveFrequencyContent? = null,
    @SerializedName("snsFrequencyLearnMore")
    val snsFrequencyLearnMore: SnsFrequencyLearnMoreData? = null,
    @SerializedName("emptyCart")
    val emptyCart: EmptyCartData? = null,
    @SerializedName("crossSellerCarousel")
    val crossSellerCarousel: CrossSellerCarousel? = null,
    @SerializedName("crossSellerSearchBanner")
    val crossSellerSearchBanner: CrossSellerSearchBanner? = null,
	@SerializedName("listDealsInfo")
    val listDealsInfo: ListDealsInfo? = null,
    @SerializedName("magicMoment")
    val magicMoment: MagicMoment? = null,
    @SerializedName("customListInfo")
    val customListInfo: CustomListInfo? = null,
    @SerializedName("wineLogoUrl")
    val wineLogoUrl: String? = null,
    @SerializedName("geoFenceNotificationEnabledStore")
    val geoFenceNotificationEnabledStore: ArrayList<String>?=null,
    @SerializedName("dealsGroupPromotion")
    val dealsGroupPromotion: DealsGroupPromotion?=null,
    @SerializedName("marketplaceLanding")
    val marketplaceLanding: MKPLandingData? = null,
    @SerializedName("productDetails")
    val productDetails: ProductDetails? = null,
    @SerializedName("freshnessGuarantee")
    val freshnessGuarantee: FreshnessGuaranteeData? = null,
    @SerializedName("marketplacePDPBanner")
    val marketplacePDPBanner: MarketplacePDPBannerData? = null,
    @SerializedName("marketplaceFaq")
    val marketplaceFaq: MarketplaceFaqData? = null,
    @SerializedName("ctaText")
    val ctaText: String? = null,
	@SerializedName("frequencyText")
    var frequencyText: String? = null,
    @SerializedName("baseVariantData")
    val baseVariantData: HashMap<String, Any>? = null,
    @SerializedName("homeTabTimeout")
    val homeZoneConfiguration: HomeZoneConfiguration? = null,
    @SerializedName("inAppRatings")
    val inAppRatings: HashMap<String, Any>? = null,
    @SerializedName("referralProgram")
    val referralProgram: ReferralProgram? = null,
    @SerializedName("waiting_room_config")
    val waitingRoomConfig: HashMap<String, Int>? = null,
    @SerializedName("customCake")
    val customCake: CustomCake? = null
)
