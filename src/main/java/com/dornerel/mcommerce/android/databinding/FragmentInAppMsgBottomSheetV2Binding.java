/*
 * Declares the view fields, four bindable values and the static factories for the
 * fragment_in_app_msg_bottom_sheet_v2 layout. The constructor stores eleven views as final fields,
 * including a Barrier, a header ConstraintLayout, a CheckBox and a secondary text view. The
 * setters are abstract and left to a subclass, while the getters return the last stored value or
 * null. Every inflate and bind path passes the v2 layout id to ViewDataBinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2;
import com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV2;
import com.dornerel.mcommerce.android.R;

/**
 * Unlike the first message sheet, this variant binds a whole UI model plus a boxed Boolean flag
 * instead of separate strings.
 */
public abstract class FragmentInAppMsgBottomSheetV2Binding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout btmSheetHeader;

  @NonNull
  public final AppCompatButton btnLearnMore;

  @NonNull
  public final AppCompatTextView buttonSecondary;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageButton ctaClose;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final View viewBsHandle;

  @NonNull
  public final AppCompatTextView viewDetails;

  @NonNull
  public final AppCompatImageView viewIcon;

  @NonNull
  public final AppCompatTextView viewTitle;

  @Bindable
  protected InAppMsgBottomSheetFragmentV2 mFragment;

  /**
   * Boxed Boolean, so null is a valid value apart from true and false; it stays null until its
   * setter runs.
   */
  @Bindable
  protected Boolean mIsMtoDeliClosingSheet;

  @Bindable
  protected OnClick mListener;

  /**
   * Holds the UI model for the sheet, set only through the subclass's setModel; the getter returns
   * null until then.
   */
  @Bindable
  protected InAppMsgBottomSheetUiModelV2 mModel;

  /**
   * The subclass must supply the views in this parameter order; each argument is stored unchanged
   * in the matching final field.
   */
  protected FragmentInAppMsgBottomSheetV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ConstraintLayout btmSheetHeader,
      AppCompatButton btnLearnMore, AppCompatTextView buttonSecondary, CheckBox checkbox,
      AppCompatImageButton ctaClose, AppCompatTextView headerTitle, View viewBsHandle,
      AppCompatTextView viewDetails, AppCompatImageView viewIcon, AppCompatTextView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btmSheetHeader = btmSheetHeader;
    this.btnLearnMore = btnLearnMore;
    this.buttonSecondary = buttonSecondary;
    this.checkbox = checkbox;
    this.ctaClose = ctaClose;
    this.headerTitle = headerTitle;
    this.viewBsHandle = viewBsHandle;
    this.viewDetails = viewDetails;
    this.viewIcon = viewIcon;
    this.viewTitle = viewTitle;
  }

  public abstract void setFragment(@Nullable InAppMsgBottomSheetFragmentV2 fragment);

  public abstract void setIsMtoDeliClosingSheet(@Nullable Boolean isMtoDeliClosingSheet);

  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setModel(@Nullable InAppMsgBottomSheetUiModelV2 model);

  @Nullable
  public InAppMsgBottomSheetFragmentV2 getFragment() {
    return mFragment;
  }

  @Nullable
  public Boolean getIsMtoDeliClosingSheet() {
    return mIsMtoDeliClosingSheet;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public InAppMsgBottomSheetUiModelV2 getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentInAppMsgBottomSheetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the new layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppMsgBottomSheetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the v2 layout resource and casts the result to this binding type.
    return ViewDataBinding.<FragmentInAppMsgBottomSheetV2Binding>inflateInternal(inflater, R.layout.fragment_in_app_msg_bottom_sheet_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInAppMsgBottomSheetV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppMsgBottomSheetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentInAppMsgBottomSheetV2Binding>inflateInternal(inflater, R.layout.fragment_in_app_msg_bottom_sheet_v2, null, false, component);
  }

  public static FragmentInAppMsgBottomSheetV2Binding bind(@NonNull View view) {
    // Uses the default component and works only on a view that is the root of the v2 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInAppMsgBottomSheetV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast to this type, which holds only when the view came from the
    // v2 layout.
    return (FragmentInAppMsgBottomSheetV2Binding)bind(component, view, R.layout.fragment_in_app_msg_bottom_sheet_v2);
  }
}
