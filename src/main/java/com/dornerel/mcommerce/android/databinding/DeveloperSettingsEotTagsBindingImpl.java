/*
 * Binds DeveloperSettingsEOTTagsViewModel to the EOT tags settings screen. Two objects are
 * observed: the view model in slot 1 and, in slot 0, the LiveData that getEotModelListLiveData
 * returns. A change to either marks bit 0x1 or 0x2 in mDirtyFlags. executeBindings takes and
 * clears the flags, re-registers the current LiveData, and hands its value and the view model to
 * setDevSettingsEOTItems for settingsListView. A click on btnReset returns through
 * _internalCallbackOnClick and calls resetEOT.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class DeveloperSettingsEotTagsBindingImpl extends DeveloperSettingsEotTagsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Slots 3 and 4 hold views found by id. Slots 0 to 2 hold the root, settingsListView and
     * btnReset.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inc_header_note, 3);
        sViewsWithIds.put(R.id.layout_reset, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListener mCallback3;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeveloperSettingsEotTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array from root. The parent constructor takes slot 1 as
        // settingsListView, 2 as btnReset, 3 as incHeaderNote and 4 as layoutReset.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeveloperSettingsEotTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves LiveData slot 0 and view-model slot 1, which
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.btnReset.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsListView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Only bit 0x8 is set at first. Every mask tested in executeBindings (0xb and 0x8)
        // contains it, so the first pass reads the list and attaches the reset click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.DeveloperSettingsEOTTags) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.DeveloperSettingsEOTTags Fragment) {
        // No flag is set and no rebind is requested, which matches the fact that executeBindings
        // never reads the fragment.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel Viewmodel) {
        // Moves slot 1 to the new view model. Bit 0x2 lies in mask 0xb, so the next pass fetches
        // its LiveData again.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEotModelListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEotModelListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelEotModelListLiveData, int fieldId) {
        // Only field id 0 is acted on. It marks 0x1 so the list is redrawn from the current value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel Viewmodel, int fieldId) {
        // Field id 0 marks 0x2, like a new view model, and 550 marks 0x1. Both fall in mask 0xb
        // and so reach the same list refresh; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 550) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change made during the pass sets bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel viewmodel = mViewmodel;
        java.util.List viewmodelEotModelListLiveDataValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelEotModelListLiveData = null;

        if ((dirtyFlags & 0xbL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.eotModelList
                        viewmodelEotModelListLiveData = viewmodel.getEotModelListLiveData();
                    }
                    // Called outside the null check, so slot 0 follows whichever LiveData the
                    // current view model returns, including a new instance.
                    updateLiveDataRegistration(0, viewmodelEotModelListLiveData);
                // With no LiveData, or one that holds no value yet, null is handed to the adapter.
                if (viewmodelEotModelListLiveData != null) {
                    // read viewmodel.eotModelList.getValue()
                    viewmodelEotModelListLiveDataValue = viewmodelEotModelListLiveData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full pass (bit 0x8), so the reset click is attached once rather than
            // on every list change.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnReset, mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setDevSettingsEOTItems(this.settingsListView, viewmodelEotModelListLiveDataValue, viewmodel);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is copied to a local, so a click made while none is bound does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.resetEOT();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.eotModelList
        flag 1 (0x2L): viewmodel
        flag 2 (0x3L): fragment
        flag 3 (0x4L): null
    flag mapping end*/
}
