/*
 * Robolectric tests that start MainActivity through the package's launch intent and drive it as a
 * user would. Each test clicks views, found by id or by their label text, and then checks the
 * resulting state. The checks cover the total field, the latest toast, and the intents the
 * activity starts. setUp runs before every test, so each test gets a fresh activity. Started
 * intents are taken one at a time from the shadow's queue in the order they were started.
 * assertOpens then builds the target screen from that intent and reads its text.
 */
package com.vallazo.adil.goldpricecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Expected data string of the ACTION_VIEW intents from the other-apps and more buttons,
	 * compared exactly.
	 */
	private static final String DEVELOPER = "https://play.google.com/store/apps/developer?id=Example+Developer";
	/**
	 * Expected data of the rate intent and also the exact EXTRA_TEXT of the share intent.
	 */
	private static final String DETAILS = "https://play.google.com/store/apps/details?id=com.example.goldpricecalculatorpro";

	private Intent launch;
	private MainActivity activity;

	@Before
	public void setUp() {
		launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.vallazo.adil.goldpricecalculator");
		// setup() runs create, start and resume and makes the activity visible, so views exist and
		// clicks are handled.
		activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	@Test
	public void start() throws Exception {
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertNotNull(activity.findViewById(R.id.goldprice));
		assertNotNull(activity.findViewById(R.id.warktax));
		assertNotNull(activity.findViewById(R.id.goldw));
		assertNotNull(activity.findViewById(R.id.total));
		// loadAd stores its argument in AdView's private request field, so a non-null value proves
		// an ad was requested during startup.
		Field request = AdView.class.getDeclaredField("request");
		request.setAccessible(true);
		assertNotNull(request.get(activity.findViewById(R.id.adView)));
	}

	@Test
	public void calculateAddsWorkmanshipToPriceTimesWeight() {
		fill("50", "5", "2");
		press(R.string.calculate);
		// Worked example: 50 × 2 = 100, plus 5 gives 110, rendered in double form as "110.0".
		assertEquals("110.0", text(R.id.total));
	}

	@Test
	public void eachEmptyFieldShowsItsWarningAndKeepsTheTotal() {
		((TextView) activity.findViewById(R.id.total)).setText("7.0");
		fill("", "5", "2");
		press(R.string.calculate);
		assertWarned(R.string.selctgp);
		// A lone space must be rejected like an empty field.
		fill("50", " ", "2");
		press(R.string.calculate);
		assertWarned(R.string.warmw);
		fill("50", "5", "");
		press(R.string.calculate);
		assertWarned(R.string.gwwarm);
	}

	@Test
	public void resetClearsAllButTheGoldPrice() {
		fill("50", "5", "2");
		press(R.string.calculate);
		press(R.string.reset);
		// The price typed before reset must survive it.
		assertEquals("50", text(R.id.goldprice));
		assertEquals("", text(R.id.warktax));
		assertEquals("", text(R.id.goldw));
		assertEquals("", text(R.id.total));
	}

	@Test
	public void otherAndMoreAppsOpenTheDeveloperPage() {
		press(R.string.other_apps);
		assertView(DEVELOPER);
		// This button is found by id, not by label, unlike the menu entry above.
		activity.findViewById(R.id.btnmor).performClick();
		assertView(DEVELOPER);
	}

	@Test
	public void rateOpensTheAppPage() {
		activity.findViewById(R.id.btnrate).performClick();
		assertView(DETAILS);
	}

	@Test
	public void shareSendsTheAppLink() {
		activity.findViewById(R.id.btnshare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(DETAILS, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void closeFinishes() {
		activity.findViewById(R.id.btncloss).performClick();
		// isFinishing turns true only after finish() has been called on the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void goldRateOpensItsScreen() {
		press(R.string.gold_rate);
		assertOpens(GoldrateActivity.class, R.string.goldrate_text);
	}

	@Test
	public void aboutAndGetProOpenAbout() {
		press(R.string.about);
		assertOpens(AboutActivity.class, R.string.about_text);
		activity.findViewById(R.id.btngobuy).performClick();
		assertOpens(AboutActivity.class, R.string.about_text);
	}

	@Test
	public void removeAdsAndHelpOpenHelp() {
		press(R.string.remove_ads);
		assertOpens(HelpActivity.class, R.string.help_text);
		activity.findViewById(R.id.btnhelp).performClick();
		assertOpens(HelpActivity.class, R.string.help_text);
	}

	private void fill(String price, String workmanship, String weight) {
		((EditText) activity.findViewById(R.id.goldprice)).setText(price);
		((EditText) activity.findViewById(R.id.warktax)).setText(workmanship);
		((EditText) activity.findViewById(R.id.goldw)).setText(weight);
		// Setting text does not move focus, so focus is placed on the weight field explicitly; any
		// code reading the current focus then sees a view, not null.
		shadowOf(activity).setCurrentFocus(activity.findViewById(R.id.goldw));
	}

	private void press(int label) {
		ArrayList<View> found = new ArrayList<>();
		// Searches the whole window for views whose text equals the resource string. If nothing
		// matches, get(0) throws and the test fails; if several match, only the first in tree
		// order is clicked.
		activity.getWindow().getDecorView().findViewsWithText(found, activity.getText(label), View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void assertWarned(int warning) {
		assertEquals(activity.getString(warning), ShadowToast.getTextOfLatestToast());
		assertEquals("7.0", text(R.id.total));
	}

	private void assertView(String uri) {
		// getNextStartedActivity removes the intent it returns, so repeated calls walk the started
		// intents in order; it returns null when none is left.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	private void assertOpens(Class<? extends Activity> screen, int text) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		Activity shown = Robolectric.buildActivity(screen, started).setup().get();
		// Assumes the screen's layout root is a single TextView, the first child of the content
		// frame.
		View view = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(shown.getString(text), ((TextView) view).getText().toString());
	}
}
