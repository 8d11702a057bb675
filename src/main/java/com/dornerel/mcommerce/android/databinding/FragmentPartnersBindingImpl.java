/*
 * Implements the partners binding by recording which inputs changed in one dirty bit mask, then
 * pushing only the affected values into the views. Setters and observer callbacks OR bits into
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later snapshots and
 * clears the mask, then tests sub-masks to decide which view-model values to read and which views
 * to update. Four observable slots are registered: 0 is the isApiLoading LiveData, 1 the main
 * activity view model, 2 the aemZone LiveData and 3 the partners view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnersViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class FragmentPartnersBindingImpl extends FragmentPartnersBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bits mean: 0x1 loading LiveData, 0x2 main activity view model, 0x4 aemZone LiveData, 0x8
   * partners view model, 0x20 its property 1315, 0x40 full rebind. Starting at -1 makes
   * hasPendingBindings true until the constructor's invalidateAll narrows the mask to 0x40.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentPartnersBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentPartnersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 0, the SwipeRefreshLayout, is the root view. The 4 is the number of observable slots
    // handled in onFieldChange.
    super(bindingComponent, root, 4
        , (androidx.compose.ui.platform.ComposeView) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[5]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
    // Clearing the tags removes the markers used to find the views. setRootTag then links root to
    // this binding, and invalidateAll queues the first complete bind.
    this.composeEmptyState.setTag(null);
    this.composeShimmerState.setTag(null);
    this.progressDialog.setTag(null);
    this.progressSpinner.setTag(null);
    this.rvData.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x40 is in every mask tested in executeBindings and alone
      // makes every branch run.
      mDirtyFlags = 0x40L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 938 and 1931 are the same ids the matching setters pass to notifyPropertyChanged. Any other
    // id changes nothing and returns false.
    if (918 == variableId) {
      setListener((OnClick) variable);
    }
    else if (938 == variableId) {
      setMainActivityViewModel((MainActivityViewModel) variable);
    }
    else if (1931 == variableId) {
      setViewModel((PartnersViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable OnClick Listener) {
    this.mListener = Listener;
  }

  @Override
  public void setMainActivityViewModel(@Nullable MainActivityViewModel MainActivityViewModel) {
    // Moves observation in slot 1 to the new object before storing it. Changes on the old view
    // model then no longer mark this binding dirty.
    updateRegistration(1, MainActivityViewModel);
    this.mMainActivityViewModel = MainActivityViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(938);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PartnersViewModel ViewModel) {
    // Bit 0x8 is part of the masks 0x49, 0x68, 0x4e and 0x4c, so a new view model reruns every
    // branch that depends on it.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1931);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration or updateLiveDataRegistration. A
    // true result tells the base class to schedule a rebind; false ignores the event.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsApiLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeMainActivityViewModel((MainActivityViewModel) object, fieldId);
      case 2 :
        return onChangeViewModelAemZoneLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
      case 3 :
        return onChangeViewModel((PartnersViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsApiLoading(LiveData<Boolean> ViewModelIsApiLoading,
      int fieldId) {
    // fieldId 0 reports a change of the whole observed object; here that means the loading
    // LiveData emitted a value.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainActivityViewModel(MainActivityViewModel MainActivityViewModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAemZoneLiveData(
      LiveData<RecyclerDataWrapper> ViewModelAemZoneLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(PartnersViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 1315) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. A change arriving during binding then sets fresh bits for
    // the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean dataListIsEmptyViewModelAemZoneLiveData = false;
    MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
    androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelAemZoneLiveData = null;
    java.util.List<com.gg.uma.base.BaseUiModel> dataListViewModelAemZoneLiveData = null;
    boolean viewModelGetPullToRefreshState = false;
    java.lang.Boolean viewModelIsApiLoadingGetValue = null;
    float rvDataAndroidDimenDimen0DpRvDataAndroidDimenDimen16Dp = 0f;
    PartnersViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsApiLoading = null;
    com.gg.uma.base.RecyclerDataWrapper viewModelAemZoneLiveDataGetValue = null;

    if ((dirtyFlags & 0x6fL) != 0) {


        if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                  // read viewModel.isApiLoading
                  viewModelIsApiLoading = viewModel.isApiLoading();
                }
                // Re-points slot 0 at the current LiveData on each pass, so if the view model
                // returns a different LiveData, that one is observed.
                updateLiveDataRegistration(0, viewModelIsApiLoading);


                  // A missing view model, LiveData or value leaves null, which safeUnbox turns
                  // into false, so the progress dialog is hidden.
                  if (viewModelIsApiLoading != null) {
                    // read viewModel.isApiLoading.getValue()
                    viewModelIsApiLoadingGetValue = viewModelIsApiLoading.getValue();
                  }


                // read safeUnbox(viewModel.isApiLoading.getValue())
                viewModelIsApiLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsApiLoadingGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                  if (viewModel != null) {
                    // read viewModel.getPullToRefreshState()
                    viewModelGetPullToRefreshState = viewModel.getPullToRefreshState();
                  }
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelGetPullToRefreshState) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.getPullToRefreshState() ? @dimen/dimen_0_dp : @dimen/dimen_16_dp
                rvDataAndroidDimenDimen0DpRvDataAndroidDimenDimen16Dp = ((viewModelGetPullToRefreshState) ? (rvData.getResources().getDimension(R.dimen.dimen_0_dp)) : (rvData.getResources().getDimension(R.dimen.dimen_16_dp)));
        }
        // Mask 0x4e includes 0x2. A new main activity view model therefore also re-reads the
        // aemZone LiveData for the adapter call at the end.
        if ((dirtyFlags & 0x4eL) != 0) {


                if (viewModel != null) {
                  // read viewModel.getAemZoneLiveData()
                  viewModelAemZoneLiveData = viewModel.getAemZoneLiveData();
                }
            updateLiveDataRegistration(2, viewModelAemZoneLiveData);


            // Mask 0x4c leaves out 0x2: list visibility depends only on the partners view model
            // and its LiveData.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModelAemZoneLiveData != null) {
                      // read viewModel.aemZoneLiveData.getValue()
                      viewModelAemZoneLiveDataGetValue = viewModelAemZoneLiveData.getValue();
                    }


                  if (viewModelAemZoneLiveDataGetValue != null) {
                    // read viewModel.aemZoneLiveData.getValue().dataList
                    dataListViewModelAemZoneLiveData = viewModelAemZoneLiveDataGetValue.getDataList();
                  }


                  // The flag ends up negated, so a non-empty list gives true and shows rvData. A
                  // null value or null list leaves isEmpty false, and the negation then also
                  // yields true, keeping the list visible. Only an empty list hides it.
                  if (dataListViewModelAemZoneLiveData != null) {
                    // read viewModel.aemZoneLiveData.getValue().dataList.isEmpty()
                    dataListIsEmptyViewModelAemZoneLiveData = dataListViewModelAemZoneLiveData.isEmpty();
                  }


                  // read !viewModel.aemZoneLiveData.getValue().dataList.isEmpty()
                  dataListIsEmptyViewModelAemZoneLiveData = !dataListIsEmptyViewModelAemZoneLiveData;
            }
        }
    }
    // Only a full invalidation, from the constructor or invalidateAll, reaches this. Both Compose
    // states are hidden here, and later changes do not touch them.
    if ((dirtyFlags & 0x40L) != 0) {
      DataBindingAdapter.isVisible(this.composeEmptyState, false);
      DataBindingAdapter.isVisible(this.composeShimmerState, false);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      DataBindingAdapter.isVisible(this.progressDialog, viewModelIsApiLoadingGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      DataBindingAdapter.isVisible(this.progressSpinner, viewModelGetPullToRefreshState);
      // Example: pull-to-refresh true shows the spinner and takes the top margin from dimen_0_dp;
      // false hides the spinner and uses dimen_16_dp.
      CustomBindingAdapters.setTopMargin(this.rvData, rvDataAndroidDimenDimen0DpRvDataAndroidDimenDimen16Dp);
    }
    if ((dirtyFlags & 0x4cL) != 0) {
      DataBindingAdapter.isVisible(this.rvData, dataListIsEmptyViewModelAemZoneLiveData);
    }
    if ((dirtyFlags & 0x4eL) != 0) {
      // Receives the LiveData itself, not its current value, together with both view models.
      DataBindingAdapter.setRecyclerViewPropertiesForPartnersScreen(this.rvData, viewModelAemZoneLiveData, viewModel, mainActivityViewModel);
    }
  }
}
