/*
 * Binds the update card layout: the constructor maps the inflated tree into a 25-slot array, hands
 * slots 1 to 24 to the parent as view fields and keeps slot 0, the root LinearLayout. The layout
 * has no binding expressions, so the dirty flags are its only state. invalidateAll marks them,
 * requestRebind schedules executeBindings, and that pass only clears them. The one variable,
 * viewModel, is accepted by setVariable and stored without marking anything dirty.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WalletUpdateCardBindingImpl extends WalletUpdateCardBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each layout id to its slot in the array mapBindings returns. The numbers must match the
    // bindings indexes cast in the private constructor: for example, R.id.keyboard goes to slot 11
    // and is passed on as a View.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.backbtn, 1);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.btnAddCard, 2);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.btnClose, 3);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.ccCvvError, 4);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.ccDateError, 5);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.done, 6);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.errorLayout, 7);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.etUpdateCardDate, 8);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.etUpdateCardZipCode, 9);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.frame_keyboard, 10);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.keyboard, 11);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.next, 12);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.previous, 13);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.remCard, 14);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.saveSecure, 15);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.showErrorText, 16);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.text_view, 17);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.tilUpdateCardDate, 18);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.tilUpdateCardZipCode, 19);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.topLayout, 20);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.tvTermsUpdateFragment, 21);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.tvUpdateCardZipCodeError, 22);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.udateCardCvvTl, 23);
    sViewsWithIds.put(com.android.safeway.andwallet.R.id.updateCardCvvEt, 24);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public WalletUpdateCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots: slot 0 for the root plus the 24 ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private WalletUpdateCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, so onFieldChange is never reached. Each cast
    // throws ClassCastException if the layout's view at that id has another type.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageButton) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (com.google.android.material.textfield.TextInputLayout) bindings[18]
        , (com.google.android.material.textfield.TextInputLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (com.google.android.material.textfield.TextInputLayout) bindings[23]
        , (com.google.android.material.textfield.TextInputEditText) bindings[24]
        );
    // Slot 0 is the layout root, and its tag is cleared once mapping has found it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind or getBinding on that view finds it.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2L is the flag mapped to null below, meaning a full rebind, and it replaces the all-ones
      // start value.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero from construction until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only viewModel belongs to this layout, so any other id returns false. A viewModel of the
    // wrong type throws ClassCastException.
    if (com.android.safeway.andwallet.BR.viewModel == variableId) {
      setViewModel((com.android.safeway.andwallet.viewmodel.ShowCreditCardUpdateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.ShowCreditCardUpdateViewModel ViewModel) {
    // Stores only; the update card layout reads nothing from the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty because no observable fields are registered.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock is the whole pass, since the layout binds no
      // expressions; afterwards hasPendingBindings reports false.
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
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
