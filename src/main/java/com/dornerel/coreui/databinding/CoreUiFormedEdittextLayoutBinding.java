/*
 * Abstract data-binding holder for a form input layout: a label, an EditText and an
 * AutoCompleteTextView inside a LinearLayout, a next button, a status image, a checkable toggle, a
 * progress bar, and an error icon with error text. Each static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's resource id. The shorter overloads
 * pass DataBindingUtil's default component. The concrete instance comes from the library, and its
 * constructor fills these final fields once from the views it mapped.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.CoreCheckableImageView;

public abstract class CoreUiFormedEdittextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoComplete;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout editTextLayout;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final CoreCheckableImageView passwordToggles;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView statusImage;

  protected CoreUiFormedEdittextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView autoComplete, ImageButton btnNext,
      EditText editText, LinearLayout editTextLayout, ImageView errorIcon, TextView errorMessage,
      TextView labelText, CoreCheckableImageView passwordToggles, ProgressBar progressBar,
      ImageView statusImage) {
    // _localFieldCount is handed to the superclass as the number of observable fields tracked.
    // Each view argument is stored as is in the matching final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoComplete = autoComplete;
    this.btnNext = btnNext;
    this.editText = editText;
    this.editTextLayout = editTextLayout;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.labelText = labelText;
    this.passwordToggles = passwordToggles;
    this.progressBar = progressBar;
    this.statusImage = statusImage;
  }

  @NonNull
  public static CoreUiFormedEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component from DataBindingUtil.setDefaultComponent, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiFormedEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates core_ui_formed_edittext_layout into root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<CoreUiFormedEdittextLayoutBinding>inflateInternal(inflater, R.layout.core_ui_formed_edittext_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiFormedEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiFormedEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the new tree stands alone and its root gets no
    // parent layout params.
    return ViewDataBinding.<CoreUiFormedEdittextLayoutBinding>inflateInternal(inflater, R.layout.core_ui_formed_edittext_layout, null, false, component);
  }

  public static CoreUiFormedEdittextLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiFormedEdittextLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds with this layout id and casts the result to this type.
    return (CoreUiFormedEdittextLayoutBinding)bind(component, view, R.layout.core_ui_formed_edittext_layout);
  }
}
