/*
 * Turns the card's bound product and view model into view state, deferring the work until
 * executeBindings runs. Setters and view-model change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. Bit 0x1 marks the view model, 0x2 the product and
 * 0x4 a full refresh from invalidateAll.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class LayoutRecommendedProductCardVersionTwoBindingImpl extends LayoutRecommendedProductCardVersionTwoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public LayoutRecommendedProductCardVersionTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array, which the private
        // constructor maps as index 0 parent layout, 1 image, 2 price, 3 description and 4 add
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutRecommendedProductCardVersionTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[2]
        );
        this.btnAdd.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.itemParentLayout.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the next bind takes the full-refresh path, including the
            // add-button announcement that no setter triggers.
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

    /**
     * Routes a variable id to its setter, using the same ids the setters pass to
     * notifyPropertyChanged; unknown ids return false and change nothing, and a value of the wrong
     * type for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1228 == variableId) {
            setProduct((ProductModel) variable);
        } else if (1888 == variableId) {
            setViewModel((MainActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductModel Product) {
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MainActivityViewModel ViewModel) {
        // Moves observable slot 0 to the new view model so its change notifications reach
        // onFieldChange; setProduct registers nothing, so changes made inside a ProductModel are
        // not observed.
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
                return onChangeViewModel((MainActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MainActivityViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter racing with this method either lands
        // in this pass or leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ProductShowAddButton = false;
        int ProductShowAddButtonViewVISIBLEViewINVISIBLE = 0;
        java.lang.Double viewModelGetPricePerUnitOrEachJavaLangObject = null;
        com.dornerel.mcommerce.android.model.ProductModel Product = mProduct;
        java.lang.String ProductDescription = null;
        double ProductPrice = 0.0;
        java.lang.String ProductImageUrl = null;
        java.lang.String ProductDisplayEstimateText = null;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;

        // Example: after only setProduct the flags are 0x2, so product fields are re-read and
        // bindPrice runs, but the 0x4 announcement is skipped; after only a view-model change, 0x1
        // skips the 0x6 blocks yet still recomputes the price from the current mProduct.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                // With a null product the locals keep their defaults: null text and image URL, a
                // 0.0 price and an invisible add button.
                if (Product != null) {
                    // read Product.showAddButton
                    ProductShowAddButton = Product.getShowAddButton();
                    // read Product.displayEstimateText
                    ProductDisplayEstimateText = Product.getDisplayEstimateText();
                    // read Product.imageUrl
                    ProductImageUrl = Product.getImageUrl();
                    // read Product.description
                    ProductDescription = Product.getDescription();
                    // read Product.price
                    ProductPrice = Product.getPrice();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (ProductShowAddButton) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // read ProductShowAddButton ? View.VISIBLE : View.INVISIBLE
                ProductShowAddButtonViewVISIBLEViewINVISIBLE = (ProductShowAddButton) ? View.VISIBLE : View.INVISIBLE;
            }

            // The view model receives the product even when it is null; with no view model,
            // bindPrice is given null.
            if (viewModel != null) {
                // read viewModel.getPricePerUnitOrEach(Product)
                viewModelGetPricePerUnitOrEachJavaLangObject = viewModel.getPricePerUnitOrEach(Product);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnAdd.setVisibility(ProductShowAddButtonViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, ProductDescription);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.image, ProductImageUrl);
            this.price.setApproxLabelText(ProductDisplayEstimateText);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, ProductPrice);
            if (getBuildSdkInt() >= 4) {
                this.description.setContentDescription(ProductDescription);
            }
        }
        // Only invalidateAll sets 0x4, so the add-button announcement is applied once per full
        // refresh rather than on each setter call.
        if ((dirtyFlags & 0x4L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnAdd, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, viewModelGetPricePerUnitOrEachJavaLangObject);
        }
    }
}
