/*
 * Forwards overscroll at either end of the OverscrollRecyclerView to the shared view model as an
 * OverscrollEvent, reaching it through the fragment's view model holder.
 */
package com.zendevia.shopping.internal.productoptions;

import com.zendevia.shopping.internal.shared.OverscrollEvent;
import com.zendevia.shopping.view.OverscrollRecyclerView;

public final class ProductOptionsOverscrollListener implements OverscrollRecyclerView.OverscrollListener {
    public final ProductOptionsFragment fragment;

    public ProductOptionsOverscrollListener(ProductOptionsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Top and bottom are not told apart; both send the same instance.
     */
    @Override
    public final void onTopOverscroll() {
        ((ProductOptionsViewModel) fragment.viewModel.getValue()).sharedViewModel.sendEvent(OverscrollEvent.INSTANCE);
    }

    @Override
    public final void onBottomOverscroll() {
        ((ProductOptionsViewModel) fragment.viewModel.getValue()).sharedViewModel.sendEvent(OverscrollEvent.INSTANCE);
    }
}
