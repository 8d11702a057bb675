/*
 * Concrete binding for the vaccine info dialog that only locates views. The constructor maps eight
 * slots, hands slots 1 to 7 to the base fields and keeps slot 0 as the root LinearLayout. There
 * are no variables and no observed fields, so setVariable always declines. executeBindings only
 * clears the dirty bits.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogUnifiedVaccineinfoBindingImpl extends DialogUnifiedVaccineinfoBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Each of the seven views is found by its id. The slot number given here is the index the
    // constructor reads from the bindings array.
    sViewsWithIds.put(com.dornerel.pharmacy.R.id.continueButton, 1);
    sViewsWithIds.put(com.dornerel.pharmacy.R.id.tempTxt, 2);
    sViewsWithIds.put(com.dornerel.pharmacy.R.id.vaccineCdcTxt, 3);
    sViewsWithIds.put(com.dornerel.pharmacy.R.id.vaccineClose, 4);
    sViewsWithIds.put(com.dornerel.pharmacy.R.id.vaccineDescription, 5);
    sViewsWithIds.put(com.dornerel.pharmacy.R.id.vaccineHeaderTxt, 6);
    sViewsWithIds.put(com.dornerel.pharmacy.R.id.vaccineInfo, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public DialogUnifiedVaccineinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: index 0 is the root, found by tag, and 1 to 7 are the id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogUnifiedVaccineinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's lookup tag once the view is held in a field.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag. Its only effect is to make hasPendingBindings return true until the
      // next executeBindings.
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
    boolean variableSet = true;
    // Every variable id is refused, so the method returns false whatever is passed.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and zeroed, but no view is written.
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
