/*
 * Concrete binding for payment_confirm_cvv_layout that keeps the CVV field in two-way sync with a
 * PaymentConfirmCVVViewModel and routes clicks and editor actions to a PaymentConfirmCVVFragment.
 * Each setter and each model property notification sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings swaps the flags out under the lock and re-reads and re-applies only the
 * values whose bits are set. Text typed into confirmCvvEt flows back through
 * confirmCvvEtValueChanged to viewModel.setCvv. The click listeners and the value-changed listener
 * are attached on full invalidation and look up the fragment only when a click arrives.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public class PaymentConfirmCvvLayoutBindingImpl extends PaymentConfirmCvvLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that only need ids take slots 5 to 8 of the bindings array; slots 1 to 4 hold the
        // views that receive bindings.
        sViewsWithIds.put(R.id.tv_current_payment, 5);
        sViewsWithIds.put(R.id.tv_current_card, 6);
        sViewsWithIds.put(R.id.tv_confirm_cvv_label, 7);
        sViewsWithIds.put(R.id.img_info_icon, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmCvvEtValueChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the CVV field's value changes: it reads the current text with getValue and
        // writes it to the model's cvv, doing nothing while no model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.cvv
            java.lang.String cvvVal = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(confirmCvvEt);
            com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel viewModel = mViewModel;
            // viewModel.setCvv(cvvVal)
            if (viewModel != null) {
                viewModel.setCvv(cvvVal);
            }
        }
    };
    /**
     * One reusable editor-action listener, created on first need and pointed at the current
     * fragment on each rebind that touches the fragment.
     */
    private PaymentConfirmCvvLayoutBindingImpl.OnEditorActionListenerImpl onEditorActionListener;

    public PaymentConfirmCvvLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root layout, 1 to 4 are the bound views, and 5 to 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PaymentConfirmCvvLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means only the view model is observed; the fragment is a plain
        // variable.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Tags on the views that carry bindings are cleared once the views have been mapped.
        this.confirmCvvEt.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvConfirmCvvLabelGroup.setTag(null);
        this.tvCurrentChange.setTag(null);
        this.tvCurrentEnding.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation flag so the first executeBindings attaches every listener and
        // fills every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask checked in executeBindings, so this flag alone
                // re-reads and re-applies everything.
                mDirtyFlags = 0x40L;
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
        // Returns false for ids other than the fragment and the view model so the caller can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 683: fragment, 1874: viewModel
        if (683 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment) variable);
        }
        else if (1874 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment Fragment) {
        // The fragment is stored without updateRegistration, so it is not observed; only another
        // call to this setter marks 0x2 and repoints the editor-action listener.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(683);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel ViewModel) {
        // Registers the new model in observable slot 0 so its property changes reach onFieldChange
        // with local field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 is in every model-dependent mask, so a new model re-reads cvv, cvvError,
            // cvvErrorMessage and checkoutCVVString.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1874);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel ViewModel, int fieldId) {
        // Each model property id maps to its own flag: 252 to 0x4, 367 to 0x8, 365 to 0x10 and 364
        // to 0x20, while id 0, a whole-object notification, sets 0x1 like a new model. Unknown ids
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 367) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 365) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment fragment = mFragment;
        boolean viewModelCvvError = false;
        java.lang.String viewModelCvv = null;
        java.lang.String viewModelCvvErrorMessage = null;
        com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel viewModel = mViewModel;
        PaymentConfirmCvvLayoutBindingImpl.OnEditorActionListenerImpl fragmentOnEditorActionConfirmCvvEditorActionAndroidWidgetTextViewOnEditorActionListenerAndroidViewViewonConfirmCvvEditorActionAndroidWidgetTextViewTextViewandroidViewKeyEvent = null;
        java.lang.String viewModelCheckoutCVVString = null;

        // 0x42 means the fragment changed or everything is invalid. A null fragment leaves the
        // listener null, because setValue returns null in that case.
        if ((dirtyFlags & 0x42L) != 0) {


            if (fragment != null) {
                // read fragment::onConfirmCvvEditorAction
                fragmentOnEditorActionConfirmCvvEditorActionAndroidWidgetTextViewOnEditorActionListenerAndroidViewViewonConfirmCvvEditorActionAndroidWidgetTextViewTextViewandroidViewKeyEvent = (((onEditorActionListener == null) ? (onEditorActionListener = new PaymentConfirmCvvLayoutBindingImpl.OnEditorActionListenerImpl()) : onEditorActionListener).setValue(fragment));
            }
        }
        // 0x7d is every flag except the fragment's, so any model-related change enters here; each
        // nested mask combines one property flag with 0x1 and 0x40.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cvvError
                    viewModelCvvError = viewModel.getCvvError();
                }
            }
            // Example: property 364 sets 0x20. Since 0x20 & 0x61 is nonzero, cvv is re-read and
            // pushed to the field, while 0x20 & 0x51, 0x45 and 0x49 are all zero, so the error,
            // message and card text are left untouched.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cvv
                    viewModelCvv = viewModel.getCvv();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkoutCVVString
                    viewModelCheckoutCVVString = viewModel.getCheckoutCVVString();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cvvErrorMessage
                    viewModelCvvErrorMessage = viewModel.getCvvErrorMessage();
                }
            }
        }
        // Each apply step uses the same mask as its read above, so a value is applied only after
        // it was re-read; with a null model it applies null or false.
        if ((dirtyFlags & 0x49L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.confirmCvvEt, viewModelCvvErrorMessage);
        }
        // Click listeners and the inverse-binding listener depend on no variable, so they are
        // attached only when the full-invalidation flag is set.
        if ((dirtyFlags & 0x40L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnClick(this.confirmCvvEt, mCallback3);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.confirmCvvEt, confirmCvvEtValueChanged);
            this.tvConfirmCvvLabelGroup.setOnClickListener(mCallback2);
            this.tvCurrentChange.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.confirmCvvEt, fragmentOnEditorActionConfirmCvvEditorActionAndroidWidgetTextViewOnEditorActionListenerAndroidViewViewonConfirmCvvEditorActionAndroidWidgetTextViewTextViewandroidViewKeyEvent);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.confirmCvvEt, viewModelCvvError);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.confirmCvvEt, viewModelCvv);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentEnding, viewModelCheckoutCVVString);
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment value;
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            // Delegates to the fragment given to setValue and returns its result as the handled
            // flag for the editor action.
            return value.onConfirmCvvEditorAction(arg0, arg1, arg2);
        }

        public PaymentConfirmCvvLayoutBindingImpl.OnEditorActionListenerImpl setValue(com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment value) {
            this.value = value;
            // Returns null for a null fragment so no listener is installed; otherwise it returns
            // this same instance, which may already be attached.
            return value == null ? null : this;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            // The fragment is read when the click happens, so a fragment set after the listeners
            // were attached is used, and a click with no fragment does nothing.
            case 1: {
                // fragment::changeCreditCard
                com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.changeCreditCard();
                }
                break;
            }
            case 2: {
                // fragment::confirmCVVInfo
                com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.confirmCVVInfo();
                }
                break;
            }
            case 3: {
                // fragment::goBack
                com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): checkoutCVVString
        flag 3 (0x8L): cvvErrorMessage
        flag 4 (0x10L): cvvError
        flag 5 (0x20L): cvv
        flag 6 (0x40L): null
    flag mapping end*/
}
