/*
 * Declares the abstract binding for the prizes games detail layout: it holds thirteen view
 * references plus two bindable variables, a listener typed as GamesDetailsViewModel and a
 * PrizesUiModel. Its static factories work like the other bindings, with each no-component
 * overload routing through DataBindingUtil's default component to inflateInternal or bind using
 * R.layout.fragment_prizes_games_detail. Setters are abstract so that a subclass can trigger
 * rebinds, while getters return whatever was last stored, or null before any set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.episodicgames.model.PrizesUiModel;
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentPrizesGamesDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPrizeReward;

  @NonNull
  public final ConstraintLayout designBottomSheet;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPrizeDetail;

  @NonNull
  public final Barrier prizeBarrier;

  @NonNull
  public final AppCompatTextView prizeDetails;

  @NonNull
  public final AppCompatTextView prizeDisclaimer;

  @NonNull
  public final View prizeSeparator;

  @NonNull
  public final View seperator;

  @NonNull
  public final AppCompatTextView tvPrizeDetails;

  @NonNull
  public final AppCompatTextView tvPrizeExcludes;

  @NonNull
  public final AppCompatTextView tvPrizeExpiryDate;

  @NonNull
  public final AppCompatTextView tvPrizeExplination;

  /**
   * Typed as the view model, not as a separate listener interface; it stays null until setListener
   * is called.
   */
  @Bindable
  protected GamesDetailsViewModel mListener;

  /**
   * Holds the prize data the layout reads; it stays null until setUiModel is called, so the layout
   * must tolerate a missing model.
   */
  @Bindable
  protected PrizesUiModel mUiModel;

  /**
   * The views are supplied by the subclass after mapping the layout, and each is stored once in a
   * final field.
   */
  protected FragmentPrizesGamesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnPrizeReward, ConstraintLayout designBottomSheet,
      AppCompatImageView ivBack, AppCompatImageView ivPrizeDetail, Barrier prizeBarrier,
      AppCompatTextView prizeDetails, AppCompatTextView prizeDisclaimer, View prizeSeparator,
      View seperator, AppCompatTextView tvPrizeDetails, AppCompatTextView tvPrizeExcludes,
      AppCompatTextView tvPrizeExpiryDate, AppCompatTextView tvPrizeExplination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrizeReward = btnPrizeReward;
    this.designBottomSheet = designBottomSheet;
    this.ivBack = ivBack;
    this.ivPrizeDetail = ivPrizeDetail;
    this.prizeBarrier = prizeBarrier;
    this.prizeDetails = prizeDetails;
    this.prizeDisclaimer = prizeDisclaimer;
    this.prizeSeparator = prizeSeparator;
    this.seperator = seperator;
    this.tvPrizeDetails = tvPrizeDetails;
    this.tvPrizeExcludes = tvPrizeExcludes;
    this.tvPrizeExpiryDate = tvPrizeExpiryDate;
    this.tvPrizeExplination = tvPrizeExplination;
  }

  /**
   * Implemented by the subclass, which is expected to store the value and schedule a rebind.
   */
  public abstract void setListener(@Nullable GamesDetailsViewModel listener);

  public abstract void setUiModel(@Nullable PrizesUiModel uiModel);

  /**
   * Returns the stored reference directly and never triggers binding.
   */
  @Nullable
  public GamesDetailsViewModel getListener() {
    return mListener;
  }

  @Nullable
  public PrizesUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static FragmentPrizesGamesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrizesGamesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to root or only
    // uses root for layout parameters.
    return ViewDataBinding.<FragmentPrizesGamesDetailBinding>inflateInternal(inflater, R.layout.fragment_prizes_games_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrizesGamesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrizesGamesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<FragmentPrizesGamesDetailBinding>inflateInternal(inflater, R.layout.fragment_prizes_games_detail, null, false, component);
  }

  @NonNull
  public static FragmentPrizesGamesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrizesGamesDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view passed in is expected to be the root
    // of fragment_prizes_games_detail.
    return (FragmentPrizesGamesDetailBinding)bind(component, view, R.layout.fragment_prizes_games_detail);
  }
}
