/*
 * Declares the views and bindable values of the dashboard help big card layout, along with the
 * static factories that produce a concrete binding for it. The constructor only stores the seven
 * views it is handed. The setters are abstract, so the concrete binding decides which values mark
 * views for rebinding, while the getters return the stored fields directly. The inflate overloads
 * all route through inflateInternal with the big card layout resource, and bind attaches to a view
 * that already holds that layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.help.uimodel.HelpCardType;
import com.gg.uma.feature.dashboard.help.uimodel.HelpService;
import com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutDashboardHelpBigCardBinding extends ViewDataBinding {

    /**
     * View references are fixed at construction and never reassigned, so callers can reach these
     * views directly instead of looking them up.
     */
    @NonNull
    public final AppCompatImageView ivDashboardHelpImgCardBgImage;

    @NonNull
    public final AppCompatImageView ivDashboardHelpImgCardBlurImage;

    @NonNull
    public final AppCompatImageView ivDashboardHelpImgCardRightArrow;

    @NonNull
    public final LinearLayout llDashboardHelpImgCardNavigation;

    @NonNull
    public final AppCompatTextView tvDashboardHelpImgCardHeader;

    @NonNull
    public final AppCompatTextView tvDashboardHelpImgCardOpenApp;

    @NonNull
    public final AppCompatTextView tvDashboardHelpImgCardSubHeader;

    /**
     * These backing fields are protected so the concrete binding can write them in its setters.
     * The getters below read them without any lock.
     */
    @Bindable
    protected Integer mPosition;

    @Bindable
    protected HelpService mData;

    @Bindable
    protected HelpUiModel mHelpUidata;

    @Bindable
    protected HelpCardType mTag;

    @Bindable
    protected OnClick mItemClickListener;

    protected LayoutDashboardHelpBigCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView ivDashboardHelpImgCardBgImage,
            AppCompatImageView ivDashboardHelpImgCardBlurImage,
            AppCompatImageView ivDashboardHelpImgCardRightArrow,
            LinearLayout llDashboardHelpImgCardNavigation,
            AppCompatTextView tvDashboardHelpImgCardHeader,
            AppCompatTextView tvDashboardHelpImgCardOpenApp,
            AppCompatTextView tvDashboardHelpImgCardSubHeader) {
        // The local field count tells the base class how many observable slots to allocate.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDashboardHelpImgCardBgImage = ivDashboardHelpImgCardBgImage;
        this.ivDashboardHelpImgCardBlurImage = ivDashboardHelpImgCardBlurImage;
        this.ivDashboardHelpImgCardRightArrow = ivDashboardHelpImgCardRightArrow;
        this.llDashboardHelpImgCardNavigation = llDashboardHelpImgCardNavigation;
        this.tvDashboardHelpImgCardHeader = tvDashboardHelpImgCardHeader;
        this.tvDashboardHelpImgCardOpenApp = tvDashboardHelpImgCardOpenApp;
        this.tvDashboardHelpImgCardSubHeader = tvDashboardHelpImgCardSubHeader;
    }

    /**
     * The setter is abstract because storing the value and scheduling a rebind both happen in the
     * concrete binding.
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

    public abstract void setTag(@Nullable HelpCardType Tag);

    @Nullable
    public HelpCardType getTag() {
        return mTag;
    }

    public abstract void setItemClickListener(@Nullable OnClick ItemClickListener);

    @Nullable
    public OnClick getItemClickListener() {
        return mItemClickListener;
    }

    /**
     * With no component given, the default component from DataBindingUtil is used.
     */
    @NonNull
    public static LayoutDashboardHelpBigCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDashboardHelpBigCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated card is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<LayoutDashboardHelpBigCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_help_big_card, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDashboardHelpBigCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDashboardHelpBigCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent here, so the card is inflated without parent layout parameters and
        // stays detached.
        return ViewDataBinding.<LayoutDashboardHelpBigCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_help_big_card, null, false, component);
    }

    public static LayoutDashboardHelpBigCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDashboardHelpBigCardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view was inflated from layout_dashboard_help_big_card.
        return (LayoutDashboardHelpBigCardBinding)bind(component, view, R.layout.layout_dashboard_help_big_card);
    }
}
