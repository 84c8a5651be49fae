/*
 * Tests HomeActivity's five pages, its quote, and its update, no-network and rate sheets against
 * trees the tests serve themselves. Each page test reaches home with Flow.home, finds that page's
 * grid with Flow.grid, and renders rows through the adapter. It then taps a row view and follows
 * into the started web screen to read the URL its WebView loaded. Flow.home is often called a
 * second time with "bn". Each call starts a new launcher and home on the same preferences, so one
 * test can compare both languages.
 */
package com.solvito.apps.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** HomeActivity's pages, lists, quote and notices, on a tree of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Mushaf keys "10", "2" and "b" test ordering. The expected order M2, M10, Mb is not the plain
	 * string order of the keys, which would put "10" before "2". Quote has two English entries and
	 * QuoteBn has one.
	 */
	private static final String TREE = "{"
			+ "'Mushaf':{'10':{'title':'M10','titleBn':'B10','img':'m10.png','url':'https://app-pages.example/m10'},"
			+ "'2':{'title':'M2','titleBn':'B2','img':'m2.png','url':'https://app-pages.example/m2'},"
			+ "'b':{'title':'Mb','titleBn':'Bb','img':'mb.png','url':'https://app-pages.example/mb'}},"
			+ "'Surah':{'0':{'title':'Al-Fatiha','code':'aaaaaaaaaa1','des':'The Opening'},'1':{'title':'Al-Baqarah','code':'bbbbbbbbbb2','des':'The Cow'}},"
			+ "'SurahBn':{'0':{'title':'S-bn-1','code':'cccccccccc3','des':'d'},'1':{'title':'S-bn-2','code':'dddddddddd4','des':'d'}},"
			+ "'Tv':{'0':{'title':'TV One','img':'t.png','url':'https://app-pages.example/tv1','poster':'p.png','des':'live'}},"
			+ "'Website':{'0':{'title':'Site A','img':'a.png','url':'https://app-pages.example/a'},'1':{'title':'Site B','img':'b.png','url':'https://app-pages.example/b'}},"
			+ "'WebsiteBn':{'0':{'title':'Site Bn','img':'c.png','url':'https://app-pages.example/c'}},"
			+ "'Quote':{'0':{'title':'Quote one'},'1':{'title':'Quote two'}},"
			+ "'QuoteBn':{'0':{'title':'Quote bn'}}}";

	/**
	 * Each row is inflated fresh with getView(i, null, null) before the TextView with the given id
	 * is read, so every row must contain that id.
	 */
	private static List<String> texts(Adapter rows, int id) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < rows.getCount(); i++) {
			texts.add(((TextView) rows.getView(i, null, null).findViewById(id)).getText().toString());
		}
		return texts;
	}

	private static String title(Activity home) {
		return ((TextView) home.findViewById(R.id.text_activity_title)).getText().toString();
	}

	/** Taps the row's view and starts the screen it opens. */
	private static Activity open(HomeActivity home, Adapter rows, int position, int view) throws Exception {
		// The click must start its activity from home, because follow reads home's queue of
		// started intents.
		rows.getView(position, null, null).findViewById(view).performClick();
		return Flow.follow(home);
	}

	/**
	 * Returns null if the web screen's WebView loaded nothing.
	 */
	private static String loaded(Activity web) {
		return shadowOf((WebView) web.findViewById(R.id.webview1)).getLastLoadedUrl();
	}

	/**
	 * Returns the resource the tab image's drawable was created from, which is how a filled
	 * (selected) icon is told apart from an outline one.
	 */
	private static int tab(HomeActivity home, int id) {
		return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@After
	public void close() throws Exception {
		Flow.close();
	}

	@Test
	public void tabsAndDrawerSwitchPagesTitlesFollowTheLanguageAndBackReturnsToTheFirstPage() throws Exception {
		Flow.tree(TREE);
		HomeActivity home = Flow.home("en");
		// On page 0 the toolbar title equals the drawer's app-name text.
		assertEquals(((TextView) home.findViewById(R.id._nav_view).findViewById(R.id.text_appname)).getText().toString(), title(home));
		assertEquals(R.drawable.home_fill_512, tab(home, R.id.img_tab1));
		// Tab 2 moves the pager to index 1, fills its own icon and switches tab 1's icon to the
		// outline version.
		home.findViewById(R.id.img_tab2).performClick();
		assertEquals(1, home.viewPager.getCurrentItem());
		assertEquals("Mushafs", title(home));
		assertEquals(R.drawable.book_fill_512, tab(home, R.id.img_tab2));
		assertEquals(R.drawable.home_outline_512, tab(home, R.id.img_tab1));
		home.findViewById(R.id.img_tab3).performClick();
		assertEquals("Surah Videos", title(home));
		home.findViewById(R.id.img_tab5).performClick();
		assertEquals("Islamic Websites", title(home));
		assertEquals(R.drawable.grid_fill_512, tab(home, R.id.img_tab5));
		assertEquals(R.drawable.video_outline_512, tab(home, R.id.img_tab3));
		home.findViewById(R.id._nav_view).findViewById(R.id.linear_tv).performClick();
		assertEquals(3, home.viewPager.getCurrentItem());
		assertEquals("Islamic TVs", title(home));
		// The first back press from a later page returns to page 0 without finishing. A second
		// back press from page 0 finishes the activity.
		home.onBackPressed();
		assertEquals(0, home.viewPager.getCurrentItem());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());

		// The Bengali home shows the mushaf page title in Bengali text.
		HomeActivity bangla = Flow.home("bn");
		bangla.findViewById(R.id._nav_view).findViewById(R.id.linear_mushaf).performClick();
		assertEquals("\u09ae\u09c1\u09b8\u09b9\u09be\u09ab", title(bangla));
	}

	@Test
	public void homeTilesOpenTheirLinksInEachLanguage() throws Exception {
		Flow.tree(TREE);
		HomeActivity home = Flow.home("en");
		// There are six fixed tiles. Tile 2 opens WebhomeActivity at a fixed URL with a "pos"
		// extra one above the adapter position: position 2 gives "3".
		Adapter tiles = Flow.grid(home, R.id.layout1, R.id.layout1bg);
		assertEquals(Arrays.asList("Al-Quran", "Recitation", "Al-Hadith", "Salah Times", "Qibla", "Dua Adhkar"), texts(tiles, R.id.textview1));
		Activity web = open(home, tiles, 2, R.id.linearbg);
		assertTrue(web instanceof WebhomeActivity);
		assertEquals("https://sunnah.com/", loaded(web));
		assertEquals("3", web.getIntent().getStringExtra("pos"));

		// The Bengali tiles are also six, and tile 2 loads a different fixed URL.
		HomeActivity bangla = Flow.home("bn");
		Adapter bnTiles = Flow.grid(bangla, R.id.layout1, R.id.layout1bg);
		assertEquals(6, bnTiles.getCount());
		assertEquals("https://www.hadithbd.com/hadith/", loaded(open(bangla, bnTiles, 2, R.id.linearbg)));
	}

	@Test
	public void mushafsComeInKeyOrderWithTheTitleOfTheLanguage() throws Exception {
		Flow.tree(TREE);
		HomeActivity home = Flow.home("en");
		Adapter rows = Flow.grid(home, R.id.layout2, R.id.linear2);
		assertEquals(Arrays.asList("M2", "M10", "Mb"), texts(rows, R.id.textview1));
		// Row 1 is M10 in the sorted order, and its screen loads M10's url and shows M10 as the
		// title.
		Activity web = open(home, rows, 1, R.id.linear1);
		assertTrue(web instanceof WebmushafActivity);
		assertEquals("https://app-pages.example/m10", loaded(web));
		assertEquals("M10", ((TextView) web.findViewById(R.id.text_activity_title)).getText().toString());

		HomeActivity bangla = Flow.home("bn");
		// The Bengali rows use titleBn with the same key order.
		assertEquals(Arrays.asList("B2", "B10", "Bb"), texts(Flow.grid(bangla, R.id.layout2, R.id.linear2), R.id.textview1));
	}

	@Test
	public void surahVideosAreNumberedPerLanguageAndPlayTheirCode() throws Exception {
		Flow.tree(TREE);
		HomeActivity home = Flow.home("en");
		Adapter rows = Flow.grid(home, R.id.layout3, R.id.linear1);
		// sura_number is the position plus one, giving "1" and "2".
		assertEquals(Arrays.asList("Al-Fatiha", "Al-Baqarah"), texts(rows, R.id.textview1));
		assertEquals(Arrays.asList("1", "2"), texts(rows, R.id.sura_number));
		// The video URL is the embed path with the row's code appended: "bbbbbbbbbb2" gives
		// ".../embed/bbbbbbbbbb2". The title and a visible description come from the same entry.
		Activity video = open(home, rows, 1, R.id.linear1);
		assertTrue(video instanceof WebvideoActivity);
		assertEquals("https://www.youtube.com/embed/bbbbbbbbbb2", loaded(video));
		assertEquals("Al-Baqarah", ((TextView) video.findViewById(R.id.text_activity_title)).getText().toString());
		assertEquals("The Cow", ((TextView) video.findViewById(R.id.text_des)).getText().toString());
		assertEquals(View.VISIBLE, video.findViewById(R.id.text_des).getVisibility());

		HomeActivity bangla = Flow.home("bn");
		Adapter bnRows = Flow.grid(bangla, R.id.layout3, R.id.linear1);
		assertEquals(Arrays.asList("S-bn-1", "S-bn-2"), texts(bnRows, R.id.textview1));
		// The Bengali rows come from SurahBn, and their numbers use different characters from the
		// English "1" and "2".
		assertEquals(Arrays.asList("\u09e7", "\u09e8"), texts(bnRows, R.id.sura_number));
	}

	@Test
	public void islamicTvRowsOpenTheirStream() throws Exception {
		Flow.tree(TREE);
		HomeActivity home = Flow.home("en");
		Adapter rows = Flow.grid(home, R.id.layout4, R.id.linear3);
		assertEquals(Arrays.asList("TV One"), texts(rows, R.id.textview1));
		Activity tv = open(home, rows, 0, R.id.linear1);
		assertTrue(tv instanceof WebtvActivity);
		assertEquals("https://app-pages.example/tv1", loaded(tv));
		assertEquals("TV One", ((TextView) tv.findViewById(R.id.text_activity_title)).getText().toString());
	}

	@Test
	public void websitesComeFromTheLanguagesNodeAndOpenTheirUrl() throws Exception {
		Flow.tree(TREE);
		HomeActivity home = Flow.home("en");
		// English rows come from Website and Bengali rows from WebsiteBn (checked below). Tapping
		// row 1 loads Site B's url.
		Adapter rows = Flow.grid(home, R.id.layout5, R.id.linear4);
		assertEquals(Arrays.asList("Site A", "Site B"), texts(rows, R.id.textview1));
		Activity site = open(home, rows, 1, R.id.linear1);
		assertTrue(site instanceof WebsiteActivity);
		assertEquals("https://app-pages.example/b", loaded(site));

		HomeActivity bangla = Flow.home("bn");
		assertEquals(Arrays.asList("Site Bn"), texts(Flow.grid(bangla, R.id.layout5, R.id.linear4), R.id.textview1));
	}

	@Test
	public void theQuoteIsOneOfTheLanguagesQuotes() throws Exception {
		Flow.tree(TREE);
		String quote = ((TextView) Flow.home("en").findViewById(R.id.text_quote)).getText().toString();
		// The quote is one of the language node's entries. With two English entries either may
		// appear, so both are accepted; QuoteBn has one entry, so its value is exact.
		assertTrue(quote, quote.equals("Quote one") || quote.equals("Quote two"));
		assertEquals("Quote bn", ((TextView) Flow.home("bn").findViewById(R.id.text_quote)).getText().toString());
	}

	@Test
	public void anUnreadableDatabaseLeavesTheListsEmpty() throws Exception {
		// The database file is pointed at a missing path instead of calling Flow.tree. The mushaf
		// and website containers then hold no grid at all, while the six home tiles still appear.
		System.setProperty("firebase.database.file", "/nonexistent/tree.json");
		HomeActivity home = Flow.home("en");
		assertEquals(0, ((android.view.ViewGroup) home.findViewById(R.id.layout2).findViewById(R.id.linear2)).getChildCount());
		assertEquals(0, ((android.view.ViewGroup) home.findViewById(R.id.layout5).findViewById(R.id.linear4)).getChildCount());
		assertEquals(6, Flow.grid(home, R.id.layout1, R.id.layout1bg).getCount());
	}

	/**
	 * Only entry "0" takes the given code and name. Entry "1", with 9 and "9.9", checks that later
	 * entries are not the ones compared.
	 */
	private static String version(String code, String name) {
		return "{'Version':{'0':{'versionCode':" + code + ",'versionName':'" + name + "','img':'u.png','new':'Fixes'}," + "'1':{'versionCode':9,'versionName':'9.9','img':'u.png','new':'x'}}}";
	}

	@Test
	public void theUpdateSheetShowsWhenTheFirstVersionEntryDiffers() throws Exception {
		// Code 2 with name "1.0" is the only pair tested that shows no sheet. Changing the code
		// (3) or only the name ("1.1") is enough to show it.
		Flow.tree(version("3", "1.1"));
		HomeActivity home = Flow.home("en");
		Dialog sheet = Flow.sheets(R.id.text_update_now).get(0);
		// The heading joins code and name: "Version " + 3 + "." + "1.1" gives "Version 3.1.1".
		assertEquals("Version 3.1.1", ((TextView) sheet.findViewById(R.id.text_version)).getText().toString());
		assertEquals("Fixes", ((TextView) sheet.findViewById(R.id.text_new)).getText().toString());
		// Update now dismisses the sheet and opens the store listing with ACTION_VIEW, while Later
		// below only dismisses.
		sheet.findViewById(R.id.text_update_now).performClick();
		assertFalse(sheet.isShowing());
		Intent store = Flow.nextStarted(home);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.apps.quran", store.getDataString());

		Flow.tree(version("2", "1.1"));
		Flow.home("en");
		Dialog later = Flow.sheets(R.id.text_update_now).get(0);
		later.findViewById(R.id.text_later).performClick();
		assertFalse(later.isShowing());

		Flow.tree(version("2", "1.0"));
		Flow.home("en");
		assertTrue(Flow.sheets(R.id.text_update_now).isEmpty());
	}

	/**
	 * Both the no-network sheet and the rate sheet contain b2. The rate sheet is told apart by its
	 * text_dont_show view, so it is left out.
	 */
	private static List<Dialog> netSheets() {
		List<Dialog> sheets = new ArrayList<>();
		for (Dialog sheet : Flow.sheets(R.id.b2)) {
			if (sheet.findViewById(R.id.text_dont_show) == null) {
				sheets.add(sheet);
			}
		}
		return sheets;
	}

	@Test
	public void aFailedConnectivityRequestShowsTheNoNetworkSheetAndTryAgainRepeatsIt() throws Exception {
		Flow.tree(TREE);
		Flow.home("en");
		// Waits up to 250 rounds of 20 ms for the connectivity request started by home to fail and
		// show its sheet.
		Flow.await(() -> !netSheets().isEmpty());
		Dialog sheet = netSheets().get(0);
		assertEquals("No Network", ((TextView) sheet.findViewById(R.id.t1)).getText().toString());
		// Try again (b2) dismisses the sheet and repeats the request. When that request fails
		// again, a new sheet object appears, and only one is showing.
		sheet.findViewById(R.id.b2).performClick();
		assertFalse(sheet.isShowing());
		assertTrue(netSheets().isEmpty());
		Flow.await(() -> !netSheets().isEmpty());
		assertEquals(1, netSheets().size());
		assertTrue(netSheets().get(0) != sheet);
	}

	/**
	 * The first MainActivity run creates first-start preferences, and its queued intent is
	 * discarded. splash, appOpenCount and rateShow are then overwritten, so the real launch counts
	 * on from the given value.
	 */
	private static HomeActivity homeOnStart(String count, String rateShow) throws Exception {
		Flow.nextStarted(Flow.start(MainActivity.class, null));
		Flow.prefs().edit().putString("splash", "no").putString("appOpenCount", count).putString("rateShow", rateShow).commit();
		return (HomeActivity) Flow.launch();
	}

	/**
	 * Sends a raw down and up pair through dispatchTouchEvent, at times 0 and 10, instead of
	 * calling performClick.
	 */
	private static void tap(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void theRateSheetShowsOnEveryFifthStartAndItsCheckBoxTogglesRateShow() throws Exception {
		Flow.tree(TREE);
		// At launch "4" becomes "5", a multiple of five, and with rateShow "yes" the rate sheet
		// shows.
		HomeActivity home = homeOnStart("4", "yes");
		assertEquals("5", Flow.prefs().getString("appOpenCount", ""));
		Dialog sheet = Flow.sheets(R.id.text_dont_show).get(0);
		// Each tap on the check box flips rateShow, first to "no" and then back to "yes".
		tap(sheet.findViewById(R.id.image_check_box));
		assertEquals("no", Flow.prefs().getString("rateShow", ""));
		tap(sheet.findViewById(R.id.image_check_box));
		assertEquals("yes", Flow.prefs().getString("rateShow", ""));
		sheet.findViewById(R.id.b2).performClick();
		assertFalse(sheet.isShowing());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.apps.quran", Flow.nextStarted(home).getDataString());
	}

	@Test
	public void theRateSheetNeedsRateShowYesAndACountThatIsAMultipleOfFive() throws Exception {
		Flow.tree(TREE);
		// "6" becomes 7, which is not a multiple of five, so no sheet. "9" becomes 10 but rateShow
		// is "no", so no sheet. "9" with "yes" gives 10 and exactly one sheet.
		homeOnStart("6", "yes");
		assertTrue(Flow.sheets(R.id.text_dont_show).isEmpty());
		homeOnStart("9", "no");
		assertTrue(Flow.sheets(R.id.text_dont_show).isEmpty());
		homeOnStart("9", "yes");
		assertEquals(1, Flow.sheets(R.id.text_dont_show).size());
	}
}
