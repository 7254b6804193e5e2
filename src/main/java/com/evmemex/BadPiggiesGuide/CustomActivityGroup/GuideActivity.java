/*
 * Base for child screens hosted in a GuideActivityGroup: finish and the back key are forwarded to
 * the parent group, which pops its own child stack instead of the child closing itself.
 */
package com.evmemex.BadPiggiesGuide.CustomActivityGroup;

import android.app.Activity;
import android.os.Bundle;

public class GuideActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void finish(){
		GuideActivityGroup parentActivity = (GuideActivityGroup) this.getParent();
		parentActivity.finishFromChild(this);
	}
	@Override
	public void onBackPressed(){
		GuideActivityGroup parentActivity = (GuideActivityGroup) this.getParent();
		parentActivity.onBackPressed();
	}
}
