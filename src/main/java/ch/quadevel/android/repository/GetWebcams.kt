/*
 * Callable use case that fetches webcams and wraps the outcome in a GetWebcamsResult.
 */
package ch.quadevel.android.repository

import ch.quadevel.android.datasource.RestDataSource

class GetWebcams(private val restDataSource: RestDataSource) {

    suspend operator fun invoke(): GetWebcamsResult =
        try {
            val result = restDataSource.getWebcams()
            GetWebcamsResult.Success(result)
        } catch (error: Exception) {
            GetWebcamsResult.Error
        }

}
