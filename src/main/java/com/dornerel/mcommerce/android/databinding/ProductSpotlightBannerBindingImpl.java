/*
 * Tracks which inputs changed as bits in one long and, on each rebind pass, recomputes only the
 * views those bits cover. The three setters and the view model property callbacks set bits and
 * request a rebind. executeBindings takes and clears the bits, derives further branch bits while
 * deciding visibility, then writes product data, visibility and labels, plus click listeners on a
 * full refresh. Clicks come back through _internalCallbackOnClick, which reads the current
 * listener or view model at click time. Every method that touches mDirtyFlags does so inside
 * synchronized(this).
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ProductSpotlightBannerBindingImpl extends ProductSpotlightBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views located by id alone, so
     * mapBindings finds all eight views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * mCallback3 is installed on lytSpotlightBanner and mCallback4 on btnAddProduct; both route
     * into _internalCallbackOnClick with source ids 1 and 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ProductSpotlightBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eight views indexed as the next constructor expects: 0 card, 1
        // layout, 2 image, 3 price, 4 details, 5 add stepper, 6 select weight button, 7 select
        // weight stepper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductSpotlightBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed slot, slot 0, which setViewModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.UMAStepperView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[7]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[4]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[3]
            );
        // Clears the tags that mapBindings read to locate each view; setRootTag then marks the
        // root as belonging to this binding.
        this.btnAddProduct.setTag(null);
        this.cvSpotlightBanner.setTag(null);
        this.imgProduct.setTag(null);
        this.lytSpotlightBanner.setTag(null);
        this.selectSpotlightWeightButton.setTag(null);
        this.selectSpotlightWeightStepper.setTag(null);
        this.tvProductDetails.setTag(null);
        this.tvProductPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Sets 0x40 and schedules the first pass, which fills every view and installs the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, which lies in both the 0x42 mask that re-reads every product field and the
     * 0x43 mask that recomputes visibility.
     */
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4, which no mask in executeBindings tests, so a new listener refreshes no view;
     * the banner click reads mListener at click time instead.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Moves the observation in slot 0 from the old view model to this one, so its later
        // property changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls in the 0x43, 0x79 and 0x7b masks: visibility and labels are
            // recomputed, but product fields are not re-read.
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
        // fieldId 0 means the whole view model changed and sets 0x1, rerunning visibility and
        // labels. Ids 57, 1229 and 1258 set 0x8, 0x10 and 0x20, which fall only inside the 0x79
        // and 0x7b masks, so they refresh the select-weight label without touching visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1229) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1258) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs while views are being
        // written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local; every derived value below starts at its default,
        // which is what the views receive when product or viewModel is null.
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        boolean productShowApprox = false;
        java.lang.String productId = null;
        double productPrice = 0.0;
        java.lang.Double productWeightIncrement = null;
        java.lang.String productServiceDeptNum = null;
        int productMaxQty = 0;
        int productQty = 0;
        java.lang.Double productOriginalPrice = null;
        java.lang.String productPriceUnit = null;
        boolean isMadeToOrderProduct = false;
        java.lang.String productDisplayEstimateText = null;
        java.lang.String productImageUrl = null;
        java.lang.String productDescription = null;
        java.lang.Boolean canAddProductToMtoCart = null;
        float productIdMaxWeight = 0;
        double productWeightIncrementUnboxed = 0.0;
        boolean isStoreEligibleForMto = false;
        boolean viewModelIsToDisplayIncrementOrStepper = false;
        boolean viewModelIsToShowSelectWeightView = false;
        boolean viewModelLoginPreferencesLoggedIn = false;
        boolean viewModelAdobeSelectWeightCta = false;
        float productIdCartWeight = 0;
        boolean isCartWeightGreaterThanZero = false;
        boolean isCartWeightNotGreaterThanZero = false;
        java.lang.String selectWeightLabel = null;
        java.lang.String viewModelProductAddButtonLabel = null;
        boolean productIsMtoCustomizeProduct = false;
        boolean notProductIsMtoCustomizeProduct = false;
        boolean showAddButton = false;
        float stepperWeight = 0;
        java.lang.String selectWeightButtonLabel = null;
        boolean viewModelHideAddButtonShowSelectWeight = false;
        boolean isSelectWeightButtonEligible = false;
        boolean showSelectWeightButton = false;
        boolean showSelectWeightStepper = false;

        // Product fields are read only when 0x2 or 0x40 is set. For example, a view model change
        // alone gives 0x1: 0x1 & 0x43 is nonzero but 0x1 & 0x42 is zero, so this block is skipped
        // and productId stays null.
        if ((dirtyFlags & 0x43L) != 0 && (dirtyFlags & 0x42L) != 0) {
            if (product != null) {
                productShowApprox = product.getShowApprox();
                productId = product.getId();
                productPrice = product.getPrice();
                productWeightIncrement = product.getWeightIncrement();
                productServiceDeptNum = product.getServiceDeptNum();
                productMaxQty = product.getMaxQty();
                productQty = product.getQty();
                productOriginalPrice = product.getOriginalPrice();
                productPriceUnit = product.getPriceUnit();
                isMadeToOrderProduct = product.isMadeToOrderProduct();
                productDisplayEstimateText = product.getDisplayEstimateText();
                productImageUrl = product.getImageUrl();
                productDescription = product.getDescription();
            }
            canAddProductToMtoCart = com.dornerel.mcommerce.android.model.ProductModelKt.canAddProductToMtoCart(product);
            productIdMaxWeight = com.dornerel.mcommerce.android.util.Settings.getMaxWeightByProductId(productId);
            // safeUnbox turns a null weight increment into 0.0 before it reaches the stepper.
            productWeightIncrementUnboxed = ViewDataBinding.safeUnbox(productWeightIncrement);
            isStoreEligibleForMto = com.dornerel.mcommerce.android.model.ProductModelKt.isStoreEligibleForMto(isMadeToOrderProduct, productServiceDeptNum);
        }
        if ((dirtyFlags & 0x7bL) != 0) {
            // Each decision below ORs a branch bit into the local dirtyFlags for later steps:
            // 0x100 or 0x80 for the add-button branch, 0x1400000 or 0xa00000 for showing select
            // weight, 0x4000 or 0x2000 for logged in; later blocks test these bits to decide what
            // to fetch.
            if ((dirtyFlags & 0x43L) != 0) {
                com.dornerel.mcommerce.android.preferences.LoginPreferences loginPreferences = null;
                if (viewModel != null) {
                    viewModelIsToDisplayIncrementOrStepper = viewModel.isToDisplayIncrementOrStepper(product);
                    loginPreferences = viewModel.getLoginPreferences();
                    viewModelIsToShowSelectWeightView = viewModel.isToShowSelectWeightView(product);
                }
                if (viewModelIsToDisplayIncrementOrStepper) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if (viewModelIsToShowSelectWeightView) {
                        dirtyFlags |= 0x1400000L;
                }
                else {
                        dirtyFlags |= 0xa00000L;
                }
                // With no view model, loginPreferences stays null and the user counts as logged
                // out.
                if (loginPreferences != null) {
                    viewModelLoginPreferencesLoggedIn = loginPreferences.isLoggedIn();
                }
                if (viewModelLoginPreferencesLoggedIn) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x79 covers the view model bits and 0x40 but not 0x2, so only view model changes and
            // full refreshes decide the label; 0x1000 picks the add-button label and 0x800 the
            // select-weight label.
            if ((dirtyFlags & 0x79L) != 0) {
                if (viewModel != null) {
                    viewModelAdobeSelectWeightCta = viewModel.getAdobeSelectWeightCta();
                }
                if (viewModelAdobeSelectWeightCta) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // cart weight is needed for the logged-in stepper weight and the select weight views
        if ((dirtyFlags & 0x1404000L) != 0) {
            // Uses product.getId() when a product is set, because productId is still null whenever
            // the product block above was skipped; productId is used only when product is null.
            productIdCartWeight = com.dornerel.mcommerce.android.util.Settings.getCartWeightByProductId(product != null ? product.getId() : productId);
            if ((dirtyFlags & 0x1400000L) != 0) {
                isCartWeightGreaterThanZero = productIdCartWeight > 0;
                // 0x1000000 is set only together with 0x400000 from the select-weight branch, so
                // the negated flag is computed only when select weight is shown.
                if ((dirtyFlags & 0x1000000L) != 0) {
                    isCartWeightNotGreaterThanZero = !isCartWeightGreaterThanZero;
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0 && viewModel != null) {
            selectWeightLabel = viewModel.getProductSelectWeightLabel();
        }
        // 0x100 is set only when isToDisplayIncrementOrStepper returned true, so
        // isMtoCustomizeProduct is read here only when the add button could show.
        if ((dirtyFlags & 0x100L) != 0) {
            if (product != null) {
                productIsMtoCustomizeProduct = product.isMtoCustomizeProduct();
            }
            notProductIsMtoCustomizeProduct = !productIsMtoCustomizeProduct;
        }
        if ((dirtyFlags & 0x1000L) != 0 && viewModel != null) {
            viewModelProductAddButtonLabel = viewModel.getProductAddButtonLabel();
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Example: stepper display true and isMtoCustomizeProduct false give showAddButton
            // true; a null view model leaves display false and hides the button.
            showAddButton = viewModelIsToDisplayIncrementOrStepper ? notProductIsMtoCustomizeProduct : false;
            if (viewModelLoginPreferencesLoggedIn) {
                // When logged out, stepperWeight stays 0, so the weight stepper is given zero
                // weight.
                stepperWeight = productIdCartWeight;
            }
            // When select weight is not to be shown, both cart-weight flags are forced false,
            // which later makes isSelectWeightButtonEligible and the stepper flag false so neither
            // select-weight control shows.
            if (!viewModelIsToShowSelectWeightView) {
                isCartWeightGreaterThanZero = false;
                isCartWeightNotGreaterThanZero = false;
            }
            if (isCartWeightGreaterThanZero) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            if (isCartWeightNotGreaterThanZero) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        if ((dirtyFlags & 0x79L) != 0) {
            selectWeightButtonLabel = viewModelAdobeSelectWeightCta ? viewModelProductAddButtonLabel : selectWeightLabel;
        }
        // 0x140000 means the cart weight is above zero (0x100000) or is zero with select weight
        // shown (0x40000); only then is hideAddButtonShowSelectWeight asked.
        if ((dirtyFlags & 0x140000L) != 0 && viewModel != null) {
            viewModelHideAddButtonShowSelectWeight = viewModel.hideAddButtonShowSelectWeight(product);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // With select weight shown and hideAddButtonShowSelectWeight true: a cart weight of 0
            // makes the button eligible and clears the stepper flag, while 1.5 leaves the button
            // ineligible and keeps the stepper flag, so at most one of the two controls shows.
            isSelectWeightButtonEligible = isCartWeightNotGreaterThanZero ? viewModelHideAddButtonShowSelectWeight : false;
            if (!isCartWeightGreaterThanZero) {
                viewModelHideAddButtonShowSelectWeight = false;
            }
            if (isSelectWeightButtonEligible) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if (viewModelHideAddButtonShowSelectWeight) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        // Re-reads isMtoCustomizeProduct when either select-weight control may show (0x400 or
        // 0x10000), since the earlier read ran only on the add-button branch.
        if ((dirtyFlags & 0x10400L) != 0) {
            notProductIsMtoCustomizeProduct = !(product != null ? product.isMtoCustomizeProduct() : productIsMtoCustomizeProduct);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            showSelectWeightButton = isSelectWeightButtonEligible ? notProductIsMtoCustomizeProduct : false;
            showSelectWeightStepper = viewModelHideAddButtonShowSelectWeight ? notProductIsMtoCustomizeProduct : false;
        }
        // Product views are written only on 0x2 or 0x40, so a view model change does not reset
        // quantity, image or price.
        if ((dirtyFlags & 0x42L) != 0) {
            this.btnAddProduct.setCanAddItemToMtoCart(canAddProductToMtoCart);
            this.btnAddProduct.setMadeToOrderProduct(isStoreEligibleForMto);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setMaxQuantity(this.btnAddProduct, productMaxQty);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setQuantity(this.btnAddProduct, productQty);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setStepperFor(this.btnAddProduct, productDescription);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.imgProduct, productImageUrl);
            com.dornerel.coreui.customviews.BaseWeightStepperViewKt.setMaxWeight(this.selectSpotlightWeightStepper, productIdMaxWeight);
            this.selectSpotlightWeightStepper.setStepperFor(productDescription);
            this.selectSpotlightWeightStepper.setWeightIncrement(productWeightIncrementUnboxed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductDetails, productDescription);
            this.tvProductPrice.setApproxLabelText(productDisplayEstimateText);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setInvisible(this.tvProductPrice, productShowApprox);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.tvProductPrice, productOriginalPrice);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.tvProductPrice, productPrice);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.tvProductPrice, productPriceUnit);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.btnAddProduct, showAddButton);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.selectSpotlightWeightButton, showSelectWeightButton);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.selectSpotlightWeightStepper, showSelectWeightStepper);
            com.dornerel.coreui.customviews.BaseWeightStepperViewKt.setWeight(this.selectSpotlightWeightStepper, stepperWeight);
        }
        // Runs only on a full refresh, at construction or after invalidateAll, so the click
        // listeners and the 44-unit extra hit areas are installed once rather than on every
        // change.
        if ((dirtyFlags & 0x40L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddProduct, mCallback4);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setExtraHitArea(this.btnAddProduct, this.btnAddProduct.getResources().getDimension(R.dimen.margin_44));
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.lytSpotlightBanner, mCallback3);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setExtraHitArea(this.selectSpotlightWeightButton, this.selectSpotlightWeightButton.getResources().getDimension(R.dimen.margin_44));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setExtraHitArea(this.selectSpotlightWeightStepper, this.selectSpotlightWeightStepper.getResources().getDimension(R.dimen.margin_44));
        }
        // The same label goes to both the select-weight button and the stepper's add button, so
        // the two controls always show matching text.
        if ((dirtyFlags & 0x79L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectSpotlightWeightButton, selectWeightButtonLabel);
            this.selectSpotlightWeightStepper.setAddButtonLabel(selectWeightButtonLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the banner layout and 2 from the add stepper, matching the ids
        // the two callbacks were created with.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // product
                com.dornerel.mcommerce.android.model.ProductModel productForListener = null;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // product
                productForListener = mProduct;



                // With no listener the banner click does nothing; the product passed along may
                // still be null.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0, productForListener);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The add-stepper click only triggers haptic feedback through the view model; with
                // no view model set, nothing happens.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addToCartHapticFeedback();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
