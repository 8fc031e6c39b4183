package ch.quadevel.android.ui.shared.top_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import ch.quadevel.android.R

/**
 * The top bar of a tab root: the title on the app's green, the actions at its end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreenTopBar(title: String, actions: @Composable RowScope.() -> Unit = {}) {
    TopAppBar(
        title = { Text(text = title, fontWeight = FontWeight.Bold) },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(R.color.landi_green),
            titleContentColor = colorResource(R.color.white),
            navigationIconContentColor = colorResource(R.color.white),
            actionIconContentColor = colorResource(R.color.white)
        )
    )
}
