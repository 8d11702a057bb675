package com.dornerel.mcommerce.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.LayoutOrdersMoreOptionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPersistentFilterBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPetBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPharmacyBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPickupInstructionsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPickupInstructionsCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPrebookSlotSelectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutPremiumBannerSmallBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutProgressMarketplaceBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRecommendedProductCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRecommendedProductCardVersionTwoBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRefundInstructionsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRefundOrderHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRefundOrderItemsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRefundReorderChatSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRefundedItemsDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutReviewSubstitutionButtonViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutReviewsNoResultsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutRewardsStarbucksOffersBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutScanBottomsheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutScheduleAndSaveBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSearchNoResultsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSearchNoResultsV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSeeAllBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSelectServiceTypeAddressBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSelectStoreBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSellerSearchResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutShopDealsAndListBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutShoppingListComposeViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutShoppingListHeaderViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutShoppingListItemCountBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutShoppingMyDealsViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSlotChipBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSplashScreenTopDealListItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutStorePickerCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutTrackingOrdersBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutTrashAndMoveAllToListBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutTwoWayChatToolTipBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutTwoWayChatToolTipVideoBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutUnableToEditAlertBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemsTitleBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutViewInviteHouseholdMemberBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutViewReceiptButtonsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutWalledGardenAdapterCategoryCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutWalledGardenAdapterProductCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutWeeklyadDealsEmptyStateBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutWineSearchResultBindingImpl;

