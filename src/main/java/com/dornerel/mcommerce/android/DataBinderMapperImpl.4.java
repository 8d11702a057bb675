package com.dornerel.mcommerce.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.DealsModuleCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.DeliveryStoreItemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.DeliveryStoreItemLayoutV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.DeliveryStoresErrorItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.DepartmentItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsBindingImpl;
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsEotTagsBindingImpl;
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsEotTagsListItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsListItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsSelectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsSelectionListItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.DialogDietaryBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.DialogFragmentSellerAddToCartBindingImpl;
import com.dornerel.mcommerce.android.databinding.DialogFragmentSellerListBindingImpl;
import com.dornerel.mcommerce.android.databinding.DialogFragmentSellerMoreInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.DialogGlobalScanCameraSettingsBindingImpl;
import com.dornerel.mcommerce.android.databinding.DialogGlobalScanTutorialBindingImpl;
import com.dornerel.mcommerce.android.databinding.DialogRefundOrderReasonBindingImpl;
import com.dornerel.mcommerce.android.databinding.DialogStoreMapCalibrationBindingImpl;
import com.dornerel.mcommerce.android.databinding.DietRestrictionSingleChoiceItemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.DismissiblePriorityBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.DugInstructionsLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.DugStoreItemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.DugStoreItemLayoutV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.DwellBannerMainBindingImpl;
import com.dornerel.mcommerce.android.databinding.DwellBannerSubOneBindingImpl;
import com.dornerel.mcommerce.android.databinding.DwellBannerSubTwoBindingImpl;
import com.dornerel.mcommerce.android.databinding.ElevatedClipOffersLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ElevatedUserOtpLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ElevatedUserPhoneEmailLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.EmailSignupOopsProblemBindingImpl;
import com.dornerel.mcommerce.android.databinding.EmailSignupSuccessBindingImpl;
import com.dornerel.mcommerce.android.databinding.EmptyCarouselLayoutViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.EmptyCartLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.EmptyCartLayoutV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.EmptyLayoutViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.EmptyOrderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.EmptyviewMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.ErrorEmailExistDialogFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.ErrorLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FaHowItWorksDynamicListItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.FlexModuleTwoEqualHorizontalAemCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.FlyerListItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.FlyerListItemV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FpBasePlanViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.FpChangeAndCancelPlanLinksBindingImpl;
import com.dornerel.mcommerce.android.databinding.FpPrebookSelectPlanBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragConfirmSaveAndScheduleBindingImpl;

