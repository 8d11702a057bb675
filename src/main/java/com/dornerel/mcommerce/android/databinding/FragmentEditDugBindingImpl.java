/*
 * Binds the drive-up store editing screen to an EditDugViewModel and an EditDriveUpAndGoFragment:
 * a zip code form field, a store list, a scroll view and an included save-button binding. Setters
 * and view-model property notifications only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads only the values whose bits are set,
 * and pushes them into the views through binding adapters. Zip edits flow back to setZipCode, save
 * clicks reach the fragment's updateSelectedStore, and editor actions go to the view model. Bit
 * 0x800 means a full rebind and is part of every mask, so the first pass applies everything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.model.DugObject;
import com.dornerel.mcommerce.android.ui.EditDriveUpAndGoFragment;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;
import com.dornerel.mcommerce.android.viewmodel.EditDugViewModel;

import java.util.List;

public class FragmentEditDugBindingImpl extends FragmentEditDugBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) holds the included save-button layout, which mapBindings puts in slot
        // 4 of the five-slot bindings array; sViewsWithIds is null because no other views are
        // looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"btn_checkout_save_mvvm"},
            new int[] {4},
            new int[] {R.layout.btn_checkout_save_mvvm});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final NestedScrollView mboundView2;
    // variables
    @Nullable
    private OnEditorActionListenerImpl mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    // listeners
    private final View.OnClickListener mCallback16;
    // Inverse Binding Event Handlers

    private InverseBindingListener zipCodeEditTextvalueAttrChanged = new InverseBindingListener() {
        // Two-way path for the zip field: on a change, the current text is read through the
        // adapter getter and written to the view model; with no view model set, the edit is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode is viewModel.setZipCode(value)
            String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(zipCodeEditText);
            // localize variables for thread safety
            EditDugViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setZipCode(callbackArg_0);
            }
        }
    };


    public FragmentEditDugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 root layout, 1 zip field, 2 scroll view, 3 store list, 4
        // included save binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEditDugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 for the included save binding and slot 1 for
        // the view model, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (BtnCheckoutSaveMvvmBinding) bindings[4]
            , (RecyclerView) bindings[3]
            , (FormEditText) bindings[1]
            );
        // Registers the included binding as a child so its lifecycle owner and pending work follow
        // this binding.
        setContainedBinding(this.llBottomSave);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvDugStores.setTag(null);
        this.zipCodeEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Runs last, so that when the first pass runs with bit 0x800, mCallback16 and every view
        // field are already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 alone matches every mask tested in
                // executeBindings, so any earlier bits add nothing. The included binding is
                // invalidated as well.
                mDirtyFlags = 0x800L;
        }
        llBottomSave.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the included binding counts, because executeBindings also
            // drives the child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llBottomSave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each known variable id to its typed setter; an unknown id returns false, meaning
        // the variable does not belong to this layout.
        if (677 == variableId) {
            setFragment((EditDriveUpAndGoFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((EditDugViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable EditDriveUpAndGoFragment Fragment) {
        // The fragment is not observed; its bit 0x4 only drives button visibility and the scroll
        // view's bottom margin.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable EditDugViewModel ViewModel) {
        // updateRegistration in slot 1 moves the change listener from the previous view model to
        // the new one, or removes it on null, so property notifications arrive in
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        llBottomSave.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots come from the constructor's registrations; any other slot returns false, meaning
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLlBottomSave((BtnCheckoutSaveMvvmBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((EditDugViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlBottomSave(BtnCheckoutSaveMvvmBinding LlBottomSave, int fieldId) {
        // Only a whole-object change marks bit 0x1; single property changes of the included
        // binding are ignored here.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(EditDugViewModel ViewModel, int fieldId) {
        // Each property id maps to one bit, and returning true makes the base class schedule a
        // rebind. A whole-object change sets 0x2, which is in every view-model mask. Example: id
        // 1919 sets 0x8, which only mask 0x80a matches, so just the error message is re-read and
        // re-applied.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1919) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 908) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1918) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1646) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1917) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1720) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1424) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1696) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditDriveUpAndGoFragment fragment = mFragment;
        EditDugViewModel viewModel = mViewModel;
        List<DugObject> viewModelStores = null;
        float bottomMargin = 0f;
        boolean fragmentIsWithButton = false;
        String viewModelZipCodeErrorMessage = null;
        String viewModelSelectedStoreId = null;
        String viewModelZipCode = null;
        String viewModelStartingStoreId = null;
        boolean viewModelLoading = false;
        boolean viewModelZipCodeError = false;
        boolean viewModelShowZipCodeStatus = false;
        boolean selectedStoreIdNotEmpty = false;
        boolean selectedStoreIdChanged = false;
        boolean saveEnabled = false;
        OnEditorActionListenerImpl viewModelOnEditorAction = null;

        // 0x804 is the fragment bit plus the full-rebind bit. With no fragment, isWithButton stays
        // false, so the button is hidden and the margin is zero.
        if ((dirtyFlags & 0x804L) != 0) {
            if (fragment != null) {
                fragmentIsWithButton = fragment.isWithButton();
            }

            if ((dirtyFlags & 0x804L) != 0) {
                if (fragmentIsWithButton) {
                    // 0x8000 or 0x4000 records which branch was taken; no later mask tests these
                    // bits.
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }

            if (fragmentIsWithButton) {
                bottomMargin = mboundView2.getResources().getDimension(R.dimen.margin_72);
            }
            else {
                bottomMargin = mboundView2.getResources().getDimension(R.dimen.zero_height);
            }
        }

        // 0xffa covers the full-rebind bit, the view-model bit and property bits 0x8 to 0x400.
        // Each getter below runs only when its own mask matches and the view model is non-null,
        // otherwise its default is kept.
        if ((dirtyFlags & 0xffaL) != 0) {
            if ((dirtyFlags & 0x812L) != 0 && viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            if ((dirtyFlags & 0x882L) != 0 && viewModel != null) {
                viewModelZipCode = viewModel.getZipCode();
            }
            if ((dirtyFlags & 0x802L) != 0 && viewModel != null) {
                // The listener object is created once and reused across passes; only the view
                // model it forwards to is swapped.
                if (mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) {
                    mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl();
                }
                viewModelOnEditorAction = mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x822L) != 0 && viewModel != null) {
                viewModelZipCodeError = viewModel.getZipCodeError();
            }
            // This group covers the full-rebind bit, the view-model bit and property bits 0x200
            // and 0x400; it decides between 0x2000 and 0x1000 for the starting-id read.
            if ((dirtyFlags & 0xe02L) != 0) {
                if (viewModel != null) {
                    viewModelSelectedStoreId = viewModel.getSelectedStoreId();
                }
                selectedStoreIdNotEmpty = !(viewModelSelectedStoreId != null ? viewModelSelectedStoreId.isEmpty() : false);

                if ((dirtyFlags & 0xe02L) != 0) {
                    if (selectedStoreIdNotEmpty) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x902L) != 0 && viewModel != null) {
                viewModelStores = viewModel.getStores();
            }
            if ((dirtyFlags & 0x842L) != 0 && viewModel != null) {
                viewModelShowZipCodeStatus = viewModel.getShowZipCodeStatus();
            }
            if ((dirtyFlags & 0x80aL) != 0 && viewModel != null) {
                viewModelZipCodeErrorMessage = viewModel.getZipCodeErrorMessage();
            }
        }
        // the starting store id is only read when a store is selected
        if ((dirtyFlags & 0x2000L) != 0) {
            // The starting id is read only under 0x2000; when the selected id is empty,
            // selectedStoreIdChanged stays false.
            if (viewModel != null) {
                viewModelStartingStoreId = viewModel.getStartingStoreId();
            }
            selectedStoreIdChanged = !(viewModelSelectedStoreId != null ? viewModelSelectedStoreId.equals(viewModelStartingStoreId) : false);
        }

        if ((dirtyFlags & 0xe02L) != 0) {
            // Example: selected "12" with starting "12" gives not-empty and not-changed, so save
            // is disabled; selected "15" enables it; selected "" disables it whatever the starting
            // id is.
            saveEnabled = selectedStoreIdNotEmpty ? selectedStoreIdChanged : false;
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // Only a full rebind attaches the click callback and the zip field's inverse listener,
            // so they are set once rather than on every property change.
            this.llBottomSave.setOnClick(mCallback16);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.zipCodeEditText, zipCodeEditTextvalueAttrChanged);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.llBottomSave.setIsVisible(fragmentIsWithButton);
            CustomBindingAdapters.setBottomMargin(this.mboundView2, bottomMargin);
        }
        if ((dirtyFlags & 0xe02L) != 0) {
            this.llBottomSave.setIsEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            // Passes null to the list adapter when there is no view model.
            BaseObservableViewModel.setRecyclerViewProperties(this.rvDugStores, viewModelStores);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.zipCodeEditText, viewModelZipCodeErrorMessage);
        }
        if ((dirtyFlags & 0x812L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setLoading(this.zipCodeEditText, viewModelLoading);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.zipCodeEditText, viewModelOnEditorAction);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.zipCodeEditText, viewModelZipCodeError);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.zipCodeEditText, viewModelShowZipCodeStatus);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.zipCodeEditText, viewModelZipCode);
        }
        // The included binding applies its pending updates after the setters above have marked
        // them.
        executeBindingsOn(llBottomSave);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        EditDriveUpAndGoFragment fragment = mFragment;
        // With no fragment set, a save click does nothing.
        if (fragment != null) {
            fragment.updateSelectedStore();
        }
    }
    /**
     * Forwards editor actions from the zip field to the view model. setValue returns null for a
     * null view model, so no listener is installed in that case.
     */
    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener {
        private EditDugViewModel value;
        public OnEditorActionListenerImpl setValue(EditDugViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
            // Called only after executeBindings installs this instance, which it does only for a
            // non-null view model.
            return value.onEditorAction(arg0, arg1, arg2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
