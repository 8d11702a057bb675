/*
 * Holds references to the four views of the in-store opt-choice preferences row: a title text, a
 * subtitle text, a toggle switch and the enclosing layout. It declares no bindable variables, so
 * nothing is bound from data and the subclass only maps the views. Instances come from the inflate
 * overloads, which load the row layout with or without a parent, or from bind, which wraps a view
 * already inflated from that layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderInStoreOptChoicePreferencesItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchToggleVhStoreReceipts;

  @NonNull
  public final AppCompatTextView tvTextSubtitleVhStoreReceipts;

  @NonNull
  public final AppCompatTextView tvTextTitleVhStoreReceipts;

  @NonNull
  public final ConstraintLayout vhItemLayoutStoreReceipts;

  /**
   * Arguments come in the order switch, subtitle, title, layout, and the subclass passes its
   * mapped views in that same order.
   */
  protected ViewholderInStoreOptChoicePreferencesItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, SwitchCompat switchToggleVhStoreReceipts,
      AppCompatTextView tvTextSubtitleVhStoreReceipts, AppCompatTextView tvTextTitleVhStoreReceipts,
      ConstraintLayout vhItemLayoutStoreReceipts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchToggleVhStoreReceipts = switchToggleVhStoreReceipts;
    this.tvTextSubtitleVhStoreReceipts = tvTextSubtitleVhStoreReceipts;
    this.tvTextTitleVhStoreReceipts = tvTextTitleVhStoreReceipts;
    this.vhItemLayoutStoreReceipts = vhItemLayoutStoreReceipts;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewholderInStoreOptChoicePreferencesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that every parented inflate path reaches; it names the row layout id for
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ViewholderInStoreOptChoicePreferencesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderInStoreOptChoicePreferencesItemBinding>inflateInternal(inflater, R.layout.viewholder_in_store_opt_choice_preferences_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, leaving the caller to place the root view.
   */
  @NonNull
  public static ViewholderInStoreOptChoicePreferencesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderInStoreOptChoicePreferencesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderInStoreOptChoicePreferencesItemBinding>inflateInternal(inflater, R.layout.viewholder_in_store_opt_choice_preferences_item, null, false, component);
  }

  /**
   * Maps an existing view, expected to come from this row's layout, onto the fields through the
   * default component.
   */
  public static ViewholderInStoreOptChoicePreferencesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderInStoreOptChoicePreferencesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderInStoreOptChoicePreferencesItemBinding)bind(component, view, R.layout.viewholder_in_store_opt_choice_preferences_item);
  }
}
