package app.core

import app.device.DeviceIdUtil

/** The set-top box's id, which the box channel sends as the stbId header. */
object StbUtils {
    /** The box's serial number. */
    fun getStbId(): String = DeviceIdUtil.getSerial()
}
