/*
 * Concrete header binding with a single input. Bit 0x1 marks a new section text and 0x2 a full
 * invalidation. setSectionText sets its bit and schedules a rebind, and executeBindings copies the
 * text into headerName when either bit is set.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;

public class QuestionHeaderBindingImpl extends QuestionHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id map is needed: both views are found through their binding tags into slots 0 and 1.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public QuestionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private QuestionHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Observes no fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.headerName.setTag(null);
    this.headerParentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x2 forces the text to be written on the next pass even if setSectionText was never
          // called.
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
    if (BR.sectionText == variableId) {
      // A non-String value fails at this cast; unknown ids return false.
      setSectionText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSectionText(@Nullable String sectionText) {
    this.mSectionText = sectionText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.sectionText);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // Nothing is observed, so no change notification can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the mask under the lock keeps a concurrent setSectionText from losing its bit.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    java.lang.String sectionText = mSectionText;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null sectionText clears the header text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerName, sectionText);
    }
  }
}
