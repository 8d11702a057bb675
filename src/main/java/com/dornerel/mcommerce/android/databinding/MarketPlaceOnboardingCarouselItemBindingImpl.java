/*
 * Implements the carousel item binding. setCarouselData stores the data, sets dirty bit 0x1 under
 * the object lock, notifies with property id 177 and requests a rebind. executeBindings reads the
 * image resource id, description and accessibility flag from the data and passes them to two
 * binding adapters and to setContentDescription on the image view. invalidateAll uses bit 0x2, so
 * the first pass runs before any data has been set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.marketplace.model.MarketPlaceOnBoardingCarouselData;
import com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;

public class MarketPlaceOnboardingCarouselItemBindingImpl extends MarketPlaceOnboardingCarouselItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public MarketPlaceOnboardingCarouselItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects two views: index 0 is the root container and 1 is the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private MarketPlaceOnboardingCarouselItemBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    // Clears the mapped tags and then invalidates, so the first pass binds the defaults before any
    // data arrives.
    this.appCompatImageView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (177 == variableId) {
      setCarouselData((MarketPlaceOnBoardingCarouselData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCarouselData(@Nullable MarketPlaceOnBoardingCarouselData CarouselData) {
    this.mCarouselData = CarouselData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and zeroes the bits in one locked step, so a concurrent setCarouselData sets its bit
    // again for a later pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MarketPlaceOnBoardingCarouselData carouselData = mCarouselData;
    String carouselDataImageDesc = null;
    int carouselDataImageResId = 0;
    boolean carouselDataImportantForAccessibility = false;

    // With null data the defaults stay in place (resource id 0, null description, false), and all
    // three are still applied below, so a reused view is reset rather than keeping the previous
    // item's values.
    if ((dirtyFlags & 0x3L) != 0) {
          if (carouselData != null) {
              // read carouselData.imageDesc
              carouselDataImageDesc = carouselData.getImageDesc();
              // read carouselData.imageResId
              carouselDataImageResId = carouselData.getImageResId();
              // read carouselData.importantForAccessibility
              carouselDataImportantForAccessibility = carouselData.isImportantForAccessibility();
          }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // Uses the same 0x3 mask as the read step, so any data change reapplies the image,
      // accessibility and description together.
      CustomBindingAdaptersKt.loadImage(this.appCompatImageView, carouselDataImageResId);
      CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.appCompatImageView, carouselDataImportantForAccessibility);
      if (android.os.Build.VERSION.SDK_INT >= 4) {
        this.appCompatImageView.setContentDescription(carouselDataImageDesc);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): carouselData
      flag 1 (0x2L): null
    flag mapping end*/
}
