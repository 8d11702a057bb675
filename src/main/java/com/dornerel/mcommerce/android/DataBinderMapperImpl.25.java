package com.dornerel.mcommerce.android;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Holds two lookup tables, each in its own nested holder class. A holder's static fields are set
 * up the first time that holder class is used, so a table costs nothing until something reads it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holder for a table with int keys and String values. Its static block runs once, under the
   * JVM's class-initialisation lock, before any code can read sKeys through this class.
   */
  private static class InnerBrLookup {
    /**
     * 1921 is only the starting capacity; SparseArray grows past it when needed. SparseArray
     * stores int keys without boxing them, keeps them sorted, and finds a key by binary search. A
     * read of a key that was never put returns null, so callers must handle a null result.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1921);

    static {
      // The four calls run in this fixed order. SparseArray.put replaces any existing value for
      // the same key, so if two of these calls write the same key, the later call wins. Reordering
      // them can change which value ends up stored.
      internalPopulateBRLookup0();
      internalPopulateBRLookup1();
      internalPopulateBRLookup2();
      internalPopulateBRLookup3();
    }
  }

  /**
   * Holder for a String-to-Integer table. Each key has the form "layout/<name>_0" and its value is
   * the matching R.layout id. The key is matched by exact, case-sensitive string equality, so a
   * lookup must use the full prefix, name and suffix.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 956 is a starting size, not a limit. With HashMap's default load factor of 0.75, 956 is
     * rounded up to 1024 buckets, which holds up to 768 entries (1024 × 0.75). If the map grows
     * past 768 entries it resizes once, to 2048 buckets. A get on an absent key returns null
     * rather than throwing, and unboxing that null into an int throws NullPointerException.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(956);

    /**
     * Adds 456 entries, one per layout, each mapping "layout/<name>_0" to R.layout.<name>. Each
     * put boxes the int id into an Integer. HashMap.put silently replaces the value of a key that
     * is already present, so a repeated key would drop the earlier id without any error.
     */
    private static void internalPopulateLayoutIdLookup1() {
      // Entries follow ascending order of layout name. HashMap keeps no insertion order and
      // lookups do not depend on it, so the order only helps a reader find an entry or spot a
      // repeated one.
      sKeys.put("layout/layout_order_status_progress_0", com.dornerel.mcommerce.android.R.layout.layout_order_status_progress);
      sKeys.put("layout/layout_orders_more_option_item_0", com.dornerel.mcommerce.android.R.layout.layout_orders_more_option_item);
      sKeys.put("layout/layout_persistent_filter_0", com.dornerel.mcommerce.android.R.layout.layout_persistent_filter);
      sKeys.put("layout/layout_pet_bottom_sheet_0", com.dornerel.mcommerce.android.R.layout.layout_pet_bottom_sheet);
      sKeys.put("layout/layout_pharmacy_banner_0", com.dornerel.mcommerce.android.R.layout.layout_pharmacy_banner);
      sKeys.put("layout/layout_pickup_instructions_0", com.dornerel.mcommerce.android.R.layout.layout_pickup_instructions);
      sKeys.put("layout/layout_pickup_instructions_card_0", com.dornerel.mcommerce.android.R.layout.layout_pickup_instructions_card);
      sKeys.put("layout/layout_prebook_slot_selection_0", com.dornerel.mcommerce.android.R.layout.layout_prebook_slot_selection);
      sKeys.put("layout/layout_premium_banner_small_banner_0", com.dornerel.mcommerce.android.R.layout.layout_premium_banner_small_banner);
      sKeys.put("layout/layout_progress_marketplace_0", com.dornerel.mcommerce.android.R.layout.layout_progress_marketplace);
      // This key and the one on the next line are distinct keys. Matching is exact, so
      // "layout/layout_recommended_product_card_0" never returns the "version_two" id.
      sKeys.put("layout/layout_recommended_product_card_0", com.dornerel.mcommerce.android.R.layout.layout_recommended_product_card);
      sKeys.put("layout/layout_recommended_product_card_version_two_0", com.dornerel.mcommerce.android.R.layout.layout_recommended_product_card_version_two);
      sKeys.put("layout/layout_refund_instructions_0", com.dornerel.mcommerce.android.R.layout.layout_refund_instructions);
      sKeys.put("layout/layout_refund_order_header_0", com.dornerel.mcommerce.android.R.layout.layout_refund_order_header);
      sKeys.put("layout/layout_refund_order_items_0", com.dornerel.mcommerce.android.R.layout.layout_refund_order_items);
      sKeys.put("layout/layout_refund_reorder_chat_section_0", com.dornerel.mcommerce.android.R.layout.layout_refund_reorder_chat_section);
      sKeys.put("layout/layout_refunded_items_details_0", com.dornerel.mcommerce.android.R.layout.layout_refunded_items_details);
      sKeys.put("layout/layout_review_substitution_button_view_0", com.dornerel.mcommerce.android.R.layout.layout_review_substitution_button_view);
      sKeys.put("layout/layout_reviews_no_results_0", com.dornerel.mcommerce.android.R.layout.layout_reviews_no_results);
      sKeys.put("layout/layout_rewards_starbucks_offers_0", com.dornerel.mcommerce.android.R.layout.layout_rewards_starbucks_offers);
      sKeys.put("layout/layout_scan_bottomsheet_0", com.dornerel.mcommerce.android.R.layout.layout_scan_bottomsheet);
      sKeys.put("layout/layout_schedule_and_save_0", com.dornerel.mcommerce.android.R.layout.layout_schedule_and_save);
      // A name that is a prefix of another, as here with the "_v2" entry on the next line, still
      // gets its own key. The "_0" suffix comes after the whole name, so the two keys can never
      // collide.
      sKeys.put("layout/layout_search_no_results_0", com.dornerel.mcommerce.android.R.layout.layout_search_no_results);
      sKeys.put("layout/layout_search_no_results_v2_0", com.dornerel.mcommerce.android.R.layout.layout_search_no_results_v2);
      sKeys.put("layout/layout_see_all_0", com.dornerel.mcommerce.android.R.layout.layout_see_all);
      sKeys.put("layout/layout_select_service_type_address_0", com.dornerel.mcommerce.android.R.layout.layout_select_service_type_address);
      sKeys.put("layout/layout_select_store_0", com.dornerel.mcommerce.android.R.layout.layout_select_store);
      sKeys.put("layout/layout_seller_search_result_0", com.dornerel.mcommerce.android.R.layout.layout_seller_search_result);
      sKeys.put("layout/layout_set_edit_substitution_0", com.dornerel.mcommerce.android.R.layout.layout_set_edit_substitution);
      sKeys.put("layout/layout_shop_deals_and_list_0", com.dornerel.mcommerce.android.R.layout.layout_shop_deals_and_list);
      sKeys.put("layout/layout_shopping_list_compose_view_0", com.dornerel.mcommerce.android.R.layout.layout_shopping_list_compose_view);
      sKeys.put("layout/layout_shopping_list_header_view_0", com.dornerel.mcommerce.android.R.layout.layout_shopping_list_header_view);
      sKeys.put("layout/layout_shopping_list_item_count_0", com.dornerel.mcommerce.android.R.layout.layout_shopping_list_item_count);
      sKeys.put("layout/layout_shopping_my_deals_view_0", com.dornerel.mcommerce.android.R.layout.layout_shopping_my_deals_view);
      sKeys.put("layout/layout_slot_chip_0", com.dornerel.mcommerce.android.R.layout.layout_slot_chip);
      sKeys.put("layout/layout_splash_screen_top_deal_list_item_0", com.dornerel.mcommerce.android.R.layout.layout_splash_screen_top_deal_list_item);
      sKeys.put("layout/layout_store_picker_card_0", com.dornerel.mcommerce.android.R.layout.layout_store_picker_card);
      sKeys.put("layout/layout_tracking_orders_0", com.dornerel.mcommerce.android.R.layout.layout_tracking_orders);
      sKeys.put("layout/layout_trash_and_move_all_to_list_0", com.dornerel.mcommerce.android.R.layout.layout_trash_and_move_all_to_list);
      sKeys.put("layout/layout_two_way_chat_tool_tip_0", com.dornerel.mcommerce.android.R.layout.layout_two_way_chat_tool_tip);
      sKeys.put("layout/layout_two_way_chat_tool_tip_video_0", com.dornerel.mcommerce.android.R.layout.layout_two_way_chat_tool_tip_video);
      sKeys.put("layout/layout_unable_to_edit_alert_bottom_sheet_0", com.dornerel.mcommerce.android.R.layout.layout_unable_to_edit_alert_bottom_sheet);
      sKeys.put("layout/layout_unavailable_item_0", com.dornerel.mcommerce.android.R.layout.layout_unavailable_item);
      sKeys.put("layout/layout_unavailable_item_v2_0", com.dornerel.mcommerce.android.R.layout.layout_unavailable_item_v2);
      sKeys.put("layout/layout_unavailable_items_title_0", com.dornerel.mcommerce.android.R.layout.layout_unavailable_items_title);
      sKeys.put("layout/layout_view_invite_household_member_0", com.dornerel.mcommerce.android.R.layout.layout_view_invite_household_member);
      sKeys.put("layout/layout_view_receipt_buttons_0", com.dornerel.mcommerce.android.R.layout.layout_view_receipt_buttons);
      sKeys.put("layout/layout_walled_garden_adapter_category_carousel_0", com.dornerel.mcommerce.android.R.layout.layout_walled_garden_adapter_category_carousel);
      sKeys.put("layout/layout_walled_garden_adapter_product_carousel_0", com.dornerel.mcommerce.android.R.layout.layout_walled_garden_adapter_product_carousel);
      sKeys.put("layout/layout_weeklyad_deals_empty_state_0", com.dornerel.mcommerce.android.R.layout.layout_weeklyad_deals_empty_state);
      sKeys.put("layout/layout_wine_search_result_0", com.dornerel.mcommerce.android.R.layout.layout_wine_search_result);
      sKeys.put("layout/layout_your_order_fp_banner_0", com.dornerel.mcommerce.android.R.layout.layout_your_order_fp_banner);
      sKeys.put("layout/layout_your_order_payment_section_0", com.dornerel.mcommerce.android.R.layout.layout_your_order_payment_section);
      sKeys.put("layout/layout_your_order_privacy_policy_0", com.dornerel.mcommerce.android.R.layout.layout_your_order_privacy_policy);
      sKeys.put("layout/layout_your_order_search_field_0", com.dornerel.mcommerce.android.R.layout.layout_your_order_search_field);
      // From here the names no longer start with "layout_", but the key still begins with the
      // "layout/" prefix. The prefix is part of every key in this method, not part of the layout
      // name.
      sKeys.put("layout/logo_image_view_0", com.dornerel.mcommerce.android.R.layout.logo_image_view);
      sKeys.put("layout/loyaltyhub_fp_learn_more_0", com.dornerel.mcommerce.android.R.layout.loyaltyhub_fp_learn_more);
      sKeys.put("layout/loyaltyhub_fp_lifetime_savings_0", com.dornerel.mcommerce.android.R.layout.loyaltyhub_fp_lifetime_savings);
      sKeys.put("layout/ltc_sticky_cta_0", com.dornerel.mcommerce.android.R.layout.ltc_sticky_cta);
      sKeys.put("layout/manage_list_layout_0", com.dornerel.mcommerce.android.R.layout.manage_list_layout);
      sKeys.put("layout/market_place_onboarding_carousel_item_0", com.dornerel.mcommerce.android.R.layout.market_place_onboarding_carousel_item);
      sKeys.put("layout/marketing_titles_row_0", com.dornerel.mcommerce.android.R.layout.marketing_titles_row);
      sKeys.put("layout/marketplace_l2_carousel_layout_0", com.dornerel.mcommerce.android.R.layout.marketplace_l2_carousel_layout);
      sKeys.put("layout/marketplace_l2_sort_layout_0", com.dornerel.mcommerce.android.R.layout.marketplace_l2_sort_layout);
      sKeys.put("layout/merge_account_email_phone_verification_fragment_0", com.dornerel.mcommerce.android.R.layout.merge_account_email_phone_verification_fragment);
      sKeys.put("layout/merge_account_header_0", com.dornerel.mcommerce.android.R.layout.merge_account_header);
      sKeys.put("layout/merge_account_info_view_0", com.dornerel.mcommerce.android.R.layout.merge_account_info_view);
      sKeys.put("layout/mto_checkout_unavailable_items_0", com.dornerel.mcommerce.android.R.layout.mto_checkout_unavailable_items);
      sKeys.put("layout/mto_dismissible_banner_layout_0", com.dornerel.mcommerce.android.R.layout.mto_dismissible_banner_layout);
      sKeys.put("layout/mto_warning_toast_layout_0", com.dornerel.mcommerce.android.R.layout.mto_warning_toast_layout);
      sKeys.put("layout/my_list_empty_state_image_view_holder_0", com.dornerel.mcommerce.android.R.layout.my_list_empty_state_image_view_holder);
      sKeys.put("layout/my_list_filter_layout_0", com.dornerel.mcommerce.android.R.layout.my_list_filter_layout);
      sKeys.put("layout/my_list_scan_ocr_0", com.dornerel.mcommerce.android.R.layout.my_list_scan_ocr);
      sKeys.put("layout/my_list_tab_empty_state_layout_0", com.dornerel.mcommerce.android.R.layout.my_list_tab_empty_state_layout);
      sKeys.put("layout/my_product_list_empty_tab_0", com.dornerel.mcommerce.android.R.layout.my_product_list_empty_tab);
      sKeys.put("layout/new_offer_details_header_0", com.dornerel.mcommerce.android.R.layout.new_offer_details_header);
      sKeys.put("layout/new_order_history_past_order_item_0", com.dornerel.mcommerce.android.R.layout.new_order_history_past_order_item);
      sKeys.put("layout/new_refund_item_0", com.dornerel.mcommerce.android.R.layout.new_refund_item);
      sKeys.put("layout/new_refund_order_confirmation_header_0", com.dornerel.mcommerce.android.R.layout.new_refund_order_confirmation_header);
      sKeys.put("layout/new_refund_order_confirmation_payment_0", com.dornerel.mcommerce.android.R.layout.new_refund_order_confirmation_payment);
      sKeys.put("layout/new_refunded_item_0", com.dornerel.mcommerce.android.R.layout.new_refunded_item);
      sKeys.put("layout/new_refunded_item_header_0", com.dornerel.mcommerce.android.R.layout.new_refunded_item_header);
      sKeys.put("layout/no_results_deals_layout_0", com.dornerel.mcommerce.android.R.layout.no_results_deals_layout);
      sKeys.put("layout/nutrition_detail_item_0", com.dornerel.mcommerce.android.R.layout.nutrition_detail_item);
      sKeys.put("layout/offer_item_0", com.dornerel.mcommerce.android.R.layout.offer_item);
      sKeys.put("layout/opt_choice_preferences_v2_0", com.dornerel.mcommerce.android.R.layout.opt_choice_preferences_v2);
      sKeys.put("layout/order_confirmation_cart_preview_layout_0", com.dornerel.mcommerce.android.R.layout.order_confirmation_cart_preview_layout);
      sKeys.put("layout/order_history_header_item_0", com.dornerel.mcommerce.android.R.layout.order_history_header_item);
      sKeys.put("layout/order_history_in_progress_orders_item_0", com.dornerel.mcommerce.android.R.layout.order_history_in_progress_orders_item);
      sKeys.put("layout/order_history_orders_item_v3_0", com.dornerel.mcommerce.android.R.layout.order_history_orders_item_v3);
      sKeys.put("layout/order_history_past_order_0", com.dornerel.mcommerce.android.R.layout.order_history_past_order);
      sKeys.put("layout/order_history_pending_order_0", com.dornerel.mcommerce.android.R.layout.order_history_pending_order);
      sKeys.put("layout/order_history_v3_fragment_0", com.dornerel.mcommerce.android.R.layout.order_history_v3_fragment);
      sKeys.put("layout/order_status_sticky_item_0", com.dornerel.mcommerce.android.R.layout.order_status_sticky_item);
      sKeys.put("layout/past_order_item_0", com.dornerel.mcommerce.android.R.layout.past_order_item);
      sKeys.put("layout/payment_toast_0", com.dornerel.mcommerce.android.R.layout.payment_toast);
      sKeys.put("layout/pending_order_item_0", com.dornerel.mcommerce.android.R.layout.pending_order_item);
      sKeys.put("layout/pl_brand_mismatch_0", com.dornerel.mcommerce.android.R.layout.pl_brand_mismatch);
      sKeys.put("layout/pl_brand_mismatch_v2_0", com.dornerel.mcommerce.android.R.layout.pl_brand_mismatch_v2);
      sKeys.put("layout/pl_checkout_summary_0", com.dornerel.mcommerce.android.R.layout.pl_checkout_summary);
      sKeys.put("layout/pl_filter_layout_0", com.dornerel.mcommerce.android.R.layout.pl_filter_layout);
      sKeys.put("layout/pl_filter_layout_mvvm_0", com.dornerel.mcommerce.android.R.layout.pl_filter_layout_mvvm);
      sKeys.put("layout/pl_filter_layout_mvvm_v2_0", com.dornerel.mcommerce.android.R.layout.pl_filter_layout_mvvm_v2);
      sKeys.put("layout/pl_new_to_safeway_0", com.dornerel.mcommerce.android.R.layout.pl_new_to_safeway);
      sKeys.put("layout/pl_search_result_layout_0", com.dornerel.mcommerce.android.R.layout.pl_search_result_layout);
      sKeys.put("layout/pl_search_results_empty_0", com.dornerel.mcommerce.android.R.layout.pl_search_results_empty);
      sKeys.put("layout/priority_banner_image_layout_0", com.dornerel.mcommerce.android.R.layout.priority_banner_image_layout);
      sKeys.put("layout/priority_banner_text_layout_0", com.dornerel.mcommerce.android.R.layout.priority_banner_text_layout);
      sKeys.put("layout/product_cart_item_0", com.dornerel.mcommerce.android.R.layout.product_cart_item);
      sKeys.put("layout/product_detail_header_0", com.dornerel.mcommerce.android.R.layout.product_detail_header);
      sKeys.put("layout/product_detail_header_redesign_0", com.dornerel.mcommerce.android.R.layout.product_detail_header_redesign);
      sKeys.put("layout/product_detail_item_0", com.dornerel.mcommerce.android.R.layout.product_detail_item);
      sKeys.put("layout/product_eligible_item_list_0", com.dornerel.mcommerce.android.R.layout.product_eligible_item_list);
      // "layout/product_item_0" matches only this layout. The longer names that follow, such as
      // product_item_v2, each need their own exact key. Prefix or partial lookups are not
      // supported by HashMap.get.
      sKeys.put("layout/product_item_0", com.dornerel.mcommerce.android.R.layout.product_item);
      sKeys.put("layout/product_item_bottom_sheet_0", com.dornerel.mcommerce.android.R.layout.product_item_bottom_sheet);
      sKeys.put("layout/product_item_enhance_list_0", com.dornerel.mcommerce.android.R.layout.product_item_enhance_list);
      sKeys.put("layout/product_item_header_0", com.dornerel.mcommerce.android.R.layout.product_item_header);
      sKeys.put("layout/product_item_loading_placeholder_0", com.dornerel.mcommerce.android.R.layout.product_item_loading_placeholder);
      sKeys.put("layout/product_item_sub_header_0", com.dornerel.mcommerce.android.R.layout.product_item_sub_header);
      sKeys.put("layout/product_item_v2_0", com.dornerel.mcommerce.android.R.layout.product_item_v2);
      sKeys.put("layout/product_item_v2_placeholder_0", com.dornerel.mcommerce.android.R.layout.product_item_v2_placeholder);
      sKeys.put("layout/product_list_filter_layout_0", com.dornerel.mcommerce.android.R.layout.product_list_filter_layout);
      sKeys.put("layout/product_list_search_layout_0", com.dornerel.mcommerce.android.R.layout.product_list_search_layout);
      sKeys.put("layout/product_list_search_tool_bar_layout_0", com.dornerel.mcommerce.android.R.layout.product_list_search_tool_bar_layout);
      sKeys.put("layout/product_price_layout_0", com.dornerel.mcommerce.android.R.layout.product_price_layout);
      sKeys.put("layout/product_quantity_stepper_view_0", com.dornerel.mcommerce.android.R.layout.product_quantity_stepper_view);
      sKeys.put("layout/product_review_card_0", com.dornerel.mcommerce.android.R.layout.product_review_card);
      sKeys.put("layout/product_spotlight_banner_0", com.dornerel.mcommerce.android.R.layout.product_spotlight_banner);
      sKeys.put("layout/product_swap_search_bar_0", com.dornerel.mcommerce.android.R.layout.product_swap_search_bar);
      sKeys.put("layout/products_refine_bottom_sheet_fragment_0", com.dornerel.mcommerce.android.R.layout.products_refine_bottom_sheet_fragment);
      sKeys.put("layout/promo_details_header_with_sort_and_filter_0", com.dornerel.mcommerce.android.R.layout.promo_details_header_with_sort_and_filter);
      sKeys.put("layout/qcs_sticky_cta_0", com.dornerel.mcommerce.android.R.layout.qcs_sticky_cta);
      sKeys.put("layout/qty_button_layout_0", com.dornerel.mcommerce.android.R.layout.qty_button_layout);
      sKeys.put("layout/quick_basket_banner_layout_0", com.dornerel.mcommerce.android.R.layout.quick_basket_banner_layout);
      sKeys.put("layout/quick_basket_label_viewholder_0", com.dornerel.mcommerce.android.R.layout.quick_basket_label_viewholder);
      sKeys.put("layout/quick_start_last_purchase_layout_0", com.dornerel.mcommerce.android.R.layout.quick_start_last_purchase_layout);
      sKeys.put("layout/recycler_view_root_0", com.dornerel.mcommerce.android.R.layout.recycler_view_root);
      sKeys.put("layout/refer_and_earn_qr_code_bottom_sheet_0", com.dornerel.mcommerce.android.R.layout.refer_and_earn_qr_code_bottom_sheet);
      sKeys.put("layout/refine_bottom_sheet_fragment_0", com.dornerel.mcommerce.android.R.layout.refine_bottom_sheet_fragment);
      sKeys.put("layout/refund_item_0", com.dornerel.mcommerce.android.R.layout.refund_item);
      sKeys.put("layout/refund_order_confirmation_product_header_layout_0", com.dornerel.mcommerce.android.R.layout.refund_order_confirmation_product_header_layout);
      sKeys.put("layout/refund_order_confirmation_summary_0", com.dornerel.mcommerce.android.R.layout.refund_order_confirmation_summary);
      sKeys.put("layout/refund_order_header_0", com.dornerel.mcommerce.android.R.layout.refund_order_header);
      sKeys.put("layout/refund_reason_item_0", com.dornerel.mcommerce.android.R.layout.refund_reason_item);
      sKeys.put("layout/refunded_item_layout_0", com.dornerel.mcommerce.android.R.layout.refunded_item_layout);
      sKeys.put("layout/reviews_media_container_view_0", com.dornerel.mcommerce.android.R.layout.reviews_media_container_view);
      sKeys.put("layout/reviews_video_player_topview_layout_0", com.dornerel.mcommerce.android.R.layout.reviews_video_player_topview_layout);
      sKeys.put("layout/reward_points_toggle_on_0", com.dornerel.mcommerce.android.R.layout.reward_points_toggle_on);
      sKeys.put("layout/reward_scorecard_0", com.dornerel.mcommerce.android.R.layout.reward_scorecard);
      sKeys.put("layout/rewards_dont_expire_scorecard_0", com.dornerel.mcommerce.android.R.layout.rewards_dont_expire_scorecard);
      sKeys.put("layout/rewards_redeem_bottom_sheet_dialog_layout_0", com.dornerel.mcommerce.android.R.layout.rewards_redeem_bottom_sheet_dialog_layout);
      sKeys.put("layout/rewards_simplified_v2_scorecard_0", com.dornerel.mcommerce.android.R.layout.rewards_simplified_v2_scorecard);
      sKeys.put("layout/savings_breakdown_view_app_bar_layout_0", com.dornerel.mcommerce.android.R.layout.savings_breakdown_view_app_bar_layout);
      sKeys.put("layout/savings_disclaimer_bottom_sheet_dialog_layout_0", com.dornerel.mcommerce.android.R.layout.savings_disclaimer_bottom_sheet_dialog_layout);
      sKeys.put("layout/scan_ocr_sticky_cta_0", com.dornerel.mcommerce.android.R.layout.scan_ocr_sticky_cta);
      sKeys.put("layout/search_layout_0", com.dornerel.mcommerce.android.R.layout.search_layout);
      sKeys.put("layout/search_layout_header_0", com.dornerel.mcommerce.android.R.layout.search_layout_header);
      sKeys.put("layout/search_layout_header_mvvm_0", com.dornerel.mcommerce.android.R.layout.search_layout_header_mvvm);
      sKeys.put("layout/search_product_count_0", com.dornerel.mcommerce.android.R.layout.search_product_count);
      sKeys.put("layout/see_all_card_0", com.dornerel.mcommerce.android.R.layout.see_all_card);
      sKeys.put("layout/select_service_type_fragment_0", com.dornerel.mcommerce.android.R.layout.select_service_type_fragment);
      sKeys.put("layout/select_service_type_fragment_v2_0", com.dornerel.mcommerce.android.R.layout.select_service_type_fragment_v2);
      sKeys.put("layout/shelf_item_0", com.dornerel.mcommerce.android.R.layout.shelf_item);
      sKeys.put("layout/simplified_rewards_points_scorecard_0", com.dornerel.mcommerce.android.R.layout.simplified_rewards_points_scorecard);
      sKeys.put("layout/sns_frequency_item_0", com.dornerel.mcommerce.android.R.layout.sns_frequency_item);
      sKeys.put("layout/sns_icon_item_0", com.dornerel.mcommerce.android.R.layout.sns_icon_item);
      sKeys.put("layout/splash_screen_0", com.dornerel.mcommerce.android.R.layout.splash_screen);
      // The spelling of the name in the key must match the R.layout field letter for letter.
      // Renaming the layout resource renames the field, so the key string here has to change with
      // it. If only one side is updated, either the build fails or the lookup returns null.
      sKeys.put("layout/static_webview_laout_with_chat_0", com.dornerel.mcommerce.android.R.layout.static_webview_laout_with_chat);
      sKeys.put("layout/store_map_sticky_bottom_sheet_0", com.dornerel.mcommerce.android.R.layout.store_map_sticky_bottom_sheet);
      sKeys.put("layout/swap_product_item_0", com.dornerel.mcommerce.android.R.layout.swap_product_item);
      sKeys.put("layout/tool_bar_0", com.dornerel.mcommerce.android.R.layout.tool_bar);
      sKeys.put("layout/tooltip_layout_0", com.dornerel.mcommerce.android.R.layout.tooltip_layout);
      sKeys.put("layout/uma_coupon_layout_new_design_0", com.dornerel.mcommerce.android.R.layout.uma_coupon_layout_new_design);
      sKeys.put("layout/uma_coupon_layout_v2_0", com.dornerel.mcommerce.android.R.layout.uma_coupon_layout_v2);
      sKeys.put("layout/uma_coupon_scp_layout_0", com.dornerel.mcommerce.android.R.layout.uma_coupon_scp_layout);
      sKeys.put("layout/uma_coupon_substitution_item_0", com.dornerel.mcommerce.android.R.layout.uma_coupon_substitution_item);
      sKeys.put("layout/uma_top_header_view_0", com.dornerel.mcommerce.android.R.layout.uma_top_header_view);
      sKeys.put("layout/unavailableitems_footer_view_0", com.dornerel.mcommerce.android.R.layout.unavailableitems_footer_view);
      sKeys.put("layout/user_profile_add_name_0", com.dornerel.mcommerce.android.R.layout.user_profile_add_name);
      sKeys.put("layout/user_profile_complete_birthday_0", com.dornerel.mcommerce.android.R.layout.user_profile_complete_birthday);
      sKeys.put("layout/user_profile_complete_email_0", com.dornerel.mcommerce.android.R.layout.user_profile_complete_email);
      sKeys.put("layout/user_profile_complete_footer_0", com.dornerel.mcommerce.android.R.layout.user_profile_complete_footer);
      sKeys.put("layout/user_profile_complete_header_0", com.dornerel.mcommerce.android.R.layout.user_profile_complete_header);
      sKeys.put("layout/user_profile_complete_phone_0", com.dornerel.mcommerce.android.R.layout.user_profile_complete_phone);
      sKeys.put("layout/user_profile_complete_verify_phone_0", com.dornerel.mcommerce.android.R.layout.user_profile_complete_verify_phone);
      sKeys.put("layout/user_profile_completion_0", com.dornerel.mcommerce.android.R.layout.user_profile_completion);
      sKeys.put("layout/user_profile_incomplete_screen_0", com.dornerel.mcommerce.android.R.layout.user_profile_incomplete_screen);
      sKeys.put("layout/user_profile_points_earned_screen_0", com.dornerel.mcommerce.android.R.layout.user_profile_points_earned_screen);
      sKeys.put("layout/view_holder_for_u_fp_card_terms_item_0", com.dornerel.mcommerce.android.R.layout.view_holder_for_u_fp_card_terms_item);
      sKeys.put("layout/view_holder_for_u_fp_disclaimer_item_0", com.dornerel.mcommerce.android.R.layout.view_holder_for_u_fp_disclaimer_item);
      sKeys.put("layout/view_holder_loyaltyhub_disclaimer_item_0", com.dornerel.mcommerce.android.R.layout.view_holder_loyaltyhub_disclaimer_item);
      sKeys.put("layout/view_holder_purchase_history_facets_0", com.dornerel.mcommerce.android.R.layout.view_holder_purchase_history_facets);
      sKeys.put("layout/view_holder_row_deals_category_0", com.dornerel.mcommerce.android.R.layout.view_holder_row_deals_category);
      sKeys.put("layout/view_holder_vertical_divider_line_0", com.dornerel.mcommerce.android.R.layout.view_holder_vertical_divider_line);
      sKeys.put("layout/viewholder_aem_category_tiles_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_category_tiles_item);
      sKeys.put("layout/viewholder_aem_deal_grid_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_deal_grid_carousel);
      sKeys.put("layout/viewholder_aem_hero_canvas_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_hero_canvas_item);
      sKeys.put("layout/viewholder_aem_recipe_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_recipe_carousel);
      sKeys.put("layout/viewholder_aem_utility_bar_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_utility_bar);
      sKeys.put("layout/viewholder_aem_zone_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone);
      sKeys.put("layout/viewholder_aem_zone_banner_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_banner_carousel);
      sKeys.put("layout/viewholder_aem_zone_deal_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_deal_carousel);
      sKeys.put("layout/viewholder_aem_zone_firework_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_firework_carousel);
      sKeys.put("layout/viewholder_aem_zone_firework_grid_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_firework_grid);
      sKeys.put("layout/viewholder_aem_zone_flex_module_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module);
      sKeys.put("layout/viewholder_aem_zone_flex_module_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_card);
      sKeys.put("layout/viewholder_aem_zone_flex_module_four_equal_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_four_equal);
      // The four flex_module_three_mixed entries differ only in word order ("block_lrg" versus
      // "lrg_block", "horizontal" versus "vertical"). Each key must pair with the field of exactly
      // the same name. Swapping two values would still compile, because every value is just an
      // int.
      sKeys.put("layout/viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg);
      sKeys.put("layout/viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block);
      sKeys.put("layout/viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg);
      sKeys.put("layout/viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block);
      sKeys.put("layout/viewholder_aem_zone_flex_module_two_equal_horizontal_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_flex_module_two_equal_horizontal);
      sKeys.put("layout/viewholder_aem_zone_headline_section_header_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_headline_section_header);
      sKeys.put("layout/viewholder_aem_zone_hero_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_hero_carousel);
      sKeys.put("layout/viewholder_aem_zone_medium_banner_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_medium_banner);
      sKeys.put("layout/viewholder_aem_zone_medium_banner_google_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_medium_banner_google);
      sKeys.put("layout/viewholder_aem_zone_product_carousel_view_more_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_product_carousel_view_more_card);
      sKeys.put("layout/viewholder_aem_zone_regular_collection_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_regular_collection);
      sKeys.put("layout/viewholder_aem_zone_related_categories_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_related_categories);
      sKeys.put("layout/viewholder_aem_zone_skinny_banner_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_skinny_banner);
      sKeys.put("layout/viewholder_aem_zone_small_banner_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_small_banner);
      sKeys.put("layout/viewholder_aem_zone_smart_basket_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_smart_basket);
      // This key and the "_old" key below map to two separate R.layout ids. Removing either layout
      // resource means removing only its own entry.
      sKeys.put("layout/viewholder_aem_zone_ultra_skinny_banner_google_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_ultra_skinny_banner_google);
      sKeys.put("layout/viewholder_aem_zone_ultra_skinny_banner_google_old_0", com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_ultra_skinny_banner_google_old);
      sKeys.put("layout/viewholder_aemzone_recipe_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_aemzone_recipe_item);
      // Keys use the resource name exactly as it stands, so the lookup string must carry the same
      // letters as the field.
      sKeys.put("layout/viewholder_ailse_adapter_undefined_0", com.dornerel.mcommerce.android.R.layout.viewholder_ailse_adapter_undefined);
      sKeys.put("layout/viewholder_aisle_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_aisle_carousel);
      sKeys.put("layout/viewholder_aisle_carousel_category_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_aisle_carousel_category_item);
      sKeys.put("layout/viewholder_aisle_carousel_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_aisle_carousel_item);
      sKeys.put("layout/viewholder_aisle_category_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_aisle_category_carousel);
      sKeys.put("layout/viewholder_aisle_category_item_v2_0", com.dornerel.mcommerce.android.R.layout.viewholder_aisle_category_item_v2);
      sKeys.put("layout/viewholder_aisle_l3_category_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_aisle_l3_category_item);
      sKeys.put("layout/viewholder_aisle_l4_carousel_category_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_aisle_l4_carousel_category_item);
      sKeys.put("layout/viewholder_all_deals_launchpad_0", com.dornerel.mcommerce.android.R.layout.viewholder_all_deals_launchpad);
      sKeys.put("layout/viewholder_all_reviews_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_all_reviews_card);
      sKeys.put("layout/viewholder_all_reviews_item_header_0", com.dornerel.mcommerce.android.R.layout.viewholder_all_reviews_item_header);
      sKeys.put("layout/viewholder_app_setting_header_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_app_setting_header_item);
      sKeys.put("layout/viewholder_associate_offers_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_associate_offers_carousel);
      sKeys.put("layout/viewholder_bogo_categories_0", com.dornerel.mcommerce.android.R.layout.viewholder_bogo_categories);
      sKeys.put("layout/viewholder_browse_aisle_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_browse_aisle_carousel);
      sKeys.put("layout/viewholder_browse_by_recipe_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_browse_by_recipe_item);
      sKeys.put("layout/viewholder_browse_explore_section_0", com.dornerel.mcommerce.android.R.layout.viewholder_browse_explore_section);
      sKeys.put("layout/viewholder_browse_explore_section_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_browse_explore_section_item);
      sKeys.put("layout/viewholder_browse_shop_by_section_0", com.dornerel.mcommerce.android.R.layout.viewholder_browse_shop_by_section);
      sKeys.put("layout/viewholder_cancel_fp_0", com.dornerel.mcommerce.android.R.layout.viewholder_cancel_fp);
      sKeys.put("layout/viewholder_cart_bag_preference_v2_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_bag_preference_v2);
      sKeys.put("layout/viewholder_cart_department_header_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_department_header);
      sKeys.put("layout/viewholder_cart_edit_search_v2_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_edit_search_v2);
      sKeys.put("layout/viewholder_cart_gifting_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_gifting);
      sKeys.put("layout/viewholder_cart_global_substitution_v2_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_global_substitution_v2);
      sKeys.put("layout/viewholder_cart_gr_redeem_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_gr_redeem);
      sKeys.put("layout/viewholder_cart_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_item);
      sKeys.put("layout/viewholder_cart_item_basket_footer_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_item_basket_footer);
      sKeys.put("layout/viewholder_cart_item_basket_header_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_item_basket_header);
      sKeys.put("layout/viewholder_cart_item_outofstock_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_item_outofstock);
      sKeys.put("layout/viewholder_cart_item_subheader_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_item_subheader);
      sKeys.put("layout/viewholder_cart_item_subheader_out_of_ingredients_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_item_subheader_out_of_ingredients);
      sKeys.put("layout/viewholder_cart_items_image_preview_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_items_image_preview);
      sKeys.put("layout/viewholder_cart_not_available_footer_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_not_available_footer);
      sKeys.put("layout/viewholder_cart_personalized_recommendations_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_personalized_recommendations);
      sKeys.put("layout/viewholder_cart_summary_v2_0", com.dornerel.mcommerce.android.R.layout.viewholder_cart_summary_v2);
      sKeys.put("layout/viewholder_cash_rewards_toggle_off_0", com.dornerel.mcommerce.android.R.layout.viewholder_cash_rewards_toggle_off);
      sKeys.put("layout/viewholder_categories_0", com.dornerel.mcommerce.android.R.layout.viewholder_categories);
      sKeys.put("layout/viewholder_category_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_category_item);
      sKeys.put("layout/viewholder_category_product_item_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_category_product_item_carousel);
      sKeys.put("layout/viewholder_celebration_moments_0", com.dornerel.mcommerce.android.R.layout.viewholder_celebration_moments);
      sKeys.put("layout/viewholder_change_plan_fp_0", com.dornerel.mcommerce.android.R.layout.viewholder_change_plan_fp);
      sKeys.put("layout/viewholder_check_out_plan_options_0", com.dornerel.mcommerce.android.R.layout.viewholder_check_out_plan_options);
      sKeys.put("layout/viewholder_clipped_deals_categories_0", com.dornerel.mcommerce.android.R.layout.viewholder_clipped_deals_categories);
      sKeys.put("layout/viewholder_clipped_deals_categories_v2_0", com.dornerel.mcommerce.android.R.layout.viewholder_clipped_deals_categories_v2);
      sKeys.put("layout/viewholder_comm_pref_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_comm_pref_item);
      sKeys.put("layout/viewholder_contactless_pay_0", com.dornerel.mcommerce.android.R.layout.viewholder_contactless_pay);
      sKeys.put("layout/viewholder_crosssell_products_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_crosssell_products_carousel);
      sKeys.put("layout/viewholder_deal_cardview_item_new_0", com.dornerel.mcommerce.android.R.layout.viewholder_deal_cardview_item_new);
      sKeys.put("layout/viewholder_deal_gridview_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_deal_gridview_item);
      sKeys.put("layout/viewholder_deal_tab_0", com.dornerel.mcommerce.android.R.layout.viewholder_deal_tab);
      sKeys.put("layout/viewholder_deals_categories_v2_0", com.dornerel.mcommerce.android.R.layout.viewholder_deals_categories_v2);
      sKeys.put("layout/viewholder_deals_categories_v2_footer_0", com.dornerel.mcommerce.android.R.layout.viewholder_deals_categories_v2_footer);
      sKeys.put("layout/viewholder_deals_category_0", com.dornerel.mcommerce.android.R.layout.viewholder_deals_category);
      sKeys.put("layout/viewholder_deals_home_carousel_new_0", com.dornerel.mcommerce.android.R.layout.viewholder_deals_home_carousel_new);
      sKeys.put("layout/viewholder_deals_links_0", com.dornerel.mcommerce.android.R.layout.viewholder_deals_links);
      sKeys.put("layout/viewholder_disclaimer_cartv2_0", com.dornerel.mcommerce.android.R.layout.viewholder_disclaimer_cartv2);
      sKeys.put("layout/viewholder_dwell_banner_0", com.dornerel.mcommerce.android.R.layout.viewholder_dwell_banner);
      sKeys.put("layout/viewholder_eligible_items_cta_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_eligible_items_cta_item);
      sKeys.put("layout/viewholder_empty_header_0", com.dornerel.mcommerce.android.R.layout.viewholder_empty_header);
      sKeys.put("layout/viewholder_events_deals_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_events_deals_item);
      sKeys.put("layout/viewholder_exclusive_stores_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_exclusive_stores_carousel);
      sKeys.put("layout/viewholder_favourite_deals_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_favourite_deals_carousel);
      sKeys.put("layout/viewholder_feature_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_feature_item);
      sKeys.put("layout/viewholder_feature_navigation_0", com.dornerel.mcommerce.android.R.layout.viewholder_feature_navigation);
      sKeys.put("layout/viewholder_feature_navigation_item_with_count_0", com.dornerel.mcommerce.android.R.layout.viewholder_feature_navigation_item_with_count);
      sKeys.put("layout/viewholder_feedback_aisle_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_feedback_aisle_item);
      sKeys.put("layout/viewholder_feedback_wrong_aisle_0", com.dornerel.mcommerce.android.R.layout.viewholder_feedback_wrong_aisle);
      sKeys.put("layout/viewholder_for_u_about_benefits_0", com.dornerel.mcommerce.android.R.layout.viewholder_for_u_about_benefits);
      sKeys.put("layout/viewholder_for_you_rewards_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_for_you_rewards_carousel);
      sKeys.put("layout/viewholder_fp_enabled_add_new_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_enabled_add_new_card);
      sKeys.put("layout/viewholder_fp_enabled_selected_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_enabled_selected_card);
      sKeys.put("layout/viewholder_fp_faq_tnc_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_faq_tnc_card);
      sKeys.put("layout/viewholder_fp_for_u_comparision_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_for_u_comparision_item);
      sKeys.put("layout/viewholder_fp_i_agree_terms_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_i_agree_terms);
      sKeys.put("layout/viewholder_fp_marketing_message_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_marketing_message);
      sKeys.put("layout/viewholder_fp_oneplan_campaign_banner_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_oneplan_campaign_banner);
      sKeys.put("layout/viewholder_fp_phone_line_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_phone_line);
      sKeys.put("layout/viewholder_fp_plan_container_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_plan_container);
      sKeys.put("layout/viewholder_fp_plan_data_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_plan_data);
      sKeys.put("layout/viewholder_fp_rebrand_plan_options_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_rebrand_plan_options);
      sKeys.put("layout/viewholder_fp_savings_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_savings_card);
      sKeys.put("layout/viewholder_fp_subscribed_save_off_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_subscribed_save_off);
      sKeys.put("layout/viewholder_fp_un_subscriber_offer_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_fp_un_subscriber_offer_card);
      sKeys.put("layout/viewholder_games_card_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_games_card_item);
      sKeys.put("layout/viewholder_games_prize_redemptions_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_games_prize_redemptions_item);
      sKeys.put("layout/viewholder_gas_station_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_gas_station_card);
      sKeys.put("layout/viewholder_gas_station_info_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_gas_station_info_item);
      sKeys.put("layout/viewholder_halo_navigation_0", com.dornerel.mcommerce.android.R.layout.viewholder_halo_navigation);
      sKeys.put("layout/viewholder_header_0", com.dornerel.mcommerce.android.R.layout.viewholder_header);
      sKeys.put("layout/viewholder_health_offers_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_health_offers_carousel);
      sKeys.put("layout/viewholder_help_0", com.dornerel.mcommerce.android.R.layout.viewholder_help);
      sKeys.put("layout/viewholder_hero_carousel_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_hero_carousel_item);
      sKeys.put("layout/viewholder_horizontal_deals_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_horizontal_deals_card);
      sKeys.put("layout/viewholder_horizontal_deals_card_with_eligible_items_cta_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_horizontal_deals_card_with_eligible_items_cta_item);
      sKeys.put("layout/viewholder_in_app_setting_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_in_app_setting_item);
      sKeys.put("layout/viewholder_in_store_opt_choice_preferences_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_in_store_opt_choice_preferences_item);
      sKeys.put("layout/viewholder_ingredients_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_ingredients_item);
      sKeys.put("layout/viewholder_ism_hero_carousel_default_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_ism_hero_carousel_default_item);
      sKeys.put("layout/viewholder_item_count_0", com.dornerel.mcommerce.android.R.layout.viewholder_item_count);
      sKeys.put("layout/viewholder_itemsyoubuy_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_itemsyoubuy_carousel);
      sKeys.put("layout/viewholder_itemsyoumaylike_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_itemsyoumaylike_carousel);
      sKeys.put("layout/viewholder_learn_more_0", com.dornerel.mcommerce.android.R.layout.viewholder_learn_more);
      sKeys.put("layout/viewholder_list_to_cart_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_list_to_cart_item);
      sKeys.put("layout/viewholder_list_to_cart_item_text_0", com.dornerel.mcommerce.android.R.layout.viewholder_list_to_cart_item_text);
      sKeys.put("layout/viewholder_list_tools_0", com.dornerel.mcommerce.android.R.layout.viewholder_list_tools);
      sKeys.put("layout/viewholder_loyaltyhub_foru_endless_perks_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_loyaltyhub_foru_endless_perks_item);
      sKeys.put("layout/viewholder_manual_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_manual_item);
      sKeys.put("layout/viewholder_margin_view_0", com.dornerel.mcommerce.android.R.layout.viewholder_margin_view);
      sKeys.put("layout/viewholder_member_tab_0", com.dornerel.mcommerce.android.R.layout.viewholder_member_tab);
      sKeys.put("layout/viewholder_mkp_global_search_carousel_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_mkp_global_search_carousel_item);
      sKeys.put("layout/viewholder_mkp_global_search_result_0", com.dornerel.mcommerce.android.R.layout.viewholder_mkp_global_search_result);
      sKeys.put("layout/viewholder_mkp_global_search_skinny_banner_0", com.dornerel.mcommerce.android.R.layout.viewholder_mkp_global_search_skinny_banner);
      sKeys.put("layout/viewholder_mkp_mobile_banner_unit_0", com.dornerel.mcommerce.android.R.layout.viewholder_mkp_mobile_banner_unit);
      sKeys.put("layout/viewholder_mkp_product_item_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_mkp_product_item_carousel);
      sKeys.put("layout/viewholder_mkp_seller_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_mkp_seller_card);
      sKeys.put("layout/viewholder_mkp_seller_landing_skinny_faq_banner_0", com.dornerel.mcommerce.android.R.layout.viewholder_mkp_seller_landing_skinny_faq_banner);
      sKeys.put("layout/viewholder_mkp_seller_list_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_mkp_seller_list_card);
      sKeys.put("layout/viewholder_more_fp_benefits_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_more_fp_benefits_carousel);
      sKeys.put("layout/viewholder_my_list_item_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_my_list_item_card);
      sKeys.put("layout/viewholder_my_list_onboarding_carousel_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_my_list_onboarding_carousel_item);
      sKeys.put("layout/viewholder_my_list_scan_ocr_add_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_my_list_scan_ocr_add_item);
      sKeys.put("layout/viewholder_my_list_scan_ocr_preview_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_my_list_scan_ocr_preview_item);
      sKeys.put("layout/viewholder_my_product_list_ff_item_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_my_product_list_ff_item_card);
      sKeys.put("layout/viewholder_my_product_list_ff_item_card_new_0", com.dornerel.mcommerce.android.R.layout.viewholder_my_product_list_ff_item_card_new);
      sKeys.put("layout/viewholder_my_product_list_offers_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_my_product_list_offers_card);
      sKeys.put("layout/viewholder_mykitchen_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_mykitchen_card);
      sKeys.put("layout/viewholder_mykitchen_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_mykitchen_carousel);
      sKeys.put("layout/viewholder_mylist_sort_filter_pills_0", com.dornerel.mcommerce.android.R.layout.viewholder_mylist_sort_filter_pills);
      sKeys.put("layout/viewholder_new_member_tab_0", com.dornerel.mcommerce.android.R.layout.viewholder_new_member_tab);
      sKeys.put("layout/viewholder_non_snap_items_0", com.dornerel.mcommerce.android.R.layout.viewholder_non_snap_items);
      sKeys.put("layout/viewholder_offer_item_layout_0", com.dornerel.mcommerce.android.R.layout.viewholder_offer_item_layout);
      sKeys.put("layout/viewholder_online_exclusive_offer_0", com.dornerel.mcommerce.android.R.layout.viewholder_online_exclusive_offer);
      sKeys.put("layout/viewholder_opt_choice_preferences_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_opt_choice_preferences_item);
      sKeys.put("layout/viewholder_order_history_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_order_history_carousel);
      sKeys.put("layout/viewholder_order_history_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_order_history_item);
      sKeys.put("layout/viewholder_order_status_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_order_status_carousel);
      sKeys.put("layout/viewholder_partner_promos_offer_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_partner_promos_offer_carousel);
      sKeys.put("layout/viewholder_payments_and_more_0", com.dornerel.mcommerce.android.R.layout.viewholder_payments_and_more);
      sKeys.put("layout/viewholder_pdp_details_0", com.dornerel.mcommerce.android.R.layout.viewholder_pdp_details);
      sKeys.put("layout/viewholder_pdp_recipe_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_pdp_recipe_item);
      sKeys.put("layout/viewholder_pdp_reviews_media_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_pdp_reviews_media_item);
      sKeys.put("layout/viewholder_pdp_warnings_0", com.dornerel.mcommerce.android.R.layout.viewholder_pdp_warnings);
      sKeys.put("layout/viewholder_plan_options_0", com.dornerel.mcommerce.android.R.layout.viewholder_plan_options);
      sKeys.put("layout/viewholder_popular_product_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_popular_product_carousel);
      sKeys.put("layout/viewholder_popular_product_item_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_popular_product_item_carousel);
      sKeys.put("layout/viewholder_prizes_games_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_prizes_games_carousel);
      sKeys.put("layout/viewholder_prizes_games_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_prizes_games_item);
      sKeys.put("layout/viewholder_product_card_for_product_list_0", com.dornerel.mcommerce.android.R.layout.viewholder_product_card_for_product_list);
      sKeys.put("layout/viewholder_product_card_for_product_list_new_0", com.dornerel.mcommerce.android.R.layout.viewholder_product_card_for_product_list_new);
      sKeys.put("layout/viewholder_product_card_out_of_stock_0", com.dornerel.mcommerce.android.R.layout.viewholder_product_card_out_of_stock);
      sKeys.put("layout/viewholder_product_card_out_of_stock_new_0", com.dornerel.mcommerce.android.R.layout.viewholder_product_card_out_of_stock_new);
      sKeys.put("layout/viewholder_product_carousel_marketing_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_product_carousel_marketing_card);
      sKeys.put("layout/viewholder_product_item_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_product_item_carousel);
      sKeys.put("layout/viewholder_product_item_out_of_stock_header_0", com.dornerel.mcommerce.android.R.layout.viewholder_product_item_out_of_stock_header);
      sKeys.put("layout/viewholder_product_list_tools_0", com.dornerel.mcommerce.android.R.layout.viewholder_product_list_tools);
      sKeys.put("layout/viewholder_product_spotlight_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_product_spotlight_carousel);
      sKeys.put("layout/viewholder_product_spotlight_carousel_v2_0", com.dornerel.mcommerce.android.R.layout.viewholder_product_spotlight_carousel_v2);
      sKeys.put("layout/viewholder_promo_big_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_promo_big_card);
      sKeys.put("layout/viewholder_promo_small_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_promo_small_card);
      sKeys.put("layout/viewholder_quick_banner_0", com.dornerel.mcommerce.android.R.layout.viewholder_quick_banner);
      sKeys.put("layout/viewholder_quick_basket_banner_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_quick_basket_banner_item);
      sKeys.put("layout/viewholder_quick_basket_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_quick_basket_item);
      sKeys.put("layout/viewholder_quick_start_last_purchase_0", com.dornerel.mcommerce.android.R.layout.viewholder_quick_start_last_purchase);
      sKeys.put("layout/viewholder_quick_start_last_purchase_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_quick_start_last_purchase_item);
      sKeys.put("layout/viewholder_rebranding_review_selected_plan_0", com.dornerel.mcommerce.android.R.layout.viewholder_rebranding_review_selected_plan);
      sKeys.put("layout/viewholder_recent_viewed_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_recent_viewed_item);
      sKeys.put("layout/viewholder_recipes_search_results_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_recipes_search_results_item);
      sKeys.put("layout/viewholder_redeemed_reward_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_redeemed_reward_item);
      sKeys.put("layout/viewholder_redeemed_rewards_list_banner_0", com.dornerel.mcommerce.android.R.layout.viewholder_redeemed_rewards_list_banner);
      sKeys.put("layout/viewholder_refine_filter_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_refine_filter_item);
      sKeys.put("layout/viewholder_review_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_review_item);
      sKeys.put("layout/viewholder_review_selected_plan_0", com.dornerel.mcommerce.android.R.layout.viewholder_review_selected_plan);
      sKeys.put("layout/viewholder_reward_summary_0", com.dornerel.mcommerce.android.R.layout.viewholder_reward_summary);
      sKeys.put("layout/viewholder_rewards_0", com.dornerel.mcommerce.android.R.layout.viewholder_rewards);
      sKeys.put("layout/viewholder_rewards_banner_0", com.dornerel.mcommerce.android.R.layout.viewholder_rewards_banner);
      sKeys.put("layout/viewholder_rewards_banner_v2_0", com.dornerel.mcommerce.android.R.layout.viewholder_rewards_banner_v2);
      sKeys.put("layout/viewholder_rewards_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_rewards_carousel);
      sKeys.put("layout/viewholder_rewards_deals_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_rewards_deals_card);
      sKeys.put("layout/viewholder_rewards_faq_0", com.dornerel.mcommerce.android.R.layout.viewholder_rewards_faq);
      sKeys.put("layout/viewholder_rewards_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_rewards_item);
      sKeys.put("layout/viewholder_savings_0", com.dornerel.mcommerce.android.R.layout.viewholder_savings);
      sKeys.put("layout/viewholder_savings_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_savings_item);
      sKeys.put("layout/viewholder_scp_cart_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_scp_cart_item);
      sKeys.put("layout/viewholder_scp_non_snap_items_0", com.dornerel.mcommerce.android.R.layout.viewholder_scp_non_snap_items);
      sKeys.put("layout/viewholder_search_suggestion_header_0", com.dornerel.mcommerce.android.R.layout.viewholder_search_suggestion_header);
      sKeys.put("layout/viewholder_search_suggestion_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_search_suggestion_item);
      sKeys.put("layout/viewholder_see_all_deal_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_see_all_deal_item);
      sKeys.put("layout/viewholder_see_all_reward_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_see_all_reward_item);
      sKeys.put("layout/viewholder_see_all_savings_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_see_all_savings_item);
      sKeys.put("layout/viewholder_seller_banner_0", com.dornerel.mcommerce.android.R.layout.viewholder_seller_banner);
      // The key and the field share the same spelling. Changing only the key makes lookups by the
      // field's name miss and return null.
      sKeys.put("layout/viewholder_seller_lising_faq_heading_0", com.dornerel.mcommerce.android.R.layout.viewholder_seller_lising_faq_heading);
      sKeys.put("layout/viewholder_seller_lising_see_all_faq_button_0", com.dornerel.mcommerce.android.R.layout.viewholder_seller_lising_see_all_faq_button);
      sKeys.put("layout/viewholder_seller_search_suggestion_header_0", com.dornerel.mcommerce.android.R.layout.viewholder_seller_search_suggestion_header);
      sKeys.put("layout/viewholder_seller_search_suggestion_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_seller_search_suggestion_item);
      sKeys.put("layout/viewholder_sellerlist_faq_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_sellerlist_faq_item);
      sKeys.put("layout/viewholder_sellerlist_header_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_sellerlist_header_item);
      sKeys.put("layout/viewholder_sellerlist_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_sellerlist_item);
      // As elsewhere, the key text follows the field name character for character. Any rename must
      // change both together.
      sKeys.put("layout/viewholder_sellerlist_value_propositiion_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_sellerlist_value_propositiion_item);
      sKeys.put("layout/viewholder_shedule_and_save_learn_more_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_shedule_and_save_learn_more_item);
      sKeys.put("layout/viewholder_shopping_list_item_header_0", com.dornerel.mcommerce.android.R.layout.viewholder_shopping_list_item_header);
      sKeys.put("layout/viewholder_shopping_mode_0", com.dornerel.mcommerce.android.R.layout.viewholder_shopping_mode);
      sKeys.put("layout/viewholder_spa_products_carousel_0", com.dornerel.mcommerce.android.R.layout.viewholder_spa_products_carousel);
      sKeys.put("layout/viewholder_special_event_banner_0", com.dornerel.mcommerce.android.R.layout.viewholder_special_event_banner);
      sKeys.put("layout/viewholder_static_promo_big_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_static_promo_big_card);
      sKeys.put("layout/viewholder_store_associated_details_header_0", com.dornerel.mcommerce.android.R.layout.viewholder_store_associated_details_header);
      sKeys.put("layout/viewholder_store_details_info_header_0", com.dornerel.mcommerce.android.R.layout.viewholder_store_details_info_header);
      sKeys.put("layout/viewholder_store_details_opening_hours_0", com.dornerel.mcommerce.android.R.layout.viewholder_store_details_opening_hours);
      sKeys.put("layout/viewholder_substitution_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_substitution_card);
      sKeys.put("layout/viewholder_substitution_card_loading_0", com.dornerel.mcommerce.android.R.layout.viewholder_substitution_card_loading);
      sKeys.put("layout/viewholder_substitution_card_with_offers_0", com.dornerel.mcommerce.android.R.layout.viewholder_substitution_card_with_offers);
      sKeys.put("layout/viewholder_substitution_pagination_progress_0", com.dornerel.mcommerce.android.R.layout.viewholder_substitution_pagination_progress);
      sKeys.put("layout/viewholder_substitution_section_0", com.dornerel.mcommerce.android.R.layout.viewholder_substitution_section);
      sKeys.put("layout/viewholder_subtitle_0", com.dornerel.mcommerce.android.R.layout.viewholder_subtitle);
      sKeys.put("layout/viewholder_value_proposition_item_seller_landing_v2_0", com.dornerel.mcommerce.android.R.layout.viewholder_value_proposition_item_seller_landing_v2);
      sKeys.put("layout/viewholder_vertical_pagination_progress_0", com.dornerel.mcommerce.android.R.layout.viewholder_vertical_pagination_progress);
      sKeys.put("layout/viewholder_warning_msg_view_0", com.dornerel.mcommerce.android.R.layout.viewholder_warning_msg_view);
      sKeys.put("layout/viewholder_weekly_coupon_carousel_new_0", com.dornerel.mcommerce.android.R.layout.viewholder_weekly_coupon_carousel_new);
      sKeys.put("layout/viewholder_weekly_coupon_new_0", com.dornerel.mcommerce.android.R.layout.viewholder_weekly_coupon_new);
      sKeys.put("layout/viewholder_weekly_savings_deal_gridview_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_weekly_savings_deal_gridview_item);
      sKeys.put("layout/viewholder_weeklyad_contextual_card_0", com.dornerel.mcommerce.android.R.layout.viewholder_weeklyad_contextual_card);
      sKeys.put("layout/viewholder_wine_global_search_carousel_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_wine_global_search_carousel_item);
      sKeys.put("layout/viewholder_wine_global_search_carousel_item_more_0", com.dornerel.mcommerce.android.R.layout.viewholder_wine_global_search_carousel_item_more);
      sKeys.put("layout/viewholder_wine_global_search_result_0", com.dornerel.mcommerce.android.R.layout.viewholder_wine_global_search_result);
      sKeys.put("layout/viewholder_wine_mobile_banner_unit_0", com.dornerel.mcommerce.android.R.layout.viewholder_wine_mobile_banner_unit);
      sKeys.put("layout/viewholder_wine_search_suggestion_header_0", com.dornerel.mcommerce.android.R.layout.viewholder_wine_search_suggestion_header);
      sKeys.put("layout/viewholder_wine_search_suggestion_item_0", com.dornerel.mcommerce.android.R.layout.viewholder_wine_search_suggestion_item);
      sKeys.put("layout/viewholder_year_end_review_0", com.dornerel.mcommerce.android.R.layout.viewholder_year_end_review);
      sKeys.put("layout/wallet_cta_layout_0", com.dornerel.mcommerce.android.R.layout.wallet_cta_layout);
      sKeys.put("layout/weekly_ad_layout_0", com.dornerel.mcommerce.android.R.layout.weekly_ad_layout);
      // This is the last entry added by this method. Any new layout needs a key of the same
      // "layout/<name>_0" form, paired with R.layout.<name>, or lookups for it return null.
      sKeys.put("layout/wellness_tag_single_item_0", com.dornerel.mcommerce.android.R.layout.wellness_tag_single_item);
    }
  }
}
