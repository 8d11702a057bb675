/*
 * Declares the four views and the bindable values of the dashboard help small card layout, plus
 * the static factories that inflate or attach a concrete binding for it. The constructor stores
 * the views it receives in final fields. The setters are abstract, so the concrete binding chooses
 * which values trigger a rebind. The getters return the protected fields as they were last stored.
 * Each inflate overload ends in inflateInternal with the small card layout resource, and bind
 * casts the binding found for a view that holds that layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.help.uimodel.HelpService;
import com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutDashboardHelpSmallCardBinding extends ViewDataBinding {

    /**
     * Each of these views is assigned once in the constructor and is never null, so callers use
     * them directly.
     */
    @NonNull
    public final AppCompatTextView btnDashboardHelpNavigation;

    @NonNull
    public final AppCompatImageView ivDashboardHelpStoreTypeLogo;

    @NonNull
    public final AppCompatTextView tvDashboardHelpHeader;

    @NonNull
    public final AppCompatTextView tvDashboardHelpSubHeader;

    /**
     * These fields are protected so the concrete setters can write them. The getters read them
     * with no locking.
     */
    @Bindable
    protected Integer mPosition;

    @Bindable
    protected HelpService mData;

    @Bindable
    protected HelpUiModel mHelpUidata;

    @Bindable
    protected OnClick mItemClickListener;

    protected LayoutDashboardHelpSmallCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView btnDashboardHelpNavigation,
            AppCompatImageView ivDashboardHelpStoreTypeLogo,
            AppCompatTextView tvDashboardHelpHeader,
            AppCompatTextView tvDashboardHelpSubHeader) {
        // The local field count sets how many observable slots the base class keeps.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDashboardHelpNavigation = btnDashboardHelpNavigation;
        this.ivDashboardHelpStoreTypeLogo = ivDashboardHelpStoreTypeLogo;
        this.tvDashboardHelpHeader = tvDashboardHelpHeader;
        this.tvDashboardHelpSubHeader = tvDashboardHelpSubHeader;
    }

    /**
     * The setter is abstract because the concrete binding decides whether a new value marks views
     * dirty.
     */
    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setData(@Nullable HelpService Data);

    @Nullable
    public HelpService getData() {
        return mData;
    }

    public abstract void setHelpUidata(@Nullable HelpUiModel HelpUidata);

    @Nullable
    public HelpUiModel getHelpUidata() {
        return mHelpUidata;
    }

    public abstract void setItemClickListener(@Nullable OnClick ItemClickListener);

    @Nullable
    public OnClick getItemClickListener() {
        return mItemClickListener;
    }

    @NonNull
    public static LayoutDashboardHelpSmallCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With no component given, the default component from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDashboardHelpSmallCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the card is added to root. When it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<LayoutDashboardHelpSmallCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_help_small_card, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDashboardHelpSmallCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDashboardHelpSmallCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent here, so the card comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<LayoutDashboardHelpSmallCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_help_small_card, null, false, component);
    }

    public static LayoutDashboardHelpSmallCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDashboardHelpSmallCardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view was inflated from layout_dashboard_help_small_card.
        return (LayoutDashboardHelpSmallCardBinding)bind(component, view, R.layout.layout_dashboard_help_small_card);
    }
}
