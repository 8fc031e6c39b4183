package ch.quadevel.android.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.core.common.config.ApiUrls;
import app.base.core.network.api.ApiService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.quadevel.android.R;
import ch.quadevel.android.models.offers.OffersItem;
import ch.quadevel.android.utils.ObjectStorage;
import ch.quadevel.android.views.adapters.OfferAdapter;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.joda.time.DateTime;

/**
 * Shows current offers.
 */
public class TopOffersFragment extends BaseFragment {
  @BindView(R.id.drawerLayout) DrawerLayout mDrawerLayout;
  @BindView(R.id.loadIndicator) SunLoadingIndicator mLoadIndicator;
  @BindView(R.id.noOffersTV) TextView mNoOffersTV;
  @BindView(R.id.errorCont) ViewGroup mErrorCont;
  @BindView(R.id.listView) ListView mListView;

  private OffersItem offersItem;

  public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
    @Override public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
      // if position is 0, is header
      if (position == 0) return;

      // The list header occupies position 0, so product i is shown at position i + 1.
      String url = offersItem.getOffersProductList().get(position - 1).getLink();

      Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));

      startActivity(viewIntent);
    }
  };

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_top_offers, container, false);

    ButterKnife.bind(this, view);

    return view;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_top_offer, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  /**
   * Only the info item is handled here. Any other item returns false.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();

    if (itemId == R.id.action_info) {
      mDrawerLayout.openDrawer(Gravity.RIGHT);
      return true;
    }

    return false;
  }

  @Override public boolean onBackPressed() {
    // Returns true only while mDrawerLayout.isDrawerOpen(Gravity.RIGHT) holds. Otherwise the back press is
    // left to the caller.
    if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
      mDrawerLayout.closeDrawer(Gravity.RIGHT);

      return true;
    }

    return false;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    setHasOptionsMenu(true);

    Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);

    activity.setSupportActionBar(toolbar);

    // load offers, try from storage, if offers are valid show them, otherwise fetch from server
    loadOffers();
  }

  /**
   * Stored offers are reused until their valid-until time passes, and after that they are fetched
   * again. The reload button also calls this method.
   */
  private void loadOffers() {
    // try to fetch from storage
    offersItem = (OffersItem) ObjectStorage.get(getActivity(), "TopOffersFragment.OffersItems");

    // if not load, fetch from API
    if ((offersItem == null) || !isOfferValid()) {
      showLoading();

      // fetch from API
      fetchOffers();

    } else {
      // show offers from storage
      showOffers();
    }
  }

  /**
   * Fetch offers from API and store them.
   */
  private void fetchOffers() {
    // resolve path & remove leading slash
    String path = ApiUrls.getPath(19);
    // The path is passed on without a leading slash, for example "/a/b" becomes "a/b".
    path = path.startsWith("/") ? path.substring(1) : path;

    Call<OffersItem> call = ApiService.client.api().offers(path);

    call.enqueue(new Callback<OffersItem>() {
      @Override public void onResponse(Call<OffersItem> call, Response<OffersItem> response) {
        // Both callbacks return early when isAdded() is false, before touching storage or any view.
        if (!isAdded()) return;

        if (response.body() == null) {
          showError();
          return;
        }

        // store offers
        ObjectStorage.put(getActivity(), "TopOffersFragment.OffersItems", response.body());

        offersItem = response.body();

        if (isOfferValid()) {
          showOffers();
        } else {
          showNoOffers();
        }
      }

      @Override public void onFailure(Call<OffersItem> call, Throwable t) {
        if (!isAdded()) return;

        showError();
      }
    });
  }

  /**
   * Returns whether currently loaded offer is valid or not.
   * Offer is valid if "valid until" date is in future.
   *
   * @return True if offer valid, false if invalid.
   */
  private boolean isOfferValid() {
    // valid until is given in seconds from unix timestamp, convert to milliseconds
    DateTime validUntil = new DateTime(offersItem.getValidUntil() * 1000L);

    // A valid-until time equal to now already counts as expired.
    return DateTime.now().isBefore(validUntil);
  }

  private void showOffers() {
    LayoutInflater inflater = LayoutInflater.from(getActivity());

    // list header
    TextView header = (TextView) inflater.inflate(R.layout.cell_list_header, mListView, false);
    header.setText(offersItem.getTitle());

    // offers footer
    View footer = inflater.inflate(R.layout.cell_offer_footer, mListView, false);
    TextView moreMI = (TextView) footer.findViewById(R.id.moreBtn);
    moreMI.setOnClickListener(websiteClickListener);

    // add header and footer to listview, once: a reload keeps the ones added before
    if (mListView.getHeaderViewsCount() == 0) {
      mListView.addHeaderView(header);
      mListView.addFooterView(footer, null, false);
    }

    mListView.setOnItemClickListener(itemClickListener);

    // set adapter
    OfferAdapter adapter = new OfferAdapter(getActivity(), offersItem.getOffersProductList());

    mListView.setAdapter(adapter);

    showListView();
  }

  /**
   * Each of the four show methods leaves exactly one of list, error, no-offers text and loader
   * visible.
   */
  private void showListView() {
    mListView.setVisibility(View.VISIBLE);
    mErrorCont.setVisibility(View.GONE);
    mNoOffersTV.setVisibility(View.GONE);
    mLoadIndicator.setVisibility(View.GONE);
  }

  private void showError() {
    mListView.setVisibility(View.GONE);
    mErrorCont.setVisibility(View.VISIBLE);
    mNoOffersTV.setVisibility(View.GONE);
    mLoadIndicator.setVisibility(View.GONE);
  }

  private void showLoading() {
    mListView.setVisibility(View.GONE);
    mErrorCont.setVisibility(View.GONE);
    mNoOffersTV.setVisibility(View.GONE);
    mLoadIndicator.setVisibility(View.VISIBLE);
  }

  private void showNoOffers() {
    mListView.setVisibility(View.GONE);
    mErrorCont.setVisibility(View.GONE);
    mNoOffersTV.setVisibility(View.VISIBLE);
    mLoadIndicator.setVisibility(View.GONE);
  }

  @Override
  public String getScreenName() {
    return "top_offers";
  }

  @OnClick(R.id.reloadBtn) public void reloadBtnTapped() {
    loadOffers();
  }

  private View.OnClickListener websiteClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.shop.example"));

      startActivity(viewIntent);
    }
  };
}
