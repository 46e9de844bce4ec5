/*
 * Loads the Note_this.ttf font from assets once and applies it to text views, skipping null views.
 * getInstance builds the shared instance only on its first call, so later Contexts are ignored.
 */
package com.ixvonix.praiser.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The class is responsible to set the TypeFace type of the TextViews to be Note_this.ttf
 */
public class TypeFaceSetter {

    private static TypeFaceSetter instance = null;
    private Typeface tf;

    private TypeFaceSetter(Context c) {

        tf =  Typeface.createFromAsset(c.getAssets(), "fonts/Note_this.ttf");

    }

    public static TypeFaceSetter getInstance(Context c) {
        if(instance == null) {
            instance = new TypeFaceSetter(c);
        }

        return instance;
    }

    public void setFontType(TextView text) {
        if(text!=null)
            text.setTypeface(tf);
    }


    /**
     * type is passed through as a style such as Typeface.BOLD on top of the loaded font.
     */
    public void setFontType(TextView text, int type) {
        if(text!=null)
            text.setTypeface(tf, type);
    }
}
