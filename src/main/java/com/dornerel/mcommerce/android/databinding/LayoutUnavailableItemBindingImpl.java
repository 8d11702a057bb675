/*
 * Shows one UnavailableItem: its description in the text view, its visibile flag as the visibility
 * of the row, bullet and text, and its lastItem flag as the divider's visibility. setModel sets
 * dirty bit 0x2, a change in the observed visibile ObservableBoolean sets 0x1, and invalidateAll
 * sets 0x4. executeBindings then rereads only the parts whose mask matches the set bits. The
 * visibile observable is registered again on every run that reads it, so after a new model the
 * listener follows the new model's observable.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem;

public class LayoutUnavailableItemBindingImpl extends LayoutUnavailableItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutUnavailableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots with no id map: every view is found by its tag, and the constructor then clears
        // those tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutUnavailableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, slot 0, which executeBindings uses
        // for model.visibile.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.layoutUnavailableItem.setTag(null);
        this.stroeItemDivider.setTag(null);
        this.textViewBulletPoint.setTag(null);
        this.textViewUnavailableItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks, 0x7 and 0x6, so the first bind sets every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id sets the model; for this id, a value of another type throws
        // ClassCastException at the cast.
        if (975 == variableId) {
            setModel((com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 lies in both masks, so a new model makes executeBindings reread the
            // visibility flag, the description and lastItem.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable; any other slot reports no change.
                return onChangeModelVisibile((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelVisibile(androidx.databinding.ObservableBoolean ModelVisibile, int fieldId) {
        // Only a fieldId of 0 sets bit 0x1 and returns true, which tells the parent that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes made during this run set new
            // bits for the next run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnavailableItem model = mModel;
        int modelDividerVisibility = 0;
        ObservableBoolean modelVisibile = null;
        String modelItemDescription = null;
        int modelVisibileGetValueAsInt = 0;
        boolean modelLastItem = false;
        boolean javaLangBooleanFalseJavaLangObjectNull = false;

        // Any of the three bits can mean a new visibile value: a changed observable, a new model
        // or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.visibile
                    modelVisibile = model.getVisibile();
                }
            // Slot 0 now follows whichever observable was read; with a null model, null is passed
            // and the slot holds no observable.
            updateRegistration(0, modelVisibile);

            // A null model or a null observable leaves the flag false, so the row, bullet and text
            // are set to GONE.
            if (modelVisibile != null) {
                // read model.visibile.get()
                javaLangBooleanFalseJavaLangObjectNull = modelVisibile.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (javaLangBooleanFalseJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read model.visibile.get() ? View.VISIBLE : View.GONE
                modelVisibileGetValueAsInt = javaLangBooleanFalseJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }

        // Only a new model or a full invalidate changes the description and lastItem; a change in
        // visibile alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.itemDescription
                    modelItemDescription = model.getItemDescription();
                    // read model.lastItem
                    modelLastItem = model.getLastItem();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelLastItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read model.lastItem ? View.VISIBLE : View.GONE
            modelDividerVisibility = ((modelLastItem) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The flag is applied to all three views together: true makes all three VISIBLE, false
            // makes all three GONE.
            this.layoutUnavailableItem.setVisibility(modelVisibileGetValueAsInt);
            this.textViewBulletPoint.setVisibility(modelVisibileGetValueAsInt);
            this.textViewUnavailableItem.setVisibility(modelVisibileGetValueAsInt);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.stroeItemDivider.setVisibility(modelDividerVisibility);
            // A null description, as with a null model, is passed on to the text view as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUnavailableItem, modelItemDescription);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
