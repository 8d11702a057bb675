/*
 * Feeds the view model's store list into storeRecyclerView and rebinds when that list changes.
 * Unlike the state row, this binding registers the view model as observable field 0, so its
 * property notifications arrive in onFieldChange and set bits in mDirtyFlags. The bits are 0x1 for
 * a new view model or an all-properties change, 0x2 for a storesList change and 0x4 for a full
 * invalidation. executeBindings treats every bit the same, re-reading storesList and passing it to
 * BaseObservableViewModel.setRecyclerViewProperties.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;

import java.util.List;

public class StoreLocatorFragmentBindingImpl extends StoreLocatorFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public StoreLocatorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects 2 views: index 0 is the root ConstraintLayout and index 1 is the
    // RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private StoreLocatorFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves slot 0, which setViewModel fills with updateRegistration
    // and onFieldChange dispatches on.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.storeRecyclerView.setTag(null);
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
    if (BR.viewModel == variableId) {
      setViewModel((com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel ViewModel) {
    // Replaces whatever was observed in slot 0, so a previous view model's notifications stop
    // marking this binding dirty, and a null argument just drops the old registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel ViewModel, int fieldId) {
    // BR._all means every property changed; it maps to the same bit as setting a new view model.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.storesList) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel viewModel = mViewModel;
    List viewModelStoresList = null;

    // Every bit lies within 0x7, so the bits only say whether to rebind, not what to rebind. A
    // null view model passes a null list to the adapter.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
              // read viewModel.storesList
              viewModelStoresList = viewModel.getStoresList();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      com.dornerel.pharmacy.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.storeRecyclerView, viewModelStoresList);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
