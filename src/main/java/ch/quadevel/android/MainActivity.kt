/*
 * Runs the app's activity. It keeps the system splash screen up until the view model reports it is
 * finished, then picks a screen from the view model's config state. A loading spinner shows while
 * config is still loading after the splash, and a blocking retry dialog shows on error. Any other
 * state builds the main scaffold with bottom navigation, a snackbar host and the navigation graph.
 * The view model's two state flows drive both the splash condition and the when branch, so the
 * order of their updates decides what is visible.
 */
package ch.quadevel.android

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import ch.quadevel.android.ui.NavigationGraph
import ch.quadevel.android.ui.shared.BottomNavigation
import ch.quadevel.android.ui.shared.LoadingDialog
import ch.quadevel.android.ui.theme.LandiwetterandroidTheme
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.SnackBarType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Obtained through viewModels(), so it survives activity recreation on configuration change
     * and keeps its config state.
     */
    private val splashViewModel: SplashScreenViewModel by viewModels()

    /**
     * Assigned in onCreate before setContent; because it is lateinit, reading it earlier throws.
     */
    lateinit var preferencesHelper: PreferencesHelper

    /**
     * Shown when config is still loading but the splash screen has already been released, so the
     * user sees a spinner instead of a blank window.
     */
    @Composable
    private fun ConfigLoading() {
        Box(
            modifier = androidx.compose.ui.Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.loading_background)),
            contentAlignment = Alignment.Center
        ) {
            LoadingDialog()
        }
    }

    /**
     * The dialog cannot be closed by back press or an outside tap, and onDismissRequest does
     * nothing, so retry is the only way out. Retry calls loadConfig again, and what appears next
     * follows configResultState.
     */
    @Composable
    private fun ConfigLoadingError() {
        Box(
            modifier = androidx.compose.ui.Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.loading_background)),
            contentAlignment = Alignment.Center
        ) {
            AlertDialog(
                onDismissRequest = {
                    /** Dismiss dialog but do nothing **/
                },
                confirmButton = {
                    TextButton(
                        onClick = { splashViewModel.loadConfig() },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = colorResource(id = R.color.primary)
                        )
                    ) {
                        Text(text = stringResource(id = R.string.config_loading_error_retry_button))
                    }
                },
                dismissButton = null,
                title = { Text(stringResource(id = R.string.config_loading_error_title)) },
                text = {
                    Text(text = stringResource(id = R.string.config_loading_error_description))
                },
                containerColor = colorResource(id = R.color.default_background),
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the splash screen library requires.
        val splashScreen = installSplashScreen()

        // Keep the splash screen visible until the view model reports it is finished
        splashScreen.setKeepOnScreenCondition { !splashViewModel.finishedSplashScreen.value }

        // Masks uiMode down to its night bits; this is true only when night mode is explicitly on.
        val isDarkMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // The status bar always gets the dark style on a transparent scrim, while the navigation
        // bar style follows night mode so its icons stay readable.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = if (isDarkMode) SystemBarStyle.dark(Color.TRANSPARENT) else SystemBarStyle.light(
                Color.TRANSPARENT,
                Color.TRANSPARENT
            )
        )
        super.onCreate(savedInstanceState)

        // When the resource is false, requestedOrientation is left as it was.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        preferencesHelper = PreferencesHelper(this)
        setContent {
            LandiwetterandroidTheme {
                val configResultState =
                    splashViewModel.configResultState.collectAsState()
                val finishedSplashScreen =
                    splashViewModel.finishedSplashScreen.collectAsState()

                // Keyed on a constant, so recompositions do not restart it; the load runs once
                // each time this content enters composition.
                LaunchedEffect(true) { splashViewModel.loadConfig() }

                when {
                    // Branch order matters: Loading after the splash finished gets the spinner,
                    // and Error gets the dialog. Loading while the splash is still held draws
                    // nothing. For example, Loading with finished = false skips the first branch
                    // and lands in the third.
                    configResultState.value is Resource.Loading && finishedSplashScreen.value -> {
                        ConfigLoading()
                    }

                    configResultState.value is Resource.Error -> {
                        ConfigLoadingError()
                    }

                    configResultState.value is Resource.Loading -> {
                        // The splash screen is still shown
                    }

                    else -> {
                        // Tied to this branch's composition, so pending snackbar coroutines are
                        // cancelled when the branch leaves composition.
                        val uiScope = rememberCoroutineScope()

                        val mainNavController = androidx.navigation.compose.rememberNavController()
                        // Holds the type of the latest snackbar, which the host reads to pick a
                        // container colour. It is null until the first call.
                        val snackBarType = remember { mutableStateOf<SnackBarType?>(null) }
                        val snackBarHostState = remember { SnackbarHostState() }
                        // Each call launches a coroutine because showSnackbar suspends until the
                        // snackbar is dismissed or times out.
                        val showSnackBarAction: (SnackBarType, String) -> Unit =
                            { type: SnackBarType, message: String ->
                                uiScope.launch {
                                    // Set before showing, so the host's colour lookup already sees
                                    // the new type when the snackbar appears.
                                    snackBarType.value = type
                                    snackBarHostState.showSnackbar(
                                        message = message,
                                        duration = SnackbarDuration.Short
                                    )
                                }
                            }
                        // Zero contentWindowInsets stops the Scaffold from adding system bar
                        // insets itself, so scaffoldPadding only accounts for the bottom bar.
                        Scaffold(
                            bottomBar = { BottomNavigation(mainNavController) },
                            snackbarHost = {
                                SnackbarHost(hostState = snackBarHostState) { data ->
                                    Snackbar(
                                        snackbarData = data,
                                        containerColor = colorResource(
                                            id = SnackBarType.getSnackBarColor(snackBarType.value)
                                        )
                                    )
                                }
                            },
                            containerColor = colorResource(id = R.color.default_background),
                            contentWindowInsets = WindowInsets(0, 0, 0, 0)
                        ) { scaffoldPadding ->
                            Surface(
                                modifier = androidx.compose.ui.Modifier
                                    .padding(scaffoldPadding)
                                    .fillMaxSize(),
                                color = colorResource(id = R.color.default_background)
                            ) {
                                // Screens navigate through the shared controller and report
                                // messages through the snackbar callback.
                                NavigationGraph(
                                    sNavController = mainNavController,
                                    preferencesHelper = preferencesHelper,
                                    context = this,
                                    showSnackBar = showSnackBarAction
                                )
                            }
                        }
                    }
                }

            }
        }
    }
}
