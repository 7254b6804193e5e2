/*
 * Runs the guide as an interactive text session. main runs the run test through JUnit so the
 * Robolectric runner supplies Android, then exits with 0 or 1 from the result. run prints the
 * screen and then loops: it applies back or a numbered tap, idles the main looper and prints
 * again. print and tap share one numbering: while a dialog shows, numbers pick its buttons,
 * otherwise list rows, both counted from 1.
 */
package com.evmemex.BadPiggiesGuide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evmemex.BadPiggiesGuide.CustomActivityGroup.DetailedListViewCell;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: runs the app under Robolectric, prints the screen and reads commands from
 * standard input, one a line: a number taps that row of the list or button of the dialog, b is
 * back, q quits.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		// Going through JUnitCore lets the test runner set up the Android environment that run
		// depends on.
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	static String title(MainActivity group) {
		// Reads the group's title view by its field name, so renaming mTitleTextView breaks this.
		return ((TextView) ReflectionHelpers.getField(group, "mTitleTextView")).getText().toString();
	}

	static Activity current(MainActivity group) {
		return group.getLocalActivityManager().getCurrentActivity();
	}

	/**
	 * Depth-first search that checks the view itself before its children and returns the first
	 * match, or null when none matches.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) return type.cast(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	static ListView list(MainActivity group) {
		// Searches the current child activity's window rather than the group's.
		return find(current(group).getWindow().getDecorView(), ListView.class);
	}

	/** The URL that the page on screen loaded, or null when no page is on screen. */
	static String page(MainActivity group) {
		WebView page = find(current(group).getWindow().getDecorView(), WebView.class);
		return page == null ? null : shadowOf(page).getLastLoadedUrl();
	}

	static String row(ListView list, int position) {
		// Assumes the adapter's items are DetailedListViewCell; any other item type throws
		// ClassCastException.
		return ((DetailedListViewCell) list.getAdapter().getItem(position)).getMainText();
	}

	static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only a dialog that is still showing counts, so a dismissed one no longer takes number
		// input.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The dialog's visible buttons, in the order that the start numbers them. */
	static List<Button> buttons(AlertDialog dialog) {
		List<Button> buttons = new ArrayList<Button>();
		// Positive, negative, neutral sets the numbering; for the rate dialog, [1] is Rate and [2]
		// is No, thanks.
		for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
			Button button = dialog.getButton(which);
			if (button != null && button.getVisibility() == View.VISIBLE) buttons.add(button);
		}
		return buttons;
	}

	/**
	 * Count of log entries already echoed, so each print shows only new INFO lines.
	 */
	static int logged;

	static void print(MainActivity group) {
		for (List<ShadowLog.LogItem> logs = ShadowLog.getLogs(); logged < logs.size(); logged++)
			if (logs.get(logged).type == Log.INFO) System.out.println("log: " + logs.get(logged).tag + ": " + logs.get(logged).msg);
		// Drains the started intents, so each one is reported once.
		for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
			System.out.println("opened: " + started.getAction() + " " + started.getData());
		if (group.isFinishing()) {
			System.out.println("closed");
			return;
		}
		System.out.println("title: " + title(group));
		ListView list = list(group);
		for (int i = 0; list != null && i < list.getCount(); i++) System.out.println((i + 1) + ". " + row(list, i));
		String page = page(group);
		if (page != null) System.out.println("page: " + page);
		AlertDialog dialog = dialog();
		if (dialog != null) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + "\n  " + shadowOf(dialog).getMessage());
			List<Button> buttons = buttons(dialog);
			for (int i = 0; i < buttons.size(); i++) System.out.println("  [" + (i + 1) + "] " + buttons.get(i).getText());
		}
	}

	static boolean tap(MainActivity group, int n) {
		AlertDialog dialog = dialog();
		if (dialog != null) {
			List<Button> buttons = buttons(dialog);
			// While a dialog shows, numbers never reach the list beneath it; an out-of-range
			// number returns false.
			return n >= 1 && n <= buttons.size() && buttons.get(n - 1).performClick();
		}
		ListView list = list(group);
		if (list == null || n < 1 || n > list.getCount()) return false;
		// Converts to the 0-based position; returns false for a missing list or a number outside 1
		// to count.
		return list.performItemClick(null, n - 1, n - 1);
	}

	@Test
	public void run() throws Exception {
		MainActivity group = Host.launch();
		print(group);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; !group.isFinishing() && (line = in.readLine()) != null && !line.trim().equals("q"); ) {
			line = line.trim();
			System.out.println("> " + line);
			if (line.equals("b")) group.onBackPressed();
			else if (!line.matches("\\d+") || !tap(group, Integer.parseInt(line))) System.out.println("no such row: " + line);
			// Runs the work queued by the tap or back before the screen is printed.
			shadowOf(Looper.getMainLooper()).idle();
			print(group);
		}
	}
}
