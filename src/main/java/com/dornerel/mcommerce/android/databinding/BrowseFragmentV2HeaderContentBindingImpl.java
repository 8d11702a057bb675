/*
 * Concrete header binding that maps the seven views and records dirty bits, but pushes no values
 * into the views, because executeBindings only clears mDirtyFlags. The two setters store their
 * values without marking bits or requesting a rebind, so storing a value leaves hasPendingBindings
 * unchanged. Bit 0x1 is set when the view model in local field 0 reports a change through
 * onFieldChange, and invalidateAll sets bit 0x4.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BrowseFragmentV2HeaderContentBindingImpl extends BrowseFragmentV2HeaderContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.aem_priority_banner, 1);
    sViewsWithIds.put(R.id.shop_v2_header_compose_view, 2);
    sViewsWithIds.put(R.id.cl_browse_search_view_container, 3);
    sViewsWithIds.put(R.id.iv_search, 4);
    sViewsWithIds.put(R.id.tv_browse_search_bar, 5);
    sViewsWithIds.put(R.id.iv_browse_scan, 6);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public BrowseFragmentV2HeaderContentBindingImpl(@Nullable
      androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BrowseFragmentV2HeaderContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Declares one observed local field, which is the slot onFieldChange checks as id 0.
    super(bindingComponent, root, 1
        , (com.gg.uma.feature.zones.ui.AemPriorityBanner) bindings[1]
        , (com.google.android.material.appbar.AppBarLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        );
    this.appbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 924 routes to the view model setter and 328 to the description setter; any other id returns
    // false and stores nothing.
    if (924 == variableId) {
      setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    }
    else if (328 == variableId) {
      setCounterContentDescription((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
    this.mMainActivityViewModel = MainActivityViewModel;
  }

  @Override
  public void setCounterContentDescription(@Nullable java.lang.String counterContentDescription) {
    this.mCounterContentDescription = counterContentDescription;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is handled; any other id returns false, so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainActivityViewModel(
      com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel,
      int fieldId) {
    // Only property id 0 marks the view model dirty and returns true; a change to any other
    // property is ignored.
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock makes hasPendingBindings return false after each pass,
    // whatever bits were set.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
