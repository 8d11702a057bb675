/*
 * Keeps the promo banner's title text in sync with an observed view model. setViewModel registers
 * the model as observable slot 0, sets dirty bit 0x1 and requests a rebind. A later property
 * change on the model arrives in onFieldChange and sets 0x1 or 0x2. executeBindings takes and
 * clears the flags under the lock, reads the banner title, and writes it to the title text and, on
 * API 4 and up, as the container's content description.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;

public class LayoutFirstTimeCustomerPromoBannerBindingImpl extends LayoutFirstTimeCustomerPromoBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id alone; both are found through their binding tags, at slots 0 and
    // 1 of the 2 requested.
    sViewsWithIds = null;
  }

  public LayoutFirstTimeCustomerPromoBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

  }

  private LayoutFirstTimeCustomerPromoBannerBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field: slot 0 holds the observed view model.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
    );
    this.clPromoBanner.setTag(null);
    this.tvPromoBannerTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the invalidate-all bit and lies inside the 0x7 mask in executeBindings, so the
      // first pass writes the title even when no model has been set.
      mDirtyFlags = 0x4L;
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
    if (1888 == variableId) {
      setViewModel((MarketplaceViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable MarketplaceViewModel ViewModel) {
    // Moves the slot 0 observer to this model, so its later property changes come back through
    // onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1888);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((MarketplaceViewModel) object,
            fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(
      MarketplaceViewModel viewModel, int fieldId) {
    // 0 marks a change of the whole view model, 1274 a change of its banner title
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 1274) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // Returning false for any other field id means that change does not request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    MarketplaceViewModel viewModel = mViewModel;

    String promoBannerTitle = null;
    // 0x7 covers 0x1, 0x2 and 0x4, so any pending bit rereads the title; with a null model the
    // title stays null and null is written to both views.
    if ((dirtyFlags & 0x7L) != 0) {


      if (viewModel != null) {
        // read viewModel.promoBannerTitle
        promoBannerTitle = viewModel.getPromoBannerTitle();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {


      if (getBuildSdkInt() >= 4) {
        clPromoBanner.setContentDescription(promoBannerTitle);
      }
      TextViewBindingAdapter.setText(this.tvPromoBannerTitle, promoBannerTitle);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
