/*
 * Concrete binding for the store details page: it maps seven views into a bindings array, passes
 * six of them to the base class and keeps the root CoordinatorLayout itself. The layout declares
 * no variables and no observed fields. Its only binding work is an accessibility setup on
 * ivGetDirection, triggered by the single dirty bit that invalidateAll sets.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public class FragmentStoreDetailsPageBindingImpl extends FragmentStoreDetailsPageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 2 to 6; slot 1 (ivGetDirection) and slot 0 (the root) are not listed, and
    // those are the two views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_map, 2);
    sViewsWithIds.put(R.id.iv_store_back, 3);
    sViewsWithIds.put(R.id.store_root_bottom_sheet, 4);
    sViewsWithIds.put(R.id.bottom_sheet_head, 5);
    sViewsWithIds.put(R.id.recycler_store_details, 6);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public FragmentStoreDetailsPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentStoreDetailsPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not slot order: bottomSheetHead
    // comes first but is read from slot 5.
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (FrameLayout) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (RecyclerView) bindings[6]
        , (CardView) bindings[4]
        );
    this.ivGetDirection.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding uses.
      mDirtyFlags = 0x1L;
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
    // The layout declares no variables, so the id and value are not used and the result is true
    // for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every change is reported as not handled.
    switch (localFieldId) {
        default:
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
    // Runs once after construction and again only after a later call to invalidateAll, because no
    // setter sets this bit.
    if ((dirtyFlags & 0x1L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivGetDirection, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
