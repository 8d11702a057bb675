/*
 * Binds the contactless-pay tile, where the image view is itself the root. The constructor takes
 * slot 0 of a one-slot array, creates one click callback and marks the 0x4 bit. executeBindings
 * acts only on that bit and hands the callback to the image view once. The model and listener
 * setters just record values and bits. A tap goes through _internalCallbackOnClick, which passes
 * the view and the current model to the current listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ViewholderContactlessPayBindingImpl extends ViewholderContactlessPayBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed, because the only view, slot 0, is the root.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback513;

    public ViewholderContactlessPayBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, so the same view serves both as the root passed to setRootTag and as
        // ivContactlessPayImg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderContactlessPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.ivContactlessPayImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback513 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with just 0x4 and schedules the first pass. That
        // pass is the only one that wires the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            // executeBindings never tests the 0x1 bit, so a model change refreshes no view. The
            // model reaches the listener only when a tap reads mModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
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
            // Because the flags are cleared here, a second pass with no setter in between sees 0
            // and does nothing.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        if ((dirtyFlags & 0x4L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivContactlessPayImg, mCallback513);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // With a null listener the tap is dropped. The model may be null if setModel was never
            // called.
            listener.onClick(callbackArg_0, model);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
