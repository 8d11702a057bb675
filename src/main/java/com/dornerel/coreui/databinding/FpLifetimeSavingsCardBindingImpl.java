/*
 * Concrete binding for the FpLifetimeSavingsCard layout: it locates the root and nine views with
 * ids in one mapBindings walk and passes the nine, in slot order, to the parent constructor. The
 * nine are two linear layouts, a separator view, a constraint Group and five AppCompat text views.
 * After tagging the root it marks itself dirty. Passes run from requestRebind to executeBindings,
 * which only resets the flag because nothing is bound. mDirtyFlags is the single shared field,
 * guarded by the instance lock in every method that uses it.
 */
package com.dornerel.coreui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

public class FpLifetimeSavingsCardBindingImpl extends FpLifetimeSavingsCardBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.coreui.R.id.layout1, 1);
    sViewsWithIds.put(com.dornerel.coreui.R.id.layout2, 2);
    sViewsWithIds.put(com.dornerel.coreui.R.id.separator, 3);
    sViewsWithIds.put(com.dornerel.coreui.R.id.timeSavingsGroup, 4);
    sViewsWithIds.put(com.dornerel.coreui.R.id.title, 5);
    sViewsWithIds.put(com.dornerel.coreui.R.id.tvLifeSavingsDesc, 6);
    sViewsWithIds.put(com.dornerel.coreui.R.id.tvLifeSavingsValue, 7);
    sViewsWithIds.put(com.dornerel.coreui.R.id.tvTimeSavingsDesc, 8);
    // Nine ids take slots 1 to 9, with slot 0 reserved for the root, so mapBindings is given a
    // size of 10.
    sViewsWithIds.put(com.dornerel.coreui.R.id.tvTimeSavingsValue, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FpLifetimeSavingsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FpLifetimeSavingsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is slot order. For example, slot 4 must be a constraint Group and slots 5 to
    // 9 AppCompat text views, or the casts throw ClassCastException.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (View) bindings[3]
        , (Group) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the tag that mapBindings relied on to find the root view.
    this.mboundView0.setTag(null);
    // Associates this binding with the root view so it can be found again from that view.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single flag 0x1, which stands for the entire binding.
      mDirtyFlags = 0x1L;
    }
    // Defers the work to a later pass that reaches executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, including the all-ones start value, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The method returns false for every variableId, so setting a variable never succeeds.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields exist, so nothing can match and the method returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags inside the lock keeps this pass from erasing an
      // invalidateAll made after the read.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
  //end
}
