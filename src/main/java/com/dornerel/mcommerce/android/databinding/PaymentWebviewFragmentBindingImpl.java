/*
 * Concrete binding for the web-view payment layout. It maps only the root WebView and has no
 * variables or observables. A single dirty bit, 0x1, set by invalidateAll, keeps
 * hasPendingBindings true until executeBindings clears it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaymentWebviewFragmentBindingImpl extends PaymentWebviewFragmentBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because the only view is the tagged root, so no view is found by id.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;

  public PaymentWebviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 1 holds just the root WebView at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private PaymentWebviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.webkit.WebView) bindings[0]
        );
    this.paymentWebView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit this binding uses.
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
    // Returns true for every id, including ids this layout does not declare, and ignores the
    // value.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no views to update, so a binding pass only clears the flag.
      mDirtyFlags = 0;
    }
  }
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

}
