/*
 * Injectable front for image loading that forwards each request to a pluggable Loader. Until
 * setImageLoader supplies one, every load fails at once through the target's onBitmapFailed, and
 * cancellations do nothing.
 */
package com.fenrolor.sfml.helpers;

import android.graphics.Bitmap;

import com.fenrolor.injectablehelper.InjectableHelper;

public class ImageLoader extends InjectableHelper {

	private Loader loader;

	public void loadInto(String url, ImageTarget target) {
		if(loader == null) {
			target.onBitmapFailed();
		} else {
			loader.loadInto(url, target);
		}
	}

	public void cancelRequest(ImageTarget target) {
		if(loader != null) {
			loader.cancelTarget(target);
		}
	}

	/**
	 * Passing null puts the helper back into the fail-at-once state.
	 */
	public void setImageLoader(Loader loader) {
		this.loader = loader;
	}

	public interface Loader {
		void loadInto(String url, ImageTarget target);
		void cancelTarget(ImageTarget target);
	}

	public interface ImageTarget {
		void onBitmapLoaded(Bitmap bitmap);
		void onBitmapFailed();
	}
}
