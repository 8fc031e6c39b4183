/*
 * A fragment whose only declared member is mRecycler, a RecyclerView that ButterKnife fills from
 * the recycler id.
 */
package ch.quadevel.android.fragments;

import androidx.recyclerview.widget.RecyclerView;

import lib.app.common.ui.LayoutBindable;

import butterknife.BindView;

import ch.quadevel.android.R;

public class MenuFragment extends BaseFragment implements LayoutBindable {

    @BindView(R.id.recycler) RecyclerView mRecycler;

}
