/*
 * Declares the contact-us layout binding: three bindings of included sub-layouts, a help text
 * view, and bindable fragment and view model fields. The setters for those two variables are
 * abstract and left to a subclass. Every inflate and bind overload ends in inflateInternal or bind
 * with R.layout.fragment_contact_us. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.ContactUsFragment;
import com.dornerel.mcommerce.android.viewmodel.ContactUsViewModel;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutChatbotContactUsBinding chatContainer;

  @NonNull
  public final LayoutMissingItemsContactUsBinding missingItemsContainer;

  @NonNull
  public final LayoutMessageContactUsBinding msgContainer;

  @NonNull
  public final TextView tvHelpAvailable;

  @Bindable
  protected ContactUsFragment mFragment;

  @Bindable
  protected ContactUsViewModel mViewModel;

  /**
   * The sub-bindings and text view are final and assigned once, so they stay fixed for the life of
   * the binding. _localFieldCount goes straight to the base class.
   */
  protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutChatbotContactUsBinding chatContainer,
      LayoutMissingItemsContactUsBinding missingItemsContainer,
      LayoutMessageContactUsBinding msgContainer, TextView tvHelpAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatContainer = chatContainer;
    this.missingItemsContainer = missingItemsContainer;
    this.msgContainer = msgContainer;
    this.tvHelpAvailable = tvHelpAvailable;
  }

  /**
   * The subclass must store the value in mFragment for getFragment to return it.
   */
  public abstract void setFragment(@Nullable ContactUsFragment fragment);

  @Nullable
  public ContactUsFragment getFragment() {
    return mFragment;
  }

  /**
   * The subclass must store the value in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable ContactUsViewModel viewModel);

  @Nullable
  public ContactUsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit-component overloads are deprecated; the plain ones call them with the default
    // component.
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, null, false, component);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (FragmentContactUsBinding)bind(component, view, R.layout.fragment_contact_us);
  }
}
