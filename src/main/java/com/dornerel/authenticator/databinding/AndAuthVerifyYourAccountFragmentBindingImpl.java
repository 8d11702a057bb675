/*
 * Locates the root plus eleven views that have ids, and holds a fragment and a view model that
 * nothing in this class reads. The setters only store references: they set no dirty bit, send no
 * notification and request no rebind. Rebinding only moves the flags from pending to cleared.
 * setVariable is the way to pass either value in by its BR id.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.BR;

/**
 * Binds AndAuthVerifyYourAccountFragment in the data binding compiler's generated form; the layout has no binding
 * expressions, so the variables are only held.
 */
public class AndAuthVerifyYourAccountFragmentBindingImpl extends AndAuthVerifyYourAccountFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The ids get slots 1 to 11, and the private constructor hands those slots to the superclass
    // in the same order.
    sViewsWithIds.put(com.dornerel.authenticator.R.id.accountInfoTitle, 1);
    sViewsWithIds.put(com.dornerel.authenticator.R.id.btnSendCodeEmail, 2);
    sViewsWithIds.put(com.dornerel.authenticator.R.id.btnSendCodePhone, 3);
    sViewsWithIds.put(com.dornerel.authenticator.R.id.email, 4);
    sViewsWithIds.put(com.dornerel.authenticator.R.id.imgBackBtn, 5);
    sViewsWithIds.put(com.dornerel.authenticator.R.id.primaryPhone, 6);
    sViewsWithIds.put(com.dornerel.authenticator.R.id.rootLayout, 7);
    sViewsWithIds.put(com.dornerel.authenticator.R.id.verifyAccountSubTxt, 8);
    sViewsWithIds.put(com.dornerel.authenticator.R.id.verifyAccountTitle, 9);
    sViewsWithIds.put(com.dornerel.authenticator.R.id.view, 10);
    sViewsWithIds.put(com.dornerel.authenticator.R.id.welcomeBackSubTxt, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public AndAuthVerifyYourAccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root in slot 0 plus the eleven id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private AndAuthVerifyYourAccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero watched fields, since neither variable is registered for change tracking.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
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
      // Bit 0x4 lies above the bits for the two variables. It only marks a full pass as pending.
      mDirtyFlags = 0x4L;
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
    // Dispatches on the BR id. Any other id leaves variableSet false, and the call returns false.
    if (BR.fragment == variableId) {
      setFragment((com.dornerel.authenticator.oktamfa.ui.VerifyYourAccountFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.VerifyYourAccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.VerifyYourAccountFragment Fragment) {
    // Only stores the reference. No flag is set, no BR.fragment notification is sent and no rebind
    // is requested.
    this.mFragment = Fragment;
  }
  public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.VerifyYourAccountViewModel ViewModel) {
    // Like setFragment, this only stores the reference and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so every field change returns false and schedules nothing.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags is the whole pass, since no view depends on either variable.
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
    flag 0 (0x1L): fragment
    flag 1 (0x2L): viewModel
    flag 2 (0x3L): null
  flag mapping end*/
  //end
}
