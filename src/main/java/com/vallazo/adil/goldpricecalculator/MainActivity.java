/*
 * Runs one screen that loads a banner ad when created and then answers button clicks through
 * public methods that take the clicked View. The calculation handler reads three text fields and
 * stops at the first blank one. Once all three hold text, it shows (price + workmanship) × weight
 * and hides the keyboard. The other handlers clear inputs, open store pages, share a link or start
 * other screens, and dodown picks its action from the clicked view's id.
 */
package com.vallazo.adil.goldpricecalculator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AdView mAdView = findViewById(R.id.adView);
	    // An ad request with no extra options goes to the AdView with id adView, so the
	    // activity_main layout must contain a view with that id.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	}


	public void doit(View v) {
		
		
		EditText gp=findViewById(R.id.goldprice);
		EditText warktax=findViewById(R.id.warktax);
		EditText gw=findViewById(R.id.goldw);
		TextView total=findViewById(R.id.total);
		
		
		
		// The fields are checked in the order gold price, workmanship, weight, and only the first
		// blank one gets a toast. Nothing is computed until all three hold text.
		if (gp.getText().toString().trim().equals("")){
			Toast.makeText(getApplicationContext(), R.string.selctgp, Toast.LENGTH_SHORT).show();
		}else
		if (warktax.getText().toString().trim().equals("")){
			Toast.makeText(getApplicationContext(), R.string.warmw, Toast.LENGTH_SHORT).show();	
			warktax.setFocusable(true);
		}else
		if (gw.getText().toString().trim().equals("")){
			Toast.makeText(getApplicationContext(), R.string.gwwarm, Toast.LENGTH_SHORT).show();	
			gw.setFocusable(true);
		}else{
		Double goldPrice=Double.parseDouble(gp.getText().toString());
		Double workmanship=Double.parseDouble(warktax.getText().toString());
		Double weight=Double.parseDouble(gw.getText().toString());
		
		// Workmanship is added to the price before multiplying by the weight. For example, price
		// 50, workmanship 5 and weight 2 give (50+5)*2 = 110.0, which is shown through
		// Double.toString.
		Double tot=(goldPrice+workmanship)*weight;
		total.setText(tot.toString());
		
		InputMethodManager inputManager =
		        (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		 
		// The keyboard is hidden through the window token of whichever view has focus.
		inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
		                                 InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
		
		
	

	public Void dorest(View v) { 
		EditText warktax=findViewById(R.id.warktax);
		EditText gw=findViewById(R.id.goldw);
		TextView total=findViewById(R.id.total);
		// Only workmanship, weight and the result are cleared, so the gold price field keeps its
		// value for the next calculation.
		gw.setText("");
		warktax.setText("");
		total.setText("");
		// Null is the only value the Void return type allows.
		return null;
		
	}
	
	public Void doother(View v) { 
	       // The developer's store listing is opened with a plain VIEW intent, so the system picks
	       // the app that handles the link.
	       Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
	       Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	       startActivity(intent);
	return null;
		
		
		
	}
	
	public Void dorate(View v) { 
		
		Intent i = new Intent(this, GoldrateActivity.class);
	       	
	       startActivity(i);
		return null;
			
			
			
		}
	

	
	public Void doabout(View v) {
		
		Intent i = new Intent(this, AboutActivity.class);
	       	
	       startActivity(i);
		
		return null;

}
	public Void btnremoveadds(View v) {
		
		Intent i = new Intent(this, HelpActivity.class);
	       startActivity(i);
          
          return null;
    }
	
	
	public void dodown(View v) {


		
       // The clicked view fades from full to half opacity as click feedback before any action
       // runs.
       Animation buttonClick = new AlphaAnimation(1.0f, 0.5f);
        v.startAnimation(buttonClick);
		
		
		// Each id is tested in its own if statement, and calling finish() does not stop the later
		// checks from running in this call.
		if(v.getId()==R.id.btncloss){
			finish();
		 }  
		  if(v.getId()==R.id.btnmor){
			  
		       Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			       startActivity(intent);
			 
				  
			  						  
		  }
		  if(v.getId()==R.id.btnrate){
			   
	       Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.goldpricecalculatorpro");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		       startActivity(intent);
			  
		  }
		  
		  if(v.getId()==R.id.btnshare){
				  
			    
		        // The store link is sent as plain text through a chooser whose title is the same
		        // link.
		        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		        String shareBody = "https://play.google.com/store/apps/details?id=com.example.goldpricecalculatorpro";
		        shareIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
		        shareIntent.setType("text/plain");

		        /* Send it off to the Activity-Chooser */
		        startActivity(Intent.createChooser(shareIntent, shareBody));
			  
		  }
		  if(v.getId()==R.id.btngobuy){
			  
			  
			  
				// btngobuy opens AboutActivity, the same screen that doabout starts.
				Intent i = new Intent(this, AboutActivity.class);
		       	
			       startActivity(i);
			  
		  }
		  if(v.getId()==R.id.btnhelp){
			  
			  
			  
			  // btnhelp opens HelpActivity, the same screen that btnremoveadds starts.
			  Intent i = new Intent(this, HelpActivity.class);
		       startActivity(i);
			  
			  
		  }


        
	}
	

}
