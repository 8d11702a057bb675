/*
 * Binds one active-basket row: a name text, a checkout button and an included logo binding, driven
 * by an ActiveBasket model and a checkout click listener. Setters store a value, OR a bit into
 * mDirtyFlags and request a rebind; executeBindings then copies and clears the flags under the
 * lock and updates only the views whose bits are set. Bit 0x8 marks a full refresh that also
 * attaches the click callback, the button announcement and the logo paddings, while bit 0x4 alone
 * refreshes the name, content description and logo. A click reaches _internalCallbackOnClick,
 * which hands the current model to the current listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.checkout.adapter.ActiveBasketsAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class LayoutActiveBasketsItemBindingImpl extends LayoutActiveBasketsItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root layout, includes the logo_image_view layout, and its binding lands in
        // slot 3 of the bindings array; the private constructor casts that slot to
        // LogoImageViewBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"logo_image_view"},
            new int[] {3},
            new int[] {com.dornerel.mcommerce.android.R.layout.logo_image_view});
        // With no id map, every bound view in this layout is located by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with source id 1 and this binding as its listener;
     * _internalCallbackOnClick ignores the id because this is the only callback.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutActiveBasketsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the root, 1 the basket name, 2 the checkout button and 3
        // the included logo binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutActiveBasketsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the logo binding, whose changes
        // reach onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        // Registering the included binding as a child lets it take part in this binding's rebinds.
        setContainedBinding(this.basketIcon);
        // Tags used by mapBindings to find the views are cleared once the views are held in
        // fields.
        this.basketName.setTag(null);
        this.checkoutButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Forces the first bind to apply every view, including the one-time listener and padding
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full refresh replaces any pending bits with 0x8
                // alone, and executeBindings still refreshes the model views because 0xc includes
                // 0x8.
                mDirtyFlags = 0x8L;
        }
        // The included logo binding keeps its own dirty state, so it has to be invalidated
        // separately.
        basketIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included logo binding also counts as pending for this row.
        if (basketIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, telling the caller this binding has no such
        // variable.
        if (905 == variableId) {
            setListener((ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener) variable);
        }
        else if (22 == variableId) {
            setActiveBasketModel((com.dornerel.mcommerce.android.model.checkout.ActiveBasket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 gates nothing in executeBindings; the listener is read from the field at
            // click time, so a new listener takes effect without any view being rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setActiveBasketModel(@Nullable com.dornerel.mcommerce.android.model.checkout.ActiveBasket ActiveBasketModel) {
        this.mActiveBasketModel = ActiveBasketModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings re-read the model and refresh the name, content
            // description and logo.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included logo binding gets the same lifecycle owner, so its observers follow this
        // row's lifecycle.
        basketIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBasketIcon((com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBasketIcon(com.dornerel.mcommerce.android.databinding.LogoImageViewBinding BasketIcon, int fieldId) {
        // Only field id 0 from the logo binding marks this binding dirty with bit 0x1; other ids
        // return false and schedule nothing.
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
        synchronized(this) {
            // Copying and clearing under the lock means bits added by setters during the pass are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener listener = mListener;
        com.dornerel.mcommerce.android.model.checkout.ActiveBasket activeBasketModel = mActiveBasketModel;
        java.lang.String activeBasketModelBasketName = null;
        java.lang.String activeBasketModelDrawableUrl = null;
        int activeBasketModelDrawableId = 0;
        boolean basketIconIsMPBasket = false;
        java.lang.String checkoutButtonAndroidStringMarketplaceContentDescCheckoutButtonActiveBasketModelBasketName = null;
        boolean basketIconIsWineOrder = false;

        // 0xc is 0x4 plus 0x8, so a model change or a full invalidate both run this block; after
        // setActiveBasketModel alone dirtyFlags is 0x4, and 0x4 & 0xc is nonzero.
        if ((dirtyFlags & 0xcL) != 0) {


            // On a null model the locals keep their defaults: a null name and URL, drawable id 0
            // and both logo flags false.
            if (activeBasketModel != null) {
                // read activeBasketModel.basketName
                activeBasketModelBasketName = activeBasketModel.getBasketName();
                // read activeBasketModel.drawableUrl
                activeBasketModelDrawableUrl = activeBasketModel.getDrawableUrl();
                // read activeBasketModel.drawableId
                activeBasketModelDrawableId = activeBasketModel.getDrawableId();
                // read activeBasketModel.marketplaceSeller
                basketIconIsMPBasket = activeBasketModel.isMarketplaceSeller();
                // read activeBasketModel.isWineShippingOrder
                basketIconIsWineOrder = activeBasketModel.isWineShippingOrder();
            }

            android.content.res.Resources checkoutButtonResources = checkoutButton.getResources();
            // The basket name is the format argument of the marketplace content description
            // string, so the description changes whenever the name does.
            checkoutButtonAndroidStringMarketplaceContentDescCheckoutButtonActiveBasketModelBasketName = checkoutButtonResources.getString(R.string.marketplace_contentDescCheckoutButton, activeBasketModelBasketName);

            basketIcon.setIsMPBasket(basketIconIsMPBasket);
            basketIcon.setBasketLogo(activeBasketModelDrawableId);
            basketIcon.setBasketLogoUrl(activeBasketModelDrawableUrl);
            basketIcon.setIsWineOrder(basketIconIsWineOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basketName, activeBasketModelBasketName);
            // The content description is only set when the build API level is at least 4.
            if(getBuildSdkInt() >= 4) {
                checkoutButton.setContentDescription(checkoutButtonAndroidStringMarketplaceContentDescCheckoutButtonActiveBasketModelBasketName);
            }
        }
        // Runs only on a full invalidate, so the click callback, announcement and paddings are set
        // once per invalidateAll rather than on each model change.
        if ((dirtyFlags & 0x8L) != 0) {

            CustomBindingAdaptersKt.addButtonAnnouncement(this.checkoutButton, true);
            // The button and mCallback1 are handed to the AppDynamics instrumentation call, the
            // only place this code links the callback to the button.
            InstrumentationCallbacks.setOnClickListenerCalled(this.checkoutButton, mCallback1);

            basketIcon.setMpPadding(this.getRoot().getResources().getDimension(R.dimen.padding_4));
            basketIcon.setBannerPadding(this.getRoot().getResources().getDimension(R.dimen.padding_8));
        }
        // The included logo binding is executed on every pass, so its own pending changes, such as
        // those flagged by bit 0x1, apply even when no bit of this row is set.
        executeBindingsOn(basketIcon);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.mcommerce.android.model.checkout.ActiveBasket activeBasketModel = mActiveBasketModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener listener = mListener;



        // With no listener the click does nothing; with a listener the model passed may still be
        // null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onCheckoutClicked(activeBasketModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
