/*
 * Plays one video full screen by hosting a VideoView inside Compose and drawing a control overlay
 * over it. PlayerScreen keeps a few remembered state holders. The VideoView's prepared, completion
 * and error listeners write into them, a polling effect copies the position and playing flag into
 * them every 500 ms, and PlayerControls only reads them and calls back for back, play/pause and
 * seek. The player is built once inside remember, so the listeners, the polling loop and the
 * dispose step all act on the same VideoView. Leaving the screen cancels the polling and stops
 * playback.
 */
package ch.quadevel.android.ui.screens.player

import android.net.Uri
import android.widget.VideoView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import ch.quadevel.android.R
import kotlinx.coroutines.delay

/**
 * Where the video stands: loading until the player is prepared, then ready; ended after the last
 * frame; error when the stream can't be played.
 */
private enum class PlaybackState { Loading, Ready, Ended, Error }

/**
 * Plays the video at url full screen with Android's VideoView, as the old TVActivity did. A tap
 * shows or hides the controls: back, play/pause, the elapsed and total time and a seek slider.
 */
@Composable
fun PlayerScreen(url: String, navController: NavHostController) {
    val context = LocalContext.current
    // Duration and position are in milliseconds, as MediaPlayer and VideoView report them. The
    // duration stays 0 until the player is prepared, and that 0 keeps the seek slider disabled.
    val totalDuration = remember { mutableLongStateOf(0L) }
    val currentTime = remember { mutableLongStateOf(0L) }
    val playbackState = remember { mutableStateOf(PlaybackState.Loading) }
    val isPlaying = remember { mutableStateOf(false) }
    // Controls start visible, so the back button can be reached while the video is still loading.
    val controlsVisible = remember { mutableStateOf(true) }

    // The view is built once for each time the screen enters composition, so recompositions reuse
    // the same player and listeners. The url is read only here.
    val videoView = remember {
        VideoView(context).apply {
            keepScreenOn = true
            // start() is called below before preparation ends, and VideoView begins playing once
            // the stream is prepared. This listener then supplies the real duration.
            setOnPreparedListener { mediaPlayer ->
                totalDuration.longValue = mediaPlayer.duration.toLong()
                playbackState.value = PlaybackState.Ready
            }
            // At the last frame the controls are forced back on screen, so play can be tapped to
            // restart.
            setOnCompletionListener {
                playbackState.value = PlaybackState.Ended
                isPlaying.value = false
                controlsVisible.value = true
            }
            // Returning true marks the error as handled, so VideoView shows no dialog of its own.
            setOnErrorListener { _, _, _ ->
                playbackState.value = PlaybackState.Error
                isPlaying.value = false
                // The controls come back so the user can still press back. No other error message
                // is shown on this screen.
                controlsVisible.value = true
                true
            }
            setVideoURI(Uri.parse(url))
            start()
        }
    }

    // Playback stops when the screen leaves, as the old activity did in onStop.
    DisposableEffect(videoView) {
        // stopPlayback releases the player behind the view, so the view cannot play again after
        // this.
        onDispose { videoView.stopPlayback() }
    }

    // The position and the playing flag are read from the player twice a second.
    LaunchedEffect(videoView) {
        // The loop ends only when the effect is cancelled as the screen leaves composition, and
        // delay is where that cancellation takes hold.
        while (true) {
            currentTime.longValue = videoView.currentPosition.toLong()
            isPlaying.value = videoView.isPlaying
            delay(500)
        }
    }

    // Box stacks its children in order. The tap layer lies over the video, and the spinner and
    // controls lie over the tap layer, so they get their own taps first.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // factory hands back the remembered view rather than making a new one, so AndroidView
        // hosts the player set up above.
        AndroidView(
            factory = { videoView },
            modifier = Modifier.align(Alignment.Center)
        )

        // Taps anywhere outside the controls show or hide them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { controlsVisible.value = !controlsVisible.value }
        )

        if (playbackState.value == PlaybackState.Loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White
            )
        }

        // Play/pause sets isPlaying straight from the view, and seek sets currentTime at once. The
        // icon and slider therefore respond without waiting up to 500 ms for the next poll.
        PlayerControls(
            visible = controlsVisible.value,
            isPlaying = isPlaying.value,
            currentTime = currentTime.longValue,
            totalDuration = totalDuration.longValue,
            onBack = { navController.popBackStack() },
            onPlayPause = {
                // After the end, play starts the video again from the beginning.
                if (playbackState.value == PlaybackState.Ended) {
                    playbackState.value = PlaybackState.Ready
                }
                if (videoView.isPlaying) {
                    videoView.pause()
                } else {
                    videoView.start()
                }
                isPlaying.value = videoView.isPlaying
            },
            onSeek = { position ->
                currentTime.longValue = position
                videoView.seekTo(position.toInt())
            },
            loading = playbackState.value == PlaybackState.Loading
        )
    }
}

/**
 * Draws three overlays as separate AnimatedVisibility blocks, each aligned in the parent Box
 * through BoxScope. It holds no state of its own and only calls the lambdas it is given.
 * slideInVertically { -it } starts a block one full height above its place; the bottom row uses it
 * for the other direction.
 */
@Composable
private fun BoxScope.PlayerControls(
    visible: Boolean,
    isPlaying: Boolean,
    currentTime: Long,
    totalDuration: Long,
    onBack: () -> Unit,
    onPlayPause: () -> Unit,
    onSeek: (Long) -> Unit,
    loading: Boolean
) {
    // Back button at the top
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.align(Alignment.TopStart),
        enter = slideInVertically { -it } + fadeIn(),
        exit = slideOutVertically { -it } + fadeOut()
    ) {
        IconButton(
            onClick = onBack,
            modifier = Modifier.statusBarsPadding().padding(8.dp)
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
    }

    // Play/pause in the middle, hidden while the player is still loading
    AnimatedVisibility(
        visible = visible && !loading,
        modifier = Modifier.align(Alignment.Center),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // clip comes before clickable, so the touch ripple stays inside the circle.
        Image(
            painter = painterResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .clickable { onPlayPause() }
        )
    }

    // Elapsed time, seek slider and total time slide in from the bottom
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.5f))
                .navigationBarsPadding()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = formatTime(currentTime), color = Color.White, fontSize = 13.sp)
            // The value is clamped into the range, and the range end is at least 1. Before
            // preparation, currentTime 0 and totalDuration 0 give value 0 on range 0..1 with the
            // slider disabled. Dragging reports floats, which toLong cuts to whole milliseconds.
            Slider(
                value = currentTime.coerceIn(0L, totalDuration).toFloat(),
                onValueChange = { onSeek(it.toLong()) },
                modifier = Modifier.weight(1f),
                enabled = totalDuration > 0L,
                valueRange = 0f..totalDuration.coerceAtLeast(1L).toFloat(),
                colors = SliderDefaults.colors(
                    thumbColor = colorResource(R.color.timeline_play_button),
                    activeTrackColor = colorResource(R.color.timeline_play_button),
                    inactiveTrackColor = Color.White.copy(alpha = 0.3f)
                )
            )
            Text(text = formatTime(totalDuration), color = Color.White, fontSize = 13.sp)
        }
    }
}

/**
 * Milliseconds as minutes and seconds, e.g. 83000 gives "1:23".
 */
private fun formatTime(millis: Long): String {
    // Integer division drops part seconds, and minutes never roll over into hours. For example,
    // 3725000 gives 3725 s, shown as "62:05".
    val seconds = millis / 1000
    return "%d:%02d".format(seconds / 60, seconds % 60)
}
