/*
 * Connects a product detail header layout to a ProductDetailsViewModel and a
 * ProductDetailsFragment: the view model supplies texts, prices, a seller logo and visibility
 * flags, and the fragment receives clicks. Setters and property-change notifications set bits in
 * the shared mDirtyFlags word under a lock and request a rebind. executeBindings then takes and
 * clears those bits, calls only the getters whose bits are set, and writes the results into the
 * views. Bit 0x800000 stands for a full refresh; invalidateAll sets it from the constructor and
 * every update mask includes it, so the first pass fills all views. Clicks reach
 * _internalCallbackOnClick through three listener objects, each carrying its own source id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the click-callback listener interface so that all three listener objects can route
 * their clicks back into this one instance.
 */
public class ProductDetailHeaderBindingImpl extends ProductDetailHeaderBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * A null sIncludes means no included layouts are mapped. sViewsWithIds maps view ids to slots
     * of the bindings array for views that are found by id rather than by binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The rating barrier is found through its id and stored in slot 15, which the private
        // constructor passes on as the Barrier argument.
        sViewsWithIds.put(R.id.rating_barrier, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackProp65;
    /**
     * Each listener object forwards its click to _internalCallbackOnClick with the id given in the
     * constructor: 2 for mCallbackProp65, 3 for this one and 1 for mCallbackReviews.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackSoldBy;
    @Nullable
    private final android.view.View.OnClickListener mCallbackReviews;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 16-slot array, one view per binding
     * index. The private constructor then casts each slot to its view type.
     */
    public ProductDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProductDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the count of observable local fields, matching the local ids 0
        // and 1 handled in onFieldChange. Each cast must fit the view that mapBindings put in that
        // slot, and the argument order must match the parent's fields.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.bgSoldBy.setTag(null);
        this.dealDescription.setTag(null);
        this.imgSoldBy.setTag(null);
        this.ivReviewSummary.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceUnitField.setTag(null);
        this.productDeal.setTag(null);
        this.productNameTextView.setTag(null);
        this.productPricePerUnitTextView.setTag(null);
        this.tvAvgRating.setTag(null);
        this.tvMtoProduct.setTag(null);
        this.tvReviews.setTag(null);
        this.txSoldBy.setTag(null);
        this.warningImage.setTag(null);
        this.warningText.setTag(null);
        // setRootTag ties root to this binding so the binding can be found again from its view.
        setRootTag(root);
        // listeners
        mCallbackProp65 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallbackSoldBy = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallbackReviews = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Without this call no bits would be set and nothing would be drawn until some setter ran;
        // the full-refresh bit makes the first pass write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The full-refresh bit 0x800000 is part of every mask
                // tested in executeBindings, so any partial bits that were pending are covered by
                // it anyway.
                mDirtyFlags = 0x800000L;
        }
        // Schedules a pass of executeBindings instead of running it here, so several changes in a
        // row can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bit 0x4 from setFragment, which no update
            // mask in executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave every field untouched and return false, so the caller can tell that
        // this binding has no such variable.
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.ProductDetailsFragment) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ProductDetailsFragment Fragment) {
        // No view reads the fragment during executeBindings; it is used only when a click arrives.
        // Its bit still makes hasPendingBindings report true until the next pass clears it.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Stores the main view model only: no dirty bit is set, no observer is registered and no
        // rebind is requested.
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel ViewModel) {
        // Registering under local id 1 makes later property changes on this view model arrive in
        // onFieldChange with localFieldId 1. A new object replaces the earlier registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 means the whole view model changed. Every update mask in executeBindings
            // contains it, so each view-model-driven view is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which registered object changed and fieldId which of its properties.
        // Returning true asks for a rebind; false means the change does not touch this header.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Field id 0 signals a change to the whole object rather than to a single property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel ViewModel, int fieldId) {
        // Each recognised property id sets its own bit, from 0x8 up to 0x400000. executeBindings
        // pairs each bit with the getter and views it feeds; for example, 0x800 pairs with
        // getProductReviewCount and the review text, and 0x8000 with getProductOutOfStock.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1246) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1251) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1250) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 988) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1215) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1348) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1253) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1230) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1254) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1816) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1905) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1233) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1248) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 560) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1231) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1249) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 452) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 369) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1432) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 1433) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // Property ids not listed above set no bit and return false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means changes arriving during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals keeps the whole pass on one fragment and one view model
        // even if a setter runs meanwhile.
        com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel viewModel = mViewModel;
        java.lang.String dealDescriptionViewModelGetDealDescription = null;
        boolean dealDescriptionNotEmpty = false;
        java.lang.String viewModelGetProductDeal = null;
        boolean productDealNotEmpty = false;
        java.lang.String viewModelGetProductName = null;
        java.lang.String viewModelEstText = null;
        boolean viewModelEstTextIsNull = false;
        double price = 0.0;
        boolean viewModelGetTotalReviewsVisibility = false;
        java.lang.String viewModelGetSellerLogo = null;
        int mtoProductViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGetProductAvgRating = null;
        java.lang.String quantityString = null;
        java.lang.String stringFormatPreparationTimePdpPage = null;
        double viewModelGetProductBasePrice = 0.0;
        java.lang.String viewModelGetDisplayUnitTypeMeasure = null;
        boolean viewModelGetWarningTextAndIconVisibility = false;
        java.lang.String viewModelGetProductPricePerUnitDesc = null;
        java.lang.String stringFormatPricePerUnitTextViewAndroidStringProductPricePerUnitViewModelGetProductPricePerUnit = null;
        boolean productPricePerUnitNotEmpty = false;
        boolean viewModelGetReviewsEnabled = false;
        boolean viewModelGetProductOutOfStock = false;
        boolean viewModelNotOutOfStock = false;
        java.lang.String soldAndFulfilledText = null;

        // 0xfffffa covers every bit except 0x1 (main view model) and 0x4 (fragment), so a change
        // to only those skips every view-model read. For example, flags 0x4 give 0x4 & 0xfffffa =
        // 0.
        if ((dirtyFlags & 0xfffffaL) != 0) {

            // Mask 0x908002 joins the full-refresh bit, the whole-model bit, bit 0x100000 for the
            // description text and bit 0x8000 for the out-of-stock state, because the
            // description's visibility depends on both values.
            if ((dirtyFlags & 0x908002L) != 0) {
                // read viewModel != null ? viewModel.getDealDescription() : null
                if (viewModel != null) {
                    dealDescriptionViewModelGetDealDescription = viewModel.getDealDescription();
                }
                // read !dealDescription.empty
                dealDescriptionNotEmpty = !(dealDescriptionViewModelGetDealDescription != null ? dealDescriptionViewModelGetDealDescription.isEmpty() : false);
                if (dealDescriptionNotEmpty) {
                        // Bits from 0x1000000 upward are never set by observers. They record which
                        // way a condition went, so later steps of this same pass can test the
                        // local dirtyFlags; 0x2000000000 marks a non-empty deal description.
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }

            if ((dirtyFlags & 0x80c002L) != 0) {
                // read viewModel != null ? viewModel.getProductDeal() : null
                if (viewModel != null) {
                    viewModelGetProductDeal = viewModel.getProductDeal();
                }
                // read !productDeal.empty
                productDealNotEmpty = !(viewModelGetProductDeal != null ? viewModelGetProductDeal.isEmpty() : false);
                if (productDealNotEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

            // The getter runs only with a non-null view model; otherwise the default null is
            // written later, which clears the name text.
            if ((dirtyFlags & 0x80000aL) != 0 && viewModel != null) {
                // read viewModel.getProductName()
                viewModelGetProductName = viewModel.getProductName();
            }

            if ((dirtyFlags & 0x810002L) != 0) {
                // read viewModel != null ? viewModel.getEstText() : null
                if (viewModel != null) {
                    viewModelEstText = viewModel.getEstText();
                }
                // read estText == null
                viewModelEstTextIsNull = viewModelEstText == null;
                if (viewModelEstTextIsNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

            // With no view model the price stays 0.0 and is still passed to bindPrice.
            if ((dirtyFlags & 0x840002L) != 0 && viewModel != null) {
                // read viewModel.getProductPrice()
                price = viewModel.getProductPrice();
            }

            if ((dirtyFlags & 0x801002L) != 0 && viewModel != null) {
                // read viewModel.getTotalReviewsVisibility()
                viewModelGetTotalReviewsVisibility = viewModel.getTotalReviewsVisibility();
            }

            if ((dirtyFlags & 0xa00002L) != 0 && viewModel != null) {
                // read viewModel.getSellerLogo()
                viewModelGetSellerLogo = viewModel.getSellerLogo();
            }

            if ((dirtyFlags & 0x800042L) != 0) {
                // read viewModel != null ? viewModel.getMtoProduct() : false
                boolean viewModelGetMtoProduct = false;
                if (viewModel != null) {
                    viewModelGetMtoProduct = viewModel.getMtoProduct();
                }
                // The two branch bits set here are not tested later in this pass; only the VISIBLE
                // or GONE value below is used.
                if (viewModelGetMtoProduct) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
                // read mtoProduct ? View.VISIBLE : View.GONE
                mtoProductViewVISIBLEViewGONE = ((viewModelGetMtoProduct) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x800402L) != 0 && viewModel != null) {
                // read viewModel.getProductAvgRating()
                viewModelGetProductAvgRating = viewModel.getProductAvgRating();
            }

            if ((dirtyFlags & 0x800802L) != 0) {
                // read viewModel != null ? viewModel.getProductReviewCount() : 0
                int productReviewCount = 0;
                if (viewModel != null) {
                    productReviewCount = viewModel.getProductReviewCount();
                }
                // getQuantityString picks the plural form matching productReviewCount and also
                // passes the count as the format argument. With no view model the count is 0.
                quantityString = tvReviews.getResources().getQuantityString(R.plurals.total_reviews, productReviewCount, productReviewCount);
            }

            if ((dirtyFlags & 0x800082L) != 0) {
                // read viewModel != null ? viewModel.getPreparationTime() : null
                java.lang.String viewModelGetPreparationTime = null;
                if (viewModel != null) {
                    viewModelGetPreparationTime = viewModel.getPreparationTime();
                }
                // The preparation time fills the format string read from resources; the result is
                // used only as the text of tvMtoProduct.
                stringFormatPreparationTimePdpPage = java.lang.String.format(tvMtoProduct.getResources().getString(R.string.preparation_time_pdp_page), viewModelGetPreparationTime);
            }

            if ((dirtyFlags & 0x820002L) != 0 && viewModel != null) {
                // read viewModel.getProductBasePrice()
                viewModelGetProductBasePrice = viewModel.getProductBasePrice();
            }

            if ((dirtyFlags & 0x880002L) != 0 && viewModel != null) {
                // read viewModel.getDisplayUnitTypeMeasure()
                viewModelGetDisplayUnitTypeMeasure = viewModel.getDisplayUnitTypeMeasure();
            }

            if ((dirtyFlags & 0x802002L) != 0 && viewModel != null) {
                // read viewModel.getWarningTextAndIconVisibility()
                viewModelGetWarningTextAndIconVisibility = viewModel.getWarningTextAndIconVisibility();
            }

            if ((dirtyFlags & 0x800012L) != 0 && viewModel != null) {
                // read viewModel.getProductPricePerUnitDesc()
                viewModelGetProductPricePerUnitDesc = viewModel.getProductPricePerUnitDesc();
            }

            if ((dirtyFlags & 0x800022L) != 0) {
                // read viewModel != null ? viewModel.getProductPricePerUnit() : null
                java.lang.String viewModelGetProductPricePerUnit = null;
                if (viewModel != null) {
                    viewModelGetProductPricePerUnit = viewModel.getProductPricePerUnit();
                }
                // A null per-unit price again counts as not empty, while the formatted text is
                // built from the same value.
                boolean productPricePerUnitIsEmpty = viewModelGetProductPricePerUnit != null ? viewModelGetProductPricePerUnit.isEmpty() : false;
                stringFormatPricePerUnitTextViewAndroidStringProductPricePerUnitViewModelGetProductPricePerUnit = java.lang.String.format(productPricePerUnitTextView.getResources().getString(R.string.product_price_per_unit), viewModelGetProductPricePerUnit);
                // read !productPricePerUnit.empty
                productPricePerUnitNotEmpty = !productPricePerUnitIsEmpty;
                if (productPricePerUnitNotEmpty) {
                        // Bit 0x80000000 lets hideAddButtonShowSelectWeight be called only when
                        // the per-unit price is present.
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

            // Mask 0x800302 carries two property bits, 0x100 and 0x200, because rating visibility
            // combines this flag with getProductRatingVisibility. Branch bit 0x800000000 lets that
            // second getter run only when reviews are enabled.
            if ((dirtyFlags & 0x800302L) != 0) {
                // read viewModel != null ? viewModel.getReviewsEnabled() : false
                if (viewModel != null) {
                    viewModelGetReviewsEnabled = viewModel.getReviewsEnabled();
                }
                if (viewModelGetReviewsEnabled) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }

            if ((dirtyFlags & 0x808002L) != 0) {
                // read viewModel != null ? viewModel.getProductOutOfStock() : false
                if (viewModel != null) {
                    viewModelGetProductOutOfStock = viewModel.getProductOutOfStock();
                }
                // read !productOutOfStock
                viewModelNotOutOfStock = !viewModelGetProductOutOfStock;
            }

            if ((dirtyFlags & 0xc00002L) != 0) {
                // read viewModel != null ? viewModel.getSellerName() : null
                java.lang.String viewModelGetSellerName = null;
                if (viewModel != null) {
                    viewModelGetSellerName = viewModel.getSellerName();
                }
                // getString with a format argument inserts the seller name into the resource text;
                // with no view model the argument is null.
                soldAndFulfilledText = txSoldBy.getResources().getString(R.string.marketplace_pdp_sold_and_fulfilled, viewModelGetSellerName);
            }
        }

        boolean estTextNotEmpty = false;
        // Runs only when the est text block above ran, so viewModelEstTextIsNull is known here.
        if ((dirtyFlags & 0x810002L) != 0) {
            // read estText ?? ""
            if (viewModelEstTextIsNull) {
                // Replacing null with an empty string makes a missing est text count as empty,
                // unlike the deal strings; an empty est text later forces the approximate label
                // off.
                viewModelEstText = "";
            }
            // read !estText.empty
            estTextNotEmpty = !(viewModelEstText != null ? viewModelEstText.isEmpty() : false);
            if (estTextNotEmpty) {
                    // Branch bit 0x20000000 marks a non-empty est text, and only then is
                    // showApproxBasedFromDisplayType called.
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }

        // read viewModel.getProductRatingVisibility(), only needed when reviews are enabled
        boolean viewModelGetProductRatingVisibility = (dirtyFlags & 0x800000000L) != 0 && viewModel != null ? viewModel.getProductRatingVisibility() : false;

        // read !viewModel.hideAddButtonShowSelectWeight(), only needed when the price per unit is present
        boolean viewModelHideAddButtonShowSelectWeight = (dirtyFlags & 0x80000000L) != 0
                ? !(viewModel != null ? viewModel.hideAddButtonShowSelectWeight() : false) : false;

        // read !viewModel.productOutOfStock, re-read when a deal or deal description is shown
        boolean productInStock = (dirtyFlags & 0x2002000000L) != 0
                ? !(viewModel != null ? viewModel.getProductOutOfStock() : viewModelGetProductOutOfStock) : viewModelNotOutOfStock;

        // productInStock calls getProductOutOfStock again when branch bit 0x2000000 or
        // 0x2000000000 is set, that is when a deal or a description is not empty. Otherwise it
        // uses viewModelNotOutOfStock. A non-empty deal in stock gives a visible deal; out of
        // stock hides it.
        boolean productDealVisible = false;
        if ((dirtyFlags & 0x80c002L) != 0) {
            productDealVisible = productDealNotEmpty ? productInStock : false;
        }

        // Shown only if the per-unit price is not empty and hideAddButtonShowSelectWeight returns
        // false; an empty string hides it whatever that getter says.
        boolean productPricePerUnitVisible = false;
        if ((dirtyFlags & 0x800022L) != 0) {
            productPricePerUnitVisible = productPricePerUnitNotEmpty ? viewModelHideAddButtonShowSelectWeight : false;
        }

        // Both the average rating and its icon need reviews enabled and getProductRatingVisibility
        // true; either false hides both.
        boolean ratingVisible = false;
        if ((dirtyFlags & 0x800302L) != 0) {
            ratingVisible = viewModelGetReviewsEnabled ? viewModelGetProductRatingVisibility : false;
        }

        // Follows the deal rule: a non-empty description is shown only while the product is in
        // stock.
        boolean dealDescriptionVisible = false;
        if ((dirtyFlags & 0x908002L) != 0) {
            dealDescriptionVisible = dealDescriptionNotEmpty ? productInStock : false;
        }

        // read estText not empty ? viewModel.showApproxBasedFromDisplayType() : false
        boolean showApproxBasedFromDisplayTypeFalse = (dirtyFlags & 0x20000000L) != 0 && viewModel != null
                ? viewModel.showApproxBasedFromDisplayType() : false;
        // Forces the flag off unless the est text block ran and the text is non-empty. For
        // example, a null est text becomes an empty string, so the label stays hidden whatever the
        // display-type getter would return.
        if ((dirtyFlags & 0x810002L) == 0 || !estTextNotEmpty) {
            showApproxBasedFromDisplayTypeFalse = false;
        }

        // Listeners and the underline never change, so they are applied only on the full-refresh
        // bit, which invalidateAll sets in the constructor or on a later call.
        if ((dirtyFlags & 0x800000L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.bgSoldBy, mCallbackSoldBy);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvReviews, mCallbackReviews);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvReviews, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.warningText, mCallbackProp65);
        }
        // Mask 0x900002 omits the stock bit, since the description text does not depend on stock;
        // only its visibility, below, does.
        if ((dirtyFlags & 0x900002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealDescription, dealDescriptionViewModelGetDealDescription);
        }
        if ((dirtyFlags & 0x908002L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dealDescription, dealDescriptionVisible);
        }
        if ((dirtyFlags & 0xa00002L) != 0) {
            // The logo is rebound when its own bit 0x200000 or the whole view model changes; with
            // no view model it receives null.
            com.gg.uma.databinding.DataBindingAdapter.bindHomeAisleImage(this.imgSoldBy, viewModelGetSellerLogo, null);
        }
        if ((dirtyFlags & 0x800302L) != 0) {
            // The rating icon and the average rating text share one flag, so they show and hide
            // together.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivReviewSummary, ratingVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvAvgRating, ratingVisible);
        }
        if ((dirtyFlags & 0x808002L) != 0) {
            // priceUnitField receives two visibility calls through different adapters. On a full
            // refresh both run, and the est-text one runs second.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.priceUnitField, productInStock);
        }
        if ((dirtyFlags & 0x810002L) != 0) {
            // The label text may be the empty string substituted above when the view model returns
            // null.
            this.priceUnitField.setApproxLabelText(viewModelEstText);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setVisibility(this.priceUnitField, showApproxBasedFromDisplayTypeFalse);
        }
        if ((dirtyFlags & 0x820002L) != 0) {
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.priceUnitField, viewModelGetProductBasePrice);
        }
        if ((dirtyFlags & 0x840002L) != 0) {
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.priceUnitField, price);
        }
        if ((dirtyFlags & 0x880002L) != 0) {
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.priceUnitField, viewModelGetDisplayUnitTypeMeasure);
        }
        if ((dirtyFlags & 0x804002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDeal, viewModelGetProductDeal);
        }
        if ((dirtyFlags & 0x80c002L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.productDeal, productDealVisible);
        }
        if ((dirtyFlags & 0x80000aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextView, viewModelGetProductName);
        }
        // setContentDescription exists only from API level 4, so the check guards older platforms.
        if ((dirtyFlags & 0x800012L) != 0 && getBuildSdkInt() >= 4) {
            this.productPricePerUnitTextView.setContentDescription(viewModelGetProductPricePerUnitDesc);
        }
        if ((dirtyFlags & 0x800022L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPricePerUnitTextView, stringFormatPricePerUnitTextViewAndroidStringProductPricePerUnitViewModelGetProductPricePerUnit);
            // The per-unit text and its visibility share mask 0x800022 because both come from
            // getProductPricePerUnit.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.productPricePerUnitTextView, productPricePerUnitVisible);
        }
        if ((dirtyFlags & 0x800402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvgRating, viewModelGetProductAvgRating);
        }
        if ((dirtyFlags & 0x800042L) != 0) {
            // Uses plain setVisibility with the VISIBLE or GONE int built earlier, so a missing
            // view model removes the view from the layout.
            this.tvMtoProduct.setVisibility(mtoProductViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x800082L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMtoProduct, stringFormatPreparationTimePdpPage);
        }
        // Only the count bit or broader bits rewrite the review text; the visibility below has its
        // own bit, 0x1000.
        if ((dirtyFlags & 0x800802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviews, quantityString);
        }
        if ((dirtyFlags & 0x801002L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvReviews, viewModelGetTotalReviewsVisibility);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txSoldBy, soldAndFulfilledText);
        }
        // The warning image and text share one flag, so they always appear or disappear together.
        if ((dirtyFlags & 0x802002L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.warningImage, viewModelGetWarningTextAndIconVisibility);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.warningText, viewModelGetWarningTextAndIconVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 comes from the review
        // text, 2 from the warning text and 3 from the sold-by background.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                // With no fragment set, the click is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.reviewClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                // Same null check as case 1: the warning-text click is dropped when no fragment is
                // set.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.prop65Clicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                // Same null check: a sold-by click reaches the fragment only if one is set.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.soldAndFulfilledByClicked();
                }
                break;
            }
        }
    }
}
