/*
 * Shows a product's image and title in a select-weight bottom sheet, plus accessibility text for
 * the close button and the title. The setters and invalidateAll record changes as bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under a lock,
 * and pushes the product values to the views only when the product bit or the full-rebind bit is
 * set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * DataBinding meant to link a UI widget in some view layout hierarchy with a data model object.
 */
public class FragmentSelectWeightBottomSheetBindingImpl extends FragmentSelectWeightBottomSheetBinding {

  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no binding expressions, each mapped to its index in the bindings
   * array.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Indexes 4 to 6 follow the root at 0 and the three bound views at 1 to 3, which gives the
    // seven slots passed to mapBindings.
    sViewsWithIds.put(R.id.iv_top_line_bottom_sheet, 4);
    sViewsWithIds.put(R.id.np_product_weight, 5);
    sViewsWithIds.put(R.id.save, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Bit 0x1 marks view model changes, 0x2 product changes and 0x4 a full rebind. Starting with
   * every bit set means any check made before invalidateAll runs sees pending work.
   */
  private long mDirtyFlags = -1L;

  public FragmentSelectWeightBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentSelectWeightBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
                                                     Object[] bindings) {
    // The 1 is the count of observed local fields; slot 0 is the view model that onFieldChange
    // handles.
    super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.dornerel.mcommerce.android.widget.WheelView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
    );
    this.ivClose.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.productImage.setTag(null);
    this.productNameTextView.setTag(null);
    // Tags the root with this binding so that a later bind call on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns the flags rather than ORing them, leaving only the full-rebind bit, which the
      // 0x6 mask in executeBindings accepts.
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
    // Any other id returns false, telling the caller that the variable does not belong to this
    // layout.
    boolean variableSet = true;
    // 1228: product, 1888: viewModel
    if (1228 == variableId) {
      setProduct((com.gg.uma.feature.mylist.model.MyProductListUiModel) variable);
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
  public void setProduct(@Nullable com.gg.uma.feature.mylist.model.MyProductListUiModel Product) {
    this.mProduct = Product;
    synchronized(this) {
      // The product bit is set before the rebind request so that the pass it triggers sees it.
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
        return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
    // 0: any property changed
    if (fieldId == 0) {
      synchronized(this) {
          // Field id 0 means the whole object changed, and returning true asks for a rebind.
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
      // Because the flags are read and zeroed under the lock, a change made during binding sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.mylist.model.MyProductListUiModel product = mProduct;
    java.lang.String productProductImageUrl = null;
    java.lang.String productTitle = null;
    java.lang.String productTitleAndProductTitleHeading = null;
    java.lang.String productTitleAndProductTitleHeadingAndProductNameTextViewResourcesGetStringIvCloseResourcesGetStringCloseSelectWeightBottomSheetProductTitle = null;

    // For example, after invalidateAll the flags are 0x4, and 0x4 & 0x6 is nonzero, so the product
    // values are read.
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null product both strings stay null, so the concatenation below gives the text
        // null followed by heading. A title of Milk gives Milk heading.
        if (product != null) {
          // read product.productImageUrl
          productProductImageUrl = product.getProductImageUrl();
          // read product.productTitle
          productTitle = product.getProductTitle();
        }


        // read (product.productTitle) + (" heading")
        productTitleAndProductTitleHeading = (productTitle) + (" heading");
        // read (String.format(ivClose.getResources().getString(R.string.close_select_weight_bottom_sheet),productTitle))
        productTitleAndProductTitleHeadingAndProductNameTextViewResourcesGetStringIvCloseResourcesGetStringCloseSelectWeightBottomSheetProductTitle = (String.format(this.ivClose.getResources().getString(R.string.close_select_weight_bottom_sheet),productTitle));
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      // The content descriptions are set only when the build SDK is at least 4.
      if (getBuildSdkInt() >= 4) {
          this.ivClose.setContentDescription(productTitleAndProductTitleHeadingAndProductNameTextViewResourcesGetStringIvCloseResourcesGetStringCloseSelectWeightBottomSheetProductTitle);
          this.productNameTextView.setContentDescription(productTitleAndProductTitleHeading);
      }
      com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.productImage, productProductImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextView, productTitle);
    }
  }
}
