/*
 * Binds one product card in a list to a MyProductListUiModel, a click listener and a position,
 * turning model fields into text, visibility, images, alpha, content descriptions and click
 * callbacks. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits under a lock, derives every display value from the model
 * when the model bit or the full-invalidate bit is set, and attaches listeners and fixed settings
 * only on a full invalidate. Four OnClickListener objects carry source ids 1 to 4 back into
 * _internalCallbackOnClick, which passes the current model, position and an action string to the
 * click listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the Listener interface lets each OnClickListener wrapper call back into this
 * binding with its own source id, so one method serves all four clickable views.
 */
public class ViewholderProductCardForProductListNewBindingImpl extends ViewholderProductCardForProductListNewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is always null because the card has no included layouts for mapBindings to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10 to 17 of the bindings array for views that are located by id
        // rather than by tag; mapBindings fills the remaining slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_products_list_item_underlay, 10);
        sViewsWithIds.put(R.id.cv_my_products_list_item_overlay, 11);
        sViewsWithIds.put(R.id.checkBox_layout, 12);
        sViewsWithIds.put(R.id.ll_product_price_and_title, 13);
        sViewsWithIds.put(R.id.stepper_overlay, 14);
        sViewsWithIds.put(R.id.select_weight_stepper, 15);
        sViewsWithIds.put(R.id.offer, 16);
        sViewsWithIds.put(R.id.guideline, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback435;
    @Nullable
    private final android.view.View.OnClickListener mCallback436;
    @Nullable
    private final android.view.View.OnClickListener mCallback433;
    @Nullable
    private final android.view.View.OnClickListener mCallback434;

    public ViewholderProductCardForProductListNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 18-element array, indexes 0 to 17, which
        // the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewholderProductCardForProductListNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields and matches the single case 0 handled in
        // onFieldChange. Each cast must match the slot that mapBindings filled and the parameter
        // order of the superclass constructor, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.dornerel.mcommerce.android.customviews.UMACouponView) bindings[16]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[4]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[15]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (com.dornerel.coreui.customviews.StepperViewV2) bindings[6]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clearing each tag removes the layout tags that mapBindings used to find these views.
        // mboundView3 is kept here because the superclass has no field for it.
        this.ivDealsImage.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.price.setTag(null);
        this.slideToRefreshLayoutForDeleteProduct.setTag(null);
        this.stepper.setTag(null);
        this.tvAisleInformation.setTag(null);
        this.tvMyProductsListItemTitle.setTag(null);
        this.tvRemoveProductItem.setTag(null);
        this.tvSelectWeight.setTag(null);
        this.viewItemCardChecker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback435 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback436 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback433 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback434 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x10 so that the first executeBindings runs both the model-driven block and the
        // one-time listener block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. Assigning rather than OR-ing drops any pending
                // bits, which loses nothing because every mask tested in executeBindings (0x12 and
                // 0x10) includes 0x10.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setters and onChangeMyListViewModel use to write the
        // flags.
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
        // Routes a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException from the cast, and an unknown id returns false so the caller can tell
        // that this layout has no such variable.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.model.MyProductListUiModel) variable);
        }
        else if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (997 == variableId) {
            setMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Model changes set bit 0x2, which is part of the 0x12 mask that recomputes every model-driven
     * view value on the next pass.
     */
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.model.MyProductListUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is never tested in executeBindings; the listener is read when a click happens, so
     * changing it updates no view.
     */
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    /**
     * Like the click listener, the position (bit 0x8) is read only in _internalCallbackOnClick and
     * is passed there as a possibly null Integer.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Stores the view model without setting a dirty bit or requesting a rebind, so calling it
     * alone changes no view.
     */
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        this.mMyListViewModel = MyListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot; any other id returns false, meaning no rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        // Only field id 0 on the view model marks the binding dirty, with bit 0x1.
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
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one model even if setUiModel is called meanwhile.
        com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;
        // These defaults are what the views receive when uiModel is null: null strings, false
        // booleans and 0 ints.
        java.lang.String productImageUrl = null;
        boolean selectWeightVisible = false;
        java.lang.String productTitle = null;
        java.lang.Integer maxPurchaseQty = null;
        java.lang.Double pricePerUnitOrEach = null;
        java.lang.Integer selectedState = null;
        java.lang.Integer quantity = null;
        boolean deliProduct = false;
        int myProductListCheckBoxDrawable = 0;
        java.lang.Double productBasePrice = null;
        java.lang.Integer isSelected = null;
        java.lang.String selectedWeight = null;
        boolean priceViewVisible = false;
        int stepperVisibility = 0;
        int selectWeightVisibility = 0;
        java.lang.String priceUnit = null;
        java.lang.String productImageContentDescription = null;
        java.lang.String removeProductCardItem = null;
        int productMaxPurchaseQty = 0;
        int productQty = 0;
        boolean checked = false;
        boolean unchecked = false;
        java.lang.String selectWeightContentDescription = null;
        java.lang.String productWeight = null;
        java.lang.String checkAnnouncement = null;
        java.lang.String uncheckAnnouncement = null;
        java.lang.String checkedContentDescription = null;
        java.lang.String uncheckedContentDescription = null;
        java.lang.String deliCustomizedStatus = null;
        boolean showDeliCustomizedStatus = false;
        java.lang.String aisleLocation = null;
        java.lang.String aisleText = null;


        // 0x12 is true after a model change (0x2) or a full invalidate (0x10), so the first pass
        // always computes these values.
        if ((dirtyFlags & 0x12L) != 0) {

                // With a null model every read is skipped and the derived values below are built
                // from the defaults.
                if (uiModel != null) {
                    // read uiModel.productImageUrl
                    productImageUrl = uiModel.getProductImageUrl();
                    // read uiModel.selectWeightVisibility
                    selectWeightVisible = uiModel.getSelectWeightVisibility();
                    // read uiModel.productTitle
                    productTitle = uiModel.getProductTitle();
                    // read uiModel.maxPurchaseQty
                    maxPurchaseQty = uiModel.getMaxPurchaseQty();
                    // read uiModel.pricePerUnitOrEach
                    pricePerUnitOrEach = uiModel.getPricePerUnitOrEach();
                    // read uiModel.isSelected()
                    selectedState = uiModel.isSelected();
                    // read uiModel.productQuantity
                    quantity = uiModel.getProductQuantity();
                    // read uiModel.isDeliProduct()
                    deliProduct = uiModel.isDeliProduct();
                    // read uiModel.myProductListCheckBoxDrawable()
                    myProductListCheckBoxDrawable = uiModel.myProductListCheckBoxDrawable();
                    // read uiModel.basePrice
                    productBasePrice = uiModel.getBasePrice();
                    // read uiModel.isSelected()
                    isSelected = uiModel.isSelected();
                    // read uiModel.selectedWeight
                    selectedWeight = uiModel.getSelectedWeight();
                    // read uiModel.priceViewVisible
                    priceViewVisible = uiModel.isPriceViewVisible();
                }
            // selectWeightVisible picks one of two layouts: true gives tvSelectWeight VISIBLE,
            // stepper GONE and price unit "/ lb"; false gives tvSelectWeight GONE, stepper VISIBLE
            // and unit "ea".
            if((dirtyFlags & 0x12L) != 0) {
                if(selectWeightVisible) {
                        dirtyFlags |= 0x41100L;
                } else {
                        dirtyFlags |= 0x20880L;
                }
            }


                // read selectWeightVisible ? View.VISIBLE : View.GONE
                selectWeightVisibility = ((selectWeightVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read selectWeightVisible ? View.GONE : View.VISIBLE
                stepperVisibility = ((selectWeightVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read selectWeightVisible ? "/ lb" : "ea"
                priceUnit = ((selectWeightVisible) ? ("/ lb") : ("ea"));
                // read String.format(@string/cd_product_image_card, productTitle)
                productImageContentDescription = java.lang.String.format(ivDealsImage.getResources().getString(R.string.cd_product_image_card), productTitle);
                // read tvRemoveProductItem.getResources().getString(R.string.remove) + (productTitle)
                removeProductCardItem = tvRemoveProductItem.getResources().getString(R.string.remove) + (productTitle);
                // read safeUnbox(maxPurchaseQty)
                productMaxPurchaseQty = androidx.databinding.ViewDataBinding.safeUnbox(maxPurchaseQty);
                // read safeUnbox(selectedState)
                int selectedValue = androidx.databinding.ViewDataBinding.safeUnbox(selectedState);
                // read safeUnbox(quantity)
                productQty = androidx.databinding.ViewDataBinding.safeUnbox(quantity);
                // read String.format(tvSelectWeight.getResources().getString(R.string.my_list_product_weight_selected), selectedWeight, productTitle)
                selectWeightContentDescription = java.lang.String.format(tvSelectWeight.getResources().getString(R.string.my_list_product_weight_selected), selectedWeight, productTitle);
                // read String.format(tvSelectWeight.getResources().getString(R.string.product_weight_selected), selectedWeight)
                productWeight = java.lang.String.format(tvSelectWeight.getResources().getString(R.string.product_weight_selected), selectedWeight);
            // In the lines above, safeUnbox turns a null maxPurchaseQty, selection state or
            // quantity into 0, so a model with no selection state ends up unchecked. A deli
            // product sets 0x400 so its customized status is read below; otherwise 0x200 is set.
            if((dirtyFlags & 0x12L) != 0) {
                if(deliProduct) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read selectedValue == 1
                checked = selectedValue == 1;
                // read selectedValue != 1
                unchecked = selectedValue != 1;
            // checked holds only when the selection value is exactly 1; for example 1 is checked,
            // while 0 or 2 are unchecked. 0x40 then builds the checked description and 0x20 the
            // unchecked one.
            if((dirtyFlags & 0x12L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            // An unchecked item sets 0x10000 and builds the check_item_announced text; a checked
            // item sets 0x8000 and builds the uncheck_item_announced text.
            if((dirtyFlags & 0x12L) != 0) {
                if(unchecked) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0) {
            // read viewItemCardChecker.getResources().getString(R.string.check_item_announced) + (productTitle)
            checkAnnouncement = viewItemCardChecker.getResources().getString(R.string.check_item_announced) + (productTitle);
        }
        // Each string is built only when its branch bit was set above, so at most one of each pair
        // is computed per pass.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced) + (productTitle)
            uncheckAnnouncement = viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced) + (productTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description) + (productTitle)
            uncheckedContentDescription = viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description) + (productTitle);
        }
        // The status is fetched only for deli products. "".equals returns false for null, so a
        // null status counts as present just as a non-empty one does; only an exactly empty string
        // hides it.
        if ((dirtyFlags & 0x400L) != 0) {
            if (uiModel != null) {
                // read uiModel.deliCustomizedStatus
                deliCustomizedStatus = uiModel.getDeliCustomizedStatus();
            }


            // read (deliCustomizedStatus) != ("")
            showDeliCustomizedStatus = !"".equals(deliCustomizedStatus);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read viewItemCardChecker.getResources().getString(R.string.checked_item_content_description) + (productTitle)
            checkedContentDescription = viewItemCardChecker.getResources().getString(R.string.checked_item_content_description) + (productTitle);
        }
        // Each ternary is resolved by overwriting the first variable. For selection value 1,
        // checked keeps the checked description, and because unchecked is false checkAnnouncement
        // takes the uncheck text. A non-deli product forces showDeliCustomizedStatus to false.
        if ((dirtyFlags & 0x12L) != 0) {
                // read checked ? checkedContentDescription : uncheckedContentDescription
                if (!checked) {
                    checkedContentDescription = uncheckedContentDescription;
                }
                // read deliProduct ? (deliCustomizedStatus != "") : false
                if (!deliProduct) {
                    showDeliCustomizedStatus = false;
                }
                // read unchecked ? checkAnnouncement : uncheckAnnouncement
                if (!unchecked) {
                    checkAnnouncement = uncheckAnnouncement;
                }
            // A shown deli status sets 0x4000 to read it as the aisle text; otherwise 0x2000 reads
            // the aisle location instead.
            if((dirtyFlags & 0x12L) != 0) {
                if(showDeliCustomizedStatus) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
        } else {
            // These resets apply only when 0x12 is clear, and in that case no view below is
            // updated from them.
            checkAnnouncement = null;
            checkedContentDescription = null;
            showDeliCustomizedStatus = false;
        }
        // A null model or a null aisleInfo leaves aisleLocation null, and the aisle text and its
        // description become null.
        if ((dirtyFlags & 0x2000L) != 0) {
            com.dornerel.mcommerce.android.model.catalog.AisleInfo uiModelAisleInfo = null;
            if (uiModel != null) {
                // read uiModel.aisleInfo
                uiModelAisleInfo = uiModel.getAisleInfo();
            }


            // read uiModel.aisleInfo.aisleLocation
            aisleLocation = ((uiModelAisleInfo) != (null) ? (uiModelAisleInfo).getAisleLocation() : (null));
        }
        // Reads the status again for the aisle text; this path is reached only when
        // showDeliCustomizedStatus is true, which requires a deli product.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (uiModel != null) {
                // read uiModel.deliCustomizedStatus
                deliCustomizedStatus = uiModel.getDeliCustomizedStatus();
            }
        }
        // A deli product with a status shows that status in tvAisleInformation; any other product
        // shows aisleInfo.aisleLocation.
        if ((dirtyFlags & 0x12L) != 0) {
                // read showDeliCustomizedStatus ? deliCustomizedStatus : aisleLocation
                aisleText = ((showDeliCustomizedStatus) ? (deliCustomizedStatus) : (aisleLocation));
        }


        // All model-driven view updates are applied together under 0x12, so a change to only the
        // listener or the position leaves the views untouched.
        if ((dirtyFlags & 0x12L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivDealsImage, productImageUrl);
            // The selection state is passed as the boxed Integer, not the unboxed value, to each
            // alpha adapter, so a null state reaches the adapter as null.
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.ivDealsImage, isSelected);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.price, priceViewVisible);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, productBasePrice);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, pricePerUnitOrEach);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
            this.stepper.setVisibility(stepperVisibility);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setQuantity(this.stepper, productQty);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setMaxQuantity(this.stepper, productMaxPurchaseQty);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setStepperFor(this.stepper, productTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleInformation, aisleText);
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.tvMyProductsListItemTitle, isSelected);
            // The title adapter receives the whole model rather than productTitle and builds the
            // title text from it.
            com.gg.uma.databinding.DataBindingAdapter.setTextForProductListItem(this.tvMyProductsListItemTitle, uiModel);
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.tvSelectWeight, isSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectWeight, productWeight);
            this.tvSelectWeight.setVisibility(selectWeightVisibility);
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.viewItemCardChecker, isSelected);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.viewItemCardChecker, myProductListCheckBoxDrawable);
            // checkAnnouncement already holds whichever check or uncheck text the state selected
            // above.
            com.gg.uma.databinding.DataBindingAdapter.addCheckboxAnnouncement(this.viewItemCardChecker, true, checkAnnouncement);
            // The six content descriptions use the strings derived above; tvAisleInformation
            // reuses the same aisleText it displays.
            if(getBuildSdkInt() >= 4) {
                this.ivDealsImage.setContentDescription(productImageContentDescription);
                this.tvAisleInformation.setContentDescription(aisleText);
                this.tvMyProductsListItemTitle.setContentDescription(productTitle);
                this.tvRemoveProductItem.setContentDescription(removeProductCardItem);
                this.tvSelectWeight.setContentDescription(selectWeightContentDescription);
                this.viewItemCardChecker.setContentDescription(checkedContentDescription);
            }
        }
        // Runs only on a full invalidate, bit 0x10, which no setter sets, so listeners and fixed
        // settings are applied at construction and on each invalidateAll call.
        if ((dirtyFlags & 0x10L) != 0) {
            // ivDealsImage and mboundView3 use the debounced click adapter, while
            // tvRemoveProductItem and viewItemCardChecker register their listeners through
            // InstrumentationCallbacks.setOnClickListenerCalled.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivDealsImage, mCallback436);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivDealsImage, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.mboundView3, mCallback435);
            com.gg.uma.databinding.DataBindingAdapter.alignOfferModuleWithProductTitle(this.mboundView3, true);
            // app:approxLabelVisibility is false: this hides only the price view's approx label.
            // The price view itself follows priceViewVisible in the uiModel block.
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setVisibility(this.price, false);
            this.stepper.setModuleType(2);
            // getDimension turns the dimen_32_dp resource into pixels, which becomes the stepper's
            // starting collapsed width.
            com.dornerel.coreui.customviews.StepperViewV2Kt.setInitCollapsedWidth(stepper, stepper.getResources().getDimension(R.dimen.dimen_32_dp));
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveProductItem, mCallback433);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveProductItem, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSelectWeight, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.viewItemCardChecker, mCallback434);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 sends the delete action and 2 the update action. Ids 3 and 4 send the same
        // details action, so for the listener a tap on mboundView3 and a tap on the image look the
        // same apart from the view argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;

                // With no listener set the click is ignored; a null model or position is passed on
                // unchanged.
                if (clickListener != null) {
                    clickListener.onClick(uiModel, position, "MY_PRODUCT_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;

                if (clickListener != null) {
                    clickListener.onClick(uiModel, position, "MY_PRODUCT_LIST_CARD_UPDATE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;

                if (clickListener != null) {
                    clickListener.onClick(uiModel, position, "MY_LIST_ITEM_DETAILS_CLICKED", callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;

                if (clickListener != null) {
                    clickListener.onClick(uiModel, position, "MY_LIST_ITEM_DETAILS_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
