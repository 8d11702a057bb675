/*
 * Fills in the banner-carousel binding: it maps the inflated views to fields and, on each rebind,
 * shows or hides the section header depending on whether the model has a header title. Setting the
 * model or calling invalidateAll sets a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the bits under the object lock, then applies the visibility. Every read and
 * write of mDirtyFlags happens inside synchronized(this), because setters and rebinds share it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneBannerCarouselBindingImpl extends ViewholderAemZoneBannerCarouselBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the carousel is looked up by id, at index 2; the root and the header are found by
    // binding tags at indexes 0 and 1.
    sViewsWithIds.put(R.id.cv_banner, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewholderAemZoneBannerCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of view slots mapped: root, header and carousel.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewholderAemZoneBannerCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[2]
        , (androidx.compose.ui.platform.ComposeView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The binding tags were only needed to locate views during mapping, so they are cleared once
    // the fields are set.
    this.mboundView0.setTag(null);
    this.sectionHeaderComposeView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass sets header visibility even before any model
    // arrives; with a null model that pass sends false to setVisibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since the catch-all bit already forces every binding to be
        // recomputed.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the model's variable id is accepted; any other id returns false, telling the caller
    // this layout has no such variable.
    if (975 == variableId) {
      setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable AEMZoneUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners first, then schedules the rebind that reads the new model.
    notifyPropertyChanged(975);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can mark anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the bits in one locked step means a setModel arriving mid-pass sets a
      // fresh bit and triggers another pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
    boolean modelHeaderTitleNotNull = false;

    // 0x3 covers both the model bit and the catch-all bit. Example: after setModel alone
    // dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the check is recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.headerTitle != null
        modelHeaderTitleNotNull = model.getHeaderTitle() != null;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // A model with a non-null header title gives true; a null model or a null title gives false.
      CustomBindingAdaptersKt.setVisibility(this.sectionHeaderComposeView, modelHeaderTitleNotNull);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
