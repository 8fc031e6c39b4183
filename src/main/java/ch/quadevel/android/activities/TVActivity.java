/*
 * Plays a video from the launching intent's data URI. A loading indicator shows until the video is
 * prepared, and an error panel with a reload button shows on failure. onCreate wires the prepared
 * and error listeners and sets the URI. Each onStart starts playback and logs a play event, and
 * onStop stops playback if it is still playing. Tapping the background closes the screen.
 */
package ch.quadevel.android.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.quadevel.android.R;
import ch.quadevel.android.utils.AnalyticsTracker;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class TVActivity extends BaseActivity {

  @BindView(R.id.videoCont) FrameLayout mVideoCont;
  @BindView(R.id.videoView) VideoView mVideoView;
  @BindView(R.id.errorCont) ViewGroup mErroCont;
  @BindView(R.id.loadIndicator) SunLoadingIndicator mLoadIndicator;

  private void startVideo() {
    mLoadIndicator.setVisibility(View.VISIBLE);
    // INVISIBLE hides the video container but keeps it laid out, and onPrepared shows it again.
    mVideoCont.setVisibility(View.INVISIBLE);
    mErroCont.setVisibility(View.GONE);
    mVideoView.start();
  }

  private void trackPlayEvent() {
    AnalyticsTracker.trackEvent(this, "id-weathertv", "weather tv", "play");
  }

  @Override
  public String getScreenName() {
    return "wetter_tv";
  }

  // UI Events

  @OnClick(R.id.bgCont) public void bgContTapped() {
    finish();
  }

  @OnClick(R.id.reloadBtn) public void reloadBtnTapped() {
    startVideo();
  }

  // Activity lifecycle

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tv);
    ButterKnife.bind(this);

    mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mediaPlayer) {
        mVideoCont.setVisibility(View.VISIBLE);
        mLoadIndicator.setVisibility(View.GONE);
      }
    });
    mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mp, int what, int extra) {
        mLoadIndicator.setVisibility(View.GONE);
        mErroCont.setVisibility(View.VISIBLE);
        // Returning true marks the error as handled, so VideoView shows no default error dialog of
        // its own.
        return true;
      }
    });
    mVideoView.setKeepScreenOn(true);
    mVideoView.setVideoURI(getIntent().getData());
    MediaController mediaController = new MediaController(this);
    mVideoView.setMediaController(mediaController);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Playback and tracking both repeat on every return to the foreground.
    startVideo();
    trackPlayEvent();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Stops playback only if the video is still playing.
    if (mVideoView.isPlaying()) {
      mVideoView.stopPlayback();
    }
  }

}
