/*
 * Maps the app_status_dialog layout resource to its binding class and back. getDataBinder looks up
 * the resource id in INTERNAL_LAYOUT_ID_LOOKUP to get a local index, then checks the root view's
 * tag before it builds an AppStatusDialogBindingImpl. getLayoutId goes the other way, from tag
 * string to resource id, and convertBrIdToString turns binding ids into names. collectDependencies
 * returns the base adapters mapper as this mapper's one dependency.
 */
package com.obrelia.cpsdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrelia.cpsdk.databinding.AppStatusDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes must be above 0, because SparseIntArray.get returns 0 for a missing key and 0
   * therefore means the layout is not handled here.
   */
  private static final int LAYOUT_APPSTATUSDIALOG = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrelia.cpsdk.R.layout.app_status_dialog, LAYOUT_APPSTATUSDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this mapper does not know gives 0, so the method falls through and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPSTATUSDIALOG: {
          // Only this exact tag is accepted. Any other non-null tag throws rather than returning
          // null.
          if ("layout/app_status_dialog_0".equals(tag)) {
            return new AppStatusDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_status_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, only the first view's tag is checked. Every call that does not throw
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as a tag that is not found.
    if (tag == null) {
      return 0;
    }
    // The Integer from the map is unboxed. A missing key gives null and so yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder class is initialised only when first used, so its table is built on the
   * first lookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/app_status_dialog_0", com.obrelia.cpsdk.R.layout.app_status_dialog);
    }
  }
}
