/*
 * Binds the partner edit-text layout, whose root is a LinearLayout and which can have several root
 * views. The constructor finds the layout's views once and passes six of them, typed, to the
 * parent binding, then marks the binding dirty. The binding has no variables or observable fields,
 * so setVariable accepts no id, onFieldChange reports no change and executeBindings only clears
 * the dirty flags. mDirtyFlags is the only mutable state; it is read and written under this
 * object's lock, and hasPendingBindings reports whether it is nonzero.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UmaCoreUiPartnerEditTextViewBindingImpl extends UmaCoreUiPartnerEditTextViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its index in the bindings array that mapBindings fills; index 0 is
    // reserved for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.coreui.R.id.hint_label, 1);
    sViewsWithIds.put(com.dornerel.coreui.R.id.textInputLayout, 2);
    sViewsWithIds.put(com.dornerel.coreui.R.id.uma_error_message, 3);
    sViewsWithIds.put(com.dornerel.coreui.R.id.umaErrorMessage2, 4);
    sViewsWithIds.put(com.dornerel.coreui.R.id.umaPartnerEditText, 5);
    sViewsWithIds.put(com.dornerel.coreui.R.id.umaPartnerEditTextLayout, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public UmaCoreUiPartnerEditTextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
    // The array has seven slots: index 0 for the root LinearLayout and 1 to 6 for the ids put in
    // sViewsWithIds. The casts in the next constructor rely on these indices, so the two must
    // change together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private UmaCoreUiPartnerEditTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Only the first root view becomes the parent's root; the whole array goes to setRootTag below
    // so that every root is linked to this binding.
    super(bindingComponent, root[0], 0
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
    // Throws ClassCastException if the first root of the layout is not a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 0 is the only flag, and setting it makes the next rebind run executeBindings.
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
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
