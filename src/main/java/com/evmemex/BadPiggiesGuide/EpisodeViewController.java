/*
 * Level menu for one episode, whose number arrives as the "episode_number" intent extra. Tapping a
 * row opens HTMLViewController in the parent group with a page path built from the episode and the
 * level name, and logs a Flurry event.
 */
package com.evmemex.BadPiggiesGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.flurry.android.FlurryAgent;
import com.evmemex.BadPiggiesGuide.CustomActivityGroup.GuideMenu;

public class EpisodeViewController extends GuideMenu {
	private int episode_number;
	@Override
	protected void getBundleExtras() {
		Bundle extras = getIntent().getExtras();
		episode_number = extras.getInt("episode_number");

	}
	@Override
	protected void configureMenu() {
		mMenuItemsTextSource = R.array.level_menu_items;
		
		mlvClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) { 
				// The parent is cast to MainActivity, so this screen must run inside that group.
				MainActivity parentActivity = (MainActivity)EpisodeViewController.this.getParent();
				Intent nextMenuIntent = new Intent(parentActivity,HTMLViewController.class);
				nextMenuIntent.putExtra("htmlToLoad",episode_number+
						"/"+episode_number+"-"+levelNameForEpisode(episode_number,position)+".html");
				FlurryAgent.logEvent("episode_"+episode_number+
						"_level_"+levelNameForEpisode(episode_number,position)+"_viewed");
				parentActivity.startChildActivity(mMenuItemsText[position], nextMenuIntent);
			}
		};
	}
	
	/**
	 * Example: episode 1 with position 0 gives "1", and position 36 gives romanLookup(1) = "I", so
	 * the page is "1/1-I.html". Other episodes, or positions past 44, give an empty name.
	 */
	public static String levelNameForEpisode(int episode_number, int position){
		if(episode_number == 1 || episode_number == 2){
			if(position < 36){
				return (position+1)+"";
			}
			else{
				try {
					return romanLookup(position-36+1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		return "";
		
	}
	public static String romanLookup(int number) throws Exception{
		// Only 1 to 9 are mapped; anything else throws, and levelNameForEpisode then returns an
		// empty name.
		if(number < 1 || number > 9) throw new Exception();
		switch(number){
		case 1:
			return "I";
		case 2:
			return "II";
		case 3:
			return "III";
		case 4:
			return "IV";
		case 5:
			return "V";
		case 6:
			return "VI";
		case 7:
			return "VII";
		case 8:
			return "VIII";
		case 9:
			return "IX";
			
		}
		return "";
	}
}
