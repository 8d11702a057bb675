/*
 * Binds the filter/sort layout: the constructor gathers views with mapBindings into a 16-slot
 * array, passes them to the base class, strips tags from the tagged views and schedules a first
 * full bind. Shared state is the mDirtyFlags bitmask, where 0x1 means the action-bar color changed
 * and 0x2 means full invalidation. Setters and invalidateAll set bits under the object lock and
 * request a rebind. executeBindings then swaps the mask to zero and does only the work its bits
 * ask for: painting the color onto actionbarBg, and applying the one-time accessibility
 * announcements on a full pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class FragmentFilterSortBindingImpl extends FragmentFilterSortBinding {

  /**
   * Null tells mapBindings the layout has no included sub-layouts to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 5 to 15 of the bindings array; slots 0 to 4 hold the root and the four
   * views the constructor later untags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_sort_actionBar, 5);
    sViewsWithIds.put(R.id.btn_back, 6);
    sViewsWithIds.put(R.id.sort_filter_devider, 7);
    sViewsWithIds.put(R.id.sortLayout, 8);
    sViewsWithIds.put(R.id.selectedSortText, 9);
    sViewsWithIds.put(R.id.divider, 10);
    sViewsWithIds.put(R.id.filter_recycler_view, 11);
    sViewsWithIds.put(R.id.sort_options_layout, 12);
    sViewsWithIds.put(R.id.rvSortOptions, 13);
    sViewsWithIds.put(R.id.more_filters_layout, 14);
    sViewsWithIds.put(R.id.rvMoreFilters, 15);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
   * narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentFilterSortBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 16 is the bindings array length, covering slots 0 through 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentFilterSortBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Zero local fields: no observable objects are watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageButton) bindings[6]
        , (View) bindings[10]
        , (RecyclerView) bindings[11]
        , (ConstraintLayout) bindings[5]
        , (LinearLayout) bindings[14]
        , (RecyclerView) bindings[15]
        , (RecyclerView) bindings[13]
        , (AppCompatTextView) bindings[9]
        , (View) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[12]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        );
    // Clears the tags on the views found in slots 0 to 4 once mapping is done.
    this.actionbarBg.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtClear.setTag(null);
    this.txtDone.setTag(null);
    this.txtSortFilter.setTag(null);
    // Registers this binding on the root view so later lookups from that view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment may overwrite a pending 0x1, but nothing is lost: for example,
        // setActionBarColor followed by invalidateAll leaves 0x2, and 0x2 & 0x3 is non-zero, so
        // the color is still applied.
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
    // 17 is the binding id of actionBarColor
    if (17 == variableId) {
      setActionBarColor((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActionBarColor(@Nullable Integer ActionBarColor) {
    // Only the flag update is locked; the field write itself happens outside the lock.
    this.mActionBarColor = ActionBarColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 17 are told before the rebind is requested.
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swapping under the lock means a setter running during this pass sets bits for the next pass
    // instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer actionBarColor = mActionBarColor;

    // Runs for a color change or a full invalidate; safeUnbox maps a null color to 0, so a cleared
    // color becomes a color-0 drawable.
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapter.setBackground(this.actionbarBg, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(actionBarColor)));
    }
    // These announcement adapters run only on a full invalidate, such as the first bind, not on
    // color changes.
    if ((dirtyFlags & 0x2L) != 0) {
        CustomBindingAdaptersKt.addButtonAnnouncement(this.txtClear, true);
        CustomBindingAdaptersKt.addButtonAnnouncement(this.txtDone, true);
        CustomBindingAdaptersKt.addHeaderAnnounce(this.txtSortFilter, true);
    }
  }
}
