/*
 * Checks how MainActivity routes each start and which preferences it writes. Flow.launch starts
 * MainActivity and follows into whatever it starts: SplashActivity while "splash" is unset, and
 * HomeActivity once it is "no". The tests compare preferences after one or two launches.
 */
package com.solvito.apps.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** First start and routing. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@After
	public void close() throws Exception {
		Flow.close();
	}

	@Test
	public void firstStartStoresTheFirstThemeAndOpensOnboarding() throws Exception {
		Flow.tree("{}");
		assertTrue(Flow.launch() instanceof SplashActivity);
		ThemelistActivity themes = Flow.start(ThemelistActivity.class, null);
		@SuppressWarnings("unchecked")
		Map<String, Object> first = (Map<String, Object>) ((ListView) themes.findViewById(R.id.listview2)).getAdapter().getItem(0);
		assertEquals(12, first.size());
		for (Map.Entry<String, Object> key : first.entrySet()) {
			assertEquals(key.getKey(), key.getValue(), Flow.prefs().getString(key.getKey(), null));
		}
		assertEquals("en", Flow.prefs().getString("language", ""));
		assertEquals("yes", Flow.prefs().getString("rateShow", ""));
		assertEquals("1", Flow.prefs().getString("appOpenCount", ""));
	}

	@Test
	public void everyStartCountsAndKeepsTheUsersChoices() throws Exception {
		Flow.tree("{}");
		Flow.launch();
		// These choices are overwritten before the second launch, which must raise the count from
		// 1 to 2 and leave them as they are.
		Flow.prefs().edit().putString("language", "bn").putString("themeName", "Black").putString("rateShow", "no").commit();
		assertTrue(Flow.launch() instanceof SplashActivity);
		assertEquals("2", Flow.prefs().getString("appOpenCount", ""));
		assertEquals("bn", Flow.prefs().getString("language", ""));
		assertEquals("Black", Flow.prefs().getString("themeName", ""));
		assertEquals("no", Flow.prefs().getString("rateShow", ""));
	}

	@Test
	public void afterOnboardingTheAppOpensHome() throws Exception {
		Flow.tree("{}");
		Flow.launch();
		// Once "splash" is "no", the next launch routes to HomeActivity and still increments the
		// count.
		Flow.prefs().edit().putString("splash", "no").commit();
		assertTrue(Flow.launch() instanceof HomeActivity);
		assertEquals("2", Flow.prefs().getString("appOpenCount", ""));
	}
}
