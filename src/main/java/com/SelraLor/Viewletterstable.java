package com.SelraLor;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the letterstable layout and nothing else; it keeps no state.
 */
public class Viewletterstable extends Activity{
      /** Called when the activity is first created. */
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      this.setContentView(R.layout.letterstable);
    }}
