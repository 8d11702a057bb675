/*
 * Binds a product-details row layout to three variables: a main activity view model, a
 * product-detail UI model and a product-details view model. It records which inputs changed as
 * bits in mDirtyFlags and then rewrites only the views that depend on them. Setters and observed
 * property changes OR bits into the mask and request a rebind. executeBindings later takes and
 * clears the mask under the lock, calls only the getters it needs, and pushes the results into the
 * image, multi-image, name, description, price, snap label and pickup aisle views. Bit 0x1 is the
 * main view model, 0x2 the details view model, 0x4 the UI model, 0x8 and 0x10 two observed
 * properties of the details view model, and 0x20 a full rebind; higher bits are set only inside
 * executeBindings to pick branches.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel;
import com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageViewKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

import java.util.List;

public class ViewholderPdpDetailsBindingImpl extends ViewholderPdpDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound values are mapped to slots 10 to 13 of the bindings
        // array; slots 0 to 9 hold the root and the bound views, giving the 14 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_add_list, 10);
        sViewsWithIds.put(R.id.tv_mto, 11);
        sViewsWithIds.put(R.id.image_barrier, 12);
        sViewsWithIds.put(R.id.rating_barrier, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderPdpDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 14-element array indexed as above, which
        // the private constructor then unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewholderPdpDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the main view model and slot 1
        // for the details view model, matching the updateRegistration ids and the onFieldChange
        // cases.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the bound views once each view is held
        // in a field.
        this.ivProductImage.setTag(null);
        this.ivReviewSummaryCompose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multipleImgView.setTag(null);
        this.pickupAsile.setTag(null);
        this.priceUnitField.setTag(null);
        this.tvProductDescription.setTag(null);
        this.tvProductName.setTag(null);
        this.tvProductPriceStartingAt.setTag(null);
        this.tvSnapLabelPdp.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes all views, even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because the full-rebind bit 0x20 is in every mask
                // executeBindings tests, so any pending individual bits are already covered.
                mDirtyFlags = 0x20L;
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
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged, so
        // setVariable and a direct setter call behave alike; an unknown id stores nothing and
        // returns false, while a known id with an object of the wrong type fails at the cast.
        if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Registers the object under local field 0 so its property changes reach onFieldChange,
        // replacing whatever that slot observed before.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x25. A new main view model therefore re-reads the
            // product model and rebinds only the approximate-price visibility and the price.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel UiModel) {
        // This setter does not call updateRegistration, unlike the other two, so property changes
        // inside the UI model cause no rebind until it is set again; bit 0x4 falls in masks 0x24,
        // 0x25 and 0x26.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 ViewModel) {
        // Registers under local field 1; bit 0x2 falls in masks 0x26, 0x2a and 0x32, so the
        // starting-at label, snap label, review margin and pickup aisle are all recomputed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot the object was registered under; returning true tells the base
        // class to rebind, and false drops the change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Only field id 0 is handled, and it sets the same bit as a new main view model; every
        // other property change of this object is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 ViewModel, int fieldId) {
        // Field id 0 sets bit 0x2, which rebuilds every view-model part. Ids 1903 and 414 set
        // narrower bits: 0x8 is tested only by mask 0x2a (snap label and review margin) and 0x10
        // only by mask 0x32 (pickup aisle), apart from the outer 0x3e check.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1903) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 414) {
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
        synchronized(this) {
            // Copies and clears the mask under the lock, so a change that arrives while this
            // method runs sets fresh bits and causes another pass. The branch bits added below go
            // only into this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel uiModel = mUiModel;
        com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 viewModel = mViewModel;
        float reviewSummaryMarginStart = 0;
        List<MultipleImgModel> uiModelMultipleImageList = null;
        int tvProductPriceStartingAtVisibility = 0;
        String uiModelCfTitle = null;
        int tvProductDescriptionVisibility = 0;
        boolean ivProductImageVisible = false;
        String uiModelProductModelImageUrl = null;
        int tvSnapLabelPdpVisibility = 0;
        boolean productModelIsWeighted = false;
        ProductModel uiModelProductModel = null;
        Double productModelOriginalPrice = null;
        Double productModelBasePricePer = null;
        Double priceUnitFieldOriginalPrice = null;
        String uiModelProductModelDescription = null;
        String stringUnit = null;
        String uiModelProductModelDisplayEstimateText = null;
        Double mainViewModelPricePerUnitOrEach = null;
        boolean mainViewModelToShowPriceApprox = false;
        String viewModelDepartmentName = null;
        boolean viewModelIsCustomizable = false;
        boolean viewModelWalledGardenSnapEligible = false;
        boolean uiModelIsWrapperProduct = false;
        boolean uiModelMultipleImagesVisibility = false;
        boolean uiModelDotIndicatorVisibility = false;
        boolean departmentNameIsEmpty = false;
        boolean pickupAisleVisible = false;
        String departmentNameLowercase = null;
        String pickupAisleText = null;

        // Mask 0x25 joins the main view model to the UI model bits because the main view model's
        // price calls take the product model from the UI model.
        if ((dirtyFlags & 0x25L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                // With a null UI model the image list and title stay null and both visibility
                // flags stay false, so ivProductImageVisible becomes true and the description view
                // is GONE.
                if (uiModel != null) {
                    // read uiModel.multipleImageList
                    uiModelMultipleImageList = uiModel.getMultipleImageList();
                    // read uiModel.pdpRedesignMultipleImagesVisibility
                    uiModelMultipleImagesVisibility = uiModel.getPdpRedesignMultipleImagesVisibility();
                    // read uiModel.pdpRedesignDotIndicatorVisibility
                    uiModelDotIndicatorVisibility = uiModel.getPdpRedesignDotIndicatorVisibility();
                    // read uiModel.cfTitle
                    uiModelCfTitle = uiModel.getCfTitle();
                }

                // read !uiModel.getPdpRedesignMultipleImagesVisibility()
                ivProductImageVisible = !uiModelMultipleImagesVisibility;
                // read if (uiModel.cfTitle == null)
                boolean uiModelCfTitleIsNull = uiModelCfTitle == null;
                if(uiModelCfTitleIsNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }

                // read if (uiModel.cfTitle == null) {View.GONE}else{View.VISIBLE}
                tvProductDescriptionVisibility = uiModelCfTitleIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            // read uiModel.productModel
            uiModelProductModel = uiModel != null ? uiModel.getProductModel() : null;

            // When only the main view model changed (bit 0x1 without 0x24), this block is skipped:
            // the product model is still read above for the price calls, but the image and text
            // views are not rewritten.
            if ((dirtyFlags & 0x24L) != 0) {
                if (uiModelProductModel != null) {
                    // read uiModel.productModel.imageUrl
                    uiModelProductModelImageUrl = uiModelProductModel.getImageUrl();
                    // read uiModel.productModel.description
                    uiModelProductModelDescription = uiModelProductModel.getDescription();
                    // read uiModel.productModel.displayEstimateText
                    uiModelProductModelDisplayEstimateText = uiModelProductModel.getDisplayEstimateText();
                }

                // The weighted-product result sets bit 0x20000 so that only getBasePricePer is
                // read later; otherwise it sets 0x10000 so that only getOriginalPrice is read. The
                // chosen price and the unit "/ lb" or "ea" then reach the price view together.
                productModelIsWeighted = ProductModelKt.isWeightedProduct(uiModelProductModel);
                if(productModelIsWeighted) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000L;
                }

                // read if (uiModel.productModel.isWeightedProduct()) {"/ lb"}else{"ea"}
                stringUnit = productModelIsWeighted ? "/ lb" : "ea";
            }

            if (mainViewModel != null) {
                // read mainViewModel.getPricePerUnitOrEach(productModel)
                mainViewModelPricePerUnitOrEach = mainViewModel.getPricePerUnitOrEach(uiModelProductModel);
                // read mainViewModel.isToShowPriceApprox(productModel)
                mainViewModelToShowPriceApprox = mainViewModel.isToShowPriceApprox(uiModelProductModel);
            }
        }
        // Mask 0x3e covers every bit except the main view model's; the three inner masks split it
        // so that one observed property recomputes only its own views.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCustomizable
                    viewModelIsCustomizable = viewModel.isCustomizable();
                }
                // Of the two bits set here, only 0x8000 is tested later, where it allows
                // isWrapperProduct to be read.
                if(viewModelIsCustomizable) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.walledGardenSnapEligible
                    viewModelWalledGardenSnapEligible = viewModel.getWalledGardenSnapEligible();
                }
                if(viewModelWalledGardenSnapEligible) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }

                // read if (viewModel.walledGardenSnapEligible) {@dimen/margin_8}else{@dimen/margin_0}
                reviewSummaryMarginStart = this.ivReviewSummaryCompose.getResources().getDimension(viewModelWalledGardenSnapEligible ? R.dimen.margin_8 : R.dimen.margin_0);

                // read if (viewModel.walledGardenSnapEligible) {View.VISIBLE}else{View.GONE}
                tvSnapLabelPdpVisibility = viewModelWalledGardenSnapEligible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.departmentName
                    viewModelDepartmentName = viewModel.getDepartmentName();
                }

                // A null department name leaves departmentNameIsEmpty false, so the visibility
                // flag is true and String.format receives a null argument; only an empty string
                // gives a false flag. A name such as "Produce" is lowercased to "produce" before
                // formatting.
                if (viewModelDepartmentName != null) {
                    departmentNameIsEmpty = viewModelDepartmentName.isEmpty();
                    departmentNameLowercase = viewModelDepartmentName.toLowerCase();
                }
                pickupAisleVisible = !departmentNameIsEmpty;
                pickupAisleText = String.format(this.pickupAsile.getResources().getString(R.string.pdp_pickup_aisle), departmentNameLowercase);
            }
        }

        // only read when the view model is customizable
        if ((dirtyFlags & 0x8000L) != 0 && uiModel != null) {
            uiModelIsWrapperProduct = uiModel.isWrapperProduct();
        }
        // At most one of these two price getters runs per pass, picked by the weighted bits above.
        // When the UI model part is not dirty neither bit is set and both prices stay null, but
        // then mask 0x24 is clear and the price field is not written.
        if ((dirtyFlags & 0x10000L) != 0 && uiModelProductModel != null) {
            productModelOriginalPrice = uiModelProductModel.getOriginalPrice();
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            productModelBasePricePer = ProductModelKt.getBasePricePer(uiModelProductModel);
        }

        // The starting-at label becomes VISIBLE only when the view model is customizable and the
        // product is a wrapper; if either variable is null, both reads stay false and the view is
        // GONE.
        if ((dirtyFlags & 0x26L) != 0) {
            // read if (viewModel.isCustomizable) {uiModel.isWrapperProduct}else{false}
            boolean showPriceStartingAt = viewModelIsCustomizable ? uiModelIsWrapperProduct : false;
            if(showPriceStartingAt) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            tvProductPriceStartingAtVisibility = showPriceStartingAt ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: a weighted product with a base price per unit of 2.5 passes 2.5 with "/ lb",
        // and a non-weighted product passes its original price with "ea".
        if ((dirtyFlags & 0x24L) != 0) {
            // read if (uiModel.productModel.isWeightedProduct()) {uiModel.productModel.getBasePricePer()}else{uiModel.productModel.originalPrice}
            priceUnitFieldOriginalPrice = productModelIsWeighted ? productModelBasePricePer : productModelOriginalPrice;
        }

        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
            // Each block writes one group of views only when that group's mask matched, so views
            // outside the changed groups keep the values from the previous pass.
            CustomBindingAdapters.setProductImageUrl(this.ivProductImage, uiModelProductModelImageUrl);
            CustomBindingAdaptersKt.setVisibility(this.ivProductImage, ivProductImageVisible);
            MultipleImageViewKt.setDotIndicatorVisibility(this.multipleImgView, uiModelDotIndicatorVisibility);
            MultipleImageViewKt.setMultipleImageList(this.multipleImgView, uiModelMultipleImageList);
            MultipleImageViewKt.setMultipleImageVisibility(this.multipleImgView, uiModelMultipleImagesVisibility);
            this.priceUnitField.setApproxLabelText(uiModelProductModelDisplayEstimateText);
            ProductPriceViewKt.bindOriginalPrice(this.priceUnitField, priceUnitFieldOriginalPrice);
            ProductPriceViewKt.bindPriceUnit(this.priceUnitField, stringUnit);
            this.tvProductDescription.setVisibility(tvProductDescriptionVisibility);
            TextViewBindingAdapter.setText(this.tvProductDescription, uiModelCfTitle);
            TextViewBindingAdapter.setText(this.tvProductName, uiModelProductModelDescription);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The review summary's start margin comes from the margin_8 or margin_0 dimension
            // resource, the same choice that shows or hides the snap label.
            CustomBindingAdapters.setMarginStart(this.ivReviewSummaryCompose, reviewSummaryMarginStart);
            this.tvSnapLabelPdp.setVisibility(tvSnapLabelPdpVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.pickupAsile, pickupAisleText);
            CustomBindingAdaptersKt.setVisibility(this.pickupAsile, pickupAisleVisible);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // These two are written under the wider mask 0x25 because both depend on the main view
            // model and on the product model.
            ProductPriceViewKt.setVisibility(this.priceUnitField, mainViewModelToShowPriceApprox);
            ProductPriceViewKt.bindPrice(this.priceUnitField, mainViewModelPricePerUnitOrEach);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.tvProductPriceStartingAt.setVisibility(tvProductPriceStartingAtVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
