/*
 * Declares the base binding type for the chatbot contact-us layout. It exposes three views and
 * three bindable values, which are chat text, a visibility flag and a click listener. The setters
 * are abstract, so the concrete binding decides how a new value turns into view updates, and the
 * getters return the stored fields. The static factories either inflate layout_chatbot_contact_us
 * or bind an existing view of it, and the short forms forward with the default binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class LayoutChatbotContactUsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView chatSubtitle;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView tvChatTitle;

  @Bindable
  protected String mChatText;

  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Only stores the view references passed in by the concrete binding. The local field count goes
   * straight to ViewDataBinding.
   */
  protected LayoutChatbotContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatTextView chatSubtitle, View dividerLine,
                                          AppCompatTextView tvChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatSubtitle = chatSubtitle;
    this.dividerLine = dividerLine;
    this.tvChatTitle = tvChatTitle;
  }

  /**
   * Implementations store the text and schedule a rebind so the subtitle shows it.
   */
  public abstract void setChatText(@Nullable String chatText);

  @Nullable
  public String getChatText() {
    return mChatText;
  }

  /**
   * In the concrete binding, null counts as visible.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  public Boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static LayoutChatbotContactUsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatbotContactUsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object component) {
    return ViewDataBinding.<LayoutChatbotContactUsBinding>inflateInternal(inflater, R.layout.layout_chatbot_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatbotContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatbotContactUsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
    return ViewDataBinding.<LayoutChatbotContactUsBinding>inflateInternal(inflater, R.layout.layout_chatbot_contact_us, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, rather than creating a new one.
   */
  public static LayoutChatbotContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChatbotContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_chatbot_contact_us.
    return (LayoutChatbotContactUsBinding)bind(component, view, R.layout.layout_chatbot_contact_us);
  }
}
