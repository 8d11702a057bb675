/*
 * Exposes the views of the pl_brand_mismatch_v2 layout as final fields and holds four nullable
 * string variables whose setters are left abstract for a subclass. The static inflate overloads
 * all end in ViewDataBinding.inflateInternal with this layout id. The overloads without a
 * component first fetch DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view that
 * is already inflated in the same way. The getters only return the stored fields, so a value
 * reaches the screen only after a subclass setter stores it and requests a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class PlBrandMismatchV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bodytext;

  @NonNull
  public final AppCompatButton buttonShop;

  @NonNull
  public final CardView layoutSave;

  @NonNull
  public final AppCompatButton linkCancel;

  @NonNull
  public final Toolbar tbBrandMismatch;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvBrandMismatch;

  /**
   * Written only by the subclass setters and read back by the getters; null until a setter runs.
   */
  @Bindable
  protected String mButtonTitle;

  @Bindable
  protected String mHeader;

  @Bindable
  protected String mSubHeader;

  @Bindable
  protected String mToolBarTitle;

  /**
   * The subclass passes views it has already looked up, so each view field is assigned once here
   * and never changes afterwards.
   */
  protected PlBrandMismatchV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bodytext, AppCompatButton buttonShop, CardView layoutSave,
      AppCompatButton linkCancel, Toolbar tbBrandMismatch, AppCompatTextView title,
      AppCompatTextView tvBrandMismatch) {
    // The local field count tells the base class how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodytext = bodytext;
    this.buttonShop = buttonShop;
    this.layoutSave = layoutSave;
    this.linkCancel = linkCancel;
    this.tbBrandMismatch = tbBrandMismatch;
    this.title = title;
    this.tvBrandMismatch = tvBrandMismatch;
  }

  /**
   * Implementations must store the value in the matching protected field and schedule a rebind, or
   * the text views keep showing the old value.
   */
  public abstract void setButtonTitle(@Nullable String ButtonTitle);

  public abstract void setHeader(@Nullable String Header);

  public abstract void setSubHeader(@Nullable String SubHeader);

  public abstract void setToolBarTitle(@Nullable String ToolBarTitle);

  @Nullable
  public String getButtonTitle() {
    return mButtonTitle;
  }

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  @Nullable
  public String getSubHeader() {
    return mSubHeader;
  }

  @Nullable
  public String getToolBarTitle() {
    return mToolBarTitle;
  }

  @NonNull
  public static PlBrandMismatchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false returns a view with no parent, which the caller must add
    // to the hierarchy itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlBrandMismatchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which resource is inflated, so the returned binding always matches the
    // fields declared above.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pl_brand_mismatch_v2, root, attachToRoot, component);
  }

  @NonNull
  public static PlBrandMismatchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlBrandMismatchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the view is inflated without layout params from a parent
    // and is left unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pl_brand_mismatch_v2, null, false, component);
  }

  public static PlBrandMismatchV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PlBrandMismatchV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pl_brand_mismatch_v2.
    return (PlBrandMismatchV2Binding)bind(component, view, R.layout.pl_brand_mismatch_v2);
  }
}
