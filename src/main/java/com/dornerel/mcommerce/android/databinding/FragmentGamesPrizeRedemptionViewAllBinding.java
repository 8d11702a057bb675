/*
 * Declares the typed view fields and bindable variables for the prize-redemption view-all layout,
 * and the factory methods that create the binding. The concrete subclass supplies the setters and
 * the binding logic. Every inflate and bind overload ends in the base class with
 * R.layout.fragment_games_prize_redemption_view_all, so callers get the subclass back through this
 * abstract type.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel;
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel;
import com.dornerel.mcommerce.android.R;

import org.jetbrains.annotations.NotNull;

public abstract class FragmentGamesPrizeRedemptionViewAllBinding extends ViewDataBinding {
  /**
   * The constructor assigns each view once and the fields are final, so they stay tied to the same
   * inflated layout for the binding's life.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView prizeRedemptionRecyclerView;

  @NonNull
  public final AppCompatTextView redemptionsTitle;

  @NonNull
  public final RelativeLayout rewardTitleBar;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Bindable variables are protected so the subclass setters can write them; the getters below
   * return the stored value, null until set.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected PrizeTransactionsModel mPrizeTransactionModel;

  @Bindable
  protected GamesDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for this binding.
   */
  protected FragmentGamesPrizeRedemptionViewAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, RecyclerView prizeRedemptionRecyclerView,
      AppCompatTextView redemptionsTitle, RelativeLayout rewardTitleBar,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.prizeRedemptionRecyclerView = prizeRedemptionRecyclerView;
    this.redemptionsTitle = redemptionsTitle;
    this.rewardTitleBar = rewardTitleBar;
    this.titleLayout = titleLayout;
  }

  /**
   * Uses the default component from DataBindingUtil; when attachToRoot is true the inflated view
   * is added to root, following the LayoutInflater rule.
   */
  @NonNull
  @NotNull
  public static FragmentGamesPrizeRedemptionViewAllBinding inflate(
      @NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @NotNull
  @Deprecated
  public static FragmentGamesPrizeRedemptionViewAllBinding inflate(
      @NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable
      ViewGroup root, boolean attachToRoot, @Nullable @org.jetbrains.annotations.Nullable
      Object component) {
    return ViewDataBinding.<FragmentGamesPrizeRedemptionViewAllBinding>inflateInternal(inflater, R.layout.fragment_games_prize_redemption_view_all, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout params stay unset until the caller
   * adds the view somewhere.
   */
  @NonNull
  @NotNull
  public static FragmentGamesPrizeRedemptionViewAllBinding inflate(
      @NonNull @NotNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @NotNull
  @Deprecated
  public static FragmentGamesPrizeRedemptionViewAllBinding inflate(
      @NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable
      Object component) {
    return ViewDataBinding.<FragmentGamesPrizeRedemptionViewAllBinding>inflateInternal(inflater, R.layout.fragment_games_prize_redemption_view_all, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FragmentGamesPrizeRedemptionViewAllBinding bind(@NonNull @NotNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamesPrizeRedemptionViewAllBinding bind(@NonNull @NotNull View view,
      @Nullable @org.jetbrains.annotations.Nullable Object component) {
    // The layout id passed here means the view must come from
    // fragment_games_prize_redemption_view_all.
    return (FragmentGamesPrizeRedemptionViewAllBinding)bind(component, view, R.layout.fragment_games_prize_redemption_view_all);
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Setters are abstract, so each implementation decides which dirty bits a change raises and
   * whether a rebind follows.
   */
  public abstract void setPrizeTransactionModel(
      @Nullable PrizeTransactionsModel PrizeTransactionModel);

  @Nullable
  public PrizeTransactionsModel getPrizeTransactionModel() {
    return mPrizeTransactionModel;
  }

  public abstract void setViewModel(@Nullable GamesDetailsViewModel ViewModel);

  @Nullable
  public GamesDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
