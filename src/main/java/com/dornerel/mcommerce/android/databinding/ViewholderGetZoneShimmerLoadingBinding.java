/*
 * Binds the get-zone shimmer loading layout without data binding. It holds the FrameLayout root
 * and its ComposeView child with id composeView. Both inflate overloads inflate
 * viewholder_get_zone_shimmer_loading and pass the result to bind, which looks up the child and
 * fails with a NullPointerException naming the id when it is absent.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dornerel.mcommerce.android.R;

public final class ViewholderGetZoneShimmerLoadingBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  private ViewholderGetZoneShimmerLoadingBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull androidx.compose.ui.platform.ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderGetZoneShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderGetZoneShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_get_zone_shimmer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderGetZoneShimmerLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the return and falls through to the exception, which keeps
    // a single error path.
    missingId: {
      id = R.id.composeView;
      androidx.compose.ui.platform.ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      return new ViewholderGetZoneShimmerLoadingBinding((android.widget.FrameLayout) rootView, composeView);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
