package ch.quadevel.android.utils

import android.content.Context
import java.io.File
import java.io.ObjectInputStream

object FileStorageHandler {
    /**
     * Reads the object the old app version stored under key (a Java-serialized file of that name
     * in the app's files directory). Returns null when there is no such file or it can't be read.
     */
    @JvmStatic
    fun loadObject(context: Context, key: String): Any? {
        val file = File(context.filesDir, key)
        if (!file.exists()) {
            return null
        }
        return try {
            ObjectInputStream(file.inputStream()).use { it.readObject() }
        } catch (e: Exception) {
            null
        }
    }
}
