/*
 * Exposes the single ImageView of the core_ui_message_experience_image layout, and the static
 * methods that create a binding for it. A binding is made either by inflating the layout or by
 * binding a view already inflated from it. Every overload ends in inflateInternal or bind with
 * R.layout.core_ui_message_experience_image, and the concrete subclass supplies the image view
 * through the constructor.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class CoreUiMessageExperienceImageBinding extends ViewDataBinding {
  /**
   * The only view field; it is final and set once in the constructor.
   */
  @NonNull
  public final android.widget.ImageView imageExperience;

  protected CoreUiMessageExperienceImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageExperience) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageExperience = imageExperience;
  }

  @NonNull
  public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; the binding is returned either way.
    return ViewDataBinding.<CoreUiMessageExperienceImageBinding>inflateInternal(inflater, R.layout.core_ui_message_experience_image, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so adding the view to a container is left to the caller.
    return ViewDataBinding.<CoreUiMessageExperienceImageBinding>inflateInternal(inflater, R.layout.core_ui_message_experience_image, null, false, component);
  }

  public static CoreUiMessageExperienceImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiMessageExperienceImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from this layout.
    return (CoreUiMessageExperienceImageBinding)bind(component, view, R.layout.core_ui_message_experience_image);
  }
}
