/*
 * Backs a list-style widget with offer items: getView reuses the recycled row when one is given,
 * fills in the title and description, and starts an image load from the offer's URL.
 */
package ch.quadevel.android.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ch.quadevel.android.R;
import ch.quadevel.android.models.offers.OffersProductItem;

import java.util.List;

/**
 * The top offers list: image, title and description of each offer.
 */
public class OfferAdapter extends BaseAdapter {

    private final Context context;
    private final List<OffersProductItem> items;
    private final LayoutInflater inflater;

    public OfferAdapter(Context context, List<OffersProductItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public OffersProductItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.cell_offer_item, parent, false);
        OffersProductItem item = items.get(position);
        ((TextView) view.findViewById(R.id.titleTV)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.descTV)).setText(item.getDesc());
        ImageView imageIV = view.findViewById(R.id.imageIV);
        // Each bind starts a new Glide request into the same ImageView, and Glide ties the request
        // to that view, so a recycled row shows the new offer's image.
        Glide.with(context).load(item.getImgURL()).into(imageIV);
        return view;
    }
}
