package com.dornerel.mcommerce.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBannerV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsDealsCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsFaqBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSavingsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSavingsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderScpCartItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderScpNonSnapItemsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSearchSuggestionHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSearchSuggestionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllDealItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllRewardItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllSavingsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingFaqHeadingBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingSeeAllFaqButtonBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerSearchSuggestionHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerSearchSuggestionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistFaqItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistHeaderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistValuePropositiionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSheduleAndSaveLearnMoreItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingListItemHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingModeBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSpaProductsCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSpecialEventBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderStaticPromoBigCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderStoreAssociatedDetailsHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderStoreDetailsInfoHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderStoreDetailsOpeningHoursBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionCardLoadingBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionCardWithOffersBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionPaginationProgressBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSubtitleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderValuePropositionItemSellerLandingV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderVerticalPaginationProgressBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWarningMsgViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyCouponCarouselNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyCouponNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklySavingsDealGridviewItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadContextualCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchCarouselItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchCarouselItemMoreBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWineMobileBannerUnitBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWineSearchSuggestionHeaderBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps internal layout IDs 901 to 950 to their binding implementations,
   * checking each view tag before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding18(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // This method handles only internal ids 901 to 950, and each id maps to exactly one layout.
    // The ids run in alphabetical order of layout name, so the pairing here must agree with
    // whatever assigns internalId to each layout, or lookups land on the wrong case.
    switch(internalId) {
      // Each case checks the view's tag before constructing the binding, because the id alone does
      // not prove the view was inflated from that layout. A mismatched id and view surface as an
      // IllegalArgumentException naming the expected layout, instead of returning a binding for a
      // layout the view did not come from.
      case 901: {
        // The literal is the receiver of equals, so a null tag gives false and reaches the throw
        // below rather than a NullPointerException. Only the exact string with the "_0" suffix is
        // accepted; the same layout name with any other suffix also throws.
        if ("layout/viewholder_rewards_banner_v2_0".equals(tag)) {
          // Each call constructs a new binding object; nothing here caches or reuses a binding for
          // the same view.
          return new ViewholderRewardsBannerV2BindingImpl(component, view);
        }
        // The message appends the received tag, which prints as "null" when the view has no tag,
        // so a missing tag and a wrong tag can be told apart in the log.
        throw new IllegalArgumentException("The tag for viewholder_rewards_banner_v2 is invalid. Received: " + tag);
      }
      case 902: {
        if ("layout/viewholder_rewards_carousel_0".equals(tag)) {
          return new ViewholderRewardsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_rewards_carousel is invalid. Received: " + tag);
      }
      case 903: {
        if ("layout/viewholder_rewards_deals_card_0".equals(tag)) {
          return new ViewholderRewardsDealsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_rewards_deals_card is invalid. Received: " + tag);
      }
      case 904: {
        if ("layout/viewholder_rewards_faq_0".equals(tag)) {
          return new ViewholderRewardsFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_rewards_faq is invalid. Received: " + tag);
      }
      case 905: {
        if ("layout/viewholder_rewards_item_0".equals(tag)) {
          return new ViewholderRewardsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_rewards_item is invalid. Received: " + tag);
      }
      case 906: {
        // Matching is exact, not by prefix. "viewholder_savings_0" is not equal to the tag of
        // viewholder_savings_item, so a savings item view sent to id 906 throws instead of binding
        // as the parent layout.
        if ("layout/viewholder_savings_0".equals(tag)) {
          return new ViewholderSavingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_savings is invalid. Received: " + tag);
      }
      case 907: {
        if ("layout/viewholder_savings_item_0".equals(tag)) {
          return new ViewholderSavingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_savings_item is invalid. Received: " + tag);
      }
      case 908: {
        if ("layout/viewholder_scp_cart_item_0".equals(tag)) {
          return new ViewholderScpCartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_scp_cart_item is invalid. Received: " + tag);
      }
      case 909: {
        if ("layout/viewholder_scp_non_snap_items_0".equals(tag)) {
          return new ViewholderScpNonSnapItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_scp_non_snap_items is invalid. Received: " + tag);
      }
      case 910: {
        if ("layout/viewholder_search_suggestion_header_0".equals(tag)) {
          return new ViewholderSearchSuggestionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_search_suggestion_header is invalid. Received: " + tag);
      }
      case 911: {
        if ("layout/viewholder_search_suggestion_item_0".equals(tag)) {
          return new ViewholderSearchSuggestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_search_suggestion_item is invalid. Received: " + tag);
      }
      case 912: {
        if ("layout/viewholder_see_all_deal_item_0".equals(tag)) {
          return new ViewholderSeeAllDealItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_see_all_deal_item is invalid. Received: " + tag);
      }
      case 913: {
        if ("layout/viewholder_see_all_reward_item_0".equals(tag)) {
          return new ViewholderSeeAllRewardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_see_all_reward_item is invalid. Received: " + tag);
      }
      case 914: {
        if ("layout/viewholder_see_all_savings_item_0".equals(tag)) {
          return new ViewholderSeeAllSavingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_see_all_savings_item is invalid. Received: " + tag);
      }
      case 915: {
        if ("layout/viewholder_seller_banner_0".equals(tag)) {
          return new ViewholderSellerBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_seller_banner is invalid. Received: " + tag);
      }
      case 916: {
        // The tag string, the message and the binding class all carry the layout name exactly as
        // spelled here. Changing the spelling in only one of them makes every lookup for id 916
        // throw.
        if ("layout/viewholder_seller_lising_faq_heading_0".equals(tag)) {
          return new ViewholderSellerLisingFaqHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_seller_lising_faq_heading is invalid. Received: " + tag);
      }
      case 917: {
        // Same rule as id 916. The tag must match the layout name character for character,
        // including its current spelling.
        if ("layout/viewholder_seller_lising_see_all_faq_button_0".equals(tag)) {
          return new ViewholderSellerLisingSeeAllFaqButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_seller_lising_see_all_faq_button is invalid. Received: " + tag);
      }
      case 918: {
        if ("layout/viewholder_seller_search_suggestion_header_0".equals(tag)) {
          return new ViewholderSellerSearchSuggestionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_seller_search_suggestion_header is invalid. Received: " + tag);
      }
      case 919: {
        if ("layout/viewholder_seller_search_suggestion_item_0".equals(tag)) {
          return new ViewholderSellerSearchSuggestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_seller_search_suggestion_item is invalid. Received: " + tag);
      }
      case 920: {
        if ("layout/viewholder_sellerlist_faq_item_0".equals(tag)) {
          return new ViewholderSellerlistFaqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_sellerlist_faq_item is invalid. Received: " + tag);
      }
      case 921: {
        if ("layout/viewholder_sellerlist_header_item_0".equals(tag)) {
          return new ViewholderSellerlistHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_sellerlist_header_item is invalid. Received: " + tag);
      }
      case 922: {
        if ("layout/viewholder_sellerlist_item_0".equals(tag)) {
          return new ViewholderSellerlistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_sellerlist_item is invalid. Received: " + tag);
      }
      case 923: {
        // The tag, the message and the class name must keep this exact spelling together.
        // Otherwise id 923 never matches its own views.
        if ("layout/viewholder_sellerlist_value_propositiion_item_0".equals(tag)) {
          return new ViewholderSellerlistValuePropositiionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_sellerlist_value_propositiion_item is invalid. Received: " + tag);
      }
      case 924: {
        // As with ids 916 and 923, the layout name here must stay identical across the tag check,
        // the message and the binding class.
        if ("layout/viewholder_shedule_and_save_learn_more_item_0".equals(tag)) {
          return new ViewholderSheduleAndSaveLearnMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shedule_and_save_learn_more_item is invalid. Received: " + tag);
      }
      case 925: {
        if ("layout/viewholder_shopping_list_item_header_0".equals(tag)) {
          return new ViewholderShoppingListItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shopping_list_item_header is invalid. Received: " + tag);
      }
      case 926: {
        if ("layout/viewholder_shopping_mode_0".equals(tag)) {
          return new ViewholderShoppingModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shopping_mode is invalid. Received: " + tag);
      }
      case 927: {
        if ("layout/viewholder_spa_products_carousel_0".equals(tag)) {
          return new ViewholderSpaProductsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_spa_products_carousel is invalid. Received: " + tag);
      }
      case 928: {
        if ("layout/viewholder_special_event_banner_0".equals(tag)) {
          return new ViewholderSpecialEventBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_special_event_banner is invalid. Received: " + tag);
      }
      case 929: {
        if ("layout/viewholder_static_promo_big_card_0".equals(tag)) {
          return new ViewholderStaticPromoBigCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_static_promo_big_card is invalid. Received: " + tag);
      }
      case 930: {
        if ("layout/viewholder_store_associated_details_header_0".equals(tag)) {
          return new ViewholderStoreAssociatedDetailsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_store_associated_details_header is invalid. Received: " + tag);
      }
      case 931: {
        if ("layout/viewholder_store_details_info_header_0".equals(tag)) {
          return new ViewholderStoreDetailsInfoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_store_details_info_header is invalid. Received: " + tag);
      }
      case 932: {
        if ("layout/viewholder_store_details_opening_hours_0".equals(tag)) {
          return new ViewholderStoreDetailsOpeningHoursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_store_details_opening_hours is invalid. Received: " + tag);
      }
      case 933: {
        // Exact matching keeps the three substitution card layouts apart.
        // "viewholder_substitution_card_0" equals neither the loading tag nor the with_offers tag,
        // so a view tagged for 934 or 935 is rejected here and is accepted only under its own id.
        if ("layout/viewholder_substitution_card_0".equals(tag)) {
          return new ViewholderSubstitutionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_substitution_card is invalid. Received: " + tag);
      }
      case 934: {
        if ("layout/viewholder_substitution_card_loading_0".equals(tag)) {
          return new ViewholderSubstitutionCardLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_substitution_card_loading is invalid. Received: " + tag);
      }
      case 935: {
        if ("layout/viewholder_substitution_card_with_offers_0".equals(tag)) {
          return new ViewholderSubstitutionCardWithOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_substitution_card_with_offers is invalid. Received: " + tag);
      }
      case 936: {
        if ("layout/viewholder_substitution_pagination_progress_0".equals(tag)) {
          return new ViewholderSubstitutionPaginationProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_substitution_pagination_progress is invalid. Received: " + tag);
      }
      case 937: {
        if ("layout/viewholder_substitution_section_0".equals(tag)) {
          return new ViewholderSubstitutionSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_substitution_section is invalid. Received: " + tag);
      }
      case 938: {
        if ("layout/viewholder_subtitle_0".equals(tag)) {
          return new ViewholderSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_subtitle is invalid. Received: " + tag);
      }
      case 939: {
        if ("layout/viewholder_value_proposition_item_seller_landing_v2_0".equals(tag)) {
          return new ViewholderValuePropositionItemSellerLandingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_value_proposition_item_seller_landing_v2 is invalid. Received: " + tag);
      }
      case 940: {
        if ("layout/viewholder_vertical_pagination_progress_0".equals(tag)) {
          return new ViewholderVerticalPaginationProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_vertical_pagination_progress is invalid. Received: " + tag);
      }
      case 941: {
        if ("layout/viewholder_warning_msg_view_0".equals(tag)) {
          return new ViewholderWarningMsgViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_warning_msg_view is invalid. Received: " + tag);
      }
      case 942: {
        if ("layout/viewholder_weekly_coupon_carousel_new_0".equals(tag)) {
          return new ViewholderWeeklyCouponCarouselNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_weekly_coupon_carousel_new is invalid. Received: " + tag);
      }
      case 943: {
        if ("layout/viewholder_weekly_coupon_new_0".equals(tag)) {
          return new ViewholderWeeklyCouponNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_weekly_coupon_new is invalid. Received: " + tag);
      }
      case 944: {
        if ("layout/viewholder_weekly_savings_deal_gridview_item_0".equals(tag)) {
          return new ViewholderWeeklySavingsDealGridviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_weekly_savings_deal_gridview_item is invalid. Received: " + tag);
      }
      case 945: {
        if ("layout/viewholder_weeklyad_contextual_card_0".equals(tag)) {
          return new ViewholderWeeklyadContextualCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_weeklyad_contextual_card is invalid. Received: " + tag);
      }
      case 946: {
        // A view tagged "viewholder_wine_global_search_carousel_item_more_0" does not match this
        // string despite the shared prefix. It is accepted only under id 947.
        if ("layout/viewholder_wine_global_search_carousel_item_0".equals(tag)) {
          return new ViewholderWineGlobalSearchCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_wine_global_search_carousel_item is invalid. Received: " + tag);
      }
      case 947: {
        if ("layout/viewholder_wine_global_search_carousel_item_more_0".equals(tag)) {
          return new ViewholderWineGlobalSearchCarouselItemMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_wine_global_search_carousel_item_more is invalid. Received: " + tag);
      }
      case 948: {
        if ("layout/viewholder_wine_global_search_result_0".equals(tag)) {
          return new ViewholderWineGlobalSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_wine_global_search_result is invalid. Received: " + tag);
      }
      case 949: {
        if ("layout/viewholder_wine_mobile_banner_unit_0".equals(tag)) {
          return new ViewholderWineMobileBannerUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_wine_mobile_banner_unit is invalid. Received: " + tag);
      }
      case 950: {
        if ("layout/viewholder_wine_search_suggestion_header_0".equals(tag)) {
          return new ViewholderWineSearchSuggestionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_wine_search_suggestion_header is invalid. Received: " + tag);
      }
    }
    // Any id outside 901 to 950 falls through the switch and returns null instead of throwing. A
    // null result means the id is not in this block, while a known id with the wrong tag throws,
    // so a caller can tell the two cases apart.
    return null;
  }
}
