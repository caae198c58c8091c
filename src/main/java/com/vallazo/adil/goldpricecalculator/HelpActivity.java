/*
 * Shows a static screen by inflating the activity_help layout on creation, with nothing else.
 */
package com.vallazo.adil.goldpricecalculator;

import android.app.Activity;
import android.os.Bundle;

public class HelpActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
	}
}
