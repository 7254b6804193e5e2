/*
 * Top-level menu whose rows are told apart by their displayed text, so renaming an entry in the
 * main_menu_items array changes which branch runs. Each branch either pushes a child screen into
 * the parent MainActivity group or shows the rating dialog.
 */
package com.evmemex.BadPiggiesGuide;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.flurry.android.FlurryAgent;
import com.evmemex.BadPiggiesGuide.CustomActivityGroup.GuideMenu;

public class MainMenuViewController extends GuideMenu {

	@Override
	protected void getBundleExtras() {
		//no bundle extras
	}
	@Override
	protected void configureMenu() { 
		mMenuItemsTextSource = R.array.main_menu_items;
		
		mlvClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {       
				MainActivity parentActivity = (MainActivity)MainMenuViewController.this.getParent();
				// Disclaimer and Introduction open fixed HTML pages and log their own events,
				// while "Rate This App!" shows a dialog without pushing a child.
				if(mMenuItemsText[position].equals("Disclaimer")){
					FlurryAgent.logEvent("disclaimer_viewed");
					Intent nextMenuIntent = new Intent(parentActivity,HTMLViewController.class);
					nextMenuIntent.putExtra("htmlToLoad","disclaimer.html");
					parentActivity.startChildActivity("Disclaimer", nextMenuIntent);
				}else if(mMenuItemsText[position].equals("Introduction")){
					FlurryAgent.logEvent("introduction_viewed");
					Intent nextMenuIntent = new Intent(parentActivity,HTMLViewController.class);
					nextMenuIntent.putExtra("htmlToLoad","introduction.html");
					parentActivity.startChildActivity("Introduction", nextMenuIntent);
				}else if(mMenuItemsText[position].equals("Rate This App!")){
					AppRater.showRateDialogManual(parentActivity);
					
				} else{
					// Any other row is treated as an episode, but only "Ground Hog Day" (1) and
					// "When Pigs Fly" (2) set episode_number; the row text becomes the child id
					// and title.
					Intent nextMenuIntent = new Intent(parentActivity,EpisodeViewController.class);
					if(mMenuItemsText[position].equals("Ground Hog Day"))nextMenuIntent.putExtra("episode_number", 1);
					else if(mMenuItemsText[position].equals("When Pigs Fly"))nextMenuIntent.putExtra("episode_number", 2);
					parentActivity.startChildActivity(mMenuItemsText[position], nextMenuIntent);
				}
			}
		};
	}
}
