/*
 * Runs the splash-screen startup sequence and exposes it as two read-only StateFlows for the UI to
 * observe. loadConfig resets the config state to Loading, then in a single coroutine stores the
 * result of loading the main configuration. Next it requests a push token only when no user id is
 * stored, and after a short pause sets the finished flag. finishedSplashScreen therefore turns
 * true only after configResultState already holds the load result.
 */
package ch.quadevel.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.utils.NotificationHelper
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SplashScreenViewModel(
    private val restRepository: RestRepository,
    private val preferencesHelper: PreferencesHelper
) : ViewModel() {
    private val _configResultState = MutableStateFlow<Resource<*>>(Resource.Loading<Unit>())
    val configResultState: StateFlow<Resource<*>> = _configResultState
    private val _finishedSplashScreen = MutableStateFlow(false)
    val finishedSplashScreen: StateFlow<Boolean> = _finishedSplashScreen

    /**
     * Each call emits Loading before launching, so observers see the reset before the new result
     * arrives.
     */
    fun loadConfig() {
        _configResultState.value = Resource.Loading<Unit>()
        viewModelScope.launch {
            _configResultState.value = restRepository.loadMainConfig()

            // Register the push token only while no user id is stored
            if (preferencesHelper.userId == null) {
                NotificationHelper.checkPushToken {
                    // Register the token in the rest repository
                    viewModelScope.launch {
                        restRepository.registerPush(it)
                    }
                }
            }

            delay(100)
            _finishedSplashScreen.value = true
        }
    }
}
