/*
 * Models the state of a result: Success holds data, Error holds an exception, and Loading and
 * Nothing hold neither.
 */
package ch.quadevel.android.utils

sealed class Resource<out T>(val data: T? = null, val e: Exception? = null) {
    class Success<T>(data: T) : Resource<T>(data)
    class Loading<T> : Resource<T>()
    class Error<T>(e: Exception) : Resource<T>(e = e)
    class Nothing<T> : Resource<T>()
}