/**
 * Maps layout ids to their binding classes. This method handles ids 51 to 100. Each case number
 * must stay paired with the tag and the binding class of one layout. If the number, the tag string
 * or the class drift apart, a view is either rejected or handed a binding class built for a
 * different layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Given a layout id and its tag, checks the tag and builds the matching binding
   * implementation for layouts 51 to 100.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids are matched one by one, with no range check up front. Any id below 51 or above 100,
    // including zero and negative values, matches no case and reaches the null return at the end.
    // No case needs a break, because each block ends in a return or a throw and can never fall
    // through.
    switch(internalId) {
      // This is the lowest id this method accepts; id 50 and below return null from here.
      // Inserting a layout ahead of this one in the numbering shifts every later case by one. Each
      // tag check would then fail and throw for the layout that used to own that number.
      case 51: {
        // The constant is on the left of equals, so a null tag does not throw a
        // NullPointerException here. It fails the test and ends in the IllegalArgumentException
        // below, whose message then reads "Received: null". The match is exact, not by prefix: a
        // tag ending in "_1", or one without the "layout/" folder, is rejected just as a wrong
        // name is.
        if ("layout/deals_member_code_banner_0".equals(tag)) {
          // A new binding object is built on every call and nothing is cached here. Two calls for
          // the same view give two separate instances, so the caller decides which one to keep.
          return new DealsMemberCodeBannerBindingImpl(component, view);
        }
        // A listed id with the wrong tag throws instead of returning null. A mismatch between a
        // view and its layout id therefore shows up at once, rather than later as a missing
        // binding.
        throw new IllegalArgumentException("The tag for deals_member_code_banner is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/deals_module_card_0".equals(tag)) {
          return new DealsModuleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deals_module_card is invalid. Received: " + tag);
      }
      case 53: {
        // Because the comparison is exact, the tag "layout/delivery_store_item_layout_v2_0" from
        // case 54 does not match here, even though it starts with this layout's name. Each
        // versioned layout therefore needs its own id and its own case.
        if ("layout/delivery_store_item_layout_0".equals(tag)) {
          return new DeliveryStoreItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_store_item_layout is invalid. Received: " + tag);
      }
      case 54: {
        // The v2 layout has its own id, 54, one above the plain layout's 53. Renumbering either
        // case without moving its tag and class along would hand the v2 view to the older binding
        // class, or the reverse. The same holds for the pairs at 74 and 75, 86 and 87, and 95 and
        // 96.
        if ("layout/delivery_store_item_layout_v2_0".equals(tag)) {
          return new DeliveryStoreItemLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_store_item_layout_v2 is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/delivery_stores_error_item_0".equals(tag)) {
          return new DeliveryStoresErrorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_stores_error_item is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/department_item_0".equals(tag)) {
          return new DepartmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for department_item is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/developer_settings_0".equals(tag)) {
          return new DeveloperSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for developer_settings is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/developer_settings_eot_tags_0".equals(tag)) {
          return new DeveloperSettingsEotTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for developer_settings_eot_tags is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/developer_settings_eot_tags_list_item_0".equals(tag)) {
          return new DeveloperSettingsEotTagsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for developer_settings_eot_tags_list_item is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/developer_settings_list_item_0".equals(tag)) {
          return new DeveloperSettingsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for developer_settings_list_item is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/developer_settings_selection_0".equals(tag)) {
          return new DeveloperSettingsSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for developer_settings_selection is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/developer_settings_selection_list_item_0".equals(tag)) {
          return new DeveloperSettingsSelectionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for developer_settings_selection_list_item is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_dietary_bottom_sheet_0".equals(tag)) {
          return new DialogDietaryBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dietary_bottom_sheet is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_fragment_seller_add_to_cart_0".equals(tag)) {
          return new DialogFragmentSellerAddToCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_seller_add_to_cart is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_fragment_seller_list_0".equals(tag)) {
          return new DialogFragmentSellerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_seller_list is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_fragment_seller_more_info_0".equals(tag)) {
          return new DialogFragmentSellerMoreInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_seller_more_info is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_global_scan_camera_settings_0".equals(tag)) {
          return new DialogGlobalScanCameraSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_global_scan_camera_settings is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_global_scan_tutorial_0".equals(tag)) {
          return new DialogGlobalScanTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_global_scan_tutorial is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_refund_order_reason_0".equals(tag)) {
          return new DialogRefundOrderReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_refund_order_reason is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dialog_store_map_calibration_0".equals(tag)) {
          return new DialogStoreMapCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_map_calibration is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/diet_restriction_single_choice_item_layout_0".equals(tag)) {
          return new DietRestrictionSingleChoiceItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diet_restriction_single_choice_item_layout is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dismissible_priority_banner_0".equals(tag)) {
          return new DismissiblePriorityBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dismissible_priority_banner is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dug_instructions_layout_0".equals(tag)) {
          return new DugInstructionsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dug_instructions_layout is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/dug_store_item_layout_0".equals(tag)) {
          return new DugStoreItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dug_store_item_layout is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/dug_store_item_layout_v2_0".equals(tag)) {
          // As with 53 and 54, the plain tag of case 74 cannot match here, and this "_v2" tag
          // cannot match case 74. The two versions stay apart only through their separate ids.
          return new DugStoreItemLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dug_store_item_layout_v2 is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/dwell_banner_main_0".equals(tag)) {
          return new DwellBannerMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dwell_banner_main is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/dwell_banner_sub_one_0".equals(tag)) {
          return new DwellBannerSubOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dwell_banner_sub_one is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/dwell_banner_sub_two_0".equals(tag)) {
          return new DwellBannerSubTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dwell_banner_sub_two is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/elevated_clip_offers_layout_0".equals(tag)) {
          return new ElevatedClipOffersLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elevated_clip_offers_layout is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/elevated_user_footer_layout_0".equals(tag)) {
          return new ElevatedUserFooterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elevated_user_footer_layout is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/elevated_user_otp_layout_0".equals(tag)) {
          return new ElevatedUserOtpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elevated_user_otp_layout is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/elevated_user_phone_email_layout_0".equals(tag)) {
          return new ElevatedUserPhoneEmailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elevated_user_phone_email_layout is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/email_signup_oops_problem_0".equals(tag)) {
          return new EmailSignupOopsProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for email_signup_oops_problem is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/email_signup_success_0".equals(tag)) {
          return new EmailSignupSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for email_signup_success is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/empty_carousel_layout_view_0".equals(tag)) {
          return new EmptyCarouselLayoutViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_carousel_layout_view is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/empty_cart_layout_0".equals(tag)) {
          return new EmptyCartLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_cart_layout is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/empty_cart_layout_v2_0".equals(tag)) {
          return new EmptyCartLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_cart_layout_v2 is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/empty_layout_view_0".equals(tag)) {
          return new EmptyLayoutViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_layout_view is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/empty_order_item_0".equals(tag)) {
          return new EmptyOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_order_item is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/emptyview_mvvm_0".equals(tag)) {
          return new EmptyviewMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for emptyview_mvvm is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/error_email_exist_dialog_fragment_0".equals(tag)) {
          return new ErrorEmailExistDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_email_exist_dialog_fragment is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/error_layout_0".equals(tag)) {
          return new ErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fa_how_it_works_dynamic_list_item_0".equals(tag)) {
          return new FaHowItWorksDynamicListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fa_how_it_works_dynamic_list_item is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/flex_module_two_equal_horizontal_aem_card_0".equals(tag)) {
          return new FlexModuleTwoEqualHorizontalAemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flex_module_two_equal_horizontal_aem_card is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/flyer_list_item_0".equals(tag)) {
          return new FlyerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flyer_list_item is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/flyer_list_item_v2_0".equals(tag)) {
          return new FlyerListItemV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flyer_list_item_v2 is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fp_base_plan_view_0".equals(tag)) {
          return new FpBasePlanViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fp_base_plan_view is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fp_change_and_cancel_plan_links_0".equals(tag)) {
          return new FpChangeAndCancelPlanLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fp_change_and_cancel_plan_links is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fp_prebook_select_plan_0".equals(tag)) {
          return new FpPrebookSelectPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fp_prebook_select_plan is invalid. Received: " + tag);
      }
      // This is the highest id this method accepts. Id 101 matches no case and returns null from
      // here, so it must be handled elsewhere by whoever calls this method.
      case 100: {
        if ("layout/frag_confirm_save_and_schedule_0".equals(tag)) {
          return new FragConfirmSaveAndScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_confirm_save_and_schedule is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 51 to 100. Every listed case either returns a
    // binding or throws, so a listed id never gets here. Callers must read null as "not handled in
    // this range", not as a failed build.
    return null;
  }
}
