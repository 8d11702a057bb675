/*
 * Maps the linking screen's views into the binding, then has nothing to keep in step, because it
 * declares no variables and watches no observable. The root and three id-mapped views are found
 * once in the constructor. setVariable refuses every id, onFieldChange never asks for a rebind,
 * and executeBindings only clears the single bit that invalidateAll sets.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.BR;

/**
 * Binds AndAuthMfaLinkingAccountLayout in the data binding compiler's generated form; the layout has no binding
 * expressions, so the variables are only held.
 */
public class AndAuthMfaLinkingAccountLayoutBindingImpl extends AndAuthMfaLinkingAccountLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Id-only views and their slots in the bindings array; slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.authenticator.R.id.progressBar, 1);
    sViewsWithIds.put(com.dornerel.authenticator.R.id.textMfaLinking, 2);
    sViewsWithIds.put(com.dornerel.authenticator.R.id.textMfaLinkinglable, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public AndAuthMfaLinkingAccountLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AndAuthMfaLinkingAccountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields, since nothing is watched; slots 1 to 3 become the superclass's views.
    super(bindingComponent, root, 0
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This single bit only marks that a pass is due, so hasPendingBindings stays true until
      // executeBindings clears it.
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

  /**
   * Returns false for any id, so a caller setting a variable by id learns this layout does not
   * take it.
   */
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
