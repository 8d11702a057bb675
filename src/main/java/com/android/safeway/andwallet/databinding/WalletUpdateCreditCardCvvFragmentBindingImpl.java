/*
 * Builds the CVV update binding: mapBindings fills a 17-slot array, slots 1 to 16 become the
 * parent's view fields, and slot 0 is kept as the root LinearLayout. With no variables and no
 * binding expressions, the only state is the dirty flag word. invalidateAll sets it at
 * construction, and the next executeBindings clears it without applying anything else.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WalletUpdateCreditCardCvvFragmentBindingImpl extends WalletUpdateCreditCardCvvFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers must match the indexes cast in the private constructor: for example,
    // R.id.etCvvUpdate maps to 7 and is passed as etCvvUpdate.
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.btnClose, 1);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.btnConfirmCVV, 2);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.closeBtn, 3);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.done, 4);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.errorLayout, 5);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.etBillingZipCode, 6);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.etCvvUpdate, 7);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.frame_keyboard, 8);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.keyboard, 9);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.mainLayout, 10);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.next, 11);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.previous, 12);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.remCard, 13);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.text_view, 14);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.tvCvvError, 15);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.tvZipCodeError, 16);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public WalletUpdateCreditCardCvvFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the root plus the 16 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private WalletUpdateCreditCardCvvFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero observed fields. A cast throws ClassCastException if a view's type in the
    // layout differs; for example, closeBtn at slot 3 must be a TextView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    // Clears the root's tag after mapping and records this binding on root for later lookups.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1L is this layout's only flag, mapped to null, and it means a full rebind.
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
    // Every id is rejected because the layout declares no variables, so callers see false.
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
      // Clearing the word is the full pass; hasPendingBindings then returns false until
      // invalidateAll runs again.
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
