/*
 * Fills the plan card of fp_base_plan_view with seven text values from an FpBasePlanUiModel.
 * Setting the model marks bit 0x1 and a full invalidation marks bit 0x2. executeBindings takes a
 * snapshot of these bits, copies the model's strings into their text views, and on a full
 * invalidation also marks the select-plan button for announcement. Views such as the separators,
 * groups, icons and the monthly credit text are only located, never written.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FpBasePlanViewBindingImpl extends FpBasePlanViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ten views have ids but no bound values and take slots 8 to 17, after the tagged
        // views in slots 0 to 7; all 18 slots are reserved by mapBindings below.
        sViewsWithIds.put(R.id.lyt_plan_card, 8);
        sViewsWithIds.put(R.id.sep_line, 9);
        sViewsWithIds.put(R.id.grp_free_trial, 10);
        sViewsWithIds.put(R.id.sep_line_1, 11);
        sViewsWithIds.put(R.id.iv_trial_icon, 12);
        sViewsWithIds.put(R.id.br_top_constraint_monthly_credit, 13);
        sViewsWithIds.put(R.id.grp_monthly_credit, 14);
        sViewsWithIds.put(R.id.sep_line_2, 15);
        sViewsWithIds.put(R.id.iv_monthly_credit_icon, 16);
        sViewsWithIds.put(R.id.tv_monthly_credit_service, 17);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FpBasePlanViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FpBasePlanViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the parameter order of the superclass constructor. For
        // example, slot 4 is the select-plan button and slot 17 the monthly credit text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Only views that carry bound values lose their lookup tag here; views found by id need no
        // tag cleared.
        this.btnSelectPlan.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDisclaimer.setTag(null);
        this.tvPlanPrice.setTag(null);
        this.tvPlanTitle.setTag(null);
        this.tvPromoPill.setTag(null);
        this.tvSavingsPill.setTag(null);
        this.tvTrialDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone falls inside the 0x3 mask, so a full invalidation reapplies the
                // texts and also runs the announcement step.
                mDirtyFlags = 0x2L;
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
        // Variable id 975 is the only one this layout accepts; any other id returns false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Setting a new model raises bit 0x1, which refreshes the texts through the 0x3 mask
            // but skips the announcement block guarded by 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observable fields whose changes need
        // handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock lets a concurrent setModel set new bits for a later
            // pass instead of being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String modelPromoPillText = null;
        java.lang.String modelButtonText = null;
        com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelSavingsPillText = null;
        java.lang.String modelPlanPrice = null;
        java.lang.String modelDisclaimer = null;
        java.lang.String modelTrialDurationText = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null model, every string stays null, so all seven text views are cleared.
            if (model != null) {
                // read model.getPromoPillText()
                modelPromoPillText = model.getPromoPillText();
                // read model.getButtonText()
                modelButtonText = model.getButtonText();
                // read model.getTitle()
                modelTitle = model.getTitle();
                // read model.getSavingsPillText()
                modelSavingsPillText = model.getSavingsPillText();
                // read model.getPlanPrice()
                modelPlanPrice = model.getPlanPrice();
                // read model.getDisclaimer()
                modelDisclaimer = model.getDisclaimer();
                // read model.getTrialDurationText()
                modelTrialDurationText = model.getTrialDurationText();
            }
        }
        // Example: setModel after the first bind leaves bits 0x1; 0x1 & 0x3 is nonzero, so all
        // seven texts are set again, while 0x1 & 0x2 is zero, so the announcement step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectPlan, modelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDisclaimer, modelDisclaimer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanPrice, modelPlanPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanTitle, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromoPill, modelPromoPillText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSavingsPill, modelSavingsPillText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrialDuration, modelTrialDurationText);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnSelectPlan, true);
        }
    }
}
