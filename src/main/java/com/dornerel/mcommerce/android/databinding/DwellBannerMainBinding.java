/*
 * Declares the typed binding for the dwell_banner_main layout: the root ConstraintLayout, an icon,
 * title and description text views, and a bindable model and click listener. The static inflate
 * and bind overloads resolve to ViewDataBinding.inflateInternal or the base bind with
 * R.layout.dwell_banner_main, and supply DataBindingUtil's default component when none is given.
 * The model and listener are set through abstract setters that a subclass such as
 * DwellBannerMainBindingImpl implements, while the getters return the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem;
import com.dornerel.mcommerce.android.R;

public abstract class DwellBannerMainBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clDwellBannerMain;
    @NonNull
    public final AppCompatImageView ivIconCommunity;
    @NonNull
    public final AppCompatTextView tvMainBannerDesc;
    @NonNull
    public final AppCompatTextView tvMainBannerTitle;
    @Bindable
    protected DwellBannerUiItem mModel;
    @Bindable
    protected OnClick mListener;
    /**
     * Keeps the views resolved by the subclass; _localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    protected DwellBannerMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clDwellBannerMain, AppCompatImageView ivIconCommunity, AppCompatTextView tvMainBannerDesc, AppCompatTextView tvMainBannerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDwellBannerMain = clDwellBannerMain;
        this.ivIconCommunity = ivIconCommunity;
        this.tvMainBannerDesc = tvMainBannerDesc;
        this.tvMainBannerTitle = tvMainBannerTitle;
    }

    @NonNull
    public static DwellBannerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DwellBannerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DwellBannerMainBinding>inflateInternal(inflater, R.layout.dwell_banner_main, root, attachToRoot, component);
    }

    @NonNull
    public static DwellBannerMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and the root's layout params get no
        // parent to resolve against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DwellBannerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DwellBannerMainBinding>inflateInternal(inflater, R.layout.dwell_banner_main, null, false, component);
    }

    public static DwellBannerMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DwellBannerMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against the dwell_banner_main layout id and casts the
        // result.
        return (DwellBannerMainBinding)bind(component, view, R.layout.dwell_banner_main);
    }

    @Nullable
    public OnClick getListener() {
        // Null until setListener has stored a listener.
        return mListener;
    }

    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public DwellBannerUiItem getModel() {
        // Null until setModel has stored a model.
        return mModel;
    }

    public abstract void setModel(@Nullable DwellBannerUiItem model);

}
