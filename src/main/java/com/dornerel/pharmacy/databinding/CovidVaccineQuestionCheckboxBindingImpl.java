/*
 * Concrete binding for the checkbox question layout. It places the root in slot 0 and the six
 * id-bearing views in slots 1–6 of the mapped array, observes no fields and binds no expressions.
 * Dirty tracking still works: a bind pass only clears the flags.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class CovidVaccineQuestionCheckboxBindingImpl extends CovidVaccineQuestionCheckboxBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a fixed slot, and the constructor casts by these same indices, so the two must
    // stay in step.
    sViewsWithIds.put(R.id.aux_main_ch, 1);
    sViewsWithIds.put(R.id.subGroup, 2);
    sViewsWithIds.put(R.id.auxline, 3);
    sViewsWithIds.put(R.id.aux_sub_ch, 4);
    sViewsWithIds.put(R.id.aux_main_rv, 5);
    sViewsWithIds.put(R.id.divider_line, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public CovidVaccineQuestionCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots hold the root at 0 plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CovidVaccineQuestionCheckboxBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag used to locate the root view during mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0x2 is the full-invalidation bit. Because executeBindings tests no bits, any
          // nonzero value simply makes hasPendingBindings true until the next pass.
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
    if (BR.question == variableId) {
      setQuestion((com.dornerel.pharmacy.model.CovidVaccineQuestion) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuestion(@Nullable com.dornerel.pharmacy.model.CovidVaccineQuestion Question) {
    // Only the field is stored: no dirty bit is set and no rebind is requested.
    this.mQuestion = Question;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Binds no expressions, so after the first pass hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): question
      flag 1 (0x2L): null
  flag mapping end*/
}
