/*
 * Holds four view references for the legal-and-about screen: a title, a back button, a toolbar
 * ConstraintLayout and a RecyclerView. There are no bindable variables. The inflate and bind
 * factories all target R.layout.fragment_legal_and_about and differ only in parent, attachment and
 * component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentLegalAndAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView LegalAboutTitle;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ConstraintLayout legalAboutToolbar;

  @NonNull
  public final RecyclerView recyclerviewLegalAndAbout;

  /**
   * Stores each view once in a final field, and ViewDataBinding receives the component, root and
   * slot count.
   */
  protected FragmentLegalAndAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView LegalAboutTitle, AppCompatImageView backBtn,
      ConstraintLayout legalAboutToolbar, RecyclerView recyclerviewLegalAndAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LegalAboutTitle = LegalAboutTitle;
    this.backBtn = backBtn;
    this.legalAboutToolbar = legalAboutToolbar;
    this.recyclerviewLegalAndAbout = recyclerviewLegalAndAbout;
  }

  @NonNull
  public static FragmentLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentLegalAndAboutBinding>inflateInternal(inflater, R.layout.fragment_legal_and_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the result is a detached view.
    return ViewDataBinding.<FragmentLegalAndAboutBinding>inflateInternal(inflater, R.layout.fragment_legal_and_about, null, false, component);
  }

  public static FragmentLegalAndAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLegalAndAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, and the cast assumes it came from this layout.
    return (FragmentLegalAndAboutBinding)bind(component, view, R.layout.fragment_legal_and_about);
  }
}
