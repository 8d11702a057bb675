/*
 * Exposes the title, subtitle and switch views of the item_comm_prefs_subscribe layout and holds
 * two bindable variables, an OnClick listener and a CommPrefSubscribeUiModel. Callers get an
 * instance only through the inflate or bind factories. Each factory without a component argument
 * forwards to its deprecated twin, passing DataBindingUtil.getDefaultComponent(). The setters are
 * abstract, so a subclass decides how assigning a variable schedules the view refresh. The getters
 * return the stored fields and give null until a setter runs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.newmember.model.CommPrefSubscribeUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * Its final view fields are filled once in the constructor and never reassigned, so holders may
 * cache them for the binding's lifetime.
 */
public abstract class ItemCommPrefsSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView subscribeSubtitle;

  @NonNull
  public final SwitchCompat subscribeSwitch;

  @NonNull
  public final AppCompatTextView subscribeTitle;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected CommPrefSubscribeUiModel mUiModel;

  /**
   * The subclass finds the views and passes them in. _localFieldCount goes to ViewDataBinding as
   * the number of observed local fields.
   */
  protected ItemCommPrefsSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView subscribeSubtitle, SwitchCompat subscribeSwitch,
      AppCompatTextView subscribeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscribeSubtitle = subscribeSubtitle;
    this.subscribeSwitch = subscribeSwitch;
    this.subscribeTitle = subscribeTitle;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable CommPrefSubscribeUiModel uiModel);

  @Nullable
  public CommPrefSubscribeUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Builds a new row from the layout. When attachToRoot is false, root only supplies layout
   * parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static ItemCommPrefsSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument twin. Both use
   * R.layout.item_comm_prefs_subscribe, so a layout rename has to be reflected in all of them.
   */
  @NonNull
  @Deprecated
  public static ItemCommPrefsSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommPrefsSubscribeBinding>inflateInternal(inflater, R.layout.item_comm_prefs_subscribe, root, attachToRoot, component);
  }

  /**
   * Convenience form with no parent: the view is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static ItemCommPrefsSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a null root and false means the inflated view gets no parent layout parameters. A list
   * adapter should prefer the overload that takes a parent.
   */
  @NonNull
  @Deprecated
  public static ItemCommPrefsSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommPrefsSubscribeBinding>inflateInternal(inflater, R.layout.item_comm_prefs_subscribe, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ItemCommPrefsSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from item_comm_prefs_subscribe. A view from another layout
   * fails at this cast or inside bind.
   */
  @Deprecated
  public static ItemCommPrefsSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommPrefsSubscribeBinding)bind(component, view, R.layout.item_comm_prefs_subscribe);
  }
}
