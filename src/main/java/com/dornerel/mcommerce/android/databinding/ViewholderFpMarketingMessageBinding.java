/*
 * Wraps the marketing-message row layout, an image and three text views, in a binding that holds a
 * model, a row position and a click listener. Instances come from the static inflate or bind
 * methods, which all resolve through ViewDataBinding with this layout's resource id. The abstract
 * setters, implemented by a concrete subclass, decide how those three values reach the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.MarketingMessageFPUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpMarketingMessageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivFpMarketing;

    @NonNull
    public final TextView subTxtFpMarketing;

    @NonNull
    public final TextView txtFpMarketing;

    @NonNull
    public final TextView txtFpTitle;

    /**
     * Written only through the subclass setters. The getters return the stored value, which is
     * null until set.
     */
    @Bindable
    protected MarketingMessageFPUiModel mModel;

    /**
     * Boxed, so a position that was never set reads as null rather than 0.
     */
    @Bindable
    protected Integer mPosition;

    @Bindable
    protected OnClick mListener;

    /**
     * Stores the views already located in the inflated hierarchy. The local field count goes to
     * the base class unchanged.
     */
    protected ViewholderFpMarketingMessageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView ivFpMarketing, TextView subTxtFpMarketing,
            TextView txtFpMarketing, TextView txtFpTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFpMarketing = ivFpMarketing;
        this.subTxtFpMarketing = subTxtFpMarketing;
        this.txtFpMarketing = txtFpMarketing;
        this.txtFpTitle = txtFpTitle;
    }

    public abstract void setModel(@Nullable MarketingMessageFPUiModel model);

    @Nullable
    public MarketingMessageFPUiModel getModel() {
        return mModel;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the view is added to root
     * or root only supplies layout parameters.
     */
    @NonNull
    public static ViewholderFpMarketingMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFpMarketingMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderFpMarketingMessageBinding>inflateInternal(inflater, R.layout.viewholder_fp_marketing_message, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root in
     * a container itself.
     */
    @NonNull
    public static ViewholderFpMarketingMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFpMarketingMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewholderFpMarketingMessageBinding>inflateInternal(inflater, R.layout.viewholder_fp_marketing_message, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout and casts the result to this binding type
     * instead of inflating anew.
     */
    @NonNull
    public static ViewholderFpMarketingMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFpMarketingMessageBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewholderFpMarketingMessageBinding)bind(component, view, R.layout.viewholder_fp_marketing_message);
    }
}
