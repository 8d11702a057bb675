/*
 * Binding for the viewholder_see_all_deals_banner layout that exposes its container,
 * call-to-action button and text view. It also declares two bindable variables, a click listener
 * and a SeeAllDealsBannerUiModel. Subclasses implement the abstract setters, and the getters just
 * return the stored fields. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public abstract class ViewholderSeeAllDealsBannerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clSeeAllDeals;
    @NonNull
    public final AppCompatButton ctaSeeAllDeals;
    @NonNull
    public final AppCompatTextView tvSeeAllDeals;

    @Bindable
    protected OnClick mListener;

    @Bindable
    protected SeeAllDealsBannerUiModel mUiModel;

    /**
     * Views come from the subclass, and the local field count sizes the observer slots in
     * ViewDataBinding.
     */
    protected ViewholderSeeAllDealsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clSeeAllDeals, AppCompatButton ctaSeeAllDeals, AppCompatTextView tvSeeAllDeals) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSeeAllDeals = clSeeAllDeals;
        this.ctaSeeAllDeals = ctaSeeAllDeals;
        this.tvSeeAllDeals = tvSeeAllDeals;
    }

    @NonNull
    public static ViewholderSeeAllDealsBannerBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the parent adopts the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderSeeAllDealsBannerBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderSeeAllDealsBannerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.viewholder_see_all_deals_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderSeeAllDealsBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderSeeAllDealsBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return (ViewholderSeeAllDealsBannerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.viewholder_see_all_deals_banner, null, false, component);
    }

    public static ViewholderSeeAllDealsBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderSeeAllDealsBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from viewholder_see_all_deals_banner.
        return (ViewholderSeeAllDealsBannerBinding) bind(component, view, R.layout.viewholder_see_all_deals_banner);
    }

    /**
     * Implementations must store the value and schedule a rebind, because the getter only reads
     * mListener.
     */
    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    /**
     * Implementations must store the value and schedule a rebind, because the getter only reads
     * mUiModel.
     */
    public abstract void setUiModel(@Nullable SeeAllDealsBannerUiModel uiModel);

    @Nullable
    public SeeAllDealsBannerUiModel getUiModel() {
        return mUiModel;
    }
}
