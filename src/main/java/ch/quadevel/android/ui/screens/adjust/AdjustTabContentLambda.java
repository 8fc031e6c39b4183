/*
 * Bundles three untyped slots and two ints so that one e_2 class can defer twelve different
 * screen, card and slider calls until it is invoked with an m_2 and an Integer. Three constructors
 * fix branch at 2, 4 or 6 and take typed parameters. The general constructor accepts any branch
 * with untyped slots and leaves type agreement to the caller. invoke unboxes the second argument
 * first, then reads model, category and viewModel under the types its branch expects. index and
 * flags always go in the same trailing positions. Branches 0 to 8 each reach a different screen or
 * card function, 9 and 10 the slider thumb and track, and any other value the radar layer button.
 */
package ch.quadevel.android.ui.screens.adjust;

import B.l_2;

import H9.c_2;
import H9.e_2;
import H9.f_2;

import S.X1_2;
import S.k2_2;

import V.m_2;

import android.app.Activity;

import ch.quadevel.android.models.AdjustItemCategory;
import ch.quadevel.android.models.apiResponses.PollenResultDataItem;
import ch.quadevel.android.models.apiResponses.RadarTypeLayer;
import ch.quadevel.android.ui.screens.contact.ContactScreenKt;
import ch.quadevel.android.ui.screens.contact.ContactViewModel;
import ch.quadevel.android.ui.screens.detail.DetailGraphExpandableCardKt;
import ch.quadevel.android.ui.screens.home.favorite_map.HomeFavoriteMapCardKt;
import ch.quadevel.android.ui.screens.home.favorite_map.HomeFavoriteMapViewModel;
import ch.quadevel.android.ui.screens.home.text_prognosis.HomeTextPrognosisCardKt;
import ch.quadevel.android.ui.screens.home.text_prognosis.HomeTextPrognosisViewModel;
import ch.quadevel.android.ui.screens.newsletter.NewsletterScreenKt;
import ch.quadevel.android.ui.screens.newsletter.NewsletterViewModel;
import ch.quadevel.android.ui.screens.pollen.PollenScreenKt;
import ch.quadevel.android.ui.screens.shops.ShopsScreenKt;
import ch.quadevel.android.ui.screens.shops.ShopsViewModel;
import ch.quadevel.android.ui.screens.webcams.WebcamsScreenKt;
import ch.quadevel.android.ui.screens.webcams.WebcamsViewModel;
import ch.quadevel.android.ui.shared.LegacySliderKt;
import ch.quadevel.android.ui.shared.RadarLayerSelectionButtonKt;

import h0.r_2;

import j2.q_2;

import java.util.List;

import x.E0_2;

public final class AdjustTabContentLambda implements e_2 {
    public final int branch;
    /**
     * model, category and viewModel have no fixed type; branch gives them meaning, for example
     * category is an AdjustItemCategory in branch 0 but an Activity in branch 8.
     */
    public final Object model;
    public final Object category;
    public final Object viewModel;
    public final int index;
    public final int flags;

