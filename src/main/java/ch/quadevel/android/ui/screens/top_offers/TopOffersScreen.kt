/*
 * Renders the top-offers screen from the Resource held by TopOffersViewModel: a failed load shows
 * an error text, and whenever the Resource carries data a scrolling list shows a heading and then
 * one card per offer. Each card stacks a title bar, a product image with a price image laid over
 * it, the offer text and a stock notice, and a tap passes the offer link to whatever app handles
 * it. The screen also reports itself to analytics when it enters composition.
 */
package ch.quadevel.android.ui.screens.top_offers

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ch.quadevel.android.R
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBar
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.Resource
import coil.compose.AsyncImage

@Composable
fun TopOffersScreen(
    navController:NavHostController,
    model: TopOffersViewModel = hiltViewModel()
){

    // remember keeps the view model's MutableState object, and the by delegate reads its value, so
    // each assignment the view model makes to that state recomposes this screen.
    val topOfferResponse by remember { model.topOfferResponseState }
    // The context is captured here because the click handler and the analytics effect run outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    // paddingValues from the scaffold keeps both the error text and the list clear of the top bar.
    LandiScaffold(topBar = {
        SubScreenTopBar(
            title = stringResource(id = R.string.top_offers_title),
            showBackButton = true,
            navController = navController)
    }) { paddingValues ->
        // A failed load shows a message instead of the list.
        if (topOfferResponse is Resource.Error) {
            Text(
                text = stringResource(id = R.string.top_offers_loading_error),
                modifier = Modifier.padding(paddingValues).padding(16.dp),
                color = colorResource(id = R.color.top_offers_title)
            )
        }
        // This check is independent of the error check above, so an Error that carries data draws
        // the message and the list together; while the state has no data, only the top bar
        // appears.
        topOfferResponse.data?.let { topOffersResponse ->
            LazyColumn(
                modifier = Modifier.padding(paddingValues),
                contentPadding = PaddingValues(vertical = 20.dp, horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The heading is a separate first item, so it scrolls with the cards and gets the
                // same 10 dp spacing as they do.
                item{
                    Text(
                        text = topOffersResponse.title,
                        fontSize = 16.sp,
                        color = colorResource(id = R.color.top_offers_title),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }

                // Offers are looked up by index; with an empty items list only the heading is
                // shown.
                items(
                    count = topOffersResponse.items.size
                ) { index ->
                    val item = topOffersResponse.items[index]
                    // clip comes before background and clickable, so both the white fill and the
                    // touch ripple keep the 10 dp rounded corners.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(colorResource(id = R.color.white))
                            // A tap opens the offer's page.
                            .clickable { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.link))) }
                    ) {
                        Text(
                            text = item.title,
                            modifier = Modifier
                                .background(colorResource(id = R.color.top_offers_color))
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 10.dp),
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The bottom padding gives the last line of the card, the stock notice, 16
                        // dp of space inside the white background.
                        Column(
                            modifier = Modifier.padding(bottom = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {

                            // Box draws its children in order, so the price image declared second
                            // is painted on top of the product image.
                            Box(
                                modifier = Modifier
                                    .background(Color.White)
                                    .padding(vertical = 16.dp)
                            ) {
                                // ContentScale.Fit scales the whole image into the 150 dp high
                                // full-width slot without cropping, which may leave empty bands at
                                // its sides.
                                AsyncImage(
                                    model = item.imageUrl,
                                    "logo url",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(150.dp),
                                    contentScale = ContentScale.Fit
                                )
                                // The price image is first aligned to the top centre of the box
                                // and then moved 40 dp to the left, so it overlaps the upper part
                                // of the product image; as Box does not pad its children, it sits
                                // at the top edge of the 150 dp image rather than inside the box's
                                // 16 dp vertical padding.
                                AsyncImage(
                                    model = item.priceUrl,
                                    "logo url",
                                    modifier = Modifier
                                        .align(Alignment.TopCenter)
                                        .width(100.dp)
                                        .height(30.dp)
                                        .offset(x = (-40).dp),
                                    contentScale = ContentScale.Fit
                                )
                            }
                            Text(
                                item.text,
                                color = colorResource(id = R.color.primary_medium),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 32.dp)
                            )
                            // The stock notice is the same string resource on every card and does
                            // not depend on the offer.
                            Text(
                                stringResource(R.string.top_offer_stock),
                                color = colorResource(id = R.color.gray),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Light,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 32.dp)
                            )
                        }

                    }

                }

            }
        }
    }

    // The constant key true makes this effect run once when the screen enters composition and not
    // again on recomposition.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_top_offers)
    }

}
