/*
 * Robolectric tests that reach the mosque profile through the app's own screens. profile() passes
 * DrawerTest.MOSQUES to Flow.tree, opens HomeActivity in English, taps the drawer's donate row and
 * then the first mosque, following each started screen with Flow.follow. The tests check the
 * fields shown, the clipboard, the toasts and the started intents, the image slider and its dots,
 * the show-more toggle, and that leaving the screen stops the slider. Flow.close runs after every
 * test.
 */
package com.solvito.apps.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mosque profile, opened from the mosque list. */
@RunWith(RobolectricTestRunner.class)
public class DonateProfileTest {

	/**
	 * The dots are listed in slide order, so index i is the dot for page i.
	 */
	private static final int[] DOTS = {R.id.img_dot1, R.id.img_dot2, R.id.img_dot3, R.id.img_dot4, R.id.img_dot5};

	private static DonateProfileActivity profile() throws Exception {
		Flow.tree(DrawerTest.MOSQUES);
		HomeActivity home = Flow.home("en");
		home.findViewById(R.id._nav_view).findViewById(R.id.linear_donate).performClick();
		// The cast fails if the drawer tap started any other screen.
		DonateMosqueActivity mosques = (DonateMosqueActivity) Flow.follow(home);
		ListView list = mosques.findViewById(R.id.listview1);
		// Builds row 0's view directly from the adapter and taps its linear1, the view that
		// carries the row's click listener.
		list.getAdapter().getView(0, null, list).findViewById(R.id.linear1).performClick();
		return (DonateProfileActivity) Flow.follow(mosques);
	}

	private static String text(DonateProfileActivity p, int id) {
		return ((TextView) p.findViewById(id)).getText().toString();
	}

	/**
	 * The active index must show img_dot_fill and every other dot img_dot_outline; for example,
	 * active 3 expects the fill only on img_dot4.
	 */
	private static void assertDots(DonateProfileActivity p, int active) {
		for (int i = 0; i < DOTS.length; i++) {
			int shown = shadowOf(((ImageView) p.findViewById(DOTS[i])).getDrawable()).getCreatedFromResId();
			assertEquals("dot " + i, i == active ? R.drawable.img_dot_fill : R.drawable.img_dot_outline, shown);
		}
	}

	@After
	public void close() throws Exception {
		Flow.close();
	}

	@Test
	public void profileShowsTheMosqueAndItsActionsWork() throws Exception {
		DonateProfileActivity p = profile();
		// Waits until the name appears before reading the other fields.
		Flow.await(() -> text(p, R.id.text_mosque_name).equals("Central Mosque"));
		assertEquals("Central Mosque", text(p, R.id.text_mosque_name));
		assertEquals("Dhaka, Bangladesh.", text(p, R.id.text_location));
		assertEquals("(Personal)", text(p, R.id.text_bkash_type));
		assertEquals("Bank 123", text(p, R.id.text_bank_detail));

		// Each copy action is checked through the clipboard's first item; the bkash and email
		// copies also check the latest toast.
		p.findViewById(R.id.image_copy_bkash).performClick();
		ClipboardManager clipboard = (ClipboardManager) p.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("01700000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Bkash number copied : 01700000000", ShadowToast.getTextOfLatestToast());
		p.findViewById(R.id.linear_rocket).performClick();
		assertEquals("01800000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		p.findViewById(R.id.linear_bank_details).performClick();
		assertEquals("Bank 123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		p.findViewById(R.id.linear_email).performClick();
		assertEquals("Email Copied : mosque@app-pages.example", ShadowToast.getTextOfLatestToast());

		p.findViewById(R.id.linear_call).performClick();
		// Dial, share and PayPal are each checked through the intent the profile started.
		Intent call = Flow.nextStarted(p);
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:01000000001", call.getDataString());

		p.findViewById(R.id.linear_share).performClick();
		Intent share = Flow.nextStarted(p);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// The chooser wraps the share intent under EXTRA_INTENT. Its text is checked by a prefix
		// and a later substring, so the lines between the two are not checked.
		String shared = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(shared, shared.startsWith("Central Mosque\nDhaka, Bangladesh.\nBkash: 01700000000(Personal)\nRocket: 01800000000\n"));
		assertTrue(shared, shared.contains("Paypal Donate: https://app-pages.example/paypal\nContact: 01000000001\nEmail: mosque@app-pages.example"));

		p.findViewById(R.id.text_paypal_donate).performClick();
		Intent paypal = Flow.nextStarted(p);
		assertEquals(Intent.ACTION_VIEW, paypal.getAction());
		assertEquals("https://app-pages.example/paypal", paypal.getDataString());
	}

	@Test
	public void imagesSlideWithTheirDotsAndShowMoreTogglesTheDetails() throws Exception {
		DonateProfileActivity p = profile();
		p.findViewById(R.id.img_dot4).performClick();
		// Tapping the fourth dot selects page index 3.
		assertEquals(3, p.viewPager.getCurrentItem());
		assertDots(p, 3);
		// The slider moves on every two seconds, from the last image back to the first.
		p.findViewById(R.id.img_dot5).performClick();
		assertDots(p, 4);
		// Waits for the automatic advance to wrap from the last page back to 0, and checks that
		// the dots follow.
		Flow.await(() -> p.viewPager.getCurrentItem() == 0);
		assertDots(p, 0);

		View details = p.findViewById(R.id.linear_collapse);
		// The details start hidden; each tap on linear_show_more toggles them together with the
		// label and the arrow.
		assertEquals(View.GONE, details.getVisibility());
		p.findViewById(R.id.linear_show_more).performClick();
		assertEquals(View.VISIBLE, details.getVisibility());
		assertEquals("Show Less", text(p, R.id.text_show_more));
		assertEquals(R.drawable.arrow_up, shadowOf(((ImageView) p.findViewById(R.id.image_arrow)).getDrawable()).getCreatedFromResId());
		p.findViewById(R.id.linear_show_more).performClick();
		assertEquals(View.GONE, details.getVisibility());
		assertEquals("Show More", text(p, R.id.text_show_more));
		// Toggling the details must not finish the screen.
		assertFalse(p.isFinishing());
	}

	@Test
	public void leavingTheProfileStopsTheSlider() throws Exception {
		DonateProfileActivity p = profile();
		// The page is read after close and idle. The 2.5-second sleep is longer than one 2-second
		// slide, so an unchanged page shows the slider has stopped.
		Flow.close();
		Flow.idle();
		int shown = p.viewPager.getCurrentItem();
		Thread.sleep(2500);
		Flow.idle();
		assertEquals(shown, p.viewPager.getCurrentItem());
	}
}
