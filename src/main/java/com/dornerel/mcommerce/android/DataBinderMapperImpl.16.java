package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.RewardsSimplifiedV2ScorecardBindingImpl;
import com.dornerel.mcommerce.android.databinding.SavingsBreakdownViewAppBarLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.SavingsDisclaimerBottomSheetDialogLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ScanOcrStickyCtaBindingImpl;
import com.dornerel.mcommerce.android.databinding.SearchLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.SearchProductCountBindingImpl;
import com.dornerel.mcommerce.android.databinding.SeeAllCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.SelectServiceTypeFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.SelectServiceTypeFragmentV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ShelfItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.SimplifiedRewardsPointsScorecardBindingImpl;
import com.dornerel.mcommerce.android.databinding.SnsFrequencyItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.SnsIconItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.SplashScreenBindingImpl;
import com.dornerel.mcommerce.android.databinding.StaticWebviewLaoutWithChatBindingImpl;
import com.dornerel.mcommerce.android.databinding.StoreMapStickyBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.SwapProductItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ToolBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.TooltipLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.UmaCouponLayoutNewDesignBindingImpl;
import com.dornerel.mcommerce.android.databinding.UmaCouponLayoutV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.UmaCouponScpLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.UmaCouponSubstitutionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.UmaTopHeaderViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.UnavailableitemsFooterViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileAddNameBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompleteBirthdayBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompleteEmailBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompleteFooterBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompleteHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompletePhoneBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompleteVerifyPhoneBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileCompletionBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfileIncompleteScreenBindingImpl;
import com.dornerel.mcommerce.android.databinding.UserProfilePointsEarnedScreenBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewHolderForUFpCardTermsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewHolderForUFpDisclaimerItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewHolderLoyaltyhubDisclaimerItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewHolderPurchaseHistoryFacetsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewHolderRowDealsCategoryBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewHolderVerticalDividerLineBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemCategoryTilesItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemDealGridCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemHeroCanvasItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemRecipeCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemUtilityBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBannerCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBindingImpl;

