/*
 * Declares the view references and bindable variables for the events deals item layout: a header
 * row, a heading container, two text views and a child RecyclerView. Static inflate and bind
 * methods produce a concrete instance through ViewDataBinding. The overloads without a component
 * use DataBindingUtil's default one. The four variables sit in protected fields read by getters,
 * while their setters are abstract, so the subclass decides which of them trigger a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel;
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderEventsDealsItemBinding extends ViewDataBinding {
  /**
   * The view fields are final and are assigned once in the constructor, from views the subclass
   * located in the inflated layout.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ConstraintLayout headingConstraints;

  @NonNull
  public final RecyclerView rvEventDealsChild;

  @NonNull
  public final AppCompatTextView tvEventsTitle;

  @NonNull
  public final AppCompatTextView tvSavingCount;

  @Bindable
  protected EventCarouselUiModel mModel;

  /**
   * Position is kept for callers; no binding expression in the concrete binding reads it.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  /**
   * The view model is the one variable the concrete binding observes for property changes.
   */
  @Bindable
  protected EventsViewModel mViewModel;

  protected ViewholderEventsDealsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout headerLayout, ConstraintLayout headingConstraints,
      RecyclerView rvEventDealsChild, AppCompatTextView tvEventsTitle,
      AppCompatTextView tvSavingCount) {
    // _localFieldCount is the number of observable slots the base class reserves for
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.headingConstraints = headingConstraints;
    this.rvEventDealsChild = rvEventDealsChild;
    this.tvEventsTitle = tvEventsTitle;
    this.tvSavingCount = tvSavingCount;
  }

  @NonNull
  public static ViewholderEventsDealsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With attachToRoot false, the parent only supplies layout
    // parameters and does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderEventsDealsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.viewholder_events_deals_item and returns its binding,
    // typed through the type parameter.
    return ViewDataBinding.<ViewholderEventsDealsItemBinding>inflateInternal(inflater, R.layout.viewholder_events_deals_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderEventsDealsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderEventsDealsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the inflated root gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ViewholderEventsDealsItemBinding>inflateInternal(inflater, R.layout.viewholder_events_deals_item, null, false, component);
  }

  public static ViewholderEventsDealsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderEventsDealsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of this layout.
    return (ViewholderEventsDealsItemBinding)bind(component, view, R.layout.viewholder_events_deals_item);
  }

  @Nullable
  public EventCarouselUiModel getModel() {
    return mModel;
  }

  /**
   * Each setter is abstract; the subclass chooses whether it marks a dirty flag and requests a
   * rebind.
   */
  public abstract void setModel(@Nullable EventCarouselUiModel model);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public EventsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable EventsViewModel viewModel);
}
