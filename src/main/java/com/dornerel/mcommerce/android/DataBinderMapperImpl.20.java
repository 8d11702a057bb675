package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.ViewholderMykitchenCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMykitchenCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMylistSortFilterPillsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderNewMemberTabBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderNonSnapItemsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderOfferItemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderOnlineExclusiveOfferBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderOptChoicePreferencesItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderOrderHistoryCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderOrderHistoryItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderOrderStatusCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPaymentsAndMoreBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPdpDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPdpRecipeItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPdpReviewsMediaItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPdpWarningsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPlanOptionsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductItemCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPrizesGamesCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPrizesGamesItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardForProductListBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardForProductListNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardOutOfStockBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardOutOfStockNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductCarouselMarketingCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemOutOfStockHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductListToolsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductSpotlightCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductSpotlightCarouselV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPromoBigCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPromoSmallCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBasketBannerItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBasketItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderQuickStartLastPurchaseBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderQuickStartLastPurchaseItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRebrandingReviewSelectedPlanBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRecentViewedItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRecipesSearchResultsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRedeemedRewardItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRedeemedRewardsListBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRefineFilterItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderReviewItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderReviewSelectedPlanBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardSummaryBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBindingImpl;

/**
 * The ids handled by the method below run from 851 to 900. The bounds stated in its comment must
 * stay equal to its first and last case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps internal layout ids 851 to 900 to their generated binding implementations,
   * validating each layout tag first.
   */
  private final ViewDataBinding internalGetViewDataBinding17(DataBindingComponent component, View view,
      int internalId, Object tag) {
        // Each case ties together one id, one tag string and one binding class, and all three must
        // change together. If an id moves to another case, or a tag is edited without its class,
        // the view gets the wrong binding type. That only shows up later, when the binding's
        // fields are used. For example, 874 with
        // "layout/viewholder_product_card_for_product_list_new_0" returns the "New" product-list
        // card binding. 874 with the tag of 873 throws, even though that tag is valid for 873.
        switch(internalId) {
          case 851: {
            // The literal is on the left of equals, so a null tag is never dereferenced. A null
            // tag, a tag that is not a String, or any string other than this exact text makes
            // equals false and falls through to the throw below. Matching is exact, with no prefix
            // matching or case folding, so only the "_0" form of this layout's tag is accepted.
            if ("layout/viewholder_mykitchen_card_0".equals(tag)) {
              return new ViewholderMykitchenCardBindingImpl(component, view);
            }
            // A wrong tag is an error, not a miss. The id was recognised, so returning null would
            // hide a view whose tag disagrees with its layout id. String concatenation prints a
            // null tag as "null", so the message still shows what was received in that case.
            throw new IllegalArgumentException("The tag for viewholder_mykitchen_card is invalid. Received: " + tag);
          }
          case 852: {
            // The card at 851 and the carousel at 852 share the "viewholder_mykitchen_" stem.
            // Swapping their ids would pass the tag check on neither, so a wrong pairing fails at
            // once here instead of producing a mismatched binding.
            if ("layout/viewholder_mykitchen_carousel_0".equals(tag)) {
              return new ViewholderMykitchenCarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_mykitchen_carousel is invalid. Received: " + tag);
          }
          case 853: {
            if ("layout/viewholder_mylist_sort_filter_pills_0".equals(tag)) {
              return new ViewholderMylistSortFilterPillsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_mylist_sort_filter_pills is invalid. Received: " + tag);
          }
          case 854: {
            if ("layout/viewholder_new_member_tab_0".equals(tag)) {
              return new ViewholderNewMemberTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_new_member_tab is invalid. Received: " + tag);
          }
          case 855: {
            if ("layout/viewholder_non_snap_items_0".equals(tag)) {
              return new ViewholderNonSnapItemsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_non_snap_items is invalid. Received: " + tag);
          }
          case 856: {
            if ("layout/viewholder_offer_item_layout_0".equals(tag)) {
              return new ViewholderOfferItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_offer_item_layout is invalid. Received: " + tag);
          }
          case 857: {
            if ("layout/viewholder_online_exclusive_offer_0".equals(tag)) {
              return new ViewholderOnlineExclusiveOfferBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_online_exclusive_offer is invalid. Received: " + tag);
          }
          case 858: {
            if ("layout/viewholder_opt_choice_preferences_item_0".equals(tag)) {
              return new ViewholderOptChoicePreferencesItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_opt_choice_preferences_item is invalid. Received: " + tag);
          }
          case 859: {
            if ("layout/viewholder_order_history_carousel_0".equals(tag)) {
              return new ViewholderOrderHistoryCarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_order_history_carousel is invalid. Received: " + tag);
          }
          case 860: {
            if ("layout/viewholder_order_history_item_0".equals(tag)) {
              return new ViewholderOrderHistoryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_order_history_item is invalid. Received: " + tag);
          }
          case 861: {
            if ("layout/viewholder_order_status_carousel_0".equals(tag)) {
              return new ViewholderOrderStatusCarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_order_status_carousel is invalid. Received: " + tag);
          }
          case 862: {
            if ("layout/viewholder_partner_promos_offer_carousel_0".equals(tag)) {
              return new ViewholderPartnerPromosOfferCarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_partner_promos_offer_carousel is invalid. Received: " + tag);
          }
          case 863: {
            if ("layout/viewholder_payments_and_more_0".equals(tag)) {
              return new ViewholderPaymentsAndMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_payments_and_more is invalid. Received: " + tag);
          }
          case 864: {
            // The three pdp tags (864 to 867) share a stem and differ only in the final word
            // before "_0". The same exact-match rule keeps each one bound to its own class.
            if ("layout/viewholder_pdp_details_0".equals(tag)) {
              return new ViewholderPdpDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_pdp_details is invalid. Received: " + tag);
          }
          case 865: {
            if ("layout/viewholder_pdp_recipe_item_0".equals(tag)) {
              return new ViewholderPdpRecipeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_pdp_recipe_item is invalid. Received: " + tag);
          }
          case 866: {
            if ("layout/viewholder_pdp_reviews_media_item_0".equals(tag)) {
              return new ViewholderPdpReviewsMediaItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_pdp_reviews_media_item is invalid. Received: " + tag);
          }
          case 867: {
            if ("layout/viewholder_pdp_warnings_0".equals(tag)) {
              return new ViewholderPdpWarningsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_pdp_warnings is invalid. Received: " + tag);
          }
          case 868: {
            if ("layout/viewholder_plan_options_0".equals(tag)) {
              return new ViewholderPlanOptionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_plan_options is invalid. Received: " + tag);
          }
          case 869: {
            if ("layout/viewholder_popular_product_carousel_0".equals(tag)) {
              return new ViewholderPopularProductCarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_popular_product_carousel is invalid. Received: " + tag);
          }
          case 870: {
            if ("layout/viewholder_popular_product_item_carousel_0".equals(tag)) {
              return new ViewholderPopularProductItemCarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_popular_product_item_carousel is invalid. Received: " + tag);
          }
          case 871: {
            if ("layout/viewholder_prizes_games_carousel_0".equals(tag)) {
              return new ViewholderPrizesGamesCarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_prizes_games_carousel is invalid. Received: " + tag);
          }
          case 872: {
            if ("layout/viewholder_prizes_games_item_0".equals(tag)) {
              return new ViewholderPrizesGamesItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_prizes_games_item is invalid. Received: " + tag);
          }
          case 873: {
            // Two ids share one lead-in here. The 873 tag is the 874 tag without "_new", and exact
            // matching is the only thing that keeps a view of one layout from binding as the
            // other.
            if ("layout/viewholder_product_card_for_product_list_0".equals(tag)) {
              return new ViewholderProductCardForProductListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_product_card_for_product_list is invalid. Received: " + tag);
          }
          case 874: {
            if ("layout/viewholder_product_card_for_product_list_new_0".equals(tag)) {
              return new ViewholderProductCardForProductListNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_product_card_for_product_list_new is invalid. Received: " + tag);
          }
          case 875: {
            if ("layout/viewholder_product_card_out_of_stock_0".equals(tag)) {
              return new ViewholderProductCardOutOfStockBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_product_card_out_of_stock is invalid. Received: " + tag);
          }
          case 876: {
            // The tags for 875 and 876 differ only by "_new", just as 873 and 874 do. A view
            // inflated from one out-of-stock layout and passed with the other id throws instead of
            // getting the other binding class.
            if ("layout/viewholder_product_card_out_of_stock_new_0".equals(tag)) {
              return new ViewholderProductCardOutOfStockNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_product_card_out_of_stock_new is invalid. Received: " + tag);
          }
          case 877: {
            if ("layout/viewholder_product_carousel_marketing_card_0".equals(tag)) {
              return new ViewholderProductCarouselMarketingCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_product_carousel_marketing_card is invalid. Received: " + tag);
          }
          case 878: {
            if ("layout/viewholder_product_item_carousel_0".equals(tag)) {
              return new ViewholderProductItemCarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_product_item_carousel is invalid. Received: " + tag);
          }
          case 879: {
            if ("layout/viewholder_product_item_out_of_stock_header_0".equals(tag)) {
              return new ViewholderProductItemOutOfStockHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_product_item_out_of_stock_header is invalid. Received: " + tag);
          }
          case 880: {
            if ("layout/viewholder_product_list_tools_0".equals(tag)) {
              return new ViewholderProductListToolsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_product_list_tools is invalid. Received: " + tag);
          }
          case 881: {
            if ("layout/viewholder_product_spotlight_carousel_0".equals(tag)) {
              return new ViewholderProductSpotlightCarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_product_spotlight_carousel is invalid. Received: " + tag);
          }
          case 882: {
            // This v2 spotlight carousel has its own id and tag. A view inflated from the
            // spotlight layout without the suffix carries the 881 tag, so it fails here if it is
            // passed with id 882.
            if ("layout/viewholder_product_spotlight_carousel_v2_0".equals(tag)) {
              return new ViewholderProductSpotlightCarouselV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_product_spotlight_carousel_v2 is invalid. Received: " + tag);
          }
          case 883: {
            if ("layout/viewholder_promo_big_card_0".equals(tag)) {
              return new ViewholderPromoBigCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_promo_big_card is invalid. Received: " + tag);
          }
          case 884: {
            if ("layout/viewholder_promo_small_card_0".equals(tag)) {
              return new ViewholderPromoSmallCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_promo_small_card is invalid. Received: " + tag);
          }
          case 885: {
            if ("layout/viewholder_quick_banner_0".equals(tag)) {
              return new ViewholderQuickBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_quick_banner is invalid. Received: " + tag);
          }
          case 886: {
            if ("layout/viewholder_quick_basket_banner_item_0".equals(tag)) {
              return new ViewholderQuickBasketBannerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_quick_basket_banner_item is invalid. Received: " + tag);
          }
          case 887: {
            if ("layout/viewholder_quick_basket_item_0".equals(tag)) {
              return new ViewholderQuickBasketItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_quick_basket_item is invalid. Received: " + tag);
          }
          case 888: {
            if ("layout/viewholder_quick_start_last_purchase_0".equals(tag)) {
              return new ViewholderQuickStartLastPurchaseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_quick_start_last_purchase is invalid. Received: " + tag);
          }
          case 889: {
            if ("layout/viewholder_quick_start_last_purchase_item_0".equals(tag)) {
              return new ViewholderQuickStartLastPurchaseItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_quick_start_last_purchase_item is invalid. Received: " + tag);
          }
          case 890: {
            // The rebranding selected-plan view and the one at 897 have separate ids, tags and
            // binding classes. A view tagged for one of them cannot be bound through the other's
            // id.
            if ("layout/viewholder_rebranding_review_selected_plan_0".equals(tag)) {
              return new ViewholderRebrandingReviewSelectedPlanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_rebranding_review_selected_plan is invalid. Received: " + tag);
          }
          case 891: {
            if ("layout/viewholder_recent_viewed_item_0".equals(tag)) {
              return new ViewholderRecentViewedItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_recent_viewed_item is invalid. Received: " + tag);
          }
          case 892: {
            if ("layout/viewholder_recipes_search_results_item_0".equals(tag)) {
              return new ViewholderRecipesSearchResultsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_recipes_search_results_item is invalid. Received: " + tag);
          }
          case 893: {
            if ("layout/viewholder_redeemed_reward_item_0".equals(tag)) {
              return new ViewholderRedeemedRewardItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_redeemed_reward_item is invalid. Received: " + tag);
          }
          case 894: {
            if ("layout/viewholder_redeemed_rewards_list_banner_0".equals(tag)) {
              return new ViewholderRedeemedRewardsListBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_redeemed_rewards_list_banner is invalid. Received: " + tag);
          }
          case 895: {
            if ("layout/viewholder_refine_filter_item_0".equals(tag)) {
              return new ViewholderRefineFilterItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_refine_filter_item is invalid. Received: " + tag);
          }
          case 896: {
            if ("layout/viewholder_review_item_0".equals(tag)) {
              return new ViewholderReviewItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_review_item is invalid. Received: " + tag);
          }
          case 897: {
            // The tags for 896 and 897 both begin with "layout/viewholder_review_". Only the full
            // string separates the review item from the selected-plan view.
            if ("layout/viewholder_review_selected_plan_0".equals(tag)) {
              return new ViewholderReviewSelectedPlanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_review_selected_plan is invalid. Received: " + tag);
          }
          case 898: {
            if ("layout/viewholder_reward_summary_0".equals(tag)) {
              return new ViewholderRewardSummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_reward_summary is invalid. Received: " + tag);
          }
          case 899: {
            if ("layout/viewholder_rewards_0".equals(tag)) {
              return new ViewholderRewardsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_rewards is invalid. Received: " + tag);
          }
          case 900: {
            // Exact matching keeps this case from accepting "layout/viewholder_rewards_0". That is
            // the 899 tag, and it shares its leading text with this one.
            if ("layout/viewholder_rewards_banner_0".equals(tag)) {
              return new ViewholderRewardsBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for viewholder_rewards_banner is invalid. Received: " + tag);
          }
      }
      // This line is reached only when internalId is outside 851 to 900, because every case either
      // returns or throws. Callers must treat null as "this id is not handled here", not as a
      // failed bind. A known id with a bad tag never gets here; it throws instead.
      return null;
  }

}