    /**
     * Typed constructor for branch 2: the detail graph card takes index first, and the f_2 value
     * sits in the viewModel slot.
     */
    public AdjustTabContentLambda(int index, String model, E0_2 category, f_2 viewModel, int flags) {
        this.branch = 2;
        this.index = index;
        this.model = model;
        this.category = category;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override // H9.e_2
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Integer) p2).intValue();
        int i = this.branch;
        m_2 composer = (m_2) p1;
        // Each case returns its own target's result, so no case falls through to the next.
        switch (i) {
            case 0:
                AdjustViewModel adjustViewModel = (AdjustViewModel) this.viewModel;
                return AdjustScreenKt.AdjustScreenComposable((q_2) this.model, (AdjustItemCategory) this.category, adjustViewModel, this.index, this.flags, composer, intValue);
            case 1:
                ContactViewModel contactViewModel = (ContactViewModel) this.viewModel;
                // Branches 1 and 5 both read category as e_2 and differ only in the view model
                // type and the screen called.
                return ContactScreenKt.invokeContactScreen((q_2) this.model, (e_2) this.category, contactViewModel, this.index, this.flags, composer, intValue);
            case 2:
                f_2 composableFunction = (f_2) this.viewModel;
                // The only branch whose call begins with index rather than a slot value.
                return DetailGraphExpandableCardKt.rerunDetailGraphExpandableCard(this.index, (String) this.model, (E0_2) this.category, composableFunction, this.flags, composer, intValue);
            case 3:
                return HomeFavoriteMapCardKt.recomposeHomeFavoriteMapCard((q_2) this.model, (r_2) this.category, (HomeFavoriteMapViewModel) this.viewModel, this.index, this.flags, composer, intValue);
            case 4:
                HomeTextPrognosisViewModel homeTextPrognosisViewModel = (HomeTextPrognosisViewModel) this.viewModel;
                // Here category, not model, goes first in the argument list, matching the branch 4
                // constructor.
                return HomeTextPrognosisCardKt.recomposeCardContent((List) this.category, (q_2) this.model, homeTextPrognosisViewModel, this.index, this.flags, composer, intValue);
            case 5:
                NewsletterViewModel newsletterViewModel = (NewsletterViewModel) this.viewModel;
                return NewsletterScreenKt.newsletterScreenAt((q_2) this.model, (e_2) this.category, newsletterViewModel, this.index, this.flags, composer, intValue);
            case 6:
                c_2 composableFactory = (c_2) this.viewModel;
                // The pollen call puts index second and the c_2 value in the viewModel slot.
                return PollenScreenKt.recomposePollenControllerSuccess((PollenResultDataItem) this.model, this.index, (List) this.category, composableFactory, this.flags, composer, intValue);
            case 7:
                ShopsViewModel shopsViewModel = (ShopsViewModel) this.viewModel;
                // category must be an Integer here; a null passes the cast and is forwarded
                // unchanged.
                return ShopsScreenKt.shopsScreen((q_2) this.model, (Integer) this.category, shopsViewModel, this.index, this.flags, composer, intValue);
            case 8:
                WebcamsViewModel webcamsViewModel = (WebcamsViewModel) this.viewModel;
                return WebcamsScreenKt.recomposeWebcamsScreen((q_2) this.model, (Activity) this.category, webcamsViewModel, this.index, this.flags, composer, intValue);
            case 9:
                // Branches 9 and 10 put an r_2 value in the viewModel slot rather than a view
                // model.
                return LegacySliderKt.invokePlayerSliderThumb((l_2) this.model, (X1_2) this.category, (r_2) this.viewModel, this.index, this.flags, composer, intValue);
            case 10:
                return LegacySliderKt.invokePlayerSliderTrack((k2_2) this.model, (X1_2) this.category, (r_2) this.viewModel, this.index, this.flags, composer, intValue);
            default:
                // Covers branch 11 and any unlisted value; the viewModel slot must then hold a
                // c_2.
                return RadarLayerSelectionButtonKt.recomposeRadarLayerSelectionButton((r_2) this.model, (RadarTypeLayer) this.category, (c_2) this.viewModel, this.index, this.flags, composer, intValue);
        }
    }

    /**
     * General constructor: nothing checks that the slot types match branch, so a mismatch only
     * shows up as a ClassCastException when invoke runs.
     */
    public AdjustTabContentLambda(Object model, Object category, Object viewModel, int index, int flags, int branch) {
        this.branch = branch;
        this.model = model;
        this.category = category;
        this.viewModel = viewModel;
        this.index = index;
        this.flags = flags;
    }

    /**
     * Branch 4 constructor takes the list first, in the same order the HomeTextPrognosis call
     * uses, where the list comes before the q_2 value.
     */
    public AdjustTabContentLambda(List category, q_2 model, HomeTextPrognosisViewModel viewModel, int index, int flags) {
        this.branch = 4;
        this.category = category;
        this.model = model;
        this.viewModel = viewModel;
        this.index = index;
        this.flags = flags;
    }

    /**
     * Branch 6 constructor takes index between the data item and the list, in the same order the
     * pollen call uses.
     */
    public AdjustTabContentLambda(PollenResultDataItem model, int index, List category, c_2 viewModel, int flags) {
        this.branch = 6;
        this.model = model;
        this.index = index;
        this.category = category;
        this.viewModel = viewModel;
        this.flags = flags;
    }
}
