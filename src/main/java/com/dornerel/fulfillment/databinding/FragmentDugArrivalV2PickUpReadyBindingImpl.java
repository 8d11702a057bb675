package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDugArrivalV2PickUpReadyBindingImpl extends FragmentDugArrivalV2PickUpReadyBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.fulfillment.R.id.buttonIamOnMyWay, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // variables
  // values
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  // Inverse Binding Event Handlers

  public FragmentDugArrivalV2PickUpReadyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentDugArrivalV2PickUpReadyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 3);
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
    if (1888 == variableId) {
      setViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2 ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1888);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2 ViewModel, int fieldId) {
    if (fieldId == com.dornerel.fulfillment.BR._all || fieldId == com.dornerel.fulfillment.BR.altPickUpVisibility) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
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
    java.lang.String viewModelGetButtonText = null;
    boolean viewModelAltPickUpVisibility = false;
    com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2 viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.altPickUpVisibility
        viewModelAltPickUpVisibility = viewModel.getAltPickUpVisibility();
        // read viewModel.getButtonText
        viewModelGetButtonText = viewModel.getGetButtonText();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      this.buttonIamOnMyWay.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetButtonText);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView2, viewModelAltPickUpVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2 viewModel = mViewModel;
    if ((viewModel) != (null)) {
      viewModel.onClick(null, sourceId == 1 ? com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2.CLICK_ACTION_ON_MY_WAY
          : sourceId == 2 ? com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2.CLICK_ACTION_ALT_PICK_UP : com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2.CLICK_ACTION_NOT_NOW);
    }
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
