/*
 * Binds a CardViewModel to the add-card layout. setViewModel starts observing the model and marks
 * it dirty. onChangeViewModel turns each property-change notification into one bit in mDirtyFlags.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. Each error string sets its field's message, visibility and outline, validationSuccess
 * styles and enables the add button, and a click on that button calls addCreditCard through
 * mCallback5. Every read or write of mDirtyFlags is inside synchronized(this).
 */
package com.android.safeway.andwallet.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.CardViewModel;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Implements the generated OnClickListener.Listener so that mCallback5 can route button clicks
 * back into _internalCallbackOnClick.
 */
public class WalletAddCardFragmentBindingImpl extends WalletAddCardFragmentBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtTerms, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public WalletAddCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12, which the private constructor below
        // casts to typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WalletAddCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model, in slot 0, as used by
        // updateRegistration(0, ...) and onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags used to find the bound views leaves each view's tag free for other
        // use.
        this.btnAddCard.setTag(null);
        this.edtCvv.setTag(null);
        this.edtExp.setTag(null);
        this.edtName.setTag(null);
        this.edtNum.setTag(null);
        this.edtZip.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtErrorCvv.setTag(null);
        this.txtErrorExp.setTag(null);
        this.txtErrorName.setTag(null);
        this.txtErrorNo.setTag(null);
        this.txtErrorZip.setTag(null);
        // Links this binding to the root view so that it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        // Requests a first binding pass that covers every view, including the click listener,
        // which is only set on that full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidate bit: every guard mask in executeBindings contains
                // it, so all blocks run. Plain assignment is enough because that bit already
                // covers every other bit.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still waits for a value from the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false so that the caller can tell the value was not
        // applied here.
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.CardViewModel ViewModel) {
        // Moves the observer in slot 0 from the previous model to this one, so its property
        // changes reach onFieldChange. A null model is allowed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the model object itself was replaced, and every guard in
            // executeBindings tests it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it here, so several changes in a row can
        // share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other id returns false and triggers no
                // rebind.
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.CardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.CardViewModel ViewModel, int fieldId) {
        // Bit map: _all 0x1, validationSuccess 0x2, nameError 0x4, numberError 0x8, cardImage
        // 0x10, expiryError 0x20, cvvError 0x40, zipCodeError 0x80. Returning true asks for a
        // rebind, and a property not listed returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.validationSuccess) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.nameError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.numberError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.cardImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.expiryError) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.cvvError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.zipCodeError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock, so a change reported during this pass
        // sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardViewModel viewModel = mViewModel;
        boolean viewModelValidationSuccess = false;
        Drawable btnAddCardBackground = null;
        String viewModelNameError = null;
        boolean viewModelNameErrorNotEmpty = false;
        int txtErrorNameVisibility = 0;
        Drawable edtNameBackground = null;
        String viewModelCvvError = null;
        boolean viewModelCvvErrorNotEmpty = false;
        int txtErrorCvvVisibility = 0;
        Drawable edtCvvBackground = null;
        TextWatcher viewModelCardNumberWatcher = null;
        TextWatcher viewModelCardNameWatcher = null;
        TextWatcher viewModelCardExpiryDateWatcher = null;
        TextWatcher viewModelCardCvvWatcher = null;
        TextWatcher viewModelCardZipCodeWatcher = null;
        Drawable viewModelCardImage = null;
        String viewModelNumberError = null;
        boolean viewModelNumberErrorNotEmpty = false;
        int txtErrorNoVisibility = 0;
        Drawable edtNumBackground = null;
        String viewModelExpiryError = null;
        boolean viewModelExpiryErrorNotEmpty = false;
        int txtErrorExpVisibility = 0;
        Drawable edtExpBackground = null;
        String viewModelZipCodeError = null;
        boolean viewModelZipCodeErrorNotEmpty = false;
        int txtErrorZipVisibility = 0;
        Drawable edtZipBackground = null;

        // 0x1ff is the union of all nine bits, 0x1 through 0x100, so with no bit set nothing is
        // read or written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x105 = 0x100 | 0x4 | 0x1. For example, a nameError notification sets 0x4 and runs
            // only this block and its apply step below.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameError
                        viewModelNameError = viewModel.getNameError();
                    }

                    // A null or empty error counts as no error, giving GONE and the normal
                    // outline; a null model leaves the error null and so clears it.
                    viewModelNameErrorNotEmpty = viewModelNameError != null && viewModelNameError.length() > 0;
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelNameErrorNotEmpty) {
                            dirtyFlags |= 0x100000400L;
                    }
                    else {
                            dirtyFlags |= 0x80000200L;
                    }
                }

                    txtErrorNameVisibility = ((viewModelNameErrorNotEmpty) ? (View.VISIBLE) : (View.GONE));
                    edtNameBackground = AppCompatResources.getDrawable(this.edtName.getContext(), (viewModelNameErrorNotEmpty) ? (R.drawable.rounded_line_background_red) : (R.drawable.rounded_line_background));
            }

            // 0x141 adds the cvvError bit 0x40 to the model and full-invalidate bits.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cvvError
                        viewModelCvvError = viewModel.getCvvError();
                    }

                    viewModelCvvErrorNotEmpty = viewModelCvvError != null && viewModelCvvError.length() > 0;
                if((dirtyFlags & 0x141L) != 0) {
                    if(viewModelCvvErrorNotEmpty) {
                            dirtyFlags |= 0x410000L;
                    }
                    else {
                            dirtyFlags |= 0x208000L;
                    }
                }

                    txtErrorCvvVisibility = ((viewModelCvvErrorNotEmpty) ? (View.VISIBLE) : (View.GONE));
                    edtCvvBackground = AppCompatResources.getDrawable(this.edtCvv.getContext(), (viewModelCvvErrorNotEmpty) ? (R.drawable.rounded_line_background_red) : (R.drawable.rounded_line_background));
            }

            // 0x101 has no property bit, so the five watchers are read again only when the model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNumberWatcher()
                        viewModelCardNumberWatcher = viewModel.cardNumberWatcher();
                        // read viewModel.cardNameWatcher()
                        viewModelCardNameWatcher = viewModel.cardNameWatcher();
                        // read viewModel.cardExpiryDateWatcher()
                        viewModelCardExpiryDateWatcher = viewModel.cardExpiryDateWatcher();
                        // read viewModel.cardCvvWatcher()
                        viewModelCardCvvWatcher = viewModel.cardCvvWatcher();
                        // read viewModel.cardZipCodeWatcher()
                        viewModelCardZipCodeWatcher = viewModel.cardZipCodeWatcher();
                    }
            }

            // 0x111 reacts to cardImage (0x10); a null model leaves the image null.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardImage
                        viewModelCardImage = viewModel.getCardImage();
                    }
            }

            // 0x109 reacts to numberError (0x8), with the same null-or-empty rule as the name
            // error.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numberError
                        viewModelNumberError = viewModel.getNumberError();
                    }

                    viewModelNumberErrorNotEmpty = viewModelNumberError != null && viewModelNumberError.length() > 0;
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelNumberErrorNotEmpty) {
                            dirtyFlags |= 0x41000L;
                    }
                    else {
                            dirtyFlags |= 0x20800L;
                    }
                }

                    txtErrorNoVisibility = ((viewModelNumberErrorNotEmpty) ? (View.VISIBLE) : (View.GONE));
                    edtNumBackground = AppCompatResources.getDrawable(this.edtNum.getContext(), (viewModelNumberErrorNotEmpty) ? (R.drawable.rounded_line_background_red) : (R.drawable.rounded_line_background));
            }

            // 0x121 reacts to expiryError (0x20).
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expiryError
                        viewModelExpiryError = viewModel.getExpiryError();
                    }

                    viewModelExpiryErrorNotEmpty = viewModelExpiryError != null && viewModelExpiryError.length() > 0;
                if((dirtyFlags & 0x121L) != 0) {
                    if(viewModelExpiryErrorNotEmpty) {
                            dirtyFlags |= 0x41000000L;
                    }
                    else {
                            dirtyFlags |= 0x20800000L;
                    }
                }

                    edtExpBackground = ((viewModelExpiryErrorNotEmpty) ? (AppCompatResources.getDrawable(this.edtExp.getContext(), R.drawable.rounded_line_background_red)) : (AppCompatResources.getDrawable(this.edtExp.getContext(), R.drawable.rounded_line_background)));
                    txtErrorExpVisibility = ((viewModelExpiryErrorNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x181 reacts to zipCodeError (0x80).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zipCodeError
                        viewModelZipCodeError = viewModel.getZipCodeError();
                    }

                    viewModelZipCodeErrorNotEmpty = viewModelZipCodeError != null && viewModelZipCodeError.length() > 0;
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelZipCodeErrorNotEmpty) {
                            dirtyFlags |= 0x10004000L;
                    }
                    else {
                            dirtyFlags |= 0x8002000L;
                    }
                }

                    txtErrorZipVisibility = ((viewModelZipCodeErrorNotEmpty) ? (View.VISIBLE) : (View.GONE));
                    edtZipBackground = AppCompatResources.getDrawable(this.edtZip.getContext(), (viewModelZipCodeErrorNotEmpty) ? (R.drawable.rounded_line_background_red) : (R.drawable.rounded_line_background));
            }

            // 0x103 reacts to validationSuccess (0x2); with a null model the value stays false,
            // giving the gray, disabled button.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isValidationSuccess()
                        viewModelValidationSuccess = viewModel.isValidationSuccess();
                    }
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelValidationSuccess) {
                            dirtyFlags |= 0x4100000L;
                    }
                    else {
                            dirtyFlags |= 0x2080000L;
                    }
                }

                    btnAddCardBackground = AppCompatResources.getDrawable(this.btnAddCard.getContext(), (viewModelValidationSuccess) ? (R.drawable.selector_black_button) : (R.drawable.rounded_rect_bluish_gray));
            }
        }
        // The apply steps reuse the masks of the read steps, so a view is written only when its
        // value was computed in this pass.
        if ((dirtyFlags & 0x103L) != 0) {

            ViewBindingAdapter.setBackground(this.btnAddCard, btnAddCardBackground);
            // The button is enabled only while validationSuccess is true, so a click can reach
            // addCreditCard only after validation passes.
            this.btnAddCard.setEnabled(viewModelValidationSuccess);
        }
        // Only the full-invalidate bit sets the listener. mCallback5 reads mViewModel at click
        // time, so replacing the model does not require setting it again.
        if ((dirtyFlags & 0x100L) != 0) {

            // Sets mCallback5 as the button's click listener through InstrumentationCallbacks
            // rather than calling setOnClickListener directly.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddCard, mCallback5);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            ViewBindingAdapter.setBackground(this.edtCvv, edtCvvBackground);
            TextViewBindingAdapter.setText(this.txtErrorCvv, viewModelCvvError);
            this.txtErrorCvv.setVisibility(txtErrorCvvVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Attaches the watchers read above, which are null when no model is set, to the five
            // input fields.
            this.edtCvv.addTextChangedListener(viewModelCardCvvWatcher);
            this.edtExp.addTextChangedListener(viewModelCardExpiryDateWatcher);
            this.edtName.addTextChangedListener(viewModelCardNameWatcher);
            this.edtNum.addTextChangedListener(viewModelCardNumberWatcher);
            this.edtZip.addTextChangedListener(viewModelCardZipCodeWatcher);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            ViewBindingAdapter.setBackground(this.edtExp, edtExpBackground);
            TextViewBindingAdapter.setText(this.txtErrorExp, viewModelExpiryError);
            this.txtErrorExp.setVisibility(txtErrorExpVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            ViewBindingAdapter.setBackground(this.edtName, edtNameBackground);
            TextViewBindingAdapter.setText(this.txtErrorName, viewModelNameError);
            this.txtErrorName.setVisibility(txtErrorNameVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            ViewBindingAdapter.setBackground(this.edtNum, edtNumBackground);
            TextViewBindingAdapter.setText(this.txtErrorNo, viewModelNumberError);
            this.txtErrorNo.setVisibility(txtErrorNoVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Shows the card image at the end of the number field; a null drawable removes it.
            TextViewBindingAdapter.setDrawableEnd(this.edtNum, viewModelCardImage);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            ViewBindingAdapter.setBackground(this.edtZip, edtZipBackground);
            TextViewBindingAdapter.setText(this.txtErrorZip, viewModelZipCodeError);
            this.txtErrorZip.setVisibility(txtErrorZipVisibility);
        }
    }

    /**
     * Reads mViewModel once into a local so that the null check and the call use the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CardViewModel viewModel = mViewModel;
        // With no model bound, a click does nothing.
        if (viewModel != null) {
            // viewModel.addCreditCard()
            viewModel.addCreditCard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
