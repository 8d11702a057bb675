/*
 * Binds the communication-preference screen to an optional fragment and an observable view model,
 * and sends its button and switch events back to them. The setters and onChangeViewModel record
 * what changed as bits in mDirtyFlags and ask for a rebind. executeBindings then takes a snapshot
 * of those bits and reads only the view-model properties whose bits are set. It pushes those
 * values into the views. Clicks and checked changes come back through the listener objects as
 * small source ids, and _internalCallbackOnClick and _internalCallbackOnCheckedChanged route them
 * to the fragment or the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Implements both callback Listener interfaces so that each listener object built in the
 * constructor can call back into this binding with its own source id.
 */
public class OptChoicePreferencesV2BindingImpl extends OptChoicePreferencesV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Views that are found by resource id alone go to slots 15 to 17, after the slots of the
        // views that have bindings; slot 15 is the toolbar passed to the superclass, and 16 and 17
        // are the two text views passed last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_toolbar, 15);
        sViewsWithIds.put(R.id.tv_sms_disc_title, 16);
        sViewsWithIds.put(R.id.tv_sms_disc_desc, 17);
    }
    /**
     * The root ScrollView fills slot 0; it is only held here so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The three listener fields are built once in the constructor and reused on every full rebind.
     */
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback102;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback103;
    /**
     * Bit layout: 0x1 view model, 0x2 fragment, 0x4 to 0x100 single view-model properties (see
     * onChangeViewModel), 0x200 full rebind. The starting value of -1 sets every bit until the
     * constructor's invalidateAll sets the mask to 0x200.
     */
    private long mDirtyFlags = -1L;
    public OptChoicePreferencesV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 18 slots, indexes 0 to 17,
        // that the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private OptChoicePreferencesV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model, at local id 0, is
        // observed. The casts must follow the order of the superclass constructor's parameters,
        // not the slot order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each bound view has its tag cleared once mapBindings has located it, and setRootTag then
        // marks the root with this binding.
        this.backBtn.setTag(null);
        this.emailSwitch.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.pushSwitch.setTag(null);
        this.rvPreferences.setTag(null);
        this.sepLine1.setTag(null);
        this.sepLine2.setTag(null);
        this.tvEmailNotification.setTag(null);
        this.tvEmailSubtext.setTag(null);
        this.tvLegalText.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvPushNotification.setTag(null);
        this.tvSmsDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback102 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback103 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 2);
        // Schedules the first executeBindings with every block enabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x200 is part of every mask tested in executeBindings, so
                // setting it alone reruns every block and also the listener setup.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 677 and 1888 pick the fragment and the view model. Any other id leaves the state
        // unchanged and returns false.
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.communicationpref.ui.OptChoiceFragmentV2) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.communicationpref.ui.OptChoiceFragmentV2 Fragment) {
        // The fragment is stored and bit 0x2 is set, but no mask in executeBindings includes 0x2.
        // The fragment is read again inside the back-button callback instead.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel ViewModel) {
        // Registers the observable view model as local field 0, so that its property notifications
        // reach onFieldChange. Passing null leaves nothing observed.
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
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed. Bit 0x1 is in every view-model mask, so all
        // property blocks rerun.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1422) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1598) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1292) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1265) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1536) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1676) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // runs sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.gg.uma.feature.communicationpref.response.OptChoices> viewModelSelectedPreferenceOptChoices = null;
        com.gg.uma.feature.communicationpref.ui.OptChoiceFragmentV2 fragment = mFragment;
        com.gg.uma.feature.communicationpref.response.NewPreferences viewModelSelectedPreference = null;
        boolean viewModelShowEmail = false;
        boolean viewModelProgressBarShowing = false;
        android.text.SpannableString viewModelSmsText = null;
        java.lang.String viewModelContactNumber = null;
        java.lang.String viewModelSelectedPreferenceDisplayName = null;
        android.text.SpannableString viewModelUpdatedLegalText = null;
        boolean viewModelShowPush = false;
        com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel viewModel = mViewModel;
        boolean viewModelPushSwitchState = false;

        // When viewModel or its selected preference is null, the list and the display name stay
        // null and are still passed to the views below.
        if ((dirtyFlags & 0x205L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedPreference
                    viewModelSelectedPreference = viewModel.getSelectedPreference();
                }


                if (viewModelSelectedPreference != null) {
                    // read viewModel.selectedPreference.optChoices
                    viewModelSelectedPreferenceOptChoices = viewModelSelectedPreference.getOptChoices();
                    // read viewModel.selectedPreference.displayName
                    viewModelSelectedPreferenceDisplayName = viewModelSelectedPreference.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x241L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showEmail
                    viewModelShowEmail = viewModel.getShowEmail();
                }
        }
        if ((dirtyFlags & 0x221L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressBarShowing
                    viewModelProgressBarShowing = viewModel.isProgressBarShowing();
                }
        }
        if ((dirtyFlags & 0x209L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showPush
                    viewModelShowPush = viewModel.getShowPush();
                }
        }
        if ((dirtyFlags & 0x211L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pushSwitchState
                    viewModelPushSwitchState = viewModel.isPushSwitchState();
                }
        }
        // formatPhoneNumber is called even when viewModel is null, with a null argument.
        if ((dirtyFlags & 0x281L) != 0) {


                // read com.dornerel.mcommerce.android.util.StringUtils.formatPhoneNumber(viewModel.getContactNumber())
                viewModelContactNumber = com.dornerel.mcommerce.android.util.StringUtils.formatPhoneNumber(viewModel != null ? viewModel.getContactNumber() : null);
        }
        if ((dirtyFlags & 0x201L) != 0) {



                if (viewModel != null) {
                    // read viewModel.updatedLegalText
                    viewModelUpdatedLegalText = viewModel.getLegalTextUpdated();
                }
        }
        if ((dirtyFlags & 0x301L) != 0) {



                if (viewModel != null) {
                    // read viewModel.smsText
                    viewModelSmsText = viewModel.getSmsText();
                }
        }
        // listeners are attached before the checked state is applied
        if ((dirtyFlags & 0x200L) != 0) {
                // These run only on a full rebind (0x200). The instrumentation call sets the click
                // listeners, and the adapter call attaches the checked listener without an
                // inverse-binding listener.
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.backBtn, mCallback102);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.pushSwitch, mCallback104);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pushSwitch, mCallback103, (androidx.databinding.InverseBindingListener)null);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
        if ((dirtyFlags & 0x241L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.emailSwitch, viewModelShowEmail);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sepLine2, viewModelShowEmail);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvEmailNotification, viewModelShowEmail);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvEmailSubtext, viewModelShowEmail);
        }
        if ((dirtyFlags & 0x221L) != 0) {
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, viewModelProgressBarShowing);
                // The push switch is disabled for as long as the progress indicator is shown, and
                // is enabled again when it hides.
                this.pushSwitch.setEnabled(!(viewModelProgressBarShowing));
        }
        if ((dirtyFlags & 0x211L) != 0) {
                // The switch's checked state follows pushSwitchState, and false is used when the
                // view model is null.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushSwitch, viewModelPushSwitchState);
        }
        if ((dirtyFlags & 0x209L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.pushSwitch, viewModelShowPush);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sepLine1, viewModelShowPush);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvPushNotification, viewModelShowPush);
        }
        if ((dirtyFlags & 0x205L) != 0) {
                // The same option list and display name feed both the recycler view and the
                // title's text.
                com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvPreferences, viewModelSelectedPreferenceOptChoices);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelSelectedPreferenceDisplayName);
            // read androidx.databinding.ViewDataBinding.getBuildSdkInt()
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                // api target 4

                this.tvTitle.setContentDescription(viewModelSelectedPreferenceDisplayName);
            }
        }
        if ((dirtyFlags & 0x201L) != 0) {
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.tvLegalText, viewModelUpdatedLegalText);
        }
        if ((dirtyFlags & 0x281L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNumber, viewModelContactNumber);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.tvSmsDesc, viewModelSmsText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.communicationpref.ui.OptChoiceFragmentV2 fragment = mFragment;



                // When no fragment is set, or it has no activity, the back click is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // read fragment::getActivity.onBackPressed
                    com.dornerel.mcommerce.android.ui.MainActivity activity = fragment.getActivity_2();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            case 3: {
                // get view model
                com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel viewModel = mViewModel;
                // view model != null
                boolean viewModelJavaLangObjectNull = false;

                // view model != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel::onPushSwitchClick
                    viewModel.onPushSwitchClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // get view model
        com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel viewModel = mViewModel;
        // view model != null
        boolean viewModelJavaLangObjectNull = false;

        // view model != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPushSwitchChanged(callbackArg_0, callbackArg_1);
        }
    }
}
