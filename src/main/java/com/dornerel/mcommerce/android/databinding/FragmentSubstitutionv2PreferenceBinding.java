/*
 * Declares the typed handle for the substitution preference layout: one public final field per
 * view with an id, plus the bound view model, while a concrete subclass does the actual binding.
 * Callers get an instance through the inflate or bind factories. Each factory resolves to the same
 * layout resource, and the overloads without a component use the default binding component. The
 * view model setter is abstract, so the subclass can register the model for change tracking and
 * schedule a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentSubstitutionv2PreferenceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSubstitutionConfirmation;

  @NonNull
  public final AppCompatImageButton ctaClose;

  @NonNull
  public final AppCompatButton ctaConfirm;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RecyclerView rvSubstitutionItemList;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSubstitutionForAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final View viewBsHandle;

  /**
   * Exposed as bindable and read back through getSubstitutionV2FlowViewModel; the subclass setter
   * writes it.
   */
  @Bindable
  protected SubstitutionV2FlowViewModel mSubstitutionV2FlowViewModel;

  /**
   * The subclass passes views it has already cast from its bindings array, and _localFieldCount
   * tells the base class how many observables it tracks.
   */
  protected FragmentSubstitutionv2PreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSubstitutionConfirmation,
      AppCompatImageButton ctaClose, AppCompatButton ctaConfirm, View dividerLine,
      RecyclerView rvSubstitutionItemList, AppCompatTextView tvDescription,
      AppCompatTextView tvSubstitutionForAll, AppCompatTextView tvTitle,
      UMAProgressDialog umaProgressDialog, View viewBsHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSubstitutionConfirmation = clSubstitutionConfirmation;
    this.ctaClose = ctaClose;
    this.ctaConfirm = ctaConfirm;
    this.dividerLine = dividerLine;
    this.rvSubstitutionItemList = rvSubstitutionItemList;
    this.tvDescription = tvDescription;
    this.tvSubstitutionForAll = tvSubstitutionForAll;
    this.tvTitle = tvTitle;
    this.umaProgressDialog = umaProgressDialog;
    this.viewBsHandle = viewBsHandle;
  }

  @NonNull
  public static FragmentSubstitutionv2PreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubstitutionv2PreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, which may be null.
    return ViewDataBinding.<FragmentSubstitutionv2PreferenceBinding>inflateInternal(inflater, R.layout.fragment_substitutionv2_preference, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubstitutionv2PreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation as above, but the layout has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubstitutionv2PreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view gets no layout params
    // from a parent.
    return ViewDataBinding.<FragmentSubstitutionv2PreferenceBinding>inflateInternal(inflater, R.layout.fragment_substitutionv2_preference, null, false, component);
  }

  @NonNull
  public static FragmentSubstitutionv2PreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubstitutionv2PreferenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // fragment_substitutionv2_preference.
    return (FragmentSubstitutionv2PreferenceBinding)bind(component, view, R.layout.fragment_substitutionv2_preference);
  }

  @Nullable
  public SubstitutionV2FlowViewModel getSubstitutionV2FlowViewModel() {
    return mSubstitutionV2FlowViewModel;
  }

  /**
   * The subclass implementation registers the model for property callbacks, stores it and requests
   * a rebind.
   */
  public abstract void setSubstitutionV2FlowViewModel(
      @Nullable SubstitutionV2FlowViewModel substitutionV2FlowViewModel);
}
