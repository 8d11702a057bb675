package com.dornerel.mcommerce.android;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to its binding index. The capacity of 955 equals the highest index
   * put into this table, so if each index from 1 up is used once, the backing arrays take every
   * put without growing. SparseIntArray.get returns 0 for an id that was never put, so 0 cannot be
   * a real index. No entry here uses it, and a result of 0 means the layout has no binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(955);

  // Maps layout resource ids to their binding indexes 501 to 955.
  private static void internalPopulateLayoutIdLookup1() {
    // Entries run in alphabetical order of layout name, and the index goes up by exactly one per
    // line. An index therefore reflects the entry's position in this list, not anything about the
    // layout itself. Adding a layout in the middle means renumbering every index after it, and
    // anything keyed on these numbers must be changed to match. A gap or a repeated number breaks
    // the one-index-per-layout rule that the capacity at the field relies on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_orders_more_option_item, 501);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_persistent_filter, 502);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pet_bottom_sheet, 503);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pharmacy_banner, 504);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pickup_instructions, 505);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pickup_instructions_card, 506);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_prebook_slot_selection, 507);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_premium_banner_small_banner, 508);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_marketplace, 509);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommended_product_card, 510);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommended_product_card_version_two, 511);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refund_instructions, 512);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refund_order_header, 513);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refund_order_items, 514);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refund_reorder_chat_section, 515);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refunded_items_details, 516);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_review_substitution_button_view, 517);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reviews_no_results, 518);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rewards_starbucks_offers, 519);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scan_bottomsheet, 520);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_schedule_and_save, 521);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_no_results, 522);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_no_results_v2, 523);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_see_all, 524);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_service_type_address, 525);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_store, 526);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seller_search_result, 527);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_set_edit_substitution, 528);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop_deals_and_list, 529);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_list_compose_view, 530);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_list_header_view, 531);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_list_item_count, 532);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_my_deals_view, 533);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_slot_chip, 534);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_splash_screen_top_deal_list_item, 535);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_picker_card, 536);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tracking_orders, 537);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trash_and_move_all_to_list, 538);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_two_way_chat_tool_tip, 539);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_two_way_chat_tool_tip_video, 540);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unable_to_edit_alert_bottom_sheet, 541);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unavailable_item, 542);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unavailable_item_v2, 543);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unavailable_items_title, 544);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_invite_household_member, 545);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_receipt_buttons, 546);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_walled_garden_adapter_category_carousel, 547);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_walled_garden_adapter_product_carousel, 548);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_weeklyad_deals_empty_state, 549);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wine_search_result, 550);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_your_order_fp_banner, 551);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_your_order_payment_section, 552);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_your_order_privacy_policy, 553);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_your_order_search_field, 554);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logo_image_view, 555);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyaltyhub_fp_learn_more, 556);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyaltyhub_fp_lifetime_savings, 557);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ltc_sticky_cta, 558);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_list_layout, 559);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_place_onboarding_carousel_item, 560);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marketing_titles_row, 561);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marketplace_l2_carousel_layout, 562);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marketplace_l2_sort_layout, 563);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_account_email_phone_verification_fragment, 564);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_account_header, 565);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_account_info_view, 566);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mto_checkout_unavailable_items, 567);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mto_dismissible_banner_layout, 568);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mto_warning_toast_layout, 569);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_list_empty_state_image_view_holder, 570);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_list_filter_layout, 571);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_list_scan_ocr, 572);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_list_tab_empty_state_layout, 573);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_product_list_empty_tab, 574);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_offer_details_header, 575);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_order_history_past_order_item, 576);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_refund_item, 577);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_refund_order_confirmation_header, 578);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_refund_order_confirmation_payment, 579);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_refunded_item, 580);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_refunded_item_header, 581);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_results_deals_layout, 582);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nutrition_detail_item, 583);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_item, 584);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.opt_choice_preferences_v2, 585);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_confirmation_cart_preview_layout, 586);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_header_item, 587);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_in_progress_orders_item, 588);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_orders_item_v3, 589);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_past_order, 590);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_pending_order, 591);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_v3_fragment, 592);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_sticky_item, 593);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.past_order_item, 594);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_toast, 595);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_order_item, 596);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_brand_mismatch, 597);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_brand_mismatch_v2, 598);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_checkout_summary, 599);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_filter_layout, 600);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_filter_layout_mvvm, 601);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_filter_layout_mvvm_v2, 602);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_new_to_safeway, 603);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_search_result_layout, 604);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_search_results_empty, 605);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.priority_banner_image_layout, 606);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.priority_banner_text_layout, 607);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_cart_item, 608);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_header, 609);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_header_redesign, 610);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_item, 611);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_eligible_item_list, 612);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item, 613);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_bottom_sheet, 614);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_enhance_list, 615);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_header, 616);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_loading_placeholder, 617);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_sub_header, 618);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_v2, 619);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_v2_placeholder, 620);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_filter_layout, 621);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_search_layout, 622);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_search_tool_bar_layout, 623);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_price_layout, 624);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_quantity_stepper_view, 625);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_review_card, 626);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_spotlight_banner, 627);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_swap_search_bar, 628);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_refine_bottom_sheet_fragment, 629);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_details_header_with_sort_and_filter, 630);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qcs_sticky_cta, 631);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qty_button_layout, 632);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_basket_banner_layout, 633);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_basket_label_viewholder, 634);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_start_last_purchase_layout, 635);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_root, 636);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refer_and_earn_qr_code_bottom_sheet, 637);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refine_bottom_sheet_fragment, 638);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_item, 639);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_confirmation_product_header_layout, 640);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_confirmation_summary, 641);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_order_header, 642);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_reason_item, 643);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refunded_item_layout, 644);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reviews_media_container_view, 645);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reviews_video_player_topview_layout, 646);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_points_toggle_on, 647);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_scorecard, 648);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewards_dont_expire_scorecard, 649);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewards_redeem_bottom_sheet_dialog_layout, 650);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewards_simplified_v2_scorecard, 651);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.savings_breakdown_view_app_bar_layout, 652);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.savings_disclaimer_bottom_sheet_dialog_layout, 653);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_ocr_sticky_cta, 654);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout, 655);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout_header, 656);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout_header_mvvm, 657);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_product_count, 658);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.see_all_card, 659);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_service_type_fragment, 660);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_service_type_fragment_v2, 661);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_item, 662);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simplified_rewards_points_scorecard, 663);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sns_frequency_item, 664);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sns_icon_item, 665);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_screen, 666);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.static_webview_laout_with_chat, 667);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_map_sticky_bottom_sheet, 668);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swap_product_item, 669);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_bar, 670);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip_layout, 671);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_coupon_layout_new_design, 672);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_coupon_layout_v2, 673);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_coupon_scp_layout, 674);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_coupon_substitution_item, 675);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_top_header_view, 676);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unavailableitems_footer_view, 677);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_add_name, 678);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_complete_birthday, 679);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_complete_email, 680);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_complete_footer, 681);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_complete_header, 682);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_complete_phone, 683);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_complete_verify_phone, 684);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_completion, 685);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_incomplete_screen, 686);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_points_earned_screen, 687);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_for_u_fp_card_terms_item, 688);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_for_u_fp_disclaimer_item, 689);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_loyaltyhub_disclaimer_item, 690);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_purchase_history_facets, 691);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_row_deals_category, 692);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_vertical_divider_line, 693);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_category_tiles_item, 694);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_deal_grid_carousel, 695);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_hero_canvas_item, 696);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_recipe_carousel, 697);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_utility_bar, 698);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone, 699);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_banner_carousel, 700);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_deal_carousel, 701);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_firework_carousel, 702);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_firework_grid, 703);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_flex_module, 704);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_flex_module_card, 705);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_flex_module_four_equal, 706);
    // These four layouts differ only in the order of the words in their names. Each has its own
    // resource id and its own index, so a swapped pair would go unnoticed at compile time and bind
    // the wrong layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg, 707);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block, 708);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg, 709);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block, 710);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_flex_module_two_equal_horizontal, 711);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_headline_section_header, 712);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_hero_carousel, 713);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_medium_banner, 714);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_medium_banner_google, 715);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_product_carousel_view_more_card, 716);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_regular_collection, 717);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_related_categories, 718);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_skinny_banner, 719);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_small_banner, 720);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_smart_basket, 721);
    // The plain and "_old" variants are separate layouts with separate indexes. Both stay in the
    // table as long as both resource ids exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_ultra_skinny_banner_google, 722);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aem_zone_ultra_skinny_banner_google_old, 723);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aemzone_recipe_item, 724);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ailse_adapter_undefined, 725);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aisle_carousel, 726);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aisle_carousel_category_item, 727);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aisle_carousel_item, 728);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aisle_category_carousel, 729);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aisle_category_item_v2, 730);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aisle_l3_category_item, 731);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_aisle_l4_carousel_category_item, 732);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_all_deals_launchpad, 733);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_all_reviews_card, 734);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_all_reviews_item_header, 735);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_app_setting_header_item, 736);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_associate_offers_carousel, 737);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_bogo_categories, 738);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_browse_aisle_carousel, 739);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_browse_by_recipe_item, 740);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_browse_explore_section, 741);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_browse_explore_section_item, 742);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_browse_shop_by_section, 743);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cancel_fp, 744);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_bag_preference_v2, 745);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_department_header, 746);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_edit_search_v2, 747);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_gifting, 748);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_global_substitution_v2, 749);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_gr_redeem, 750);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_item, 751);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_item_basket_footer, 752);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_item_basket_header, 753);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_item_outofstock, 754);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_item_subheader, 755);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_item_subheader_out_of_ingredients, 756);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_items_image_preview, 757);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_not_available_footer, 758);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_personalized_recommendations, 759);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cart_summary_v2, 760);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_cash_rewards_toggle_off, 761);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_categories, 762);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_category_item, 763);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_category_product_item_carousel, 764);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_celebration_moments, 765);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_change_plan_fp, 766);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_check_out_plan_options, 767);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_clipped_deals_categories, 768);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_clipped_deals_categories_v2, 769);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_comm_pref_item, 770);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_contactless_pay, 771);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_crosssell_products_carousel, 772);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_deal_cardview_item_new, 773);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_deal_gridview_item, 774);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_deal_tab, 775);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_deals_categories_v2, 776);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_deals_categories_v2_footer, 777);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_deals_category, 778);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_deals_home_carousel_new, 779);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_deals_links, 780);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_disclaimer_cartv2, 781);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_dwell_banner, 782);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_eligible_items_cta_item, 783);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_empty_header, 784);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_events_deals_item, 785);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_exclusive_stores_carousel, 786);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_favourite_deals_carousel, 787);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_feature_item, 788);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_feature_navigation, 789);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_feature_navigation_item_with_count, 790);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_feedback_aisle_item, 791);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_feedback_wrong_aisle, 792);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_for_u_about_benefits, 793);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_for_you_rewards_carousel, 794);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_enabled_add_new_card, 795);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_enabled_selected_card, 796);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_faq_tnc_card, 797);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_for_u_comparision_item, 798);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_i_agree_terms, 799);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_marketing_message, 800);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_oneplan_campaign_banner, 801);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_phone_line, 802);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_plan_container, 803);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_plan_data, 804);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_rebrand_plan_options, 805);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_savings_card, 806);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_subscribed_save_off, 807);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_fp_un_subscriber_offer_card, 808);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_games_card_item, 809);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_games_prize_redemptions_item, 810);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_gas_station_card, 811);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_gas_station_info_item, 812);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_halo_navigation, 813);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_header, 814);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_health_offers_carousel, 815);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_help, 816);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_hero_carousel_item, 817);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_horizontal_deals_card, 818);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_horizontal_deals_card_with_eligible_items_cta_item, 819);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_in_app_setting_item, 820);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_in_store_opt_choice_preferences_item, 821);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ingredients_item, 822);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ism_hero_carousel_default_item, 823);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_item_count, 824);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_itemsyoubuy_carousel, 825);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_itemsyoumaylike_carousel, 826);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_learn_more, 827);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_list_to_cart_item, 828);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_list_to_cart_item_text, 829);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_list_tools, 830);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_loyaltyhub_foru_endless_perks_item, 831);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_manual_item, 832);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_margin_view, 833);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_member_tab, 834);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_mkp_global_search_carousel_item, 835);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_mkp_global_search_result, 836);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_mkp_global_search_skinny_banner, 837);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_mkp_mobile_banner_unit, 838);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_mkp_product_item_carousel, 839);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_mkp_seller_card, 840);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_mkp_seller_landing_skinny_faq_banner, 841);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_mkp_seller_list_card, 842);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_more_fp_benefits_carousel, 843);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_my_list_item_card, 844);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_my_list_onboarding_carousel_item, 845);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_my_list_scan_ocr_add_item, 846);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_my_list_scan_ocr_preview_item, 847);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_my_product_list_ff_item_card, 848);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_my_product_list_ff_item_card_new, 849);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_my_product_list_offers_card, 850);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_mykitchen_card, 851);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_mykitchen_carousel, 852);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_mylist_sort_filter_pills, 853);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_new_member_tab, 854);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_non_snap_items, 855);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_offer_item_layout, 856);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_online_exclusive_offer, 857);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_opt_choice_preferences_item, 858);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_order_history_carousel, 859);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_order_history_item, 860);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_order_status_carousel, 861);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_partner_promos_offer_carousel, 862);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_payments_and_more, 863);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_pdp_details, 864);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_pdp_recipe_item, 865);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_pdp_reviews_media_item, 866);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_pdp_warnings, 867);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_plan_options, 868);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_popular_product_carousel, 869);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_popular_product_item_carousel, 870);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_prizes_games_carousel, 871);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_prizes_games_item, 872);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_product_card_for_product_list, 873);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_product_card_for_product_list_new, 874);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_product_card_out_of_stock, 875);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_product_card_out_of_stock_new, 876);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_product_carousel_marketing_card, 877);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_product_item_carousel, 878);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_product_item_out_of_stock_header, 879);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_product_list_tools, 880);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_product_spotlight_carousel, 881);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_product_spotlight_carousel_v2, 882);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_promo_big_card, 883);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_promo_small_card, 884);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_quick_banner, 885);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_quick_basket_banner_item, 886);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_quick_basket_item, 887);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_quick_start_last_purchase, 888);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_quick_start_last_purchase_item, 889);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_rebranding_review_selected_plan, 890);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_recent_viewed_item, 891);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_recipes_search_results_item, 892);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_redeemed_reward_item, 893);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_redeemed_rewards_list_banner, 894);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_refine_filter_item, 895);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_review_item, 896);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_review_selected_plan, 897);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_reward_summary, 898);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_rewards, 899);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_rewards_banner, 900);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_rewards_banner_v2, 901);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_rewards_carousel, 902);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_rewards_deals_card, 903);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_rewards_faq, 904);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_rewards_item, 905);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_savings, 906);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_savings_item, 907);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_scp_cart_item, 908);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_scp_non_snap_items, 909);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_search_suggestion_header, 910);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_search_suggestion_item, 911);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_see_all_deal_item, 912);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_see_all_reward_item, 913);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_see_all_savings_item, 914);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_seller_banner, 915);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_seller_lising_faq_heading, 916);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_seller_lising_see_all_faq_button, 917);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_seller_search_suggestion_header, 918);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_seller_search_suggestion_item, 919);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_sellerlist_faq_item, 920);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_sellerlist_header_item, 921);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_sellerlist_item, 922);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_sellerlist_value_propositiion_item, 923);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shedule_and_save_learn_more_item, 924);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shopping_list_item_header, 925);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shopping_mode, 926);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_spa_products_carousel, 927);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_special_event_banner, 928);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_static_promo_big_card, 929);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_store_associated_details_header, 930);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_store_details_info_header, 931);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_store_details_opening_hours, 932);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_substitution_card, 933);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_substitution_card_loading, 934);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_substitution_card_with_offers, 935);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_substitution_pagination_progress, 936);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_substitution_section, 937);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_subtitle, 938);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_value_proposition_item_seller_landing_v2, 939);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_vertical_pagination_progress, 940);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_warning_msg_view, 941);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_weekly_coupon_carousel_new, 942);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_weekly_coupon_new, 943);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_weekly_savings_deal_gridview_item, 944);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_weeklyad_contextual_card, 945);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_wine_global_search_carousel_item, 946);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_wine_global_search_carousel_item_more, 947);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_wine_global_search_result, 948);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_wine_mobile_banner_unit, 949);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_wine_search_suggestion_header, 950);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_wine_search_suggestion_item, 951);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_year_end_review, 952);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_cta_layout, 953);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weekly_ad_layout, 954);
    // This is the last and highest index. It matches the SparseIntArray capacity of 955 and is one
    // less than the HashMap capacity of 956. Appending a layout past this point means raising both
    // numbers to keep the tables from growing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wellness_tag_single_item, 955);
  }

  /**
   * Holder class. The static initializer fills INTERNAL_LAYOUT_ID_LOOKUP the first time
   * InnerLayoutIdLookup is touched, not when DataBinderMapperImpl is loaded. The JVM runs it once,
   * under the class-initialization lock, so threads that reach the table through this class see it
   * completely filled and never filled twice. Code that reads INTERNAL_LAYOUT_ID_LOOKUP without
   * first touching InnerLayoutIdLookup finds it empty, and every lookup then returns 0.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 956 gives a table of 1024 buckets. With the default load factor of
     * 0.75, it resizes only after 768 entries. The static block below puts into
     * INTERNAL_LAYOUT_ID_LOOKUP, not into this map.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(956);

    static {
      // Runs before internalPopulateLayoutIdLookup1. SparseIntArray.put replaces the value of a
      // key that is already present, so a layout id put by both methods would end up with the
      // index from the second call. Each put is a binary search over the sorted ids plus an array
      // shift when the id is new. The order of the puts changes only the cost, never what get
      // returns afterwards.
      internalPopulateLayoutIdLookup0();
      // Adds indexes 501 to 955. The ids are kept sorted by resource id value, not by index, so
      // the order of these puts has no effect on lookups.
      internalPopulateLayoutIdLookup1();
    }
  }
}
