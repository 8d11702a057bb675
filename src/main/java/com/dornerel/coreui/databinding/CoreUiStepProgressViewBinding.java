/*
 * Holds a direct reference to the one RecyclerView in core_ui_step_progress_view, found once
 * without the data-binding runtime. inflate always passes the new tree to bind, which checks the
 * root, looks up the child by id, and either builds the binding or throws naming the missing id.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dornerel.coreui.R;

public final class CoreUiStepProgressViewBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView stepsRecyclerView;

  private CoreUiStepProgressViewBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView stepsRecyclerView) {
    this.rootView = rootView;
    this.stepsRecyclerView = stepsRecyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreUiStepProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreUiStepProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is left to the check below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.core_ui_step_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreUiStepProgressViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    if (rootView == null) {
      // A null root fails here with a plain message instead of failing at the lookup.
      throw new NullPointerException("rootView");
    }
    int id;
    // Breaking out of the labeled block leaves id set to the view that was not found.
    missingId: {
      id = R.id.stepsRecyclerView;
      androidx.recyclerview.widget.RecyclerView stepsRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepsRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CoreUiStepProgressViewBinding((android.widget.LinearLayout) rootView, stepsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
