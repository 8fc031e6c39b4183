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

    /**
     * Set while one method forwards to the other, so a row that overrides neither binds nothing
     * instead of recursing.
     */
    private boolean forwarding;

    public void bindModel(T model) {
        if (forwarding) {
            return;
        }
        forwarding = true;
        try {
            bind(model);
        } finally {
            forwarding = false;
        }
    }

    public void bind(T model) {
        if (forwarding) {
            return;
        }
        forwarding = true;
        try {
            bindModel(model);
        } finally {
            forwarding = false;
        }
    }
}
