/*
 * Declares the typed binding for the pet card bottom sheet. It exposes every view in the sheet as
 * a final field and holds three nullable bindable variables: a view model, a UI model and a click
 * listener. Their setters are abstract, and each getter returns only what its field holds. Callers
 * get an instance through the static inflate or bind factories for
 * R.layout.layout_pet_bottom_sheet. The overloads without a component delegate to the deprecated
 * ones using DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.wallet.model.PetCardBottomSheetUIModel;
import com.gg.uma.feature.wallet.viewmodel.PetCardBottomSheetViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutPetBottomSheetBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned; the non-null
   * annotation means a subclass must pass a real view for every parameter.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView BINCode;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView BINString;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView addPetProfileLink;
  @NonNull
  public final AppCompatButton btnAddToWallet;
  @NonNull
  public final View dividerLine1;
  @NonNull
  public final View dividerLine2;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView groupIDCode;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView groupIDString;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView howItWorks;
  @NonNull
  public final AppCompatImageButton ivClose;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView memberIDCode;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView memberIdString;
  @NonNull
  public final androidx.cardview.widget.CardView petCard;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView petCardTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView petcardDisclaimerp1;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView petcardDisclaimerp2;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView petcardDisclaimerp3;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView petcardGoal;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView petcardPhoneNumber;
  @NonNull
  public final ScrollView petcardSV;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView petcardTermsAndConditions;
  @NonNull
  public final View topLineView;
  /**
   * Holds the last view model stored by a setViewModel implementation; this class itself only
   * returns it from getViewModel.
   */
  @Bindable
  protected PetCardBottomSheetViewModel mViewModel;
  /**
   * Holds the UI model for the sheet's text; null until a setter stores one.
   */
  @Bindable
  protected PetCardBottomSheetUIModel mModel;
  /**
   * Holds the click listener; null until a setter stores one, so anything reading it must allow
   * for null.
   */
  @Bindable
  protected OnClick mListener;
  /**
   * Arguments arrive in the same order as the field assignments below; swapping two text views
   * here would compile yet expose the wrong view under each name.
   */
  protected LayoutPetBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView BINCode,
      androidx.appcompat.widget.AppCompatTextView BINString,
      androidx.appcompat.widget.AppCompatTextView addPetProfileLink, AppCompatButton btnAddToWallet,
      View dividerLine1, View dividerLine2, androidx.appcompat.widget.AppCompatTextView groupIDCode,
      androidx.appcompat.widget.AppCompatTextView groupIDString,
      androidx.appcompat.widget.AppCompatTextView howItWorks, AppCompatImageButton ivClose,
      androidx.appcompat.widget.AppCompatTextView memberIDCode,
      androidx.appcompat.widget.AppCompatTextView memberIdString,
      androidx.cardview.widget.CardView petCard,
      androidx.appcompat.widget.AppCompatTextView petCardTitle,
      androidx.appcompat.widget.AppCompatTextView petcardDisclaimerp1,
      androidx.appcompat.widget.AppCompatTextView petcardDisclaimerp2,
      androidx.appcompat.widget.AppCompatTextView petcardDisclaimerp3,
      androidx.appcompat.widget.AppCompatTextView petcardGoal,
      androidx.appcompat.widget.AppCompatTextView petcardPhoneNumber, ScrollView petcardSV,
      androidx.appcompat.widget.AppCompatTextView petcardTermsAndConditions, View topLineView) {
    // The local field count is passed through unchanged to the base binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.BINCode = BINCode;
    this.BINString = BINString;
    this.addPetProfileLink = addPetProfileLink;
    this.btnAddToWallet = btnAddToWallet;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.groupIDCode = groupIDCode;
    this.groupIDString = groupIDString;
    this.howItWorks = howItWorks;
    this.ivClose = ivClose;
    this.memberIDCode = memberIDCode;
    this.memberIdString = memberIdString;
    this.petCard = petCard;
    this.petCardTitle = petCardTitle;
    this.petcardDisclaimerp1 = petcardDisclaimerp1;
    this.petcardDisclaimerp2 = petcardDisclaimerp2;
    this.petcardDisclaimerp3 = petcardDisclaimerp3;
    this.petcardGoal = petcardGoal;
    this.petcardPhoneNumber = petcardPhoneNumber;
    this.petcardSV = petcardSV;
    this.petcardTermsAndConditions = petcardTermsAndConditions;
    this.topLineView = topLineView;
  }
  /**
   * Left abstract; getViewModel reflects a new value only if the implementation writes mViewModel.
   */
  public abstract void setViewModel(@Nullable PetCardBottomSheetViewModel ViewModel);
  @Nullable
  public PetCardBottomSheetViewModel getViewModel() {
    return mViewModel;
  }
  /**
   * Left abstract; getModel reflects a new value only if the implementation writes mModel.
   */
  public abstract void setModel(@Nullable PetCardBottomSheetUIModel Model);
  @Nullable
  public PetCardBottomSheetUIModel getModel() {
    return mModel;
  }
  /**
   * Left abstract; getListener reflects a new value only if the implementation writes mListener.
   */
  public abstract void setListener(@Nullable OnClick Listener);
  @Nullable
  public OnClick getListener() {
    return mListener;
  }
  @NonNull
  public static LayoutPetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutPetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_pet_bottom_sheet with the given component and casts the result to
    // this type.
    return ViewDataBinding.<LayoutPetBottomSheetBinding>inflateInternal(inflater, R.layout.layout_pet_bottom_sheet, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutPetBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant using the default component; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutPetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and attachToRoot false, so no parent layout params apply.
    return ViewDataBinding.<LayoutPetBottomSheetBinding>inflateInternal(inflater, R.layout.layout_pet_bottom_sheet, null, false, component);
  }
  @NonNull
  public static LayoutPetBottomSheetBinding bind(@NonNull View view) {
    // Binds an already inflated sheet view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutPetBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against this layout id and casts the base result to this type.
    return (LayoutPetBottomSheetBinding)bind(component, view, R.layout.layout_pet_bottom_sheet);
  }
}
