/*
 * Binds a banner row that wraps an included quick-basket banner layout to a QuickBannerUiModel and
 * an OnClick listener. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock and updates only
 * the views whose inputs changed. The uimodel controls the container's visibility, its background
 * color and the included binding's empty-cart flag. The listener is read only when a click reaches
 * _internalCallbackOnClick. Invalidation, pending-binding checks and the lifecycle owner are
 * passed on to the included binding, so both layouts refresh together.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public class ViewholderQuickBannerBindingImpl extends ViewholderQuickBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view (index 0) includes quick_basket_banner_layout. Its binding lands in slot 1
        // of the array that mapBindings fills, which has two slots to match the count passed in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"quick_basket_banner_layout"},
            new int[] {1},
            new int[] {R.layout.quick_basket_banner_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback;

    public ViewholderQuickBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the views by slot: slot 0 is the ConstraintLayout
        // container and slot 1 is the included banner binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderQuickBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the included binding, which is
        // why onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1
            , (com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding) bindings[1]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding and it is bound in the same pass.
        setContainedBinding(this.quickBasketBanner);
        setRootTag(root);
        // listeners
        mOnClickCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced here by 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full refresh, because the uimodel branch tests mask
                // 0xa (0x2 | 0x8) and the click wiring tests 0x8.
                mDirtyFlags = 0x8L;
        }
        quickBasketBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quickBasketBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (1828 == variableId) {
            setUimodel((com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUimodel(@Nullable com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel Uimodel) {
        this.mUimodel = Uimodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1828);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No branch in executeBindings tests 0x4. The listener is read at click time, so
            // changing it needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        quickBasketBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuickBasketBanner((com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuickBasketBanner(com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding QuickBasketBanner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 marks the whole included binding as changed, and returning
                        // true makes the base class schedule a rebind. Any other fieldId returns
                        // false and triggers nothing.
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
            // The flags are copied and cleared under the lock, so setters that run during this
            // pass set fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel uimodel = mUimodel;
        int uimodelShowQuickBasketBannerViewGONEViewVISIBLE = 0;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean uimodelIsFromEmptyCart = false;
        boolean uimodelShowQuickBasketBanner = false;
        int valueRootQuickBasketBannerConstraintLayoutAppBackgroundWhiteValueRootQuickBasketBannerConstraintLayoutUmaSecondary4 = 0;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null uimodel leaves both booleans false, so the container becomes GONE and
                // gets the uma_secondary_4 background.
                if (uimodel != null) {
                    // read uimodel.showQuickBasketBanner
                    uimodelShowQuickBasketBanner = uimodel.getShowQuickBasketBanner();
                    // read uimodel.isFromEmptyCart
                    uimodelIsFromEmptyCart = uimodel.isFromEmptyCart();
                }
            // The bits from 0x10 to 0x80 only record, in the local copy, which branch was taken;
            // no later check reads them.
            if((dirtyFlags & 0xaL) != 0) {
                if(uimodelShowQuickBasketBanner) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(uimodelIsFromEmptyCart) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read uimodel.showQuickBasketBanner ? View.VISIBLE : View.GONE
                uimodelShowQuickBasketBannerViewGONEViewVISIBLE = ((uimodelShowQuickBasketBanner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uimodel.isFromEmptyCart ? @color/app_background_white : @color/uma_secondary_4
                valueRootQuickBasketBannerConstraintLayoutAppBackgroundWhiteValueRootQuickBasketBannerConstraintLayoutUmaSecondary4 = ((uimodelIsFromEmptyCart) ? (getColorFromResource(this.container, R.color.app_background_white)) : (getColorFromResource(this.container, R.color.uma_secondary_4)));
        }
        // Example: showQuickBasketBanner true and isFromEmptyCart false give a VISIBLE container
        // with the uma_secondary_4 color, converted to a drawable, as its background, and call
        // setIsFromEmptyCart(false) on the included binding.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(valueRootQuickBasketBannerConstraintLayoutAppBackgroundWhiteValueRootQuickBasketBannerConstraintLayoutUmaSecondary4));
            this.container.setVisibility(uimodelShowQuickBasketBannerViewGONEViewVISIBLE);
            this.quickBasketBanner.setIsFromEmptyCart(uimodelIsFromEmptyCart);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attaches mOnClickCallback to the root of the included banner, not to the container,
            // through InstrumentationCallbacks. This happens only on a full invalidation.
            InstrumentationCallbacks.setOnClickListenerCalled(this.quickBasketBanner.getRoot(), mOnClickCallback);
        }
        // Runs the included binding's pending work now, after setIsFromEmptyCart, so it sees the
        // new value in this same pass.
        executeBindingsOn(quickBasketBanner);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel uimodel = mUimodel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // sourceId goes unchecked because this layout has only one callback. With a null listener
        // the click does nothing; the uimodel passed on may itself be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onClick(callbackArg_0, uimodel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quick_basket_banner
        flag 1 (0x2L): uimodel
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): uimodel.isFromEmptyCart ? @color/app_background_white : @color/uma_secondary_4
        flag 5 (0x20L): uimodel.isFromEmptyCart ? @color/app_background_white : @color/uma_secondary_4
        flag 6 (0x40L): uimodel.showQuickBasketBanner ? View.VISIBLE : View.GONE
        flag 7 (0x80L): uimodel.showQuickBasketBanner ? View.VISIBLE : View.GONE
    flag mapping end*/
}
