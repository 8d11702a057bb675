/*
 * Connects the shop-deals and your-list sections to a MarketplaceViewModel: a tap on either
 * section calls the model's onClick with the tapped view and null. The model is registered as
 * observed local field 0, so a whole-object change notification on it sets bit 0x1.
 * executeBindings acts only on the full-refresh bit 0x2, which attaches both click callbacks once.
 * The model is looked up again on each tap, so replacing it takes effect without a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class LayoutShopDealsAndListBindingImpl extends LayoutShopDealsAndListBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two icons have ids but no bound expressions and fill slots 3 and 4 of the 5-slot
        // bindings array.
        sViewsWithIds.put(R.id.iv_shop_deal, 3);
        sViewsWithIds.put(R.id.iv_your_list, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout  mboundView0;
    /**
     * Source id 1, attached to the shop-deals section.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback581;
    /**
     * Source id 2, attached to the your-list section.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback582;

    public LayoutShopDealsAndListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutShopDealsAndListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the listener.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.layoutShopDeals.setTag(null);
        this.layoutYourList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first full bind can attach them.
        mCallback581 = new OnClickListener(this, 1);
        mCallback582 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because it is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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
        if (905 == variableId) {
            setListener((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel Listener) {
        // Moves observation from any previous model to this one under local field 0; passing null
        // stops observing.
        updateRegistration(0, Listener);
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0 exists; any other id reports no change.
            case 0 :
                return onChangeListener((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListener(com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel Listener, int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object; changes to single
        // properties are ignored, and returning true makes the base schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel listener = mListener;

        // A listener change sets only bit 0x1 and so updates no view; a full refresh hands each
        // callback, with its section, to InstrumentationCallbacks.setOnClickListenerCalled.
        if ((dirtyFlags & 0x2L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.layoutShopDeals, mCallback581);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.layoutYourList, mCallback582);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel listener = mListener;


        // Both source ids make the same call, so the two sections differ only in the view passed;
        // a null listener makes taps do nothing.
        switch(sourceId) {
            case 1: {
                // listener.onClick(callbackArg_0, null)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                // listener.onClick(callbackArg_0, null)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
