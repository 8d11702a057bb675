/*
 * Binds an UnavailableItem model to a four-view layout: a container, a bullet text view, a
 * description text view and a title text view. Setters and the observable callback only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, then pushes only the affected values to the views. Bit 0x1 marks a change of the
 * model's visibile flag, 0x2 a new model, and 0x4 a full invalidation, which also installs the
 * header announcement on the title.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public class LayoutUnavailableItemV2BindingImpl extends LayoutUnavailableItemV2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x4.
     * Every read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public LayoutUnavailableItemV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from the root into an array indexed by binding position. No
        // included layouts or id-only views are listed, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutUnavailableItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed on is the number of observable slots. Slot 0 is the model's visibile
        // ObservableBoolean, which is registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The tags used to locate these views are cleared once the views have been mapped.
        this.layoutUnavailableItem.setTag(null);
        this.textViewBulletPoint.setTag(null);
        this.textViewUnavailableItem.setTag(null);
        this.textViewUnavailableItemTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass even if no model is ever set. With a null model both flags bind
        // as false and both texts as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them in. 0x4 alone still passes every mask
                // in executeBindings (0x7, 0x6 and 0x4), so all views are refreshed.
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
        // model
        if (975 == variableId) {
            setModel((com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem Model) {
        this.mModel = Model;
        // Bit 0x2 makes the next pass re-read every model field, including visibile, whose
        // registration then moves to the new model.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other slot reports no change.
                return onChangeModelVisibile((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVisibile(androidx.databinding.ObservableBoolean ModelVisibile, int fieldId) {
        // Field id 0 counts as a change of the whole value. Bit 0x1 passes the 0x7 mask but not
        // 0x6, so it re-reads visibile without touching the texts or the title visibility.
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentDescription = null;
        boolean modelUnavailableItemTitleAvailable = false;
        boolean modelUnavailableItemTitleAvailableInverse = false;
        java.lang.String modelItemDescription = null;
        ObservableBoolean modelVisibile = null;
        boolean modelVisibileGet = false;

        com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem model = mModel;

        // Example: after only a visibile toggle, dirtyFlags is 0x1. This block runs but skips the
        // 0x6 branch, and only the container visibility is reapplied.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.contentDescription
                    contentDescription = model.getContentDescription();
                    // read model.unavailableItemTitleAvailable
                    modelUnavailableItemTitleAvailable = model.isUnavailableItemTitleAvailable();
                    // read model.itemDescription
                    modelItemDescription = model.getItemDescription();
                }
                // read !model.unavailableItemTitleAvailable
                modelUnavailableItemTitleAvailableInverse = !modelUnavailableItemTitleAvailable;
            }
            // visibile is re-read on every 0x7 pass so that updateRegistration(0, ...) follows a
            // model swap. A null model clears slot 0 and leaves modelVisibileGet false for the
            // container.
            if (model != null) {
                // read model.visibile
                modelVisibile = model.getVisibile();
            }
            updateRegistration(0, modelVisibile);
            if (modelVisibile != null) {
                // read model.visibile.get()
                modelVisibileGet = modelVisibile.get();
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            // The build SDK check guards only the content description; the other setters always
            // run in this branch.
            if (getBuildSdkInt() >= 4) {
                this.layoutUnavailableItem.setContentDescription(contentDescription);
            }
            // The bullet and the description follow the inverse of the title flag, and the title
            // follows the flag itself. The title and the description both receive itemDescription.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewBulletPoint, modelUnavailableItemTitleAvailableInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUnavailableItem, modelItemDescription);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewUnavailableItem, modelUnavailableItemTitleAvailableInverse);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewUnavailableItemTitle, modelUnavailableItemTitleAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUnavailableItemTitle, modelItemDescription);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutUnavailableItem, modelVisibileGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // No setter or observer sets 0x4, so this runs only on passes that follow
            // invalidateAll.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewUnavailableItemTitle, true);
        }
    }
}
