/*
 * Defines the typed binding for the prizes carousel row of the games screen: a header with title
 * text and a see-all section, a prizes list, and four bindable inputs. Those inputs are a prize
 * model, a click listener, a games view model and a position. The see-all part is held as its own
 * LayoutSeeAllBinding, so its views are reached through that nested binding. Instances come from
 * inflate or bind, inputs go in through the abstract setters, and the getters return the last
 * values stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.episodicgames.model.PrizesUiModel;
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderPrizesGamesCarouselBinding extends ViewDataBinding {
  /**
   * Header container holding the title text and the see-all section.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView rvPrizesCatalog;

  @NonNull
  public final AppCompatTextView tvPrizeCatalogHeader;

  /**
   * A nested binding for an included layout rather than a plain View; its views and variables are
   * reached through it.
   */
  @NonNull
  public final LayoutSeeAllBinding viewAllPrizesCatalog;

  @Bindable
  protected PrizesUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * Screen-level view model given to the row, alongside the per-row prize model.
   */
  @Bindable
  protected GamesDetailsViewModel mViewModel;

  /**
   * Boxed Integer, so an unset position stays null and any code that unboxes it must handle that
   * case.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Takes the nested see-all binding along with the plain views, and fixes all four here.
   */
  protected ViewholderPrizesGamesCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout headerLayout, RecyclerView rvPrizesCatalog,
      AppCompatTextView tvPrizeCatalogHeader, LayoutSeeAllBinding viewAllPrizesCatalog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.rvPrizesCatalog = rvPrizesCatalog;
    this.tvPrizeCatalogHeader = tvPrizeCatalogHeader;
    this.viewAllPrizesCatalog = viewAllPrizesCatalog;
  }

  public static ViewholderPrizesGamesCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewholderPrizesGamesCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ViewholderPrizesGamesCarouselBinding>inflateInternal(inflater, R.layout.viewholder_prizes_games_carousel, root, attachToRoot, component);
  }

  public static ViewholderPrizesGamesCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewholderPrizesGamesCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no layout parameters until a container adds the view.
    return ViewDataBinding.<ViewholderPrizesGamesCarouselBinding>inflateInternal(inflater, R.layout.viewholder_prizes_games_carousel, null, false, component);
  }

  public static ViewholderPrizesGamesCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewholderPrizesGamesCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root; the cast relies on ViewDataBinding producing this
    // binding type for it.
    return (ViewholderPrizesGamesCarouselBinding)bind(component, view, R.layout.viewholder_prizes_games_carousel);
  }

  public OnClick getListener() {
    return mListener;
  }

  /**
   * The subclass decides what storing the listener triggers; null is accepted.
   */
  public abstract void setListener(@Nullable OnClick listener);

  public PrizesUiModel getModel() {
    return mModel;
  }

  /**
   * Per-row prize data, stored by the subclass; null is accepted.
   */
  public abstract void setModel(@Nullable PrizesUiModel model);

  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Accepts null, which getPosition then returns unchanged.
   */
  public abstract void setPosition(@Nullable Integer position);

  public GamesDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the view model; null is accepted.
   */
  public abstract void setViewModel(@Nullable GamesDetailsViewModel viewModel);
}
