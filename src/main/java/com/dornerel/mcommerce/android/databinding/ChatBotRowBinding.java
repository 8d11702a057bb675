/*
 * Gives typed access to the chat_bot_row layout: a plain View and a LinearLayout, stored in final
 * fields by the protected constructor. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.chat_bot_row and use DataBindingUtil's default
 * component when none is passed. bind wraps a row view that was already inflated. No bindable
 * variables are declared, so the binding carries only view references.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ChatBotRowBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers that need methods of a specific widget must cast it themselves.
   */
  @NonNull
  public final View chatBotLayout;

  @NonNull
  public final LinearLayout chatBotParentLayout;

  protected ChatBotRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chatBotLayout, LinearLayout chatBotParentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBotLayout = chatBotLayout;
    this.chatBotParentLayout = chatBotParentLayout;
  }

  @NonNull
  public static ChatBotRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatBotRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatBotRowBinding>inflateInternal(inflater, R.layout.chat_bot_row, root, attachToRoot, component);
  }

  @NonNull
  public static ChatBotRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatBotRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatBotRowBinding>inflateInternal(inflater, R.layout.chat_bot_row, null, false, component);
  }

  public static ChatBotRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatBotRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of chat_bot_row, because the layout id passed
    // here decides which binding is created.
    return (ChatBotRowBinding)bind(component, view, R.layout.chat_bot_row);
  }
}
