/*
 * Concrete binding for the CVV info layout. It maps nine views out of the inflated tree and wires
 * two click listeners, one on the close image and one on a button, both of which call the bound
 * fragment's onClick. Dirty bits are stored in mDirtyFlags: 0x1 means the fragment changed and 0x2
 * means invalidate all. executeBindings acts only on 0x2, so listeners are attached once after
 * construction. Because the callbacks read mFragment at click time, later setFragment calls still
 * take effect.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class PaymentFragmentCvvInfoBindingImpl extends PaymentFragmentCvvInfoBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * These views are found by id rather than by binding tag. They occupy indices 3 to 8 of the
   * bindings array, while tagged views use indices 0 to 2.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.visaCardTextView, 3);
    sViewsWithIds.put(R.id.visaCardInfoTextview, 4);
    sViewsWithIds.put(R.id.visaCardImageView, 5);
    sViewsWithIds.put(R.id.amexTextView, 6);
    sViewsWithIds.put(R.id.amexInfoTextview, 7);
    sViewsWithIds.put(R.id.amexInfoImageView, 8);
  }
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.Button mboundView2;
  // listeners
  private final android.view.View.OnClickListener mCallback347;
  private final android.view.View.OnClickListener mCallback346;

  public PaymentFragmentCvvInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the bindings array, which covers indices 0 through 8 (tagged plus id-mapped
    // views).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PaymentFragmentCvvInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is registered, so onFieldChange is never expected
    // to fire.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // The layout's binding tags are cleared once mapping is done, so the views carry no leftover
    // tag values.
    this.crossBtn.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.Button) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback347 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
    mCallback346 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs, so any earlier bits are dropped; 0x2 is the only bit
      // executeBindings tests.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until the first executeBindings, because invalidateAll leaves
      // 0x2 set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 683 is the same id that setFragment reports through notifyPropertyChanged. Any other id
    // returns false, which tells the caller the variable does not belong to this layout.
    if (683 == variableId) {
      setFragment((com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // executeBindings does not test 0x1, so this pass does not touch the listeners. They still
      // pick up the new fragment because they read mFragment on each click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(683);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the bits and clears them under the lock. A setter that runs during
    // binding then sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage Fragment = mFragment;
    if ((dirtyFlags & 0x2L) != 0) {
      // The listeners are set through the AppDynamics instrumentation helper rather than by
      // calling setOnClickListener directly. Mapping is crossBtn to id 1 and the button to id 2.
      InstrumentationCallbacks.setOnClickListenerCalled(this.crossBtn, mCallback346);
      InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView2, mCallback347);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Example: a tap on crossBtn arrives with sourceId 1 and runs case 1. Both cases run the same
    // fragment call, so either view triggers onClick.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // CheckoutCVVInfoLandingPage.onClick()Unit
        com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage fragmentKotlinOnClick = mFragment;
        // fragment != null
        boolean fragmentKotlinOnClickFragmentJavaLangObjectNull = false;



        // A tap that happens before setFragment, or after it was set to null, is dropped silently.
        fragmentKotlinOnClickFragmentJavaLangObjectNull = (fragmentKotlinOnClick) != (null);
        if (fragmentKotlinOnClickFragmentJavaLangObjectNull) {




          fragmentKotlinOnClick.onClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // CheckoutCVVInfoLandingPage.onClick()Unit
        com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage fragmentKotlinOnClick1 = mFragment;
        // fragment != null
        boolean fragmentKotlinOnClickFragmentJavaLangObjectNull1 = false;



        fragmentKotlinOnClickFragmentJavaLangObjectNull1 = (fragmentKotlinOnClick1) != (null);
        if (fragmentKotlinOnClickFragmentJavaLangObjectNull1) {




          fragmentKotlinOnClick1.onClick();
        }
        break;
      }
    }
  }
  /**
   * With no registered local fields there is nothing to handle, so this always returns false and
   * never marks the binding dirty.
   */
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

}
