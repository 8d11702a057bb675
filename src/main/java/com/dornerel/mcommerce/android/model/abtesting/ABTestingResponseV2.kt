package com.dornerel.mcommerce.android.model.abtesting

sealed class ABTestingResponseV2 {

    // This is for default prefetch
    data class DefaultPrefetch(var campaignId:String = "", var abTestValue:String? = "")
        : ABTestingResponseV2()

    // This is for PrefetchBestSellerBadgeFlowPlacement campaign response
    data class PrefetchBestSellerBadgeFlowPlacement(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchFpCheckoutFlowPlacement campaign response
    data class PrefetchFpCheckoutFlowPlacement(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for UmaPrefetch campaign response
    data class UmaPrefetchBundle(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for UmaPrefetch campaign response
    data class UmaPrefetchSeven(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchHomeHeroCards campaign response
    data class PrefetchHomeHeroCards(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchEligibleItems campaign response
    data class PrefetchEligibleItems(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchDealsMemberCode campaign response
    data class PrefetchDealsMemberCode(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for CartSlotSelection campaign response
    data class PrefetchCartSlotSelection(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for ManageHouseholdMember campaign response
    data class PrefetchManageHouseholdMember(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for DugSpeedUpDesignChange campaign response
    data class PrefetchDugSpeedUpDesignChange(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchTestReviews campaign response
    data class PrefetchTestReviews(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for DugLegalAskMessage campaign response
    data class PrefetchDugLegalAskMessage(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchDFTA campaign response
    data class PrefetchDFTA(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchGoogleAdOnSearch campaign response
    data class PrefetchGoogleAdOnSearch(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for Prefetch SH flow campaign response
    data class PrefetchSHFlow(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchViewEligibleItems campaign response
    data class PrefetchViewEligibleItems(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchLoyaltyHubP2Placement campaign response
    data class PrefetchLoyaltyHubP2Placement(var campaignId: String?, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchScanner campaign response
    data class PrefetchScanner(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for Prefetch PrefetchEcomInStoreCart campaign response
    data class PrefetchEcomInStoreCart(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for Prefetch ShowHideCustomerReviews campaign response
    data class PrefetchShowHideCustomerReviews(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchAutoClipAddToList campaign response
    data class PrefetchAutoClipAddToList(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for Prefetch CategoryAndBrandInAutoSuggest campaign response
    data class PrefetchCategoryAndBrandInAutoSuggest(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for Prefetch PrefetchROKT campaign response
    data class PrefetchROKT(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for Weekly Ad PZN campaign response
    data class PrefetchWeeklyAdPzn(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for OMNI QUICKSTART - CART PAGE PREFETCH AB TESTING
    data class PrefetchOmniQuickStartCart(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PDPRedesign campaign response
    data class PrefetchPDPRedesign(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for WeeklyAdsCarousel campaign response
    data class PrefetchWeeklyAdsCarousel(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // Sort by expiring soon functionality - EXP AB in UMA
    data class PrefetchClippedExpiringSoonSorting(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // Show Deals Search - EXP AB in UMA
    data class PrefetchDealsSearch(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for HHReferralProgram campaign response
    data class PrefetchHHReferralProgram(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // GAM Medium Banner ad AB in deals page
    data class PrefetchAllDealsGAMMediumBanner(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // Deals Filter chips
    data class PrefetchAllDealsFilterChips(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for Prefetch PrefetchPasskeyFlow campaign response
    data class PrefetchPasskeyFlow(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for Prefetch PrefetchFreshnessGuarantee campaign response
    data class PrefetchFreshnessGuarantee(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for DFTABIASaleTest campaign response
    data class PrefetchDFTABIASaleTest(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchElevatedUserFlow campaign response
    data class PrefetchElevatedUserFlow(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for AI ASK ANYTHING campaign response
    data class PrefetchAskAnythingAI(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchBiaHomePage campaign response
    data class PrefetchBiaHomePage(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // Sorting functionality EXP AB in UMA
    data class PrefetchDealsSorting(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchBaseVariant campaign response
    data class PrefetchBaseVariant(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchOfferDisplayBanner campaign response
    data class PrefetchOfferDisplayBanner(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchOrderSavingHighlight campaign response
    data class PrefetchOrderSavingHighlight(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for recipe carousel placement campaign response
    data class PrefetchRecipeCarouselPlacement(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchHorizontalVideo campaign response
    data class PrefetchHorizontalVideo(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PrefetchSponsoredCarouselInDeals campaign response
    data class PrefetchSponsoredCarouselInDeals(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for Meals campaign response
    data class PrefetchMeals(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for Owned Brand Boost campaign response
    data class PrefetchOwnedBrandBoost(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for PDPRedesign new campaign response
    data class PrefetchPdpRedesignNew(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for merge Accounts flow campaign response
    data class PrefetchMergeAccountFlow(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for OMNI RE ENTRY CTA AB
    data class OmniLpReEntryCta(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for Launch new sign in sign up flow
    data class PrefetchLaunchNewSignInSignUpFlow(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for Spotlight Video Banner campaign response
    data class PrefetchSpotlightVideoBanner(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for select weight CTA campaign response
    data class PrefetchSelectWeightCta(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for first time promo banner offer experience campaign response
    data class PrefetchFirstTimePromoBannerOfferExperience(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()

    // This is for the student verification (SheerID) card campaign response; the retrieve answers
    // other campaigns' types only, so this campaign comes back as DefaultPrefetch for now
    data class PrefetchShowOrHideSheerIdCard(var campaignId: String, var abTestValue: String?)
        : ABTestingResponseV2()
}
