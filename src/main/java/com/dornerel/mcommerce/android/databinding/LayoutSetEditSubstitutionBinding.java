/*
 * Declares the abstract data binding class for the layout_set_edit_substitution layout. It holds
 * references to seven views of that layout and seven bindable variables, which describe the
 * substitute item, its price text, the button text, the past-choice flag and a click listener.
 * Static inflate and bind methods build or attach instances through ViewDataBinding. Subclasses
 * implement the variable setters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.CartItem;
import com.dornerel.mcommerce.android.model.ProductModel;

/**
 * The getters only return the protected fields; this class never assigns them, so writing them is
 * left to subclasses.
 */
public abstract class LayoutSetEditSubstitutionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnEditSub;

  @NonNull
  public final Group editSubGroup;

  @NonNull
  public final AppCompatImageView ivSubProductImage;

  @NonNull
  public final AppCompatImageView ivSwapIcon;

  @NonNull
  public final AppCompatTextView tvPastChoice;

  @NonNull
  public final MiddleMultilineTextView tvSubDesc;

  @NonNull
  public final AppCompatTextView tvSubTitlePrice;

  @Bindable
  protected Boolean mIsSubsV2Enabled;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected Boolean mPastChoiceVisibility;

  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected CartItem mSubItem;

  @Bindable
  protected String mSubItemPriceQty;

  @Bindable
  protected String mSubsBtnText;

  /**
   * _localFieldCount is passed on to ViewDataBinding and fixes how many observable slots the
   * concrete binding can register.
   */
  protected LayoutSetEditSubstitutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnEditSub, Group editSubGroup, AppCompatImageView ivSubProductImage,
      AppCompatImageView ivSwapIcon, AppCompatTextView tvPastChoice, MiddleMultilineTextView tvSubDesc,
      AppCompatTextView tvSubTitlePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditSub = btnEditSub;
    this.editSubGroup = editSubGroup;
    this.ivSubProductImage = ivSubProductImage;
    this.ivSwapIcon = ivSwapIcon;
    this.tvPastChoice = tvPastChoice;
    this.tvSubDesc = tvSubDesc;
    this.tvSubTitlePrice = tvSubTitlePrice;
  }

  /**
   * Each abstract setter pairs with a getter that returns the protected m-prefixed field.
   */
  public abstract void setIsSubsV2Enabled(@Nullable Boolean isSubsV2Enabled);

  @Nullable
  public Boolean getIsSubsV2Enabled() {
    return mIsSubsV2Enabled;
  }

  @NonNull
  public static LayoutSetEditSubstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default DataBindingComponent; the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSetEditSubstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result is always a binding for layout_set_edit_substitution,
    // with root and attachToRoot passed as given.
    return ViewDataBinding.<LayoutSetEditSubstitutionBinding>inflateInternal(inflater, R.layout.layout_set_edit_substitution, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSetEditSubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSetEditSubstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root view is not attached
    // anywhere and the caller must add it.
    return ViewDataBinding.<LayoutSetEditSubstitutionBinding>inflateInternal(inflater, R.layout.layout_set_edit_substitution, null, false, component);
  }

  public static LayoutSetEditSubstitutionBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSetEditSubstitutionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast to this type, with this layout's id passed as the expected
    // layout.
    return (LayoutSetEditSubstitutionBinding)bind(component, view, R.layout.layout_set_edit_substitution);
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPastChoiceVisibility(@Nullable Boolean pastChoiceVisibility);

  @Nullable
  public Boolean getPastChoiceVisibility() {
    return mPastChoiceVisibility;
  }

  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setSubItem(@Nullable CartItem subItem);

  @Nullable
  public CartItem getSubItem() {
    return mSubItem;
  }

  public abstract void setSubItemPriceQty(@Nullable String subItemPriceQty);

  @Nullable
  public String getSubItemPriceQty() {
    return mSubItemPriceQty;
  }

  public abstract void setSubsBtnText(@Nullable String subsBtnText);

  @Nullable
  public String getSubsBtnText() {
    return mSubsBtnText;
  }
}
