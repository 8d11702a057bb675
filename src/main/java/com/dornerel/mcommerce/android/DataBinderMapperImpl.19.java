package com.dornerel.mcommerce.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.ViewholderFpOneplanCampaignBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpPlanContainerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpPlanDataBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpSavingsCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpSubscribedSaveOffBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpUnSubscriberOfferCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderGamesCardItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderGamesPrizeRedemptionsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderGasStationCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderGasStationInfoItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderHaloNavigationBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderHealthOffersCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderHelpBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderHeroCarouselItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderHorizontalDealsCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderInAppSettingItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderInStoreOptChoicePreferencesItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderIngredientsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderIsmHeroCarouselDefaultItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderItemCountBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderItemsyoubuyCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderItemsyoumaylikeCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderLearnMoreBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderListToCartItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderListToCartItemTextBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderListToolsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderLoyaltyhubForuEndlessPerksItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderManualItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMarginViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMemberTabBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchCarouselItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchSkinnyBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpMobileBannerUnitBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpProductItemCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerLandingSkinnyFaqBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerListCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMoreFpBenefitsCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyListItemCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyListOnboardingCarouselItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyListScanOcrAddItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyListScanOcrPreviewItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListFfItemCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListFfItemCardNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListOffersCardBindingImpl;