/**
 * Maps internal layout ids to generated binding classes. Each id is tied to one layout name and
 * one binding class. The view's tag must name that same layout before a binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps internal layout IDs 651 to 700 to their generated binding implementations,
   * validating each view's tag along the way.
   */
  private final ViewDataBinding internalGetViewDataBinding13(DataBindingComponent component, View view, int internalId, Object tag) {
    // There is no default branch, so any id outside 651 to 700 leaves the switch and the method
    // returns null instead of throwing. That includes zero and negative ids. Every case ends in a
    // return or a throw, so the cases never fall through even though they have no break
    // statements.
    switch(internalId) {
      // Ids here follow the alphabetical order of the layout names. For example, 655 is
      // search_layout, 656 is search_layout_header and 657 is search_layout_header_mvvm, because
      // '_' sorts before any letter. Each case ties together three values that must agree: the id,
      // the tag literal and the binding class. If one changes without the others, that id either
      // always throws or builds the wrong binding.
      case 651: {
        // The literal sits on the left of equals, so a null tag compares as false instead of
        // raising NullPointerException. A view with no tag therefore reaches the
        // IllegalArgumentException below. Only the exact "_0" form is accepted for this id. A tag
        // such as "layout/rewards_simplified_v2_scorecard_1", or one naming any other layout, is
        // rejected.
        if ("layout/rewards_simplified_v2_scorecard_0".equals(tag)) {
          // A new binding object is built on every call. Nothing here caches or reuses a binding
          // for a view that was seen before.
          return new RewardsSimplifiedV2ScorecardBindingImpl(component, view);
        }
        // The message drops the "layout/" prefix and the "_0" suffix from the layout name but
        // prints the received tag as it is. A view with no tag gives "The tag for
        // rewards_simplified_v2_scorecard is invalid. Received: null". The exception is unchecked,
        // and once the id has matched, no other case is tried as a fallback.
        throw new IllegalArgumentException("The tag for rewards_simplified_v2_scorecard is invalid. Received: " + tag);
      }
      case 652: {
        if ("layout/savings_breakdown_view_app_bar_layout_0".equals(tag)) {
          return new SavingsBreakdownViewAppBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for savings_breakdown_view_app_bar_layout is invalid. Received: " + tag);
      }
      case 653: {
        if ("layout/savings_disclaimer_bottom_sheet_dialog_layout_0".equals(tag)) {
          return new SavingsDisclaimerBottomSheetDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for savings_disclaimer_bottom_sheet_dialog_layout is invalid. Received: " + tag);
      }
      case 654: {
        if ("layout/scan_ocr_sticky_cta_0".equals(tag)) {
          return new ScanOcrStickyCtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_ocr_sticky_cta is invalid. Received: " + tag);
      }
      case 655: {
        if ("layout/search_layout_0".equals(tag)) {
          return new SearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
      }
      case 656: {
        if ("layout/search_layout_header_0".equals(tag)) {
          return new SearchLayoutHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_layout_header is invalid. Received: " + tag);
      }
      case 657: {
        if ("layout/search_layout_header_mvvm_0".equals(tag)) {
          return new SearchLayoutHeaderMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_layout_header_mvvm is invalid. Received: " + tag);
      }
      case 658: {
        if ("layout/search_product_count_0".equals(tag)) {
          return new SearchProductCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_product_count is invalid. Received: " + tag);
      }
      case 659: {
        if ("layout/see_all_card_0".equals(tag)) {
          return new SeeAllCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for see_all_card is invalid. Received: " + tag);
      }
      case 660: {
        if ("layout/select_service_type_fragment_0".equals(tag)) {
          return new SelectServiceTypeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_service_type_fragment is invalid. Received: " + tag);
      }
      case 661: {
        if ("layout/select_service_type_fragment_v2_0".equals(tag)) {
          return new SelectServiceTypeFragmentV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_service_type_fragment_v2 is invalid. Received: " + tag);
      }
      case 662: {
        if ("layout/shelf_item_0".equals(tag)) {
          return new ShelfItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_item is invalid. Received: " + tag);
      }
      case 663: {
        if ("layout/simplified_rewards_points_scorecard_0".equals(tag)) {
          return new SimplifiedRewardsPointsScorecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simplified_rewards_points_scorecard is invalid. Received: " + tag);
      }
      case 664: {
        if ("layout/sns_frequency_item_0".equals(tag)) {
          return new SnsFrequencyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sns_frequency_item is invalid. Received: " + tag);
      }
      case 665: {
        if ("layout/sns_icon_item_0".equals(tag)) {
          return new SnsIconItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sns_icon_item is invalid. Received: " + tag);
      }
      case 666: {
        if ("layout/splash_screen_0".equals(tag)) {
          return new SplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
      }
      case 667: {
        // The tag literal, the message and the binding class all use the spelling "laout".
        // Matching is exact string equality, so the view's tag must carry that same spelling to be
        // accepted.
        if ("layout/static_webview_laout_with_chat_0".equals(tag)) {
          return new StaticWebviewLaoutWithChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for static_webview_laout_with_chat is invalid. Received: " + tag);
      }
      case 668: {
        if ("layout/store_map_sticky_bottom_sheet_0".equals(tag)) {
          return new StoreMapStickyBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_map_sticky_bottom_sheet is invalid. Received: " + tag);
      }
      case 669: {
        if ("layout/swap_product_item_0".equals(tag)) {
          return new SwapProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swap_product_item is invalid. Received: " + tag);
      }
      case 670: {
        if ("layout/tool_bar_0".equals(tag)) {
          return new ToolBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
      }
      case 671: {
        if ("layout/tooltip_layout_0".equals(tag)) {
          return new TooltipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_layout is invalid. Received: " + tag);
      }
      case 672: {
        if ("layout/uma_coupon_layout_new_design_0".equals(tag)) {
          return new UmaCouponLayoutNewDesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uma_coupon_layout_new_design is invalid. Received: " + tag);
      }
      case 673: {
        if ("layout/uma_coupon_layout_v2_0".equals(tag)) {
          return new UmaCouponLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uma_coupon_layout_v2 is invalid. Received: " + tag);
      }
      case 674: {
        if ("layout/uma_coupon_scp_layout_0".equals(tag)) {
          return new UmaCouponScpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uma_coupon_scp_layout is invalid. Received: " + tag);
      }
      case 675: {
        if ("layout/uma_coupon_substitution_item_0".equals(tag)) {
          return new UmaCouponSubstitutionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uma_coupon_substitution_item is invalid. Received: " + tag);
      }
      case 676: {
        if ("layout/uma_top_header_view_0".equals(tag)) {
          return new UmaTopHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uma_top_header_view is invalid. Received: " + tag);
      }
      case 677: {
        if ("layout/unavailableitems_footer_view_0".equals(tag)) {
          return new UnavailableitemsFooterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unavailableitems_footer_view is invalid. Received: " + tag);
      }
      case 678: {
        if ("layout/user_profile_add_name_0".equals(tag)) {
          return new UserProfileAddNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_add_name is invalid. Received: " + tag);
      }
      case 679: {
        if ("layout/user_profile_complete_birthday_0".equals(tag)) {
          return new UserProfileCompleteBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_complete_birthday is invalid. Received: " + tag);
      }
      case 680: {
        if ("layout/user_profile_complete_email_0".equals(tag)) {
          return new UserProfileCompleteEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_complete_email is invalid. Received: " + tag);
      }
      case 681: {
        if ("layout/user_profile_complete_footer_0".equals(tag)) {
          return new UserProfileCompleteFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_complete_footer is invalid. Received: " + tag);
      }
      case 682: {
        if ("layout/user_profile_complete_header_0".equals(tag)) {
          return new UserProfileCompleteHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_complete_header is invalid. Received: " + tag);
      }
      case 683: {
        if ("layout/user_profile_complete_phone_0".equals(tag)) {
          return new UserProfileCompletePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_complete_phone is invalid. Received: " + tag);
      }
      case 684: {
        if ("layout/user_profile_complete_verify_phone_0".equals(tag)) {
          return new UserProfileCompleteVerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_complete_verify_phone is invalid. Received: " + tag);
      }
      case 685: {
        if ("layout/user_profile_completion_0".equals(tag)) {
          return new UserProfileCompletionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_completion is invalid. Received: " + tag);
      }
      case 686: {
        if ("layout/user_profile_incomplete_screen_0".equals(tag)) {
          return new UserProfileIncompleteScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_incomplete_screen is invalid. Received: " + tag);
      }
      case 687: {
        if ("layout/user_profile_points_earned_screen_0".equals(tag)) {
          return new UserProfilePointsEarnedScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_points_earned_screen is invalid. Received: " + tag);
      }
      case 688: {
        if ("layout/view_holder_for_u_fp_card_terms_item_0".equals(tag)) {
          return new ViewHolderForUFpCardTermsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_for_u_fp_card_terms_item is invalid. Received: " + tag);
      }
      case 689: {
        if ("layout/view_holder_for_u_fp_disclaimer_item_0".equals(tag)) {
          return new ViewHolderForUFpDisclaimerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_for_u_fp_disclaimer_item is invalid. Received: " + tag);
      }
      case 690: {
        if ("layout/view_holder_loyaltyhub_disclaimer_item_0".equals(tag)) {
          return new ViewHolderLoyaltyhubDisclaimerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_loyaltyhub_disclaimer_item is invalid. Received: " + tag);
      }
      case 691: {
        if ("layout/view_holder_purchase_history_facets_0".equals(tag)) {
          return new ViewHolderPurchaseHistoryFacetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_purchase_history_facets is invalid. Received: " + tag);
      }
      case 692: {
        if ("layout/view_holder_row_deals_category_0".equals(tag)) {
          return new ViewHolderRowDealsCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_row_deals_category is invalid. Received: " + tag);
      }
      case 693: {
        if ("layout/view_holder_vertical_divider_line_0".equals(tag)) {
          return new ViewHolderVerticalDividerLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_vertical_divider_line is invalid. Received: " + tag);
      }
      case 694: {
        if ("layout/viewholder_aem_category_tiles_item_0".equals(tag)) {
          return new ViewholderAemCategoryTilesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_category_tiles_item is invalid. Received: " + tag);
      }
      case 695: {
        if ("layout/viewholder_aem_deal_grid_carousel_0".equals(tag)) {
          return new ViewholderAemDealGridCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_deal_grid_carousel is invalid. Received: " + tag);
      }
      case 696: {
        if ("layout/viewholder_aem_hero_canvas_item_0".equals(tag)) {
          return new ViewholderAemHeroCanvasItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_hero_canvas_item is invalid. Received: " + tag);
      }
      case 697: {
        if ("layout/viewholder_aem_recipe_carousel_0".equals(tag)) {
          return new ViewholderAemRecipeCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_recipe_carousel is invalid. Received: " + tag);
      }
      case 698: {
        if ("layout/viewholder_aem_utility_bar_0".equals(tag)) {
          return new ViewholderAemUtilityBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_utility_bar is invalid. Received: " + tag);
      }
      case 699: {
        // Ids 699 and 700 share the prefix viewholder_aem_zone. The check compares whole strings
        // rather than prefixes, so a tag for one of these layouts never satisfies the other case.
        if ("layout/viewholder_aem_zone_0".equals(tag)) {
          return new ViewholderAemZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone is invalid. Received: " + tag);
      }
      case 700: {
        if ("layout/viewholder_aem_zone_banner_carousel_0".equals(tag)) {
          return new ViewholderAemZoneBannerCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_banner_carousel is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 651 to 700. A matched id never gets here, because
    // its case either returns a binding or throws. Callers therefore receive null only for ids
    // this method does not cover, never for a bad tag.
    return null;
  }

}
