/*
 * Holds the banner message and pushes it into tvMtoReviewOrderHyperlink each time a binding pass
 * runs. Setting the message ORs bit 0x1 into mDirtyFlags and schedules a pass. The constructor's
 * invalidateAll sets bit 0x2, so the first pass always writes the text. executeBindings takes and
 * clears the flags under the object lock, then writes the text if either bit was set. After
 * construction, each read and write of mDirtyFlags happens inside synchronized(this), because
 * setters and the binding pass can run at different times.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MtoDismissibleBannerLayoutBindingImpl extends MtoDismissibleBannerLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array: 1 is the root container, 2 the close
    // icon and 3 the hyperlink; slot 0 is the outer LinearLayout, found by its layout tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.clDismissibleBannerRoot, 1);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ivCloseDismissibleBanner, 2);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tvMtoReviewOrderHyperlink, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public MtoDismissibleBannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, 0 to 3, one per mapped index plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MtoDismissibleBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the lookup tag that the layout put on the root LinearLayout.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind call on the same view can find it.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed: 0x2 is the full-refresh bit, and the assignment also discards
      // the all-ones start value.
      mDirtyFlags = 0x2L;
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
    if (com.dornerel.mcommerce.android.BR.dismissibleBannerMsg == variableId) {
      setDismissibleBannerMsg((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDismissibleBannerMsg(@Nullable java.lang.String DismissibleBannerMsg) {
    this.mDismissibleBannerMsg = DismissibleBannerMsg;
    synchronized(this) {
      // Example: setting "abc" leaves the flags at 0x1, so the next pass sees 0x1 & 0x3 != 0 and
      // sets the hyperlink text to "abc".
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.dismissibleBannerMsg);
    // Only schedules the pass; the text changes later, or at once if executePendingBindings is
    // called.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are registered here, so a field change never marks anything dirty.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing the flags in one locked step means a set that arrives during this pass
      // starts a new round instead of being lost.
      mDirtyFlags = 0;
    }
    // Read after the flags are taken, so the pass shows at least the value whose change it is
    // handling.
    java.lang.String dismissibleBannerMsg = mDismissibleBannerMsg;
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMtoReviewOrderHyperlink, dismissibleBannerMsg);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): dismissibleBannerMsg
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
