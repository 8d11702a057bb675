/*
 * Binds the halo navigation layout to a list of halo items by tracking which inputs changed in a
 * bit mask of dirty flags. Each setter stores its value, sets its bit and requests a rebind.
 * executeBindings then takes the mask and recomputes only the views that depend on the set bits.
 * List items 0 to 2 go to the three utility-row buttons, and items 3 to 6 go to four nested
 * standard-item bindings. A fifth "more" item shows the see-more model only when the list has more
 * than seven entries. Visibility of every piece follows the list size, so a null or empty list
 * hides the whole row.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel;
import com.dornerel.mcommerce.android.R;

import java.util.List;

public class ViewholderHaloNavigationBindingImpl extends ViewholderHaloNavigationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven binding slots in all; slot 5 is the container holding five includes of the same
    // standard-item layout in slots 6 to 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(5, 
            new String[] {"halo_nav_v2_standard_item", "halo_nav_v2_standard_item", "halo_nav_v2_standard_item", "halo_nav_v2_standard_item", "halo_nav_v2_standard_item"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {R.layout.halo_nav_v2_standard_item, R.layout.halo_nav_v2_standard_item, R.layout.halo_nav_v2_standard_item, R.layout.halo_nav_v2_standard_item, R.layout.halo_nav_v2_standard_item});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView5;
  // dirty flags: 0x1-0x10 included items, 0x20 fragment, 0x40 dataList,
  // 0x80 seeMoreModel, 0x100 itemClickListener, 0x200 invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewholderHaloNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and fills an 11-slot array: 0 root, 1 utility row, 2 to
    // 4 the buttons, 5 the include container, 6 to 10 the nested bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ViewholderHaloNavigationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot-to-field mapping is not in name order: slot 3 is btnUrTwo and slot 4 is btnUrThree,
    // and the nested bindings run One 6, Two 7, Three 8, Four 9, More 10.
    super(bindingComponent, root, 5
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding) bindings[9]
        , (com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding) bindings[10]
        , (com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding) bindings[6]
        , (com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding) bindings[8]
        , (com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding) bindings[7]
        );
    // The binding tags are cleared once the views are mapped, so they no longer carry the layout's
    // binding markers.
    this.btnUrOne.setTag(null);
    this.btnUrThree.setTag(null);
    this.btnUrTwo.setTag(null);
    this.clUtilityRow.setTag(null);
    // Registers each nested binding as contained by this one, so its rebinding is driven from this
    // binding's pass.
    setContainedBinding(this.haloStandardFour);
    setContainedBinding(this.haloStandardMore);
    setContainedBinding(this.haloStandardOne);
    setContainedBinding(this.haloStandardThree);
    setContainedBinding(this.haloStandardTwo);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // The all-ones starting mask is replaced here by the single full-invalidate bit 0x200, which
    // forces the first binding pass to set everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x200 is part of every mask in executeBindings, so any bits set
        // earlier are already covered.
        mDirtyFlags = 0x200L;
    }
    // The nested bindings are invalidated too, so their own first pass also rebuilds every view
    // they own.
    haloStandardOne.invalidateAll();
    haloStandardTwo.invalidateAll();
    haloStandardThree.invalidateAll();
    haloStandardFour.invalidateAll();
    haloStandardMore.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are checked first under the lock, then each nested binding in turn; any single
    // pending one is enough to report true.
    if (haloStandardOne.hasPendingBindings()) {
        return true;
    }
    if (haloStandardTwo.hasPendingBindings()) {
        return true;
    }
    if (haloStandardThree.hasPendingBindings()) {
        return true;
    }
    if (haloStandardFour.hasPendingBindings()) {
        return true;
    }
    if (haloStandardMore.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Each known variable id maps to exactly one setter with a cast; an unknown id returns false
    // and changes nothing.
    boolean variableSet = true;
    if (677 == variableId) {
      setFragment((com.gg.uma.feature.dashboard.home.ui.HomeFragment) variable);
    }
    else if (363 == variableId) {
      setDataList((java.util.List<com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel>) variable);
    }
    else if (1406 == variableId) {
      setSeeMoreModel((com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel) variable);
    }
    else if (851 == variableId) {
      setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable com.gg.uma.feature.dashboard.home.ui.HomeFragment Fragment) {
    // The field is stored before the dirty bit is set, so a binding pass that sees bit 0x20 also
    // reads the new fragment.
    this.mFragment = Fragment;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(677);
    super.requestRebind();
  }
  public void setDataList(@Nullable java.util.List<com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel> DataList) {
    // A new list sets 0x40, which recomputes the size, the visibility of every piece, the nested
    // models and the utility buttons.
    this.mDataList = DataList;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(363);
    super.requestRebind();
  }
  public void setSeeMoreModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel SeeMoreModel) {
    // Bit 0x80 alone only reassigns the "more" model; visibility stays as computed for the last
    // list.
    this.mSeeMoreModel = SeeMoreModel;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(1406);
    super.requestRebind();
  }
  public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
    // Bit 0x100 only pushes the listener to the five nested bindings.
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(851);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The lifecycle owner is passed down to every nested binding so their observed values follow
    // the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.haloStandardOne.setLifecycleOwner(lifecycleOwner);
    this.haloStandardTwo.setLifecycleOwner(lifecycleOwner);
    this.haloStandardThree.setLifecycleOwner(lifecycleOwner);
    this.haloStandardFour.setLifecycleOwner(lifecycleOwner);
    this.haloStandardMore.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 4 are the nested bindings in the order Four, Three, More, Two, One; any
    // other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeHaloStandardFour((com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding) object, fieldId);
      case 1 :
        return onChangeHaloStandardThree((com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding) object, fieldId);
      case 2 :
        return onChangeHaloStandardMore((com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding) object, fieldId);
      case 3 :
        return onChangeHaloStandardTwo((com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding) object, fieldId);
      case 4 :
        return onChangeHaloStandardOne((com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHaloStandardFour(com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding HaloStandardFour, int fieldId) {
    // Only field id 0 from a nested binding counts as a change; these low bits (0x1 to 0x10) are
    // not in any mask below, but they keep hasPendingBindings true until the next pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHaloStandardThree(com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding HaloStandardThree, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHaloStandardMore(com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding HaloStandardMore, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHaloStandardTwo(com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding HaloStandardTwo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHaloStandardOne(com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding HaloStandardOne, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a setter called during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once after the snapshot, so every view in this pass sees the same values.
    HomeFragment fragment = mFragment;
    List<HaloItemUiModel> dataList = mDataList;
    HaloItemUiModel seeMoreModel = mSeeMoreModel;
    OnClick itemClickListener = mItemClickListener;
    int dataListSize = 0;
    boolean dataListSizeGreaterThan0 = false;
    boolean dataListSizeGreaterThan1 = false;
    boolean dataListSizeGreaterThan2 = false;
    boolean dataListSizeGreaterThan3 = false;
    boolean dataListSizeGreaterThan4 = false;
    boolean dataListSizeGreaterThan5 = false;
    boolean dataListSizeGreaterThan6 = false;
    boolean dataListSizeGreaterThan7 = false;
    boolean dataListSizeNotZero = false;

    // 0x2e0 is full invalidate, fragment, list or see-more; without one of these, no size-based
    // value is needed.
    if ((dirtyFlags & 0x2e0L) != 0) {
      if ((dirtyFlags & 0x2c0L) != 0) {
        // A null list is treated as size 0, which leaves every greater-than flag false and hides
        // everything below.
        if (dataList != null) {
          dataListSize = dataList.size();
        }
        // 0x240 (full invalidate or list) is the only case where visibility and nested models are
        // rebuilt.
        if ((dirtyFlags & 0x240L) != 0) {
          dataListSizeGreaterThan0 = dataListSize > 0;
          dataListSizeGreaterThan3 = dataListSize > 3;
          dataListSizeGreaterThan1 = dataListSize > 1;
          dataListSizeGreaterThan4 = dataListSize > 4;
          dataListSizeGreaterThan5 = dataListSize > 5;
          dataListSizeGreaterThan2 = dataListSize > 2;
          dataListSizeGreaterThan6 = dataListSize > 6;
          dataListSizeNotZero = dataListSize != 0;
          // mark which list items are needed below
          if (dataListSizeGreaterThan3) {
            dirtyFlags |= 0x8000L;
          } else {
            dirtyFlags |= 0x4000L;
          }
          if (dataListSizeGreaterThan4) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
          if (dataListSizeGreaterThan5) {
            dirtyFlags |= 0x20000L;
          } else {
            dirtyFlags |= 0x10000L;
          }
          if (dataListSizeGreaterThan6) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }
        // The >7 check sits outside the 0x240 block because the "more" model also needs it when
        // only the see-more model changed.
        dataListSizeGreaterThan7 = dataListSize > 7;
        if (dataListSizeGreaterThan7) {
          dirtyFlags |= 0x80000L;
        } else {
          dirtyFlags |= 0x40000L;
        }
      }
    }

    // An item is read only when its index-bit is set, so get never runs past the end; with size 5
    // only items 3 and 4 are read.
    HaloItemUiModel dataListGet5 = (dirtyFlags & 0x20000L) != 0 && dataList != null ? dataList.get(5) : null;
    HaloItemUiModel dataListGet6 = (dirtyFlags & 0x2000L) != 0 && dataList != null ? dataList.get(6) : null;
    HaloItemUiModel dataListGet3 = (dirtyFlags & 0x8000L) != 0 && dataList != null ? dataList.get(3) : null;
    HaloItemUiModel dataListGet4 = (dirtyFlags & 0x800L) != 0 && dataList != null ? dataList.get(4) : null;
    HaloItemUiModel haloStandardOneModel = null;
    HaloItemUiModel haloStandardTwoModel = null;
    HaloItemUiModel haloStandardThreeModel = null;
    HaloItemUiModel haloStandardFourModel = null;
    if ((dirtyFlags & 0x240L) != 0) {
      // Items 3, 4, 5 and 6 feed One, Two, Three and Four; a slot beyond the list gets a null
      // model.
      haloStandardTwoModel = dataListSizeGreaterThan4 ? dataListGet4 : null;
      haloStandardFourModel = dataListSizeGreaterThan6 ? dataListGet6 : null;
      haloStandardOneModel = dataListSizeGreaterThan3 ? dataListGet3 : null;
      haloStandardThreeModel = dataListSizeGreaterThan5 ? dataListGet5 : null;
    }
    // The see-more model reaches the "more" item only when the list has more than seven entries;
    // for size 8 it is shown, for size 7 it is null.
    HaloItemUiModel haloStandardMoreModel = (dirtyFlags & 0x2c0L) != 0 && dataListSizeGreaterThan7 ? seeMoreModel : null;

    if ((dirtyFlags & 0x240L) != 0) {
      // Button visibility thresholds: One for size above 0, Two above 1, Three above 2; the row
      // container and the root show only for a non-empty list.
      DataBindingAdapter.isVisible(this.btnUrOne, dataListSizeGreaterThan0);
      DataBindingAdapter.isVisible(this.btnUrThree, dataListSizeGreaterThan2);
      DataBindingAdapter.isVisible(this.btnUrTwo, dataListSizeGreaterThan1);
      DataBindingAdapter.isVisible(this.clUtilityRow, dataListSizeNotZero);
      // Each nested binding also receives the full list size alongside its own model.
      DataBindingAdapter.isVisible(this.haloStandardFour.getRoot(), dataListSizeGreaterThan6);
      this.haloStandardFour.setListSize(dataListSize);
      this.haloStandardFour.setModel(haloStandardFourModel);
      DataBindingAdapter.isVisible(this.haloStandardMore.getRoot(), dataListSizeGreaterThan7);
      this.haloStandardMore.setListSize(dataListSize);
      DataBindingAdapter.isVisible(this.haloStandardOne.getRoot(), dataListSizeGreaterThan3);
      this.haloStandardOne.setListSize(dataListSize);
      this.haloStandardOne.setModel(haloStandardOneModel);
      DataBindingAdapter.isVisible(this.haloStandardThree.getRoot(), dataListSizeGreaterThan5);
      this.haloStandardThree.setListSize(dataListSize);
      this.haloStandardThree.setModel(haloStandardThreeModel);
      DataBindingAdapter.isVisible(this.haloStandardTwo.getRoot(), dataListSizeGreaterThan4);
      this.haloStandardTwo.setListSize(dataListSize);
      this.haloStandardTwo.setModel(haloStandardTwoModel);
      DataBindingAdapter.isVisible(this.mboundView0, dataListSizeNotZero);
    }
    if ((dirtyFlags & 0x260L) != 0) {
      // The list and a fixed index are passed as they are, with 0, 2 and 1 for One, Three and Two,
      // so a null list is passed through to the adapter.
      DataBindingAdapter.setHaloUtilityRow(this.btnUrOne, dataList, 0, fragment);
      DataBindingAdapter.setHaloUtilityRow(this.btnUrThree, dataList, 2, fragment);
      DataBindingAdapter.setHaloUtilityRow(this.btnUrTwo, dataList, 1, fragment);
    }
    // Only a full invalidate sets padding, bottom-sheet mode and the fixed positions 3 to 7,
    // because none of them depend on any input.
    if ((dirtyFlags & 0x200L) != 0) {
      ViewBindingAdapter.setPaddingStart(this.clUtilityRow, this.clUtilityRow.getResources().getDimension(R.dimen.padding_16));
      ViewBindingAdapter.setPaddingEnd(this.clUtilityRow, this.clUtilityRow.getResources().getDimension(R.dimen.padding_16));
      this.haloStandardFour.setIsBottomSheetMode(false);
      this.haloStandardFour.setPosition(6);
      this.haloStandardMore.setIsBottomSheetMode(false);
      this.haloStandardMore.setPosition(7);
      this.haloStandardOne.setIsBottomSheetMode(false);
      this.haloStandardOne.setPosition(3);
      this.haloStandardThree.setIsBottomSheetMode(false);
      this.haloStandardThree.setPosition(5);
      this.haloStandardTwo.setIsBottomSheetMode(false);
      this.haloStandardTwo.setPosition(4);
    }
    if ((dirtyFlags & 0x300L) != 0) {
      this.haloStandardFour.setItemClickListener(itemClickListener);
      this.haloStandardMore.setItemClickListener(itemClickListener);
      this.haloStandardOne.setItemClickListener(itemClickListener);
      this.haloStandardThree.setItemClickListener(itemClickListener);
      this.haloStandardTwo.setItemClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x2c0L) != 0) {
      // The "more" model is set here rather than in the 0x240 block so that a change to the
      // see-more model alone also updates it.
      this.haloStandardMore.setModel(haloStandardMoreModel);
    }
    // The nested bindings are run last, after all their inputs have been set in this pass, so they
    // draw the new values immediately.
    executeBindingsOn(haloStandardOne);
    executeBindingsOn(haloStandardTwo);
    executeBindingsOn(haloStandardThree);
    executeBindingsOn(haloStandardFour);
    executeBindingsOn(haloStandardMore);
  }
}
