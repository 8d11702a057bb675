/*
 * Holds typed references to the three views of the vaccine_date layout: a linear layout and two
 * text views. It also offers static ways to get a binding, either by inflating the layout fresh or
 * by attaching to a view already inflated from it. Each overload without a component argument
 * passes DataBindingUtil's default component to its deprecated twin. That twin hands
 * R.layout.vaccine_date to ViewDataBinding's shared inflate or bind logic. Since the class is
 * abstract, what comes back is always a subclass instance typed as this class.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

public abstract class VaccineDateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutDay;

  @NonNull
  public final android.widget.TextView textViewDay;

  @NonNull
  public final android.widget.TextView textViewWeekDay;

  /**
   * The three views are stored exactly as passed; a subclass finds them in the inflated tree
   * before calling this constructor.
   */
  protected VaccineDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutDay,
      android.widget.TextView textViewDay,
      android.widget.TextView textViewWeekDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDay = layoutDay;
    this.textViewDay = textViewDay;
    this.textViewWeekDay = textViewWeekDay;
  }

  @NonNull
  public static VaccineDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with root null no parent layout
    // parameters can be applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static VaccineDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VaccineDateBinding>inflateInternal(inflater, R.layout.vaccine_date, root, attachToRoot, component);
  }

  @NonNull
  public static VaccineDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VaccineDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the tree is inflated detached and the caller must add the
    // root view somewhere itself.
    return ViewDataBinding.<VaccineDateBinding>inflateInternal(inflater, R.layout.vaccine_date, null, false, component);
  }

  public static VaccineDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VaccineDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from vaccine_date, the layout id that
    // ViewDataBinding's bind is given here.
    return (VaccineDateBinding)bind(component, view, R.layout.vaccine_date);
  }
}
