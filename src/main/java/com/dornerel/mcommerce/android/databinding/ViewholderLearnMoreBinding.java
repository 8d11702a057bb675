/*
 * Declares the typed binding for the learn-more row: one button view plus three bindable inputs, a
 * model, a position and a click listener. Implementations supply the setters, and the static
 * inflate and bind helpers create or attach an instance for R.layout.viewholder_learn_more.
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

public abstract class ViewholderLearnMoreBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLearnMore;

  /**
   * Each bindable input holds whatever its setter last stored, and its getter returns null until
   * then.
   */
  @Bindable
  protected LearnMoreUiModel mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  protected ViewholderLearnMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLearnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLearnMore = btnLearnMore;
  }

  public abstract void setModel(@Nullable LearnMoreUiModel model);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public LearnMoreUiModel getModel() {
    return mModel;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload lets the caller supply one
    // instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderLearnMoreBinding>inflateInternal(inflater, R.layout.viewholder_learn_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row is returned detached for the
    // caller to add.
    return ViewDataBinding.<ViewholderLearnMoreBinding>inflateInternal(inflater, R.layout.viewholder_learn_more, null, false, component);
  }

  public static ViewholderLearnMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderLearnMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ViewholderLearnMoreBinding)bind(component, view, R.layout.viewholder_learn_more);
  }
}
