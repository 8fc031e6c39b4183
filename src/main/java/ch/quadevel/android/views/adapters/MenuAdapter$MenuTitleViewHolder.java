package ch.quadevel.android.views.adapters;

import android.widget.TextView;

import butterknife.BindView;

import ch.quadevel.android.R;
import ch.quadevel.android.models.viewmodels.MenuBaseViewModel;
import ch.quadevel.android.views.viewholders.BaseViewHolder;

/**
 * Holder for a menu title row. Its single title field is filled by the matching _ViewBinding
 * class.
 */
public class MenuAdapter$MenuTitleViewHolder extends BaseViewHolder<MenuBaseViewModel> {
    @BindView(R.id.titleTV)
    TextView mTitleTV;

    protected MenuAdapter$MenuTitleViewHolder() {
        super(null);
    }
}
