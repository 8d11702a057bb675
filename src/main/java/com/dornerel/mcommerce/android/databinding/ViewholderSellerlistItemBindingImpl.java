/*
 * Binds one seller row of a marketplace seller list to its views. Setters store the model,
 * listener and position, mark bits in a shared dirty mask and request a rebind. executeBindings
 * then copies and clears that mask under a lock and reads the model's strings. Along the way it
 * adds branch bits, so later blocks compute only the text alternative each view will show. After
 * that it pushes text, visibility, images and accessibility descriptions to the views. A click on
 * the row calls _internalCallbackOnClick, which forwards the current model and position to the
 * listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.util.Util;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the row's click callback, built with source id 1, comes
 * back into this binding.
 */
public class ViewholderSellerlistItemBindingImpl extends ViewholderSellerlistItemBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag, with their slots in the bindings
        // array: card_view at 13 and parent_item_layout at 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 13);
        sViewsWithIds.put(R.id.parent_item_layout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept privately because only this class drives it, through setInvisible with hasShippingTime.
     */
    @NonNull
    private final android.view.View view6;
    /**
     * Created once in the constructor and attached to the root layout only when the 0x10 bit is
     * processed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 15-slot array from the inflated tree, and the private constructor below
     * picks the views out of it by index.
     */
    public ViewholderSellerlistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count: slot 0 is the observed view model handled in
     * onFieldChange. Slot 0 of the array is the root ConstraintLayout.
     */
    private ViewholderSellerlistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clearing the layout tags on each bound view keeps them from being mapped again as
        // binding placeholders.
        this.imgSeller.setTag(null);
        this.imgSellerLogo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.view6 = (android.view.View) bindings[6];
        this.view6.setTag(null);
        this.orderMinLayout.setTag(null);
        this.txtDomesticShippingFee.setTag(null);
        this.txtDot.setTag(null);
        this.txtMinOrder.setTag(null);
        this.txtSellerCategories.setTag(null);
        this.txtSellerDescription.setTag(null);
        this.txtSellerName.setTag(null);
        this.txtShipAmount.setTag(null);
        this.txtShippingDays.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Schedules the first full bind, which is also the only pass that attaches the click
        // listener and header announcement.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means "rebind everything". It is part of the 0x12 mask, so it
                // recomputes all model-driven views, and it alone triggers the one-time listener
                // setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including 0x1 from a view model change and 0x4 or 0x8 from
        // the listener and position setters.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter and returns false for any other id, so the caller
        // knows the variable does not belong to this layout.
        boolean variableSet = true;
            if (975 == variableId) {
                setModel((com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel) variable);
            }
            else if (905 == variableId) {
                setListener((com.gg.uma.base.listener.OnClick) variable);
            }
            else if (1201 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (1892 == variableId) {
                setViewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel Model) {
        // Bit 0x2 makes the next executeBindings recompute every model-derived value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // No view reads the listener during binding; it is read again when a click arrives, so a
        // new listener takes effect without redrawing.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Like the listener, position is used only at click time.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Viewmodel) {
        // Stores the view model without setting a dirty bit or requesting a rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; changes from any other source are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Viewmodel, int fieldId) {
        // Only field id 0 marks bit 0x1 and reports the change as handled; other field ids return
        // false.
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
        // Copying and clearing the mask inside the lock means a setter that runs during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Integer position = mPosition;
        java.lang.String uiModelDomesticShippingFreeThreshold = null;
        java.lang.String uiModelShippingTime = null;
        java.lang.String uiModelSellerThumbnailImage = null;
        java.lang.String uiModelSellerDescription = null;
        java.lang.String uiModelShippingFee = null;
        java.lang.String uiModelSellerLogoAltText = null;
        java.lang.String uiModelSellerCategories = null;
        java.lang.String uiModelSellerLogo = null;
        java.lang.String uiModelSellerThumbnailImageAltText = null;
        java.lang.String uiModelSellerName = null;
        java.lang.String uiModelMinOrderAmount = null;
        boolean isDomesticShippingFeeVisible = false;
        java.lang.String domesticShippingFeeText = null;
        java.lang.String shippingDaysText = null;
        java.lang.String shippingDaysContentDesc = null;
        java.lang.String rootLayoutContentDesc = null;
        boolean uiModelSellerLogoAltTextEmpty = false;
        boolean uiModelSellerThumbnailImageAltTextEmpty = false;
        boolean shippingFeeIsZero = false;
        boolean minOrderAmountIsZero = false;
        boolean hasShippingTime = false;
        boolean hasShippingFee = false;
        boolean hasMinOrderAmount = false;

        // Everything below depends only on the model. A null model leaves all its strings null, so
        // every emptiness test is true and every equality test is false.
        if ((dirtyFlags & 0x12L) != 0) {

                if (model != null) {
                    // read model.domesticShippingFreeThreshold
                    uiModelDomesticShippingFreeThreshold = model.getDomesticShippingFreeThreshold();
                    // read model.shippingTime
                    uiModelShippingTime = model.getShippingTime();
                    // read model.sellerThumbnailImage
                    uiModelSellerThumbnailImage = model.getSellerThumbnailImage();
                    // read model.sellerDescription
                    uiModelSellerDescription = model.getSellerDescription();
                    // read model.shippingFee
                    uiModelShippingFee = model.getShippingFee();
                    // read model.sellerLogoAltText
                    uiModelSellerLogoAltText = model.getSellerLogoAltText();
                    // read model.sellerCategories
                    uiModelSellerCategories = model.getSellerCategories();
                    // read model.sellerLogo
                    uiModelSellerLogo = model.getSellerLogo();
                    // read model.sellerThumbnailImageAltText
                    uiModelSellerThumbnailImageAltText = model.getSellerThumbnailImageAltText();
                    // read model.sellerName
                    uiModelSellerName = model.getSellerName();
                    // read model.minOrderAmount
                    uiModelMinOrderAmount = model.getMinOrderAmount();
                }
                isDomesticShippingFeeVisible = Util.isDomesticShippingFeeVisible(model);
                domesticShippingFeeText = txtDomesticShippingFee.getResources().getString(R.string.marketplace_seller_domestic_shipping_value_no_line_break, uiModelDomesticShippingFreeThreshold);
                boolean uiModelShippingTimeEmpty = TextUtils.isEmpty(uiModelShippingTime);
                // The visible shipping-days text uses the raw shipping time, while the content
                // description at 280 formats it through Util.announceDayFormat first.
                shippingDaysText = txtShippingDays.getResources().getString(R.string.marketplace_get_by_ship, uiModelShippingTime);
                java.lang.String announceDayFormat = Util.announceDayFormat(uiModelShippingTime);
                boolean uiModelShippingFeeEmpty = TextUtils.isEmpty(uiModelShippingFee);
                uiModelSellerLogoAltTextEmpty = TextUtils.isEmpty(uiModelSellerLogoAltText);
                uiModelSellerThumbnailImageAltTextEmpty = TextUtils.isEmpty(uiModelSellerThumbnailImageAltText);
                rootLayoutContentDesc = rootLayout.getResources().getString(R.string.mkp_seller_list_store_content_desc, uiModelSellerName);
                boolean uiModelMinOrderAmountEmpty = TextUtils.isEmpty(uiModelMinOrderAmount);
            // Each pair of branch bits records which side of a choice this pass needs. Later
            // blocks test those bits and build only the string that will actually be shown.
            if((dirtyFlags & 0x12L) != 0) {
                if(uiModelSellerLogoAltTextEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(uiModelSellerThumbnailImageAltTextEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // The match is exact, so only the literal "$0.00" counts as free; "$0" or "0.00"
                // still take the formatted amount path.
                if (uiModelShippingFee != null) {
                    // read model.shippingFee.equals("$0.00")
                    shippingFeeIsZero = uiModelShippingFee.equals("$0.00");
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(shippingFeeIsZero) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                if (uiModelMinOrderAmount != null) {
                    // read model.minOrderAmount.equals("$0.00")
                    minOrderAmountIsZero = uiModelMinOrderAmount.equals("$0.00");
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(minOrderAmountIsZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // For example, a shipping time of "3-5" gives hasShippingTime true. An empty or
                // null time gives false.
                hasShippingTime = !uiModelShippingTimeEmpty;
                shippingDaysContentDesc = txtShippingDays.getResources().getString(R.string.marketplace_get_by_ship, announceDayFormat);
                hasShippingFee = !uiModelShippingFeeEmpty;
                hasMinOrderAmount = !uiModelMinOrderAmountEmpty;
            if((dirtyFlags & 0x12L) != 0) {
                if(hasShippingFee) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(hasMinOrderAmount) {
                        // Sets two branch bits at once. 0x400 later asks for
                        // domesticShippingFeeHidden, and 0x400000 is kept alongside it.
                        dirtyFlags |= 0x400400L;
                }
                else {
                        dirtyFlags |= 0x200200L;
                }
            }
        }

        java.lang.String shippingAmountText = null;
        // Set only when the fee is not "$0.00". A free fee skips this format, and the zero-value
        // string is used at 354.
        if ((dirtyFlags & 0x80000L) != 0) {
                shippingAmountText = txtShipAmount.getResources().getString(R.string.shipping_amount, uiModelShippingFee);
        }

        java.lang.String resolvedThumbnailImageAltText = null;
        java.lang.String resolvedSellerLogoAltText = null;
        boolean hasMinOrderAndShippingFee = false;
        if ((dirtyFlags & 0x12L) != 0) {

                // an empty alt text is replaced by the seller name
                if (!uiModelSellerLogoAltTextEmpty) {
                    resolvedSellerLogoAltText = uiModelSellerLogoAltText;
                }
                else {
                    resolvedSellerLogoAltText = uiModelSellerName;
                }
                if (!uiModelSellerThumbnailImageAltTextEmpty) {
                    resolvedThumbnailImageAltText = uiModelSellerThumbnailImageAltText;
                }
                else {
                    resolvedThumbnailImageAltText = uiModelSellerName;
                }
                // Both a minimum order and a shipping fee must be non-empty. Only then can the dot
                // separator and the combined description apply.
                hasMinOrderAndShippingFee = hasMinOrderAmount ? hasShippingFee : false;
            if((dirtyFlags & 0x12L) != 0) {
                if(hasMinOrderAndShippingFee) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        boolean domesticShippingFeeHidden = false;
        // Negated only when a shipping fee (0x100) or minimum order (0x400) is present, because
        // only those cases read it at 349 and 350.
        if ((dirtyFlags & 0x500L) != 0) {
                domesticShippingFeeHidden = !isDomesticShippingFeeVisible;
        }
        java.lang.String minOrderText = null;
        // For example, a minimum order of "$25.00" is formatted here with marketplace_min_order.
        // "$0.00" sets 0x1000 instead and skips this line.
        if ((dirtyFlags & 0x800L) != 0) {
                minOrderText = txtMinOrder.getResources().getString(R.string.marketplace_min_order, uiModelMinOrderAmount);
        }

        boolean txtShipAmountInvisible = false;
        boolean txtMinOrderVisible = false;
        java.lang.String shipAmountText = null;
        if ((dirtyFlags & 0x12L) != 0) {

                // The ship amount flag and the minimum-order flag are true only when their value
                // exists and the domestic shipping line is not visible. The domestic line takes
                // their place.
                txtShipAmountInvisible = hasShippingFee ? domesticShippingFeeHidden : false;
                txtMinOrderVisible = hasMinOrderAmount ? domesticShippingFeeHidden : false;
                // Overrides any earlier text with the zero-value string whenever the minimum order
                // is exactly "$0.00".
                if (minOrderAmountIsZero) {
                    minOrderText = txtMinOrder.getResources().getString(R.string.marketplace_min_order_with_zero_value);
                }
                shipAmountText = shippingFeeIsZero ? txtShipAmount.getResources().getString(R.string.shipping_amount_with_zero_value) : shippingAmountText;
        }
        else {
                // Without a model or full rebind in this pass, the minimum-order text is cleared
                // again, as none of its inputs were read.
                minOrderText = null;
        }

        // Recomputed for the combined case, so the dot test has the value even when neither 0x100
        // nor 0x400 was set.
        if ((dirtyFlags & 0x40000L) != 0) {
                domesticShippingFeeHidden = !isDomesticShippingFeeVisible;
        }
        boolean txtDotVisible = false;
        if ((dirtyFlags & 0x12L) != 0) {

                // For example, minimum "$25.00", fee "$5.99" and a hidden domestic line show the
                // dot. A visible domestic line hides it even with both values present.
                txtDotVisible = hasMinOrderAndShippingFee ? domesticShippingFeeHidden : false;
            if((dirtyFlags & 0x12L) != 0) {
                if(txtDotVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        java.lang.String minOrderAndShippingContentDesc = null;
        // Only when the dot shows does the order row read out both parts. That is the
        // minimum-order description, a space, then the formatted shipping amount.
        if ((dirtyFlags & 0x10000L) != 0) {
                java.lang.String shippingAmountContentDesc = orderMinLayout.getResources().getString(R.string.shipping_amount, uiModelShippingFee);
                java.lang.String minOrderContentDesc = orderMinLayout.getResources().getString(R.string.marketplace_min_order_content_desc, uiModelMinOrderAmount) + " ";
                minOrderAndShippingContentDesc = minOrderContentDesc + shippingAmountContentDesc;
        }
        java.lang.String domesticShippingContentDesc = null;
        // Otherwise the order row is described by the domestic free-shipping threshold text.
        if ((dirtyFlags & 0x8000L) != 0) {
                domesticShippingContentDesc = orderMinLayout.getResources().getString(R.string.marketplace_seller_domestic_shipping_value_no_line_break, uiModelDomesticShippingFreeThreshold);
        }
        java.lang.String orderMinLayoutContentDesc = null;
        if ((dirtyFlags & 0x12L) != 0) {
                // Picks exactly one of the two descriptions built above, following the same choice
                // that shows or hides the dot.
                orderMinLayoutContentDesc = txtDotVisible ? minOrderAndShippingContentDesc : domesticShippingContentDesc;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.imgSeller.setContentDescription(resolvedThumbnailImageAltText);
                this.imgSellerLogo.setContentDescription(resolvedSellerLogoAltText);
                this.rootLayout.setContentDescription(rootLayoutContentDesc);
                this.orderMinLayout.setContentDescription(orderMinLayoutContentDesc);
                this.txtShippingDays.setContentDescription(shippingDaysContentDesc);
            }
            // Image loading for the thumbnail and logo is left to the DataBindingAdapter methods,
            // given only the model's image strings.
            DataBindingAdapter.bindSellerImage(this.imgSeller, uiModelSellerThumbnailImage);
            DataBindingAdapter.bindSellerLogo(this.imgSellerLogo, uiModelSellerLogo);
            // The divider view and the shipping-days text get the same flag, so they change
            // together with the presence of a shipping time.
            CustomBindingAdaptersKt.setInvisible(this.view6, hasShippingTime);
            TextViewBindingAdapter.setText(this.txtDomesticShippingFee, domesticShippingFeeText);
            CustomBindingAdaptersKt.setVisibility(this.txtDomesticShippingFee, isDomesticShippingFeeVisible);
            CustomBindingAdaptersKt.setVisibility(this.txtDot, txtDotVisible);
            TextViewBindingAdapter.setText(this.txtMinOrder, minOrderText);
            CustomBindingAdaptersKt.setVisibility(this.txtMinOrder, txtMinOrderVisible);
            TextViewBindingAdapter.setText(this.txtSellerCategories, uiModelSellerCategories);
            TextViewBindingAdapter.setText(this.txtSellerDescription, uiModelSellerDescription);
            TextViewBindingAdapter.setText(this.txtSellerName, uiModelSellerName);
            TextViewBindingAdapter.setText(this.txtShipAmount, shipAmountText);
            CustomBindingAdaptersKt.setInvisible(this.txtShipAmount, txtShipAmountInvisible);
            TextViewBindingAdapter.setText(this.txtShippingDays, shippingDaysText);
            CustomBindingAdaptersKt.setInvisible(this.txtShippingDays, hasShippingTime);
        }
        // Only invalidateAll sets 0x10, so these run on the first pass and after any later full
        // invalidation, not on each model change.
        if ((dirtyFlags & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.rootLayout, mCallback6);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.txtSellerName, true);
        }
    }
    /**
     * Reads model, position and listener into locals when the click arrives, so values set after
     * binding are the ones delivered. A null listener drops the click.
     */
    @Override
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // Position is unboxed here, so a listener that is set also needs a non-null position.
            // The constant string tells the listener which kind of click this is.
            listener.onClick(model, position.intValue(), "MARKETPLACE_SELLER_CLICK", callbackArg_0);
        }
    }
}
