package com.dornerel.mcommerce.android;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.databinding.AcceptedPaymentsViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.AccountEmailEditBindingImpl;
import com.dornerel.mcommerce.android.databinding.AddAllButtonLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.AddButtonLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.AemCollectionCardLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.AisleItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.AislesCategoryTitleBindingImpl;
import com.dornerel.mcommerce.android.databinding.AllReviewsRatingsDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.AppBarMainBindingImpl;
import com.dornerel.mcommerce.android.databinding.AppMainBindingImpl;
import com.dornerel.mcommerce.android.databinding.BiaSimilarProductsBottomSheetFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.BogoNoDealsCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.BogoProductRedesignBindingImpl;
import com.dornerel.mcommerce.android.databinding.BogoSeeAllCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetCreateOrEditShoppingListBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetEotTagsBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetIsmBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetLbWeightStepperBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetLbWeightStepperV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetLocationOnboardingBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetMyListScanOcrEntryBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetProductQtyStepperBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetStoreMapBackgroundLocPermissionBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetStoreMapProductDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.BottomSheetStoreNotAvailableBindingImpl;
import com.dornerel.mcommerce.android.databinding.BrowseDealsCtaBindingImpl;
import com.dornerel.mcommerce.android.databinding.BrowseFeaturedSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.BrowseFragmentV2HeaderContentBindingImpl;
import com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.BuyItAgainLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.BuyItAgainProductItemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CannotReclaimBottomSheetDialogLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CashRewardsToggleOnBindingImpl;
import com.dornerel.mcommerce.android.databinding.CategoryPillsToolbarLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CelebrationMomentsLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ChatBotRowBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutAddressFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutAgeRestrictedItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutCdpFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutContactInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutFpPaymentMethodBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutInfoFragmentLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CheckoutPreSelectedTippingLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ClippedDealsLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CompleteProfileCompleteFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.CouponLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.CouponLayoutV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.DealpriceWithStrikethroughBindingImpl;
import com.dornerel.mcommerce.android.databinding.DealsAddBirthdayCardLayoutBindingImpl;

