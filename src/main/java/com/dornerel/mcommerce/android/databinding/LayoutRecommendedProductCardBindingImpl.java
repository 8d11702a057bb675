/*
 * Fills the recommended product card from a ProductModel and a MainActivityViewModel, redrawing
 * only what the changed input affects. setProduct sets bit 0x2, setViewModel and the model's own
 * change callbacks set 0x1, and invalidateAll sets 0x4; each then requests a rebind.
 * executeBindings takes and clears the mask under the object's lock. It re-reads product fields
 * when 0x2 or 0x4 is set, recomputes the per-unit price on any bit, and applies fixed padding only
 * on a full invalidation. Only the view model is registered for change callbacks; product values
 * are read straight from the object on each pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class LayoutRecommendedProductCardBindingImpl extends LayoutRecommendedProductCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only itemParentLayout is found by id, in slot 6; the other six slots hold views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.itemParentLayout, 6);
    }

    public LayoutRecommendedProductCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor unpacks the seven-slot array by index, so the slot numbers there
        // must match this mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendedProductCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears binding tags on the six views bound through tags, marks the root as belonging to
        // this binding, and schedules the first full bind.
        this.btnAdd.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.price.setTag(null);
        this.recommendedLayout.setTag(null);
        this.sponsoredText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright; executeBindings treats that bit as covering both the
                // product work and the view-model work.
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
        // Recognises the product id and the view model id; any other id leaves state untouched and
        // returns false.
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

    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        // Unlike setViewModel, there is no updateRegistration here, so changes inside the product
        // object are seen only when this setter is called again.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Registers the model as observed source 0, matching the single local field passed to
        // super, so its change callbacks come back through onFieldChange.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Only a whole-model change (field id 0) marks the view model dirty; other property ids
        // return false and cause no rebind.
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
            // The mask is copied and zeroed under the lock, so bits a setter adds during this pass
            // start a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productDisplayEstimateText = null;
        java.lang.String productImageUrl = null;
        java.lang.String productDescription = null;
        boolean productShowAddButton = false;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        java.lang.Double viewModelGetPricePerUnitOrEachProductPriceUnitAsDouble = null;
        int productShowAddButtonViewINVISIBLE = 0;
        double productPrice = 0;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        boolean productShowSponsored = false;

        // When product is null the locals keep their defaults: no text or image, price 0, the add
        // button hidden and the sponsored label off.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (product != null) {
                    // read product.displayEstimateText
                    productDisplayEstimateText = product.getDisplayEstimateText();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.description
                    productDescription = product.getDescription();
                    // read product.showAddButton
                    productShowAddButton = product.getShowAddButton();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.showSponsored
                    productShowSponsored = product.getShowSponsored();
                }
                // Button visibility: true gives VISIBLE, and false gives INVISIBLE, which hides
                // the button but keeps its space so the card layout does not shift.
                if(productShowAddButton) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read productShowAddButton ? View.VISIBLE : View.INVISIBLE
                productShowAddButtonViewINVISIBLE = ((productShowAddButton) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

                // Runs on any dirty bit because the per-unit price depends on both inputs. For
                // example, setViewModel alone leaves the mask at 0x1, which skips the 0x6 block,
                // so only bindPrice below is reapplied, still using mProduct. With a null view
                // model the price passed on is null.
                if (viewModel != null) {
                    // read viewModel.getPricePerUnitOrEach(product)
                    viewModelGetPricePerUnitOrEachProductPriceUnitAsDouble = viewModel.getPricePerUnitOrEach(product);
                }
        }
        // Applied when the product changed or on a full invalidation: 0x2 & 0x6 and 0x4 & 0x6 are
        // both non-zero, while 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnAdd.setVisibility(productShowAddButtonViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, productDescription);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.image, productImageUrl);
            this.price.setApproxLabelText(productDisplayEstimateText);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, productPrice);
            CustomBindingAdaptersKt.setVisibility(this.sponsoredText, productShowSponsored);
            // The content description mirrors the description text and is written only when the
            // build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.description.setContentDescription(productDescription);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // bindPrice receives the view model's result, while bindOriginalPrice above receives
            // product.getPrice(), so the price view is given both values.
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, viewModelGetPricePerUnitOrEachProductPriceUnitAsDouble);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Padding from the margin_0 dimension depends on neither input, so it is set only on a
            // full invalidation.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.recommendedLayout, this.recommendedLayout.getResources().getDimension(R.dimen.margin_0));
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.recommendedLayout, this.recommendedLayout.getResources().getDimension(R.dimen.margin_0));
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recommendedLayout, this.recommendedLayout.getResources().getDimension(R.dimen.margin_0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): product
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): productShowAddButton is false
        flag 4 (0x10L): productShowAddButton is true
    flag mapping end*/
}
