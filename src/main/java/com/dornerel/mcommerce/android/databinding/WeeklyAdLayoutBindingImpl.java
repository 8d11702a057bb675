/*
 * Implements the weekly ad binding: it locates the layout's views, stores the listener, UI model
 * and view model, and on a full invalidation marks the banner container with a button
 * announcement. The setters only store their fields; they set no dirty bit and request no rebind,
 * so none of the three variables changes a view through executeBindings. Bit 0x8 is the
 * full-invalidation flag, which the constructor sets through invalidateAll.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public class WeeklyAdLayoutBindingImpl extends WeeklyAdLayoutBinding {

  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indexes 1 to 3 place the untagged views in the four-slot bindings array; slot 0 is the root,
    // found by its binding tag.
    sViewsWithIds.put(R.id.iv_weekly_ad, 1);
    sViewsWithIds.put(R.id.tv_weekly_ad_cta_title, 2);
    sViewsWithIds.put(R.id.weekly_ad_cta_desc, 3);
  }

  /**
   * The field starts with every bit set, but the constructor's invalidateAll replaces it with 0x8
   * before the first pass.
   */
  private long mDirtyFlags = -1L;

  public WeeklyAdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WeeklyAdLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field is declared, and onFieldChange routes slot 0 to onChangeViewmodel.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
    );
    this.clWeeklyAdBanner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown id returns false; a value of the wrong type fails with ClassCastException at the
    // cast.
    if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else if (1826 == variableId) {
      setUiModel((com.gg.uma.feature.mylist.model.ProductBannerListUiModel) variable);
    } else if (1892 == variableId) {
      setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable OnClick Listener) {
    // Only the field is written, so the change is visible through getListener but sends no
    // notification and triggers no rebind.
    this.mListener = Listener;
  }

  @Override
  public void setUiModel(@Nullable ProductBannerListUiModel UiModel) {
    this.mUiModel = UiModel;
  }

  @Override
  public void setViewmodel(@Nullable MyListViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object,
            fieldId);
    }
    return false;
  }

  private boolean onChangeViewmodel(
      com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
    // fieldId 0 marks bit 0x1 and returns true, which makes the framework request a rebind; any
    // other field id returns false.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Swapping the flags under the lock keeps bits that are set concurrently for the next pass.
      mDirtyFlags = 0;
    }
    // Only 0x8 is tested, so a pass triggered by bit 0x1 alone clears the flags and leaves the
    // views unchanged.
    if ((dirtyFlags & 0x8L) != 0) {
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(
          this.clWeeklyAdBanner, true);
    }
  }
}
