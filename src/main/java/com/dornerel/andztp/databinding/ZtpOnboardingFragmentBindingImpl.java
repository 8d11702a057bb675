package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZtpOnboardingFragmentBindingImpl extends ZtpOnboardingFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.andztp.R.id.btnNext, 1);
    sViewsWithIds.put(com.dornerel.andztp.R.id.imgClose, 2);
    sViewsWithIds.put(com.dornerel.andztp.R.id.indicator, 3);
    sViewsWithIds.put(com.dornerel.andztp.R.id.lytHeader, 4);
    sViewsWithIds.put(com.dornerel.andztp.R.id.onboarding_view_pager, 5);
    sViewsWithIds.put(com.dornerel.andztp.R.id.txtSkipToHome, 6);
    sViewsWithIds.put(com.dornerel.andztp.R.id.txtSkipToReceipts, 7);
    sViewsWithIds.put(com.dornerel.andztp.R.id.txtTitle, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ZtpOnboardingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ZtpOnboardingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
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
      mDirtyFlags = 0x2L;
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
    if (com.dornerel.andztp.BR.viewModel == variableId) {
      setViewModel((com.dornerel.andztp.viewmodel.OnBoardingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.OnBoardingViewModel ViewModel) {
    // Stores only; the onboarding layout reads nothing from the view model.
    this.mViewModel = ViewModel;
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
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
