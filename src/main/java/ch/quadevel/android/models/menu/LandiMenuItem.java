/*
 * Builds one drawer-menu entry from a LandiMenuConfig. The config's type string picks an enum Type
 * and a pair of drawable icon ids, and the title, URL, submit URL and URL data are copied across.
 * The item can pass through a Parcel, so writeToParcel and the private Parcel constructor must
 * keep the same field order.
 */
package ch.quadevel.android.models.menu;

import android.os.Parcel;
import android.os.Parcelable;

import ch.quadevel.android.R;
import ch.quadevel.android.models.api.LandiMenuConfig;

/**
 * Model for storing the layout of a menu item of the app's drawer menu.
 * The menu item is displaying one item of a menu category.
 */
public class LandiMenuItem implements Parcelable  {
	/**
	 * The Android Parcel framework uses this to rebuild items, and it delegates to the private
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<LandiMenuItem> CREATOR = new Parcelable.Creator<LandiMenuItem>() {
		public LandiMenuItem createFromParcel(Parcel data) {
			return new LandiMenuItem(data);
		}

		@Override
		public LandiMenuItem[] newArray(int size) {
			return new LandiMenuItem[size];
		}
		
	};
	
	public static final String EXTRA_MENU_ITEM = "LandiMenuItem.Item"; 
	
	/**
	 * Unknown marks config type strings that setType does not recognise, and LandiMenuCategoryItem
	 * leaves such items out of its list.
	 */
	public static enum Type { Overview, Favorites, Radar, Warnings, Pollen, Locations, TopOffers, Challenge, Newsletter, Contact, Share, Url, TestFeedback, TestBugReport, Settings, Privacy, Impressum, More, ShopApp, Unknown };
	
	private Type mType;
	private String mTitle;
	private String mURL;
	private String mSubmitURL;
	private MenuUrlData mUrlData;
	/**
	 * Drawable resource ids for the normal and selected icon. Both stay 0 for Unknown items
	 * because setType assigns no icon in that branch.
	 */
	private int mMenuIcon;
	private int mMenuIconSel;
	
	public LandiMenuItem(LandiMenuConfig config) {
		mTitle = config.getTitle();
		// setType calls equalsIgnoreCase on the config's type with no null check, so a config
		// without a type throws NullPointerException here.
		setType(config.getType());
		
		// URL fields that the config does not provide stay null.
		if(config.getUrl() != null) mURL = config.getUrl();
		if(config.getSubmitUrl() != null) mSubmitURL = config.getSubmitUrl();
		if(config.getUrlData() != null) mUrlData = config.getUrlData();
	}
	
