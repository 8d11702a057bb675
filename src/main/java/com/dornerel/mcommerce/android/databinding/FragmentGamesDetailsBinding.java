/*
 * Holds typed references to the views of the fragment_games_details layout and to the variables
 * bound into it. The views include a start-play button, a header with links, a scoreboard of text
 * views, two empty-state sub-bindings, a prize carousel sub-binding and a progress spinner. The
 * static inflate and bind factories hand creation to ViewDataBinding, and the constructor then
 * sets every view field once. Variables are read through plain getters, while each setter is
 * abstract, so the implementing subclass decides how assigning a variable refreshes the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.episodicgames.model.GameCenterUIModel;
import com.gg.uma.feature.episodicgames.model.PrizesUiModel;
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * Each public view field is final and set only in the constructor, so a reference stays the same
 * for the life of this binding; adding or removing a view means changing both the field list and
 * the constructor signature.
 */
public abstract class FragmentGamesDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnStartPlay;

  @NonNull
  public final AppCompatTextView dashSeperator1;

  @NonNull
  public final AppCompatTextView dashSeperator2;

  @NonNull
  public final CardView gameCardviewOverlayImage;

  @NonNull
  public final ConstraintLayout gameDetailsCl;

  @NonNull
  public final ImageButton gamesDeatailsBackBtn;

  @NonNull
  public final AppCompatImageView gamesDetailsBackgroundImg;

  /**
   * Two fields share the type GamesRedemptionEmptyLayoutBinding, so one nested layout serves both
   * the activity and the redemption empty states, each as a separate instance with its own views.
   */
  @NonNull
  public final GamesRedemptionEmptyLayoutBinding gamesDetailsEmptyActivityLayout;

  @NonNull
  public final GamesRedemptionEmptyLayoutBinding gamesDetailsEmptyRedemptionLayout;

  @NonNull
  public final AppCompatTextView gamesDetailsEndDate;

  @NonNull
  public final AppCompatTextView gamesDetailsFaqsLink;

  @NonNull
  public final RelativeLayout gamesDetailsHeader;

  @NonNull
  public final AppCompatTextView gamesDetailsHowItWorksLink;

  @NonNull
  public final ConstraintLayout gamesDetailsLinks;

  @NonNull
  public final AppCompatTextView gamesDetailsOfficialRules;

  @NonNull
  public final LinearLayout gamesDetailsScoreboard;

  @NonNull
  public final AppCompatTextView gamesDetailsSubtitle;

  @NonNull
  public final AppCompatTextView gamesDetailsTitle;

  /**
   * Views of the prize carousel are reached through this nested binding rather than directly on
   * this class.
   */
  @NonNull
  public final ViewholderPrizesGamesCarouselBinding gamesPrizesCatalogLayout;

  @NonNull
  public final UMAProgressDialog progressSpinnerGamesDetails;

  @NonNull
  public final AppCompatTextView scoreBoardGameUsed;

  @NonNull
  public final AppCompatTextView scoreBoardGameUsedSubtitle;

  @NonNull
  public final AppCompatTextView scoreBoardPoint;

  @NonNull
  public final AppCompatTextView scoreBoardPointSubtitle;

  @NonNull
  public final AppCompatTextView scoreBoardRedemptions;

  @NonNull
  public final AppCompatTextView scoreBoardRedemptionsSubtitle;

  @Bindable
  protected OnClick mOnClick;

  @Bindable
  protected GamesDetailsViewModel mViewModel;

  @Bindable
  protected GameCenterUIModel mGameUiModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected PrizesUiModel mPrizeUiModel;

  /**
   * mListener has the same OnClick type as mOnClick but is a separate variable; setting one leaves
   * the other unchanged.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.episodicgames.model.PrizeTransaction mPrizeTransaction;

  /**
   * The binding component, root view and _localFieldCount go straight to ViewDataBinding; every
   * other argument is stored in the field of the same name, so the argument order here must match
   * the subclass call.
   */
  protected FragmentGamesDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnStartPlay, AppCompatTextView dashSeperator1,
      AppCompatTextView dashSeperator2, CardView gameCardviewOverlayImage,
      ConstraintLayout gameDetailsCl, ImageButton gamesDeatailsBackBtn,
      AppCompatImageView gamesDetailsBackgroundImg,
      GamesRedemptionEmptyLayoutBinding gamesDetailsEmptyActivityLayout,
      GamesRedemptionEmptyLayoutBinding gamesDetailsEmptyRedemptionLayout,
      AppCompatTextView gamesDetailsEndDate, AppCompatTextView gamesDetailsFaqsLink,
      RelativeLayout gamesDetailsHeader, AppCompatTextView gamesDetailsHowItWorksLink,
      ConstraintLayout gamesDetailsLinks, AppCompatTextView gamesDetailsOfficialRules,
      LinearLayout gamesDetailsScoreboard, AppCompatTextView gamesDetailsSubtitle,
      AppCompatTextView gamesDetailsTitle, ViewholderPrizesGamesCarouselBinding gamesPrizesCatalogLayout,
      UMAProgressDialog progressSpinnerGamesDetails, AppCompatTextView scoreBoardGameUsed,
      AppCompatTextView scoreBoardGameUsedSubtitle, AppCompatTextView scoreBoardPoint,
      AppCompatTextView scoreBoardPointSubtitle, AppCompatTextView scoreBoardRedemptions,
      AppCompatTextView scoreBoardRedemptionsSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartPlay = btnStartPlay;
    this.dashSeperator1 = dashSeperator1;
    this.dashSeperator2 = dashSeperator2;
    this.gameCardviewOverlayImage = gameCardviewOverlayImage;
    this.gameDetailsCl = gameDetailsCl;
    this.gamesDeatailsBackBtn = gamesDeatailsBackBtn;
    this.gamesDetailsBackgroundImg = gamesDetailsBackgroundImg;
    this.gamesDetailsEmptyActivityLayout = gamesDetailsEmptyActivityLayout;
    this.gamesDetailsEmptyRedemptionLayout = gamesDetailsEmptyRedemptionLayout;
    this.gamesDetailsEndDate = gamesDetailsEndDate;
    this.gamesDetailsFaqsLink = gamesDetailsFaqsLink;
    this.gamesDetailsHeader = gamesDetailsHeader;
    this.gamesDetailsHowItWorksLink = gamesDetailsHowItWorksLink;
    this.gamesDetailsLinks = gamesDetailsLinks;
    this.gamesDetailsOfficialRules = gamesDetailsOfficialRules;
    this.gamesDetailsScoreboard = gamesDetailsScoreboard;
    this.gamesDetailsSubtitle = gamesDetailsSubtitle;
    this.gamesDetailsTitle = gamesDetailsTitle;
    this.gamesPrizesCatalogLayout = gamesPrizesCatalogLayout;
    this.progressSpinnerGamesDetails = progressSpinnerGamesDetails;
    this.scoreBoardGameUsed = scoreBoardGameUsed;
    this.scoreBoardGameUsedSubtitle = scoreBoardGameUsedSubtitle;
    this.scoreBoardPoint = scoreBoardPoint;
    this.scoreBoardPointSubtitle = scoreBoardPointSubtitle;
    this.scoreBoardRedemptions = scoreBoardRedemptions;
    this.scoreBoardRedemptionsSubtitle = scoreBoardRedemptionsSubtitle;
  }

  /**
   * Abstract so the subclass can store the value and update the dependent views; getOnClick only
   * reads the stored field.
   */
  public abstract void setOnClick(@Nullable OnClick onClick);

  @Nullable
  public OnClick getOnClick() {
    return mOnClick;
  }

  public abstract void setViewModel(@Nullable GamesDetailsViewModel viewModel);

  @Nullable
  public GamesDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setGameUiModel(@Nullable GameCenterUIModel gameUiModel);

  @Nullable
  public GameCenterUIModel getGameUiModel() {
    return mGameUiModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPrizeUiModel(@Nullable PrizesUiModel prizeUiModel);

  @Nullable
  public PrizesUiModel getPrizeUiModel() {
    return mPrizeUiModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPrizeTransaction(
      @Nullable com.gg.uma.feature.episodicgames.model.PrizeTransaction prizeTransaction);

  @Nullable
  public com.gg.uma.feature.episodicgames.model.PrizeTransaction getPrizeTransaction() {
    return mPrizeTransaction;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent() and forwards to the four-argument overload;
   * with a non-null root and attachToRoot false, the view gets root's layout params but is not
   * added to it.
   */
  @NonNull
  public static FragmentGamesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_games_details with the given component and
    // returns it typed as this binding.
    return ViewDataBinding.<FragmentGamesDetailsBinding>inflateInternal(inflater, R.layout.fragment_games_details, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller must add the returned root
   * view to a parent itself.
   */
  @NonNull
  public static FragmentGamesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGamesDetailsBinding>inflateInternal(inflater, R.layout.fragment_games_details, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the view is expected to come from
   * R.layout.fragment_games_details, the layout id passed to ViewDataBinding.bind.
   */
  public static FragmentGamesDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamesDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (FragmentGamesDetailsBinding)bind(component, view, R.layout.fragment_games_details);
  }
}
