/*
 * Connects the fast-forward verification layout to a FastForwardViewModel. The model is registered
 * as observed field 0, and each tracked property change sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and, for each bit group,
 * reads the matching model values and applies them to the number field, the Next button, the error
 * text and its visibility. The two click listeners route through _internalCallbackOnClick, which
 * forwards taps on the Next button and on the fourth view to the model.
 */
package com.android.safeway.andwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class WalletFastFwdVerificationFragmentBindingImpl extends WalletFastFwdVerificationFragmentBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id at slots 5 to 8, while slots 0 to 4
        // are matched by their binding tags.
        sViewsWithIds.put(R.id.scrollView2, 5);
        sViewsWithIds.put(R.id.lytInputPhone, 6);
        sViewsWithIds.put(R.id.txtHeader, 7);
        sViewsWithIds.put(R.id.txtDescribe, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback21;
    /**
     * Each listener carries a source id, 1 for mCallback21 and 2 for mCallback22, and
     * _internalCallbackOnClick switches on that id.
     */
    private final View.OnClickListener mCallback22;

    public WalletFastFwdVerificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, four tagged views and four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WalletFastFwdVerificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model, is tracked for property changes, and the casts depend
        // on the slot order that mapBindings builds.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that were read during mapping.
        this.btnNext.setTag(null);
        this.edtFastFwdNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        // Created before invalidateAll so that the first pass, triggered by the full-invalidate
        // bit, can attach them.
        mCallback22 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests, so one invalidate
                // refreshes every view and also reattaches the click listeners, which only this
                // bit triggers.
                mDirtyFlags = 0x20L;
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
        // Returns false for any variable id other than viewModel, which tells the caller that the
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.FastForwardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.FastForwardViewModel ViewModel) {
        // Moves the change listener from the previous model to this one at slot 0, and a null
        // model drops the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 forces every model-derived value to be read again, because every value mask
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.FastForwardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.FastForwardViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it is handled like a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.fastForwardNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.fastFwdNumberError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.fastFwdNumberColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.fastForwardErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other properties of the model affect nothing here, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // fresh bits for the next pass, so they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.safeway.andwallet.viewmodel.FastForwardViewModel viewModel = mViewModel;
        int viewModelFastFwdNumberErrorViewVISIBLEViewGONE = 0;
        android.text.TextWatcher viewModelFastFwdNumberWatcher = null;
        android.graphics.drawable.Drawable edtFastFwdNumberAndroidDrawableRoundedLineBackgroundRedEdtFastFwdNumberAndroidDrawableRoundedLineBackground = null;
        int viewModelFastFwdNumberColor = 0;
        android.graphics.drawable.Drawable btnNextAndroidDrawableSelectorBlackButtonBtnNextAndroidDrawableRoundedRectBluishGray = null;
        java.lang.String viewModelFastForwardErrorString = null;
        android.app.Application viewModelGetApplication = null;
        java.lang.String viewModelFastForwardNumber = null;
        boolean viewModelFastFwdNumberError = false;
        boolean viewModelFastForwardNumberLengthInt10 = false;

        if ((dirtyFlags & 0x3fL) != 0) {
                // read viewModel.fastFwdNumberWatcher()
                viewModelFastFwdNumberWatcher = ((dirtyFlags & 0x21L) != 0) && (viewModel != null) ? viewModel.fastFwdNumberWatcher() : null;
                // Read again when the model or its error flag changed. A null model counts as no
                // error, which gives GONE and the plain outline drawable.
                if((dirtyFlags & 0x25L) != 0) {
                    // read viewModel.fastFwdNumberError
                    viewModelFastFwdNumberError = (viewModel != null) ? viewModel.getFastFwdNumberError() : false;
                    if(viewModelFastFwdNumberError) {
                            // These bits go only into the local copy and record which branch was
                            // taken.
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    // read viewModel.fastFwdNumberError ? View.VISIBLE : View.GONE
                    viewModelFastFwdNumberErrorViewVISIBLEViewGONE = ((viewModelFastFwdNumberError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.fastFwdNumberError ? @drawable/rounded_line_background_red : @drawable/rounded_line_background
                    edtFastFwdNumberAndroidDrawableRoundedLineBackgroundRedEdtFastFwdNumberAndroidDrawableRoundedLineBackground = AppCompatResources.getDrawable(this.edtFastFwdNumber.getContext(), (viewModelFastFwdNumberError) ? R.drawable.rounded_line_background_red : R.drawable.rounded_line_background);
                }
                // read viewModel.fastForwardErrorString
                viewModelFastForwardErrorString = ((dirtyFlags & 0x31L) != 0) && (viewModel != null) ? viewModel.getFastForwardErrorString() : null;
                // read viewModel.fastFwdNumberColor
                viewModelFastFwdNumberColor = ((dirtyFlags & 0x29L) != 0) && (viewModel != null) ? viewModel.getFastFwdNumberColor() : 0;
                // The application is read under the same mask as the color, so setTextColor
                // receives both together.
                if((dirtyFlags & 0x29L) != 0) {
                        // read viewModel.getApplication()
                        viewModelGetApplication = (((dirtyFlags & 0x29L) != 0) && (viewModel != null)) ? viewModel.getApplication() : null;
                }
                // Example: "5551234567" has length 10, so the Next button gets
                // selector_black_button, while a 9-character or null number gives
                // rounded_rect_bluish_gray.
                if((dirtyFlags & 0x23L) != 0) {
                    // read viewModel.fastForwardNumber
                    viewModelFastForwardNumber = (viewModel != null) ? viewModel.getFastForwardNumber() : null;
                    // read viewModel.fastForwardNumber != null && viewModel.fastForwardNumber.length() >= 10
                    viewModelFastForwardNumberLengthInt10 = viewModelFastForwardNumber != null && viewModelFastForwardNumber.length() >= 10;
                    if(viewModelFastForwardNumberLengthInt10) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    // read viewModel.fastForwardNumber.length() >= 10 ? @drawable/selector_black_button : @drawable/rounded_rect_bluish_gray
                    btnNextAndroidDrawableSelectorBlackButtonBtnNextAndroidDrawableRoundedRectBluishGray = AppCompatResources.getDrawable(this.btnNext.getContext(), (viewModelFastForwardNumberLengthInt10) ? R.drawable.selector_black_button : R.drawable.rounded_rect_bluish_gray);
                }
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers, so a
        // model change leaves them in place. They read mViewModel at tap time.
        if ((dirtyFlags & 0x20L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnNext, mCallback21);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView4, mCallback22);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnNext, btnNextAndroidDrawableSelectorBlackButtonBtnNextAndroidDrawableRoundedRectBluishGray);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.edtFastFwdNumber, edtFastFwdNumberAndroidDrawableRoundedLineBackgroundRedEdtFastFwdNumberAndroidDrawableRoundedLineBackground);
            this.txtError.setVisibility(viewModelFastFwdNumberErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Adds the watcher returned by the model, or null when there is no model.
            this.edtFastFwdNumber.addTextChangedListener(viewModelFastFwdNumberWatcher);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The static helper on FastForwardViewModel receives the view, the application and the
            // color value, which are null and 0 when no model is set.
            com.android.safeway.andwallet.viewmodel.FastForwardViewModel.setTextColor(this.edtFastFwdNumber, viewModelGetApplication, viewModelFastFwdNumberColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Shows the model's error string, or null without a model, while visibility is
            // governed separately by the error flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtError, viewModelFastForwardErrorString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the Next button and 2 is the fourth view. Each case reads mViewModel at
        // tap time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // viewModel.nextButtonClicked()
                com.android.safeway.andwallet.viewmodel.FastForwardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.nextButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel.callSupportClicked()
                com.android.safeway.andwallet.viewmodel.FastForwardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.callSupportClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
