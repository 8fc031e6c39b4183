package ch.quadevel.android.views.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ch.quadevel.android.models.viewmodels.DetailBaseViewModel;

/**
 * A row of the detail list. The rows name their two methods either way (bind/getModel or
 * bindViewModel/getViewModel); a row overrides one of each pair.
 */
public abstract class DetailBaseViewHolder extends RecyclerView.ViewHolder {

    public DetailBaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Context context, DetailBaseViewModel viewModel) {
        bindViewModel(context, viewModel);
    }

    public void bindViewModel(Context context, DetailBaseViewModel viewModel) {
        bind(context, viewModel);
    }

    public DetailBaseViewModel getModel() {
        return getViewModel();
    }

    public DetailBaseViewModel getViewModel() {
        return getModel();
    }
}
