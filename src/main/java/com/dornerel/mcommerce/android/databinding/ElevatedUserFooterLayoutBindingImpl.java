/*
 * Applies footer model values to the views, using a bit mask of dirty flags to track which inputs
 * changed. Setters and observable-change callbacks set bits and request a rebind. executeBindings
 * takes and clears the mask under the object lock, then updates only the views whose input bits
 * are set. The view model is observed in slot 0 and uiModel.continueButtonEnabled in slot 1. Two
 * click callbacks with source ids 1 and 2 route taps to the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ElevatedUserFooterLayoutBindingImpl extends ElevatedUserFooterLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings has no included layouts and no extra id-only views to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback577;
    /**
     * Created once in the constructor and reused for every rebind. The listener objects attached
     * to the views therefore never change.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback576;
    // batching
    // 0:viewModel
    // 1:uiModel.continueButtonEnabled
    private long mDirtyFlags = -1L;

    public ElevatedUserFooterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root ConstraintLayout, index 1 the
        // continue button and index 2 the skip-step text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ElevatedUserFooterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the observable slots 0 (viewModel) and 1 (continueButtonEnabled)
        // used by updateRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags used to locate views during mapBindings, which leaves view tags free for
        // other uses.
        this.elevatedUserContinueBtn.setTag(null);
        this.elevatedUserFooterSkipStep.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so later lookups on that root return this instance.
        setRootTag(root);
        // listeners
        mCallback577 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback576 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind so text, visibility, enabled state and click handlers are
        // applied before the views are shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 3 alone counts as "everything": it falls inside both the 0b1100 and 0b1110
            // masks, and it is the only bit that sets up listeners.
            mDirtyFlags = 0b1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit means a rebind has been requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones setUiModel and setViewModel pass to notifyPropertyChanged.
        // An unknown id returns false, so the caller learns the variable isn't part of this
        // layout.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel UiModel) {
        // The model object itself is not observed. Only its continueButtonEnabled field is, and
        // that registration happens in executeBindings. Bit 2 makes the next pass re-read all text
        // and visibility values.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ViewModel) {
        // Moves the slot-0 observer from the previous view model to the new one; a null argument
        // just drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, so slot 0 means the view model changed and slot 1
        // means the continue-enabled field changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) object, fieldId);
            case 1 :
                return onChangeUiModelContinueButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (field id 0) marks the view model dirty. Changes to any
        // other single property return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelContinueButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> UiModelContinueButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 1 only. That bit is inside 0b1110 but not 0b1100, so the next pass
                    // refreshes the enabled state without re-reading the texts.
                    mDirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelButtonText = null;
        boolean uiModelSkipTextVisibility = false;
        java.lang.String uiModelSkipText = null;
        boolean uiModelButtonTextVisibility = false;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelContinueButtonEnabled = null;
        com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel uiModel = mUiModel;
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel viewModel = mViewModel;

        boolean uiModelContinueButtonEnabledGet = false;
        int uiModelSkipTextVisibilityViewGONEViewVISIBLE = 0;
        int uiModelButtonTextVisibilityViewGONEViewVISIBLE = 0;

        // Mask 0b1110 covers continueButtonEnabled, uiModel and invalidateAll. A change to the
        // view model alone (bit 0) skips this whole block.
        if ((dirtyFlags & 0b1110L) != 0) {


            if ((dirtyFlags & 0b1100L) != 0) {

                    // With a null uiModel, the texts stay null and both visibilities stay false,
                    // so both views end up GONE.
                    if (uiModel != null) {
                        // read uiModel.buttonText
                        uiModelButtonText = uiModel.getButtonText();
                        // read uiModel.skipText
                        uiModelSkipText = uiModel.getSkipText();
                        // read uiModel.skipTextVisibility
                        uiModelSkipTextVisibility = uiModel.getSkipTextVisibility();
                        // read uiModel.buttonTextVisibility
                        uiModelButtonTextVisibility = uiModel.getButtonTextVisibility();
                    }
                // Records the chosen branch: skipTextVisibility true sets bit 7 (VISIBLE), false
                // sets bit 6 (GONE). Bits 4 and 5 below do the same for the button.
                if((dirtyFlags & 0b1100L) != 0) {
                    if(uiModelSkipTextVisibility) {
                            dirtyFlags |= 0b10000000L;
                    }
                    else {
                            dirtyFlags |= 0b1000000L;
                    }
                }
                if((dirtyFlags & 0b1100L) != 0) {
                    if(uiModelButtonTextVisibility) {
                            dirtyFlags |= 0b100000L;
                    }
                    else {
                            dirtyFlags |= 0b10000L;
                    }
                }


                    // read uiModelSkipTextVisibility ? View.VISIBLE : View.GONE
                    uiModelSkipTextVisibilityViewGONEViewVISIBLE = ((uiModelSkipTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read uiModelButtonTextVisibility ? View.VISIBLE : View.GONE
                    uiModelButtonTextVisibilityViewGONEViewVISIBLE = ((uiModelButtonTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // Re-fetched even when only bit 1 is set. updateRegistration then observes the
                // current model's field and releases the old one if uiModel was replaced or became
                // null.
                if (uiModel != null) {
                    // read uiModel.continueButtonEnabled
                    uiModelContinueButtonEnabled = uiModel.getContinueButtonEnabled();
                }
                updateRegistration(1, uiModelContinueButtonEnabled);


                    // read uiModel.continueButtonEnabled.get()
                    uiModelContinueButtonEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(uiModelContinueButtonEnabled != null ? uiModelContinueButtonEnabled.get() : null);
            }
        // batch finished
        if ((dirtyFlags & 0b1100L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {
                // The content description is set to the same string as the button's text.
                this.elevatedUserContinueBtn.setContentDescription(uiModelButtonText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elevatedUserContinueBtn, uiModelButtonText);
            this.elevatedUserContinueBtn.setVisibility(uiModelButtonTextVisibilityViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elevatedUserFooterSkipStep, uiModelSkipText);
            this.elevatedUserFooterSkipStep.setVisibility(uiModelSkipTextVisibilityViewGONEViewVISIBLE);
        }
        // The enabled state is written for any of bits 1 to 3, using the value computed above,
        // which is false when uiModel or its field is null.
        if ((dirtyFlags & 0b1110L) != 0) {

            this.elevatedUserContinueBtn.setEnabled(uiModelContinueButtonEnabledGet);
        }
        // Click debouncing, the accessibility announcement and the underline are applied only on a
        // full invalidation, not on each model change.
        if ((dirtyFlags & 0b1000L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.elevatedUserContinueBtn, mCallback576);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.elevatedUserFooterSkipStep, mCallback577);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.elevatedUserFooterSkipStep, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.elevatedUserFooterSkipStep, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // sourceId comes from the OnClickListener objects built in the constructor: 1 is the
        // continue button, 2 is the skip-step text.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model bound, the tap is silently ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onContinueButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The skip-step text calls the view model's do-later handler.
                    viewModel.onDoLaterLinkClicked();
                }
                break;
            }
        }
    }
    // flag mapping
        // 0 - viewModel
        // 1 - uiModel.continueButtonEnabled
        // 2 - uiModel
        // 3 - invalidateAll
        // 4 -  -> buttonTextVisibility ? View.VISIBLE : View.GONE
        // 5 -  -> buttonTextVisibility ? View.VISIBLE : View.GONE
        // 6 -  -> skipTextVisibility ? View.VISIBLE : View.GONE
        // 7 -  -> skipTextVisibility ? View.VISIBLE : View.GONE
}
