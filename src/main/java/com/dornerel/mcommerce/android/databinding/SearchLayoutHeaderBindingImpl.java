/*
 * Has no variables of its own and holds the included filter binding. It forwards invalidation,
 * pending-binding checks and the lifecycle owner to that child binding. executeBindings only
 * clears its own mask and then runs the child's bindings. Bit 0x2 is the full-refresh mark, and
 * bit 0x1 is set when the child reports field 0 changed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.mcommerce.android.R;

public class SearchLayoutHeaderBindingImpl extends SearchLayoutHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Two slots: the root LinearLayout at 0 and the include at 1. The include of pl_filter_layout
    // under slot 0 fills slot 1, so mapBindings places a PlFilterLayoutBinding there.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"pl_filter_layout"},
        new int[] {1},
        new int[] {R.layout.pl_filter_layout});
    sViewsWithIds = null;
  }
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SearchLayoutHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SearchLayoutHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (PlFilterLayoutBinding) bindings[1]
        );
    // Registers the child as contained, so the child's rebind requests go through this binding.
    setContainedBinding(this.filterSortLayout);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full refresh reaches the views inside the included
    // layout.
    filterSortLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if either this mask or the child has any.
    if (filterSortLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so the included layout observes with the same lifecycle.
    filterSortLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFilterSortLayout((PlFilterLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFilterSortLayout(PlFilterLayoutBinding FilterSortLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The mask is cleared without being read, because no view here depends on it and all the
      // view work is left to the child.
      mDirtyFlags = 0;
    }
    executeBindingsOn(filterSortLayout);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }
}
