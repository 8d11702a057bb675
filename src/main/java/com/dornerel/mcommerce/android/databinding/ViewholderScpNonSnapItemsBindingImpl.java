/*
 * Binds a product row's views from a product model and a main activity view model, with
 * mapBindings filling a sixteen-slot array of views. Each setter stores its variable, sets a dirty
 * bit and requests a rebind. executeBindings later snapshots and clears those bits under the lock,
 * then refreshes only the views whose inputs changed. Product changes drive the image, texts,
 * prices, strike price and visibility flags, while the view model, watched as observable local
 * field 0, affects only the offer view's visibility. Bits 0x10 to 0x80 are added inside
 * executeBindings to record which strike price branch applies.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModelKt;

public class ViewholderScpNonSnapItemsBindingImpl extends ViewholderScpNonSnapItemsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id instead of by binding tag go to bindings slots 12 to 15,
        // which the constructor reads for the remove icon, overlay, divider and space.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_remove_snap_item_card, 12);
        sViewsWithIds.put(R.id.fl_snap_item_overlay, 13);
        sViewsWithIds.put(R.id.divider_line, 14);
        sViewsWithIds.put(R.id.space, 15);
    }

    public ViewholderScpNonSnapItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills one array slot per view, and the private
        // constructor casts each slot into the matching superclass field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderScpNonSnapItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single registration slot
        // used for the view model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.mcommerce.android.customviews.UMACouponScpView) bindings[11]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.legacy.widget.Space) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tag on each view that carries binding expressions, once mapBindings has used
        // it to find the view.
        this.clPriceLayoutScp.setTag(null);
        this.clSnapViewItem.setTag(null);
        this.ivSnapProductImage.setTag(null);
        this.offer.setTag(null);
        this.slideToRefresh.setTag(null);
        this.tvAgeRestricted.setTag(null);
        this.tvApproxTitle.setTag(null);
        this.tvCartDescription.setTag(null);
        this.tvCartTitlePrice.setTag(null);
        this.tvEachPrice.setTag(null);
        this.tvProp.setTag(null);
        this.tvStrikePrice.setTag(null);
        // setRootTag links this binding to its root view, and invalidateAll then schedules the
        // first full bind through bit 0x8.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full refresh; every block in executeBindings tests 0xa or 0xb,
                // and both contain it, so all views are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a setter whose rebind has not yet run, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the three handled return false, so the caller knows this binding holds no
        // such variable; a wrong object type for a known id fails at the cast.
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
        // The field is written before the lock and bit 0x2 inside it; the id passed to
        // notifyPropertyChanged is the same one setVariable routes to this setter.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable int Position) {
        this.mPosition = Position;
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Registers the view model as observable local field 0, so its later property changes
        // arrive in onFieldChange.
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
        // Local field 0 is the only registered observable; any other id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Field id 0 is the data binding id for all properties at once. Only that id sets bit 0x1
        // and returns true to request a rebind.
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
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        int productQty = 0;
        double productNetPromotionAmount = 0.0;
        boolean productShowProp65IconSafeUnbox = false;
        boolean productShowApprox = false;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        java.lang.String productImageUrl = null;
        boolean productMultiPackage = false;
        double productNetPromotionAmountPer = 0.0;
        double productOriginalPriceSafeUnbox = 0.0;
        boolean productShowPriceEachScp = false;
        java.lang.String productDescription = null;
        java.lang.Double productOriginalPrice = null;
        double productPrice = 0;
        boolean productRestricted = false;
        boolean showStrikePrice = false;
        java.lang.Boolean productShowProp65Icon = null;
        java.lang.Double strikePriceValue = null;
        boolean shouldShow = false;
        java.lang.String productPriceUnitWithSymbol = null;
        java.lang.String productContentDescription = null;
        double strikePrice = 0;
        boolean netPromotionAmountPerBelowOriginalPrice = false;
        boolean isToShowOfferText = false;
        boolean productOriginalPriceGreaterThanZero = false;

        if ((dirtyFlags & 0xbL) != 0) {

            // Product values are read only when the product or a full refresh is dirty. A
            // view-model-only change (0x1) leaves them at their defaults and skips the view
            // updates that need them.
            if((dirtyFlags & 0xaL) != 0) {

                // With a null product the model fields keep their defaults: zero amounts and
                // quantity, false flags and null text.
                if (product != null) {
                    // read product.netPromotionAmount
                    productNetPromotionAmount = product.getNetPromotionAmount();
                    // read product.showApprox
                    productShowApprox = product.getShowApprox();
                    // read product.netPromotionAmountPer
                    productNetPromotionAmountPer = product.getNetPromotionAmountPer();
                    // read product.qty
                    productQty = product.getQty();
                    // read product.originalPrice
                    productOriginalPrice = product.getOriginalPrice();
                    // read product.showProp65Icon
                    productShowProp65Icon = product.getShowProp65Icon();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.restricted
                    productRestricted = product.getRestricted();
                    // read product.description
                    productDescription = product.getDescription();
                }

                // read ProductModelKt.showPriceEachScp(product)
                productShowPriceEachScp = ProductModelKt.showPriceEachScp(product);
                // read ProductModelKt.shouldShowPerItemPrice(product)
                shouldShow = ProductModelKt.shouldShowPerItemPrice(product);
                // read ProductModelKt.getPriceContentDescription(product, getRoot().getContext(), true)
                productContentDescription = ProductModelKt.getPriceContentDescription(product, getRoot().getContext(), true);
                // read ProductModelKt.getPriceUnitWithSymbol(product)
                productPriceUnitWithSymbol = ProductModelKt.getPriceUnitWithSymbol(product);

                // read (product.qty) > (1)
                productMultiPackage = (productQty) > (1);
                // read ViewDataBinding.safeUnbox(product.originalPrice)
                productOriginalPriceSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(productOriginalPrice);
                // read ViewDataBinding.safeUnbox(product.showProp65Icon)
                productShowProp65IconSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(productShowProp65Icon);
                // read (ViewDataBinding.safeUnbox(product.originalPrice)) > (0.0)
                productOriginalPriceGreaterThanZero = (productOriginalPriceSafeUnbox) > (0.0);

                // the strike price comes from the original price when there is one, else from the price
                if((dirtyFlags & 0xaL) != 0) {
                    // An original price above zero sets 0x80 and 0x20 to compare against it;
                    // otherwise 0x40 and 0x10 fall back to the regular price. For example, a null
                    // originalPrice unboxes to 0.0, so 0x50 is set.
                    if(productOriginalPriceGreaterThanZero) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }
            }
                // With no view model, isToShowOfferText stays false and the offer view is hidden.
                if (viewModel != null) {
                    // read viewModel.isToShowOfferText(product)
                    isToShowOfferText = viewModel.isToShowOfferText(product);
                }
        }
        // The regular price is read only on the fallback branch, since neither the original price
        // comparison nor its strike value uses it.
        if ((dirtyFlags & 0x50L) != 0) {
            if(product != null) {
                // read product.price
                productPrice = product.getPrice();
            }

            // Example: no original price, a price of 3.00 and a per-unit promotion of 2.50 give
            // 2.50 < 3.00, so the strike price shows.
            if((dirtyFlags & 0x40L) != 0) {

                    // read (product.netPromotionAmountPer) < (product.price)
                    showStrikePrice = (productNetPromotionAmountPer) < (productPrice);
            }
        }
        // Example: an original price of 5.00 and a per-unit promotion of 4.00 give true; a
        // promotion of 5.00 or more gives false and hides the strike price.
        if((dirtyFlags & 0x80L) != 0) {

                // read (product.netPromotionAmountPer) < (ViewDataBinding.safeUnbox(product.originalPrice))
                netPromotionAmountPerBelowOriginalPrice = (productNetPromotionAmountPer) < (productOriginalPriceSafeUnbox);
        }

        if ((dirtyFlags & 0xaL) != 0) {

            if(productOriginalPriceGreaterThanZero) {
                    // read ViewDataBinding.safeUnbox(product.originalPrice)
                    strikePriceValue = productOriginalPriceSafeUnbox;
            }
            else {
                    // read product.price
                    strikePriceValue = productPrice;
            }
            // On the original price branch 0x40 was never set, so showStrikePrice is still false
            // from its default and takes the comparison result here.
            if(productOriginalPriceGreaterThanZero) {
                    showStrikePrice = netPromotionAmountPerBelowOriginalPrice;
            }
            // read ViewDataBinding.safeUnbox(strikePriceValue)
            strikePrice = androidx.databinding.ViewDataBinding.safeUnbox(strikePriceValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.clPriceLayoutScp.setContentDescription(productContentDescription);
                this.clSnapViewItem.setContentDescription(productDescription);
            }
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivSnapProductImage, productImageUrl);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvAgeRestricted, productRestricted);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvApproxTitle, productShowApprox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartDescription, productDescription);
            // The cart title shows the total promotion amount with an empty unit string, while the
            // each-price and strike views use the per-unit symbol.
            com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvCartTitlePrice, productNetPromotionAmount, "", false, null, false, false);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvEachPrice, productShowPriceEachScp);
            com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvEachPrice, productNetPromotionAmountPer, productPriceUnitWithSymbol, false, null, false, false);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvProp, productShowProp65IconSafeUnbox);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvStrikePrice, showStrikePrice);
            // Only the strike price passes productMultiPackage, which is true when qty is above 1,
            // together with shouldShow from shouldShowPerItemPrice.
            com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvStrikePrice, strikePrice, productPriceUnitWithSymbol, true, productMultiPackage, true, shouldShow);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // This block runs on 0x1, 0x2 or 0x8, so the offer view follows both the view model
            // and the product.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.offer, isToShowOfferText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
