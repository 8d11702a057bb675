/*
 * Implements the top header binding by storing the three variables it is given. The ComposeView is
 * found by its resource id, and the root ConstraintLayout is held privately. The setters only
 * assign their fields, with no dirty bit, notification or rebind, so executeBindings has no views
 * to update and just clears the flags. The header view model's field-change hook marks bit 0x1
 * when it reports field id 0.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class UmaTopHeaderViewBindingImpl extends UmaTopHeaderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ComposeView has an id rather than a binding tag, so it is registered here against
        // slot 1 for mapBindings to find.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_part_compose_view, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UmaTopHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the ComposeView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UmaTopHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it lies above the view-model change bit 0x1.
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
        // Each id matches one variable; any other id returns false and nothing is stored.
        if (729 == variableId) {
            setHeaderViewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderViewmodel(@Nullable MainActivityViewModel HeaderViewmodel) {
        // Only the field is written, so this binding does not push a new value into any view.
        this.mHeaderViewmodel = HeaderViewmodel;
    }
    @Override
    public void setItemClickListener(@Nullable OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }
    @Override
    public void setCounterContentDescription(@Nullable String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the header view model, is handled; changes from any other slot return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderViewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderViewmodel(MainActivityViewModel HeaderViewmodel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 0x1; returning true tells the caller a rebind is needed,
            // while other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // no views are bound to variables here; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
