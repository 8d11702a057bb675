/*
 * Declares the views and two bindable variables of an extra carousel card layout: a card, its
 * parent layout and the tvSeeall text view. Callers inflate or bind the layout through the static
 * factories, then supply a data model and a click listener through the abstract setters. The card
 * takes no product or view model, so its content comes from the layout itself. The getters return
 * the last value set, or null before any setter runs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderWineGlobalSearchCarouselItemMoreBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  /**
   * Resolved by id rather than by tag, and it receives no bound value.
   */
  @NonNull
  public final AppCompatTextView tvSeeall;

  /**
   * Passed to the listener on click; no view displays it.
   */
  @Bindable
  protected WineShopProductUiModel mDataModel;

  /**
   * Receives clicks on the parent layout together with the data model.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Receives the views already resolved from the layout; _localFieldCount is the number of
   * observed variables, which the implementation passes as 0.
   */
  protected ViewholderWineGlobalSearchCarouselItemMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardview, ConstraintLayout itemParentLayout,
      AppCompatTextView tvSeeall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.itemParentLayout = itemParentLayout;
    this.tvSeeall = tvSeeall;
  }

  @NonNull
  public static ViewholderWineGlobalSearchCarouselItemMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so custom binding adapters come from whatever DataBindingUtil
    // has registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWineGlobalSearchCarouselItemMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderWineGlobalSearchCarouselItemMoreBinding>inflateInternal(inflater, R.layout.viewholder_wine_global_search_carousel_item_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWineGlobalSearchCarouselItemMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWineGlobalSearchCarouselItemMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWineGlobalSearchCarouselItemMoreBinding>inflateInternal(inflater, R.layout.viewholder_wine_global_search_carousel_item_more, null, false, component);
  }

  /**
   * The view must be the root of this layout, or the cast inside the two-argument overload fails.
   */
  public static ViewholderWineGlobalSearchCarouselItemMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWineGlobalSearchCarouselItemMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderWineGlobalSearchCarouselItemMoreBinding)bind(component, view, R.layout.viewholder_wine_global_search_carousel_item_more);
  }

  /**
   * Implementations store the value and request a rebind without changing any view directly.
   */
  public abstract void setDataModel(@Nullable WineShopProductUiModel dataModel);

  @Nullable
  public WineShopProductUiModel getDataModel() {
    return mDataModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }
}
