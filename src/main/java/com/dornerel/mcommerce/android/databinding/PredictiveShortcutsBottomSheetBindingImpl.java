/*
 * Concrete binding for the predictive shortcuts sheet. Dirty bits in mDirtyFlags are 0x1 for the
 * shortcuts LiveData, 0x2 for the view model, 0x8 for the click listener and 0x10 for invalidate
 * all. executeBindings refreshes the recycler when any of 0x1b is set and sets the title's header
 * announcement only on 0x10. Local field 0 tracks the LiveData and field 1 the view model. Their
 * change callbacks arrive through onFieldChange, set the matching bit and let the base class
 * schedule a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel;
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class PredictiveShortcutsBottomSheetBindingImpl extends PredictiveShortcutsBottomSheetBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.shortcutTitleLayout, 3);
    sViewsWithIds.put(R.id.btn_close, 4);
  }
  /**
   * All bits start set until the constructor's invalidateAll replaces them with 0x10.
   */
  private long mDirtyFlags = -1L;

  public PredictiveShortcutsBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 5 covers indices 0 to 4 (three tagged views plus two id-mapped ones).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PredictiveShortcutsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // The layout's binding tags are cleared after mapping. btnClose and shortcutTitleLayout were
    // found by id and carry no such tag.
    this.rvPredictiveShortcutsBottomSheet.setTag(null);
    this.shortcuts.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the bits with 0x10 alone. Since 0x10 is part of the 0x1b mask, this one bit
      // refreshes both the recycler and the title.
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
    boolean variableSet = true;
    // The ids match the ones that the setters report through notifyPropertyChanged; setModel
    // reports none. Unknown ids return false.
    if (970 == variableId) {
      setModel((com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel) variable);
    }
    else if (1055 == variableId) {
      setOnClickListener((com.gg.uma.feature.dashboard.home.ui.HomeFragment) variable);
    }
    else if (1874 == variableId) {
      setViewModel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable BottomSheetUiModel Model) {
    // No dirty bit, notification or rebind follows, and executeBindings never reads mModel.
    this.mModel = Model;
  }

  public void setOnClickListener(@Nullable HomeFragment OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Example: 0x8 & 0x1b is 0x8, which is nonzero, so the next pass re-runs the recycler
      // adapter helper. 0x8 & 0x10 is 0, so the title is not touched.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1055);
    super.requestRebind();
  }

  public void setViewModel(@Nullable HomeViewModel ViewModel) {
    // Moves the slot-1 listener from the old view model to the new one, so changes on a replaced
    // view model stop marking this binding dirty.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1874);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The bits are read and cleared under the lock, so a change made during the pass schedules
    // another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.dashboard.home.ui.HomeFragment onClickListener = mOnClickListener;
    java.util.List<com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel> shortcutsList = null;
    com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel viewModel = mViewModel;

    // 0x1b combines 0x1, 0x2, 0x8 and 0x10, so any change to the LiveData, view model or listener,
    // or a full invalidate, rebinds the list.
    if ((dirtyFlags & 0x1bL) != 0) {
      androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel>> viewModelShortcutsLiveData = null;
      if (viewModel != null) {
        // read viewModel.shortcutsLiveData
        viewModelShortcutsLiveData = viewModel.getShortcutsLiveData();
      }
      // Called even when viewModelShortcutsLiveData is null, which drops the observer from the
      // previous LiveData. By the data-binding contract, LiveData updates only arrive once a
      // lifecycle owner is set on the binding.
      updateLiveDataRegistration(0, viewModelShortcutsLiveData);
      if (viewModelShortcutsLiveData != null) {
        // read viewModel.shortcutsLiveData.getValue()
        shortcutsList = viewModelShortcutsLiveData.getValue();
      }
      // Called even when shortcutsList or onClickListener is null, for example before the view
      // model is set, so the adapter helper receives nulls.
      DataBindingAdapter.setRecyclerViewForPredictiveShortcuts(this.rvPredictiveShortcutsBottomSheet, shortcutsList, onClickListener);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Set only on a full invalidate, because no variable affects it.
        CustomBindingAdaptersKt.addHeaderAnnounce(this.txtTitle, true);
    }
  }
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot numbers match the registrations: 0 in updateLiveDataRegistration and 1 in
      // updateRegistration.
      case 0 :
        return onChangeViewModelShortcutsLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel>>) object, fieldId);
      case 1 :
        return onChangeViewModel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShortcutsLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel>> ViewModelShortcutsLiveData, int fieldId) {
    switch (fieldId) {
      // Field id 0 here is a change to the LiveData's value, which sets 0x1 and leads to a
      // recycler rebind.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModel(com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-object change notification. Changes to specific properties return
      // false and do not trigger a rebind.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

}