/**
 * Resolves a binding for a view from an internal layout id and the view's tag. The method shown
 * handles only ids 801 to 850. Each supported id has exactly one accepted tag and one binding
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps internal layout IDs 801 to 850 (viewholder layouts) to their binding
   * implementations, checking each layout tag before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding16(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case pairs one internalId with exactly one layout tag and one binding class. The ids
    // run consecutively from 801 to 850, and the layouts follow alphabetical order of their names.
    // The id and the tag in a case must stay in step with whatever assigns internalId. If they
    // drift, a view gets the exception below or, worse, a binding class for a different layout.
    switch(internalId) {
      // This is the first id in this range. Ids below it return null from this method rather than
      // throwing.
      case 801: {
        // The literal is the receiver of equals, so a null tag never causes a
        // NullPointerException. It simply fails the match and reaches the throw below, where the
        // message reads "Received: null". The same holds for every case in this switch.
        if ("layout/viewholder_fp_oneplan_campaign_banner_0".equals(tag)) {
          // The binding is built only after the tag check passes. The component and view are
          // passed through unchanged, so a null component reaches the binding constructor as null.
          return new ViewholderFpOneplanCampaignBannerBindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix or "_0" suffix and appends the
        // tag actually received. This lets a mismatch be traced to the view's root tag. Every case
        // follows this pattern, so a new case should keep the same wording to stay consistent when
        // searching logs.
        throw new IllegalArgumentException("The tag for viewholder_fp_oneplan_campaign_banner is invalid. Received: " + tag);
      }
      case 802: {
        if ("layout/viewholder_fp_phone_line_0".equals(tag)) {
          return new ViewholderFpPhoneLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_phone_line is invalid. Received: " + tag);
      }
      case 803: {
        if ("layout/viewholder_fp_plan_container_0".equals(tag)) {
          return new ViewholderFpPlanContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_plan_container is invalid. Received: " + tag);
      }
      case 804: {
        if ("layout/viewholder_fp_plan_data_0".equals(tag)) {
          return new ViewholderFpPlanDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_plan_data is invalid. Received: " + tag);
      }
      case 805: {
        if ("layout/viewholder_fp_rebrand_plan_options_0".equals(tag)) {
          return new ViewholderFpRebrandPlanOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_rebrand_plan_options is invalid. Received: " + tag);
      }
      case 806: {
        if ("layout/viewholder_fp_savings_card_0".equals(tag)) {
          return new ViewholderFpSavingsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_savings_card is invalid. Received: " + tag);
      }
      case 807: {
        if ("layout/viewholder_fp_subscribed_save_off_0".equals(tag)) {
          return new ViewholderFpSubscribedSaveOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_subscribed_save_off is invalid. Received: " + tag);
      }
      case 808: {
        if ("layout/viewholder_fp_un_subscriber_offer_card_0".equals(tag)) {
          return new ViewholderFpUnSubscriberOfferCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_un_subscriber_offer_card is invalid. Received: " + tag);
      }
      case 809: {
        if ("layout/viewholder_games_card_item_0".equals(tag)) {
          return new ViewholderGamesCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_games_card_item is invalid. Received: " + tag);
      }
      case 810: {
        if ("layout/viewholder_games_prize_redemptions_item_0".equals(tag)) {
          return new ViewholderGamesPrizeRedemptionsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_games_prize_redemptions_item is invalid. Received: " + tag);
      }
      case 811: {
        if ("layout/viewholder_gas_station_card_0".equals(tag)) {
          return new ViewholderGasStationCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_gas_station_card is invalid. Received: " + tag);
      }
      case 812: {
        if ("layout/viewholder_gas_station_info_item_0".equals(tag)) {
          return new ViewholderGasStationInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_gas_station_info_item is invalid. Received: " + tag);
      }
      case 813: {
        if ("layout/viewholder_halo_navigation_0".equals(tag)) {
          return new ViewholderHaloNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_halo_navigation is invalid. Received: " + tag);
      }
      case 814: {
        if ("layout/viewholder_header_0".equals(tag)) {
          return new ViewholderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_header is invalid. Received: " + tag);
      }
      case 815: {
        if ("layout/viewholder_health_offers_carousel_0".equals(tag)) {
          return new ViewholderHealthOffersCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_health_offers_carousel is invalid. Received: " + tag);
      }
      case 816: {
        if ("layout/viewholder_help_0".equals(tag)) {
          return new ViewholderHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_help is invalid. Received: " + tag);
      }
      case 817: {
        if ("layout/viewholder_hero_carousel_item_0".equals(tag)) {
          return new ViewholderHeroCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_hero_carousel_item is invalid. Received: " + tag);
      }
      case 818: {
        if ("layout/viewholder_horizontal_deals_card_0".equals(tag)) {
          return new ViewholderHorizontalDealsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_horizontal_deals_card is invalid. Received: " + tag);
      }
      case 819: {
        // The tag for 818 is a prefix of this one apart from the trailing "_0". Equality is what
        // keeps 818 and 819 from accepting each other's views. Switching to startsWith or contains
        // would break that separation.
        if ("layout/viewholder_horizontal_deals_card_with_eligible_items_cta_item_0".equals(tag)) {
          return new ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_horizontal_deals_card_with_eligible_items_cta_item is invalid. Received: " + tag);
      }
      case 820: {
        if ("layout/viewholder_in_app_setting_item_0".equals(tag)) {
          return new ViewholderInAppSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_in_app_setting_item is invalid. Received: " + tag);
      }
      case 821: {
        if ("layout/viewholder_in_store_opt_choice_preferences_item_0".equals(tag)) {
          return new ViewholderInStoreOptChoicePreferencesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_in_store_opt_choice_preferences_item is invalid. Received: " + tag);
      }
      case 822: {
        if ("layout/viewholder_ingredients_item_0".equals(tag)) {
          return new ViewholderIngredientsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ingredients_item is invalid. Received: " + tag);
      }
      case 823: {
        if ("layout/viewholder_ism_hero_carousel_default_item_0".equals(tag)) {
          return new ViewholderIsmHeroCarouselDefaultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ism_hero_carousel_default_item is invalid. Received: " + tag);
      }
      case 824: {
        if ("layout/viewholder_item_count_0".equals(tag)) {
          return new ViewholderItemCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_item_count is invalid. Received: " + tag);
      }
      case 825: {
        if ("layout/viewholder_itemsyoubuy_carousel_0".equals(tag)) {
          return new ViewholderItemsyoubuyCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_itemsyoubuy_carousel is invalid. Received: " + tag);
      }
      case 826: {
        if ("layout/viewholder_itemsyoumaylike_carousel_0".equals(tag)) {
          return new ViewholderItemsyoumaylikeCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_itemsyoumaylike_carousel is invalid. Received: " + tag);
      }
      case 827: {
        if ("layout/viewholder_learn_more_0".equals(tag)) {
          return new ViewholderLearnMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_learn_more is invalid. Received: " + tag);
      }
      case 828: {
        if ("layout/viewholder_list_to_cart_item_0".equals(tag)) {
          return new ViewholderListToCartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_list_to_cart_item is invalid. Received: " + tag);
      }
      case 829: {
        // This and 828 differ only by the "_text" part of the name. As in the other cases, only
        // the full tag string, including the "layout/" prefix and "_0" suffix, is accepted.
        if ("layout/viewholder_list_to_cart_item_text_0".equals(tag)) {
          return new ViewholderListToCartItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_list_to_cart_item_text is invalid. Received: " + tag);
      }
      case 830: {
        if ("layout/viewholder_list_tools_0".equals(tag)) {
          return new ViewholderListToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_list_tools is invalid. Received: " + tag);
      }
      case 831: {
        if ("layout/viewholder_loyaltyhub_foru_endless_perks_item_0".equals(tag)) {
          return new ViewholderLoyaltyhubForuEndlessPerksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_loyaltyhub_foru_endless_perks_item is invalid. Received: " + tag);
      }
      case 832: {
        if ("layout/viewholder_manual_item_0".equals(tag)) {
          return new ViewholderManualItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_manual_item is invalid. Received: " + tag);
      }
      case 833: {
        if ("layout/viewholder_margin_view_0".equals(tag)) {
          return new ViewholderMarginViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_margin_view is invalid. Received: " + tag);
      }
      case 834: {
        if ("layout/viewholder_member_tab_0".equals(tag)) {
          return new ViewholderMemberTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_member_tab is invalid. Received: " + tag);
      }
      case 835: {
        if ("layout/viewholder_mkp_global_search_carousel_item_0".equals(tag)) {
          return new ViewholderMkpGlobalSearchCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_global_search_carousel_item is invalid. Received: " + tag);
      }
      case 836: {
        if ("layout/viewholder_mkp_global_search_result_0".equals(tag)) {
          return new ViewholderMkpGlobalSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_global_search_result is invalid. Received: " + tag);
      }
      case 837: {
        if ("layout/viewholder_mkp_global_search_skinny_banner_0".equals(tag)) {
          return new ViewholderMkpGlobalSearchSkinnyBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_global_search_skinny_banner is invalid. Received: " + tag);
      }
      case 838: {
        if ("layout/viewholder_mkp_mobile_banner_unit_0".equals(tag)) {
          return new ViewholderMkpMobileBannerUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_mobile_banner_unit is invalid. Received: " + tag);
      }
      case 839: {
        if ("layout/viewholder_mkp_product_item_carousel_0".equals(tag)) {
          return new ViewholderMkpProductItemCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_product_item_carousel is invalid. Received: " + tag);
      }
      case 840: {
        if ("layout/viewholder_mkp_seller_card_0".equals(tag)) {
          return new ViewholderMkpSellerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_seller_card is invalid. Received: " + tag);
      }
      case 841: {
        if ("layout/viewholder_mkp_seller_landing_skinny_faq_banner_0".equals(tag)) {
          return new ViewholderMkpSellerLandingSkinnyFaqBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_seller_landing_skinny_faq_banner is invalid. Received: " + tag);
      }
      case 842: {
        if ("layout/viewholder_mkp_seller_list_card_0".equals(tag)) {
          return new ViewholderMkpSellerListCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mkp_seller_list_card is invalid. Received: " + tag);
      }
      case 843: {
        if ("layout/viewholder_more_fp_benefits_carousel_0".equals(tag)) {
          return new ViewholderMoreFpBenefitsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_more_fp_benefits_carousel is invalid. Received: " + tag);
      }
      case 844: {
        if ("layout/viewholder_my_list_item_card_0".equals(tag)) {
          return new ViewholderMyListItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_my_list_item_card is invalid. Received: " + tag);
      }
      case 845: {
        if ("layout/viewholder_my_list_onboarding_carousel_item_0".equals(tag)) {
          return new ViewholderMyListOnboardingCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_my_list_onboarding_carousel_item is invalid. Received: " + tag);
      }
      case 846: {
        if ("layout/viewholder_my_list_scan_ocr_add_item_0".equals(tag)) {
          return new ViewholderMyListScanOcrAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_my_list_scan_ocr_add_item is invalid. Received: " + tag);
      }
      case 847: {
        // This and 847 share the "viewholder_my_list_scan_ocr_" part of the name. They are told
        // apart only by the exact tag, so renaming either layout needs the matching string here
        // updated.
        if ("layout/viewholder_my_list_scan_ocr_preview_item_0".equals(tag)) {
          return new ViewholderMyListScanOcrPreviewItemBindingImpl(component, view);
        }
        // This is an exact match, not a prefix test. With id 849, the tag
        // "layout/viewholder_my_product_list_ff_item_card_new_0" builds the _new binding. With the
        // same id, "layout/viewholder_my_product_list_ff_item_card_0" throws, even though that tag
        // is the valid one for 848. This keeps the two similarly named card layouts from sharing a
        // binding class.
        throw new IllegalArgumentException("The tag for viewholder_my_list_scan_ocr_preview_item is invalid. Received: " + tag);
      }
      case 848: {
        if ("layout/viewholder_my_product_list_ff_item_card_0".equals(tag)) {
          return new ViewholderMyProductListFfItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_my_product_list_ff_item_card is invalid. Received: " + tag);
      }
      case 849: {
        if ("layout/viewholder_my_product_list_ff_item_card_new_0".equals(tag)) {
          return new ViewholderMyProductListFfItemCardNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_my_product_list_ff_item_card_new is invalid. Received: " + tag);
      }
      // This is the last id in this range. An id one higher is not handled here and returns null
      // at the end of the method.
      case 850: {
        if ("layout/viewholder_my_product_list_offers_card_0".equals(tag)) {
          return new ViewholderMyProductListOffersCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_my_product_list_offers_card is invalid. Received: " + tag);
      }
    }
    // Any internalId outside 801 to 850 falls through every case and ends here. A null result
    // therefore means "not one of these layouts", while an id in range with the wrong tag throws
    // instead. Callers must treat null and the exception as different outcomes. Adding a case here
    // changes which ids give null, so the new id must not already be handled as
    // null-then-elsewhere by the caller.
    return null;
  }
}
