/*
 * Declares the view references and bindable variables for the games redemption empty layout, along
 * with the static factories that inflate or bind it. The views arrive through the constructor
 * already resolved by the subclass. The four variables sit in protected fields that the getters
 * read back, while the setters are abstract so the subclass can mark dirty bits and request a
 * rebind. Every inflate and bind overload ends in the same layout resource,
 * games_redemption_empty_layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.episodicgames.model.PrizeTransaction;
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class GamesRedemptionEmptyLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView gamesEmptyHeading;
    @NonNull
    public final AppCompatTextView gamesRedemptionNoActivityTv;
    @NonNull
    public final AppCompatTextView gamesRedemptionSubtitleTv;
    @NonNull
    public final ConstraintLayout noActivityLayout;
    @NonNull
    public final RecyclerView prizeRedemptionRecyclerView;
    @NonNull
    public final AppCompatTextView viewAllTxt;
    /**
     * Nullable Boolean; the subclass unboxes it with safeUnbox, so null behaves as false.
     */
    @Bindable
    protected Boolean mIsRedemption;
    @Bindable
    protected PrizeTransaction mPrizeTransaction;
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected GamesDetailsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observer slots the subclass will register.
     */
    protected GamesRedemptionEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView gamesEmptyHeading, AppCompatTextView gamesRedemptionNoActivityTv, AppCompatTextView gamesRedemptionSubtitleTv, ConstraintLayout noActivityLayout, RecyclerView prizeRedemptionRecyclerView, AppCompatTextView viewAllTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gamesEmptyHeading = gamesEmptyHeading;
        this.gamesRedemptionNoActivityTv = gamesRedemptionNoActivityTv;
        this.gamesRedemptionSubtitleTv = gamesRedemptionSubtitleTv;
        this.noActivityLayout = noActivityLayout;
        this.prizeRedemptionRecyclerView = prizeRedemptionRecyclerView;
        this.viewAllTxt = viewAllTxt;
    }

    /**
     * Delegates to the component overload, passing DataBindingUtil's default component.
     */
    public static GamesRedemptionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GamesRedemptionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.games_redemption_empty_layout, root, attachToRoot, component);
    }

    public static GamesRedemptionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GamesRedemptionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.games_redemption_empty_layout, null, false, component);
    }

    public static GamesRedemptionEmptyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GamesRedemptionEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the base bind is asked for the
        // games_redemption_empty_layout id and the result is cast to this type.
        return (GamesRedemptionEmptyLayoutBinding)bind(component, view, R.layout.games_redemption_empty_layout);
    }

    /**
     * Implementations store the value and schedule a rebind; the getter below only returns the
     * stored field.
     */
    public abstract void setIsRedemption(@Nullable Boolean IsRedemption);

    @Nullable
    public Boolean getIsRedemption() {
        return mIsRedemption;
    }

    public abstract void setPrizeTransaction(@Nullable PrizeTransaction PrizeTransaction);

    @Nullable
    public PrizeTransaction getPrizeTransaction() {
        return mPrizeTransaction;
    }

    public abstract void setListener(@Nullable OnClick Listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable GamesDetailsViewModel ViewModel);

    @Nullable
    public GamesDetailsViewModel getViewModel() {
        return mViewModel;
    }
}
