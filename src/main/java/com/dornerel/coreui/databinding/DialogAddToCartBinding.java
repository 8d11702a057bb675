/*
 * Gives typed access to the seven views of the dialog_add_to_cart layout and to one bindable
 * variable holding a WalledGardenAddToCartBottomSheetModel. From that model the subclass fills
 * texts, visibilities, colours and content descriptions. Callers inflate or bind through the
 * static methods, which all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the dialog_add_to_cart layout id, and then supply the model through setDataModel.
 * getDataModel returns whatever was last set, including null, and the views show that model only
 * after the subclass's next binding pass.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel;

public abstract class DialogAddToCartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatTextView btnNextScreen;

  @NonNull
  public final ShapeableImageView headerView;

  @NonNull
  public final ShapeableImageView imgLogo;

  @NonNull
  public final AppCompatTextView txtHeaderTitle;

  @NonNull
  public final AppCompatTextView txtSubHeadingFirst;

  @NonNull
  public final AppCompatTextView txtSubHeadingSecond;

  @Bindable
  protected WalledGardenAddToCartBottomSheetModel mDataModel;

  /**
   * The localFieldCount passed up is the number of observed fields, which the subclass gives as
   * zero.
   */
  protected DialogAddToCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, AppCompatTextView btnNextScreen, ShapeableImageView headerView,
      ShapeableImageView imgLogo, AppCompatTextView txtHeaderTitle,
      AppCompatTextView txtSubHeadingFirst, AppCompatTextView txtSubHeadingSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnNextScreen = btnNextScreen;
    this.headerView = headerView;
    this.imgLogo = imgLogo;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtSubHeadingFirst = txtSubHeadingFirst;
    this.txtSubHeadingSecond = txtSubHeadingSecond;
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_add_to_cart, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddToCartBinding>inflateInternal(inflater, R.layout.dialog_add_to_cart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_add_to_cart, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the dialog content is returned unattached.
    return ViewDataBinding.<DialogAddToCartBinding>inflateInternal(inflater, R.layout.dialog_add_to_cart, null, false, component);
  }

  public static DialogAddToCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogAddToCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddToCartBinding)bind(component, view, R.layout.dialog_add_to_cart);
  }

  /**
   * Implementations must store the model and schedule a rebind; calling it with null resets the
   * views to default values on the next pass.
   */
  public abstract void setDataModel(@Nullable WalledGardenAddToCartBottomSheetModel dataModel);

  @Nullable
  public WalledGardenAddToCartBottomSheetModel getDataModel() {
    return mDataModel;
  }
}
