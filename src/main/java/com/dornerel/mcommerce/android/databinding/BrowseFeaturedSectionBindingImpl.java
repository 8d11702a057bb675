/*
 * Binds one AppConfigItem to the featured-section row. The item's image URL goes to the avatar
 * image and its name goes to the title text, and the title also receives a button announcement.
 * Setting the model or invalidating records bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the values the
 * bits call for. Bit 0x1 marks a model change and bit 0x2 marks a full refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BrowseFeaturedSectionBindingImpl extends BrowseFeaturedSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_aisle_item_expand, 3);
    sViewsWithIds.put(R.id.separator, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * The constructor's invalidateAll narrows this to 0x2 before any binding pass runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BrowseFeaturedSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BrowseFeaturedSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.ivAisleItemAvatar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAisleItemTitle.setTag(null);
    setRootTag(root);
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
    // 976 is the variable id routed to the model setter; any other id returns false and changes
    // nothing.
    if (976 == variableId) {
      setModelData((com.dornerel.mcommerce.android.model.AppConfigItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModelData(@Nullable com.dornerel.mcommerce.android.model.AppConfigItem ModelData) {
    this.mModelData = ModelData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(976);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.mcommerce.android.model.AppConfigItem modelData = mModelData;
    java.lang.String modelDataName = null;
    java.lang.String modelDataImageUrl = null;

    // The item is read when bit 0x1 or bit 0x2 is set. With a null item both strings stay null and
    // are still pushed to the views, which clears them.
    if ((dirtyFlags & 0x3L) != 0) {



                if (modelData != null) {
                    // read modelData.name
                    modelDataName = modelData.getName();
                    // read modelData.imageUrl
                    modelDataImageUrl = modelData.getImageUrl();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageUrl(this.ivAisleItemAvatar, modelDataImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleItemTitle, modelDataName);
    }
    // The announcement depends only on bit 0x2. After setModelData alone the flags are 0x1, and
    // 0x1 & 0x2 is 0, so it is not reapplied; it runs on the first pass after construction or
    // invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvAisleItemTitle, true);
    }
  }
}
