/*
 * Loads the top offers once through RestRepository when Hilt creates the view model, and exposes
 * the result as Compose state that starts as Resource.Loading, which the screen reads.
 */
package ch.quadevel.android.ui.screens.top_offers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.models.apiResponses.TopOfferItemResponse
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TopOffersViewModel @Inject constructor(private val restRepository:RestRepository) : ViewModel() {
    /**
     * The initial Loading value is what the screen sees until the repository call returns.
     */
    private val _topOfferResponseState = mutableStateOf<Resource<TopOfferItemResponse>>(Resource.Loading())
    val topOfferResponseState: MutableState<Resource<TopOfferItemResponse>> get() =  _topOfferResponseState

    init {
        loadTopOffers()
    }

    private fun loadTopOffers() {
        viewModelScope.launch {
            // The launch is tied to viewModelScope, so a load still running is cancelled when the
            // view model is cleared, and whatever Resource the repository returns replaces the
            // state.
            _topOfferResponseState.value = restRepository.loadTopOffers()
        }
    }
}
