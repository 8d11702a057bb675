/*
 * Fills the sign-in-to-continue item from a SignInToContinueItemUiModel: its image goes to the
 * icon, and its title and description go to the two text views. setModel stores the model, sets
 * bit 0x1 and requests a rebind; executeBindings consumes the bits under the lock and copies all
 * three values in one pass. Bit 0x2 is the full-refresh bit set by invalidateAll, which the
 * constructor calls so the views are bound once even before any model arrives.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSignInToContinueBindingImpl extends ItemSignInToContinueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view this class touches carries a binding tag, so no id lookup table or included
        // layout is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSignInToContinueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the root at 0 and the icon at 1, with the title taken from
        // slot 2 and the description from slot 3 in the super call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSignInToContinueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.itemDescript.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the model variable id is accepted; any other id returns false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.guestmode.uimodel.SignInToContinueItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.guestmode.uimodel.SignInToContinueItemUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The field is stored before the bit is raised, so the next executeBindings always
            // reads the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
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
        com.gg.uma.feature.guestmode.uimodel.SignInToContinueItemUiModel model = mModel;
        // These defaults stand when the model is null: the icon gets resource 0 and both texts are
        // set to null.
        java.lang.String modelDescription = null;
        int modelImageViewGetValue = 0;
        java.lang.String modelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Besides the null-model case, safeUnbox turns a null image Integer into 0 instead
                // of throwing on unboxing.
                if (model != null) {
                    // read model.image
                    modelImageViewGetValue = ViewDataBinding.safeUnbox(model.getImage());
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.description
                    modelDescription = model.getDescription();
                }
        }
        // Mask 0x3 matches either a new model (0x1) or a full refresh (0x2), so after the
        // constructor's invalidateAll the views are written even with no model set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.icon.setImageResource(modelImageViewGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDescript, modelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
