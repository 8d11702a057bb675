/*
 * Concrete binding for the credits-coupons section that keeps the credits RecyclerView in step
 * with FPViewModel. Setting the view model, or a change to its fpCreditsUiModel LiveData, sets a
 * dirty bit and requests a rebind. executeBindings then reads the current LiveData, re-registers
 * it and passes it with the view model to the credits adapter. Bit 0x1 marks the view model, 0x2
 * the LiveData and 0x4 a full invalidation; only the full invalidation also runs the title's
 * header announcement.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutFpSubscribedUserCreditCouponsBindingImpl extends LayoutFpSubscribedUserCreditCouponsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // There are no included layouts and no id-only views, so mapBindings finds the three views by
    // their binding tags alone.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public LayoutFpSubscribedUserCreditCouponsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutFpSubscribedUserCreditCouponsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // There are two observed slots: 0 holds the view model and 1 its fpCreditsUiModel LiveData.
    // The bindings array is indexed by tag, so index 2 is the list and index 1 the title.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Clears the binding tags once the views have been mapped to fields.
    this.layoutFPSubscribedCreditsCoupons.setTag(null);
    this.recyclerViewFPCredits.setTag(null);
    this.textViewFPCreditsTitle.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass; without it, neither the adapter nor the header
    // announcement would be applied until a variable changed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, leaving only the full-invalidation bit, which triggers the
        // one-time title work and, through mask 0x7, the adapter.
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
    // Returns false for any id other than the view model, so the caller knows the variable does
    // not belong to this layout.
    boolean variableSet = true;
    // 1888: viewModel
    if (1888 == variableId) {
      setViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel) {
    // Observes the new view model in slot 0 and stops observing the previous one, so its property
    // changes reach onChangeViewModel.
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
        return onChangeViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) object, fieldId);
      case 1 :
        return onChangeViewModelFpCreditsUiModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.member.uimodel.FPCouponCreditsUiModel>) object, fieldId);
    }
    return false;
  }
  /**
   * Only an all-properties notification (field id 0) marks the view model dirty; a change to a
   * single named property returns false and triggers no rebind.
   */
  private boolean onChangeViewModel(com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel,
      int fieldId) {
    // 0: any property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFpCreditsUiModel(
      androidx.lifecycle.MutableLiveData<com.gg.uma.feature.member.uimodel.FPCouponCreditsUiModel> FpCreditsUiModel,
      int fieldId) {
    // The LiveData in slot 1 reports field id 0 when its value changes, which sets bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a change that arrives mid-pass sets fresh
    // bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.member.viewmodel.FPViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<com.gg.uma.feature.member.uimodel.FPCouponCreditsUiModel> viewModelFpCreditsUiModel = null;
    com.gg.uma.feature.member.uimodel.FPCouponCreditsUiModel viewModelFpCreditsUiModelGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.fpCreditsUiModel
          viewModelFpCreditsUiModel = viewModel.getFpCreditsUiModel();
        }
        // Re-registers slot 1 on every pass, so swapping the LiveData instance moves the observer;
        // a null argument removes it.
        updateLiveDataRegistration(1, viewModelFpCreditsUiModel);


        if (viewModelFpCreditsUiModel != null) {
          // read viewModel.fpCreditsUiModel.getValue()
          viewModelFpCreditsUiModelGetValue = viewModelFpCreditsUiModel.getValue();
        }
    }
    // Example: setViewModel sets 0x1. Since 0x1 & 0x7 is non-zero, the adapter is rebound, while
    // 0x1 & 0x4 is zero, so the title step is skipped.
    if ((dirtyFlags & 0x7L) != 0) {

      // The adapter receives the LiveData itself and the view model, either of which may be null
      // when no view model is set.
      com.gg.uma.databinding.DataBindingAdapter.setFPCreditsCouponsAdapter(this.recyclerViewFPCredits, viewModelFpCreditsUiModel, viewModel);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewFPCreditsTitle, true);
    }
  }
}
