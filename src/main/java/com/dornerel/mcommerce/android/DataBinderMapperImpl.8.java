package com.dornerel.mcommerce.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.FragmentPrizesRedemptionsAddressBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsNewRedesignBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductListAisleL3BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductListBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductListL2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductsSearchResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProfileAndPreferencesBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProgressiveProfileBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPromoBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPropWarningBottomSheetLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPurchaseHistoryBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentQuickBasketBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRecipeViewAllBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRecipesSearchResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRedeemedHistoryBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentReferAndEarnBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRefineBiaDynamicBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRefineFilterBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRefineReviewsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRefundOrderBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRefundOrderDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRefundOrderStatusComposeBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRelatedOffersBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRemoveSubstitutionBottomsheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRescheduleLinkExpiredBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentReviewSubstitutionsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentReviewsPhotoViewerBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentReviewsVideoPlayerBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRewardsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRewardsDetailBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRxHealthBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSaveAndScheduleBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSaveInfoBottomSheetV3BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScanOcrPreviewBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScanOcrPreviewComposeBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScanOcrTermsConditionsBottomSheetLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScheduleAndSaveDropDownBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScheduleAndSaveHowToBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScheduleAndSaveLearnMoreAboutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScheduledAndSaveLearnMoreBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSearchContainerBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSearchEntryBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSearchResultsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSearchWithAskAiBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllAemCategoryTilesBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllAemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllHaloNavBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 251 to 300 to their binding classes after checking the view tag.
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every id from 251 to 300 has its own case, and none falls through to another. Within this
    // range the ids rise with the alphabetical order of the layout names:
    // fragment_search_with_ask_ai is 296 and fragment_see_all is 297. The view itself is never
    // inspected here. It is only passed on to the binding constructor.
    switch(internalId) {
      // Every case has the same shape. It compares the tag with "layout/<name>_0" exactly, builds
      // the binding on a match and throws otherwise. The string literal is the receiver of equals,
      // so a null tag causes no NullPointerException. It reaches the throw, and the message ends
      // with "Received: null".
      case 251: {
        if ("layout/fragment_prizes_redemptions_address_0".equals(tag)) {
          // A new binding object is created on every call. Nothing is cached, so two calls with
          // the same view give two distinct bindings.
          return new FragmentPrizesRedemptionsAddressBindingImpl(component, view);
        }
        // A known id with the wrong tag is an error, not a miss. It throws here instead of
        // returning null as an unknown id does, so the two outcomes stay distinguishable. The
        // message gives the bare layout name without "layout/" or "_0", so the full tag text
        // appears in it only as the received value.
        throw new IllegalArgumentException("The tag for fragment_prizes_redemptions_address is invalid. Received: " + tag);
      }
      case 252: {
        // Ids 252, 253 and 254 are three separate product-detail layouts whose names share a
        // prefix. The match is exact string equality, not a prefix test, so each id accepts only
        // its own tag and builds only its own binding class.
        if ("layout/fragment_product_details_0".equals(tag)) {
          return new FragmentProductDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/fragment_product_details_layout_0".equals(tag)) {
          return new FragmentProductDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details_layout is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/fragment_product_details_new_redesign_0".equals(tag)) {
          return new FragmentProductDetailsNewRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details_new_redesign is invalid. Received: " + tag);
      }
      case 255: {
        // Ids 255 to 257 are distinct product-list layouts. The plain, aisle_l3 and l2 variants
        // each have their own tag and binding class. Editing one case leaves the other two
        // unchanged.
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/fragment_product_list_aisle_l3_0".equals(tag)) {
          return new FragmentProductListAisleL3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list_aisle_l3 is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/fragment_product_list_l2_0".equals(tag)) {
          return new FragmentProductListL2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list_l2 is invalid. Received: " + tag);
      }
      case 258: {
        // Both 258 and 295 contain "search_result". 258 is fragment_products_search_result and 295
        // is fragment_search_results, which are two different layouts with different tags.
        if ("layout/fragment_products_search_result_0".equals(tag)) {
          return new FragmentProductsSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products_search_result is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/fragment_profile_and_preferences_0".equals(tag)) {
          return new FragmentProfileAndPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_and_preferences is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/fragment_progressive_profile_bottom_sheet_0".equals(tag)) {
          return new FragmentProgressiveProfileBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_progressive_profile_bottom_sheet is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/fragment_promo_0".equals(tag)) {
          return new FragmentPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promo is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/fragment_prop_warning_bottom_sheet_layout_0".equals(tag)) {
          return new FragmentPropWarningBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prop_warning_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/fragment_purchase_history_0".equals(tag)) {
          return new FragmentPurchaseHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_history is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/fragment_quick_basket_0".equals(tag)) {
          return new FragmentQuickBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_basket is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/fragment_recipe_view_all_0".equals(tag)) {
          return new FragmentRecipeViewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipe_view_all is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/fragment_recipes_search_result_0".equals(tag)) {
          return new FragmentRecipesSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipes_search_result is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/fragment_redeemed_history_0".equals(tag)) {
          return new FragmentRedeemedHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeemed_history is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/fragment_refer_and_earn_0".equals(tag)) {
          return new FragmentReferAndEarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_and_earn is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/fragment_refine_bia_dynamic_0".equals(tag)) {
          return new FragmentRefineBiaDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refine_bia_dynamic is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/fragment_refine_filter_0".equals(tag)) {
          return new FragmentRefineFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refine_filter is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/fragment_refine_reviews_0".equals(tag)) {
          return new FragmentRefineReviewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refine_reviews is invalid. Received: " + tag);
      }
      case 272: {
        // Ids 272 to 274 make up the refund-order family. 273 adds "_details" and 274 adds
        // "_status_compose" to the same stem, and each tag must keep its full suffix to match.
        if ("layout/fragment_refund_order_0".equals(tag)) {
          return new FragmentRefundOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_order is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/fragment_refund_order_details_0".equals(tag)) {
          return new FragmentRefundOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_order_details is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/fragment_refund_order_status_compose_0".equals(tag)) {
          return new FragmentRefundOrderStatusComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_order_status_compose is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/fragment_related_offers_0".equals(tag)) {
          return new FragmentRelatedOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related_offers is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/fragment_remove_substitution_bottomsheet_0".equals(tag)) {
          return new FragmentRemoveSubstitutionBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_substitution_bottomsheet is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/fragment_reschedule_link_expired_0".equals(tag)) {
          return new FragmentRescheduleLinkExpiredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reschedule_link_expired is invalid. Received: " + tag);
      }
      case 278: {
        // 278 is fragment_review_substitutions. 276 is fragment_remove_substitution_bottomsheet,
        // which is a different layout even though both deal with substitutions.
        if ("layout/fragment_review_substitutions_0".equals(tag)) {
          return new FragmentReviewSubstitutionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_substitutions is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/fragment_reviews_photo_viewer_0".equals(tag)) {
          return new FragmentReviewsPhotoViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reviews_photo_viewer is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/fragment_reviews_video_player_0".equals(tag)) {
          return new FragmentReviewsVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reviews_video_player is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/fragment_rewards_0".equals(tag)) {
          return new FragmentRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/fragment_rewards_detail_0".equals(tag)) {
          return new FragmentRewardsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_detail is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/fragment_rx_health_0".equals(tag)) {
          return new FragmentRxHealthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rx_health is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/fragment_save_and_schedule_0".equals(tag)) {
          return new FragmentSaveAndScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_save_and_schedule is invalid. Received: " + tag);
      }
      case 285: {
        // The "_v3" is part of the layout name itself and sits before the "_0" tag suffix. Both
        // must be present for the tag to match.
        if ("layout/fragment_save_info_bottom_sheet_v3_0".equals(tag)) {
          return new FragmentSaveInfoBottomSheetV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_save_info_bottom_sheet_v3 is invalid. Received: " + tag);
      }
      case 286: {
        // 286 and 287 differ only by "_compose". The two tags and binding classes are kept apart
        // by that suffix alone.
        if ("layout/fragment_scan_ocr_preview_0".equals(tag)) {
          return new FragmentScanOcrPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_ocr_preview is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/fragment_scan_ocr_preview_compose_0".equals(tag)) {
          return new FragmentScanOcrPreviewComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_ocr_preview_compose is invalid. Received: " + tag);
      }
      case 288: {
        // This is the longest tag in the range. It still follows the same "layout/<name>_0" form,
        // and its binding class name mirrors the layout name word for word.
        if ("layout/fragment_scan_ocr_terms_conditions_bottom_sheet_layout_0".equals(tag)) {
          return new FragmentScanOcrTermsConditionsBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_ocr_terms_conditions_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/fragment_schedule_and_save_drop_down_0".equals(tag)) {
          return new FragmentScheduleAndSaveDropDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_and_save_drop_down is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/fragment_schedule_and_save_how_to_0".equals(tag)) {
          return new FragmentScheduleAndSaveHowToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_and_save_how_to is invalid. Received: " + tag);
      }
      case 291: {
        // 291 uses "schedule_and_save" and 292 uses "scheduled_and_save". They differ by one
        // letter, and both layouts exist. Their binding classes carry the same difference,
        // ScheduleAndSave and ScheduledAndSave, so the tag and class in each case must be edited
        // together.
        if ("layout/fragment_schedule_and_save_learn_more_about_0".equals(tag)) {
          return new FragmentScheduleAndSaveLearnMoreAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_and_save_learn_more_about is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/fragment_scheduled_and_save_learn_more_0".equals(tag)) {
          return new FragmentScheduledAndSaveLearnMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scheduled_and_save_learn_more is invalid. Received: " + tag);
      }
      case 293: {
        // Ids 293 to 296 are separate search screens: container, entry, results and
        // search_with_ask_ai. Each has its own binding class.
        if ("layout/fragment_search_container_0".equals(tag)) {
          return new FragmentSearchContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_container is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/fragment_search_entry_0".equals(tag)) {
          return new FragmentSearchEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_entry is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/fragment_search_results_0".equals(tag)) {
          return new FragmentSearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_results is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/fragment_search_with_ask_ai_0".equals(tag)) {
          return new FragmentSearchWithAskAiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_with_ask_ai is invalid. Received: " + tag);
      }
      case 297: {
        // 297 is the bare fragment_see_all. Ids 298 to 300 extend that name with
        // "_aem_category_tiles", "_aem_layout" and "_halo_nav". Exact matching keeps the bare tag
        // from accepting any of the longer ones.
        if ("layout/fragment_see_all_0".equals(tag)) {
          return new FragmentSeeAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_see_all is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/fragment_see_all_aem_category_tiles_0".equals(tag)) {
          return new FragmentSeeAllAemCategoryTilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_see_all_aem_category_tiles is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/fragment_see_all_aem_layout_0".equals(tag)) {
          return new FragmentSeeAllAemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_see_all_aem_layout is invalid. Received: " + tag);
      }
      case 300: {
        // 300 is the last id handled here. An id above it is not an error in this method and ends
        // at the null return below.
        if ("layout/fragment_see_all_halo_nav_0".equals(tag)) {
          return new FragmentSeeAllHaloNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_see_all_halo_nav is invalid. Received: " + tag);
      }
    }
    // Only ids outside 251 to 300 reach this line, because every id in the range either returns a
    // binding or throws. A null result therefore means only that the id is not handled by this
    // method, never that the tag was rejected.
    return null;
  }

}
