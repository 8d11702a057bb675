/*
 * Keeps the shopping list toolbar's sort control in step with a ShoppingListViewModel. The binding
 * observes the view model and the LiveData that holds the list type text, recording changes as
 * bits. executeBindings then updates the sort text, its content description and its enabled look.
 * setViewmodel registers the view model in slot 1. Each text pass re-reads the LiveData from the
 * view model and registers it in slot 0, so its value changes return through onFieldChange.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel;
import com.dornerel.mcommerce.android.R;

public class LayoutAllListToolBarBindingImpl extends LayoutAllListToolBarBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-only views take slots 3 to 8, while slots 0 to 2 hold the root, the sort text and the
    // manage button.
    sViewsWithIds.put(R.id.show_only_layout, 3);
    sViewsWithIds.put(R.id.cg_show_only, 4);
    sViewsWithIds.put(R.id.chip_all, 5);
    sViewsWithIds.put(R.id.chip_items, 6);
    sViewsWithIds.put(R.id.chip_deals, 7);
    sViewsWithIds.put(R.id.group_by_layout_new, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutAllListToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: three bound views plus six id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LayoutAllListToolBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed slots: slot 0 for the list type LiveData and slot 1 for the view model.
    super(bindingComponent, root, 2
        , (com.google.android.material.chip.ChipGroup) bindings[4]
        , (com.dornerel.coreui.customviews.UMAChip) bindings[5]
        , (com.dornerel.coreui.customviews.UMAChip) bindings[7]
        , (com.dornerel.coreui.customviews.UMAChip) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.ivManageListNew.setTag(null);
    // The root is bound here but not exposed by the base class, so this class keeps its own
    // reference.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sortType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 requests a full refresh and is the only bit that applies the fixed focus and
      // button-announcement settings. Bit 0x1 tracks the LiveData value, 0x2 the view model, and
      // 0x4 its enableSortType property.
      mDirtyFlags = 0x8L;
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
    // 1892 is the id of the viewmodel variable; any other id returns false.
    if (1892 == variableId) {
      setViewmodel((ShoppingListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable ShoppingListViewModel Viewmodel) {
    // Observes the new view model on slot 1 in place of the old one.
    updateRegistration(1, Viewmodel);
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x2 is in both the 0xe and 0xb masks, so a new view model refreshes both the sort
      // style and the sort text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1892);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelAllListTypeTextNew((MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewmodel((ShoppingListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelAllListTypeTextNew(MutableLiveData<java.lang.String> ViewmodelAllListTypeTextNew,
      int fieldId) {
    // A value change of the LiveData sets only 0x1, which refreshes the text but not the style.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodel(ShoppingListViewModel Viewmodel, int fieldId) {
    // Id 0 means all properties of the view model changed. Id 545 sets 0x4, which appears only in
    // the 0xe style mask.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 545) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing the bits under the lock lets changes made during the pass schedule
    // a later one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelAllListTypeTextNewValue = null;
    java.lang.String viewmodelAllListTypeTextNewValueJavaLangObjectButtonJa = null;
    boolean viewmodelEnableSortType = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAllListTypeTextNew = null;
    ShoppingListViewModel viewmodel = mViewmodel;
    android.graphics.drawable.Drawable sortTypeAndroidxDatabindingAdaptersViewBindingAdapterSetBackgroundSortTypeAndroidDrawableCornerBackgroundAggregateTabCornerBackgroundAggregateTabDisabled = null;
    int sortTypeColorInt = 0;
    android.graphics.drawable.Drawable sortTypeTextViewBindingAdapterSetDrawableEndSortTypeAndroidDrawableIcMyListAggregateDownArrowIcMyListAggregateDownArrowWhite = null;

    if ((dirtyFlags & 0xfL) != 0) {
      // A missing view model counts as disabled. Example: true gives colorPrimary text, the down
      // arrow and corner_background_aggregate_tab; false gives white text, the white arrow and the
      // disabled background.
      if ((dirtyFlags & 0xeL) != 0) {
        // read viewmodel.enableSortType
        viewmodelEnableSortType = (viewmodel != null) ? viewmodel.getEnableSortType() : false;
        if((dirtyFlags & 0xeL) != 0) {
          if(viewmodelEnableSortType) {
            dirtyFlags |= 0x2a0L;
          }
          else {
            dirtyFlags |= 0x150L;
          }
        }

        sortTypeColorInt = getColorFromResource(sortType, viewmodelEnableSortType ? R.color.colorPrimary : R.color.white);
        sortTypeTextViewBindingAdapterSetDrawableEndSortTypeAndroidDrawableIcMyListAggregateDownArrowIcMyListAggregateDownArrowWhite = AppCompatResources.getDrawable(sortType.getContext(), viewmodelEnableSortType ? R.drawable.ic_my_list_aggregate_down_arrow : R.drawable.ic_my_list_aggregate_down_arrow_white);
        sortTypeAndroidxDatabindingAdaptersViewBindingAdapterSetBackgroundSortTypeAndroidDrawableCornerBackgroundAggregateTabCornerBackgroundAggregateTabDisabled = viewmodelEnableSortType ? AppCompatResources.getDrawable(sortType.getContext(), R.drawable.corner_background_aggregate_tab) : AppCompatResources.getDrawable(sortType.getContext(), R.drawable.corner_background_aggregate_tab_disabled);
      }
    }
    // The text depends on both the LiveData and the view model, because a new view model can
    // return a different LiveData. Example: the value All gives the content description All
    // button.
    if ((dirtyFlags & 0xbL) != 0) {


        // read viewmodel.allListTypeTextNew
        viewmodelAllListTypeTextNew = (viewmodel != null) ? viewmodel.getAllListTypeTextNew() : null;
        // Moves the slot 0 observer to whatever LiveData the current view model returns.
        updateLiveDataRegistration(0, viewmodelAllListTypeTextNew);

        // read viewmodel.allListTypeTextNew.getValue()
        viewmodelAllListTypeTextNewValue = (viewmodelAllListTypeTextNew != null) ? viewmodelAllListTypeTextNew.getValue() : null;


        // read viewmodel.allListTypeTextNew.getValue() + " button"
        viewmodelAllListTypeTextNewValueJavaLangObjectButtonJa = viewmodelAllListTypeTextNewValue + " button";
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // These settings do not depend on the view model, so they run only on a full refresh.
      this.ivManageListNew.setFocusable(true);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivManageListNew,true);
      this.sortType.setFocusable(true);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // The content description needs build SDK 4 or later, but the text is set in every case.
      if (getBuildSdkInt() >= 4) {
        this.sortType.setContentDescription(viewmodelAllListTypeTextNewValueJavaLangObjectButtonJa);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortType, viewmodelAllListTypeTextNewValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Background, end drawable, enabled state and text color are all chosen from the same
      // enableSortType value, so they always match each other.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sortType, sortTypeAndroidxDatabindingAdaptersViewBindingAdapterSetBackgroundSortTypeAndroidDrawableCornerBackgroundAggregateTabCornerBackgroundAggregateTabDisabled);
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.sortType, sortTypeTextViewBindingAdapterSetDrawableEndSortTypeAndroidDrawableIcMyListAggregateDownArrowIcMyListAggregateDownArrowWhite);
      this.sortType.setEnabled(viewmodelEnableSortType);
      this.sortType.setTextColor(sortTypeColorInt);
    }
  }
}
