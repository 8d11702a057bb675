/*
 * Declares the binding contract for the one-plan campaign banner view holder. It holds a bindable
 * model and a click listener, leaves their setters to a subclass, and offers static inflate and
 * bind factories that all resolve to layout viewholder_fp_oneplan_campaign_banner. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpOneplanCampaignBannerBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so the subclass setter can write it. The getter below returns it without
     * triggering a rebind.
     */
    @Bindable
    protected com.gg.uma.feature.fp.uimodel.FPOnePlanCampaignBannerUiModel mModel;

    @Bindable
    protected com.gg.uma.base.listener.OnClick mOnClick;

    /**
     * No view references are kept here. The local field count is passed straight to
     * ViewDataBinding.
     */
    protected ViewholderFpOneplanCampaignBannerBinding(@Nullable java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
                                                 ) {
            super(_bindingComponent, _root, _localFieldCount);
    }

    public com.gg.uma.feature.fp.uimodel.FPOnePlanCampaignBannerUiModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPOnePlanCampaignBannerUiModel Model);

    public com.gg.uma.base.listener.OnClick getOnClick() {
        return mOnClick;
    }

    public abstract void setOnClick(@Nullable com.gg.uma.base.listener.OnClick OnClick);

    @NonNull
    public static ViewholderFpOneplanCampaignBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root as its child.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderFpOneplanCampaignBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, cast to this
        // type.
        return androidx.databinding.ViewDataBinding.<ViewholderFpOneplanCampaignBannerBinding>inflateInternal(inflater, R.layout.viewholder_fp_oneplan_campaign_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderFpOneplanCampaignBannerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderFpOneplanCampaignBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a container.
        return androidx.databinding.ViewDataBinding.<ViewholderFpOneplanCampaignBannerBinding>inflateInternal(inflater, R.layout.viewholder_fp_oneplan_campaign_banner, null, false, component);
    }
    public static ViewholderFpOneplanCampaignBannerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderFpOneplanCampaignBannerBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (ViewholderFpOneplanCampaignBannerBinding)bind(component, view, R.layout.viewholder_fp_oneplan_campaign_banner);
    }
}
