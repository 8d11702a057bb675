/*
 * Concrete binding for the department header: it copies the product's aisle name into the title
 * view and, once per full refresh, passes true to addHeaderAnnounce on the title. setProduct and
 * invalidateAll record dirty bits under the object lock and request a rebind. executeBindings
 * later snapshots and clears those bits and touches only the views whose inputs changed. Bit 0x1
 * means the product changed and 0x2 means everything must be refreshed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewholderCartDepartmentHeaderBindingImpl extends ViewholderCartDepartmentHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // state
  private long mDirtyFlags = -1L;

  public ViewholderCartDepartmentHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills a two-slot array: index 0 holds the root ConstraintLayout
    // and index 1 the title text view. No view is located by id, because sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewholderCartDepartmentHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Clears the tags the mapping step read from both views before the root tag is pointed at this
    // binding.
    this.clCartDept.setTag(null);
    this.tvCartDeptTitle.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to run every branch, including the one-time
    // addHeaderAnnounce call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: the full-refresh bit 0x2 replaces any pending bits.
        // The 0x3 mask also covers 0x2, so the text is rebound as well.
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
    // 1228: product
    if (1228 == variableId) {
      // A variable of the wrong type fails this cast with a ClassCastException.
      setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell that the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
    this.mProduct = Product;
    synchronized(this) {
      // Example: if a full rebind left the flags at 0, this sets them to 0x1, so the next pass
      // sets the text but skips addHeaderAnnounce.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1228);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observable fields are tracked (the local field count is 0), so a field change never
        // causes a rebind.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags inside the lock means a setter that runs during this pass
      // sets fresh bits and gets its own rebind.
      mDirtyFlags = 0;
    }
    com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
    java.lang.String productAisleName = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null product leaves productAisleName null, and the title text is then set to null.
        if (product != null) {
          // read product.aisleName
          productAisleName = product.getAisleName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartDeptTitle, productAisleName);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only on a full invalidation (bit 0x2), never on an ordinary product change.
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvCartDeptTitle, true);
    }
  }
}
