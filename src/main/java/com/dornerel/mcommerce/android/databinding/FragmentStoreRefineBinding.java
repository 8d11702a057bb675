/*
 * Abstract binding for the store refine layout, exposing ten view fields and three bindable
 * variables: a brand string, a count and an OnClick listener. Its factory methods inflate or bind
 * fragment_store_refine, and each overload without a component passes the default component to a
 * deprecated overload that takes one. The getters return the protected fields directly, while the
 * setters are abstract, so subclasses must store the value and schedule whatever rebind it needs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentStoreRefineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton allStations;

  @NonNull
  public final AppCompatRadioButton brandStations;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnShowResult;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final RadioGroup rbgFilter;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setBrand is called, so getBrand can return null.
   */
  @Bindable
  protected String mBrand;

  /**
   * Boxed so that "no count" (null) is different from zero. A caller that unboxes getCount() while
   * it is null gets a NullPointerException.
   */
  @Bindable
  protected Integer mCount;

  @Bindable
  protected OnClick mListener;

  /**
   * The ten views must be passed in this order, because each one is assigned to the field in the
   * same position.
   */
  protected FragmentStoreRefineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton allStations, AppCompatRadioButton brandStations,
      AppCompatImageView btnClose, AppCompatButton btnShowResult, RelativeLayout headerLayout,
      LinearLayout llReset, RadioGroup rbgFilter, AppCompatTextView tvFilter,
      AppCompatTextView tvReset, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allStations = allStations;
    this.brandStations = brandStations;
    this.btnClose = btnClose;
    this.btnShowResult = btnShowResult;
    this.headerLayout = headerLayout;
    this.llReset = llReset;
    this.rbgFilter = rbgFilter;
    this.tvFilter = tvFilter;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentStoreRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreRefineBinding>inflateInternal(inflater, R.layout.fragment_store_refine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreRefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a container.
    return ViewDataBinding.<FragmentStoreRefineBinding>inflateInternal(inflater, R.layout.fragment_store_refine, null, false, component);
  }

  @NonNull
  public static FragmentStoreRefineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreRefineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_store_refine.
    return (FragmentStoreRefineBinding)bind(component, view, R.layout.fragment_store_refine);
  }

  @Nullable
  public String getBrand() {
    return mBrand;
  }

  /**
   * Subclasses must both store brand in mBrand and request a rebind; getBrand reads only the
   * stored field.
   */
  public abstract void setBrand(@Nullable String brand);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnClick listener);
}
