package com.fenrolor.sfml.helpers;

import android.graphics.Bitmap;

import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.injectablehelper.InjectableHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Shares the flyer tiles between the drawables that show them. A tile is keyed by its url; it is
 * loaded through ImageLoader on first request and dropped once every listener has culled it.
 */
public class TileRegistry extends InjectableHelper {

	public interface OnBitmapLoadedListener {
		void onBitmapLoaded();

		/** Asks the listener to give up every tile it holds. */
		void disconnectBitmapListener();
	}

	private final Map<String, Tile> tiles = new HashMap<>();

	/**
	 * Returns the tile's bitmap when it is loaded; otherwise registers the listener, starts the
	 * load if none runs, and returns null. The listener is told when the bitmap arrives.
	 */
	public Bitmap loadImage(String tag, OnBitmapLoadedListener listener) {
		Tile tile = tiles.get(tag);
		if (tile == null) {
			tile = new Tile(tag);
			tiles.put(tag, tile);
		}
		tile.listeners.add(listener);
		if (tile.bitmap == null && !tile.loading) {
			tile.loading = true;
			HelperManager.getService(ImageLoader.class).loadInto(tag, tile);
		}
		return tile.bitmap;
	}

	/**
	 * Unregisters the listener from the tile; the last one out cancels the load and frees the tile.
	 */
	public void cull(String tag, OnBitmapLoadedListener listener) {
		Tile tile = tiles.get(tag);
		if (tile == null) {
			return;
		}
		tile.listeners.remove(listener);
		if (tile.listeners.isEmpty()) {
			if (tile.loading) {
				HelperManager.getService(ImageLoader.class).cancelRequest(tile);
			}
			tiles.remove(tag);
		}
	}

	private class Tile implements ImageLoader.ImageTarget {
		private final String tag;
		private final Set<OnBitmapLoadedListener> listeners = new HashSet<>();
		private Bitmap bitmap;
		private boolean loading;

		Tile(String tag) {
			this.tag = tag;
		}

		@Override
		public void onBitmapLoaded(Bitmap bitmap) {
			loading = false;
			if (tiles.get(tag) != this) {
				return;
			}
			this.bitmap = bitmap;
			for (OnBitmapLoadedListener listener : new HashSet<>(listeners)) {
				listener.onBitmapLoaded();
			}
		}

		@Override
		public void onBitmapFailed() {
			// The next loadImage for this tile tries again.
			loading = false;
		}
	}
}
