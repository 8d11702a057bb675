/*
 * Stacks one drawable per image source top to bottom, each as tall as its source's aspect ratio
 * allows at the padded width. setSources builds the drawables and asks for layout. onMeasure adds
 * up the heights, and onLayout gives each drawable its bounds plus its rect in the zoom view's
 * content coordinates. Zoom, pan and remeasure calls from the zoom view are passed on to every
 * drawable. Touch goes through a gesture detector and findArea. The zoom listener and the local
 * broadcast receiver are hooked up only while the view is attached to a window.
 */
package com.fenrolor.sfml.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrolor.sfml.ItemAttributes;
import com.fenrolor.sfml.SFFlyerSource;
import com.fenrolor.sfml.SFSource;
import com.fenrolor.sfml.SFSourceArea;
import com.fenrolor.sfml.SFUrlSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws image sources one under the other, each scaled to the view's width: flyer sources as
 * tiles, URL sources as one image. Taps and long presses on a flyer's areas go to the area click
 * listener, and areas whose item is clipped (as the clip state delegate says) are marked; the
 * marks are redrawn when {@link #CLIP_STATE_CHANGE_ACTION} is broadcast locally.
 */
public class SourceImageView extends View implements ZoomScrollView.OnZoomListener {

	/**
	 * The receiver only invalidates, so any extras on this action are ignored. It is registered
	 * only between attach and detach, so a broadcast sent while detached is not seen.
	 */
	public static final String CLIP_STATE_CHANGE_ACTION = "com.fenrolor.sfml.CLIP_STATE_CHANGE_ACTION";

	/**
	 * While a listener is set, onDown claims the gesture so that taps and long presses reach the
	 * detector. Without one, the down is not claimed here, and the rest of the gesture may not
	 * come to this view.
	 */
	public interface OnAreaClickListener {
		/**
		 * A tap; area is null when the tap hit no area.
		 */
		void onAreaClicked(View view, @Nullable SFSourceArea area);

		/**
		 * A long press; area is null when it hit no area.
		 */
		void onAreaLongPressed(View view, @Nullable SFSourceArea area);
	}

	/**
	 * Called once per area of every flyer on each draw, so it should answer quickly.
	 */
	public interface ClipStateDelegate {
		boolean isClipped(ItemAttributes itemAttributes);
	}

	/**
	 * Matches the items of the storefront with the host's own offers.
	 */
	public interface MatchupDelegate {
	}

	private final List<SFSource> sources = new ArrayList<>();
	/**
	 * Built in the same order as sources; a source of a type other than flyer or URL gets no
	 * drawable.
	 */
	private final List<Drawable> drawables = new ArrayList<>();
	/**
	 * Translucent fill for the clipped-area marks; its colour is set in the constructor.
	 */
	private final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GestureDetector gestureDetector;
	/**
	 * Scratch rect that updateDrawableBounds overwrites for each drawable before passing it on.
	 */
	private final RectF viewRect = new RectF();
	/**
	 * Its zoom listener is added only while this view is attached, whether from setZoomView or
	 * onAttachedToWindow.
	 */
	private ZoomScrollView zoomView;
	private OnAreaClickListener areaClickListener;
	private ClipStateDelegate clipStateDelegate;
	private MatchupDelegate matchupDelegate;

	private final BroadcastReceiver clipStateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			invalidate();
		}
	};

	public SourceImageView(Context context) {
		this(context, null);
	}

	public SourceImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		clipPaint.setColor(Color.argb(0x40, 0x00, 0x96, 0x88));
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true for the down is what lets the detector see the rest of the
				// gesture through onTouchEvent.
				return areaClickListener != null;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (areaClickListener == null) {
					return false;
				}
				areaClickListener.onAreaClicked(SourceImageView.this, findArea(e.getX(), e.getY()));
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				if (areaClickListener != null) {
					areaClickListener.onAreaLongPressed(SourceImageView.this, findArea(e.getX(), e.getY()));
				}
			}
		});
	}

	public void setZoomView(ZoomScrollView zoomView) {
		// Unhooks from the old zoom view first, so a view that is replaced stops calling this one.
		if (this.zoomView != null) {
			this.zoomView.removeOnZoomListener(this);
		}
		this.zoomView = zoomView;
		// When detached, registration waits for onAttachedToWindow. addOnZoomListener sends the
		// current zoom at once.
		if (zoomView != null && isAttachedToWindow()) {
			zoomView.addOnZoomListener(this);
		}
	}

	public void setAreaClickListener(OnAreaClickListener areaClickListener) {
		this.areaClickListener = areaClickListener;
	}

	public void setClipStateDelegate(ClipStateDelegate clipStateDelegate) {
		this.clipStateDelegate = clipStateDelegate;
		// Redraws so that the marks reflect the new delegate, or vanish when it is null.
		invalidate();
	}

	public void setMatchupDelegate(MatchupDelegate matchupDelegate) {
		this.matchupDelegate = matchupDelegate;
	}

	/**
	 * Replaces the sources drawn; null draws nothing.
	 */
	public void setSources(@Nullable List<SFSource> sources) {
		// Old drawables lose their callback so they can no longer invalidate this view, and tile
		// drawables drop their bitmap listener.
		for (Drawable drawable : drawables) {
			drawable.setCallback(null);
			if (drawable instanceof TileDrawable) {
				((TileDrawable) drawable).disconnectBitmapListener();
			}
		}
		this.sources.clear();
		this.drawables.clear();
		if (sources != null) {
			// The caller's list is copied into this one, so later changes to the caller's list are
			// not drawn.
			this.sources.addAll(sources);
		}
		for (SFSource source : this.sources) {
			Drawable drawable;
			if (source instanceof SFFlyerSource) {
				TileDrawable tiles = new TileDrawable();
				tiles.setSource((SFFlyerSource) source);
				// The tag is the flyer's path for tiles and the URL for URL images.
				tiles.setTag(((SFFlyerSource) source).getPath());
				drawable = tiles;
			} else if (source instanceof SFUrlSource) {
				UrlDrawable image = new UrlDrawable();
				image.setSource((SFUrlSource) source);
				image.setTag(((SFUrlSource) source).getUrl());
				drawable = image;
			} else {
				continue;
			}
			// With this view as the callback, a drawable's own invalidation redraws this view;
			// verifyDrawable accepts it.
			drawable.setCallback(this);
			drawables.add(drawable);
		}
		// Heights depend on the sources, so a new measure and layout are needed before the bounds
		// are right.
		requestLayout();
		invalidate();
	}

	public List<SFSource> getSources() {
		return Collections.unmodifiableList(sources);
	}

	/**
	 * The height each source takes at the given width, keeping its aspect ratio.
	 */
	private float heightAt(SFSource source, float width) {
		float sourceWidth = sourceWidth(source);
		// Keeps the aspect ratio. A 1000×1500 source at width 360 gets 360 × 1500 / 1000 = 540. A
		// source width of zero or less gives height 0 instead of a division by zero.
		return sourceWidth <= 0 ? 0 : width * sourceHeight(source) / sourceWidth;
	}

	private static float sourceWidth(SFSource source) {
		// Flyers are sized by their own width and height; other sources by their image size.
		return source instanceof SFFlyerSource ? ((SFFlyerSource) source).getWidth() : source.getImageWidth();
	}

	private static float sourceHeight(SFSource source) {
		return source instanceof SFFlyerSource ? ((SFFlyerSource) source).getHeight() : source.getImageHeight();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		float height = 0;
		for (SFSource source : sources) {
			// Heights are summed as floats and rounded once. For example, 540.4 + 200.4 = 740.8
			// gives 741 before padding, and resolveSize then fits it to the parent's spec.
			height += heightAt(source, width - getPaddingLeft() - getPaddingRight());
		}
		setMeasuredDimension(width, resolveSize(Math.round(height) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Bounds need the final width, so they are set after layout rather than in onMeasure.
		updateDrawableBounds();
	}

	/**
	 * Places the drawables one under the other and tells them where they are in the zoom view's
	 * content, which is where the zoom view's pan rect is given.
	 */
	private void updateDrawableBounds() {
		// The offsets are summed from this view up to, but not including, the zoom view's child.
		// If this view is that child, both stay 0. With no zoom view set, the walk stops where the
		// parent is no longer a View.
		float offsetX = 0, offsetY = 0;
		View view = this;
		ViewParent parent = getParent();
		// The zoom view's content is its only child; offsets are summed up to it.
		while (view != null && parent instanceof View && parent != zoomView) {
			// getLeft and getTop ignore scale and translation, so the offsets stay in unzoomed
			// content units, the same units the zoom view uses for its pan rect.
			offsetX += view.getLeft();
			offsetY += view.getTop();
			view = (View) parent;
			parent = view.getParent();
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		float y = getPaddingTop();
		for (int i = 0; i < drawables.size(); i++) {
			float height = heightAt(sources.get(i), width);
			// Each edge is rounded from the running float y, so neighbours share an edge without
			// gaps. Heights 540.4 and 200.4 give 0..540 and 540..741.
			Rect bounds = new Rect(getPaddingLeft(), Math.round(y), getPaddingLeft() + width, Math.round(y + height));
			Drawable drawable = drawables.get(i);
			drawable.setBounds(bounds);
			viewRect.set(bounds);
			// Moves the rect from this view's coordinates into the content's, which the drawables
			// compare against the pan rect.
			viewRect.offset(offsetX, offsetY);
			if (drawable instanceof TileDrawable) {
				((TileDrawable) drawable).setViewRect(viewRect);
			} else if (drawable instanceof UrlDrawable) {
				((UrlDrawable) drawable).setViewRect(viewRect);
			}
			y += height;
		}
	}

	@Override
	protected void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < drawables.size(); i++) {
			Drawable drawable = drawables.get(i);
			if (drawable instanceof TileDrawable) {
				// Tiles are drawn from the canvas origin, scaled to the bounds' size.
				Rect bounds = drawable.getBounds();
				// Saving and restoring keeps the translation from shifting the drawables and marks
				// that are drawn after it.
				int restore = canvas.save();
				canvas.translate(bounds.left, bounds.top);
				drawable.draw(canvas);
				canvas.restoreToCount(restore);
			} else {
				drawable.draw(canvas);
			}
		}
		// Drawn last so the marks sit on top of every image.
		drawClippedAreas(canvas);
	}

	private void drawClippedAreas(Canvas canvas) {
		if (clipStateDelegate == null) {
			return;
		}
		for (int i = 0; i < drawables.size(); i++) {
			if (!(sources.get(i) instanceof SFFlyerSource)) {
				continue;
			}
			SFFlyerSource flyer = (SFFlyerSource) sources.get(i);
			for (SFSourceArea area : flyer.getAreas()) {
				// Asked for every area on each draw, so a changed answer shows after the next
				// invalidate.
				if (clipStateDelegate.isClipped(area.getItemAttributes())) {
					canvas.drawRect(toView(flyer, drawables.get(i).getBounds(), area.getRect()), clipPaint);
				}
			}
		}
	}

	/**
	 * The rect of a flyer's area in this view.
	 */
	private static RectF toView(SFFlyerSource flyer, Rect bounds, RectF areaRect) {
		RectF flyerRect = flyer.getRect();
		// Maps flyer units to view pixels per axis. Take flyer rect 0,0,800,1200 and bounds
		// 0,100,400,700: the scale is 0.5, so area 200,400,400,600 becomes 100,300,200,400.
		float scaleX = bounds.width() / flyerRect.width();
		float scaleY = bounds.height() / flyerRect.height();
		return new RectF(bounds.left + (areaRect.left - flyerRect.left) * scaleX,
				bounds.top + (areaRect.top - flyerRect.top) * scaleY,
				bounds.left + (areaRect.right - flyerRect.left) * scaleX,
				bounds.top + (areaRect.bottom - flyerRect.top) * scaleY);
	}

	/**
	 * The area under the point of this view, or null.
	 */
	@Nullable
	private SFSourceArea findArea(float x, float y) {
		// The event reaching this view has already been mapped through its parents' scale and
		// translation, so x and y are in this view's unzoomed pixels. Only flyers whose bounds
		// hold the point are searched, and the first matching area in list order wins where areas
		// overlap.
		for (int i = 0; i < drawables.size(); i++) {
			Rect bounds = drawables.get(i).getBounds();
			if (!(sources.get(i) instanceof SFFlyerSource) || !bounds.contains((int) x, (int) y)) {
				continue;
			}
			SFFlyerSource flyer = (SFFlyerSource) sources.get(i);
			for (SFSourceArea area : flyer.getAreas()) {
				if (toView(flyer, bounds, area.getRect()).contains(x, y)) {
					return area;
				}
			}
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector gets each event first; the default handling is used only when it does not
		// consume one.
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	@Override
	protected boolean verifyDrawable(@NonNull Drawable who) {
		// Lets invalidations and scheduling from the drawables of the current sources act on this
		// view.
		return drawables.contains(who) || super.verifyDrawable(who);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (zoomView != null) {
			// Adding the listener sends the current zoom to the drawables at once.
			zoomView.addOnZoomListener(this);
		}
		LocalBroadcastManager.getInstance(getContext())
				.registerReceiver(clipStateReceiver, new IntentFilter(CLIP_STATE_CHANGE_ACTION));
	}

	@Override
	protected void onDetachedFromWindow() {
		// Mirrors onAttachedToWindow, so a detached view neither redraws on broadcasts nor follows
		// the zoom view.
		LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(clipStateReceiver);
		if (zoomView != null) {
			zoomView.removeOnZoomListener(this);
		}
		for (Drawable drawable : drawables) {
			if (drawable instanceof TileDrawable) {
				((TileDrawable) drawable).disconnectBitmapListener();
			}
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void onZoomChange(float zoom) {
		for (Drawable drawable : drawables) {
			((ZoomScrollView.OnZoomListener) drawable).onZoomChange(zoom);
		}
	}

	@Override
	public void onPanChange(boolean isZoomed, boolean triggeredFromTouch, float left, float top, float right, float bottom) {
		for (Drawable drawable : drawables) {
			((ZoomScrollView.OnZoomListener) drawable).onPanChange(isZoomed, triggeredFromTouch, left, top, right, bottom);
		}
	}

	@Override
	public void forceRemeasure() {
		// Bounds and view rects are refreshed before the drawables remeasure, so they work from
		// the current layout.
		updateDrawableBounds();
		for (Drawable drawable : drawables) {
			((ZoomScrollView.OnZoomListener) drawable).forceRemeasure();
		}
		invalidate();
	}
}
