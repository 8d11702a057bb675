/*
 * Maps the root ConstraintLayout and two included banner layouts, then keeps a bit set of dirty
 * inputs that setters and change callbacks raise and executeBindings consumes. The listener is
 * pushed into both banners. The root's visibility follows whether the ui model's inspired build
 * list is empty. Every pass also runs the banners' own pending bindings, so parent and children
 * update together, and invalidateAll, hasPendingBindings and setLifecycleOwner forward to both
 * children the same way.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public class InspiredBuildListLayoutBindingImpl extends InspiredBuildListLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Dirty bits are 0x1 weekly-ad banner, 0x2 meals-plan banner, 0x4 view model, 0x8 listener, 0x10
   * ui model and 0x20 full invalidation. Starting at -1 sets every bit until the constructor's
   * invalidateAll replaces it with 0x20.
   */
  private long mDirtyFlags = -1L;
  static {
    // The view at index 0 holds two includes of item_product_build_list_updated, placed at binding
    // indexes 1 and 2, which the private constructor reads back.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"item_product_build_list_updated", "item_product_build_list_updated"},
            new int[] {1, 2},
            new int[] {R.layout.item_product_build_list_updated,
                R.layout.item_product_build_list_updated});
    // No views are bound by id alone, so the id table stays null.
    sViewsWithIds = null;
  }

  public InspiredBuildListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills a three-slot array: slot 0 is the root layout, and slots 1
    // and 2 are the included banner bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private InspiredBuildListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3
        , (com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding) bindings[1]
        , (com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding) bindings[2]
        );
    // Registering the banners as contained bindings makes this binding track them as its children.
    setContainedBinding(this.inspiredMealsPlanBanner);
    setContainedBinding(this.inspiredWeeklyAdBanner);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the mapping tag left on the root layout, then setRootTag stores this binding on root
    // so a later bind(view) can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces the first pass to evaluate every expression.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough because it falls inside both masks that executeBindings tests, 0x28
        // and 0x30.
        mDirtyFlags = 0x20L;
    }
    inspiredMealsPlanBanner.invalidateAll();
    inspiredWeeklyAdBanner.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if either banner still has its own, even when this binding's flags are
    // clear.
    if (inspiredMealsPlanBanner.hasPendingBindings()) {
        return true;
    }
    if (inspiredWeeklyAdBanner.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches on numeric variable ids, the same ids the setters pass to notifyPropertyChanged.
    // An unknown id returns false and changes nothing.
    if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (1826 == variableId) {
      setUiModel((com.gg.uma.feature.mylist.model.ProductBannerListUiModel) variable);
    }
    else if (1892 == variableId) {
      setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // 0x8 selects only the listener block in executeBindings, since 0x8 & 0x30 is zero.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(905);
    super.requestRebind();
  }
  public void setUiModel(@Nullable ProductBannerListUiModel UiModel) {
    this.mUiModel = UiModel;
    synchronized(this) {
      // 0x10 selects only the visibility block, since 0x10 & 0x28 is zero.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1826);
    super.requestRebind();
  }
  public void setViewmodel(@Nullable MyListViewModel Viewmodel) {
    // Only stores the reference. No dirty bit, notification or rebind follows, and executeBindings
    // never reads mViewmodel.
    this.mViewmodel = Viewmodel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner to both banners so their observers follow the same lifecycle.
    inspiredMealsPlanBanner.setLifecycleOwner(lifecycleOwner);
    inspiredWeeklyAdBanner.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids are 0 weekly-ad banner, 1 meals-plan banner and 2 view model, which is not
    // the order the banner fields are declared in. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeInspiredWeeklyAdBanner((com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding) object, fieldId);
      case 1 :
        return onChangeInspiredMealsPlanBanner((com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding) object, fieldId);
      case 2 :
        return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInspiredWeeklyAdBanner(com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding InspiredWeeklyAdBanner, int fieldId) {
    // Only fieldId 0 marks a change. Any other property id returns false and leaves the flags
    // alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInspiredMealsPlanBanner(com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding InspiredMealsPlanBanner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a setter running during this pass raises
      // bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxUiModelIsNullUiModelInspiredBuildListIsEmptyJavaLangObjectNull = false;
    java.util.List<com.gg.uma.base.BaseUiModel> uiModelInspiredBuildList = null;
    com.gg.uma.base.listener.OnClick listener = mListener;
    com.gg.uma.feature.mylist.model.ProductBannerListUiModel uiModel = mUiModel;

    // Worked cases for the visibility flag. A null uiModel or null list gives a null isEmpty,
    // safeUnbox turns it into false, and the negation passes true. An empty list passes false, and
    // a list with one or more items passes true.
    if ((dirtyFlags & 0x30L) != 0) {



        if (uiModel != null) {
          // read uiModel.inspiredBuildList
          uiModelInspiredBuildList = uiModel.getInspiredBuildList();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(uiModel.inspiredBuildList.isEmpty()?.java.lang.Object.null)
        androidxDatabindingViewDataBindingSafeUnboxUiModelIsNullUiModelInspiredBuildListIsEmptyJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(((uiModelInspiredBuildList != null) ? ((java.util.List<?>)uiModelInspiredBuildList).isEmpty() : null));
        androidxDatabindingViewDataBindingSafeUnboxUiModelIsNullUiModelInspiredBuildListIsEmptyJavaLangObjectNull = !androidxDatabindingViewDataBindingSafeUnboxUiModelIsNullUiModelInspiredBuildListIsEmptyJavaLangObjectNull;
    }
    // Runs on a listener change or full invalidation. The same listener, possibly null, goes to
    // both banners.
    if ((dirtyFlags & 0x28L) != 0) {

      this.inspiredMealsPlanBanner.setListener(listener);
      this.inspiredWeeklyAdBanner.setListener(listener);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxUiModelIsNullUiModelInspiredBuildListIsEmptyJavaLangObjectNull);
    }
    // Runs the banners' pending bindings on every pass, whichever bits were set.
    executeBindingsOn(inspiredMealsPlanBanner);
    executeBindingsOn(inspiredWeeklyAdBanner);
  }
}
