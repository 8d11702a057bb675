/*
 * Implements the message contact-us binding. The root ConstraintLayout becomes the click target
 * for the OnClickListener given to setOnClick, and msgSubtitle gets a button announcement. State
 * lives in two bits of mDirtyFlags: 0x1 for a new listener and 0x2 for a full rebind. Setters set
 * bits and request a rebind, and executeBindings clears the bits and applies the matching steps.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutMessageContactUsBindingImpl extends LayoutMessageContactUsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The title and divider are found by id. The highest slot used is 3, so mapBindings is asked
    // for 4 slots.
    sViewsWithIds.put(R.id.tv_msg_title, 2);
    sViewsWithIds.put(R.id.divider_line, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutMessageContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutMessageContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // The base constructor takes dividerLine, msgSubtitle and tvMsgTitle, so slots 3, 1 and 2 are
    // passed in that order.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.msgSubtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 passes both tests in executeBindings, so the first pass applies both the listener and
      // the announcement.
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
    // Any other id returns false, since the click listener is the only variable this layout has.
    if (1061 == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      // Bit 0x1 alone passes only the 0x3 mask, so a new listener does not repeat the
      // announcement.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1061);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClick = mOnClick;
    // Mask 0x3 means a new listener or a full rebind. A null listener is handed on as it is.
    if ((dirtyFlags & 0x3L) != 0) {

      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, (android.view.View.OnClickListener)onClick);
    }
    // The announcement depends on no variable, so it is applied only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.msgSubtitle, true);
    }
  }
  // dirty flags: 0x1L onClick, 0x2L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
