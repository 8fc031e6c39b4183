/*
 * Holds the icon, title and separator views of a menu entry cell for a MenuEntryViewModel. The
 * constructor binds these views at once, so the fields are set before any caller uses the holder.
 */
package ch.quadevel.android.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;
import ch.quadevel.android.models.viewmodels.MenuEntryViewModel;
import ch.quadevel.android.views.viewholders.BaseViewHolder;

public class MenuAdapter$MenuEntryViewHolder extends BaseViewHolder<MenuEntryViewModel> {
    @BindView(R.id.iconIV)
    ImageView mIconIV;
    @BindView(R.id.titleTV)
    TextView mTitleTV;
    @BindView(R.id.separator)
    View mSeparator;

    public MenuAdapter$MenuEntryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
