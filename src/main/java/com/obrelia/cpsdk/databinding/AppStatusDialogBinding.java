/*
 * Abstract binding for the app_status_dialog layout. It exposes the layout's eight views as public
 * final fields and offers static factories that either inflate the layout or bind a view that
 * already exists. The inflate overloads without a component fill in DataBindingUtil's default
 * component. Both inflate paths reach ViewDataBinding.inflateInternal with
 * R.layout.app_status_dialog, and bind goes through ViewDataBinding.bind with the same layout id.
 * Each field is assigned once, in the constructor, and is marked non-null.
 */
package com.obrelia.cpsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrelia.cpsdk.R;
import com.obrelia.sdk.ui.AppButton;
import com.obrelia.sdk.ui.AppImageView;
import com.obrelia.sdk.ui.AppTextView;

public abstract class AppStatusDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alertDialog;

  @NonNull
  public final Toolbar alertToolBar;

  @NonNull
  public final AppTextView alertToolBarTitle;

  @NonNull
  public final ScrollView dialogContentContainer;

  @NonNull
  public final AppImageView dialogImage;

  @NonNull
  public final AppTextView msgDetailTxtView;

  @NonNull
  public final AppTextView msgTxtView;

  @NonNull
  public final AppButton nextButton;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The parameter order here differs from
   * the subclass's slot numbers (dialogContentContainer is slot 4, dialogImage slot 3), so
   * arguments must be matched by parameter and not by slot.
   */
  protected AppStatusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alertDialog, Toolbar alertToolBar, AppTextView alertToolBarTitle,
      ScrollView dialogContentContainer, AppImageView dialogImage, AppTextView msgDetailTxtView,
      AppTextView msgTxtView, AppButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertDialog = alertDialog;
    this.alertToolBar = alertToolBar;
    this.alertToolBarTitle = alertToolBarTitle;
    this.dialogContentContainer = dialogContentContainer;
    this.dialogImage = dialogImage;
    this.msgDetailTxtView = msgDetailTxtView;
    this.msgTxtView = msgTxtView;
    this.nextButton = nextButton;
  }

  @NonNull
  public static AppStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    // Otherwise root only supplies layout parameters.
    return ViewDataBinding.<AppStatusDialogBinding>inflateInternal(inflater, R.layout.app_status_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AppStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view's layout parameters from the XML
    // have no parent to resolve against.
    return ViewDataBinding.<AppStatusDialogBinding>inflateInternal(inflater, R.layout.app_status_dialog, null, false, component);
  }

  public static AppStatusDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppStatusDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts whatever ViewDataBinding.bind returns for this layout id. A null result
    // passes through as null.
    return (AppStatusDialogBinding)bind(component, view, R.layout.app_status_dialog);
  }
}
