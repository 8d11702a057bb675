package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.FragmentItemDetailScreenBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentItemDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentLastOrderMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentLaunchpadDealsPillBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentLearnMoreBackgroundLocationPermissionBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentLegalAndAboutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentListToolsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMainFenrolorBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMarketPlaceOnBoardingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMemberPurchasesBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMemberV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMemberWalletBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountChoosePrimaryBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountProcessBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountVerificationFailedBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMkpSellerLandingV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMtoOnboardingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMtoOnboardingV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMtoPdpLimitInfoBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMultipleOffersBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyAccountAddressBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyItemsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListMagicMomentBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListOnBoardingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListProductImportListBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListProductSwapResultsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListTabBuyItAgainBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListTabDealsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListTabProductSwapBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyListToCartBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentMyProductListBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentNearbyStoresMapBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentNewRefundOrderConfirmationBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOfferDetailNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOrderConfirmationLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOrderDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOrderDetailsViewReceiptBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOrdersMoreOptionBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOrdersTrackOrderBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentOverlayTestBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPartnerOffersPageBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPhoneNumberRewardsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPhoneNumberUsedInStoreBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPickupAddressBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPlayAndEarnBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPpOtpVerificationBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPremiumBannerInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPrizesGamesDetailBindingImpl;

