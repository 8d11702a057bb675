/*
 * Concrete binding that finds the views of bottom_sheet_lb_weight_stepper and keeps a bit set of
 * dirty flags. On each rebind it copies the product's weight string, image URL and description
 * into the price text, the image and the name view. Setters and change callbacks set bits while
 * holding a lock on this object. executeBindings takes and clears those bits in one step, then
 * updates only the views whose inputs were flagged. Only the product bit (0x2) and the
 * full-invalidation bit (0x4) lead to view writes, because executeBindings reads only the product.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BottomSheetLbWeightStepperBindingImpl extends BottomSheetLbWeightStepperBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 4);
    sViewsWithIds.put(R.id.seperating_line, 5);
    sViewsWithIds.put(R.id.final_cost_by_weight_text, 6);
    sViewsWithIds.put(R.id.estimated_total_text, 7);
    sViewsWithIds.put(R.id.total_text, 8);
    sViewsWithIds.put(R.id.np_product_weight, 9);
    sViewsWithIds.put(R.id.add, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public BottomSheetLbWeightStepperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the total number of slots, 0 through 10, that mapBindings fills with views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private BottomSheetLbWeightStepperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; field 0 is the view model, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatButton) bindings[10]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
      , (com.dornerel.mcommerce.android.widget.WheelView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (android.view.View) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to locate the root and the three bound views once they
    // have been found.
    this.mboundView0.setTag(null);
    this.pricePerPoundText.setTag(null);
    this.productImage.setTag(null);
    this.productNameTextView.setTag(null);
    // Stores this binding as the root's tag, so a later bind on the same view returns this
    // instance.
    setRootTag(root);
    // Forces a first rebind; the product is still null here, so the bound views receive null
    // values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x4, which the 0x6 mask in executeBindings always picks up, so
        // every product-driven view is refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a rebind is still due, and that includes the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes the variable id to the matching setter, and the cast throws ClassCastException for a
    // value of another type. An unknown id returns false so the caller can tell it was not
    // handled.
    if (1228 == variableId) {
      setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
    }
    else if (1888 == variableId) {
      setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
    this.mProduct = Product;
    synchronized(this) {
      // Bit 0x2 marks the product dirty. notifyPropertyChanged informs listeners on this binding,
      // and requestRebind schedules executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1228);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field; any other slot is ignored and reports no change.
        return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
    // Only field id 0 marks the view model dirty and returns true; other ids leave the flags
    // untouched.
    if (fieldId == 0) {
      synchronized(this) {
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
      // Copying and clearing inside the lock means a change made while the views are being written
      // sets fresh bits and schedules another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
    java.lang.String productWeightString = null;
    java.lang.String productDescription = null;
    java.lang.String productUrl = null;

    // Mask 0x6 covers the product and full-invalidation bits. After setProduct the flags are 0x2,
    // and 0x2 & 0x6 is nonzero, so the views update. A lone view-model change gives 0x1 & 0x6 = 0
    // and skips all view writes.
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null product the three strings stay null, and the views below receive null text,
        // URL and content description.
        if (product != null) {
          // read product.getWeightString()
          productWeightString = product.getWeightString();
          // read product.getImageUrl()
          productUrl = product.getImageUrl();
          // read product.getDescription()
          productDescription = product.getDescription();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pricePerPoundText, productWeightString);
      com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.productImage, productUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextView, productDescription);
      // setContentDescription exists from API level 4, so the image's accessibility text is set
      // only on builds at that level or above. It reuses the description that is shown as the
      // product name.
      if (getBuildSdkInt() >= 4) {
        this.productImage.setContentDescription(productDescription);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): product
      flag 2 (0x4L): null
    flag mapping end*/
}
