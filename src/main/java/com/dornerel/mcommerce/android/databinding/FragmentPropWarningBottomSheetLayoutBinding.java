/*
 * Declares the typed handle for the fragment_prop_warning_bottom_sheet_layout layout. It exposes
 * five views as final fields set once by the constructor: ivClose, rootBottomSheet,
 * tvTermsOfService, warnMessageTv and warningTitleTv. It also holds three bindable variables: a
 * guaranteed-fresh flag, the bottom-sheet fragment used as click target, and the terms-of-service
 * text. The setters are abstract, so a subclass can mark the change and schedule a rebind, while
 * the getters return the stored value. Instances come from the static inflate and bind factories,
 * which all resolve the same layout id and use DataBindingUtil's default component unless one is
 * passed.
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

import com.gg.uma.feature.productdetail.ui.Prop65AndCookwareWarnMsgBottomSheetFragment;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentPropWarningBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout rootBottomSheet;

  @NonNull
  public final AppCompatTextView tvTermsOfService;

  @NonNull
  public final AppCompatTextView warnMessageTv;

  @NonNull
  public final AppCompatTextView warningTitleTv;

  /**
   * Primitive, so it reads false until set and, unlike the other two variables, has no null state.
   */
  @Bindable
  protected boolean mIsForGuaranteedFresh;

  /**
   * Typed as the fragment class itself, so the fragment object is the click target rather than a
   * separate listener interface.
   */
  @Bindable
  protected Prop65AndCookwareWarnMsgBottomSheetFragment mOnClickListener;

  @Bindable
  protected String mTermOfServiceText;

  protected FragmentPropWarningBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, ConstraintLayout rootBottomSheet,
      AppCompatTextView tvTermsOfService, AppCompatTextView warnMessageTv,
      AppCompatTextView warningTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rootBottomSheet = rootBottomSheet;
    this.tvTermsOfService = tvTermsOfService;
    this.warnMessageTv = warnMessageTv;
    this.warningTitleTv = warningTitleTv;
  }

  /**
   * Takes a primitive boolean, so a boxed value must be unboxed before it arrives here.
   */
  public abstract void setIsForGuaranteedFresh(boolean IsForGuaranteedFresh);

  public boolean getIsForGuaranteedFresh() {
    return mIsForGuaranteedFresh;
  }

  public abstract void setOnClickListener(
      @Nullable Prop65AndCookwareWarnMsgBottomSheetFragment OnClickListener);

  @Nullable
  public Prop65AndCookwareWarnMsgBottomSheetFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setTermOfServiceText(@Nullable String TermOfServiceText);

  @Nullable
  public String getTermOfServiceText() {
    return mTermOfServiceText;
  }

  /**
   * Inflates against the given parent with the default component; with attachToRoot false the
   * parent only supplies layout params.
   */
  @NonNull
  public static FragmentPropWarningBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPropWarningBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPropWarningBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_prop_warning_bottom_sheet_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent; the caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static FragmentPropWarningBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPropWarningBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPropWarningBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_prop_warning_bottom_sheet_layout, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentPropWarningBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPropWarningBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPropWarningBottomSheetLayoutBinding)bind(component, view, R.layout.fragment_prop_warning_bottom_sheet_layout);
  }
}
