/*
 * Embeds a Google Map in a given container and shows a list of stores as numbered, colored pins,
 * reporting pin taps, pans and touches back through a CustomMapListener. The constructor adds a
 * SupportMapFragment and requests the map. Once onMapReady stores the map, reassigning
 * storesToShow runs drawPinsOverlay, which replaces all markers and computes camera bounds. The
 * camera is fitted to those bounds only after the map finishes loading, and only then are the
 * camera listeners attached, so pan reports and the refresh button start after the first fit.
 * Touches on the container keep the parent scroll view and any surrounding swipe-to-refresh from
 * taking map drags, and a loading placeholder can be added, dimmed or removed over the map.
 */
package com.dornerel.pharmacy.pharmacylist.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dornerel.pharmacy.R

import kotlin.properties.Delegates

class EmbeddedMapOverlay(
    container: ViewGroup?,
    view: View?,
    mapsListener: CustomMapListener?,
    fragmentMgr: FragmentManager,
    context: Context,
    refreshBtn: ImageButton?,
    bannerColor: Int
) : GoogleMap.OnMapClickListener, MapContainer.OnTouchListener, OnMapReadyCallback,
    GoogleMap.OnInfoWindowClickListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {

    private var mapContainer: ViewGroup? = container
    private var parentScrollView: View? = view
    /**
     * Null until onMapReady; while it is null, setting storesToShow draws nothing.
     */
    private var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    private var refreshImgBtn: ImageButton? = refreshBtn
    /**
     * Set in init from the constructor argument; marker rendering, spinner tint, the permission
     * check and MapsInitializer all read it.
     */
    lateinit var context: Context
    /**
     * Treated as a color resource id, not a color value: it is resolved with
     * ContextCompat.getColor before each use.
     */
    private var bannerColor: Int = bannerColor
    private var mapsListener: CustomMapListener? = mapsListener
    /**
     * Camera target area from the last drawPinsOverlay; it keeps its previous value when the list
     * is empty and the listener gives no point.
     */
    private var bounds: LatLngBounds? = null
    /**
     * Maps a marker id to its store so info-window taps can find the store; it is cleared and
     * refilled on each redraw.
     */
    private var markerIds: MutableMap<String?, Store>? = null
    /**
     * Loading placeholder, inflated once and then reused by the spinner methods.
     */
    private var placeHolderView: View? = null

    // Redraws the pins whenever a new list is set once the map is ready
    var storesToShow: ArrayList<Store> by Delegates.observable(ArrayList()) { property, oldValue, newValue ->

        if (googleMap != null) {
            drawPinsOverlay()
        }
    }

    /**
     * Runs after the map has loaded: it fits the camera to bounds with 14 px padding, then
     * attaches the move-start and idle listeners; if bounds is null, nothing happens and those
     * listeners stay unset.
     */
    private val mapLoadedCallback = GoogleMap.OnMapLoadedCallback {
        bounds?.let { latLngBounds ->
            googleMap?.let { map ->
                try {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 14))
                    map.setOnCameraMoveStartedListener(this)
                    map.setOnCameraIdleListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    init {
        try {
            this.context = context
            this.bannerColor = bannerColor
            // The fragment is created here and added to the container with the given id; map setup
            // waits for onMapReady.
            mapFragment = SupportMapFragment()
            // The refresh button starts hidden; onCameraMoveStarted is what shows it.
            refreshImgBtn?.visibility = View.GONE
            try {
                val transaction = fragmentMgr.beginTransaction()
                transaction.add(
                    mapContainer?.id ?: 0,
                    mapFragment!!
                )
                transaction.disallowAddToBackStack()
                // Allowing state loss lets the add go through even after the host has saved its
                // state, at the cost of the add being lost on restore.
                transaction.commitAllowingStateLoss()
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
            }
            // Registers this object so that onMapReady is called once the map instance exists.
            mapFragment?.getMapAsync(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        try {
            this.googleMap = googleMap

            // Need to call MapsInitializer before doing any CameraUpdateFactory calls
            try {
                MapsInitializer.initialize(this.context)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            this.googleMap?.let {
                it.mapType = GoogleMap.MAP_TYPE_NORMAL
                it.setOnMapClickListener(this)
                it.uiSettings?.isZoomControlsEnabled = false
                it.uiSettings?.isScrollGesturesEnabled = true
                it.uiSettings?.isZoomGesturesEnabled = true
                it.uiSettings?.setAllGesturesEnabled(true)
            }
            // The my-location layer is turned on only when fine location permission has already
            // been granted; no permission is requested here.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    this.googleMap?.isMyLocationEnabled = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Only a MapContainer forwards touches, so onTouch runs only when the container is of
            // that type.
            if (mapContainer is MapContainer) {
                (mapContainer as MapContainer).listener = this
            }
            // Assigning the list to itself fires the observable delegate, which now sees a map and
            // draws any stores that were set before the map was ready.
            storesToShow?.let {
                storesToShow = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMapClick(latLng: LatLng) {
    }

    /**
     * Renders a store's index as a pin image: inflates the marker layout as a TextView, measures
     * it with no limits to get its natural size, lays it out at that size and draws it into a
     * bitmap of the same dimensions. The background must be a GradientDrawable, and it is
     * recolored with bannerColor before drawing.
     */
    private fun createTextViewMarker(storeIndex: String) : Bitmap {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.map_marker, mapContainer, false) as TextView
        rootView.text = storeIndex
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            rootView.measuredWidth,
            rootView.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val drawable = rootView.background as GradientDrawable
        drawable.setColor(ContextCompat.getColor(context, bannerColor))
        rootView.background.draw(canvas)
        rootView.draw(canvas)
        return bitmap
    }


    /**
     * Replaces every marker with one per store from storesToShow and recomputes bounds; does
     * nothing until the map is ready. The camera fit itself happens later, in mapLoadedCallback.
     */
    fun drawPinsOverlay() {
        googleMap?.let {
            it.clear()
            markerIds?.let {
                it.clear()
            } ?: run {
                markerIds = HashMap()
            }
            val builder = LatLngBounds.Builder()
            for (location in storesToShow) {
                // Missing coordinates become 0.0, so a store without a latitude or longitude
                // stretches the bounds to include the point 0,0.
                val latLng = LatLng(
                    location.latitude ?: 0.0,
                    location.longitude ?: 0.0
                )
                // Each store is added to the bounds before the id check, so stores skipped below
                // still affect the camera fit.
                builder.include(latLng)
                // A store with a null or empty locationID gets no marker.
                if (location.locationID.isNullOrEmpty()) {
                    continue
                }

                val marker = it.addMarker(MarkerOptions()
                    .position(latLng)
                    .visible(true)
                    .title(location.storeName)
                    .snippet(location.address)
                    .icon(BitmapDescriptorFactory.fromBitmap(createTextViewMarker(location.storeIndex.toString()))))

                // The store is saved under its marker's id so that onInfoWindowClick can look it
                // up.
                markerIds?.put(marker?.id, location)
            }

            it.setOnInfoWindowClickListener(this)

            // With no stores, bounds come from the single point given by the listener; building
            // with no points would throw, so when getLatLng returns null, build is not called and
            // the old bounds remain.
            if (storesToShow.isEmpty()) {
                mapsListener?.getLatLng()?.let {
                    try {
                        val regionPoint = it
                        builder.include(regionPoint)
                        bounds = builder.build()
                    } catch (nfe: NumberFormatException) {
                        nfe.printStackTrace()
                    }
                }
            } else {
                // For example, stores at (10.0, 20.0) and (11.0, 21.0) give bounds from (10.0,
                // 20.0) in the southwest to (11.0, 21.0) in the northeast.
                bounds = builder.build()
            }

            // The camera move is deferred to mapLoadedCallback, which fits the camera to the
            // bounds just computed.
            it.setOnMapLoadedCallback(mapLoadedCallback)
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        // A marker not in the lookup is not reported to the listener.
        markerIds?.get(marker.id)?.let { mapsListener?.onStoreDetailsClick(it) }
    }

    /**
     * Stops parent scroll views from taking drags meant for the map. Swipe-to-refresh is turned
     * off from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so dragging the map does not trigger a refresh.
     */
    override fun onTouch(ev: MotionEvent?) {
        try {
            // Every touch event, not only ACTION_DOWN, tells the parent scroll view not to
            // intercept; parents other than these three types are left as they are.
            if (parentScrollView is NestedScrollView) {
                val view = parentScrollView as NestedScrollView
                view.requestDisallowInterceptTouchEvent(true)
            } else if (parentScrollView is RecyclerView) {
                val view = parentScrollView as RecyclerView
                view.requestDisallowInterceptTouchEvent(true)
            } else if (parentScrollView is ScrollView) {
                val view = parentScrollView as ScrollView
                view.requestDisallowInterceptTouchEvent(true)
            }

            if (ev?.action == MotionEvent.ACTION_DOWN) {
                if (parentScrollView?.parent is SwipeRefreshLayout) {
                    (parentScrollView?.parent as SwipeRefreshLayout).isEnabled = false
                }
            } else if (ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL) {
                if (parentScrollView?.parent is SwipeRefreshLayout) {
                    (parentScrollView?.parent as SwipeRefreshLayout).isEnabled = true
                }
            }
            // The listener is told of every touch event, whatever its action.
            mapsListener?.onMapInteraction()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the refresh button for any camera move, whatever the reason code, but only while the
     * map container exists and is visible; otherwise it hides the button.
     */
    override fun onCameraMoveStarted(reason: Int) {
        try {
            if (refreshImgBtn != null) {
                refreshImgBtn?.let {
                    it.visibility =
                        if (mapContainer != null && mapContainer?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports the camera's center to the listener when movement stops; a missing position is
     * reported as 0.0, 0.0.
     */
    override fun onCameraIdle() {
        try {
            googleMap?.let {
                val position = it.cameraPosition
                mapsListener?.onPanned(position?.target?.latitude ?: 0.0,
                    position?.target?.longitude ?: 0.0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Detaches the move-start and idle listeners, so the refresh button and pan reports stop until
     * mapLoadedCallback attaches them again.
     */
    fun disableMoveStarted_Callback() {
        try {
            googleMap?.let {
                it.setOnCameraMoveStartedListener(null)
                it.setOnCameraIdleListener(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Adds the placeholder to the container so that it fills the container, then tints its spinner
     * with bannerColor.
     */
    fun addProgressSpinner_ToContainer() {
        try {
            if (placeHolderView == null) {
                placeHolderView =
                    LayoutInflater.from(context).inflate(R.layout.map_loading_progress, null)
            }

            // The view was inflated without a parent, so these params set its size within the
            // container.
            val parentParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mapContainer?.addView(placeHolderView, parentParams)

            placeHolderView?.let {
                (it.findViewById<ProgressBar>(R.id.progress_spinner)?.progressDrawable)?.also { drawable ->
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(this.context, bannerColor))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Detaches the placeholder but keeps it, so a later addProgressSpinner_ToContainer reuses the
     * same view.
     */
    fun removeProgressSpinnerFromContainer() {
        placeHolderView?.let { view ->
            mapContainer?.let {
                it.removeView(view)
            }
        }
    }

    /**
     * INVISIBLE hides the spinner and its text while keeping their space; the placeholder itself
     * stays attached.
     */
    fun hideProgressbar(hide: Boolean) {
        try {
            placeHolderView?.let {
                val resetVisibility =
                    if (hide) View.INVISIBLE else View.VISIBLE
                it.findViewById<ProgressBar>(R.id.progress_spinner)?.apply {
                    visibility = resetVisibility
                }
                it.findViewById<TextView>(R.id.spinner_text)?.apply {
                    visibility = resetVisibility
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
