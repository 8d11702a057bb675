/*
 * Binds the stepper layout that shows a quantity between minus and plus images, with a success
 * image and a Lottie progress animation. The root must be a single LinearLayout. The constructor
 * maps the views once and passes six of them, typed, to UmaStepperViewBinding, then sets the dirty
 * flag. With no variables bound, a rebind only clears mDirtyFlags, which is shared between the
 * lock-guarded methods below.
 */
package com.dornerel.coreui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

public class UmaStepperViewBindingImpl extends UmaStepperViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The index order here must match the cast order in the private constructor: cl_stepper 1,
    // iv_stepper_minus 2, iv_stepper_plus 3, ivStepperSuccess 4, stepperProgressView 5,
    // tv_stepper_quantity 6.
    sViewsWithIds.put(com.dornerel.coreui.R.id.cl_stepper, 1);
    sViewsWithIds.put(com.dornerel.coreui.R.id.iv_stepper_minus, 2);
    sViewsWithIds.put(com.dornerel.coreui.R.id.iv_stepper_plus, 3);
    sViewsWithIds.put(com.dornerel.coreui.R.id.ivStepperSuccess, 4);
    sViewsWithIds.put(com.dornerel.coreui.R.id.stepperProgressView, 5);
    sViewsWithIds.put(com.dornerel.coreui.R.id.tv_stepper_quantity, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public UmaStepperViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has seven slots: the root at index 0 and six mapped ids. A view whose id is
    // missing from the layout leaves a null slot, and that null passes through the cast into the
    // parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private UmaStepperViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts throw ClassCastException if a view in the layout has a different type, for example
    // if stepperProgressView is not a LottieAnimationView.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (LottieAnimationView) bindings[5]
        , (AppCompatTextView) bindings[6]
        );
    // Throws ClassCastException if the root is not a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting flag 0 makes hasPendingBindings true until executeBindings clears it.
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
    variableSet = false;
    // The result is always false; the binding takes no variables.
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
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is the whole of the work, because there are no expressions to evaluate.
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
