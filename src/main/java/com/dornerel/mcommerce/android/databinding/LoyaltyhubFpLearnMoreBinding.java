/*
 * Declares the typed holder for the learn-more layout: one button plus three bindable variables
 * (model, position and click listener) whose setters a concrete subclass implements. The static
 * inflate and bind methods name the layout resource and delegate to ViewDataBinding. The overloads
 * without a component pass DataBindingUtil's default component into the deprecated overloads that
 * take one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.uimodel.LearnMoreUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LoyaltyhubFpLearnMoreBinding extends ViewDataBinding {
  @NonNull
 public final Button btnLearnMore;

  /**
   * These fields are written only by subclass setters. The getters below just return them and give
   * null before any setter runs.
   */
  @Bindable
  protected LearnMoreUiModel mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  protected LoyaltyhubFpLearnMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLearnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLearnMore = btnLearnMore;
  }

  @Nullable
  public LearnMoreUiModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable LearnMoreUiModel Model);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @NonNull
  public static LoyaltyhubFpLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoyaltyhubFpLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return ViewDataBinding.<LoyaltyhubFpLearnMoreBinding>inflateInternal(inflater, R.layout.loyaltyhub_fp_learn_more, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyhubFpLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoyaltyhubFpLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return ViewDataBinding.<LoyaltyhubFpLearnMoreBinding>inflateInternal(inflater, R.layout.loyaltyhub_fp_learn_more, null, false, component);
  }

  public static LoyaltyhubFpLearnMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyhubFpLearnMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this binding type.
    return (LoyaltyhubFpLearnMoreBinding)bind(component, view, R.layout.loyaltyhub_fp_learn_more);
  }
}
