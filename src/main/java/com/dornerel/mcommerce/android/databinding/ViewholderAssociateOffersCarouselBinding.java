/*
 * Declares the typed binding for the associate-offers carousel row, exposing the header
 * ComposeView, header RelativeLayout, offers RecyclerView and salutation text as public final
 * fields. Three bindable variables hold a click listener, a boxed position and the carousel UI
 * model. They are set through abstract setters left to a concrete subclass and read back through
 * plain getters. The static inflate and bind factories all resolve to the
 * viewholder_associate_offers_carousel layout, and the shorter overloads supply the default
 * binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.AssociateOffersCarouselUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAssociateOffersCarouselBinding extends ViewDataBinding {
  /**
   * Holds a ComposeView from the header area; nothing in this class sets its content.
   */
  @NonNull
  public final ComposeView forUTabSectionHeaderComposeView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView rvAssociateOffers;

  @NonNull
  public final AppCompatTextView tvSalutationHeader;

  @Bindable
  protected OnClick mListener;

  /**
   * Boxed Integer, so the position is null until setPosition is called; unboxing it without a null
   * check would throw.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected AssociateOffersCarouselUiModel mModel;

  /**
   * The views arrive already resolved from the inflated layout, in this argument order, and only
   * these four are exposed.
   */
  protected ViewholderAssociateOffersCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView forUTabSectionHeaderComposeView,
      RelativeLayout headerLayout, RecyclerView rvAssociateOffers,
      AppCompatTextView tvSalutationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forUTabSectionHeaderComposeView = forUTabSectionHeaderComposeView;
    this.headerLayout = headerLayout;
    this.rvAssociateOffers = rvAssociateOffers;
    this.tvSalutationHeader = tvSalutationHeader;
  }

  /**
   * Each setter is abstract, and the getters below return the stored field, which is null until
   * the matching setter runs.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setModel(@Nullable AssociateOffersCarouselUiModel model);

  @Nullable
  public AssociateOffersCarouselUiModel getModel() {
    return mModel;
  }

  /**
   * attachToRoot follows LayoutInflater rules, and root may be null when the caller adds the view
   * to a parent itself.
   */
  @NonNull
  public static ViewholderAssociateOffersCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAssociateOffersCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAssociateOffersCarouselBinding>inflateInternal(inflater, R.layout.viewholder_associate_offers_carousel, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout params are applied during inflation.
   */
  @NonNull
  public static ViewholderAssociateOffersCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAssociateOffersCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAssociateOffersCarouselBinding>inflateInternal(inflater, R.layout.viewholder_associate_offers_carousel, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout, using the default binding component.
   */
  @NonNull
  public static ViewholderAssociateOffersCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAssociateOffersCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAssociateOffersCarouselBinding)bind(component, view, R.layout.viewholder_associate_offers_carousel);
  }
}
