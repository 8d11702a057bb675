/*
 * Ties the fragment_email_rewards layout to typed view references for an email rewards screen, and
 * holds the fragment and view model variables that the layout's expressions read. Every static
 * inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with that layout
 * resource, and the shorter overloads pass DataBindingUtil's default component. The constructor
 * receives each view already found in the inflated hierarchy and stores it in a final field, so
 * the view references never change. A concrete subclass implements setFragment and setViewModel,
 * which fill the protected fields that the getters return.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.progressiveprofiling.ui.PPEmailRewardsFragment;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentEmailRewardsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final AppCompatTextView emailRewardPhoneInfo;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final Group groupContainer;

  @NonNull
  public final ImageView learnMoreArrow;

  @NonNull
  public final TextView linkDescription;

  @NonNull
  public final TextView linkHeading;

  @NonNull
  public final CheckBox marketCommunicationCheckbox;

  @NonNull
  public final TextView marketCommunicationDescription;

  @NonNull
  public final TextView marketCommunicationDescriptionSubText;

  @NonNull
  public final TextView phoneNumberTxt;

  @NonNull
  public final AppCompatTextView ppRewardsEarnPointsSubTitle;

  @NonNull
  public final AppCompatTextView ppRewardsPointsText;

  @NonNull
  public final UMAProgressDialog progressBar;

  @Bindable
  protected PPEmailRewardsFragment mFragment;

  @Bindable
  protected PPEmailRewardsViewModel mViewModel;

  /**
   * The view parameters are positional and several share the type TextView, so a caller that
   * passes them in the wrong order still compiles but binds the wrong views.
   */
  protected FragmentEmailRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetHead, AppCompatImageView close, Button closeBtn,
      AppCompatTextView emailRewardPhoneInfo, TextView emailText, Group groupContainer,
      ImageView learnMoreArrow, TextView linkDescription, TextView linkHeading,
      CheckBox marketCommunicationCheckbox, TextView marketCommunicationDescription,
      TextView marketCommunicationDescriptionSubText, TextView phoneNumberTxt,
      AppCompatTextView ppRewardsEarnPointsSubTitle, AppCompatTextView ppRewardsPointsText,
      UMAProgressDialog progressBar) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
    // fields used in layout expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.close = close;
    this.closeBtn = closeBtn;
    this.emailRewardPhoneInfo = emailRewardPhoneInfo;
    this.emailText = emailText;
    this.groupContainer = groupContainer;
    this.learnMoreArrow = learnMoreArrow;
    this.linkDescription = linkDescription;
    this.linkHeading = linkHeading;
    this.marketCommunicationCheckbox = marketCommunicationCheckbox;
    this.marketCommunicationDescription = marketCommunicationDescription;
    this.marketCommunicationDescriptionSubText = marketCommunicationDescriptionSubText;
    this.phoneNumberTxt = phoneNumberTxt;
    this.ppRewardsEarnPointsSubTitle = ppRewardsEarnPointsSubTitle;
    this.ppRewardsPointsText = ppRewardsPointsText;
    this.progressBar = progressBar;
  }

  /**
   * Both setters are abstract, so the binding's reaction to a new value (storing it and rebinding
   * the views) lives in the subclass.
   */
  public abstract void setFragment(@Nullable PPEmailRewardsFragment fragment);

  public abstract void setViewModel(@Nullable PPEmailRewardsViewModel viewModel);

  /**
   * This returns null before any fragment is set, so callers must check the result.
   */
  @Nullable
  public PPEmailRewardsFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public PPEmailRewardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmailRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as calling the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setDataBindingComponent() if you want to use custom component
   */
  @Deprecated
  @NonNull
  public static FragmentEmailRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root; when false, root only
    // supplies layout parameters, and the caller adds the view.
    return ViewDataBinding.<FragmentEmailRewardsBinding>inflateInternal(inflater, R.layout.fragment_email_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setDataBindingComponent() if you want to use custom component
   */
  @Deprecated
  @NonNull
  public static FragmentEmailRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is not attached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentEmailRewardsBinding>inflateInternal(inflater, R.layout.fragment_email_rewards, null, false, component);
  }

  @NonNull
  public static FragmentEmailRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setDataBindingComponent() if you want to use custom component
   */
  @Deprecated
  @NonNull
  public static FragmentEmailRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding mapper returning this class's subclass for
    // fragment_email_rewards; a view from another layout would not give this type.
    return (FragmentEmailRewardsBinding)bind(component, view, R.layout.fragment_email_rewards);
  }
}
