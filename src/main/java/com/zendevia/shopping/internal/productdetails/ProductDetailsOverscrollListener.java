/*
 * Turns both top and bottom overscroll of an OverscrollRecyclerView into the same OverscrollEvent.
 * The event is sent on the events of the shared view model, which is reached through the held view
 * model.
 */
package com.zendevia.shopping.internal.productdetails;

import com.zendevia.shopping.internal.shared.OverscrollEvent;
import com.zendevia.shopping.view.OverscrollRecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ProductDetailsOverscrollListener implements OverscrollRecyclerView.OverscrollListener {
   @NotNull
   public final ProductDetailsViewModel viewModel;

   @Override
   public void onTopOverscroll() {
      ((ProductDetailsSharedViewModel)this.viewModel.sharedViewModel.getValue()).events.send(OverscrollEvent.INSTANCE);
   }

   /**
    * Both directions send the identical OverscrollEvent.INSTANCE, so a receiver cannot tell top
    * overscroll from bottom overscroll.
    */
   @Override
   public void onBottomOverscroll() {
      ((ProductDetailsSharedViewModel)this.viewModel.sharedViewModel.getValue()).events.send(OverscrollEvent.INSTANCE);
   }

   public ProductDetailsOverscrollListener(@NotNull ProductDetailsViewModel viewModel) {
      super();
      this.viewModel = viewModel;
   }
}
