package com.dornerel.mcommerce.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneDealCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkGridBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleFourEqualBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleTwoEqualHorizontalBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeadlineSectionHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeroCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneProductCarouselViewMoreCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRegularCollectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRelatedCategoriesBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSkinnyBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmallBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmartBasketBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleOldBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemzoneRecipeItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAilseAdapterUndefinedBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCarouselCategoryItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCarouselItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCategoryCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCategoryItemV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleL3CategoryItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleL4CarouselCategoryItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAllDealsLaunchpadBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAllReviewsCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAllReviewsItemHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAppSettingHeaderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAssociateOffersCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderBogoCategoriesBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseAisleCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseByRecipeItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseExploreSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseExploreSectionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseShopBySectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCancelFpBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartBagPreferenceV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartDepartmentHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartEditSearchV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartGiftingBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartGlobalSubstitutionV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartGrRedeemBindingImpl;

/**
 * Maps a layout's internal integer id, together with the tag on its root view, to the generated
 * binding class for that layout. This block covers ids 701 to 750.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Resolves one id in the range 701 to 750. The id selects the expected binding class, and the
   * tag confirms that the view was inflated from that same layout. Every successful call
   * constructs a new binding and nothing is cached here. For example, id 725 with tag
   * "layout/viewholder_ailse_adapter_undefined_0" returns a new
   * ViewholderAilseAdapterUndefinedBindingImpl. Id 725 with tag
   * "layout/viewholder_aisle_carousel_0" throws. Id 700 or 751 returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding14(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case labels must stay unique, so a new layout needs an id no other case uses. If an id moves
    // to another layout, its tag string and binding class must move with it, or valid views will
    // throw.
    switch(internalId) {
      case  701: {
        // The literal is the receiver of equals, so a null tag yields false instead of a
        // NullPointerException and reaches the throw below, whose message then reads "Received:
        // null". Only the exact "layout/" prefix with the "_0" suffix passes. A tag with any other
        // prefix, such as one carrying a resource qualifier like "layout-land/", is rejected even
        // when the layout name itself matches.
        if ("layout/viewholder_aem_zone_deal_carousel_0".equals(tag)) {
          return new ViewholderAemZoneDealCarouselBindingImpl(component, view);
        }
        // Every case ends in either a return or a throw, so no case falls through to the next. The
        // message names the layout without its "layout/" prefix and "_0" suffix and appends the
        // tag actually found. That shows whether the view came from a different layout or had no
        // tag at all.
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_deal_carousel is invalid. Received: " + tag);
      }
      case  702: {
        if ("layout/viewholder_aem_zone_firework_carousel_0".equals(tag)) {
          return new ViewholderAemZoneFireworkCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_firework_carousel is invalid. Received: " + tag);
      }
      case  703: {
        if ("layout/viewholder_aem_zone_firework_grid_0".equals(tag)) {
          return new ViewholderAemZoneFireworkGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_firework_grid is invalid. Received: " + tag);
      }
      // Exact equality keeps this tag from matching the tags of the longer flex_module layouts in
      // cases 705 to 711, whose names all begin with the same text.
      case  704: {
        if ("layout/viewholder_aem_zone_flex_module_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module is invalid. Received: " + tag);
      }
      case  705: {
        if ("layout/viewholder_aem_zone_flex_module_card_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_card is invalid. Received: " + tag);
      }
      case  706: {
        if ("layout/viewholder_aem_zone_flex_module_four_equal_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleFourEqualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_four_equal is invalid. Received: " + tag);
      }
      case  707: {
        if ("layout/viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg is invalid. Received: " + tag);
      }
      // Ids 707 and 708 differ only in the order of "block" and "lrg" in their layout names, and
      // 709 and 710 are the same. Matching is an exact equals, so each tag reaches only its own
      // binding class. A prefix or contains test here would let the pairs accept each other's
      // tags.
      case  708: {
        if ("layout/viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block is invalid. Received: " + tag);
      }
      case  709: {
        if ("layout/viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg is invalid. Received: " + tag);
      }
      case  710: {
        if ("layout/viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block is invalid. Received: " + tag);
      }
      case  711: {
        if ("layout/viewholder_aem_zone_flex_module_two_equal_horizontal_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleTwoEqualHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_two_equal_horizontal is invalid. Received: " + tag);
      }
      case  712: {
        if ("layout/viewholder_aem_zone_headline_section_header_0".equals(tag)) {
          return new ViewholderAemZoneHeadlineSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_headline_section_header is invalid. Received: " + tag);
      }
      case  713: {
        if ("layout/viewholder_aem_zone_hero_carousel_0".equals(tag)) {
          return new ViewholderAemZoneHeroCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_hero_carousel is invalid. Received: " + tag);
      }
      case  714: {
        if ("layout/viewholder_aem_zone_medium_banner_0".equals(tag)) {
          return new ViewholderAemZoneMediumBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_medium_banner is invalid. Received: " + tag);
      }
      case  715: {
        if ("layout/viewholder_aem_zone_medium_banner_google_0".equals(tag)) {
          return new ViewholderAemZoneMediumBannerGoogleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_medium_banner_google is invalid. Received: " + tag);
      }
      case  716: {
        if ("layout/viewholder_aem_zone_product_carousel_view_more_card_0".equals(tag)) {
          return new ViewholderAemZoneProductCarouselViewMoreCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_product_carousel_view_more_card is invalid. Received: " + tag);
      }
      case  717: {
        if ("layout/viewholder_aem_zone_regular_collection_0".equals(tag)) {
          return new ViewholderAemZoneRegularCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_regular_collection is invalid. Received: " + tag);
      }
      case  718: {
        if ("layout/viewholder_aem_zone_related_categories_0".equals(tag)) {
          return new ViewholderAemZoneRelatedCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_related_categories is invalid. Received: " + tag);
      }
      case  719: {
        if ("layout/viewholder_aem_zone_skinny_banner_0".equals(tag)) {
          return new ViewholderAemZoneSkinnyBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_skinny_banner is invalid. Received: " + tag);
      }
      case  720: {
        if ("layout/viewholder_aem_zone_small_banner_0".equals(tag)) {
          return new ViewholderAemZoneSmallBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_small_banner is invalid. Received: " + tag);
      }
      case  721: {
        if ("layout/viewholder_aem_zone_smart_basket_0".equals(tag)) {
          return new ViewholderAemZoneSmartBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_smart_basket is invalid. Received: " + tag);
      }
      case  722: {
        if ("layout/viewholder_aem_zone_ultra_skinny_banner_google_0".equals(tag)) {
          return new ViewholderAemZoneUltraSkinnyBannerGoogleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_ultra_skinny_banner_google is invalid. Received: " + tag);
      }
      // Case 723 differs from 722 only by "_old" before "_0". Each id checks its own full tag, so
      // a view tagged for one of the pair but passed the other's id throws rather than binding
      // with the wrong class.
      case  723: {
        if ("layout/viewholder_aem_zone_ultra_skinny_banner_google_old_0".equals(tag)) {
          return new ViewholderAemZoneUltraSkinnyBannerGoogleOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_ultra_skinny_banner_google_old is invalid. Received: " + tag);
      }
      // In this block the ids follow the alphabetical order of the layout names. This "aemzone"
      // layout sorts after every "aem_zone" one because '_' comes before 'z', and "ailse" at 725
      // sorts before "aisle" at 726.
      case  724: {
        if ("layout/viewholder_aemzone_recipe_item_0".equals(tag)) {
          return new ViewholderAemzoneRecipeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aemzone_recipe_item is invalid. Received: " + tag);
      }
      case  725: {
        if ("layout/viewholder_ailse_adapter_undefined_0".equals(tag)) {
          return new ViewholderAilseAdapterUndefinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ailse_adapter_undefined is invalid. Received: " + tag);
      }
      case  726: {
        if ("layout/viewholder_aisle_carousel_0".equals(tag)) {
          return new ViewholderAisleCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_carousel is invalid. Received: " + tag);
      }
      case  727: {
        if ("layout/viewholder_aisle_carousel_category_item_0".equals(tag)) {
          return new ViewholderAisleCarouselCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_carousel_category_item is invalid. Received: " + tag);
      }
      case  728: {
        if ("layout/viewholder_aisle_carousel_item_0".equals(tag)) {
          return new ViewholderAisleCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_carousel_item is invalid. Received: " + tag);
      }
      case  729: {
        if ("layout/viewholder_aisle_category_carousel_0".equals(tag)) {
          return new ViewholderAisleCategoryCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_category_carousel is invalid. Received: " + tag);
      }
      case  730: {
        if ("layout/viewholder_aisle_category_item_v2_0".equals(tag)) {
          return new ViewholderAisleCategoryItemV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_category_item_v2 is invalid. Received: " + tag);
      }
      case  731: {
        if ("layout/viewholder_aisle_l3_category_item_0".equals(tag)) {
          return new ViewholderAisleL3CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_l3_category_item is invalid. Received: " + tag);
      }
      case  732: {
        if ("layout/viewholder_aisle_l4_carousel_category_item_0".equals(tag)) {
          return new ViewholderAisleL4CarouselCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_l4_carousel_category_item is invalid. Received: " + tag);
      }
      case  733: {
        if ("layout/viewholder_all_deals_launchpad_0".equals(tag)) {
          return new ViewholderAllDealsLaunchpadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_all_deals_launchpad is invalid. Received: " + tag);
      }
      case  734: {
        if ("layout/viewholder_all_reviews_card_0".equals(tag)) {
          return new ViewholderAllReviewsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_all_reviews_card is invalid. Received: " + tag);
      }
      case  735: {
        if ("layout/viewholder_all_reviews_item_header_0".equals(tag)) {
          return new ViewholderAllReviewsItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_all_reviews_item_header is invalid. Received: " + tag);
      }
      case  736: {
        if ("layout/viewholder_app_setting_header_item_0".equals(tag)) {
          return new ViewholderAppSettingHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_app_setting_header_item is invalid. Received: " + tag);
      }
      case  737: {
        if ("layout/viewholder_associate_offers_carousel_0".equals(tag)) {
          return new ViewholderAssociateOffersCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_associate_offers_carousel is invalid. Received: " + tag);
      }
      case  738: {
        if ("layout/viewholder_bogo_categories_0".equals(tag)) {
          return new ViewholderBogoCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bogo_categories is invalid. Received: " + tag);
      }
      case  739: {
        if ("layout/viewholder_browse_aisle_carousel_0".equals(tag)) {
          return new ViewholderBrowseAisleCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_browse_aisle_carousel is invalid. Received: " + tag);
      }
      case  740: {
        if ("layout/viewholder_browse_by_recipe_item_0".equals(tag)) {
          return new ViewholderBrowseByRecipeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_browse_by_recipe_item is invalid. Received: " + tag);
      }
      case  741: {
        if ("layout/viewholder_browse_explore_section_0".equals(tag)) {
          return new ViewholderBrowseExploreSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_browse_explore_section is invalid. Received: " + tag);
      }
      case  742: {
        if ("layout/viewholder_browse_explore_section_item_0".equals(tag)) {
          return new ViewholderBrowseExploreSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_browse_explore_section_item is invalid. Received: " + tag);
      }
      case  743: {
        if ("layout/viewholder_browse_shop_by_section_0".equals(tag)) {
          return new ViewholderBrowseShopBySectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_browse_shop_by_section is invalid. Received: " + tag);
      }
      case  744: {
        if ("layout/viewholder_cancel_fp_0".equals(tag)) {
          return new ViewholderCancelFpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cancel_fp is invalid. Received: " + tag);
      }
      case  745: {
        if ("layout/viewholder_cart_bag_preference_v2_0".equals(tag)) {
          return new ViewholderCartBagPreferenceV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_bag_preference_v2 is invalid. Received: " + tag);
      }
      case  746: {
        if ("layout/viewholder_cart_department_header_0".equals(tag)) {
          return new ViewholderCartDepartmentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_department_header is invalid. Received: " + tag);
      }
      case  747: {
        if ("layout/viewholder_cart_edit_search_v2_0".equals(tag)) {
          return new ViewholderCartEditSearchV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_edit_search_v2 is invalid. Received: " + tag);
      }
      case  748: {
        if ("layout/viewholder_cart_gifting_0".equals(tag)) {
          return new ViewholderCartGiftingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_gifting is invalid. Received: " + tag);
      }
      case  749: {
        if ("layout/viewholder_cart_global_substitution_v2_0".equals(tag)) {
          return new ViewholderCartGlobalSubstitutionV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_global_substitution_v2 is invalid. Received: " + tag);
      }
      // Case 750 is the upper end of this block. An id one past it skips the switch and returns
      // null at the end of the method.
      case  750: {
        if ("layout/viewholder_cart_gr_redeem_0".equals(tag)) {
          return new ViewholderCartGrRedeemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_gr_redeem is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id outside 701 to 750, because every case above either returns a
    // binding or throws. A null here means this block does not handle the id, while a thrown
    // IllegalArgumentException means the id was known but the tag did not match. Keep those two
    // outcomes apart when adding cases.
    return null;
  }

}
