package ch.quadevel.android.views.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row bound to a model of type T. Rows override bindModel or bind; each calls the other.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bindModel(T model) {
        bind(model);
    }

    public void bind(T model) {
        bindModel(model);
    }
}
