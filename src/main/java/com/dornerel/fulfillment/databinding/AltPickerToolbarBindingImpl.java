/*
 * Concrete binding of the toolbar layout. It maps three views into slots: 0 is the root
 * LinearLayout, 1 is back and 2 is dugBack. Pending work is tracked in two dirty bits, 0x1 when
 * onClick changes and 0x2 for a full invalidate. setOnClick marks its bit and asks for a rebind,
 * and executeBindings then passes the current listener along with the back view.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The alternate pickup person's tool bar: its back arrow clicks through onClick (the screen's back).
 */
public class AltPickerToolbarBindingImpl extends AltPickerToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // dugBack is found by its id and placed in slot 2; back fills slot 1 without an id entry
        // here.
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.dugBack, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AltPickerToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AltPickerToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. A pending 0x1 bit is overwritten, yet the next
                // executeBindings still applies onClick because its mask 0x3 covers 0x2.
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
        // Any other variable id is refused with false and leaves the listener as it was.
        if (com.dornerel.fulfillment.BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Marks only the onClick bit, then notifies observers of the property and schedules a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.fulfillment.BR.onClick);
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
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so the newest listener is used; a setOnClick call
        // after the clear sets its bit again and leads to another pass.
        android.view.View.OnClickListener onClick = mOnClick;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when either bit is set, for example flags 0x1 after setOnClick or 0x2 after
            // invalidateAll. It passes back and the listener to an instrumentation callback;
            // dugBack gets no listener here.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.back, onClick);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
