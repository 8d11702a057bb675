/*
 * Connects the google_ads_layout views to the binding and tracks pending rebinds in a dirty-flag
 * word. The constructor locates both containers and then calls invalidateAll, which marks a full
 * rebind. When the library later calls executeBindings, it only clears the flags and updates no
 * view. The three setters store their values without marking anything dirty; only a change
 * reported on the observed view model sets a bit.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class GoogleAdsLayoutBindingImpl extends GoogleAdsLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Puts the frame container's id at slot 1 of the bindings array; slot 0 holds the root
    // constraint layout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.fl_container_google_ads, 1);
  }

  public GoogleAdsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for two slots, matching the two views handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private GoogleAdsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        );
    // Clears the tag left on the root so that setRootTag can store this binding on the root view
    // in its place.
    this.clContainerGoogleAds.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 stands for a full rebind and replaces any pending bits, including the all-ones
      // starting value of the field.
      mDirtyFlags = 0x8L;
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

  /**
   * Returns false for any id not listed, so a caller can tell the variable does not belong to this
   * layout; a value of the wrong type fails its cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (1826 == variableId) {
      setUiModel((com.gg.uma.feature.mylist.model.ProductBannerListUiModel) variable);
    }
    else if (1892 == variableId) {
      setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
  }
  @Override
  public void setUiModel(@Nullable com.gg.uma.feature.mylist.model.ProductBannerListUiModel UiModel) {
    this.mUiModel = UiModel;
  }
  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field; any other slot reports no change.
        return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
    // Only a change to the whole object (field id 0) sets bit 0x1 and returns true, which lets the
    // library schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
