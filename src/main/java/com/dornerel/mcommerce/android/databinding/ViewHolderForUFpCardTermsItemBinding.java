/*
 * Declares the typed views and the model slot for a card-terms list item, plus static factories
 * that inflate or bind its layout. Each factory hands the layout id to the data binding library,
 * which creates the concrete subclass. The item is then filled by passing an FPDisclaimerUiModel
 * to the abstract setModel, which the subclass implements to schedule a rebind.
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

public abstract class ViewHolderForUFpCardTermsItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutFPCardItem;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * The model last passed to setModel; it may be null.
   */
  @Bindable
  protected FPDisclaimerUiModel mModel;

  /**
   * The local field count is the number of observable slots the subclass registers.
   */
  protected ViewHolderForUFpCardTermsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutFPCardItem, AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFPCardItem = layoutFPCardItem;
    this.textViewTitle = textViewTitle;
  }

  /**
   * The subclass stores the model and marks the item dirty, so setting mModel directly would not
   * refresh the title.
   */
  public abstract void setModel(@Nullable FPDisclaimerUiModel model);

  @Nullable
  public FPDisclaimerUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewHolderForUFpCardTermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderForUFpCardTermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.view_holder_for_u_fp_card_terms_item producing this binding
    // class.
    return (ViewHolderForUFpCardTermsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_for_u_fp_card_terms_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderForUFpCardTermsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderForUFpCardTermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned root has no layout parameters from a list and is not
    // attached.
    return (ViewHolderForUFpCardTermsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_for_u_fp_card_terms_item, null, false, component);
  }

  @NonNull
  public static ViewHolderForUFpCardTermsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderForUFpCardTermsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The given view must have been inflated from this layout.
    return (ViewHolderForUFpCardTermsItemBinding)bind(component, view, R.layout.view_holder_for_u_fp_card_terms_item);
  }
}
