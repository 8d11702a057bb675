/*
 * Keeps the CVV entry views in step with a ProgressivePaymentCVVViewModel through a bit set of
 * dirty flags. setViewModel, or a property change the model reports, sets flags under a lock and
 * requests a rebind. executeBindings later takes and clears the flags, calls only the getters
 * whose flags are set, and pushes the values into the views. Text typed into either CVV field
 * flows back through the two InverseBindingListener fields into viewModel.setCvv. mDirtyFlags is
 * the shared state, and each write or read-and-clear of it happens inside synchronized(this).
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.progressiveflow.ProgressivePaymentCVVViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMAExtEditText;
import com.dornerel.mcommerce.android.R;

public class ProgressivePaymentCvvLayoutBindingImpl extends ProgressivePaymentCvvLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are given slots 8 to 12 of the bindings
        // array; slots 0 to 7 belong to the root and the views cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 8);
        sViewsWithIds.put(R.id.back_button, 9);
        sViewsWithIds.put(R.id.payment_title, 10);
        sViewsWithIds.put(R.id.guideline7, 11);
        sViewsWithIds.put(R.id.guideline8, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Two-way path for confirmCvvEt: each text change copies the current string into the model's
     * cvv.
     */
    private InverseBindingListener confirmCvvEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cvv is viewModel.setCvv(String)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmCvvEt);
            // localize variables for thread safety
            ProgressivePaymentCVVViewModel viewModel = mViewModel;
            // With no view model set, the typed text is not stored anywhere.
            if (viewModel != null) {
                viewModel.setCvv(callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path for etNewConfirmCvv, read through the custom value adapter; both fields
     * therefore write the one cvv property.
     */
    private InverseBindingListener etNewConfirmCvvvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cvv is viewModel.setCvv(String)
            String callbackArg_0 = CustomUmaEditTextBindingAdaptersKt.getValue(etNewConfirmCvv);
            // localize variables for thread safety
            ProgressivePaymentCVVViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setCvv(callbackArg_0);
            }
        }
    };

    public ProgressivePaymentCvvLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the 13 views of the layout into an array indexed as in sViewsWithIds and the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProgressivePaymentCvvLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the view model is the only observed object.
        super(bindingComponent, root, 1
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (View) bindings[8]
            , (TextView) bindings[2]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (Button) bindings[7]
            , (TextView) bindings[3]
            , (UMAExtEditText) bindings[4]
            , (Guideline) bindings[11]
            , (Guideline) bindings[12]
            , (AppCompatTextView) bindings[10]
            );
        // Clears the tags that identified these views while the bindings array was built.
        this.bottomSheetClose.setTag(null);
        this.cardLastFourDigits.setTag(null);
        this.confirmCvvEt.setTag(null);
        this.confirmCvvLayout.setTag(null);
        this.cvvButton.setTag(null);
        this.editCard.setTag(null);
        this.etNewConfirmCvv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding, then marks everything dirty so the first
        // executeBindings attaches the listeners and fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x80, replacing the all-ones start value; this is enough
                // because every mask tested in executeBindings includes 0x80, so one invalidate
                // recomputes every value and re-attaches the text listeners.
                mDirtyFlags = 0x80L;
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
        // Any id other than 1874 returns false, so the caller learns the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 1874: viewModel
        if (1874 == variableId) {
            setViewModel((ProgressivePaymentCVVViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProgressivePaymentCVVViewModel ViewModel) {
        // Observes the new model as local field 0 so its change events reach onFieldChange;
        // updateRegistration also stops observing the model being replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new model, or null, makes every getter
            // be read again; the 0x80 listener setup is not repeated.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(1874);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setViewModel; events from any other id report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProgressivePaymentCVVViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the model to one flag bit. For example, fieldId 366 sets 0x10, which
     * only the 0x91 mask matches, so the next pass rereads only getCvvErrorLabel and updates the
     * error message of etNewConfirmCvv. Field id 0 sets 0x1 and so refreshes everything, and
     * unknown ids set no flag and return false.
     */
    private boolean onChangeViewModel(ProgressivePaymentCVVViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 367) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under one lock, so a change reported while the views are being
        // updated sets fresh flags for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when no model is set: null texts, and false for
        // the button and error state, which gives a disabled button in uma_neutral_2.
        String viewModelGetCvvErrorMessage = null;
        String viewModelCvv = null;
        boolean etNewConfirmCvvIsUmaInfoEnabled = false;
        String viewModelCheckoutCVVString = null;
        String etNewConfirmCvvUmaErrorMessage = null;
        boolean viewModelIsCVVErrorEnabled = false;
        int viewModelGetButtonEnabledCvvButtonAndroidColorUmaWhiteCvvButtonAndroidColorUmaNeutral2 = 0;
        boolean viewModelGetButtonEnabled = false;
        ProgressivePaymentCVVViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xffL) != 0) {


                // Each mask is the property's own bit plus 0x1 (new model) and 0x80 (invalidate
                // all); 0x85, for example, is cvv 0x4 + 0x1 + 0x80.
                if ((dirtyFlags & 0x85L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCvv
                            viewModelCvv = viewModel.getCvv();
                        }
                }
                if ((dirtyFlags & 0x83L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCheckoutCVVString
                            viewModelCheckoutCVVString = viewModel.getCheckoutCVVString();
                        }
                }
                // The button text color follows the enabled state: uma_white when getButtonEnabled
                // is true, uma_neutral_2 otherwise, resolved against the button's context.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getButtonEnabled
                            viewModelGetButtonEnabled = viewModel.getButtonEnabled();
                        }
                        if((dirtyFlags & 0xc1L) != 0) {
                            if(viewModelGetButtonEnabled) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read viewModel.getButtonEnabled ? @color/uma_white : @color/uma_neutral_2
                        viewModelGetButtonEnabledCvvButtonAndroidColorUmaWhiteCvvButtonAndroidColorUmaNeutral2 = ((viewModelGetButtonEnabled) ? (getColorFromResource(cvvButton, R.color.uma_white)) : (getColorFromResource(cvvButton, R.color.uma_neutral_2)));
                }
                if ((dirtyFlags & 0x91L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCvvErrorLabel
                            etNewConfirmCvvUmaErrorMessage = viewModel.getCvvErrorLabel();
                        }
                }
                // The info state passed to etNewConfirmCvv is the negation of the error state, so
                // each update turns exactly one of the two on.
                if ((dirtyFlags & 0x89L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isCVVErrorEnabled
                            viewModelIsCVVErrorEnabled = viewModel.isCVVErrorEnabled();
                        }


                        // read !viewModel.isCVVErrorEnabled
                        etNewConfirmCvvIsUmaInfoEnabled = !viewModelIsCVVErrorEnabled;
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCvvErrorMessage
                            viewModelGetCvvErrorMessage = viewModel.getCvvErrorMessage();
                        }
                }
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers once; a
        // later setViewModel does not attach them again.
        if ((dirtyFlags & 0x80L) != 0) {

            CustomBindingAdaptersKt.addButtonAnnouncement(this.bottomSheetClose, true);
            TextViewBindingAdapter.setTextWatcher(this.confirmCvvEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmCvvEtandroidTextAttrChanged);

            CustomBindingAdaptersKt.addButtonAnnouncement(this.editCard, true);
            CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.etNewConfirmCvv, etNewConfirmCvvvalueAttrChanged);
        }
        // Shows the model's checkout CVV string in the cardLastFourDigits text view.
        if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.cardLastFourDigits, viewModelCheckoutCVVString);
        }
        // Both CVV fields show the same cvv value, matching the two inverse listeners that both
        // write it.
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.confirmCvvEt, viewModelCvv);
            CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.etNewConfirmCvv, viewModelCvv);
        }
        // The confirmCvvLayout error text is applied through a static adapter declared on the view
        // model class.
        if ((dirtyFlags & 0xa1L) != 0) {

            ProgressivePaymentCVVViewModel.setErrorText(this.confirmCvvLayout, viewModelGetCvvErrorMessage);
        }
        // Enabled state and text color come from the same getButtonEnabled read, so they cannot
        // disagree.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.cvvButton.setEnabled(viewModelGetButtonEnabled);
            this.cvvButton.setTextColor(viewModelGetButtonEnabledCvvButtonAndroidColorUmaWhiteCvvButtonAndroidColorUmaNeutral2);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.etNewConfirmCvv.setShowError(viewModelIsCVVErrorEnabled);
            CustomUmaEditTextBindingAdaptersKt.setUmaInfoEnabled(this.etNewConfirmCvv, etNewConfirmCvvIsUmaInfoEnabled);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.etNewConfirmCvv, etNewConfirmCvvUmaErrorMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.checkoutCVVString
        flag 2 (0x4L): viewModel.cvv
        flag 3 (0x8L): viewModel.isCVVErrorEnabled
        flag 4 (0x10L): viewModel.cvvErrorLabel
        flag 5 (0x20L): viewModel.cvvErrorMessage
        flag 6 (0x40L): viewModel.buttonEnabled
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): viewModel.buttonEnabled ? @color/uma_white : @color/uma_neutral_2
        flag 9 (0x200L): viewModel.buttonEnabled ? @color/uma_white : @color/uma_neutral_2
    flag mapping end*/
}
