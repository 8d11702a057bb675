/*
 * Declares the dot icon and tag text views and the bindable health-claims model for the single
 * wellness tag layout, plus static factories that inflate or bind it. The overloads without a
 * component pass DataBindingUtil's default component, and every factory resolves to
 * R.layout.wellness_tag_single_item. The generated subclass implements setModel and fills in the
 * view fields through the constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens;

public abstract class WellnessTagSingleItemBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set once by the constructor from views that the subclass has
   * already located.
   */
  @NonNull
  public final AppCompatImageView icWellnessTagDot;

  @NonNull
  public final AppCompatTextView wellnessTag;

  /**
   * The field is protected so that the implementation's setter and executeBindings can write and
   * read it; getModel returns it as last set.
   */
  @Bindable
  protected HealthClaimsAndAllergens mModel;

  protected WellnessTagSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icWellnessTagDot, AppCompatTextView wellnessTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icWellnessTagDot = icWellnessTagDot;
    this.wellnessTag = wellnessTag;
  }

  @NonNull
  public static WellnessTagSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WellnessTagSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<WellnessTagSingleItemBinding>inflateInternal(inflater, R.layout.wellness_tag_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static WellnessTagSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WellnessTagSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<WellnessTagSingleItemBinding>inflateInternal(inflater, R.layout.wellness_tag_single_item, null, false, component);
  }

  @NonNull
  public static WellnessTagSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WellnessTagSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from wellness_tag_single_item.
    return (WellnessTagSingleItemBinding)bind(component, view, R.layout.wellness_tag_single_item);
  }

  @Nullable
  public HealthClaimsAndAllergens getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable HealthClaimsAndAllergens model);
}
