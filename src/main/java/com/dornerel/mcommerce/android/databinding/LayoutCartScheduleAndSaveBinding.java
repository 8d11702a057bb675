/*
 * Abstract data binding for the layout_cart_schedule_and_save layout. It exposes six of that
 * layout's views (a CheckBox, a ConstraintLayout, a plain View and three text views) plus four
 * bindable variables: a product, an int position, a nullable Boolean and a click listener.
 * Subclasses implement the setters, and the getters return the last stored value. The static
 * inflate and bind factories resolve the layout resource and delegate to ViewDataBinding, using
 * DataBindingUtil's default component when none is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;

public abstract class LayoutCartScheduleAndSaveBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbScheduleAndSubscribe;

  @NonNull
  public final ConstraintLayout saveAndScheduleView;

  @NonNull
  public final View snsCheckboxDivider;

  @NonNull
  public final AppCompatTextView snsSubscribeNew;

  @NonNull
  public final AppCompatTextView tvSnsActiveSubscribed;

  @NonNull
  public final AppCompatTextView tvSnsFrequency;

  @Bindable
  protected ProductModel mProduct;

  /**
   * A primitive int, so unlike the other variables it reads as 0 rather than null until
   * setPosition is called.
   */
  @Bindable
  protected int mPosition;

  /**
   * Boxed and nullable, so a caller of the getter must handle null before unboxing.
   */
  @Bindable
  protected Boolean mSsCartVthree;

  @Bindable
  protected OnClick mListener;

  /**
   * Views arrive already located and cast; subclasses must pass them in exactly this parameter
   * order.
   */
  protected LayoutCartScheduleAndSaveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbScheduleAndSubscribe, ConstraintLayout saveAndScheduleView,
      View snsCheckboxDivider, AppCompatTextView snsSubscribeNew,
      AppCompatTextView tvSnsActiveSubscribed, AppCompatTextView tvSnsFrequency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbScheduleAndSubscribe = cbScheduleAndSubscribe;
    this.saveAndScheduleView = saveAndScheduleView;
    this.snsCheckboxDivider = snsCheckboxDivider;
    this.snsSubscribeNew = snsSubscribeNew;
    this.tvSnsActiveSubscribed = tvSnsActiveSubscribed;
    this.tvSnsFrequency = tvSnsFrequency;
  }

  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setSsCartVthree(@Nullable Boolean ssCartVthree);

  @Nullable
  public Boolean getSsCartVthree() {
    return mSsCartVthree;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Inflates a new binding; with attachToRoot true, the inflated layout is added to root.
   */
  @NonNull
  public static LayoutCartScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCartScheduleAndSaveBinding>inflateInternal(inflater, R.layout.layout_cart_schedule_and_save, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCartScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with an explicit component; it inflates with no parent and without
   * attaching.
   */
  @NonNull
  @Deprecated
  public static LayoutCartScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCartScheduleAndSaveBinding>inflateInternal(inflater, R.layout.layout_cart_schedule_and_save, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one.
   */
  public static LayoutCartScheduleAndSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCartScheduleAndSaveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCartScheduleAndSaveBinding)bind(component, view, R.layout.layout_cart_schedule_and_save);
  }
}
