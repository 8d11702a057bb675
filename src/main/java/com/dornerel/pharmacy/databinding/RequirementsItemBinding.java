/*
 * Binds the requirements_item layout: it exposes its one text view, requirementText, and a
 * bindable requirement string. The static inflate and bind methods all hand
 * R.layout.requirements_item to ViewDataBinding. setRequirement is abstract, so the code that
 * stores and applies the string sits in a subclass, and getRequirement returns null until a value
 * has been set.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

public abstract class RequirementsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView requirementText;

  @Bindable
  protected String mRequirement;

  protected RequirementsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView requirementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requirementText = requirementText;
  }

  public abstract void setRequirement(@Nullable String requirement);

  @Nullable
  public String getRequirement() {
    return mRequirement;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated item is
   * also added to root.
   */
  @NonNull
  public static RequirementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequirementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RequirementsItemBinding>inflateInternal(inflater, R.layout.requirements_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static RequirementsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequirementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RequirementsItemBinding>inflateInternal(inflater, R.layout.requirements_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated requirements_item layout, since that layout id is
   * what reaches ViewDataBinding.bind.
   */
  public static RequirementsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequirementsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RequirementsItemBinding)bind(component, view, R.layout.requirements_item);
  }
}
