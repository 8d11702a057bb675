/*
 * Binds the empty-cart layout. The constructor maps its four views, clears the binding tags and
 * marks the whole binding dirty. setShopNowListener raises dirty bit 0x1 and asks for a rebind,
 * and invalidateAll raises bit 0x2. executeBindings later takes the bits and clears them under the
 * object's lock. If either bit was set, it passes ctaButton and the current listener to
 * setOnClickListenerCalled.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * The empty cart: its button clicks through shopNowListener. viewModel is held; no expression of
 * the layout reads it.
 */
public class EmptyCartLayoutV2BindingImpl extends EmptyCartLayoutV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression get fixed slots in the bindings array: ctaLabel
        // goes to 2 and emptyCartImage to 3, while slot 0 is the root and slot 1 the tagged
        // button.
        sViewsWithIds.put(R.id.ctaLabel, 2);
        sViewsWithIds.put(R.id.emptyCartImage, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EmptyCartLayoutV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a four-slot array, indices 0 to 3, which the
        // private constructor then casts to typed views; a view of another type fails there with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmptyCartLayoutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // The tags that mapBindings read to find bound views are dropped once the views are
        // mapped, and setRootTag then records this binding on the root.
        this.ctaButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with the single
                // bit that forces a full pass, and that bit falls inside the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any setter call until executeBindings has cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two variable ids this layout declares, and false for any other
        // id, which is left untouched; a value of the wrong type fails with ClassCastException at
        // the cast.
        if (com.dornerel.mcommerce.android.BR.shopNowListener == variableId) {
            setShopNowListener((android.view.View.OnClickListener) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    public void setShopNowListener(@Nullable android.view.View.OnClickListener ShopNowListener) {
        this.mShopNowListener = ShopNowListener;
        synchronized(this) {
            // Bit 0x1 is the shopNowListener flag, and the lock is the same monitor
            // executeBindings uses to read and reset the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.shopNowListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a setter that runs during this
            // pass sets fresh bits that the next pass picks up instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener shopNowListener = mShopNowListener;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 covers the listener bit and the invalidate bit. For example, after only
            // setShopNowListener the flags are 0x1, 0x1 & 0x3 is nonzero, and the call runs with
            // the listener read at the start of the pass, which may be null.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ctaButton, shopNowListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopNowListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
