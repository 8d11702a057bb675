/*
 * Forwards overscroll at either end of the OverscrollRecyclerView to the shared view model as an
 * OverscrollEvent, reaching it through the fragment's view model holder.
 */
package com.zendevia.shopping.internal.products;

import com.zendevia.shopping.internal.shared.OverscrollEvent;
import com.zendevia.shopping.view.OverscrollRecyclerView;

public final class ProductsOverscrollListener implements OverscrollRecyclerView.OverscrollListener {
    public final ProductsFragment fragment;

    public ProductsOverscrollListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Top and bottom are not told apart; both send the same instance.
     */
    @Override
    public final void onTopOverscroll() {
        ((ProductsViewModel) fragment.viewModel.getValue()).sharedViewModel.sendEvent(OverscrollEvent.INSTANCE);
    }

    @Override
    public final void onBottomOverscroll() {
        ((ProductsViewModel) fragment.viewModel.getValue()).sharedViewModel.sendEvent(OverscrollEvent.INSTANCE);
    }
}
