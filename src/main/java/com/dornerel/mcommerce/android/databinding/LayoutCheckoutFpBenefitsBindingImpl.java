/*
 * Concrete binding for the checkout benefits layout. Its setters only store their values, and
 * executeBindings just clears the dirty flags without touching any view. The only dirty bit set
 * outside invalidateAll comes from onFieldChange, when local field 0, the view model, reports a
 * change with field id 0.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel;
import com.dornerel.mcommerce.android.R;

public class LayoutCheckoutFpBenefitsBindingImpl extends LayoutCheckoutFpBenefitsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the carousel is found by id, in slot 1. The root comes from its binding tag in slot 0.
    sViewsWithIds.put(R.id.rvFPBenefitsCarousel, 1);
  }

  public LayoutCheckoutFpBenefitsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutCheckoutFpBenefitsBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
    // A local field count of 1 gives the view model slot 0, which onFieldChange expects.
    super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
    );
    this.layoutCheckoutFpBenefits.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 marks a full rebind, and bit 0x1 is set by view model changes.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (905 == variableId) {
      setListener((OnClick) variable);
    } else if (1888 == variableId) {
      setViewModel((CheckoutFPPlansViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable OnClick Listener) {
    // No dirty bit, property notification or rebind request follows, so hasPendingBindings is not
    // affected.
    this.mListener = Listener;
  }

  @Override
  public void setViewModel(@Nullable CheckoutFPPlansViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local field 0 is the view model, and any other id returns false.
        return onChangeViewModel((CheckoutFPPlansViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(CheckoutFPPlansViewModel ViewModel, int fieldId) {
      // Only field id 0 marks the binding dirty and returns true. Any other field id returns false
      // and leaves the flags unchanged.
      if (fieldId == 0) {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      } 
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
