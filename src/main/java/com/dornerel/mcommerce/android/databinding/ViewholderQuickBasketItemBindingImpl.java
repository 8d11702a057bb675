/*
 * Binds one quick-basket list row to a product, a quick-basket view model and a main-activity view
 * model through the androidx data binding library. Setters and change callbacks only set bits in a
 * shared dirty mask and request a rebind. executeBindings later takes and clears that mask under
 * the object lock and recomputes only the values whose bits are set. It fills the image,
 * description, price and offer views, picks which of the two quantity steppers and the two
 * select-weight views show, and caps stepper quantities. The observed models sit in three listener
 * slots whose changes come back through onFieldChange.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel;
import com.dornerel.coreui.customviews.BaseStepperViewKt;
import com.dornerel.coreui.customviews.BaseWeightStepperViewKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMAStepperViewKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Dirty bits used below: 0x1 quick-basket view model, 0x2 its showV2Stepper LiveData, 0x4 main
 * view model, 0x8 product, 0x20, 0x40 and 0x80 single properties on those models, 0x100 full
 * refresh; higher bits exist only inside executeBindings to record which branch was taken.
 */
public class ViewholderQuickBasketItemBindingImpl extends ViewholderQuickBasketItemBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indexes 11 to 13; these views are handed to the base class but
     * executeBindings never writes to them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stepper_overlay, 11);
        sViewsWithIds.put(R.id.stepper_constraint_layout, 12);
        sViewsWithIds.put(R.id.divider_line, 13);
    }

    /**
     * Shared by setters, callbacks and executeBindings, and always read or written inside
     * synchronized(this); the constructor's invalidateAll replaces this all-ones start value with
     * 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderQuickBasketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the row and fills an array of 14 views: indexes 0 to 10 for the views
        // bindings write to, and 11 to 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewholderQuickBasketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of listener slots, matching onFieldChange cases 0 to 2; the array
        // indexes decide which view lands in which field, so they must match the layout.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign) bindings[6]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[9]
            , (com.dornerel.coreui.customviews.UMAStepperView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (com.dornerel.coreui.customviews.StepperViewV2) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags mapBindings used to find the views, while setRootTag attaches this
        // binding to the root so it can be looked up from the row later.
        this.ivProductImage.setTag(null);
        this.offer.setTag(null);
        this.price.setTag(null);
        this.productCheckBox.setTag(null);
        this.productDesc.setTag(null);
        this.quickBasketItem.setTag(null);
        this.selectWeightButton.setTag(null);
        this.selectWeightStepper.setTag(null);
        this.stepper.setTag(null);
        this.stepperV2.setTag(null);
        this.tvPricePerQuantity.setTag(null);
        setRootTag(root);
        // Forces the first pass to compute everything, since every mask tested in executeBindings
        // contains 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x100 alone enables every branch.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it here.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matched here is the one the matching setter passes to notifyPropertyChanged; an
        // unknown id returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (1298 == variableId) {
            setQuickbasketViewModel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) variable);
        }
        else if (242 == variableId) {
            setChecked((java.lang.Boolean) variable);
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
    public void setProduct(com.dornerel.mcommerce.android.model.ProductModel Product) {
        // The product is not observed, so later changes inside it reach the row only by calling
        // this setter again; bit 0x8 enables every product-dependent branch.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    @Override
    public void setQuickbasketViewModel(com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickbasketViewModel) {
        // Moves the slot 0 listener to the new view model, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, QuickbasketViewModel);
        this.mQuickbasketViewModel = QuickbasketViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1298);
        super.requestRebind();
    }
    @Override
    public void setChecked(java.lang.Boolean Checked) {
        this.mChecked = Checked;
    }
    @Override
    public void setViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Same as the quick-basket setter, but in slot 2 and with bit 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration 0 and 2 and updateLiveDataRegistration 1;
        // returning true tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeQuickbasketViewModel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) object, fieldId);
            case 1 :
                return onChangeQuickbasketViewModelShowV2StepperLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuickbasketViewModel(com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickbasketViewModel, int fieldId) {
        // Field id 0 means the whole object changed and marks 0x1; id 685 marks only 0x20, which
        // lies only in masks 0x129 and 0x121, so just the product-list-based caps and module type
        // are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 685) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickbasketViewModelShowV2StepperLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> QuickbasketViewModelShowV2StepperLiveData, int fieldId) {
        // Each new LiveData value marks 0x2, which lies in masks 0x103 and 0x10b and so recomputes
        // the visibility of both quantity steppers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Ids 57 and 1229 mark 0x40 and 0x80, which appear only in mask 0x1c4 and therefore
        // recompute just the select-weight labels.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1229) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask together under the lock means a setter that runs during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ProductModel product = mProduct;
        // Local copies keep one object for the whole pass even if a setter on another thread swaps
        // the field.
        QuickBasketViewModel quickbasketViewModel = mQuickbasketViewModel;
        MainActivityViewModel viewModel = mViewModel;

        // product values
        String productGetWeightString = null;
        // These defaults stay in place when the product is null or its bits are clean: null
        // strings and zero numbers.
        String productGetId = null;
        float productGetSelectedWeight = 0f;
        String productGetSelectedWeightType = null;
        String productGetWeightDescription = null;
        Double productGetOriginalPrice = null;
        String productGetDisplayEstimateText = null;
        String productGetImageUrl = null;
        int productGetDisplayType = 0;
        String productGetDescription = null;
        float productGetMaxWeight = 0f;
        float productGetIncrementWeight = 0f;
        int productGetQty = 0;
        float cartWeightByProductId = 0f;
        boolean hasWeightDescription = false;
        boolean hasDescription = false;

        // 0x10f covers any of the four model bits or a full refresh; the inner 0x108 limits
        // product reads to a product change or a full refresh.
        if ((dirtyFlags & 0x10fL) != 0) {
            if ((dirtyFlags & 0x108L) != 0) {
                if (product != null) {
                    productGetWeightString = product.getWeightString();
                    productGetId = product.getId();
                    productGetSelectedWeight = product.getSelectedWeight();
                    productGetSelectedWeightType = product.getSelectedWeightType();
                    productGetDisplayType = product.getDisplayType();
                    productGetQty = product.getQty();
                    productGetWeightDescription = product.getWeightDescription();
                    productGetOriginalPrice = product.getOriginalPrice();
                    productGetMaxWeight = product.getMaxWeight();
                    productGetDisplayEstimateText = product.getDisplayEstimateText();
                    productGetImageUrl = product.getImageUrl();
                    productGetDescription = product.getDescription();
                    productGetIncrementWeight = product.getIncrementWeight();
                }
                // read Settings.getCartWeightByProductId(productGetId)
                cartWeightByProductId = Settings.getCartWeightByProductId(productGetId);
                // Both flags are false for a null or empty string, and so false for a null
                // product.
                hasWeightDescription = !TextUtils.isEmpty(productGetWeightDescription);
                hasDescription = !TextUtils.isEmpty(productGetDescription);
            }
        }

        // quickbasketViewModel values
        LiveData<Boolean> quickbasketViewModelShowV2StepperLiveData = null;
        Boolean quickbasketViewModelShowV2StepperLiveDataGetValue = null;
        boolean showV2Stepper = false;
        boolean quickbasketViewModelIsFromProductList = false;
        int stepperV2Visibility = 0;
        int stepperV2ModuleType = 0;

        // 0x12b covers the quick-basket model, its LiveData, the product, bit 0x20 and a full
        // refresh.
        if ((dirtyFlags & 0x12bL) != 0) {
            if ((dirtyFlags & 0x10bL) != 0) {
                if (quickbasketViewModel != null) {
                    quickbasketViewModelShowV2StepperLiveData = quickbasketViewModel.getShowV2StepperLiveData();
                }
                // Re-registering slot 1 on each pass keeps the observer on whatever LiveData the
                // current view model returns.
                updateLiveDataRegistration(1, quickbasketViewModelShowV2StepperLiveData);
                if (quickbasketViewModelShowV2StepperLiveData != null) {
                    quickbasketViewModelShowV2StepperLiveDataGetValue = quickbasketViewModelShowV2StepperLiveData.getValue();
                }
                // safeUnbox turns a missing LiveData or a null value into false.
                showV2Stepper = ViewDataBinding.safeUnbox(quickbasketViewModelShowV2StepperLiveDataGetValue);
                if((dirtyFlags & 0x10bL) != 0) {
                    // 0x1000 recorded here later enables reading the product's display type for
                    // the plain stepper.
                    if(showV2Stepper) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x103L) != 0) {
                    if(showV2Stepper) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // stepperV2 is hidden when showV2Stepper is true; otherwise its visibility stays
                // 0, which is View.VISIBLE.
                if ((dirtyFlags & 0x103L) != 0 && showV2Stepper) {
                    stepperV2Visibility = View.GONE;
                }
            }
            // 0x129 adds bit 0x20 to the quick-basket, product and full-refresh bits.
            if ((dirtyFlags & 0x129L) != 0) {
                if (quickbasketViewModel != null) {
                    quickbasketViewModelIsFromProductList = quickbasketViewModel.isFromProductList();
                }
                if((dirtyFlags & 0x129L) != 0) {
                    if(quickbasketViewModelIsFromProductList) {
                            // The not-from-list branch sets 0x2000 and 0x8000000, which later
                            // enable reading getMaxPurchaseQty and getMaxQty; from the list both
                            // caps are 20, so those reads are skipped.
                            dirtyFlags |= 0x10004000L;
                    }
                    else {
                            dirtyFlags |= 0x8002000L;
                    }
                }
                if((dirtyFlags & 0x121L) != 0) {
                    if(quickbasketViewModelIsFromProductList) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // Module type is 2 for rows opened from the product list and 1 otherwise.
                if ((dirtyFlags & 0x121L) != 0) {
                        // read quickbasketViewModel.isFromProductList() ? 2 : 1
                        stepperV2ModuleType = quickbasketViewModelIsFromProductList ? 2 : 1;
                }
            }
        }

        // viewModel values
        boolean viewModelIsToShowPriceApprox = false;
        boolean viewModelIsToShowOfferText = false;
        boolean viewModelIsToShowPriceText = false;
        Double viewModelGetPricePerUnitOrEach = null;
        boolean viewModelIsToShowSelectWeightView = false;
        String priceUnit = null;
        boolean viewModelGetAdobeSelectWeightCta = false;

        // 0x1cf covers every model bit, the two main view model properties 0x40 and 0x80, and a
        // full refresh.
        if ((dirtyFlags & 0x1cfL) != 0) {
            // With a null view model all price and offer flags stay false and the price stays
            // null; the product is passed even when null.
            if ((dirtyFlags & 0x10cL) != 0 && viewModel != null) {
                viewModelIsToShowPriceApprox = viewModel.isToShowPriceApprox(product);
                viewModelIsToShowOfferText = viewModel.isToShowOfferText(product);
                viewModelIsToShowPriceText = viewModel.isToShowPriceText(product);
                viewModelGetPricePerUnitOrEach = viewModel.getPricePerUnitOrEach(product);
            }
            if ((dirtyFlags & 0x10fL) != 0) {
                if (viewModel != null) {
                    // The select-weight decision depends on the main view model and the product,
                    // so it stays false while the view model is null.
                    viewModelIsToShowSelectWeightView = viewModel.isToShowSelectWeightView(product);
                }
                if((dirtyFlags & 0x10cL) != 0) {
                    if(viewModelIsToShowSelectWeightView) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x10fL) != 0) {
                    if(viewModelIsToShowSelectWeightView) {
                            // 0x41000000000 enables the cart-weight block below; the else branch
                            // leaves it skipped, so no cart lookup happens for rows without the
                            // select-weight view.
                            dirtyFlags |= 0x41000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20800000000L;
                    }
                }
                // A weighted item gets the unit "/ lb"; every other item gets " ea".
                if ((dirtyFlags & 0x10cL) != 0) {
                        // read viewModel.isToShowSelectWeightView(product) ? "/ lb" : " ea"
                        priceUnit = viewModelIsToShowSelectWeightView ? "/ lb" : " ea";
                }
            }
            // 0x1c4 covers the main view model, its two observed properties and a full refresh.
            if ((dirtyFlags & 0x1c4L) != 0) {
                if (viewModel != null) {
                    viewModelGetAdobeSelectWeightCta = viewModel.getAdobeSelectWeightCta();
                }
                if((dirtyFlags & 0x1c4L) != 0) {
                    if(viewModelGetAdobeSelectWeightCta) {
                            // 0x400 inside 0x40400 is what later enables fetching the view model's
                            // add-button label.
                            dirtyFlags |= 0x40400L;
                    }
                    else {
                            dirtyFlags |= 0x20200L;
                    }
                }
            }
        }

        // cartWeightByProductId > 0.0f
        boolean cartWeightByProductIdGt0f = false;
        // !(cartWeightByProductId > 0.0f)
        boolean cartWeightByProductIdNotGt0f = false;
        // Stays 0 when the product is null or the row comes from the product list.
        int productGetMaxPurchaseQty = 0;
        int productGetMaxQty = 0;

        if ((dirtyFlags & 0x41008002000L) != 0) {
            if ((dirtyFlags & 0x41000000000L) != 0) {
                // Reads the id from the product again because productGetId is filled only when the
                // product bit was dirty; after a change to the main view model alone it would
                // still be null.
                cartWeightByProductId = Settings.getCartWeightByProductId(product != null ? product.getId() : productGetId);
                cartWeightByProductIdGt0f = cartWeightByProductId > 0.0f;
                if ((dirtyFlags & 0x40000000000L) != 0) {
                    cartWeightByProductIdNotGt0f = !cartWeightByProductIdGt0f;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                // getMaxPurchaseQty yields a boxed value; safeUnbox turns null into 0.
                productGetMaxPurchaseQty = ViewDataBinding.safeUnbox(product != null ? product.getMaxPurchaseQty() : null);
            }
            if ((dirtyFlags & 0x8000000L) != 0 && product != null) {
                productGetMaxQty = product.getMaxQty();
            }
        }

        String viewModelGetProductAddButtonLabel = null;
        // The label is fetched only when the select-weight CTA flag is on, the only case that uses
        // it.
        if ((dirtyFlags & 0x40400L) != 0 && viewModel != null) {
            viewModelGetProductAddButtonLabel = viewModel.getProductAddButtonLabel();
        }

        String selectWeightStepperAddButtonLabel = null;
        String selectWeightButtonLabel = null;
        // Example: flag off gives both views the select_wt_button_label string; flag on gives both
        // the view model's add-button label.
        if ((dirtyFlags & 0x1c4L) != 0) {
            // the Adobe label replaces the default "select weight" label when enabled
            selectWeightStepperAddButtonLabel = viewModelGetAdobeSelectWeightCta ? viewModelGetProductAddButtonLabel : this.selectWeightStepper.getResources().getString(R.string.select_wt_button_label);
            selectWeightButtonLabel = viewModelGetAdobeSelectWeightCta ? viewModelGetProductAddButtonLabel : this.selectWeightButton.getResources().getString(R.string.select_wt_button_label);
        }

        int stepperV2MaxQuantity = 0;
        int stepperMaxQuantity = 0;
        // Example: not from the list with max purchase 5 and max qty 10 gives stepperV2 a cap of 5
        // and the stepper 10; from the list both get 20.
        if ((dirtyFlags & 0x129L) != 0) {
            // items opened from the product list are capped at 20
            stepperV2MaxQuantity = quickbasketViewModelIsFromProductList ? 20 : productGetMaxPurchaseQty;
            stepperMaxQuantity = quickbasketViewModelIsFromProductList ? 20 : productGetMaxQty;
        }

        if ((dirtyFlags & 0x10fL) != 0) {
            // Without the select-weight view both cart flags are cleared, so neither the button
            // nor the weight stepper can show.
            if (!viewModelIsToShowSelectWeightView) {
                cartWeightByProductIdGt0f = false;
                cartWeightByProductIdNotGt0f = false;
            }
            if((dirtyFlags & 0x10fL) != 0) {
                if(cartWeightByProductIdGt0f) {
                        // 0x400000000 and 0x100000000 make up mask 0x500000000 below, so the view
                        // model is asked only when one of the two cart flags is true.
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x10fL) != 0) {
                if(cartWeightByProductIdNotGt0f) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        else {
            cartWeightByProductIdGt0f = false;
            cartWeightByProductIdNotGt0f = false;
        }

        boolean viewModelHideAddButtonShowSelectWeight = false;
        if ((dirtyFlags & 0x500000000L) != 0 && viewModel != null) {
            // Stays false when the view model is null.
            viewModelHideAddButtonShowSelectWeight = viewModel.hideAddButtonShowSelectWeight(product);
        }

        // the button is offered while nothing is in the cart, the stepper once a weight is in it
        boolean showSelectWeightButton = false;
        boolean showSelectWeightStepper = false;
        if ((dirtyFlags & 0x10fL) != 0) {
            // Example: with the hide flag true, a cart weight of 0 gives the button and a cart
            // weight of 1.5 gives the weight stepper; the two are never both true.
            showSelectWeightButton = cartWeightByProductIdNotGt0f && viewModelHideAddButtonShowSelectWeight;
            showSelectWeightStepper = cartWeightByProductIdGt0f && viewModelHideAddButtonShowSelectWeight;
            if((dirtyFlags & 0x10fL) != 0) {
                if(showSelectWeightButton) {
                        // 0x1000000 and 0x10000000000 enable reading showV2Stepper again just
                        // below.
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x10fL) != 0) {
                if(showSelectWeightStepper) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
        }

        // showV2Stepper is read only under 0x10b earlier, so a change to the main view model alone
        // would leave it false and wrongly hide both select-weight views; this read falls back to
        // the earlier value when there is no LiveData.
        if ((dirtyFlags & 0x10001000000L) != 0) {
            if (quickbasketViewModel != null) {
                quickbasketViewModelShowV2StepperLiveData = quickbasketViewModel.getShowV2StepperLiveData();
            }
            updateLiveDataRegistration(1, quickbasketViewModelShowV2StepperLiveData);
            showV2Stepper = ViewDataBinding.safeUnbox(quickbasketViewModelShowV2StepperLiveData != null ? quickbasketViewModelShowV2StepperLiveData.getValue() : quickbasketViewModelShowV2StepperLiveDataGetValue);
            if((dirtyFlags & 0x10bL) != 0) {
                if(showV2Stepper) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x103L) != 0) {
                if(showV2Stepper) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        int selectWeightButtonVisibility = 0;
        int selectWeightStepperVisibility = 0;
        if ((dirtyFlags & 0x10fL) != 0) {
            // Example: the button candidate with showV2Stepper true becomes VISIBLE; with
            // showV2Stepper false it is GONE.
            boolean selectWeightButtonVisible = showSelectWeightButton && showV2Stepper;
            boolean selectWeightStepperVisible = showSelectWeightStepper && showV2Stepper;
            if((dirtyFlags & 0x10fL) != 0) {
                if(selectWeightButtonVisible) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x10fL) != 0) {
                if(selectWeightStepperVisible) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            selectWeightButtonVisibility = selectWeightButtonVisible ? View.VISIBLE : View.GONE;
            selectWeightStepperVisibility = selectWeightStepperVisible ? View.VISIBLE : View.GONE;
        }

        // the quantity stepper is not shown for display type 3
        boolean showStepper = false;
        // 0x1000 is set only while showV2Stepper is true, and the type is read again because
        // productGetDisplayType is filled only when the product bit was dirty.
        if ((dirtyFlags & 0x1000L) != 0) {
            productGetDisplayType = product != null ? product.getDisplayType() : productGetDisplayType;
            showStepper = productGetDisplayType != 3;
        }

        int stepperVisibility = 0;
        // The plain stepper shows only when showV2Stepper is true and the display type isn't 3,
        // the reverse of stepperV2; for example, true with type 1 shows the stepper and hides
        // stepperV2.
        if ((dirtyFlags & 0x10bL) != 0) {
            if (!showV2Stepper) {
                showStepper = false;
            }
            if((dirtyFlags & 0x10bL) != 0) {
                if(showStepper) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if (!showStepper) {
                stepperVisibility = View.GONE;
            }
        }

        // Each view write is grouped under the mask its values were computed under, so a pass
        // writes only to views whose inputs may have changed.
        if ((dirtyFlags & 0x108L) != 0) {
            ProductModelKt.setProductImageUrl(this.ivProductImage, productGetImageUrl);
            this.price.setApproxLabelText(productGetDisplayEstimateText);
            ProductPriceViewKt.bindOriginalPrice(this.price, productGetOriginalPrice);
            TextViewBindingAdapter.setText(this.productDesc, productGetDescription);
            CustomBindingAdaptersKt.setInvisible(this.productDesc, hasDescription);
            BaseWeightStepperViewKt.setMaxWeight(this.selectWeightStepper, productGetMaxWeight);
            // The select-weight stepper shows the weight already in the cart from Settings, while
            // stepperV2 gets the product's own selected weight below.
            BaseWeightStepperViewKt.setWeight(this.selectWeightStepper, cartWeightByProductId);
            this.selectWeightStepper.setWeightIncrement(productGetIncrementWeight);
            this.selectWeightStepper.setStepperFor(productGetDescription);
            BaseStepperViewKt.setQuantity(this.stepper, productGetQty);
            BaseStepperViewKt.setStepperFor(this.stepper, productGetDescription);
            BaseStepperViewKt.setDisplayType(this.stepperV2, productGetDisplayType);
            BaseStepperViewKt.setMaxWeight(this.stepperV2, productGetMaxWeight);
            BaseStepperViewKt.setQuantity(this.stepperV2, productGetQty);
            BaseStepperViewKt.setStepperFor(this.stepperV2, productGetDescription);
            BaseStepperViewKt.setWeight(this.stepperV2, productGetSelectedWeight);
            BaseStepperViewKt.setWeightIncrement(this.stepperV2, productGetIncrementWeight);
            BaseStepperViewKt.setWeightType(this.stepperV2, productGetSelectedWeightType);
            TextViewBindingAdapter.setText(this.tvPricePerQuantity, productGetWeightString);
            CustomBindingAdaptersKt.setInvisible(this.tvPricePerQuantity, hasWeightDescription);
            // Content descriptions are written only when the build SDK is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.productCheckBox.setContentDescription(productGetDescription);
                this.quickBasketItem.setContentDescription(productGetDescription);
                this.tvPricePerQuantity.setContentDescription(productGetWeightDescription);
            }
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.offer, viewModelIsToShowOfferText);
            ProductModelKt.setViewIsVisible(this.price, viewModelIsToShowPriceText);
            ProductPriceViewKt.setInvisible(this.price, viewModelIsToShowPriceApprox);
            ProductPriceViewKt.bindPrice(this.price, viewModelGetPricePerUnitOrEach);
            ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
        }
        // Both select-weight visibilities are written together because they share one mask.
        if ((dirtyFlags & 0x10fL) != 0) {
            this.selectWeightButton.setVisibility(selectWeightButtonVisibility);
            this.selectWeightStepper.setVisibility(selectWeightStepperVisibility);
        }
        // Labels follow the CTA flag computed under the same 0x1c4 mask.
        if ((dirtyFlags & 0x1c4L) != 0) {
            TextViewBindingAdapter.setText(this.selectWeightButton, selectWeightButtonLabel);
            this.selectWeightStepper.setAddButtonLabel(selectWeightStepperAddButtonLabel);
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            this.stepper.setVisibility(stepperVisibility);
        }
        // Written only on a full refresh because it comes from a fixed string resource.
        if ((dirtyFlags & 0x100L) != 0) {
            UMAStepperViewKt.setAddButtonLabel(this.stepper, this.stepper.getResources().getString(R.string.add));
        }
        // Caps are rewritten whenever the row origin, the product or bit 0x20 may have changed.
        if ((dirtyFlags & 0x129L) != 0) {
            BaseStepperViewKt.setMaxQuantity(this.stepper, stepperMaxQuantity);
            BaseStepperViewKt.setMaxQuantity(this.stepperV2, stepperV2MaxQuantity);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.stepperV2.setModuleType(stepperV2ModuleType);
        }
        // Applies the visibility from the LiveData-driven branch; 0 means VISIBLE.
        if ((dirtyFlags & 0x103L) != 0) {
            this.stepperV2.setVisibility(stepperV2Visibility);
        }
    }
}
