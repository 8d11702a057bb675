/*
 * Gives typed access to the views of the save-info bottom sheet layout, with one final field per
 * view id, and holds three bindable variables: an image URL, a click listener and a product model.
 * A concrete subclass implements the setters for these variables. Callers get an instance from
 * inflate, which builds the views from R.layout.fragment_save_info_bottom_sheet_v3, or from bind,
 * which wraps a view tree already built from that layout. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Views are assigned once in the
 * constructor; only the three variables change afterward.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.cartv2.ui.SnsSaveInfoBottomSheetV3;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;

public abstract class FragmentSaveInfoBottomSheetV3Binding extends ViewDataBinding {
  /**
   * A plain View rather than a typed widget, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView ivInfoPreference;

  @NonNull
  public final AppCompatImageView ivInfoRecurring;

  @NonNull
  public final AppCompatImageView ivInfoSave;

  @NonNull
  public final AppCompatImageView ivSnsProduct;

  @NonNull
  public final AppCompatImageView ivSnsRecurring;

  @NonNull
  public final AppCompatTextView preferenceLabel;

  @NonNull
  public final AppCompatTextView preferenceLabelDesc;

  @NonNull
  public final AppCompatTextView recurringLabel;

  @NonNull
  public final AppCompatTextView recurringLabelDesc;

  /**
   * Receives bindings slot 0 in the subclass, which is the top-level view of the layout, so it is
   * the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView saveLabel;

  @NonNull
  public final AppCompatTextView saveLabelDesc;

  @NonNull
  public final AppCompatImageView snsV3Back;

  @NonNull
  public final AppCompatTextView snsV3Faq;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The setters in the subclass write these fields; the getters below only read them back, so each
   * getter returns null until its setter has run.
   */
  @Bindable
  protected String mImageUrl;

  @Bindable
  protected SnsSaveInfoBottomSheetV3 mOnClickListener;

  @Bindable
  protected ProductModel mProductModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * must arrive in this parameter order, because each one is stored in the field of the same name
   * with no null or type check.
   */
  protected FragmentSaveInfoBottomSheetV3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetHead, AppCompatImageView ivInfoPreference,
      AppCompatImageView ivInfoRecurring, AppCompatImageView ivInfoSave,
      AppCompatImageView ivSnsProduct, AppCompatImageView ivSnsRecurring,
      AppCompatTextView preferenceLabel, AppCompatTextView preferenceLabelDesc,
      AppCompatTextView recurringLabel, AppCompatTextView recurringLabelDesc,
      ConstraintLayout root, AppCompatTextView saveLabel, AppCompatTextView saveLabelDesc,
      AppCompatImageView snsV3Back, AppCompatTextView snsV3Faq, AppCompatTextView subtitle,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.ivInfoPreference = ivInfoPreference;
    this.ivInfoRecurring = ivInfoRecurring;
    this.ivInfoSave = ivInfoSave;
    this.ivSnsProduct = ivSnsProduct;
    this.ivSnsRecurring = ivSnsRecurring;
    this.preferenceLabel = preferenceLabel;
    this.preferenceLabelDesc = preferenceLabelDesc;
    this.recurringLabel = recurringLabel;
    this.recurringLabelDesc = recurringLabelDesc;
    this.root = root;
    this.saveLabel = saveLabel;
    this.saveLabelDesc = saveLabelDesc;
    this.snsV3Back = snsV3Back;
    this.snsV3Faq = snsV3Faq;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Abstract so the subclass can store the value, set its dirty bit and schedule a rebind in one
   * call.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setOnClickListener(@Nullable SnsSaveInfoBottomSheetV3 onClickListener);

  @Nullable
  public SnsSaveInfoBottomSheetV3 getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setProductModel(@Nullable ProductModel productModel);

  @Nullable
  public ProductModel getProductModel() {
    return mProductModel;
  }

  /**
   * LayoutInflater attaches the new views to root only when attachToRoot is true; a non-null root
   * still supplies layout params.
   */
  @NonNull
  public static FragmentSaveInfoBottomSheetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveInfoBottomSheetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the layout id is fixed, so this overload can only produce this
    // binding type.
    return ViewDataBinding.<FragmentSaveInfoBottomSheetV3Binding>inflateInternal(inflater, R.layout.fragment_save_info_bottom_sheet_v3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaveInfoBottomSheetV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveInfoBottomSheetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the views get no parent layout params and stay detached
    // until the caller adds them.
    return ViewDataBinding.<FragmentSaveInfoBottomSheetV3Binding>inflateInternal(inflater, R.layout.fragment_save_info_bottom_sheet_v3, null, false, component);
  }

  /**
   * Wraps an existing view tree built from fragment_save_info_bottom_sheet_v3 instead of inflating
   * a new one.
   */
  public static FragmentSaveInfoBottomSheetV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveInfoBottomSheetV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind returns the general ViewDataBinding type, hence the cast to
    // this class.
    return (FragmentSaveInfoBottomSheetV3Binding)bind(component, view, R.layout.fragment_save_info_bottom_sheet_v3);
  }
}
