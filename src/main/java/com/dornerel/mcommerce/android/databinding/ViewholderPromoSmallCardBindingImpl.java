/*
 * Binds a small promo card layout to a `PromoSmallCardUiModel` and a click listener. Setters store
 * each variable, set a dirty bit and request a rebind. `executeBindings` then copies header,
 * subheader and coupon text into the views according to those bits. Taps on the card root and on
 * the coupon text pass through numbered callbacks to `_internalCallbackOnClick`, which forwards
 * the model and its coupon to the listener. The dirty bits are guarded by synchronizing on the
 * binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderPromoSmallCardBindingImpl extends ViewholderPromoSmallCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so `mapBindings` resolves nothing nested.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The delivery-type logo has no binding expression, so it is located by id into slot 4 and
        // its tag is never cleared.
        sViewsWithIds.put(R.id.iv_promo_delivery_type_logo, 4);
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback501;
    @Nullable
    private final android.view.View.OnClickListener mCallback502;

    /**
     * Walks the root into a 5-slot array. Slot 0 is the root card itself, which doubles as the
     * `ivPromoBannerSmallCard` field.
     */
    public ViewholderPromoSmallCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderPromoSmallCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the layout tags the four bound views were found by. The root's own tag is then
        // replaced by `setRootTag`.
        this.btnPromoSmallCardCoupon.setTag(null);
        this.ivPromoBannerSmallCard.setTag(null);
        this.tvDashboardHelpSubHeader.setTag(null);
        this.tvPromoSmallCardHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback501 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback502 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x8 so the first pass attaches the listeners and fills the text, even with no
        // model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every other bit. Bit 0x8 alone satisfies both masks in
                // `executeBindings`, so nothing is skipped.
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
        // Returns false for any other id without touching state. The casts throw if the variable
        // has the wrong type.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel) variable);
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
     * Bit 0x1 falls inside the 0x9 mask, so only the text views are refreshed on the next pass.
     */
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Position feeds no view or callback here, so no rebind is requested.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    /**
     * Bit 0x4 is not tested in `executeBindings`. The callbacks read the field at tap time, so the
     * new listener applies to the next tap.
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
            // Taking and zeroing the bits under the lock means a setter racing this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel model = mModel;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.String modelSubHeader = null;
        java.lang.String modelCoupon = null;
        java.lang.String modelHeader = null;

        // 0x9 combines the model bit 0x1 with the full-invalidation bit 0x8. Either one makes the
        // model's strings be read.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null model leaves all three strings null, which clears the text views.
                if (model != null) {
                    // read model.subHeader
                    modelSubHeader = model.getSubHeader();
                    // read model.coupon
                    modelCoupon = model.getCoupon();
                    // read model.header
                    modelHeader = model.getHeader();
                }
        }
        // The listeners are attached only on a full invalidation, not when the model or listener
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnPromoSmallCardCoupon, mCallback502);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivPromoBannerSmallCard, mCallback501);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPromoSmallCardCoupon, modelCoupon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDashboardHelpSubHeader, modelSubHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromoSmallCardHeader, modelHeader);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Whether the card or the coupon is tapped, the listener gets the model, the literal
            // 0, the model's coupon and the tapped view.
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel model = mModel;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

                // The field values are copied to locals before the null check, so the check and
                // the call see the same objects. The tap is dropped if either is null.
                if ((itemClickListener != null) && (model != null)) {
                    itemClickListener.onClick(model, 0, model.getCoupon(), callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel model = mModel;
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
