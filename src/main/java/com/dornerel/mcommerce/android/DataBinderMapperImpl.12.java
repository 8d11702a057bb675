package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.LayoutFpCarouselItemTypeTwoBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpCheckoutStartFreeTrialBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpEnrolledBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpPerksTitleItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpPrebookContextualBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpSnapGovPlanRenewalBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedExclusiveLimitedTimeOffersBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserCreditCouponsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserPerksCouponsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscriptionModuleBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutFpUnSubcribedPriceCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutGlobalSearchBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutHighlightSavingsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutHouseholdMembersBottomsheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutHouseholdMembersBottomsheetNewUiBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutInviteHouseholdMemberBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsPaymentDetailsSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsPaymentSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsSummarySectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutLowInventoryPopupBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutManageSnsV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMarketplaceBasketBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMemberPetCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMessageContactUsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMissingItemsContactUsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMtoPaymentSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMyListDealsDismissibleBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMyProductListAggregatePhase2ToolBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMyProductListAggregatePhase2ToolBarBindingSw421dpImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMyProductListAggregateToolBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMyProductListItemCountBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutMyShoppingListToolBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutNavigationCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutNewFpUnsubscribedUserBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutNewHhFooterBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutNoRedeemedRewardsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationOrderSummaryBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsCartPreviewBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsNewUiBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsOosNoSubItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderItemDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderStatusAltpickupPersonSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDeliverySectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderStatusMapSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutOrderStatusProgressBindingImpl;

