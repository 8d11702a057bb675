package com.fenrolor.sfml.helpers;

import com.fenrolor.sfml.views.SourceImageView;
import com.fenrolor.sfml.views.StorefrontItemAtomViewHolder;

/**
 * Receives the storefront's clicks for analytics: those on item cells and those on image areas,
 * next to the host's own listeners.
 */
public interface StorefrontAnalyticsManager extends StorefrontItemAtomViewHolder.ItemAtomClickListener,
		SourceImageView.OnAreaClickListener {
}
