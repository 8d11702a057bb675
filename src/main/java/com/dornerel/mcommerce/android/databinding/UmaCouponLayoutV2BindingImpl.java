/*
 * Fills the six public view fields of the V2 coupon layout from one traversal of its inflated
 * tree. No variables or observable fields are bound. The public constructor has mapBindings fill a
 * seven-slot array using sViewsWithIds. The private constructor casts each slot into the parent's
 * fields and keeps slot 0 as the root ConstraintLayout. mDirtyFlags, read and written under this
 * object's lock, tracks whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UmaCouponLayoutV2BindingImpl extends UmaCouponLayoutV2Binding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots follow this put order: umaOfferStateIv is slot 1 and multipleCouponGroup is slot 6.
    // Slot 0 holds the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.umaOfferStateIv, 1);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.umaOfferTxt, 2);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.umaClippedTv, 3);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ivScissorsClip, 4);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.umaMultipleOfferTxt, 5);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.multipleCouponGroup, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public UmaCouponLayoutV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 is the root slot plus the six ids mapped above. The count must grow with any new id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private UmaCouponLayoutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are handed over in the parent's parameter order, so slot 4 goes to ivScissorsClip and
    // slot 1 to umaOfferStateIv. Reordering either side alone puts a view in the wrong field, or
    // fails the cast when the types differ.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 0 is the only flag. Setting it overwrites the all-ones initial value, and
      // requestRebind schedules executeBindings.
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
    // No variables exist, so every id is rejected with false.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so no change report ever asks for a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Zeroing the flags under the lock makes hasPendingBindings false until the next
      // invalidateAll.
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
