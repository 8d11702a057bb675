/*
 * Binds the search results screen, which is made of five included layouts and a few plain views.
 * Its dirty bitmask has one bit per observed source: slots 0 to 3 and 5 are the included bindings,
 * slot 4 is the search view model, and 0x80 marks a full refresh. Each pass first updates this
 * layout's own views and hands the view model to the included search layout. It then flushes every
 * included binding, so the children update after the parent has set their inputs. Invalidation,
 * pending checks and lifecycle owners are forwarded to all five children.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.SearchViewModel;

public class PlSearchResultLayoutBindingImpl extends PlSearchResultLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven binding slots; each setIncludes call gives the parent slot that holds the include,
    // the include's tag, its own slot and its layout resource.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Root slot 0 holds search_layout, slot 1 the empty-results layout, slot 2 both the filter and
    // no-deals layouts, and slot 3 the suggestion list.
    sIncludes.setIncludes(0, 
        new String[] {"search_layout"},
        new int[] {10},
        new int[] {R.layout.search_layout});
    sIncludes.setIncludes(1, 
        new String[] {"pl_search_results_empty"},
        new int[] {8},
        new int[] {R.layout.pl_search_results_empty});
    sIncludes.setIncludes(2, 
        new String[] {"pl_filter_layout", "no_results_deals_layout"},
        new int[] {6, 7},
        new int[] {R.layout.pl_filter_layout,
            R.layout.no_results_deals_layout});
    sIncludes.setIncludes(3, 
        new String[] {"recycler_view_root"},
        new int[] {9},
        new int[] {R.layout.recycler_view_root});
    // Only the modify-order view is found by id, in slot 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.modifyOrderText, 5);
  }
  @NonNull
  private final FrameLayout mboundView0;
  /**
   * The relative layout in slot 3 is kept only so its tag can be cleared.
   */
  @NonNull
  private final RelativeLayout mboundView3;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings fills the 11 slots from the tags, the include table and the id table.
   */
  public PlSearchResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PlSearchResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six observed local fields: the five includes, plus the view model at slot 4, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 6
        , (android.view.View) bindings[4]
        , (com.dornerel.mcommerce.android.databinding.PlFilterLayoutBinding) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[5]
        , (com.dornerel.mcommerce.android.databinding.NoResultsDealsLayoutBinding) bindings[7]
        , (com.dornerel.mcommerce.android.databinding.SearchLayoutBinding) bindings[10]
        , (com.dornerel.mcommerce.android.databinding.PlSearchResultsEmptyBinding) bindings[8]
        , (com.dornerel.mcommerce.android.databinding.RecyclerViewRootBinding) bindings[9]
        );
    this.dealsTooltipBg.setTag(null);
    // Links each included binding to this one as its container.
    setContainedBinding(this.filterSortLayout);
    this.llFilterSort.setTag(null);
    this.llMain.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    setContainedBinding(this.noDealsAvailableLayout);
    setContainedBinding(this.searchLayout);
    setContainedBinding(this.searchResultsEmptyLayout);
    setContainedBinding(this.suggestionRecycleview);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x80, which every block in executeBindings tests for.
        mDirtyFlags = 0x80L;
    }
    // The children are invalidated too, because this binding's full refresh does not otherwise
    // touch their own bindings.
    filterSortLayout.invalidateAll();
    noDealsAvailableLayout.invalidateAll();
    searchResultsEmptyLayout.invalidateAll();
    suggestionRecycleview.invalidateAll();
    searchLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any child also counts; the children are checked in include order after this
    // binding's own flags.
    if (filterSortLayout.hasPendingBindings()) {
      return true;
    }
    if (noDealsAvailableLayout.hasPendingBindings()) {
      return true;
    }
    if (searchResultsEmptyLayout.hasPendingBindings()) {
      return true;
    }
    if (suggestionRecycleview.hasPendingBindings()) {
      return true;
    }
    if (searchLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1888, the view model, is accepted; any other id returns false.
    if (1888 == variableId) {
      setViewModel((com.dornerel.mcommerce.android.viewmodel.SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SearchViewModel ViewModel) {
    // Observes the model as local field 4; bit 0x10 then refreshes the tooltip background and the
    // search layout's model.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1888);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each child gets the same owner, so lifecycle-aware bindings inside the includes follow the
    // same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    filterSortLayout.setLifecycleOwner(lifecycleOwner);
    noDealsAvailableLayout.setLifecycleOwner(lifecycleOwner);
    searchResultsEmptyLayout.setLifecycleOwner(lifecycleOwner);
    suggestionRecycleview.setLifecycleOwner(lifecycleOwner);
    searchLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by observed slot to the handler that sets that source's bit; an unknown slot
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchResultsEmptyLayout((com.dornerel.mcommerce.android.databinding.PlSearchResultsEmptyBinding) object, fieldId);
      case 1 :
        return onChangeNoDealsAvailableLayout((com.dornerel.mcommerce.android.databinding.NoResultsDealsLayoutBinding) object, fieldId);
      case 2 :
        return onChangeFilterSortLayout((com.dornerel.mcommerce.android.databinding.PlFilterLayoutBinding) object, fieldId);
      case 3 :
        return onChangeSuggestionRecycleview((com.dornerel.mcommerce.android.databinding.RecyclerViewRootBinding) object, fieldId);
      case 4 :
        return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.SearchViewModel) object, fieldId);
      case 5 :
        return onChangeSearchLayout((com.dornerel.mcommerce.android.databinding.SearchLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchResultsEmptyLayout(com.dornerel.mcommerce.android.databinding.PlSearchResultsEmptyBinding SearchResultsEmptyLayout, int fieldId) {
    // Only an all-properties change (field id 0) of the included binding is recorded; its bit
    // makes hasPendingBindings return true.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNoDealsAvailableLayout(com.dornerel.mcommerce.android.databinding.NoResultsDealsLayoutBinding NoDealsAvailableLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFilterSortLayout(com.dornerel.mcommerce.android.databinding.PlFilterLayoutBinding FilterSortLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSuggestionRecycleview(com.dornerel.mcommerce.android.databinding.RecyclerViewRootBinding SuggestionRecycleview, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.SearchViewModel ViewModel, int fieldId) {
    // Field 0 marks the whole model dirty, while 379 marks only the tooltip flag bit 0x40.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 379) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSearchLayout(com.dornerel.mcommerce.android.databinding.SearchLayoutBinding SearchLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step, so bits set during the pass survive for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.mcommerce.android.viewmodel.SearchViewModel viewModel = mViewModel;
    boolean viewModelIsDealsToggleTooltipEnabled = false;
    // 0xd0 is 0x80, 0x40 and 0x10 (a full refresh, the tooltip flag or a new model); with no
    // model, false is passed to the visibility adapter.
    if ((dirtyFlags & 0xd0L) != 0) {
      if (viewModel != null) {
          // read viewModel.isDealsToggleTooltipEnabled()
          viewModelIsDealsToggleTooltipEnabled = viewModel.isDealsToggleTooltipEnabled();
      }
      CustomBindingAdaptersKt.setVisibility(this.dealsTooltipBg, viewModelIsDealsToggleTooltipEnabled);
    }
    // Static setup runs only on a full refresh: the no-deals title and body text, and an initially
    // GONE no-deals include.
    if ((dirtyFlags & 0x80L) != 0) {
      this.noDealsAvailableLayout.setTitle(getRoot().getResources().getString(R.string.search_no_deals_available_title));
      this.noDealsAvailableLayout.setBody(getRoot().getResources().getString(R.string.search_no_deals_available_body));
      this.noDealsAvailableLayout.setVisibility(android.view.View.GONE);
    }
    // 0x90 means a new model or a full refresh; the search include gets the same model, even when
    // it is null.
    if ((dirtyFlags & 0x90L) != 0) {
      this.searchLayout.setViewModel(viewModel);
    }
      // Runs every child's pending bindings after the parent's updates, so the model just handed
      // to searchLayout is applied in this same pass.
      executeBindingsOn(filterSortLayout);
      executeBindingsOn(noDealsAvailableLayout);
      executeBindingsOn(searchResultsEmptyLayout);
      executeBindingsOn(suggestionRecycleview);
      executeBindingsOn(searchLayout);
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): searchResultsEmptyLayout
      flag 1 (0x2L): noDealsAvailableLayout
      flag 2 (0x4L): filterSortLayout
      flag 3 (0x8L): suggestionRecycleview
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): searchLayout
      flag 6 (0x40L): viewModel.isDealsToggleTooltipEnabled()
      flag 7 (0x80L): null
    flag mapping end*/
}
