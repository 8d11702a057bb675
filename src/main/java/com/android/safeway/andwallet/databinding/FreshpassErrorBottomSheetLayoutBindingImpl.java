/*
 * Wires the error bottom sheet's cancel button. The constructor maps five views, creates one click
 * callback with source id 1, and calls invalidateAll so the first executeBindings attaches that
 * callback and a content description. setVariable and setListener store the fragment and set bit
 * 0x1, but executeBindings acts only on bit 0x2. Changing the listener therefore updates no view;
 * instead, a click reads mListener when it happens. A click on cancelCta reaches
 * _internalCallbackOnClick, which calls hideBottomSheet on the current listener if it is not null.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class FreshpassErrorBottomSheetLayoutBindingImpl extends FreshpassErrorBottomSheetLayoutBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only three views are found by id. cancelCta (slot 1) and errorRoot (slot 0) are located
        // through their binding tags, which the constructor clears after mapping.
        sViewsWithIds.put(R.id.bottom_sheet_head, 2);
        sViewsWithIds.put(R.id.errorTitle, 3);
        sViewsWithIds.put(R.id.errorMessage, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FreshpassErrorBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FreshpassErrorBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.cancelCta.setTag(null);
        this.errorRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the one-time view setup. Setting only this bit means each
                // full invalidation re-attaches the click listener and content description on the
                // next pass.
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
        if (BR.listener == variableId) {
            setListener((com.android.safeway.andwallet.ui.ShowCreditCardDetailsFragment) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.android.safeway.andwallet.ui.ShowCreditCardDetailsFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        // notifyPropertyChanged informs observers of BR.listener. The rebind that follows runs
        // executeBindings with only bit 0x1 set, which changes no view.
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
            // The flags are copied and zeroed under the lock, so bits set by a change during this
            // pass stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.safeway.andwallet.ui.ShowCreditCardDetailsFragment listener = mListener;

        if ((dirtyFlags & 0x2L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.cancelCta, mCallback4);
            // View.setContentDescription exists from API level 4. The two strings are joined with
            // no separator, so any space must come from the resources themselves.
            if (getBuildSdkInt() >= 4) {
                cancelCta.setContentDescription(cancelCta.getResources().getString(R.string.wallet_cancel) + cancelCta.getResources().getString(R.string.button_label));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.android.safeway.andwallet.ui.ShowCreditCardDetailsFragment listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // mListener is null until setListener runs with a fragment, or again after
        // setListener(null); in that case the click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);

        if (listenerJavaLangObjectNull) {


            listener.hideBottomSheet();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
