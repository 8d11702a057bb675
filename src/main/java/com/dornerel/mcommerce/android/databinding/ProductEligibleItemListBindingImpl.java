/*
 * Binds a product list card to a ProductModel, an AisleInfo, two layout booleans, a list position
 * and a MainActivityViewModel, and pushes the derived text, visibility, size and stepper state
 * into the card's views. Each setter stores its value, sets one low bit in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits, recomputes only the
 * expressions whose input bits are set, and writes the results to the views. During that pass it
 * ORs extra high bits into its local copy to record which branch each condition took, so dependent
 * values are read only when their branch is live. Clicks on three views return through
 * _internalCallbackOnClick, which reads the current fields and forwards the click to the view
 * model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * The callback interface lets the three OnClickListener wrappers built in the constructor route
 * clicks back into this instance, each tagged with a source id.
 */
public class ProductEligibleItemListBindingImpl extends ProductEligibleItemListBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to fixed slots in the bindings array, so
        // mapBindings still collects them and the base class gets typed references. These take
        // slots 19 to 24, after the slots 0 to 18 used by views that carry expressions, which
        // gives the array size of 25 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_barrier, 19);
        sViewsWithIds.put(R.id.clPricePerWtAndSponsored, 20);
        sViewsWithIds.put(R.id.barrier, 21);
        sViewsWithIds.put(R.id.add_cta_barrier, 22);
        sViewsWithIds.put(R.id.guideline, 23);
        sViewsWithIds.put(R.id.view1, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;

    public ProductEligibleItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root hierarchy once and fills a 25 slot array whose indexes match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 7 is the only collected view kept in this class, as mboundView7; every other slot is
     * handed to the base class as a typed field.
     */
    private ProductEligibleItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot. setViewModel uses it as local field id 0 through
        // updateRegistration, and onFieldChange reads it back under that id.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dornerel.mcommerce.android.customviews.UMACouponView) bindings[18]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.dornerel.coreui.customviews.UMAStepperView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[24]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, so the tag is
        // free once the views are collected.
        this.dealsCardview.setTag(null);
        this.description.setTag(null);
        this.itemParentLayout.setTag(null);
        // The rating row container has no field in the base class but is still written by
        // executeBindings, which toggles its focusability, so it is held here.
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.offer.setTag(null);
        this.price.setTag(null);
        this.pricePerWeight.setTag(null);
        this.productImageNewDesign.setTag(null);
        this.restrictedItemOverlay.setTag(null);
        this.scheduleAndSaveTextView.setTag(null);
        this.selectWeightButton.setTag(null);
        this.selectWeightStepper.setTag(null);
        this.sponsored.setTag(null);
        this.stepperV2.setTag(null);
        this.tvAisleInformation.setTag(null);
        this.tvAisleInformationLinear.setTag(null);
        this.tvAvgRating.setTag(null);
        this.tvPreparationTime.setTag(null);
        this.tvWayFinderMapLink.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback106 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Source ids 1, 2 and 3 are the cases in _internalCallbackOnClick: 1 goes to the item
        // parent layout, 2 to the linear aisle row and 3 to stepperV2, as attached in
        // executeBindings.
        mCallback107 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback105 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first pass computes every value and also runs the
        // one-time listener and style setup that only this bit triggers.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x80 alone. That bit is part of every mask tested in
     * executeBindings, so the next pass is a full one without needing the per-variable bits.
     */
    @Override
    public void invalidateAll() {
        // The lock protects mDirtyFlags from setters and observable callbacks that may run on
        // other threads.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules a pass instead of binding inline, so several setter calls made together are
        // bound in one pass.
        requestRebind();
    }

    /**
     * Reports true while any bit is still set, meaning a setter or a view model change has not yet
     * reached the views. executeBindings clears the bits at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false, changing nothing, for any id
     * this layout does not declare. A value of the wrong type throws ClassCastException, and a
     * null passed for the boolean or int ids throws NullPointerException on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (64 == variableId) {
            setAisleInfo((com.dornerel.mcommerce.android.model.catalog.AisleInfo) variable);
        }
        else if (769 == variableId) {
            setIsArProductInProductList((boolean) variable);
        }
        else if (571 == variableId) {
            setExpandCard((boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((int) variable);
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
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * property listeners by id, then request a rebind. The product bit 0x2 sits in almost every
     * mask, because most view model reads take the product as an argument.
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
     * Bit 0x4 appears only in the masks 0xdf, 0x87 and 0x85. A new AisleInfo therefore refreshes
     * just the map link state, the aisle padding, the action text and the aisle content
     * description.
     */
    public void setAisleInfo(@Nullable com.dornerel.mcommerce.android.model.catalog.AisleInfo AisleInfo) {
        this.mAisleInfo = AisleInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reaches only the card height and width groups, masks 0x9b and 0x8b, where it is
     * combined with the buy it again result.
     */
    public void setIsArProductInProductList(boolean IsArProductInProductList) {
        this.mIsArProductInProductList = IsArProductInProductList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(769);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears only in mask 0x9b, which recomputes the card minimum height. The width
     * group tests 0x8b, which leaves this bit out.
     */
    public void setExpandCard(boolean ExpandCard) {
        this.mExpandCard = ExpandCard;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(571);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in none of the masks in executeBindings. The position is never shown in a view
     * and is read only when the card is clicked, in case 1 of _internalCallbackOnClick.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * updateRegistration runs first, so the binding stops observing the previous view model and
     * starts observing the new one under local field id 0 before the field is stored and the
     * rebind is requested.
     */
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. Only local field id 0, the view model,
     * is ever registered, so any other id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the same bit as replacing the view model and refreshes everything it feeds.
     * Field id 1258 marks only bit 0x40, which reruns the select weight label read and the button
     * text it sets. Returning true makes the base class schedule a rebind; any other field id is
     * ignored.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1258) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes values in dependency order: first the values read from the variables, then the
     * values that only matter on a live branch. It then writes the views group by group, and each
     * group is guarded by the mask of the inputs it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter that runs while the views are
        // being written sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every expression in this pass sees the same
        // value even if a setter runs meanwhile.
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.dornerel.mcommerce.android.model.catalog.AisleInfo aisleInfo = mAisleInfo;
        boolean isArProductInProductList = mIsArProductInProductList;
        boolean expandCard = mExpandCard;
        int position = mPosition;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        // These defaults reach the views whenever their source is null. For example, a null view
        // model leaves every visibility flag false and every label null.
        java.lang.Boolean productCanAddProductToMtoCart = null;
        java.lang.String productDisplayEstimateText = null;
        java.lang.String productImageUrl = null;
        java.lang.String productDescription = null;
        java.lang.String productWeightString = null;
        java.lang.String productProductAvgRating = null;
        java.lang.String productWeightDescription = null;
        java.lang.Double productOriginalPrice = null;
        double productWeightIncrementForProductList = 0.0;
        float productMaxWeightForProductList = 0f;
        float productMyListProductDisplayWeight = 0f;
        int productProductDisplayQuantity = 0;
        boolean storeEligibleForMto = false;
        java.lang.String avgRatingContentDescription = null;
        java.lang.String preparationTimeText = null;
        java.lang.String saveAndScheduleBtnLabel = null;
        boolean toShowProductReviewRating = false;
        boolean toShowOfferText = false;
        boolean toShowAisleInformation = false;
        java.lang.String aisleInformation = null;
        boolean toShowRestrictedItemOverlay = false;
        boolean toDisplayIncrementOrStepperForList = false;
        boolean toShowPriceApprox = false;
        boolean toShowPriceText = false;
        boolean toShowSelectWeightViewForList = false;
        java.lang.Double pricePerUnitOrEach = null;
        boolean mtoProduct = false;
        java.lang.String priceUnit = null;
        int avgRatingVisibility = 0;
        java.lang.String productContentDescription = null;
        int sponsoredVisibility = 0;
        boolean saveAndScheduleInfoVisible = false;
        boolean validForShowMapLink = false;
        java.lang.String mapLinkActionDescription = null;
        int wayFinderMapLinkVisibility = 0;
        float aislePaddingStart = 0f;
        java.lang.String productSelectWeightLabel = null;
        boolean fromBuyItAgainCarousel = false;
        boolean notMtoCustomizeProduct = false;
        java.lang.String mapLinkContentDescription = null;
        boolean notForMarketPlace = false;
        boolean selectedWeightNotZero = false;
        boolean selectedWeightZero = false;
        int stepperVisibility = 0;
        java.lang.String aisleContentDescription = null;
        float productCardMinHeight = 0f;
        float dealsCardMinWidth = 0f;
        float itemParentMinWidth = 0f;
        boolean hideAddButtonShowSelectWeight = false;
        int selectWeightButtonVisibility = 0;
        int selectWeightStepperVisibility = 0;

        if ((dirtyFlags & 0x9bL) != 0) {
            // Product reads, gated by 0x82, a product change or a full refresh. The two
            // ProductModelKt helpers and both String.format calls run even for a null product; in
            // that case they receive null, false or an empty argument instead of real product
            // values.
            if ((dirtyFlags & 0x82L) != 0) {
                java.lang.String productServiceDeptNum = null;
                boolean productMadeToOrderProduct = false;
                java.lang.String productPreparationTime = null;

                // read ProductModelKt.canAddProductToMtoCart(product)
                productCanAddProductToMtoCart = com.dornerel.mcommerce.android.model.ProductModelKt.canAddProductToMtoCart(product);
                // With a null product every getter is skipped and its local keeps its default. For
                // example, stepperV2 then gets a quantity of 0 and the weight stepper a maximum of
                // 0f.
                if (product != null) {
                    // read product.getServiceDeptNum()
                    productServiceDeptNum = product.getServiceDeptNum();
                    // read product.getWeightIncrementForProductList()
                    productWeightIncrementForProductList = product.getWeightIncrementForProductList();
                    // read product.getDisplayEstimateText()
                    productDisplayEstimateText = product.getDisplayEstimateText();
                    // read product.getImageUrl()
                    productImageUrl = product.getImageUrl();
                    // read product.getDescription()
                    productDescription = product.getDescription();
                    // read product.getWeightString()
                    productWeightString = product.getWeightString();
                    // read product.getProductAvgRating()
                    productProductAvgRating = product.getProductAvgRating();
                    // read product.getMaxWeightForProductList()
                    productMaxWeightForProductList = product.getMaxWeightForProductList();
                    // read product.myListProductDisplayWeight()
                    productMyListProductDisplayWeight = product.myListProductDisplayWeight();
                    // read product.getWeightDescription()
                    productWeightDescription = product.getWeightDescription();
                    // read product.getOriginalPrice()
                    productOriginalPrice = product.getOriginalPrice();
                    // read product.isMadeToOrderProduct()
                    productMadeToOrderProduct = product.isMadeToOrderProduct();
                    // read product.productDisplayQuantity()
                    productProductDisplayQuantity = product.productDisplayQuantity();
                    // read product.getPreparationTime()
                    productPreparationTime = product.getPreparationTime();
                }
                stringFormatCheck: {
                }
                // read String.format(tvAvgRating.getResources().getString(R.string.product_rating_content_description), product.getProductAvgRating())
                avgRatingContentDescription = java.lang.String.format(tvAvgRating.getResources().getString(R.string.product_rating_content_description), productProductAvgRating);
                // read ProductModelKt.isStoreEligibleForMto(product.isMadeToOrderProduct(), product.getServiceDeptNum())
                storeEligibleForMto = com.dornerel.mcommerce.android.model.ProductModelKt.isStoreEligibleForMto(productMadeToOrderProduct, productServiceDeptNum);
                // read String.format(tvPreparationTime.getResources().getString(R.string.preparation_time), product.getPreparationTime())
                preparationTimeText = java.lang.String.format(tvPreparationTime.getResources().getString(R.string.preparation_time), productPreparationTime);
            }
        }
        // The outer mask 0xdf is all bits except position and covers every view model group
        // inside. The inner 0x83 gates the reads that take the product or depend on the view model
        // itself.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0x83L) != 0) {
                boolean toShowSelectWeightView = false;
                boolean toShowSponsoredText = false;
                boolean inEditModeWithUnattendedDelivery = false;
                // With a null view model every read is skipped, so all flags stay false and all
                // labels stay null. isInEditModeWithUnattendedDelivery is used only as an input to
                // the product content description below.
                if (viewModel != null) {
                    // read viewModel.saveAndScheduleBtnLabel(product, false)
                    saveAndScheduleBtnLabel = viewModel.saveAndScheduleBtnLabel(product, false);
                    // read viewModel.isToShowSelectWeightView(product)
                    toShowSelectWeightView = viewModel.isToShowSelectWeightView(product);
                    // read viewModel.isToShowProductReviewRating(product)
                    toShowProductReviewRating = viewModel.isToShowProductReviewRating(product);
                    // read viewModel.isToShowOfferText(product)
                    toShowOfferText = viewModel.isToShowOfferText(product);
                    // read viewModel.isToShowAisleInformation(product)
                    toShowAisleInformation = viewModel.isToShowAisleInformation(product);
                    // read viewModel.isInEditModeWithUnattendedDelivery()
                    inEditModeWithUnattendedDelivery = viewModel.isInEditModeWithUnattendedDelivery();
                    // read viewModel.getAisleInformation(product)
                    aisleInformation = viewModel.getAisleInformation(product);
                    // read viewModel.isToShowRestrictedItemOverlay(product)
                    toShowRestrictedItemOverlay = viewModel.isToShowRestrictedItemOverlay(product);
                    // read viewModel.isToShowSponsoredText(product)
                    toShowSponsoredText = viewModel.isToShowSponsoredText(product);
                    // read viewModel.isToDisplayIncrementOrStepperForList(product)
                    toDisplayIncrementOrStepperForList = viewModel.isToDisplayIncrementOrStepperForList(product);
                    // read viewModel.isToShowPriceApprox(product)
                    toShowPriceApprox = viewModel.isToShowPriceApprox(product);
                    // read viewModel.isToShowPriceText(product)
                    toShowPriceText = viewModel.isToShowPriceText(product);
                    // read viewModel.isToShowSelectWeightViewForList(product)
                    toShowSelectWeightViewForList = viewModel.isToShowSelectWeightViewForList(product);
                    // read viewModel.getPricePerUnitOrEach(product)
                    pricePerUnitOrEach = viewModel.getPricePerUnitOrEach(product);
                    // read viewModel.isMtoProduct(product)
                    mtoProduct = viewModel.isMtoProduct(product);
                }
                // Each bit pair records which side of a condition was taken, so later groups can
                // decide whether to evaluate a dependent value. For example,
                // toShowSelectWeightView true sets 0x80000000 and also gives the per pound price
                // unit, while false sets 0x40000000 and gives the each unit.
                if ((dirtyFlags & 0x83L) != 0) {
                    if (toShowSelectWeightView) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // 0xa000 and 0x5000 are each two bits wide because this flag feeds two
                // expressions: the rating visibility and the focusability of the rating row.
                if ((dirtyFlags & 0x83L) != 0) {
                    if (toShowProductReviewRating) {
                            dirtyFlags |= 0xa000L;
                    }
                    else {
                            dirtyFlags |= 0x5000L;
                    }
                }
                // The true bit 0x20000000000 is what later allows the isForMarketPlace read. When
                // offer text is not shown, that read is skipped.
                if ((dirtyFlags & 0x83L) != 0) {
                    if (toShowOfferText) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // The resulting sponsored visibility is a direct VISIBLE or GONE choice on this
                // flag and gates no later read.
                if ((dirtyFlags & 0x83L) != 0) {
                    if (toShowSponsoredText) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // The true bit 0x20000000 gates the isMtoCustomizeProduct read further down, so
                // customization is only checked when the list shows an increment or stepper.
                if ((dirtyFlags & 0x83L) != 0) {
                    if (toDisplayIncrementOrStepperForList) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Both true bits gate the selected weight reads below: 0x2000000 gates the greater
                // than zero test and 0x200 gates its negation.
                if ((dirtyFlags & 0x83L) != 0) {
                    if (toShowSelectWeightViewForList) {
                            dirtyFlags |= 0x2000200L;
                    }
                    else {
                            dirtyFlags |= 0x1000100L;
                    }
                }
                // read toShowSelectWeightView ? "/ lb" : " ea"
                priceUnit = toShowSelectWeightView ? "/ lb" : " ea";
                // read toShowProductReviewRating ? View.VISIBLE : View.GONE
                avgRatingVisibility = toShowProductReviewRating ? View.VISIBLE : View.GONE;
                // read ProductModelKt.productContentDesc(product, viewModel.isInEditModeWithUnattendedDelivery())
                productContentDescription = com.dornerel.mcommerce.android.model.ProductModelKt.productContentDesc(product, inEditModeWithUnattendedDelivery);
                // read toShowSponsoredText ? View.VISIBLE : View.GONE
                sponsoredVisibility = toShowSponsoredText ? View.VISIBLE : View.GONE;
            }
            // Gated by 0x9b rather than 0x83 because the result feeds the card height, which also
            // depends on expandCard and isArProductInProductList.
            if ((dirtyFlags & 0x9bL) != 0) {
                if (viewModel != null) {
                    // read viewModel.saveAndScheduleInfoVisibility(product, false)
                    saveAndScheduleInfoVisible = viewModel.saveAndScheduleInfoVisibility(product, false);
                }
                if ((dirtyFlags & 0x9bL) != 0) {
                    // The true bit 0x2000000000000 is the only thing that allows the buy it again
                    // carousel check below. When the save and schedule info is not visible, that
                    // check is never made.
                    if (saveAndScheduleInfoVisible) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
            }
            // The map link check depends on aisleInfo as well as the view model, so it is gated by
            // 0x87. The inner 0x85 block then limits the link text, visibility and padding to
            // aisleInfo or view model changes.
            if ((dirtyFlags & 0x87L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isValidForShowMapLink(aisleInfo)
                    validForShowMapLink = viewModel.isValidForShowMapLink(aisleInfo);
                }
                // Either bit, 0x800000 or 0x400000, enables re-reading the aisle text below,
                // because the aisle content description needs it on both branches.
                if ((dirtyFlags & 0x87L) != 0) {
                    if (validForShowMapLink) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Three bits on each side, one for each of the three choices that follow: action
                // text, link icon visibility and padding.
                if ((dirtyFlags & 0x85L) != 0) {
                    if (validForShowMapLink) {
                            dirtyFlags |= 0x88008000000L;
                    }
                    else {
                            dirtyFlags |= 0x44004000000L;
                    }
                }
                // With a valid link, the action text is set, the map link icon is visible and the
                // padding is padding_7. Otherwise there is no action text, the icon is gone and
                // the padding is padding_10.
                if ((dirtyFlags & 0x85L) != 0) {
                    // read validForShowMapLink ? tvAisleInformationLinear.getResources().getString(R.string.map_link_action_cd) : null
                    mapLinkActionDescription = validForShowMapLink ? tvAisleInformationLinear.getResources().getString(R.string.map_link_action_cd) : null;
                    // read validForShowMapLink ? View.VISIBLE : View.GONE
                    wayFinderMapLinkVisibility = validForShowMapLink ? View.VISIBLE : View.GONE;
                    // read validForShowMapLink ? padding_7 : padding_10
                    aislePaddingStart = validForShowMapLink ? tvAisleInformationLinear.getResources().getDimension(R.dimen.padding_7) : tvAisleInformationLinear.getResources().getDimension(R.dimen.padding_10);
                }
            }
            // Gated by 0xc1, so the label refreshes on a full pass, on a new view model, or on a
            // change notice for field id 1258, without repeating the product reads.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProductSelectWeightLabel()
                    productSelectWeightLabel = viewModel.getProductSelectWeightLabel();
                }
            }
        }

        // This mask is the union of the branch bits set above. This phase evaluates only the
        // values whose guarding condition turned out true.
        if ((dirtyFlags & 0x2020022c00200L) != 0) {
            if ((dirtyFlags & 0x2000000000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFromBuyItAgainCarousel(product)
                    fromBuyItAgainCarousel = viewModel.isFromBuyItAgainCarousel(product);
                }
            }
            // Runs only when toDisplayIncrementOrStepperForList was true. The negated result later
            // decides whether stepperV2 is shown.
            if ((dirtyFlags & 0x20000000L) != 0) {
                boolean mtoCustomizeProduct = false;
                if (product != null) {
                    // read product.isMtoCustomizeProduct()
                    mtoCustomizeProduct = product.isMtoCustomizeProduct();
                }
                // read !product.isMtoCustomizeProduct()
                notMtoCustomizeProduct = !mtoCustomizeProduct;
            }
            // Reached from either map link branch. This includes a pass where only aisleInfo
            // changed, when the 0x83 block that first reads the aisle text was skipped.
            if ((dirtyFlags & 0xc00000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAisleInformation(product)
                    aisleInformation = viewModel.getAisleInformation(product);
                }
                // Only the valid branch formats the map link content description, using the aisle
                // text as the argument.
                if ((dirtyFlags & 0x800000L) != 0) {
                        mapLinkContentDescription = tvAisleInformationLinear.getResources().getString(R.string.map_link_cd, aisleInformation);
                }
            }
            // Runs only when offer text is allowed. The negation means the offer view is shown for
            // a product that is not a marketplace item.
            if ((dirtyFlags & 0x20000000000L) != 0) {
                boolean forMarketPlace = false;
                if (product != null) {
                    // read product.isForMarketPlace()
                    forMarketPlace = product.isForMarketPlace();
                }
                // read !product.isForMarketPlace()
                notForMarketPlace = !forMarketPlace;
            }
            // Runs only when toShowSelectWeightViewForList was true. For example, a selected
            // weight of 1.5 gives selectedWeightNotZero true and selectedWeightZero false, while
            // 0.0 gives the reverse.
            if ((dirtyFlags & 0x2000200L) != 0) {
                float selectedWeightInProductList = 0f;
                if (product != null) {
                    // read product.getSelectedWeightInProductList()
                    selectedWeightInProductList = product.getSelectedWeightInProductList();
                }
                // read product.getSelectedWeightInProductList() > 0
                selectedWeightNotZero = selectedWeightInProductList > 0f;
                if ((dirtyFlags & 0x200L) != 0) {
                    selectedWeightZero = !selectedWeightNotZero;
                }
            }
        }

        // After this block, each value equals its view model condition ANDed with the product
        // value read in the second phase. stepperVisibility ends up VISIBLE only when the list
        // shows an increment or stepper and the product is not a customizable made-to-order item.
        if ((dirtyFlags & 0x83L) != 0) {
            // the weight and stepper states only apply when the view model allows them
            if (!toShowSelectWeightViewForList) {
                selectedWeightZero = false;
                selectedWeightNotZero = false;
            }
            if (!toDisplayIncrementOrStepperForList) {
                notMtoCustomizeProduct = false;
            }
            if (!toShowOfferText) {
                notForMarketPlace = false;
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    // These outcome bits let the hideAddButtonShowSelectWeight read below run only
                    // when one of the two weight states is true.
                    dirtyFlags |= selectedWeightZero ? 0x200000000000L : 0x100000000000L;
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    dirtyFlags |= selectedWeightNotZero ? 0x800000000000L : 0x400000000000L;
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    dirtyFlags |= notMtoCustomizeProduct ? 0x2000000000L : 0x1000000000L;
            }
            // read notMtoCustomizeProduct ? View.VISIBLE : View.GONE
            stepperVisibility = notMtoCustomizeProduct ? View.VISIBLE : View.GONE;
        }
        // With a valid map link, the aisle row is described by the formatted link text. Otherwise
        // it falls back to the plain aisle information.
        if ((dirtyFlags & 0x87L) != 0) {
            // read validForShowMapLink ? mapLinkContentDescription : aisleInformation
            aisleContentDescription = validForShowMapLink ? mapLinkContentDescription : aisleInformation;
        }

        // For example, when the save and schedule info is not visible, fromBuyItAgainCarousel is
        // forced false. The height helper and the width choice below then treat the card as a
        // normal list card.
        if ((dirtyFlags & 0x9bL) != 0) {
            if (!saveAndScheduleInfoVisible) {
                fromBuyItAgainCarousel = false;
            }
            // The height helper returns a boxed value, and safeUnbox turns a null result into 0f,
            // so the minimum height setter always gets a number.
            if ((dirtyFlags & 0x8bL) != 0) {
                    dirtyFlags |= fromBuyItAgainCarousel ? 0x800L : 0x400L;
            }
            // read ViewDataBinding.safeUnbox(ProductModelKt.getProductCardMinHeight(product, expandCard, isArProductInProductList, isFromBuyItAgainCarousel, false))
            productCardMinHeight = androidx.databinding.ViewDataBinding.safeUnbox(com.dornerel.mcommerce.android.model.ProductModelKt.getProductCardMinHeight(product, expandCard, isArProductInProductList, fromBuyItAgainCarousel, false));
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            // The buy it again dimension is used only when both the carousel check and the AR flag
            // are true. Any other combination gives the card and its parent layout the standard
            // card width.
            boolean buyItAgainArProduct = fromBuyItAgainCarousel && isArProductInProductList;
            if ((dirtyFlags & 0x8bL) != 0) {
                    dirtyFlags |= buyItAgainArProduct ? 0x220000L : 0x110000L;
            }
            // read buyItAgainArProduct ? buy_it_again_product_card_width : uma_product_card_width
            dealsCardMinWidth = buyItAgainArProduct ? dealsCardview.getResources().getDimension(R.dimen.buy_it_again_product_card_width) : dealsCardview.getResources().getDimension(R.dimen.uma_product_card_width);
            itemParentMinWidth = buyItAgainArProduct ? itemParentLayout.getResources().getDimension(R.dimen.buy_it_again_product_card_width) : itemParentLayout.getResources().getDimension(R.dimen.uma_product_card_width);
        }
        // 0xa00000000000 is the union of the true bits for selectedWeightZero and
        // selectedWeightNotZero, so the view model is asked only when weight selection applies.
        if ((dirtyFlags & 0xa00000000000L) != 0) {

                if(viewModel != null) {
                    // read viewModel.hideAddButtonShowSelectWeight(product)
                    hideAddButtonShowSelectWeight = viewModel.hideAddButtonShowSelectWeight(product);
                }
        }
        // The zero and non-zero flags are complements while weight selection applies and both
        // false otherwise, so at most one of the select weight button and the weight stepper is
        // visible. Both are gone when hideAddButtonShowSelectWeight is false or the view model is
        // null.
        if ((dirtyFlags & 0x83L) != 0) {
            boolean showSelectWeightButton = selectedWeightZero && hideAddButtonShowSelectWeight;
            boolean showSelectWeightStepper = selectedWeightNotZero && hideAddButtonShowSelectWeight;
            if ((dirtyFlags & 0x83L) != 0) {
                    dirtyFlags |= showSelectWeightButton ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    dirtyFlags |= showSelectWeightStepper ? 0x800000000L : 0x400000000L;
            }
            selectWeightButtonVisibility = showSelectWeightButton ? View.VISIBLE : View.GONE;
            selectWeightStepperVisibility = showSelectWeightStepper ? View.VISIBLE : View.GONE;
        }

        // From here the computed values are written to the views. Each block's mask matches the
        // inputs of the values it uses, so a group whose inputs did not change is not written
        // again.
        if ((dirtyFlags & 0x9bL) != 0) {
            // api target 1
            com.gg.uma.databinding.DataBindingAdapter.setMinHeight(this.dealsCardview, productCardMinHeight);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            // api target 1
            com.gg.uma.databinding.DataBindingAdapter.setMinWidth(this.dealsCardview, dealsCardMinWidth);
            com.gg.uma.databinding.DataBindingAdapter.setMinWidth(this.itemParentLayout, itemParentMinWidth);
        }
        // Product-only writes. The same description is passed to both steppers to name the item
        // they act on.
        if ((dirtyFlags & 0x82L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, productDescription);
            this.price.setApproxLabelText(productDisplayEstimateText);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, productOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pricePerWeight, productWeightString);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.productImageNewDesign, productImageUrl);
            this.selectWeightStepper.setStepperFor(productDescription);
            com.dornerel.coreui.customviews.BaseWeightStepperViewKt.setMaxWeight(this.selectWeightStepper, productMaxWeightForProductList);
            com.dornerel.coreui.customviews.BaseWeightStepperViewKt.setWeight(this.selectWeightStepper, productMyListProductDisplayWeight);
            this.selectWeightStepper.setWeightIncrement(productWeightIncrementForProductList);
            this.stepperV2.setCanAddItemToMtoCart(productCanAddProductToMtoCart);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setQuantity(this.stepperV2, productProductDisplayQuantity);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setStepperFor(this.stepperV2, productDescription);
            this.stepperV2.setMadeToOrderProduct(storeEligibleForMto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvgRating, productProductAvgRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreparationTime, preparationTimeText);
            // Content descriptions are set only on API level 4 or higher, the level at which the
            // view content description property exists.
            if(getBuildSdkInt() >= 4) {
                this.pricePerWeight.setContentDescription(productWeightDescription);
                this.tvAvgRating.setContentDescription(avgRatingContentDescription);
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.itemParentLayout.setContentDescription(productContentDescription);
                this.scheduleAndSaveTextView.setContentDescription(saveAndScheduleBtnLabel);
            }
            // The rating row is focusable only while the rating is shown, so accessibility focus
            // does not land on a hidden rating.
            this.mboundView7.setFocusable(toShowProductReviewRating);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.offer, notForMarketPlace);
            com.dornerel.mcommerce.android.model.ProductModelKt.setViewIsVisible(this.price, toShowPriceText);
            // Price text visibility and approximate price mode are two separate flags applied to
            // the same ProductPriceView.
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setInvisible(this.price, toShowPriceApprox);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, pricePerUnitOrEach);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.restrictedItemOverlay, toShowRestrictedItemOverlay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleAndSaveTextView, saveAndScheduleBtnLabel);
            this.selectWeightButton.setVisibility(selectWeightButtonVisibility);
            this.selectWeightStepper.setVisibility(selectWeightStepperVisibility);
            this.sponsored.setVisibility(sponsoredVisibility);
            this.stepperV2.setVisibility(stepperVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleInformation, aisleInformation);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvAisleInformation, toShowAisleInformation);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvAisleInformationLinear, toShowAisleInformation);
            this.tvAvgRating.setVisibility(avgRatingVisibility);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvPreparationTime, mtoProduct);
        }
        // Only the full-refresh bit triggers this block, so it runs once after invalidateAll and
        // not on ordinary variable changes. It attaches callback 1 to the card through the
        // instrumentation helper and sets the ripple, the button announcement, the underline, the
        // stepper module type and the stepper maximum quantity of 20.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.itemParentLayout, mCallback105);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.scheduleAndSaveTextView, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.scheduleAndSaveTextView, true);
            // Callback 3 is attached to stepperV2, so a tap there reaches the haptic feedback
            // case.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.stepperV2, mCallback107);
            this.stepperV2.setModuleType(2);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setMaxQuantity(this.stepperV2, 20);
        }
        // Sets the select weight button text. This is the only write driven by bit 0x40.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectWeightButton, productSelectWeightLabel);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.tvAisleInformationLinear, aislePaddingStart);
            com.gg.uma.databinding.DataBindingAdapter.setDynamicAction(this.tvAisleInformationLinear, mapLinkActionDescription);
            // Callback 2 is attached with clickability tied to validForShowMapLink, so the aisle
            // row acts as a map link only when the view model says the link is valid.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvAisleInformationLinear, mCallback106, validForShowMapLink);
            this.tvWayFinderMapLink.setVisibility(wayFinderMapLinkVisibility);
        }
        // Tested against 0x87 rather than 0x85 because the aisle content description also depends
        // on the product through the aisle text.
        if ((dirtyFlags & 0x87L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.tvAisleInformationLinear.setContentDescription(aisleContentDescription);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener wrappers call this with the source id given in the constructor. Each case
        // reads the fields at click time, so a click uses the latest setter values even before a
        // rebind runs. Nothing happens when no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // product
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                // position
                int position = mPosition;
                // viewModel
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Only the view model is null-checked. The product is passed on unchecked and may
                // be null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The position forwarded here comes from setPosition, and this is its only
                    // use.
                    viewModel.openProductDetails(product, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // product
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // This case comes from the aisle row, which is clickable only while the map
                    // link is valid.
                    viewModel.openWayFinder(product);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // This case comes from stepperV2. It reads neither product nor position and
                    // only asks the view model for feedback.
                    viewModel.addToCartHapticFeedback();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): product
        flag 2 (0x4L): aisleInfo
        flag 3 (0x8L): isArProductInProductList
        flag 4 (0x10L): expandCard
        flag 5 (0x20L): position
        flag 6 (0x40L): viewModel.productSelectWeightLabel
        flag 7 (0x80L): null
    flag mapping end*/
}
