/*
 * Holds the title text view of a menu heading cell for a MenuBaseViewModel. The view is looked up
 * in the constructor, so mTitleTV is set before the holder is used.
 */
package ch.quadevel.android.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;
import ch.quadevel.android.models.viewmodels.MenuBaseViewModel;
import ch.quadevel.android.views.viewholders.BaseViewHolder;

public class MenuAdapter$MenuTitleViewHolder extends BaseViewHolder<MenuBaseViewModel> {
    @BindView(R.id.titleTV)
    TextView mTitleTV;

    public MenuAdapter$MenuTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
