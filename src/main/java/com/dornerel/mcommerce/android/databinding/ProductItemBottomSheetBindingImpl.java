/*
 * Binds a product card shown in a bottom sheet from five inputs: a product model, the main view
 * model, an AR-in-product-list flag, an expand flag and a position. Every setter except the
 * position setter stores its value, sets one bit in a shared dirty mask under the object's lock
 * and requests a rebind. executeBindings later reads and clears that mask and writes only to views
 * whose inputs changed. The view model is also registered as an observable, so its change
 * notifications reach onFieldChange and mark it dirty. invalidateAll, called at the end of
 * construction, sets a full-rebind bit that every update mask includes, so the first pass fills
 * every view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.customviews.UMACouponView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class ProductItemBottomSheetBindingImpl extends ProductItemBottomSheetBinding {

    /**
     * The layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of the barriers, guideline and view1, which executeBindings never writes
        // to, onto slots 17 to 21 of the bindings array so mapBindings can find them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_barrier, 17);
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.add_cta_barrier, 19);
        sViewsWithIds.put(R.id.guideline, 20);
        sViewsWithIds.put(R.id.view1, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView5;

    // dirty flag: 0x1 viewModel, 0x2 product, 0x4 isArProductInProductList, 0x8 expandCard, 0x20 full rebind
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root and collects 22 views into one array, placing each by its layout
     * tag or by the id table above.
     */
    public ProductItemBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the base class is the number of observable local fields, which is only the
     * view model in slot 0. Each array slot is cast to its typed base-class field.
     */
    private ProductItemBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Barrier) bindings[19]
            , (Barrier) bindings[18]
            , (TextView) bindings[16]
            , (CardView) bindings[0]
            , (TextView) bindings[9]
            , (Guideline) bindings[20]
            , (Barrier) bindings[17]
            , (ConstraintLayout) bindings[1]
            , (UMACouponView) bindings[15]
            , (ProductPriceView) bindings[8]
            , (TextView) bindings[10]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (ToggleButton) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[21]
            );
        // setTag(null) removes the layout tags that mapBindings used to locate each bound view.
        this.buyItAgain.setTag(null);
        this.dealsCardview.setTag(null);
        this.description.setTag(null);
        this.itemParentLayout.setTag(null);
        // This LinearLayout has no id, so it is reachable only through slot 5 and kept as a field
        // of this class.
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.offer.setTag(null);
        this.price.setTag(null);
        this.pricePerWeight.setTag(null);
        this.productImageNewDesign.setTag(null);
        this.restrictedItemOverlay.setTag(null);
        this.scheduleAndSaveTextView.setTag(null);
        this.sponsored.setTag(null);
        this.toggleAddProductToLists.setTag(null);
        this.tooltipToggleButtonPcp.setTag(null);
        this.tvAisleInformation.setTag(null);
        this.tvAvgRating.setTag(null);
        this.tvPreparationTime.setTag(null);
        setRootTag(root);
        // Ends construction with a full rebind request, so the first executeBindings pass sets
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit, including the all-ones starting value, with the
                // full-rebind bit alone. That is enough because each mask tested in
                // executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Branch bits set during executeBindings go only into its local copy, so any nonzero
            // value here means an input changed or a full rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids compared here are the same ones each setter passes to notifyPropertyChanged, for
        // example 571 routes to setExpandCard. An unknown id returns false, telling the caller
        // this layout has no such variable.
        boolean variableSet = true;
        if (1228 == variableId) {
            setProduct((ProductModel) variable);
        }
        else if (769 == variableId) {
            setIsArProductInProductList((Boolean) variable);
        }
        else if (571 == variableId) {
            setExpandCard((Boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1888 == variableId) {
            setViewModel((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductModel Product) {
        // Stores the product first, then sets bit 0x2 under the lock. Masks 0x22, 0x23, 0x27 and
        // 0x2f in executeBindings read that bit back.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    @Override
    public void setIsArProductInProductList(boolean IsArProductInProductList) {
        this.mIsArProductInProductList = IsArProductInProductList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(769);
        super.requestRebind();
    }
    @Override
    public void setExpandCard(boolean ExpandCard) {
        this.mExpandCard = ExpandCard;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(571);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Only stores the value. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads the position, so changing it alone updates no view.
        this.mPosition = Position;
    }
    @Override
    public void setViewModel(@Nullable MainActivityViewModel ViewModel) {
        // updateRegistration moves the listener on local slot 0 from the previous view model to
        // this one, so only the current view model's notifications reach onFieldChange.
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
        // Slot 0 is the only registered local field, the one set up by setViewModel. Anything else
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MainActivityViewModel ViewModel, int fieldId) {
        // Only field id 0 counts as a change. It sets the view-model bit and returns true, which
        // causes the base class to request a rebind. Other field ids return false and trigger
        // nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setter running during this pass
        // sets its bit for the next pass instead of having it cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are copied to locals so the whole pass works from one consistent set of
        // values even if a setter runs meanwhile.
        ProductModel product = mProduct;
        boolean isArProductInProductList = mIsArProductInProductList;
        boolean expandCard = mExpandCard;
        MainActivityViewModel viewModel = mViewModel;
        String saveAndScheduleBtnLabel = null;
        boolean productIsForMarketPlace;
        boolean viewModelIsToShowOfferText;
        boolean viewModelIsToShowPricePerWeight;
        boolean viewModelIsInEditModeWithUnattendedDelivery;
        boolean viewModelIsToShowBuyItAgainText;
        boolean saveAndScheduleInfoVisibility;
        String preparationTimeText;
        String productReviewRatingContentDescription;
        String productName;
        String productDisplayEstimateText;
        String productImageUrl;
        String productDescription;
        String productWeightString;
        String productProductAvgRating;
        boolean productIsAddedToProductList;
        String productWeightDescription;
        Double productOriginalPrice;
        boolean viewModelIsToShowProductReviewRating;
        String productContentDescription;
        String aisleInformation;
        String priceUnit;
        boolean viewModelIsToShowSponsoredText;
        boolean viewModelIsMtoProduct;
        int avgRatingVisibility;
        boolean viewModelIsToShowAisleInformation;
        boolean viewModelIsToShowPriceText;
        Double pricePerUnitOrEach;
        int tooltipVisibility;
        boolean viewModelIsToShowPriceApprox;
        boolean viewModelIsToShowRestrictedItemOverlay;
        boolean notProductIsForMarketPlace;

        // 0x2f covers the four input bits plus full rebind. Nested blocks compute values only for
        // the inputs that changed and leave null or false otherwise. Those defaults never reach a
        // view, because each write below is guarded by the mask its value was computed under. For
        // example, when only expandCard (0x8) changes, both inner blocks are skipped and only the
        // card's minimum height is reapplied.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                String productPreparationTime;
                // With a null product, every product-derived text is null and both product flags
                // are false.
                if (product != null) {
                    productName = product.getName();
                    productDisplayEstimateText = product.getDisplayEstimateText();
                    productImageUrl = product.getImageUrl();
                    productDescription = product.getDescription();
                    productIsForMarketPlace = product.isForMarketPlace();
                    productWeightString = product.getWeightString();
                    productProductAvgRating = product.getProductAvgRating();
                    productIsAddedToProductList = product.isAddedToProductList();
                    productWeightDescription = product.getWeightDescription();
                    productOriginalPrice = product.getOriginalPrice();
                    productPreparationTime = product.getPreparationTime();
                } else {
                    productName = null;
                    productDisplayEstimateText = null;
                    productImageUrl = null;
                    productDescription = null;
                    productWeightString = null;
                    productProductAvgRating = null;
                    productWeightDescription = null;
                    productOriginalPrice = null;
                    productPreparationTime = null;
                    productIsForMarketPlace = false;
                    productIsAddedToProductList = false;
                }

                notProductIsForMarketPlace = !productIsForMarketPlace;
                // Both format strings are loaded from the resources of the view that will show the
                // result: the rating content description and the preparation time label.
                productReviewRatingContentDescription = String.format(tvAvgRating.getResources().getString(R.string.product_rating_content_description),
                        productProductAvgRating);
                preparationTimeText = String.format(tvPreparationTime.getResources().getString(R.string.preparation_time),
                        productPreparationTime);
                dirtyFlags |= notProductIsForMarketPlace ? 0x8000000L : 0x4000000L;
                // The tooltip toggle is shown only for products that are not marketplace items. It
                // is applied later under mask 0x22.
                tooltipVisibility = notProductIsForMarketPlace ? View.VISIBLE : View.GONE;
            } else {
                preparationTimeText = null;
                productReviewRatingContentDescription = null;
                productName = null;
                productDisplayEstimateText = null;
                productImageUrl = null;
                productDescription = null;
                productWeightString = null;
                productProductAvgRating = null;
                productWeightDescription = null;
                productOriginalPrice = null;
                tooltipVisibility = 0;
                productIsForMarketPlace = false;
                productIsAddedToProductList = false;
                notProductIsForMarketPlace = false;
            }

            // 0x23 means the view model or the product changed. Every view-model query below takes
            // the product as an argument, so a change to either one reruns all of them.
            if ((dirtyFlags & 0x23L) != 0) {
                boolean viewModelIsToShowSelectWeightView;
                // With no view model, saveAndScheduleBtnLabel keeps its initial null and every
                // visibility flag below is false.
                if (viewModel != null) {
                    saveAndScheduleBtnLabel = viewModel.saveAndScheduleBtnLabel(product, false);
                    viewModelIsToShowSelectWeightView = viewModel.isToShowSelectWeightView(product);
                    viewModelIsToShowProductReviewRating = viewModel.isToShowProductReviewRating(product);
                    viewModelIsToShowOfferText = viewModel.isToShowOfferText(product);
                    viewModelIsToShowAisleInformation = viewModel.isToShowAisleInformation(product);
                    viewModelIsInEditModeWithUnattendedDelivery = viewModel.isInEditModeWithUnattendedDelivery();
                    aisleInformation = viewModel.getAisleInformation(product);
                    viewModelIsToShowRestrictedItemOverlay = viewModel.isToShowRestrictedItemOverlay(product);
                    viewModelIsToShowBuyItAgainText = viewModel.isToShowBuyItAgainText(product);
                    viewModelIsToShowSponsoredText = viewModel.isToShowSponsoredText(product);
                    viewModelIsToShowPricePerWeight = viewModel.isToShowPricePerWeight(product);
                    viewModelIsToShowPriceApprox = viewModel.isToShowPriceApprox(product);
                    viewModelIsToShowPriceText = viewModel.isToShowPriceText(product);
                    pricePerUnitOrEach = viewModel.getPricePerUnitOrEach(product);
                    viewModelIsMtoProduct = viewModel.isMtoProduct(product);
                } else {
                    aisleInformation = null;
                    pricePerUnitOrEach = null;
                    viewModelIsToShowSelectWeightView = false;
                    viewModelIsInEditModeWithUnattendedDelivery = false;
                    viewModelIsToShowAisleInformation = false;
                    viewModelIsToShowProductReviewRating = false;
                    viewModelIsToShowOfferText = false;
                    viewModelIsToShowRestrictedItemOverlay = false;
                    viewModelIsToShowBuyItAgainText = false;
                    viewModelIsToShowSponsoredText = false;
                    viewModelIsToShowPricePerWeight = false;
                    viewModelIsToShowPriceApprox = false;
                    viewModelIsToShowPriceText = false;
                    viewModelIsMtoProduct = false;
                }

                // remember which branch of each conditional expression is needed below
                dirtyFlags |= viewModelIsToShowSelectWeightView ? 0x800000L : 0x400000L;
                dirtyFlags |= viewModelIsToShowProductReviewRating ? 0x2800L : 0x1400L;
                dirtyFlags |= viewModelIsToShowOfferText ? 0x2000000L : 0x1000000L;
                dirtyFlags |= viewModelIsInEditModeWithUnattendedDelivery ? 0x80L : 0x40L;
                dirtyFlags |= viewModelIsToShowBuyItAgainText ? 0x200000L : 0x100000L;
                dirtyFlags |= viewModelIsToShowPricePerWeight ? 0x20000000L : 0x10000000L;

                // Chooses the price suffix. A product whose select-weight view is shown gets "/
                // lb", for example, and any other product gets " ea".
                priceUnit = viewModelIsToShowSelectWeightView ? "/ lb" : " ea";
                avgRatingVisibility = viewModelIsToShowProductReviewRating ? View.VISIBLE : View.GONE;
                // The card's content description depends on the product and on whether the view
                // model is in edit mode with unattended delivery.
                productContentDescription = ProductModelKt.productContentDesc(product,
                        viewModelIsInEditModeWithUnattendedDelivery);
            } else {
                productContentDescription = null;
                aisleInformation = null;
                priceUnit = null;
                pricePerUnitOrEach = null;
                avgRatingVisibility = 0;
                viewModelIsToShowBuyItAgainText = false;
                viewModelIsInEditModeWithUnattendedDelivery = false;
                viewModelIsToShowAisleInformation = false;
                viewModelIsToShowProductReviewRating = false;
                viewModelIsToShowOfferText = false;
                viewModelIsToShowRestrictedItemOverlay = false;
                viewModelIsToShowSponsoredText = false;
                viewModelIsToShowPricePerWeight = false;
                viewModelIsToShowPriceApprox = false;
                viewModelIsToShowPriceText = false;
                viewModelIsMtoProduct = false;
            }

            // This runs for any of the four input changes, not only 0x23, because the card's
            // minimum height depends on it through the buy-it-again carousel check. Bit 0x80000000
            // records a true result.
            if (viewModel != null) {
                saveAndScheduleInfoVisibility = viewModel.saveAndScheduleInfoVisibility(product, false);
            } else {
                saveAndScheduleInfoVisibility = false;
            }
            dirtyFlags |= saveAndScheduleInfoVisibility ? 0x80000000L : 0x40000000L;
        } else {
            priceUnit = null;
            pricePerUnitOrEach = null;
            productName = null;
            productContentDescription = null;
            preparationTimeText = null;
            productDisplayEstimateText = null;
            aisleInformation = null;
            productImageUrl = null;
            productReviewRatingContentDescription = null;
            productDescription = null;
            productWeightString = null;
            productProductAvgRating = null;
            productWeightDescription = null;
            productOriginalPrice = null;
            viewModelIsToShowProductReviewRating = false;
            viewModelIsToShowPriceApprox = false;
            viewModelIsToShowRestrictedItemOverlay = false;
            viewModelIsToShowPriceText = false;
            viewModelIsToShowBuyItAgainText = false;
            saveAndScheduleInfoVisibility = false;
            viewModelIsInEditModeWithUnattendedDelivery = false;
            tooltipVisibility = 0;
            avgRatingVisibility = 0;
            viewModelIsToShowAisleInformation = false;
            viewModelIsToShowSponsoredText = false;
            productIsForMarketPlace = false;
            notProductIsForMarketPlace = false;
            viewModelIsToShowOfferText = false;
            viewModelIsToShowPricePerWeight = false;
            viewModelIsMtoProduct = false;
            productIsAddedToProductList = false;
        }

        boolean viewModelIsFromBuyItAgainCarousel = false;
        // The carousel query runs only when the save-and-schedule info is visible and a view model
        // exists. Otherwise the flag stays false.
        if ((dirtyFlags & 0x80000000L) != 0 && viewModel != null) {
            viewModelIsFromBuyItAgainCarousel = viewModel.isFromBuyItAgainCarousel(product);
        }

        // !product.isForMarketPlace is needed by the buy-it-again and offer labels
        if ((dirtyFlags & 0x2200000L) != 0) {
            // This is recomputed here because a view-model-only change (0x1) skips the product
            // block, leaving notProductIsForMarketPlace false. It reads the product directly. A
            // null product falls back to false, so the result is true. Example: the view model
            // changes, buy-it-again text is on and the product is not a marketplace item; the
            // result is true, so the label can show.
            notProductIsForMarketPlace = !(product != null ? product.isForMarketPlace() : productIsForMarketPlace);
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= notProductIsForMarketPlace ? 0x8000000L : 0x4000000L;
            }
        }

        boolean pricePerWeightVisible = false;
        // Runs only when the view model asked for price per weight (bit 0x20000000). The label
        // then stays visible only if the view model reports that the product price differs from
        // its price per unit.
        if ((dirtyFlags & 0x20000000L) != 0) {
            pricePerWeightVisible = !(viewModel != null ? viewModel.isProductPriceSameWithPricePerUnit(product) : false);
        }

        boolean productIsRestrictedViewInEditMode = false;
        // The product's restricted flag is read only in edit mode with unattended delivery (bit
        // 0x80). Otherwise it stays false.
        if ((dirtyFlags & 0x80L) != 0 && product != null) {
            productIsRestrictedViewInEditMode = product.getRestricted();
        }

        boolean buyItAgainVisible;
        boolean offerVisible;
        boolean notProductIsRestrictedViewInEditMode;
        if ((dirtyFlags & 0x23L) != 0) {
            // Combines the earlier parts. Restricted-in-edit-mode requires both the edit-mode flag
            // and product.getRestricted().
            if (!viewModelIsInEditModeWithUnattendedDelivery) {
                productIsRestrictedViewInEditMode = false;
            }
            // Each label needs its view-model flag and a non-marketplace product. For example,
            // offer text on plus a marketplace product leaves the offer hidden.
            buyItAgainVisible = viewModelIsToShowBuyItAgainText ? notProductIsForMarketPlace : false;
            offerVisible = viewModelIsToShowOfferText ? notProductIsForMarketPlace : false;
            // Price per weight is visible only when the view model asks for it and the price
            // differs from the price per unit.
            if (!viewModelIsToShowPricePerWeight) {
                pricePerWeightVisible = false;
            }
            notProductIsRestrictedViewInEditMode = !productIsRestrictedViewInEditMode;
            // Bit 0x8000 records an unrestricted card, so the clickability check below queries the
            // product only in that case.
            dirtyFlags |= notProductIsRestrictedViewInEditMode ? 0x8000L : 0x4000L;
        } else {
            buyItAgainVisible = false;
            pricePerWeightVisible = false;
            notProductIsRestrictedViewInEditMode = false;
            offerVisible = false;
        }

        float productCardMinHeight;
        if ((dirtyFlags & 0x2fL) != 0) {
            // The carousel flag counts only while save-and-schedule info is visible. The narrowed
            // value feeds both the height here and the width choice below.
            if (!saveAndScheduleInfoVisibility) {
                viewModelIsFromBuyItAgainCarousel = false;
            }
            if ((dirtyFlags & 0x27L) != 0) {
                dirtyFlags |= viewModelIsFromBuyItAgainCarousel ? 0x200L : 0x100L;
            }
            // safeUnbox turns a null boxed height into 0.
            productCardMinHeight = ViewDataBinding.safeUnbox(ProductModelKt.getProductCardMinHeight(product, expandCard,
                    isArProductInProductList, viewModelIsFromBuyItAgainCarousel, false));
        } else {
            viewModelIsFromBuyItAgainCarousel = false;
            productCardMinHeight = 0.0f;
        }

        float dealsCardviewMinWidth;
        float itemParentLayoutMinWidth;
        if ((dirtyFlags & 0x27L) != 0) {
            // The AR flag affects width only inside the buy-it-again carousel. Example: AR true
            // but not from the carousel gives both views uma_product_card_width. AR true and from
            // the carousel gives buy_it_again_product_card_width.
            if (!viewModelIsFromBuyItAgainCarousel) {
                isArProductInProductList = false;
            }
            dirtyFlags |= isArProductInProductList ? 0xA0000L : 0x50000L;
            Resources dealsCardviewResources = dealsCardview.getResources();
            dealsCardviewMinWidth = isArProductInProductList
                    ? dealsCardviewResources.getDimension(R.dimen.buy_it_again_product_card_width)
                    : dealsCardviewResources.getDimension(R.dimen.uma_product_card_width);
            Resources itemParentLayoutResources = itemParentLayout.getResources();
            itemParentLayoutMinWidth = isArProductInProductList
                    ? itemParentLayoutResources.getDimension(R.dimen.buy_it_again_product_card_width)
                    : itemParentLayoutResources.getDimension(R.dimen.uma_product_card_width);
        } else {
            dealsCardviewMinWidth = 0.0f;
            itemParentLayoutMinWidth = 0.0f;
        }

        boolean itemParentLayoutClickable = false;
        // The card is clickable only if it is not restricted in edit mode and
        // shouldProductCardBeClickable agrees. The next check forces false when the view model and
        // product are both unchanged or when the card is restricted.
        if ((dirtyFlags & 0x8000L) != 0) {
            itemParentLayoutClickable = ProductModelKt.shouldProductCardBeClickable(product);
        }
        if ((dirtyFlags & 0x23L) == 0 || !notProductIsRestrictedViewInEditMode) {
            itemParentLayoutClickable = false;
        }

        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {
            // Writes every value that depends on the view model. Because those queries take the
            // product, this also runs on product changes.
            CustomBindingAdaptersKt.setVisibility(this.buyItAgain, buyItAgainVisible);
            this.itemParentLayout.setClickable(itemParentLayoutClickable);
            this.mboundView5.setFocusable(viewModelIsToShowProductReviewRating);
            CustomBindingAdaptersKt.setVisibility(this.offer, offerVisible);
            // Visibility, invisibility, amount and unit are all applied to the same
            // ProductPriceView in this order.
            ProductModelKt.setViewIsVisible(this.price, viewModelIsToShowPriceText);
            ProductPriceViewKt.setInvisible(this.price, viewModelIsToShowPriceApprox);
            ProductPriceViewKt.bindPrice(this.price, pricePerUnitOrEach);
            ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
            CustomBindingAdaptersKt.setVisibility(this.pricePerWeight, pricePerWeightVisible);
            CustomBindingAdaptersKt.setVisibility(this.restrictedItemOverlay, viewModelIsToShowRestrictedItemOverlay);
            TextViewBindingAdapter.setText(this.scheduleAndSaveTextView, saveAndScheduleBtnLabel);
            CustomBindingAdaptersKt.setVisibility(this.sponsored, viewModelIsToShowSponsoredText);
            TextViewBindingAdapter.setText(this.tvAisleInformation, aisleInformation);
            CustomBindingAdaptersKt.setVisibility(this.tvAisleInformation, viewModelIsToShowAisleInformation);
            this.tvAvgRating.setVisibility(avgRatingVisibility);
            CustomBindingAdaptersKt.setVisibility(this.tvPreparationTime, viewModelIsMtoProduct);
            // Content descriptions are set only on API level 4 and above.
            if (getBuildSdkInt() >= 4) {
                this.itemParentLayout.setContentDescription(productContentDescription);
                this.scheduleAndSaveTextView.setContentDescription(saveAndScheduleBtnLabel);
            }
        }
        // Bit 0x20 is set only by invalidateAll, so the button announcements, ripple and underline
        // are applied once per full rebind, not on every input change.
        if ((dirtyFlags & 0x20L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.buyItAgain, true);
            CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.scheduleAndSaveTextView, true);
            CustomBindingAdapters.setUnderline(this.scheduleAndSaveTextView, true);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            // The minimum height uses all four inputs, so it is reapplied whenever any of them
            // changes.
            DataBindingAdapter.setMinHeight(this.dealsCardview, productCardMinHeight);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // The minimum widths depend on the view model, the product and the AR flag. expandCard
            // alone leaves them unchanged.
            DataBindingAdapter.setMinWidth(this.dealsCardview, dealsCardviewMinWidth);
            DataBindingAdapter.setMinWidth(this.itemParentLayout, itemParentLayoutMinWidth);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Writes values read straight from the product, so this runs only on product changes
            // or a full rebind.
            TextViewBindingAdapter.setText(this.description, productDescription);
            this.price.setApproxLabelText(productDisplayEstimateText);
            ProductPriceViewKt.bindOriginalPrice(this.price, productOriginalPrice);
            TextViewBindingAdapter.setText(this.pricePerWeight, productWeightString);
            ProductModelKt.setProductImageUrl(this.productImageNewDesign, productImageUrl);
            // The list toggle's checked state mirrors whether the product is already in a product
            // list.
            CompoundButtonBindingAdapter.setChecked(this.toggleAddProductToLists, productIsAddedToProductList);
            this.tooltipToggleButtonPcp.setVisibility(tooltipVisibility);
            TextViewBindingAdapter.setText(this.tvAvgRating, productProductAvgRating);
            TextViewBindingAdapter.setText(this.tvPreparationTime, preparationTimeText);
            if (getBuildSdkInt() >= 4) {
                this.pricePerWeight.setContentDescription(productWeightDescription);
                this.toggleAddProductToLists.setContentDescription(productName);
                this.tvAvgRating.setContentDescription(productReviewRatingContentDescription);
            }
        }
    }
}
