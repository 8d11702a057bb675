/*
 * Implements the remove-substitution bottom sheet binding for a layout with no variables and no
 * observed fields. mapBindings locates six views; the constructor hands five to the base class,
 * keeps the root ScrollView and queues one pass. That pass runs only when bit 0x1 is set and gives
 * the cancel text a button announcement and an underline. Only invalidateAll sets that bit.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentRemoveSubstitutionBottomsheetBindingImpl extends FragmentRemoveSubstitutionBottomsheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 5 are found by id; slots 0 and 1, the root and the cancel text, are not listed
    // here.
    sViewsWithIds.put(R.id.umaBottomSheet, 2);
    sViewsWithIds.put(R.id.bottom_sheet_head, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.substitutionRemove, 5);
  }

  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public FragmentRemoveSubstitutionBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentRemoveSubstitutionBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    this.cancelBtn.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the single pass that styles the cancel text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this class uses.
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
    boolean variableSet = true;
      return variableSet;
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
    // Runs on the first pass and again after any later invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {

          com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.cancelBtn, true);
          com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.cancelBtn, true);
    }
  }
}
