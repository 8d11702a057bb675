/*
 * Serves a container layout with no binding expressions, so its work is limited to resolving views
 * by id and keeping the dirty-flag bookkeeping the base class expects. The constructor maps the
 * root and four id'd views into an array of five, passes them to the parent, and marks itself
 * dirty. executeBindings then only clears that flag, because there is nothing to write.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentWeeklyAdDealsContainerBindingImpl extends FragmentWeeklyAdDealsContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to the bindings array index the constructor casts from: 1 title, 2 toolbar, 3
    // switch and 4 pager. Index 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.weekly_ad_title, 1);
    sViewsWithIds.put(R.id.weeklyad_pzn_toolbar, 2);
    sViewsWithIds.put(R.id.switchCompat, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentWeeklyAdDealsContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    // The array holds 5 entries: the root plus the four views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentWeeklyAdDealsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero observable slots, which is why onFieldChange has no cases and always returns
    // false.
    super(bindingComponent, root, 0
        , (com.dornerel.coreui.customviews.UMASwitch) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. It just keeps hasPendingBindings true until the next
        // executeBindings clears it.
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
      // No variables exist to store. The method reports true for every id it is given.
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
    // The flags are taken and cleared under the lock, and no view writes follow.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
