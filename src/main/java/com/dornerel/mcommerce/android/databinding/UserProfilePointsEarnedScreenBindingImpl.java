/*
 * Binds the points-earned screen: it marks the header text view for a heading announcement and
 * shows the view model's points sub-header as the sub-header's text and content description.
 * Property changes from the observed view model and calls to setViewModel set bits in mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears those bits under the lock and then
 * applies only the updates whose bits are set. The header call depends on bit 0x4 alone, so it
 * runs on invalidation but not on a view-model change.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class UserProfilePointsEarnedScreenBindingImpl extends UserProfilePointsEarnedScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the image view is found by id, at slot 3; slots 1 and 2 hold the header and sub-header,
    // which are located by their binding tags.
    sViewsWithIds.put(R.id.ivInCompleteProfile, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public UserProfilePointsEarnedScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root, the header, the sub-header and the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private UserProfilePointsEarnedScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot for the view model; the header comes from slot 1 and the sub-header from
    // slot 2, and the order matches the superclass parameters.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvPointsAllocationHeader.setTag(null);
    this.tvPointsAllocationSubHeader.setTag(null);
    setRootTag(root);
    // Runs the first full bind, including the header announcement.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the only bit that reaches the header call, so this is the path that reapplies
        // it.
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
    // 1888: binding id of viewModel
    if (1888 == variableId) {
      setViewModel((UserProfileCompleteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable UserProfileCompleteViewModel ViewModel) {
    // Slot 0 now listens to this view model; a null value only removes the listener from the old
    // one.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1888);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is registered; other slot ids return false.
        return onChangeViewModel((UserProfileCompleteViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(UserProfileCompleteViewModel ViewModel, int fieldId) {
    // 0: all properties changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // 1196: binding id of pointsAllocationSubHeader
    else if (fieldId == 1196) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // Changes to properties other than pointsAllocationSubHeader are ignored and cause no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Resetting under the lock lets a change made during binding set new bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPointsAllocationSubHeader = null;
    UserProfileCompleteViewModel viewModel = mViewModel;
    // All three bits refresh the sub-header. For example, a notification for
    // pointsAllocationSubHeader sets 0x2, and 0x2 & 0x7 is nonzero, so the getter is read.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.pointsAllocationSubHeader
        viewModelPointsAllocationSubHeader = viewModel.getPointsAllocationSubHeader();
      }
    }
    // After a view-model change the flags might be 0x2, and 0x2 & 0x4 is 0, so the call is
    // skipped. It runs on the constructor's bind and after invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      CustomBindingAdaptersKt.addHeaderAnnounce(this.tvPointsAllocationHeader, true);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Content description is set only when the build SDK is at least 4; the text is set
      // regardless.
      if (getBuildSdkInt() >= 4) {
        this.tvPointsAllocationSubHeader.setContentDescription(viewModelPointsAllocationSubHeader);
      }
      TextViewBindingAdapter.setText(this.tvPointsAllocationSubHeader, viewModelPointsAllocationSubHeader);
    }
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.pointsAllocationSubHeader
      flag 2 (0x4L): null
    flag mapping end*/
}
