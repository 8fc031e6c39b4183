/*
 * Draws a Google Map whose style follows the system night mode, with a tile overlay from the view
 * model under the caller's own map content, plus optional click and overlay layers on top. The
 * view model supplies the GPS position; while it is non-null and showCurrentLocation is set,
 * MapOverlay draws a pulsing marker and exposes the shared camera state through MapOverlayScope.
 * On first composition the box's size sets the initial zoom and camera, and locations are then
 * loaded. A GPS on/off broadcast reloads locations, and the camera state is saved whenever the
 * camera stops moving.
 */
package ch.quadevel.android.ui.shared.map

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.ui.screens.home.GpsBroadcastReceiver
import ch.quadevel.android.utils.LocationsClient
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.toRadius
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.TileOverlay
import com.google.maps.android.compose.rememberCameraPositionState
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fills the parent and centres its children; content runs in a MapOverlayScope bound to the given
 * camera state.
 */
@Composable
fun MapOverlay(
  cameraPositionState: CameraPositionState,
  content: @Composable MapOverlayScope.() -> Unit
) {
  Box(
    modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
  ) {
    // Not remembered, so a fresh scope is built on every recomposition of this box.
    val mapOverlayScope = MapOverlayScope(cameraPositionState)
    mapOverlayScope.content()
  }
}

