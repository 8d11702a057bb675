/*
 * Declares the typed handle for the checkout plan-option row layout: its view fields, the bindable
 * model, listener and position, and static factories. The inflate overloads build
 * R.layout.viewholder_check_out_plan_options through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to an existing view of that layout; both return this type. The concrete
 * subclass fills the view fields and implements the abstract setters, and the getters return the
 * protected fields those setters write.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ViewholderCheckOutPlanOptionsBinding extends ViewDataBinding {
    /**
     * View references are final and are set once by the constructor from the views the subclass
     * maps, so they stay fixed for the life of the binding.
     */
    @NonNull

    public final androidx.appcompat.widget.AppCompatImageView ivMonthlyCreditIcon;
    @NonNull

    public final androidx.appcompat.widget.AppCompatImageView ivTrailIcon;
    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout lytChoosePalnCard;
    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout lytMonthlyCreditCard;
    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout lytVipCard;
    @NonNull

    public final android.view.View sepLine;
    @NonNull

    public final android.view.View sepLine1;
    @NonNull

    public final android.view.View sepLine2;
    @NonNull

    public final com.dornerel.coreui.customviews.UmaSelectionButton toggleBtn;
    @NonNull

    public final android.widget.TextView tvPlancost;
    @NonNull

    public final android.widget.TextView tvPlandate;
    @NonNull

    public final android.widget.TextView tvPlantype;
    @NonNull

    public final android.widget.TextView tvSavePlan;
    @NonNull

    public final android.widget.TextView txtMonthlyCreditService;
    @NonNull

    public final android.widget.TextView txtVipService;
    /**
     * Bindable state is written only through the subclass setters; getModel reads it back, and the
     * implementation reads it again on each rebind and each toggle click.
     */
    @Bindable

    protected com.gg.uma.feature.fp.uimodel.CheckOutFPPlanOptionsUiModel mModel;
    @Bindable

    protected com.gg.uma.base.listener.OnClick mListener;
    /**
     * In the implementation shown, setPosition stores this field without requesting a rebind, so a
     * change of position never changes the views.
     */
    @Bindable

    protected java.lang.Integer mPosition;

    /**
     * _localFieldCount goes to ViewDataBinding, and the implementation passes 0. The view
     * arguments arrive in this declared order, which is not the layout's slot order.
     */
    protected ViewholderCheckOutPlanOptionsBinding(Object _bindingComponent, View _root,
       int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivMonthlyCreditIcon, androidx.appcompat.widget.AppCompatImageView ivTrailIcon,
       androidx.constraintlayout.widget.ConstraintLayout lytChoosePalnCard, androidx.constraintlayout.widget.ConstraintLayout lytMonthlyCreditCard,
       androidx.constraintlayout.widget.ConstraintLayout lytVipCard, android.view.View sepLine, android.view.View sepLine1,
       android.view.View sepLine2, com.dornerel.coreui.customviews.UmaSelectionButton toggleBtn, android.widget.TextView tvPlancost,
       android.widget.TextView tvPlandate, android.widget.TextView tvPlantype, android.widget.TextView tvSavePlan,
       android.widget.TextView txtMonthlyCreditService, android.widget.TextView txtVipService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMonthlyCreditIcon = ivMonthlyCreditIcon;
        this.ivTrailIcon = ivTrailIcon;
        this.lytChoosePalnCard = lytChoosePalnCard;
        this.lytMonthlyCreditCard = lytMonthlyCreditCard;
        this.lytVipCard = lytVipCard;
        this.sepLine = sepLine;
        this.sepLine1 = sepLine1;
        this.sepLine2 = sepLine2;
        this.toggleBtn = toggleBtn;
        this.tvPlancost = tvPlancost;
        this.tvPlandate = tvPlandate;
        this.tvPlantype = tvPlantype;
        this.tvSavePlan = tvSavePlan;
        this.txtMonthlyCreditService = txtMonthlyCreditService;
        this.txtVipService = txtVipService;
    }



    /**
     * This setter is abstract so the implementation can set its dirty flag and rebind when the
     * model changes; the base class only holds the field.
     */
    public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.CheckOutFPPlanOptionsUiModel Model);


    public com.gg.uma.feature.fp.uimodel.CheckOutFPPlanOptionsUiModel getModel() {
        return mModel;
    }

    public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener);


    public com.gg.uma.base.listener.OnClick getListener() {
        return mListener;
    }

    public abstract void setPosition(@Nullable java.lang.Integer Position);


    public java.lang.Integer getPosition() {
        return mPosition;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; when attachToRoot is false, root
     * only supplies layout parameters to the inflated row.
     */
    @NonNull
    public static ViewholderCheckOutPlanOptionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated overload lets callers pass a specific component object instead of the
     * default one.
     */
    @NonNull
    @Deprecated
    public static ViewholderCheckOutPlanOptionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.viewholder_check_out_plan_options, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ViewholderCheckOutPlanOptionsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCheckOutPlanOptionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewholderCheckOutPlanOptionsBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.viewholder_check_out_plan_options, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ViewholderCheckOutPlanOptionsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCheckOutPlanOptionsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewholderCheckOutPlanOptionsBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.viewholder_check_out_plan_options);
    }
}
