/*
 * Binding for the question_header layout. It holds the header text view, its parent layout and one
 * bindable string for the section text, whose setter a subclass implements. The inflate overloads
 * without a component supply DataBindingUtil's default component and then pass
 * R.layout.question_header to ViewDataBinding; bind wraps a view that already has this layout.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

public abstract class QuestionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerName;

  @NonNull
  public final ConstraintLayout headerParentLayout;

  /**
   * Holds the last value given to setSectionText; getSectionText returns it, or null before any
   * set.
   */
  @Bindable
  protected String mSectionText;

  protected QuestionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerName, ConstraintLayout headerParentLayout) {
    // The subclass passes 0 for _localFieldCount because a plain String has no change
    // notifications to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerName = headerName;
    this.headerParentLayout = headerParentLayout;
  }

  /**
   * Implementations store the text and schedule a rebind; null leaves the header empty.
   */
  public abstract void setSectionText(@Nullable String sectionText);

  @Nullable
  public String getSectionText() {
    return mSectionText;
  }

  @NonNull
  public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated header to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<QuestionHeaderBinding>inflateInternal(inflater, R.layout.question_header, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no layout params from a parent.
    return ViewDataBinding.<QuestionHeaderBinding>inflateInternal(inflater, R.layout.question_header, null, false, component);
  }

  public static QuestionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from question_header.
    return (QuestionHeaderBinding)bind(component, view, R.layout.question_header);
  }
}
