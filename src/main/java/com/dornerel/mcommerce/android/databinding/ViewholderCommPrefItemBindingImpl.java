/*
 * Binds one communication-preference row. The constructor maps five view slots, creates one click
 * callback and marks the 0x4 bit. setModel and setListener each store a value, set a dirty bit and
 * request a rebind. executeBindings later takes the dirty bits under the object lock. It writes
 * the model's display name into tvPreferenceName and hands the click callback and button
 * announcement to the root layout. A tap on the root reaches _internalCallbackOnClick, which
 * passes the tapped view and the current model to whatever listener is set at that moment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderCommPrefItemBindingImpl extends ViewholderCommPrefItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers fix where each view lands in the bindings array that the private
        // constructor casts from. Slots 0 and 1 are not listed here; they hold the tagged root and
        // tvPreferenceName, which is why the constructor resets their tags to null.
        sViewsWithIds.put(R.id.iv_arrow, 2);
        sViewsWithIds.put(R.id.tv_preference_opts, 3);
        sViewsWithIds.put(R.id.sep_line_1, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback669;

    public ViewholderCommPrefItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must reach the highest slot used, index 4 for sep_line_1. A smaller count
        // would push the casts in the private constructor out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderCommPrefItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPreferenceName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback669 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings sees the 0x4 bit. That bit is the only one that
        // wires the click callback and the announcement, and no setter sets it.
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
            setModel((com.gg.uma.feature.communicationpref.response.NewPreferences) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.communicationpref.response.NewPreferences Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: after construction the flags are 0x4. setModel raises them to 0x5, so the
            // next pass both sets the text and wires the click. A later setModel alone gives 0x1,
            // which matches the 0x5 mask but not 0x4, so only the text updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The 0x2 bit matches neither mask in executeBindings, so setting only the listener
            // changes no view. The new listener still takes effect, because the click handler
            // reads mListener when the tap happens.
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
            // Snapshot and clear happen in one locked step. A setter running during binding
            // therefore keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.communicationpref.response.NewPreferences model = mModel;
        java.lang.String modelDisplayName = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.displayName
                    modelDisplayName = model.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback669);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferenceName, modelDisplayName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.gg.uma.feature.communicationpref.response.NewPreferences model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // The model passed is whatever mModel holds at tap time, possibly null. With no
            // listener set, the tap does nothing.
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
