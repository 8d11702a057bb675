/*
 * Binds an InAppSettingItemUiModel to the setting-name text of the header row, using a two-bit
 * dirty mask. setModel stores the model, sets flag 0 and requests a rebind. executeBindings
 * snapshots and clears the mask, writes the setting name when flag 0 or flag 1 is set, and applies
 * the header announcement only when flag 1, set by invalidateAll, is present.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewholderAppSettingHeaderItemBindingImpl extends ViewholderAppSettingHeaderItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings fills only the two
        // bound slots: the root at 0 and the text at 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView settingNameTxt;

    public ViewholderAppSettingHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderAppSettingHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingNameTxt = (android.widget.TextView) bindings[1];
        this.settingNameTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks a full refresh. It falls inside the 0x3 mask, so the text is set as
                // well as the announcement.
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
        // Only id 975 is accepted. Any other id returns false and the value is ignored.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel model = mModel;
        java.lang.String modelSettingName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.settingName
                    modelSettingName = model.getSettingName();
                }
        }
        // After setModel alone the mask is 0x1. Since 0x1 & 0x3 is nonzero, the text is set from
        // the model, or to null when the model is null. Since 0x1 & 0x2 is zero, the announcement
        // is not repeated.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingNameTxt, modelSettingName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.settingNameTxt, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
