/*
 * Declares the view fields and view-model slot for the store phone-number layout, plus static
 * inflate and bind helpers that build instances through ViewDataBinding. The constructor only
 * stores the views it is handed, and setViewModel is left abstract for the concrete subclass.
 * Overloads without a component fall back to DataBindingUtil's default component and otherwise
 * delegate to the deprecated forms, which name the layout fragment_phone_number_used_in_store.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.PhoneNumberUsedInStoreViewModel;

public abstract class FragmentPhoneNumberUsedInStoreBinding extends ViewDataBinding {
  @NonNull
  public final FormEditText edittextStoreMobile;

  @NonNull
  public final AppCompatTextView phoneEmailCompletePointsText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView storeMobileDescriptionWithBannerName;

  @NonNull
  public final UMAProgressDialog storeMobileProgressBar;

  @NonNull
  public final AppCompatButton storeMobileSaveButton;

  @NonNull
  public final AppCompatTextView storeMobileVerificationStatus;

  @Bindable
  protected PhoneNumberUsedInStoreViewModel mViewModel;

  protected FragmentPhoneNumberUsedInStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormEditText edittextStoreMobile,
      AppCompatTextView phoneEmailCompletePointsText, ConstraintLayout rootLayout,
      AppCompatTextView storeMobileDescriptionWithBannerName,
      UMAProgressDialog storeMobileProgressBar, AppCompatButton storeMobileSaveButton,
      AppCompatTextView storeMobileVerificationStatus) {
    // _localFieldCount sizes the slots the subclass uses to observe fields; the view arguments are
    // stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.edittextStoreMobile = edittextStoreMobile;
    this.phoneEmailCompletePointsText = phoneEmailCompletePointsText;
    this.rootLayout = rootLayout;
    this.storeMobileDescriptionWithBannerName = storeMobileDescriptionWithBannerName;
    this.storeMobileProgressBar = storeMobileProgressBar;
    this.storeMobileSaveButton = storeMobileSaveButton;
    this.storeMobileVerificationStatus = storeMobileVerificationStatus;
  }

  public abstract void setViewModel(@Nullable PhoneNumberUsedInStoreViewModel viewModel);

  @Nullable
  public PhoneNumberUsedInStoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPhoneNumberUsedInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The four-argument form inflates the layout and attaches it to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneNumberUsedInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneNumberUsedInStoreBinding>inflateInternal(inflater, R.layout.fragment_phone_number_used_in_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneNumberUsedInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneNumberUsedInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given layout params from a
    // parent.
    return ViewDataBinding.<FragmentPhoneNumberUsedInStoreBinding>inflateInternal(inflater, R.layout.fragment_phone_number_used_in_store, null, false, component);
  }

  @NonNull
  public static FragmentPhoneNumberUsedInStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneNumberUsedInStoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, and the cast relies on the layout id
    // resolving to this binding type.
    return (FragmentPhoneNumberUsedInStoreBinding)bind(component, view, R.layout.fragment_phone_number_used_in_store);
  }
}
