/*
 * Room entity for one entry of the "more" menu, built either from a menu config entry or as a bare
 * spacer. The config constructor copies title and URLs and turns the config's type string into a
 * Type and a drawable. The stored rows keep only order, type, icon and URLs, so title is lost on
 * reload and nameTextRes supplies a string resource for the known types instead. The repository
 * replaces the whole table with a new list and looks up URLs by type.
 */
package ch.quadevel.android.models.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.LandiMenuConfig

@Entity(tableName = "more_menu_item_data")
class MoreMenuItem {
    @ColumnInfo(name = "iconRes")
    var iconRes: Int? = null

    @ColumnInfo(name = "type")
    lateinit var type: Type

    /**
     * Order doubles as the primary key, so two items with the same position cannot both be stored.
     */
    @PrimaryKey
    @ColumnInfo(name = "order")
    val order: Int

    @Ignore
    var title: String? = null

    @ColumnInfo(name = "url")
    var url: String? = null

    @ColumnInfo(name = "submitUrl")
    var submitUrl: String? = null

    enum class Type {
        Locations,
        TopOffers,
        Newsletter,
        Contact,
        Share,
        Settings,
        Privacy,
        Impressum,
        ShopApp,
        Unknown,
        Spacer,
    }

    /**
     * Spacer and Unknown have no text and give null; for example Type.ShopApp gives
     * R.string.more_cart.
     */
    @get:Ignore
    val nameTextRes: Int? get() {
        return when (type) {
            Type.Locations -> R.string.more_locations
            Type.TopOffers -> R.string.more_top_offers
            Type.Newsletter -> R.string.more_newsletter
            Type.Contact -> R.string.more_contact
            Type.Share -> R.string.more_share
            Type.Settings -> R.string.more_settings
            Type.Privacy -> R.string.more_privacy
            Type.Impressum -> R.string.more_impressum
            Type.ShopApp -> R.string.more_cart
            else -> null
        }
    }

    /**
     * Unmatched strings, null included, yield Unknown and leave iconRes null. For example
     * "share_app" gives Share with ic_more_share, while "shop_app" gives ShopApp. Spacer is never
     * produced here.
     */
    @Ignore
    private fun setType(string: String?) {
        when (string) {
            "locations" -> {
                type = Type.Locations
                iconRes = R.drawable.ic_more_locations
            }
            "top_offers" -> {
                type = Type.TopOffers
                iconRes = R.drawable.ic_more_top_offers
            }
            "newsletter" -> {
                type = Type.Newsletter
                iconRes = R.drawable.ic_more_newsletter
            }
            "contact" -> {
                type = Type.Contact
                iconRes = R.drawable.ic_more_contact
            }
            "shop_app" -> {
                type = Type.ShopApp
                iconRes = R.drawable.ic_more_shop_app
            }
            "share_app" -> {
                type = Type.Share
                iconRes = R.drawable.ic_more_share
            }
            "settings" -> {
                type = Type.Settings
                iconRes = R.drawable.ic_more_settings
            }
            "privacy" -> {
                type = Type.Privacy
                iconRes = R.drawable.ic_more_privacy
            }
            "impressum" -> {
                type = Type.Impressum
                iconRes = R.drawable.ic_more_impressum
            }
            else -> type = Type.Unknown
        }
    }

    /**
     * The one constructor Room can use, since the other is ignored; type starts as Spacer, and
     * Room can still assign the stored columns through their setters.
     */
    constructor(order: Int) {
        this.order = order
        type = Type.Spacer
    }

    /**
     * Used when building items from a fetched menu config, with the position supplied by the
     * caller.
     */
    @Ignore
    constructor(
        landiMenuConfig: LandiMenuConfig,
        order: Int,
    ) {
        this.order = order
        title = landiMenuConfig.title
        url = landiMenuConfig.url
        submitUrl = landiMenuConfig.submitUrl
        setType(landiMenuConfig.type)
    }

}