/**
 * Resolves the generated binding class for an inflated view from an internal layout id and the tag
 * stored on the view. A tag that disagrees with the id is rejected, never guessed at.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout internal ids in the 451 to 500 range to their generated binding
     * classes, checking each tag before creating the binding.
     */
    private final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Each case pairs one internal id with the tag or tags it accepts. Renumbering ids without
        // moving the tag strings makes every shifted layout throw. Each case block either returns
        // or throws, so no case falls through into the next.
        switch(internalId) {
        // Lowest id handled by this method. The 451 bound in the method note depends on this case
        // staying first.
        case 451: {
          // The literal is the receiver of equals, so a null tag compares false and goes to the
          // throw instead of causing a NullPointerException. The match is exact and case-sensitive
          // over the whole string, folder prefix and "_0" suffix included. Every other case
          // follows this same rule.
          if ("layout/layout_fp_carousel_item_type_two_0".equals(tag)) {
            // A fresh binding is built on every successful call; nothing is cached or reused here.
            return new LayoutFpCarouselItemTypeTwoBindingImpl(component, view);
          }
          // The message includes the tag that arrived (printed as "null" when there is none). This
          // is the main clue to which layout the view really came from when an id and its tag are
          // out of step.
          throw new IllegalArgumentException("The tag for layout_fp_carousel_item_type_two is invalid. Received: " + tag);
        }
        case 452: {
          if ("layout/layout_fp_checkout_start_free_trial_0".equals(tag)) {
            return new LayoutFpCheckoutStartFreeTrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_checkout_start_free_trial is invalid. Received: " + tag);
        }
        case 453: {
          if ("layout/layout_fp_dialogue_0".equals(tag)) {
            return new LayoutFpDialogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_dialogue is invalid. Received: " + tag);
        }
        case 454: {
          if ("layout/layout_fp_enrolled_banner_0".equals(tag)) {
            return new LayoutFpEnrolledBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_enrolled_banner is invalid. Received: " + tag);
        }
        case 455: {
          if ("layout/layout_fp_perks_title_item_0".equals(tag)) {
            return new LayoutFpPerksTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_perks_title_item is invalid. Received: " + tag);
        }
        case 456: {
          if ("layout/layout_fp_prebook_contextual_banner_0".equals(tag)) {
            return new LayoutFpPrebookContextualBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_prebook_contextual_banner is invalid. Received: " + tag);
        }
        case 457: {
          if ("layout/layout_fp_snap_gov_plan_renewal_0".equals(tag)) {
            return new LayoutFpSnapGovPlanRenewalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_snap_gov_plan_renewal is invalid. Received: " + tag);
        }
        case 458: {
          if ("layout/layout_fp_subscribed_exclusive_limited_time_offers_0".equals(tag)) {
            return new LayoutFpSubscribedExclusiveLimitedTimeOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_subscribed_exclusive_limited_time_offers is invalid. Received: " + tag);
        }
        case 459: {
          if ("layout/layout_fp_subscribed_user_0".equals(tag)) {
            return new LayoutFpSubscribedUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_subscribed_user is invalid. Received: " + tag);
        }
        case 460: {
          if ("layout/layout_fp_subscribed_user_credit_coupons_0".equals(tag)) {
            return new LayoutFpSubscribedUserCreditCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_subscribed_user_credit_coupons is invalid. Received: " + tag);
        }
        case 461: {
          if ("layout/layout_fp_subscribed_user_perks_coupons_0".equals(tag)) {
            return new LayoutFpSubscribedUserPerksCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_subscribed_user_perks_coupons is invalid. Received: " + tag);
        }
        case 462: {
          if ("layout/layout_fp_subscription_module_0".equals(tag)) {
            return new LayoutFpSubscriptionModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_subscription_module is invalid. Received: " + tag);
        }
        case 463: {
          // The compared string must match the resource name character for character as it stands,
          // including "un_subcribed". Renaming the layout file without changing this string makes
          // the check fail.
          if ("layout/layout_fp_un_subcribed_price_card_0".equals(tag)) {
            // The class name follows the same spelling as the resource, so the two stay in step.
            return new LayoutFpUnSubcribedPriceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fp_un_subcribed_price_card is invalid. Received: " + tag);
        }
        case 464: {
          // From here the names leave the fp group, but the ids stay contiguous. Each case depends
          // only on its own id, not on its neighbours.
          if ("layout/layout_global_search_0".equals(tag)) {
            return new LayoutGlobalSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_global_search is invalid. Received: " + tag);
        }
        case 465: {
          if ("layout/layout_highlight_savings_0".equals(tag)) {
            return new LayoutHighlightSavingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_highlight_savings is invalid. Received: " + tag);
        }
        case 466: {
          if ("layout/layout_household_members_bottomsheet_0".equals(tag)) {
            return new LayoutHouseholdMembersBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_household_members_bottomsheet is invalid. Received: " + tag);
        }
        case 467: {
          if ("layout/layout_household_members_bottomsheet_new_ui_0".equals(tag)) {
            // The new_ui layout is a separate resource from the one at 466 and needs its own tag.
            // Passing the older tag with this id throws.
            return new LayoutHouseholdMembersBottomsheetNewUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_household_members_bottomsheet_new_ui is invalid. Received: " + tag);
        }
        case 468: {
          if ("layout/layout_invite_household_member_0".equals(tag)) {
            return new LayoutInviteHouseholdMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_invite_household_member is invalid. Received: " + tag);
        }
        case 469: {
          if ("layout/layout_item_details_payment_details_section_0".equals(tag)) {
            return new LayoutItemDetailsPaymentDetailsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_details_payment_details_section is invalid. Received: " + tag);
        }
        case 470: {
          if ("layout/layout_item_details_payment_section_0".equals(tag)) {
            return new LayoutItemDetailsPaymentSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_details_payment_section is invalid. Received: " + tag);
        }
        case 471: {
          if ("layout/layout_item_details_summary_section_0".equals(tag)) {
            return new LayoutItemDetailsSummarySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_details_summary_section is invalid. Received: " + tag);
        }
        case 472: {
          if ("layout/layout_local_deals_search_0".equals(tag)) {
            return new LayoutLocalDealsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_local_deals_search is invalid. Received: " + tag);
        }
        case 473: {
          if ("layout/layout_local_deals_search_v2_0".equals(tag)) {
            // The v2 layout has its own id and tag next to the earlier version at 472. A tag from
            // one is rejected under the other's id.
            return new LayoutLocalDealsSearchV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_local_deals_search_v2 is invalid. Received: " + tag);
        }
        case 474: {
          if ("layout/layout_low_inventory_popup_0".equals(tag)) {
            return new LayoutLowInventoryPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_low_inventory_popup is invalid. Received: " + tag);
        }
        case 475: {
          if ("layout/layout_manage_sns_v2_0".equals(tag)) {
            return new LayoutManageSnsV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_manage_sns_v2 is invalid. Received: " + tag);
        }
        case 476: {
          if ("layout/layout_marketplace_basket_0".equals(tag)) {
            return new LayoutMarketplaceBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_marketplace_basket is invalid. Received: " + tag);
        }
        case 477: {
          if ("layout/layout_member_pet_card_0".equals(tag)) {
            return new LayoutMemberPetCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_pet_card is invalid. Received: " + tag);
        }
        case 478: {
          if ("layout/layout_message_contact_us_0".equals(tag)) {
            return new LayoutMessageContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_message_contact_us is invalid. Received: " + tag);
        }
        case 479: {
          if ("layout/layout_missing_items_contact_us_0".equals(tag)) {
            return new LayoutMissingItemsContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_missing_items_contact_us is invalid. Received: " + tag);
        }
        case 480: {
          if ("layout/layout_mto_payment_section_0".equals(tag)) {
            return new LayoutMtoPaymentSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mto_payment_section is invalid. Received: " + tag);
        }
        case 481: {
          if ("layout/layout_my_list_deals_dismissible_banner_0".equals(tag)) {
            return new LayoutMyListDealsDismissibleBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_list_deals_dismissible_banner is invalid. Received: " + tag);
        }
        case 482: {
          // Plain-folder variant of the layout. The shared name only works because the folder
          // prefix is part of the compared string.
          if ("layout/layout_my_product_list_aggregate_phase2_tool_bar_0".equals(tag)) {
            return new LayoutMyProductListAggregatePhase2ToolBarBindingImpl(component, view);
          }
          // This layout exists in two resource folders and each has its own binding class, so the
          // tag alone decides which class is built. A view inflated from the sw421dp folder
          // carries the "layout-sw421dp/" prefix and fails the check above, landing here. The two
          // tags differ, so swapping the order of the checks gives the same result. Adding another
          // qualified folder for this layout needs its own branch, or views inflated from it reach
          // the throw below.
          if ("layout-sw421dp/layout_my_product_list_aggregate_phase2_tool_bar_0".equals(tag)) {
            return new LayoutMyProductListAggregatePhase2ToolBarBindingSw421dpImpl(component, view);
          }
          // Reached only when the tag matches neither variant, including a null tag.
          throw new IllegalArgumentException("The tag for layout_my_product_list_aggregate_phase2_tool_bar is invalid. Received: " + tag);
        }
        case 483: {
          if ("layout/layout_my_product_list_aggregate_tool_bar_0".equals(tag)) {
            return new LayoutMyProductListAggregateToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_product_list_aggregate_tool_bar is invalid. Received: " + tag);
        }
        case 484: {
          if ("layout/layout_my_product_list_item_count_0".equals(tag)) {
            return new LayoutMyProductListItemCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_product_list_item_count is invalid. Received: " + tag);
        }
        case 485: {
          if ("layout/layout_my_shopping_list_tool_bar_0".equals(tag)) {
            return new LayoutMyShoppingListToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_shopping_list_tool_bar is invalid. Received: " + tag);
        }
        case 486: {
          if ("layout/layout_navigation_card_0".equals(tag)) {
            return new LayoutNavigationCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_card is invalid. Received: " + tag);
        }
        case 487: {
          if ("layout/layout_new_fp_unsubscribed_user_0".equals(tag)) {
            return new LayoutNewFpUnsubscribedUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_fp_unsubscribed_user is invalid. Received: " + tag);
        }
        case 488: {
          if ("layout/layout_new_hh_footer_0".equals(tag)) {
            return new LayoutNewHhFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_hh_footer is invalid. Received: " + tag);
        }
        case 489: {
          if ("layout/layout_no_redeemed_rewards_0".equals(tag)) {
            return new LayoutNoRedeemedRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_redeemed_rewards is invalid. Received: " + tag);
        }
        case 490: {
          if ("layout/layout_order_confirmation_order_summary_0".equals(tag)) {
            return new LayoutOrderConfirmationOrderSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_confirmation_order_summary is invalid. Received: " + tag);
        }
        case 491: {
          if ("layout/layout_order_confirmation_pharmacy_0".equals(tag)) {
            return new LayoutOrderConfirmationPharmacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_confirmation_pharmacy is invalid. Received: " + tag);
        }
        case 492: {
          if ("layout/layout_order_details_cart_preview_0".equals(tag)) {
            return new LayoutOrderDetailsCartPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_details_cart_preview is invalid. Received: " + tag);
        }
        case 493: {
          if ("layout/layout_order_details_new_ui_0".equals(tag)) {
            return new LayoutOrderDetailsNewUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_details_new_ui is invalid. Received: " + tag);
        }
        case 494: {
          if ("layout/layout_order_details_oos_no_sub_item_0".equals(tag)) {
            return new LayoutOrderDetailsOosNoSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_details_oos_no_sub_item is invalid. Received: " + tag);
        }
        case 495: {
          if ("layout/layout_order_item_details_0".equals(tag)) {
            return new LayoutOrderItemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_item_details is invalid. Received: " + tag);
        }
        case 496: {
          if ("layout/layout_order_status_altpickup_person_section_0".equals(tag)) {
            return new LayoutOrderStatusAltpickupPersonSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_status_altpickup_person_section is invalid. Received: " + tag);
        }
        case 497: {
          if ("layout/layout_order_status_delivery_section_0".equals(tag)) {
            return new LayoutOrderStatusDeliverySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_status_delivery_section is invalid. Received: " + tag);
        }
        case 498: {
          if ("layout/layout_order_status_details_0".equals(tag)) {
            return new LayoutOrderStatusDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_status_details is invalid. Received: " + tag);
        }
        case 499: {
          if ("layout/layout_order_status_map_section_0".equals(tag)) {
            return new LayoutOrderStatusMapSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_status_map_section is invalid. Received: " + tag);
        }
        // Highest id handled by this method. An id above it goes straight to the null return.
        case 500: {
          if ("layout/layout_order_status_progress_0".equals(tag)) {
            return new LayoutOrderStatusProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_status_progress is invalid. Received: " + tag);
        }
      }
        // Any id outside 451 to 500 ends here and yields null rather than an exception. Only an id
        // inside the range paired with a wrong tag throws, so callers must treat null as "no
        // binding from this method".
        return null;
    }
}
