package com.dornerel.mcommerce.android;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.LayoutSeeAllBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWineSearchSuggestionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderYearEndReviewBindingImpl;
import com.dornerel.mcommerce.android.databinding.WalletCtaLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.WeeklyAdLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.WellnessTagSingleItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The initial capacity 955 equals the highest localized id used in this class.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(955);

  /**
   * Handles the last block, localized ids 951 to 955. Any other id in this block returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding19(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case 951: {
        // The tag must match exactly. A view inflated from another layout throws here instead of
        // getting a binding of the wrong type.
        if ("layout/viewholder_wine_search_suggestion_item_0".equals(tag)) {
          return new ViewholderWineSearchSuggestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_wine_search_suggestion_item is invalid. Received: " + tag);
      }
      case 952: {
        if ("layout/viewholder_year_end_review_0".equals(tag)) {
          return new ViewholderYearEndReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_year_end_review is invalid. Received: " + tag);
      }
      case 953: {
        if ("layout/wallet_cta_layout_0".equals(tag)) {
          return new WalletCtaLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_cta_layout is invalid. Received: " + tag);
      }
      case 954: {
        if ("layout/weekly_ad_layout_0".equals(tag)) {
          return new WeeklyAdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_ad_layout is invalid. Received: " + tag);
      }
      case 955: {
        if ("layout/wellness_tag_single_item_0".equals(tag)) {
          return new WellnessTagSingleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wellness_tag_single_item is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled by this
    // mapper, and localized ids start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error and throws, unlike an unknown layout,
      // which quietly returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 ids, each handled by its own method
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
        case 7: {
          return internalGetViewDataBinding7(component, view, localizedLayoutId, tag);
        }
        case 8: {
          return internalGetViewDataBinding8(component, view, localizedLayoutId, tag);
        }
        case 9: {
          return internalGetViewDataBinding9(component, view, localizedLayoutId, tag);
        }
        case 10: {
          return internalGetViewDataBinding10(component, view, localizedLayoutId, tag);
        }
        case 11: {
          return internalGetViewDataBinding11(component, view, localizedLayoutId, tag);
        }
        case 12: {
          return internalGetViewDataBinding12(component, view, localizedLayoutId, tag);
        }
        case 13: {
          return internalGetViewDataBinding13(component, view, localizedLayoutId, tag);
        }
        case 14: {
          return internalGetViewDataBinding14(component, view, localizedLayoutId, tag);
        }
        case 15: {
          return internalGetViewDataBinding15(component, view, localizedLayoutId, tag);
        }
        case 16: {
          return internalGetViewDataBinding16(component, view, localizedLayoutId, tag);
        }
        case 17: {
          return internalGetViewDataBinding17(component, view, localizedLayoutId, tag);
        }
        case 18: {
          return internalGetViewDataBinding18(component, view, localizedLayoutId, tag);
        }
        case 19: {
          // Block 19 starts at 951: (951 - 1) / 50 = 19, and likewise up to 1000.
          return internalGetViewDataBinding19(component, view, localizedLayoutId, tag);
        }
        // Ids above 1000 would land here and return null, since no block covers them.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. Any other roots in the array are passed to the
      // binding unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only localized ids 29 and 524 are bound from several root views here. Any other known id
      // falls through to null.
      switch(localizedLayoutId) {
        case 29: {
          if ("layout/btn_checkout_save_mvvm_0".equals(tag)) {
            return new BtnCheckoutSaveMvvmBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for btn_checkout_save_mvvm is invalid. Received: " + tag);
        }
        case 524: {
          if ("layout/layout_see_all_0".equals(tag)) {
            return new LayoutSeeAllBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_see_all is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The result is returned as is, with no fallback for an id that has no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 14 matches the number of mappers added below. Adding or removing one only
    // changes the sizing hint, not the result.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.safeway.andwallet.DataBinderMapperImpl());
    result.add(new com.android.safeway.receipts.DataBinderMapperImpl());
    result.add(new com.dornerel.andzonecomponent.DataBinderMapperImpl());
    result.add(new com.dornerel.andztp.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    result.add(new com.dornerel.ecom_extension.DataBinderMapperImpl());
    result.add(new com.dornerel.fulfillment.DataBinderMapperImpl());
    result.add(new com.dornerel.pharmacy.DataBinderMapperImpl());
    result.add(new com.dornerel.twowaycomm.DataBinderMapperImpl());
    result.add(new com.dornerel.ui.map.abwayfinder.DataBinderMapperImpl());
    result.add(new com.dornerel.unifiedanalytics.DataBinderMapperImpl());
    return result;
  }
}
