/*
 * Turns DetailedListViewCell items into list rows: getView picks one of four row layouts by
 * whether the cell has detail text and an icon path, sets the main text, then the detail text, and
 * finally decodes the icon from the app's assets into the row's image view.
 */
package com.evmemex.BadPiggiesGuide.CustomActivityGroup;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmemex.BadPiggiesGuide.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DetailedListViewCellAdapter extends ArrayAdapter<DetailedListViewCell>{

	private ArrayList<DetailedListViewCell> mCellItems;
	private Context mContext;

	public DetailedListViewCellAdapter(Context context, int textViewResourceId, ArrayList<DetailedListViewCell> cellItems) {
		super(context, textViewResourceId, cellItems);
		this.mCellItems = cellItems;
		this.mContext = context;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		DetailedListViewCell nextCell = mCellItems.get(position);

		// A null field, not an empty string, marks a cell as lacking detail text or an icon; these
		// two flags drive both the layout choice and the optional fill steps below.
		Boolean cellHasDetails = (nextCell.getDetailedText() != null);
		Boolean cellHasIcon = (nextCell.getIconPath() != null);


		// A layout is inflated only when the list passes no recycled row; a recycled row is reused
		// as it is.
		if (v == null) {
			int cellXMLResource;

			// Example: detail text present and icon path null selects detailed_list_view_cell,
			// while both null selects simple_list_view_cell.
			if(!cellHasDetails && !cellHasIcon)cellXMLResource = R.layout.simple_list_view_cell;
			else if(!cellHasDetails && cellHasIcon) cellXMLResource = R.layout.simple_with_icon_list_view_cell;
			else if(cellHasDetails && !cellHasIcon) cellXMLResource = R.layout.detailed_list_view_cell;
			else cellXMLResource = R.layout.detailed_with_icon_list_view_cell;

			LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(cellXMLResource, null);
		}

		TextView mainTextView = v.findViewById(R.id.nametext);
		mainTextView.setText(nextCell.getMainText());

		if(cellHasDetails){
			TextView detailsTextView = v.findViewById(R.id.detailedtext);
			detailsTextView.setText(nextCell.getDetailedText());
		}

		if(cellHasIcon){
			ImageView iconImageView = v.findViewById(R.id.icon);
			AssetManager assetManager = mContext.getAssets();

			try {
				// The icon path is opened relative to the assets folder; an IOException is caught
				// and the row is returned without a new icon being set.
				BufferedInputStream buf = new BufferedInputStream(assetManager.open(nextCell.getIconPath()));
				Bitmap bitmap = BitmapFactory.decodeStream(buf);
				iconImageView.setImageBitmap(bitmap);
				buf.close();
			} catch (IOException e) {}
		}



		return v;
	}

	
}
