/*
 * Binds a MyProductListUiModel into an out-of-stock product card. It fills the image, title,
 * price, quantity or weight link, aisle or deli status text and accessibility descriptions, and
 * routes taps on the remove and view-similar controls to an OnClick listener. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and recomputes only the views whose mask matches. The
 * click handler reads the current listener, position and model at tap time, so a changed position
 * needs no rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implementing Listener lets both click callbacks built in the constructor land in
 * _internalCallbackOnClick, where the integer id each was built with tells them apart.
 */
public class ViewholderProductCardOutOfStockNewBindingImpl extends ViewholderProductCardOutOfStockNewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These four views get slots 10 to 13 of the 14-slot array passed to mapBindings. The
        // constructor casts each slot to a fixed view type, so a slot number here must match the
        // cast made for that index there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_products_list_item_underlay, 10);
        sViewsWithIds.put(R.id.offer, 11);
        sViewsWithIds.put(R.id.tv_aisle_information_divider, 12);
        sViewsWithIds.put(R.id.barrier_qty, 13);
    }

    /**
     * Bit set of pending work: 0x1 view-model field change, 0x2 ui model, 0x4 click listener, 0x8
     * position and 0x10 full invalidation. It starts with every bit set, and the constructor's
     * invalidateAll replaces it with 0x10 before the first bind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Remove-button callback, built with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback378;
    /**
     * View-similar callback, built with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback379;

    public ViewholderProductCardOutOfStockNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewholderProductCardOutOfStockNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and onFieldChange treats it as slot 0 for the view
        // model. The casts follow slot indices; for example, slot 0 is the slide-to-reveal root
        // layout and slot 4 is the view-similar button.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dornerel.mcommerce.android.customviews.UMACouponView) bindings[11]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[5]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.ctaViewSimilar.setTag(null);
        this.cvMyProductsListItemOverlay.setTag(null);
        this.ivDealsImage.setTag(null);
        this.price.setTag(null);
        this.slideToRefreshLayoutForDeleteProduct.setTag(null);
        this.tvAisleInformation.setTag(null);
        this.tvMyProductsListItemTitle.setTag(null);
        this.tvProductQuantityLink.setTag(null);
        this.tvRemoveProductItem.setTag(null);
        this.tvSelectQuantityLink.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the cases _internalCallbackOnClick switches on. executeBindings
        // attaches these callbacks to the remove and view-similar views only on a full
        // invalidation.
        mCallback378 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback379 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass with only the full-invalidation bit, which also passes the 0x12
        // mask, so every view receives its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any other pending bits. This is harmless because 0x10
                // alone makes executeBindings refresh all model-driven views and reattach the
                // listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including position (0x8), which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id that none of the four setters handles, so a caller can tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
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

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.model.MyProductListUiModel UiModel) {
        // Bit 0x2 lies inside the 0x12 mask, so the next pass recomputes every model-derived view.
        // notifyPropertyChanged uses the same id that setVariable accepts for this setter.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        // Bit 0x4 falls outside every view mask, so a new listener changes nothing on screen and
        // is simply picked up at the next tap.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x8 falls outside every view mask, so a new position alters nothing on screen; it is
        // read only when the card is tapped.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        this.mMyListViewModel = MyListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. It sets bit 0x1 and returns true when the changed field
        // id is 0; any other slot or field id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for a later pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;
        java.lang.String uiModelProductImageUrl = null;
        java.lang.String priceUnit = null;
        java.lang.String viewSimilarContentDescription = null;
        java.lang.String removeContentDescription = null;
        boolean viewSimilarVisible = false;
        boolean uiModelDeliProduct = false;
        java.lang.String unavailableContentDescription = null;
        java.lang.String selectedWeightText = null;
        java.lang.Double uiModelPricePerUnitOrEach = null;
        java.lang.Double uiModelBasePrice = null;
        int selectQuantityLinkVisibility = 0;
        boolean uiModelIsPriceViewVisible = false;
        java.lang.String productQuantityText = null;
        int productQuantityLinkVisibility = 0;
        java.lang.String uiModelDeliCustomizedStatus = null;
        boolean showDeliCustomizedStatus = false;
        java.lang.String aisleText = null;

        // The 0x12 mask fires when the ui model changed (0x2) or on full invalidation (0x10). For
        // example, calling setPosition alone leaves dirtyFlags at 0x8, so this block and every
        // view write below are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean uiModelSelectWeightVisibility = false;
            java.lang.String uiModelProductTitle = null;
            java.lang.Integer uiModelProductQuantity = null;
            java.lang.String uiModelSelectedWeight = null;

            // With a null model every local keeps its default: no image, quantity mode rather than
            // weight mode, non-deli, and the price view hidden.
            if (uiModel != null) {
                uiModelProductImageUrl = uiModel.getProductImageUrl();
                uiModelSelectWeightVisibility = uiModel.getSelectWeightVisibility();
                uiModelProductTitle = uiModel.getProductTitle();
                uiModelPricePerUnitOrEach = uiModel.getPricePerUnitOrEach();
                uiModelProductQuantity = uiModel.getProductQuantity();
                uiModelDeliProduct = uiModel.isDeliProduct();
                uiModelBasePrice = uiModel.getBasePrice();
                uiModelSelectedWeight = uiModel.getSelectedWeight();
                uiModelIsPriceViewVisible = uiModel.isPriceViewVisible();
            }
            dirtyFlags |= uiModelSelectWeightVisibility ? 0x4440L : 0x2220L;
            // weighed products show the selected weight instead of the quantity
            productQuantityLinkVisibility = uiModelSelectWeightVisibility ? android.view.View.GONE : android.view.View.VISIBLE;
            selectQuantityLinkVisibility = uiModelSelectWeightVisibility ? android.view.View.VISIBLE : android.view.View.GONE;
            priceUnit = uiModelSelectWeightVisibility ? "/ lb" : "ea";
            // This description is always formatted, even for a null title. The remove and
            // unavailable descriptions below are built only for a non-null title and otherwise
            // stay null when written to their views.
            viewSimilarContentDescription = java.lang.String.format(ctaViewSimilar.getResources().getString(R.string.cartv2_view_similar_content_description), uiModelProductTitle);
            if (uiModelProductTitle != null) {
                // concat inserts no separator between the remove text and the title.
                removeContentDescription = tvRemoveProductItem.getResources().getString(R.string.remove).concat(uiModelProductTitle);
            }
            productQuantityText = java.lang.String.format(tvProductQuantityLink.getResources().getString(R.string.product_qty), uiModelProductQuantity);
            // Deli products hide the view-similar button.
            viewSimilarVisible = !uiModelDeliProduct;
            selectedWeightText = java.lang.String.format(tvSelectQuantityLink.getResources().getString(R.string.product_weight_selected), uiModelSelectedWeight);
            // Bit 0x100 makes the next block read the deli customization status, and only deli
            // products set it.
            if (uiModelDeliProduct) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            if (uiModelProductTitle != null) {
                unavailableContentDescription = uiModelProductTitle.concat(cvMyProductsListItemOverlay.getResources().getString(R.string.unavailable_text));
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {
            if (uiModel != null) {
                uiModelDeliCustomizedStatus = uiModel.getDeliCustomizedStatus();
            }
            // equals returns false for a null argument, so a null status also counts as one to
            // show.
            showDeliCustomizedStatus = !"".equals(uiModelDeliCustomizedStatus);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // only deli products show their customization status in place of the aisle
            showDeliCustomizedStatus = uiModelDeliProduct && showDeliCustomizedStatus;
            // Bit 0x1000 selects the deli status as the aisle-line text; bit 0x800 selects the
            // aisle location instead.
            if (showDeliCustomizedStatus) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
        }

        // Runs only when no deli status is shown. A null AisleInfo, or a null model, leaves the
        // aisle text null.
        if ((dirtyFlags & 0x800L) != 0) {
            com.dornerel.mcommerce.android.model.catalog.AisleInfo uiModelAisleInfo = null;
            if (uiModel != null) {
                uiModelAisleInfo = uiModel.getAisleInfo();
            }
            if (uiModelAisleInfo != null) {
                aisleText = uiModelAisleInfo.getAisleLocation();
            }
        }

        if ((dirtyFlags & 0x1000L) != 0 && uiModel != null) {
            uiModelDeliCustomizedStatus = uiModel.getDeliCustomizedStatus();
        }

        // Worked case: a deli product with a status of "Sliced" puts "Sliced" in the aisle text
        // view and its description. A non-deli product shows its aisle location even when it has a
        // status.
        if ((dirtyFlags & 0x12L) != 0 && showDeliCustomizedStatus) {
            aisleText = uiModelDeliCustomizedStatus;
        }

        // Only full invalidation sets 0x10, so the click listeners, the remove-button announcement
        // and the initially hidden price are applied once per invalidateAll. Because 0x10 also
        // passes the 0x12 mask, the block below then sets price visibility from the model in the
        // same pass, and the model's value wins.
        if ((dirtyFlags & 0x10L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ctaViewSimilar, mCallback379);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setVisibility(this.price, false);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveProductItem, mCallback378);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveProductItem, true);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Content descriptions are written only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.ctaViewSimilar.setContentDescription(viewSimilarContentDescription);
                this.cvMyProductsListItemOverlay.setContentDescription(unavailableContentDescription);
                this.tvAisleInformation.setContentDescription(aisleText);
                this.tvRemoveProductItem.setContentDescription(removeContentDescription);
            }
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ctaViewSimilar, viewSimilarVisible);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivDealsImage, uiModelProductImageUrl);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.price, uiModelIsPriceViewVisible);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, uiModelBasePrice);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, uiModelPricePerUnitOrEach);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleInformation, aisleText);
            // The title adapter receives the whole ui model rather than just its title string.
            com.gg.uma.databinding.DataBindingAdapter.setTextForProductListItem(this.tvMyProductsListItemTitle, uiModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductQuantityLink, productQuantityText);
        // The quantity and weight links always get opposite visibility, so exactly one of them
        // shows.
        this.tvProductQuantityLink.setVisibility(productQuantityLinkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectQuantityLink, selectedWeightText);
        this.tvSelectQuantityLink.setVisibility(selectQuantityLinkVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the remove button and source 2 is view similar. Each case sends the listener
        // the model (possibly null), the unboxed position and a fixed action string, and drops the
        // tap when no listener is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // With a listener set, a null position unboxes to 0 and the click still
                    // reaches the listener.
                    clickListener.onClick(uiModel, androidx.databinding.ViewDataBinding.safeUnbox(position), "MY_PRODUCT_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // The same rule applies here: a null position unboxes to 0.
                    clickListener.onClick(uiModel, androidx.databinding.ViewDataBinding.safeUnbox(position), "MY_PRODUCT_LIST_VIEW_SIMILAR_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }
}
