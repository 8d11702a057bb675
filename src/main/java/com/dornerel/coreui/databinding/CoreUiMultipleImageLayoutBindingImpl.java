package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CoreUiMultipleImageLayoutBindingImpl extends CoreUiMultipleImageLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.coreui.R.id.product_image, 1);
    sViewsWithIds.put(com.dornerel.coreui.R.id.dotIndicator, 2);
    sViewsWithIds.put(com.dornerel.coreui.R.id.productImageViewPager, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public CoreUiMultipleImageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CoreUiMultipleImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dornerel.coreui.customviews.dotsIndicator.UMAScrollableDotIndicator) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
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
    if (462 == variableId) {
      setDotIndicatorVisibility(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
    }
    else if (993 == variableId) {
      setMultipleImageVisibility(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDotIndicatorVisibility(boolean DotIndicatorVisibility) {
    this.mDotIndicatorVisibility = DotIndicatorVisibility;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(462);
    super.requestRebind();
  }

  @Override
  public void setMultipleImageVisibility(boolean MultipleImageVisibility) {
    this.mMultipleImageVisibility = MultipleImageVisibility;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(993);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): dotIndicatorVisibility
    flag 1 (0x2L): multipleImageVisibility
    flag 2 (0x4L): null
  flag mapping end*/
  //end
}
