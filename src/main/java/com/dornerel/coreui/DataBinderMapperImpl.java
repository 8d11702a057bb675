/*
 * Resolves Android data binding for this module's layouts. Given an inflated view or views and a
 * layout resource id, it picks the matching binding class and constructs it. It also answers two
 * reverse lookups: from a view tag string to a layout id, and from a numeric binding variable id
 * to its name. Each layout resource id is first translated through a sparse table into a local
 * number from 1 to 48, and that number drives the switch in both getDataBinder overloads. The root
 * view's tag must equal the "layout/<name>_0" string for that layout, or construction stops with
 * an exception; the two nested holder classes keep the tag-to-layout map and the variable-name
 * table.
 */
package com.dornerel.coreui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.databinding.BottomSheetGetMapDirectionBindingImpl;
import com.dornerel.coreui.databinding.CoreUiCarouselCustomLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiCarouselLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiCarouselPlaceholderLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiClipCouponBindingImpl;
import com.dornerel.coreui.databinding.CoreUiDateEdittextLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiFormedEdittextLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiMediaControllerBindingImpl;
import com.dornerel.coreui.databinding.CoreUiMessageExperienceImageBindingImpl;
import com.dornerel.coreui.databinding.CoreUiMultipleImageLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiPillCarouselViewBindingImpl;
import com.dornerel.coreui.databinding.CoreUiPillRowBindingImpl;
import com.dornerel.coreui.databinding.CoreUiPopularPickLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiPopularPickRowBindingImpl;
import com.dornerel.coreui.databinding.CoreUiStepProgressItemBindingImpl;
import com.dornerel.coreui.databinding.CoreUiStepperViewBindingImpl;
import com.dornerel.coreui.databinding.CoreUiUmaSearchBarBindingImpl;
import com.dornerel.coreui.databinding.CoreUiVideoViewBindingImpl;
import com.dornerel.coreui.databinding.CoreUiViewholderPillButtonBindingImpl;
import com.dornerel.coreui.databinding.CoreUiViewholderPopularPickBtnBindingImpl;
import com.dornerel.coreui.databinding.CoreUiViewholderSeasonalPillBindingImpl;
import com.dornerel.coreui.databinding.CoreUiViewholderTrendingPillBindingImpl;
import com.dornerel.coreui.databinding.CoreUiWalledGardenAisleCarouselCategoryItemBindingImpl;
import com.dornerel.coreui.databinding.CoreUiWalledGardenAisleCategoryCarouselBindingImpl;
import com.dornerel.coreui.databinding.CoreUiWalledGardenCarouselItemBindingImpl;
import com.dornerel.coreui.databinding.CoreUiWalledGardenHeaderBindingImpl;
import com.dornerel.coreui.databinding.CoreUiWalledGardenOnboardingLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiWelcomeOfferClipCouponBindingImpl;
import com.dornerel.coreui.databinding.DialogAddToCartBindingImpl;
import com.dornerel.coreui.databinding.FpLifetimeSavingsCardBindingImpl;
import com.dornerel.coreui.databinding.FpSavingsCardBindingImpl;
import com.dornerel.coreui.databinding.FragmentProductImageBottomSheetLayoutBindingImpl;
import com.dornerel.coreui.databinding.MtoStickyAddCtaLayoutBindingImpl;
import com.dornerel.coreui.databinding.MultipleImageRvSingleItemBindingImpl;
import com.dornerel.coreui.databinding.MultipleImageViewPagerSingleItemLayoutBindingImpl;
import com.dornerel.coreui.databinding.UmaCoreUiExpandableStickyBannerBindingImpl;
import com.dornerel.coreui.databinding.UmaCoreUiLargeStickyBannerBindingImpl;
import com.dornerel.coreui.databinding.UmaCoreUiPartnerEditTextViewBindingImpl;
import com.dornerel.coreui.databinding.UmaCoreUiSmallStickyBannerBindingImpl;
import com.dornerel.coreui.databinding.UmaCoreUiStepperViewBindingImpl;
import com.dornerel.coreui.databinding.UmaCoreUiWhiteStepperViewBindingImpl;
import com.dornerel.coreui.databinding.UmaMemberSummaryViewLayoutBindingImpl;
import com.dornerel.coreui.databinding.UmaSavingsHeaderLayoutBindingImpl;
import com.dornerel.coreui.databinding.UmaSectionExpandableLayoutBindingImpl;
import com.dornerel.coreui.databinding.UmaSpinnerButtonBindingImpl;
import com.dornerel.coreui.databinding.UmaStepperViewBindingImpl;
import com.dornerel.coreui.databinding.UmaTagBadgeBindingImpl;
import com.dornerel.coreui.databinding.UmaWarningMsgViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. It also needs an import of its binding class. The three bindings that take
 * a View array also need a case in the array overload.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as not one of this module's layouts. A new layout therefore needs a
   * fresh positive number that no other constant uses.
   */
  private static final int LAYOUT_BOTTOMSHEETGETMAPDIRECTION = 1;

  private static final int LAYOUT_COREUICAROUSELCUSTOMLAYOUT = 2;

  private static final int LAYOUT_COREUICAROUSELLAYOUT = 3;

  private static final int LAYOUT_COREUICAROUSELPLACEHOLDERLAYOUT = 4;

  private static final int LAYOUT_COREUICLIPCOUPON = 5;

  private static final int LAYOUT_COREUIDATEEDITTEXTLAYOUT = 6;

  private static final int LAYOUT_COREUIFORMEDEDITTEXTLAYOUT = 7;

  private static final int LAYOUT_COREUIMEDIACONTROLLER = 8;

  private static final int LAYOUT_COREUIMESSAGEEXPERIENCEIMAGE = 9;

  private static final int LAYOUT_COREUIMULTIPLEIMAGELAYOUT = 10;

  private static final int LAYOUT_COREUIPILLCAROUSELVIEW = 11;

  private static final int LAYOUT_COREUIPILLROW = 12;

  private static final int LAYOUT_COREUIPOPULARPICKLAYOUT = 13;

  private static final int LAYOUT_COREUIPOPULARPICKROW = 14;

  /**
   * The stepper view takes 16 and the step progress item below takes 15, so declaration order does
   * not follow the numbers. Only the values matter, since they serve as switch labels and table
   * values. They must stay distinct, because two equal case labels in one switch do not compile.
   */
  private static final int LAYOUT_COREUISTEPPERVIEW = 16;

  private static final int LAYOUT_COREUISTEPPROGRESSITEM = 15;

  private static final int LAYOUT_COREUIUMASEARCHBAR = 17;

  private static final int LAYOUT_COREUIVIDEOVIEW = 18;

  private static final int LAYOUT_COREUIVIEWHOLDERPILLBUTTON = 19;

  private static final int LAYOUT_COREUIVIEWHOLDERPOPULARPICKBTN = 20;

  private static final int LAYOUT_COREUIVIEWHOLDERSEASONALPILL = 21;

  private static final int LAYOUT_COREUIVIEWHOLDERTRENDINGPILL = 22;

  private static final int LAYOUT_COREUIWALLEDGARDENAISLECAROUSELCATEGORYITEM = 23;

  private static final int LAYOUT_COREUIWALLEDGARDENAISLECATEGORYCAROUSEL = 24;

  private static final int LAYOUT_COREUIWALLEDGARDENCAROUSELITEM = 25;

  private static final int LAYOUT_COREUIWALLEDGARDENHEADER = 26;

  private static final int LAYOUT_COREUIWALLEDGARDENONBOARDINGLAYOUT = 27;

  private static final int LAYOUT_COREUIWELCOMEOFFERCLIPCOUPON = 28;

  private static final int LAYOUT_DIALOGADDTOCART = 29;

  private static final int LAYOUT_FPLIFETIMESAVINGSCARD = 30;

  private static final int LAYOUT_FPSAVINGSCARD = 31;

  private static final int LAYOUT_FRAGMENTPRODUCTIMAGEBOTTOMSHEETLAYOUT = 32;

  private static final int LAYOUT_MULTIPLEIMAGERVSINGLEITEM = 33;

  private static final int LAYOUT_MULTIPLEIMAGEVIEWPAGERSINGLEITEMLAYOUT = 34;

  private static final int LAYOUT_UMACOREUIEXPANDABLESTICKYBANNER = 35;

  private static final int LAYOUT_UMACOREUILARGESTICKYBANNER = 36;

  private static final int LAYOUT_UMACOREUIPARTNEREDITTEXTVIEW = 37;

  private static final int LAYOUT_UMACOREUISMALLSTICKYBANNER = 38;

  private static final int LAYOUT_UMACOREUISTEPPERVIEW = 39;

  private static final int LAYOUT_UMACOREUIWHITESTEPPERVIEW = 40;

  private static final int LAYOUT_UMAMEMBERSUMMARYVIEWLAYOUT = 41;

  private static final int LAYOUT_UMASAVINGSHEADERLAYOUT = 42;

  private static final int LAYOUT_UMASECTIONEXPANDABLELAYOUT = 43;

  private static final int LAYOUT_UMASPINNERBUTTON = 44;

  private static final int LAYOUT_UMASTEPPERVIEW = 45;

  private static final int LAYOUT_UMATAGBADGE = 46;

  private static final int LAYOUT_UMAWARNINGMSGVIEW = 47;

  /**
   * The highest local number, 48, comes after the uma entries, and its put and case are also last.
   * Lookups go by key and switch labels go by value, so position in those lists has no effect.
   */
  private static final int LAYOUT_MTOSTICKYADDCTALAYOUT = 48;

  /**
   * Maps an R.layout id to the local number above; the constructor argument is only an initial
   * capacity, and SparseIntArray grows as entries are added. The static block below fills the
   * table when the class is initialized, so it is complete before any getDataBinder call reads it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Every layout put here must also have a case in the single-view switch and a matching tag
    // entry in InnerLayoutIdLookup. If a layout is missing from this table, getDataBinder returns
    // null for it even when a case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_get_map_direction, LAYOUT_BOTTOMSHEETGETMAPDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_carousel_custom_layout, LAYOUT_COREUICAROUSELCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_carousel_layout, LAYOUT_COREUICAROUSELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_carousel_placeholder_layout, LAYOUT_COREUICAROUSELPLACEHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_clip_coupon, LAYOUT_COREUICLIPCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_date_edittext_layout, LAYOUT_COREUIDATEEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_formed_edittext_layout, LAYOUT_COREUIFORMEDEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_media_controller, LAYOUT_COREUIMEDIACONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_message_experience_image, LAYOUT_COREUIMESSAGEEXPERIENCEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_multiple_image_layout, LAYOUT_COREUIMULTIPLEIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_pill_carousel_view, LAYOUT_COREUIPILLCAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_pill_row, LAYOUT_COREUIPILLROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_popular_pick_layout, LAYOUT_COREUIPOPULARPICKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_popular_pick_row, LAYOUT_COREUIPOPULARPICKROW);
    // The step progress item is put before the stepper view, following the numbers 15 and 16
    // rather than the field order above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_step_progress_item, LAYOUT_COREUISTEPPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_stepper_view, LAYOUT_COREUISTEPPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_uma_search_bar, LAYOUT_COREUIUMASEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_video_view, LAYOUT_COREUIVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_viewholder_pill_button, LAYOUT_COREUIVIEWHOLDERPILLBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_viewholder_popular_pick_btn, LAYOUT_COREUIVIEWHOLDERPOPULARPICKBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_viewholder_seasonal_pill, LAYOUT_COREUIVIEWHOLDERSEASONALPILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_viewholder_trending_pill, LAYOUT_COREUIVIEWHOLDERTRENDINGPILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_walled_garden_aisle_carousel_category_item, LAYOUT_COREUIWALLEDGARDENAISLECAROUSELCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_walled_garden_aisle_category_carousel, LAYOUT_COREUIWALLEDGARDENAISLECATEGORYCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_walled_garden_carousel_item, LAYOUT_COREUIWALLEDGARDENCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_walled_garden_header, LAYOUT_COREUIWALLEDGARDENHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_walled_garden_onboarding_layout, LAYOUT_COREUIWALLEDGARDENONBOARDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_welcome_offer_clip_coupon, LAYOUT_COREUIWELCOMEOFFERCLIPCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_to_cart, LAYOUT_DIALOGADDTOCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fp_lifetime_savings_card, LAYOUT_FPLIFETIMESAVINGSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fp_savings_card, LAYOUT_FPSAVINGSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_image_bottom_sheet_layout, LAYOUT_FRAGMENTPRODUCTIMAGEBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_image_rv_single_item, LAYOUT_MULTIPLEIMAGERVSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_image_view_pager_single_item_layout, LAYOUT_MULTIPLEIMAGEVIEWPAGERSINGLEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_core_ui_expandable_sticky_banner, LAYOUT_UMACOREUIEXPANDABLESTICKYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_core_ui_large_sticky_banner, LAYOUT_UMACOREUILARGESTICKYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_core_ui_partner_edit_text_view, LAYOUT_UMACOREUIPARTNEREDITTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_core_ui_small_sticky_banner, LAYOUT_UMACOREUISMALLSTICKYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_core_ui_stepper_view, LAYOUT_UMACOREUISTEPPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_core_ui_white_stepper_view, LAYOUT_UMACOREUIWHITESTEPPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_member_summary_view_layout, LAYOUT_UMAMEMBERSUMMARYVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_savings_header_layout, LAYOUT_UMASAVINGSHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_section_expandable_layout, LAYOUT_UMASECTIONEXPANDABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_spinner_button, LAYOUT_UMASPINNERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_stepper_view, LAYOUT_UMASTEPPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_tag_badge, LAYOUT_UMATAGBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uma_warning_msg_view, LAYOUT_UMAWARNINGMSGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mto_sticky_add_cta_layout, LAYOUT_MTOSTICKYADDCTALAYOUT);
  }

  /**
   * Builds the binding for a single root view. It translates layoutId to a local number and
   * returns null if the layout is not in the table. Otherwise it reads the root view's tag, and
   * the switch compares that tag with the one string expected for the layout before constructing
   * the binding. For example, R.layout.uma_tag_badge translates to 46, and a tag of
   * "layout/uma_tag_badge_0" yields a new UmaTagBadgeBindingImpl; any other tag throws
   * IllegalArgumentException naming the layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the table comes back as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are this module's layouts; 0 skips the tag read and the switch and
    // reaches the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of other
      // layouts may lack a tag without error. The tag is only compared, never cast, so an Object
      // of any type is accepted at this point.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is treated as a hard failure rather than returning null,
      // since no binding could be matched without it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every number placed in the lookup table has a case, so for
      // those numbers control leaves the switch only by a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETGETMAPDIRECTION: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // a different suffix such as "_1", is simply unequal. It then reaches the throw below
          // rather than causing a ClassCastException.
          if ("layout/bottom_sheet_get_map_direction_0".equals(tag)) {
            return new BottomSheetGetMapDirectionBindingImpl(component, view);
          }
          // Reaching this line means the layout id matched but the view carries a different tag;
          // the message includes the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for bottom_sheet_get_map_direction is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUICAROUSELCUSTOMLAYOUT: {
          if ("layout/core_ui_carousel_custom_layout_0".equals(tag)) {
            return new CoreUiCarouselCustomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_carousel_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUICAROUSELLAYOUT: {
          if ("layout/core_ui_carousel_layout_0".equals(tag)) {
            return new CoreUiCarouselLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_carousel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUICAROUSELPLACEHOLDERLAYOUT: {
          if ("layout/core_ui_carousel_placeholder_layout_0".equals(tag)) {
            return new CoreUiCarouselPlaceholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_carousel_placeholder_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUICLIPCOUPON: {
          if ("layout/core_ui_clip_coupon_0".equals(tag)) {
            return new CoreUiClipCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_clip_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIDATEEDITTEXTLAYOUT: {
          if ("layout/core_ui_date_edittext_layout_0".equals(tag)) {
            return new CoreUiDateEdittextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_date_edittext_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIFORMEDEDITTEXTLAYOUT: {
          if ("layout/core_ui_formed_edittext_layout_0".equals(tag)) {
            return new CoreUiFormedEdittextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_formed_edittext_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIMEDIACONTROLLER: {
          if ("layout/core_ui_media_controller_0".equals(tag)) {
            return new CoreUiMediaControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_media_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIMESSAGEEXPERIENCEIMAGE: {
          if ("layout/core_ui_message_experience_image_0".equals(tag)) {
            return new CoreUiMessageExperienceImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_message_experience_image is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIMULTIPLEIMAGELAYOUT: {
          if ("layout/core_ui_multiple_image_layout_0".equals(tag)) {
            return new CoreUiMultipleImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_multiple_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIPILLCAROUSELVIEW: {
          if ("layout/core_ui_pill_carousel_view_0".equals(tag)) {
            return new CoreUiPillCarouselViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_pill_carousel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIPILLROW: {
          if ("layout/core_ui_pill_row_0".equals(tag)) {
            return new CoreUiPillRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_pill_row is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIPOPULARPICKLAYOUT: {
          if ("layout/core_ui_popular_pick_layout_0".equals(tag)) {
            return new CoreUiPopularPickLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_popular_pick_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIPOPULARPICKROW: {
          if ("layout/core_ui_popular_pick_row_0".equals(tag)) {
            return new CoreUiPopularPickRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_popular_pick_row is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUISTEPPROGRESSITEM: {
          if ("layout/core_ui_step_progress_item_0".equals(tag)) {
            return new CoreUiStepProgressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_step_progress_item is invalid. Received: " + tag);
        }
        // This layout is one of three whose binding constructor takes a View array. The single
        // view is wrapped in a one-element array so the same constructor serves both getDataBinder
        // overloads.
        case  LAYOUT_COREUISTEPPERVIEW: {
          if ("layout/core_ui_stepper_view_0".equals(tag)) {
            return new CoreUiStepperViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for core_ui_stepper_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIUMASEARCHBAR: {
          if ("layout/core_ui_uma_search_bar_0".equals(tag)) {
            return new CoreUiUmaSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_uma_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIVIDEOVIEW: {
          if ("layout/core_ui_video_view_0".equals(tag)) {
            return new CoreUiVideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_video_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIVIEWHOLDERPILLBUTTON: {
          if ("layout/core_ui_viewholder_pill_button_0".equals(tag)) {
            return new CoreUiViewholderPillButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_viewholder_pill_button is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIVIEWHOLDERPOPULARPICKBTN: {
          if ("layout/core_ui_viewholder_popular_pick_btn_0".equals(tag)) {
            return new CoreUiViewholderPopularPickBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_viewholder_popular_pick_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIVIEWHOLDERSEASONALPILL: {
          if ("layout/core_ui_viewholder_seasonal_pill_0".equals(tag)) {
            return new CoreUiViewholderSeasonalPillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_viewholder_seasonal_pill is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIVIEWHOLDERTRENDINGPILL: {
          if ("layout/core_ui_viewholder_trending_pill_0".equals(tag)) {
            return new CoreUiViewholderTrendingPillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_viewholder_trending_pill is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIWALLEDGARDENAISLECAROUSELCATEGORYITEM: {
          if ("layout/core_ui_walled_garden_aisle_carousel_category_item_0".equals(tag)) {
            return new CoreUiWalledGardenAisleCarouselCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_walled_garden_aisle_carousel_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIWALLEDGARDENAISLECATEGORYCAROUSEL: {
          if ("layout/core_ui_walled_garden_aisle_category_carousel_0".equals(tag)) {
            return new CoreUiWalledGardenAisleCategoryCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_walled_garden_aisle_category_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIWALLEDGARDENCAROUSELITEM: {
          if ("layout/core_ui_walled_garden_carousel_item_0".equals(tag)) {
            return new CoreUiWalledGardenCarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_walled_garden_carousel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIWALLEDGARDENHEADER: {
          if ("layout/core_ui_walled_garden_header_0".equals(tag)) {
            return new CoreUiWalledGardenHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_walled_garden_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIWALLEDGARDENONBOARDINGLAYOUT: {
          if ("layout/core_ui_walled_garden_onboarding_layout_0".equals(tag)) {
            return new CoreUiWalledGardenOnboardingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_walled_garden_onboarding_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIWELCOMEOFFERCLIPCOUPON: {
          if ("layout/core_ui_welcome_offer_clip_coupon_0".equals(tag)) {
            return new CoreUiWelcomeOfferClipCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_welcome_offer_clip_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDTOCART: {
          if ("layout/dialog_add_to_cart_0".equals(tag)) {
            return new DialogAddToCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_to_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FPLIFETIMESAVINGSCARD: {
          if ("layout/fp_lifetime_savings_card_0".equals(tag)) {
            return new FpLifetimeSavingsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fp_lifetime_savings_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FPSAVINGSCARD: {
          if ("layout/fp_savings_card_0".equals(tag)) {
            return new FpSavingsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fp_savings_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTIMAGEBOTTOMSHEETLAYOUT: {
          if ("layout/fragment_product_image_bottom_sheet_layout_0".equals(tag)) {
            return new FragmentProductImageBottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_image_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIPLEIMAGERVSINGLEITEM: {
          if ("layout/multiple_image_rv_single_item_0".equals(tag)) {
            return new MultipleImageRvSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multiple_image_rv_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIPLEIMAGEVIEWPAGERSINGLEITEMLAYOUT: {
          if ("layout/multiple_image_view_pager_single_item_layout_0".equals(tag)) {
            return new MultipleImageViewPagerSingleItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multiple_image_view_pager_single_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUIEXPANDABLESTICKYBANNER: {
          if ("layout/uma_core_ui_expandable_sticky_banner_0".equals(tag)) {
            return new UmaCoreUiExpandableStickyBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_expandable_sticky_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUILARGESTICKYBANNER: {
          if ("layout/uma_core_ui_large_sticky_banner_0".equals(tag)) {
            return new UmaCoreUiLargeStickyBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_large_sticky_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUIPARTNEREDITTEXTVIEW: {
          if ("layout/uma_core_ui_partner_edit_text_view_0".equals(tag)) {
            // Wrapped in a one-element array for the same reason as the stepper view case: this
            // binding is also built by the array overload below.
            return new UmaCoreUiPartnerEditTextViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_partner_edit_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUISMALLSTICKYBANNER: {
          if ("layout/uma_core_ui_small_sticky_banner_0".equals(tag)) {
            return new UmaCoreUiSmallStickyBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_small_sticky_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUISTEPPERVIEW: {
          if ("layout/uma_core_ui_stepper_view_0".equals(tag)) {
            // The third binding that takes an array. The white stepper and plain uma stepper
            // layouts below take a single view instead, so only these three layouts have cases in
            // the array overload.
            return new UmaCoreUiStepperViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_stepper_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUIWHITESTEPPERVIEW: {
          if ("layout/uma_core_ui_white_stepper_view_0".equals(tag)) {
            return new UmaCoreUiWhiteStepperViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_white_stepper_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UMAMEMBERSUMMARYVIEWLAYOUT: {
          if ("layout/uma_member_summary_view_layout_0".equals(tag)) {
            return new UmaMemberSummaryViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_member_summary_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UMASAVINGSHEADERLAYOUT: {
          if ("layout/uma_savings_header_layout_0".equals(tag)) {
            return new UmaSavingsHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_savings_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UMASECTIONEXPANDABLELAYOUT: {
          if ("layout/uma_section_expandable_layout_0".equals(tag)) {
            return new UmaSectionExpandableLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_section_expandable_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UMASPINNERBUTTON: {
          if ("layout/uma_spinner_button_0".equals(tag)) {
            return new UmaSpinnerButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_spinner_button is invalid. Received: " + tag);
        }
        case  LAYOUT_UMASTEPPERVIEW: {
          if ("layout/uma_stepper_view_0".equals(tag)) {
            return new UmaStepperViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_stepper_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UMATAGBADGE: {
          if ("layout/uma_tag_badge_0".equals(tag)) {
            return new UmaTagBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_tag_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_UMAWARNINGMSGVIEW: {
          if ("layout/uma_warning_msg_view_0".equals(tag)) {
            return new UmaWarningMsgViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_warning_msg_view is invalid. Received: " + tag);
        }
        // The last case, local number 48. Adding a layout means adding a case like this one with
        // its own tag string and binding class.
        case  LAYOUT_MTOSTICKYADDCTALAYOUT: {
          if ("layout/mto_sticky_add_cta_layout_0".equals(tag)) {
            return new MtoStickyAddCtaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mto_sticky_add_cta_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from the lookup table, since every mapped number either
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Builds a binding from several root views. Only the three layouts whose bindings take a View
   * array have cases. Any other layout in the table falls out of the switch and gets null, as do
   * unknown ids. The tag is taken from the first view alone, so views[0] must carry the
   * "layout/<name>_0" tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the layout is not in this module's
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other array elements are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.uma_core_ui_stepper_view gives 39, and the case below compares
      // views[0]'s tag with "layout/uma_core_ui_stepper_view_0". On a match, the whole array, not
      // just views[0], goes to the binding constructor.
      switch(localizedLayoutId) {
        case  LAYOUT_COREUISTEPPERVIEW: {
          if ("layout/core_ui_stepper_view_0".equals(tag)) {
            // The full array is passed on unchanged to the same constructor that the single-view
            // overload feeds with a one-element array.
            return new CoreUiStepperViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for core_ui_stepper_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUIPARTNEREDITTEXTVIEW: {
          if ("layout/uma_core_ui_partner_edit_text_view_0".equals(tag)) {
            return new UmaCoreUiPartnerEditTextViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_partner_edit_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUISTEPPERVIEW: {
          if ("layout/uma_core_ui_stepper_view_0".equals(tag)) {
            return new UmaCoreUiStepperViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_stepper_view is invalid. Received: " + tag);
        }
      }
    }
    // Covers an unknown layout id, and also any of this module's layouts without a case here; for
    // example, uma_tag_badge maps to 46, which matches no case in this switch.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a root view tag into its R.layout id, or 0
   * when the tag is null or not one of this module's tags. For example,
   * "layout/dialog_add_to_cart_0" returns R.layout.dialog_add_to_cart, while
   * "layout/dialog_add_to_cart_1" returns 0 because only the "_0" forms are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 at once, the same result an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes that nested class and fills its map. The
    // cost of building it is paid on the first call here, not when this mapper's class is
    // initialized.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for a missing key. It is turned into 0 here because unboxing null
    // into the int return would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name using the table in InnerBrLookup; for
   * example, 5 gives "data" and 0 gives "_all". An id outside 0 to 36 gets null, since
   * SparseArray.get returns null for an absent key and no fallback is applied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like getLayoutId, this first touch of InnerBrLookup triggers that holder's initialization
    // and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. Every call builds a new list holding a single
   * entry, the base adapters mapper from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from variable id to name in a nested class, so it is built only on first use
   * by convertBrIdToString. The ids run consecutively from 0 to 36, one name each. Renumbering an
   * entry changes which name convertBrIdToString reports for that id.
   */
  private static class InnerBrLookup {
    /**
     * The capacity 37 equals the number of entries put below, ids 0 through 36.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Id 0 maps to "_all" rather than to a variable name; every following id names one variable.
      sKeys.put(0, "_all");
      // Names are stored with their case as written, so "UiModel" at 1 and "pillUiModel" at 32 are
      // separate, unrelated entries.
      sKeys.put(1, "UiModel");
      sKeys.put(2, "aisleData");
      sKeys.put(3, "carousel");
      sKeys.put(4, "carouselData");
      sKeys.put(5, "data");
      sKeys.put(6, "dataModel");
      sKeys.put(7, "dotIndicatorVisibility");
      sKeys.put(8, "enableAspectRatio");
      sKeys.put(9, "enableZoomOption");
      sKeys.put(10, "errorMessage");
      sKeys.put(11, "have");
      sKeys.put(12, "isDepartmentDetailsAvailable");
      sKeys.put(13, "isFreshPassBonus");
      sKeys.put(14, "isMtoShippingOpen");
      sKeys.put(15, "isShowBackNavigationIcon");
      sKeys.put(16, "isShowLogoImg");
      sKeys.put(17, "isShowMtoShippingContainer");
      sKeys.put(18, "isShowWgDescription");
      sKeys.put(19, "isShowWgShippingContainer");
      sKeys.put(20, "label");
      sKeys.put(21, "listener");
      sKeys.put(22, "mScreenWidth");
      sKeys.put(23, "model");
      sKeys.put(24, "mtoShippingCloseMsg");
      sKeys.put(25, "mtoShippingCloseTitle");
      sKeys.put(26, "multipleImageVisibility");
      sKeys.put(27, "need");
      sKeys.put(28, "onLoadSuccessOrFailure");
      sKeys.put(29, "orderOnAppTitles");
      sKeys.put(30, "payInStoreTitles");
      sKeys.put(31, "pickUpAtDeliTitles");
      sKeys.put(32, "pillUiModel");
      sKeys.put(33, "position");
      sKeys.put(34, "progress");
      sKeys.put(35, "showBottomView");
      sKeys.put(36, "showError");
    }
  }

  /**
   * Holds the map from tag to layout that getLayoutId reads, built on first access like
   * InnerBrLookup. Each key must be the same string the matching getDataBinder case compares
   * against. If the two drift apart, getLayoutId reports a layout whose binding then refuses that
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity is a sizing hint only; HashMap resizes as needed when entries are put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the R.layout id.
      // This runs opposite to INTERNAL_LAYOUT_ID_LOOKUP, which goes from that same id to a local
      // number.
      sKeys.put("layout/bottom_sheet_get_map_direction_0", R.layout.bottom_sheet_get_map_direction);
      sKeys.put("layout/core_ui_carousel_custom_layout_0", R.layout.core_ui_carousel_custom_layout);
      sKeys.put("layout/core_ui_carousel_layout_0", R.layout.core_ui_carousel_layout);
      sKeys.put("layout/core_ui_carousel_placeholder_layout_0", R.layout.core_ui_carousel_placeholder_layout);
      sKeys.put("layout/core_ui_clip_coupon_0", R.layout.core_ui_clip_coupon);
      sKeys.put("layout/core_ui_date_edittext_layout_0", R.layout.core_ui_date_edittext_layout);
      sKeys.put("layout/core_ui_formed_edittext_layout_0", R.layout.core_ui_formed_edittext_layout);
      sKeys.put("layout/core_ui_media_controller_0", R.layout.core_ui_media_controller);
      sKeys.put("layout/core_ui_message_experience_image_0", R.layout.core_ui_message_experience_image);
      sKeys.put("layout/core_ui_multiple_image_layout_0", R.layout.core_ui_multiple_image_layout);
      sKeys.put("layout/core_ui_pill_carousel_view_0", R.layout.core_ui_pill_carousel_view);
      sKeys.put("layout/core_ui_pill_row_0", R.layout.core_ui_pill_row);
      sKeys.put("layout/core_ui_popular_pick_layout_0", R.layout.core_ui_popular_pick_layout);
      sKeys.put("layout/core_ui_popular_pick_row_0", R.layout.core_ui_popular_pick_row);
      sKeys.put("layout/core_ui_step_progress_item_0", R.layout.core_ui_step_progress_item);
      sKeys.put("layout/core_ui_stepper_view_0", R.layout.core_ui_stepper_view);
      sKeys.put("layout/core_ui_uma_search_bar_0", R.layout.core_ui_uma_search_bar);
      sKeys.put("layout/core_ui_video_view_0", R.layout.core_ui_video_view);
      sKeys.put("layout/core_ui_viewholder_pill_button_0", R.layout.core_ui_viewholder_pill_button);
      sKeys.put("layout/core_ui_viewholder_popular_pick_btn_0", R.layout.core_ui_viewholder_popular_pick_btn);
      sKeys.put("layout/core_ui_viewholder_seasonal_pill_0", R.layout.core_ui_viewholder_seasonal_pill);
      sKeys.put("layout/core_ui_viewholder_trending_pill_0", R.layout.core_ui_viewholder_trending_pill);
      sKeys.put("layout/core_ui_walled_garden_aisle_carousel_category_item_0", R.layout.core_ui_walled_garden_aisle_carousel_category_item);
      sKeys.put("layout/core_ui_walled_garden_aisle_category_carousel_0", R.layout.core_ui_walled_garden_aisle_category_carousel);
      sKeys.put("layout/core_ui_walled_garden_carousel_item_0", R.layout.core_ui_walled_garden_carousel_item);
      sKeys.put("layout/core_ui_walled_garden_header_0", R.layout.core_ui_walled_garden_header);
      sKeys.put("layout/core_ui_walled_garden_onboarding_layout_0", R.layout.core_ui_walled_garden_onboarding_layout);
      sKeys.put("layout/core_ui_welcome_offer_clip_coupon_0", R.layout.core_ui_welcome_offer_clip_coupon);
      sKeys.put("layout/dialog_add_to_cart_0", R.layout.dialog_add_to_cart);
      sKeys.put("layout/fp_lifetime_savings_card_0", R.layout.fp_lifetime_savings_card);
      sKeys.put("layout/fp_savings_card_0", R.layout.fp_savings_card);
      sKeys.put("layout/fragment_product_image_bottom_sheet_layout_0", R.layout.fragment_product_image_bottom_sheet_layout);
      sKeys.put("layout/multiple_image_rv_single_item_0", R.layout.multiple_image_rv_single_item);
      sKeys.put("layout/multiple_image_view_pager_single_item_layout_0", R.layout.multiple_image_view_pager_single_item_layout);
      sKeys.put("layout/uma_core_ui_expandable_sticky_banner_0", R.layout.uma_core_ui_expandable_sticky_banner);
      sKeys.put("layout/uma_core_ui_large_sticky_banner_0", R.layout.uma_core_ui_large_sticky_banner);
      sKeys.put("layout/uma_core_ui_partner_edit_text_view_0", R.layout.uma_core_ui_partner_edit_text_view);
      sKeys.put("layout/uma_core_ui_small_sticky_banner_0", R.layout.uma_core_ui_small_sticky_banner);
      sKeys.put("layout/uma_core_ui_stepper_view_0", R.layout.uma_core_ui_stepper_view);
      sKeys.put("layout/uma_core_ui_white_stepper_view_0", R.layout.uma_core_ui_white_stepper_view);
      sKeys.put("layout/uma_member_summary_view_layout_0", R.layout.uma_member_summary_view_layout);
      sKeys.put("layout/uma_savings_header_layout_0", R.layout.uma_savings_header_layout);
      sKeys.put("layout/uma_section_expandable_layout_0", R.layout.uma_section_expandable_layout);
      sKeys.put("layout/uma_spinner_button_0", R.layout.uma_spinner_button);
      sKeys.put("layout/uma_stepper_view_0", R.layout.uma_stepper_view);
      sKeys.put("layout/uma_tag_badge_0", R.layout.uma_tag_badge);
      sKeys.put("layout/uma_warning_msg_view_0", R.layout.uma_warning_msg_view);
      // Keys must stay unique, because a put with an existing tag silently replaces the earlier
      // value. The mto layout, added last, uses the same key format as the rest.
      sKeys.put("layout/mto_sticky_add_cta_layout_0", R.layout.mto_sticky_add_cta_layout);
    }
  }
}
