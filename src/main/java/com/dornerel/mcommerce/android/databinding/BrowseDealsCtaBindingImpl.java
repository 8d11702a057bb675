/*
 * Concrete binding for the deals CTA. It wires views from a 6-slot mapBindings array and creates
 * one click callback with source id 1, passing this binding as the callback's listener. The first
 * pass attaches that callback to layoutDealButton and applies addButtonAnnouncement to the label.
 * setVariable routes id 905 to setListener and id 350 to setCustomData. Each setter ORs its own
 * dirty bit, notifies observers and requests a rebind. _internalCallbackOnClick reads the current
 * listener and model, and calls the listener with the clicked view and the model when a listener
 * is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BrowseDealsCtaBindingImpl extends BrowseDealsCtaBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are found by id; slot 0, the root layoutDealButton, and slot 1,
        // txtButtonName, are located another way and have their tags cleared below.
        sViewsWithIds.put(R.id.scissorButton, 2);
        sViewsWithIds.put(R.id.barrier9, 3);
        sViewsWithIds.put(R.id.btnInfo, 4);
        sViewsWithIds.put(R.id.barrier8, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public BrowseDealsCtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BrowseDealsCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 5 is barrier8, 3 barrier9, 4 btnInfo, 0 layoutDealButton, 2 scissorButton
        // and 1 txtButtonName.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutDealButton.setTag(null);
        this.txtButtonName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for the fixed bindings; assigning it drops 0x1 and 0x2, which
                // executeBindings never tests.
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
        // Any other id leaves variableSet false, so the caller can tell that this layout lacks
        // that variable.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (350 == variableId) {
            setCustomData((com.gg.uma.feature.browse.model.BrowseTabDealsCtaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the listener; no listener-dependent block exists, because clicks read
            // mListener directly.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the listener property changed.
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2; since nothing in executeBindings depends on it, a new model only changes what
     * the next click passes.
     */
    public void setCustomData(@Nullable com.gg.uma.feature.browse.model.BrowseTabDealsCtaModel CustomData) {
        this.mCustomData = CustomData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(350);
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
            // Clearing under the lock means setter calls made during the pass set fresh bits and
            // schedule another rebind.
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick Listener = mListener;
        com.gg.uma.feature.browse.model.BrowseTabDealsCtaModel customData = mCustomData;
        // Bit 0x4 comes only from invalidateAll, which the constructor calls, so the listener is
        // attached once per invalidation and not on each setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback does not need reattaching when the listener changes, because it looks
            // the listener up at click time.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.layoutDealButton, mCallback66);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.txtButtonName, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick Listener = mListener;
        // Reading both fields into locals once keeps a concurrent setter from swapping the
        // listener between the null check and the call.
        com.gg.uma.feature.browse.model.BrowseTabDealsCtaModel customData = mCustomData;
        boolean javaLangObjectNull = false;



        // A null listener makes a click do nothing.
        javaLangObjectNull = (Listener) != (null);
        if (javaLangObjectNull) {




            // customData is forwarded as is; a click before setCustomData gives onClick(view,
            // null).
            Listener.onClick(callbackArg_0, customData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): customData
        flag 2 (0x4L): null
    flag mapping end*/
}
