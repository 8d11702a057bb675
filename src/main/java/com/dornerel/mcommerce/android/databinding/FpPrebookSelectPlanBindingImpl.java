/*
 * Binds a pre-booking plan selection screen to a view model and a click listener, filling in its
 * benefit headers, three plan-option rows, a loading indicator and a terms text. Setters and
 * observed changes record what changed by OR-ing bits into mDirtyFlags under a lock, then ask for
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * bits are set. Bit 0x1000 stands for "everything" and is set by invalidateAll, so the first pass
 * runs every block. Clicks on the "see all" and terms views go through _internalCallbackOnClick,
 * which sends them to the listener or the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FpPrebookSelectPlanBindingImpl extends FpPrebookSelectPlanBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Three copies of the plan-option row layout are included inside the container at index 2 and
     * get binding slots 11, 12 and 13.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds 18 slots, the same size passed to mapBindings and the highest index used below
        // (17) plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2, 
            new String[] {"viewholder_fp_rebrand_plan_options", "viewholder_fp_rebrand_plan_options", "viewholder_fp_rebrand_plan_options"},
            new int[] {11, 12, 13},
            new int[] {com.dornerel.mcommerce.android.R.layout.viewholder_fp_rebrand_plan_options, com.dornerel.mcommerce.android.R.layout.viewholder_fp_rebrand_plan_options, com.dornerel.mcommerce.android.R.layout.viewholder_fp_rebrand_plan_options});
        // Views that have ids but no bound values get fixed slots 14 to 17, so the constructor can
        // find them in the bindings array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_fp, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.lyt_fp_benefits, 16);
        sViewsWithIds.put(R.id.benefits_divider, 17);
    }
    /**
     * Click handler for the terms text; it carries source id 2, so clicks end up in the second
     * case of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback681;
    /**
     * Click handler for the "see all" text, carrying source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback680;

    public FpPrebookSelectPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an Object array whose index positions
        // match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FpPrebookSelectPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding tracks, matching cases 0 to 4 in
        // onFieldChange; each bindings index is cast to the view type the super constructor
        // expects.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) bindings[11]
            , (com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) bindings[12]
            , (com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) bindings[13]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.Toolbar) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views, so later code can use them as
        // ordinary view tags.
        this.benefitsTitleTv.setTag(null);
        this.ivFpBenefitsLeft.setTag(null);
        this.ivFpBenefitsRight.setTag(null);
        this.lytPrebookPlans.setTag(null);
        this.lytPrebookSelectPlan.setTag(null);
        // Registers each included row binding as a child, so its changes reach this binding
        // through onFieldChange (slots 0, 1 and 3) and its lifecycle and rebinds follow the
        // parent.
        setContainedBinding(this.planAnnual);
        setContainedBinding(this.planMonthly);
        setContainedBinding(this.planSnap);
        this.progressBar.setTag(null);
        this.tvFpBenefitsLeft.setTag(null);
        this.tvFpBenefitsRight.setTag(null);
        this.tvFpTitle.setTag(null);
        this.tvSeeAll.setTag(null);
        this.tvTermsFpFiveCredit.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback681 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // The ids 2 and 1 given to these handlers are the sourceId values that
        // _internalCallbackOnClick switches on to tell the terms text from the "see all" text.
        mCallback680 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, views show only what the layout set.
        invalidateAll();
    }

    /**
     * Marks the whole screen for rebinding, including the three included rows, and then requests a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x1000 passes every mask
                // checked in executeBindings, so all partial bits become redundant.
                mDirtyFlags = 0x1000L;
        }
        // The rows keep their own dirty state, so they are invalidated one by one; otherwise they
        // would keep stale values even after the parent rebinds.
        planAnnual.invalidateAll();
        planMonthly.invalidateAll();
        planSnap.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or any of the three included rows still has unapplied changes;
     * the rows are checked after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (planAnnual.hasPendingBindings()) {
            return true;
        }
        if (planMonthly.hasPendingBindings()) {
            return true;
        }
        if (planSnap.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a binding variable id to its setter (905 to the listener, 1888 to the view model); any
     * other id is ignored and false is returned so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the owner down to the included rows so their LiveData observation follows the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        planAnnual.setLifecycleOwner(lifecycleOwner);
        planMonthly.setLifecycleOwner(lifecycleOwner);
        planSnap.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the listener and sets only bit 0x20, so the next pass only hands the listener to the
     * three plan rows; the click callbacks read mListener directly when a click happens.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Replaces the view model and marks bit 0x10, which is part of every view-model-driven mask,
     * so every value read from it is refreshed on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel ViewModel) {
        // Observes the new view model in slot 4 and stops observing the old one, so property
        // changes arrive in onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed slot to the handler for that slot; a true result means a
     * dirty bit was set and a rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlanSnap((com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) object, fieldId);
            case 1 :
                return onChangePlanMonthly((com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsAPILoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePlanAnnual((com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole included row changed; other ids are ignored and return false, so
     * they set no bit and trigger no rebind.
     */
    private boolean onChangePlanSnap(com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding PlanSnap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangePlanMonthly(com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding PlanMonthly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAPILoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAPILoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangePlanAnnual(com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding PlanAnnual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    /**
     * Converts a view model property change into its own dirty bit, so only the views that depend
     * on that property are rebound; field id 0 marks the whole view model through bit 0x10. For
     * example, a change to the monthly-plan visibility sets 0x200, and on the next pass only the
     * 0x1210 block runs.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        else if (fieldId == 116) {
            // benefitsHeader
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        else if (fieldId == 641) {
            // isFpAnnualPlanVisible
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        else if (fieldId == 665) {
            // fpPlanModel
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        else if (fieldId == 662) {
            // isFpMonthlyPlanVisible
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        else if (fieldId == 669) {
            // isFpSnapPlanVisible
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        else if (fieldId == 682) {
            // freshPassTermsAndConditionsFpFiveCredit
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes to the views, reading each view model value only when one of its
     * bits is set, and then runs the pending bindings of the three included rows.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString ViewModelTermsAndConditionsFpFiveCredit = null;
        com.gg.uma.base.listener.OnClick Listener = mListener;
        boolean ViewModelIsFpAnnualPlanVisible = false;
        com.gg.uma.api.model.fp.BenefitsHeader BenefitsHeader0 = null;
        com.gg.uma.api.model.fp.BenefitsHeader BenefitsHeader1 = null;
        java.lang.String BenefitsHeader0Title = null;
        java.lang.String BenefitsHeader0ImageUrl = null;
        java.lang.String BenefitsHeader1Title = null;
        java.lang.String BenefitsHeader1ImageUrl = null;
        boolean BenefitsHeader0ImageUrlIsNull = false;
        boolean BenefitsHeader1ImageUrlIsNull = false;
        java.lang.String BenefitsHeader0ImageUrlOrEmpty = null;
        java.lang.String BenefitsHeader1ImageUrlOrEmpty = null;
        com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel ViewModelFpPlanModelAnnualPlan = null;
        com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel ViewModelFpPlanModelSnapPlan = null;
        com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel ViewModelFpPlanModelMonthlyPlan = null;
        com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel ViewModel = mViewModel;
        boolean viewModelIsAPILoadingGetValue = false;
        java.lang.Boolean viewModelIsAPILoadingGetValueJavaLangBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAPILoading = null;
        java.util.HashMap<java.lang.String, com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel> ViewModelFpPlanModel = null;
        java.util.HashMap<java.lang.Integer, com.gg.uma.api.model.fp.BenefitsHeader> ViewModelBenefitsHeader = null;
        boolean ViewModelIsFpMonthlyPlanVisible = false;
        boolean ViewModelIsFpSnapPlanVisible = false;

        // 0x1fd4 joins every view-model-driven bit with 0x1000; it leaves out the listener and
        // child-row bits, which need no view model read.
        if ((dirtyFlags & 0x1fd4L) != 0) {

            // Each mask is the bit of one property plus 0x10 (new view model) plus 0x1000 (full
            // bind); here 0x1110 adds 0x100 for the plan map.
            if ((dirtyFlags & 0x1110L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.fpPlanModel
                        ViewModelFpPlanModel = ViewModel.getFpPlanModel();
                    }

                    if (ViewModelFpPlanModel != null) {
                        ViewModelFpPlanModelAnnualPlan = ViewModelFpPlanModel.get("ANNUAL_PLAN");
                        ViewModelFpPlanModelSnapPlan = ViewModelFpPlanModel.get("SNAP_PLAN");
                        ViewModelFpPlanModelMonthlyPlan = ViewModelFpPlanModel.get("MONTHLY_PLAN");
                    }
            }
            if ((dirtyFlags & 0x1050L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.benefitsHeader
                        ViewModelBenefitsHeader = ViewModel.getBenefitsHeader();
                    }

                    if (ViewModelBenefitsHeader != null) {
                        BenefitsHeader0 = ViewModelBenefitsHeader.get(0);
                        BenefitsHeader1 = ViewModelBenefitsHeader.get(1);
                    }

                    if (BenefitsHeader0 != null) {
                        BenefitsHeader0ImageUrl = BenefitsHeader0.getImageUrl();
                        BenefitsHeader0Title = BenefitsHeader0.getTitle();
                    }
                    if (BenefitsHeader1 != null) {
                        BenefitsHeader1Title = BenefitsHeader1.getTitle();
                        BenefitsHeader1ImageUrl = BenefitsHeader1.getImageUrl();
                    }

                    // A header missing from the map leaves its url null, which is treated the same
                    // as a header without an image.
                    BenefitsHeader0ImageUrlIsNull = BenefitsHeader0ImageUrl == null;
                    BenefitsHeader1ImageUrlIsNull = BenefitsHeader1ImageUrl == null;
                // Records in the local copy of the flags which side of the null check each image
                // url took.
                if ((dirtyFlags & 0x1050L) != 0) {
                    if (BenefitsHeader0ImageUrlIsNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x1050L) != 0) {
                    if (BenefitsHeader1ImageUrlIsNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.getFreshPassTermsAndConditionsFpFiveCredit()
                        ViewModelTermsAndConditionsFpFiveCredit = ViewModel.getFreshPassTermsAndConditionsFpFiveCredit();
                    }
            }
            if ((dirtyFlags & 0x1210L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isFpMonthlyPlanVisible
                        ViewModelIsFpMonthlyPlanVisible = ViewModel.isFpMonthlyPlanVisible();
                    }
            }
            if ((dirtyFlags & 0x1410L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isFpSnapPlanVisible
                        ViewModelIsFpSnapPlanVisible = ViewModel.isFpSnapPlanVisible();
                    }
            }
            // isAPILoading returns LiveData, so besides the 0x10 and 0x1000 bits this block also
            // reruns for bit 0x4, set when that LiveData emits.
            if ((dirtyFlags & 0x1014L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isAPILoading()
                        ViewModelIsAPILoading = ViewModel.isAPILoading();
                    }
                // Called even when the view model is null, so that observation of an earlier
                // LiveData stops instead of leaving it registered in slot 2.
                updateLiveDataRegistration(2, ViewModelIsAPILoading);


                    if (ViewModelIsAPILoading != null) {
                        // read ViewModel.isAPILoading().getValue()
                        viewModelIsAPILoadingGetValueJavaLangBoolean = ViewModelIsAPILoading.getValue();
                    }


                    // safeUnbox turns a null value, as before the first emission, into false, so
                    // the loading indicator stays hidden.
                    viewModelIsAPILoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAPILoadingGetValueJavaLangBoolean);
            }
            if ((dirtyFlags & 0x1090L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isFpAnnualPlanVisible
                        ViewModelIsFpAnnualPlanVisible = ViewModel.isFpAnnualPlanVisible();
                    }
            }
        }
        // For example, a header at key 0 whose image url is null makes the left image load from ""
        // rather than receive null.
        if ((dirtyFlags & 0x1050L) != 0) {
            // a missing image url is bound as an empty string
            BenefitsHeader0ImageUrlOrEmpty = BenefitsHeader0ImageUrlIsNull ? "" : BenefitsHeader0ImageUrl;
            BenefitsHeader1ImageUrlOrEmpty = BenefitsHeader1ImageUrlIsNull ? "" : BenefitsHeader1ImageUrl;
        }
        // Runs only on a full bind: fixed accessibility roles, click handlers, text colour and the
        // "see all" description, which joins the benefits title and the see-all string with
        // nothing in between.
        if ((dirtyFlags & 0x1000L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.benefitsTitleTv, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvFpTitle, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvSeeAll, mCallback680);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSeeAll, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnClick(this.tvTermsFpFiveCredit, mCallback681);
            this.tvTermsFpFiveCredit.setTextColor(getColorFromResource(this.tvTermsFpFiveCredit, R.color.neutral_medium));
            if (getBuildSdkInt() >= 4) {
                this.tvSeeAll.setContentDescription(this.tvSeeAll.getResources().getString(R.string.fp_benefits_title) + this.tvSeeAll.getResources().getString(R.string. see_all));
            }
        }
        if ((dirtyFlags & 0x1050L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivFpBenefitsLeft, BenefitsHeader0ImageUrlOrEmpty);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivFpBenefitsRight, BenefitsHeader1ImageUrlOrEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFpBenefitsLeft, BenefitsHeader0Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFpBenefitsRight, BenefitsHeader1Title);
        }
        if ((dirtyFlags & 0x1090L) != 0) {

            // Visibility is set on the included row's root view, so the whole plan card is shown
            // or hidden.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.planAnnual.getRoot(), ViewModelIsFpAnnualPlanVisible);
        }
        // Bit 0x20 alone, with no 0x10, since the rows take the listener from this binding and not
        // from the view model.
        if ((dirtyFlags & 0x1020L) != 0) {

            this.planAnnual.setListener(Listener);
            this.planMonthly.setListener(Listener);
            this.planSnap.setListener(Listener);
        }
        // The rows get their models from the plan map under the keys ANNUAL_PLAN, MONTHLY_PLAN and
        // SNAP_PLAN; a missing key or a missing map gives the row a null model.
        if ((dirtyFlags & 0x1110L) != 0) {

            this.planAnnual.setModel(ViewModelFpPlanModelAnnualPlan);
            this.planMonthly.setModel(ViewModelFpPlanModelMonthlyPlan);
            this.planSnap.setModel(ViewModelFpPlanModelSnapPlan);
        }
        if ((dirtyFlags & 0x1210L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.planMonthly.getRoot(), ViewModelIsFpMonthlyPlanVisible);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.planSnap.getRoot(), ViewModelIsFpSnapPlanVisible);
        }
        if ((dirtyFlags & 0x1014L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, viewModelIsAPILoadingGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTermsFpFiveCredit, ViewModelTermsAndConditionsFpFiveCredit);
        }
        // Runs the rows' own pending bindings after the parent has set their listener and model,
        // so they draw with the values set in this pass.
        executeBindingsOn(planAnnual);
        executeBindingsOn(planMonthly);
        executeBindingsOn(planSnap);
    }
    /**
     * Sends a click to its target based on the handler's source id, reading the listener and view
     * model fields into locals once so each click uses one consistent value.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick Listener = mListener;
        // viewModel
        com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel ViewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                if (Listener != null) {



                    // The "see all" click goes to the listener with the view model, position 0 and
                    // a fixed action tag; nothing happens if no listener is set.
                    Listener.onClick(ViewModel, 0, "SEE_ALL_FP_BENEFITS", callbackArg_0);
                }
                break;
            }
            case 2: {
                if (ViewModel != null) {



                    // The terms click goes straight to the view model with its own action tag;
                    // nothing happens if no view model is set.
                    ViewModel.onClick(callbackArg_0, "FRESH_PASS_TERMS_FP_FIVE_CREDIT");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planSnap
        flag 1 (0x2L): planMonthly
        flag 2 (0x4L): viewModel.isAPILoading()
        flag 3 (0x8L): planAnnual
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): listener
        flag 6 (0x40L): viewModel.benefitsHeader
        flag 7 (0x80L): viewModel.isFpAnnualPlanVisible
        flag 8 (0x100L): viewModel.fpPlanModel
        flag 9 (0x200L): viewModel.isFpMonthlyPlanVisible
        flag 10 (0x400L): viewModel.isFpSnapPlanVisible
        flag 11 (0x800L): viewModel.freshPassTermsAndConditionsFpFiveCredit
        flag 12 (0x1000L): null
        flag 13 (0x2000L): benefitsHeader[1].imageUrl != null
        flag 14 (0x4000L): benefitsHeader[1].imageUrl == null
        flag 15 (0x8000L): benefitsHeader[0].imageUrl != null
        flag 16 (0x10000L): benefitsHeader[0].imageUrl == null
    flag mapping end*/
}
