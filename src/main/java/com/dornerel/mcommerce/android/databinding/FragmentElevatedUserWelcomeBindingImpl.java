/*
 * Binds the welcome screen: a root constraint layout that includes the footer, a scroll view that
 * includes the header, and a close icon. One container view model drives both included layouts.
 * executeBindings also reads the view model's footer LiveData, registers that LiveData as an
 * observed field, and hands its current value to the footer as the UI model. Dirty bits raised by
 * the setter, by the view model's change callback and by the LiveData decide which of these steps
 * run again. Clicking the close icon calls onBackPressed on the view model when one is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class FragmentElevatedUserWelcomeBindingImpl extends FragmentElevatedUserWelcomeBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and includes the footer in slot 4; slot 1 is the scroll view and
        // includes the header in slot 3; slot 2 is the close icon.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"elevated_user_footer_layout"},
            new int[] {4},
            new int[] {R.layout.elevated_user_footer_layout});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_elevated_user_header"},
            new int[] {3},
            new int[] {R.layout.fragment_elevated_user_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    /**
     * Click handler for the close icon, created with source id 1, which the callback never reads.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentElevatedUserWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentElevatedUserWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: the view model, its footer LiveData, the header binding and
        // the footer binding, matching onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.pointsSuccessClose.setTag(null);
        setContainedBinding(this.welcomeElevatedFooter);
        setContainedBinding(this.welcomeElevatedHeader);
        setRootTag(root);
        // listeners
        mCallback9 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, which every mask in executeBindings includes, so the first
                // pass reads the LiveData, sets the listener and pushes the view model.
                mDirtyFlags = 0x10L;
        }
        welcomeElevatedHeader.invalidateAll();
        welcomeElevatedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (welcomeElevatedHeader.hasPendingBindings()) {
            return true;
        }
        if (welcomeElevatedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (495 == variableId) {
            setElevatedUserContainerViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElevatedUserContainerViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ElevatedUserContainerViewModel) {
        // Registers the view model as local field 0 in place of any earlier one; the LiveData it
        // exposes is registered later, in the next executeBindings.
        updateRegistration(0, ElevatedUserContainerViewModel);
        this.mElevatedUserContainerViewModel = ElevatedUserContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(495);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The LiveData registered in executeBindings is observed with this owner, and both
        // included bindings get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        welcomeElevatedHeader.setLifecycleOwner(lifecycleOwner);
        welcomeElevatedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 2 and 3 set bits 0x4 and 0x8, which no mask in executeBindings tests, so they only
        // affect hasPendingBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeElevatedUserContainerViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) object, fieldId);
            case 1 :
                return onChangeElevatedUserContainerViewModelElevatedUserFooterUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel>) object, fieldId);
            case 2 :
                return onChangeWelcomeElevatedHeader((com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) object, fieldId);
            case 3 :
                return onChangeWelcomeElevatedFooter((com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeElevatedUserContainerViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ElevatedUserContainerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedUserContainerViewModelElevatedUserFooterUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel> ElevatedUserContainerViewModelElevatedUserFooterUIModel, int fieldId) {
        // A new value in the footer LiveData arrives here as bit 0x2, so the next pass re-reads
        // the value without sending the view model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWelcomeElevatedHeader(com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding WelcomeElevatedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWelcomeElevatedFooter(com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding WelcomeElevatedFooter, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // being updated sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel> elevatedUserContainerViewModelElevatedUserFooterUIModel = null;
        com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel uiModel = null;

        // 0x13 covers the view model, its LiveData and a full rebind. The LiveData is fetched
        // again because a new view model may return a different instance.
        if ((dirtyFlags & 0x13L) != 0) {

                if (elevatedUserContainerViewModel != null) {
                    // read elevatedUserContainerViewModel.elevatedUserFooterUIModel
                    elevatedUserContainerViewModelElevatedUserFooterUIModel = elevatedUserContainerViewModel.getElevatedUserFooterUIModel();
                }
                // Called even when the LiveData is null, so local field 1 follows whatever
                // instance the current view model returns, or none.
                updateLiveDataRegistration(1, elevatedUserContainerViewModelElevatedUserFooterUIModel);


                // With no view model or no LiveData, uiModel stays null and the footer receives
                // null.
                if (elevatedUserContainerViewModelElevatedUserFooterUIModel != null) {
                    // read elevatedUserContainerViewModel.elevatedUserFooterUIModel.getValue()
                    uiModel = elevatedUserContainerViewModelElevatedUserFooterUIModel.getValue();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            CustomBindingAdaptersKt.setClickWithDebouncer(this.pointsSuccessClose, mCallback9);
        }
        // Example: a LiveData update leaves 0x2. Since 0x2 & 0x13 is nonzero, the footer gets the
        // new model. Since 0x2 & 0x11 is zero, the view model setters below are skipped.
        if ((dirtyFlags & 0x13L) != 0) {

            this.welcomeElevatedFooter.setUiModel(uiModel);
        }
        // Only a new view model or a full rebind sends it again, and the header and footer always
        // receive the same instance.
        if ((dirtyFlags & 0x11L) != 0) {

            this.welcomeElevatedFooter.setViewModel(elevatedUserContainerViewModel);
            this.welcomeElevatedHeader.setElevatedUserContainerViewModel(elevatedUserContainerViewModel);
        }
        // The included bindings apply the values just sent to them in this same pass.
        executeBindingsOn(welcomeElevatedHeader);
        executeBindingsOn(welcomeElevatedFooter);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // elevatedUserContainerViewModel
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;
        // elevatedUserContainerViewModel != null
        boolean elevatedUserContainerViewModelJavaLangObjectNull = false;



        // With no container view model set, the click is ignored and nothing else handles it.
        elevatedUserContainerViewModelJavaLangObjectNull = (elevatedUserContainerViewModel) != (null);
        if (elevatedUserContainerViewModelJavaLangObjectNull) {


            elevatedUserContainerViewModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): elevatedUserContainerViewModel
        flag 1 (0x2L): elevatedUserContainerViewModel.elevatedUserFooterUIModel
        flag 2 (0x4L): welcomeElevatedHeader
        flag 3 (0x8L): welcomeElevatedFooter
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
