/*
 * Binds a product card's views to a ProductModel and a MainActivityViewModel through a two-bit
 * dirty mask. Bit 0x1 is set by setProduct and setShowAddToListCTA, bit 0x2 by invalidateAll, and
 * executeBindings takes and clears both under the object lock. Variables arrive through typed
 * setters or by id through setVariable. Only those two setters mark the binding dirty and request
 * a rebind, and the rest just store their value. A pass with either bit refreshes the views from
 * one product snapshot. Only a pass with 0x2 attaches the card's click listener, which forwards a
 * tap to the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * A product card of the lists: the product's name, image, price, original price and price unit, and
 * the sponsored and buy-it-again labels, the add stepper's cart quantity (product.qty) and its
 * visibility (viewModel.isToDisplayIncrementOrStepper(product) outside the add-to-list mode), the
 * weight stepper's cart weight and visibility (a product sold by weight with a cart weight); a tap
 * on the card opens the product's details (viewModel.openProductDetails(product, position)). The
 * view holder (ProductV2ViewHolder) sets the stepper listeners, coupons and the rest itself; the
 * other variables are held.
 */
public class ProductItemV2BindingImpl extends ProductItemV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so mapBindings maps only this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. The absent slots (0, 5, 8, 16, 18 and 26) are
     * the root and the five views whose tags the constructor clears, and mapBindings finds those
     * by their binding tags rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_cta_barrier, 1);
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.barrierForSellerName, 3);
        sViewsWithIds.put(R.id.barrierForSellerNameNew, 4);
        sViewsWithIds.put(R.id.clPricePerWtAndSponsored, 6);
        sViewsWithIds.put(R.id.dealsCardview, 7);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.image_barrier, 10);
        sViewsWithIds.put(R.id.itemParentLayout, 11);
        sViewsWithIds.put(R.id.mkpCrossSellerSoldBySection, 12);
        sViewsWithIds.put(R.id.mtoCustomizeButton, 13);
        sViewsWithIds.put(R.id.offer, 14);
        sViewsWithIds.put(R.id.offerNew, 15);
        sViewsWithIds.put(R.id.pricePerWeight, 17);
        sViewsWithIds.put(R.id.restrictedItemOverlay, 19);
        sViewsWithIds.put(R.id.scheduleAndSaveTextView, 20);
        sViewsWithIds.put(R.id.select_weight_button, 21);
        sViewsWithIds.put(R.id.selectWeightButtonAtl, 22);
        sViewsWithIds.put(R.id.select_weight_stepper, 23);
        sViewsWithIds.put(R.id.selectWeightStepperAtl, 24);
        sViewsWithIds.put(R.id.snapLabelBottomBarrier, 25);
        sViewsWithIds.put(R.id.stepperAddToList, 27);
        sViewsWithIds.put(R.id.stepperV2, 28);
        sViewsWithIds.put(R.id.toggle_add_product_to_lists, 29);
        sViewsWithIds.put(R.id.tooltip_toggle_button_pcp, 30);
        sViewsWithIds.put(R.id.tvAisleInformation, 31);
        sViewsWithIds.put(R.id.tv_aisle_information_linear, 32);
        sViewsWithIds.put(R.id.tvAvgRating, 33);
        sViewsWithIds.put(R.id.tv_mto, 34);
        sViewsWithIds.put(R.id.tvPreparationTime, 35);
        sViewsWithIds.put(R.id.tvSnapLabel, 36);
        sViewsWithIds.put(R.id.tvSoldBySellerTxt, 37);
        sViewsWithIds.put(R.id.tvSoldShippedByTxt, 38);
        sViewsWithIds.put(R.id.tvViewNoItemRedesign, 39);
        sViewsWithIds.put(R.id.tvViewNoItemRedesignNew, 40);
        sViewsWithIds.put(R.id.tvViewSimilarRedesign, 41);
        sViewsWithIds.put(R.id.tvViewSimilarRedesignNew, 42);
        sViewsWithIds.put(R.id.tvWayFinderMapLink, 43);
        sViewsWithIds.put(R.id.view, 44);
        sViewsWithIds.put(R.id.view1, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ProductItemV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 46 covers slots 0 through 45, with the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ProductItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow ProductItemV2Binding's constructor order exactly, and slot n is
        // the view registered under n. A layout change that puts a different view class in a slot
        // fails with ClassCastException when the binding is created. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.dornerel.mcommerce.android.customviews.UMACouponView) bindings[14]
            , (com.dornerel.mcommerce.android.customviews.UMACouponView) bindings[15]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[23]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (com.dornerel.coreui.customviews.StepperListView) bindings[27]
            , (com.dornerel.coreui.customviews.UMAStepperView) bindings[28]
            , (android.widget.ToggleButton) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[39]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[40]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[41]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[45]
            );
        // These five views, together with the root, are the slots found by tag. Their tags are
        // cleared once they have been mapped.
        this.buyItAgain.setTag(null);
        this.description.setTag(null);
        this.price.setTag(null);
        this.productImageNewDesign.setTag(null);
        this.sponsored.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later lookup of the root's binding returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The first pass after this call both fills the views and attaches mCallback1. For that
        // reason mCallback1 must exist before this line.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 but loses nothing. For example,
                // a mask of 0x1 becomes 0x2, which still passes the 0x3 test and also reattaches
                // the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any dirty-marking setter, from invalidateAll, or from the all-ones
            // starting value, until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. An unknown id returns false and changes
        // nothing.
        if (com.dornerel.mcommerce.android.BR.aisleInfo == variableId) {
            setAisleInfo((com.dornerel.mcommerce.android.model.catalog.AisleInfo) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.biaSimilarProductListener == variableId) {
            setBiaSimilarProductListener((com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.expandCard == variableId) {
            // Unboxing casts such as (boolean) and (int) throw NullPointerException on a null
            // value and ClassCastException on a value of another type.
            setExpandCard((boolean) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.isArProductInProductList == variableId) {
            setIsArProductInProductList((boolean) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.isFromBuyItAgainLanding == variableId) {
            setIsFromBuyItAgainLanding((boolean) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.product == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.showAddToListCTA == variableId) {
            setShowAddToListCTA((boolean) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.storeDetailsHelper == variableId) {
            setStoreDetailsHelper((com.gg.uma.feature.storedetails.model.StoreDetailsHelper) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    /**
     * This setter and the others that only store (all except setProduct and setShowAddToListCTA)
     * write the field without setting a dirty bit or requesting a rebind. executeBindings does not
     * read this value.
     */
    public void setAisleInfo(@Nullable com.dornerel.mcommerce.android.model.catalog.AisleInfo AisleInfo) {
        this.mAisleInfo = AisleInfo;
    }
    /**
     * Stored only. The listener is not read anywhere in this class.
     */
    public void setBiaSimilarProductListener(@Nullable com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener BiaSimilarProductListener) {
        this.mBiaSimilarProductListener = BiaSimilarProductListener;
    }
    /**
     * Stored only. executeBindings does not read this flag.
     */
    public void setExpandCard(boolean ExpandCard) {
        this.mExpandCard = ExpandCard;
    }
    public void setIsArProductInProductList(boolean IsArProductInProductList) {
        this.mIsArProductInProductList = IsArProductInProductList;
    }
    public void setIsFromBuyItAgainLanding(boolean IsFromBuyItAgainLanding) {
        this.mIsFromBuyItAgainLanding = IsFromBuyItAgainLanding;
    }
    /**
     * Stored only, but the click handler reads it when a tap happens, so a new position applies to
     * the next tap without a rebind.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    /**
     * For example, on a bound card with mask 0, this sets 0x1. The next pass then refreshes every
     * product-driven view but skips the 0x2 block, so the existing click listener stays.
     * notifyPropertyChanged informs callbacks registered on this binding for BR.product.
     */
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.product);
        super.requestRebind();
    }
    /**
     * This value shares bit 0x1 with product because executeBindings reads it in the same block.
     * Setting it to true hides both steppers on the next pass.
     */
    public void setShowAddToListCTA(boolean ShowAddToListCTA) {
        this.mShowAddToListCTA = ShowAddToListCTA;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.showAddToListCTA);
        super.requestRebind();
    }
    /**
     * Stored only. The helper is not read in executeBindings.
     */
    public void setStoreDetailsHelper(@Nullable com.gg.uma.feature.storedetails.model.StoreDetailsHelper StoreDetailsHelper) {
        this.mStoreDetailsHelper = StoreDetailsHelper;
    }
    /**
     * No dirty bit is set. The stepper visibility tests use the new view model only at the next
     * pass caused by another setter or by invalidateAll, while a tap reads it right away.
     */
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No observable field is registered, so no field change requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The mask is copied and zeroed in one locked step. A setter that runs during the pass sets a
     * fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when product is null. The description text becomes null, price
        // becomes 0.0, both labels are hidden and the quantity is 0.
        java.lang.String productName = null;
        java.lang.String productImageUrl = null;
        double productPrice = 0.0;
        java.lang.Double productOriginalPrice = null;
        java.lang.String productPriceUnit = null;
        boolean productShowSponsored = false;
        boolean productShowBuyItAgain = false;
        int productQty = 0;
        // Local copies keep the whole pass on one product and view model pair, even if a setter
        // replaces either one midway.
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;

        // 0x3 covers the product bit (0x1) and the full-rebind bit (0x2). Either one refreshes the
        // product views.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // Each read is guarded so that a null product leaves its default in place.
                    if (product != null) {
                        // read product.name
                        productName = product.getName();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                    if (product != null) {
                        // read product.imageUrl
                        productImageUrl = product.getImageUrl();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                    if (product != null) {
                        // read product.price
                        productPrice = product.getPrice();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                    if (product != null) {
                        // read product.originalPrice
                        productOriginalPrice = product.getOriginalPrice();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                    if (product != null) {
                        // read product.priceUnit
                        productPriceUnit = product.getPriceUnit();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                    if (product != null) {
                        // read product.showSponsored
                        productShowSponsored = product.getShowSponsored();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                    if (product != null) {
                        // read product.showBuyItAgain
                        productShowBuyItAgain = product.getShowBuyItAgain();
                        // read product.qty
                        productQty = product.getQty();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The text, image and price adapters are always called. With a null product they
            // receive null or 0.0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, productName);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.productImageNewDesign, productImageUrl);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, productPrice);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, productOriginalPrice);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.price, productPriceUnit);
            // The labels' visibility follows the model's flags, and both labels are hidden when
            // product is null.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sponsored, productShowSponsored);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.buyItAgain, productShowBuyItAgain);
            // The quantity is set even when the stepper is about to be hidden.
            com.dornerel.coreui.customviews.BaseStepperViewKt.setQuantity(this.stepperV2, productQty);
            // For example, when showAddToListCTA is true this is false whatever the view model
            // says. A null product or view model also hides the stepper.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.stepperV2, viewModel != null && product != null && viewModel.isToDisplayIncrementOrStepper(product) && !mShowAddToListCTA);
            // The weight stepper, in place of the add bar, holds a product sold by weight once the cart has a weight of it.
            float cartWeight = product != null ? com.dornerel.mcommerce.android.util.Settings.getCartWeightByProductId(product.getId()) : 0F;
            com.dornerel.coreui.customviews.BaseWeightStepperViewKt.setWeight(this.selectWeightStepper, cartWeight);
            // cartWeight is 0F for a null product, and the cartWeight > 0F test comes first.
            // Because of that ordering, the view-model calls never receive a null product here.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.selectWeightStepper, cartWeight > 0F && viewModel != null && viewModel.isToShowSelectWeightView(product) && viewModel.hideAddButtonShowSelectWeight(product) && !mShowAddToListCTA);
        }
        // Only a full rebind attaches the listener. A product change alone (mask 0x1) keeps the
        // one set by the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            // The card (its root, which holds the card's views in this layout) opens the product.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // product
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        // position
        int position = mPosition;
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        // The handler reads the fields at tap time, so the current product, position and view
        // model apply without a rebind. With no view model the tap does nothing, and a null
        // product is passed through as is. sourceId is not checked, because mCallback1, with id 1,
        // is the only callback.
        if ((viewModel) != (null)) {
            viewModel.openProductDetails(product, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
