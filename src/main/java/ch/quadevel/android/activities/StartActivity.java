/*
 * Runs the launch screen: once the footer has faded in it loads weather data, then registers the
 * push token if needed, then routes to the mode picker, the tutorial or the main screen. Control
 * passes from the animation end to loadWeatherData, whose delegate callbacks lead to the error
 * panel with a retry button or to startTokenRegistration and proceedToNextScreen. Navigation waits
 * until MenuConfig is ready; if it isn't, a later WeatherListUpdatedEvent or a return to onStart
 * retries scheduleNextScreen. weatherPending and navigationScheduled guard these paths so that
 * only one delayed post is queued at a time.
 */
package ch.quadevel.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import weather.core.common.data.WeatherDataManager;
import weather.core.common.data.WeatherDataManagerDelegate;
import weather.app.core.events.BusProvider;
import weather.app.core.events.WeatherListUpdatedEvent;
import weather.core.common.settings.GeneralWarnSettings;
import weather.core.common.settings.MenuConfig;
import weather.core.common.settings.preconfig.PreConfigModeStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import ch.quadevel.android.MainActivity;
import ch.quadevel.android.R;
import ch.quadevel.android.fcm.PlayServicesChecker;
import ch.quadevel.android.fcm.RegistrationIntentService;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class StartActivity extends AppCompatActivity implements WeatherDataManagerDelegate {

  @BindView(R.id.loadIndicator) SunLoadingIndicator mLoadIndicator;
  @BindView(R.id.errorCont) ViewGroup mErrorCont;
  @BindView(R.id.footer) LinearLayout mFooter;

  private Handler handler;
  /**
   * Becomes true only after data has loaded and the token step has ended. Until then, bus events
   * and onStart must not navigate.
   */
  private boolean weatherPending;
  /**
   * True while a navigation Runnable is queued on handler, which blocks a second post. onStop
   * resets it after dropping the post.
   */
  private boolean navigationScheduled;

  /**
   * Reacts to the local "registrationComplete" broadcast. It is registered only between onResume
   * and onPause, so a broadcast sent while the screen is paused does not reach it.
   */
  private BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      proceedToNextScreen();
    }
  };

  private void proceedToNextScreen() {
    // From here on a list update may navigate too, once the menu config is ready.
    weatherPending = true;
    scheduleNextScreen();
  }

  private void scheduleNextScreen() {
    // When the menu config isn't ready, nothing is posted. A later list-updated event or onStart
    // calls this again.
    if (!navigationScheduled && MenuConfig.getInstance(this).isReady()) {
      navigationScheduled = true;
      // Navigation runs 1000 ms after scheduling. The checks go in order: mode selection first,
      // then the tutorial, then the main screen.
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!PreConfigModeStore.isModeSelected(getApplication())) {
            Intent intent = new Intent(StartActivity.this, PreConfigModeActivity.class);
            startActivity(intent);
            // finish removes the launch screen from the back stack, so back does not return to it.
            finish();
          } else if (new GeneralWarnSettings(getApplicationContext()).isTutorialShown() == false) {
            Intent intent = new Intent(StartActivity.this, Tutorial3_2Activity.class);
            startActivity(intent);
            finish();
          } else {
            Intent intent = new Intent(StartActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
          }
        }
      }, 1000);
    }
  }

  private void loadWeatherData() {
    mLoadIndicator.setVisibility(View.VISIBLE);
    mErrorCont.setVisibility(View.GONE);
    // This activity is the delegate, so the result comes back through onWeatherDataLoaded or
    // onWeatherDataError.
    new WeatherDataManager(this, this).loadData();
  }

  private void startTokenRegistration() {
    // Without Play Services the token step is skipped and navigation goes ahead at once.
    if (PlayServicesChecker.isAvailable(this)) {
      Intent intent = new Intent(this, RegistrationIntentService.class);
      // With Play Services, registrationReceiver calls proceedToNextScreen when a
      // "registrationComplete" broadcast arrives.
      startService(intent);
    } else {
      proceedToNextScreen();
    }
  }

  // Interface WeatherDataManagerDelegate

  @Override
  public void onWeatherDataError() {
    mLoadIndicator.setVisibility(View.GONE);
    // The error container holds reloadBtn, which calls loadWeatherData again.
    mErrorCont.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // On API 21 and up, the layout extends behind the system bars.
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    setContentView(R.layout.activity_start);
    ButterKnife.bind(this);

    weatherPending = false;

    handler = new Handler();

    try {
      // The footer shows the version as "name (Build code)". If the package lookup fails, the text
      // is left as it is.
      PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      ((TextView) findViewById(R.id.versionTV)).setText(packageInfo.versionName + " (Build " + packageInfo.versionCode + ")");
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
    // The fade starts 350 ms after the call and lasts 250 ms, so loading begins about 600 ms after
    // onCreate.
    fadeIn.setStartOffset(350);
    fadeIn.setDuration(250);
    fadeIn.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        loadWeatherData();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    mFooter.startAnimation(fadeIn);
    mFooter.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pairs with the registration in onResume, so the receiver is never registered twice.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
  }

  @Override
  protected void onResume() {
    super.onResume();
    LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver, new IntentFilter("registrationComplete"));
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Bus events are received only between onStart and onStop.
    BusProvider.getInstance().register(this);
    // Re-posts the navigation that onStop dropped, if loading had already finished.
    if (weatherPending) {
      scheduleNextScreen();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Drops any pending navigation post, so it may be posted again from onStart.
    handler.removeCallbacksAndMessages(null);
    navigationScheduled = false;
    BusProvider.getInstance().unregister(this);
  }

  //Interface WeatherDataManagerDelegate

  @Override
  public void onWeatherDataLoaded() {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    boolean sentToken = sharedPreferences.getBoolean("sentTokenToServer", false);
    boolean migratedToFCM = sharedPreferences.getBoolean("migratedToFCM", false);
    // Registration runs again unless both flags are true. For example, a token sent but not
    // migrated still triggers it.
    if (sentToken == false || migratedToFCM == false) {
      startTokenRegistration();
    } else {
      proceedToNextScreen();
    }
  }

  // UI Events

  @OnClick(R.id.reloadBtn) public void reloadBtnTapped() {
    loadWeatherData();
  }

  // EventBus Events

  @Subscribe public void weatherListUpdated(WeatherListUpdatedEvent event) {
    // Events that arrive before loading finishes are ignored.
    if (weatherPending) {
      scheduleNextScreen();
    }
  }

}
