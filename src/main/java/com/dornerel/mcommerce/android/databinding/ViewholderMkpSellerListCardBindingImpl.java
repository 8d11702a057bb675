/*
 * Binds the seller-list card. The header gets a heading announcement, and the "see all" text view
 * gets a click callback that forwards to the bindable listener. Both happen in executeBindings
 * only when dirty bit 0x2 is present, and invalidateAll sets that bit from the constructor.
 * setListener only stores the listener and sets bit 0x1. Clicks still reach the current listener,
 * because _internalCallbackOnClick reads mListener each time. The recycler view is only exposed as
 * a field; no data is bound to it here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class ViewholderMkpSellerListCardBindingImpl extends ViewholderMkpSellerListCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view is found by id into slot 3; slots 0 to 2 are filled from binding tags.
        sViewsWithIds.put(R.id.mkp_landing_v2_rv_seller_list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback337;

    public ViewholderMkpSellerListCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for each index from 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderMkpSellerListCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root layout is kept in a private field, since the parent class has no public field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mkpLandingV2TvHeaderSeller.setTag(null);
        this.mkpLandingV2TvSeeAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback337 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which applies the announcement and the click wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because 0x1
                // drives no view update.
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
        if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of variable 905 that the listener changed.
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
            // Copying and zeroing under the lock means a setter called during a pass marks a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener javadataBindingrUtilsnullcallbackaddonClickListenerfalsetruenull = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        if ((dirtyFlags & 0x2L) != 0) {
            CustomBindingAdaptersKt.addHeaderAnnounce(this.mkpLandingV2TvHeaderSeller, true);
            // The same OnClickListener instance is reused on every pass, so rebinding never
            // creates a new listener.
            javadataBindingrUtilsnullcallbackaddonClickListenerfalsetruenull = mCallback337;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.mkpLandingV2TvSeeAll, javadataBindingrUtilsnullcallbackaddonClickListenerfalsetruenull);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNotNull = false;



        listenerJavaLangObjectNotNull = (listener) != (null);
        if (listenerJavaLangObjectNotNull) {



            // The second argument is always null here; only the clicked view is passed on.
            listener.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
