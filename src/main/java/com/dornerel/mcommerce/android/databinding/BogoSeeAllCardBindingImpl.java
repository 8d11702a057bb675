/*
 * Binds the see-all card: it shows the product's aisle name in seeAllBogoTitle and forwards clicks
 * on itemParentLayout to the bound OnClick listener. Setters record dirty bits and schedule a
 * rebind. executeBindings refreshes the title when the product bit or the full bit is set, and
 * attaches the click callback, announcement and ripple only on a full rebind. Position and
 * listener are read only when the card is clicked, together with the product and a fixed event
 * key.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BogoSeeAllCardBindingImpl extends BogoSeeAllCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Unlike the no-deals card, seeAllBogoTitle has no entry here, so slot 2 is found by its
        // tag like slots 0 and 1, and the constructor resets all three tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_see_all, 3);
        sViewsWithIds.put(R.id.iv_see_all, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback437;

    public BogoSeeAllCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BogoSeeAllCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.dealsCardview.setTag(null);
        this.itemParentLayout.setTag(null);
        this.seeAllBogoTitle.setTag(null);
        setRootTag(root);
        // Listeners
        mCallback437 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 of mDirtyFlags with the full-rebind bit and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; 0x1 view model field, 0x2 product, 0x4 pos, 0x8
                // listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the pos and listener bits, which no binding
            // step consumes, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter notifies with; an unhandled id returns false.
        if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x2 is one of the two bits that make executeBindings refresh the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            // Bit 0x4 triggers no view work; the position is read only when the card is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Only stores the reference, with no dirty bit, notification or rebind request.
        this.mViewModel = ViewModel;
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
        // Only field id 0 marks bit 0x1 and reports a change.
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
        // Copy-and-clear under the lock keeps bits set by a concurrent setter for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String productAisleName = null;

        // 0x12 is the product bit 0x2 or the full bit 0x10. Example: setProduct(p) alone gives
        // flags 0x2; 0x2 & 0x12 is nonzero, so the aisle name is read and set, while 0x2 & 0x10 is
        // zero, so the click callback is not attached again.
        if ((dirtyFlags & 0x12L) != 0) {



                // A null product leaves productAisleName null, and the title then gets null text.
                if (product != null) {
                    // read product.aisleName
                    productAisleName = product.getAisleName();
                }
        }
        // Runs only on a full rebind, such as the one the constructor requests.
        if ((dirtyFlags & 0x10L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.itemParentLayout, mCallback437);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.itemParentLayout, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeAllBogoTitle, productAisleName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        int pos_int_inttypelistintinteger = 0;
        java.lang.String listenerKEYBOGOSEEALLCLICKED = null;

        // With no listener bound a click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // pos is unboxed safely, so a null pos is passed as 0.
            pos_int_inttypelistintinteger = androidx.databinding.ViewDataBinding.safeUnbox(pos);
            // Fixed key sent with every click from this card, with itemParentLayout as the clicked
            // view.
            listenerKEYBOGOSEEALLCLICKED = "BOGO_SEE_ALL_CLICKED";

            listener.onClick(product, pos_int_inttypelistintinteger, listenerKEYBOGOSEEALLCLICKED, this.itemParentLayout);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
