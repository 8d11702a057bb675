/*
 * Sets up the two-way chat tooltip's bindable parts from a ToolTipType. The OOS arrow image is
 * VISIBLE only for OOS and the SUB arrow only for SUB, each otherwise INVISIBLE, and the title
 * gets a header announcement on a full invalidation. setType stores the value, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock, acting on 0x3 for the arrows and on 0x2 for the title. Nothing is observed, so
 * only these two entry points start a pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutTwoWayChatToolTipBindingImpl extends LayoutTwoWayChatToolTipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array the constructor unpacks; changing a slot
   * here means changing the matching cast below.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewBg, 4);
    sViewsWithIds.put(R.id.twoWayChatToolTipDescription, 5);
    sViewsWithIds.put(R.id.imageViewIndicator, 6);
    sViewsWithIds.put(R.id.buttonNext, 7);
    sViewsWithIds.put(R.id.imageViewTooltipClose, 8);
    sViewsWithIds.put(R.id.tvWatchVideo, 9);
    sViewsWithIds.put(R.id.tvTooltipGotIt, 10);
  }

  // Holds the computed dirty flags for all of the dirty fields.
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public LayoutTwoWayChatToolTipBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: indices 0 to 3 are views with binding tags, and 4 to 10 come from the id map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LayoutTwoWayChatToolTipBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields. Slots 0 to 3 are the root layout, title, SUB arrow and OSS arrow,
    // and the rest follow the id map, e.g. buttonNext at slot 7.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.view.View) bindings[4]
        );
    // Tags are cleared only on the four views found by tag.
    this.imageViewToolTipArrowOSS.setTag(null);
    this.imageViewToolTipArrowSub.setTag(null);
    this.layoutToolTip.setTag(null);
    this.textViewTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The 0x3 test in executeBindings also covers 0x2, so one full pass updates the arrows and
        // the title together.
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
    // Only the type id is accepted; other ids return false, and a value of another class throws
    // ClassCastException at the cast.
    if (1825 == variableId) {
      setType((com.gg.uma.feature.itemdetails.ui.ToolTipType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setType(@Nullable com.gg.uma.feature.itemdetails.ui.ToolTipType Type) {
    this.mType = Type;
    synchronized(this) {
      // Bit 0x1 reruns the arrow visibility but not the title announcement, which waits for 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1825);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The default 0 equals View.VISIBLE, but these values are applied only in the 0x3 block, after
    // they are computed.
    int typeOOSVisibilityImageViewModel = 0;
    int typeSUBVisibilityImageViewModel = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.itemdetails.ui.ToolTipType type = mType;
    boolean typeSUB = false;
    boolean typeOOS = false;

    // Both booleans stay false for a null type, so both arrows become INVISIBLE. Example: type OOS
    // gives typeOOS true and typeSUB false, so the OSS arrow is VISIBLE and the SUB arrow
    // INVISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      if((dirtyFlags & 0x3L) != 0) {
        if(type != null) {
          // read type == com.gg.uma.feature.itemdetails.ui.ToolTipType.SUB
          typeSUB = type == com.gg.uma.feature.itemdetails.ui.ToolTipType.SUB;
        }
        if(type != null) {
          // read type == com.gg.uma.feature.itemdetails.ui.ToolTipType.OOS
          typeOOS = type == com.gg.uma.feature.itemdetails.ui.ToolTipType.OOS;
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(typeSUB) {
              dirtyFlags |= 0x8L;
          }
          else {
              dirtyFlags |= 0x4L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(typeOOS) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
        // read type == com.gg.uma.feature.itemdetails.ui.ToolTipType.SUB ? View.VISIBLE : View.INVISIBLE
        typeSUBVisibilityImageViewModel = ((typeSUB) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        // read type == com.gg.uma.feature.itemdetails.ui.ToolTipType.OOS ? View.VISIBLE : View.INVISIBLE
        typeOOSVisibilityImageViewModel = ((typeOOS) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.imageViewToolTipArrowOSS.setVisibility(typeOOSVisibilityImageViewModel);
      this.imageViewToolTipArrowSub.setVisibility(typeSUBVisibilityImageViewModel);
    }
    // Only a full invalidation marks the title as a header for accessibility.
    if ((dirtyFlags & 0x2L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewTitle, true);
    }
  }
  /* flag mapping
      flag 0 (0x1L): type
      flag 1 (0x2L): null
      flag 2 (0x4L): type != com.gg.uma.feature.itemdetails.ui.ToolTipType.SUB
      flag 3 (0x8L): type == com.gg.uma.feature.itemdetails.ui.ToolTipType.SUB
      flag 4 (0x10L): type != com.gg.uma.feature.itemdetails.ui.ToolTipType.OOS
      flag 5 (0x20L): type == com.gg.uma.feature.itemdetails.ui.ToolTipType.OOS
  flag mapping end*/
}
