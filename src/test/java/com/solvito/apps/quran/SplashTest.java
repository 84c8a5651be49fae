/*
 * Tests the onboarding flow reached from the launcher: page navigation with the continue button
 * and dots, the switch to Bengali or English, and the theme list. It also covers NetallowActivity,
 * which onboarding hands over to and which leads on to HomeActivity. Page state is checked through
 * each dot's background color and the pager's current item. Preferences are read back from the
 * shared "file" store through Flow.prefs.
 */
package com.solvito.apps.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Onboarding pages, language choice and theme choice, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/**
	 * Dot ids in page order, so index i is the active dot on page i.
	 */
	private static final int[] DOTS = {R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4, R.id.dot5};

	private static void assertDots(SplashActivity splash, int active) {
		for (int i = 0; i < DOTS.length; i++) {
			View dot = splash.findViewById(DOTS[i]);
			// The active dot's background is #2C9BAB and every other dot's is #FFFFFF.
			assertEquals("dot " + i, Color.parseColor(i == active ? "#2C9BAB" : "#FFFFFF"), Flow.color(dot));
		}
	}

	@After
	public void close() throws Exception {
		Flow.close();
	}

	@Test
	public void continueAndDotsMoveThePagesAndTheLastPageEndsOnboardingThroughNetallow() throws Exception {
		Flow.tree("{}");
		SplashActivity splash = (SplashActivity) Flow.launch();
		assertDots(splash, 0);
		for (int page = 1; page <= 4; page++) {
			// Each continue tap moves one page forward, and idling lets the pager settle before
			// its position is read.
			splash.findViewById(R.id.text_continue).performClick();
			Flow.idle();
			assertEquals(page, splash.viewPager.getCurrentItem());
			assertDots(splash, page);
		}
		splash.findViewById(R.id.dot2).performClick();
		assertEquals(1, splash.viewPager.getCurrentItem());
		assertDots(splash, 1);
		// A dot jumps to its page without ending onboarding. "splash" stays unset until continue
		// is pressed on the last page, which stores "no" and finishes.
		splash.findViewById(R.id.dot5).performClick();
		assertEquals("", Flow.prefs().getString("splash", ""));
		splash.findViewById(R.id.text_continue).performClick();
		assertEquals("no", Flow.prefs().getString("splash", ""));
		assertTrue(splash.isFinishing());

		NetallowActivity allow = (NetallowActivity) Flow.follow(splash);
		assertTrue(shadowOf(allow).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION));
		// Permission is denied with request code 1000, and home still opens. Later launches also
		// go straight to home.
		allow.onRequestPermissionsResult(1000, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_DENIED});
		assertTrue(Flow.follow(allow) instanceof HomeActivity);
		assertTrue(Flow.launch() instanceof HomeActivity);
	}

	@Test
	public void netallowOpensHomeAtOnceWhenLocationIsAllowed() throws Exception {
		Flow.tree("{}");
		Flow.launch();
		// With location already granted, NetallowActivity finishes as soon as it starts and opens
		// home.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		NetallowActivity allow = Flow.start(NetallowActivity.class, null);
		assertTrue(allow.isFinishing());
		assertTrue(Flow.follow(allow) instanceof HomeActivity);
	}

	@Test
	public void languageButtonsStoreTheLanguageAndSwitchTextsAndFonts() throws Exception {
		Flow.tree("{}");
		SplashActivity splash = (SplashActivity) Flow.launch();
		TextView next = splash.findViewById(R.id.text_continue);
		assertEquals("Continue", next.getText().toString());
		// The English typeface is kept so the switch back can be checked against it.
		Object english = next.getTypeface();
		splash.findViewById(R.id.linear_bangla).performClick();
		assertEquals("bn", Flow.prefs().getString("language", ""));
		assertEquals("চালিয়ে যান", next.getText().toString());
		assertEquals("ভাষা নির্বাচন করুন", ((TextView) splash.findViewById(R.id.text_language_selc)).getText().toString());
		assertNotEquals(english, next.getTypeface());
		splash.findViewById(R.id.linear_english).performClick();
		assertEquals("en", Flow.prefs().getString("language", ""));
		assertEquals("Continue", next.getText().toString());
		assertEquals(english, next.getTypeface());
	}

	@Test
	public void themeListPreviewsEveryThemeAndATapStoresItsKeys() throws Exception {
		Flow.tree("{}");
		SplashActivity splash = (SplashActivity) Flow.launch();
		// text_salam opens the theme list, whose grid has 34 cells. Each cell previews its theme's
		// name and toolbar color.
		splash.findViewById(R.id.text_salam).performClick();
		ThemelistActivity themes = (ThemelistActivity) Flow.follow(splash);
		Adapter adapter = Flow.grid(themes, R.id.linear1, R.id.linear2);
		assertEquals(34, adapter.getCount());
		for (int i = 0; i < adapter.getCount(); i++) {
			@SuppressWarnings("unchecked")
			Map<String, Object> theme = (Map<String, Object>) adapter.getItem(i);
			View cell = adapter.getView(i, null, null);
			assertEquals(theme.get("themeName"), ((TextView) cell.findViewById(R.id.text_activity_title)).getText().toString());
			assertEquals(Color.parseColor(theme.get("colorTool").toString()), Flow.color(cell.findViewById(R.id.linear_toolbar)));
		}
		@SuppressWarnings("unchecked")
		Map<String, Object> chosen = (Map<String, Object>) adapter.getItem(21);
		// Tapping cell 21 stores every key of that theme's map and finishes the list. A fresh
		// splash screen then uses its colorBg, colorText and themeName.
		adapter.getView(21, null, null).findViewById(R.id.linearbg).performClick();
		assertTrue(themes.isFinishing());
		for (Map.Entry<String, Object> key : chosen.entrySet()) {
			assertEquals(key.getKey(), key.getValue(), Flow.prefs().getString(key.getKey(), null));
		}
		SplashActivity again = Flow.start(SplashActivity.class, null);
		assertEquals(Color.parseColor(chosen.get("colorBg").toString()), Flow.color(again.findViewById(R.id.linear_main)));
		assertEquals(Color.parseColor(chosen.get("colorText").toString()), Flow.color(again.findViewById(R.id.text_continue)));
		assertEquals(chosen.get("themeName"), ((TextView) again.findViewById(R.id.text_theme_name)).getText().toString());
	}
}
