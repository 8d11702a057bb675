/*
 * Turns the fragment_main layout into typed view fields. inflate loads the layout, optionally adds
 * it to a parent, and hands the root to bind. bind treats the root itself as the frame and looks
 * up the progress bar by ID.
 */
package aci.menu.databinding;

import aci.menu.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMainBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.frame = frame;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false leaves the attaching to the addView call below, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // This cast requires the layout root to be a FrameLayout, so frame and the root are the same
    // view.
    FrameLayout frame = (FrameLayout) rootView;

    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    // A layout without progress_bar fails here, naming the missing resource, instead of returning
    // a binding with a null field.
    if (progressBar == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.progress_bar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentMainBinding((FrameLayout) rootView, frame, progressBar);
  }
}
