/*
 * Binds the notification layout, which contains the header and footer layouts as nested bindings.
 * It watches the container view model and that model's footer LiveData, gives the view model to
 * both nested bindings and the current footer value to the footer, and sends close icon clicks to
 * onBackPressed on the view model. Bits are 0x1 for the footer LiveData, 0x2 for the header, 0x4
 * for the footer, 0x8 for the view model and 0x10 for a full rebind. Invalidation, pending checks,
 * lifecycle owner and each binding pass all extend to both nested bindings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentElevatedUserNotificationBindingImpl extends FragmentElevatedUserNotificationBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots. The root (slot 0) holds the header in slot 2 and the
        // footer in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_elevated_user_header", "elevated_user_footer_layout"},
            new int[] {2, 3},
            new int[] {com.dornerel.mcommerce.android.R.layout.fragment_elevated_user_header,
                com.dornerel.mcommerce.android.R.layout.elevated_user_footer_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback311;

    public FragmentElevatedUserNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is ivClose, 2 is the header binding and 3 is the footer
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentElevatedUserNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 local fields matches the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) bindings[2]
            );
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks both included bindings as nested inside this one.
        setContainedBinding(this.notificationElevatedFooter);
        setContainedBinding(this.notificationElevatedHeader);
        setRootTag(root);
        // listeners
        mCallback311 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set here. The nested bindings are invalidated as
                // well so that they redo their own full pass.
                mDirtyFlags = 0x10L;
        }
        notificationElevatedHeader.invalidateAll();
        notificationElevatedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding or either nested binding has bits set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (notificationElevatedHeader.hasPendingBindings()) {
            return true;
        }
        if (notificationElevatedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1888 is accepted. Any other id returns false and changes nothing.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ViewModel) {
        // Registration slot 3 follows the view model and drops the old one, or drops it entirely
        // when null.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the header's LiveData observation follows the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        notificationElevatedHeader.setLifecycleOwner(lifecycleOwner);
        notificationElevatedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 1 and 2 handle notifications from the nested bindings. Cases 0 and 3 handle the
        // footer LiveData and the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelElevatedUserFooterUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel>) object, fieldId);
            case 1 :
                return onChangeNotificationElevatedHeader((com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) object, fieldId);
            case 2 :
                return onChangeNotificationElevatedFooter((com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelElevatedUserFooterUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel> ViewModelElevatedUserFooterUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationElevatedHeader(com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding NotificationElevatedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationElevatedFooter(com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding NotificationElevatedFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so changes during this pass start a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel viewModel = mViewModel;
        com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel viewModelElevatedUserFooterUIModelValue = null;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel> viewModelElevatedUserFooterUIModel = null;

        // 0x19 is full rebind, view model, or footer LiveData. For example, flags of 0x2 alone
        // (header notified) skip these reads.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.elevatedUserFooterUIModel
                    viewModelElevatedUserFooterUIModel = viewModel.getElevatedUserFooterUIModel();
                }
                // Slot 0 now tracks the current view model's footer LiveData, or nothing when it
                // is null.
                updateLiveDataRegistration(0, viewModelElevatedUserFooterUIModel);


                if (viewModelElevatedUserFooterUIModel != null) {
                    // read viewModel.elevatedUserFooterUIModel.getValue()
                    viewModelElevatedUserFooterUIModelValue = viewModelElevatedUserFooterUIModel.getValue();
                }
        }
        // Attached only on a full rebind. The listener reads mViewModel at click time, so it needs
        // no update when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivClose, mCallback311);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null when the view model, its LiveData or the LiveData's value is missing.
            this.notificationElevatedFooter.setUiModel(viewModelElevatedUserFooterUIModelValue);
        }
        // 0x18 is view model or full rebind. A change in the footer LiveData alone does not push
        // the view model again.
        if ((dirtyFlags & 0x18L) != 0) {

            this.notificationElevatedFooter.setViewModel(viewModel);
            this.notificationElevatedHeader.setElevatedUserContainerViewModel(viewModel);
        }
        // Runs after both nested bindings received their variables above, so they render in this
        // same pass.
        executeBindingsOn(notificationElevatedHeader);
        executeBindingsOn(notificationElevatedFooter);
    }
    /**
     * sourceId is not checked because only one callback exists. A click while the view model is
     * null does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBackPressed();
        }
    }
    /**
     * The constructor's call to invalidateAll replaces this all-ones start value with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.elevatedUserFooterUIModel
        flag 1 (0x2L): notificationElevatedHeader
        flag 2 (0x4L): notificationElevatedFooter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
