/*
 * Pushes a WalledGardenOnBoardingData's drawable and description into the carousel item's single
 * image view. setCarouselData sets bit 0x1 and invalidateAll sets bit 0x2, both under the
 * binding's lock, and then each requests a rebind. Either bit makes executeBindings reload the
 * image and reset its content description. A null data object yields drawable id 0 and a null
 * description.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenOnBoardingData;

public class CoreUiWalledGardenCarouselItemBindingImpl extends CoreUiWalledGardenCarouselItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is located by id, so mapBindings finds both the root and the image through their
    // layout tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public CoreUiWalledGardenCarouselItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots are used: index 0 holds the ConstraintLayout root and index 1 holds the image
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CoreUiWalledGardenCarouselItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    this.appCompatImageView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x2 replaces the all-ones initial value, and because every binding block tests
      // 0x3, this bit alone forces a full bind.
      mDirtyFlags = 0x2L;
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
    if (BR.carouselData == variableId) {
      setCarouselData((WalledGardenOnBoardingData) variable);
    } else {
      // Returns false for any id other than carouselData.
      variableSet = false;
    }
    return variableSet;
  }

  public void setCarouselData(@Nullable WalledGardenOnBoardingData CarouselData) {
    this.mCarouselData = CarouselData;
    synchronized (this) {
      // The OR keeps a pending refresh bit; the views change only later, in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.carouselData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and zeroing the flags under the lock lets a concurrent setter queue another pass
      // instead of having its change dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String carouselDataOnboardDescription = null;
    WalledGardenOnBoardingData carouselData = mCarouselData;
    int carouselDataOnboardCarouselDrawable = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      if (carouselData != null) {
        // read carouselData.onboardDescription
        carouselDataOnboardDescription = carouselData.getOnboardDescription();
        // read carouselData.onboardCarouselDrawable
        carouselDataOnboardCarouselDrawable = carouselData.getOnboardCarouselDrawable();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // loadImage is called on every pass that has a set bit, and it receives 0 when the data is
      // null.
      CustomBindingAdaptersKt.loadImage(this.appCompatImageView, carouselDataOnboardCarouselDrawable);
      // The content description is set only when the build SDK level is 4 or later.
      if (getBuildSdkInt() >= 4) {
        this.appCompatImageView.setContentDescription(carouselDataOnboardDescription);
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): carouselData
      flag 1 (0x2L): null
  flag mapping end*/
}
