/*
 * Names the main menu controller as the first screen the activity group shows.
 */
package com.evmemex.BadPiggiesGuide;

import com.evmemex.BadPiggiesGuide.CustomActivityGroup.GuideActivityGroup;

public class MainActivity extends GuideActivityGroup {
	@Override
	protected void configActivityGroup() {
		MainViewControllerClass = MainMenuViewController.class;
	}
}
