/*
 * Declares the view handles and two bindable variables, a click listener and a MyAccountViewModel,
 * for the my_account_fragment layout, plus the static entry points that create a binding for it.
 * Each inflate overload ends in inflateInternal with R.layout.my_account_fragment, and bind wraps
 * a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so the implementing subclass
 * decides how a new listener or view model reaches the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unused")
public abstract class MyAccountFragmentBinding extends ViewDataBinding {
  /**
   * The twelve view fields are final and are assigned once in the constructor from the views the
   * subclass locates.
   */
  @NonNull
  public final ConstraintLayout clMyAccount;

  @NonNull
  public final ConstraintLayout clMyOrder;

  @NonNull
  public final CardView cvFreshPass;

  @NonNull
  public final CardView cvRewards;

  @NonNull
  public final ComposeView myAccountSectionHeaderComposeView;

  @NonNull
  public final ComposeView myOrdersSectionHeaderComposeView;

  @NonNull
  public final RecyclerView rvMyAccountLegalHelp;

  @NonNull
  public final RecyclerView rvMyAccountOrders;

  @NonNull
  public final RecyclerView rvMyAccountPreferences;

  @NonNull
  public final TextView tvMyAccountOrders;

  @NonNull
  public final TextView tvMyAccountPreferences;

  @NonNull
  public final TextView txtFooter;

  /**
   * Protected so the subclass setters can write it; getListener returns it as stored, so it is
   * null until set.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MyAccountViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
   * will use.
   */
  protected MyAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMyAccount, ConstraintLayout clMyOrder, CardView cvFreshPass,
      CardView cvRewards, ComposeView myAccountSectionHeaderComposeView,
      ComposeView myOrdersSectionHeaderComposeView, RecyclerView rvMyAccountLegalHelp,
      RecyclerView rvMyAccountOrders, RecyclerView rvMyAccountPreferences,
      TextView tvMyAccountOrders, TextView tvMyAccountPreferences, TextView txtFooter) {
    super( _bindingComponent, _root, _localFieldCount);
    this.clMyAccount = clMyAccount;
    this.clMyOrder = clMyOrder;
    this.cvFreshPass = cvFreshPass;
    this.cvRewards = cvRewards;
    this.myAccountSectionHeaderComposeView = myAccountSectionHeaderComposeView;
    this.myOrdersSectionHeaderComposeView = myOrdersSectionHeaderComposeView;
    this.rvMyAccountLegalHelp = rvMyAccountLegalHelp;
    this.rvMyAccountOrders = rvMyAccountOrders;
    this.rvMyAccountPreferences = rvMyAccountPreferences;
    this.tvMyAccountOrders = tvMyAccountOrders;
    this.tvMyAccountPreferences = tvMyAccountPreferences;
    this.txtFooter = txtFooter;
  }

  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are passed unchanged to inflateInternal together with the default
   * component.
   */
  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyAccountFragmentBinding>inflateInternal(inflater, R.layout.my_account_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned binding's view has no
    // parent.
    return ViewDataBinding.<MyAccountFragmentBinding>inflateInternal(inflater, R.layout.my_account_fragment, null, false, component);
  }

  @NonNull
  public static MyAccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for this view; the cast relies on the view
    // having been inflated from my_account_fragment.
    return (MyAccountFragmentBinding)bind(component, view, R.layout.my_account_fragment);
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Abstract; the subclass's version decides whether setting the listener triggers a rebind.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public MyAccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MyAccountViewModel viewModel);
}
