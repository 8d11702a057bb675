/*
 * Declares the binding contract for one prize-redemption list item. It holds five typed view
 * references and four bindable variables, with getters here and abstract setters. Static inflate
 * and bind factories are tied to the viewholder_games_prize_redemptions_item layout. A concrete
 * subclass supplies the setters and the view-update logic, and callers get instances through the
 * factories.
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
import com.gg.uma.feature.episodicgames.model.PrizeTransaction;
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderGamesPrizeRedemptionsItemBinding extends ViewDataBinding {
  /**
   * Image view for the prize picture, filled from the transaction's image URL.
   */
  @NonNull
  public final AppCompatImageView gamesPrizesImg;

  /**
   * Root layout of the row; the subclass gives it the click handler and its content description.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView prizesDateTxt;

  @NonNull
  public final AppCompatTextView prizesSubtitleTxt;

  @NonNull
  public final AppCompatTextView prizesTitleTxt;

  /**
   * Bindable fields are written only through the subclass setters; each getter returns whatever
   * was last set, and null before that.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected PrizeTransaction mPrizeTransaction;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected GamesDetailsViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * come from the mapped layout.
   */
  protected ViewholderGamesPrizeRedemptionsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView gamesPrizesImg, ConstraintLayout layout,
      AppCompatTextView prizesDateTxt, AppCompatTextView prizesSubtitleTxt,
      AppCompatTextView prizesTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gamesPrizesImg = gamesPrizesImg;
    this.layout = layout;
    this.prizesDateTxt = prizesDateTxt;
    this.prizesSubtitleTxt = prizesSubtitleTxt;
    this.prizesTitleTxt = prizesTitleTxt;
  }

  /**
   * Setters are abstract so the subclass can pair storing the value with marking its own dirty
   * bits and requesting a rebind.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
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

  public abstract void setViewmodel(@Nullable GamesDetailsViewModel Viewmodel);

  @Nullable
  public GamesDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component for callers that supply none; root and attachToRoot keep
   * their LayoutInflater meaning.
   */
  @NonNull
  public static ViewholderGamesPrizeRedemptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderGamesPrizeRedemptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the layout id
    // fixes the cast type.
    return ViewDataBinding.<ViewholderGamesPrizeRedemptionsItemBinding>inflateInternal(inflater, R.layout.viewholder_games_prize_redemptions_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params are applied.
   */
  @NonNull
  public static ViewholderGamesPrizeRedemptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderGamesPrizeRedemptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderGamesPrizeRedemptionsItemBinding>inflateInternal(inflater, R.layout.viewholder_games_prize_redemptions_item, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static ViewholderGamesPrizeRedemptionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderGamesPrizeRedemptionsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (ViewholderGamesPrizeRedemptionsItemBinding)bind(component, view, R.layout.viewholder_games_prize_redemptions_item);
  }
}
