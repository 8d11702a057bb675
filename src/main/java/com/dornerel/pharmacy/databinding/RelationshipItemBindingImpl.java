/*
 * Shows one Relationship as a row made of the root ConstraintLayout and a RadioButton.
 * setRelationshipModel stores the model, marks bit 0x1 and requests a rebind. executeBindings then
 * copies the name into the button text and applies the selected flag to the row's enabled, ripple
 * and selected state and to the button's checked state. Nothing is observed, so later changes
 * inside the same Relationship reach the views only when the model is set again or the binding is
 * invalidated.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;

public class RelationshipItemBindingImpl extends RelationshipItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id and no layouts are included; both slots are filled from
        // binding tags.
        sViewsWithIds = null;
    }
    /**
     * The root layout gets its own field here because the base class exposes only the radio
     * button.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RelationshipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root ConstraintLayout and 1 for the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RelationshipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has a change to report and always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relationship.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit; executeBindings tests 0x3, so either bit
                // leads to the same full update.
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
        if (BR.relationshipModel == variableId) {
            setRelationshipModel((com.dornerel.pharmacy.model.Relationship) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRelationshipModel(@Nullable com.dornerel.pharmacy.model.Relationship RelationshipModel) {
        this.mRelationshipModel = RelationshipModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.relationshipModel);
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
            mDirtyFlags = 0;
        }
        java.lang.String relationshipModelName = null;
        com.dornerel.pharmacy.model.Relationship relationshipModel = mRelationshipModel;

        boolean relationshipModelSelected = false;
        // With a null model the name stays null and selected stays false, so the row is disabled
        // and the button is unchecked and has no text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (relationshipModel != null) {
                    // read relationshipModel.name
                    relationshipModelName = relationshipModel.getName();
                    // read relationshipModel.selected
                    relationshipModelSelected = relationshipModel.getSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // One flag drives all four states, so an unselected row is also disabled.
                this.mboundView0.setEnabled(relationshipModelSelected);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.mboundView0, relationshipModelSelected);
                com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.mboundView0, relationshipModelSelected);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.relationship, relationshipModelSelected);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.relationship, relationshipModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): relationshipModel
        flag 1 (0x2L): null
    flag mapping end*/
}
