/*
 * Drives the flyer fragment's loader image and list from two view models and a banner listener.
 * Setters and observer callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later snapshots and clears the bits and updates only the views whose masks
 * match. The bits are 0x1 main activity view model, 0x2 the flyerDataLoaded LiveData, 0x4 the
 * Fenrolor view model, 0x8 the listener, 0x20 the view model's property 631 and 0x40
 * invalidate-all. The loader mask is 0x46 and the list mask is 0x6d.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

import java.util.List;

public class FragmentMainFenrolorBindingImpl extends FragmentMainFenrolorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the compose header is found by id, into slot 3. The root, listView and flyerLoader take
    // slots 0, 1 and 2, and their tags are reset in the constructor.
    sViewsWithIds.put(R.id.flyer_sheet_header_compose_view, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * -1 marks every bit until the constructor's invalidateAll replaces it with 0x40.
   */
  private long mDirtyFlags = -1L;

  public FragmentMainFenrolorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentMainFenrolorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 3 observed slots: 0 the main activity view model, 1 the flyerDataLoaded LiveData, 2 the
    // Fenrolor view model.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.compose.ui.platform.ComposeView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.flyerLoader.setTag(null);
    this.listView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is in both the 0x46 and 0x6d masks, so the first pass sets both the loader and the
      // list.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (924 == variableId) {
      setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    }
    else if (905 == variableId) {
      setListener((com.gg.uma.feature.fenrolor.adapter.FlipItemAdapter.GAMBannerBindListener) variable);
    }
    else if (1062 == variableId) {
      setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (1888 == variableId) {
      setViewModel((com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainActivityViewModel(
      @Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel) {
    // Slot 0 is tied to the new object, so its notifications reach onFieldChange case 0 and set
    // bit 0x1.
    updateRegistration(0, mainActivityViewModel);
    this.mMainActivityViewModel = mainActivityViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(924);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable com.gg.uma.feature.fenrolor.adapter.FlipItemAdapter.GAMBannerBindListener listener) {
    this.mListener = listener;
    synchronized(this) {
      // The listener is not observed; its 0x8 bit reruns the list adapter with the new listener.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(905);
    super.requestRebind();
  }
  @Override
  public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick onClickListener) {
    // Only stored: no bit or rebind follows, and executeBindings never reads this field.
    this.mOnClickListener = onClickListener;
  }
  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel viewModel) {
    // Slot 2 watches the view model itself, while its flyerDataLoaded LiveData is registered
    // separately in slot 1 during executeBindings.
    updateRegistration(2, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1888);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
      case 1 :
        return onChangeViewModelFlyerDataLoaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModel((com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainActivityViewModel(
      com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFlyerDataLoaded(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFlyerDataLoaded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel viewModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 631) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
    com.gg.uma.feature.fenrolor.adapter.FlipItemAdapter.GAMBannerBindListener listener = mListener;
    com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFlyerDataLoaded = null;
    boolean showFlyerLoader = false;
    java.lang.Boolean viewModelFlyerDataLoadedGetValue = null;
    List viewModelFlyers = null;
    boolean viewModelFlyerDataLoadedGetValueBooleanUnbox = false;

    if ((dirtyFlags & 0x46L) != 0) {


      // read viewModel.flyerDataLoaded
      viewModelFlyerDataLoaded = (viewModel != null) ? viewModel.getFlyerDataLoaded() : null;
      // Slot 1 is re-pointed on each pass, so it follows a swapped view model, and it receives
      // null when there is no view model.
      updateLiveDataRegistration(1, viewModelFlyerDataLoaded);

      // read viewModel.flyerDataLoaded.getValue()
      viewModelFlyerDataLoadedGetValue = (viewModelFlyerDataLoaded != null) ? viewModelFlyerDataLoaded.getValue() : null;
      // safeUnbox maps a null value to false. For example, a LiveData that was never set yields
      // showFlyerLoader true.
      viewModelFlyerDataLoadedGetValueBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlyerDataLoadedGetValue);
      // the loader stays visible until the flyer data has loaded
      showFlyerLoader = !viewModelFlyerDataLoadedGetValueBooleanUnbox;
    }
    if ((dirtyFlags & 0x6fL) != 0) {


      // read viewModel != null ? viewModel.getFlyers() : null
      viewModelFlyers = ((dirtyFlags & 0x6dL) != 0) ? ((viewModel != null) ? viewModel.getFlyers() : null) : null;
    }

    if ((dirtyFlags & 0x46L) != 0) {

      // Example: flyerDataLoaded holding TRUE sets 0x2, and 0x2 & 0x46 is nonzero, so the loader
      // is hidden. Because 0x2 & 0x6d is 0, the list adapter does not run.
      com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.flyerLoader, showFlyerLoader);
    }
    if ((dirtyFlags & 0x6dL) != 0) {

      // Receives both view models and the listener as read at the start of the pass, plus the
      // flyers list, which is null when there is no view model.
      com.gg.uma.databinding.DataBindingAdapter.setFenrolorListItemRecyclerViewProperties(this.listView, viewModelFlyers, viewModel, mainActivityViewModel, listener);
    }
  }
}
