/*
 * Declares the binding for the eligible-items see-all card layout. It exposes the layout's four
 * views as fields and holds five bindable variables, with getters here and setters left to a
 * subclass. The static inflate and bind methods all resolve to
 * R.layout.item_eligible_see_all_card_view: inflate creates the layout, and bind attaches to a
 * view that is already inflated. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdaria.listservices.Constants;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.MyListDealsUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemEligibleSeeAllCardViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView dealsCardview;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatButton seeAllEligibleItemsCta;

  /**
   * The bindable variables are protected so that the subclass's setters can assign them directly,
   * while outside code reads them only through the getters.
   */
  @Bindable
  protected OnClick mClickListener;

  @Bindable
  protected Constants.OfferType mOfferType;

  /**
   * The position is a boxed Integer, so it can be left null when no position has been set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MyListViewModel mMyListViewModel;

  @Bindable
  protected MyListDealsUiModel mUiModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the view
   * arguments are stored as they are given.
   */
  protected ItemEligibleSeeAllCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView dealsCardview, AppCompatImageView icArrow, ConstraintLayout itemParentLayout,
      AppCompatButton seeAllEligibleItemsCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsCardview = dealsCardview;
    this.icArrow = icArrow;
    this.itemParentLayout = itemParentLayout;
    this.seeAllEligibleItemsCta = seeAllEligibleItemsCta;
  }

  /**
   * Each setter is abstract, so whether setting a value marks anything for rebinding depends on
   * the subclass.
   */
  public abstract void setClickListener(@Nullable OnClick clickListener);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  public abstract void setOfferType(@Nullable Constants.OfferType offerType);

  @Nullable
  public Constants.OfferType getOfferType() {
    return mOfferType;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setMyListViewModel(@Nullable MyListViewModel myListViewModel);

  @Nullable
  public MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  public abstract void setUiModel(@Nullable MyListDealsUiModel uiModel);

  @Nullable
  public MyListDealsUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ItemEligibleSeeAllCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through, so layout parameters come from root even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEligibleSeeAllCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is kept only for this deprecated overload; the public overloads
    // supply the default component instead.
    return ViewDataBinding.<ItemEligibleSeeAllCardViewBinding>inflateInternal(inflater, R.layout.item_eligible_see_all_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEligibleSeeAllCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEligibleSeeAllCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEligibleSeeAllCardViewBinding>inflateInternal(inflater, R.layout.item_eligible_see_all_card_view, null, false, component);
  }

  @NonNull
  public static ItemEligibleSeeAllCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEligibleSeeAllCardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (ItemEligibleSeeAllCardViewBinding)bind(component, view, R.layout.item_eligible_see_all_card_view);
  }
}
