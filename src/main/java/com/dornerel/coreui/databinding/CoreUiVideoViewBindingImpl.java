/*
 * Concrete binding for the video view layout: it finds the root and the five views with ids once,
 * hands the five to the parent constructor, and follows the ViewDataBinding dirty-flag cycle.
 * Because the layout binds no variables or expressions, a rebind pass only resets the flag. The
 * single mDirtyFlags field is shared by invalidateAll, hasPendingBindings and executeBindings, and
 * each guards it with the instance lock.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CoreUiVideoViewBindingImpl extends CoreUiVideoViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.coreui.R.id.bufferingView, 1);
    sViewsWithIds.put(com.dornerel.coreui.R.id.controller, 2);
    sViewsWithIds.put(com.dornerel.coreui.R.id.errorImage, 3);
    sViewsWithIds.put(com.dornerel.coreui.R.id.topFrame, 4);
    // Slot numbers start at 1 because slot 0 is the root. Five ids plus the root make the array
    // size of 6 given to mapBindings.
    sViewsWithIds.put(com.dornerel.coreui.R.id.videoView, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public CoreUiVideoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CoreUiVideoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose class does not match its cast, such as a controller that is not a
    // UMAMediaController, throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.dornerel.coreui.customviews.videoplayer.UMAMediaController) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.media2.widget.VideoView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the lookup tag from the root view once mapBindings has used it.
    this.mboundView0.setTag(null);
    // Records this binding on the root so a later lookup from that view finds it.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any earlier value with the single flag 0x1, the one bit this binding defines.
      mDirtyFlags = 0x1L;
    }
    // Schedules a later pass that reaches executeBindings instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts, so the all-ones start value also reads as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The result is false whatever the variableId, meaning this binding takes no variables.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // An empty switch: with zero local fields there is nothing to match, and false is returned.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping the flags out inside the lock keeps this pass and any invalidateAll racing with
      // it from losing a request.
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
