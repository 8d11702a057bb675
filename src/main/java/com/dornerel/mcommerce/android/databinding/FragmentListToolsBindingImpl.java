/*
 * Keeps the list tools toolbar in step with the category title. setCategoryTitle sets a dirty bit
 * and schedules a rebind, and executeBindings later reads and clears the bits and pushes the title
 * to toolBar. Bit 0x2 belongs to the title, 0x4 is the set-everything bit written by
 * invalidateAll, and 0x1 is raised by view model changes on observed slot 0. All reads and writes
 * of mDirtyFlags happen under the binding's own monitor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentListToolsBindingImpl extends FragmentListToolsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 2 to 4 of the bindings array are found by these ids. Slot 0 (the root) and slot 1
    // (toolBar) are not listed, and their tags are reset in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_list_tools, 2);
    sViewsWithIds.put(R.id.rv_list, 3);
    sViewsWithIds.put(R.id.uma_progress_dialog, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentListToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has five slots: 0 root ConstraintLayout, 1 toolBar, 2 toolbarListTools, 3 rvList,
    // 4 umaProgressDialog.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentListToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.dornerel.coreui.customviews.UMANavigationToolbar) bindings[1]
        , (android.widget.Toolbar) bindings[2]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 overlaps the 0x6 mask in executeBindings, so the next pass refreshes the toolbar even
      // if no title was ever set.
      mDirtyFlags = 0x4L;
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
    // An unknown id returns false, which tells the caller that the variable is not part of this
    // layout.
    if (212 == variableId) {
      setCategoryTitle((String) variable);
    }
    else if (1892 == variableId) {
      setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategoryTitle(@Nullable String CategoryTitle) {
    this.mCategoryTitle = CategoryTitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(212);
    super.requestRebind();
  }
  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
    // Only stores the reference. No dirty bit, registration or rebind follows, so this call does
    // not refresh the toolbar.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x1 keeps hasPendingBindings true until the next pass, but it lies outside the 0x6 mask,
        // so it changes no view.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a setter that runs during binding sets
      // fresh bits for the next pass instead of having them wiped.
      mDirtyFlags = 0;
    }
    java.lang.String categoryTitle = mCategoryTitle;
    java.lang.String umaNavigationToolBarContentDescriptionCategoryTitle = null;

    if ((dirtyFlags & 0x6L) != 0) {



                    // Example: after setCategoryTitle alone the flags are 0x2, and 0x2 & 0x6 is
                    // nonzero. The talkback text is therefore formatted from the string resource
                    // with the title, and both toolbar calls below run.
                    umaNavigationToolBarContentDescriptionCategoryTitle = String.format(toolBar.getResources().getString(R.string.append_header_for_talkback), categoryTitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {
          // setContentDescription is applied only when the build SDK level is 4 or higher, while
          // the adapter call runs regardless.
          if (getBuildSdkInt() >= 4) {
            this.toolBar.setContentDescription(umaNavigationToolBarContentDescriptionCategoryTitle);
          }
          com.gg.uma.databinding.DataBindingAdapter.setUMANavigationToolbarProperties(this.toolBar, null, null, null, null, categoryTitle, null, false, null, null);
    }
  }
}
