/*
 * Concrete binding for the wrong-aisle row. The constructor gathers the root ConstraintLayout, the
 * separator and the text view into a three-slot array, passes the last two to the parent and
 * schedules a first bind. The item can be set directly or through setVariable, but no view reads
 * it, so executeBindings only clears the dirty flags.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderFeedbackWrongAisleBindingImpl extends ViewholderFeedbackWrongAisleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
    // the ids take slots 1 and 2 and the count passed below is 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.separator, 1);
    sViewsWithIds.put(R.id.tv_wrong_aisle_text, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ViewholderFeedbackWrongAisleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewholderFeedbackWrongAisleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only flag 1, which the flag table ties to no variable, so hasPendingBindings reports
      // true until the next executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // This is the only variable id handled; any other id returns false so the caller knows the
    // binding has no such variable.
    if (850 == variableId) {
      setItem((com.gg.uma.feature.mylist.model.AisleFeedbackUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.gg.uma.feature.mylist.model.AisleFeedbackUiModel Item) {
    // Only stores the reference: no dirty bit is set and no rebind is requested, so replacing the
    // item changes nothing on screen.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound from the item, so a pass just resets the flags and hasPendingBindings
      // turns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Item
      flag 1 (0x2L): null
    flag mapping end*/
}
