package com.dornerel.mcommerce.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBasketFooterBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBasketHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemOutofstockBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemSubheaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemSubheaderOutOfIngredientsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemsImagePreviewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartNotAvailableFooterBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartPersonalizedRecommendationsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartSummaryV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCashRewardsToggleOffBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCategoriesBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCategoryItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCategoryProductItemCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCelebrationMomentsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderChangePlanFpBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCheckOutPlanOptionsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderClippedDealsCategoriesBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderClippedDealsCategoriesV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCommPrefItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderContactlessPayBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCrosssellProductsCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealCardviewItemNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealGridviewItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealTabBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoriesV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoriesV2FooterBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoryBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealsHomeCarouselNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealsLinksBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDisclaimerCartv2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDwellBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderEligibleItemsCtaItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderEmptyHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderEventsDealsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderExclusiveStoresCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFavouriteDealsCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureNavigationBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureNavigationItemWithCountBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFeedbackAisleItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFeedbackWrongAisleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderForUAboutBenefitsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderForYouRewardsCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpEnabledAddNewCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpEnabledSelectedCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpFaqTncCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpForUComparisionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpIAgreeTermsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFpMarketingMessageBindingImpl;

/**
 * Maps layout ids 751 to 800 to their binding implementation classes,
 * checking the layout tag first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one layout id in the range 751 to 800, with three outcomes. A known id
   * with its expected tag yields a new binding for the given view. A known id with any other tag
   * throws IllegalArgumentException. An id outside the range returns null. Every call constructs a
   * fresh binding object; nothing is cached or reused here.
   */
  private final ViewDataBinding internalGetViewDataBinding15(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // There is no default branch, so ids outside 751 to 800 leave the switch and reach the null
    // return at the end. Every case body ends in a return or a throw, so no case falls through
    // into the next one.
    switch(internalId) {
      // The ids run consecutively from 751 in alphabetical order of layout name, one id per
      // layout. Two cases with the same label would not compile, but a gap or a swapped pair would
      // compile and then throw at runtime.
      case 751: {
        // The literal sits on the left of equals so a null tag does not raise
        // NullPointerException. It fails the comparison and reaches the throw below, whose message
        // then reads "Received: null". The comparison is exact, which matters because several
        // layout names share a prefix. For example, "layout/viewholder_cart_item_0" must not
        // accept the tag of viewholder_cart_item_basket_footer, and a startsWith or other loose
        // match would accept it. Only the "_0" form of each tag is accepted.
        if ("layout/viewholder_cart_item_0".equals(tag)) {
          return new ViewholderCartItemBindingImpl(component, view);
        }
        // The message names the expected layout and echoes the tag that arrived, so a view looked
        // up under the wrong id shows both sides of the mismatch. A tag that is not a String is
        // printed through its toString, and that path always ends here.
        throw new IllegalArgumentException("The tag for viewholder_cart_item is invalid. Received: " + tag);
      }
      // Each id is tied to exactly one tag string and one binding class. When a layout is renamed,
      // the tag literal, the name in the message and the class must change together. Otherwise the
      // lookup throws for a view that is otherwise correct.
      case 752: {
        if ("layout/viewholder_cart_item_basket_footer_0".equals(tag)) {
          return new ViewholderCartItemBasketFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_item_basket_footer is invalid. Received: " + tag);
      }
      case 753: {
        if ("layout/viewholder_cart_item_basket_header_0".equals(tag)) {
          return new ViewholderCartItemBasketHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_item_basket_header is invalid. Received: " + tag);
      }
      case 754: {
        if ("layout/viewholder_cart_item_outofstock_0".equals(tag)) {
          return new ViewholderCartItemOutofstockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_item_outofstock is invalid. Received: " + tag);
      }
      case 755: {
        if ("layout/viewholder_cart_item_subheader_0".equals(tag)) {
          return new ViewholderCartItemSubheaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_item_subheader is invalid. Received: " + tag);
      }
      case 756: {
        // This tag extends the one checked in case 755 with "_out_of_ingredients". Exact equality
        // keeps each of the two ids bound to its own layout.
        if ("layout/viewholder_cart_item_subheader_out_of_ingredients_0".equals(tag)) {
          return new ViewholderCartItemSubheaderOutOfIngredientsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_item_subheader_out_of_ingredients is invalid. Received: " + tag);
      }
      case 757: {
        if ("layout/viewholder_cart_items_image_preview_0".equals(tag)) {
          return new ViewholderCartItemsImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_items_image_preview is invalid. Received: " + tag);
      }
      case 758: {
        if ("layout/viewholder_cart_not_available_footer_0".equals(tag)) {
          return new ViewholderCartNotAvailableFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_not_available_footer is invalid. Received: " + tag);
      }
      case 759: {
        if ("layout/viewholder_cart_personalized_recommendations_0".equals(tag)) {
          return new ViewholderCartPersonalizedRecommendationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_personalized_recommendations is invalid. Received: " + tag);
      }
      case 760: {
        if ("layout/viewholder_cart_summary_v2_0".equals(tag)) {
          return new ViewholderCartSummaryV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_summary_v2 is invalid. Received: " + tag);
      }
      case 761: {
        if ("layout/viewholder_cash_rewards_toggle_off_0".equals(tag)) {
          return new ViewholderCashRewardsToggleOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cash_rewards_toggle_off is invalid. Received: " + tag);
      }
      case 762: {
        if ("layout/viewholder_categories_0".equals(tag)) {
          return new ViewholderCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_categories is invalid. Received: " + tag);
      }
      case 763: {
        if ("layout/viewholder_category_item_0".equals(tag)) {
          return new ViewholderCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_category_item is invalid. Received: " + tag);
      }
      case 764: {
        if ("layout/viewholder_category_product_item_carousel_0".equals(tag)) {
          return new ViewholderCategoryProductItemCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_category_product_item_carousel is invalid. Received: " + tag);
      }
      case 765: {
        if ("layout/viewholder_celebration_moments_0".equals(tag)) {
          return new ViewholderCelebrationMomentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_celebration_moments is invalid. Received: " + tag);
      }
      case 766: {
        if ("layout/viewholder_change_plan_fp_0".equals(tag)) {
          return new ViewholderChangePlanFpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_change_plan_fp is invalid. Received: " + tag);
      }
      case 767: {
        if ("layout/viewholder_check_out_plan_options_0".equals(tag)) {
          return new ViewholderCheckOutPlanOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_check_out_plan_options is invalid. Received: " + tag);
      }
      case 768: {
        // Case 769 differs from this one only by the "_v2" suffix. A view inflated from the v2
        // layout but looked up under 768 throws rather than getting this binding.
        if ("layout/viewholder_clipped_deals_categories_0".equals(tag)) {
          return new ViewholderClippedDealsCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_clipped_deals_categories is invalid. Received: " + tag);
      }
      case 769: {
        if ("layout/viewholder_clipped_deals_categories_v2_0".equals(tag)) {
          return new ViewholderClippedDealsCategoriesV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_clipped_deals_categories_v2 is invalid. Received: " + tag);
      }
      case 770: {
        if ("layout/viewholder_comm_pref_item_0".equals(tag)) {
          return new ViewholderCommPrefItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_comm_pref_item is invalid. Received: " + tag);
      }
      case 771: {
        if ("layout/viewholder_contactless_pay_0".equals(tag)) {
          return new ViewholderContactlessPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_contactless_pay is invalid. Received: " + tag);
      }
      case 772: {
        if ("layout/viewholder_crosssell_products_carousel_0".equals(tag)) {
          return new ViewholderCrosssellProductsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_crosssell_products_carousel is invalid. Received: " + tag);
      }
      case 773: {
        if ("layout/viewholder_deal_cardview_item_new_0".equals(tag)) {
          return new ViewholderDealCardviewItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deal_cardview_item_new is invalid. Received: " + tag);
      }
      case 774: {
        if ("layout/viewholder_deal_gridview_item_0".equals(tag)) {
          return new ViewholderDealGridviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deal_gridview_item is invalid. Received: " + tag);
      }
      case 775: {
        if ("layout/viewholder_deal_tab_0".equals(tag)) {
          return new ViewholderDealTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deal_tab is invalid. Received: " + tag);
      }
      case 776: {
        if ("layout/viewholder_deals_categories_v2_0".equals(tag)) {
          return new ViewholderDealsCategoriesV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deals_categories_v2 is invalid. Received: " + tag);
      }
      case 777: {
        // This tag extends the one in case 776 with "_footer". Each of the two ids accepts only
        // its own full string.
        if ("layout/viewholder_deals_categories_v2_footer_0".equals(tag)) {
          return new ViewholderDealsCategoriesV2FooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deals_categories_v2_footer is invalid. Received: " + tag);
      }
      case 778: {
        if ("layout/viewholder_deals_category_0".equals(tag)) {
          return new ViewholderDealsCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deals_category is invalid. Received: " + tag);
      }
      case 779: {
        if ("layout/viewholder_deals_home_carousel_new_0".equals(tag)) {
          return new ViewholderDealsHomeCarouselNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deals_home_carousel_new is invalid. Received: " + tag);
      }
      case 780: {
        if ("layout/viewholder_deals_links_0".equals(tag)) {
          return new ViewholderDealsLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deals_links is invalid. Received: " + tag);
      }
      case 781: {
        if ("layout/viewholder_disclaimer_cartv2_0".equals(tag)) {
          return new ViewholderDisclaimerCartv2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_disclaimer_cartv2 is invalid. Received: " + tag);
      }
      case 782: {
        if ("layout/viewholder_dwell_banner_0".equals(tag)) {
          return new ViewholderDwellBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_dwell_banner is invalid. Received: " + tag);
      }
      case 783: {
        if ("layout/viewholder_eligible_items_cta_item_0".equals(tag)) {
          return new ViewholderEligibleItemsCtaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_eligible_items_cta_item is invalid. Received: " + tag);
      }
      case 784: {
        if ("layout/viewholder_empty_header_0".equals(tag)) {
          return new ViewholderEmptyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_empty_header is invalid. Received: " + tag);
      }
      case 785: {
        if ("layout/viewholder_events_deals_item_0".equals(tag)) {
          return new ViewholderEventsDealsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_events_deals_item is invalid. Received: " + tag);
      }
      case 786: {
        if ("layout/viewholder_exclusive_stores_carousel_0".equals(tag)) {
          return new ViewholderExclusiveStoresCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_exclusive_stores_carousel is invalid. Received: " + tag);
      }
      case 787: {
        if ("layout/viewholder_favourite_deals_carousel_0".equals(tag)) {
          return new ViewholderFavouriteDealsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_favourite_deals_carousel is invalid. Received: " + tag);
      }
      case 788: {
        if ("layout/viewholder_feature_item_0".equals(tag)) {
          return new ViewholderFeatureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_feature_item is invalid. Received: " + tag);
      }
      case 789: {
        if ("layout/viewholder_feature_navigation_0".equals(tag)) {
          return new ViewholderFeatureNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_feature_navigation is invalid. Received: " + tag);
      }
      case 790: {
        // This tag extends the one in case 789 with "_item_with_count". The exact comparison keeps
        // the two navigation bindings apart.
        if ("layout/viewholder_feature_navigation_item_with_count_0".equals(tag)) {
          return new ViewholderFeatureNavigationItemWithCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_feature_navigation_item_with_count is invalid. Received: " + tag);
      }
      case 791: {
        if ("layout/viewholder_feedback_aisle_item_0".equals(tag)) {
          return new ViewholderFeedbackAisleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_feedback_aisle_item is invalid. Received: " + tag);
      }
      case 792: {
        if ("layout/viewholder_feedback_wrong_aisle_0".equals(tag)) {
          return new ViewholderFeedbackWrongAisleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_feedback_wrong_aisle is invalid. Received: " + tag);
      }
      case 793: {
        if ("layout/viewholder_for_u_about_benefits_0".equals(tag)) {
          return new ViewholderForUAboutBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_for_u_about_benefits is invalid. Received: " + tag);
      }
      case 794: {
        if ("layout/viewholder_for_you_rewards_carousel_0".equals(tag)) {
          return new ViewholderForYouRewardsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_for_you_rewards_carousel is invalid. Received: " + tag);
      }
      case 795: {
        if ("layout/viewholder_fp_enabled_add_new_card_0".equals(tag)) {
          return new ViewholderFpEnabledAddNewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_enabled_add_new_card is invalid. Received: " + tag);
      }
      case 796: {
        if ("layout/viewholder_fp_enabled_selected_card_0".equals(tag)) {
          return new ViewholderFpEnabledSelectedCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_enabled_selected_card is invalid. Received: " + tag);
      }
      case 797: {
        if ("layout/viewholder_fp_faq_tnc_card_0".equals(tag)) {
          return new ViewholderFpFaqTncCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_faq_tnc_card is invalid. Received: " + tag);
      }
      case 798: {
        if ("layout/viewholder_fp_for_u_comparision_item_0".equals(tag)) {
          return new ViewholderFpForUComparisionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_for_u_comparision_item is invalid. Received: " + tag);
      }
      case 799: {
        if ("layout/viewholder_fp_i_agree_terms_0".equals(tag)) {
          return new ViewholderFpIAgreeTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_i_agree_terms is invalid. Received: " + tag);
      }
      case 800: {
        if ("layout/viewholder_fp_marketing_message_0".equals(tag)) {
          return new ViewholderFpMarketingMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_fp_marketing_message is invalid. Received: " + tag);
      }
    }
    // Null carries no error here. It only says this method has no binding for the id, unlike a
    // known id with a bad tag, which throws above. Any caller must check for null before using the
    // result.
    return null;
  }
}
