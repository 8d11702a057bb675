/*
 * Binding type for the dialog_fragment_seller_list layout. It holds the header image, the close
 * icon, two text views, a slider view and the seller RecyclerView, plus three bindable values: a
 * MainActivityViewModel, an OnClick listener and a SellersListViewModel. The setters are abstract,
 * so the concrete binding decides how a new value is marked and rebound. The getters return the
 * stored field, which stays null until its setter runs. The static helpers inflate or bind the
 * same layout through ViewDataBinding, using the default component unless a deprecated overload is
 * given one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class DialogFragmentSellerListBinding extends ViewDataBinding {

  public final ShapeableImageView mkpSellerListHeaderView;

  public final AppCompatImageView mkpSellerListImgClose;

  public final AppCompatTextView mkpSellerListTxtGoToHome;

  public final AppCompatTextView mkpSellerListTxtTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View mkpSellerListViewSlider;

  /**
   * No adapter or layout manager is set on it here, so those have to come from elsewhere before it
   * can show sellers.
   */
  public final RecyclerView rvSellerList;

  /**
   * The three bindable values are stored separately, and setting one leaves the others unchanged.
   */
  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected OnClick mOnClickListener;

  @Bindable
  protected SellersListViewModel mViewModel;

  /**
   * Views are assigned in the order of the parameters, so a subclass must pass them in this order.
   */
  protected DialogFragmentSellerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView mkpSellerListHeaderView,
      AppCompatImageView mkpSellerListImgClose, AppCompatTextView mkpSellerListTxtGoToHome,
      AppCompatTextView mkpSellerListTxtTitle, View mkpSellerListViewSlider,
      RecyclerView rvSellerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mkpSellerListHeaderView = mkpSellerListHeaderView;
    this.mkpSellerListImgClose = mkpSellerListImgClose;
    this.mkpSellerListTxtGoToHome = mkpSellerListTxtGoToHome;
    this.mkpSellerListTxtTitle = mkpSellerListTxtTitle;
    this.mkpSellerListViewSlider = mkpSellerListViewSlider;
    this.rvSellerList = rvSellerList;
  }

  /**
   * Calls on this type go to the concrete binding, which decides whether the views refresh.
   */
  public abstract void setMainViewModel(MainActivityViewModel mainViewModel);

  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setOnClickListener(OnClick onClickListener);

  public OnClick getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(SellersListViewModel viewModel);

  public SellersListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root supplies layout params and is the parent only when
   * attachToRoot is true.
   */
  public static DialogFragmentSellerListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSellerListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogFragmentSellerListBinding>inflateInternal(inflater, R.layout.dialog_fragment_seller_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent layout params.
   */
  public static DialogFragmentSellerListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSellerListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogFragmentSellerListBinding>inflateInternal(inflater, R.layout.dialog_fragment_seller_list, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_fragment_seller_list and casts the library's result to
   * this type.
   */
  public static DialogFragmentSellerListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSellerListBinding bind(View view, Object component) {
    return (DialogFragmentSellerListBinding)bind(component, view, R.layout.dialog_fragment_seller_list);
  }
}
