/*
 * Stand-in for Google's map engine, for the tests. On a phone, Play services load the engine into the Maps SDK
 * (play-services-maps); Robolectric has no Play services, so the SDK's map views stay empty and no map content
 * (markers, overlays, clusters) is ever placed. This stand-in is handed to the SDK where it keeps the loaded
 * engine. It draws nothing: it keeps the camera, projects with Web Mercator, and holds the markers, ground
 * overlays and listeners that the app's map code places, so that a test can read them and tap a marker.
 * Its method names are the SDK's own (19.0.0, the version build/deps.lock pins), obfuscated ones included.
 */
package ch.quadevel.android.stubs

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

object MapEngine {
    /** A placed marker: its position, its tag and the SDK's handle on it. */
    class PlacedMarker(var position: LatLng) {
        var tag: IObjectWrapper? = null
        lateinit var delegate: zzah
    }

    val markers = mutableListOf<PlacedMarker>()
    val groundOverlays = mutableListOf<GroundOverlayOptions>()
    private val listeners = mutableMapOf<String, Any>()
    private val main = Handler(Looper.getMainLooper())

    /** Hands the engine to the Maps SDK, as Play services would load it; without [maps], only its camera updates (map views stay empty). */
    fun install(context: Context, maps: Boolean) {
        if (!maps) return CameraUpdateFactory.zza(cameraUpdates())
        markers.clear(); groundOverlays.clear(); listeners.clear()
        zzcc::class.java.getDeclaredField("zzc").apply { isAccessible = true }.set(null, stand(zzf::class.java) { m, a ->
            when (m.name) {
                "zze" -> cameraUpdates()
                "zzj" -> stand(com.google.android.gms.internal.maps.zzi::class.java) { _, args -> ObjectWrapper.wrap(args?.firstOrNull() ?: Unit) }
                "zzg" -> mapView(ObjectWrapper.unwrap(a!![0] as IObjectWrapper) as Context)
                else -> null
            }
        })
        MapsInitializer.initialize(context)
    }

    /** Taps [marker] as a finger on the map would: the map's marker listener gets it. */
    fun tap(marker: PlacedMarker) = (listeners.getValue("setOnMarkerClickListener") as zzav).zzb(marker.delegate)

