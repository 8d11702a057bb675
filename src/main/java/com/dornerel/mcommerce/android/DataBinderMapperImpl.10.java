package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.GoogleAdsLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.HeaderOrderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.HouseholdInvitationInfoLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.HouseholdNoFamilyLandingLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.HouseholdViewInvitationTileLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.HowCashRewardsWorkBottomSheetLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.HyphenBindingImpl;
import com.dornerel.mcommerce.android.databinding.IconItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.InflateViewholderPdpPreferencesBindingImpl;
import com.dornerel.mcommerce.android.databinding.InfoWebViewFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.InspiredBuildListLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.InstorePurchaseDetailsFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.InstorePurchaseHistoryFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.IsmDealsCardItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemAvailableFrequencyBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemCancelReasonBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemCancelSubscriptionReasonBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemClusterProductCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemCommPrefsSubscribeBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemCommPrefsSubtitleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemComposeViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemContactlessPayBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemDetailsHeaderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWayHeaderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWayReplacementItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWaySubstitutionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemDietaryPrefsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemEligibleSeeAllCardViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemHouseholdMemberViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemInstorePurchaseProductsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemIsmBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemLearnMoreHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemLearnMoreImageBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemLearnMoreTextBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMemberPurchasesBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMenuHelpAndSupportBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMenuLegalAndAboutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMkplL3ShelfBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMtoCheckboxLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMtoModifierHeaderLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMtoModifierLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMtoOffersBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMtoOnboardingCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemMtoRadioBtnLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemNewMemberBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemNewMemberPurchasesBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemOutOfStockBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemPersistentFilterBindingImpl;
import com.dornerel.mcommerce.android.databinding.ItemProductBuildListBindingImpl;

