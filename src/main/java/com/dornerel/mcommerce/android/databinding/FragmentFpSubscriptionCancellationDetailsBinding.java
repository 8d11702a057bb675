/*
 * Gives typed access to one layout's views, to two included bindings for an FAQ card and a phone
 * line, and to five bindable variables held in protected fields. Callers inflate or bind through
 * the static factories, then supply the variables through the abstract setters, which a concrete
 * subclass implements. The getters return the last value stored in the matching field, which stays
 * null until set. Overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * every factory resolves the binding through the same layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel;
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.FpSubscriptionCancellationDetailsViewModel;

public abstract class FragmentFpSubscriptionCancellationDetailsBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier lays out no content of its own; it marks the outer edge of the
   * views it references.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ConstraintLayout currentSubscriptionContainer;

  @NonNull
  public final TextView currentSubscriptionDetailsMessage;

  @NonNull
  public final TextView currentSubscriptionMessage;

  /**
   * Included bindings own their own views; their roots are part of this layout's tree.
   */
  @NonNull
  public final ViewholderFpFaqTncCardBinding fpFaq;

  @NonNull
  public final TextView inlineErrors;

  @NonNull
  public final TextView subscriptionHeader;

  @NonNull
  public final TextView subscriptionRenewalText;

  /**
   * This is the framework android.widget.Toolbar, as imported, not the androidx one.
   */
  @NonNull
  public final Toolbar toolbarFp;

  @NonNull
  public final ConstraintLayout toolbarLayoutFp;

  @NonNull
  public final ViewholderFpPhoneLineBinding vipPhoneLine;

  @NonNull
  public final AppCompatTextView webviewTvTitle;

  @Bindable
  protected FPFaqTncUiModel mFaqModel;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected PhoneLineFPUiModel mModel;

  /**
   * Boxed Integer, so an unset position is null rather than 0.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected FpSubscriptionCancellationDetailsViewModel mViewModel;

  /**
   * Every view argument is stored unchanged; the concrete subclass supplies them from its mapped
   * bindings.
   */
  protected FragmentFpSubscriptionCancellationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier2, ConstraintLayout currentSubscriptionContainer,
      TextView currentSubscriptionDetailsMessage, TextView currentSubscriptionMessage,
      ViewholderFpFaqTncCardBinding fpFaq, TextView inlineErrors, TextView subscriptionHeader,
      TextView subscriptionRenewalText, Toolbar toolbarFp, ConstraintLayout toolbarLayoutFp,
      ViewholderFpPhoneLineBinding vipPhoneLine, AppCompatTextView webviewTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.currentSubscriptionContainer = currentSubscriptionContainer;
    this.currentSubscriptionDetailsMessage = currentSubscriptionDetailsMessage;
    this.currentSubscriptionMessage = currentSubscriptionMessage;
    this.fpFaq = fpFaq;
    this.inlineErrors = inlineErrors;
    this.subscriptionHeader = subscriptionHeader;
    this.subscriptionRenewalText = subscriptionRenewalText;
    this.toolbarFp = toolbarFp;
    this.toolbarLayoutFp = toolbarLayoutFp;
    this.vipPhoneLine = vipPhoneLine;
    this.webviewTvTitle = webviewTvTitle;
  }

  @NonNull
  public static FragmentFpSubscriptionCancellationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpSubscriptionCancellationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; with false, root only lends layout
    // params.
    return ViewDataBinding.<FragmentFpSubscriptionCancellationDetailsBinding>inflateInternal(inflater, R.layout.fragment_fp_subscription_cancellation_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFpSubscriptionCancellationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpSubscriptionCancellationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the inflated root is returned detached.
    return ViewDataBinding.<FragmentFpSubscriptionCancellationDetailsBinding>inflateInternal(inflater, R.layout.fragment_fp_subscription_cancellation_details, null, false, component);
  }

  public static FragmentFpSubscriptionCancellationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpSubscriptionCancellationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for view under this layout id; the cast narrows its
    // ViewDataBinding result.
    return (FragmentFpSubscriptionCancellationDetailsBinding)bind(component, view, R.layout.fragment_fp_subscription_cancellation_details);
  }

  @Nullable
  public FPFaqTncUiModel getFaqModel() {
    // Plain field read with no locking; it returns whatever the subclass setter last stored.
    return mFaqModel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public PhoneLineFPUiModel getModel() {
    return mModel;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public FpSubscriptionCancellationDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The concrete subclass decides how each value is stored and when the layout rebinds; the
   * getters above read the stored field.
   */
  public abstract void setFaqModel(@Nullable FPFaqTncUiModel faqModel);

  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setModel(@Nullable PhoneLineFPUiModel model);

  public abstract void setPosition(@Nullable Integer position);

  /**
   * The view model is nullable, so the layout must tolerate a missing one before it is set.
   */
  public abstract void setViewModel(@Nullable FpSubscriptionCancellationDetailsViewModel viewModel);
}
