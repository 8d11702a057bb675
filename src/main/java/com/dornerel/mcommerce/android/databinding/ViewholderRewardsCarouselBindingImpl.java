/*
 * Wires a carousel row. The constructor maps the carousel, a show-all button and two header text
 * views, and builds one click callback with source id 1. Each setter only stores its value, sets a
 * dirty bit and requests a rebind. executeBindings attaches the callback to the button when the
 * full-rebind bit 0x8 is set, which invalidateAll does during construction. The click handler
 * reads the listener, model and position fields at click time, so later setter calls take effect
 * without any view update.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the rewards carousel row's show-all button: it reports SHOW_ALL_REWARDS with the row's
 * model and position to the listener (the holder fills the carousel).
 */
public class ViewholderRewardsCarouselBindingImpl extends ViewholderRewardsCarouselBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids go to slots 1, 3 and 4. Slot 2, the show-all button, is found by its binding tag
        // rather than an id, and slot 0 is the root.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cv_rewards, 1);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tvRewardsHeader, 3);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tvRewardsRedeemDesc, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback727;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewholderRewardsCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, match the five views passed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderRewardsCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the button's mapping tag; the button remains reachable as showAllRewards.
        this.showAllRewards.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback727 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8, the one bit executeBindings acts on.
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
        // Each known BR id is cast to its declared type, so a value of another type throws
        // ClassCastException; an unknown id changes nothing and returns false.
        if (com.dornerel.mcommerce.android.BR.listener == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.uicarouselmodel == variableId) {
            setUicarouselmodel((com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the listener. notifyPropertyChanged informs observers, but the rebind
            // writes nothing for this bit, because the click reads mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // For example, setPosition(3) leaves dirty flags at 0x2, which fails the 0x8 test in
            // executeBindings, so no view changes, yet a later click passes 3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.position);
        super.requestRebind();
    }
    @Override
    public void setUicarouselmodel(@Nullable com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel Uicarouselmodel) {
        this.mUicarouselmodel = Uicarouselmodel;
        synchronized(this) {
            // Bit 0x4; like the other two setters, this value matters only when the button is
            // clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.uicarouselmodel);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter running meanwhile schedules
            // a fresh pass instead of having its bit wiped.
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Integer position = mPosition;
        com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel uicarouselmodel = mUicarouselmodel;

        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached on each full rebind; mCallback727 forwards clicks to
            // _internalCallbackOnClick with source id 1.
            this.showAllRewards.setOnClickListener(mCallback727);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is the show-all button's callback, the only id handled.
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;

                // With no listener set, the click is dropped.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // safeUnbox turns a null position into 0, so an unset position reports index
                    // 0; the model passed may still be null.
                    listener.onClick(mUicarouselmodel, androidx.databinding.ViewDataBinding.safeUnbox(mPosition), "SHOW_ALL_REWARDS", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): position
        flag 2 (0x4L): uicarouselmodel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