@Composable
fun MapView(

  cameraPositionState: CameraPositionState = rememberCameraPositionState(),
  modifier: Modifier,
  type: PreferencesHelper.STATE_RESTORING_MAP_TYPE,
  viewModel: MapViewModel,
  interaction: Boolean = true,
  showCurrentLocation: Boolean = true,
  onClick: (() -> Unit)? = null,
  onMapClick: ((LatLng) -> Unit)? = null,
  onPOIClick: (() -> Unit)? = null,
  overlay: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
  content: (@Composable @GoogleMapComposable () -> Unit)? = null
) {
  val context = LocalContext.current

  // Collected as state, so a new fix recomposes the marker; null hides it.
  val gpsPosition by viewModel.gpsPosition.collectAsState()

  // Location Client
  val locationsClient = remember {
    // Remembered with no keys, so one client is kept for the life of this composition.
    LocationsClient(context)
  }

  // Coroutine scope
  val coroutineScope = rememberCoroutineScope()

  // register receiver for GPS enabled / disabled
  GpsBroadcastReceiver {
    coroutineScope.launch {
      // Waits 300 ms before reloading; each broadcast launches its own coroutine, so quick toggles
      // can start overlapping reloads.
      delay(300)
      viewModel.loadLocations(locationsClient)
    }
  }

  BoxWithConstraints(modifier = modifier) {
    // These are dp values as Float, not pixels; a 360.dp-wide box gives 360f, later truncated to
    // Int for the zoom calculation.
    val minBoundsWidth = maxWidth.value
    val minBoundsHeight = maxHeight.value
    // Map properties
    val mapUiSettings = MapUiSettings(
      scrollGesturesEnabled = interaction,
      zoomGesturesEnabled = interaction
    )

    // Styles
    val mapStyleResource =
      if ((LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        R.raw.map_style_dark
      else
        R.raw.map_style_light
    // The style is read inside composition, so it is read again whenever this box recomposes.
    val inputStream = context.resources.openRawResource(mapStyleResource)
    val mapStyleOptions = try {
      val byteArrayOutputStream = ByteArrayOutputStream()
      val buf = ByteArray(1024)
      try {
        var n: Int
        // Copies the stream in chunks of up to 1024 bytes until read returns -1 at end of stream.
        while ((inputStream.read(buf, 0, buf.size).also { n = it }) != -1) {
          byteArrayOutputStream.write(buf, 0, n)
        }
      } finally {
        // failures while closing are ignored
        try {
          inputStream.close()
        } catch (ignored: IOException) {
        }
        try {
          byteArrayOutputStream.close()
        } catch (ignored: IOException) {
        }
      }
      // The bytes are still readable after close, because closing a ByteArrayOutputStream has no
      // effect on its contents.
      val json = byteArrayOutputStream.toString("UTF-8")

      MapStyleOptions(json)
    } catch (e: IOException) {
      // Any read failure surfaces to the caller as a resource lookup error that carries the
      // resource id.
      throw Resources.NotFoundException("Failed to read resource $mapStyleResource: $e")
    }

    val mapProperties = MapProperties(
      mapStyleOptions = mapStyleOptions
    )

    // Map
    GoogleMap(
      cameraPositionState = cameraPositionState,
      properties = mapProperties,
      uiSettings = mapUiSettings,
      onMapClick = {
        onMapClick?.invoke(it)
      },
      onMyLocationClick = {
      },
      onPOIClick = {
        onPOIClick?.invoke()
      },
      content = {
        // The config's tile layer, under the screen's own map content.
        TileOverlay(tileProvider = viewModel.tileStreamProvider.tileProvider)
        content?.invoke()
      }
    )

    // Overlay for current position
    if (showCurrentLocation) gpsPosition?.let { latLng ->
      MapOverlay(
        cameraPositionState
      ) {
        // The marker pulses from full size down to 75% over 3000 ms, then back, forever.
        val infiniteTransition = rememberInfiniteTransition()
        val scale by infiniteTransition.animateFloat(
          initialValue = 1f,
          targetValue = 0.75f,
          animationSpec = infiniteRepeatable(
            animation = tween(
              durationMillis = 3000
            ),
            repeatMode = RepeatMode.Reverse
          )
        )
        val markerModifier = Modifier
          .graphicsLayer {
            // Scaling about the centre keeps the dot centred inside its white card while it
            // shrinks.
            transformOrigin = TransformOrigin.Center
            scaleX = scale
            scaleY = scale
          }

        Box(
          modifier = Modifier
            .offset {
              // Runs in the placement phase, so camera-driven position changes move the marker
              // without recomposing it.
              latLng.toPx(10.toRadius(context).toInt())
            }
            .padding(20.dp)
            .shadow(2.dp, RoundedCornerShape(10.dp))
            .background(Color.White)
            .clip(RoundedCornerShape(10.dp))
        ) {
          Box(
            modifier = markerModifier
              .padding(18.dp)
              .background(
                colorResource(R.color.selected_location), CircleShape
              )
          )
        }
      }
    }

    // ClickOverlay
    onClick?.let {
      // Declared after the map and marker, so this full-size layer sits above them and takes taps
      // that would otherwise reach the map.
      Box(
        modifier = Modifier
          .fillMaxSize()
          .clickable { onClick() }
      )
    }

    // Effects
    LaunchedEffect(true) {
      // Keyed on a constant, so this runs once while the map stays in composition.
      // mapSettingsLoaded is true only when interaction is off.
      val zoomLevel = viewModel.getBoundsZoomLevel(
        mapViewWidth = minBoundsWidth.toInt(),
        mapViewHeight = minBoundsHeight.toInt(),
        mapSettingsLoaded = !interaction,
        stateForRestoring = type
      )
      // If no zoom is returned, the camera keeps its current position, but locations are still
      // loaded below.
      zoomLevel?.let { zoom ->
        cameraPositionState.position =
          CameraPosition(
            viewModel.getInitialLatLng(type), zoom.toFloat(), 0f, 0f
          )
      }

      viewModel.loadLocations(locationsClient)
    }

    // Rest overlay
    overlay?.invoke(this)
  }

  // Save the camera state once the map has stopped moving
  var mapWasMoved by remember { mutableStateOf(false) }
  // Restarts whenever isMoving flips. The first run sees isMoving false and mapWasMoved false, so
  // it only arms the flag. A later run where isMoving is true keeps the flag true. The next run
  // with isMoving false then saves the camera and clears the flag.
  LaunchedEffect(cameraPositionState.isMoving) {
    mapWasMoved = if (!cameraPositionState.isMoving && mapWasMoved) {
      viewModel.saveCameraState(cameraPositionState, type)
      false
    } else {
      true
    }
  }
}
