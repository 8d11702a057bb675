/*
 * Binds the state_item layout, whose root holds a single RadioButton, to a State model. The static
 * inflate and bind entry points create the binding or attach it to an existing view, while the
 * concrete subclass implements setStateModel and the actual view updates. Callers inflate or bind
 * first and then pass a State; getStateModel just returns the last value given to the setter.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.State;

public abstract class StateItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton state;

  @Bindable
  protected State mStateModel;

  protected StateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.state = state;
  }

  public abstract void setStateModel(@Nullable State stateModel);

  @Nullable
  public State getStateModel() {
    return mStateModel;
  }

  @NonNull
  public static StateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component delegate with DataBindingUtil.getDefaultComponent(), so every
    // path ends in inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StateItemBinding>inflateInternal(inflater, R.layout.state_item, root, attachToRoot, component);
  }

  @NonNull
  public static StateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached, and the
    // caller must add it to a container.
    return ViewDataBinding.<StateItemBinding>inflateInternal(inflater, R.layout.state_item, null, false, component);
  }

  public static StateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a state_item layout, because the result is cast to this binding
    // type.
    return (StateItemBinding)bind(component, view, R.layout.state_item);
  }
}
