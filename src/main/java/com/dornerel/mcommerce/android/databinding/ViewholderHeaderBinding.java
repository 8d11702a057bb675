/*
 * Binds the savings header layout, which holds a Compose view and a text view, to one header text
 * model. Callers create it with inflate or bind, then supply the model through the abstract
 * setData, which a subclass turns into a rebind. getData returns only the last stored model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.deals.uimodel.HeaderTextUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderHeaderBinding extends ViewDataBinding {
  /**
   * The Compose view and the text view are final fields assigned once by the constructor.
   */
  @NonNull
  public final ComposeView savingsSectionHeaderComposeView;

  @NonNull
  public final AppCompatTextView tvSavingsHeader;

  /**
   * Written only through setData; reading it directly may show a value not yet on screen.
   */
  @Bindable
  protected HeaderTextUiModel mData;

  protected ViewholderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView savingsSectionHeaderComposeView, AppCompatTextView tvSavingsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.savingsSectionHeaderComposeView = savingsSectionHeaderComposeView;
    this.tvSavingsHeader = tvSavingsHeader;
  }

  /**
   * Abstract so the concrete subclass can mark its dirty state and request a rebind along with
   * storing the model.
   */
  public abstract void setData(@Nullable HeaderTextUiModel data);

  @Nullable
  public HeaderTextUiModel getData() {
    return mData;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderHeaderBinding>inflateInternal(inflater, R.layout.viewholder_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned view is detached.
   */
  @NonNull
  @Deprecated
  public static ViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderHeaderBinding>inflateInternal(inflater, R.layout.viewholder_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from the header layout instead of inflating a new one.
   */
  @NonNull
  public static ViewholderHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderHeaderBinding)bind(component, view, R.layout.viewholder_header);
  }
}
