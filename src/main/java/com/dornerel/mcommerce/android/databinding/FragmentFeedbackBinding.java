/*
 * Declares the typed view references, the two bindable variables (fragment and view model) and the
 * static entry points for the feedback layout. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which inflate
 * R.layout.fragment_feedback through ViewDataBinding. bind works on an already inflated tree. The
 * subclass fills the final fields once in its constructor and implements the setters that also
 * schedule a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.FeedbackFragment;
import com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View chatBotLayout;

  @NonNull
  public final ConstraintLayout containerFeedback;

  @NonNull
  public final ImageView dropDownImage;

  @NonNull
  public final FormEditText etComment;

  @NonNull
  public final FormEditText etEmail;

  @NonNull
  public final AppCompatSpinner spinnerTopic;

  @NonNull
  public final TextView tvWelcomeMsg;

  /**
   * Protected so the subclass setters can write it. The getters below just return the last value
   * set, which may be null.
   */
  @Bindable
  protected FeedbackFragment mFragment;

  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, View chatBotLayout, ConstraintLayout containerFeedback,
      ImageView dropDownImage, FormEditText etComment, FormEditText etEmail,
      AppCompatSpinner spinnerTopic, TextView tvWelcomeMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.chatBotLayout = chatBotLayout;
    this.containerFeedback = containerFeedback;
    this.dropDownImage = dropDownImage;
    this.etComment = etComment;
    this.etEmail = etEmail;
    this.spinnerTopic = spinnerTopic;
    this.tvWelcomeMsg = tvWelcomeMsg;
  }

  public abstract void setFragment(@Nullable FeedbackFragment fragment);

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null root with attachToRoot true adds the inflated tree to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
