/*
 * Implements the out-of-stock header binding. It sets the label from the subheader, builds the
 * root's content description from a resource string followed by the subheader, and routes clicks
 * on the cancel icon to the current click listener. Each setter stores its value, sets a dirty
 * bit, notifies observers and requests a rebind. executeBindings then applies only the blocks
 * whose mask matches a snapshot of the bits. Clicks pass through mCallback568 into
 * _internalCallbackOnClick, which reads mClickListener at the moment of the click.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderProductItemOutOfStockHeaderBindingImpl extends ViewholderProductItemOutOfStockHeaderBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivAlertRed has no binding expression, so it is located by id into slot 3 of the mapped
        // array instead of by tag, and its tag is not reset below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAlertRed, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback568;

    public ViewholderProductItemOutOfStockHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the root ConstraintLayout, 1 the label, 2 the cancel icon
        // and 3 the alert icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderProductItemOutOfStockHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.ivCancelOutOfStock.setTag(null);
        this.lblItemsUnavailable.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback568 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With the full-rebind bit 0x4 alone, both the 0x6 mask and the 0x4 mask match, so
                // the first pass runs every block.
                mDirtyFlags = 0x4L;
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
        if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1735 == variableId) {
            setSubheader((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        // No executeBindings mask tests bit 0x1 on its own. The click stub reads the listener when
        // a click happens, so a new listener needs no view update.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    public void setSubheader(@Nullable java.lang.String Subheader) {
        this.mSubheader = Subheader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1735);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        java.lang.String subheader = mSubheader;
        java.lang.String mboundView0MboundView0ResourcesGetStringR0 = null;
        // Mask 0x6 is the subheader bit or a full rebind. Java string concatenation turns a null
        // subheader into the text null appended to the resource string.
        if ((dirtyFlags & 0x6L) != 0) {

            android.content.res.Resources mboundView0Resources = mboundView0.getResources();
            mboundView0MboundView0ResourcesGetStringR0 = (mboundView0Resources.getString(R.string.sorry))+(subheader);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, because the callback object never changes after
            // construction.
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivCancelOutOfStock, mCallback568);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblItemsUnavailable, subheader);
            // The content description is set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(mboundView0MboundView0ResourcesGetStringR0);
            }
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because this binding has one callback. A null listener makes the
        // click do nothing; otherwise the listener gets the clicked view and a null second
        // argument.
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): subheader
        flag 2 (0x4L): null
    flag mapping end*/
}
