/*
 * Holds typed references to the views of the fragment_account layout and two bindable variables,
 * an AccountViewModel and an AccountFragment. The static inflate methods inflate
 * R.layout.fragment_account, and the bind methods wrap a view that is already inflated. Both
 * routes go through ViewDataBinding, which creates a concrete subclass that calls the protected
 * constructor with the views it found. The constructor stores each view in a final field once, so
 * callers use these fields instead of findViewById. The variable setters are abstract: the
 * subclass stores the value in mViewModel or mFragment, and the getters read those fields back.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.AccountFragment;
import com.dornerel.mcommerce.android.viewmodel.AccountViewModel;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor. The NonNull annotation
   * states a contract, but the constructor itself never checks for null.
   */
  @NonNull
  public final TextView accountFirstname;

  @NonNull
  public final RelativeLayout birthdayText;

  @NonNull
  public final View chatBotBtn;

  @NonNull
  public final TextView currentYear;

  @NonNull
  public final TextView currentYearAmt;

  @NonNull
  public final TextView delSubsContent;

  @NonNull
  public final TextView delSubsContentErr;

  /**
   * Typed as plain View, like the other error and divider fields, so only base View methods such
   * as setVisibility are available without a cast.
   */
  @NonNull
  public final View delSubsError;

  @NonNull
  public final LinearLayout delSubsHead;

  @NonNull
  public final RelativeLayout delSubsRl;

  /**
   * Most rows below follow one shape: a Content or Tv TextView, an Error View with an ErrorMsg
   * TextView, a Head LinearLayout and an Rl RelativeLayout. Adding or removing a row means
   * changing the field, the constructor parameter and the assignment together.
   */
  @NonNull
  public final TextView deliveryAddressContent;

  @NonNull
  public final View deliveryAddressError;

  @NonNull
  public final TextView deliveryAddressErrorMsg;

  @NonNull
  public final LinearLayout deliveryAddressHead;

  @NonNull
  public final RelativeLayout deliveryAddressRl;

  @NonNull
  public final TextView deliveryAddressTv;

  @NonNull
  public final TextView deliveryAddressType;

  @NonNull
  public final TextView deliveryContactContent;

  @NonNull
  public final View deliveryContactError;

  @NonNull
  public final TextView deliveryContactErrorMsg;

  @NonNull
  public final LinearLayout deliveryContactHead;

  @NonNull
  public final RelativeLayout deliveryContactRl;

  @NonNull
  public final TextView deliveryContactTv;

  @NonNull
  public final TextView deliveryZipCodeTextView;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final View dividerLine3;

  @NonNull
  public final View dividerLine4;

  @NonNull
  public final View dividerLine5;

  @NonNull
  public final View dividerLine6;

  @NonNull
  public final View dividerLine7;

  @NonNull
  public final View dividerLine9;

  @NonNull
  public final View dividerLinedob;

  @NonNull
  public final TextView dobContent;

  @NonNull
  public final View dobError;

  @NonNull
  public final TextView dobErrorMsg;

  @NonNull
  public final LinearLayout dobHead;

  @NonNull
  public final RelativeLayout dobRl;

  @NonNull
  public final TextView dobTv;

  @NonNull
  public final TextView dugAddressContent;

  @NonNull
  public final View dugAddressError;

  @NonNull
  public final TextView dugAddressErrorMsg;

  @NonNull
  public final LinearLayout dugAddressHead;

  @NonNull
  public final RelativeLayout dugAddressRl;

  @NonNull
  public final TextView dugAddressTv;

  @NonNull
  public final TextView emailContent;

  @NonNull
  public final View emailError;

  @NonNull
  public final TextView emailErrorMsg;

  @NonNull
  public final LinearLayout emailHead;

  @NonNull
  public final RelativeLayout emailRl;

  @NonNull
  public final TextView emailTv;

  /**
   * Declared as AppCompatTextView rather than an image view, so code that changes this icon must
   * use TextView APIs. phoneVerifiedIcon has the same type.
   */
  @NonNull
  public final AppCompatTextView emailVerifiedIcon;

  @NonNull
  public final ImageButton ibInfoBirthday;

  @NonNull
  public final ImageView icJ4u;

  @NonNull
  public final TextView lifetime;

  @NonNull
  public final TextView lifetimeAmt;

  /**
   * panel1 is a CardView while panel2 to panel5 are LinearLayouts, so code that handles all panels
   * the same way must go through their common View type.
   */
  @NonNull
  public final CardView panel1;

  @NonNull
  public final LinearLayout panel2;

  @NonNull
  public final LinearLayout panel3;

  @NonNull
  public final LinearLayout panel4;

  @NonNull
  public final LinearLayout panel5;

  @NonNull
  public final ImageButton phoneNumberInfo;

  @NonNull
  public final AppCompatTextView phoneVerifiedIcon;

  @NonNull
  public final TextView savingsSummary;

  @NonNull
  public final TextView storePhoneContent;

  @NonNull
  public final View storePhoneError;

  @NonNull
  public final TextView storePhoneErrorMsg;

  @NonNull
  public final LinearLayout storePhoneHead;

  @NonNull
  public final RelativeLayout storePhoneRl;

  @NonNull
  public final TextView storePhoneTv;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final View updatePasswordError;

  @NonNull
  public final LinearLayout updatePasswordHead;

  @NonNull
  public final RelativeLayout updatePasswordRl;

  /**
   * Holds whatever the subclass setViewModel stored and is null before the first call. Bindable
   * gives the variable a BR id that property-change notifications use.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * Second bindable variable, set only through the abstract setFragment. getFragment returns null
   * until that has run.
   */
  @Bindable
  protected AccountFragment mFragment;

  /**
   * Views arrive by position, not by name. Many parameters share a type (TextView, View,
   * LinearLayout), so reordering parameters without reordering the caller's arguments swaps views
   * silently and still compiles. _localFieldCount tells ViewDataBinding how many observable slots
   * to reserve for change listeners.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountFirstname, RelativeLayout birthdayText, View chatBotBtn,
      TextView currentYear, TextView currentYearAmt, TextView delSubsContent,
      TextView delSubsContentErr, View delSubsError, LinearLayout delSubsHead,
      RelativeLayout delSubsRl, TextView deliveryAddressContent, View deliveryAddressError,
      TextView deliveryAddressErrorMsg, LinearLayout deliveryAddressHead,
      RelativeLayout deliveryAddressRl, TextView deliveryAddressTv, TextView deliveryAddressType,
      TextView deliveryContactContent, View deliveryContactError, TextView deliveryContactErrorMsg,
      LinearLayout deliveryContactHead, RelativeLayout deliveryContactRl,
      TextView deliveryContactTv, TextView deliveryZipCodeTextView, View dividerLine1,
      View dividerLine2, View dividerLine3, View dividerLine4, View dividerLine5,
      View dividerLine6, View dividerLine7, View dividerLine9, View dividerLinedob,
      TextView dobContent, View dobError, TextView dobErrorMsg, LinearLayout dobHead,
      RelativeLayout dobRl, TextView dobTv, TextView dugAddressContent, View dugAddressError,
      TextView dugAddressErrorMsg, LinearLayout dugAddressHead, RelativeLayout dugAddressRl,
      TextView dugAddressTv, TextView emailContent, View emailError, TextView emailErrorMsg,
      LinearLayout emailHead, RelativeLayout emailRl, TextView emailTv,
      AppCompatTextView emailVerifiedIcon, ImageButton ibInfoBirthday, ImageView icJ4u,
      TextView lifetime, TextView lifetimeAmt, CardView panel1, LinearLayout panel2,
      LinearLayout panel3, LinearLayout panel4, LinearLayout panel5, ImageButton phoneNumberInfo,
      AppCompatTextView phoneVerifiedIcon, TextView savingsSummary, TextView storePhoneContent,
      View storePhoneError, TextView storePhoneErrorMsg, LinearLayout storePhoneHead,
      RelativeLayout storePhoneRl, TextView storePhoneTv, TextView txtBirthday,
      View updatePasswordError, LinearLayout updatePasswordHead, RelativeLayout updatePasswordRl) {
    // The base constructor must run first in Java. It records the binding component and root view
    // and sizes the observable slots before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountFirstname = accountFirstname;
    this.birthdayText = birthdayText;
    this.chatBotBtn = chatBotBtn;
    this.currentYear = currentYear;
    this.currentYearAmt = currentYearAmt;
    this.delSubsContent = delSubsContent;
    this.delSubsContentErr = delSubsContentErr;
    this.delSubsError = delSubsError;
    this.delSubsHead = delSubsHead;
    this.delSubsRl = delSubsRl;
    this.deliveryAddressContent = deliveryAddressContent;
    this.deliveryAddressError = deliveryAddressError;
    this.deliveryAddressErrorMsg = deliveryAddressErrorMsg;
    this.deliveryAddressHead = deliveryAddressHead;
    this.deliveryAddressRl = deliveryAddressRl;
    this.deliveryAddressTv = deliveryAddressTv;
    this.deliveryAddressType = deliveryAddressType;
    this.deliveryContactContent = deliveryContactContent;
    this.deliveryContactError = deliveryContactError;
    this.deliveryContactErrorMsg = deliveryContactErrorMsg;
    this.deliveryContactHead = deliveryContactHead;
    this.deliveryContactRl = deliveryContactRl;
    this.deliveryContactTv = deliveryContactTv;
    this.deliveryZipCodeTextView = deliveryZipCodeTextView;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.dividerLine3 = dividerLine3;
    this.dividerLine4 = dividerLine4;
    this.dividerLine5 = dividerLine5;
    this.dividerLine6 = dividerLine6;
    this.dividerLine7 = dividerLine7;
    this.dividerLine9 = dividerLine9;
    this.dividerLinedob = dividerLinedob;
    this.dobContent = dobContent;
    this.dobError = dobError;
    this.dobErrorMsg = dobErrorMsg;
    this.dobHead = dobHead;
    this.dobRl = dobRl;
    this.dobTv = dobTv;
    this.dugAddressContent = dugAddressContent;
    this.dugAddressError = dugAddressError;
    this.dugAddressErrorMsg = dugAddressErrorMsg;
    this.dugAddressHead = dugAddressHead;
    this.dugAddressRl = dugAddressRl;
    this.dugAddressTv = dugAddressTv;
    this.emailContent = emailContent;
    this.emailError = emailError;
    this.emailErrorMsg = emailErrorMsg;
    this.emailHead = emailHead;
    this.emailRl = emailRl;
    this.emailTv = emailTv;
    this.emailVerifiedIcon = emailVerifiedIcon;
    this.ibInfoBirthday = ibInfoBirthday;
    this.icJ4u = icJ4u;
    this.lifetime = lifetime;
    this.lifetimeAmt = lifetimeAmt;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.panel5 = panel5;
    this.phoneNumberInfo = phoneNumberInfo;
    this.phoneVerifiedIcon = phoneVerifiedIcon;
    this.savingsSummary = savingsSummary;
    this.storePhoneContent = storePhoneContent;
    this.storePhoneError = storePhoneError;
    this.storePhoneErrorMsg = storePhoneErrorMsg;
    this.storePhoneHead = storePhoneHead;
    this.storePhoneRl = storePhoneRl;
    this.storePhoneTv = storePhoneTv;
    this.txtBirthday = txtBirthday;
    this.updatePasswordError = updatePasswordError;
    this.updatePasswordHead = updatePasswordHead;
    this.updatePasswordRl = updatePasswordRl;
  }

  /**
   * The concrete binding supplies the body. getViewModel returns only what that body stored in
   * mViewModel, and the annotation allows null.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, but for the fragment variable backed by mFragment.
   */
  public abstract void setFragment(@Nullable AccountFragment fragment);

  public AccountFragment getFragment() {
    return mFragment;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component. With
   * attachToRoot true, the inflated hierarchy is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding. The
    // explicit type argument types the result as this class without a cast.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the two-argument overload passes a null root and false. The caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_account, for example the view a fragment receives
   * in onViewCreated, using the default component.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a general ViewDataBinding for the given layout id, hence
    // the cast to this type.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
