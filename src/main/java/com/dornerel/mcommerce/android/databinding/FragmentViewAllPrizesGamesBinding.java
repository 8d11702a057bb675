/*
 * Gives typed access to the eight views of the fragment_view_all_prizes_games layout: back and
 * prize images, heading and subtitle texts, a TabLayout with its container, a title bar and the
 * prizes RecyclerView. Four bindable variables feed the layout: a game points string, an OnClick
 * listener, a PrizesFromProgramResponse model and a GamesDetailsViewModel. Each variable has an
 * abstract setter, so a concrete subclass decides when and how a value reaches the views, and a
 * getter that returns the stored field. The static inflate and bind methods obtain an instance,
 * all keyed to this layout's resource id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse;
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentViewAllPrizesGamesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBackPrize;

  @NonNull
  public final AppCompatImageView ivPrize;

  @NonNull
  public final AppCompatTextView prizeHeading;

  @NonNull
  public final AppCompatTextView prizeSubTitle;

  @NonNull
  public final TabLayout prizeTabBar;

  @NonNull
  public final RelativeLayout prizeTabBarContainer;

  @NonNull
  public final RelativeLayout prizeTitleBar;

  @NonNull
  public final RecyclerView rvPrizesCatalog;

  /**
   * Stored as given, including null, and the getter hands back exactly this value with no
   * formatting applied.
   */
  @Bindable
  protected String mGamePointString;

  @Bindable
  protected OnClick mListener;

  /**
   * The model and view model fields start as null, so code that reads them through the getters
   * before the setters have run must handle null.
   */
  @Bindable
  protected PrizesFromProgramResponse mModelViewAll;

  @Bindable
  protected GamesDetailsViewModel mViewModel;

  /**
   * The eight view references are assigned once here and are final, so only the four bindable
   * fields can change after construction.
   */
  protected FragmentViewAllPrizesGamesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBackPrize, AppCompatImageView ivPrize,
      AppCompatTextView prizeHeading, AppCompatTextView prizeSubTitle, TabLayout prizeTabBar,
      RelativeLayout prizeTabBarContainer, RelativeLayout prizeTitleBar,
      RecyclerView rvPrizesCatalog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackPrize = ivBackPrize;
    this.ivPrize = ivPrize;
    this.prizeHeading = prizeHeading;
    this.prizeSubTitle = prizeSubTitle;
    this.prizeTabBar = prizeTabBar;
    this.prizeTabBarContainer = prizeTabBarContainer;
    this.prizeTitleBar = prizeTitleBar;
    this.rvPrizesCatalog = rvPrizesCatalog;
  }

  public abstract void setGamePointString(@Nullable String gamePointString);

  @Nullable
  public String getGamePointString() {
    return mGamePointString;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModelViewAll(@Nullable PrizesFromProgramResponse modelViewAll);

  @Nullable
  public PrizesFromProgramResponse getModelViewAll() {
    return mModelViewAll;
  }

  public abstract void setViewModel(@Nullable GamesDetailsViewModel viewModel);

  @Nullable
  public GamesDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentViewAllPrizesGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and otherwise defers to the four-argument form, so
    // both overloads give the same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewAllPrizesGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id passed here is the same one every inflate overload and bind uses,
    // which ties this class to fragment_view_all_prizes_games.
    return ViewDataBinding.<FragmentViewAllPrizesGamesBinding>inflateInternal(inflater, R.layout.fragment_view_all_prizes_games, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewAllPrizesGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewAllPrizesGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent and leaves it unattached, so the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentViewAllPrizesGamesBinding>inflateInternal(inflater, R.layout.fragment_view_all_prizes_games, null, false, component);
  }

  public static FragmentViewAllPrizesGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewAllPrizesGamesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever the library's bind returns for this layout id, so the view must have been
    // inflated from this layout.
    return (FragmentViewAllPrizesGamesBinding)bind(component, view, R.layout.fragment_view_all_prizes_games);
  }
}
