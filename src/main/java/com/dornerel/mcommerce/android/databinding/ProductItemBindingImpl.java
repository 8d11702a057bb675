/*
 * Binds one product row to a product model and a main-activity view model, pushing computed text,
 * visibility, click state and content descriptions into the row's views. Each setter stores its
 * variable, ORs a bit into mDirtyFlags (0x1 view model, 0x2 product, 0x4 position) and requests a
 * rebind. invalidateAll sets 0x8, which also triggers one-time wiring. executeBindings later takes
 * and clears those bits, and each group of view updates runs only when a bit it depends on is set.
 * Three callback objects created in the constructor route item clicks, similar-item clicks and
 * stepper animation progress into the two _internalCallback methods, which read the current fields
 * when the event fires.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements both listener interfaces so the three callback objects can call back into this
 * binding, each tagged with its source id.
 */
public class ProductItemBindingImpl extends ProductItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.AnimationProgress.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are bound by this row.
        sIncludes = null;
        // These two views carry an id but no binding expression, and each number is their slot in
        // the 15-element array filled by mapBindings, matching bindings[13] and bindings[14] in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.guideline, 14);
    }
    @NonNull
    private final android.view.View.OnClickListener mItemClickCallback;
    @NonNull
    private final android.view.View.OnClickListener mSimilarClickCallback;
    @NonNull
    private final com.dornerel.coreui.customviews.StepperView.AnimationProgress mAnimationProgressCallback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8, and
     * executeBindings resets it to 0 after reading it. Every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects the 15 tagged or id-mapped views into an array
        // indexed as the private constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and only slot 0, the view model, is ever
        // registered, in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.mcommerce.android.customviews.CouponView) bindings[9]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.dornerel.coreui.customviews.StepperView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[8]
            , (android.view.View) bindings[12]
            );
        // The tags were needed only by mapBindings to locate these views, so they are cleared once
        // the fields hold them, and setRootTag then links root to this binding.
        this.buyItAgain.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.itemParentLayout.setTag(null);
        this.offer.setTag(null);
        this.price.setTag(null);
        this.pricePerWeight.setTag(null);
        this.restrictedItemOverlay.setTag(null);
        this.sponsored.setTag(null);
        this.stepper.setTag(null);
        this.tvViewNoItemRedesign.setTag(null);
        this.tvViewSimilarRedesign.setTag(null);
        this.view1.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mSimilarClickCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mAnimationProgressCallback = new com.dornerel.mcommerce.android.generated.callback.AnimationProgress(this, 3);
        // Schedules the first full bind. Without it no view would be filled until a setter ran,
        // and the 0x8 one-time wiring would never run, since no setter sets that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x8 alone is enough because every binding mask in
                // executeBindings (0xb, 0xa, 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the position bit 0x4 that no binding reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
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
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x2 drives both the product-only views (mask 0xa) and the view-model decisions
            // that take the product as an argument (mask 0xb).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x4. Position is read only when an item click
            // fires, so changing it redraws nothing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Registers the view model in observable slot 0, replacing the observer on any earlier
        // one, so its change notifications reach onFieldChange with localFieldId 0.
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
        // Slot 0 is the only registered slot, and any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Only a change reported with field id 0 marks the view model dirty again. Any other field
        // id returns false and requests no rebind.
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
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a setter that runs during binding
            // sets a fresh bit and gets its own pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, false or 0, and those defaults are still pushed to the views
        // when the product or view model is absent.
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.model.ProductModelForView productModelForView = null;
        java.lang.String productWeightString = null;
        boolean productShowApprox = false;
        double productPriceDouble = 0.0;
        int productMaxQty = 0;
        int productQty = 0;
        java.lang.String productWeightDescription = null;
        java.lang.Double originalPrice = null;
        java.lang.String productPriceUnit = null;
        java.util.List<com.dornerel.mcommerce.android.model.OfferObject> productOffers = null;
        boolean productBogoAvailable = false;
        java.lang.String productDisplayEstimateText = null;
        java.lang.String productImageUrl = null;
        java.lang.String productDescription = null;
        int similarItemsViewVisibility = 0;
        java.lang.String textViewViewModelIsRestrictedItemStringString = null;
        boolean productListItemDetailsShowDivider = false;
        java.lang.String stringFormatProductWeightString = null;
        boolean productWeightStringNotNull = false;
        boolean viewModelIsToShowSponsoredTextProduct = false;
        boolean viewModelIsToShowStepperViewProduct = false;
        boolean viewModelIsToShowOfferTextProduct = false;
        boolean viewModelIsTextViewSimilarClickableProduct = false;
        boolean viewModelIsToShowPriceTextProduct = false;
        boolean viewModelIsInEditModeWithUnattendedDelivery = false;
        boolean viewModelIsToShowRestrictedItemOverlayProduct = false;
        boolean viewModelIsToShowBuyItAgainTextProduct = false;
        boolean productRestricted = false;
        boolean productRestrictedViewModelIsInEditModeWithUnattendedDelivery = false;
        boolean itemParentLayoutClickable = false;
        java.lang.String itemParentLayoutContentDescription = null;

        // 0xb covers a view model change, a product change or a full invalidate, so a change to
        // position alone skips all of this.
        if ((dirtyFlags & 0xbL) != 0) {
            // 0xa covers a product change or a full invalidate.
            if ((dirtyFlags & 0xaL) != 0) {
                if (product != null) {
                    // read product.productModelForView
                    productModelForView = product.getProductModelForView();
                    // read product.weightString
                    productWeightString = product.getWeightString();
                    // read product.showApprox
                    productShowApprox = product.getShowApprox();
                    // read product.price
                    productPriceDouble = product.getPrice();
                    // read product.maxQty
                    productMaxQty = product.getMaxQty();
                    // read product.qty
                    productQty = product.getQty();
                    // read product.weightDescription
                    productWeightDescription = product.getWeightDescription();
                    // read product.originalPrice
                    originalPrice = product.getOriginalPrice();
                    // read product.priceUnit
                    productPriceUnit = product.getPriceUnit();
                    // read product.offers
                    productOffers = product.getOffers();
                    // read product.bogoAvailable
                    productBogoAvailable = product.getBogoAvailable();
                    // read product.displayEstimateText
                    productDisplayEstimateText = product.getDisplayEstimateText();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.description
                    productDescription = product.getDescription();
                }

                // read ProductModelKt.getUnavailabilityMessageVisibility(product)
                similarItemsViewVisibility = com.dornerel.mcommerce.android.model.ProductModelKt.getUnavailabilityMessageVisibility(product);
                // read ProductModelKt.getUnavailabilityMessage(product, false)
                textViewViewModelIsRestrictedItemStringString = com.dornerel.mcommerce.android.model.ProductModelKt.getUnavailabilityMessage(product, false);

                // read (productModelForView.getShowDivider()) ? (true) : (false)
                productListItemDetailsShowDivider = (productModelForView != null) ? (productModelForView.getShowDivider()) : false;
                // A weightString of "1 kg" yields "(1 kg)". When weightString is null the text
                // becomes "(null)", and productWeightStringNotNull is then false for the
                // visibility binding of pricePerWeight.
                stringFormatProductWeightString = (("(")) + (productWeightString) + (")");
                productWeightStringNotNull = (productWeightString) != (null);
            }
            // Without a view model every one of these flags stays false and is passed as false to
            // the adapters below.
            if(viewModel != null) {
                // read viewModel.isToShowSponsoredText(product)
                viewModelIsToShowSponsoredTextProduct = viewModel.isToShowSponsoredText(product);
                // read viewModel.isToShowStepperView(product)
                viewModelIsToShowStepperViewProduct = viewModel.isToShowStepperView(product);
                // read viewModel.isToShowOfferText(product)
                viewModelIsToShowOfferTextProduct = viewModel.isToShowOfferText(product);
                // read viewModel.isTextViewSimilarClickable(product)
                viewModelIsTextViewSimilarClickableProduct = viewModel.isTextViewSimilarClickable(product);
                // read viewModel.isToShowPriceText(product)
                viewModelIsToShowPriceTextProduct = viewModel.isToShowPriceText(product);
                // read viewModel.isInEditModeWithUnattendedDelivery()
                viewModelIsInEditModeWithUnattendedDelivery = viewModel.isInEditModeWithUnattendedDelivery();
                // read viewModel.isToShowRestrictedItemOverlay(product)
                viewModelIsToShowRestrictedItemOverlayProduct = viewModel.isToShowRestrictedItemOverlay(product);
                // read viewModel.isToShowBuyItAgainText(product)
                viewModelIsToShowBuyItAgainTextProduct = viewModel.isToShowBuyItAgainText(product);
            }
            // Marks a branch bit in the local copy only: 0x20 when editing with unattended
            // delivery, 0x10 otherwise. Only 0x20 leads to reading product.getRestricted, and
            // neither bit is stored back into mDirtyFlags.
            if(viewModelIsInEditModeWithUnattendedDelivery) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // the restriction is only read while editing with unattended delivery
        if ((dirtyFlags & 0x20L) != 0) {
            // A null product leaves productRestricted false.
            if(product != null) {
                // read product::getRestricted
                productRestricted = product.getRestricted();
            }
        }

        // For example, edit mode true with restricted true gives true and sets 0x80. Every other
        // combination gives false and sets 0x40, and the row is clickable exactly when this value
        // is false.
        if ((dirtyFlags & 0xbL) != 0) {
            // read (viewModelIsInEditModeWithUnattendedDelivery) ? (productRestricted) : (false)
            productRestrictedViewModelIsInEditModeWithUnattendedDelivery = (viewModelIsInEditModeWithUnattendedDelivery) ? (productRestricted) : (false);
            if(productRestrictedViewModelIsInEditModeWithUnattendedDelivery) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            itemParentLayoutClickable = !productRestrictedViewModelIsInEditModeWithUnattendedDelivery;
        }
        // One of 0x40 or 0x80 is set whenever the 0xb block ran, so the description is read here
        // as well. This covers a pass where only the view model changed (flags 0x1): the 0xa block
        // was skipped and productDescription would otherwise still be null.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (product != null) {
                // read product.description
                productDescription = product.getDescription();
            }
            // In the restricted case the content description is the product description, a space,
            // then the attended-delivery resource text.
            if ((dirtyFlags & 0x80L) != 0) {
                // read (productDescription + ' ') + (itemParentLayout.resources.getString(R.string.available_only_with_attended_delivery_desc))
                itemParentLayoutContentDescription = (productDescription + " ") + (itemParentLayout.getResources().getString(R.string.available_only_with_attended_delivery_desc));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // In the unrestricted case the content description is the plain product description,
            // which may be null.
            if (!productRestrictedViewModelIsInEditModeWithUnattendedDelivery) {
                itemParentLayoutContentDescription = productDescription;
            }
        }

        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.buyItAgain, viewModelIsToShowBuyItAgainTextProduct);
            // Sets mItemClickCallback as the listener and the view's clickable state from the
            // flag, so a row restricted in edit mode is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.itemParentLayout, mItemClickCallback, itemParentLayoutClickable);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.offer, viewModelIsToShowOfferTextProduct);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(this.price, viewModelIsToShowPriceTextProduct);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.restrictedItemOverlay, viewModelIsToShowRestrictedItemOverlayProduct);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sponsored, viewModelIsToShowSponsoredTextProduct);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.stepper, viewModelIsToShowStepperViewProduct);
            // The similar-items text gets its listener with a clickable state decided by the view
            // model for this product.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvViewSimilarRedesign, mSimilarClickCallback, viewModelIsTextViewSimilarClickableProduct);
            // The content description is applied only when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4){
                // api target 4

                this.itemParentLayout.setContentDescription(itemParentLayoutContentDescription);
            }
        }
        // Product-driven updates. With a null product they receive the defaults set at the top of
        // the method.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, productDescription);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.image, productImageUrl);
            com.dornerel.mcommerce.android.customviews.CouponViewKt.bindIsCollapsed(this.offer, productBogoAvailable);
            com.dornerel.mcommerce.android.customviews.CouponViewKt.bindOffers(this.offer, productOffers);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, originalPrice);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, productPriceDouble);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.price, productPriceUnit);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setInvisible(this.price, productShowApprox);
            this.price.setApproxLabelText(productDisplayEstimateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pricePerWeight, stringFormatProductWeightString);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.pricePerWeight, productWeightStringNotNull);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setMaxQuantity(this.stepper, productMaxQty);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setQuantity(this.stepper, productQty);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setStepperFor(this.stepper, productDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewNoItemRedesign, textViewViewModelIsRestrictedItemStringString);
            // Both unavailability views share one visibility value, computed by
            // getUnavailabilityMessageVisibility even when product is null.
            this.tvViewNoItemRedesign.setVisibility(similarItemsViewVisibility);
            this.tvViewSimilarRedesign.setVisibility(similarItemsViewVisibility);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(this.view1, productListItemDetailsShowDivider);
            if(getBuildSdkInt() >= 4){
                // api target 4

                this.pricePerWeight.setContentDescription(productWeightDescription);
            }
        }
        // Runs only after invalidateAll, since no setter sets 0x8, and wires accessibility
        // announcement, ripple and the stepper's progress callback once per full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.itemParentLayout, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
            com.dornerel.coreui.customviews.StepperViewKt.setAnimationProgress(this.stepper, mAnimationProgressCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                // Position is whatever setPosition stored last, because it is never pushed into a
                // view.
                int position = mPosition;
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
                // viewModel.openProductDetails(product, position)
                if (viewModel != null) {

                    // With no view model the click does nothing.
                    viewModel.openProductDetails(product, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
                // viewModel.openSimilarItems(product)
                if (viewModel != null) {
                    // Reached through mSimilarClickCallback. As with item clicks, a null view
                    // model turns the click into a no-op.
                    viewModel.openSimilarItems(product);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnChange(int sourceId , float callbackArg_0) {
        // Takes no account of sourceId, because mAnimationProgressCallback is the only source.
        if (image != null) {
            // keep the image at least faintly visible
            if (0.2D > callbackArg_0) {
                // Floors alpha at 0.2 but applies no upper limit, so progress 0.05 gives alpha 0.2
                // and progress 0.7 gives alpha 0.7.
                image.setAlpha(0.2F);
            } else {
                image.setAlpha(callbackArg_0);
            }
        }
    }
}
