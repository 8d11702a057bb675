/*
 * Declares the save button and its enclosing card for the btn_checkout_save_mvvm layout. It also
 * holds five bindable inputs: a content description, the label text, enabled and visible flags,
 * and a click listener. Each input is written through an abstract setter and read back from its
 * protected field by a getter, so the subclass decides how values reach the button. The static
 * inflate and bind overloads without a component fall through to the versions that take one, using
 * DataBindingUtil's default component and this layout's id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class BtnCheckoutSaveMvvmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView layoutSave;

  @Bindable
  protected String mButtonContentDescription;

  @Bindable
  protected String mButtonLabelName;

  /**
   * These flags are boxed Booleans, so each can be null, as distinct from true or false, until a
   * value is set.
   */
  @Bindable
  protected Boolean mIsEnabled;

  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Only the button and the card are passed in; the local field count goes straight to the base
   * constructor.
   */
  protected BtnCheckoutSaveMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, CardView layoutSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.layoutSave = layoutSave;
  }

  public abstract void setButtonContentDescription(@Nullable String buttonContentDescription);

  @Nullable
  public String getButtonContentDescription() {
    return mButtonContentDescription;
  }

  public abstract void setButtonLabelName(@Nullable String buttonLabelName);

  @Nullable
  public String getButtonLabelName() {
    return mButtonLabelName;
  }

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  /**
   * The subclass decides how the listener is applied; the getter returns whatever was last stored,
   * null included.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static BtnCheckoutSaveMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtnCheckoutSaveMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BtnCheckoutSaveMvvmBinding>inflateInternal(inflater, R.layout.btn_checkout_save_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static BtnCheckoutSaveMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtnCheckoutSaveMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the root
    // view to a container itself.
    return ViewDataBinding.<BtnCheckoutSaveMvvmBinding>inflateInternal(inflater, R.layout.btn_checkout_save_mvvm, null, false, component);
  }

  public static BtnCheckoutSaveMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtnCheckoutSaveMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    return (BtnCheckoutSaveMvvmBinding)bind(component, view, R.layout.btn_checkout_save_mvvm);
  }
}
