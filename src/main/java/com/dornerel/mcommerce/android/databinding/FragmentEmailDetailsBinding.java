/*
 * Gives typed access to the twelve views of the fragment_email_details layout and holds two
 * bindable variables: a PPEmailDetailsViewModel and a PPEmailDetailsFragment. Callers get an
 * instance from the static inflate or bind factories, all of which end in ViewDataBinding with
 * this layout id. They then pass the variables through the abstract setters, which a subclass
 * implements to store them and schedule a rebind. The getters only return what was last set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentEmailDetailsBinding extends ViewDataBinding {
  /**
   * Each of the twelve view fields is assigned once in the constructor from the bound layout and
   * never reassigned.
   */
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final AppCompatImageView emailBack;

  @NonNull
  public final TextView linkDescription;

  @NonNull
  public final TextView linkHeading;

  @NonNull
  public final LinearLayout linkedEmailContainer;

  @NonNull
  public final LinearLayout linkedMobileContainer;

  @NonNull
  public final TextView tvAccountContactDescription;

  @NonNull
  public final TextView tvAccountPhoneNumber;

  @NonNull
  public final TextView tvContinueUsing;

  @NonNull
  public final TextView tvSignInTo;

  /**
   * Last value given to setPpEmailDetailsViewmodel, null until set; the subclass reads it when
   * rebinding and when a click arrives.
   */
  @Bindable
  protected PPEmailDetailsViewModel mPpEmailDetailsViewmodel;

  /**
   * Last value given to setFragment, null until set; click handling in the subclass reads it at
   * click time.
   */
  @Bindable
  protected PPEmailDetailsFragment mFragment;

  /**
   * _localFieldCount is how many observable slots the subclass tracks. The view arguments are
   * stored unchanged, so a caller must pass them in this parameter order.
   */
  protected FragmentEmailDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetHead, AppCompatImageView close, Button continueBtn,
      AppCompatImageView emailBack, TextView linkDescription, TextView linkHeading,
      LinearLayout linkedEmailContainer, LinearLayout linkedMobileContainer,
      TextView tvAccountContactDescription, TextView tvAccountPhoneNumber,
      TextView tvContinueUsing, TextView tvSignInTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.close = close;
    this.continueBtn = continueBtn;
    this.emailBack = emailBack;
    this.linkDescription = linkDescription;
    this.linkHeading = linkHeading;
    this.linkedEmailContainer = linkedEmailContainer;
    this.linkedMobileContainer = linkedMobileContainer;
    this.tvAccountContactDescription = tvAccountContactDescription;
    this.tvAccountPhoneNumber = tvAccountPhoneNumber;
    this.tvContinueUsing = tvContinueUsing;
    this.tvSignInTo = tvSignInTo;
  }

  public abstract void setPpEmailDetailsViewmodel(
      @Nullable PPEmailDetailsViewModel ppEmailDetailsViewmodel);

  public abstract void setFragment(@Nullable PPEmailDetailsFragment fragment);

  @Nullable
  public PPEmailDetailsViewModel getPpEmailDetailsViewmodel() {
    return mPpEmailDetailsViewmodel;
  }

  @Nullable
  public PPEmailDetailsFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentEmailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using DataBindingUtil's default binding
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the layout's root view gets no parent-based layout params, as with
    // LayoutInflater itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailDetailsBinding>inflateInternal(inflater, R.layout.fragment_email_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEmailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentEmailDetailsBinding>inflateInternal(inflater, R.layout.fragment_email_details, null, false, component);
  }

  @NonNull
  public static FragmentEmailDetailsBinding bind(@NonNull View view) {
    // The view is expected to be the root of a fragment_email_details layout, since the lookup
    // below uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for
    // fragment_email_details.
    return (FragmentEmailDetailsBinding)bind(component, view, R.layout.fragment_email_details);
  }
}
