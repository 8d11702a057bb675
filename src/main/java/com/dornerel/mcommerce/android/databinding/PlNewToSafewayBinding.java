/*
 * Declares the abstract binding for one screen layout. It holds thirteen final view references and
 * three bindable variables: the fragment, the view model and a UtilFeatureFlagRetriever. Static
 * factories inflate that layout or bind an existing root view to it. Subclasses implement the
 * three setters, which fill the protected fields the getters return. Every factory ends in
 * inflateInternal or the base bind with the same layout id, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.NewToSafeway;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel;

public abstract class PlNewToSafewayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUseLoc;

  @NonNull
  public final FormEditText etZipCode;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final Button linkTextSignin;

  @NonNull
  public final MessageExperience messageExperience;

  @NonNull
  public final RelativeLayout relData;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View sepLine;

  @NonNull
  public final TextView textAlreadyHaveAccout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout wrapperSigninlink;

  @NonNull
  public final TextView zipCodeError;

  /**
   * All three variables start null until their setter runs, and each setter accepts null.
   */
  @Bindable
  protected NewToSafeway mFragment;

  @Bindable
  protected NewToSafewayViewModel mViewModel;

  @Bindable
  protected UtilFeatureFlagRetriever mFeatureFlag;

  /**
   * All thirteen views come in already resolved from the inflated layout and are stored in final
   * fields, so they cannot be swapped after construction.
   */
  protected PlNewToSafewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUseLoc, FormEditText etZipCode, ImageView imageViewBanner, Button linkTextSignin,
      MessageExperience messageExperience, RelativeLayout relData, RelativeLayout rootContent,
      RelativeLayout rootLayout, View sepLine, TextView textAlreadyHaveAccout, TextView title,
      RelativeLayout wrapperSigninlink, TextView zipCodeError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUseLoc = btnUseLoc;
    this.etZipCode = etZipCode;
    this.imageViewBanner = imageViewBanner;
    this.linkTextSignin = linkTextSignin;
    this.messageExperience = messageExperience;
    this.relData = relData;
    this.rootContent = rootContent;
    this.rootLayout = rootLayout;
    this.sepLine = sepLine;
    this.textAlreadyHaveAccout = textAlreadyHaveAccout;
    this.title = title;
    this.wrapperSigninlink = wrapperSigninlink;
    this.zipCodeError = zipCodeError;
  }

  public abstract void setFragment(@Nullable NewToSafeway Fragment);

  @Nullable
  public NewToSafeway getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable NewToSafewayViewModel ViewModel);

  @Nullable
  public NewToSafewayViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFeatureFlag(@Nullable UtilFeatureFlagRetriever FeatureFlag);

  @Nullable
  public UtilFeatureFlagRetriever getFeatureFlag() {
    return mFeatureFlag;
  }

  @NonNull
  public static PlNewToSafewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlNewToSafewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for its root view.
    return ViewDataBinding.<PlNewToSafewayBinding>inflateInternal(inflater, R.layout.pl_new_to_safeway, root, attachToRoot, component);
  }

  @NonNull
  public static PlNewToSafewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlNewToSafewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so no parent layout params are applied and the
    // result is left unattached.
    return ViewDataBinding.<PlNewToSafewayBinding>inflateInternal(inflater, R.layout.pl_new_to_safeway, null, false, component);
  }

  @NonNull
  public static PlNewToSafewayBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlNewToSafewayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, so view should be the root of this
    // screen's layout.
    return (PlNewToSafewayBinding)bind(component, view, R.layout.pl_new_to_safeway);
  }
}
