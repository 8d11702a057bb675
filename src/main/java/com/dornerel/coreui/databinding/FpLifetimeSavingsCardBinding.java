/*
 * Holds the nine views of the fp_lifetime_savings_card layout as final fields. These are a title,
 * two LinearLayout containers, a separator view, a value and a description text view each for
 * lifetime savings and for time savings, and a ConstraintLayout Group. Instances come only from
 * the static inflate and bind methods, each of which hands the fp_lifetime_savings_card layout id
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind. No bindable variable is declared, so
 * callers set text and visibility on the fields directly.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class FpLifetimeSavingsCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  /**
   * Declared as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View separator;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
   * hides those views together.
   */
  @NonNull
  public final Group timeSavingsGroup;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvLifeSavingsDesc;

  @NonNull
  public final AppCompatTextView tvLifeSavingsValue;

  @NonNull
  public final AppCompatTextView tvTimeSavingsDesc;

  @NonNull
  public final AppCompatTextView tvTimeSavingsValue;

  /**
   * The subclass passes the views in this exact parameter order; swapping two arguments of the
   * same type would still compile and bind the wrong view to a field.
   */
  protected FpLifetimeSavingsCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout1, LinearLayout layout2, View separator,
      Group timeSavingsGroup, AppCompatTextView title, AppCompatTextView tvLifeSavingsDesc,
      AppCompatTextView tvLifeSavingsValue, AppCompatTextView tvTimeSavingsDesc,
      AppCompatTextView tvTimeSavingsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.separator = separator;
    this.timeSavingsGroup = timeSavingsGroup;
    this.title = title;
    this.tvLifeSavingsDesc = tvLifeSavingsDesc;
    this.tvLifeSavingsValue = tvLifeSavingsValue;
    this.tvTimeSavingsDesc = tvTimeSavingsDesc;
    this.tvTimeSavingsValue = tvTimeSavingsValue;
  }

  @NonNull
  public static FpLifetimeSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fp_lifetime_savings_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FpLifetimeSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FpLifetimeSavingsCardBinding>inflateInternal(inflater, R.layout.fp_lifetime_savings_card, root, attachToRoot, component);
  }

  @NonNull
  public static FpLifetimeSavingsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fp_lifetime_savings_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FpLifetimeSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left unattached for the caller to place.
    return ViewDataBinding.<FpLifetimeSavingsCardBinding>inflateInternal(inflater, R.layout.fp_lifetime_savings_card, null, false, component);
  }

  public static FpLifetimeSavingsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FpLifetimeSavingsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated fp_lifetime_savings_card layout, and the layout id
    // passed along selects the binding subclass.
    return (FpLifetimeSavingsCardBinding)bind(component, view, R.layout.fp_lifetime_savings_card);
  }
}
