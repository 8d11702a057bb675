package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderRewardsDealsCardBindingImpl extends ViewholderRewardsDealsCardBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_deals, 1);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_rewards, 2);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rewardsCountTv, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ViewholderRewardsDealsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewholderRewardsDealsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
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
    if (1358 == variableId) {
      setRewardsModel((com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel) variable);
    }
    else if (378 == variableId) {
      setDealsModel((com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRewardsModel(@Nullable com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel RewardsModel) {
    this.mRewardsModel = RewardsModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1358);
    super.requestRebind();
  }

  @Override
  public void setDealsModel(@Nullable com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel DealsModel) {
    this.mDealsModel = DealsModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(378);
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
    flag 0 (0x1L): rewardsModel
    flag 1 (0x2L): dealsModel
    flag 2 (0x4L): null
  flag mapping end*/
  //end
}
