/*
 * Gives typed access to a layout holding a title text view and an offers RecyclerView inside a
 * ConstraintLayout, plus two bindable values: a click listener and a ui model. Instances come from
 * inflate, which inflates this layout's resource, or from bind for a view already inflated from
 * it. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor
 * stores the three views, and both setters are abstract, so the subclass decides how a new
 * listener or model reaches the views. The getters read the shared protected fields.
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
import com.gg.uma.feature.member.uimodel.MemberForYouStarbucksUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutMemberForYouStarbucksOffersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMemberForYouStarbucks;

  @NonNull
  public final RecyclerView rvMemberForYouStarbucksOffers;

  @NonNull
  public final AppCompatTextView tvMemberForYouStarbucksTitle;

  /**
   * Null until setListener stores a listener; getListener returns it unchanged.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MemberForYouStarbucksUiModel mModel;

  /**
   * Views come in already cast, and the final fields fix them for the binding's lifetime.
   */
  protected LayoutMemberForYouStarbucksOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutMemberForYouStarbucks,
      RecyclerView rvMemberForYouStarbucksOffers, AppCompatTextView tvMemberForYouStarbucksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMemberForYouStarbucks = layoutMemberForYouStarbucks;
    this.rvMemberForYouStarbucksOffers = rvMemberForYouStarbucksOffers;
    this.tvMemberForYouStarbucksTitle = tvMemberForYouStarbucksTitle;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable MemberForYouStarbucksUiModel model);

  @Nullable
  public MemberForYouStarbucksUiModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutMemberForYouStarbucksOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMemberForYouStarbucksOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMemberForYouStarbucksOffersBinding>inflateInternal(inflater, R.layout.layout_member_for_you_starbucks_offers, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static LayoutMemberForYouStarbucksOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMemberForYouStarbucksOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMemberForYouStarbucksOffersBinding>inflateInternal(inflater, R.layout.layout_member_for_you_starbucks_offers, null, false, component);
  }

  @NonNull
  public static LayoutMemberForYouStarbucksOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding found for this view and layout id to this type.
   */
  @NonNull
  @Deprecated
  public static LayoutMemberForYouStarbucksOffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMemberForYouStarbucksOffersBinding)bind(component, view, R.layout.layout_member_for_you_starbucks_offers);
  }
}