/**
 * Maps this module's internal layout ids to their binding classes. Before constructing a binding,
 * it checks that the root view's tag names the expected layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout ids, numbered separately from Android resource ids. Each value must be unique
   * among these constants.
   */
  private static final int LAYOUT_VIEWHOLDERSUBSTITUTIONPAGINATIONPROGRESS = 936;

  private static final int LAYOUT_VIEWHOLDERSUBSTITUTIONSECTION = 937;

  private static final int LAYOUT_VIEWHOLDERSUBTITLE = 938;

  private static final int LAYOUT_VIEWHOLDERVALUEPROPOSITIONITEMSELLERLANDINGV2 = 939;

  /**
   * This id sits far below its neighbours (693, against 936 to 955 around it). The ids do not
   * follow the alphabetical order of the names. Each value only has to be unique and agree with
   * the case that handles it.
   */
  private static final int LAYOUT_VIEWHOLDERVERTICALDIVIDERLINE = 693;

  private static final int LAYOUT_VIEWHOLDERVERTICALPAGINATIONPROGRESS = 940;

  private static final int LAYOUT_VIEWHOLDERWARNINGMSGVIEW = 941;

  /**
   * 945 is out of step with the names around it, since 942 to 944 are assigned to the entries that
   * follow. The order of these declarations carries no meaning; only the numbers do.
   */
  private static final int LAYOUT_VIEWHOLDERWEEKLYADCONTEXTUALCARD = 945;

  private static final int LAYOUT_VIEWHOLDERWEEKLYCOUPONCAROUSELNEW = 942;

  private static final int LAYOUT_VIEWHOLDERWEEKLYCOUPONNEW = 943;

  private static final int LAYOUT_VIEWHOLDERWEEKLYSAVINGSDEALGRIDVIEWITEM = 944;

  private static final int LAYOUT_VIEWHOLDERWINEGLOBALSEARCHCAROUSELITEM = 946;

  private static final int LAYOUT_VIEWHOLDERWINEGLOBALSEARCHCAROUSELITEMMORE = 947;

  private static final int LAYOUT_VIEWHOLDERWINEGLOBALSEARCHRESULT = 948;

  private static final int LAYOUT_VIEWHOLDERWINEMOBILEBANNERUNIT = 949;

  private static final int LAYOUT_VIEWHOLDERWINESEARCHSUGGESTIONHEADER = 950;

  private static final int LAYOUT_VIEWHOLDERWINESEARCHSUGGESTIONITEM = 951;

  private static final int LAYOUT_VIEWHOLDERYEARENDREVIEW = 952;

  private static final int LAYOUT_WALLETCTALAYOUT = 953;

  private static final int LAYOUT_WEEKLYADLAYOUT = 954;

  private static final int LAYOUT_WELLNESSTAGSINGLEITEM = 955;

  /**
   * The initial capacity of 955 matches the highest internal id declared here. If the ids run
   * contiguously from 1, that is one slot per layout, so filling the table needs no regrowth. The
   * capacity is only a starting size, and SparseIntArray grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(955);

  static {
    // Static fields and static blocks initialise in textual order. INTERNAL_LAYOUT_ID_LOOKUP must
    // therefore stay declared above this block, or the fill methods would see it as null. Both
    // fill steps run once, when the class is initialised, so the table is complete before any
    // method can read it.
    internalPopulateLayoutIdLookup0();
    internalPopulateLayoutIdLookup1();
  }

  /**
   * Builds the binding for internal ids 1 to 50. The tag must name the same layout that internalId
   * stands for. If it does not, no binding is constructed and an IllegalArgumentException is
   * thrown. Ids outside this range return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch (internalId) {
      case 1: {
        // Calling equals on the literal rather than on tag means a null tag yields false instead
        // of a NullPointerException. The match is exact, including the folder prefix and the "_0"
        // suffix, so a tag from a different layout or folder is refused.
        if ("layout/accepted_payments_view_0".equals(tag)) {
          return new AcceptedPaymentsViewBindingImpl(component, view);
        }
        // A null tag also lands here, because the literal-first equals returns false for null. The
        // message then reads "Received: null".
        throw new IllegalArgumentException("The tag for accepted_payments_view is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/account_email_edit_0".equals(tag)) {
          return new AccountEmailEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_email_edit is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/add_all_button_layout_0".equals(tag)) {
          return new AddAllButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_all_button_layout is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/add_button_layout_0".equals(tag)) {
          return new AddButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_button_layout is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/aem_collection_card_layout_0".equals(tag)) {
          return new AemCollectionCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aem_collection_card_layout is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/aisle_item_0".equals(tag)) {
          return new AisleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aisle_item is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/aisles_category_title_0".equals(tag)) {
          return new AislesCategoryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aisles_category_title is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/all_reviews_ratings_details_0".equals(tag)) {
          return new AllReviewsRatingsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_reviews_ratings_details is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/app_bar_main_0".equals(tag)) {
          return new AppBarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      case 10: {
        // The expected tag names the "layout-v21" folder rather than plain "layout". Only this
        // exact folder-qualified tag is accepted; a root view tagged from any other folder's
        // app_main falls through to the throw below.
        if ("layout-v21/app_main_0".equals(tag)) {
          return new AppMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_main is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/bia_similar_products_bottom_sheet_fragment_0".equals(tag)) {
          return new BiaSimilarProductsBottomSheetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bia_similar_products_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/bogo_no_deals_card_0".equals(tag)) {
          return new BogoNoDealsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bogo_no_deals_card is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/bogo_product_redesign_0".equals(tag)) {
          return new BogoProductRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bogo_product_redesign is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/bogo_see_all_card_0".equals(tag)) {
          return new BogoSeeAllCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bogo_see_all_card is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/bottom_sheet_create_or_edit_shopping_list_0".equals(tag)) {
          return new BottomSheetCreateOrEditShoppingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_create_or_edit_shopping_list is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/bottom_sheet_eot_tags_0".equals(tag)) {
          return new BottomSheetEotTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_eot_tags is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/bottom_sheet_ism_0".equals(tag)) {
          return new BottomSheetIsmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_ism is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/bottom_sheet_lb_weight_stepper_0".equals(tag)) {
          return new BottomSheetLbWeightStepperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_lb_weight_stepper is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/bottom_sheet_lb_weight_stepper_v2_0".equals(tag)) {
          return new BottomSheetLbWeightStepperV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_lb_weight_stepper_v2 is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/bottom_sheet_location_onboarding_0".equals(tag)) {
          return new BottomSheetLocationOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_location_onboarding is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/bottom_sheet_my_list_scan_ocr_entry_0".equals(tag)) {
          return new BottomSheetMyListScanOcrEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_my_list_scan_ocr_entry is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/bottom_sheet_product_qty_stepper_0".equals(tag)) {
          return new BottomSheetProductQtyStepperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_product_qty_stepper is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/bottom_sheet_store_map_background_loc_permission_0".equals(tag)) {
          return new BottomSheetStoreMapBackgroundLocPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_store_map_background_loc_permission is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/bottom_sheet_store_map_product_details_0".equals(tag)) {
          return new BottomSheetStoreMapProductDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_store_map_product_details is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/bottom_sheet_store_not_available_0".equals(tag)) {
          return new BottomSheetStoreNotAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_store_not_available is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/browse_deals_cta_0".equals(tag)) {
          return new BrowseDealsCtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_deals_cta is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/browse_featured_section_0".equals(tag)) {
          return new BrowseFeaturedSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_featured_section is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/browse_fragment_v2_header_content_0".equals(tag)) {
          return new BrowseFragmentV2HeaderContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_fragment_v2_header_content is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/btn_checkout_save_mvvm_0".equals(tag)) {
          // Unlike the other cases here, this binding's constructor takes an array of root views,
          // so the single root view is wrapped in a one-element array.
          return new BtnCheckoutSaveMvvmBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for btn_checkout_save_mvvm is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/buy_it_again_empty_state_layout_0".equals(tag)) {
          return new BuyItAgainEmptyStateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_it_again_empty_state_layout is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/buy_it_again_layout_0".equals(tag)) {
          return new BuyItAgainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_it_again_layout is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/buy_it_again_product_item_layout_0".equals(tag)) {
          return new BuyItAgainProductItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_it_again_product_item_layout is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/cannot_reclaim_bottom_sheet_dialog_layout_0".equals(tag)) {
          return new CannotReclaimBottomSheetDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cannot_reclaim_bottom_sheet_dialog_layout is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/cash_rewards_toggle_on_0".equals(tag)) {
          return new CashRewardsToggleOnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_rewards_toggle_on is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/category_pills_toolbar_layout_0".equals(tag)) {
          return new CategoryPillsToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_pills_toolbar_layout is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/celebration_moments_layout_0".equals(tag)) {
          return new CelebrationMomentsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for celebration_moments_layout is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/chat_bot_row_0".equals(tag)) {
          return new ChatBotRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_bot_row is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/checkout_address_fragment_0".equals(tag)) {
          return new CheckoutAddressFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_address_fragment is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/checkout_age_restricted_item_0".equals(tag)) {
          return new CheckoutAgeRestrictedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_age_restricted_item is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/checkout_cdp_fragment_0".equals(tag)) {
          return new CheckoutCdpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_cdp_fragment is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/checkout_contact_info_0".equals(tag)) {
          return new CheckoutContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_contact_info is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/checkout_fp_payment_method_bottom_sheet_0".equals(tag)) {
          return new CheckoutFpPaymentMethodBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_fp_payment_method_bottom_sheet is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/checkout_info_fragment_layout_0".equals(tag)) {
          return new CheckoutInfoFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_info_fragment_layout is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/checkout_pre_selected_tipping_layout_0".equals(tag)) {
          return new CheckoutPreSelectedTippingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_pre_selected_tipping_layout is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/clipped_deals_layout_0".equals(tag)) {
          return new ClippedDealsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clipped_deals_layout is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/complete_profile_complete_fragment_0".equals(tag)) {
          return new CompleteProfileCompleteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for complete_profile_complete_fragment is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/coupon_layout_0".equals(tag)) {
          return new CouponLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_layout is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/coupon_layout_v2_0".equals(tag)) {
          return new CouponLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_layout_v2 is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/dealprice_with_strikethrough_0".equals(tag)) {
          return new DealpriceWithStrikethroughBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dealprice_with_strikethrough is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/deals_add_birthday_card_layout_0".equals(tag)) {
          return new DealsAddBirthdayCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deals_add_birthday_card_layout is invalid. Received: " + tag);
      }
    }
    // Any internalId with no case above ends here with null rather than an exception. That
    // includes 0, negatives and every id above 50. Callers must handle a null result.
    return null;
  }

}
