package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for R.layout.nutrition_detail_item. It declares no variables, so it only exposes view
 * references, and callers set the text on tvValue0 to tvValue3 directly.
 */
public abstract class NutritionDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearNutritionItem;

  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final View sep3;

  @NonNull
  public final View sep4;

  @NonNull
  public final TextView tvValue0;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  /**
   * All nine references are final and assigned once. The four separators and four value views are
   * kept as separate fields, not as a collection.
   */
  protected NutritionDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout linearNutritionItem, View sep1, View sep2, View sep3,
                                       View sep4, TextView tvValue0, TextView tvValue1, TextView tvValue2,
                                       TextView tvValue3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearNutritionItem = linearNutritionItem;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.sep3 = sep3;
    this.sep4 = sep4;
    this.tvValue0 = tvValue0;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  /**
   * Whether the root view is attached follows attachToRoot. When it is false, root only supplies
   * the layout parameters.
   */
  @NonNull
  public static NutritionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflated view automatically initialized the binding. However, if the root has a parent,
   * then the binding will not be initialized and {@link DataBindingUtil#bind(View)} must be called
   * explicitly.
   * 
   * @deprecated  use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static NutritionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NutritionDetailItemBinding>inflateInternal(inflater, R.layout.nutrition_detail_item, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so the returned root view must be added to a container by the caller.
   */
  @NonNull
  public static NutritionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflated view automatically initialized the binding. However, if the root has a parent,
   * then the binding will not be initialized and {@link DataBindingUtil#bind(View)} must be called
   * explicitly.
   * 
   * @deprecated  use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static NutritionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NutritionDetailItemBinding>inflateInternal(inflater, R.layout.nutrition_detail_item, null, false, component);
  }

  /**
   * Expects a view inflated from nutrition_detail_item.
   */
  public static NutritionDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated  use {@link #bind(View)}
   */
  @Deprecated
  public static NutritionDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NutritionDetailItemBinding)bind(component, view, R.layout.nutrition_detail_item);
  }
}
