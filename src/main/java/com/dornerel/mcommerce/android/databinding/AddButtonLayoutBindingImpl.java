/*
 * Concrete binding for add_button_layout that has no variables of its own and mostly manages the
 * included quantity-button binding. The static tables tell mapBindings that view 1 holds an
 * include of qty_button_layout at slot 4, and that the update layout and the view switcher are
 * found by id at slots 3 and 5. Invalidation, pending checks, lifecycle owner and execution are
 * each passed on to pdpQtyAddButtonLayout. This keeps the parent and the included binding in step.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class AddButtonLayoutBindingImpl extends AddButtonLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root button, 1 and 2 the linear layouts, 3 and 5 the id-only views,
        // and 4 the include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view at index 1 and fills slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"qty_button_layout"},
            new int[] {4},
            new int[] {R.layout.qty_button_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pdpQtyUpdateButtonLayout, 3);
        sViewsWithIds.put(R.id.viewSwitcher, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public AddButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the included binding, seen as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.dornerel.mcommerce.android.widget.CustomButton) bindings[0]
            , (com.dornerel.mcommerce.android.databinding.QtyButtonLayoutBinding) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ViewSwitcher) bindings[5]
            );
        this.addButtonLayoutContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.pdpQtyAddButtonLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No view here depends on a variable, so 0x2 only marks a pending pass; the child
                // is invalidated on its own on the next line.
                mDirtyFlags = 0x2L;
        }
        pdpQtyAddButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings below also
        // runs the child.
        if (pdpQtyAddButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set and this never returns false.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its observations follow the same lifecycle
        // as the parent.
        pdpQtyAddButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePdpQtyAddButtonLayout((com.dornerel.mcommerce.android.databinding.QtyButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePdpQtyAddButtonLayout(QtyButtonLayoutBinding PdpQtyAddButtonLayout, int fieldId) {
        // Only a whole-object change (fieldId 0) of the child sets 0x1; the child handles its
        // other property changes itself.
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
            // The flags are cleared without being read because nothing here depends on them; the
            // only work is rebinding the child.
            mDirtyFlags = 0;
        }
        executeBindingsOn(pdpQtyAddButtonLayout);
    }
    /* flag mapping
        flag 0 (0x1L): pdpQtyAddButtonLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
