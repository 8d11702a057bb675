/*
 * Binds the events layout, whose root LinearLayout holds one MessageExperience view. The
 * constructor maps both views from the inflated tree, hands them to the parent binding and marks
 * everything dirty so a first rebind runs. The model and click listener that arrive through
 * setVariable are only kept in fields, and no view reads them. After the first executeBindings
 * pass, hasPendingBindings reports false until invalidateAll runs again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.EventsUiData;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.mcommerce.android.R;

public class LayoutEventsBindingImpl extends LayoutEventsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root is found through its binding tag at slot 0 and this child by its id at slot 1,
        // which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.me_home_aem, 1);
    }

    public LayoutEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever registered, so onFieldChange has nothing
        // to handle and just returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (MessageExperience) bindings[1]
            );
        this.llAemHomeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // flags to 0.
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
        // An id this binding does not know leaves variableSet false, so the caller learns the
        // variable was not accepted.
        if (975 == variableId) {
            setModel((EventsUiData) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, so this call does not
     * update any view.
     */
    public void setModel(@Nullable EventsUiData Model) {
        this.mModel = Model;
    }
    public void setItemClickListener(@Nullable OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound from the variables; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
