/*
 * Offers three mode buttons, each of which calls selectMode with its own mode on click. selectMode
 * saves the mode in PreConfigModeStore and moves on to the next start screen.
 */
package ch.quadevel.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import ch.quadevel.android.MainActivity;
import ch.quadevel.android.R;

import weather.core.common.settings.GeneralWarnSettings;
import weather.core.common.settings.preconfig.PreConfigModeStore;

/**
 * First start: the user chooses easy, normal or agrar mode. The choice is stored, then the
 * tutorial (if not shown yet) or the main screen opens.
 */
public class PreConfigModeActivity extends BaseActivity {

    View buttonEasyMode;
    View buttonNormalMode;
    View buttonAgrarMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_config_mode);
        // Runs after setContentView, because binding looks views up in the layout just set. The
        // three button fields are dereferenced right below, so they must not be null by then.
        ButterKnife.bind(this);

        buttonEasyMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode(PreConfigModeStore.Mode.Easy);
            }
        });
        buttonNormalMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode(PreConfigModeStore.Mode.Normal);
            }
        });
        buttonAgrarMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode(PreConfigModeStore.Mode.Agrar);
            }
        });
    }

    @Override
    public String getScreenName() {
        return "pre_config_mode";
    }

    private void selectMode(PreConfigModeStore.Mode mode) {
        PreConfigModeStore.setMode(getApplication(), mode);
        Intent intent;
        // The tutorial comes first while GeneralWarnSettings reports it as not yet shown;
        // otherwise the main screen opens directly.
        if (!new GeneralWarnSettings(getApplicationContext()).isTutorialShown()) {
            intent = new Intent(this, Tutorial3_2Activity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // finish removes this screen, so going back from the next one does not return to the mode
        // choice.
        finish();
    }
}
