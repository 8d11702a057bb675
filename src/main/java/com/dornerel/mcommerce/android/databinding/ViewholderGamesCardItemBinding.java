/*
 * Holds typed references to the fourteen views of the viewholder_games_card_item layout and
 * declares four bindable inputs: a GameCenterUIModel, the item position, a GamesCenterViewModel
 * and a click listener. The inflate overloads build an instance by inflating that layout, and the
 * bind overloads wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it. Every setter is abstract, so the
 * subclass decides whether a new value causes a rebind, while the getters only return the stored
 * fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.viewmodel.GamesCenterViewModel;
import com.gg.uma.feature.episodicgames.model.GameCenterUIModel;
import com.dornerel.coreui.customviews.UMATagBadgeView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderGamesCardItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView gameCardHeaderImage;

  @NonNull
  public final AppCompatImageView gameCardHeaderOverlayImage;

  @NonNull
  public final CardView gameCardviewOverlayImage;

  @NonNull
  public final RelativeLayout gameCentreHeaderImageRl;

  @NonNull
  public final AppCompatTextView gameCentreScoreBoardPoint;

  @NonNull
  public final AppCompatTextView gameCentreScoreBoardRedemptions;

  @NonNull
  public final CardView gamesCardview;

  @NonNull
  public final LinearLayout gamesCentreViewholderScoreboard;

  @NonNull
  public final AppCompatTextView gamesViewholderEndDate;

  @NonNull
  public final AppCompatTextView gamesViewholderSubtitle;

  @NonNull
  public final AppCompatTextView gamesViewholderTitle;

  @NonNull
  public final AppCompatTextView scoreBoardPointSubtitle;

  @NonNull
  public final AppCompatTextView scoreBoardRedemptionsSubtitle;

  @NonNull
  public final UMATagBadgeView umaTagGames1;

  /**
   * Per-item data for this card; it stays null until setGamemodel stores a value.
   */
  @Bindable
  protected GameCenterUIModel mGamemodel;

  /**
   * Boxed so that an unset position reads as null rather than 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Stored alongside the per-item gamemodel; this class only keeps the view model and returns it
   * from getViewmodel.
   */
  @Bindable
  protected GamesCenterViewModel mViewmodel;

  /**
   * The class itself only stores this listener and returns it from getListener.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Takes the fourteen views in the order the fields are declared and assigns each one unchanged;
   * the subclass decides which mapped slot feeds each argument.
   */
  protected ViewholderGamesCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView gameCardHeaderImage,
      AppCompatImageView gameCardHeaderOverlayImage, CardView gameCardviewOverlayImage,
      RelativeLayout gameCentreHeaderImageRl,
      AppCompatTextView gameCentreScoreBoardPoint, AppCompatTextView gameCentreScoreBoardRedemptions,
      CardView gamesCardview, LinearLayout gamesCentreViewholderScoreboard,
      AppCompatTextView gamesViewholderEndDate, AppCompatTextView gamesViewholderSubtitle,
      AppCompatTextView gamesViewholderTitle, AppCompatTextView scoreBoardPointSubtitle,
      AppCompatTextView scoreBoardRedemptionsSubtitle, UMATagBadgeView umaTagGames1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCardHeaderImage = gameCardHeaderImage;
    this.gameCardHeaderOverlayImage = gameCardHeaderOverlayImage;
    this.gameCardviewOverlayImage = gameCardviewOverlayImage;
    this.gameCentreHeaderImageRl = gameCentreHeaderImageRl;
    this.gameCentreScoreBoardPoint = gameCentreScoreBoardPoint;
    this.gameCentreScoreBoardRedemptions = gameCentreScoreBoardRedemptions;
    this.gamesCardview = gamesCardview;
    this.gamesCentreViewholderScoreboard = gamesCentreViewholderScoreboard;
    this.gamesViewholderEndDate = gamesViewholderEndDate;
    this.gamesViewholderSubtitle = gamesViewholderSubtitle;
    this.gamesViewholderTitle = gamesViewholderTitle;
    this.scoreBoardPointSubtitle = scoreBoardPointSubtitle;
    this.scoreBoardRedemptionsSubtitle = scoreBoardRedemptionsSubtitle;
    this.umaTagGames1 = umaTagGames1;
  }

  /**
   * Abstract, so the subclass decides whether storing a gamemodel also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setGamemodel(@Nullable GameCenterUIModel gamemodel);

  @Nullable
  public GameCenterUIModel getGamemodel() {
    return mGamemodel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewmodel(@Nullable GamesCenterViewModel viewmodel);

  @Nullable
  public GamesCenterViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderGamesCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderGamesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root gets no parent layout params and must
    // be added to a container by the caller.
    return (ViewholderGamesCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_games_card_item, null, false, component);
  }

  @NonNull
  public static ViewholderGamesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards the parent and attach choice unchanged and adds only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderGamesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is also added to parent; the returned binding is
    // the same in either case.
    return (ViewholderGamesCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_games_card_item, parent, attachToParent, component);
  }

  public static ViewholderGamesCardItemBinding bind(@NonNull View view) {
    // Uses the default component, like the single-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderGamesCardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, so view should come
    // from viewholder_games_card_item for the cast to hold.
    return (ViewholderGamesCardItemBinding)bind(component, view, R.layout.viewholder_games_card_item);
  }
}
