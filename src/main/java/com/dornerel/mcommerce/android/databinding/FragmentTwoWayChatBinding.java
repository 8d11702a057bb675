/*
 * Exposes the views of fragment_two_way_chat, which are two ComposeViews, a header text view and a
 * framework Toolbar, together with one bindable TwoWayChatViewModel. Callers inflate or bind the
 * layout and then pass the view model to setViewModel. getViewModel returns whatever that setter
 * last stored in mViewModel, or null before the first call.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.itemdetails.viewmodel.TwoWayChatViewModel;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public abstract class FragmentTwoWayChatBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView addItemButtonUI;

  @NonNull
  public final ComposeView chatComposeView;

  @NonNull
  public final AppCompatTextView textViewTwoWayChatHeader;

  /**
   * This is the framework android.widget.Toolbar, not the androidx widget.
   */
  @NonNull
  public final Toolbar toolbarChat;

  /**
   * Stays null until setViewModel runs; getViewModel reads it without triggering a rebind.
   */
  @Bindable
  protected TwoWayChatViewModel mViewModel;

  /**
   * The base constructor receives the local field count used to observe the view model; the four
   * views are stored in the order given.
   */
  protected FragmentTwoWayChatBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ComposeView addItemButtonUI, @NonNull ComposeView chatComposeView,
      @NonNull AppCompatTextView textViewTwoWayChatHeader, @NonNull Toolbar toolbarChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItemButtonUI = addItemButtonUI;
    this.chatComposeView = chatComposeView;
    this.textViewTwoWayChatHeader = textViewTwoWayChatHeader;
    this.toolbarChat = toolbarChat;
  }

  /**
   * FragmentTwoWayChatBindingImpl implements this setter by storing the model, observing it and
   * requesting a rebind.
   */
  public abstract void setViewModel(@Nullable TwoWayChatViewModel viewModel);

  @Nullable
  public TwoWayChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the chat layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentTwoWayChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoWayChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTwoWayChatBinding>inflateInternal(inflater, R.layout.fragment_two_way_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTwoWayChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoWayChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTwoWayChatBinding>inflateInternal(inflater, R.layout.fragment_two_way_chat, null, false, component);
  }

  @NonNull
  public static FragmentTwoWayChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the cast assumes view was inflated from fragment_two_way_chat.
   */
  @NonNull
  @Deprecated
  public static FragmentTwoWayChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTwoWayChatBinding)bind(component, view, R.layout.fragment_two_way_chat);
  }
}
