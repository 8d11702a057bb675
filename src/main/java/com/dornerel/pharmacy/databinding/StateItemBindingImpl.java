/*
 * Shows one State as a row: its name and code become the RadioButton text, and its selected flag
 * drives the root and the RadioButton. Pending work is tracked in the bit mask mDirtyFlags, where
 * 0x1 marks a newly set State and 0x2 marks a full invalidation. setStateModel, or setVariable via
 * that setter, set bits and request a rebind, and executeBindings later takes and clears the mask
 * under the same lock before applying values. The State is not observed, so edits inside an
 * already-set State reach the views only after another setStateModel or invalidateAll.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.dornerel.pharmacy.BR;

public class StateItemBindingImpl extends StateItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public StateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 2 views: index 0 is the root ConstraintLayout and index 1 is the
    // RadioButton handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private StateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RadioButton) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.state.setTag(null);
    setRootTag(root);
    // Called last so the first binding pass runs even before any State is set, leaving the row
    // unchecked and not enabled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 lies inside the 0x3 mask tested in executeBindings, so a full invalidation
            // rebinds everything without a State having been set.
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
    if (BR.stateModel == variableId) {
      setStateModel((com.dornerel.pharmacy.model.State) variable);
    }
    else {
      // Any other variable id is reported as not handled and nothing changes.
      variableSet = false;
    }
    return variableSet;
  }

  public void setStateModel(@Nullable com.dornerel.pharmacy.model.State StateModel) {
    this.mStateModel = StateModel;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to read and clear the mask,
      // so a concurrent update is either applied in the current pass or left for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.stateModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here (local field count 0), so there is never a field
    // change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.pharmacy.model.State stateModel = mStateModel;
    java.lang.String stateModelNameStateModelCode = null;
    boolean stateModelSelected = false;
    java.lang.String stateModelCode = null;
    java.lang.String stateModelName = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null model leaves name and code null and selected false; the concatenation below
            // then yields "null (null)". For name "Texas" and code "TX" the text becomes "Texas
            // (TX)".
            if (stateModel != null) {
              // read stateModel.code
              stateModelCode = stateModel.getCode();
              // read stateModel.selected
              stateModelSelected = stateModel.getSelected();
              // read stateModel.name
              stateModelName = stateModel.getName();
            }


            // read ((stateModel.name) + (" (")) + (stateModel.code)
            stateModelNameStateModelCode = ((stateModelName) + (" (")) + (stateModelCode);
            // read ((((stateModel.name) + (" (")) + (stateModel.code)) + (")"))
            stateModelNameStateModelCode = ((stateModelNameStateModelCode) + (")"));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The one selected flag sets the root's enabled state, goes to both custom adapters for
      // ripple and selected state, and sets the RadioButton's checked state, so a row that is not
      // selected is also disabled.
      this.mboundView0.setEnabled(stateModelSelected);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.mboundView0, stateModelSelected);
      com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.mboundView0, stateModelSelected);
      CompoundButtonBindingAdapter.setChecked(this.state, stateModelSelected);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.state, stateModelNameStateModelCode);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
