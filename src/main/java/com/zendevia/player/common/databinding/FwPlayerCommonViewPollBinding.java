/*
 * Binds the poll layout: a FrameLayout root holding a ConstraintLayout container, an options
 * RecyclerView and a prompt TextView. Both inflate overloads funnel into bind. bind resolves the
 * three children by id in order and throws naming the first one not found, so the constructor only
 * ever receives non-null views.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

/** ViewBinding for {@code fw_player_common__view_poll.xml}. */
public final class FwPlayerCommonViewPollBinding implements ViewBinding {
  /**
   * The root FrameLayout; it is separate from container, which bind finds by its own id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final TextView prompt;

  private FwPlayerCommonViewPollBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView optionsRecyclerView,
      @NonNull TextView prompt) {
    this.rootView = rootView;
    this.container = container;
    this.optionsRecyclerView = optionsRecyclerView;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. If attachToParent is true, a null parent
    // makes the addView below throw.
    View root = inflater.inflate(R.layout.fw_player_common__view_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewPollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if container and optionsRecyclerView resolve but prompt does not, id is
    // R.id.prompt at the break and the message names that entry.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a FrameLayout surfaces as ClassCastException
      // only once all three children exist.
      return new FwPlayerCommonViewPollBinding((FrameLayout) rootView, container,
          optionsRecyclerView, prompt);
    }
    // Reached only through a break; getResourceName expands the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
