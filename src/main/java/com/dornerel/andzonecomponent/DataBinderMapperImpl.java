/*
 * Resolves data-binding classes for the three ad layouts of this module. A framework layout id is
 * first narrowed to a local code from 1 to 3. The view's tag must then name the same layout before
 * the matching binding class is built, and unknown layouts give null. Two nested tables support
 * reverse lookups, one from tag string to layout id and one from variable id to variable name.
 * collectDependencies names the mappers of the modules this one relies on.
 */
package com.dornerel.andzonecomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andzonecomponent.databinding.NonEndemicAdViewBindingImpl;
import com.dornerel.andzonecomponent.databinding.RoktAdViewBindingImpl;
import com.dornerel.andzonecomponent.databinding.ViewholderMediumBannerGoogleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which the
   * getDataBinder methods read as a layout outside this module.
   */
  private static final int LAYOUT_NONENDEMICADVIEW = 1;

  private static final int LAYOUT_ROKTADVIEW = 2;

  private static final int LAYOUT_VIEWHOLDERMEDIUMBANNERGOOGLE = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andzonecomponent.R.layout.non_endemic_ad_view, LAYOUT_NONENDEMICADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andzonecomponent.R.layout.rokt_ad_view, LAYOUT_ROKTADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andzonecomponent.R.layout.viewholder_medium_banner_google, LAYOUT_VIEWHOLDERMEDIUMBANNERGOOGLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.rokt_ad_view yields 2, and with the tag "layout/rokt_ad_view_0" the result
    // is a RoktAdViewBindingImpl. Any other layout id yields 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked, so it fails here instead of
      // falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NONENDEMICADVIEW: {
          // A tag that does not match the layout id is rejected with the received tag in the
          // message, instead of building a binding over the wrong view tree.
          if("layout/non_endemic_ad_view_0".equals(tag)) {
            return new NonEndemicAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for non_endemic_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROKTADVIEW: {
          if("layout/rokt_ad_view_0".equals(tag)) {
            return new RoktAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rokt_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMEDIUMBANNERGOOGLE: {
          if("layout/viewholder_medium_banner_google_0".equals(tag)) {
            return new ViewholderMediumBannerGoogleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_medium_banner_google is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-root form. A null or empty array gives null, and for a known layout only
    // the first view's tag is checked before null is returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverses the tag check: "layout/non_endemic_ad_view_0" maps back to its layout id, and a
    // null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 38.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The result always holds exactly two mappers: the base adapters library's and the coreui
    // module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps each variable id to its name, with 39 entries numbered 0 to 38 in character order after
   * "_all". As a nested class it is initialised only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "UiModel");
      sKeys.put(2, "aemZoneUiModel");
      sKeys.put(3, "aisleData");
      sKeys.put(4, "carousel");
      sKeys.put(5, "carouselData");
      sKeys.put(6, "data");
      sKeys.put(7, "dataModel");
      sKeys.put(8, "dotIndicatorVisibility");
      sKeys.put(9, "enableAspectRatio");
      sKeys.put(10, "enableZoomOption");
      sKeys.put(11, "errorMessage");
      sKeys.put(12, "have");
      sKeys.put(13, "isDepartmentDetailsAvailable");
      sKeys.put(14, "isFreshPassBonus");
      sKeys.put(15, "isMtoShippingOpen");
      sKeys.put(16, "isShowBackNavigationIcon");
      sKeys.put(17, "isShowLogoImg");
      sKeys.put(18, "isShowMtoShippingContainer");
      sKeys.put(19, "isShowWgDescription");
      sKeys.put(20, "isShowWgShippingContainer");
      sKeys.put(21, "label");
      sKeys.put(22, "listener");
      sKeys.put(23, "mScreenWidth");
      sKeys.put(24, "model");
      sKeys.put(25, "mtoShippingCloseMsg");
      sKeys.put(26, "mtoShippingCloseTitle");
      sKeys.put(27, "multipleImageVisibility");
      sKeys.put(28, "need");
      sKeys.put(29, "onLoadSuccessOrFailure");
      sKeys.put(30, "orderOnAppTitles");
      sKeys.put(31, "payInStoreTitles");
      sKeys.put(32, "pickUpAtDeliTitles");
      sKeys.put(33, "pillUiModel");
      sKeys.put(34, "position");
      sKeys.put(35, "progress");
      sKeys.put(36, "showBottomView");
      sKeys.put(37, "showError");
      sKeys.put(38, "showShimmer");
    }
  }

  /**
   * Maps each tag to its layout id, the inverse of the tag checks in getDataBinder. It needs one
   * entry for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/non_endemic_ad_view_0", com.dornerel.andzonecomponent.R.layout.non_endemic_ad_view);
      sKeys.put("layout/rokt_ad_view_0", com.dornerel.andzonecomponent.R.layout.rokt_ad_view);
      sKeys.put("layout/viewholder_medium_banner_google_0", com.dornerel.andzonecomponent.R.layout.viewholder_medium_banner_google);
    }
  }
}
