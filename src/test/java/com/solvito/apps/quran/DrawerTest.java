/*
 * Tests HomeActivity's navigation drawer under Robolectric by checking where each entry leads: a
 * share chooser, store links, in-app web pages, settings, the donation list, the app list and a
 * contact mail. Each test serves a database tree through Flow.tree and reaches HomeActivity as a
 * returning user through Flow.home. It then taps drawer views and either reads the intent
 * Robolectric recorded as started next, or starts that activity with Flow.follow to inspect the
 * screen it builds. The @After hook closes every screen and sheet the test opened before the next
 * test runs.
 */
package com.solvito.apps.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The drawer's links and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

	/**
	 * JSON written with single quotes, which Flow.tree swaps for double quotes before parsing.
	 * Mosque entry "0" has sixteen fields (eleven named ones plus img1 to img5), and the profile
	 * intent is expected to carry exactly sixteen extras. Entry "1" uses short values and serves
	 * only to check the second row's title and city.
	 */
	static final String MOSQUES = "{'Mosque':{'0':{'title':'Central Mosque','des':'A mosque','city':'Dhaka','country':'Bangladesh','contact':'01000000001',"
			+ "'bkash':'01700000000','bkash_type':'Personal','rocket':'01800000000','bank':'Bank 123','email':'mosque@app-pages.example',"
			+ "'img1':'https://app-pages.example/1.png','img2':'https://app-pages.example/2.png','img3':'https://app-pages.example/3.png',"
			+ "'img4':'https://app-pages.example/4.png','img5':'https://app-pages.example/5.png','paypal_btn':'https://app-pages.example/paypal'},"
			+ "'1':{'title':'Town Mosque','des':'d','city':'Sylhet','country':'Bangladesh','contact':'c','bkash':'b','bkash_type':'Agent','rocket':'r',"
			+ "'bank':'k','email':'e','img1':'1','img2':'2','img3':'3','img4':'4','img5':'5','paypal_btn':'p'}},"
			+ "'BestApp':{'0':{'title':'Prayer App','img':'https://app-pages.example/a.png','url':'https://app-pages.example/prayer'}}}";

	/**
	 * Searches inside the navigation view rather than the whole activity, so only the drawer's
	 * views are matched.
	 */
	private static View drawer(HomeActivity home, int id) {
		return home.findViewById(R.id._nav_view).findViewById(id);
	}

	/**
	 * nextStarted takes the recorded intent off Robolectric's queue, so each call sees only what
	 * its own click started, or null if the click started nothing.
	 */
	private static Intent tapDrawer(HomeActivity home, int id) {
		drawer(home, id).performClick();
		return Flow.nextStarted(home);
	}

	@After
	public void close() throws Exception {
		// Runs after every test, whether it passed or failed, so that no activity or dialog from
		// this test stays alive into the next one.
		Flow.close();
	}

	@Test
	public void drawerLinksShareRateAndOpenTheAppsPages() throws Exception {
		// An empty tree still gets the default Version, Quote and QuoteBn entries that Flow.tree
		// adds.
		Flow.tree("{}");
		HomeActivity home = Flow.home("en");
		Intent share = tapDrawer(home, R.id.linear_share);
		// Share goes through a chooser wrapping an ACTION_SEND intent, so the inner intent is read
		// back from EXTRA_INTENT before its text is checked.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.apps.quran"));
		// Rate and more-apps carry their URL as intent data, while privacy and terms below pass it
		// in a "link" extra instead.
		assertEquals("https://play.google.com/store/apps/details?id=com.example.apps.quran", tapDrawer(home, R.id.linear_rate).getDataString());
		assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", tapDrawer(home, R.id.linear_moreapp).getDataString());
		assertEquals("https://app-pages.example/2020/02/privacy.html", tapDrawer(home, R.id.linear_privacy).getStringExtra("link"));
		assertEquals("https://app-pages.example/2020/02/terms-and-conditions.html", tapDrawer(home, R.id.linear_term).getStringExtra("link"));
		// About is followed into the started activity, because its URL is only observable as the
		// WebView's last loaded URL.
		drawer(home, R.id.linear_about).performClick();
		Activity about = Flow.follow(home);
		assertTrue(about instanceof WebsiteActivity);
		assertEquals("https://app-pages.example/2020/02/about.html", shadowOf((WebView) about.findViewById(R.id.webview1)).getLastLoadedUrl());
		about.findViewById(R.id.img_back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void settingsChangeLanguageAndThemeAndHomeShowsTheChange() throws Exception {
		Flow.tree("{}");
		HomeActivity home = Flow.home("en");
		assertEquals("Home", ((TextView) drawer(home, R.id.text_home)).getText().toString());
		// The settings screen is built here with Flow.build rather than Flow.start so the test
		// keeps the controller, which it needs for the pause and resume below.
		Intent open = tapDrawer(home, R.id.linear_setting);
		assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());
		ActivityController<SettingsActivity> controller = Flow.build(SettingsActivity.class, open);
		SettingsActivity settings = controller.get();
		// Tapping Bangla writes "bn" to the "file" preferences at once, before settings is left.
		settings.findViewById(R.id.text_bangla).performClick();
		assertEquals("bn", Flow.prefs().getString("language", ""));
		settings.findViewById(R.id.text_theme_name).performClick();
		ThemelistActivity themes = (ThemelistActivity) Flow.follow(settings);
		// Flow.grid takes the GridView last added to linear2 inside linear1, and tapping cell 3's
		// background picks that theme. The assertion below expects the theme name to end with
		// "Default Dark".
		Flow.grid(themes, R.id.linear1, R.id.linear2).getView(3, null, null).findViewById(R.id.linearbg).performClick();
		// The pause and resume cycle must happen before the theme label is checked; the assertion
		// below depends on it.
		controller.pause().resume();
		assertTrue(((TextView) settings.findViewById(R.id.text_theme_name)).getText().toString().endsWith("Default Dark"));
		// After a change, going back finishes settings and queues a home intent with
		// FLAG_ACTIVITY_CLEAR_TOP. A fresh HomeActivity started from that intent shows the
		// drawer's home label in Bengali and a #212121 toolbar.
		settings.findViewById(R.id.img_back).performClick();
		assertTrue(settings.isFinishing());
		Intent back = Flow.nextStarted(settings);
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		HomeActivity rebuilt = (HomeActivity) Flow.start(HomeActivity.class, back);
		assertEquals("\u09b9\u09cb\u09ae", ((TextView) drawer(rebuilt, R.id.text_home)).getText().toString());
		assertEquals(Color.parseColor("#212121"), Flow.color(rebuilt.findViewById(R.id.linear_toolbar)));
	}

	@Test
	public void leavingSettingsWithoutAChangeDoesNotRebuildHome() throws Exception {
		Flow.tree("{}");
		Flow.home("en");
		// Settings is started directly with a null intent, and nothing is changed before back is
		// pressed. The screen must finish without queueing any intent, so nextStarted returns
		// null.
		SettingsActivity settings = Flow.start(SettingsActivity.class, null);
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
		assertNull(Flow.nextStarted(settings));
	}

	@Test
	public void donateHidesTheHeartAndListsTheMosquesWhoseTapOpensTheProfile() throws Exception {
		Flow.tree(MOSQUES);
		HomeActivity home = Flow.home("en");
		// The heart starts visible. Tapping donate stores "no" under "newMosque" and hides the
		// heart in the same home screen.
		assertEquals(View.VISIBLE, drawer(home, R.id.image_donate_heart).getVisibility());
		drawer(home, R.id.linear_donate).performClick();
		assertEquals("no", Flow.prefs().getString("newMosque", ""));
		assertEquals(View.GONE, drawer(home, R.id.image_donate_heart).getVisibility());
		Activity mosques = Flow.follow(home);
		assertTrue(mosques instanceof DonateMosqueActivity);
		ListView list = mosques.findViewById(R.id.listview1);
		// The two Mosque entries give two rows. Row 1 is the "1" entry, so its title and city come
		// from that entry.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Town Mosque", ((TextView) row.findViewById(R.id.textview1)).getText().toString());
		assertEquals("Sylhet", ((TextView) row.findViewById(R.id.textview2)).getText().toString());
		// Tapping row 0 starts DonateProfileActivity, passing all sixteen of entry "0"'s fields as
		// string extras.
		list.getAdapter().getView(0, null, list).findViewById(R.id.linear1).performClick();
		Intent profile = Flow.nextStarted(mosques);
		assertEquals(DonateProfileActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(16, profile.getExtras().size());
		assertEquals("Personal", profile.getStringExtra("bkash_type"));
		assertEquals("https://app-pages.example/5.png", profile.getStringExtra("img5"));
		assertEquals("https://app-pages.example/paypal", profile.getStringExtra("paypal_btn"));
		// A HomeActivity reached again reads "newMosque" as "no" and keeps the heart hidden.
		assertTrue(Flow.home("en").findViewById(R.id._nav_view).findViewById(R.id.image_donate_heart).getVisibility() == View.GONE);
	}

	@Test
	public void bestAppsListOpensTheAppsLink() throws Exception {
		Flow.tree(MOSQUES);
		HomeActivity home = Flow.home("en");
		// The app list comes from the BestApp node. Tapping row 0 starts an ACTION_VIEW intent
		// whose data is that entry's url.
		drawer(home, R.id.linear_best_app).performClick();
		Activity apps = Flow.follow(home);
		assertTrue(apps instanceof BestAppActivity);
		ListView list = apps.findViewById(R.id.listview1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Prayer App", ((TextView) row.findViewById(R.id.textview1)).getText().toString());
		row.findViewById(R.id.linear1).performClick();
		Intent view = Flow.nextStarted(apps);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://app-pages.example/prayer", view.getDataString());
	}

	@Test
	public void contactUsOpensAnEmailToTheContactAddress() throws Exception {
		Flow.tree("{}");
		HomeActivity home = Flow.home("en");
		// The contact screen shows the address in text_email. Tapping it sends ACTION_SENDTO with
		// the same address as a mailto: URI.
		drawer(home, R.id.linear_contact).performClick();
		Activity contact = Flow.follow(home);
		TextView address = contact.findViewById(R.id.text_email);
		assertEquals("contact@app-pages.example", address.getText().toString());
		address.performClick();
		Intent mail = Flow.nextStarted(contact);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:contact@app-pages.example", mail.getDataString());
	}
}
