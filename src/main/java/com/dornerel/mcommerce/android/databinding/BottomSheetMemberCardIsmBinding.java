/*
 * Declares typed view fields and the bindable QR-code model for the bottom_sheet_member_card_ism
 * layout, plus static factories that either inflate that layout or bind a view already inflated
 * from it. The factories without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, which hand the layout id to ViewDataBinding to get the binding for
 * it. A subclass supplies the model setter and applies the model to the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.loyaltyhub.deals.model.MemberScanQrCodeUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class BottomSheetMemberCardIsmBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the views found in the
   * inflated layout.
   */
  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final AppCompatImageView ivMemberQrCode;

  @NonNull
  public final ConstraintLayout lytRoot;

  @NonNull
  public final AppCompatTextView tvMemberQrCodeHeader;

  @NonNull
  public final AppCompatTextView tvMemberQrCodeSubtitle;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final View viewBsHandle;

  @NonNull
  public final View viewHorizontalLineBottom;

  /**
   * Marked bindable; the subclass setter reports changes to it through notifyPropertyChanged.
   */
  @Bindable
  protected MemberScanQrCodeUiModel mScanQrCodeUiModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding and sizes its table of observed fields; the
   * subclass passes 0.
   */
  protected BottomSheetMemberCardIsmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton ivClose, AppCompatImageView ivMemberQrCode, ConstraintLayout lytRoot,
      AppCompatTextView tvMemberQrCodeHeader, AppCompatTextView tvMemberQrCodeSubtitle,
      AppCompatTextView tvPhoneNumber, View viewBsHandle, View viewHorizontalLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivMemberQrCode = ivMemberQrCode;
    this.lytRoot = lytRoot;
    this.tvMemberQrCodeHeader = tvMemberQrCodeHeader;
    this.tvMemberQrCodeSubtitle = tvMemberQrCodeSubtitle;
    this.tvPhoneNumber = tvPhoneNumber;
    this.viewBsHandle = viewBsHandle;
    this.viewHorizontalLineBottom = viewHorizontalLineBottom;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; null is accepted and
   * binds default values.
   */
  public abstract void setScanQrCodeUiModel(@Nullable MemberScanQrCodeUiModel scanQrCodeUiModel);

  @Nullable
  public MemberScanQrCodeUiModel getScanQrCodeUiModel() {
    // Returns the last model set, or null before any set.
    return mScanQrCodeUiModel;
  }

  @NonNull
  public static BottomSheetMemberCardIsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new view is added to root only when attachToRoot is true; root may be null, leaving no
    // parent for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} that automatically grabs default
   * component from {@link DataBindingUtil#getDefaultComponent()}
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetMemberCardIsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetMemberCardIsmBinding>inflateInternal(inflater, R.layout.bottom_sheet_member_card_ism, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMemberCardIsmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as the three-argument form with null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other
   * {@link #inflate(LayoutInflater)} that automatically grabs default
   * component from {@link DataBindingUtil#getDefaultComponent()}
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetMemberCardIsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetMemberCardIsmBinding>inflateInternal(inflater, R.layout.bottom_sheet_member_card_ism, null, false, component);
  }

  @NonNull
  public static BottomSheetMemberCardIsmBinding bind(@NonNull View view) {
    // Binds a view already inflated from bottom_sheet_member_card_ism instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other
   * {@link #bind(View)} that automatically grabs default
   * component from {@link DataBindingUtil#getDefaultComponent()}
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetMemberCardIsmBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetMemberCardIsmBinding)bind(component, view, R.layout.bottom_sheet_member_card_ism);
  }
}
