/*
 * Declares the data-binding class for the all-deals launchpad layout. It exposes the layout's
 * views as final fields set once in the constructor, and four of those fields are themselves
 * bindings of type FragmentLaunchpadDealsPillBinding rather than plain views. Six bindable
 * variables, covering two view models, the launchpad data, a listener and two strings, have
 * abstract setters for a subclass to implement and getters that return the stored values. Static
 * inflate and bind factories all end in ViewDataBinding helpers keyed to
 * R.layout.viewholder_all_deals_launchpad, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.AllDealsLaunchPadUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ViewholderAllDealsLaunchpadBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout allDealsLaunchPadHeaderLayout;

    /**
     * Typed as a nested binding, so callers reach the pill's own views and variables through this
     * object rather than through a view.
     */
    @NonNull
    public final FragmentLaunchpadDealsPillBinding btnFreshPassOrBogo;

    @NonNull
    public final FragmentLaunchpadDealsPillBinding btnGames;

    @NonNull
    public final FragmentLaunchpadDealsPillBinding btnRewards;

    @NonNull
    public final FragmentLaunchpadDealsPillBinding btnWeeklyAds;

    @NonNull
    public final ConstraintLayout clLaunchPadRow;

    @NonNull
    public final View dividerLineLaunchpad;

    /**
     * Compose host inside this view-based layout; its content is set through ComposeView, not
     * through a bindable variable here.
     */
    @NonNull
    public final ComposeView emptyFiltersComposeView;

    @NonNull
    public final LinearLayout lifetimeSavingsLayout;

    /**
     * Only the view reference is held; its adapter and layout manager are not set by anything in
     * this class.
     */
    @NonNull
    public final RecyclerView rvZones;

    @NonNull
    public final AppCompatTextView tvTitleLearnMore;

    @NonNull
    public final AppCompatTextView tvTitleLifetimeSavings;

    /**
     * Each bindable variable below is null until its setter runs and holds only the last value
     * stored.
     */
    @Bindable
    protected DealsAllViewModel mAllDealsViewModel;

    @Bindable
    protected AllDealsLaunchPadUiModel mData;

    /**
     * Kept as a String rather than a number, so any formatting happens before the value reaches
     * the binding.
     */
    @Bindable
    protected String mLifetimeSavings;

    @Bindable
    protected OnClick mListener;

    @Bindable
    protected MainActivityViewModel mMainActivityViewModel;

    @Bindable
    protected String mRewardCount;

    /**
     * The caller resolves every view and nested binding and passes them in order, so all twelve
     * fields are non-null and final.
     */
    protected ViewholderAllDealsLaunchpadBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, LinearLayout allDealsLaunchPadHeaderLayout,
                                                 FragmentLaunchpadDealsPillBinding btnFreshPassOrBogo,
                                                 FragmentLaunchpadDealsPillBinding btnGames, FragmentLaunchpadDealsPillBinding btnRewards,
                                                 FragmentLaunchpadDealsPillBinding btnWeeklyAds, ConstraintLayout clLaunchPadRow, View dividerLineLaunchpad,
                                                 ComposeView emptyFiltersComposeView, LinearLayout lifetimeSavingsLayout, RecyclerView rvZones,
                                                 AppCompatTextView tvTitleLearnMore, AppCompatTextView tvTitleLifetimeSavings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allDealsLaunchPadHeaderLayout = allDealsLaunchPadHeaderLayout;
        this.btnFreshPassOrBogo = btnFreshPassOrBogo;
        this.btnGames = btnGames;
        this.btnRewards = btnRewards;
        this.btnWeeklyAds = btnWeeklyAds;
        this.clLaunchPadRow = clLaunchPadRow;
        this.dividerLineLaunchpad = dividerLineLaunchpad;
        this.emptyFiltersComposeView = emptyFiltersComposeView;
        this.lifetimeSavingsLayout = lifetimeSavingsLayout;
        this.rvZones = rvZones;
        this.tvTitleLearnMore = tvTitleLearnMore;
        this.tvTitleLifetimeSavings = tvTitleLifetimeSavings;
    }

    /**
     * Abstract: the subclass decides whether setting each variable marks the binding dirty and
     * triggers a rebind.
     */
    public abstract void setAllDealsViewModel(@Nullable DealsAllViewModel AllDealsViewModel);

    public abstract void setData(@Nullable AllDealsLaunchPadUiModel Data);

    public abstract void setLifetimeSavings(@Nullable String LifetimeSavings);

    public abstract void setListener(@Nullable OnClick Listener);

    public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel MainActivityViewModel);

    public abstract void setRewardCount(@Nullable String RewardCount);

    /**
     * Getters only read the fields and never rebind or touch the views.
     */
    @Nullable
    public DealsAllViewModel getAllDealsViewModel() {
        return mAllDealsViewModel;
    }

    @Nullable
    public AllDealsLaunchPadUiModel getData() {
        return mData;
    }

    @Nullable
    public String getLifetimeSavings() {
        return mLifetimeSavings;
    }

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    @Nullable
    public MainActivityViewModel getMainActivityViewModel() {
        return mMainActivityViewModel;
    }

    @Nullable
    public String getRewardCount() {
        return mRewardCount;
    }

    /**
     * Inflates a fresh launchpad row with the default component; attachToRoot controls whether it
     * is added to root at once.
     */
    @NonNull
    public static ViewholderAllDealsLaunchpadBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that lets the caller supply the binding component; the result of
     * inflateInternal is cast to this type.
     */
    @NonNull
    @Deprecated
    public static ViewholderAllDealsLaunchpadBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewholderAllDealsLaunchpadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_all_deals_launchpad, root, attachToRoot, component));
    }

    /**
     * Inflates detached by way of the overload below, which passes a null parent and attachToRoot
     * false.
     */
    @NonNull
    public static ViewholderAllDealsLaunchpadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAllDealsLaunchpadBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return ((ViewholderAllDealsLaunchpadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_all_deals_launchpad, null, false, component));
    }

    /**
     * Wraps a view already inflated from this layout instead of creating one, using the default
     * component.
     */
    public static ViewholderAllDealsLaunchpadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from viewholder_all_deals_launchpad, the layout id
     * passed to bind.
     */
    @Deprecated
    public static ViewholderAllDealsLaunchpadBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        return (ViewholderAllDealsLaunchpadBinding) bind(component, view, R.layout.viewholder_all_deals_launchpad);
    }
}
