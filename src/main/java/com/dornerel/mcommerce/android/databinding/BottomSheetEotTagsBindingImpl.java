/*
 * Concrete binding for the EOT tags sheet: it maps the inflated views into the base-class fields,
 * tracks changed inputs as bits in mDirtyFlags and wires the close and save clicks. Setting the
 * fragment or the view model sets its dirty bit and requests a rebind. A change reported by the
 * observed view model sets that bit again through onFieldChange. executeBindings attaches the two
 * click listeners only when the full-refresh bit is set. Both click handlers read mFragment and
 * mViewModel when the click happens, so replacing either needs no reattaching. Clicks arrive in
 * _internalCallbackOnClick with source id 1 for close and 2 for save.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BottomSheetEotTagsBindingImpl extends BottomSheetEotTagsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than tag: the number picker goes to slot 3 and the save card
        // to slot 4 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.numberpicker_mbox, 3);
        sViewsWithIds.put(R.id.layout_save, 4);
    }
    /**
     * Routes btnSave clicks to _internalCallbackOnClick with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback459;
    /**
     * Routes ivClose clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback458;

    public BottomSheetEotTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 and 2 hold ivClose and btnSave, and 3 and
        // 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetEotTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field; slot 0 is the view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.NumberPicker) bindings[3]
            );
        // The tags of the mapped views are cleared, and setRootTag then marks root as belonging to
        // this binding so that bind can find it.
        this.btnSave.setTag(null);
        this.clMboxValuePicker.setTag(null);
        this.ivClose.setTag(null);
        setRootTag(root);
        // Both listeners exist before invalidateAll, so the first executeBindings pass has them to
        // attach.
        mCallback459 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback458 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only the full-refresh bit 0x4 remains, and it is the
                // bit that executeBindings checks.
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
        // Any id other than 677 or 1888 is reported as not set by returning false; a value of the
        // wrong type makes the cast throw ClassCastException.
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.EOTBottomSheetFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.EOTBottomSheetFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 records the fragment change; the fragment itself is read when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel ViewModel) {
        // Moves observation slot 0 from the previous view model to this one, or drops it when
        // null, so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other field id returns false and
        // schedules nothing.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.EOTBottomSheetFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x4L) != 0) {

            // Both listeners are attached through InstrumentationCallbacks. This happens once per
            // full refresh because the listener objects never change.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnSave, mCallback459);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback458);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Close: dismisses whenever a fragment is bound; with mFragment null the click does
            // nothing.
            case 1: {
                // fragment
                com.dornerel.mcommerce.android.ui.EOTBottomSheetFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.dismiss();
                }
                break;
            }
            // Save: dismisses only when saveDevSettings returns true and a fragment is bound. With
            // no view model, saving is skipped and the flag stays false. A false result keeps the
            // sheet open.
            case 2: {
                // fragment
                com.dornerel.mcommerce.android.ui.EOTBottomSheetFragment fragment = mFragment;
                // viewModel.saveDevSettings()
                boolean viewModelSaveDevSettings = false;
                // viewModel
                com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel viewModel = mViewModel;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                if (viewModel != null) {
                    viewModelSaveDevSettings = viewModel.saveDevSettings();
                }
                fragmentJavaLangObjectNull = (fragment) != (null);
                if ((viewModelSaveDevSettings) && (fragmentJavaLangObjectNull)) {


                    fragment.dismiss();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4. This
     * field initializer runs after the super constructor and before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