/**
 * Picks a binding class from a numeric layout id and the tag on the view. The id selects the
 * class, and the tag must confirm that the view really came from that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout IDs 201 through 250 to their generated binding implementations,
   * checking each view tag before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case is a block that ends in a return or a throw, so no case falls through to the next.
    // Reordering the cases does not change the result. Giving two cases the same id will not
    // compile.
    switch(internalId) {
      // Id 201 with tag "layout/fragment_item_detail_screen_0" returns a new
      // FragmentItemDetailScreenBindingImpl built from the given component and view. Each call
      // creates a new binding object; nothing is cached here.
      case 201: {
        // The literal is on the left of equals, so a null tag fails the match and reaches the
        // throw below rather than raising a NullPointerException. The match is exact and
        // case-sensitive, so the "layout/" prefix and the "_0" suffix must both be present.
        if ("layout/fragment_item_detail_screen_0".equals(tag)) {
          return new FragmentItemDetailScreenBindingImpl(component, view);
        }
        // A known id with a wrong tag is an error, not a miss. For example, id 201 with tag
        // "layout/fragment_item_details_0" throws here, even though that tag belongs to id 202.
        // The received tag is put in the message, so a null tag shows up as "Received: null".
        throw new IllegalArgumentException("The tag for fragment_item_detail_screen is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/fragment_item_details_0".equals(tag)) {
          return new FragmentItemDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_details is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/fragment_last_order_mvvm_0".equals(tag)) {
          return new FragmentLastOrderMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_last_order_mvvm is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/fragment_launchpad_deals_pill_0".equals(tag)) {
          return new FragmentLaunchpadDealsPillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launchpad_deals_pill is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/fragment_learn_more_background_location_permission_0".equals(tag)) {
          return new FragmentLearnMoreBackgroundLocationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn_more_background_location_permission is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/fragment_legal_and_about_0".equals(tag)) {
          return new FragmentLegalAndAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_legal_and_about is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/fragment_list_tools_0".equals(tag)) {
          return new FragmentListToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_tools is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/fragment_main_fenrolor_0".equals(tag)) {
          return new FragmentMainFenrolorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_fenrolor is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/fragment_market_place_on_boarding_0".equals(tag)) {
          return new FragmentMarketPlaceOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_place_on_boarding is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/fragment_member_purchases_0".equals(tag)) {
          return new FragmentMemberPurchasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_purchases is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/fragment_member_v2_0".equals(tag)) {
          return new FragmentMemberV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_v2 is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/fragment_member_wallet_0".equals(tag)) {
          return new FragmentMemberWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_wallet is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/fragment_merge_account_0".equals(tag)) {
          return new FragmentMergeAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_account is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/fragment_merge_account_choose_primary_0".equals(tag)) {
          return new FragmentMergeAccountChoosePrimaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_account_choose_primary is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/fragment_merge_account_info_0".equals(tag)) {
          return new FragmentMergeAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_account_info is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/fragment_merge_account_process_0".equals(tag)) {
          return new FragmentMergeAccountProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_account_process is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/fragment_merge_account_verification_failed_0".equals(tag)) {
          return new FragmentMergeAccountVerificationFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_account_verification_failed is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/fragment_mkp_seller_landing_v2_0".equals(tag)) {
          return new FragmentMkpSellerLandingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mkp_seller_landing_v2 is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/fragment_mto_onboarding_0".equals(tag)) {
          return new FragmentMtoOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mto_onboarding is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/fragment_mto_onboarding_v2_0".equals(tag)) {
          return new FragmentMtoOnboardingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mto_onboarding_v2 is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/fragment_mto_pdp_limit_info_bottom_sheet_0".equals(tag)) {
          return new FragmentMtoPdpLimitInfoBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mto_pdp_limit_info_bottom_sheet is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/fragment_multiple_offers_0".equals(tag)) {
          return new FragmentMultipleOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_offers is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/fragment_my_account_address_0".equals(tag)) {
          return new FragmentMyAccountAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account_address is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/fragment_my_items_0".equals(tag)) {
          return new FragmentMyItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_items is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/fragment_my_list_magic_moment_0".equals(tag)) {
          return new FragmentMyListMagicMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_magic_moment is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/fragment_my_list_on_boarding_0".equals(tag)) {
          return new FragmentMyListOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_on_boarding is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/fragment_my_list_product_import_list_0".equals(tag)) {
          return new FragmentMyListProductImportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_product_import_list is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/fragment_my_list_product_swap_results_0".equals(tag)) {
          return new FragmentMyListProductSwapResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_product_swap_results is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/fragment_my_list_tab_buy_it_again_0".equals(tag)) {
          return new FragmentMyListTabBuyItAgainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_tab_buy_it_again is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/fragment_my_list_tab_deals_0".equals(tag)) {
          return new FragmentMyListTabDealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_tab_deals is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/fragment_my_list_tab_product_swap_0".equals(tag)) {
          return new FragmentMyListTabProductSwapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_tab_product_swap is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/fragment_my_list_to_cart_0".equals(tag)) {
          return new FragmentMyListToCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_to_cart is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/fragment_my_product_list_0".equals(tag)) {
          return new FragmentMyProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_product_list is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/fragment_nearby_stores_map_0".equals(tag)) {
          return new FragmentNearbyStoresMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nearby_stores_map is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/fragment_new_refund_order_confirmation_0".equals(tag)) {
          return new FragmentNewRefundOrderConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_refund_order_confirmation is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/fragment_offer_detail_new_0".equals(tag)) {
          return new FragmentOfferDetailNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_detail_new is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/fragment_order_confirmation_layout_0".equals(tag)) {
          return new FragmentOrderConfirmationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_confirmation_layout is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new FragmentOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/fragment_order_details_view_receipt_0".equals(tag)) {
          return new FragmentOrderDetailsViewReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details_view_receipt is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/fragment_orders_more_option_0".equals(tag)) {
          return new FragmentOrdersMoreOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders_more_option is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/fragment_orders_track_order_0".equals(tag)) {
          return new FragmentOrdersTrackOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders_track_order is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/fragment_overlay_test_0".equals(tag)) {
          return new FragmentOverlayTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overlay_test is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/fragment_partner_offers_page_0".equals(tag)) {
          return new FragmentPartnerOffersPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partner_offers_page is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/fragment_phone_number_rewards_0".equals(tag)) {
          return new FragmentPhoneNumberRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_number_rewards is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/fragment_phone_number_used_in_store_0".equals(tag)) {
          return new FragmentPhoneNumberUsedInStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_number_used_in_store is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/fragment_pickup_address_0".equals(tag)) {
          return new FragmentPickupAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pickup_address is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/fragment_play_and_earn_0".equals(tag)) {
          return new FragmentPlayAndEarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_and_earn is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/fragment_pp_otp_verification_0".equals(tag)) {
          return new FragmentPpOtpVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pp_otp_verification is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/fragment_premium_banner_info_0".equals(tag)) {
          return new FragmentPremiumBannerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_banner_info is invalid. Received: " + tag);
      }
      // This is the highest id handled here. Adding a layout means adding a case whose id, tag
      // string and binding class all name the same layout, because a mismatch between them only
      // shows up at run time.
      case 250: {
        if ("layout/fragment_prizes_games_detail_0".equals(tag)) {
          return new FragmentPrizesGamesDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prizes_games_detail is invalid. Received: " + tag);
      }
    }
    // Only ids outside 201 to 250 reach this line, because every case above either returns a
    // binding or throws. A caller therefore gets null only for an id this method does not cover,
    // and never for a bad tag.
    return null;
  }

}
