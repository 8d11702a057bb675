/*
 * Concrete binding for the category carousel layout. It has no variables and no observed fields,
 * so its binding work reduces to one dirty bit. The constructor maps the carousel view, and
 * invalidateAll sets bit 0x1 and requests a rebind. executeBindings only clears that bit, since no
 * view is updated from data.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutWalledGardenAdapterCategoryCarouselBindingImpl extends LayoutWalledGardenAdapterCategoryCarouselBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public LayoutWalledGardenAdapterCategoryCarouselBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Exactly one view is mapped, and index 0 is the carousel.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutWalledGardenAdapterCategoryCarouselBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange returns false for every input.
    super(bindingComponent, root, 0
        , (com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView) bindings[0]
    );
    this.cvCategoryCarousel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag; hasPendingBindings stays true until executeBindings clears it.
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the same lock used by invalidateAll keeps hasPendingBindings consistent
    // across threads.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
