/*
 * Declares the typed view holder for the and_auth_b2b_redirect layout, with six non-null view
 * fields filled once by the constructor and one bindable fragment variable. Callers create it
 * through inflate or bind, which pass the layout id to the ViewDataBinding helpers. The overloads
 * without a component use DataBindingUtil's default component. Storing the fragment variable is
 * left to a subclass.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.B2bRedirectFragment;

public abstract class AndAuthB2bRedirectBinding extends ViewDataBinding {
  @NonNull
  public final TextView b2bHeading;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatTextView goBackLink;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subTitleB2b;

  /**
   * Fragment whose methods the layout's clicks call. The subclass setter writes it and getFragment
   * returns it as stored, so it is null until set.
   */
  @Bindable
  protected B2bRedirectFragment mFragment;

  protected AndAuthB2bRedirectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView b2bHeading, ImageView backBtn, AppCompatButton btnContinue,
      AppCompatTextView goBackLink, ConstraintLayout rootLayout, TextView subTitleB2b) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // AndAuthB2bRedirectBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.b2bHeading = b2bHeading;
    this.backBtn = backBtn;
    this.btnContinue = btnContinue;
    this.goBackLink = goBackLink;
    this.rootLayout = rootLayout;
    this.subTitleB2b = subTitleB2b;
  }

  /**
   * Implementations store the fragment, mark it dirty and request a rebind.
   */
  public abstract void setFragment(@Nullable B2bRedirectFragment fragment);

  @Nullable
  public B2bRedirectFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static AndAuthB2bRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthB2bRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached and the
    // caller must add it.
    return ViewDataBinding.<AndAuthB2bRedirectBinding>inflateInternal(inflater, R.layout.and_auth_b2b_redirect, null, false, component);
  }

  @NonNull
  public static AndAuthB2bRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthB2bRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthB2bRedirectBinding>inflateInternal(inflater, R.layout.and_auth_b2b_redirect, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthB2bRedirectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthB2bRedirectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists, which must have been inflated from this layout for the
    // cast to hold.
    return (AndAuthB2bRedirectBinding)bind(component, view, R.layout.and_auth_b2b_redirect);
  }
}
