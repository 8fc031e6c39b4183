/*
 * Renders a list of detail view models by mapping each model's type enum to a row layout and
 * holder. getItemViewType passes the enum ordinal, and onCreateViewHolder turns it back into the
 * enum and inflates the matching cell. onBindViewHolder then lets the holder fill itself from the
 * model and wires up the model's click listener. Spacer and customize rows use holders declared in
 * this class.
 */
package ch.quadevel.android.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.quadevel.android.R;
import ch.quadevel.android.models.viewmodels.DetailBaseViewModel;
import ch.quadevel.android.models.viewmodels.DetailSpacerViewModel;
import ch.quadevel.android.views.viewholders.DetailBaseViewHolder;
import ch.quadevel.android.views.viewholders.DetailForecastViewHolder;
import ch.quadevel.android.views.viewholders.DetailGridViewHolder;
import ch.quadevel.android.views.viewholders.DetailHeaderViewHolder;
import ch.quadevel.android.views.viewholders.DetailListViewHolder;
import ch.quadevel.android.views.viewholders.DetailLocalInfoViewHolder;
import ch.quadevel.android.views.viewholders.DetailTextViewHolder;
import ch.quadevel.android.views.viewholders.DetailTitleViewHolder;
import ch.quadevel.android.views.viewholders.DetailWarningViewHolder;

import java.util.List;

/**
 * The rows of a detail list, one row kind per view model type. The list is shared with the caller,
 * who notifies the changes. A row's click listener is its model's.
 */
public class DetailAdapter extends RecyclerView.Adapter<DetailBaseViewHolder> {

    private final Context context;
    private final List<? extends DetailBaseViewModel> items;
    private final LayoutInflater inflater;

    public DetailAdapter(Context context, List<? extends DetailBaseViewModel> items) {
        this.context = context;
        this.items = items;
        // The inflater comes from the adapter's context, not the parent's, so rows use the theme
        // of the context passed in.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal serves as the view type, so holders are pooled per enum constant and
        // onCreateViewHolder can index values() with it.
        return items.get(position).getType().ordinal();
    }

    @NonNull
    @Override
    public DetailBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is the inverse of getItemViewType; a view type outside the enum's range would throw
        // here.
        DetailBaseViewModel.Type type = DetailBaseViewModel.Type.values()[viewType];
        switch (type) {
            case Header:
                return new DetailHeaderViewHolder(inflater.inflate(R.layout.cell_detail_header, parent, false));
            case Title:
                return new DetailTitleViewHolder(inflater.inflate(R.layout.cell_detail_title, parent, false));
            case Text:
                return new DetailTextViewHolder(inflater.inflate(R.layout.cell_detail_text, parent, false));
            case Grid:
                return new DetailGridViewHolder(inflater.inflate(R.layout.cell_detail_grid, parent, false));
            // Buttons and lists share one layout and holder.
            case Btn:
            case List:
                return new DetailListViewHolder(inflater.inflate(R.layout.cell_detail_list, parent, false));
            case Warning:
                return new DetailWarningViewHolder(inflater.inflate(R.layout.cell_detail_warning, parent, false));
            case Forecast:
                return new DetailForecastViewHolder(inflater.inflate(R.layout.cell_detail_forecast, parent, false));
            case LocalInfo:
                return new DetailLocalInfoViewHolder(inflater.inflate(R.layout.cell_detail_local_info, parent, false));
            case Customize:
                return new CustomizeViewHolder(inflater.inflate(R.layout.cell_detail_customize, parent, false));
            case Spacer:
            // Spacer, and any constant without its own case, gets a plain View that
            // SpacerViewHolder sizes at bind time.
            default:
                return new SpacerViewHolder(new View(context));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DetailBaseViewHolder holder, int position) {
        DetailBaseViewModel model = items.get(position);
        holder.bind(context, model);
        // setOnClickListener makes a view clickable; setClickable afterwards turns that off again
        // when the model has no listener, so a recycled row that once had a listener does not stay
        // clickable and swallow touches.
        holder.itemView.setOnClickListener(model.getItemClickListener());
        holder.itemView.setClickable(model.getItemClickListener() != null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empty space of the model's height.
     */
    static class SpacerViewHolder extends DetailBaseViewHolder {
        /**
         * The model last bound, returned by getModel.
         */
        private DetailBaseViewModel model;

        SpacerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Context context, DetailBaseViewModel viewModel) {
            model = viewModel;
            // Non-spacer models give a zero-height row; the layout params are replaced on every
            // bind because a recycled holder may have shown a spacer of another height.
            int height = viewModel instanceof DetailSpacerViewModel ? ((DetailSpacerViewModel) viewModel).getHeight() : 0;
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        @Override
        public DetailBaseViewModel getModel() {
            return model;
        }
    }

    /**
     * The "customize" button at the end of a category (or of the list).
     */
    static class CustomizeViewHolder extends DetailBaseViewHolder {
        private DetailBaseViewModel model;

        CustomizeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Context context, DetailBaseViewModel viewModel) {
            model = viewModel;
            // Looked up on every bind; a layout without titleTV leaves the row untouched.
            TextView titleTV = itemView.findViewById(R.id.titleTV);
            if (titleTV != null) {
                // The label is fixed; the model is kept only for getModel.
                titleTV.setText(R.string.old_detail_customize);
            }
        }

        @Override
        public DetailBaseViewModel getModel() {
            return model;
        }
    }
}
