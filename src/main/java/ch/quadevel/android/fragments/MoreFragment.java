/*
 * Shows the app's menu as a vertical list and turns a tap on an entry into the matching action.
 * After onCreateView binds mRecycler, onActivityCreated sets a layout manager and calls
 * populateItems, which reads categories from MenuConfig, drops the one named tabs, and builds a
 * flat list of spacer and entry view models for MoreAdapter. Each entry carries itemClickListener,
 * which maps the tapped row back into filteredItems and hands its menu item to handleMenuItem.
 * That method switches on the item type: most types start DialogFragmentActivity naming a fragment
 * class, and the rest open a share chooser, a browser, a mail sender or another app.
 */
package ch.quadevel.android.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.common.config.ApiUrls;
import weather.core.common.settings.MenuConfig;

import ch.quadevel.android.R;
import ch.quadevel.android.activities.DialogFragmentActivity;
import ch.quadevel.android.models.menu.LandiMenuCategoryItem;
import ch.quadevel.android.models.menu.LandiMenuItem;
import ch.quadevel.android.models.viewmodels.MoreBaseViewModel;
import ch.quadevel.android.models.viewmodels.MoreEntryViewModel;
import ch.quadevel.android.utils.LandiAppContext;
import ch.quadevel.android.views.adapters.MoreAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MoreFragment extends BaseFragment {
    @BindView(R.id.recycler) RecyclerView mRecycler;

    private MoreAdapter adapter;
    private List<MoreBaseViewModel> allItems;
    /**
     * This is the copy of allItems that the adapter displays; click positions index into it, so it
     * must stay in the adapter's order.
     */
    private List<MoreBaseViewModel> filteredItems;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This is the tapped row's adapter position, which equals its index in filteredItems
            // because the adapter was built on that list.
            int pos = mRecycler.getChildAdapterPosition(view);
            // The cast holds because populateItems gives this listener only to entry view models,
            // never to spacer models.
            MoreEntryViewModel item = (MoreEntryViewModel) filteredItems.get(pos);
            handleMenuItem(item.getMoreItem());
        }
    };

    /**
     * Picks an action by menu item type; any type not handled here is only logged, and the user
     * sees nothing.
     */
    private void handleMenuItem(LandiMenuItem item) {
        switch (item.getType()) {
            case Locations:
                openShop();
                break;
            case TopOffers:
                openTopOffers();
                break;
            case Challenge:
                openChallenge();
                break;
            case Newsletter:
                openNewsletterForm();
                break;
            case Contact:
                openContactForm();
                break;
            case Share: {
                // A missing or empty URL makes Share do nothing.
                String url = item.getURL();
                if (url != null && !url.isEmpty()) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    // The shared text is getString's result for R.string.app_name, then "! ", then the
                    // URL. The chooser is titled with the item title.
                    share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "! " +  item.getURL());
                    share.setType("text/plain");
                    startActivity(Intent.createChooser(share, item.getTitle()));
                }
                break;
            }
            case Url: {
                // Like Share, Url needs a non-empty address, which is opened by whatever app
                // handles ACTION_VIEW for it.
                String url = item.getURL();
                if (url != null && !url.isEmpty()) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(item.getURL()));
                    startActivity(browserIntent);
                }
                break;
            }
            case TestFeedback: {
                // Opens the address ApiUrls returns for index 24 in whatever app handles
                // ACTION_VIEW.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(ApiUrls.getUrl(24)));
                startActivity(browserIntent);
                break;
            }
            case TestBugReport: {
                String mailto = ApiUrls.getUrl(25).replace("mailto://", "");
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.setType("message/rfc822");
                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { mailto });
                startActivity(mailIntent);
                break;
            }
            case Settings:
                openSettings();
                break;
            case Privacy:
                openPrivacy();
                break;
            case Impressum:
                openImpressum();
                break;
            case ShopApp: {
                PackageManager packageManager = getContext().getPackageManager();
                Intent shopIntent = packageManager != null ?
                        packageManager.getLaunchIntentForPackage("ch.landi.shop") : null;
                if (shopIntent == null) {
                    shopIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=ch.landi.shop"));
                }
                // If no activity can handle the chosen intent, a long toast is shown instead of
                // letting the exception escape.
                try {
                    startActivity(shopIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), R.string.more_no_browser_found, Toast.LENGTH_LONG).show();
                }
                break;
            }
            default:
                Log.e("MenuFragment", "Unknown menu item " + item.getTitle());
                break;
        }
    }

    /**
     * Builds allItems as one leading spacer, then, for each category, a spacer followed by its
     * items, numbering entries with a counter that runs across categories. For category A with two
     * items and B with one, the list is Space, Space, A0 (0), A1 (1), Space, B0 (2). Each call
     * replaces both lists and installs a new adapter.
     */
    private void populateItems() {
        allItems = new ArrayList<>();
        MoreBaseViewModel space;

        space = new MoreBaseViewModel(MoreBaseViewModel.Type.Space);
        allItems.add(space);

        MenuConfig config = MenuConfig.getInstance(getActivity());

        List<LandiMenuCategoryItem> categories = config.getCategories();

        // the tabs category is not listed here
        Iterator<LandiMenuCategoryItem> iterator = categories.iterator();
        while (iterator.hasNext()) {
            LandiMenuCategoryItem category = iterator.next();
            // The list itself, not the iterator, does the removal, and break follows at once, so
            // the iterator never advances after the change, which would throw
            // ConcurrentModificationException. Only the first category named tabs is removed, from
            // the list getCategories returned.
            if (category.getCategory().equals("tabs")) {
                categories.remove(category);
                break;
            }
        }

        int i = 0;
        for (LandiMenuCategoryItem category : categories) {
            space = new MoreBaseViewModel(MoreBaseViewModel.Type.Space);
            allItems.add(space);

            for (LandiMenuItem item : category.getItems()) {
                // i is the entry's index among all entries; spacers are not counted and it is not
                // reset per category.
                MoreEntryViewModel vm = new MoreEntryViewModel(item, i);
                vm.setClickListener(itemClickListener);
                allItems.add(vm);
                i++;
            }
        }

        // filteredItems starts as a new list holding the same view models as allItems, and it is
        // the list the adapter shows.
        filteredItems = new ArrayList<>(allItems);
        adapter = new MoreAdapter(getActivity(), filteredItems);
        mRecycler.setAdapter(adapter);
    }

    private void openChallenge() {
        Intent intent = new Intent(getActivity(), DialogFragmentActivity.class);
        // Passes the fragment class to DialogFragmentActivity as its canonical name under this
        // extra key; the other open methods follow the same pattern.
        intent.putExtra("DialogFragmentActivity.FragmentName", WinFragment.class.getCanonicalName());
        startActivity(intent);
    }

    private void openContactForm() {
        Intent intent = new Intent(getActivity(), DialogFragmentActivity.class);
        // Contact and newsletter both open FormFragment and differ only in the FormType extra.
        intent.putExtra("FormFragment.FormType", FormFragment.FormType.Contact);
        intent.putExtra("DialogFragmentActivity.FragmentName", FormFragment.class.getCanonicalName());
        startActivity(intent);
    }

    private void openImpressum() {
        Intent intent = new Intent(getActivity(), DialogFragmentActivity.class);
        intent.putExtra("DialogFragmentActivity.FragmentName", AboutFragment.class.getCanonicalName());
        startActivity(intent);
    }

    private void openNewsletterForm() {
        Intent intent = new Intent(getActivity(), DialogFragmentActivity.class);
        intent.putExtra("FormFragment.FormType", FormFragment.FormType.Newsletter);
        intent.putExtra("DialogFragmentActivity.FragmentName", FormFragment.class.getCanonicalName());
        startActivity(intent);
    }

    private void openPrivacy() {
        Intent intent = new Intent(getActivity(), DialogFragmentActivity.class);
        intent.putExtra("DialogFragmentActivity.FragmentName", PrivacyFragment.class.getCanonicalName());
        startActivity(intent);
    }

    private void openSettings() {
        Intent intent = new Intent(getActivity(), DialogFragmentActivity.class);
        intent.putExtra("DialogFragmentActivity.FragmentName", SettingsFragment.class.getCanonicalName());
        startActivity(intent);
    }

    private void openShop() {
        Intent intent = new Intent(getActivity(), DialogFragmentActivity.class);
        intent.putExtra("DialogFragmentActivity.FragmentName", ShopFragment.class.getCanonicalName());
        startActivity(intent);
    }

    private void openTopOffers() {
        Intent intent = new Intent(getActivity(), DialogFragmentActivity.class);
        // Tablets get the dialog style AppTheme_Dialog_Blue and other devices get AppTheme_Blue,
        // passed through the FragmentTheme extra.
        if (LandiAppContext.isTablet()) {
            intent.putExtra("DialogFragmentActivity.FragmentTheme", R.style.AppTheme_Dialog_Blue);
        } else {
            intent.putExtra("DialogFragmentActivity.FragmentTheme", R.style.AppTheme_Blue);
        }
        intent.putExtra("DialogFragmentActivity.FragmentName", TopOffersFragment.class.getCanonicalName());
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, because a fragment returns its
        // view unattached; bind then fills mRecycler.
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // set layout manager
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mRecycler.setFocusableInTouchMode(true);

        // populateItems runs after the layout manager is set, and it uses mRecycler, which
        // onCreateView has bound by now.
        populateItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getScreenName() {
        return "more";
    }

}
