/*
 * Binds one checkout plan-option card from a CheckOutFPPlanOptionsUiModel: the plan texts, the
 * price with tax, the save-up-to label, the toggle state, and which sub-cards and separators show.
 * setModel and setListener set dirty bits and request a rebind. executeBindings recomputes every
 * model-derived value when bit 0x1 (model) or 0x8 (full invalidation) is set, and attaches the
 * toggle's click callback only on 0x8. The plan type is compared with the annual and monthly plan
 * strings from resources; those results, together with isUnSubscribedUser and isPlanSelected,
 * decide visibilities, margins and paddings. A toggle click passes the view and the current model
 * to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderCheckOutPlanOptionsBindingImpl extends ViewholderCheckOutPlanOptionsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views go to slots 10 to 15. Slots 0 to 9 hold the views the bindings write to,
        // and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.lyt_choose_paln_card, 10);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.sep_line, 11);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_trail_icon, 12);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.txt_vip_service, 13);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_monthly_credit_icon, 14);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.txt_monthly_credit_service, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback266;

    public ViewholderCheckOutPlanOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 to 9 for views that executeBindings updates and 10 to 15 for the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderCheckOutPlanOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast into the superclass argument order, not slot order; for example,
        // ivMonthlyCreditIcon, the first view argument, comes from slot 14, matching the
        // iv_monthly_credit_icon entry above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (com.dornerel.coreui.customviews.UmaSelectionButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared only on the ten views in slots 0 to 9, which are the ones
        // executeBindings writes to.
        this.lytMonthlyCreditCard.setTag(null);
        this.lytVipCard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sepLine1.setTag(null);
        this.sepLine2.setTag(null);
        this.toggleBtn.setTag(null);
        this.tvPlancost.setTag(null);
        this.tvPlandate.setTag(null);
        this.tvPlantype.setTag(null);
        this.tvSavePlan.setTag(null);
        setRootTag(root);
        // listeners
        mCallback266 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to 0x8 after its all-ones initializer has run, so the first binding
        // pass computes everything from the model and wires the toggle click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.CheckOutFPPlanOptionsUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.CheckOutFPPlanOptionsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 only makes a binding pending; executeBindings does nothing for it, because
            // the click handler reads mListener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.uimodel.CheckOutFPPlanOptionsUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // These defaults apply when the model is null: null texts, false flags and zero numbers,
        // which the later ternaries turn into hidden or collapsed views.
        java.lang.String modelPlanSubText = null;
        java.lang.String modelPlanAmount = null;
        java.lang.String modelSaveUpTo = null;
        java.lang.String modelPlanType = null;
        boolean modelUnSubscribedUser = false;
        boolean modelPlanSelected = false;
        android.text.SpannableStringBuilder modelAppendTaxToPlanPriceModelPlanAmount = null;
        boolean modelSaveUpToJavaLangObjectNull = false;
        int modelUnSubscribedUserViewVISIBLEViewGONE = 0;
        float modelUnSubscribedUserSepLine2DimenMargin0SepLine2DimenMargin20 = 0f;
        float modelPlanSelectedToggleBtnDimenMargin16ToggleBtnDimenMargin30 = 0f;
        boolean modelPlanTypeEqualsSepLine2StringFpAnnualPlan = false;
        boolean modelPlanTypeEqualsLytMonthlyCreditCardStringFpAnnualPlan = false;
        boolean modelPlanTypeEqualsMboundView0StringFpMonthlyPlan = false;
        int modelSaveUpToJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        int modelPlanTypeEqualsSepLine2StringFpAnnualPlanViewVISIBLEViewGONE = 0;
        int modelPlanTypeEqualsLytMonthlyCreditCardStringFpAnnualPlanViewVISIBLEViewGONE = 0;
        boolean modelUnSubscribedUserNot = false;
        boolean modelPlanTypeEqualsMonthlyPlanModelUnSubscribedUserNotFalse = false;
        float mboundView0PaddingBottom = 0f;

        // 0x9 means model (0x1) or full invalidation (0x8); a listener-only change (0x2) skips
        // this whole block.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.getPlanSubText()
                    modelPlanSubText = model.getPlanSubText();
                    // read model.getPlanAmount()
                    modelPlanAmount = model.getPlanAmount();
                    // read model.getSaveUpTo()
                    modelSaveUpTo = model.getSaveUpTo();
                    // read model.isUnSubscribedUser()
                    modelUnSubscribedUser = model.isUnSubscribedUser();
                    // read model.getPlanType()
                    modelPlanType = model.getPlanType();
                    // read model.isPlanSelected()
                    modelPlanSelected = model.isPlanSelected();
                }

                // The bits ORed into the local dirtyFlags in this block record which branch each
                // condition took; only 0x2000 is read again, to decide whether isUnSubscribedUser
                // is negated.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (modelUnSubscribedUser) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(modelPlanSelected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // appendTaxToPlanPrice is called only when a model is present, so a null model
                // leaves the price text null.
                if (model != null) {
                    // read model.appendTaxToPlanPrice(model.getPlanAmount())
                    modelAppendTaxToPlanPriceModelPlanAmount = model.appendTaxToPlanPrice(modelPlanAmount);
                }
                // read model.getSaveUpTo() != null
                modelSaveUpToJavaLangObjectNull = (modelSaveUpTo) != (null);
                // Example: an unsubscribed user gets VISIBLE for lytVipCard and sepLine1 and a
                // sepLine2 top margin of margin_0; a subscribed user or a null model gets GONE and
                // margin_20.
                modelUnSubscribedUserViewVISIBLEViewGONE = ((modelUnSubscribedUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelUnSubscribedUserSepLine2DimenMargin0SepLine2DimenMargin20 = ((modelUnSubscribedUser) ? (this.sepLine2.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_0)) : (this.sepLine2.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_20)));
                // A selected plan pads the toggle's start and end by margin_16; an unselected plan
                // or a null model pads them by margin_30.
                modelPlanSelectedToggleBtnDimenMargin16ToggleBtnDimenMargin30 = ((modelPlanSelected) ? (this.toggleBtn.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_16)) : (this.toggleBtn.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_30)));

                if ((dirtyFlags & 0x9L) != 0) {
                    if (modelSaveUpToJavaLangObjectNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // A null plan type skips all three comparisons and leaves them false, so the
                // annual-only views stay GONE and the bottom padding falls to margin_0. Each
                // comparison loads its string through a different view's Resources.
                if (modelPlanType != null) {
                    // read model.getPlanType().equals(@string/fp_annual_plan)
                    modelPlanTypeEqualsSepLine2StringFpAnnualPlan = modelPlanType.equals(this.sepLine2.getResources().getString(com.dornerel.mcommerce.android.R.string.fp_annual_plan));
                    // read model.getPlanType().equals(@string/fp_annual_plan)
                    modelPlanTypeEqualsLytMonthlyCreditCardStringFpAnnualPlan = modelPlanType.equals(this.lytMonthlyCreditCard.getResources().getString(com.dornerel.mcommerce.android.R.string.fp_annual_plan));
                    // read model.getPlanType().equals(@string/fp_monthly_plan)
                    modelPlanTypeEqualsMboundView0StringFpMonthlyPlan = modelPlanType.equals(this.mboundView0.getResources().getString(com.dornerel.mcommerce.android.R.string.fp_monthly_plan));
                }

                if ((dirtyFlags & 0x9L) != 0) {
                    if(modelPlanTypeEqualsSepLine2StringFpAnnualPlan) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(modelPlanTypeEqualsLytMonthlyCreditCardStringFpAnnualPlan) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(modelPlanTypeEqualsMboundView0StringFpMonthlyPlan) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // A missing save-up-to text makes tvSavePlan INVISIBLE rather than GONE, so the
                // label still takes up its space in the layout.
                modelSaveUpToJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((modelSaveUpToJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                modelPlanTypeEqualsSepLine2StringFpAnnualPlanViewVISIBLEViewGONE = ((modelPlanTypeEqualsSepLine2StringFpAnnualPlan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelPlanTypeEqualsLytMonthlyCreditCardStringFpAnnualPlanViewVISIBLEViewGONE = ((modelPlanTypeEqualsLytMonthlyCreditCardStringFpAnnualPlan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // batch finished
        }
        // 0x2000 is set only when the plan type equals the monthly string; otherwise the negation
        // stays false.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read !model.isUnSubscribedUser()
            modelUnSubscribedUserNot = !modelUnSubscribedUser;
        }

        if ((dirtyFlags & 0x9L) != 0) {

                // Example: a plan type equal to fp_monthly_plan with isUnSubscribedUser false
                // gives true and a bottom padding of margin_16. An annual plan, an unsubscribed
                // user or a null model gives false and margin_0.
                modelPlanTypeEqualsMonthlyPlanModelUnSubscribedUserNotFalse = ((modelPlanTypeEqualsMboundView0StringFpMonthlyPlan) ? (modelUnSubscribedUserNot) : (false));
            if((dirtyFlags & 0x9L) != 0) {
                if(modelPlanTypeEqualsMonthlyPlanModelUnSubscribedUserNotFalse) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                mboundView0PaddingBottom = ((modelPlanTypeEqualsMonthlyPlanModelUnSubscribedUserNotFalse) ? (this.mboundView0.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_16)) : (this.mboundView0.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_0)));
        }

        // All model-derived view properties are written together once every value is computed. The
        // same annual test drives both lytMonthlyCreditCard and sepLine2, so they show and hide
        // together.
        if((dirtyFlags & 0x9L) != 0) {

            this.lytMonthlyCreditCard.setVisibility(modelPlanTypeEqualsLytMonthlyCreditCardStringFpAnnualPlanViewVISIBLEViewGONE);
            this.lytVipCard.setVisibility(modelUnSubscribedUserViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, mboundView0PaddingBottom);
            this.sepLine1.setVisibility(modelUnSubscribedUserViewVISIBLEViewGONE);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.sepLine2, modelUnSubscribedUserSepLine2DimenMargin0SepLine2DimenMargin20);
            this.sepLine2.setVisibility(modelPlanTypeEqualsSepLine2StringFpAnnualPlanViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.toggleBtn, modelPlanSelectedToggleBtnDimenMargin16ToggleBtnDimenMargin30);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.toggleBtn, modelPlanSelectedToggleBtnDimenMargin16ToggleBtnDimenMargin30);
            com.gg.uma.databinding.DataBindingAdapter.checked(this.toggleBtn, modelPlanSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlancost, modelAppendTaxToPlanPriceModelPlanAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlandate, modelPlanSubText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlantype, modelPlanType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSavePlan, modelSaveUpTo);
            this.tvSavePlan.setVisibility(modelSaveUpToJavaLangObjectNullViewVISIBLEViewINVISIBLE);
        }
        // The click callback is attached only on full invalidation, so setListener alone does not
        // reattach it; a new listener still takes effect because the callback reads mListener at
        // click time.
        if ((dirtyFlags & 0x8L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.toggleBtn, mCallback266);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.fp.uimodel.CheckOutFPPlanOptionsUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // The model passed is whatever mModel holds at click time, which may be null; with no
            // listener set, the click is dropped.
            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 3 (0x8L): null
        flag 4, 6 (0x10L, 0x40L): model.isUnSubscribedUser() is false
        flag 5, 7 (0x20L, 0x80L): model.isUnSubscribedUser() is true
        flag 8, 9 (0x100L, 0x200L): plan type is annual, false / true
        flag 10, 11 (0x400L, 0x800L): model.isPlanSelected(), false / true
        flag 12, 13 (0x1000L, 0x2000L): plan type is monthly, false / true
        flag 14, 15 (0x4000L, 0x8000L): monthly plan of a subscribed user, false / true
        flag 16, 17 (0x10000L, 0x20000L): plan type is annual, false / true
        flag 18, 19 (0x40000L, 0x80000L): model.getSaveUpTo() != null, false / true
    flag mapping end*/
}