/**
 * Binding mapper whose method shown here turns a layout id and a view's tag into the matching
 * binding class, for ids 351 to 400.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids 351 to 400 to their binding implementations, checking each view's tag first.
   */
  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case handles exactly one id, so the cases are independent and can be reordered freely.
    // An id's number and its expected tag must stay paired. If two numbers are swapped, every view
    // of both layouts fails the tag check and throws instead of binding.
    switch(internalId) {
      // Lowest id this method accepts. An internalId of 350 or below matches no case and reaches
      // the null return at the end.
      case 351: {
        // The literal is on the left, so a null tag is compared without a NullPointerException. A
        // null tag simply fails the match and falls through to the throw below. The match is
        // exact, including the "layout/" prefix and the "_0" suffix. A tag that differs only in
        // that suffix is rejected here and is not tried against any other case.
        if ("layout/google_ads_layout_0".equals(tag)) {
          return new GoogleAdsLayoutBindingImpl(component, view);
        }
        // Within the handled range, this method never returns null. It either builds the binding
        // or throws, so a caller can tell a tag mismatch (an exception) apart from an unhandled id
        // (null). The message includes the received tag, printed as "null" when the view had none,
        // to show what the view actually carried.
        throw new IllegalArgumentException("The tag for google_ads_layout is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/halo_nav_v2_standard_item_0".equals(tag)) {
          return new HaloNavV2StandardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for halo_nav_v2_standard_item is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/header_order_item_0".equals(tag)) {
          return new HeaderOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_order_item is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/household_invitation_info_layout_0".equals(tag)) {
          return new HouseholdInvitationInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for household_invitation_info_layout is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/household_no_family_landing_layout_0".equals(tag)) {
          return new HouseholdNoFamilyLandingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for household_no_family_landing_layout is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/household_view_invitation_tile_layout_0".equals(tag)) {
          return new HouseholdViewInvitationTileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for household_view_invitation_tile_layout is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/how_cash_rewards_work_bottom_sheet_layout_0".equals(tag)) {
          return new HowCashRewardsWorkBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for how_cash_rewards_work_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case 358: {
        // For internalId 358 with tag "layout/hyphen_0", a new HyphenBindingImpl wrapping this
        // view is returned. The same id with tag "layout/icon_item_0" throws, even though that tag
        // is valid for id 359.
        if ("layout/hyphen_0".equals(tag)) {
          return new HyphenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hyphen is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/icon_item_0".equals(tag)) {
          return new IconItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_item is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/inflate_viewholder_pdp_preferences_0".equals(tag)) {
          return new InflateViewholderPdpPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflate_viewholder_pdp_preferences is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/info_web_view_fragment_0".equals(tag)) {
          return new InfoWebViewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_web_view_fragment is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/inspired_build_list_layout_0".equals(tag)) {
          return new InspiredBuildListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inspired_build_list_layout is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/instore_purchase_details_fragment_0".equals(tag)) {
          return new InstorePurchaseDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instore_purchase_details_fragment is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/instore_purchase_history_fragment_0".equals(tag)) {
          return new InstorePurchaseHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instore_purchase_history_fragment is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/ism_deals_card_item_0".equals(tag)) {
          return new IsmDealsCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ism_deals_card_item is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/item_available_frequency_0".equals(tag)) {
          return new ItemAvailableFrequencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_available_frequency is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/item_cancel_reason_0".equals(tag)) {
          return new ItemCancelReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_reason is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/item_cancel_subscription_reason_0".equals(tag)) {
          return new ItemCancelSubscriptionReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_subscription_reason is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/item_cluster_product_card_0".equals(tag)) {
          return new ItemClusterProductCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cluster_product_card is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/item_comm_prefs_subscribe_0".equals(tag)) {
          return new ItemCommPrefsSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comm_prefs_subscribe is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/item_comm_prefs_subtitle_0".equals(tag)) {
          return new ItemCommPrefsSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comm_prefs_subtitle is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/item_compose_view_0".equals(tag)) {
          return new ItemComposeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_compose_view is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/item_contactless_pay_0".equals(tag)) {
          return new ItemContactlessPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contactless_pay is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/item_details_header_item_0".equals(tag)) {
          return new ItemDetailsHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_header_item is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/item_details_two_way_header_item_0".equals(tag)) {
          return new ItemDetailsTwoWayHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_two_way_header_item is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/item_details_two_way_replacement_item_0".equals(tag)) {
          return new ItemDetailsTwoWayReplacementItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_two_way_replacement_item is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/item_details_two_way_substitution_item_0".equals(tag)) {
          return new ItemDetailsTwoWaySubstitutionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_two_way_substitution_item is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/item_dietary_prefs_0".equals(tag)) {
          return new ItemDietaryPrefsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dietary_prefs is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/item_eligible_see_all_card_view_0".equals(tag)) {
          return new ItemEligibleSeeAllCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_eligible_see_all_card_view is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/item_household_member_view_0".equals(tag)) {
          return new ItemHouseholdMemberViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_household_member_view is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/item_instore_purchase_products_0".equals(tag)) {
          return new ItemInstorePurchaseProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_instore_purchase_products is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/item_ism_0".equals(tag)) {
          return new ItemIsmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ism is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/item_learn_more_header_0".equals(tag)) {
          return new ItemLearnMoreHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_more_header is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/item_learn_more_image_0".equals(tag)) {
          return new ItemLearnMoreImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_more_image is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/item_learn_more_text_0".equals(tag)) {
          return new ItemLearnMoreTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_more_text is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/item_member_purchases_0".equals(tag)) {
          return new ItemMemberPurchasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_purchases is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/item_menu_help_and_support_0".equals(tag)) {
          return new ItemMenuHelpAndSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_help_and_support is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/item_menu_legal_and_about_0".equals(tag)) {
          return new ItemMenuLegalAndAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_legal_and_about is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/item_mkpl_l3_shelf_0".equals(tag)) {
          return new ItemMkplL3ShelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mkpl_l3_shelf is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/item_mto_checkbox_layout_0".equals(tag)) {
          return new ItemMtoCheckboxLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mto_checkbox_layout is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/item_mto_modifier_header_layout_0".equals(tag)) {
          return new ItemMtoModifierHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mto_modifier_header_layout is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/item_mto_modifier_layout_0".equals(tag)) {
          return new ItemMtoModifierLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mto_modifier_layout is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/item_mto_offers_0".equals(tag)) {
          return new ItemMtoOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mto_offers is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/item_mto_onboarding_carousel_0".equals(tag)) {
          return new ItemMtoOnboardingCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mto_onboarding_carousel is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/item_mto_radio_btn_layout_0".equals(tag)) {
          return new ItemMtoRadioBtnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mto_radio_btn_layout is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/item_new_member_0".equals(tag)) {
          return new ItemNewMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_member is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/item_new_member_purchases_0".equals(tag)) {
          return new ItemNewMemberPurchasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_member_purchases is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/item_out_of_stock_0".equals(tag)) {
          return new ItemOutOfStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_out_of_stock is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/item_persistent_filter_0".equals(tag)) {
          return new ItemPersistentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_persistent_filter is invalid. Received: " + tag);
      }
      // Highest id this method accepts. An internalId of 401 or above matches no case and gets
      // null back.
      case 400: {
        if ("layout/item_product_build_list_0".equals(tag)) {
          return new ItemProductBuildListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_build_list is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId lies outside 351 to 400, because every case inside that range
    // returns or throws. Null here means "not handled by this method", not "tag rejected", so
    // callers must not treat it as a binding failure for a known layout.
    return null;
  }

}
