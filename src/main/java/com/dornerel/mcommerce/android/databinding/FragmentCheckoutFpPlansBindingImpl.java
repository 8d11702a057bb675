/*
 * Binds the checkout plan-selection screen's views to a CheckoutFPPlansViewModel and an OnClick
 * listener, recomputing only the parts whose inputs changed. Setters and observed-field callbacks
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, calls only the viewmodel getters whose masks match, writes the results into views and the
 * four included layout bindings, then runs those children's pending bindings. Each click reaches
 * _internalCallbackOnClick through a wrapper carrying a numeric source id, and that method
 * forwards it to the viewmodel or listener read at click time. Bit 0x10000 means a full rebind and
 * is part of every mask, so invalidateAll refreshes everything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Receives view clicks itself through the OnClickListener.Listener interface, so every click
 * wrapper below points back at this binding.
 */
public class FragmentCheckoutFpPlansBindingImpl extends FragmentCheckoutFpPlansBinding implements OnClickListener.Listener {

    /**
     * Per-parent table of included layouts: slot 0 (the root) hosts the start-free-trial layout at
     * bindings index 13, and slot 4 hosts the two plan-option viewholders at 10 and 11 and the
     * benefits layout at 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, found by id: the sheet head goes to bindings
     * index 14 and the scroll view to index 15.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the size of the bindings array, covering indices 0 to 15 used in the constructor
        // cast list.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_fp_checkout_start_free_trial"},
            new int[] {13},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_fp_checkout_start_free_trial});
        sIncludes.setIncludes(4, 
            new String[] {"viewholder_fp_rebrand_plan_options", "viewholder_fp_rebrand_plan_options", "layout_checkout_fp_benefits"},
            new int[] {10, 11, 12},
            new int[] {com.dornerel.mcommerce.android.R.layout.viewholder_fp_rebrand_plan_options,
                com.dornerel.mcommerce.android.R.layout.viewholder_fp_rebrand_plan_options,
                com.dornerel.mcommerce.android.R.layout.layout_checkout_fp_benefits});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bottom_sheet_head, 14);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.scrollView, 15);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Inner container at bindings index 4 that parents the three included plan and benefit
     * layouts; this class only uses it to clear its tag.
     */
    @NonNull
    private final ConstraintLayout mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    /**
     * Close icon click, source id 2, which sends FRESH_PASS_CANCEL to the listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    /**
     * Savings card click, source id 3, which calls viewModel.onClick with a null tag.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Five-credit terms text click, source id 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    /**
     * Terms text click, source id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    /**
     * Back arrow click, source id 1, which sends the same FRESH_PASS_CANCEL tag as the close icon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    /**
     * Maps the inflated root's views into a 16-slot array using the include and id tables, then
     * hands that array to the private constructor.
     */
    public FragmentCheckoutFpPlansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutFpPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observed-field slots 0 to 5, the same ids onFieldChange switches on; each
        // cast must match the index the static tables and layout assigned to that view.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[14]
            , (android.widget.Button) bindings[9]
            , (com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) bindings[10]
            , (com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) bindings[11]
            , (com.dornerel.coreui.customviews.FpSavingsCardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.LayoutCheckoutFpBenefitsBinding) bindings[12]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpCheckoutStartFreeTrialBinding) bindings[13]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared once mapping has located the views, leaving them free of the binding
        // markers used for that lookup.
        this.btnContinue.setTag(null);
        // Registers the included binding as a child of this one, so its rebinds are driven from
        // this binding.
        setContainedBinding(this.extendedPlanAnnual);
        setContainedBinding(this.extendedPlanMonthly);
        this.fpSavingsCardView.setTag(null);
        this.ivBackArrow.setTag(null);
        this.ivClose.setTag(null);
        setContainedBinding(this.layoutFpCheckoutBenefits);
        setContainedBinding(this.lytStartTrial);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.tvSelectPlanHeading.setTag(null);
        this.tvTerms.setTag(null);
        this.tvTermsFpFiveCredit.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // listeners
        mCallback63 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 6);
        // The source id, not the field's number, selects the action in _internalCallbackOnClick;
        // for example mCallback63 above carries id 6 and drives the continue button.
        mCallback68 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback67 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback65 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback66 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback64 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces rather than ORs the flags, including the all-ones start value: since
                // every mask in executeBindings includes 0x10000, this single bit recomputes all
                // views and the per-property bits become redundant.
                mDirtyFlags = 0x10000L;
        }
        // Children keep their own flags, so they must be invalidated separately to refresh fully.
        extendedPlanAnnual.invalidateAll();
        extendedPlanMonthly.invalidateAll();
        layoutFpCheckoutBenefits.invalidateAll();
        lytStartTrial.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any flag set or any of the four included bindings reports pending
     * work, checked in that order and stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (extendedPlanAnnual.hasPendingBindings()) {
            return true;
        }
        if (extendedPlanMonthly.hasPendingBindings()) {
            return true;
        }
        if (layoutFpCheckoutBenefits.hasPendingBindings()) {
            return true;
        }
        if (lytStartTrial.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 905, 1888 and 724 are the only ids accepted; the first two match the ids the setters
        // pass to notifyPropertyChanged. A known id with an object of the wrong type fails the
        // cast with an exception.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel) variable);
        }
        else if (724 == variableId) {
            setHasSubscription((Boolean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout does not declare that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which only the 0x10040 mask tests, so the next pass re-sends the listener to
     * the four included layouts and nothing else; the click callbacks read mListener at click time
     * and need no rebind.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel ViewModel) {
        // Moves the observation in slot 5 to the new viewmodel, so its property changes arrive in
        // onChangeViewModel; bit 0x20 is in every viewmodel-derived mask, so a swap refreshes all
        // of those views.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }
    public void setHasSubscription(@Nullable Boolean HasSubscription) {
        this.mHasSubscription = HasSubscription;
    }

    /**
     * Passes the owner down so included layouts observe their LiveData under the same lifecycle;
     * the isAPILoading LiveData registered in executeBindings also relies on an owner being set to
     * be observed.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        extendedPlanAnnual.setLifecycleOwner(lifecycleOwner);
        extendedPlanMonthly.setLifecycleOwner(lifecycleOwner);
        layoutFpCheckoutBenefits.setLifecycleOwner(lifecycleOwner);
        lytStartTrial.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change in observed slot 0 to 5 to a handler that marks a dirty bit; returning
     * true makes the base class request a rebind, false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytStartTrial((com.dornerel.mcommerce.android.databinding.LayoutFpCheckoutStartFreeTrialBinding) object, fieldId);
            case 1 :
                return onChangeExtendedPlanAnnual((com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) object, fieldId);
            case 2 :
                return onChangeExtendedPlanMonthly((com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) object, fieldId);
            case 3 :
                return onChangeLayoutFpCheckoutBenefits((com.dornerel.mcommerce.android.databinding.LayoutCheckoutFpBenefitsBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsAPILoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the included binding changed as a whole. Bits 0x1 to 0x8 for the four
     * included layouts are not tested by the masks in executeBindings, but the rebind they cause
     * still reaches executeBindingsOn for each child.
     */
    private boolean onChangeLytStartTrial(com.dornerel.mcommerce.android.databinding.LayoutFpCheckoutStartFreeTrialBinding LytStartTrial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtendedPlanAnnual(com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding ExtendedPlanAnnual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtendedPlanMonthly(com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding ExtendedPlanMonthly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFpCheckoutBenefits(com.dornerel.mcommerce.android.databinding.LayoutCheckoutFpBenefitsBinding LayoutFpCheckoutBenefits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the viewmodel's isAPILoading LiveData; a value change sets 0x10, which the 0x10030
     * mask uses to re-read the value and update the progress bar.
     */
    private boolean onChangeViewModelIsAPILoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAPILoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 is a whole-object change that sets 0x20 and refreshes all viewmodel-derived
     * views; the other ids are single properties, each mapped to its own bit from 0x100 to 0x8000,
     * and any other id returns false so no rebind follows.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // fpSavingsCardTitle
        else if (fieldId == 667) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // fpSavingsCardDesc
        else if (fieldId == 666) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // fpSavingsSeeAllBenefits
        else if (fieldId == 668) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // fpExtendedAnnualPlanModel
        else if (fieldId == 652) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // fpExtendedMonthlyPlanModel
        else if (fieldId == 653) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // freshPassTermsAndConditionsFpFiveCredit
        else if (fieldId == 682) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // freshPassTermsAndConditions
        else if (fieldId == 681) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // enableActionBtn
        else if (fieldId == 530) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each value only when one of its mask bits is set, then writes views under the same
     * masks, so untouched properties cost no getter call and no view update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one pass on a single viewmodel and listener even if a setter runs
        // meanwhile.
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x10000L) != 0) {
            if (UtilFeatureFlagRetriever.isFpCheckoutFlow2()) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        // Defaults used when the viewmodel is null: texts and models stay null, flags stay false,
        // so the button gets the disabled look; the back arrow still shows because showBackArrow
        // negates the false order-summary flag.
        LiveData<Boolean> viewModelIsAPILoading = null;
        boolean viewModelIsAPILoadingValue = false;
        String fpSavingsCardDesc = null;
        int buttonTextColor = 0;
        FPPlanOptionsUiModel fpExtendedAnnualPlanModel = null;
        boolean viewModelEnableActionBtn = false;
        FPPlanOptionsUiModel fpExtendedMonthlyPlanModel = null;
        boolean hasExtendedAnnualPlan = false;
        boolean hasExtendedMonthlyPlan = false;
        boolean fpSavingsCardVisibility = false;
        boolean viewModelIsFpPlansInOrderSummary = false;
        boolean showBackArrow = false;
        SpannableStringBuilder fpSavingsCardTitle = null;
        SpannableStringBuilder fpSavingsSeeAllBenefits = null;
        SpannableString freshPassTermsAndConditionsFpFiveCredit = null;
        SpannableString freshPassTermsAndConditions = null;
        Drawable btnContinueBackground = null;

        // 0x1ff30 is the union of every viewmodel-derived mask, that is full rebind, property bits
        // 0x100 to 0x8000, the viewmodel bit 0x20 and the loading bit 0x10; if none is set, no
        // getter is called.
        if ((dirtyFlags & 0x1ff30L) != 0) {
            // 0x10120 = 0x10000 (full) | 0x100 (title property) | 0x20 (viewmodel swapped); a
            // title notification alone sets 0x100 and re-reads only the title among the card
            // texts.
            if ((dirtyFlags & 0x10120L) != 0) {
                if (viewModel != null) {
                    fpSavingsCardTitle = viewModel.getFpSavingsCardTitle();
                }
            }
            if ((dirtyFlags & 0x10220L) != 0) {
                if (viewModel != null) {
                    fpSavingsCardDesc = viewModel.getFpSavingsCardDesc();
                }
            }
            if ((dirtyFlags & 0x10820L) != 0) {
                if (viewModel != null) {
                    fpExtendedAnnualPlanModel = viewModel.getFpExtendedAnnualPlanModel();
                }
                // The annual plan row's visibility is true only when the viewmodel supplies a
                // model.
                hasExtendedAnnualPlan = fpExtendedAnnualPlanModel != null;
            }
            if ((dirtyFlags & 0x12020L) != 0) {
                if (viewModel != null) {
                    freshPassTermsAndConditionsFpFiveCredit = viewModel.getFreshPassTermsAndConditionsFpFiveCredit();
                }
            }
            if ((dirtyFlags & 0x10020L) != 0) {
                if (viewModel != null) {
                    fpSavingsCardVisibility = viewModel.fpSavingsCardVisibility();
                    viewModelIsFpPlansInOrderSummary = viewModel.isFpPlansInOrderSummary();
                }
                // The back arrow and close icon use opposite flags: in order-summary mode the
                // close icon is visible, otherwise the back arrow.
                showBackArrow = !viewModelIsFpPlansInOrderSummary;
            }
            if ((dirtyFlags & 0x14020L) != 0) {
                if (viewModel != null) {
                    freshPassTermsAndConditions = viewModel.getFreshPassTermsAndConditions();
                }
            }
            if ((dirtyFlags & 0x10030L) != 0) {
                if (viewModel != null) {
                    viewModelIsAPILoading = viewModel.isAPILoading();
                }
                // Re-registering slot 4 on each of these passes moves the observer to the
                // viewmodel's current LiveData, or clears it when that is null.
                updateLiveDataRegistration(4, viewModelIsAPILoading);
                // A null LiveData or a null value unboxes to false, so the progress bar gets false
                // until a true value arrives.
                viewModelIsAPILoadingValue = ViewDataBinding.safeUnbox(viewModelIsAPILoading != null ? viewModelIsAPILoading.getValue() : null);
            }
            // 0x18020 = full | enableActionBtn property (0x8000) | viewmodel; background drawable
            // and text color are chosen from the same flag so they match the enabled state set
            // later.
            if ((dirtyFlags & 0x18020L) != 0) {
                if (viewModel != null) {
                    viewModelEnableActionBtn = viewModel.getEnableActionBtn();
                }
                if (viewModelEnableActionBtn) {
                        dirtyFlags |= 0x140000L;
                }
                else {
                        dirtyFlags |= 0xa0000L;
                }
                btnContinueBackground = viewModelEnableActionBtn ? AppCompatResources.getDrawable(btnContinue.getContext(), R.drawable.uma_large_cta_bg) : AppCompatResources.getDrawable(btnContinue.getContext(), R.drawable.fp_checkout_button_disabled);
                buttonTextColor = viewModelEnableActionBtn ? getColorFromResource(btnContinue, R.color.white) : getColorFromResource(btnContinue, R.color.date_text_disabled_color);
            }
            if ((dirtyFlags & 0x11020L) != 0) {
                if (viewModel != null) {
                    fpExtendedMonthlyPlanModel = viewModel.getFpExtendedMonthlyPlanModel();
                }
                hasExtendedMonthlyPlan = fpExtendedMonthlyPlanModel != null;
            }
            if ((dirtyFlags & 0x10420L) != 0) {
                if (viewModel != null) {
                    fpSavingsSeeAllBenefits = viewModel.getFpSavingsSeeAllBenefits();
                }
            }
        }
        // Written under the same mask used to compute them, so the null drawable and zero color
        // defaults are never pushed without a fresh computation.
        if ((dirtyFlags & 0x18020L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnContinue, btnContinueBackground);
            this.btnContinue.setEnabled(viewModelEnableActionBtn);
            this.btnContinue.setTextColor(buttonTextColor);
        }
        // Full-rebind-only setup: click wiring, fixed flags on both plan rows and layout driven by
        // the flow-2 feature flag; because the flag is read only here, a later flag change takes
        // effect only after invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0) {
            // The continue button's click listener is attached through the instrumentation
            // callbacks with mCallback63, source id 6.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, mCallback63);
            // The button is passed a constant false visibility value here, while its background,
            // enabled state and color still follow the enable flag above.
            DataBindingAdapter.isVisible(this.btnContinue, false);
            this.extendedPlanAnnual.setIsWalletEnabled(true);
            this.extendedPlanAnnual.setIsWalletPhase2(true);
            this.extendedPlanAnnual.setIsFpCheckout(true);
            this.extendedPlanMonthly.setIsWalletEnabled(true);
            this.extendedPlanMonthly.setIsWalletPhase2(true);
            this.extendedPlanMonthly.setIsFpCheckout(true);
            CustomBindingAdapters.setOnClick(this.fpSavingsCardView, mCallback67);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivBackArrow, mCallback64);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback68);
            // The benefits layout's visibility follows the flow-2 flag, and so does the terms
            // bottom margin below, margin_8 when on and margin_150 when off.
            DataBindingAdapter.isVisible(this.layoutFpCheckoutBenefits.getRoot(), UtilFeatureFlagRetriever.isFpCheckoutFlow2());
            DataBindingAdapter.isVisible(this.lytStartTrial.getRoot(), true);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvSelectPlanHeading, true);
            CustomBindingAdapters.setBottomMargin(this.tvTerms, (UtilFeatureFlagRetriever.isFpCheckoutFlow2() ? this.tvTerms.getResources().getDimension(R.dimen.margin_8) : this.tvTerms.getResources().getDimension(R.dimen.margin_150)));
            CustomBindingAdapters.setOnClick(this.tvTerms, mCallback66);
            this.tvTerms.setTextColor(getColorFromResource(tvTerms, R.color.fp_renew_txt_color));
            CustomBindingAdapters.setOnClick(this.tvTermsFpFiveCredit, mCallback65);
            this.tvTermsFpFiveCredit.setTextColor(getColorFromResource(tvTermsFpFiveCredit, R.color.neutral_medium));
        }
        // Model and visibility come from the same read, so a null model always pairs with a false
        // visibility flag.
        if ((dirtyFlags & 0x10820L) != 0) {
            this.extendedPlanAnnual.setModel(fpExtendedAnnualPlanModel);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.extendedPlanAnnual.getRoot(), hasExtendedAnnualPlan);
        }
        // Runs on the listener bit 0x40 or a full rebind, giving all four children the current
        // listener.
        if ((dirtyFlags & 0x10040L) != 0) {
            this.extendedPlanAnnual.setListener(listener);
            this.extendedPlanMonthly.setListener(listener);
            this.layoutFpCheckoutBenefits.setListener(listener);
            this.lytStartTrial.setListener(listener);
        }
        if ((dirtyFlags & 0x11020L) != 0) {
            this.extendedPlanMonthly.setModel(fpExtendedMonthlyPlanModel);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.extendedPlanMonthly.getRoot(), hasExtendedMonthlyPlan);
        }
        // Also passes the viewmodel to the benefits layout, so that child rebinds whenever the
        // viewmodel is swapped or wholly changed.
        if ((dirtyFlags & 0x10020L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.fpSavingsCardView, fpSavingsCardVisibility);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivBackArrow, showBackArrow);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivClose, viewModelIsFpPlansInOrderSummary);
            this.layoutFpCheckoutBenefits.setViewModel(viewModel);
        }
        // Each savings-card text has its own bit, so a notification for one text leaves the other
        // two untouched.
        if ((dirtyFlags & 0x10120L) != 0) {
            this.fpSavingsCardView.setTitleText(fpSavingsCardTitle);
        }
        if ((dirtyFlags & 0x10220L) != 0) {
            this.fpSavingsCardView.setDescriptionText(fpSavingsCardDesc);
        }
        if ((dirtyFlags & 0x10420L) != 0) {
            this.fpSavingsCardView.setLinkText(fpSavingsSeeAllBenefits);
        }
        // The bar follows the unboxed loading value, re-read when the LiveData or the viewmodel
        // changes.
        if ((dirtyFlags & 0x10030L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, viewModelIsAPILoadingValue);
        }
        if ((dirtyFlags & 0x14020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTerms, freshPassTermsAndConditions);
        }
        if ((dirtyFlags & 0x12020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTermsFpFiveCredit, freshPassTermsAndConditionsFpFiveCredit);
        }
        // Children run after this pass has pushed models, listeners and flags into them, so they
        // bind the new values in the same frame.
        executeBindingsOn(extendedPlanAnnual);
        executeBindingsOn(extendedPlanMonthly);
        executeBindingsOn(layoutFpCheckoutBenefits);
        executeBindingsOn(lytStartTrial);
    }

    /**
     * Each click wrapper calls this with its source id. mViewModel and mListener are read at click
     * time, and a click does nothing when the one it needs is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;

        switch(sourceId) {
            // Continue button: starts the viewmodel's action; the button's enabled state comes
            // from enableActionBtn.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionButtonClick();
                }
                break;
            }
            // Close icon: shares the cancel tag with the back arrow, so the listener cannot tell
            // the two apart.
            case 2: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, "FRESH_PASS_CANCEL");
                }
                break;
            }
            // Savings card: passes a null tag, unlike the terms texts.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            // Five-credit terms text.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0, "FRESH_PASS_TERMS_FP_FIVE_CREDIT");
                }
                break;
            }
            // Standard terms text.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0, "FRESH_PASS_TERMS");
                }
                break;
            }
            // Back arrow, visible when not in order-summary mode.
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, "FRESH_PASS_CANCEL");
                }
                break;
            }
        }
    }
}