	private LandiMenuItem(Parcel data) {
		// Reads fields in exactly the order writeToParcel wrote them: type, title, URL, submit
		// URL, URL data, normal icon, then selected icon. A change to one order must be matched in
		// the other.
		mType = (Type) data.readSerializable();
		mTitle = data.readString();
		mURL = data.readString();
		mSubmitURL = data.readString();
		// MenuUrlData's class loader is passed so the nested Parcelable can be resolved. A null
		// that writeParcelable wrote comes back as null.
		mUrlData = data.readParcelable(MenuUrlData.class.getClassLoader());
		mMenuIcon = data.readInt();
		mMenuIconSel = data.readInt();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public int getMenuIcon() {
		return mMenuIcon;
	}

	public int getMenuIconSel() {
		return mMenuIconSel;
	}
	
	public String getSubmitURL() {
		return mSubmitURL;
	}
	
	public String getTitle() {
		return mTitle;
	}
	
	public Type getType() {
		return mType;
	}
	
	public String getURL() {
		return mURL;
	}
	
	public MenuUrlData getUrlData() {
		return mUrlData;
	}
	
	private void setType(String title) {
		// Only "overview" is matched regardless of case. Every other type string must match
		// exactly, so "Favorites" falls through to Unknown.
		if(title.equalsIgnoreCase("overview")) {
			mType = Type.Overview;
			mMenuIcon = R.drawable.ic_menu_home;
			mMenuIconSel = R.drawable.ic_menu_home_sel;
		} else if(title.equals("favorites")) {
			mType = Type.Favorites;
			mMenuIcon = R.drawable.ic_menu_favorites;
			mMenuIconSel = R.drawable.ic_menu_favorites_sel;
		} else if(title.equals("precip")) {
			mType = Type.Radar;
			mMenuIcon = R.drawable.ic_menu_rain;
			mMenuIconSel = R.drawable.ic_menu_rain_sel;
		} else if(title.equals("warnings")) {
			mType = Type.Warnings;
			mMenuIcon = R.drawable.ic_menu_warnings;
			mMenuIconSel = R.drawable.ic_menu_warnings_sel;
		} else if(title.equals("pollen")) {
			mType = Type.Pollen;
			mMenuIcon = R.drawable.ic_menu_pollen;
			mMenuIconSel = R.drawable.ic_menu_pollen_sel;
		} else if(title.equals("locations")) {
			mType = Type.Locations;
			mMenuIcon = R.drawable.ic_menu_stores;
			mMenuIconSel = R.drawable.ic_menu_stores_sel;	
		} else if(title.equals("top_offers")) {
			mType = Type.TopOffers;
			mMenuIcon = R.drawable.ic_menu_offers;
			mMenuIconSel = R.drawable.ic_menu_offers_sel;
		} else if(title.equals("contest")) {
			mType = Type.Challenge;
			mMenuIcon = R.drawable.ic_menu_win;
			mMenuIconSel = R.drawable.ic_menu_win_sel;
		} else if(title.equals("newsletter")) {
			mType = Type.Newsletter;
			mMenuIcon = R.drawable.ic_menu_newsletter;
			mMenuIconSel = R.drawable.ic_menu_newsletter_sel;
		} else if(title.equals("contact")) {
			mType = Type.Contact;
			mMenuIcon = R.drawable.ic_menu_contact;
			mMenuIconSel = R.drawable.ic_menu_contact_sel;
		} else if(title.equals("share_app")) {
			mType = Type.Share;
			mMenuIcon = R.drawable.ic_menu_share;
			mMenuIconSel = R.drawable.ic_menu_share_sel;
		} else if(title.equals("url")) {
			mType = Type.Url;
			mMenuIcon = R.drawable.ic_menu_web;
			mMenuIconSel = R.drawable.ic_menu_web_sel;
		} else if(title.equals("feedback")) {
			mType = Type.TestFeedback;
			mMenuIcon = R.drawable.ic_feedback;
			mMenuIconSel = R.drawable.ic_feedback_sel;
		} else if(title.equals("bug_report")) {
			mType = Type.TestBugReport;
			mMenuIcon = R.drawable.ic_bugreport;
			mMenuIconSel = R.drawable.ic_bugreport_sel;
		} else if(title.equals("settings")) {
			mType = Type.Settings;
			mMenuIcon = R.drawable.ic_menu_settings;
			mMenuIconSel = R.drawable.ic_menu_settings;
		} else if(title.equals("privacy")) {
			mType = Type.Privacy;
			mMenuIcon = R.drawable.ic_menu_privacy;
			mMenuIconSel = R.drawable.ic_menu_privacy;
		} else if(title.equals("impressum")) {
			mType = Type.Impressum;
			mMenuIcon = R.drawable.ic_menu_impressum;
			mMenuIconSel = R.drawable.ic_menu_impressum;
		} else if(title.equals("more")) {
			mType = Type.More;
			mMenuIcon = R.drawable.ic_menu_more;
			mMenuIconSel = R.drawable.ic_menu_more;
		} else if(title.equals("shop_app")) {
			mType = Type.ShopApp;
			mMenuIcon = R.drawable.ic_cart;
			mMenuIconSel = R.drawable.ic_cart;
		} else {
			// No icon is set here, so both icon ids keep their default of 0.
			mType = Type.Unknown;
		}
	}

	@Override
	public void writeToParcel(Parcel out, int flag) {
		// Type is written as a Serializable enum, and this write order must match the Parcel
		// constructor.
		out.writeSerializable(mType);
		out.writeString(mTitle);
		out.writeString(mURL);
		out.writeString(mSubmitURL);
		// URL data is written with flag 0, and writeParcelable also accepts a null value.
		out.writeParcelable(mUrlData, 0);
		out.writeInt(mMenuIcon);
		out.writeInt(mMenuIconSel);
	}
}
