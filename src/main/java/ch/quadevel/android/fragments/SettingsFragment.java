/*
 * Shows app settings: a switch that reads and writes the tooltip preference held by HintPresenter,
 * and a button that opens the system details screen for this app. Views are bound in onCreateView.
 * The toolbar is passed to the host in onActivityCreated, once the view exists.
 */
package ch.quadevel.android.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import weather.app.core.managers.HintPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;

public class SettingsFragment extends BaseFragment
{

    @BindView(R.id.switchTooltips)
    Switch  switchToolTip;
    @BindView(R.id.buttonAppSettings)
    Button  buttonAppSettings;
    private HintPresenter preferences;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                    final ViewGroup container,
                    final Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);

        // Must be fetched before the switch is read or toggled, because both steps use it.
        preferences = HintPresenter.getInstance(getContext());

        // The checked state is set before the listener is attached, so this first value is not
        // written back to the preference.
        switchToolTip.setChecked(preferences.isTooltipsEnabled());

        switchToolTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
            {
                // Each toggle saves the new state immediately.
                SettingsFragment.this.setTooltipsEnabled(isChecked);
            }
        });

        buttonAppSettings.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {

                SettingsFragment.this.openAppSettings();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is looked up in the fragment's own view, which exists only after
        // onCreateView has returned.
        final Toolbar toolbar = getView().findViewById(R.id.toolbar);
        this.host.setToolbar(toolbar);
    }

    private void setTooltipsEnabled(final boolean enabled)
    {
        preferences.setTooltipsEnabled(enabled);
    }

    private void openAppSettings()
    {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI of the form package:<this app's package name>, so the settings screen opens
        // on this app.
        i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(i);
    }


}
