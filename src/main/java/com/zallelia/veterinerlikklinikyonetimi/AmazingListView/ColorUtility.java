/*
 * Recolours drawables by giving them a colour-matrix filter that replaces each pixel's red, green
 * and blue with one fixed colour while keeping its alpha. The colour comes either from a string
 * resource holding a colour text (changeColor) or from a packed int (changeColorWithCode); the
 * getColoredIcon overloads load or take a drawable, filter it and return it.
 */
package com.zallelia.veterinerlikklinikyonetimi.AmazingListView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

public class ColorUtility extends Utility{

	public ColorUtility(Context context) {
		super(context);
	}
	
	public Drawable getColoredIcon(int icon,int color){
		// mutate() gives this drawable its own state, so the filter does not spread to other
		// drawables loaded from the same resource.
		Drawable drawable=context.getResources().getDrawable(icon).mutate();
		return getColoredIcon(drawable, color);
	}
	
	public Drawable getColoredIcon(Drawable drawable,int color){
		changeColor(drawable, color);
		return drawable;
	}
	
	
	public void changeColor(Drawable drawable,int color){
		// Here color is a string resource id, not a colour value; Color.parseColor throws
		// IllegalArgumentException if the text is not a colour it can parse.
		String colorStr   = context.getResources().getString( color);
    	int   colorInt   = Color.parseColor(colorStr);
		
    	
    	
    	float r = ((colorInt & 0xff0000) / 0xffff);
    	float g = ((colorInt & 0xff00) / 0xff);
    	float b = (colorInt & 0xff);
    	
    	
    	// The first four columns of the RGB rows are zero, so every pixel's (R,G,B,A) maps to
    	// (r,g,b,A): the icon becomes a flat silhouette in one colour.
    	float colorMask[]={
			    0, 0, 0, 0, r,
    			0, 0, 0, 0, g,
    			0, 0, 0, 0,b,
    			0, 0, 0, 1,0,
		    };
    	
    	drawable.setColorFilter(new ColorMatrixColorFilter(colorMask));
	}
	
	public void changeColorWithCode(Drawable drawable,int color){
    	float r = ((color & 0xff0000) / 0xffff);
    	float g = ((color & 0xff00) / 0xff);
    	float b = (color & 0xff);
    	
    	
    	float colorMask[]={
			    0, 0, 0, 0, r,
    			0, 0, 0, 0, g,
    			0, 0, 0, 0,b,
    			0, 0, 0, 1,0,
		    };
    	
    	drawable.setColorFilter(new ColorMatrixColorFilter(colorMask));
	}
	

}