/**
 * Resolves a generated binding class from a layout id and the tag found on the inflated root view.
 * Each id in the helper below maps to exactly one tag literal and one binding class. Adding,
 * removing or renumbering a layout means keeping the case label, the tag string and the
 * constructed class in step, or lookups will throw or return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout id in the range 501 to 550 to its generated binding class, after
  // checking that the supplied tag matches the expected layout tag.
  private final ViewDataBinding internalGetViewDataBinding10(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The numeric id is checked first and the tag second. An id with no case here does not raise
    // an exception; it falls through to the null return at the end. Callers therefore get two
    // distinct failure signals: null for an id this method does not handle, and
    // IllegalArgumentException for a handled id whose view carries the wrong tag.
    switch(internalId) {
      case  501: {
        // The literal is the receiver of equals, so a null or non-String tag fails the comparison
        // instead of throwing NullPointerException. Such a view then reaches the throw below, with
        // "Received: null" or the object's toString in the message. The match is exact: a tag with
        // a different numeric suffix, extra characters or different letter case is rejected.
        if ("layout/layout_orders_more_option_item_0".equals(tag)) {
          // A new binding is constructed on every call and nothing is cached here, so two calls
          // with the same view yield two separate binding objects. The component argument is
          // forwarded unchanged and may be whatever the caller supplied.
          return  new LayoutOrdersMoreOptionItemBindingImpl(component, view);
        }
        // Reaching here means the view's tag names a different layout than the id claims. Throwing
        // instead of returning null keeps a mismatched view from being bound without notice. The
        // message carries the received tag to show which layout was actually supplied.
        throw new IllegalArgumentException("The tag for layout_orders_more_option_item is invalid. Received: " + tag);
      }
      case  502: {
        if ("layout/layout_persistent_filter_0".equals(tag)) {
          return  new LayoutPersistentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_persistent_filter is invalid. Received: " + tag);
      }
      case  503: {
        if ("layout/layout_pet_bottom_sheet_0".equals(tag)) {
          return  new LayoutPetBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pet_bottom_sheet is invalid. Received: " + tag);
      }
      case  504: {
        if ("layout/layout_pharmacy_banner_0".equals(tag)) {
          return  new LayoutPharmacyBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pharmacy_banner is invalid. Received: " + tag);
      }
      case  505: {
        if ("layout/layout_pickup_instructions_0".equals(tag)) {
          return  new LayoutPickupInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pickup_instructions is invalid. Received: " + tag);
      }
      case  506: {
        if ("layout/layout_pickup_instructions_card_0".equals(tag)) {
          return  new LayoutPickupInstructionsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pickup_instructions_card is invalid. Received: " + tag);
      }
      case  507: {
        if ("layout/layout_prebook_slot_selection_0".equals(tag)) {
          return  new LayoutPrebookSlotSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_prebook_slot_selection is invalid. Received: " + tag);
      }
      case  508: {
        if ("layout/layout_premium_banner_small_banner_0".equals(tag)) {
          return  new LayoutPremiumBannerSmallBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_banner_small_banner is invalid. Received: " + tag);
      }
      case  509: {
        if ("layout/layout_progress_marketplace_0".equals(tag)) {
          return  new LayoutProgressMarketplaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress_marketplace is invalid. Received: " + tag);
      }
      case  510: {
        // Exact equality matters for layouts whose names share a prefix.
        // "layout/layout_recommended_product_card_0" does not equal
        // "layout/layout_recommended_product_card_version_two_0", so id 510 never accepts a view
        // tagged for 511, and the reverse. The same holds for the pairs 522 and 523 and 542 and
        // 543, where one name is the other plus "_v2".
        if ("layout/layout_recommended_product_card_0".equals(tag)) {
          return  new LayoutRecommendedProductCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommended_product_card is invalid. Received: " + tag);
      }
      case  511: {
        if ("layout/layout_recommended_product_card_version_two_0".equals(tag)) {
          return  new LayoutRecommendedProductCardVersionTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommended_product_card_version_two is invalid. Received: " + tag);
      }
      case  512: {
        if ("layout/layout_refund_instructions_0".equals(tag)) {
          return  new LayoutRefundInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_refund_instructions is invalid. Received: " + tag);
      }
      case  513: {
        if ("layout/layout_refund_order_header_0".equals(tag)) {
          return  new LayoutRefundOrderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_refund_order_header is invalid. Received: " + tag);
      }
      case  514: {
        if ("layout/layout_refund_order_items_0".equals(tag)) {
          return  new LayoutRefundOrderItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_refund_order_items is invalid. Received: " + tag);
      }
      case  515: {
        if ("layout/layout_refund_reorder_chat_section_0".equals(tag)) {
          return  new LayoutRefundReorderChatSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_refund_reorder_chat_section is invalid. Received: " + tag);
      }
      case  516: {
        if ("layout/layout_refunded_items_details_0".equals(tag)) {
          return  new LayoutRefundedItemsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_refunded_items_details is invalid. Received: " + tag);
      }
      case  517: {
        if ("layout/layout_review_substitution_button_view_0".equals(tag)) {
          return  new LayoutReviewSubstitutionButtonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_substitution_button_view is invalid. Received: " + tag);
      }
      case  518: {
        if ("layout/layout_reviews_no_results_0".equals(tag)) {
          return  new LayoutReviewsNoResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reviews_no_results is invalid. Received: " + tag);
      }
      case  519: {
        if ("layout/layout_rewards_starbucks_offers_0".equals(tag)) {
          return  new LayoutRewardsStarbucksOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rewards_starbucks_offers is invalid. Received: " + tag);
      }
      case  520: {
        if ("layout/layout_scan_bottomsheet_0".equals(tag)) {
          return  new LayoutScanBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_scan_bottomsheet is invalid. Received: " + tag);
      }
      case  521: {
        if ("layout/layout_schedule_and_save_0".equals(tag)) {
          return  new LayoutScheduleAndSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_schedule_and_save is invalid. Received: " + tag);
      }
      case  522: {
        if ("layout/layout_search_no_results_0".equals(tag)) {
          return  new LayoutSearchNoResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_no_results is invalid. Received: " + tag);
      }
      case  523: {
        if ("layout/layout_search_no_results_v2_0".equals(tag)) {
          return  new LayoutSearchNoResultsV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_no_results_v2 is invalid. Received: " + tag);
      }
      case  524: {
        if ("layout/layout_see_all_0".equals(tag)) {
          // Unlike every other case here, this binding's constructor receives a View array rather
          // than a single View. The array always holds exactly one element, the view passed in.
          // The call must match whichever constructor the binding class declares, so a change to
          // that signature has to be mirrored here.
          return  new LayoutSeeAllBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_see_all is invalid. Received: " + tag);
      }
      case  525: {
        if ("layout/layout_select_service_type_address_0".equals(tag)) {
          return  new LayoutSelectServiceTypeAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_service_type_address is invalid. Received: " + tag);
      }
      case  526: {
        if ("layout/layout_select_store_0".equals(tag)) {
          return  new LayoutSelectStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_store is invalid. Received: " + tag);
      }
      case  527: {
        if ("layout/layout_seller_search_result_0".equals(tag)) {
          return  new LayoutSellerSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_seller_search_result is invalid. Received: " + tag);
      }
      case  528: {
        if ("layout/layout_set_edit_substitution_0".equals(tag)) {
          return  new LayoutSetEditSubstitutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_edit_substitution is invalid. Received: " + tag);
      }
      case  529: {
        if ("layout/layout_shop_deals_and_list_0".equals(tag)) {
          return  new LayoutShopDealsAndListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_deals_and_list is invalid. Received: " + tag);
      }
      case  530: {
        if ("layout/layout_shopping_list_compose_view_0".equals(tag)) {
          return  new LayoutShoppingListComposeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_list_compose_view is invalid. Received: " + tag);
      }
      case  531: {
        if ("layout/layout_shopping_list_header_view_0".equals(tag)) {
          return  new LayoutShoppingListHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_list_header_view is invalid. Received: " + tag);
      }
      case  532: {
        if ("layout/layout_shopping_list_item_count_0".equals(tag)) {
          return  new LayoutShoppingListItemCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_list_item_count is invalid. Received: " + tag);
      }
      case  533: {
        if ("layout/layout_shopping_my_deals_view_0".equals(tag)) {
          return  new LayoutShoppingMyDealsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_my_deals_view is invalid. Received: " + tag);
      }
      case  534: {
        if ("layout/layout_slot_chip_0".equals(tag)) {
          return  new LayoutSlotChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_slot_chip is invalid. Received: " + tag);
      }
      case  535: {
        if ("layout/layout_splash_screen_top_deal_list_item_0".equals(tag)) {
          return  new LayoutSplashScreenTopDealListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_splash_screen_top_deal_list_item is invalid. Received: " + tag);
      }
      case  536: {
        if ("layout/layout_store_picker_card_0".equals(tag)) {
          return  new LayoutStorePickerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_picker_card is invalid. Received: " + tag);
      }
      case  537: {
        if ("layout/layout_tracking_orders_0".equals(tag)) {
          return  new LayoutTrackingOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tracking_orders is invalid. Received: " + tag);
      }
      case  538: {
        if ("layout/layout_trash_and_move_all_to_list_0".equals(tag)) {
          return  new LayoutTrashAndMoveAllToListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trash_and_move_all_to_list is invalid. Received: " + tag);
      }
      case  539: {
        if ("layout/layout_two_way_chat_tool_tip_0".equals(tag)) {
          return  new LayoutTwoWayChatToolTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_two_way_chat_tool_tip is invalid. Received: " + tag);
      }
      case  540: {
        if ("layout/layout_two_way_chat_tool_tip_video_0".equals(tag)) {
          return  new LayoutTwoWayChatToolTipVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_two_way_chat_tool_tip_video is invalid. Received: " + tag);
      }
      case  541: {
        if ("layout/layout_unable_to_edit_alert_bottom_sheet_0".equals(tag)) {
          return  new LayoutUnableToEditAlertBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_unable_to_edit_alert_bottom_sheet is invalid. Received: " + tag);
      }
      case  542: {
        if ("layout/layout_unavailable_item_0".equals(tag)) {
          return  new LayoutUnavailableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_unavailable_item is invalid. Received: " + tag);
      }
      case  543: {
        if ("layout/layout_unavailable_item_v2_0".equals(tag)) {
          return  new LayoutUnavailableItemV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_unavailable_item_v2 is invalid. Received: " + tag);
      }
      case  544: {
        if ("layout/layout_unavailable_items_title_0".equals(tag)) {
          return  new LayoutUnavailableItemsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_unavailable_items_title is invalid. Received: " + tag);
      }
      case  545: {
        if ("layout/layout_view_invite_household_member_0".equals(tag)) {
          return  new LayoutViewInviteHouseholdMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_invite_household_member is invalid. Received: " + tag);
      }
      case  546: {
        if ("layout/layout_view_receipt_buttons_0".equals(tag)) {
          return  new LayoutViewReceiptButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_receipt_buttons is invalid. Received: " + tag);
      }
      case  547: {
        if ("layout/layout_walled_garden_adapter_category_carousel_0".equals(tag)) {
          return  new LayoutWalledGardenAdapterCategoryCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_walled_garden_adapter_category_carousel is invalid. Received: " + tag);
      }
      case  548: {
        if ("layout/layout_walled_garden_adapter_product_carousel_0".equals(tag)) {
          return  new LayoutWalledGardenAdapterProductCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_walled_garden_adapter_product_carousel is invalid. Received: " + tag);
      }
      case  549: {
        if ("layout/layout_weeklyad_deals_empty_state_0".equals(tag)) {
          return  new LayoutWeeklyadDealsEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_weeklyad_deals_empty_state is invalid. Received: " + tag);
      }
      case  550: {
        if ("layout/layout_wine_search_result_0".equals(tag)) {
          return  new LayoutWineSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wine_search_result is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 501 to 550. Every case inside that range either
    // returns a binding or throws, so a null result never means a tag mismatch.
    return null;
  }
}
