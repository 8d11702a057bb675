/*
 * Reacts to emitted ShoppingSingleton values: a DefaultShoppingSingleton re-sends the event in the
 * shared view model's current state, then a ResetEvent; an AlternateShoppingSingleton triggers
 * refresh only when the view model's flag asks for it.
 */
package com.zendevia.shopping.internal.shared;

import com.zendevia.shopping.internal.AlternateShoppingSingleton;
import com.zendevia.shopping.internal.DefaultShoppingSingleton;
import com.zendevia.shopping.internal.ShoppingSingleton;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ShoppingEventCollector implements FlowCollector {
    public final SharedViewModel viewModel;

    public ShoppingEventCollector(SharedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a ShoppingSingleton fails this cast; other ShoppingSingleton types
        // match neither branch and do nothing.
        ShoppingSingleton singleton = (ShoppingSingleton) value;
        if (singleton instanceof DefaultShoppingSingleton) {
            SharedState state = (SharedState) viewModel.stateFlow.getValue();
            // The stored event goes out before the reset; a null state sends null.
            viewModel.sendEvent(state != null ? state.event : null);
            viewModel.sendEvent(ResetEvent.INSTANCE);
        } else if (singleton instanceof AlternateShoppingSingleton) {
            if (viewModel.isRefreshNeeded) {
                viewModel.refresh();
            }
        }
        // Unit is returned directly, so emit never suspends.
        return Unit.INSTANCE;
    }
}
