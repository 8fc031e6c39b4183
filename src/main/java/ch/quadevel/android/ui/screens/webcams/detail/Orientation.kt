/*
 * Turns the device's game rotation vector into three angles for the display's current rotation and
 * passes them to a callback. Construction registers the object with the sensor service if the
 * device has that sensor. Each matching sensor event builds a rotation matrix, remaps it for the
 * screen rotation, and then reads the angles from it. The caller must call stopListening to
 * unregister.
 */
package ch.quadevel.android.ui.screens.webcams.detail

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import android.view.WindowManager

class Orientation(activity: Activity, private val onChange: (x: Float, y: Float, z: Float) -> Unit) : SensorEventListener {

    private val windowManager: WindowManager = activity.window.windowManager
    private val sensorManager: SensorManager = activity.getSystemService(Activity.SENSOR_SERVICE) as SensorManager

    /**
     * Stays null on devices without this sensor; then nothing registers and onChange never fires.
     */
    private var rotationSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)

    init {
        if (rotationSensor != null) {
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    private fun updateOrientation(rotationVector: FloatArray) {
        val rotMatrix = FloatArray(9)
        SensorManager.getRotationMatrixFromVector(rotMatrix, rotationVector)

        // Display rotation picks the axis remap, so angles follow the screen rather than the
        // device's natural axes; any unknown value uses the ROTATION_0 pair.
        val rotation = windowManager.defaultDisplay.rotation
        val pair = when (rotation) {
            Surface.ROTATION_0 ->
                Pair(SensorManager.AXIS_X, SensorManager.AXIS_Z)
            Surface.ROTATION_90 ->
                Pair(SensorManager.AXIS_Z, SensorManager.AXIS_MINUS_X)
            Surface.ROTATION_180 ->
                Pair(SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Z)
            Surface.ROTATION_270 ->
                Pair(SensorManager.AXIS_MINUS_Z, SensorManager.AXIS_X)
            else -> Pair(SensorManager.AXIS_X, SensorManager.AXIS_Z)
        }

        val adjustedRotationMatrix = FloatArray(9)
        SensorManager.remapCoordinateSystem(rotMatrix, pair.first, pair.second, adjustedRotationMatrix)

        val orientationAngles = FloatArray(3)
        // The angles come back in radians, in the order azimuth, pitch, roll.
        SensorManager.getOrientation(adjustedRotationMatrix, orientationAngles)

        // Each angle is scaled by -57, which also flips its sign, so onChange gets (pitch, roll,
        // azimuth) as x, y, z.
        val pitch = orientationAngles[1] * -57
        val roll = orientationAngles[2] * -57
        val yaw = orientationAngles[0] * -57

        onChange(pitch, roll, yaw)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // Only events from the registered rotation sensor are handled.
        if (event.sensor == rotationSensor) {
            updateOrientation(event.values)
        }
    }

    /**
     * Unregisters this listener from all sensors; no further callbacks arrive afterwards.
     */
    fun stopListening() {
        sensorManager.unregisterListener(this)
    }
}
