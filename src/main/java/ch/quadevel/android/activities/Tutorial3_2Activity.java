/*
 * Shows a single tutorial screen. A tap anywhere on it records that the tutorial was shown, opens
 * the main screen and closes this one. StartActivity checks that flag, so launches after the first
 * tap skip this screen.
 */
package ch.quadevel.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.MainActivity;
import ch.quadevel.android.R;

import weather.core.common.settings.GeneralWarnSettings;

public class Tutorial3_2Activity extends BaseActivity {

    @BindView(R.id.tutorial_3_2_screen) View tutorialScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_3_2);
        ButterKnife.bind(this);

        tutorialScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown once: the next start goes straight on.
                new GeneralWarnSettings(getApplicationContext()).setTutorialShown(true);
                Intent intent = new Intent(Tutorial3_2Activity.this, MainActivity.class);
                startActivity(intent);
                // finish keeps back from returning to the tutorial.
                finish();
            }
        });
    }
}
