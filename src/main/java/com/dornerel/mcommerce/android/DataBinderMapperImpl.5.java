package com.dornerel.mcommerce.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.FragmentAEMSmartBasketBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAccountBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAccountDeletionBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAccountRewardsAndSavingsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddDeliveryAddressBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddManualItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddNoteBottomsheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddressBookBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddressBookRedesignBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAddresspreferenceBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAemLandingPageBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAisleFeedbackBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAllCouponsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAllDealsForCategoriesBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAllListDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAllReviewsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentAllReviewsMediaGridBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBogoDealsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBonusPathDetailBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetCategoriesV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetProductManageListBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBrowseBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentBrowseV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCartMarketplaceBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCartSubstitutionV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCatalogDepartmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCategoryListingBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutActiveBasketBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutDriveTipBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutFpPlansBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutStorePickerBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentClippedDealCategoryListBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentClippedDealsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentContactUsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentCustomCakeInterstitialBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDashboardBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDealsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDealsCategoriesBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDealsEventsTabBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDealsSearchResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDialogWalledCategoriesSeeAllBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDialogWineShopSeeAllBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentDontForgetToAddBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEditCartBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEditCartBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEditContactPhoneNumberBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEditDugBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEditStorePhoneNumberBindingImpl;

/**
 * Data binder mapper: turns a layout id and tag into the matching generated
 * binding implementation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Resolves one internal layout id, from the range 101 to 150, into its binding. Each id
     * accepts exactly one tag string. An id in that range either returns a new binding or throws;
     * it never returns null. Any id outside the range falls through to the null at the end. A
     * fresh binding instance is built on every call, and no result is cached or shared between
     * views.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // Each case is self-contained and ends in either a return or a throw, so no case falls
        // through into the next. The order of the cases does not matter. What matters is that each
        // id appears only once and is paired with the tag of the layout whose binding class it
        // constructs; pairing an id with the wrong tag would make every view inflated from that
        // layout fail here.
        switch (internalId) {
                case 101: {
                    // The string literal is the receiver of equals, so a null tag cannot raise a
                    // NullPointerException. A null tag simply fails the match and reaches the
                    // throw below, whose message then ends in "Received: null". The match is exact
                    // and case-sensitive, so a tag with another prefix or another numeric suffix
                    // is rejected here as well.
                    if ("layout/fragment_a_e_m_smart_basket_0".equals(tag)) {
                        return new FragmentAEMSmartBasketBindingImpl(component, view);
                    }
                    // The id was recognised but the view's tag does not match it, so the view was
                    // not tagged as the root of this layout. Throwing here, rather than returning
                    // null, keeps such a mismatch distinct from the null that means the id is not
                    // handled by this method. It also stops the binding from being built over a
                    // view tree it was not written for.
                    throw new IllegalArgumentException("The tag for fragment_a_e_m_smart_basket is invalid. Received: " + tag);
                }
                case 102: {
                    if ("layout/fragment_account_0".equals(tag)) {
                        return new FragmentAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
                }
                case 103: {
                    if ("layout/fragment_account_deletion_0".equals(tag)) {
                        return new FragmentAccountDeletionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account_deletion is invalid. Received: " + tag);
                }
                case 104: {
                    if ("layout/fragment_account_rewards_and_savings_0".equals(tag)) {
                        return new FragmentAccountRewardsAndSavingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account_rewards_and_savings is invalid. Received: " + tag);
                }
                case 105: {
                    if ("layout/fragment_add_delivery_address_0".equals(tag)) {
                        return new FragmentAddDeliveryAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_delivery_address is invalid. Received: " + tag);
                }
                case 106: {
                    if ("layout/fragment_add_manual_item_0".equals(tag)) {
                        // The layout name spells its letters out as "a_e_m", and each single
                        // letter becomes its own capital in the class name. So
                        // "fragment_a_e_m_smart_basket" maps to FragmentAEMSmartBasketBindingImpl.
                        // Compare case 111, where "aem" is a single word and becomes "Aem".
                        return new FragmentAddManualItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_manual_item is invalid. Received: " + tag);
                }
                case 107: {
                    if ("layout/fragment_add_note_bottomsheet_0".equals(tag)) {
                        return new FragmentAddNoteBottomsheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_note_bottomsheet is invalid. Received: " + tag);
                }
                case 108: {
                    if ("layout/fragment_address_book_0".equals(tag)) {
                        return new FragmentAddressBookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_address_book is invalid. Received: " + tag);
                }
                case 109: {
                    if ("layout/fragment_address_book_redesign_0".equals(tag)) {
                        return new FragmentAddressBookRedesignBindingImpl(component, view);
                    }
                    // The "_0" suffix is added after the full layout name, even when that name
                    // already ends in a version marker. So "fragment_bottom_sheet_categories_v2"
                    // is expected as "layout/fragment_bottom_sheet_categories_v2_0", not
                    // "layout/fragment_bottom_sheet_categories_0".
                    throw new IllegalArgumentException("The tag for fragment_address_book_redesign is invalid. Received: " + tag);
                }
                // Cases 123 and 124 are separate layouts with separate binding classes. A view
                // tagged "layout/fragment_browse_v2_0" that arrives with id 123 is rejected here,
                // and is not bound as the older layout.
                case 110: {
                    if ("layout/fragment_addresspreference_bottom_sheet_0".equals(tag)) {
                        return new FragmentAddresspreferenceBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_addresspreference_bottom_sheet is invalid. Received: " + tag);
                }
                case 111: {
                    if ("layout/fragment_aem_landing_page_0".equals(tag)) {
                        return new FragmentAemLandingPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_aem_landing_page is invalid. Received: " + tag);
                }
                case 112: {
                    if ("layout/fragment_aisle_feedback_0".equals(tag)) {
                        return new FragmentAisleFeedbackBindingImpl(component, view);
                    }
                    // Cases 139 to 142 all begin with "fragment_deals", but each case accepts only
                    // its own full tag. A tag is never matched by the shorter name it starts with.
                    throw new IllegalArgumentException("The tag for fragment_aisle_feedback is invalid. Received: " + tag);
                }
                case 113: {
                    if ("layout/fragment_all_coupons_0".equals(tag)) {
                        return new FragmentAllCouponsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_coupons is invalid. Received: " + tag);
                }
                case 114: {
                    if ("layout/fragment_all_deals_for_categories_0".equals(tag)) {
                        return new FragmentAllDealsForCategoriesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_deals_for_categories is invalid. Received: " + tag);
                }
                case 115: {
                    if ("layout/fragment_all_list_details_0".equals(tag)) {
                        return new FragmentAllListDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_list_details is invalid. Received: " + tag);
                }
                case 116: {
                    if ("layout/fragment_all_reviews_0".equals(tag)) {
                        return new FragmentAllReviewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_reviews is invalid. Received: " + tag);
                }
                case 117: {
                    if ("layout/fragment_all_reviews_media_grid_0".equals(tag)) {
                        return new FragmentAllReviewsMediaGridBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_reviews_media_grid is invalid. Received: " + tag);
                }
                case 118: {
                    if ("layout/fragment_bogo_deals_0".equals(tag)) {
                        return new FragmentBogoDealsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bogo_deals is invalid. Received: " + tag);
                }
                case 119: {
                    if ("layout/fragment_bonus_path_detail_0".equals(tag)) {
                        return new FragmentBonusPathDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bonus_path_detail is invalid. Received: " + tag);
                }
                case 120: {
                    if ("layout/fragment_bottom_sheet_0".equals(tag)) {
                        return new FragmentBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_sheet is invalid. Received: " + tag);
                }
                case 121: {
                    if ("layout/fragment_bottom_sheet_categories_v2_0".equals(tag)) {
                        return new FragmentBottomSheetCategoriesV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_sheet_categories_v2 is invalid. Received: " + tag);
                }
                case 122: {
                    if ("layout/fragment_bottom_sheet_product_manage_list_0".equals(tag)) {
                        return new FragmentBottomSheetProductManageListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_sheet_product_manage_list is invalid. Received: " + tag);
                }
                case 123: {
                    if ("layout/fragment_browse_0".equals(tag)) {
                        return new FragmentBrowseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
                }
                case 124: {
                    if ("layout/fragment_browse_v2_0".equals(tag)) {
                        return new FragmentBrowseV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browse_v2 is invalid. Received: " + tag);
                }
                case 125: {
                    if ("layout/fragment_cart_marketplace_0".equals(tag)) {
                        return new FragmentCartMarketplaceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cart_marketplace is invalid. Received: " + tag);
                }
                case 126: {
                    if ("layout/fragment_cart_substitution_v2_0".equals(tag)) {
                        return new FragmentCartSubstitutionV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cart_substitution_v2 is invalid. Received: " + tag);
                }
                case 127: {
                    if ("layout/fragment_catalog_department_0".equals(tag)) {
                        return new FragmentCatalogDepartmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_catalog_department is invalid. Received: " + tag);
                }
                case 128: {
                    if ("layout/fragment_category_listing_0".equals(tag)) {
                        return new FragmentCategoryListingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_listing is invalid. Received: " + tag);
                }
                case 129: {
                    if ("layout/fragment_checkout_0".equals(tag)) {
                        return new FragmentCheckoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
                }
                case 130: {
                    if ("layout/fragment_checkout_active_basket_bottom_sheet_0".equals(tag)) {
                        return new FragmentCheckoutActiveBasketBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_checkout_active_basket_bottom_sheet is invalid. Received: " + tag);
                }
                case 131: {
                    if ("layout/fragment_checkout_drive_tip_0".equals(tag)) {
                        return new FragmentCheckoutDriveTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_checkout_drive_tip is invalid. Received: " + tag);
                }
                case 132: {
                    if ("layout/fragment_checkout_fp_plans_0".equals(tag)) {
                        return new FragmentCheckoutFpPlansBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_checkout_fp_plans is invalid. Received: " + tag);
                }
                case 133: {
                    if ("layout/fragment_checkout_store_picker_0".equals(tag)) {
                        return new FragmentCheckoutStorePickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_checkout_store_picker is invalid. Received: " + tag);
                }
                case 134: {
                    if ("layout/fragment_clipped_deal_category_list_0".equals(tag)) {
                        return new FragmentClippedDealCategoryListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_clipped_deal_category_list is invalid. Received: " + tag);
                }
                case 135: {
                    if ("layout/fragment_clipped_deals_0".equals(tag)) {
                        return new FragmentClippedDealsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_clipped_deals is invalid. Received: " + tag);
                }
                case 136: {
                    if ("layout/fragment_contact_us_0".equals(tag)) {
                        return new FragmentContactUsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
                }
                case 137: {
                    if ("layout/fragment_custom_cake_interstitial_0".equals(tag)) {
                        return new FragmentCustomCakeInterstitialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_custom_cake_interstitial is invalid. Received: " + tag);
                }
                case 138: {
                    if ("layout/fragment_dashboard_0".equals(tag)) {
                        return new FragmentDashboardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
                }
                case 139: {
                    if ("layout/fragment_deals_0".equals(tag)) {
                        return new FragmentDealsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_deals is invalid. Received: " + tag);
                }
                case 140: {
                    if ("layout/fragment_deals_categories_0".equals(tag)) {
                        return new FragmentDealsCategoriesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_deals_categories is invalid. Received: " + tag);
                }
                case 141: {
                    if ("layout/fragment_deals_events_tab_0".equals(tag)) {
                        return new FragmentDealsEventsTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_deals_events_tab is invalid. Received: " + tag);
                }
                case 142: {
                    if ("layout/fragment_deals_search_result_0".equals(tag)) {
                        return new FragmentDealsSearchResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_deals_search_result is invalid. Received: " + tag);
                }
                case 143: {
                    if ("layout/fragment_dialog_walled_categories_see_all_0".equals(tag)) {
                        return new FragmentDialogWalledCategoriesSeeAllBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_walled_categories_see_all is invalid. Received: " + tag);
                }
                case 144: {
                    if ("layout/fragment_dialog_wine_shop_see_all_0".equals(tag)) {
                        return new FragmentDialogWineShopSeeAllBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_wine_shop_see_all is invalid. Received: " + tag);
                }
                case 145: {
                    if ("layout/fragment_dont_forget_to_add_0".equals(tag)) {
                        return new FragmentDontForgetToAddBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dont_forget_to_add is invalid. Received: " + tag);
                }
                case 146: {
                    if ("layout/fragment_edit_cart_0".equals(tag)) {
                        return new FragmentEditCartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_cart is invalid. Received: " + tag);
                }
                case 147: {
                    if ("layout/fragment_edit_cart_bottom_sheet_0".equals(tag)) {
                        return new FragmentEditCartBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_cart_bottom_sheet is invalid. Received: " + tag);
                }
                case 148: {
                    if ("layout/fragment_edit_contact_phone_number_0".equals(tag)) {
                        return new FragmentEditContactPhoneNumberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_contact_phone_number is invalid. Received: " + tag);
                }
                case 149: {
                    if ("layout/fragment_edit_dug_0".equals(tag)) {
                        return new FragmentEditDugBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_dug is invalid. Received: " + tag);
                }
                case 150: {
                    if ("layout/fragment_edit_store_phone_number_0".equals(tag)) {
                        return new FragmentEditStorePhoneNumberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_store_phone_number is invalid. Received: " + tag);
                }
        }
        // Null is reached only when internalId lies outside 101 to 150. A caller has to treat it
        // as "not handled here", not as a failed match, because a failed match for a known id
        // always throws instead.
        return null;
    }

}
