/*
 * Lists the entries of a "more" screen in a RecyclerView, mixing blank spacer cells with clickable
 * entries that have an icon and a title. getItemViewType maps each model's type to 0 for Space and
 * 1 for MoreEntry. onCreateViewHolder inflates the layout matching that number. onBindViewHolder
 * fills only entry cells and leaves spacers exactly as inflated.
 */
package ch.quadevel.android.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;
import ch.quadevel.android.models.viewmodels.MoreBaseViewModel;
import ch.quadevel.android.models.viewmodels.MoreEntryViewModel;
import ch.quadevel.android.views.viewholders.BaseViewHolder;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Stored by reference. The Context passed to the constructor is not kept.
     */
    private List<MoreBaseViewModel> models;

    public MoreAdapter(Context context, List<MoreBaseViewModel> models) {
        this.models = models;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        BaseViewHolder vh = null;

        // These numbers match the ones getItemViewType returns.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_space, parent, false);

            vh = new SpaceViewHolder(v);

        } else if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_more_entry, parent, false);

            vh = new MoreEntryViewHolder(v);
        }

        return vh;
    }

    @Override
    public int getItemCount() {
        return models.size();

    }

    @Override
    public int getItemViewType(int position) {
        MoreBaseViewModel base = models.get(position);

        switch (base.getMoreType()) {
            case Space:
                return 0;
            case MoreEntry:
                return 1;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MoreBaseViewModel model = models.get(position);

        // The type is recomputed from the model rather than read from the holder.
        int viewType = getItemViewType(position);

        if (viewType == 1) {
            // The casts rely on models of type MoreEntry being MoreEntryViewModel instances, which
            // get a MoreEntryViewHolder from onCreateViewHolder.
            MoreEntryViewModel moreEntryViewModel = (MoreEntryViewModel) model;
            MoreEntryViewHolder moreEntryViewHolder = (MoreEntryViewHolder) holder;
            moreEntryViewHolder.bindModel(moreEntryViewModel);
        }
    }


    static public class SpaceViewHolder extends BaseViewHolder {
        public SpaceViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Keeps its own reference to itemView, the same view passed to the superclass, for setting the
     * click listener.
     */
    static public class MoreEntryViewHolder extends BaseViewHolder<MoreEntryViewModel> {
        private View itemView;
        @BindView(R.id.iconIV)
        ImageView mIconIV;
        @BindView(R.id.titleTV)
        TextView mTitleTV;

        public MoreEntryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        @Override
        public void bindModel(MoreEntryViewModel model) {
            bindItem(model, false);
        }

        /**
         * Sets the title and the model's click listener on the whole cell. isSelected chooses the
         * selected icon over the normal one. bindModel always passes false, so the adapter never
         * shows the selected icon.
         */
        public void bindItem(MoreEntryViewModel model, boolean isSelected) {
            mTitleTV.setText(model.getMoreItem().getTitle());
            itemView.setOnClickListener(model.getClickListener());

            if (isSelected) {
                mIconIV.setImageResource(model.getMoreItem().getMenuIconSel());
            } else {
                mIconIV.setImageResource(model.getMoreItem().getMenuIcon());
            }
        }
    }

}
