/*
 * Declares the typed handle for the fragment_promo layout. It exposes four views as final fields
 * set once by the constructor: two UMAProgressDialog views, a RecyclerView and a
 * SwipeRefreshLayout. It also holds two bindable variables, an OnClick listener and a
 * PromoViewModel. The setters are abstract, so the concrete subclass decides what storing a value
 * triggers, while the getters only return what was last stored. Callers get an instance from the
 * static inflate or bind factories, which all resolve R.layout.fragment_promo and use
 * DataBindingUtil's default component unless one is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.viewmodel.PromoViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentPromoBinding extends ViewDataBinding {
  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final UMAProgressDialog progressSpinner;

  @NonNull
  public final RecyclerView promoRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshPromoList;

  /**
   * Written only through the abstract setListener and read back by getListener.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected PromoViewModel mViewmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
   * tracking; the view arguments arrive in the order the subclass pulls them from its mapped view
   * array.
   */
  protected FragmentPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UMAProgressDialog progressBar, UMAProgressDialog progressSpinner,
      RecyclerView promoRecyclerView, SwipeRefreshLayout swipeRefreshPromoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressSpinner = progressSpinner;
    this.promoRecyclerView = promoRecyclerView;
    this.swipeRefreshPromoList = swipeRefreshPromoList;
  }

  /**
   * The subclass decides whether storing a listener also marks a change or schedules a rebind.
   */
  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewmodel(@Nullable PromoViewModel Viewmodel);

  @Nullable
  public PromoViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates against the given parent with the default component; with attachToRoot false the
   * parent only supplies layout params.
   */
  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoBinding>inflateInternal(inflater, R.layout.fragment_promo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoBinding>inflateInternal(inflater, R.layout.fragment_promo, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_promo instead of inflating a new one.
   */
  public static FragmentPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPromoBinding)bind(component, view, R.layout.fragment_promo);
  }
}
