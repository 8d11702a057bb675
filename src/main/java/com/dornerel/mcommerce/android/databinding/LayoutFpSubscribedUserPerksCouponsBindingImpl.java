/*
 * Concrete binding for the perks-coupons section that keeps the perks RecyclerView in step with
 * FPViewModel's fpPerksUiModel LiveData. Setting the view model, or a change to the LiveData, sets
 * a dirty bit and requests a rebind. executeBindings then re-reads the LiveData, re-registers it
 * and hands it with the view model to the perks adapter. Bit 0x1 marks the LiveData, 0x2 the view
 * model and 0x10 a full invalidation, which alone also runs the title's header announcement;
 * position and listener are stored without touching these flags.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutFpSubscribedUserPerksCouponsBindingImpl extends LayoutFpSubscribedUserPerksCouponsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // There are no includes or id-only views, so the three views are mapped by binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces them with 0x10.
   */
  private long mDirtyFlags = -1L;

  public LayoutFpSubscribedUserPerksCouponsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutFpSubscribedUserPerksCouponsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The slot order is the reverse of the credits binding: slot 0 is the fpPerksUiModel LiveData
    // and slot 1 the view model, and onFieldChange dispatches on that order.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.layoutFPSubscribedPerksCoupons.setTag(null);
    this.rvFreshPassSubscribedPerksCoupons.setTag(null);
    this.tvFreshPassSubscribedPerksCouponsTitle.setTag(null);
    setRootTag(root);
    // Queues the first pass, so the adapter and title announcement are applied without waiting for
    // a variable change.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
    // Returns false for unknown ids, so a caller that sets variables generically can tell they
    // were not consumed.
    boolean variableSet = true;
    // 1201: position, 905: listener, 1888: viewModel
    if (1201 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (1888 == variableId) {
      setViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the value only: no dirty bit is set and no rebind is requested, and executeBindings
   * reads neither position nor listener.
   */
  public void setPosition(@Nullable java.lang.Integer Position) {
    this.mPosition = Position;
  }

  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
  }

  public void setViewModel(@Nullable com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel) {
    // Observes the view model in slot 1, replacing any earlier registration there.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 falls within mask 0x13, so the next pass rebinds the perks adapter.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1888);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFpPerksUiModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.member.uimodel.FPCouponPerksUiModel>) object, fieldId);
      case 1 :
        return onChangeViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * The LiveData in slot 0 reports field id 0 on a value change, which sets bit 0x1; other ids are
   * ignored.
   */
  private boolean onChangeViewModelFpPerksUiModel(
      androidx.lifecycle.MutableLiveData<com.gg.uma.feature.member.uimodel.FPCouponPerksUiModel> FpPerksUiModel,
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
  /**
   * Only the all-properties id 0 marks the view model dirty; specific property notifications
   * return false and cause no rebind.
   */
  private boolean onChangeViewModel(com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel,
      int fieldId) {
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
    // Reads and clears the flags together under the lock, so updates that arrive during the pass
    // queue a new one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<com.gg.uma.feature.member.uimodel.FPCouponPerksUiModel> androidxLifecycleMutableLiveDataFpCouponPerksUiModelViewModelFpPerksUiModel = null;
    com.gg.uma.feature.member.viewmodel.FPViewModel viewModel = mViewModel;
    com.gg.uma.feature.member.uimodel.FPCouponPerksUiModel androidxLifecycleMutableLiveDataFpCouponPerksUiModelViewModelFpPerksUiModelGetValue = null;

    // Mask 0x13 combines the LiveData, view-model and invalidate-all bits. Example: a LiveData
    // value change gives 0x1, and 0x1 & 0x13 is non-zero, so the LiveData is re-read.
    if ((dirtyFlags & 0x13L) != 0) {



        if (viewModel != null) {
          // read viewModel.fpPerksUiModel
          androidxLifecycleMutableLiveDataFpCouponPerksUiModelViewModelFpPerksUiModel = viewModel.getFpPerksUiModel();
        }
        // Re-registering on each pass moves the observer to the current LiveData; null clears slot
        // 0.
        updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataFpCouponPerksUiModelViewModelFpPerksUiModel);


        if (androidxLifecycleMutableLiveDataFpCouponPerksUiModelViewModelFpPerksUiModel != null) {
          // read viewModel.fpPerksUiModel.getValue()
          androidxLifecycleMutableLiveDataFpCouponPerksUiModelViewModelFpPerksUiModelGetValue = androidxLifecycleMutableLiveDataFpCouponPerksUiModelViewModelFpPerksUiModel.getValue();
        }
    }
    if ((dirtyFlags & 0x13L) != 0) {

      com.gg.uma.databinding.DataBindingAdapter.setFPPerksCouponsAdapter(this.rvFreshPassSubscribedPerksCoupons, androidxLifecycleMutableLiveDataFpCouponPerksUiModelViewModelFpPerksUiModel, viewModel);
    }
    // Example: after invalidateAll the flags are 0x10, so both the adapter block and this block
    // run, while a later LiveData change (0x1) skips this one.
    if ((dirtyFlags & 0x10L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvFreshPassSubscribedPerksCouponsTitle, true);
    }
  }
}
