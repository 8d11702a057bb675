/*
 * Declares the binding for the events layout: a LinearLayout container and a MessageExperience
 * view, plus two bindable variables, an OnClick listener and an EventsUiData model. A concrete
 * subclass implements the two setters, and the getters return whatever was last stored. Static
 * inflate and bind methods create instances from layout_events, using the default binding
 * component unless one is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.EventsUiData;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutEventsBinding extends ViewDataBinding {
  @Bindable
  protected OnClick mItemClickListener;

  @Bindable
  protected EventsUiData mModel;

  @NonNull
  public final LinearLayout llAemHomeContainer;

  @NonNull
  public final MessageExperience meHomeAem;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. Both views are stored
   * once as final fields.
   */
  protected LayoutEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAemHomeContainer, MessageExperience meHomeAem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAemHomeContainer = llAemHomeContainer;
    this.meHomeAem = meHomeAem;
  }

  /**
   * The setters are abstract so the implementation can record the change and rebind. Both accept
   * null.
   */
  public abstract void setItemClickListener(@Nullable OnClick ItemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setModel(@Nullable EventsUiData Model);

  @Nullable
  public EventsUiData getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEventsBinding>inflateInternal(inflater, R.layout.layout_events, null, false, component);
  }

  @NonNull
  public static LayoutEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEventsBinding>inflateInternal(inflater, R.layout.layout_events, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEventsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEventsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEventsBinding)bind(component, view, R.layout.layout_events);
  }
}
