/*
 * Declares the typed holder for the lifetime-savings layout: an FpLifeTimeSavingsCardView plus
 * bindable model and position variables whose setters a subclass supplies. The static inflate and
 * bind factories name the layout resource and delegate to ViewDataBinding. The component-free
 * overloads pass DataBindingUtil's default component.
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

import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForULifeTimeSavingsUiModel;
import com.dornerel.coreui.customviews.FpLifeTimeSavingsCardView;
import com.dornerel.mcommerce.android.R;

public abstract class LoyaltyhubFpLifetimeSavingsBinding extends ViewDataBinding {
  @NonNull
 public final FpLifeTimeSavingsCardView fpLifeTimeSavingsCard;

  /**
   * Model supplies every text shown on the card. Both getters return null until a setter runs.
   */
  @Bindable
  protected LoyaltyHubForULifeTimeSavingsUiModel mModel;

  @Bindable
  protected Integer mPosition;

  protected LoyaltyhubFpLifetimeSavingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FpLifeTimeSavingsCardView fpLifeTimeSavingsCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpLifeTimeSavingsCard = fpLifeTimeSavingsCard;
  }

  @Nullable
  public LoyaltyHubForULifeTimeSavingsUiModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable LoyaltyHubForULifeTimeSavingsUiModel Model);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @NonNull
  public static LoyaltyhubFpLifetimeSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoyaltyhubFpLifetimeSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params and
    // leaves attaching to the caller.
    return ViewDataBinding.<LoyaltyhubFpLifetimeSavingsBinding>inflateInternal(inflater, R.layout.loyaltyhub_fp_lifetime_savings, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyhubFpLifetimeSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoyaltyhubFpLifetimeSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and without parent layout params.
    return ViewDataBinding.<LoyaltyhubFpLifetimeSavingsBinding>inflateInternal(inflater, R.layout.loyaltyhub_fp_lifetime_savings, null, false, component);
  }

  public static LoyaltyhubFpLifetimeSavingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyhubFpLifetimeSavingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the result to this binding type.
    return (LoyaltyhubFpLifetimeSavingsBinding)bind(component, view, R.layout.loyaltyhub_fp_lifetime_savings);
  }
}
