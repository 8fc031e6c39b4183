/*
 * Lets the user set warning levels for a general row and, when the launching intent carries a
 * subscriber id, for each warn type that subscriber follows. On start the fragment registers on
 * the event bus and asks the repository to load warn types. The loaded event either shows the
 * error container or builds levelRows and hands them to the adapter. Adapter positions are shifted
 * by one header row, so list position p maps to levelRows[p - 1]. A shared seek-bar listener
 * writes slider changes back into those rows, and onPause persists them through the repository.
 */
package ch.quadevel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import weather.app.core.events.BusProvider;
import app.common.core.events.WarnTypesLoadedEvent;
import weather.core.common.settings.GeneralWarnSettings;
import app.core.shared.data.warn.WarnRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import ch.quadevel.android.R;
import ch.quadevel.android.models.warn.SubscribedLevelModel;
import ch.quadevel.android.models.warn.SubscribedWarnModel;
import ch.quadevel.android.models.warn.WarnTypeAlertModel;
import ch.quadevel.android.models.warn.WarnTypeModel;
import ch.quadevel.android.utils.NotificationIconResolver;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

import java.util.ArrayList;
import java.util.List;

public class WarnCustomizeFragment extends BaseFragment {
	@BindView(R.id.loadIndicator)
	SunLoadingIndicator mLoadIndicator;
	@BindView(R.id.listView)
	ListView mListView;
	@BindView(R.id.errorCont)
	ViewGroup mErrorCont;

	/**
	 * Null when the intent has no subscriber id; every branch below switches between general-only
	 * mode and per-type mode on this.
	 */
	private SubscribedWarnModel subscribedWarn;
	private WarnRepository warnRepo;
	/**
	 * Index 0 is the general row; in subscribed mode index i + 1 matches the i-th subscribed
	 * level, which saveSettings relies on.
	 */
	private List<WarnLevelRow> levelRows;
	private List<WarnTypeModel> warnTypes;

	/**
	 * Shared by every slider row. Progress is zero-based while stored levels start at 1, so
	 * progress 0 means level 1.
	 */
	private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Ignores setProgress calls made from code, including the ones below when the general
			// row pushes its value to the other rows.
			if(!fromUser) {
				return;
			}

			// Converts the slider's cell to an adapter position: first visible position plus the
			// cell's index among the visible children.
			int position = mListView.getFirstVisiblePosition();

			int childIndex = mListView.indexOfChild((View)seekBar.getParent());
			// If the slider's parent is not a direct child, child 1 is used, which is the first
			// row after the header when the list is scrolled to the top.
			if(childIndex == -1) {
				childIndex = 1;
			}

