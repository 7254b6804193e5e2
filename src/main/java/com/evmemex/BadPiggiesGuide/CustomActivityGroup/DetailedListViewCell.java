/*
 * Plain data holder for one list row: a main text plus optional detail text and an asset icon
 * path, where a null detail or icon path tells the adapter to leave that part out.
 */
package com.evmemex.BadPiggiesGuide.CustomActivityGroup;

public class DetailedListViewCell {

	private String mMainText;
	private String mDetailedText;
	private String mIconPath;

	public String getMainText() {
		return mMainText;
	}
	public void setMainText(String name) {
		this.mMainText = name;
	}
	public String getDetailedText() {
		return mDetailedText;
	}
	public void setDetailedText(String details) {
		this.mDetailedText = details;
	}
	public String getIconPath() {
		return mIconPath;
	}
	public void setIconPath(String iconPath) {
		this.mIconPath = iconPath;
	}
}
