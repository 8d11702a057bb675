/*
 * Binds one product card in a list to a ProductModel, an AisleInfo, two layout flags and a
 * MainActivityViewModel. Each setter stores its value, sets its own bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits, computes values only for the
 * groups whose inputs changed, and pushes the results into the views. The view model is also
 * observed, so its change notices mark it dirty in the same way. A click on the aisle row comes
 * back through _internalCallbackOnClick and opens the way finder through the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implementing the callback listener interface lets the single aisle-row click listener report
 * back here with source id 1, where both bound fields are read at click time rather than at bind
 * time.
 */
public class ProductItemEnhanceListBindingImpl extends ProductItemEnhanceListBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them and fills only the plain view slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding tag go to slots 21 to 27 of the 28-slot bindings
        // array; the tagged views fill slots 0 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_barrier, 21);
        sViewsWithIds.put(R.id.clPricePerWtAndSponsored, 22);
        sViewsWithIds.put(R.id.barrier, 23);
        sViewsWithIds.put(R.id.select_weight_button, 24);
        sViewsWithIds.put(R.id.add_cta_barrier, 25);
        sViewsWithIds.put(R.id.guideline, 26);
        sViewsWithIds.put(R.id.view1, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ProductItemEnhanceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into a 28-entry array once, so views are not looked up again
        // by id later.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ProductItemEnhanceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes one slot of the bindings array into the matching typed field of the
        // parent class, so the order must follow the parent constructor's parameters; a mismatch
        // fails at once with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dornerel.mcommerce.android.customviews.UMACouponView) bindings[19]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.dornerel.coreui.customviews.StepperListView) bindings[14]
            , (android.widget.ToggleButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[27]
            );
        // Clears the tags that mapBindings used to find the tagged views, so they no longer carry
        // layout markers.
        this.buyItAgain.setTag(null);
        this.dealsCardview.setTag(null);
        this.description.setTag(null);
        this.itemParentLayout.setTag(null);
        // Slot 7 has no field in the parent class, so it is kept here; only its focusable state is
        // bound.
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.offer.setTag(null);
        this.price.setTag(null);
        this.pricePerWeight.setTag(null);
        this.productImageNewDesign.setTag(null);
        this.restrictedItemOverlay.setTag(null);
        this.scheduleAndSaveTextView.setTag(null);
        this.selectWeightStepper.setTag(null);
        this.sponsored.setTag(null);
        this.stepperAddToList.setTag(null);
        this.toggleAddProductToLists.setTag(null);
        this.tooltipToggleButtonPcp.setTag(null);
        this.tvAisleInformation.setTag(null);
        this.tvAisleInformationLinear.setTag(null);
        this.tvAvgRating.setTag(null);
        this.tvPreparationTime.setTag(null);
        this.tvWayFinderMapLink.setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets 0x40, which every top-level mask in executeBindings contains, so the first pass
        // binds every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any pending bits fold into the full-refresh bit;
                // this also replaces the all-ones start value of mDirtyFlags before the first
                // bind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit set on
        // another thread is seen.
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
        // Matches the variable id against each layout variable in turn; an unmatched id returns
        // false so the caller learns this layout lacks that variable. Passing null for ids 769,
        // 571 or 1201 fails with a NullPointerException when the boxed value is unboxed for the
        // primitive setter.
        if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (64 == variableId) {
            setAisleInfo((com.dornerel.mcommerce.android.model.catalog.AisleInfo) variable);
        }
        else if (769 == variableId) {
            setIsArProductInProductList((java.lang.Boolean) variable);
        }
        else if (571 == variableId) {
            setExpandCard((java.lang.Boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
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
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        // Dirty bits used across this class: 0x1 view model, 0x2 product, 0x4 aisle info, 0x8 AR
        // flag, 0x10 expand flag, 0x40 full refresh.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    @Override
    public void setAisleInfo(@Nullable com.dornerel.mcommerce.android.model.catalog.AisleInfo AisleInfo) {
        this.mAisleInfo = AisleInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setIsArProductInProductList(boolean IsArProductInProductList) {
        this.mIsArProductInProductList = IsArProductInProductList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(769);
        super.requestRebind();
    }
    @Override
    public void setExpandCard(boolean expandCard) {
        this.mExpandCard = expandCard;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(571);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Only stores the value; it sets no dirty bit and schedules no rebind.
        this.mPosition = Position;
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Registers the new view model as observed slot 0 and drops any earlier registration
        // there, so its change notices arrive at onFieldChange with localFieldId 0.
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
                // Slot 0 is the only observed slot, so any other id falls through to false and no
                // rebind follows.
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a notice for the whole object, marks the view model dirty; notices for
        // single properties return false and leave the bindings as they are.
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
        // Takes and zeroes the flags in one locked step, so a setter called while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each field into a local, so the whole pass sees one consistent set of inputs even
        // if a setter runs meanwhile.
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.dornerel.mcommerce.android.model.catalog.AisleInfo aisleInfo = mAisleInfo;
        boolean isArProductInProductList = mIsArProductInProductList;
        boolean expandCard = mExpandCard;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        java.lang.String productName = null;
        double productWtIncrementValue = 0;
        int productAdded = 0;
        java.lang.String displayEstimateText = null;
        java.lang.String imageURL = null;
        java.lang.String desp = null;
        boolean forMarketPlace = false;
        java.lang.String weightString = null;
        java.lang.String avgRating = null;
        float maxWt = 0;
        boolean isAddedToList = false;
        java.lang.String weightDescription = null;
        java.lang.Double origPrice = null;
        float selectedWt = 0;
        boolean notForMarketPlace = false;
        java.lang.String ratingDescription = null;
        int bindTooltipGlobalvisibility = 0;
        java.lang.String productPreparationTime = null;
        java.lang.String saveAndScheduleBtnLabel = null;
        boolean isToShowSelectWeightView = false;
        boolean isProductReviewRatingVisible = false;
        boolean isOfferTextVisible = false;
        boolean isToShowAisleInfo = false;
        boolean isInEditModeWithUnattendedDelivery = false;
        java.lang.String aisleInformation = null;
        boolean showRestrictedItemOverlay = false;
        boolean isShowBuyItAgainText = false;
        boolean isSponsoredTextVisible = false;
        boolean isToShowPricePerWeight = false;
        boolean isToShowPriceApprox = false;
        java.lang.String preparationTime = null;
        boolean isPriceTextVisible = false;
        java.lang.Double pricePerUnitOrEach = null;
        boolean isMtoProduct = false;
        java.lang.String priceUnit = null;
        int avgRatingVisibility = 0;
        java.lang.String uPCContentDes = null;
        boolean saveAndScheduleInfoVisibility = false;
        boolean validForShowMapLink = false;
        java.lang.String mapLinkAction = null;
        int wayFinderMapLinkVisibility = 0;
        float aisleInfoPaddingStart = 0;
        boolean isFromBuyItAgainCarousel = false;
        java.lang.String openMapLinkDesp = null;
        boolean pricePerWeightIsDifferent = false;
        boolean restricted = false;
        boolean showBuyItAgainView = false;
        boolean showOfferView = false;
        boolean notRestricted = false;
        java.lang.String aisleInfoContentDesc = null;
        float productCardSize = 0;
        float cardMinWidth = 0;
        float parentMinWidth = 0;
        boolean productCardClickable = false;

        // Each top-level mask is the set of inputs a group depends on. For example, setProduct
        // alone gives 0x2: this passes 0x5b, 0x42, 0x43, 0x47 and 0x4b, but fails 0x45, so padding
        // and the map link on the aisle row are not rebound.
        if ((dirtyFlags & 0x5bL) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                // With a null product every product-derived local keeps its default, null or zero
                // or false, and those defaults are what the views receive.
                if (product != null) {
                    productName = product.getName();
                    productWtIncrementValue = product.getWeightIncrementForProductList();
                    productAdded = product.getQuantityAddedInProductList();
                    displayEstimateText = product.getDisplayEstimateText();
                    imageURL = product.getImageUrl();
                    desp = product.getDescription();
                    forMarketPlace = product.isForMarketPlace();
                    weightString = product.getWeightString();
                    avgRating = product.getProductAvgRating();
                    maxWt = product.getMaxWeightForProductList();
                    isAddedToList = product.isAddedToProductList();
                    weightDescription = product.getWeightDescription();
                    origPrice = product.getOriginalPrice();
                    selectedWt = product.getSelectedWeightInProductList();
                }

                // read !product.forMarketPlace
                notForMarketPlace = !forMarketPlace;
                // Runs even when the product is null, in which case the format argument is null.
                ratingDescription = java.lang.String.format(tvAvgRating.getResources().getString(R.string.product_rating_content_description), avgRating);
                // Records in the local flags only which branch was taken; the true-side bit
                // 0x400000000 is not tested again below.
                if ((dirtyFlags & 0x42L) != 0) {
                    if(notForMarketPlace) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }

                // read (notForMarketPlace) ? (View.VISIBLE) : (View.GONE)
                bindTooltipGlobalvisibility = notForMarketPlace ? View.VISIBLE : View.GONE;
            }
            // Needed whenever the view model changes too, since getPreparationTime below takes
            // this value as an argument.
            if ((dirtyFlags & 0x43L) != 0 && product != null) {
                productPreparationTime = product.getPreparationTime();
            }
        }

        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                // Without a view model every visibility flag stays false and every text stays
                // null.
                if(viewModel!=null) {
                    saveAndScheduleBtnLabel = viewModel.saveAndScheduleBtnLabel(product, false);
                    isToShowSelectWeightView = viewModel.isToShowSelectWeightView(product);
                    isProductReviewRatingVisible = viewModel.isToShowProductReviewRating(product);
                    isOfferTextVisible = viewModel.isToShowOfferText(product);
                    isToShowAisleInfo = viewModel.isToShowAisleInformation(product);
                    isInEditModeWithUnattendedDelivery = viewModel.isInEditModeWithUnattendedDelivery();
                    aisleInformation = viewModel.getAisleInformation(product);
                    showRestrictedItemOverlay = viewModel.isToShowRestrictedItemOverlay(product);
                    isShowBuyItAgainText = viewModel.isToShowBuyItAgainText(product);
                    isSponsoredTextVisible = viewModel.isToShowSponsoredText(product);
                    isToShowPricePerWeight = viewModel.isToShowPricePerWeight(product);
                    isToShowPriceApprox = viewModel.isToShowPriceApprox(product);
                    preparationTime = viewModel.getPreparationTime(productPreparationTime, false);
                    isPriceTextVisible = viewModel.isToShowPriceText(product);
                    pricePerUnitOrEach = viewModel.getPricePerUnitOrEach(product);
                    isMtoProduct = viewModel.isMtoProduct(product);
                }

                if ((dirtyFlags & 0x43L) != 0) {
                    if(isToShowSelectWeightView) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if(isProductReviewRatingVisible) {
                            dirtyFlags |= 0x5000L;
                    }
                    else {
                            dirtyFlags |= 0x2800L;
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if(isOfferTextVisible) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if(isInEditModeWithUnattendedDelivery) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if(isShowBuyItAgainText) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if(isToShowPricePerWeight) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }

                // The unit follows the weight stepper: "/ lb" for items sold by weight, " ea"
                // otherwise.
                priceUnit = isToShowSelectWeightView ? "/ lb" : " ea";

                // read (isProductReviewRatingVisible) ? (View.VISIBLE) : (View.GONE)
                avgRatingVisibility = isProductReviewRatingVisible ? View.VISIBLE : View.GONE;

                // Called even with a null product or null view model; the edit-mode flag is false
                // in that case.
                uPCContentDes = com.dornerel.mcommerce.android.model.ProductModelKt
                        .productContentDesc(product, isInEditModeWithUnattendedDelivery);
            }
            // Belongs to the wider 0x5b group because it feeds the card height, which also depends
            // on the expand and AR flags.
            if ((dirtyFlags & 0x5bL) != 0) {
                if(viewModel!=null) {
                    saveAndScheduleInfoVisibility = viewModel.saveAndScheduleInfoVisibility(product, false);
                }
                if ((dirtyFlags & 0x5bL) != 0) {
                    if(saveAndScheduleInfoVisibility) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x47L) != 0) {
                if(viewModel!=null) {
                    // Depends on the aisle info, not on the product, which is why the 0x45 group
                    // leaves the product bit out.
                    validForShowMapLink = viewModel.isValidForShowMapLink(aisleInfo);
                }
                if ((dirtyFlags & 0x47L) != 0) {
                    if(validForShowMapLink) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                        // Marks the chosen side of the map-link flag in the local bits; none of
                        // these bits is tested later in this pass.
                        dirtyFlags |= validForShowMapLink ? 0x4041000000L : 0x2020800000L;
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (validForShowMapLink) {
                        mapLinkAction = tvAisleInformationLinear.getResources().getString(R.string.map_link_action_cd);
                    }
                    wayFinderMapLinkVisibility = validForShowMapLink ? View.VISIBLE : View.GONE;
                    // read (validForShowMapLink) ? (@dimen/padding_7) : (@dimen/padding_10)
                    aisleInfoPaddingStart = tvAisleInformationLinear.getResources()
                            .getDimension(validForShowMapLink ? R.dimen.padding_7 : R.dimen.padding_10);
                }
            }
        }

        // The mask is the union of the true-side bits set earlier (0x10000000000, 0x1000000000,
        // 0x100000000, 0x4000000, 0x600000, 0x100) plus 0x200000, the false side of the map-link
        // flag; this block only fetches data that some true-side condition needs.
        if ((dirtyFlags & 0x11104600100L) != 0) {
            if ((dirtyFlags & 0x10000000000L) != 0 && viewModel != null) {
                isFromBuyItAgainCarousel = viewModel.isFromBuyItAgainCarousel(product);
            }
            if ((dirtyFlags & 0x600000L) != 0) {
                if(viewModel!=null) {
                    aisleInformation = viewModel.getAisleInformation(product);
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    // The map-link description wraps the aisle text and is only built when a map
                    // link is shown.
                    openMapLinkDesp = tvAisleInformationLinear.getResources().getString(R.string.map_link_cd, aisleInformation);
                }
            }
            if ((dirtyFlags & 0x104000000L) != 0) {
                // Recomputed when the offer or buy-it-again text is shown, since the card-level
                // block at 297 only runs when the product changed; with a null product it falls
                // back to the local forMarketPlace, which is false when nothing set it.
                notForMarketPlace = !(product != null ? product.isForMarketPlace() : forMarketPlace);
                if ((dirtyFlags & 0x42L) != 0) {
                    if(notForMarketPlace) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                // Only worked out when price per weight is shown; a null view model counts as not
                // the same, so the line stays visible.
                pricePerWeightIsDifferent = !(viewModel != null ? viewModel.isProductPriceSameWithPricePerUnit(product) : false);
            }
            if ((dirtyFlags & 0x100L) != 0 && product != null) {
                // Only read in edit mode with unattended delivery; otherwise restricted stays
                // false.
                restricted = product.getRestricted();
            }
        }

        if ((dirtyFlags & 0x43L) != 0) {
            // Restriction applies only in edit mode with unattended delivery; in any other mode
            // the card is treated as unrestricted.
            if (!isInEditModeWithUnattendedDelivery) {
                restricted = false;
            }
            // Both labels need their own flag and a product not sold through the marketplace; for
            // example, offer text visible with a marketplace item gives showOfferView false.
            showBuyItAgainView = isShowBuyItAgainText ? notForMarketPlace : false;
            showOfferView = isOfferTextVisible ? notForMarketPlace : false;
            if (!isToShowPricePerWeight) {
                pricePerWeightIsDifferent = false;
            }
            notRestricted = !restricted;
            if ((dirtyFlags & 0x43L) != 0) {
                if(notRestricted) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        else {
            // Keeps the local false when the product group did not run; it is only applied inside
            // that group anyway.
            pricePerWeightIsDifferent = false;
        }

        if ((dirtyFlags & 0x47L) != 0) {
            // The aisle row describes itself with the map-link wording when a link exists, and
            // with plain aisle text otherwise.
            aisleInfoContentDesc = validForShowMapLink ? openMapLinkDesp : aisleInformation;
        }

        if ((dirtyFlags & 0x5bL) != 0) {
            // The carousel flag only counts when save-and-schedule info is visible.
            if (!saveAndScheduleInfoVisibility) {
                isFromBuyItAgainCarousel = false;
            }
            if ((dirtyFlags & 0x4bL) != 0) {
                    dirtyFlags |= isFromBuyItAgainCarousel ? 0x400L : 0x200L;
            }
            // safeUnbox turns a null height into 0, so setMinHeight always receives a number.
            productCardSize = androidx.databinding.ViewDataBinding.safeUnbox(com.dornerel.mcommerce.android.model.ProductModelKt.getProductCardMinHeight(product, expandCard, isArProductInProductList, isFromBuyItAgainCarousel, false));
        }
        else {
            isFromBuyItAgainCarousel = false;
        }

        if ((dirtyFlags & 0x4bL) != 0) {
            // the wider card is only used for AR products shown from the buy-it-again carousel
            if (!isFromBuyItAgainCarousel) {
                // For example, an AR product with the carousel flag false ends up here as false,
                // so both widths resolve to uma_product_card_width.
                isArProductInProductList = false;
            }
            if ((dirtyFlags & 0x4bL) != 0) {
                    dirtyFlags |= isArProductInProductList ? 0x140000L : 0xa0000L;
            }
            // read isArProductInProductList ? @dimen/buy_it_again_product_card_width : @dimen/uma_product_card_width
            cardMinWidth = isArProductInProductList
                    ? dealsCardview.getResources().getDimension(R.dimen.buy_it_again_product_card_width)
                    : dealsCardview.getResources().getDimension(R.dimen.uma_product_card_width);
            // The parent layout gets the same width rule as the card, so the two stay equal.
            Resources resources = itemParentLayout.getResources();
            parentMinWidth = isArProductInProductList ? resources.getDimension(R.dimen.buy_it_again_product_card_width)
                    : resources.getDimension(R.dimen.uma_product_card_width);
        }

        if ((dirtyFlags & 0x10000L) != 0) {
            // Asked only for unrestricted cards; a restricted card never calls this.
            productCardClickable = com.dornerel.mcommerce.android.model.ProductModelKt.shouldProductCardBeClickable(product);
        }
        // Clickability is only kept when the product group ran and the card is unrestricted; for
        // example, a restricted card in edit mode with unattended delivery ends up false here.
        if ((dirtyFlags & 0x43L) == 0 || !notRestricted) {
            productCardClickable = false;
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.buyItAgain, showBuyItAgainView);
            // Values from the product and view model group; they are applied only when one of
            // those or a full refresh is dirty.
            this.itemParentLayout.setClickable(productCardClickable);
            // The rating container takes focus only when the rating is shown.
            this.mboundView7.setFocusable(isProductReviewRatingVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.offer, showOfferView);
            com.dornerel.mcommerce.android.model.ProductModelKt.setViewIsVisible(this.price, isPriceTextVisible);
            // Applies visibility first and then the approx state, which can make the price
            // invisible again.
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setInvisible(this.price, isToShowPriceApprox);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, pricePerUnitOrEach);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.pricePerWeight, pricePerWeightIsDifferent);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.restrictedItemOverlay, showRestrictedItemOverlay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleAndSaveTextView, saveAndScheduleBtnLabel);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sponsored, isSponsoredTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleInformation, aisleInformation);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvAisleInformation, isToShowAisleInfo);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvAisleInformationLinear, isToShowAisleInfo);
            this.tvAvgRating.setVisibility(avgRatingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreparationTime, preparationTime);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvPreparationTime, isMtoProduct);
            // Content descriptions are only set when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.itemParentLayout.setContentDescription(uPCContentDes);
                this.scheduleAndSaveTextView.setContentDescription(saveAndScheduleBtnLabel);
            }
        }
        // Full refresh only: fixed labels, ripple and stepper limits that depend on no variable
        // are set once here.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.buyItAgain, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.scheduleAndSaveTextView, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.scheduleAndSaveTextView, true);
            this.selectWeightStepper.setAddButtonLabel(this.selectWeightStepper.getResources().getString(R.string.uma_coreui_add_to_list));
            com.dornerel.coreui.customviews.StepperListViewKt.setAddButtonLabel(this.stepperAddToList, this.stepperAddToList.getResources().getString(R.string.uma_coreui_add_to_list));
            this.stepperAddToList.setCanAddToList(true);
            // The add-to-list stepper is capped at a quantity of 20.
            com.dornerel.coreui.customviews.BaseStepperViewKt.setMaxQuantity(this.stepperAddToList, 20);
        }
        // Card height depends on the product, view model, expand and AR flags, so it is refreshed
        // whenever any of them changes.
        if ((dirtyFlags & 0x5bL) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.setMinHeight(this.dealsCardview, productCardSize);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.setMinWidth(this.dealsCardview, cardMinWidth);
            com.gg.uma.databinding.DataBindingAdapter.setMinWidth(this.itemParentLayout, parentMinWidth);
        }
        // Values read straight from the product; they are refreshed only when the product changes
        // or on a full refresh.
        if ((dirtyFlags & 0x42L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, desp);
            this.price.setApproxLabelText(displayEstimateText);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, origPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pricePerWeight, weightString);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.productImageNewDesign, imageURL);
            // The product description serves as the "stepper for" label on both steppers.
            this.selectWeightStepper.setStepperFor(desp);
            com.dornerel.coreui.customviews.BaseWeightStepperViewKt.setMaxWeight(this.selectWeightStepper, maxWt);
            com.dornerel.coreui.customviews.BaseWeightStepperViewKt.setWeight(this.selectWeightStepper, selectedWt);
            this.selectWeightStepper.setWeightIncrement(productWtIncrementValue);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setStepperFor(this.stepperAddToList, desp);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setQuantity(this.stepperAddToList, productAdded);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleAddProductToLists, isAddedToList);
            // The tooltip toggle is gone for marketplace products.
            this.tooltipToggleButtonPcp.setVisibility(bindTooltipGlobalvisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvgRating, avgRating);
            if(getBuildSdkInt() >= 4) {
                this.pricePerWeight.setContentDescription(weightDescription);
                this.toggleAddProductToLists.setContentDescription(productName);
                this.tvAvgRating.setContentDescription(ratingDescription);
            }
        }
        // Aisle-row values from the view model and aisle info; the product bit is not part of this
        // group.
        if ((dirtyFlags & 0x45L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.tvAisleInformationLinear, aisleInfoPaddingStart);
            com.gg.uma.databinding.DataBindingAdapter.setDynamicAction(this.tvAisleInformationLinear, mapLinkAction);
            // Attaches the callback and makes the row clickable only when a map link is valid;
            // otherwise the row does not act as clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvAisleInformationLinear, mCallback1, validForShowMapLink);
            this.tvWayFinderMapLink.setVisibility(wayFinderMapLinkVisibility);
        }
        // The content description also depends on the product through the aisle text, so it uses
        // the wider 0x47 group.
        if ((dirtyFlags & 0x47L) != 0) {
            // api target 1

            if(getBuildSdkInt() >=4) {
                this.tvAisleInformationLinear.setContentDescription(aisleInfoContentDesc);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // product
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;

        // The source id is not checked because this binding has only one callback; with no view
        // model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openWayFinder(product);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
