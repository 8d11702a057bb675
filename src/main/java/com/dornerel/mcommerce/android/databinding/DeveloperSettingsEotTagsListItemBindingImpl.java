/*
 * Implements the EOT tag row: it locates the row's views, records which inputs changed as bits in
 * mDirtyFlags, and on each rebind copies the UI model's location name, mBox value and selected
 * value into three text views. Setting the UI model or listener stores it, sets a bit and requests
 * a rebind; executeBindings later consumes the bits under a lock. Row clicks go through one
 * callback object created in the constructor to _internalCallbackOnClick, which forwards the
 * current UI model to the current listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class DeveloperSettingsEotTagsListItemBindingImpl extends DeveloperSettingsEotTagsListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the arrow image is found by its id, into slot 4; the other views are found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback553;

    public DeveloperSettingsEotTagsListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 to 3 are the title, mBox value and selected text
        // views, and 4 is the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeveloperSettingsEotTagsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags once the views are mapped, so the views no longer carry them.
        this.mboundView0.setTag(null);
        this.tvMboxSelected.setTag(null);
        this.tvMboxValue.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback553 = new OnClickListener(this, 1);
        // Forces a first full bind, which is also the only pass that attaches the row's click
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits: 0x4 is the full-refresh bit, and both masks
                // in executeBindings, 0x5 and 0x4, include it, so every view is refreshed.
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
        // Returns false for an id this row does not declare, so the caller can tell the variable
        // was ignored.
        if (1826 == variableId) {
            setUiModel((com.dornerel.mcommerce.android.model.DevSettingsEOTTagsUIModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.dornerel.mcommerce.android.model.DevSettingsEOTTagsUIModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings rewrite all three text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, so a new listener changes no view;
            // clicks still use it because the handler reads mListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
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
            // Snapshot and reset under the lock, so changes arriving while this pass runs set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.DevSettingsEOTTagsUIModel uiModel = mUiModel;
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        java.lang.String uiModelMBoxValue = null;
        java.lang.String stringFormatTvMboxValueResourcesGetStringDeveloperSettingsEotMboxUiModelMBoxValue = null;
        java.lang.String uiModelLocationName = null;
        java.lang.String uiModelMBoxSelectedValue = null;

        // Runs on a model change or a full refresh (0x1 or 0x4). Example: with label text "Tag"
        // and mBoxValue "abc", tvMboxValue gets "Tag abc".
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the three strings stay null; the text views are still set, and
                // the mBox line becomes the label followed by " null" through string
                // concatenation.
                if (uiModel != null) {
                    // read uiModel.locationName
                    uiModelLocationName = uiModel.getLocationName();
                    // read uiModel.mBoxValue
                    uiModelMBoxValue = uiModel.getMBoxValue();
                    // read uiModel.mBoxSelectedValue
                    uiModelMBoxSelectedValue = uiModel.getMBoxSelectedValue();
                }


                // read tvMboxValue.getResources().getString(R.string.developer_settings_eot_mbox)
                stringFormatTvMboxValueResourcesGetStringDeveloperSettingsEotMboxUiModelMBoxValue = tvMboxValue.getResources().getString(R.string.developer_settings_eot_mbox);
                // label, a space, then uiModel.mBoxValue
                stringFormatTvMboxValueResourcesGetStringDeveloperSettingsEotMboxUiModelMBoxValue = stringFormatTvMboxValueResourcesGetStringDeveloperSettingsEotMboxUiModelMBoxValue + " " + uiModelMBoxValue;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attaches the fixed click callback to the root layout through the instrumentation
            // helper; only a full refresh reaches this because the callback object never changes.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback553);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMboxSelected, uiModelMBoxSelectedValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMboxValue, stringFormatTvMboxValueResourcesGetStringDeveloperSettingsEotMboxUiModelMBoxValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, uiModelLocationName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        // uiModel
        com.dornerel.mcommerce.android.model.DevSettingsEOTTagsUIModel uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // The model is forwarded even when null, with an empty string as the second argument;
            // a null listener makes the click do nothing.
            listener.onClickAction(uiModel, "");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