			position += childIndex;
			View cell = mListView.getChildAt(childIndex);
			TextView levelTV = cell.findViewById(R.id.levelTV);
			// Position 1 is the general row; only in subscribed mode does it drive the other rows.
			if(position == 1 && subscribedWarn != null) {
				// the general row applies its level to all warn type rows
				WarnLevelRow row = levelRows.get(position - 1);
				// Example: progress 2 becomes level 3 for the general row and for every type row.
				int tempProgress = progress + 1;
				row.setLevel(tempProgress);
				String level = String.format(getString(R.string.warn_customize_level), row.getLevel());
				for(int i = 1;i < levelRows.size();i++) {
					WarnLevelRow r = levelRows.get(i);
					r.setLevel(tempProgress);
					// Row i sits at adapter position i + 1, so subtracting the first visible
					// position gives its child index. Rows scrolled off screen return null; their
					// stored level is shown when getView binds them.
					View c = mListView.getChildAt(i + 1 - mListView.getFirstVisiblePosition());
					if(c == null) {
						continue;
					}

					SeekBar sb = c.findViewById(R.id.seekBar);
					TextView levelTV2 = c.findViewById(R.id.levelTV);
					ImageView warningIV = c.findViewById(R.id.warningIV);
					TextView titleTV = c.findViewById(R.id.titleTV);
					sb.setProgress(progress);
					levelTV2.setText(level);
					// The alert index equals progress, so each type's alert list needs at least
					// progress + 1 entries.
					WarnTypeAlertModel alert = r.getAlerts().get(progress);
					warningIV.setColorFilter(alert.getColor());
					titleTV.setText(alert.getName());
				}
				levelTV.setText(level);
			} else {
				WarnLevelRow row = levelRows.get(position - 1);
				ImageView warningIV = cell.findViewById(R.id.warningIV);
				TextView titleTV = cell.findViewById(R.id.titleTV);

				// Without a subscription the rows carry no alerts, so only the level is stored.
				if(subscribedWarn == null) {
					row.setLevel(progress + 1);
				} else {
					WarnTypeAlertModel alert = row.getAlerts().get(progress);
					row.setLevel(progress + 1);
					String title = alert.getName();
					warningIV.setColorFilter(alert.getColor());
					titleTV.setText(title);
				}

				String level = String.format(getString(R.string.warn_customize_level), row.getLevel());
				levelTV.setText(level);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}
	};

	/**
	 * Linear search of the loaded types; returns null when the id is not among them.
	 */
	private WarnTypeModel findWarnType(int typeId) {
		for(WarnTypeModel warnType : warnTypes) {
			if(warnType.getTypeId() == typeId) {
				return warnType;
			}
		}
		return null;
	}

	/**
	 * Hides the list and the error, shows the indicator, and starts a load whose result arrives as
	 * a WarnTypesLoadedEvent on the bus.
	 */
	private void showLoading() {
		mListView.setVisibility(View.GONE);
		mErrorCont.setVisibility(View.GONE);
		mLoadIndicator.setVisibility(View.VISIBLE);
		warnRepo.loadWarnTypes();
	}

	/**
	 * Rebuilds levelRows from scratch on each successful load, so the rows start again from the
	 * stored levels.
	 */
	private void populateList() {
		warnTypes = warnRepo.getWarnTypes();
		levelRows = new ArrayList<>();
		if(subscribedWarn == null) {
			// no subscribed warn -> add general warn cell
			WarnLevelRow row = new WarnLevelRow(999);
			GeneralWarnSettings settings = new GeneralWarnSettings(getContext());
			row.setLevel(settings.getLevel());
			row.setTitle(getString(R.string.warn_settings_general));
			levelRows.add(row);
		} else {
			// subscribed warn -> add general warn cell
			WarnLevelRow row = new WarnLevelRow(999);
			GeneralWarnSettings settings = new GeneralWarnSettings(getContext());
			row.setLevel(settings.getLevel());
			row.setTitle(getString(R.string.warn_settings_general));
			levelRows.add(row);

			// add a row for each subscribed warn type
			for(SubscribedLevelModel level : subscribedWarn.getSubscribedLevels()) {
				WarnTypeModel warnType = findWarnType(level.getTypeId());
				row = new WarnLevelRow(level.getTypeId());
				row.setLevel(level.getLevel());
				row.setTitle(warnType.getName());
				row.setAlerts(warnType.getAlerts());
				levelRows.add(row);
			}
		}


		WarnTypeAdapter adapter = new WarnTypeAdapter(levelRows);
		mListView.setAdapter(adapter);
		mListView.setVisibility(View.VISIBLE);
		mListView.animate().setDuration(300).alpha(1);
	}

	/**
	 * Does nothing before the first successful load. In general mode the general level is stored
	 * locally and sent to the repository. In subscribed mode it is stored locally, each subscribed
	 * level takes the level of row i + 1, and the whole subscription is saved.
	 */
	private void saveSettings() {
		if(levelRows == null) {
			return;
		}

		if(subscribedWarn == null) {
			WarnLevelRow generalWarnRow = levelRows.get(0);

			GeneralWarnSettings settings = new GeneralWarnSettings(getContext());
			settings.setLevel(generalWarnRow.getLevel());
			warnRepo.saveGeneralLevel(generalWarnRow.getLevel());
		} else {
			WarnLevelRow generalWarnRow = levelRows.get(0);

			GeneralWarnSettings settings = new GeneralWarnSettings(getContext());
			settings.setLevel(generalWarnRow.getLevel());

			for(int i = 0;i < subscribedWarn.getSubscribedLevels().size();i++) {
				SubscribedLevelModel level = subscribedWarn.getSubscribedLevels().get(i);
				level.setLevel(levelRows.get(i + 1).getLevel());
			}

			warnRepo.saveSubscribedWarn(subscribedWarn);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_customzie_warn, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Saving on pause keeps the edits when the user leaves the screen.
		saveSettings();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registers before starting the load so that the result event has a subscriber; onStop
		// unregisters again.
		BusProvider.getDefault().register(this);
		showLoading();
	}

	@Override
	public void onStop() {
		super.onStop();
		BusProvider.getDefault().unregister(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Toolbar toolbar = getView().findViewById(R.id.toolbar);
		baseActivity.setSupportActionBar(toolbar);

		String title = getActivity().getIntent().getStringExtra("WarnCustomizeFragment.SubscriberTitle");
		TextView titleTV = getView().findViewById(R.id.titleTV);
		titleTV.setText(title);

		warnRepo = WarnRepository.getInstance(getActivity());
		// -1 means no subscriber id was passed. subscribedWarn then stays null and the screen
		// edits only the general level.
		int id = getActivity().getIntent().getIntExtra("WarnCustomizeFragment.SubscriberId", -1);
		if(id != -1) {
			subscribedWarn = warnRepo.getSubscribedWarn(id);
		}
	}

	@OnClick(R.id.reloadBtn)
	public void reloadBtnTapped() {
		showLoading();
	}

	@Subscribe
	public void warnTypesLoaded(WarnTypesLoadedEvent event) {
		// Hides the indicator on both outcomes. On failure the error container, which holds the
		// reload button, becomes visible.
		mLoadIndicator.setVisibility(View.GONE);
		if(event.isSuccess()) {
			populateList();
		} else {
			mErrorCont.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Puts a header at position 0, so getCount is cells.size() + 1 and position p reads cells[p -
	 * 1].
	 */
	private class WarnTypeAdapter extends BaseAdapter {
		private List<WarnLevelRow> cells;
		private LayoutInflater inflater;

		public WarnTypeAdapter(List<WarnLevelRow> objects) {
			cells = objects;
			inflater = LayoutInflater.from(getActivity());
		}

		@Override
		public WarnLevelRow getItem(int position) {
			if(position == 0) {
				return null;
			}

			return cells.get(position - 1);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			// Three view types (header, general row and warn-type row) let ListView recycle each
			// layout separately.
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			if(position == 0) {
				return 0;
			}

			return position == 1 ? 1 : 2;
		}

		@Override
		public int getCount() {
			return cells.size() + 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(getItemViewType(position) == 0) {
				if(convertView == null) {
					convertView = inflater.inflate(R.layout.cell_header, parent, false);
				}

				TextView titleTV = convertView.findViewById(R.id.titleTV);
				if(subscribedWarn == null) {
					titleTV.setText(getString(R.string.warn_settings_general_header));
				} else {
					titleTV.setText(getString(R.string.warn_customize_header));
				}
			} else if(getItemViewType(position) == 1 && subscribedWarn != null) {
				if(convertView == null) {
					convertView = inflater.inflate(R.layout.cell_customize_warn_general_field, parent, false);
				}

				WarnLevelRow row = cells.get(position - 1);
				ImageView warningIV = convertView.findViewById(R.id.warningIV);
				TextView titleTV = convertView.findViewById(R.id.titleTV);
				TextView levelTV = convertView.findViewById(R.id.levelTV);
				SeekBar seekBar = convertView.findViewById(R.id.seekBar);

				String title = getString(R.string.warn_settings_general);
				String level = String.format(getString(R.string.warn_customize_level), row.getLevel());
				warningIV.setVisibility(View.GONE);
				titleTV.setText(title);
				// A max of 2 gives three general levels: progress 0 to 2 maps to levels 1 to 3.
				seekBar.setMax(2);
				levelTV.setText(level);
				seekBar.setProgress(row.getLevel() - 1);
				seekBar.setOnSeekBarChangeListener(seekBarListener);
			} else {
				if(convertView == null) {
					convertView = inflater.inflate(R.layout.cell_customize_warn_field, parent, false);
				}

				ImageView warningIV = convertView.findViewById(R.id.warningIV);
				TextView titleTV = convertView.findViewById(R.id.titleTV);
				TextView levelTV = convertView.findViewById(R.id.levelTV);
				SeekBar seekBar = convertView.findViewById(R.id.seekBar);
				WarnLevelRow row = cells.get(position - 1);
				if(subscribedWarn == null) {
					String level = String.format(getString(R.string.warn_customize_level), row.getLevel());
					warningIV.setVisibility(View.GONE);
					titleTV.setText(getString(R.string.warn_settings_general));
					seekBar.setMax(2);
					levelTV.setText(level);
					seekBar.setProgress(row.getLevel() - 1);
				} else {
					String level = String.format(getString(R.string.warn_customize_level), row.getLevel());
					// Level 1 maps to alert 0, and the slider max is alerts.size() - 1, so
					// progress stays within the alert list.
					WarnTypeAlertModel alert = row.getAlerts().get(row.getLevel() - 1);
					String title = alert.getName();
					warningIV.setImageResource(NotificationIconResolver.resolve(row.getTypeId()));
					warningIV.setColorFilter(alert.getColor());
					titleTV.setText(title);
					seekBar.setMax(row.getAlerts().size() - 1);
					levelTV.setText(level);
					seekBar.setProgress(row.getLevel() - 1);
				}

				// Rebinding on reused views keeps the one shared listener on every row.
				seekBar.setOnSeekBarChangeListener(seekBarListener);
			}

			return convertView;
		}
	}

	/**
	 * Holds a row's type id, its 1-based level and, for subscribed types, the alert list indexed
	 * by level - 1.
	 */
	private class WarnLevelRow {
		private int typeId;
		private int level;
		private List<WarnTypeAlertModel> alerts;

		public WarnLevelRow(int typeId) {
			this.typeId = typeId;
		}

		public int getTypeId() {
			return typeId;
		}

		public void setTitle(String string) {

		}

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public List<WarnTypeAlertModel> getAlerts() {
			return alerts;
		}

		public void setAlerts(List<WarnTypeAlertModel> alerts) {
			this.alerts = alerts;
		}
	}
}
