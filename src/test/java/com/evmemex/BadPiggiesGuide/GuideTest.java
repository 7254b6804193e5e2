/*
 * Drives a launched guide through its menus and checks titles, row counts, loaded asset URLs, the
 * rate dialog's store intent, back navigation and the rows the cell adapter builds. Each test
 * starts from its own group from Host.launch. Helpers in Start read the title, the on-screen list
 * or page, and the showing dialog.
 */
package com.evmemex.BadPiggiesGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmemex.BadPiggiesGuide.CustomActivityGroup.DetailedListViewCell;
import com.evmemex.BadPiggiesGuide.CustomActivityGroup.DetailedListViewCellAdapter;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
	/**
	 * JUnit makes a new instance for every test method, so each test starts at the main menu.
	 */
	private final MainActivity group = Host.launch();

	/**
	 * Clicks the first row whose main text matches, and fails the test when none does, so a
	 * renamed menu entry shows up here.
	 */
	private void tap(String text) {
		ListView list = Start.list(group);
		for (int i = 0; i < list.getCount(); i++) {
			if (Start.row(list, i).equals(text)) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		fail("no row " + text);
	}

	@Test
	public void launchShowsTheMainMenu() {
		assertEquals("Main Menu", Start.title(group));
		ListView list = Start.list(group);
		assertEquals(5, list.getCount());
		assertEquals("Rate This App!", Start.row(list, 4));
	}

	@Test
	public void rowsOpenPages() throws Exception {
		tap("Disclaimer");
		assertEquals("Disclaimer", Start.title(group));
		assertEquals("file:///android_asset/disclaimer.html", Start.page(group));
		group.onBackPressed();
		tap("When Pigs Fly");
		assertEquals("When Pigs Fly", Start.title(group));
		// Each episode lists 45 levels: 36 numbered ones, then nine in Roman numerals.
		assertEquals(45, Start.list(group).getCount());
		tap("4");
		assertEquals("4", Start.title(group));
		assertEquals("file:///android_asset/2/2-4.html", Start.page(group));
		// Opening all 90 asset files checks that every generated level name maps to a page, since
		// open throws on a missing file.
		for (int episode = 1; episode <= 2; episode++)
			for (int position = 0; position < 45; position++)
				group.getAssets().open(episode + "/" + episode + "-" + EpisodeViewController.levelNameForEpisode(episode, position) + ".html").close();
	}

	@Test
	public void levelNamesFollowPositions() {
		// Positions 0–35 give the numbers 1–36 and positions 36–44 give I–IX; a position past the
		// end or an unknown episode gives an empty name.
		assertEquals("36", EpisodeViewController.levelNameForEpisode(1, 35));
		assertEquals("I", EpisodeViewController.levelNameForEpisode(2, 36));
		assertEquals("IX", EpisodeViewController.levelNameForEpisode(1, 44));
		assertEquals("", EpisodeViewController.levelNameForEpisode(1, 45));
		assertEquals("", EpisodeViewController.levelNameForEpisode(3, 0));
		// 0 and 10 lie just outside the 1–9 that the Roman level names use, and both must throw.
		for (int number : new int[] {0, 10}) {
			try {
				EpisodeViewController.romanLookup(number);
				fail("no exception for " + number);
			} catch (Exception expected) {
			}
		}
	}

	@Test
	public void rateOpensTheStorePage() {
		tap("Rate This App!");
		AlertDialog dialog = Start.dialog();
		assertNotNull(dialog);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the dialog's queued work, so the listener's startActivity
		// has happened before the check.
		ShadowLooper.idleMainLooper();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.evmemex.BadPiggiesGuide", intent.getDataString());
	}

	@Test
	public void backPopsTheStack() {
		tap("When Pigs Fly");
		tap("3");
		group.onBackPressed();
		assertEquals("When Pigs Fly", Start.title(group));
		assertEquals(45, Start.list(group).getCount());
		group.onBackPressed();
		assertEquals("Main Menu", Start.title(group));
		// With nothing left to pop at the main menu, one more back finishes the group itself.
		assertFalse(group.isFinishing());
		group.onBackPressed();
		assertTrue(group.isFinishing());
	}

	@Test
	public void rowLayoutsFollowTheCellParts() {
		// Cells 0–3 cover four cases: neither part, icon only, empty details, and details plus
		// icon.
		ArrayList<DetailedListViewCell> cells = new ArrayList<DetailedListViewCell>();
		for (int i = 0; i < 4; i++) {
			DetailedListViewCell cell = new DetailedListViewCell();
			cell.setMainText("main" + i);
			if (i >= 2) cell.setDetailedText(i == 2 ? "" : "details");
			if (i % 2 == 1) cell.setIconPath("missing.png");
			cells.add(cell);
		}
		DetailedListViewCellAdapter adapter = new DetailedListViewCellAdapter(group, R.layout.detailed_list_view_cell, cells);
		for (int i = 0; i < 4; i++) {
			View row = adapter.getView(i, null, null);
			assertEquals("main" + i, ((TextView) row.findViewById(R.id.nametext)).getText().toString());
			TextView details = row.findViewById(R.id.detailedtext);
			ImageView icon = row.findViewById(R.id.icon);
			// A cell with no detailed text gets a row without a detailedtext view, while an empty
			// string still gets one; an icon that fails to load leaves an icon view with no
			// drawable.
			if (i < 2) assertNull(details);
			else assertEquals(cells.get(i).getDetailedText(), details.getText().toString());
			if (i % 2 == 0) assertNull(icon);
			else assertNull(icon.getDrawable());
		}
	}
}
