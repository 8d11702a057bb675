/*
 * Binds the weekly-ad banner row, whose only bound view is the root ImageView. A click on it
 * forwards the current model, the position and the fixed tag "weekly_ad_click" to the bound
 * OnClick listener. Each setter stores its value, raises one bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings later takes and clears those bits in one locked
 * step. Only the initial-binding bit leads to view work, which wires the click callback; model,
 * position and listener are read at click time rather than pushed into the view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderWeeklyadBannerBindingImpl extends ViewholderWeeklyadBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback465;

    public ViewholderWeeklyadBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped because the layout has one bound view, the root, which becomes
        // mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderWeeklyadBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        // Clears the tag that the mapping step uses to find bound views; setRootTag then records
        // this binding on the root so the static bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback465 = new OnClickListener(this, 1);
        // Sets the initial-binding bit so that the first executeBindings wires the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag instead of OR-ing it, because 0x8 is the only bit
                // executeBindings acts on.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the model, position and listener bits, until
            // the next executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value to the typed setter by its variable id, using the same ids the setters pass
     * to notifyPropertyChanged. It returns false for any other id, so the caller knows the value
     * was ignored. A value of the wrong type fails its cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (970 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiBannerData) variable);
        }
        else if (1189 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (900 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiBannerData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 changes no view in executeBindings; its only effect is a pending rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(970);
        super.requestRebind();
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1189);
        super.requestRebind();
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(900);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable local fields were passed to super, so no field change ever dirties this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock keeps a bit raised by a concurrent setter for
            // the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiBannerData model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // Set only after invalidateAll, as on construction; a later setModel raises 0x1 alone and
        // skips this block.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback465);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiBannerData model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;


        // With no listener the click is dropped; otherwise the listener gets the model as it
        // stands, the position as an int, the tag string and the clicked view.
        boolean listenerSetToTrue = (listener != null);
        if (listenerSetToTrue) {
            listener.onClick(model , position.intValue() , "weekly_ad_click" , callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): Listener
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
