package com.solvito.apps.quran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app as its users do: from the launcher, screen to screen, on a database tree of the test's own. */
final class Flow {

	/** The screens the running test built; close() ends them. */
	private static final List<ActivityController<?>> OPENED = new ArrayList<>();

	/**
	 * Static helpers only.
	 */
	private Flow() {
	}

	static SharedPreferences prefs() {
		// "file" is the preferences file the tests seed and read to set up and check the app's
		// stored state.
		return RuntimeEnvironment.getApplication().getSharedPreferences("file", Context.MODE_PRIVATE);
	}

	/** Serves the tree (JSON, with ' for ") to the app; Version, Quote and QuoteBn get plain entries where absent. */
	static void tree(String json) throws Exception {
		// Apostrophes become double quotes, so trees can be written in Java strings without
		// escapes. A value may therefore never contain an apostrophe.
		JSONObject tree = new JSONObject(json.replace('\'', '"'));
		JSONObject defaults = new JSONObject("{'Version':{'0':{'versionCode':2,'versionName':'1.0','img':'v.png','new':'n'}},'Quote':{'0':{'title':'Quote'}},'QuoteBn':{'0':{'title':'Quote'}}}".replace('\'', '"'));
		// Defaults are added only where the tree lacks the node, so a test can replace any of
		// them. The Version default (code 2, name 1.0) shows no update sheet.
		for (String node : new String[] {"Version", "Quote", "QuoteBn"}) {
			if (!tree.has(node)) {
				tree.put(node, defaults.get(node));
			}
		}
		File file = File.createTempFile("tree", ".json");
		file.deleteOnExit();
		Files.write(file.toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
		// The file path is handed over through a system property. Each call replaces the tree for
		// every read that follows.
		System.setProperty("firebase.database.file", file.getPath());
	}

	static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
		// setup() runs the activity through create, start, resume and visible before it is
		// recorded for close().
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		OPENED.add(controller);
		return controller;
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = build(type, intent).get();
		// Idles the main looper so work posted while starting has run before the caller looks.
		idle();
		return activity;
	}

	/**
	 * Ends the test: lets a running connectivity request report to its screen, then dismisses the
	 * sheets and destroys the screens, so that no window is left for the app's background work to
	 * lay out while Robolectric sets up the next test.
	 */
	static void close() throws InterruptedException {
		// Waits up to 250 × 20 ms, about 5 s, for a running request to end.
		await(() -> !requesting());
		idle();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			dialog.dismiss();
		}
		for (ActivityController<?> controller : OPENED) {
			controller.close();
		}
		OPENED.clear();
	}

	/** Starts the activity that from started last, with the intent it was given. */
	static Activity follow(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Consumes that intent, and requires that from started an activity with an explicit
		// component.
		return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** Starts the app from its launcher and returns the screen the launcher opens. */
	static Activity launch() throws Exception {
		return follow(start(MainActivity.class, null));
	}

	/** HomeActivity as a returning user with this language reaches it. */
	static HomeActivity home(String language) throws Exception {
		// Only the first start in a test stores the first-start defaults, so MainActivity is run
		// once and its started intent is discarded.
		if (!prefs().contains("themeName")) {
			nextStarted(start(MainActivity.class, null));
		}
		// splash "no" skips onboarding. commit() writes before the launch reads.
		prefs().edit().putString("splash", "no").putString("language", language).commit();
		return (HomeActivity) launch();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets background work (timers, the connectivity request) reach the main looper until done. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Returns quietly after 250 rounds of 20 ms, about 5 s. Callers assert the condition
		// themselves afterwards.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle();
		}
	}

	private static boolean requesting() {
		// A request counts as running while any thread has a frame in RequestNetwork or a nested
		// class; the prefix match covers "RequestNetwork$…".
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().startsWith(RequestNetwork.class.getName())) {
					return true;
				}
			}
		}
		return false;
	}

	static Intent nextStarted(Activity from) {
		// Each call consumes one started intent and gives null once none are left.
		return shadowOf(from).getNextStartedActivity();
	}

	/** The bottom sheets now showing whose layout holds the view id. */
	static List<Dialog> sheets(int id) {
		List<Dialog> found = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// isShowing drops dialogs that were shown earlier and dismissed since.
			if (dialog.isShowing() && dialog.findViewById(id) != null) {
				found.add(dialog);
			}
		}
		return found;
	}

	/** The adapter of the grid that the activity added to the container inside the page (or root) view. */
	static Adapter grid(Activity activity, int page, int container) {
		ViewGroup holder = activity.findViewById(page).findViewById(container);
		// Takes the last child, so a grid added by a later load wins over an earlier one.
		return ((GridView) holder.getChildAt(holder.getChildCount() - 1)).getAdapter();
	}

	static int color(View view) {
		// Requires a GradientDrawable background with a single colour.
		return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
	}
}
