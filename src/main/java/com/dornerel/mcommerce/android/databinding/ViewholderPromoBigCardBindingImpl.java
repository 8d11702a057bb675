/*
 * Binds a large promo card layout to a `PromoLargeCardUiModel` and to a click listener. Setters
 * store each variable, mark a dirty bit and ask for a rebind. `executeBindings` later turns those
 * bits into text, image and content-description updates. Taps on the banner image and on the
 * coupon button pass through numbered callbacks to `_internalCallbackOnClick`. That method
 * forwards the current model and its coupon to the listener. The dirty-bit field is guarded by
 * synchronizing on the binding, so setters and the binding pass can run on different threads.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderPromoBigCardBindingImpl extends ViewholderPromoBigCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so `mapBindings` has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The guideline has no binding expression, so it is found by its id and placed in slot 5
        // of the bindings array, not found by a layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_for_coupon_code, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback695;
    @Nullable
    private final android.view.View.OnClickListener mCallback696;

    /**
     * `mapBindings` walks the root into a 6-slot array: slot 0 is the root, slots 1 to 4 are the
     * bound views and slot 5 is the guideline.
     */
    public ViewholderPromoBigCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderPromoBigCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the layout tag each bound view was located by, so the tag no longer sits on the
        // view at runtime.
        this.btnPromoCouponNavigation.setTag(null);
        this.ivPromoBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDealBigCardHeader.setTag(null);
        this.tvDealBigCardSubHeader.setTag(null);
        // Stores this binding on the root view so a later `bind` call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback695 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback696 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Forces the first binding pass to attach the click listeners and fill in all text, even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 is in both masks checked by `executeBindings`,
                // so the next pass redoes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means `executeBindings` still has work; no included bindings need
            // checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A variable of the wrong type makes the
        // cast throw `ClassCastException`.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which the 0x9 mask picks up, so the texts and image are refreshed on the next
     * pass.
     */
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * No binding expression reads the position, so storing it needs no dirty bit or rebind.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    /**
     * Bit 0x4 matches neither mask in `executeBindings`. The click handlers read
     * `mItemClickListener` when a tap happens, so a new listener takes effect without any view
     * update.
     */
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs during this pass sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel model = mModel;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.String modelSubHeader = null;
        java.lang.String modelCoupon = null;
        java.lang.String modelHeader = null;
        java.lang.String modelImageUrl = null;

        // Example: after only `setModel`, the flags are 0x1. Since 0x1 & 0x9 is non-zero, the
        // model is read; since 0x1 & 0x8 is 0, the listeners are not reattached.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model all four strings stay null, so the text views are cleared and
                // the image is bound with a null URL.
                if (model != null) {
                    // read model.subHeader
                    modelSubHeader = model.getSubHeader();
                    // read model.coupon
                    modelCoupon = model.getCoupon();
                    // read model.header
                    modelHeader = model.getHeader();
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                }
        }
        // Only a full invalidation (bit 0x8) attaches the click listeners, which happens once
        // after construction. They are not attached again on later model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnPromoCouponNavigation, mCallback696);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivPromoBanner, mCallback695);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPromoCouponNavigation, modelCoupon);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivPromoBanner, modelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealBigCardHeader, modelHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealBigCardSubHeader, modelSubHeader);
            // The content description is set only when the build SDK level is at least 4. It
            // reuses the header text for accessibility.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivPromoBanner.setContentDescription(modelHeader);
            }
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases make the same call, so a tap on the image and a tap on the button reach the
        // listener the same way, with the literal 0 as the second argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel model = mModel;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

                // Nothing happens if either the listener or the model is missing at tap time. The
                // local copies keep a concurrent setter from nulling a field between the check and
                // the call.
                if ((itemClickListener != null) && (model != null)) {
                    itemClickListener.onClick(model, 0, model.getCoupon(), callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel model = mModel;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

                if ((itemClickListener != null) && (model != null)) {
                    itemClickListener.onClick(model, 0, model.getCoupon(), callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
