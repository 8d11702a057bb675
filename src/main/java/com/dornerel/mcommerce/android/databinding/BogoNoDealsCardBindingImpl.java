/*
 * Binds the no-deals card by turning setter calls into dirty bits that executeBindings consumes,
 * and forwards clicks on itemParentLayout to the bound OnClick listener. The constructor maps the
 * five views, builds a click callback with source id 1 and marks the binding fully dirty. On a
 * full invalidation executeBindings attaches that callback, a button announcement and a ripple to
 * itemParentLayout. Product, position and listener are never pushed into views;
 * _internalCallbackOnClick reads them when the card is clicked and passes them on with a fixed
 * event key.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BogoNoDealsCardBindingImpl extends BogoNoDealsCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Only the three views with ids are listed, at slots 2 to 4; slots 0 and 1 are found
        // through their tags, which the constructor then resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.see_all_bogo_title, 2);
        sViewsWithIds.put(R.id.tv_see_all, 3);
        sViewsWithIds.put(R.id.iv_see_all, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback687;

    public BogoNoDealsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slots 0 to 4, the highest being iv_see_all at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BogoNoDealsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, the one onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.dealsCardview.setTag(null);
        this.itemParentLayout.setTag(null);
        // Only the two views found by tag have their tags reset to null once the bindings array is
        // built.
        setRootTag(root);
        // Listeners
        mCallback687 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to -1 at this point; invalidateAll
        // replaces that with 0x10 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; the others are 0x1 view model field, 0x2 product,
                // 0x4 pos and 0x8 listener, and executeBindings tests only 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including bits from setters that executeBindings
            // never acts on, until the next executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged; an id not
        // handled here returns false so the caller can tell the variable does not belong to this
        // layout.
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

    /**
     * Stores the product, sets bit 0x2, notifies observers and schedules a rebind; a click reads
     * the new value even before any rebind has run.
     */
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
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
    /**
     * Only stores the reference: unlike the other three setters it sets no dirty bit, sends no
     * notification and requests no rebind.
     */
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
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
        // Only field id 0 marks bit 0x1 and reports a change; any other field id is ignored.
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
        // Flags are copied and cleared under the lock, so a setter running during binding sets its
        // bit for the next pass instead of having it wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Example: after setPos(2) alone the flags are 0x4, the test fails and nothing is
        // reapplied; after invalidateAll they are 0x10 and the callback, announcement and ripple
        // are attached to itemParentLayout.
        if ((dirtyFlags & 0x10L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.itemParentLayout, mCallback687);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.itemParentLayout, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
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
        java.lang.String listenerKEYBOGONODEALSCLICKED = null;

        // With no listener bound a click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // pos is unboxed, and a null pos is passed as 0 when a listener is set and the card
            // is clicked.
            pos_int_inttypelistintinteger = (pos != null) ? ((java.lang.Integer)(pos)).intValue() : 0;
            listenerKEYBOGONODEALSCLICKED = "BOGO_NO_DEALS_CLICKED";

            // Example: with pos 3 the listener receives the product, 3, the fixed key and
            // itemParentLayout as the clicked view.
            listener.onClick(product, pos_int_inttypelistintinteger, listenerKEYBOGONODEALSCLICKED, this.itemParentLayout);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