    /** A proxy of [type] whose calls [handle] answers; what it leaves unanswered (null) gets a neutral value. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stand(type: Class<T>, handle: (Method, Array<Any?>?) -> Any? = { _, _ -> null }): T {
        lateinit var self: Any
        self = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
            when (m.name) {
                "equals" -> if (m.parameterCount == 1 && m.declaringClass == Any::class.java) return@newProxyInstance self === a!![0]
                "hashCode" -> if (m.parameterCount == 0) return@newProxyInstance System.identityHashCode(self)
                "toString" -> if (m.parameterCount == 0) return@newProxyInstance "${type.simpleName} stand-in"
            }
            handle(m, a) ?: neutral(m.returnType)
        }
        return self as T
    }

    private fun neutral(type: Class<*>): Any? = when {
        type == Boolean::class.javaPrimitiveType -> false
        type == Int::class.javaPrimitiveType -> 0
        type == Float::class.javaPrimitiveType -> 0f
        type == IObjectWrapper::class.java -> ObjectWrapper.wrap(Unit)
        type.isInterface && IInterface::class.java.isAssignableFrom(type) -> stand(type)
        else -> null
    }

    /** Camera updates are functions from the camera to the new one, which the map applies. */
    private fun cameraUpdates() = stand(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate::class.java) { m, a ->
        val update: (CameraPosition) -> CameraPosition = when (m.name) {
            "newCameraPosition" -> { _ -> a!![0] as CameraPosition }
            "newLatLng" -> { c -> CameraPosition(a!![0] as LatLng, c.zoom, c.tilt, c.bearing) }
            "newLatLngZoom" -> { c -> CameraPosition(a!![0] as LatLng, a[1] as Float, c.tilt, c.bearing) }
            "newLatLngBounds", "newLatLngBoundsWithSize" -> { c -> CameraPosition((a!![0] as LatLngBounds).center, c.zoom, c.tilt, c.bearing) }
            "zoomTo" -> { c -> CameraPosition(c.target, a!![0] as Float, c.tilt, c.bearing) }
            "zoomBy" -> { c -> CameraPosition(c.target, c.zoom + a!![0] as Float, c.tilt, c.bearing) }
            "zoomIn" -> { c -> CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing) }
            "zoomOut" -> { c -> CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing) }
            else -> { c -> c }
        }
        ObjectWrapper.wrap(update)
    }

    private fun mapView(context: Context): IMapViewDelegate {
        val view = FrameLayout(context)
        var camera = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)
        lateinit var map: IGoogleMapDelegate
        // The camera moves at once; the listeners hear, as from a phone's engine, that it started (by the app: reason 3)
        // and moved, then a little later that it finished and rests.
        fun move(update: IObjectWrapper, done: zzd?) {
            @Suppress("UNCHECKED_CAST")
            camera = (ObjectWrapper.unwrap(update) as (CameraPosition) -> CameraPosition)(camera)
            main.post { (listeners["setOnCameraMoveStartedListener"] as zzv?)?.zzb(3); (listeners["setOnCameraMoveListener"] as zzt?)?.zzb() }
            main.postDelayed({ done?.zzc(); (listeners["setOnCameraIdleListener"] as zzp?)?.zzb() }, 100)
        }
        map = stand(IGoogleMapDelegate::class.java) { m, a ->
            when {
                m.name == "getCameraPosition" -> camera
                m.name == "moveCamera" || m.name == "animateCamera" -> move(a!![0] as IObjectWrapper, null)
                m.name == "animateCameraWithCallback" -> move(a!![0] as IObjectWrapper, a[1] as zzd?)
                m.name == "animateCameraWithDurationAndCallback" -> move(a!![0] as IObjectWrapper, a[2] as zzd?)
                m.name == "getProjection" -> projection(view, camera)
                m.name == "getMaxZoomLevel" -> 21f
                m.name == "getMinZoomLevel" -> 2f
                m.name == "setMapStyle" -> true
                m.name == "addMarker" -> PlacedMarker((a!![0] as MarkerOptions).position).also { markers += it; it.delegate = marker(it) }.delegate
                m.name == "addGroundOverlay" -> { groundOverlays += a!![0] as GroundOverlayOptions; null }
                m.name == "getMapAsync" -> (a!![0] as zzat).zzb(map)
                m.name.startsWith("setOn") && a != null -> if (a[0] == null) listeners.remove(m.name) else listeners[m.name] = a[0]!!
                else -> null
            }
        }
        return stand(IMapViewDelegate::class.java) { m, a ->
            when (m.name) {
                "getView" -> ObjectWrapper.wrap<View>(view)
                "getMap" -> map
                "getMapAsync" -> (a!![0] as zzat).zzb(map)
                else -> null
            }
        }
    }

    private fun marker(placed: PlacedMarker): zzah = stand(zzah::class.java) { m, a ->
        when (m.name) {
            "zzj" -> placed.position
            "zzw" -> { placed.position = a!![0] as LatLng; null }
            "zzi" -> placed.tag
            "zzz" -> { placed.tag = a!![0] as IObjectWrapper?; null }
            "zzk" -> "m" + markers.indexOf(placed)
            "zzo" -> { markers.remove(placed); null }
            "zzE" -> a!![0] === placed.delegate
            "zzg" -> System.identityHashCode(placed)
            else -> null
        }
    }

    /** Web Mercator: the world is 256 dp wide at zoom 0, twice as wide at each further level; the camera is the view's centre. */
    private fun projection(view: View, camera: CameraPosition): IProjectionDelegate {
        val scale = 256 * view.resources.displayMetrics.density * 2.0.pow(camera.zoom.toDouble())
        fun x(lon: Double) = (lon + 180) / 360 * scale
        fun y(lat: Double) = (1 - ln(tan(PI / 4 + Math.toRadians(lat) / 2)) / PI) / 2 * scale
        fun screen(p: LatLng) = Point((x(p.longitude) - x(camera.target.longitude) + view.width / 2.0).toInt(),
            (y(p.latitude) - y(camera.target.latitude) + view.height / 2.0).toInt())
        fun world(p: Point): LatLng {
            val wx = p.x - view.width / 2.0 + x(camera.target.longitude)
            val wy = p.y - view.height / 2.0 + y(camera.target.latitude)
            return LatLng(Math.toDegrees(2 * atan(exp(PI * (1 - 2 * wy / scale))) - PI / 2), wx / scale * 360 - 180)
        }
        return stand(IProjectionDelegate::class.java) { m, a ->
            when (m.name) {
                "toScreenLocation", "toScreenLocationWithAltitude" -> ObjectWrapper.wrap(screen(a!![0] as LatLng))
                "fromScreenLocation" -> world(ObjectWrapper.unwrap(a!![0] as IObjectWrapper) as Point)
                "getVisibleRegion" -> {
                    val (nearLeft, nearRight) = world(Point(0, view.height)) to world(Point(view.width, view.height))
                    val (farLeft, farRight) = world(Point(0, 0)) to world(Point(view.width, 0))
                    VisibleRegion(nearLeft, nearRight, farLeft, farRight, LatLngBounds(nearLeft, farRight))
                }
                else -> null
            }
        }
    }
}
