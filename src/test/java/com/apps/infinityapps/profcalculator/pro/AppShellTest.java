/*
 * Drives MainActivity under Robolectric through its options menu, drawer, pop-ups and back key.
 * Each test checks what becomes visible, the activity fields behind each pop-up and the counters
 * those pop-ups write to the "MyPref" preferences. The helpers at the top open the drawer and pick
 * items, send the back key, count "=" presses and read the next started intent, and the tests
 * combine them. Several tests start a second MainActivity within the same test to show that a
 * stored choice survives a restart. Robolectric gives every test a fresh application, so nothing
 * carries over from one test to the next.
 */
package com.apps.infinityapps.profcalculator.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import io.branch.referral.PrefHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Settings, help, about, rate and buy pop-ups, drawer, back key, ads and deep links. */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    /**
     * This is the listing path shared by the store links: tests append "free" or "pro" and put a
     * market: or web prefix in front.
     */
    private static final String STORE = "details?id=com.apps.optionalapp.profcalculator.";

    /**
     * Mode 0 is MODE_PRIVATE. The tests read this file's Rate, Buy and BuyAfter keys and also
     * preset them.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
    }

    private static NavigationView nav(MainActivity activity) {
        return (NavigationView) activity.findViewById(R.id.nav_view);
    }

    /** Lets the drawer slide: the clock moves on and the window is drawn. */
    private static boolean drawerOpenAfterSlide(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = activity.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        Ui.idle();
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
    }

    /** Picks an item in the open drawer; every item closes the drawer. */
    private static void select(MainActivity activity, int id) {
        Ui.openDrawer(activity);
        // performIdentifierAction with flags 0 runs the item as if it had been chosen in the menu,
        // without touching its row.
        nav(activity).getMenu().performIdentifierAction(id, 0);
        Ui.idle();
        // Each item must close the drawer, and the check waits out the slide before reading the
        // drawer's state.
        assertFalse(drawerOpenAfterSlide(activity));
    }

    private static void header(MainActivity activity, String text) {
        Ui.openDrawer(activity);
        Ui.tap(nav(activity).getHeaderView(0), text);
    }

    private static void back(MainActivity activity) {
        // Both halves are sent because an Activity treats back as pressed on the key-up that
        // follows a tracked key-down.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        Ui.idle();
    }

    private static MainActivity startWithOne() {
        // Putting 1 in the first field gives each later "=" a value to compute. The rate, buy and
        // ad tests count those presses.
        MainActivity activity = Ui.start();
        Ui.touch(activity.FirstTextNumber);
        Ui.tap(activity.Bottom_Buttons, "1");
        return activity;
    }

    private static void equals(MainActivity activity, int times) {
        for (int i = 0; i < times; i++) {
            Ui.tap(activity.Bottom_Buttons, "=");
        }
    }

    private static boolean shows(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private static String started(MainActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one,
        // and null means nothing more was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void settingsChooseHowEqualsShowsAResultAlsoAfterARestart() {
        MainActivity first = Ui.start();
        // The pop-up stays open while the keypad is used: later taps reach it again, and only Done
        // closes it.
        shadowOf(first).clickMenuItem(R.id.action_settings);
        PopupWindow settings = first.Settings_PopUp_Window;
        Ui.tap(settings.getContentView(), "Mixed fraction (1 3/4)");
        Ui.touch(first.FirstTextNumber);
        Ui.tap(first.Bottom_Buttons, "3", ".", "2", "5", "=");
        assertEquals("314", Ui.shown(first.OutPutLayout)); // 3 1/4
        // Fraction is the last format chosen before Done, so it is the one stored for the next
        // start.
        Ui.tap(settings.getContentView(), "Fraction (7/4)", "Animations off");
        assertFalse(first.AnimationOn);
        Ui.tap(settings.getContentView(), "Animations on", "Done");
        assertTrue(first.AnimationOn);
        assertFalse(settings.isShowing());

        // A new activity in the same test shares the preferences, so it starts with the Fraction
        // choice.
        MainActivity second = Ui.start();
        Ui.touch(second.FirstTextNumber);
        Ui.tap(second.Bottom_Buttons, "3", ".", "2", "5", "=");
        assertEquals("134", Ui.shown(second.OutPutLayout)); // 13/4
        // Settings opened from the drawer header set the same pop-up field. After Decimal, a
        // further "=" recomputes the 3.25 still entered.
        header(second, "Settings");
        Ui.tap(second.Settings_PopUp_Window.getContentView(), "Decimal (0.75)");
        Ui.tap(second.Bottom_Buttons, "=");
        assertEquals("3.25", Ui.shown(second.OutPutLayout));
    }

    @Test
    public void helpShowsAtLaunchUntilItIsTurnedOff() {
        MainActivity first = Ui.start();
        PopupWindow backdrop = first.Help_PopUp_Window;
        PopupWindow page = first.Help_PopUp_Layout_01;
        assertTrue(backdrop.isShowing() && page.isShowing());
        Ui.tap(page.getContentView(), "Do not show at start again", "Close help");
        assertFalse(backdrop.isShowing() || page.isShowing());
        // The result is null, not just hidden: once help is turned off, a new start builds no help
        // window at all.
        assertNull(Ui.start().Help_PopUp_Window);
    }

    @Test
    public void aboutOpensFromTheDrawerItemAndTheHeaderButton() {
        MainActivity activity = Ui.start();
        select(activity, R.id.About);
        PopupWindow about = activity.About_PopUp;
        Ui.tap(about.getContentView(), "OK");
        assertFalse(about.isShowing());
        header(activity, "About");
        // The header button shows About and closes the drawer, and the activity stays in front.
        assertTrue(activity.About_PopUp.isShowing());
        assertFalse(drawerOpenAfterSlide(activity));
        assertFalse(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void rateAsksOnTheTenthEqualsAndFallsBackToTheWebListing() {
        MainActivity activity = startWithOne();
        // Nine presses after the typed 1 leave the rate pop-up unbuilt, and the tenth builds it.
        equals(activity, 9);
        assertNull(activity.PopUpRate);
        equals(activity, 1);
        PopupWindow rate = activity.PopUpRate;
        // With activity checking on, starting an intent that nothing resolves throws. The market:
        // link therefore fails, and the recorded web intent shows the fallback was taken.
        shadowOf(activity.getApplication()).checkActivities(true); // no store app answers market:
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + STORE + "free"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        Ui.tap(rate.getContentView(), "Rate now");
        assertEquals(web.getDataString(), started(activity));
        assertFalse(rate.isShowing());
        // getInt's default of 1 means the 0 must have been written, so rating stops the asking.
        assertEquals(0, prefs().getInt("Rate", 1));
    }

    @Test
    public void notNowAsksAgainLaterWhileNeverStopsAsking() {
        MainActivity first = startWithOne();
        // Ten presses bring the pop-up. After Not now, eleven more presses do not, and the twelfth
        // brings it back.
        equals(first, 10);
        Ui.tap(first.PopUpRate.getContentView(), "Not now");
        equals(first, 11);
        assertNull(first.PopUpRate);
        equals(first, 1);
        PopupWindow rate = first.PopUpRate;
        Ui.tap(rate.getContentView(), "No, thanks");
        assertFalse(rate.isShowing());
        // No, thanks is stored, so a fresh activity in the same test gets through ten presses
        // without the pop-up.
        MainActivity second = startWithOne();
        equals(second, 10);
        assertNull(second.PopUpRate);
    }

    @Test
    public void buyNowShowsAtLaunchAndFromTheHeader() {
        MainActivity activity = Ui.start();
        PopupWindow atLaunch = activity.PopUpBuyNow;
        // This pop-up shows at launch with no presses at all, unlike the rate and buy pop-ups.
        assertTrue(atLaunch.isShowing());
        Ui.tap(atLaunch.getContentView(), "Later");
        assertFalse(atLaunch.isShowing());
        header(activity, "Go Premium");
        assertTrue(activity.PopUpBuyNow.isShowing());
    }

    @Test
    public void buyAsksFromTheFifteenthCountedEqualsAndLaterStartsAgain() {
        MainActivity activity = startWithOne();
        // The count starts at 1 and the 13 presses take it to 14, so the next press, the fifteenth
        // count, shows the pop-up.
        equals(activity, 13); // a fresh install counts from 1
        assertNull(activity.PopUpBuy);
        equals(activity, 1);
        Ui.tap(activity.PopUpBuy.getContentView(), "Later");
        // Later sets BuyAfter to 0. The next 14 presses stay quiet, and the fifteenth shows the
        // pop-up again.
        assertEquals(0, prefs().getInt("BuyAfter", 1));
        equals(activity, 14);
        assertNull(activity.PopUpBuy);
        equals(activity, 1);
        assertTrue(activity.PopUpBuy.isShowing());
    }

    @Test
    public void buyAndNoThanksStopTheBuyPopUp() {
        for (String[] choice : new String[][] {{"Buy now", "market://" + STORE + "pro"}, {"No, thanks", null}}) {
            // These preset counts bring the pop-up on the first press. commit writes
            // synchronously, before the new activity reads the values.
            prefs().edit().putInt("Buy", 2).putInt("BuyAfter", 14).commit();
            MainActivity activity = startWithOne();
            equals(activity, 1);
            PopupWindow buy = activity.PopUpBuy;
            Ui.tap(buy.getContentView(), choice[0]);
            // Buy now starts the pro market listing. No, thanks starts nothing, so started returns
            // null.
            assertEquals(choice[1], started(activity));
            assertFalse(buy.isShowing());
            // Both choices write Buy=0, and after that a further press brings no pop-up.
            assertEquals(0, prefs().getInt("Buy", 2));
            equals(activity, 1);
            assertNull(activity.PopUpBuy);
        }
    }

    @Test
    public void drawerOpensTheSolverAndMatrixPanelsAndCalculatorClosesThem() {
        MainActivity activity = Ui.start();
        select(activity, R.id.Quadratic_Equation);
        assertTrue(shows(activity.QuadraticScroll));
        select(activity, R.id.Solve_2_equations);
        assertTrue(shows(activity.EquationGroup2_Solver));
        select(activity, R.id.Solve_3_equations);
        assertTrue(shows(activity.EquationGroup_Solver));
        select(activity, R.id.Main_Calculator);
        // Main_Calculator hides the solver container and shows the keypad again.
        assertFalse(shows(activity.ContainerLayout));
        assertTrue(shows(activity.Bottom_Buttons));
        String operations = "";
        for (int item : new int[] {R.id.Adding_matrices, R.id.Subtract_matrices, R.id.Multiplying_matrices}) {
            select(activity, item);
            // The three matrix items share one panel and differ only in the process button's
            // symbol, which is gathered here in order.
            operations += activity.Matrix_ProcessButton.getText();
        }
        assertEquals("+-×", operations);
        assertTrue(shows(activity.Matrix_ContainerLayout));
        select(activity, R.id.Main_Calculator);
        assertFalse(shows(activity.Matrix_ContainerLayout));
        assertTrue(shows(activity.Bottom_Buttons));
    }

    @Test
    public void drawerStartsTheConverterTheShareChooserAndTheStoreListing() {
        MainActivity activity = Ui.start();
        select(activity, R.id.Converter);
        assertEquals(ConverterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        select(activity, R.id.Share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser, and the real share intent travels as the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this amazing Calculator"));
        select(activity, R.id.Rate);
        // Without activity checking, the market: link is recorded as started, so no web fallback
        // appears here.
        assertEquals("market://" + STORE + "free", started(activity));
    }

    @Test
    @Config(qualifiers = "h1500dp") // a screen tall enough to list every drawer row
    public void matrixCalculatorRowOnlyAsksForAnInterstitial() {
        MainActivity activity = Ui.start();
        int adCounter = activity.ShowAdAfter;
        Ui.openDrawer(activity);
        // The clickable row is the parent of the label, and the tall screen ensures that row is
        // laid out.
        View row = (View) Ui.find(nav(activity), "Matrix calculator").getParent();
        assertTrue(row.isClickable()); // a row, not a sub-menu heading
        row.performClick();
        Ui.idle();
        assertEquals(adCounter - 1, activity.ShowAdAfter); // one interstitial asked for, none loaded
        // Besides the ad request, the row leaves the keypad showing and closes the drawer.
        assertTrue(shows(activity.Bottom_Buttons));
        assertFalse(drawerOpenAfterSlide(activity));
    }

    @Test
    public void backClosesTheDrawerThenTheOpenScreenThenLeaves() {
        MainActivity activity = Ui.start();
        select(activity, R.id.Quadratic_Equation);
        Ui.openDrawer(activity);
        // The first back only closes the drawer and leaves the quadratic panel showing; the second
        // back hides the panel.
        back(activity);
        assertFalse(drawerOpenAfterSlide(activity));
        assertTrue(shows(activity.ContainerLayout));
        back(activity);
        assertFalse(shows(activity.ContainerLayout));
        select(activity, R.id.Adding_matrices);
        back(activity);
        assertFalse(shows(activity.Matrix_ContainerLayout));
        // Back from an open panel only hides that panel. The fourth press, with nothing open,
        // moves the task to the back.
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        back(activity);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void adsRunWithoutAnAdServiceAndNeverShowOne() {
        MainActivity activity = startWithOne();
        select(activity, R.id.Main_Calculator);
        assertEquals(-1, activity.ShowAdAfter); // the interstitial missed
        equals(activity, 12);
        assertEquals(9, activity.ShowAdAfter); // the tenth count waits for an ad that never loads
        // No ad loads under the test runner, so the ready flag stays false.
        assertFalse(activity.AdReadyToShow);
    }

    @Test
    public void deepLinkSessionReadsTheLaunchIntentThenTheNewOne() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://calc.example/a?link_click_id=111"))).setup();
        PrefHelper session = PrefHelper.getInstance(app.get());
        assertEquals("111", session.getLinkClickIdentifier());
        assertEquals("https://calc.example/a", app.get().getIntent().getDataString());
        // The new intent is delivered, and the activity then goes through a full stop and restart
        // before the session is checked.
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://calc.example/b?link_click_id=222")));
        app.pause().stop().restart().start().resume();
        assertEquals("222", session.getLinkClickIdentifier());
        assertTrue(ShadowLog.getLogsForTag("BranchConfigTest").isEmpty()); // the key-less error logs nothing
    }
}
