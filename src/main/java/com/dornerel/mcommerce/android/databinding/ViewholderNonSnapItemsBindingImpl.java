/*
 * Fills a product card from its bindable variables. setProduct and setViewModel, and whole-object
 * notifications from the observed view model, set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later consumes those bits. When the product bit or the
 * invalidate-all bit is set, it reads the product's image URL, description, weight, price, unit,
 * original price and its restricted, showApprox and showProp65Icon flags. These drive the card's
 * images, texts, price formatting, visibility and content descriptions. The offer view's
 * visibility is computed again for any tracked bit by asking the view model about the product. The
 * position variable is stored but never marks anything dirty.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderNonSnapItemsBindingImpl extends ViewholderNonSnapItemsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions, mapped to indices 13, 14 and 15 of the bindings array:
     * the remove icon, the overlay and the divider.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_remove_snap_item_card, 13);
        sViewsWithIds.put(R.id.fl_snap_item_overlay, 14);
        sViewsWithIds.put(R.id.divider_line, 15);
    }
    /**
     * Spacer at bindings index 12 with no public field. Only its visibility is bound, from the
     * substitution check.
     */
    @NonNull
    private final androidx.legacy.widget.Space mboundView12;

    public ViewholderNonSnapItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 16 slots, indices 0 through 15, which the private constructor casts to
        // the view types the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderNonSnapItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves only slot 0, for the view model. The product is a
        // plain field and has no observer.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.mcommerce.android.customviews.UMACouponView) bindings[9]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.clPriceLayout.setTag(null);
        this.clSnapViewItem.setTag(null);
        this.ivSnapProductImage.setTag(null);
        // Assigned here, after super, because the base constructor does not take this spacer.
        this.mboundView12 = (androidx.legacy.widget.Space) bindings[12];
        this.mboundView12.setTag(null);
        this.offer.setTag(null);
        this.slideToRefresh.setTag(null);
        this.tvAgeRestricted.setTag(null);
        this.tvApproxTitle.setTag(null);
        this.tvProp.setTag(null);
        this.tvSnapDescription.setTag(null);
        this.tvSnapPricePerQuantity.setTag(null);
        this.tvSnapTitlePrice.setTag(null);
        this.tvStrikePrice.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings fills every product view and
        // the offer visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone suffices because both masks in executeBindings, 0xc and 0xd,
                // include that bit.
                mDirtyFlags = 0x8L;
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
        // Ids 1201, 1228 and 1888 go to setPosition, setProduct and setViewModel. Any other id
        // returns false and changes nothing.
        if (1201 == variableId) {
            // For this id the value must be a non-null Integer, because the cast unboxes it to
            // int.
            setPosition((int) variable);
        }
        else if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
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
    public void setPosition(int Position) {
        // Only stores the value. No dirty bit, notification or rebind follows, so this setter
        // never refreshes the views.
        this.mPosition = Position;
    }

    @Override
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        // There is no updateRegistration here, so changes inside the same ProductModel are not
        // observed. Only another setProduct call refreshes the card.
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x4 selects every product-driven view update in the next executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // After this call, slot 0 listens to the new model, or to nothing when the argument is
        // null.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Only whole-object notifications (fieldId 0) mark the model dirty. With bit 0x1 alone,
        // the 0xc product branch is skipped and only the offer visibility is computed again.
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
        long dirtyFlags = 0;
        // Takes a snapshot and clears under the lock, so bits set during binding survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        boolean productIsToShowSpacerView = false;
        boolean viewModelIsToShowOfferTextProduct = false;
        java.lang.String productWeightString = null;
        java.lang.String productWeightDescription = null;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        boolean productRestricted = false;
        java.lang.String productPriceUnit = null;
        java.lang.Boolean productShowProp65Icon = null;
        double productPrice = 0.0;
        java.lang.String productPriceContentDescriptionProductContextFalse = null;
        boolean productShowStrikethrough = false;
        java.lang.Double productOriginalPrice = null;
        java.lang.String productImageUrl = null;
        java.lang.String productDescription = null;
        boolean productShowApprox = false;
        double productOriginalPriceJavaLangDoubleUnboxed = 0.0;
        boolean productShowProp65IconUnboxed = false;

        // 0xd covers viewModel, product and invalidate-all. Each of them needs the offer check,
        // which depends on both the model and the product.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0xc is product or invalidate-all. A change to the view model alone skips all product
            // reads and leaves those views as they are.
            if ((dirtyFlags & 0xcL) != 0) {

                // read com.dornerel.mcommerce.android.model.ProductModelKt.getPriceContentDescription(product, getRoot().getContext(), false)
                productPriceContentDescriptionProductContextFalse = com.dornerel.mcommerce.android.model.ProductModelKt.getPriceContentDescription(product, getRoot().getContext(), false);
                // the spacer is shown when substitution preferences are hidden
                productIsToShowSpacerView = !com.dornerel.mcommerce.android.model.ProductModelKt.isToShowSubstitutionAndPrefs(product);
                // With a null product every local keeps its default: null strings, a 0.0 price and
                // false flags. The texts are then set to null and every visibility flag is passed
                // as false.
                if (product != null) {
                    // read product.weightString
                    productWeightString = product.getWeightString();
                    // read product.showApprox
                    productShowApprox = product.getShowApprox();
                    // read product.weightDescription
                    productWeightDescription = product.getWeightDescription();
                    // read product.priceUnit
                    productPriceUnit = product.getPriceUnit();
                    // read product.originalPrice
                    productOriginalPrice = product.getOriginalPrice();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.showProp65Icon
                    productShowProp65Icon = product.getShowProp65Icon();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.restricted
                    productRestricted = product.getRestricted();
                    // read product.description
                    productDescription = product.getDescription();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(product.originalPrice)
                productOriginalPriceJavaLangDoubleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(productOriginalPrice);
                // read androidx.databinding.ViewDataBinding.safeUnbox(product.showProp65Icon)
                productShowProp65IconUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(productShowProp65Icon);
                // read (product.originalPrice) > (0.0)
                productShowStrikethrough = productOriginalPriceJavaLangDoubleUnboxed > 0.0;
            }

                // A null view model leaves the offer flag false even when a product is present.
                if (viewModel != null) {
                    // read viewModel.isToShowOfferText(product)
                    viewModelIsToShowOfferTextProduct = viewModel.isToShowOfferText(product);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // These updates depend only on the product, so a change to the view model alone never
            // touches them.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivSnapProductImage, productImageUrl);
            // The spacer visibility is the negation of isToShowSubstitutionAndPrefs, which is
            // computed even for a null product.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView12, productIsToShowSpacerView);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvAgeRestricted, productRestricted);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvApproxTitle, productShowApprox);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvProp, productShowProp65IconUnboxed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSnapDescription, productDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSnapPricePerQuantity, productWeightString);
            // The current price passes false as the fourth argument, while the strike price below
            // passes true; all other arguments match.
            com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvSnapTitlePrice, productPrice, productPriceUnit, false, null, false, false);
            // Example: an originalPrice of 4.99 gives 4.99 > 0.0, so the strike view gets true and
            // shows 4.99 formatted. A null originalPrice unboxes to 0.0, so the check is false.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvStrikePrice, productShowStrikethrough);
            com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvStrikePrice, productOriginalPriceJavaLangDoubleUnboxed, productPriceUnit, true, null, false, false);
            // Content descriptions are set only when getBuildSdkInt() is at least 4.
            if(getBuildSdkInt() >= 4) {

                this.clPriceLayout.setContentDescription(productPriceContentDescriptionProductContextFalse);
                // The card is described by the product description alone. The price block uses the
                // text from getPriceContentDescription called with false.
                this.clSnapViewItem.setContentDescription(productDescription);
                this.tvSnapPricePerQuantity.setContentDescription(productWeightDescription);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for any dirty bit, so a change to the view model alone updates only this
            // visibility.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.offer, viewModelIsToShowOfferTextProduct);
        }
    }
    /**
     * Starts with all bits set, so a binding is pending until the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): product
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
