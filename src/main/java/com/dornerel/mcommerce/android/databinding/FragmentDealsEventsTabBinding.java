/*
 * Declares the typed view references and the bindable variables for the events-tab deals layout,
 * along with the static factories that create its binding. The inflate overloads create the layout
 * and the bind overloads attach to an existing view; both go through the data-binding runtime and
 * return a concrete subclass. Callers then pass the listener, model, position and view model to
 * the abstract setters, and the getters return the protected @Bindable fields as they currently
 * are.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel;
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public abstract class FragmentDealsEventsTabBinding extends ViewDataBinding {
  /**
   * The view references are final and are assigned once in the constructor from the inflated
   * layout.
   */
  @NonNull
  public final ConstraintLayout countEventHubCL;

  @NonNull
  public final View emptyStateLayout;

  @NonNull
  public final View eventCountDividerLine;

  @NonNull
  public final AppCompatTextView eventCountTV;

  @NonNull
  public final ConstraintLayout eventsLayout;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final UMAProgressDialog progressSpinner;

  @NonNull
  public final RecyclerView rvEventDeals;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEvents;

  /**
   * The getters return these fields directly, so each one stays null until it is assigned.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected EventTabUiModel mModel;

  /**
   * A boxed Integer, so the position can be null instead of defaulting to 0.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected EventsViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the concrete binding
   * uses.
   */
  protected FragmentDealsEventsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout countEventHubCL, View emptyStateLayout, View eventCountDividerLine,
      AppCompatTextView eventCountTV, ConstraintLayout eventsLayout, UMAProgressDialog progressBar,
      UMAProgressDialog progressSpinner, RecyclerView rvEventDeals,
      SwipeRefreshLayout swipeRefreshEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countEventHubCL = countEventHubCL;
    this.emptyStateLayout = emptyStateLayout;
    this.eventCountDividerLine = eventCountDividerLine;
    this.eventCountTV = eventCountTV;
    this.eventsLayout = eventsLayout;
    this.progressBar = progressBar;
    this.progressSpinner = progressSpinner;
    this.rvEventDeals = rvEventDeals;
    this.swipeRefreshEvents = swipeRefreshEvents;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable EventTabUiModel model);

  @Nullable
  public EventTabUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable EventsViewModel viewModel);

  @Nullable
  public EventsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default DataBindingComponent; root and attachToRoot work the same way as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentDealsEventsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDealsEventsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_deals_events_tab and returns its binding typed as
    // this class.
    return ViewDataBinding.<FragmentDealsEventsTabBinding>inflateInternal(inflater, R.layout.fragment_deals_events_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDealsEventsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDealsEventsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view is returned without being attached
    // to anything.
    return ViewDataBinding.<FragmentDealsEventsTabBinding>inflateInternal(inflater, R.layout.fragment_deals_events_tab, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the view is expected to
   * come from this layout.
   */
  public static FragmentDealsEventsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealsEventsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (FragmentDealsEventsTabBinding)bind(component, view, R.layout.fragment_deals_events_tab);
  }
}
