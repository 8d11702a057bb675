/*
 * Fills the five TextViews of the plan data row from a FPPlanDataUiModel and routes taps on the
 * change-plan text to an OnClick listener. Each setter marks a dirty bit under the lock and
 * requests a rebind. executeBindings snapshots the bits and reads six model properties. When the
 * model bit or the full-rebind bit is set, it writes the texts, content description, background,
 * text colour and click handler. Position and listener are never shown in a view; the click
 * callback reads them, along with the model, at the moment of the tap.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderFpPlanDataBindingImpl extends ViewholderFpPlanDataBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback219;

    public ViewholderFpPlanDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views, and the super call below picks them by index: 5 is change
        // plan, 2 cost, 4 date, 3 tax, 1 type and 0 the root ConstraintLayout. Swapping an index
        // would put the wrong text in a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderFpPlanDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChangePlan.setTag(null);
        this.tvPlancost.setTag(null);
        this.tvPlandate.setTag(null);
        this.tvPlantax.setTag(null);
        this.tvPlantype.setTag(null);
        setRootTag(root);
        // listeners
        mCallback219 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 on its own marks a full rebind, so the first executeBindings updates
                // every view even when the model is null.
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

    /**
     * Unknown ids return false. Id 1201 expects an Integer, and any value of the wrong type fails
     * at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPPlanDataUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPPlanDataUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit 0x2 requests a rebind, but executeBindings checks only 0x9, so no
            // view changes; the new value matters only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    /**
     * Copies every field into locals first, so one pass works from a single set of values even if
     * a setter runs meanwhile.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means setters that race with this pass leave their bits for
            // the next one.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.uimodel.FPPlanDataUiModel model = mModel;
        java.lang.String modelSubscriptionPlanDate = null;
        int modelChangeBtnEnabledViewTvChangePlanAndroidColorColorPrimaryViewTvChangePlanAndroidColorDateTextDisabledColor = 0;
        java.lang.String modelSubscriptionPlanType = null;
        java.lang.String modelChangeBtnContentDesc = null;
        android.graphics.drawable.Drawable modelChangeBtnEnabledTvChangePlanAndroidDrawableBgButtonFpViewTvChangePlanAndroidDrawableBgButtonUnselectedFp = null;
        java.lang.String modelSubscriptionPlanTaxType = null;
        java.lang.Integer position = mPosition;
        boolean modelChangeBtnEnabled = false;
        java.lang.String modelSubscriptionPlanAmount = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Mask 0x9 means model or full rebind. With a null model every string stays null and
        // modelChangeBtnEnabled stays false, so the row shows empty texts and the disabled look.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.subscriptionPlanDate
                    modelSubscriptionPlanDate = model.getSubscriptionPlanDate();
                    // read model.changeBtnEnabled
                    modelChangeBtnEnabled = model.isChangeBtnEnabled();
                    // read model.subscriptionPlanTaxType
                    modelSubscriptionPlanTaxType = model.getSubscriptionPlanTaxType();
                    // read model.subscriptionPlanAmount
                    modelSubscriptionPlanAmount = model.getSubscriptionPlanAmount();
                    // read model.changeBtnContentDesc
                    modelChangeBtnContentDesc = model.getChangeBtnContentDesc();
                    // read model.subscriptionPlanType
                    modelSubscriptionPlanType = model.getSubscriptionPlanType();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(modelChangeBtnEnabled) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }
            // Example: enabled true gives colorPrimary text on bg_button_fp, while false gives
            // date_text_disabled_color on bg_button_unselected_fp. Both resources are resolved
            // against tvChangePlan's context.
            if((dirtyFlags & 0x9L) != 0) {

                    // read model.changeBtnEnabled ? @color/colorPrimary : @color/date_text_disabled_color
                    modelChangeBtnEnabledViewTvChangePlanAndroidColorColorPrimaryViewTvChangePlanAndroidColorDateTextDisabledColor = ((modelChangeBtnEnabled) ? (getColorFromResource(tvChangePlan, R.color.colorPrimary)) : (getColorFromResource(tvChangePlan, R.color.date_text_disabled_color)));
                    // read model.changeBtnEnabled ? @drawable/bg_button_fp : @drawable/bg_button_unselected_fp
                    modelChangeBtnEnabledTvChangePlanAndroidDrawableBgButtonFpViewTvChangePlanAndroidDrawableBgButtonUnselectedFp = ((modelChangeBtnEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvChangePlan.getContext(), R.drawable.bg_button_fp)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvChangePlan.getContext(), R.drawable.bg_button_unselected_fp)));
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.tvChangePlan.setContentDescription(modelChangeBtnContentDesc);
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvChangePlan, modelChangeBtnEnabledTvChangePlanAndroidDrawableBgButtonFpViewTvChangePlanAndroidDrawableBgButtonUnselectedFp);
            this.tvChangePlan.setTextColor(modelChangeBtnEnabledViewTvChangePlanAndroidColorColorPrimaryViewTvChangePlanAndroidColorDateTextDisabledColor);
            // The callback is attached in both states, but the view is clickable only when
            // changeBtnEnabled is true, so a disabled button does not respond to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvChangePlan, mCallback219, modelChangeBtnEnabled);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, and a
            // null string leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlancost, modelSubscriptionPlanAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlandate, modelSubscriptionPlanDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlantax, modelSubscriptionPlanTaxType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlantype, modelSubscriptionPlanType);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.fp.uimodel.FPPlanDataUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        if (listener != null) {
            // Passes the boxed position, which may be null, and the model as they stand at click
            // time; with no listener the tap does nothing.
            listener.onClick(model, position, "FRESH_PASS_CHANGE_PLAN", callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of model.changeBtnEnabled
    flag mapping end*/
}
