/*
 * Connects the enter-email layout's views to a PPEnterEmailFragment and a PPEnterEmailViewModel
 * and keeps them in step. Setters and observable callbacks do not touch views: they only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * re-reads only the view-model values whose masks match, and pushes them into the views. The save
 * button's click goes back to the view model through _internalCallbackOnClick, and focus changes
 * on the email field go to the fragment through a cached OnFocusChangeListenerImpl. Six observable
 * slots (0..5) are registered, one per ObservableField plus the view model itself.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.progressiveprofiling.ui.PPEnterEmailFragment;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class FragmentEnterEmailInfoBindingImpl extends FragmentEnterEmailInfoBinding implements OnClickListener.Listener {

    /**
     * No included layouts exist for this screen, so the map step gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array; only
     * bottom_sheet_head (slot 11) is listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cached focus listener, created lazily in executeBindings and re-pointed at the current
     * fragment on each fragment change instead of being reallocated.
     */
    private OnFocusChangeListenerImpl emailFocusChangeListener;
    /**
     * Single click listener for the save button; source id 1 identifies it when it calls back into
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mSaveClickListener;
    /**
     * Bit set of pending changes; starts all ones so a binding exists in a dirty state, and the
     * constructor narrows it to the full-refresh bit 0x4000.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 11);
    }

    public FragmentEnterEmailInfoBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 12 is the size of the bindings array, slots 0..11, that mapBindings fills from the
        // view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds));
    }

    private FragmentEnterEmailInfoBindingImpl(DataBindingComponent bindingComponent,
                                              View root, Object[] bindings) {
        // The 6 is the count of locally observed fields and must match the registration slots 0..5
        // that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 6
                , (View) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.dornerel.coreui.customviews.FormEditText) bindings[8]
                , (UMAProgressDialog) bindings[10]
                , (Group) bindings[5]
                , (Group) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (Button) bindings[9]
                , (android.widget.TextView) bindings[6]
        );
        // Clearing each view's tag removes the layout markers used to find views during mapping,
        // leaving tags free for app use.
        this.close.setTag(null);
        this.descriptionTextView.setTag(null);
        this.earnPointsSubTitle.setTag(null);
        this.earnPointsText.setTag(null);
        this.emailEditText.setTag(null);
        this.emailProgressBar.setTag(null);
        this.noPointsGroup.setTag(null);
        this.pointsGroup.setTag(null);
        this.rootLayout.setTag(null);
        this.save.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mSaveClickListener = new OnClickListener(this, 1);
        // Forces the first executeBindings to apply every value, including the one-time setup
        // guarded by 0x4000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x4000 is part of every mask in
            // executeBindings, so all view updates run.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one set by an observable callback, means views still lag
            // behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than the two known variables, so a caller can tell the
        // variable does not belong to this layout.
        if (677 == variableId) {
            setFragment((PPEnterEmailFragment) variable);
        } else if (1888 == variableId) {
            setViewModel((PPEnterEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable PPEnterEmailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x40 marks only the fragment; it drives just the focus-listener refresh, and the
            // 0x7fbf block of view-model reads leaves it out.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PPEnterEmailViewModel ViewModel) {
        // Registering the view model in slot 4 makes its own property notifications arrive through
        // onFieldChange case 4; passing null drops the old registration.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 appears in every view-model mask, so a new view model re-reads all its
            // values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler: slots 0, 1, 2, 3 and 5 are the ObservableFields
        // registered in executeBindings, and slot 4 is the view model; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelIsEmailErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSaveButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelEmailStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel) object, fieldId);
            case 5:
                return onChangeViewModelIsProgressBarShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmailError(
            androidx.databinding.ObservableField<java.lang.String> ViewModelEmailError, int fieldId) {
        // Field id 0 is the change notification these ObservableField handlers react to; other ids
        // are ignored and return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmailErrorShown(
            androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmailErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSaveButtonEnabled(
            androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSaveButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailStatus(
            androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmailStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(
            PPEnterEmailViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed and maps to 0x10, which re-reads
        // everything; each other id maps to one property bit so only its dependent views update,
        // e.g. 1198 sets 0x80, which matches only mask 0x4090 and so only the earnPointsText text
        // is re-set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 1198) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 1197) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 1585) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 1794) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 420) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 638) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 1317) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Property ids not bound in this layout are ignored and cause no rebind.
        return false;
    }

    private boolean onChangeViewModelIsProgressBarShown(
            androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsProgressBarShown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and is applied on the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emailErrorMessage = null;
        java.lang.String viewModelDescriptionTextView = null;
        int maxLengthEmail = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsProgressBarShown = null;
        java.lang.String viewModelTitleTextView = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmailStatus = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmailErrorShown = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailErrorShown = false;
        java.lang.Boolean viewModelIsProgressBarShownGet = null;
        boolean progressBarNotShown = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSaveButtonEnabled = false;
        int inputType = 0;
        java.lang.String viewModelPointsAllocationTitle = null;
        int noPointsAllocationGroupVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmailStatus = null;
        boolean isMobileProgressiveFlow = false;
        boolean isRecycledPhoneNumberFlow = false;
        java.lang.String viewModelPointsAllocationSubTitle = null;
        boolean viewModelShowPointsAllocationText = false;
        java.lang.String saveButtonName = null;
        PPEnterEmailViewModel viewModel = mViewModel;
        int progressBargonelyVisibility = 0;
        java.lang.String formEditTextLabelStr = null;
        int maxLength = 0;
        PPEnterEmailFragment fragment = mFragment;
        int pointsAllocationTextCombineVisibility = 0;
        OnFocusChangeListenerImpl frgemailFocusChangeListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSaveButtonEnabled = null;

        // If the fragment is null, frgemailFocusChangeListener stays null and the 0x4040 step
        // later passes null to setOnFocusChange.
        if ((dirtyFlags & 0x4040L) != 0 && fragment != null) {
            // reuse the cached focus listener and point it at the current fragment
            if (emailFocusChangeListener == null) {
                emailFocusChangeListener = new OnFocusChangeListenerImpl();
            }
            frgemailFocusChangeListener = emailFocusChangeListener.setValue(fragment);
        }

        // Mask 0x7fbf covers bits 0x1 through 0x4000 except the fragment bit 0x40, so a
        // fragment-only change skips every view-model read.
        if ((dirtyFlags & 0x7fbfL) != 0) {


            // Phone versus email flow is decided only on a full refresh or a view-model swap; no
            // property bit triggers it.
            if ((dirtyFlags & 0x4010L) != 0) {
                // read viewModel != null
                isMobileProgressiveFlow = (viewModel != null) ? viewModel.checkForIsMobileProgressiveFlow() : false;
                if ((dirtyFlags & 0x4010L) != 0) {
                    if (isMobileProgressiveFlow) {
                        // Choosing the phone branch sets 0x4000000, the bit the later phone
                        // max-length read tests; the email branch sets 0x2000000 for the email
                        // max-length read, so only the length for the active flow is fetched.
                        dirtyFlags |= 0x4040000L;
                    } else {
                        dirtyFlags |= 0x2020000L;
                    }
                }
                // read isMobileProgressiveFlow ? 3 (phone) : 32 (email address)
                inputType = isMobileProgressiveFlow ? 3 : 32;
            }

            // Re-registering slot 0 on each read keeps the listener on whatever ObservableField
            // the current view model returns; with no view model the slot is cleared and the
            // message is null.
            if ((dirtyFlags & 0x4011L) != 0) {


                // read viewModel.getEmailError()
                viewModelEmailError = (viewModel != null) ? viewModel.getEmailError() : null;
                updateRegistration(0, viewModelEmailError);


                // read viewModel.getEmailError().get()
                emailErrorMessage = (viewModelEmailError != null) ? viewModelEmailError.get() : null;
            }

            // Bit 0x80 comes from property id 1198 in onChangeViewModel.
            if ((dirtyFlags & 0x4090L) != 0) {


                // read viewModel != null
                viewModelPointsAllocationTitle = (viewModel != null) ? viewModel.getPointsAllocationTitle() : null;
            }

            if ((dirtyFlags & 0x4012L) != 0) {


                // read viewModel.isEmailErrorShown()
                viewModelIsEmailErrorShown = (viewModel != null) ? viewModel.isEmailErrorShown() : null;
                // safeUnbox below turns a missing field or null value into false, so the error
                // stays hidden without a view model.
                updateRegistration(1, viewModelIsEmailErrorShown);


                // read safeUnbox(viewModel.isEmailErrorShown().get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailErrorShown = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmailErrorShown != null ? viewModelIsEmailErrorShown.get() : null);
            }

            // Bit 0x100 comes from property id 1197.
            if ((dirtyFlags & 0x4110L) != 0) {


                // read viewModel != null
                viewModelPointsAllocationSubTitle = (viewModel != null) ? viewModel.getPointsAllocationSubTitle() : null;
            }

            // Bit 0x400 comes from property id 1794.
            if ((dirtyFlags & 0x4410L) != 0) {


                // read viewModel != null
                viewModelTitleTextView = (viewModel != null) ? viewModel.getTitleTextView() : null;
            }

            // Bit 0x200 comes from property id 1585; the two groups get opposite visibility, so
            // exactly one of pointsGroup and noPointsGroup shows.
            if ((dirtyFlags & 0x4210L) != 0) {


                // read viewModel != null
                viewModelShowPointsAllocationText = (viewModel != null) ? viewModel.getShowPointsAllocationText() : false;
                if ((dirtyFlags & 0x4210L) != 0) {
                    if (viewModelShowPointsAllocationText) {
                        dirtyFlags |= 0x110000L;
                    } else {
                        dirtyFlags |= 0x88000L;
                    }
                }
                // read viewModel != null ? viewModel.getShowPointsAllocationText() : false
                pointsAllocationTextCombineVisibility = viewModelShowPointsAllocationText ? android.view.View.VISIBLE : android.view.View.GONE;
                // read showPointsAllocationText ? View.GONE : View.VISIBLE
                noPointsAllocationGroupVisibility = viewModelShowPointsAllocationText ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            // Bit 0x2000 comes from property id 1317, so the button label can change without a
            // full refresh.
            if ((dirtyFlags & 0x6010L) != 0) {


                // read viewModel != null
                isRecycledPhoneNumberFlow = (viewModel != null) ? viewModel.isRecycledPhoneNumberFlow() : false;
                if ((dirtyFlags & 0x6010L) != 0) {
                    if (isRecycledPhoneNumberFlow) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // read isRecycledPhoneNumberFlow ? save.getResources().getString(R.string.continue_btn) : save.getResources().getString(R.string.cartv2_substitutions_save)
                saveButtonName = isRecycledPhoneNumberFlow ? save.getResources().getString(R.string.continue_btn) : save.getResources().getString(R.string.cartv2_substitutions_save);
            }

            // Bit 0x1000 comes from property id 638; the same label string feeds content
            // description, hint and label name.
            if ((dirtyFlags & 0x5010L) != 0) {


                // read viewModel != null
                formEditTextLabelStr = (viewModel != null) ? viewModel.getFormEditTextLabel() : null;
            }

            // A null field unboxes to false, so the save button is disabled when there is no view
            // model.
            if ((dirtyFlags & 0x4014L) != 0) {


                // read viewModel.getSaveButtonEnabled()
                viewModelSaveButtonEnabled = (viewModel != null) ? viewModel.getSaveButtonEnabled() : null;
                updateRegistration(2, viewModelSaveButtonEnabled);


                // read safeUnbox(viewModel.getSaveButtonEnabled().get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSaveButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveButtonEnabled != null ? viewModelSaveButtonEnabled.get() : null);
            }

            // Slot 3 is re-registered so status changes on the current field set 0x8 and reach
            // setShowStatus.
            if ((dirtyFlags & 0x4018L) != 0) {


                // read viewModel.getEmailStatus()
                viewModelEmailStatus = (viewModel != null) ? viewModel.getEmailStatus() : null;
                updateRegistration(3, viewModelEmailStatus);


                // read safeUnbox(viewModel.getEmailStatus().get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmailStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmailStatus != null ? viewModelEmailStatus.get() : null);
            }

            // Bit 0x800 comes from property id 420.
            if ((dirtyFlags & 0x4810L) != 0) {


                // read viewModel != null
                viewModelDescriptionTextView = (viewModel != null) ? viewModel.getDescriptionTextView() : null;
            }

            // The boxed value is kept for the progress-bar adapter, while its negation drives the
            // save button: true gives progressBarNotShown false and save becomes GONE, and null
            // unboxes to false so save stays VISIBLE.
            if ((dirtyFlags & 0x4030L) != 0) {


                // read viewModel.isProgressBarShown()
                viewModelIsProgressBarShown = (viewModel != null) ? viewModel.isProgressBarShown() : null;
                updateRegistration(5, viewModelIsProgressBarShown);


                // read viewModel.isProgressBarShown().get()
                viewModelIsProgressBarShownGet = (viewModelIsProgressBarShown != null) ? viewModelIsProgressBarShown.get() : null;
                // read !(safeUnbox(viewModel.isProgressBarShown().get()))
                progressBarNotShown = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProgressBarShownGet));
                if ((dirtyFlags & 0x4030L) != 0) {
                    if (progressBarNotShown) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // read !(safeUnbox(viewModel.isProgressBarShown().get())) ? View.VISIBLE : View.GONE
                progressBargonelyVisibility = progressBarNotShown ? android.view.View.VISIBLE : android.view.View.GONE;
            }

        }
        // batch finished


        if ((dirtyFlags & 0x2000000L) != 0) {


            // read viewModel != null
            maxLengthEmail = (viewModel != null) ? viewModel.getMaxLengthForEmailEditText() : 0;
        }
        // Bits 0x2000000 and 0x4000000 are set only inside this pass by the flow check, so at most
        // one of the two lengths is read and the other stays 0.
        if ((dirtyFlags & 0x4000000L) != 0) {


            // read viewModel != null
            maxLength = (viewModel != null) ? viewModel.getMaxLengthForPhoneEditText() : 0;
        }

        // Example: in the phone flow with a phone max length of 10, maxLength is 10,
        // maxLengthEmail stays 0, and the edit text gets 10.
        int inputTypeMaxLen = 0;
        if ((dirtyFlags & 0x4010L) != 0) {
            // read isMobileProgressiveFlow ? maxLength : maxLengthEmail
            inputTypeMaxLen = isMobileProgressiveFlow ? maxLength : maxLengthEmail;
        }
        // Bit 0x4000 is set only by invalidateAll, so these fixed settings and the click listener
        // are applied on full refreshes, not on each data change.
        if ((dirtyFlags & 0x4000L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.close, true);
            this.emailEditText.setShowErrorIcon(true);
            // Clicks go through mSaveClickListener to _internalCallbackOnClick with source id 1.
            this.save.setOnClickListener(mSaveClickListener);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.titleTextView, true);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, viewModelDescriptionTextView);
        }
        if ((dirtyFlags & 0x4110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earnPointsSubTitle, viewModelPointsAllocationSubTitle);
        }
        if ((dirtyFlags & 0x4090L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earnPointsText, viewModelPointsAllocationTitle);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // Input type and max length are set together so the length limit always matches the
            // chosen phone or email input.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setInputType(this.emailEditText, inputType);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setMaxLength(this.emailEditText, inputTypeMaxLen);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setContentDescription(this.emailEditText, formEditTextLabelStr);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setHint(this.emailEditText, formEditTextLabelStr);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setLabelName(this.emailEditText, formEditTextLabelStr);
        }
        if ((dirtyFlags & 0x4012L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.emailEditText, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailErrorShown);
        }
        if ((dirtyFlags & 0x4018L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.emailEditText, androidxDatabindingViewDataBindingSafeUnboxViewModelEmailStatus);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.emailEditText, emailErrorMessage);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            // Runs on full refresh or fragment change; the listener argument is null when no
            // fragment is set.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.emailEditText, frgemailFocusChangeListener);
        }
        if ((dirtyFlags & 0x4030L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.emailProgressBar, viewModelIsProgressBarShownGet);
            // Save is hidden exactly while the progress indicator is shown, so it cannot be
            // pressed during that time.
            this.save.setVisibility(progressBargonelyVisibility);
        }
        if ((dirtyFlags & 0x4210L) != 0) {
            this.noPointsGroup.setVisibility(noPointsAllocationGroupVisibility);
            this.pointsGroup.setVisibility(pointsAllocationTextCombineVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.save, saveButtonName);
        }
        if ((dirtyFlags & 0x4014L) != 0) {
            // Enabled state follows saveButtonEnabled, which unboxes to false when missing.
            this.save.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSaveButtonEnabled);
        }
        if ((dirtyFlags & 0x4410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleTextView);
        }
    }

    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PPEnterEmailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model the click does nothing; sourceId is not checked, since save is the
        // only view using this callback.
        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {



            // The clicked view is passed on with a null second argument.
            viewModel.onClick(callbackArg_0, null);
        }
    }

    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * Fragment that receives focus events; set only through setValue.
         */
        private PPEnterEmailFragment value;
        public OnFocusChangeListenerImpl setValue(PPEnterEmailFragment value) {
            this.value = value;
            // Returning null for a null fragment means no listener is attached in that case, while
            // the cached object is kept for reuse.
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Forwards the focused view and its new focus state to the fragment.
            this.value.onEmailFocusChange(arg0, arg1);
        }
    }
}
