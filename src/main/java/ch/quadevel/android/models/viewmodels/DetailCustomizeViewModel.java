/*
 * Detail row of Type Customize tied to one DetailCategory.Category, which is fixed at construction
 * and has no setter.
 */
package ch.quadevel.android.models.viewmodels;

import android.view.View;

import ch.quadevel.android.models.detail.DetailCategory;

public class DetailCustomizeViewModel extends DetailBaseViewModel {

    private DetailCategory.Category mCategory;

    public DetailCustomizeViewModel(DetailCategory.Category category) {
        super(Type.Customize);
        this.mCategory = category;
    }

    public DetailCategory.Category getCategory() {
        return mCategory;
    }

    @Override
    public DetailCustomizeViewModel setItemClickListener(View.OnClickListener clickListener) {
        super.setItemClickListener(clickListener);
        return this;
    }
}
