/*
 * Base for list menu screens: onCreate calls getBundleExtras, then configureMenu, then builds the
 * list, so subclasses must set the text array resource and click listener in configureMenu.
 * setupMenu loads the string arrays, turns each entry into a DetailedListViewCell and shows the
 * cells in a full-size ListView.
 */
package com.evmemex.BadPiggiesGuide.CustomActivityGroup;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evmemex.BadPiggiesGuide.R;

import java.util.ArrayList;

public abstract class GuideMenu extends GuideActivity{

	protected AdapterView.OnItemClickListener mlvClickListener;
	/**
	 * -1 means no resource; configureMenu must replace the text source, while a detail source left
	 * at -1 gives cells without detail text.
	 */
	protected int mMenuItemsTextSource = -1;
	protected int mMenuItemsDetailSource = -1;
	protected String mIconPathPrefix = null;
	protected String mIconPathFileType = null;
	protected String[] mMenuItemsText = null;
	protected String[] mMenuItemsDetails = null;
	private ArrayList<DetailedListViewCell> mlistItemCells = null;
	private DetailedListViewCellAdapter mMenuItemCellsAdapter;


	abstract protected void getBundleExtras();
	abstract protected void configureMenu();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		getBundleExtras();
		configureMenu();
		setupMenu();
	}

	private void setupMenu(){


		mMenuItemsText = getResources().getStringArray(mMenuItemsTextSource);
		if(mMenuItemsDetailSource != -1)mMenuItemsDetails = getResources().getStringArray(mMenuItemsDetailSource);
		mlistItemCells = new ArrayList<DetailedListViewCell>();
		setupListItemCells();
		ListView lv = new ListView(this);
		
		lv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		mMenuItemCellsAdapter = new DetailedListViewCellAdapter(this, R.layout.detailed_list_view_cell, mlistItemCells);
		lv.setAdapter(mMenuItemCellsAdapter);
		lv.setOnItemClickListener(mlvClickListener);
		setContentView(lv);
	}

	private void setupListItemCells(){
		try{
			mlistItemCells = new ArrayList<DetailedListViewCell>();
			for(int i = 0; i < mMenuItemsText.length; i++){
				DetailedListViewCell cell = new DetailedListViewCell();
				cell.setMainText(mMenuItemsText[i]);
				// The detail array is indexed in step with the text array; any exception stops the
				// loop and keeps the cells built so far.
				if(mMenuItemsDetails != null) cell.setDetailedText(mMenuItemsDetails[i]);
				// Both prefix and file type must be non-null; example: prefix "icons/" with type
				// "png" and text "Intro" gives "icons/Intro.png".
				if(mIconPathPrefix != null && mIconPathFileType != null) cell.setIconPath(mIconPathPrefix+mMenuItemsText[i]+"."+mIconPathFileType);
				mlistItemCells.add(cell);
			}
		}catch(Exception e){
		}
	}

}
