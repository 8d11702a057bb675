/*
 * Abstract data-binding holder for a date entry layout: a label, an EditTextPicker inside a
 * LinearLayout, a next button, a status image, a checkable toggle, a progress bar and an error
 * text. Every static inflate and bind overload funnels into ViewDataBinding's inflateInternal or
 * bind with this layout's resource id. The overloads without a component fill in DataBindingUtil's
 * default component. The library supplies the concrete instance, whose constructor fills these
 * final fields once from the views it found.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.EditTextPicker;
import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.CoreCheckableImageView;

public abstract class CoreUiDateEdittextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final EditTextPicker editText;

  @NonNull
  public final LinearLayout editTextLayout;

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

  /**
   * _localFieldCount goes to the superclass as the number of observable fields the concrete
   * binding tracks. The view arguments are stored unchanged in the public final fields.
   */
  protected CoreUiDateEdittextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNext, EditTextPicker editText, LinearLayout editTextLayout,
      TextView errorMessage, TextView labelText, CoreCheckableImageView passwordToggles,
      ProgressBar progressBar, ImageView statusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.editText = editText;
    this.editTextLayout = editTextLayout;
    this.errorMessage = errorMessage;
    this.labelText = labelText;
    this.passwordToggles = passwordToggles;
    this.progressBar = progressBar;
    this.statusImage = statusImage;
  }

  @NonNull
  public static CoreUiDateEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil.setDefaultComponent, or null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiDateEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates core_ui_date_edittext_layout into root, attaching it only when attachToRoot is
    // true, and returns the binding tied to the new view tree.
    return ViewDataBinding.<CoreUiDateEdittextLayoutBinding>inflateInternal(inflater, R.layout.core_ui_date_edittext_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiDateEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiDateEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is never attached and the layout's root gets
    // no parent layout params.
    return ViewDataBinding.<CoreUiDateEdittextLayoutBinding>inflateInternal(inflater, R.layout.core_ui_date_edittext_layout, null, false, component);
  }

  public static CoreUiDateEdittextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiDateEdittextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout. The result is cast to this type and carries
    // the given component.
    return (CoreUiDateEdittextLayoutBinding)bind(component, view, R.layout.core_ui_date_edittext_layout);
  }
}
