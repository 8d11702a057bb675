/*
 * Concrete binding for the cancel-confirmation screen: it resolves the views and two included
 * layouts, stores the four variables, and writes view-model data into the views. Each setter and
 * each observed change ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose masks they hit, then runs the
 * included bindings. The view model is observed on slot 2, so changes to its refund flag or
 * renewal date arrive through onFieldChange without any setter call, and browse-button clicks come
 * back through _internalCallbackOnClick to the listener variable.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentFpCancelConfirmationBindingImpl extends FragmentFpCancelConfirmationBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 5 and 6 hold the tool_bar and viewholder_fp_phone_line
        // includes under the root, 7 to 11 are views found by id, and 1 to 4 are the remaining
        // bound views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar", "viewholder_fp_phone_line"},
            new int[] {5, 6},
            new int[] {R.layout.tool_bar,
                R.layout.viewholder_fp_phone_line});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.compose_fp_savings, 7);
        sViewsWithIds.put(R.id.tv_cancel_title, 8);
        sViewsWithIds.put(R.id.tv_cancel_sub_text, 9);
        sViewsWithIds.put(R.id.line_view, 10);
        sViewsWithIds.put(R.id.tv_fp_cancel_if_you_change_your_mind, 11);
    }
    /**
     * The only click callback (source id 1), used by the browse button and created in the
     * constructor once the views exist.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public FragmentFpCancelConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 12-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFpCancelConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the ids onFieldChange handles: 0 for vipPhoneLine, 1 for
        // toolbarFp and 2 for viewModel. Each cast depends on the slot numbers set up in the
        // static block, so the two must stay aligned.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (com.dornerel.mcommerce.android.databinding.ToolBarBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding) bindings[6]
            );
        // Clears the tags of the views in slots 0 to 4, the ones not located through
        // sViewsWithIds.
        this.btnGoToBrowse.setTag(null);
        this.layoutMainFP.setTag(null);
        // Ties each included binding to this one; invalidateAll, hasPendingBindings and
        // executeBindings below also drive them explicitly.
        setContainedBinding(this.toolbarFp);
        this.tvCancelDate.setTag(null);
        this.tvFpCancelNotEligibleForRefund.setTag(null);
        this.tvFpYourMemberShipActive.setTag(null);
        setContainedBinding(this.vipPhoneLine);
        setRootTag(root);
        mCallback101 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts with a full pass so the one-time setup and every variable-driven view are written
        // on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because every mask tested in executeBindings includes
                // 0x100, so it forces every block to run. Assigning rather than ORing drops bits
                // already pending, which the full pass covers anyway.
                mDirtyFlags = 0x100L;
        }
        // Included layouts keep their own flags, so they are invalidated separately.
        toolbarFp.invalidateAll();
        vipPhoneLine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding or either included binding still has dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarFp.hasPendingBindings()) {
            return true;
        }
        if (vipPhoneLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable ids are the generated binding ids for model, position, listener and viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Model, position and listener are only forwarded to vipPhoneLine, so their bits (0x8, 0x10
     * and 0x20) each drive a single setter call in executeBindings.
     */
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the same lock executeBindings holds while it reads and clears
            // the flags, so an update made during a pass carries over to the next one.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel ViewModel) {
        // Moves observation from the previous view model to this one on slot 2; without it, later
        // property changes on the new object would mark nothing dirty.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0x184 and 0x144 masks, so a new view model refreshes the date
            // text and every refund-dependent view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layouts observe with the same lifecycle as this
        // binding.
        toolbarFp.setLifecycleOwner(lifecycleOwner);
        vipPhoneLine.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration order: 0 and 1 are the included bindings and 2 is
        // the view model. Returning true means a bit was set and a rebind is needed, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVipPhoneLine((com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding) object, fieldId);
            case 1 :
                return onChangeToolbarFp((com.dornerel.mcommerce.android.databinding.ToolBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipPhoneLine(com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding VipPhoneLine, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbarFp(com.dornerel.mcommerce.android.databinding.ToolBarBinding ToolbarFp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 is handled like a new view model and sets the same bit
                        // setViewModel uses.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // fpUserEligibleForRefund
            case 673: {
                synchronized(this) {
                        // Example: a refund-flag change sets only 0x40, which meets 0x1c4 and
                        // 0x144 but not 0x184. The flag is reread and the refund text and both
                        // visibilities update, while the renewal date is not fetched again.
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // fpUserRenewalDate
            case 674: {
                synchronized(this) {
                        // A renewal-date change sets 0x80, which of the view masks only 0x184
                        // contains, so only tvCancelDate's text is rewritten.
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the bits and zeroes them under the lock; bits set by setters while this
            // pass runs stay in mDirtyFlags and start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fpUserEligibleForRefundGetValue = false;
        java.lang.String viewModelGetFpUserRenewalDateViewModelFpUserEligibleForRefundMFpCancelEligibleForRefundViewModelFpUserEligibleForRefundMFpCancelNotEligibleForRefund = null;
        // Each variable is read once into a local so every block in this pass uses the same
        // values.
        com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel model = mModel;
        java.lang.Integer position = mPosition;
        java.lang.String viewModelFpUserRenewalDate = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1c4L) != 0) {
            // With no view model the date stays null, and tvCancelDate gets null text.
            if ((dirtyFlags & 0x184L) != 0 && viewModel != null) {
                viewModelFpUserRenewalDate = viewModel.getFpUserRenewalDate();
            }
            if ((dirtyFlags & 0x144L) != 0) {
                boolean viewModelFpUserEligibleForRefund = false;
                // A null view model counts as not eligible: the not-eligible string is shown and
                // the date and membership views get visibility true.
                if (viewModel != null) {
                    viewModelFpUserEligibleForRefund = viewModel.getFpUserEligibleForRefund();
                }
                if (viewModelFpUserEligibleForRefund) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // Both strings come from the refund text view's own resources: the eligible string
                // when the flag is true and the not-eligible string otherwise.
                viewModelGetFpUserRenewalDateViewModelFpUserEligibleForRefundMFpCancelEligibleForRefundViewModelFpUserEligibleForRefundMFpCancelNotEligibleForRefund = ((viewModelFpUserEligibleForRefund) ? (tvFpCancelNotEligibleForRefund.getResources().getString(R.string.fp_cancel_eligible_for_refund)) : (tvFpCancelNotEligibleForRefund.getResources().getString(R.string.fp_cancel_not_eligible_for_refund)));
                // renewal date and active membership text show only when no refund applies
                fpUserEligibleForRefundGetValue = !viewModelFpUserEligibleForRefund;
            }
        }
        // Runs only on a full pass. It wires the browse button's click callback and styles the
        // toolbar with no divider line, the 16 text-size dimension and the plan text color.
        if ((dirtyFlags & 0x100L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnGoToBrowse, mCallback101);
            this.toolbarFp.setDivisorLine(false);
            this.toolbarFp.setFontSize(this.getRoot().getResources().getDimension(R.dimen.text_size_16));
            this.toolbarFp.setFontColor(getColorFromResource(this.getRoot(), R.color.fp_plan_txt_color));
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancelDate, viewModelFpUserRenewalDate);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvCancelDate, fpUserEligibleForRefundGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFpCancelNotEligibleForRefund, viewModelGetFpUserRenewalDateViewModelFpUserEligibleForRefundMFpCancelEligibleForRefundViewModelFpUserEligibleForRefundMFpCancelNotEligibleForRefund);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvFpYourMemberShipActive, fpUserEligibleForRefundGetValue);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // Each value bound for vipPhoneLine is pushed only when its own bit or the
                // full-pass bit is set.
                this.vipPhoneLine.setListener(listener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                this.vipPhoneLine.setModel(model);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                this.vipPhoneLine.setPosition(position);
        }
        // The included bindings run after receiving their new variables, so the values just set
        // are applied in this pass rather than a later one.
        executeBindingsOn(toolbarFp);
        executeBindingsOn(vipPhoneLine);
    }

    /**
     * mCallback101 calls this on a browse-button click, and sourceId is not checked because only
     * one callback exists. It reads the current fields rather than the values last bound, does
     * nothing when no listener is set, and otherwise passes the view model, the position, the
     * fixed navigation action string and the clicked view.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel viewModel = mViewModel;

            if (listener != null) {
                listener.onClick(viewModel, position, "NAVIGATE_TO_HOME_SCREEN", callbackArg_0);
            }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x100 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
