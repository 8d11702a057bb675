/*
 * Declares the abstract binding for the communication preferences layout. It exposes final
 * references to fifteen views, among them two RecyclerViews and a subscribe switch, plus the
 * fragment and view model that the layout binds. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_communication_preferences, and the bind
 * overloads reach ViewDataBinding.bind with the same layout. The subclass implements setFragment
 * and setViewModel, storing into mFragment and mViewModel and wiring views to them; this class
 * only returns what was last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.communicationpref.ui.NewCommunicationPreferencesFragment;
import com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentCommunicationPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final ScrollView scrollviewCommunicationPreferences;

  @NonNull
  public final View sepLine1;

  @NonNull
  public final View sepLine2;

  @NonNull
  public final View sepLine3;

  @NonNull
  public final SwitchCompat subscribeSwitch;

  @NonNull
  public final ConstraintLayout toolBarCommunication;

  @NonNull
  public final AppCompatTextView tvCommunicationSubscribe;

  @NonNull
  public final TextView tvMarketing;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final AppCompatTextView tvSubscribeSubtext;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read by the subclass's back-button handler at tap time. It is null until setFragment runs, and
   * in that case a back tap does nothing.
   */
  @Bindable
  protected NewCommunicationPreferencesFragment mFragment;

  /**
   * Source of the two lists, the loading flag and the switch state. The subclass also observes
   * this object, so replacing it moves that observation to the new instance.
   */
  @Bindable
  protected NewCommunicationPreferencesViewModel mViewModel;

  /**
   * Views arrive in this parameter order. The subclass pulls them from its binding array by index,
   * so those indices and this order must stay in step. _localFieldCount is the number of
   * observable slots the subclass uses, which is three.
   */
  protected FragmentCommunicationPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backBtn, UMAProgressDialog progressBar,
      RecyclerView rvOffers, RecyclerView rvOrders,
      ScrollView scrollviewCommunicationPreferences, View sepLine1, View sepLine2, View sepLine3,
      SwitchCompat subscribeSwitch, ConstraintLayout toolBarCommunication,
      AppCompatTextView tvCommunicationSubscribe, TextView tvMarketing, TextView tvOrders,
      AppCompatTextView tvSubscribeSubtext, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.progressBar = progressBar;
    this.rvOffers = rvOffers;
    this.rvOrders = rvOrders;
    this.scrollviewCommunicationPreferences = scrollviewCommunicationPreferences;
    this.sepLine1 = sepLine1;
    this.sepLine2 = sepLine2;
    this.sepLine3 = sepLine3;
    this.subscribeSwitch = subscribeSwitch;
    this.toolBarCommunication = toolBarCommunication;
    this.tvCommunicationSubscribe = tvCommunicationSubscribe;
    this.tvMarketing = tvMarketing;
    this.tvOrders = tvOrders;
    this.tvSubscribeSubtext = tvSubscribeSubtext;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value in mFragment and requests a rebind; getFragment only reads that
   * field back.
   */
  public abstract void setFragment(@Nullable NewCommunicationPreferencesFragment fragment);

  @Nullable
  public NewCommunicationPreferencesFragment getFragment() {
    return mFragment;
  }

  /**
   * The subclass stores the value in mViewModel, registers it as observed slot 2 and requests a
   * rebind; getViewModel returns the stored reference.
   */
  public abstract void setViewModel(@Nullable NewCommunicationPreferencesViewModel viewModel);

  @Nullable
  public NewCommunicationPreferencesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunicationPreferencesBinding>inflateInternal(inflater, R.layout.fragment_communication_preferences, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so layout params from a container are not applied.
   */
  @NonNull
  public static FragmentCommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunicationPreferencesBinding>inflateInternal(inflater, R.layout.fragment_communication_preferences, null, false, component);
  }

  public static FragmentCommunicationPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Differs from bind(View) only in the component passed. The cast assumes the view was inflated
   * from fragment_communication_preferences.
   */
  @Deprecated
  public static FragmentCommunicationPreferencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCommunicationPreferencesBinding)bind(component, view, R.layout.fragment_communication_preferences);
  }
}
