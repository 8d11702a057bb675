/*
 * Locates the views of the progress bottom sheet but writes no values into them. It maps the root
 * and four id-bearing children, passes the children to the abstract constructor, and keeps one
 * dirty bit that executeBindings clears without touching any view.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.R;

public class AndAuthPharmacyProgressViewBottomSheetBindingImpl extends AndAuthPharmacyProgressViewBottomSheetBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;

  static {
    // These are slots 1 to 4 of the mapped array, and the constructor reads them in reverse:
    // blkView from 4, progressBar from 3, textMessage from 2 and textProgressMessage from 1.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.text_progress_message, 1);
    sViewsWithIds.put(R.id.text_message, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.blk_view, 4);
  }

  // views
  @NonNull
  private final com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet mboundView0;

  public AndAuthPharmacyProgressViewBottomSheetBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AndAuthPharmacyProgressViewBottomSheetBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The root is cast to UmaBottomSheet, so construction throws ClassCastException if the layout
    // root is of another type.
    this.mboundView0 = (com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used, and it marks that the first pass has not run yet.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, yet every id is reported as accepted.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change notification can trigger a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag under the lock makes hasPendingBindings return false after the first pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
