/*
 * Declares the typed views and two bindable variables, a model and a position, for a disclaimer
 * list item, plus static factories that inflate or bind its layout. The factories pass the layout
 * id to the data binding library, which creates the concrete subclass. Callers then supply the
 * model and position through the abstract setters, which the subclass implements.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.member.uimodel.FPDisclaimerUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewHolderForUFpDisclaimerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutFreshPassDisclaimerItem;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * The model last passed to setModel; it may be null.
   */
  @Bindable
  protected FPDisclaimerUiModel mModel;

  /**
   * A boxed Integer, so it stays null until setPosition is called, and getPosition returns it as
   * stored.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The local field count is the number of observable slots the subclass may register.
   */
  protected ViewHolderForUFpDisclaimerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutFreshPassDisclaimerItem,
      AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFreshPassDisclaimerItem = layoutFreshPassDisclaimerItem;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implemented by the subclass, which is responsible for refreshing the views when the model
   * changes.
   */
  public abstract void setModel(@Nullable FPDisclaimerUiModel model);

  @Nullable
  public FPDisclaimerUiModel getModel() {
    return mModel;
  }

  /**
   * Also implemented by the subclass; null is allowed.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewHolderForUFpDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot false the parent only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderForUFpDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.view_holder_for_u_fp_disclaimer_item producing this binding
    // class.
    return (ViewHolderForUFpDisclaimerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_for_u_fp_disclaimer_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderForUFpDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderForUFpDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root that the caller must attach.
    return (ViewHolderForUFpDisclaimerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_for_u_fp_disclaimer_item, null, false, component);
  }

  @NonNull
  public static ViewHolderForUFpDisclaimerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderForUFpDisclaimerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout.
    return (ViewHolderForUFpDisclaimerItemBinding)bind(component, view, R.layout.view_holder_for_u_fp_disclaimer_item);
  }
}
