/*
 * Data binding mapper for the core component module. Resource layout ids go through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local id, and the view's tag then picks the binding class for
 * partner_webview_fragment. Tags go back to layout ids through InnerLayoutIdLookup, and BR ids go
 * to variable names through InnerBrLookup. Anything this module does not know gives null or 0, so
 * the framework goes on to the base-adapters mapper.
 */
package com.dornerel.core.component;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.core.component.databinding.PartnerWebviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's one data binding layout, the partner web view, to its binding class; every
 * other lookup is left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must be above 0, because SparseIntArray.get returns 0 for a layout that is not in the table.
   */
  private static final int LAYOUT_PARTNERWEBVIEWFRAGMENT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.core.component.R.layout.partner_webview_fragment, LAYOUT_PARTNERWEBVIEWFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag written into the inflated root names the layout variant. A bound layout without
      // one is rejected outright.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PARTNERWEBVIEWFRAGMENT: {
          // Only the "_0" variant exists; any other tag on this layout throws.
          if ("layout/partner_webview_fragment_0".equals(tag)) {
            return new PartnerWebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_webview_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The switch below has no cases, so this overload returns null for every layout after the tag
    // check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown or null tags give 0, meaning the layout is not handled here.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      // Maps the viewModel variable's BR id to its name, next to the "_all" entry at 0.
      sKeys.put(1888, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/partner_webview_fragment_0", com.dornerel.core.component.R.layout.partner_webview_fragment);
    }
  }
}
