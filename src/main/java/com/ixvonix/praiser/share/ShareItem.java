/*
 * Holds a display name and an icon, set in the constructor and only read afterwards.
 */
package com.ixvonix.praiser.share;

import android.graphics.drawable.Drawable;

public class ShareItem {

	private String name;
	private Drawable img;

	public ShareItem(String n, Drawable i) {
		name = n;
		img = i;
	}

	public String getName() {
		return name;
	}

	public Drawable getImg() {
		return img;
	}
}
