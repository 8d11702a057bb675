/*
 * Keeps the weekly ad deals screen in step with its view models by tracking dirty bits and
 * applying only the view updates those bits select. Each setter or change callback ORs a bit into
 * mDirtyFlags under the object lock and then asks for a rebind. executeBindings takes and clears
 * the flags in one step, reads the view model's LiveData, and pushes visibility, the carousel
 * adapter and the empty-state UI model to the views. The bits are 0x1 deals list, 0x2 activity
 * view model, 0x4 included empty-state binding, 0x8 progress flag, 0x10 API failure flag, 0x20
 * view model and 0x40 full invalidation. The included empty-state binding is invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentWeeklyAdDealsBindingImpl extends FragmentWeeklyAdDealsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 of the include table is the root view. Its one included layout,
    // layout_weeklyad_deals_empty_state, becomes bindings index 3, which the constructor casts to
    // the empty-state binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0
        , new String[] {"layout_weeklyad_deals_empty_state"}
        , new int[] {3}
        , new int[] {R.layout.layout_weeklyad_deals_empty_state});
    // No id table is needed, because every view this binding uses is reached through its position
    // in the mapped bindings array.
    sViewsWithIds = null;
  }
  /**
   * Every bit is set at the start, so hasPendingBindings reports true even before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentWeeklyAdDealsBindingImpl(@NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // mapBindings fills an array of 4 from the view tree: index 0 the root ConstraintLayout, 1 the
    // RecyclerView, 2 the progress dialog and 3 the included empty-state binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentWeeklyAdDealsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 slots match local field ids 0 to 5, which updateRegistration,
    // updateLiveDataRegistration and onFieldChange use.
    super(bindingComponent, root, 6
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[2]
        , (com.dornerel.mcommerce.android.databinding.LayoutWeeklyadDealsEmptyStateBinding) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rvWeeklyMemberCarousel.setTag(null);
    this.umaProgressDialog.setTag(null);
    // Ties the included binding to this one so its pending work is counted and run with this
    // binding's.
    setContainedBinding(this.weeklyDealsEmptyState);
    setRootTag(root);
    // Without this call the views would keep their layout defaults until the first setter ran.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is inside every mask that executeBindings tests (0x7b, 0x60, 0x63, 0x61, 0x68,
        // 0x70), so the next pass runs every read and every view write.
        mDirtyFlags = 0x40L;
    }
    // The included layout keeps its own flags, so it has to be invalidated separately.
    weeklyDealsEmptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This reads under the same lock the setters write under, so a bit set on another thread
        // is seen here.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending only in the included layout also counts as pending for this binding.
    if (weeklyDealsEmptyState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Lets generic code set variables by id. Id 24 goes to setActivityViewModel, id 1888 goes to
    // setViewModel, and any other id returns false so the caller knows nothing was stored. An
    // object of the wrong type fails the cast with ClassCastException.
    boolean variableSet = true;
    if (24 == variableId) {
      setActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    }
    else if (1888 == variableId) {
      setViewModel((com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ActivityViewModel) {
    // Slot 1 watches the activity view model, so its changes arrive in onChangeActivityViewModel.
    // Registering a new object replaces whatever object held that slot before.
    updateRegistration(1, ActivityViewModel);
    this.mActivityViewModel = ActivityViewModel;
    synchronized(this) {
      // 0x2 is tested only by mask 0x63, the carousel adapter step, which is the only place the
      // activity view model is used.
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding's own property 24, then schedules executeBindings.
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel ViewModel) {
    // Slot 5 watches the view model. Bit 0x20 lies inside every data mask, so a new view model
    // rereads all of its LiveData and re-registers slots 0, 3 and 4.
    updateRegistration(5, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(1888);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout's LiveData observers follow the same lifecycle as this
    // binding's.
    weeklyDealsEmptyState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change by the slot it was registered in. A true result tells the base class that a
    // rebind is needed, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDealsListLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
      case 1 :
        return onChangeActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
      case 2 :
        return onChangeWeeklyDealsEmptyState((com.dornerel.mcommerce.android.databinding.LayoutWeeklyadDealsEmptyStateBinding) object, fieldId);
      case 3 :
        return onChangeViewModelProgressBarLivedata((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelApiFailureLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModel((com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDealsListLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelDealsListLiveData, int fieldId) {
    // Only field id 0 counts as a change. Any other property id returns false and sets no bit, and
    // the same holds in every handler below.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ActivityViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWeeklyDealsEmptyState(com.dornerel.mcommerce.android.databinding.LayoutWeeklyadDealsEmptyStateBinding WeeklyDealsEmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x4 lies outside every mask tested in executeBindings, so it only keeps
          // hasPendingBindings true. The included layout's own update happens through
          // executeBindingsOn.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgressBarLivedata(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressBarLivedata, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelApiFailureLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelApiFailureLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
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
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so a bit set while the views are being
      // written survives for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelApiFailureLiveData = null;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelDealsListLiveData = null;
        com.gg.uma.feature.fenrolor.uimodel.WeeklyAdDealsEmptyStateUiModel viewModelWeeklyAdDealsEmptyStateUiModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressBarLivedata = null;
        java.lang.Boolean viewModelProgressBarLivedataGetValue = null;
        boolean viewModelProgressBarLivedataShown = false;
        int viewModelProgressBarLivedataVisibility = 0;
        java.lang.Boolean viewModelApiFailureLiveDataGetValue = null;
        boolean viewModelApiFailure = false;
        int viewModelApiFailureLiveDataVisibility = 0;
        boolean viewModelNotApiFailure = false;
        int viewModelNotApiFailureVisibility = 0;
        com.gg.uma.base.RecyclerDataWrapper viewModelDealsListLiveDataGetValue = null;
        com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel activityViewModel = mActivityViewModel;

        // 0x7b covers every bit except 0x4, so a change only in the included binding skips all the
        // reads below.
        if ((dirtyFlags & 0x7bL) != 0) {


            // The empty-state UI model is reread only when the view model changes or everything is
            // invalidated. If the view model is null, the included layout receives null.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weeklyAdDealsEmptyStateUiModel
                        viewModelWeeklyAdDealsEmptyStateUiModel = viewModel.getWeeklyAdDealsEmptyStateUiModel();
                    }
            }
            if ((dirtyFlags & 0x63L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.dealsListLiveData
                        viewModelDealsListLiveData = viewModel.getDealsListLiveData();
                    }
                // This runs even when the view model is null, so a slot 0 observer left over from
                // an earlier LiveData is dropped.
                updateLiveDataRegistration(0, viewModelDealsListLiveData);


                // The current list value is read when the list, the view model or everything
                // changed. The adapter call below receives the LiveData object itself rather than
                // this value.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read viewModel.dealsListLiveData.getValue()
                        if (viewModelDealsListLiveData != null) {
                            viewModelDealsListLiveDataGetValue = viewModelDealsListLiveData.getValue();
                        }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.progressBarLivedata
                        viewModelProgressBarLivedata = viewModel.getProgressBarLivedata();
                    }
                // Re-registering on each view model change keeps slot 3 pointed at the current
                // progress LiveData, so a new value triggers onChangeViewModelProgressBarLivedata.
                updateLiveDataRegistration(3, viewModelProgressBarLivedata);


                    if (viewModelProgressBarLivedata != null) {
                        // read viewModel.progressBarLivedata.getValue()
                        viewModelProgressBarLivedataGetValue = viewModelProgressBarLivedata.getValue();
                    }


                    // read safeUnbox(viewModel.progressBarLivedata.getValue())
                    viewModelProgressBarLivedataShown = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarLivedataGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelProgressBarLivedataShown) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read safeUnbox(viewModel.progressBarLivedata.getValue()) ? View.VISIBLE : View.GONE
                    viewModelProgressBarLivedataVisibility = ((viewModelProgressBarLivedataShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.apiFailureLiveData
                        viewModelApiFailureLiveData = viewModel.getApiFailureLiveData();
                    }
                // Slot 4 follows the current failure LiveData the same way slot 3 follows the
                // progress one.
                updateLiveDataRegistration(4, viewModelApiFailureLiveData);


                    if (viewModelApiFailureLiveData != null) {
                        // read viewModel.apiFailureLiveData.getValue()
                        viewModelApiFailureLiveDataGetValue = viewModelApiFailureLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.apiFailureLiveData.getValue())
                    viewModelApiFailure = androidx.databinding.ViewDataBinding.safeUnbox(viewModelApiFailureLiveDataGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelApiFailure) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read safeUnbox(viewModel.apiFailureLiveData.getValue()) ? View.VISIBLE : View.GONE
                    viewModelApiFailureLiveDataVisibility = ((viewModelApiFailure) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read !safeUnbox(viewModel.apiFailureLiveData.getValue())
                    viewModelNotApiFailure = !viewModelApiFailure;
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelNotApiFailure) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read !safeUnbox(viewModel.apiFailureLiveData.getValue()) ? View.VISIBLE : View.GONE
                    viewModelNotApiFailureVisibility = ((viewModelNotApiFailure) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x70L) != 0) {

                // The carousel and the empty state always get opposite visibilities, both taken
                // from the same failure flag.
                this.rvWeeklyMemberCarousel.setVisibility(viewModelNotApiFailureVisibility);
                this.weeklyDealsEmptyState.getRoot().setVisibility(viewModelApiFailureLiveDataVisibility);
        }
        if ((dirtyFlags & 0x63L) != 0) {

                // Runs on a change to the list, the activity view model or the view model
                // (0x1|0x2|0x20), or on full invalidation. The helper receives the LiveData
                // together with both models.
                com.gg.uma.databinding.DataBindingAdapter.setWeeklyDealCarouselAdapterToRecyclerView(this.rvWeeklyMemberCarousel, viewModelDealsListLiveData, viewModel, activityViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                this.umaProgressDialog.setVisibility(viewModelProgressBarLivedataVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // The UI model is set before executeBindingsOn below, so the included layout draws
                // with it in the same pass.
                this.weeklyDealsEmptyState.setUiModel(viewModelWeeklyAdDealsEmptyStateUiModel);
        }
        // Runs on every pass whatever the flags are. This flushes any pending work in the included
        // binding, including work the flags checked above ignore.
        executeBindingsOn(weeklyDealsEmptyState);
  }
}
