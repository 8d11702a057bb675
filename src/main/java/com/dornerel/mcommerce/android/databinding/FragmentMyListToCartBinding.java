/*
 * Declares the view references and the four bindable variables for the my-list-to-cart layout, and
 * leaves the setters to a concrete subclass that stores them and schedules rebinds. The static
 * inflate and bind factories all end in ViewDataBinding.inflateInternal or bind with the
 * fragment_my_list_to_cart layout id. The returned instance therefore has its view fields filled
 * by that subclass's constructor. Each getter only returns what the last call to its setter
 * stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.mylist.fragment.MyListToCartFragment;
import com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentMyListToCartBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected MyListToCartFragment mFragment;

  @Bindable
  protected MyListToCartViewModel mMyListToCartViewModel;

  @Bindable
  protected MyListViewModel mViewmodel;

  public final RecyclerView mylistToCartList;

  public final AppCompatTextView qcTitle;

  public final AppCompatImageView qcsBack;

  public final ConstraintLayout qcsContainer;

  public final ConstraintLayout qcsHeader;

  /**
   * Nested binding for the included sticky call-to-action layout; the subclass sets its values and
   * binds it as part of its own pass.
   */
  public final LtcStickyCtaBinding qcsStickyCta;

  /**
   * _localFieldCount sizes the parent's table of observed objects; the subclass passes 4.
   */
  protected FragmentMyListToCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mylistToCartList, AppCompatTextView qcTitle, AppCompatImageView qcsBack,
      ConstraintLayout qcsContainer, ConstraintLayout qcsHeader, LtcStickyCtaBinding qcsStickyCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mylistToCartList = mylistToCartList;
    this.qcTitle = qcTitle;
    this.qcsBack = qcsBack;
    this.qcsContainer = qcsContainer;
    this.qcsHeader = qcsHeader;
    this.qcsStickyCta = qcsStickyCta;
  }

  public abstract void setMainViewModel(MainActivityViewModel mainViewModel);

  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setFragment(MyListToCartFragment fragment);

  public MyListToCartFragment getFragment() {
    return mFragment;
  }

  public abstract void setMyListToCartViewModel(MyListToCartViewModel myListToCartViewModel);

  public MyListToCartViewModel getMyListToCartViewModel() {
    return mMyListToCartViewModel;
  }

  public abstract void setViewmodel(MyListViewModel viewmodel);

  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The two overloads without a component fill in DataBindingUtil's default component and defer to
   * the deprecated forms below.
   */
  @NonNull
  public static FragmentMyListToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyListToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are passed through to inflation of fragment_my_list_to_cart, and root
   * may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentMyListToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyListToCartBinding>inflateInternal(inflater, R.layout.fragment_my_list_to_cart, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyListToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the layout is inflated without a parent.
    return ViewDataBinding.<FragmentMyListToCartBinding>inflateInternal(inflater, R.layout.fragment_my_list_to_cart, null, false, component);
  }

  @NonNull
  public static FragmentMyListToCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyListToCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of fragment_my_list_to_cart, whose layout id is
    // passed along with it.
    return (FragmentMyListToCartBinding)bind(component, view, R.layout.fragment_my_list_to_cart);
  }
}
