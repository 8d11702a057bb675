/*
 * Holds the views of the fragment_schedule_and_save_web_view layout (close button, root
 * ConstraintLayout, title text, top view and WebView) and one bindable variable. That variable is
 * a ScheduleAndSaveWebViewFragment used as the click listener. The subclass implements the setter
 * and the view updates; this class only stores the views and returns the listener. As in the other
 * bindings, the factories without a component use DataBindingUtil.getDefaultComponent() and end in
 * inflateInternal or bind with this layout's id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.scheduleorder.ui.ScheduleAndSaveWebViewFragment;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentScheduleAndSaveWebViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * The subclass fills this from slot 0 of its view array, which is the layout's top-level view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView scheduleAndSaveTextView;

  @NonNull
  public final View topView;

  /**
   * Exposed for the owner to configure and load; no binding expression writes to it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Receives clicks on btnClose through the subclass's click callback; it may be null, in which
   * case clicks are ignored.
   */
  @Bindable
  protected ScheduleAndSaveWebViewFragment mOnClickListener;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected FragmentScheduleAndSaveWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose, ConstraintLayout root,
      TextView scheduleAndSaveTextView, View topView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.root = root;
    this.scheduleAndSaveTextView = scheduleAndSaveTextView;
    this.topView = topView;
    this.webView = webView;
  }

  public abstract void setOnClickListener(@Nullable ScheduleAndSaveWebViewFragment OnClickListener);

  @Nullable
  public ScheduleAndSaveWebViewFragment getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentScheduleAndSaveWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot controls whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleAndSaveWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleAndSaveWebViewBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleAndSaveWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleAndSaveWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // container.
    return ViewDataBinding.<FragmentScheduleAndSaveWebViewBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_web_view, null, false, component);
  }

  public static FragmentScheduleAndSaveWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleAndSaveWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_schedule_and_save_web_view layout.
    return (FragmentScheduleAndSaveWebViewBinding)bind(component, view, R.layout.fragment_schedule_and_save_web_view);
  }
}
