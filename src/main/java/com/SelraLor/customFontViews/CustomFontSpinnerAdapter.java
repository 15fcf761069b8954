/*
 * ArrayAdapter of strings that sets one typeface, loaded from the asset myArabicFont.ttf, on both
 * the selected view and every drop-down row.
 */
package com.SelraLor.customFontViews;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomFontSpinnerAdapter extends ArrayAdapter<String> {
	Typeface font;
	
    public CustomFontSpinnerAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        
        // The font is loaded once per adapter; an unreadable asset makes createFromAsset throw
        // here, during construction.
        font = Typeface.createFromAsset(getContext().getAssets(), "myArabicFont.ttf");
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the resource layout to be a TextView, which ArrayAdapter already requires
        // when given only a resource id.
        TextView v = (TextView) super.getView(position, convertView, parent);
        v.setTypeface(font);
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView v = (TextView) super.getDropDownView(position, convertView, parent);
        v.setTypeface(font);
        return v;
    }
}
