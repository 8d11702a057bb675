/*
 * Concrete binding for the deal tab layout. It locates the root ConstraintLayout and the
 * ComposeView, stores the three variables, and tracks pending work in a dirty bit mask. The
 * setters only store their values, and executeBindings clears the mask without touching any view,
 * so the variables are kept only for the getters. A change reported on the observed view model
 * sets bit 0x1, and hasPendingBindings reports it until the next executeBindings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class ViewholderDealTabBindingImpl extends ViewholderDealTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the compose view's id to slot 1 of the bindings array, so mapBindings places that
        // view there; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deals_header_compose_view, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    public ViewholderDealTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array with 2 slots, one for the
        // root and one for the compose view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderDealTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, local id 0, which onFieldChange routes to
        // the view model.
        super(bindingComponent, root, 1
            , (ComposeView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that was used to find the root; setRootTag then stores this binding on
        // the root so bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the initial-bind
                // bit before a rebind is requested.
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
        if (851 == variableId) {
            setItemClickListener((OnClick) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((String) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void setViewmodel(@Nullable MainActivityViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(MainActivityViewModel Viewmodel, int fieldId) {
        // Only a fieldId of 0 marks the mask; any other property change returns false, so no
        // rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask under the lock without binding any view, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // bits: 0x1 viewmodel changed, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
