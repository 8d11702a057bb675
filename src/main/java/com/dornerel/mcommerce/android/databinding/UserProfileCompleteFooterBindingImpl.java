/*
 * Keeps a profile-completion footer in step with a UserProfileCompleteFooterUIModel. The footer
 * has a root ConstraintLayout, a skip-step text view and a verify-and-continue button. setUiModel,
 * invalidateAll and changes to the model's saveButtonEnabled observable each set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose inputs are marked. Because the enabled state is watched
 * through local observable slot 0, the button can refresh on its own without rereading the model's
 * texts.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserProfileCompleteFooterBindingImpl extends UserProfileCompleteFooterBinding  {

    /**
     * Both are null: there are no included layouts and no views found only by id, so mapBindings
     * finds all three views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserProfileCompleteFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views into an array: slot 0 is the root, slot 1 the button and slot 2 the
        // skip text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserProfileCompleteFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and it must cover slot 0, which executeBindings
        // passes to updateRegistration.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileCompletionFooterSkipStep.setTag(null);
        this.profileCompletionFooterVerifyAndContinue.setTag(null);
        setRootTag(root);
        // Queues the first full bind with flag 0x4, the only flag that applies the skip text's
        // underline and button announcement.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x4 alone passes the 0x7, 0x6 and 0x4 checks
                // in executeBindings, so every view is set once.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is handled, and any other id returns false. A value of the wrong
        // type fails the cast with a ClassCastException.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel UiModel) {
        // Flag 0x2 rebinds texts, visibilities and the enabled state. notifyPropertyChanged
        // informs listeners on this binding before the rebind is scheduled.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelSaveButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelSaveButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> UiModelSaveButtonEnabled, int fieldId) {
        // Only a whole-object change marks flag 0x1. Returning true lets ViewDataBinding schedule
        // a rebind, and other field ids are ignored.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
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
            // The bits are copied and zeroed under the lock, so changes that arrive while views
            // update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelSkipText = null;
        java.lang.String uiModelButtonText = null;
        com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel uiModel = mUiModel;
        int uiModelSkipTextVisibilityViewGONEViewVISIBLE = 0;
        int uiModelButtonTextVisibilityViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelSaveButtonEnabled = null;
        boolean uiModelSkipTextVisibility = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiModelSaveButtonEnabledGet = false;
        java.lang.Boolean uiModelSaveButtonEnabledGetGet = null;
        boolean uiModelButtonTextVisibility = false;

        // 0x7 covers a new model, a full invalidate and a saveButtonEnabled change. Example: with
        // only 0x1 set, the 0x6 reads are skipped, and of the view updates only setEnabled runs.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                // With a null model the texts stay null and both visibility booleans stay false,
                // so both views become GONE.
                if (uiModel != null) {
                    // read uiModel.skipText
                    uiModelSkipText = uiModel.getSkipText();
                    // read uiModel.skipTextVisibility
                    uiModelSkipTextVisibility = uiModel.getSkipTextVisibility();
                    // read uiModel.buttonText
                    uiModelButtonText = uiModel.getButtonText();
                    // read uiModel.buttonTextVisibility
                    uiModelButtonTextVisibility = uiModel.getButtonTextVisibility();
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(uiModelSkipTextVisibility) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(uiModelButtonTextVisibility) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Re-read and re-registered on every pass, so slot 0 follows whichever observable
                // the current model holds; a null model passes null for the slot.
                if (uiModel != null) {
                    // read uiModel.saveButtonEnabled
                    uiModelSaveButtonEnabled = uiModel.getSaveButtonEnabled();
                }
                updateRegistration(0, uiModelSaveButtonEnabled);


                // read uiModel.skipTextVisibility ? View.VISIBLE : View.GONE
                uiModelSkipTextVisibilityViewGONEViewVISIBLE = ((uiModelSkipTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uiModel.buttonTextVisibility ? View.VISIBLE : View.GONE
                uiModelButtonTextVisibilityViewGONEViewVISIBLE = ((uiModelButtonTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (uiModelSaveButtonEnabled != null) {
                    // read uiModel.saveButtonEnabled.get()
                    uiModelSaveButtonEnabledGetGet = uiModelSaveButtonEnabled.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(uiModel.saveButtonEnabled.get())
                androidxDatabindingViewDataBindingSafeUnboxUiModelSaveButtonEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(uiModelSaveButtonEnabledGetGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileCompletionFooterSkipStep, uiModelSkipText);
            this.profileCompletionFooterSkipStep.setVisibility(uiModelSkipTextVisibilityViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileCompletionFooterVerifyAndContinue, uiModelButtonText);
            this.profileCompletionFooterVerifyAndContinue.setVisibility(uiModelButtonTextVisibilityViewGONEViewVISIBLE);
            // The content description is set only when getBuildSdkInt reports 4 or more, and it
            // mirrors the button text.
            if (getBuildSdkInt() >= 4) {
                this.profileCompletionFooterVerifyAndContinue.setContentDescription(uiModelButtonText);
            }
        }
        // Only invalidateAll sets 0x4, so the announcement and underline are applied on the first
        // bind and not on model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.profileCompletionFooterSkipStep, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.profileCompletionFooterSkipStep, true);
        }
        // Runs for any of the three flags, so a saveButtonEnabled change alone still updates the
        // button's enabled state.
        if ((dirtyFlags & 0x7L) != 0) {

            this.profileCompletionFooterVerifyAndContinue.setEnabled(androidxDatabindingViewDataBindingSafeUnboxUiModelSaveButtonEnabledGet);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll overwrites it with 0x4. Bits
     * 0x8 and above are only set in the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.saveButtonEnabled
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
        flag 3 (0x8L): uiModel.buttonTextVisibility ? View.VISIBLE : View.GONE
        flag 4 (0x10L): uiModel.buttonTextVisibility ? View.VISIBLE : View.GONE
        flag 5 (0x20L): uiModel.skipTextVisibility ? View.VISIBLE : View.GONE
        flag 6 (0x40L): uiModel.skipTextVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}
