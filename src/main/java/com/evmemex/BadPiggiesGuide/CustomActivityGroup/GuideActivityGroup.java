/*
 * Hosts a stack of child activities inside one window made of a title bar, an ad view and a frame
 * showing the top child's decor view. onCreate sets default colours, lets the subclass configure
 * itself, including MainViewControllerClass, then builds the views and starts the main menu child.
 * startChildActivity pushes an id and shows that child, and finishFromChild pops the top id,
 * destroys it and restarts the one beneath. When only one child is left, the whole group finishes.
 * Child ids double as the title text.
 */
package com.evmemex.BadPiggiesGuide.CustomActivityGroup;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class GuideActivityGroup extends ActivityGroup{
    /**
     * Ids of started children in push order; the last entry is the child on screen.
     */
    private ArrayList<String> mIdList;
    private FrameLayout mFrameLayout;
    /**
     * Must be set by configActivityGroup before setupView runs, because the first child Intent is
     * built from it.
     */
    protected Class<?> MainViewControllerClass;
    private TextView mTitleTextView;
    protected int navigationBarColor, navigationBarTextColor;
    UnifiedAdManager adManager;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults come first so configActivityGroup can override the navigation bar colours
        // before setupView applies them.
        defaultConfig();
        configActivityGroup();
        setupView();
    }
   private void defaultConfig(){
	   navigationBarColor = Color.BLACK;
	   navigationBarTextColor = Color.WHITE;
   }
   private void setupView(){
    	if (mIdList == null) mIdList = new ArrayList<String>();
    	
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        setContentView(linearLayout);
        
        mTitleTextView = new TextView(this);
        mTitleTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        mTitleTextView.setTextSize(24);
        mTitleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleTextView.setBackgroundColor(navigationBarColor);
        mTitleTextView.setTextColor(navigationBarTextColor);
        
        linearLayout.addView(mTitleTextView);
        
        // The ad view sits between the title bar and the content frame; the same manager is
        // paused, resumed and destroyed with this activity's lifecycle below.
        adManager = new UnifiedAdManager(this);
        linearLayout.addView(adManager.init());
    
        mFrameLayout = new FrameLayout(GuideActivityGroup.this);
        mFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        linearLayout.addView(mFrameLayout);
        
		Intent mainMenuIntent = new Intent(GuideActivityGroup.this,MainViewControllerClass);
		startChildActivity("Main Menu",mainMenuIntent);
    }
    
   abstract protected void configActivityGroup();
    
    
    public void startChildActivity(String Id, Intent intent)
    {
        LocalActivityManager mgr = getLocalActivityManager();
        // The child is started by LocalActivityManager under Id, and its window's decor view is
        // what gets placed in the frame.
        Window window = mgr.startActivity(Id, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        View view = window.getDecorView();
        
        // The id is pushed even if it is already in the list, so a repeated id becomes a separate
        // stack entry.
        mIdList.add(Id);
        
        mFrameLayout.removeAllViews();
        
		// The frame fades from transparent to opaque over 400 ms on an accelerating curve, and
		// fillAfter keeps it opaque once the animation ends.
		AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(400);
        animation1.setFillAfter(true);
        animation1.setInterpolator(new AccelerateInterpolator());
        mFrameLayout.startAnimation(animation1);
                
        mFrameLayout.addView(view);
        
        
        // Create a new alpha animation
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(400);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());
        mFrameLayout.startAnimation(animation);
                
        mTitleTextView.setText(Id);
        
    }
  
    public void finishFromChild(Activity child)
    {
        LocalActivityManager manager = getLocalActivityManager();
        // index points at the top entry; with only the main menu left (index 0) or an empty list,
        // the group finishes instead of popping. Example: two entries give index 1, so the child
        // at 1 is destroyed and the one at 0 is shown again.
        int index = mIdList.size()-1;

    
        if (index < 1) {
           finish();
           return;
        }

        mFrameLayout.removeAllViews();
        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(400);
        animation1.setFillAfter(true);
        animation1.setInterpolator(new AccelerateInterpolator());
        mFrameLayout.startAnimation(animation1);
        
        // Passing true also finishes the child; this runs before the removal because the id is
        // read from the list by index.
        manager.destroyActivity(mIdList.get(index), true);
        
        mIdList.remove(index);
        index--;
        String lastId = mIdList.get(index);

        // The previous child is started again with its own stored intent, and its window is put
        // back in the frame.
        Intent lastIntent = manager.getActivity(lastId).getIntent();
        Window newWindow = manager.startActivity(lastId, lastIntent);

        mFrameLayout.addView(newWindow.getDecorView());
        
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(400);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());
        mFrameLayout.startAnimation(animation);
        
        mTitleTextView.setText(lastId);
        
    }
    
	public void onBackPressed(){
		int length = mIdList.size();
		// Back finishes the top child, and that child's finish() in GuideActivity calls back into
		// finishFromChild.
		Activity current = getLocalActivityManager().getActivity(mIdList.get(length-1));		
	
		current.finish();
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		adManager.pauseAds();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adManager.resumeAds();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adManager.destroy();
	}
}
