/*
 * Gives typed access to the single view of the vaccine_footer layout, an AppCompat text view. It
 * also provides static factories that inflate that layout or attach to a view already inflated
 * from it. Overloads lacking a component argument forward DataBindingUtil's default component to
 * deprecated versions. Those versions pass R.layout.vaccine_footer to ViewDataBinding's
 * inflateInternal or bind. Callers always receive the result as this abstract type.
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

public abstract class VaccineFooterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewAllTextView;

  /**
   * The text view is stored as passed; a subclass must locate it in the inflated tree first.
   */
  protected VaccineFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView viewAllTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAllTextView = viewAllTextView;
  }

  @NonNull
  public static VaccineFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; a null root means no parent layout
    // parameters are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static VaccineFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VaccineFooterBinding>inflateInternal(inflater, R.layout.vaccine_footer, root, attachToRoot, component);
  }

  @NonNull
  public static VaccineFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VaccineFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false inflate a detached tree that the caller must attach.
    return ViewDataBinding.<VaccineFooterBinding>inflateInternal(inflater, R.layout.vaccine_footer, null, false, component);
  }

  public static VaccineFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VaccineFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from vaccine_footer, the layout id given to bind.
    return (VaccineFooterBinding)bind(component, view, R.layout.vaccine_footer);
  }
}
