package com.apps.infinityapps.profcalculator.pro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import java.util.ArrayList;

import org.json.JSONObject;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import java.math.BigDecimal;
import android.os.Build;
import android.transition.TransitionManager;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    ///////////////////////////////////////////////////////////////////////////////////////
    /////////////------------------- Start of Local Variables ----------------/////////////
    // |
    // V
    PopupWindow PopUpShowStorage; // The PopUp of storage
    PopupWindow PopUpRootButton; // The PopUp to show that ROOT is pressed
    PopupWindow PopUpSinButton; // The PopUp to show that sin is pressed
    PopupWindow PopUpCosButton; // The PopUp to show that cos is pressed
    PopupWindow PopUpTanButton; // The PopUp to show that tan is pressed
    PopupWindow PopUpSinhButton; // The PopUp to show that sinh is pressed
    PopupWindow PopUpCoshButton; // The PopUp to show that cosh is pressed
    PopupWindow PopUpTanhButton; // The PopUp to show that tanh is pressed
    PopupWindow PopUpPowerButton; // The PopUp to show that power is pressed
    PopupWindow PopUpLogButton; // The PopUp to show that log is pressed
    PopupWindow PopUpFractionButton; // The PopUp to show that Fraction is pressed
    PopupWindow About_PopUp; // SettingUp About pop-ups
    // ^
    // |
    ///////////////////////////////////////////////////////////////////////////////////////
    /////////////////----------------- End of Local Variables ----------------/////////////
    ///////////////////////////////////////////////////////////////////////////////////////


//////////////////////////////////////////////////////////////////////////////////////
/////////////------------------- Start of LayOut Variables ----------------/////////////
// |
// V
    Toolbar toolbar;
    /**
     * Replaced with a new instance after every close and every failed show attempt, so code
     * holding an old reference may point at a discarded ad.
     */
    private InterstitialAd mInterstitialAd;
    public LinearLayout Top_Screen; // The top screen space
    public LinearLayout MainLinearLayout;
    public LinearLayout OutPutLayout; // The OutPutLayot that holds the answer
    public LinearLayout BasicLayout;
    public LinearLayout StorageLayout; // The Layout to show that storage Layout is clicked
    public LinearLayout Bottom_Buttons; // The bottom buttons
    public RelativeLayout StoreLayoutPopUp;
    public LinearLayout ContainerLayout;


    public LinearLayout QuadraticLayout;
    public LinearLayout CubicLayout;
    public HorizontalScrollView QuadraticScroll;
    public HorizontalScrollView CubicScroll;
    public LinearLayout Quad_Layout_x1;
    public LinearLayout Quad_Layout_x2;
    public LinearLayout Cubic_Layout_x1;
    public LinearLayout Cubic_Layout_x2;
    public LinearLayout Cubic_Layout_x3;
    public LinearLayout OutPut_Quad;
    public LinearLayout OutPut_Cubic;
    public LinearLayout QuadCubic_StorageLayout;
    public Button QuadCubic_Backspace;


////////////////// Adding matrices
    public LinearLayout Matrix_ContainerLayout;
    public EditText Matrix_First_a1;
    public Button Matrix_First_a1_Process;
    public EditText Matrix_First_a2;
    public Button Matrix_First_a2_Process;
    public EditText Matrix_First_a3;
    public Button Matrix_First_a3_Process;
    public EditText Matrix_Second_a1;
    public Button Matrix_Second_a1_Process;
    public EditText Matrix_Second_a2;
    public Button Matrix_Second_a2_Process;
    public EditText Matrix_Second_a3;
    public Button Matrix_Second_a3_Process;
    public EditText Matrix_First_b1;
    public Button Matrix_First_b1_Process;
    public EditText Matrix_First_b2;
    public Button Matrix_First_b2_Process;
    public EditText Matrix_First_b3;
    public Button Matrix_First_b3_Process;
    public EditText Matrix_Second_b1;
    public Button Matrix_Second_b1_Process;
    public EditText Matrix_Second_b2;
    public Button Matrix_Second_b2_Process;
    public EditText Matrix_Second_b3;
    public Button Matrix_Second_b3_Process;
    public EditText Matrix_First_c1;
    public Button Matrix_First_c1_Process;
    public EditText Matrix_First_c2;
    public Button Matrix_First_c2_Process;
    public EditText Matrix_First_c3;
    public Button Matrix_First_c3_Process;
    public EditText Matrix_Second_c1;
    public Button Matrix_Second_c1_Process;
    public EditText Matrix_Second_c2;
    public Button Matrix_Second_c2_Process;
    public EditText Matrix_Second_c3;
    public Button Matrix_Second_c3_Process;
    public HorizontalScrollView Matrix_Scroll_Starter;
    public Button Matrix_Button2x2Matrix1;
    public Button Matrix_Button2x2Matrix2;
    public Button Matrix_Button2x3Matrix1;
    public Button Matrix_Button2x3Matrix2;
    public Button Matrix_Button3x2Matrix1;
    public Button Matrix_Button3x2Matrix2;
    public Button Matrix_Button3x3Matrix1;
    public Button Matrix_Button3x3Matrix2;
    public ImageView Matrix_ButtonMatrixGoRight;
    public LinearLayout Matrix_Container_With_NavBar;
    public LinearLayout Matrix_MainLayout;
    public Button Matrix_Operations_ButtonDeleteAll;
    public Button Matrix_ProcessButton;
    public Button Matrix_ButtonAdd;
    public Button Matrix_ButtonSubtract;
    public Button Matrix_ButtonMultiply;





////////////////// Solve system
    public EditText Quad_a;
    public EditText Quad_b;
    public EditText Quad_c;
    public EditText Quad_a_Not;
    public EditText Quad_b_Not;
    public EditText Quad_c_Not;
    public Button Quad_Process_a;
    public Button Quad_Process_b;
    public Button Quad_Process_c;
    public Button Quad_ButtonANS;


    public EditText Cubic_a_Not;
    public EditText Cubic_b_Not;
    public EditText Cubic_c_Not;
    public EditText Cubic_d_Not;
    public EditText Cubic_a;
    public EditText Cubic_b;
    public EditText Cubic_c;
    public EditText Cubic_d;
    public Button Cubic_Process_a;
    public Button Cubic_Process_b;
    public Button Cubic_Process_c;
    public Button Cubic_Process_d;



    public EditText FirstTextNumber;

// <Buttons>
    public ScrollView ResultScroll;
    public Button ButtonQuadratic;
    public Button ButtonCubic;
    public ImageButton ButtonRoot;
    public ImageButton ButtonPower;
    public ImageButton ButtonFraction;
    public ImageButton ButtonFractionConverting;
    public ImageButton ButtonLog;
    public ImageButton ButtonSin;
    public ImageButton ButtonCos;
    public ImageButton ButtonTan;
    public ImageButton ButtonSinh;
    public ImageButton ButtonCosh;
    public ImageButton ButtonTanh;
    public ImageButton ButtonPowerConverter;
    public Button ButtonDegRad;
    public ImageButton ButtonStore;
    public ImageButton ButtonPiExposition;
    public ImageButton ButtonShowHideStorage;
    public Button ButtonDeleteAll;
    /////////////////////
    public ImageView Store_Var;
// </Buttons>
// <double>
    public double CurrentNumber;
    public double ANS;
    public double NumberToStore;
    public double x1_store;
    public double x2_store;
    public double x3_store;

// </double>


// <int>
    public int RateAlertShowAfter = 0;
    public int BuyAlertShowAfter = 0;
    public int DegMunSecShown = 0;
    public int SimpleFractionShown = 0;
    public int MixedFractionShown = 0;
    public int StorageHidden = 0;
    public int RateAlertShowAgain;
    public int BuyAlertShowAgain;
    /**
     * Reset to 0 when an interstitial is shown and decremented on each failed attempt, so it can
     * go negative.
     */
    int ShowAdAfter = 0;
    public boolean AnimationOn = true;

    public int IDForNewText;
    public int IDForPower;
    public int IDForRoot;
    public int IDForRootWithPower;
    public int IDForSin;
    public int IDForCos;
    public int IDForTan;
    public int IDForSinInverse;
    public int IDForCosInverse;
    public int IDForTanInverse;
    public int IDForSinh;
    public int IDForCosh;
    public int IDForTanh;
    public int IDForSinhInverse;
    public int IDForCoshInverse;
    public int IDForTanhInverse;
    public int IDForNewFraction;
    public int IDForInnerFraction;
    public int IDForLog;
    public int IDForLn;
    public int IDForLogWithBase;
    public int IDForNewPowerText;
    public int IDForRootRight;
    public int IDForAbsolute;
    public int IDForBows;
    public int IDForRootWithRight;
    public int IDForRootWithLeft;
    public int IDForNewFractionSimple;
    public int IDForNewProcessButton;
    public int IDForBasicLayout;
    public int Result_Show_As;

// </int>

// <Strings>
    public String State;

// </Strings>

// <ArrayLists>
    ArrayList<Double> StorageArray = new ArrayList<Double>();
// </ArrayLists>
    public int QuadCubic_Tab = 0;
    public Boolean Is_Solve_Equation_Showing = false;


    int MatID = 1452140000;
    public Boolean Is_Matrix_Showing = false;
    public String Matrix_SizeFirst;
    public String Matrix_SizeSecond;


    public int EquationGroup_Tab = 0;

    public LinearLayout EquationGroup_FirstEquation;
    public LinearLayout EquationGroup_SecondEquation;
    public LinearLayout EquationGroup_ThirdEquation;
    public HorizontalScrollView EquationGroup_Solver;
    public HorizontalScrollView EquationGroup2_Solver;
    public LinearLayout EquationGroup_Solver_Layout;
    public LinearLayout EquationGroup2_Solver_Layout;
    public LinearLayout EquationGroup_OutPut;
    public LinearLayout EquationGroup2_OutPut;
    public LinearLayout EquationGroup_X_Result;
    public LinearLayout EquationGroup_Y_Result;
    public LinearLayout EquationGroup_Z_Result;
    public LinearLayout LayoutEquationGroup;
    public LinearLayout LayoutQuadratic;
    public Button EquationGroup_ButtonDeleteAll;
    public Button EquationGroup_ButtonSolve;
    public Button EquationGroup_ButtonNext;
    public Button EquationGroup_ButtonBack;
    public Button EquationGroup_Backspace;
    public Button EquationGroup_ButtonSolve2;
    public Button EquationGroup_ButtonSolve3;
    public double EquationGroup_System_x_result;
    public double EquationGroup_System_y_result;
    public double EquationGroup_System_z_result;


    public LinearLayout EquationGroup2_FirstEquation;
    public LinearLayout EquationGroup2_SecondEquation;
    public LinearLayout EquationGroup2_X_Result;
    public LinearLayout EquationGroup2_Y_Result;
    public Button SolveQuad_ButtonNext;
    public Button SolveQuad_ButtonBack;
    public Button SolveQuad_ButtonSolve;
    public Button Solve_Equation_ButtonDeleteAll;







// For Adding Matrix
    LinearLayout FirstNewMatrix;
    LinearLayout SecondNewMatrix;




    public int ID_Matrix_Not_Text;










// <PopUp>


    public RelativeLayout PopUpStorageLayout;
    public FrameLayout PopUpRateLayout;
    public FrameLayout PopUpBuyLayout;
    public FrameLayout PopUpBuyNowLayout;
    public RelativeLayout PopUpShowStorageLayout;
    PopupWindow PopUpStorage;
    PopupWindow PopUpRate;
    PopupWindow PopUpBuy;
    PopupWindow PopUpBuyNow;
    PopupWindow Settings_PopUp_Window;
    PopupWindow Help_PopUp_Window;
    PopupWindow Help_PopUp_Layout_01;
// </PopUp>

// ^
// |
//////////////////////////////////////////////////////////////////////////////////////
/////////////------------------- End Of LayOut Variables ----------------///////////////
//////////////////////////////////////////////////////////////////////////////////////




    @Override
    public void onStart() {
        super.onStart();
        Branch branch = Branch.getInstance();
        // A Branch session is started on every onStart, passing the current intent's data URI.
        // Referring parameters are only logged when no error came back, so a failed init is
        // silently ignored.
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.i("BranchConfigTest", "deep link data: " + referringParams.toString());
                }

            }
        }, this.getIntent().getData(), this);

    }

    /**
     * Replacing the stored intent makes later getIntent() calls, including the one in onStart, see
     * the newest link data instead of the intent that first launched the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        this.setIntent(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // This must run before onStart, because onStart fetches the instance with
        // Branch.getInstance() and expects it to exist.
        Branch.getAutoInstance(this.getApplicationContext());


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // Order matters: MyInitializing looks up views and loads stored data before the feature
        // initializers run. Main_Layouts_Initialize goes last because it dereferences Top_Screen,
        // Bottom_Buttons, ContainerLayout and Matrix_ContainerLayout, which must already be
        // assigned.
        MyInitializing();
        AdInitializing();

        Solve_Equation_Initialize();
        EquationGroup_Initialize();
        Matrix_Initialize();
        Main_Layouts_Initialize();







        // Posting defers Go_Prem_Method until the main layout's message queue runs it, after
        // onCreate has returned and the view is attached, rather than calling it mid-setup.
        findViewById(R.id.ANDIDMainLinearLayout).post(new Runnable() {
            @Override
            public void run() {
                Go_Prem_Method();
                Start_Up_Help_Show();
            }
        });

    }


    /**
     * Checked in priority order: an open drawer closes first, then an open equation screen, then
     * an open matrix screen. Only from the plain calculator is the task moved to the back, so the
     * activity is backgrounded rather than finished.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }else if (Is_Solve_Equation_Showing) {
            DisMiss_Solve_Equation();
            AdsShow();
        }else if (Is_Matrix_Showing) {
            DisMiss_Matrix();
            AdsShow();
        }
        else {
            AdsShow();
            moveTaskToBack(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Settings is handled here and reported as consumed; every other item falls through to the
     * superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        boolean Handled = false;

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Go_Settings();
            Handled = true;
        }else {
            Handled = super.onOptionsItemSelected(item);
        }

        return Handled;
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The calculator entry closes both feature screens and tries to show an interstitial.
        if (id == R.id.Main_Calculator) {
            Dismiss_All();
            showInterstitial();
        } else if (id == R.id.Converter) {
            Intent GoConverter = new Intent(this, ConverterActivity.class);
            startActivity(GoConverter);

        } else if (id == R.id.Quadratic_Equation) {
            // Dismiss_All only runs when the container is hidden, i.e. when coming from another
            // screen. Switching between tabs inside the open container keeps its current state.
            if (ContainerLayout.getVisibility() == View.GONE) {
                Dismiss_All();
            }
            GoLayoutQuad_Cubic();
            QuadraticScroll.setVisibility(View.VISIBLE);
            // The tab field is set before performClick runs the button's listener.
            QuadCubic_Tab = 1;
            ButtonQuadratic.performClick();

        } else if (id == R.id.Solve_2_equations) {
            if (ContainerLayout.getVisibility() == View.GONE) {
                Dismiss_All();
            }
            GoLayoutQuad_Cubic();
            EquationGroup2_Solver.setVisibility(View.VISIBLE);
            EquationGroup_Tab = 1;
            EquationGroup_ButtonSolve2.performClick();

        } else if (id == R.id.Solve_3_equations) {
            if (ContainerLayout.getVisibility() == View.GONE) {
                Dismiss_All();
            }
            GoLayoutQuad_Cubic();
            EquationGroup_Solver.setVisibility(View.VISIBLE);
            EquationGroup_Tab = 0;
            EquationGroup_ButtonSolve3.performClick();

        } else if (id == R.id.Matrix_calculator) {

            // This entry only attempts an interstitial and changes no layout.
            showInterstitial();

        } else if (id == R.id.Adding_matrices) {
            if (Matrix_ContainerLayout.getVisibility() == View.GONE) {
                Dismiss_All();
            }
            GoLayout_Matrix();
            Matrix_ButtonAdd.performClick();

        } else if (id == R.id.Subtract_matrices) {
            if (Matrix_ContainerLayout.getVisibility() == View.GONE) {
                Dismiss_All();
            }
            GoLayout_Matrix();
            Matrix_ButtonSubtract.performClick();

        } else if (id == R.id.Multiplying_matrices) {
            if (Matrix_ContainerLayout.getVisibility() == View.GONE) {
                Dismiss_All();
            }
            GoLayout_Matrix();
            Matrix_ButtonMultiply.performClick();

        } else if (id == R.id.Share) {
            // Any failure while building or starting the share chooser is swallowed, so the drawer
            // still closes normally.
            showInterstitial();
            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Prof Calculator");
                String ShareText = "\nLet me recommend you this amazing Calculator\n";
                ShareText = ShareText + "https://play.google.com/store/apps/details?id=com.apps.optionalapp.profcalculator.free \n\n";
                i.putExtra(Intent.EXTRA_TEXT, ShareText);
                startActivity(Intent.createChooser(i, "Choose one"));
            } catch(Exception e) {
            }
        } else if (id == R.id.Rate) {
            // The store app's market: scheme is tried first. If no activity handles it, the same
            // listing is opened over https instead.
            try {
                Intent MarketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.apps.optionalapp.profcalculator.free"));
                startActivity(MarketIntent);
            } catch (ActivityNotFoundException anfe) {
                Intent FixedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.apps.optionalapp.profcalculator.free"));
                startActivity(FixedIntent);
            }

        } else if (id == R.id.About) {
            ShowAboutPopUp();

        }

        // Every path closes the drawer and returns true, so the tapped item is always treated as
        // handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }



    /**
     * Closes both feature overlays, whichever one is open.
     */
    public void Dismiss_All() {
        DisMiss_Solve_Equation();
        DisMiss_Matrix();
    }







    /**
     * Hides all four top-level layouts, then shows only the top screen and bottom buttons. This
     * leaves both feature containers GONE, which is the state onNavigationItemSelected checks
     * before calling Dismiss_All.
     */
    public void Main_Layouts_Initialize() {
        LinearLayout[] Main_Layouts = {Top_Screen, Bottom_Buttons, ContainerLayout, Matrix_ContainerLayout};
        for (LinearLayout layout : Main_Layouts) {
            layout.setVisibility(View.GONE);
        }
        Top_Screen.setVisibility(View.VISIBLE);
        Bottom_Buttons.setVisibility(View.VISIBLE);
    }


////////////------------------- Start of Initializing ----------------//////////////
/////// ------------------- Start of StupInitializing ----------------///////
// |
// V
    public void MyInitializing() {
        IDInitializing();
        ViewsInitializing();
        ViewsPropertiesInitializing();
        DataInitializing();
    }


    /**
     * Only the banner load is guarded: a missing or differently typed adView is ignored. The
     * interstitial setup runs outside the try, so an exception there escapes onCreate.
     */
    public void AdInitializing() {
        mInterstitialAd = newInterstitialAd(); // To make a new InterstitialAD
        loadInterstitial(); // To load the Ad to mInterstitialAd
        try {
            AdView adView = (AdView) this.findViewById(R.id.adView);
            AdRequest request = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
            adView.loadAd(request);
        }
        catch (Exception err) {

        }
    }

    /**
     * Builds an interstitial with this activity's unit ID. Its listener only updates AdReadyToShow
     * and swaps in a fresh ad on close.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this); // Make the new variable
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id)); // To set a Unit ID of it
        interstitialAd.setAdListener(new AdListener() { // To Make on action for it
            @Override
            public void onAdLoaded() { // To Do something when the ad is ready show
                AdReadyToShow = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdReadyToShow = false;
            }

            // An interstitial object is shown at most once, so after closing, a new one replaces
            // mInterstitialAd and starts loading right away.
            @Override
            public void onAdClosed() {

                mInterstitialAd = newInterstitialAd();
                loadInterstitial();



            }
        });
        return interstitialAd;
    }
    /**
     * Precondition: mInterstitialAd must already be assigned, or this throws NullPointerException.
     */
    private void loadInterstitial() {
        // Load the ad.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Showing resets ShowAdAfter to 0. Each call without a loaded ad decrements it and throws away
     * the current ad, even one still loading, to start a new request. Two misses in a row take it
     * from 0 to -2.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise load a new one.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            ShowAdAfter = 0;
        } else {
            ShowAdAfter--;
            mInterstitialAd = newInterstitialAd();
            loadInterstitial();
        } }
    Boolean AdReadyToShow = false;



    /**
     * Numbers are kept in preferences as strings. A missing key falls back to "0", or "1" for
     * Result_Show_As. A stored value that does not parse makes parseDouble or parseInt throw and
     * aborts startup.
     */
    public void DataInitializing() {
        SharedPreferences SharedPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        String MyANS = SharedPref.getString("ANS", "0");
        String s_a = SharedPref.getString("s_a", "0");
        String s_b = SharedPref.getString("s_b", "0");
        String s_c = SharedPref.getString("s_c", "0");
        String s_d = SharedPref.getString("s_d", "0");
        String s_f = SharedPref.getString("s_f", "0");
        String s_m = SharedPref.getString("s_m", "0");
        String s_n = SharedPref.getString("s_n", "0");
        String s_p = SharedPref.getString("s_p", "0");
        String s_q = SharedPref.getString("s_q", "0");
        String s_s = SharedPref.getString("s_s", "0");
        String s_i = SharedPref.getString("s_i", "0");
        String s_j = SharedPref.getString("s_j", "0");
        Result_Show_As = Integer.parseInt(SharedPref.getString("Result_Show_As", "1"));
        ANS = Double.parseDouble(MyANS);
        // Twelve slots are appended in fixed key order s_a, s_b, s_c, s_d, s_f, s_m, s_n, s_p,
        // s_q, s_s, s_i, s_j, giving indices 0 to 11. The list is appended to, not cleared, so a
        // second call would leave 24 entries.
        StorageArray.add(Double.parseDouble(s_a));
        StorageArray.add(Double.parseDouble(s_b));
        StorageArray.add(Double.parseDouble(s_c));
        StorageArray.add(Double.parseDouble(s_d));
        StorageArray.add(Double.parseDouble(s_f));
        StorageArray.add(Double.parseDouble(s_m));
        StorageArray.add(Double.parseDouble(s_n));
        StorageArray.add(Double.parseDouble(s_p));
        StorageArray.add(Double.parseDouble(s_q));
        StorageArray.add(Double.parseDouble(s_s));
        StorageArray.add(Double.parseDouble(s_i));
        StorageArray.add(Double.parseDouble(s_j));
        // The counters are stored as ints, unlike the values above. Their defaults are Rate 1, Buy
        // 2 and BuyAfter 1.
        RateAlertShowAgain = SharedPref.getInt("Rate", 1);
        BuyAlertShowAgain = SharedPref.getInt("Buy",2);
        BuyAlertShowAfter = SharedPref.getInt("BuyAfter", 1);


    }


// ^
// |
/////// ------------------- End Of StupInitializing ----------------////////////////////
 //DEG OR RAD.



    //Ids Initializing
    public void IDInitializing(){
        // Each counter below is a base that is bumped before use, so the first view of a kind gets
        // base + 1 (the first text gets 123410001). Bases are at least 10000 apart, except the
        // sin, cos, tan, sinh, cosh and tanh families, whose bases are only 1000 apart. This
        // method must run before ViewsInitializing, which already takes an id from IDForNewText.
        IDForBasicLayout = 1122334400;
        IDForNewText = 123410000;
        IDForNewPowerText = 123550000;
        IDForNewProcessButton = 229980000;
        IDForNewFractionSimple = 466220000;
        IDForNewFraction = 466330000;
        IDForInnerFraction = 466440000;
        IDForRoot = 377110000;
        IDForRootRight = 378110000;
        IDForRootWithPower = 377120000;
        IDForRootWithRight = 378330000;
        IDForRootWithLeft = 378440000;
        IDForPower = 499220000;
        IDForSin = 543021000;
        IDForSinInverse = 543131000;
        IDForCos = 543022000;
        IDForCosInverse = 543132000;
        IDForTan = 543023000;
        IDForTanInverse = 543133000;
        IDForSinh = 543024000;
        IDForSinhInverse = 543134000;
        IDForCosh = 543025000;
        IDForCoshInverse = 543135000;
        IDForTanh = 543026000;
        IDForTanhInverse = 543136000;
        IDForLn = 543244000;
        IDForLog = 543355000;
        IDForLogWithBase = 466880000;
        IDForAbsolute = 577990000;
        IDForBows = 422330000;
    }


    //Views Initializing
    public void ViewsInitializing(){

        //Views initializing :
        BasicLayout = (LinearLayout)findViewById(R.id.AndIDBasicLayout);
        Top_Screen = (LinearLayout)findViewById(R.id.Top_Screens);
        Bottom_Buttons = (LinearLayout)findViewById(R.id.Bottom_Buttons);
        OutPutLayout = (LinearLayout)findViewById(R.id.AndIDOutPutLayout);
        FirstTextNumber = (EditText)findViewById(R.id.AndIDFirstTextNumber);
        MainLinearLayout = (LinearLayout)findViewById(R.id.ANDIDMainLinearLayout);
        ButtonFraction = (ImageButton)findViewById(R.id.AndIDButtonFraction);
        ButtonRoot = (ImageButton)findViewById(R.id.AndIDButtonRoot);
        ButtonPower = (ImageButton)findViewById(R.id.AndIDButtonPower);
        ButtonSin = (ImageButton)findViewById(R.id.AndIDButtonSin);
        ButtonCos = (ImageButton)findViewById(R.id.AndIDButtonCos);
        ButtonTan = (ImageButton)findViewById(R.id.AndIDButtonTan);
        ButtonSinh = (ImageButton)findViewById(R.id.AndIDButtonSinh);
        ButtonCosh = (ImageButton)findViewById(R.id.AndIDButtonCosh);
        ButtonTanh = (ImageButton)findViewById(R.id.AndIDButtonTanh);
        ButtonLog = (ImageButton)findViewById(R.id.AndIDButtonLog);
        ButtonDeleteAll = (Button)findViewById(R.id.AndIDButtonDeleteAll);
        StorageLayout = (LinearLayout)findViewById(R.id.AndIdStorageLayout);
        ButtonShowHideStorage = (ImageButton)findViewById(R.id.AndIDButtonShowHideStorage);
        StoreLayoutPopUp = (RelativeLayout)findViewById(R.id.AndIDStoreLayoutR);
        ResultScroll = (ScrollView)findViewById(R.id.scrollView2);
        ButtonDegRad = (Button)findViewById(R.id.AndIDButtonRadDeg);
        ButtonFractionConverting = (ImageButton)findViewById(R.id.AndIDButtonFractionConverting);
        ButtonPowerConverter = (ImageButton)findViewById(R.id.AndIDButtonPowerConverter);
        ButtonPiExposition = (ImageButton)findViewById(R.id.AndIDPiExposition);
        ButtonStore = (ImageButton)findViewById(R.id.AndIDButtonStore);

        // Clears the result area and shows a single "0.0" text. Turning off focus and clicks keeps
        // it display-only, and its focus listener never fires.
        OutPutLayout.removeAllViews();
        // Building this text calls SetTextNumberProperties, which takes an id from IDForNewText,
        // so IDInitializing has to have run first.
        EditText NewResultText = (EditText)getLayoutInflater().inflate(R.layout.text_number,null);
        SetTextNumberProperties(NewResultText);
        NewResultText.setFocusable(false);
        NewResultText.setClickable(false);
        NewResultText.setText("0.0");
        OutPutLayout.addView(NewResultText);

        //Popups initializing :
        PopUpStorageLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.storage_layout, null);
        PopUpShowStorageLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.show_storage_layout,null);
        Store_Var = (ImageView)PopUpStorageLayout.findViewById(R.id.AndIDStore_Var);
        PopUpRateLayout = (FrameLayout)getLayoutInflater().inflate(R.layout.rate_popup, null);
        PopUpBuyLayout = (FrameLayout)getLayoutInflater().inflate(R.layout.buy_popup, null);
        PopUpBuyNowLayout = (FrameLayout)getLayoutInflater().inflate(R.layout.buy_popup_now, null);

    }


    /**
     * Needs the views found by ViewsInitializing; calling it first would pass null views to the
     * setup methods.
     */
    public void ViewsPropertiesInitializing(){

        //Properties initializing :
        SetTextNumberProperties(FirstTextNumber);
        SetBasicLayoutProperties(BasicLayout);


        ClickFraction(ButtonFraction);
        SetOnLongClickForFractionButton(ButtonFraction);
        ClickRoot(ButtonRoot);
        SetOnLongClickForRootButton(ButtonRoot);
        ClickPower(ButtonPower);
        SetOnLongClickForPowerButton(ButtonPower);
        Clicklog(ButtonLog);
        SetOnLongClickForLogButton(ButtonLog);
        ClickSin(ButtonSin);
        SetOnLongClickForSinButton(ButtonSin);
        ClickSinh(ButtonSinh);
        SetOnLongClickForSinhButton(ButtonSinh);
        ClickCos(ButtonCos);
        SetOnLongClickForCosButton(ButtonCos);
        ClickCosh(ButtonCosh);
        SetOnLongClickForCoshButton(ButtonCosh);
        ClickTan(ButtonTan);
        SetOnLongClickForTanButton(ButtonTan);
        ClickTanh(ButtonTanh);
        SetOnLongClickForTanhButton(ButtonTanh);
        SetLongClickForFractionConverter(ButtonFractionConverting);
        SetLongClickForPowerConverter(ButtonPowerConverter);
        SetLongClickForPiExposition(ButtonPiExposition);
        SetOnLongClickStore(ButtonStore);




        //Other instances :
        State = "DEG"; //Default Degree.

    }




    public void SetBasicLayoutProperties(final LinearLayout BasicLayout){

        BasicLayout.setId(IDForBasicLayout);
        BasicLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int Width = BasicLayout.getWidth();
                switch (event.getAction()) {

                    case MotionEvent.ACTION_UP:
                        int Position = (int) event.getX();
                        // Only an ACTION_UP inside the rightmost 110dp strip of the layout focuses
                        // or creates the trailing text; touches further left do nothing here.
                        if(Position > Width - dpToPx(110) && Position < Width ) {
                            try{
                                // A parent with no children yields a null child here, and a last
                                // child that is not an EditText fails the cast. Both fall through
                                // to the catch, which appends a fresh text.
                                EditText LastText = (EditText) BasicLayout.getChildAt(BasicLayout.getChildCount() - 1);
                                LastText.setVisibility(View.VISIBLE);
                                LastText.requestFocus();
                                // Puts the cursor after the last character so input continues at
                                // the end.
                                LastText.setSelection(LastText.length());
                            }
                            catch(Exception e){
                                final EditText NewTextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number,null);
                                SetTextNumberProperties(NewTextNumber);
                                NewTextNumber.requestFocus();
                                BasicLayout.addView(NewTextNumber);
                            }
                        }
                }

                // Runs for every touch event, not just ACTION_UP. Returning true consumes the
                // whole gesture, so children never receive these events.
                AnimateLayout(BasicLayout,null,null);
                return true;
            }
        });

    }




    //Methods For property setting :

    public void SetTextNumberProperties(final EditText MyText){
        IDForNewText += 1;
        MyText.setId(IDForNewText);
        PreventKeypad(MyText);
        SetNewViewCenterVertical(MyText);
        MyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    LinearLayout Parent = (LinearLayout)MyText.getParent();
                    int IndexOfFocused = Parent.indexOfChild(MyText);
                    int CountChild = Parent.getChildCount();
                    Boolean IsAlone = CountChild == 1;
                    // Runs only when focus leaves an empty text that has siblings; a text that is
                    // its parent's only child is never hidden. It stays visible only if every
                    // neighbour it has is an operator button.
                    if(MyText.length() == 0 && IsAlone == false){
                        if(IndexOfFocused == 0){
                            try{
                                Button AfterButton = (Button)Parent.getChildAt(IndexOfFocused + 1);
                                String IfProcess = AfterButton.getText().toString();
                                if(!IfProcess.contains("+") && !IfProcess.contains("-") && !IfProcess.contains("×") && !IfProcess.contains("÷") ) {
                                    // "123" has three characters, so charAt(5) always throws. That
                                    // sends control into the catch, which hides this empty text
                                    // when its right neighbour is not a +, -, × or ÷ button. A
                                    // neighbour that is not a Button also lands in the catch
                                    // through the failed cast.
                                    String.valueOf("123".charAt(5));
                                }
                            }
                            catch (Exception e){
                                Parent.getChildAt(IndexOfFocused).setVisibility(View.GONE);
                            }
                        }
                        else if(IndexOfFocused == CountChild - 1){
                            try{
                                Button BeforeButton = (Button) Parent.getChildAt(IndexOfFocused - 1);
                                String IfProcess = BeforeButton.getText().toString();
                                if(!IfProcess.contains("+") && !IfProcess.contains("-") && !IfProcess.contains("×") && !IfProcess.contains("÷") ) {
                                    // Always throws, as above, so an empty last text is hidden
                                    // unless the button before it shows an operator.
                                    String.valueOf("123".charAt(5));
                                }
                            }
                            catch (Exception e){
                                Parent.getChildAt(IndexOfFocused).setVisibility(View.GONE);
                            }
                        }
                        else{
                            // A text in the middle needs operators on both sides to stay visible;
                            // the first neighbour that fails the check skips the second check.
                            try{
                                Button BeforeButton = (Button) Parent.getChildAt(IndexOfFocused - 1);
                                Button AfterButton = (Button)Parent.getChildAt(IndexOfFocused + 1);
                                String IfProcessBefore = BeforeButton.getText().toString();
                                if(!IfProcessBefore.contains("+") && !IfProcessBefore.contains("-") && !IfProcessBefore.contains("×") && !IfProcessBefore.contains("÷") ) {
                                    String.valueOf("123".charAt(5));
                                }
                                String IfProcessAfter = AfterButton.getText().toString();
                                if(!IfProcessAfter.contains("+") && !IfProcessAfter.contains("-") && !IfProcessAfter.contains("×") && !IfProcessAfter.contains("÷") ) {
                                    String.valueOf("123".charAt(5));
                                }
                            }
                            catch (Exception e){
                                Parent.getChildAt(IndexOfFocused).setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }



    /**
     * Power-style texts start with the empty background. Once focus leaves, an empty text gets the
     * empty background again and a filled one gets the normal background. The hiding rules match
     * SetTextNumberProperties.
     */
    public void SetPowerTextNumberProperties(final EditText MyText){
        IDForNewPowerText += 1;
        MyText.setId(IDForNewPowerText);
        PreventKeypad(MyText);
        MyText.setBackgroundResource(R.drawable.mypro_text_number_empty_background);
        MyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    LinearLayout Parent = (LinearLayout)MyText.getParent();
                    int IndexOfFocused = Parent.indexOfChild(MyText);
                    int CountChild = Parent.getChildCount();
                    Boolean IsAlone = CountChild == 1 ;
                    if(MyText.length() == 0 && IsAlone == false){
                        if(IndexOfFocused == 0){
                            try{
                                Button AfterButton = (Button)Parent.getChildAt(IndexOfFocused + 1);
                                String IfProcess = AfterButton.getText().toString();
                                // Set before the operator check, so a text that does not end up
                                // hidden still shows the empty background.
                                MyText.setBackgroundResource(R.drawable.mypro_text_number_empty_background);
                                if(!IfProcess.contains("+") && !IfProcess.contains("-") && !IfProcess.contains("×") && !IfProcess.contains("÷") ) {
                                    String.valueOf("123".charAt(5));
                                }
                            }
                            catch (Exception e){
                                Parent.getChildAt(IndexOfFocused).setVisibility(View.GONE);
                            }
                        }
                        else if(IndexOfFocused == CountChild - 1){
                            try{
                                Button BeforeButton = (Button) Parent.getChildAt(IndexOfFocused - 1);
                                String IfProcess = BeforeButton.getText().toString();
                                MyText.setBackgroundResource(R.drawable.mypro_text_number_empty_background);
                                if(!IfProcess.contains("+") && !IfProcess.contains("-") && !IfProcess.contains("×") && !IfProcess.contains("÷") ) {
                                    String.valueOf("123".charAt(5));
                                }
                            }
                            catch (Exception e){
                                Parent.getChildAt(IndexOfFocused).setVisibility(View.GONE);
                            }
                        }
                        else{
                            try{
                                Button BeforeButton = (Button) Parent.getChildAt(IndexOfFocused - 1);
                                Button AfterButton = (Button)Parent.getChildAt(IndexOfFocused + 1);
                                MyText.setBackgroundResource(R.drawable.mypro_text_number_empty_background);
                                String IfProcessBefore = BeforeButton.getText().toString();
                                if(!IfProcessBefore.contains("+") && !IfProcessBefore.contains("-") && !IfProcessBefore.contains("×") && !IfProcessBefore.contains("÷") ) {
                                    String.valueOf("123".charAt(5));
                                }
                                String IfProcessAfter = AfterButton.getText().toString();
                                if(!IfProcessAfter.contains("+") && !IfProcessAfter.contains("-") && !IfProcessAfter.contains("×") && !IfProcessAfter.contains("÷") ) {
                                    String.valueOf("123".charAt(5));
                                }
                            }
                            catch (Exception e){
                                Parent.getChildAt(IndexOfFocused).setVisibility(View.GONE);
                            }
                        }
                    }
                    else if(MyText.length() == 0 && IsAlone == true){
                        MyText.setBackgroundResource(R.drawable.mypro_text_number_empty_background);
                    }
                    else{
                        MyText.setBackgroundResource(R.drawable.mypro_text_number_background);
                    }
                }
            }
        });
    }



    /**
     * Expects child 1 to be a layout whose child 0 is the editable text; any other shape fails on
     * a cast.
     */
    public void SetBowsProperties(LinearLayout MyBows){
        IDForBows += 1;
        MyBows.setId(IDForBows);
        SetNewViewCenterVertical(MyBows);
        LinearLayout IncludedBow = (LinearLayout)MyBows.getChildAt(1);
        EditText TextNumber = (EditText)IncludedBow.getChildAt(0);
        SetTextNumberProperties(TextNumber);
        AddTextOnTouch(MyBows);
    }



    /**
     * Expects child 0 to hold the base text and child 1 to hold the inner fraction, with the
     * numerator layout at index 0 and the denominator layout at index 2. Three text ids are used
     * for each fraction.
     */
    public void SetFractionProperties(LinearLayout MyFraction){

        IDForNewFraction += 1;
        MyFraction.setId(IDForNewFraction);
        SetNewViewCenterVertical(MyFraction);
        LinearLayout BaseLayout = (LinearLayout)MyFraction.getChildAt(0);
        LinearLayout InnerFraction = (LinearLayout)MyFraction.getChildAt(1);
        LinearLayout AboveLayout = (LinearLayout)InnerFraction.getChildAt(0);
        LinearLayout BelowLayout = (LinearLayout)InnerFraction.getChildAt(2);
        IDForInnerFraction += 1;
        InnerFraction.setId(IDForInnerFraction);
        EditText BaseTextNumber = (EditText)BaseLayout.getChildAt(0);
        EditText AboveTextNumber = (EditText)AboveLayout.getChildAt(0);
        EditText BelowTextNumber = (EditText)BelowLayout.getChildAt(0);
        SetTextNumberProperties(BaseTextNumber);
        SetTextNumberProperties(AboveTextNumber);
        SetTextNumberProperties(BelowTextNumber);
        AddTextOnTouch(MyFraction);
    }

    /**
     * Numerator layout at index 0, denominator at index 2; index 1 is not touched.
     */
    public void SetFractionSimpleProperties(LinearLayout MyFraction){
        IDForNewFractionSimple += 1;
        MyFraction.setId(IDForNewFractionSimple);
        SetNewViewCenterVertical(MyFraction);
        LinearLayout AboveLayout = (LinearLayout)MyFraction.getChildAt(0);
        LinearLayout BelowLayout = (LinearLayout)MyFraction.getChildAt(2);
        EditText AboveText = (EditText)AboveLayout.getChildAt(0);
        EditText BelowText = (EditText)BelowLayout.getChildAt(0);
        SetTextNumberProperties(AboveText);
        SetTextNumberProperties(BelowText);
        AddTextOnTouch(MyFraction);
    }



    /**
     * Handles both root forms. A failed cast on child 0 or on its first child selects the
     * plain-root ids. Both forms expect the radicand layout at index 2, with the base text inside
     * its child 1.
     */
    public void SetRootProperties(LinearLayout MyRoot){
        SetNewViewCenterVertical(MyRoot);
        LinearLayout RightLayout;
        try{
            LinearLayout LeftLayout = (LinearLayout)MyRoot.getChildAt(0);
            LinearLayout IncludedLayout = (LinearLayout)LeftLayout.getChildAt(0);
            EditText PowerOfRootText = (EditText)IncludedLayout.getChildAt(0);
            // This call runs before any root id is taken, so a cast failure before it leaves every
            // root counter untouched.
            SetPowerTextNumberProperties(PowerOfRootText);



            // Roots with an index use their own three counters, separate from plain roots, so the
            // two forms never share ids.
            IDForRootWithPower += 1;
            MyRoot.setId(IDForRootWithPower);
            IDForRootWithLeft += 1;
            LeftLayout.setId(IDForRootWithLeft);
            RightLayout = (LinearLayout)MyRoot.getChildAt(2);
            IDForRootWithRight += 1;
            RightLayout.setId(IDForRootWithRight);
        }
        catch(Exception e){
            IDForRoot += 1;
            MyRoot.setId(IDForRoot);
            RightLayout = (LinearLayout)MyRoot.getChildAt(2);
            IDForRootRight += 1;
            RightLayout.setId(IDForRootRight);
        }
        LinearLayout BottomLayoutFromRight = (LinearLayout)RightLayout.getChildAt(1);
        EditText BaseText = (EditText)BottomLayoutFromRight.getChildAt(0);
        SetTextNumberProperties(BaseText);
        AddTextOnTouch(MyRoot);
    }


    public void SetPowerProperties(LinearLayout MyPower){
        IDForPower += 1;
        MyPower.setId(IDForPower);
        SetNewViewCenterVertical(MyPower);
        LinearLayout BaseLayout = (LinearLayout)MyPower.getChildAt(0);
        EditText BaseText = (EditText)BaseLayout.getChildAt(0);
        SetTextNumberProperties(BaseText);
        LinearLayout PowerLayout = (LinearLayout)MyPower.getChildAt(1);
        EditText PowerText = (EditText)PowerLayout.getChildAt(0);
        SetPowerTextNumberProperties(PowerText);
        AddTextOnTouch(MyPower);
    }



    /**
     * Reuses one layout shape for every function, with the label at child 0 and the argument
     * layout at child 2. No id is assigned here, so these views keep whatever id they were
     * inflated with.
     */
    public void SetFunctionProperties(LinearLayout MyFunction,String Text){
        SetNewViewCenterVertical(MyFunction);
        TextView FunctionType = (TextView)MyFunction.getChildAt(0);
        FunctionType.setText(Text);
        LinearLayout BaseLayout = (LinearLayout)MyFunction.getChildAt(2);
        EditText BaseText = (EditText)BaseLayout.getChildAt(0);
        SetTextNumberProperties(BaseText);
        AddTextOnTouch(MyFunction);
    }



    /**
     * Child 1 is the base text, styled like a power, and child 3 holds the argument layout.
     */
    public void SetLogWithProperties(LinearLayout MyLog){
        IDForLogWithBase += 1;
        MyLog.setId(IDForLogWithBase);
        SetNewViewCenterVertical(MyLog);
        EditText WithText = (EditText)MyLog.getChildAt(1);
        SetPowerTextNumberProperties(WithText);

        LinearLayout BaseLayout = (LinearLayout)MyLog.getChildAt(3);
        EditText BaseText = (EditText)BaseLayout.getChildAt(0);
        SetTextNumberProperties(BaseText);
        AddTextOnTouch(MyLog);
    }



    /**
     * The argument layout sits at child 1, between the two bars.
     */
    public void SetAbsoluteProperties(LinearLayout MyAbsolute){
        IDForAbsolute += 1;
        MyAbsolute.setId(IDForAbsolute);
        SetNewViewCenterVertical(MyAbsolute);
        LinearLayout BaseLayout = (LinearLayout)MyAbsolute.getChildAt(1);
        EditText BaseText = (EditText)BaseLayout.getChildAt(0);
        SetTextNumberProperties(BaseText);
        AddTextOnTouch(MyAbsolute);
    }



    /**
     * Operator buttons are fixed at 15dp by 30dp and centered vertically. The operator text set
     * here is what the focus listeners later test for +, -, × and ÷.
     */
    public void SetProcessButtonProperties(Button MyButton,String Process){
        IDForNewProcessButton += 1;
        MyButton.setId(IDForNewProcessButton);
        MyButton.setText(Process);
        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(
                dpToPx(15),
                dpToPx(30)
        );
        NewViewParams.gravity = Gravity.CENTER_VERTICAL;
        MyButton.setLayoutParams(NewViewParams);
        AddTextOnTouch(MyButton,R.layout.text_number);
    }

    /**
     * The expression is a row of text fields and buttons inside layouts. Each key acts on the focused
     * EditText, at its cursor, and on its position among its parent's children.
     */


    //-

    public void SetProcessButtonPowerProperties(Button MyButton, String Process) {
        // The counter advances before use, so every button made by these setters gets a new id.
        IDForNewProcessButton++;
        MyButton.setId(IDForNewProcessButton);
        MyButton.setText(Process);

        // Power-row operator buttons are 12dp by 20dp, smaller than the 30dp-high buttons of the
        // main row.
        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(dpToPx(12), dpToPx(20));

        MyButton.setLayoutParams(NewViewParams);

        AddTextOnTouch(MyButton, R.layout.text_number_power);
    }

    /**
     * Width is in dp. The height is fixed at 35dp, centred vertically in the row.
     */
    public void SetConstantButtonProperties(Button MyButton, String Process, int Width) {

        IDForNewProcessButton++;
        MyButton.setId(IDForNewProcessButton);
        MyButton.setText(Process);

        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(dpToPx(Width), dpToPx(35));
        NewViewParams.gravity = Gravity.CENTER_VERTICAL;

        MyButton.setLayoutParams(NewViewParams);

        AddTextOnTouch(MyButton, R.layout.text_number);
    }

    //-

//            B U T T O N S   F O R   M A I N   L A Y O U T

    //-

//    Work Place Buttons

    public void AddNewNumber(String MyNumber) {
        // A missing focus or a focused view that is not an EditText throws inside this block and
        // ends in the toast.
        try {
            //- Part One

            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            int CursorPosition = FocusedTextNumber.getSelectionStart();
            int FocusedTextLength = FocusedTextNumber.length();
            String TextString = FocusedTextNumber.getText().toString();

            Boolean HasSymbol = false;

            // HasSymbol marks a field that already ends in a symbol; any key with the cursor at
            // its end then does nothing.
            if (TextString.contains("π") || TextString.contains("e") || TextString.contains("%") || TextString.contains("Ans") || TextString.contains("!")) {
                HasSymbol = true;
            }

            //- Part Two

            if (CursorPosition == FocusedTextLength && HasSymbol == true) {
                //- nothing
            } else {
                // A symbol is accepted only at the end of a field that holds none yet. A field
                // therefore carries at most one symbol, and always last: "12" becomes "12π", and
                // later keys at the end are ignored. Digits can still go in before the symbol.
                if (MyNumber.contains("π") || MyNumber.contains("e") || MyNumber.contains("%") || MyNumber.contains("Ans") || MyNumber.contains("!")) {
                    if (CursorPosition == FocusedTextLength && TextString.contains("π") == false && TextString.contains("e") == false && TextString.contains("%") == false && TextString.contains("Ans") == false && TextString.contains("!") == false) {
                        if (MyNumber == "Ans") {
                           // The Ans key inserts the text of the stored ANS value, not the word
                           // "Ans".
                           String AnsString = IntegerOrDouble(ANS);
                           FocusedTextNumber.getText().insert(CursorPosition, AnsString);
                        } else {
                           FocusedTextNumber.getText().insert(CursorPosition, String.valueOf(MyNumber));
                        }
                    }
                } else {
                   FocusedTextNumber.getText().insert(CursorPosition, String.valueOf(MyNumber));
                }
            }

            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, "Select where to add", Toast.LENGTH_SHORT).show();
        }
    }

    public void ButtonNumber0(View view) {
        AddNewNumber("0");
    }
    public void ButtonNumber1(View view) {
        AddNewNumber("1");
    }
    public void ButtonNumber2(View view) {
        AddNewNumber("2");
    }
    public void ButtonNumber3(View view) {
        AddNewNumber("3");
    }
    public void ButtonNumber4(View view) {
        AddNewNumber("4");
    }
    public void ButtonNumber5(View view) {
        AddNewNumber("5");
    }
    public void ButtonNumber6(View view) {
        AddNewNumber("6");
    }
    public void ButtonNumber7(View view) {
        AddNewNumber("7");
    }
    public void ButtonNumber8(View view) {
        AddNewNumber("8");
    }
    public void ButtonNumber9(View view) {
        AddNewNumber("9");
    }

    public void ButtonExposition(View view) {
        AddNewNumber("π");
    }

    public void ButtonPercentage(View view) {
        AddNewNumber("%");
    }

    //- Function Buttons

    public void ButtonANS(View view) {

        // Ans becomes a button of its own, not text. It goes before the field when the field is
        // empty or the cursor is at 0. At the end, it goes after the field and a new field
        // follows. With the cursor mid-text, nothing is added. With no field focused, the user is
        // asked where to add.
        if (!(getWindow().getCurrentFocus() instanceof EditText)) { MessageSelectWhere(); return; }
        EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();

        //- Part One

        if (String.valueOf(FocusedTextNumber.getId()).contains("12355") == false) {

            //- Create Button

            Button AnsButton = (Button) getLayoutInflater().inflate(R.layout.process_button, null);
            SetConstantButtonProperties(AnsButton, "Ans", 45);

            //- Some Variables For Part One

            int CursorPosition = FocusedTextNumber.getSelectionStart();
            LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
            int IndexFocused = Parent.indexOfChild(FocusedTextNumber);

            //- Part One A

            if (CursorPosition == 0 || FocusedTextNumber.length() == 0) {
                // Inserting at the field's own index pushes the field right, so Ans comes before
                // it.
                Parent.addView(AnsButton, IndexFocused);

                //- Part One B (Part One Ends)

            } else if (CursorPosition == FocusedTextNumber.length() && FocusedTextNumber.length() != 0) {

                // The button takes the slot right after the field, and the new field goes after
                // the button. The new field then takes focus so typing continues past Ans.
                Parent.addView(AnsButton, IndexFocused + 1);

                EditText NewText = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
                SetTextNumberProperties(NewText);
                Parent.addView(NewText, IndexFocused + 2);
                NewText.requestFocus();
            }
        }

        //-

        AnimateLayout(BasicLayout, null, null);
    }

    public void ButtonFactorial(View view) {
        try {
            EditText Focused = (EditText) getWindow().getCurrentFocus();
            // Factorial is ignored on an empty field. AddNewNumber still limits it to the end of a
            // field with no symbol yet.
            if (Focused != null && Focused.length() != 0) {
               AddNewNumber("!");
            }

            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }

    //- Expression Buttons

    public void ButtonPoint(View view) {
        if (!(getWindow().getCurrentFocus() instanceof EditText)) { MessageSelectWhere(); return; }
        EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
        int CursorPosition = FocusedTextNumber.getSelectionStart();
        String TextOfFocusedTextNumber = FocusedTextNumber.getText().toString();
        int LengthOfFocusedTextNumber = TextOfFocusedTextNumber.length();

        Boolean HasSymbol = false;

        if (TextOfFocusedTextNumber.contains("π") || TextOfFocusedTextNumber.contains("e") || TextOfFocusedTextNumber.contains("%") || TextOfFocusedTextNumber.contains("Ans") || TextOfFocusedTextNumber.contains("!")) {
           HasSymbol = true;
        }

        if (CursorPosition == LengthOfFocusedTextNumber && HasSymbol == true) {
           //- nothing
        } else {
            // A field may hold only one point.
            if (TextOfFocusedTextNumber.contains(".")) {
               Toast.makeText(MainActivity.this, "(.) Is already exists", Toast.LENGTH_SHORT).show();
            } else if (LengthOfFocusedTextNumber == 0) {
               // An empty field gets "0.", so a number never starts with a bare point.
               FocusedTextNumber.getText().insert(CursorPosition, "0.");
            } else {
               FocusedTextNumber.getText().insert(CursorPosition,".");
            }
        }

        AnimateLayout(BasicLayout, null, null);
    }

    public void ButtonMinusNumber(View view) {
        try {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();

            String TextString = null;
            if (FocusedTextNumber != null) {
               TextString = FocusedTextNumber.getText().toString();
            }

            if (TextString == null) {
               FocusedTextNumber.setText("-");
               FocusedTextNumber.setSelection(1);
            } else if (TextString.contains("-") == false){
               // The sign toggles at the front of the field.
               FocusedTextNumber.getText().insert(0, "-");
            } else if (TextString.contains("-") == true) {
               // Removes the first character, where the insert above put the sign.
               FocusedTextNumber.getText().delete(0, 1);
            }

            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }

    //-

//    Process Buttons

    public void AddProcessButton(String Process) {
        try {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            String IDOfFocused = String.valueOf(FocusedTextNumber.getId());

            //-

            if (IDOfFocused.contains("12355") == false) {

                MethodProcessButton(FocusedTextNumber, Process, false, R.layout.process_button, R.layout.text_number);


            } else if(IDOfFocused.contains("12355") == true) {

                LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
                LinearLayout ParentOfParent = (LinearLayout) Parent.getParent();

                // In a field whose id contains "12355", an operator is added only when the
                // grandparent's id contains "49922". In any other such field nothing is added.
                if (String.valueOf(ParentOfParent.getId()).contains("49922") == true){
                    MethodProcessButton(FocusedTextNumber, Process, true, R.layout.process_button_power, R.layout.text_number_power);
                }
            }

            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }

    /**
     * Splits or extends the row at the focused field by cursor position. For an empty field or
     * cursor 0, an operator goes before the field. Mid-text, the tail moves to a new field after
     * an operator. At the end, an operator and an empty field follow. Fields at IsPower get the
     * power layouts and property setters.
     */
    public void MethodProcessButton(EditText FocusedTextNumber, String Process, Boolean IsPower, int ProcessButtonID, int TextNumberID) {
        LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
        String TextOfFocused = FocusedTextNumber.getText().toString();
        int IndexOfFocused = Parent.indexOfChild(FocusedTextNumber);
        int LengthOfFocused = FocusedTextNumber.length();
        int CursorPosition = FocusedTextNumber.getSelectionStart();

        //-

        if (LengthOfFocused == 0) {

            // An empty first field gets no operator before it, so this branch never starts the row
            // with one.
            if (IndexOfFocused != 0) {

                int i = IndexOfFocused - 1;

                try {
                    // The cast or the read throws when the previous child is not a Button, such as
                    // a text field or a fraction layout. The catch below is the path that adds the
                    // operator, so every failure here ends with an operator being inserted.
                    Button Before = (Button) Parent.getChildAt(i);
                    String IfProcess = Before.getText().toString();

                    // An operator is skipped only when the previous button already shows +, -, ×
                    // or ÷. This keeps two operators from sitting side by side, while a button
                    // such as "Ans" still lets one follow it.
                    if (IfProcess.contains("+") == false && IfProcess.contains("-") == false && IfProcess.contains("×") == false && IfProcess.contains("÷") == false) {
                        // Throws on purpose so that the catch below adds the button
                        String.valueOf("123".charAt(5));
                    }
                } catch (Exception e) {

                    //- Create Button

                    Button ProcessButton = (Button) getLayoutInflater().inflate(ProcessButtonID, null);

                    if (IsPower == false) {
                       SetProcessButtonProperties(ProcessButton, Process);
                    } else {
                       SetProcessButtonPowerProperties(ProcessButton, Process);
                    }

                    Parent.addView(ProcessButton, IndexOfFocused);
                }
            }

        } else if (LengthOfFocused > 0) {

            if (CursorPosition == 0) {

               // There is no index-0 check here, unlike the empty-field branch. For the first
               // child, getChildAt(-1) returns null, the read throws, and the catch puts the
               // operator at the very start of the row.
               int i = IndexOfFocused - 1;

                try {
                    Button Before = (Button) Parent.getChildAt(i);
                    String IfProcess = Before.getText().toString();

                    if (IfProcess.contains("+") == false && IfProcess.contains("-") == false && IfProcess.contains("×") == false && IfProcess.contains("÷") == false) {
                        // Throws on purpose so that the catch below adds the button
                        String.valueOf("123".charAt(5));
                    }
                } catch (Exception e) {

                    //- Create Button

                    Button ProcessButton = (Button) getLayoutInflater().inflate(ProcessButtonID, null);

                    if (IsPower == false) {
                       SetProcessButtonProperties(ProcessButton, Process);
                    } else {
                       SetProcessButtonPowerProperties(ProcessButton, Process);
                    }

                    Parent.addView(ProcessButton, IndexOfFocused);
                }

            } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {


                // The tail is copied before the delete below shortens the field. With "1234" and
                // the cursor at 2, the field keeps "12" and the new field gets "34".
                CharSequence FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused);

                //- Focused Text Number

                FocusedTextNumber.setText(FocusedTextNumber.getText().delete(CursorPosition, LengthOfFocused));

                //- Create Other Text Number

                EditText NewTextNumber = (EditText) getLayoutInflater().inflate(TextNumberID, null);

                if (IsPower == false) {
                   SetTextNumberProperties(NewTextNumber);
                } else {
                   SetPowerTextNumberProperties(NewTextNumber);
                }

                Parent.addView(NewTextNumber, IndexOfFocused + 1);
                NewTextNumber.setText(FromCursorToEnd);

                //- Create Button

                Button NewProcessButton = (Button) getLayoutInflater().inflate(ProcessButtonID, null);

                if (IsPower == false) {
                   SetProcessButtonProperties(NewProcessButton, Process);
                } else {
                   SetProcessButtonPowerProperties(NewProcessButton, Process);
                }

                // This uses the same index as the text field added above, so the button pushes it
                // one place right. The order ends as field, operator, new field. Swapping the two
                // addView calls would put the tail before the operator.
                Parent.addView(NewProcessButton, IndexOfFocused + 1);

                //- Select New Text And Set Cursor At Start

                NewTextNumber.requestFocus();
                // The cursor starts at the beginning of the moved tail.
                NewTextNumber.setSelection(0);

            } else if (CursorPosition == LengthOfFocused) {

                //- Create Button and Text

                EditText NewTextNumber = (EditText) getLayoutInflater().inflate(TextNumberID, null);

                if (IsPower == false) {
                   SetTextNumberProperties(NewTextNumber);
                } else {
                   SetPowerTextNumberProperties(NewTextNumber);
                }

                Button NewProcessButton = (Button) getLayoutInflater().inflate(ProcessButtonID, null);

                if (IsPower == false) {
                   SetProcessButtonProperties(NewProcessButton, Process);
                } else {
                   SetProcessButtonPowerProperties(NewProcessButton, Process);
                }

                // Explicit indexes give the order field, operator, new field.
                Parent.addView(NewProcessButton, IndexOfFocused + 1);
                Parent.addView(NewTextNumber, IndexOfFocused + 2);

                //- Select New Text

                NewTextNumber.requestFocus();
            }
        }
    }

    public void ButtonProcessDivide(View view) {
        AddProcessButton("÷");
    }
    public void ButtonProcessSubtract(View view) {
        AddProcessButton("-");
    }
    public void ButtonProcessMultiply(View view) {
        AddProcessButton("×");
    }
    public void ButtonProcessAdd(View view) {
        AddProcessButton("+");
    }

    //-

//            F R A C T I O N S

    public void ClickFraction(ImageButton MyButton) {

        MyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    EditText FocusedText = (EditText) getWindow().getCurrentFocus();

                    //- Variables

                    LinearLayout Parent = (LinearLayout) FocusedText.getParent();

                    String IDOfFocused = String.valueOf(FocusedText.getId());
                    String TextOfFocused = FocusedText.getText().toString();
                    int LengthOfFocused = FocusedText.length();
                    int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    int CursorPosition = FocusedText.getSelectionStart();


                    //- Stop for Power Layout

                    if (IDOfFocused.contains("12355") == false) {

                        //- Beginning

                        if (LengthOfFocused == 0) {

                            //- Create Fraction and Text

                            LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction_simple, null);
                            SetFractionSimpleProperties(MyFraction);

                            LinearLayout AboveLayout = (LinearLayout) MyFraction.getChildAt(0);
                            EditText AboveText = (EditText) AboveLayout.getChildAt(0);

                            Parent.addView(MyFraction, IndexOfFocused);
                            // Focus moves into the fraction because every key handler writes into
                            // the currently focused view.
                            AboveText.requestFocus();

                            //- Middle

                        } else if (LengthOfFocused > 0) {


                            if (CursorPosition == 0) {

                                //- Fraction Text

                                Parent.removeViewAt(IndexOfFocused);
                                LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction_simple, null);
                                SetFractionSimpleProperties(MyFraction);

                                LinearLayout AboveLayout = (LinearLayout) MyFraction.getChildAt(0);
                                EditText AboveText = (EditText) AboveLayout.getChildAt(0);

                                AboveText.setText(TextOfFocused);

                                Parent.addView(MyFraction, IndexOfFocused);
                                AboveText.requestFocus();
                                // CursorPosition is 0 in this branch, so the cursor lands at the
                                // start of the moved text.
                                AboveText.setSelection(CursorPosition);

                            } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                                // The tail is copied before the delete below. With "5678" and the
                                // cursor at 1, "5" stays and "678" moves into the fraction.
                                String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();

                                //- Focused Text Number

                                FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                                //- Create Fraction With The Rest Of The Text

                                LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction_simple, null);
                                SetFractionSimpleProperties(MyFraction);

                                LinearLayout AboveLayout = (LinearLayout) MyFraction.getChildAt(0);
                                EditText AboveText = (EditText) AboveLayout.getChildAt(0);

                                AboveText.setText(FromCursorToEnd);

                                Parent.addView(MyFraction, IndexOfFocused + 1);
                                AboveText.requestFocus();
                                AboveText.setSelection(0);

                            } else if (CursorPosition == LengthOfFocused) {

                                LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction_simple, null);
                                SetFractionSimpleProperties(MyFraction);

                                LinearLayout AboveLayout = (LinearLayout) MyFraction.getChildAt(0);
                                EditText AboveText = (EditText) AboveLayout.getChildAt(0);

                                Parent.addView(MyFraction, IndexOfFocused + 1);
                                AboveText.requestFocus();
                            }
                        }
                    }

                    AnimateLayout(BasicLayout, null, null);
                } catch (Exception e) {
                    MessageSelectWhere();
                }
            }
        });
    }

    public void SetOnLongClickForFractionButton(ImageButton MyButton) {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                //- Get button coordinates

                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);

                int XPosition = ButtonCords[0];
                int YPosition = ButtonCords[1];

                //- Get button shapes

                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();

                //- Make buttons shape

                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_fraction, null);

                //- Make pop-up button

                PopUpFractionButton = new PopupWindow(PopUpButtonLayout, dpToPx(6) + ButtonWidth, (ButtonHeight * 2) + dpToPx(8), true);
                // The window is W + 6dp wide and 2H + 8dp high, placed at X − 3dp and Y − H − 5dp.
                // Its bottom edge is then Y + H + 3dp, so it covers the button with 3dp to spare
                // on three sides and adds one button height plus 5dp above.
                PopUpFractionButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XPosition - dpToPx(3), YPosition - (dpToPx(5) + ButtonHeight));

                //- Off when clicking on the pop-up window

                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Any touch on the popup closes it, and the field is cleared to null
                        // afterwards.
                        PopUpFractionButton.dismiss();
                        PopUpFractionButton = null;
                        return true;
                    }
                });

                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                return true;
            }
        });
    }

    public void PopButtonFractionSimple(View view) {

        // Runs whatever click listener ButtonFraction holds, so the simple fraction from the popup
        // goes through the same path as a normal tap.
        ButtonFraction.performClick();

        //- Stop the Pop-Up Window


        PopUpFractionButton.dismiss();
        PopUpFractionButton = null;

        //-

        AnimateLayout(BasicLayout, null, null);
    }


    /**
     * Same placement rules as the simple fraction, but it uses the fraction layout and focuses its
     * first inner field. When the focus lookup throws, control reaches the catch before the
     * dismiss, so the popup stays open.
     */
    public void PopButtonFraction(View view) {
        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();

            LinearLayout Parent = (LinearLayout) FocusedText.getParent();

            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();
            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();

            //- Stop for Power Layout

            if (IDOfFocused.contains("12355") == false) {

                //- Beginning

                if (LengthOfFocused == 0) {

                    //- Create Fraction and Text

                    LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction, null);
                    SetFractionProperties(MyFraction);

                    LinearLayout BaseLayout = (LinearLayout) MyFraction.getChildAt(0);
                    EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                    Parent.addView(MyFraction, IndexOfFocused);
                    AnimateLayout(BasicLayout, null, null);
                    BaseText.requestFocus();

                    //- Middle

                } else if (LengthOfFocused > 0) {


                    if (CursorPosition == 0) {

                        //- Fraction Text

                        Parent.removeViewAt(IndexOfFocused);

                        LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction, null);
                        SetFractionProperties(MyFraction);

                        LinearLayout BaseLayout = (LinearLayout) MyFraction.getChildAt(0);
                        EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        BaseText.setText(TextOfFocused);

                        Parent.addView(MyFraction, IndexOfFocused);
                        AnimateLayout(BasicLayout, null, null);
                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);

                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();

                        //- Focused Text Number

                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        //- Create Fraction With The Rest Of The Text

                        LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction, null);
                        SetFractionProperties(MyFraction);

                        LinearLayout BaseLayout = (LinearLayout) MyFraction.getChildAt(0);
                        EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        BaseText.setText(FromCursorToEnd);

                        Parent.addView(MyFraction, IndexOfFocused + 1);
                        AnimateLayout(BasicLayout, null, null);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);

                    } else if (CursorPosition == LengthOfFocused) {

                        LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction, null);
                        SetFractionProperties(MyFraction);

                        LinearLayout BaseLayout = (LinearLayout) MyFraction.getChildAt(0);
                        EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        Parent.addView(MyFraction, IndexOfFocused + 1);
                        AnimateLayout(BasicLayout, null, null);
                        BaseText.requestFocus();

                    }
                }
            }

            //- Stop the Pop-Up Window


            PopUpFractionButton.dismiss();
            PopUpFractionButton = null;

            //-

            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }

    /**
     * Keypad handlers here insert nested expression layouts (root, power, bows) into the LinearLayout
     * that holds the focused EditText. Each handler splits or moves that field's text according to
     * where the caret is.
     */


    /**
     * Attaches the root insert action to MyButton. It is also reached from the popup through
     * ButtonRoot.performClick().
     */
    public void ClickRoot(ImageButton MyButton) {
        //definition OnClick Butoane
        MyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // If nothing is focused, or the focus is not an EditText inside a
                    // LinearLayout, the cast or getParent throws, and the catch below shows
                    // MessageSelectWhere instead.
                    final EditText FocusedText = (EditText)getWindow().getCurrentFocus();
                    final LinearLayout Parent = (LinearLayout)FocusedText.getParent();
                    final String IDOfFocused = String.valueOf(FocusedText.getId());
                    final String TextOfFocused = FocusedText.getText().toString();
                    final int LengthOfFocused = FocusedText.length();
                    final int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    final int CursorPosition = FocusedText.getSelectionStart();

                    // When the decimal form of the focused view's id contains "12355", nothing is
                    // inserted. The layout is still animated afterwards.
                    if (IDOfFocused.contains("12355")) {
                    } else {

                        // An empty field stays where it is. The new root goes at its index, so the
                        // empty field ends up just after the root.
                        if (LengthOfFocused == 0) {

                            final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root_2, null);
                            SetRootProperties(MyRoot);

                            final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                            final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                            final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                            // Focus moves into the root's base so that typing continues inside the
                            // root.
                            Parent.addView(MyRoot, IndexOfFocused);
                            BaseText.requestFocus();

                        } else if (LengthOfFocused > 0) {

                            // With the caret at the start, the whole field is replaced: its entire
                            // text becomes the root's base.
                            if (CursorPosition == 0) {
                                Parent.removeViewAt(IndexOfFocused);

                                final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root_2, null);
                                SetRootProperties(MyRoot);

                                final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                                final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                                final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                                BaseText.setText(TextOfFocused);
                                Parent.addView(MyRoot, IndexOfFocused);

                                BaseText.requestFocus();
                                BaseText.setSelection(CursorPosition);
                            }
                            else if (CursorPosition > 0 && CursorPosition < LengthOfFocused)
                            {
                                // The tail must be captured before the delete below, which removes
                                // it from the field. Example: "123" with the caret at 1 leaves "1"
                                // in the field and puts "23" in the base.
                                final String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();

                                FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                                final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root_2, null);
                                SetRootProperties(MyRoot);

                                final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                                final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                                final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                                BaseText.setText(FromCursorToEnd);
                                // The root goes after the field, because the field keeps the text
                                // before the caret.
                                Parent.addView(MyRoot, IndexOfFocused + 1);

                                BaseText.requestFocus();
                                BaseText.setSelection(0);
                            }
                            else if (CursorPosition == LengthOfFocused)
                            {
                                final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root_2, null);
                                SetRootProperties(MyRoot);

                                final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                                final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                                final EditText BaseText = (EditText) BaseLayout.getChildAt(0);


                                // With the caret at the end, the field is kept as is and an empty
                                // root follows it. A caret outside 0..length matches no branch, so
                                // nothing is inserted.
                                Parent.addView(MyRoot, IndexOfFocused + 1);
                                BaseText.requestFocus();
                            }
                        }
                    }
                    AnimateLayout(BasicLayout, null, null);
                }
                catch (Exception e)
                {
                    // Any failure while reading the focus or rebuilding the layout ends here.
                    MessageSelectWhere();
                }
            }
        });
    }

    /**
     * A long press opens a popup of root choices just above the button. Root, RootWith and Root3
     * handle the popup's items.
     */
    public void SetOnLongClickForRootButton(ImageButton MyButton)
    {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);

                int XPosition = ButtonCords[0];
                int YPosition = ButtonCords[1];

                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();

                final LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_root, null);

                // The popup is as wide as the button plus dpToPx(6), and as tall as three buttons
                // plus dpToPx(10). Example: an 80 px high button gives 240 + dpToPx(10).
                PopUpRootButton = new android.widget.PopupWindow(
                        PopUpButtonLayout,
                        ButtonWidth + dpToPx(6),
                        (ButtonHeight * 3) + dpToPx(10),
                        true);

                // The popup sits dpToPx(3) left of the button and one button height plus dpToPx(5)
                // above it. Example: a button at (200, 1500) that is 80 px high gives x = 200 -
                // dpToPx(3) and y = 1420 - dpToPx(5).
                PopUpRootButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY,XPosition - dpToPx(3),YPosition - (dpToPx(5) + ButtonHeight));

                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Any touch on the popup's root layout closes it. The field is set to null
                        // so that the next long press builds a new popup.
                        PopUpRootButton.dismiss();
                        PopUpRootButton = null;

                        return true;
                    }
                });

                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }

        });
    }

    /**
     * Same insertion as ClickRoot, but uses the root layout, which also has an index field. Only
     * Number 3 fills that field. Any other value leaves it as inflated.
     */
    public void RootMethod(int Number)
    {
        try {
            final EditText FocusedText = (EditText)getWindow().getCurrentFocus();
            final LinearLayout Parent = (LinearLayout)FocusedText.getParent();
            final String IDOfFocused = String.valueOf(FocusedText.getId());
            final String TextOfFocused = FocusedText.getText().toString();
            final int LengthOfFocused = FocusedText.length();
            final int IndexOfFocused = Parent.indexOfChild(FocusedText);
            final int CursorPosition = FocusedText.getSelectionStart();

            if (IDOfFocused.contains("12355")) {
            } else {

                if (LengthOfFocused == 0) {

                    final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root, null);
                    SetRootProperties(MyRoot);

                    final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                    final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                    final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                    // The layout has the index EditText at child 0 of child 0 and the base at
                    // child 0 of child 1 of child 2. Reordering root.xml breaks these casts.
                    final LinearLayout LeftLayout = (LinearLayout)MyRoot.getChildAt(0);
                    final LinearLayout PowerLayout = (LinearLayout)LeftLayout.getChildAt(0);
                    final EditText PowerText = (EditText)PowerLayout.getChildAt(0);

                    // The background change marks the index as already filled in.
                    if (Number == 3) {
                        PowerText.setText("3");
                        PowerText.setBackgroundResource(R.drawable.mypro_text_number_background);
                    }

                    Parent.addView(MyRoot, IndexOfFocused);
                    BaseText.requestFocus();

                } else if (LengthOfFocused > 0) {

                    if (CursorPosition == 0) {
                        Parent.removeViewAt(IndexOfFocused);

                        final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root, null);
                        SetRootProperties(MyRoot);

                        final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                        final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                        final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        final LinearLayout LeftLayout = (LinearLayout)MyRoot.getChildAt(0);
                        final LinearLayout PowerLayout = (LinearLayout)LeftLayout.getChildAt(0);
                        final EditText PowerText = (EditText)PowerLayout.getChildAt(0);

                        if (Number == 3) {
                            PowerText.setText("3");
                            PowerText.setBackgroundResource(R.drawable.mypro_text_number_background);
                        }

                        BaseText.setText(TextOfFocused);
                        Parent.addView(MyRoot, IndexOfFocused);

                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    }
                    else if (CursorPosition > 0 && CursorPosition < LengthOfFocused)
                    {
                        final String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();

                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root, null);
                        SetRootProperties(MyRoot);

                        final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                        final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                        final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        final LinearLayout LeftLayout = (LinearLayout)MyRoot.getChildAt(0);
                        final LinearLayout PowerLayout = (LinearLayout)LeftLayout.getChildAt(0);
                        final EditText PowerText = (EditText)PowerLayout.getChildAt(0);

                        if (Number == 3) {
                            PowerText.setText("3");
                            PowerText.setBackgroundResource(R.drawable.mypro_text_number_background);
                        }

                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MyRoot, IndexOfFocused + 1);

                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    }
                    else if (CursorPosition == LengthOfFocused)
                    {
                        final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root, null);
                        SetRootProperties(MyRoot);

                        final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                        final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                        final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        final LinearLayout LeftLayout = (LinearLayout)MyRoot.getChildAt(0);
                        final LinearLayout PowerLayout = (LinearLayout)LeftLayout.getChildAt(0);
                        final EditText PowerText = (EditText)PowerLayout.getChildAt(0);

                        if (Number == 3) {
                            PowerText.setText("3");
                            PowerText.setBackgroundResource(R.drawable.mypro_text_number_background);
                        }

                        Parent.addView(MyRoot, IndexOfFocused + 1);
                        BaseText.requestFocus();
                    }
                }
            }
            AnimateLayout(BasicLayout, null, null);
        }
        catch (Exception e)
        {
            MessageSelectWhere();
        }
    }

    /**
     * Handles the popup item that inserts a plain root.
     */
    public void Root(View view)
    {
        // performClick runs the listener set by ClickRoot, so it must have been attached to
        // ButtonRoot first.
        ButtonRoot.performClick();

        // These popup handlers expect PopUpRootButton to still be showing. They clear it after
        // dismissing.
        PopUpRootButton.dismiss();
        PopUpRootButton = null;
        AnimateLayout(BasicLayout, null, null);
    }

    public void RootWith(View view)
    {
        // 0 matches no index value, so the root's index is left as inflated.
        RootMethod(0);

        PopUpRootButton.dismiss();
        PopUpRootButton = null;
        AnimateLayout(BasicLayout, null, null);
    }

    public void Root3(View view)
    {
        RootMethod(3);

        PopUpRootButton.dismiss();
        PopUpRootButton = null;
        AnimateLayout(BasicLayout, null, null);
    }

    /**
     * Attaches the power insert action. The base comes from what sits before the caret: the
     * previous sibling when the caret is at 0, or the whole field when the caret is at the end. A
     * caret in the middle inserts nothing.
     */
    public void ClickPower(ImageButton MyButton) {
        //definition OnClick Butoane
        MyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    final EditText FocusedText = (EditText)getWindow().getCurrentFocus();
                    final LinearLayout Parent = (LinearLayout)FocusedText.getParent();
                    final String IDOfFocused = String.valueOf(FocusedText.getId());
                    final String TextOfFocused = FocusedText.getText().toString();
                    final int LengthOfFocused = FocusedText.length();
                    final int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    final int CursorPosition = FocusedText.getSelectionStart();

                    if (IDOfFocused.contains("12355")) {
                    } else {
                        // At position 0, the sibling just before the field becomes the base of the
                        // power.
                        if (CursorPosition == 0) {
                            // Any failure here, for example when there is no previous LinearLayout
                            // sibling, is swallowed, so no MessageSelectWhere prompt appears.
                            try {
                                LinearLayout BeforeEquation = (LinearLayout) Parent.getChildAt(IndexOfFocused - 1);
                                // The sibling must leave Parent before it can be added to
                                // BaseLayout, because a view can have only one parent.
                                Parent.removeViewAt(IndexOfFocused - 1);

                                final LinearLayout MyPower = (LinearLayout) getLayoutInflater().inflate(R.layout.power, null);
                                SetPowerProperties(MyPower);

                                final LinearLayout PowerLayout = (LinearLayout) MyPower.getChildAt(1);
                                final EditText PowerText = (EditText) PowerLayout.getChildAt(0);

                                final LinearLayout BaseLayout = (LinearLayout) MyPower.getChildAt(0);
                                // The inflated placeholder at base index 0 is replaced by the
                                // moved sibling.
                                BaseLayout.removeViewAt(0);
                                BaseLayout.addView(BeforeEquation, 0);

                                // The power takes the sibling's old slot, right before the focused
                                // field.
                                Parent.addView(MyPower, IndexOfFocused - 1);
                                PowerText.requestFocus();
                            } catch (Exception e) {
                            }
                        }
                        else if (CursorPosition == LengthOfFocused)
                        {
                            // With the caret at the end, the field is replaced by a power whose
                            // base holds the field's full text.
                            final LinearLayout MyPower = (LinearLayout) getLayoutInflater().inflate(R.layout.power, null);
                            SetPowerProperties(MyPower);

                            final LinearLayout PowerLayout = (LinearLayout) MyPower.getChildAt(1);
                            final EditText PowerText = (EditText) PowerLayout.getChildAt(0);

                            final LinearLayout BaseLayout = (LinearLayout) MyPower.getChildAt(0);
                            final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                            BaseText.setText(TextOfFocused);

                            Parent.removeViewAt(IndexOfFocused);
                            Parent.addView(MyPower, IndexOfFocused);

                            PowerText.requestFocus();
                        }
                    }
                    AnimateLayout(BasicLayout, null, null);
                }
                catch (Exception e)
                {
                    MessageSelectWhere();
                }
            }
        });
    }

    public void SetOnLongClickForPowerButton(ImageButton MyButton)
    {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);

                int XPosition = ButtonCords[0];
                int YPosition = ButtonCords[1];

                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();

                final LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_power, null);

                PopUpPowerButton = new android.widget.PopupWindow(
                        PopUpButtonLayout,
                        ButtonWidth + dpToPx(6),
                        (ButtonHeight * 3) + dpToPx(10),
                        true);

                PopUpPowerButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY,XPosition - dpToPx(3),YPosition - (dpToPx(5) + ButtonHeight));

                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        PopUpPowerButton.dismiss();
                        PopUpPowerButton = null;

                        return true;
                    }
                });

                return true;
            }

        });
    }

    /**
     * Same as ClickPower, but the exponent is filled in with PowerNumber and focus is not moved.
     */
    public void PowerMethod(String PowerNumber)
    {
        try {
            final EditText FocusedText = (EditText)getWindow().getCurrentFocus();
            final LinearLayout Parent = (LinearLayout)FocusedText.getParent();
            final String IDOfFocused = String.valueOf(FocusedText.getId());
            final String TextOfFocused = FocusedText.getText().toString();
            final int LengthOfFocused = FocusedText.length();
            final int IndexOfFocused = Parent.indexOfChild(FocusedText);
            final int CursorPosition = FocusedText.getSelectionStart();

            if (IDOfFocused.contains("12355")) {
            } else {
                // A caret in the middle of the text matches neither branch, so nothing is
                // inserted.
                if (CursorPosition == 0) {
                    try {
                        LinearLayout BeforeEquation = (LinearLayout) Parent.getChildAt(IndexOfFocused - 1);
                        Parent.removeViewAt(IndexOfFocused - 1);

                        final LinearLayout MyPower = (LinearLayout) getLayoutInflater().inflate(R.layout.power, null);
                        SetPowerProperties(MyPower);

                        final LinearLayout PowerLayout = (LinearLayout) MyPower.getChildAt(1);
                        final EditText PowerText = (EditText) PowerLayout.getChildAt(0);
                        PowerText.setText(PowerNumber);
                        PowerText.setBackgroundResource(R.drawable.mypro_text_number_background);

                        final LinearLayout BaseLayout = (LinearLayout) MyPower.getChildAt(0);
                        BaseLayout.removeViewAt(0);
                        BaseLayout.addView(BeforeEquation, 0);

                        Parent.addView(MyPower, IndexOfFocused - 1);
                    } catch (Exception e) {
                    }
                } else if (CursorPosition == LengthOfFocused) {
                    final LinearLayout MyPower = (LinearLayout) getLayoutInflater().inflate(R.layout.power, null);
                    SetPowerProperties(MyPower);

                    final LinearLayout PowerLayout = (LinearLayout) MyPower.getChildAt(1);
                    final EditText PowerText = (EditText) PowerLayout.getChildAt(0);
                    PowerText.setText(PowerNumber);
                    PowerText.setBackgroundResource(R.drawable.mypro_text_number_background);

                    final LinearLayout BaseLayout = (LinearLayout) MyPower.getChildAt(0);
                    final EditText BaseText = (EditText) BaseLayout.getChildAt(0);
                    BaseText.setText(TextOfFocused);

                    // Unlike ClickPower, the field is kept. The power goes before it, and the
                    // field's text moves into the base.
                    Parent.addView(MyPower, IndexOfFocused);

                    // Clearing the field leaves it empty, right after the power.
                    FocusedText.setText("");
                }
            }
            AnimateLayout(BasicLayout, null, null);
        }
        catch (Exception e)
        {
            MessageSelectWhere();
        }
    }

    /**
     * Popup item for a plain power. It runs the listener set by ClickPower.
     */
    public void ButtonPower(View view)
    {
        ButtonPower.performClick();

        PopUpPowerButton.dismiss();
        PopUpPowerButton = null;
        AnimateLayout(BasicLayout, null, null);
    }

    /**
     * Popup items for fixed exponents. They expect PopUpPowerButton to still be showing.
     */
    public void ButtonPower2(View view)
    {
        PowerMethod("2");

        PopUpPowerButton.dismiss();
        PopUpPowerButton = null;
    }

    public void ButtonPower3(View view)
    {
        PowerMethod("3");

        PopUpPowerButton.dismiss();
        PopUpPowerButton = null;
    }

    /**
     * Inserts a bows layout using the same caret rules as ClickRoot. The base EditText is child 0
     * of the layout's child 1.
     */
    public void ButtonBows(View view)
    {
        int LengthOfFocused;
        int CursorPosition;
        final String TextOfFocused;
        String FromCursorToEnd;

        try {
            final EditText FocusedText = (EditText)getWindow().getCurrentFocus();
            final LinearLayout Parent = (LinearLayout)FocusedText.getParent();
            final String IDOfFocused = String.valueOf(FocusedText.getId());
            TextOfFocused = FocusedText.getText().toString();
            LengthOfFocused = FocusedText.length();
            final int IndexOfFocused = Parent.indexOfChild(FocusedText);
            CursorPosition = FocusedText.getSelectionStart();

            if (IDOfFocused.contains("12355")) {
            } else {

                if (LengthOfFocused == 0) {

                    final LinearLayout MyBows = (LinearLayout) getLayoutInflater().inflate(R.layout.bows, null);
                    SetBowsProperties(MyBows);

                    final LinearLayout BaseLayout = (LinearLayout) MyBows.getChildAt(1);
                    final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                    Parent.addView(MyBows, IndexOfFocused);
                    BaseText.requestFocus();

                } else if (LengthOfFocused > 0) {

                    if (CursorPosition == 0) {
                        Parent.removeViewAt(IndexOfFocused);

                        final LinearLayout MyBows = (LinearLayout) getLayoutInflater().inflate(R.layout.bows, null);
                        SetBowsProperties(MyBows);

                        final LinearLayout BaseLayout = (LinearLayout) MyBows.getChildAt(1);
                        final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        BaseText.setText(TextOfFocused);
                        Parent.addView(MyBows, IndexOfFocused);

                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                        // The tail is taken before the delete. Example: "45+6" with the caret at 2
                        // keeps "45" and moves "+6" into the bows base.
                        FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();

                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        final LinearLayout MyBows = (LinearLayout) getLayoutInflater().inflate(R.layout.bows, null);
                        SetBowsProperties(MyBows);

                        final LinearLayout BaseLayout = (LinearLayout) MyBows.getChildAt(1);
                        final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MyBows, IndexOfFocused + 1);

                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    } else if (CursorPosition == LengthOfFocused) {
                        final LinearLayout MyBows = (LinearLayout) getLayoutInflater().inflate(R.layout.bows, null);
                        SetBowsProperties(MyBows);

                        final LinearLayout BaseLayout = (LinearLayout) MyBows.getChildAt(1);
                        final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        Parent.addView(MyBows, IndexOfFocused + 1);
                        BaseText.requestFocus();
                    }
                }
            }
            AnimateLayout(BasicLayout, null, null);
        }
        catch (Exception e)
        {
            MessageSelectWhere();
        }
    }

    /**
     * Builds the formula as nested LinearLayouts of EditTexts. Each button inserts a block at the
     * cursor of the focused field, using one of four cases: empty field, cursor at the start, cursor
     * inside, cursor at the end.
     */


    // The following method is called after we've clicked the ln-button
    public void Buttonln(View view) {

        try {
            // Nothing focused gives null and a focused view that isn't an EditText fails the cast;
            // both throw inside the try and end in MessageSelectWhere().
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();

            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();

            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            // Only the start of a selection is used. A value outside 0..length (for example -1)
            // matches none of the branches below, so nothing is inserted.
            int CursorPosition = FocusedText.getSelectionStart();

            // Fields whose id, written in decimal, contains "12355" get no new block; only the
            // animation after this if-block still runs for them.
            if (!IDOfFocused.contains("12355")) {

                LinearLayout Myln;
                EditText BaseText;

                // With an empty field the block goes in front of it; the empty field stays and
                // moves one index to the right.
                if (LengthOfFocused == 0) {

                    Myln = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                    SetFunctionProperties(Myln, "ln");
                    // The counter is raised before setId, so a new ln block never reuses the id
                    // given to the previous one.
                    IDForLn++;
                    Myln.setId(IDForLn);
                    // The input field of a function block is the first child of its third child;
                    // the layout must keep that order or this cast fails.
                    BaseText = (EditText) ((LinearLayout) Myln.getChildAt(2)).getChildAt(0);

                    Parent.addView(Myln, IndexOfFocused);
                    BaseText.requestFocus();

                } else if (LengthOfFocused > 0) {
                    if (CursorPosition == 0) {

                        // The field is removed first so that the new block takes over its slot at
                        // the same index, carrying the field's whole text inside it.
                        Parent.removeViewAt(IndexOfFocused);

                        Myln = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                        SetFunctionProperties(Myln, "ln");
                        IDForLn++;
                        Myln.setId(IDForLn);
                        BaseText = (EditText) ((LinearLayout) Myln.getChildAt(2)).getChildAt(0);

                        BaseText.setText(TextOfFocused);

                        Parent.addView(Myln, IndexOfFocused);
                        BaseText.requestFocus();
                        // CursorPosition is 0 in this branch, so the cursor sits at the start of
                        // the moved text.
                        BaseText.setSelection(CursorPosition);

                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                        // The tail is taken from TextOfFocused before the delete below changes the
                        // field's text.
                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        Myln = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                        SetFunctionProperties(Myln, "ln");
                        IDForLn++;
                        Myln.setId(IDForLn);
                        BaseText = (EditText) ((LinearLayout) Myln.getChildAt(2)).getChildAt(0);

                        BaseText.setText(FromCursorToEnd);

                        Parent.addView(Myln, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);

                    } else if (CursorPosition == LengthOfFocused) {

                        Myln = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                        SetFunctionProperties(Myln, "ln");
                        IDForLn++;
                        Myln.setId(IDForLn);
                        BaseText = (EditText) ((LinearLayout) Myln.getChildAt(2)).getChildAt(0);

                        // With the cursor at the end, the field is left as it is and an empty
                        // block follows it.
                        Parent.addView(Myln, IndexOfFocused + 1);
                        BaseText.requestFocus();

                    }
                }
            }

            // Runs for every outcome that doesn't throw, including the skipped "12355" case.
            AnimateLayout(BasicLayout, null, null);


        } catch (Exception e) {
            MessageSelectWhere();
        }
    }

    // Sets the click handler of the log-button: it inserts a new log block
    // next to the focused input field
	public void Clicklog(ImageButton MyButton) {

		MyButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

                try {
                    EditText FocusedText = (EditText) getWindow().getCurrentFocus();
                    LinearLayout Parent = (LinearLayout) FocusedText.getParent();

                    String IDOfFocused = String.valueOf(FocusedText.getId());
                    String TextOfFocused = FocusedText.getText().toString();

                    int LengthOfFocused = FocusedText.length();
                    int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    int CursorPosition = FocusedText.getSelectionStart();

                    if (!IDOfFocused.contains("12355")) {

                        LinearLayout Mylog;
                        EditText BaseText;

                        if (LengthOfFocused == 0) {

                            Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                            SetFunctionProperties(Mylog, "log");
                            IDForLog++;
                            Mylog.setId(IDForLog);
                            BaseText = (EditText) ((LinearLayout) Mylog.getChildAt(2)).getChildAt(0);

                            Parent.addView(Mylog, IndexOfFocused);
                            BaseText.requestFocus();
                            
                        } else if (LengthOfFocused > 0) {
                            if (CursorPosition == 0) {

                                Parent.removeViewAt(IndexOfFocused);

                                Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                                SetFunctionProperties(Mylog, "log");
                                IDForLog++;
                                Mylog.setId(IDForLog);
                                BaseText = (EditText) ((LinearLayout) Mylog.getChildAt(2)).getChildAt(0);

                                BaseText.setText(TextOfFocused);

                                Parent.addView(Mylog, IndexOfFocused);
                                BaseText.requestFocus();
                                BaseText.setSelection(CursorPosition);

                            } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                                String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                                FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                                Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                                SetFunctionProperties(Mylog, "log");
                                IDForLog++;
                                Mylog.setId(IDForLog);
                                BaseText = (EditText) ((LinearLayout) Mylog.getChildAt(2)).getChildAt(0);

                                BaseText.setText(FromCursorToEnd);

                                Parent.addView(Mylog, IndexOfFocused + 1);
                                BaseText.requestFocus();
                                BaseText.setSelection(0);

                            } else if (CursorPosition == LengthOfFocused) {

                                Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                                SetFunctionProperties(Mylog, "log");
                                IDForLog++;
                                Mylog.setId(IDForLog);
                                BaseText = (EditText) ((LinearLayout) Mylog.getChildAt(2)).getChildAt(0);

                                Parent.addView(Mylog, IndexOfFocused + 1);
                                BaseText.requestFocus();

                            }

                        }
                    }

                    AnimateLayout(BasicLayout, null, null);

                } catch (Exception e) {
                    MessageSelectWhere();
                }

			}

		});

	}

    // Sets the long-click handler of the log-button: it shows a popup window
    // above the button
    public void SetOnLongClickForLogButton(final ImageButton MyButton) {

        MyButton.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                // We're getting the location of the button on the screen
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);
                int XPosition = ButtonCords[0];
                int YPosition = ButtonCords[1];
                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();

                // Inflate the PopUp button
                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_log, null);

                // The popup is one button wide plus 3dp on each side and two buttons tall plus
                // 8dp. With a button at (X, Y) of size W x H, it spans X-3dp..X+W+3dp across and
                // Y-H-5dp..Y+H+3dp down, so it covers the button and one button height above it.
                PopUpLogButton = new PopupWindow(PopUpButtonLayout,ButtonWidth + dpToPx(6),
                        ButtonHeight*2 + dpToPx(8),true);
                PopUpLogButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY,
                        XPosition - dpToPx(3),YPosition - (ButtonHeight + dpToPx(5)));

                // We're setting the onTouch for the PopUp button
                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // Dismiss the popUp button
                        PopUpLogButton.dismiss();
                        PopUpLogButton = null;

                        return true;
                    }
                });

                // Returning true consumes the long click, so a plain click isn't also fired when
                // the finger lifts.
                return true;
            }
        });

    }

    // This method is called when we're clicking the normal log-button
    public void ButtonLog(View view) {

        // Perform a click on the log-button
        ButtonLog.performClick();

        // Dismiss the PopUp button
        PopUpLogButton.dismiss();
        PopUpLogButton = null;

        AnimateLayout(BasicLayout, null, null);

    }

    // This method is called when we're clicking the PopUp logarithm with base X button
	public void ButtonLogWith(View view) {

        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();

            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();

            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();

            if (!IDOfFocused.contains("12355")) {

                LinearLayout Mylog;
                EditText WithText;
                LinearLayout BaseLayout;
                EditText BaseText;

                if (LengthOfFocused == 0) {

                    // Logarithm blocks are not given an id here.
                    Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.logarithm, null);

                    SetLogWithProperties(Mylog);
                    // In a logarithm block, child 1 is the base field and child 3 holds the
                    // argument field. The base gets focus in every case, so the cursor position
                    // isn't restored.
                    WithText = (EditText) Mylog.getChildAt(1);

                    Parent.addView(Mylog, IndexOfFocused);
                    WithText.requestFocus();

                } else if (LengthOfFocused > 0) {
                    if (CursorPosition == 0) {

                        Parent.removeViewAt(IndexOfFocused);

                        Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.logarithm, null);

                        SetLogWithProperties(Mylog);
                        WithText = (EditText) Mylog.getChildAt(1);
                        // The moved text goes into the argument, not the base.
                        BaseLayout = (LinearLayout) Mylog.getChildAt(3);
                        BaseText = (EditText) BaseLayout.getChildAt(0);

                        BaseText.setText(TextOfFocused);

                        Parent.addView(Mylog, IndexOfFocused);
                        WithText.requestFocus();

                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.logarithm, null);

                        SetLogWithProperties(Mylog);
                        WithText = (EditText) Mylog.getChildAt(1);
                        BaseLayout = (LinearLayout) Mylog.getChildAt(3);
                        BaseText = (EditText) BaseLayout.getChildAt(0);

                        BaseText.setText(FromCursorToEnd);

                        Parent.addView(Mylog, IndexOfFocused + 1);
                        WithText.requestFocus();

                    } else if (CursorPosition == LengthOfFocused) {

                        Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.logarithm, null);

                        SetLogWithProperties(Mylog);
                        WithText = (EditText) Mylog.getChildAt(1);

                        Parent.addView(Mylog, IndexOfFocused + 1);
                        WithText.requestFocus();

                    }
                }
            }

            // The popup is closed only when the insertion reaches this point without throwing;
            // after an exception it stays open.
            PopUpLogButton.dismiss();
            PopUpLogButton = null;
            AnimateLayout(BasicLayout, null, null);

        } catch (Exception e) {
            MessageSelectWhere();
        }
	}

    // This method is called when we're clicking the absolute-button
    public void ButtonAbsolute(View view) {

        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();

            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();

            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();

            if (!IDOfFocused.contains("12355")) {

                LinearLayout MyAbsolute;
                EditText BaseText;

                if (LengthOfFocused == 0) {

                    // Absolute blocks are not given an id here.
                    MyAbsolute = (LinearLayout) getLayoutInflater().inflate(R.layout.absolute, null);

                    SetAbsoluteProperties(MyAbsolute);
                    // In an absolute block the input field is the first child of its second child,
                    // not its third as in function blocks.
                    BaseText = (EditText) ((LinearLayout) MyAbsolute.getChildAt(1)).getChildAt(0);

                    Parent.addView(MyAbsolute,  IndexOfFocused);
                    BaseText.requestFocus();

                } else if (LengthOfFocused > 0) {
                    if (CursorPosition == 0) {

                        Parent.removeViewAt(IndexOfFocused);

                        MyAbsolute = (LinearLayout) getLayoutInflater().inflate(R.layout.absolute, null);

                        SetAbsoluteProperties(MyAbsolute);
                        BaseText = (EditText) ((LinearLayout) MyAbsolute.getChildAt(1)).getChildAt(0);

                        BaseText.setText(TextOfFocused);

                        Parent.addView(MyAbsolute,  IndexOfFocused);
                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);

                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        MyAbsolute = (LinearLayout) getLayoutInflater().inflate(R.layout.absolute, null);

                        SetAbsoluteProperties(MyAbsolute);
                        BaseText = (EditText) ((LinearLayout) MyAbsolute.getChildAt(1)).getChildAt(0);

                        BaseText.setText(FromCursorToEnd);

                        Parent.addView(MyAbsolute, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);

                    } else if (CursorPosition == LengthOfFocused) {

                        MyAbsolute = (LinearLayout) getLayoutInflater().inflate(R.layout.absolute, null);

                        SetAbsoluteProperties(MyAbsolute);
                        BaseText = (EditText) ((LinearLayout) MyAbsolute.getChildAt(1)).getChildAt(0);

                        Parent.addView(MyAbsolute, IndexOfFocused + 1);
                        BaseText.requestFocus();

                    }
                }
            }

            AnimateLayout(BasicLayout, null, null);

        } catch (Exception e) {
            MessageSelectWhere();
        }
	}

	// sin button
	public void ClickSin(ImageButton MyButton) {

		MyButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                try {
                    EditText FocusedText = (EditText) getWindow().getCurrentFocus();
                    LinearLayout Parent = (LinearLayout) FocusedText.getParent();

                    String IDOfFocused = String.valueOf(FocusedText.getId());
                    String TextOfFocused = FocusedText.getText().toString();

                    int LengthOfFocused = FocusedText.length();
                    int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    int CursorPosition = FocusedText.getSelectionStart();

                    if (!IDOfFocused.contains("12355")) {

                        LinearLayout MySin;
                        EditText BaseText;

                        if (LengthOfFocused == 0) {

                            MySin = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                            SetFunctionProperties(MySin, "sin");
                            IDForSin++;
                            MySin.setId(IDForSin);
                            BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);

                            Parent.addView(MySin,  IndexOfFocused);
                            BaseText.requestFocus();

                        } else if (LengthOfFocused > 0) {
                            if (CursorPosition == 0) {

                                Parent.removeViewAt(IndexOfFocused);

                                MySin = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                                SetFunctionProperties(MySin, "sin");
                                IDForSin++;
                                MySin.setId(IDForSin);
                                BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);

                                BaseText.setText(TextOfFocused);

                                Parent.addView(MySin, IndexOfFocused);
                                BaseText.requestFocus();
                                BaseText.setSelection(CursorPosition);

                            } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                                String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                                FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                                MySin = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                                SetFunctionProperties(MySin, "sin");
                                IDForSin++;
                                MySin.setId(IDForSin);
                                BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);

                                BaseText.setText(FromCursorToEnd);

                                Parent.addView(MySin, IndexOfFocused + 1);
                                BaseText.requestFocus();
                                BaseText.setSelection(0);

                            } else if (CursorPosition == LengthOfFocused) {

                                MySin = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                                SetFunctionProperties(MySin, "sin");
                                IDForSin++;
                                MySin.setId(IDForSin);
                                BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);

                                Parent.addView(MySin, IndexOfFocused + 1);
                                BaseText.requestFocus();

                            }
                        }
                    }

                    AnimateLayout(BasicLayout, null, null);

                } catch (Exception e) {
                    MessageSelectWhere();
                }

			}

		});

	}

    /**
     * Same popup as the log button's, built from R.layout.button_sin and stored in PopUpSinButton.
     */
    public void SetOnLongClickForSinButton(final ImageButton MyButton) {

        MyButton.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                // We're getting the location of the button on the screen
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);
                int XPosition = ButtonCords[0];
                int YPosition = ButtonCords[1];
                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();

                // Inflate the PopUp button
                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_sin, null);

                PopUpSinButton = new PopupWindow(PopUpButtonLayout,ButtonWidth + dpToPx(6),
                        ButtonHeight*2 + dpToPx(8),true);
                PopUpSinButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY,
                        XPosition - dpToPx(3),YPosition - (ButtonHeight + dpToPx(5)));

                // We're setting the onTouch for the PopUp button
                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // Dismiss the popUp button
                        PopUpSinButton.dismiss();
                        PopUpSinButton = null;

                        return true;
                    }
                });

                return true;
            }
        });

    }

    // The following method is called when we're clicking the normal sin-button
    public void ButtonSin(View view) {

        // Perform a click on the sin-button
        ButtonSin.performClick();

        // Dismiss the PopUp button
        PopUpSinButton.dismiss();
        PopUpSinButton = null;

        AnimateLayout(BasicLayout, null, null);

    }

    /**
     * Click and long-press handling for the sine, tangent and cosine buttons and their inverse
     * forms, which insert function fields into the focused input row.
     */


/**
 * Inserts an inverse-sine function field into the focused input row, then closes the sine popup.
 * Where the field goes depends on the caret position in the focused EditText.
 */
public void ButtonSin1(View view) {
        try {
            // Any failure on the way lands in the catch and shows MessageSelectWhere(). This
            // covers nothing focused, focus not being an EditText, a parent that is not a
            // LinearLayout, and PopUpSinButton being null at dismiss.
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();
            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();
            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();
            // If the focused id's decimal form contains "12355", nothing is inserted, but the
            // popup is still closed and the layout animated.
            if (!IDOfFocused.contains("12355")) {
                // Empty field: the function is added at the field's own index, which pushes the
                // empty field to just after it.
                if (LengthOfFocused == 0) {
                    // get new layout id and information for it

                    LinearLayout MySin = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                    // SetFunctionProperties runs before the id and base text are set, so it sees a
                    // fresh function layout.
                    SetFunctionProperties(MySin, (String) getText(R.string.SinInverse));
                    IDForSinInverse++;
                    MySin.setId(IDForSinInverse);
                    // The base input is the first child of the function layout's third child. This
                    // depends on the child order in R.layout.function.
                    EditText BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);
                    Parent.addView(MySin, IndexOfFocused);

                    BaseText.requestFocus();
                } else if (LengthOfFocused > 0) {

                    // A negative selection start matches none of the branches below, so nothing is
                    // inserted.
                    if (CursorPosition == 0) {
                        // Caret at the start: the field is replaced by the function, and its whole
                        // text moves into the function's base. The text was read before this
                        // removal, and the removal must come first so the function takes the freed
                        // index.
                        Parent.removeViewAt(IndexOfFocused);

                        LinearLayout MySin = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MySin, (String) getText(R.string.SinInverse));
                        IDForSinInverse++;
                        MySin.setId(IDForSinInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);
                        BaseText.setText(TextOfFocused);
                        Parent.addView(MySin, IndexOfFocused);
                        BaseText.requestFocus();
                        // CursorPosition is 0 here, so the caret lands at the start of the moved
                        // text.
                        BaseText.setSelection(CursorPosition);
                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                        // insert removed part of the EditText

                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        // Caret inside the text: the field keeps the part before the caret, and
                        // the function right after it gets the rest. For "12+34" with the caret at
                        // 3, the field keeps "12+", and the function base gets "34" with the caret
                        // at 0. FromCursorToEnd was taken before this delete.
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        // add the new function layout
                        LinearLayout MySin = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MySin, (String) getText(R.string.SinInverse));
                        IDForSinInverse++;
                        MySin.setId(IDForSinInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);
                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MySin, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    } else if (CursorPosition == LengthOfFocused) {

                        // Caret at the end: an empty function is added after the field, which
                        // keeps all its text.
                        LinearLayout MySin = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MySin, (String) getText(R.string.SinInverse));
                        IDForSinInverse++;
                        MySin.setId(IDForSinInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);
                        Parent.addView(MySin, IndexOfFocused + 1);

                        BaseText.requestFocus();
                    }
                }

            }
            // Reached only when nothing above threw.
            PopUpSinButton.dismiss();
            PopUpSinButton = null;
            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }
/**
 * Click listener for the plain tan button. It inserts a tan function by the same caret rules as
 * ButtonSin1, but it does not touch any popup.
 */
public void ClickTan(ImageButton MyButton) {
        MyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                EditText FocusedText = (EditText) getWindow().getCurrentFocus();
                LinearLayout Parent = (LinearLayout) FocusedText.getParent();
                String IDOfFocused = String.valueOf(FocusedText.getId());
                String TextOfFocused = FocusedText.getText().toString();
                int LengthOfFocused = FocusedText.length();
                int IndexOfFocused = Parent.indexOfChild(FocusedText);
                int CursorPosition = FocusedText.getSelectionStart();
                if (!IDOfFocused.contains("12355")) {
                    if (LengthOfFocused == 0) {
                        // get new layout id and information for it

                        LinearLayout MyTan = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        // The label is the literal "tan", while the inverse forms take their label
                        // from string resources.
                        SetFunctionProperties(MyTan, "tan");
                        IDForTan++;
                        MyTan.setId(IDForTan);
                        EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                        Parent.addView(MyTan, IndexOfFocused);

                        BaseText.requestFocus();
                    } else if (LengthOfFocused > 0) {

                        if (CursorPosition == 0) {
                            Parent.removeViewAt(IndexOfFocused);

                            LinearLayout MyTan = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyTan, "tan");
                            IDForTan++;
                            MyTan.setId(IDForTan);
                            EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                            BaseText.setText(TextOfFocused);
                            Parent.addView(MyTan, IndexOfFocused);
                            BaseText.requestFocus();
                            BaseText.setSelection(CursorPosition);
                        } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                            // insert removed part of the EditText

                            String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                            FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                            // add the new function layout
                            LinearLayout MyTan = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyTan, "tan");
                            IDForTan++;
                            MyTan.setId(IDForTan);
                            EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                            BaseText.setText(FromCursorToEnd);
                            Parent.addView(MyTan, IndexOfFocused + 1);
                            BaseText.requestFocus();
                            BaseText.setSelection(0);
                        } else if (CursorPosition == LengthOfFocused) {

                            LinearLayout MyTan = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyTan, "tan");
                            IDForTan++;
                            MyTan.setId(IDForTan);
                            EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                            Parent.addView(MyTan, IndexOfFocused + 1);

                            BaseText.requestFocus();
                        }
                    }
                }

                AnimateLayout(BasicLayout, null, null);
            } catch (Exception e) {
                    MessageSelectWhere();
                }
            }
        });
    }
/**
 * Long press shows a popup above the tan button holding the inverse choice. The popup covers the
 * button plus about one button height above it. With a 100x80 px button at (200, 1000) and
 * dpToPx(n) returning 2n, the popup is 112x176 px at (194, 910). That reaches down to 1086, past
 * the button's bottom at 1080.
 */
public void SetOnLongClickForTanButton(final ImageButton MyButton) {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);
                int XPosition = ButtonCords[0];
                int YPosition = ButtonCords[1];
                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();
                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_tan, null);
                // The final true makes the popup focusable.
                PopUpTanButton = new PopupWindow(PopUpButtonLayout, (ButtonWidth + dpToPx(6)), (ButtonHeight * 2) + dpToPx(8), true
                );
                PopUpTanButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, (XPosition - dpToPx(3)), (YPosition - ((dpToPx(5) + ButtonHeight))));
                // A touch on the popup's own background, not consumed by a child, closes the popup
                // and clears the field.
                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        PopUpTanButton.dismiss();
                        PopUpTanButton = null;
                        return true;
                    }
                });
                // Returning true consumes the long press, so releasing does not also fire the
                // click listener and insert a plain tan.
                return true;
            }
        });
    }
/**
 * Runs the plain tan insertion through the ButtonTan view's click listener, then closes the popup.
 * PopUpTanButton must be non-null here, because no try surrounds this.
 */
public void ButtonTan(View view) {
        ButtonTan.performClick();
        PopUpTanButton.dismiss();
        PopUpTanButton = null;
        AnimateLayout(BasicLayout, null, null);
    }
/**
 * Inverse-tangent counterpart of ButtonSin1. It follows the same caret rules and id counting with
 * IDForTanInverse, then closes the tan popup.
 */
public void ButtonTan1(View view) {
        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();
            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();
            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();
            // Ids whose decimal form contains "12355" get no insertion. The popup is still closed.
            if (!IDOfFocused.contains("12355")) {
                if (LengthOfFocused == 0) {
                    // get new layout id and information for it
                    LinearLayout MyTan = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                    SetFunctionProperties(MyTan, (String) getText(R.string.tanInverse));
                    IDForTanInverse++;
                    MyTan.setId(IDForTanInverse);
                    EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                    Parent.addView(MyTan, IndexOfFocused);

                    BaseText.requestFocus();
                } else if (LengthOfFocused > 0) {

                    if (CursorPosition == 0) {
                        // Removal before addView lets the function take the field's index. The
                        // text was captured earlier.
                        Parent.removeViewAt(IndexOfFocused);

                        LinearLayout MyTan = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyTan, (String) getText(R.string.tanInverse));
                        IDForTanInverse++;
                        MyTan.setId(IDForTanInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                        BaseText.setText(TextOfFocused);
                        Parent.addView(MyTan, IndexOfFocused);
                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                        // insert removed part of the EditText

                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        // The tail was copied from TextOfFocused before this delete. The field
                        // keeps only the text before the caret.
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        // add the new function layout
                        LinearLayout MyTan = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyTan, (String) getText(R.string.tanInverse));
                        IDForTanInverse++;
                        MyTan.setId(IDForTanInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MyTan, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    } else if (CursorPosition == LengthOfFocused) {

                        LinearLayout MyTan = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyTan, (String) getText(R.string.tanInverse));
                        IDForTanInverse++;
                        MyTan.setId(IDForTanInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                        Parent.addView(MyTan, IndexOfFocused + 1);

                        BaseText.requestFocus();
                    }
                }

            }
            PopUpTanButton.dismiss();
            PopUpTanButton = null;
            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }
/**
 * Click listener for the plain cos button, with the same insertion rules as ClickTan. It closes no
 * popup.
 */
public void ClickCos(ImageButton MyButton) {
        MyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                EditText FocusedText = (EditText) getWindow().getCurrentFocus();
                LinearLayout Parent = (LinearLayout) FocusedText.getParent();
                String IDOfFocused = String.valueOf(FocusedText.getId());
                String TextOfFocused = FocusedText.getText().toString();
                int LengthOfFocused = FocusedText.length();
                int IndexOfFocused = Parent.indexOfChild(FocusedText);
                int CursorPosition = FocusedText.getSelectionStart();
                if (!IDOfFocused.contains("12355")) {
                    if (LengthOfFocused == 0) {
                        // get new layout id and information for it

                        LinearLayout MyCos = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCos, "cos");
                        IDForCos++;
                        MyCos.setId(IDForCos);
                        EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                        Parent.addView(MyCos, IndexOfFocused);

                        BaseText.requestFocus();
                    } else if (LengthOfFocused > 0) {

                        if (CursorPosition == 0) {
                            Parent.removeViewAt(IndexOfFocused);

                            LinearLayout MyCos = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyCos, "cos");
                            IDForCos++;
                            MyCos.setId(IDForCos);
                            EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                            BaseText.setText(TextOfFocused);
                            Parent.addView(MyCos, IndexOfFocused);
                            BaseText.requestFocus();
                            BaseText.setSelection(CursorPosition);
                        } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                            // insert removed part of the EditText

                            String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                            FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                            // add the new function layout
                            LinearLayout MyCos = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyCos, "cos");
                            IDForCos++;
                            MyCos.setId(IDForCos);
                            EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                            BaseText.setText(FromCursorToEnd);
                            Parent.addView(MyCos, IndexOfFocused + 1);
                            BaseText.requestFocus();
                            BaseText.setSelection(0);
                        } else if (CursorPosition == LengthOfFocused) {

                            LinearLayout MyCos = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyCos, "cos");
                            IDForCos++;
                            MyCos.setId(IDForCos);
                            EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                            Parent.addView(MyCos, IndexOfFocused + 1);

                            BaseText.requestFocus();
                        }
                    }
                }

                AnimateLayout(BasicLayout, null, null);
            } catch (Exception e) {
                    MessageSelectWhere();
                }
            }
        });
    }
/**
 * Long press shows the cos popup, sized and placed exactly as the tan popup: button width plus 6
 * dp, twice the button height plus 8 dp, and starting 3 dp left and one button height plus 5 dp
 * above.
 */
public void SetOnLongClickForCosButton(final ImageButton MyButton) {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);
                int XPosition = ButtonCords[0];
                int YPosition = ButtonCords[1];
                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();
                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_cos, null);
                PopUpCosButton = new PopupWindow(PopUpButtonLayout, (ButtonWidth + dpToPx(6)), (ButtonHeight * 2) + dpToPx(8), true
                );
                PopUpCosButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, (XPosition - dpToPx(3)), (YPosition - ((dpToPx(5) + ButtonHeight))));
                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        PopUpCosButton.dismiss();
                        PopUpCosButton = null;
                        return true;
                    }
                });
                // Consumes the long press so no plain cos is inserted on release.
                return true;
            }
        });
    }
/**
 * Runs the plain cos insertion through the ButtonCos view's click listener, then closes the cos
 * popup. PopUpCosButton must be non-null.
 */
public void ButtonCos(View view) {
        ButtonCos.performClick();
        PopUpCosButton.dismiss();
        PopUpCosButton = null;
        AnimateLayout(BasicLayout, null, null);
    }
/**
 * Inverse-cosine counterpart of ButtonSin1, using IDForCosInverse, then closes the cos popup.
 * Failures, including a null popup field, end in MessageSelectWhere().
 */
public void ButtonCos1(View view) {
        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();
            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();
            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();
            if (!IDOfFocused.contains("12355")) {
                if (LengthOfFocused == 0) {
                    // get new layout id and information for it

                    LinearLayout MyCos = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                    SetFunctionProperties(MyCos, (String) getText(R.string.cosInverse));
                    IDForCosInverse++;
                    MyCos.setId(IDForCosInverse);
                    EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                    Parent.addView(MyCos, IndexOfFocused);

                    BaseText.requestFocus();
                } else if (LengthOfFocused > 0) {

                    if (CursorPosition == 0) {
                        // Removal first, so the function replaces the field at the same index.
                        Parent.removeViewAt(IndexOfFocused);

                        LinearLayout MyCos = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCos, (String) getText(R.string.cosInverse));
                        IDForCosInverse++;
                        MyCos.setId(IDForCosInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                        BaseText.setText(TextOfFocused);
                        Parent.addView(MyCos, IndexOfFocused);
                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                        // insert removed part of the EditText

                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        // The text after the caret was copied before this delete and moves into
                        // the new function placed after the field.
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        // add the new function layout
                        LinearLayout MyCos = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCos, (String) getText(R.string.cosInverse));
                        IDForCosInverse++;
                        MyCos.setId(IDForCosInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MyCos, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    } else if (CursorPosition == LengthOfFocused) {

                        LinearLayout MyCos = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCos, (String) getText(R.string.cosInverse));
                        IDForCosInverse++;
                        MyCos.setId(IDForCosInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                        Parent.addView(MyCos, IndexOfFocused + 1);

                        BaseText.requestFocus();
                    }
                }

            }
            PopUpCosButton.dismiss();
            PopUpCosButton = null;
            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }

    /**
     * The sinh and cosh buttons insert a function block into the row that holds the focused
     * EditText. A long press opens a popup that offers either the plain function or its inverse.
     */


    /**
     * Registers the cosh insertion on MyButton. Any failure shows MessageSelectWhere instead: no
     * focused view, a focus that is not an EditText, or a parent that is not a LinearLayout.
     */
    public void ClickCosh(ImageButton MyButton)
    {
        MyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Insert a cosh function at the cursor of the focused field
                try {
                    EditText FocusedText = (EditText) getWindow().getCurrentFocus();
                    LinearLayout Parent = (LinearLayout) FocusedText.getParent();
                    String IDOfFocused = String.valueOf(FocusedText.getId());
                    String TextOfFocused = FocusedText.getText().toString();
                    int LengthOfFocused = FocusedText.length();
                    int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    int CursorPosition = FocusedText.getSelectionStart();

                    // A field whose id, written in decimal, contains "12355" gets no block. The
                    // layout is still animated below.
                    if (!IDOfFocused.contains("12355")) {
                        // An empty field gets the block inserted before it, at its own index. The
                        // empty field stays in the row, one place to the right.
                        if (LengthOfFocused == 0) {
                            LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyCosh, "cosh");
                            IDForCosh++;
                            MyCosh.setId(IDForCosh);
                            // The argument field of a function block is the first child of its
                            // third child.
                            EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                            Parent.addView(MyCosh, IndexOfFocused);
                            BaseText.requestFocus();
                        }
                        else if (LengthOfFocused > 0) {
                            // With the cursor at the start, the focused field is removed and
                            // replaced by the block. All of its text moves into the argument, with
                            // the cursor at 0.
                            if (CursorPosition == 0) {
                                Parent.removeViewAt(IndexOfFocused);
                                LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MyCosh, "cosh");
                                IDForCosh++;
                                MyCosh.setId(IDForCosh);
                                EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                                BaseText.setText(TextOfFocused);
                                Parent.addView(MyCosh, IndexOfFocused);
                                BaseText.requestFocus();
                                BaseText.setSelection(CursorPosition);
                            }
                            else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                                // The tail must be captured before the delete below changes the
                                // field.
                                String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                                FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));
                                LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MyCosh, "cosh");
                                IDForCosh++;
                                MyCosh.setId(IDForCosh);
                                EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                                BaseText.setText(FromCursorToEnd);
                                Parent.addView(MyCosh, IndexOfFocused + 1);
                                BaseText.requestFocus();
                                BaseText.setSelection(0);
                            } else if (CursorPosition == LengthOfFocused) {
                                LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MyCosh, "cosh");
                                IDForCosh++;
                                MyCosh.setId(IDForCosh);
                                EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                                Parent.addView(MyCosh, IndexOfFocused + 1);
                                BaseText.requestFocus();
                            }
                        }
                    }
                    AnimateLayout(BasicLayout, null, null);
                }
                catch (Exception e){MessageSelectWhere();}
            }
        });
    }
    /**
     * On long press, opens a popup over the cosh button. Returning true consumes the press, so no
     * ordinary click follows.
     */
    public void SetOnLongClickForCoshButton(ImageButton MyButton){
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);
                int XPosition = ButtonCords[0];
                int YPosition = ButtonCords[1];
                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();
                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_cosh, null);
                // Take d(n) as dpToPx(n), and a 100x80 px button at (200, 500). The popup is
                // 100+d(6) wide and 160+d(8) high. It is drawn at x 200-d(3) and y 500-80-d(5). It
                // therefore overhangs the button by about 3 dp at each side and its bottom, and it
                // extends one button height above it.
                PopUpCoshButton = new PopupWindow(PopUpButtonLayout, ButtonWidth + dpToPx(6), ButtonHeight * 2 + dpToPx(8), true);
                // The popup is created focusable, so a touch outside it also dismisses it.
                PopUpCoshButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XPosition - dpToPx(3), (YPosition - (ButtonHeight + dpToPx(5))));

                // Any touch on the popup background closes it and consumes the event. The option
                // buttons inside receive their own clicks.
                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        PopUpCoshButton.dismiss();
                        PopUpCoshButton = null;
                        return true;
                    }
                });
                return true;
            }
        });
    }
    /**
     * Popup option for plain cosh. It reuses the click listener on ButtonCosh and requires the
     * popup to be showing, or PopUpCoshButton is null. The listener animates the layout itself, so
     * the layout is animated twice.
     */
    public void ButtonCosh(View view) {
        ButtonCosh.performClick();
        PopUpCoshButton.dismiss();
        PopUpCoshButton = null;
        AnimateLayout(BasicLayout, null, null);
    }

    /**
     * Popup option for inverse cosh. It follows the same insertion rules as the plain cosh click,
     * with the label taken from a string resource.
     */
    public void ButtonCosh1(View view){
        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();
            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();
            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();

            if (!IDOfFocused.contains("12355")) {
                if (LengthOfFocused == 0) {
                    LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                    // The cast holds only while the resource is plain text. A styled string comes
                    // back as a Spanned, and the cast throws into the catch.
                    SetFunctionProperties(MyCosh, (String) getText(R.string.coshInverse));
                    IDForCoshInverse++;
                    MyCosh.setId(IDForCoshInverse);
                    EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                    Parent.addView(MyCosh, IndexOfFocused);
                    BaseText.requestFocus();
                }
                else if (LengthOfFocused > 0) {
                    if (CursorPosition == 0) {
                        Parent.removeViewAt(IndexOfFocused);
                        LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCosh, (String) getText(R.string.coshInverse));
                        IDForCoshInverse++;
                        MyCosh.setId(IDForCoshInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                        BaseText.setText(TextOfFocused);
                        Parent.addView(MyCosh, IndexOfFocused);
                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    }
                    else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));
                        LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCosh, (String) getText(R.string.coshInverse));
                        IDForCoshInverse++;
                        MyCosh.setId(IDForCoshInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MyCosh, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    } else if (CursorPosition == LengthOfFocused) {
                        LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCosh, (String) getText(R.string.coshInverse));
                        IDForCoshInverse++;
                        MyCosh.setId(IDForCoshInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                        Parent.addView(MyCosh, IndexOfFocused + 1);
                        BaseText.requestFocus();
                    }
                }
            }
            // The dismissal sits inside the try. If the insertion throws, the popup stays open
            // while the message is shown.
            PopUpCoshButton.dismiss();
            PopUpCoshButton = null;
            AnimateLayout(BasicLayout, null, null);
        }
        catch (Exception e){MessageSelectWhere();}
    }

    /**
     * Registers the sinh insertion on MyButton. The rules on focus, position and failure match the
     * cosh click.
     */
    public void ClickSinh(ImageButton MyButton){
        MyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Insert a sinh function at the cursor of the focused field
                try {
                    EditText FocusedText = (EditText) getWindow().getCurrentFocus();
                    LinearLayout Parent = (LinearLayout) FocusedText.getParent();
                    String IDOfFocused = String.valueOf(FocusedText.getId());
                    String TextOfFocused = FocusedText.getText().toString();
                    int LengthOfFocused = FocusedText.length();
                    int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    int CursorPosition = FocusedText.getSelectionStart();

                    // A field whose id contains "12355" gets no block, but the layout is still
                    // animated.
                    if (!IDOfFocused.contains("12355")) {
                        if (LengthOfFocused == 0) {
                            LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MySinh, "sinh");
                            IDForSinh++;
                            MySinh.setId(IDForSinh);
                            EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                            Parent.addView(MySinh, IndexOfFocused);
                            BaseText.requestFocus();
                        }
                        else if (LengthOfFocused > 0) {
                            // The focused field is replaced and its text becomes the argument,
                            // with the cursor at the start.
                            if (CursorPosition == 0) {
                                Parent.removeViewAt(IndexOfFocused);
                                LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MySinh, "sinh");
                                IDForSinh++;
                                MySinh.setId(IDForSinh);
                                EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                                BaseText.setText(TextOfFocused);
                                Parent.addView(MySinh, IndexOfFocused);
                                BaseText.requestFocus();
                                BaseText.setSelection(CursorPosition);
                            }
                            else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                                String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                                FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));
                                LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MySinh, "sinh");
                                IDForSinh++;
                                MySinh.setId(IDForSinh);
                                EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                                BaseText.setText(FromCursorToEnd);
                                Parent.addView(MySinh, IndexOfFocused + 1);
                                BaseText.requestFocus();
                                BaseText.setSelection(0);
                            } else if (CursorPosition == LengthOfFocused) {
                                LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MySinh, "sinh");
                                IDForSinh++;
                                MySinh.setId(IDForSinh);
                                EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                                Parent.addView(MySinh, IndexOfFocused + 1);
                                BaseText.requestFocus();
                            }
                        }
                    }
                    AnimateLayout(BasicLayout, null, null);
                }
                catch (Exception e){MessageSelectWhere();}
            }
        });
    }
    /**
     * On long press, shows the sinh popup with the same size and offset as the cosh popup.
     */
    public void SetOnLongClickForSinhButton(ImageButton MyButton){
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);
                int XPosition = ButtonCords[0];
                int YPosition = ButtonCords[1];
                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();
                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_sinh, null);
                PopUpSinhButton = new PopupWindow(PopUpButtonLayout, ButtonWidth + dpToPx(6), ButtonHeight * 2 + dpToPx(8), true);
                PopUpSinhButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XPosition - dpToPx(3), (YPosition - (ButtonHeight + dpToPx(5))));

                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        PopUpSinhButton.dismiss();
                        PopUpSinhButton = null;
                        return true;
                    }
                });
                return true;
            }
        });
    }
    /**
     * Popup option for plain sinh. It requires PopUpSinhButton to be non-null, which holds only
     * while the popup is showing.
     */
    public void ButtonSinh(View view) {
        ButtonSinh.performClick();
        PopUpSinhButton.dismiss();
        PopUpSinhButton = null;
        AnimateLayout(BasicLayout, null, null);
    }

    /**
     * Popup option for inverse sinh. Its ids come from IDForSinhInverse, separate from plain sinh
     * blocks.
     */
    public void ButtonSinh1(View view){
        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();
            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();
            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();

            if (!IDOfFocused.contains("12355")) {
                if (LengthOfFocused == 0) {
                    LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                    // Like the cosh label, this resource must be unstyled for the String cast to
                    // succeed.
                    SetFunctionProperties(MySinh, (String) getText(R.string.SinhInverse));
                    IDForSinhInverse++;
                    MySinh.setId(IDForSinhInverse);
                    EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                    Parent.addView(MySinh, IndexOfFocused);
                    BaseText.requestFocus();
                }
                else if (LengthOfFocused > 0) {
                    if (CursorPosition == 0) {
                        Parent.removeViewAt(IndexOfFocused);
                        LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MySinh, (String) getText(R.string.SinhInverse));
                        IDForSinhInverse++;
                        MySinh.setId(IDForSinhInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                        BaseText.setText(TextOfFocused);
                        Parent.addView(MySinh, IndexOfFocused);
                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    }
                    else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));
                        LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MySinh, (String) getText(R.string.SinhInverse));
                        IDForSinhInverse++;
                        MySinh.setId(IDForSinhInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MySinh, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    } else if (CursorPosition == LengthOfFocused) {
                        LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MySinh, (String) getText(R.string.SinhInverse));
                        IDForSinhInverse++;
                        MySinh.setId(IDForSinhInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                        Parent.addView(MySinh, IndexOfFocused + 1);
                        BaseText.requestFocus();
                    }
                }
            }
            // This is reached only if the insertion did not throw. Otherwise the popup remains
            // open.
            PopUpSinhButton.dismiss();
            PopUpSinhButton = null;
            AnimateLayout(BasicLayout, null, null);
        }
        catch (Exception e){MessageSelectWhere();}
    }

    /*
     * Handlers that insert and split the tanh and inverse tanh function blocks in the
     * expression fields, the long-press popup of the tanh button, the long press that
     * adds "e", and the "×10^" shortcut.
     */


    /**
     * Wires the tanh button to insert a tanh block relative to the focused field and its cursor.
     */
    public void ClickTanh(final ImageButton MyButton){

        MyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    EditText FocusedText = (EditText) getWindow().getCurrentFocus();
                    LinearLayout Parent = (LinearLayout) FocusedText.getParent();
                    String IDOfFocused = String.valueOf(FocusedText.getId());
                    String TextOfFocused = FocusedText.getText().toString();
                    int LengthOfFocused = FocusedText.length();
                    int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    int CursorPosition = FocusedText.getSelectionStart();

                    // Fields whose id, written in decimal, contains "12355" get no tanh block, but
                    // the layout animation below still runs.
                    if (!IDOfFocused.contains("12355"))
                    {
                        if (LengthOfFocused == 0)
                        {
                            LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyTanh,"tanh");

                            // The counter goes up before setId, so each new tanh block takes a
                            // number not yet used by this counter.
                            IDForTanh++;
                            MyTanh.setId(IDForTanh);
                            // This relies on the function layout holding a layout as its third
                            // child with the base EditText first. A different structure throws,
                            // and the catch below handles it.
                            LinearLayout BaseLayout = (LinearLayout) MyTanh.getChildAt(2);
                            EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                            // An empty field gets the block inserted at its own index, which
                            // pushes the empty field to just after the block.
                            Parent.addView(MyTanh,IndexOfFocused);
                            BaseText.requestFocus();
                        }
                        else if (LengthOfFocused > 0)
                        {
                            if (CursorPosition == 0)
                            {
                                // With the cursor at 0, the whole field is replaced. Its text
                                // moves into the block's base field at the same index.
                                Parent.removeViewAt(IndexOfFocused);

                                LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MyTanh,"tanh");

                                IDForTanh++;
                                MyTanh.setId(IDForTanh);
                                LinearLayout BaseLayout = (LinearLayout) MyTanh.getChildAt(2);
                                EditText BaseText = (EditText) BaseLayout.getChildAt(0);
                                BaseText.setText(TextOfFocused);

                                Parent.addView(MyTanh,IndexOfFocused);

                                BaseText.requestFocus();
                                BaseText.setSelection(CursorPosition);
                            }
                            else if (CursorPosition > 0 && CursorPosition < LengthOfFocused)
                            {
                                // A cursor inside the text splits the field. For "1234" with the
                                // cursor at 2, the field keeps "12", the base gets "34", and the
                                // cursor lands at the start of "34".
                                String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition,LengthOfFocused).toString();
                                FocusedText.setText(FocusedText.getText().delete(CursorPosition,LengthOfFocused));

                                LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MyTanh,"tanh");

                                IDForTanh++;
                                MyTanh.setId(IDForTanh);
                                LinearLayout BaseLayout = (LinearLayout) MyTanh.getChildAt(2);
                                EditText BaseText = (EditText) BaseLayout.getChildAt(0);
                                BaseText.setText(FromCursorToEnd);

                                // The tail block goes after the head field so that reading order
                                // is kept.
                                Parent.addView(MyTanh,IndexOfFocused+1);
                                BaseText.requestFocus();
                                BaseText.setSelection(0);
                            }
                            else if (CursorPosition == LengthOfFocused)
                            {
                                LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MyTanh,"tanh");

                                IDForTanh++;
                                MyTanh.setId(IDForTanh);
                                LinearLayout BaseLayout = (LinearLayout) MyTanh.getChildAt(2);
                                EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                                // With the cursor at the end, an empty block is added after the
                                // field and the field's text is left as it is.
                                Parent.addView(MyTanh,IndexOfFocused + 1);
                                BaseText.requestFocus();
                            }
                        }
                    }

                    AnimateLayout(BasicLayout,null,null);
                }
                catch (Exception e){
                    // Reached when nothing is focused, when the focus is not an EditText inside a
                    // LinearLayout, or when any step above throws.
                    MessageSelectWhere();
                }

            }
        });

    }

    /**
     * A long press on the tanh button opens a focusable popup drawn just above the button.
     */
    public void SetOnLongClickForTanhButton(final ImageButton MyButton){

        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);

                int XPosition = ButtonCords[0];
                int YPosition = ButtonCords[1];

                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();

                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_tanh,null);
                // The popup is 6dp wider than the button and two button heights plus 8dp tall. For
                // a 60x60 px button at density 1, that gives 66x128 px.
                PopUpTanhButton = new PopupWindow(
                        PopUpButtonLayout,
                        dpToPx(6) + ButtonWidth,
                        ButtonHeight*2 + dpToPx(8),
                        true);
                // The popup is placed 3dp left of the button and one button height plus 5dp above
                // its top. For a button at (100,500), it appears at (97,435).
                PopUpTanhButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XPosition - dpToPx(3) , YPosition - (dpToPx(5) + ButtonHeight));

                // Touching the popup anywhere closes it
                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        PopUpTanhButton.dismiss();
                        PopUpTanhButton = null;
                        return true;
                    }
                });
                // Returning true consumes the long press, so the normal click handler does not
                // also fire.
                return true;
            }
        });

    }

    public void ButtonTanh(View view){
        ButtonTanh.performClick();
        PopUpTanhButton.dismiss();
        PopUpTanhButton = null;
        AnimateLayout(BasicLayout,null,null);
    }

    /**
     * Popup entry for inverse tanh. It follows the same four cursor cases as the tanh click, but
     * labels the block with the tanhInverse string.
     */
    public void ButtonTanh1(View view){

        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();
            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();
            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();

            if (!IDOfFocused.contains("12355"))
            {
                if (LengthOfFocused == 0)
                {
                    LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                    SetFunctionProperties(MyTanh,(String) getText(R.string.tanhInverse));

                    // This uses its own counter, separate from IDForTanh.
                    IDForTanhInverse++;
                    MyTanh.setId(IDForTanhInverse);
                    LinearLayout BaseLayout = (LinearLayout) MyTanh.getChildAt(2);
                    EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                    Parent.addView(MyTanh,IndexOfFocused);
                    BaseText.requestFocus();
                }
                else if (LengthOfFocused > 0)
                {
                    if (CursorPosition == 0)
                    {
                        Parent.removeViewAt(IndexOfFocused);

                        LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyTanh,(String) getText(R.string.tanhInverse));

                        IDForTanhInverse++;
                        MyTanh.setId(IDForTanhInverse);
                        LinearLayout BaseLayout = (LinearLayout) MyTanh.getChildAt(2);
                        EditText BaseText = (EditText) BaseLayout.getChildAt(0);
                        BaseText.setText(TextOfFocused);

                        Parent.addView(MyTanh,IndexOfFocused);

                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    }
                    else if (CursorPosition > 0 && CursorPosition < LengthOfFocused)
                    {
                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition,LengthOfFocused).toString();
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition,LengthOfFocused));

                        LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyTanh,(String) getText(R.string.tanhInverse));

                        IDForTanhInverse++;
                        MyTanh.setId(IDForTanhInverse);
                        LinearLayout BaseLayout = (LinearLayout) MyTanh.getChildAt(2);
                        EditText BaseText = (EditText) BaseLayout.getChildAt(0);
                        BaseText.setText(FromCursorToEnd);

                        Parent.addView(MyTanh,IndexOfFocused+1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    }
                    else if (CursorPosition == LengthOfFocused)
                    {
                        LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyTanh,(String) getText(R.string.tanhInverse));

                        IDForTanhInverse++;
                        MyTanh.setId(IDForTanhInverse);
                        LinearLayout BaseLayout = (LinearLayout) MyTanh.getChildAt(2);
                        EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        Parent.addView(MyTanh,IndexOfFocused + 1);
                        BaseText.requestFocus();
                    }
                }
            }

            // The dismissal comes after the insertion. If no tanh popup is showing, the throw
            // lands in the catch after the block is already in place.
            PopUpTanhButton.dismiss();
            PopUpTanhButton = null;
            AnimateLayout(BasicLayout,null,null);
        }

        catch (Exception e){
            MessageSelectWhere();
        }

    }

    public void SetLongClickForPiExposition(final ImageButton MyButton){

        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press inserts "e". Returning true keeps the short-press action from also
                // running.
                AddNewNumber("e");

                return true;
            }
        });

    }

    /**
     * Turns the number before the cursor into "number×10^". For example, "3" becomes 3 × 10 with
     * the power applied next.
     */
    public void ButtonTenMultiplication(View view){

        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();

            String IDOfFocused = String.valueOf(FocusedText.getId());
            int LengthOfFocused = FocusedText.length();
            int CursorPosition = FocusedText.getSelectionStart();

            if (!IDOfFocused.contains("12355")) {
                if (LengthOfFocused != 0)
                {
                    // This only acts when the cursor is at the end of a non-empty field. In every
                    // other case nothing is inserted.
                    if (CursorPosition == LengthOfFocused) {
                        AddProcessButton("×");
                        // AddProcessButton is expected to move focus to a new field, so focus is
                        // read again rather than reusing FocusedText.
                        EditText NewFocusedText = (EditText) getWindow().getCurrentFocus();
                        NewFocusedText.setText("10");
                        NewFocusedText.setSelection(NewFocusedText.length());

                        // The power handler runs with the cursor after "10", so the exponent
                        // attaches to the 10.
                        ButtonPower.performClick();
                    }
                }
            }

            AnimateLayout(BasicLayout,null,null);
        }

        catch (Exception e){
            MessageSelectWhere();
        }

    }

    /**
     * The input is a tree of LinearLayouts holding EditTexts and operator Buttons. The layout kind
     * is told apart by substrings of each view's id.
     */



    //onclick for BUTTON BACKSPACE
    public void ButtonBackspace(View view){
        // Any failed cast or null view anywhere below ends up in the outer catch. The edit then
        // stops where it was, and AnimateLayout is not called.
        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();
            String IDOfFocused = String.valueOf(FocusedText.getId());
            int CursorPosition = FocusedText.getSelectionStart();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            String IDOfParent = String.valueOf(Parent.getId());
            // break HandleBackspace at the end of the equation lookup leaves this whole if, skipping
            // the join below and going straight to AnimateLayout.
            HandleBackspace:
            if (IDOfFocused.contains("12355")) {
                if (CursorPosition != 0) {
                    // delete changes the Editable in place and setText re-applies it, moving the
                    // cursor, so the selection is restored one place left. For example, "125" with
                    // the cursor at 3 becomes "12" with the cursor at 2.
                    FocusedText.setText(FocusedText.getText().delete(CursorPosition - 1, CursorPosition));
                    FocusedText.setSelection(CursorPosition - 1);

                } else {

                    LinearLayout ParentOfParent = (LinearLayout) Parent.getParent();
                    String IDOfParentOfParent = String.valueOf(ParentOfParent.getId());

                    //FOR ROOT WITH INDEX
                    if (IDOfParentOfParent.contains("37844")) {
                        LinearLayout Parent3 = (LinearLayout) ParentOfParent.getParent();//Full root
                        LinearLayout RightLayout = (LinearLayout) Parent3.getChildAt(2);
                        LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                        int CountBaseLayout = BaseLayout.getChildCount();
                        View CurrentView;
                        LinearLayout Parent4 = (LinearLayout) Parent3.getParent();
                        int IndexOfParent3 = Parent4.indexOfChild(Parent3);
                        Parent4.removeViewAt(IndexOfParent3);
                        // The root is removed first and its children are re-inserted at its old
                        // index from last to first, which keeps their order. A, B, C go in as
                        // C, then B before C, then A before B. Each child is detached before
                        // addView because a view can only have one parent.
                        for (int i = CountBaseLayout - 1; i >= 0; i--) {
                            CurrentView = BaseLayout.getChildAt(i);
                            BaseLayout.removeViewAt(i);
                            Parent4.addView(CurrentView, IndexOfParent3);
                        }
                        EditText FirstText = (EditText) Parent4.getChildAt(IndexOfParent3);
                        FirstText.setVisibility(View.VISIBLE);
                        FirstText.requestFocus();
                        // to set the cursor to the start of the text
                        FirstText.setSelection(0);

                        try {
                            boolean FoundVisibleText = false;
                            EditText LastText;
                            int i2 = CountBaseLayout - 1;
                            // Scans back from the last lifted child, dropping hidden texts until a
                            // visible one is found. For example, with the block at index 4 and 3
                            // children, index 6 is tried first, and the view after the block sits
                            // at 4+3=7. Each removed hidden text lowers both numbers. If no
                            // visible text is found, getChildAt runs out of range and returns
                            // null, and the catch ends the merge with the removals already made.
                            do {
                                LastText = (EditText) Parent4.getChildAt(IndexOfParent3 + i2);
                                if (LastText.getVisibility()==View.VISIBLE)
                                    FoundVisibleText =true;
                                else {
                                    i2--;
                                    CountBaseLayout--;
                                    Parent4.removeView(LastText);
                                }
                            } while (!FoundVisibleText);
                            // If the view after the block is not an EditText, the cast throws and
                            // nothing is merged. Hidden texts removed above stay removed.
                            EditText AfterText = (EditText) Parent4.getChildAt(IndexOfParent3 + CountBaseLayout);
                            String TextAfterText = AfterText.getText().toString();
                            Parent4.removeView(AfterText);

                            // insert edits LastText's own Editable in place, so the text of the
                            // view after the lifted block ends up appended to LastText. AfterText
                            // has already been detached by then.
                            AfterText.setText(LastText.getText().insert(LastText.length(), TextAfterText));


                        } catch (Exception ignored) {
                        }
                        // to join the FirstText with
                        // the text before the FirstText
                        try {
                            // Joins the first lifted text onto the text before the block and puts
                            // the cursor at the join point. For example, "12" plus "3" gives "123"
                            // with the cursor at 2. At index 0 getChildAt(-1) is null, so the
                            // catch skips the join.
                            EditText BeforeText = (EditText) Parent4.getChildAt(IndexOfParent3 - 1);
                            BeforeText.setVisibility(View.VISIBLE);
                            String TextFocused = FirstText.getText().toString();
                            int LengthBeforeText = BeforeText.length();
                            BeforeText.setText(BeforeText.getText().insert(LengthBeforeText, TextFocused));
                            BeforeText.requestFocus();
                            BeforeText.setSelection(LengthBeforeText);
                            Parent4.removeViewAt(IndexOfParent3);

                        } catch (Exception ignored) {
                        }

                    } else if (IDOfParentOfParent.contains("49922")) {//FOR POWER
                        if (IndexOfFocused == 0) {
                            LinearLayout BaseLayout = (LinearLayout) ParentOfParent.getChildAt(0);
                            FocusLastText(BaseLayout);
                        } else if (IndexOfFocused > 0) {
                            try {
                                // Expects an operator Button right before the focused text. If
                                // that view is anything else, the cast throws before anything is
                                // removed.
                                Button BeforeProcessButton = (Button) Parent.getChildAt(IndexOfFocused - 1);
                                Parent.removeView(BeforeProcessButton);
                                // Removing the button at IndexOfFocused-1 does not shift index
                                // IndexOfFocused-2, so this is still the view before the button.
                                // When IndexOfFocused is 1, this is getChildAt(-1), which is null.
                                EditText BeforeText = (EditText) Parent.getChildAt(IndexOfFocused - 2);

                                if (BeforeText != null) {
                                    // An empty focused text is simply dropped and the cursor goes
                                    // to the end of BeforeText. Otherwise its text is appended and
                                    // the cursor sits at the join.
                                    if (FocusedText.length() == 0) {
                                        BeforeText.requestFocus();
                                        int Length = BeforeText.length();
                                        BeforeText.setSelection(Length);
                                        Parent.removeView(FocusedText);
                                    } else {
                                        String TextFocused = FocusedText.getText().toString();
                                        Parent.removeView(FocusedText);
                                        BeforeText.requestFocus();
                                        int Length = BeforeText.length();
                                        BeforeText.setText(BeforeText.getText().insert(Length, TextFocused));
                                        BeforeText.setSelection(Length);
                                    }
                                } else Parent.removeView(BeforeText);
                            } catch (Exception ignored) {
                            }
                        }
                        //FOR LOG WITH BASE
                    } else if ((IndexOfFocused == 1) && (IDOfParent.contains("46688"))) {
                        // Child 3 holds the content. It is lifted out in place of Parent using the
                        // same reverse-insert order as the fraction case.
                        LinearLayout BaseLayout = (LinearLayout) Parent.getChildAt(3);
                        int CountBaseLayout = BaseLayout.getChildCount();

                        int IndexOfParent = ParentOfParent.indexOfChild(Parent);
                        ParentOfParent.removeView(Parent);
                        View CurrentView;
                        for (int j = CountBaseLayout - 1; j >= 0; j--) {
                            CurrentView = BaseLayout.getChildAt(j);
                            BaseLayout.removeViewAt(j);
                            ParentOfParent.addView(CurrentView, IndexOfParent);
                        }

                        EditText FirstText = (EditText) ParentOfParent.getChildAt(IndexOfParent);
                        FirstText.setVisibility(View.VISIBLE);
                        FirstText.requestFocus();
                        // to set the cursor to the start of the text
                        FirstText.setSelection(0);

                        try {
                            boolean FoundVisibleText = false;
                            EditText LastText;
                            int i2 = CountBaseLayout - 1;
                            do {
                                LastText = (EditText) ParentOfParent.getChildAt(IndexOfParent + i2);
                                if (LastText.getVisibility()==View.VISIBLE)
                                    FoundVisibleText =true;
                                else {
                                    i2--;
                                    CountBaseLayout--;
                                    ParentOfParent.removeView(LastText);
                                }
                            } while (!FoundVisibleText);
                            EditText AfterText = (EditText) ParentOfParent.getChildAt(IndexOfParent + CountBaseLayout);
                            String TextAfterText = AfterText.getText().toString();
                            ParentOfParent.removeView(AfterText);

                            AfterText.setText(LastText.getText().insert(LastText.length(), TextAfterText));


                        } catch (Exception ignored) {
                        }
                        // to join the FirstText with
                        // the text before the FirstText
                        try {
                            EditText BeforeText = (EditText) ParentOfParent.getChildAt(IndexOfParent - 1);
                            BeforeText.setVisibility(View.VISIBLE);
                            String TextFocused = FirstText.getText().toString();
                            int LengthBeforeText = BeforeText.length();
                            BeforeText.setText(BeforeText.getText().insert(LengthBeforeText, TextFocused));
                            BeforeText.requestFocus();
                            BeforeText.setSelection(LengthBeforeText);
                            ParentOfParent.removeViewAt(IndexOfParent);

                        } catch (Exception ignored) {
                        }

                    }
                }
            } else if (!IDOfFocused.contains("12355")) {
                if (CursorPosition > 0) {
                    FocusedText.setText(FocusedText.getText().delete(CursorPosition - 1, CursorPosition));
                    FocusedText.setSelection(CursorPosition - 1);

                } else if (CursorPosition == 0) {
                    if (IndexOfFocused != 0) {
                        if (IndexOfFocused > 0) {
                            LinearLayout MyEquation = null;
                            try {
                                Button BeforeProcessButton = (Button) Parent.getChildAt(IndexOfFocused - 1);
                                Parent.removeView(BeforeProcessButton);
                            } catch (Exception e) {
                                // no operator button before the text: step into the nearest equation layout
                                boolean Searching = true;
                                int i = IndexOfFocused;
                                // Walks left from the focused text until a child casts to
                                // LinearLayout. At index 0, getChildAt(-1) returns null, the cast
                                // passes, and the id lookup throws into the outer catch.
                                while (Searching) {
                                    try {
                                        MyEquation = (LinearLayout) Parent.getChildAt(i - 1);
                                        Searching = false;
                                    } catch (Exception e2) {
                                        i--;
                                    }
                                }
                                String IDOfEquation = String.valueOf(MyEquation.getId());

                                // These checks are separate ifs, not else-ifs. An id containing
                                // several of the sequences calls FocusLastText more than once, and
                                // the last call decides the focus.
                                if (IDOfEquation.contains("46622")) {
                                    LinearLayout AboveLayout = (LinearLayout) MyEquation.getChildAt(0);
                                    FocusLastText(AboveLayout);
                                }
                                if (IDOfEquation.contains("46633")) {
                                    LinearLayout InnerFraction = (LinearLayout) MyEquation.getChildAt(1);
                                    LinearLayout AboveLayout = (LinearLayout) InnerFraction.getChildAt(0);
                                    FocusLastText(AboveLayout);
                                }
                                if (IDOfEquation.contains("3771")) {
                                    LinearLayout RightLayout = (LinearLayout) MyEquation.getChildAt(2);
                                    LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                                    FocusLastText(BaseLayout);
                                }
                                if (IDOfEquation.contains("49922")) {
                                    LinearLayout PowerLayout = (LinearLayout) MyEquation.getChildAt(1);
                                    FocusLastText(PowerLayout);
                                }
                                if (IDOfEquation.contains("543")) {
                                    LinearLayout BaseLayout = (LinearLayout) MyEquation.getChildAt(2);
                                    FocusLastText(BaseLayout);
                                }
                                if (IDOfEquation.contains("46688")) {
                                    LinearLayout BaseLayout = (LinearLayout) MyEquation.getChildAt(3);
                                    FocusLastText(BaseLayout);
                                }
                                if (IDOfEquation.contains("57799")) {
                                    LinearLayout BaseLayout = (LinearLayout) MyEquation.getChildAt(1);
                                    FocusLastText(BaseLayout);
                                }
                                if (IDOfEquation.contains("42233")) {
                                    LinearLayout BaseLayout = (LinearLayout) MyEquation.getChildAt(1);
                                    FocusLastText(BaseLayout);
                                }
                                // Backspace after a block only moves the cursor into it; nothing
                                // is deleted.
                                break HandleBackspace;
                            }
                            try {
                                // Same index rule as above. The button at IndexOfFocused-1 is
                                // already gone and IndexOfFocused-2 is unaffected.
                                EditText BeforeText = (EditText) Parent.getChildAt(IndexOfFocused - 2);
                                    if (BeforeText != null) {
                                        if (FocusedText.length() == 0) {
                                            BeforeText.requestFocus();
                                            Parent.removeView(FocusedText);
                                        } else {
                                            String TextFocused = FocusedText.getText().toString();
                                            Parent.removeView(FocusedText);
                                            BeforeText.requestFocus();
                                            int Length = BeforeText.length();
                                            BeforeText.setText(BeforeText.getText().insert(Length, TextFocused));
                                            BeforeText.setSelection(Length);
                                        }
                                    } else Parent.removeView(BeforeText);

                            } catch (Exception ignored) {
                            }
                        }
                    } else if ((IndexOfFocused == 0)) {

                        // At the start of the first text of a parent whose id contains 11223344,
                        // nothing is edited; only AnimateLayout runs.
                        if (!IDOfParent.contains("11223344")) {
                            LinearLayout ParentOfParent = (LinearLayout) Parent.getParent();
                            String IDOfParentOfParent = String.valueOf(ParentOfParent.getId());
                            if (IDOfParentOfParent.contains("46644")) {
                                int IndexOfParent = ParentOfParent.indexOfChild(Parent);
                                // Index 2 moves focus to the end of child 0. Any other index moves
                                // it to child 0 of the layout one level further up.
                                if (IndexOfParent == 2) {
                                    LinearLayout AboveLayout = (LinearLayout) ParentOfParent.getChildAt(0);
                                    FocusLastText(AboveLayout);
                                } else {
                                    LinearLayout ParentOfParentOfParent = (LinearLayout) ParentOfParent.getParent();
                                    LinearLayout LeftLayout = (LinearLayout) ParentOfParentOfParent.getChildAt(0);
                                    FocusLastText(LeftLayout);
                                }
                            } else if (IDOfParentOfParent.contains("46688")) {
                                // Only moves focus to child 1; the cursor stays wherever
                                // requestFocus leaves it.
                                EditText WithText = (EditText) ParentOfParent.getChildAt(1);
                                WithText.requestFocus();

                            } else if (IDOfParentOfParent.contains("37811")) {
                                int CountParent = Parent.getChildCount();
                                LinearLayout Parent3 = (LinearLayout) ParentOfParent.getParent();//Full root
                                LinearLayout Parent4 = (LinearLayout) Parent3.getParent();
                                int IndexOfParent3 = Parent4.indexOfChild(Parent3);
                                Parent4.removeViewAt(IndexOfParent3);
                                for (int i = CountParent - 1; i >= 0; i--) {
                                    View CurrentView = Parent.getChildAt(i);
                                    Parent.removeViewAt(i);
                                    Parent4.addView(CurrentView, IndexOfParent3);
                                }
                                EditText FirstText = (EditText) Parent4.getChildAt(IndexOfParent3);
                                FirstText.setVisibility(View.VISIBLE);
                                FirstText.requestFocus();
                                // to set the cursor to the start of the text
                                FirstText.setSelection(0);

                                try {
                                    boolean FoundVisibleText = false;
                                    EditText LastText;
                                    int i2 = CountParent - 1;
                                    do {
                                        LastText = (EditText) Parent4.getChildAt(IndexOfParent3 + i2);
                                        if (LastText.getVisibility()==View.VISIBLE)
                                            FoundVisibleText =true;
                                        else {
                                            i2--;
                                            CountParent--;
                                            Parent4.removeView(LastText);
                                        }
                                    } while (!FoundVisibleText);
                                    EditText AfterText = (EditText) Parent4.getChildAt(IndexOfParent3 + CountParent);
                                    String TextAfterText = AfterText.getText().toString();
                                    Parent4.removeView(AfterText);

                                    AfterText.setText(LastText.getText().insert(LastText.length(), TextAfterText));


                                } catch (Exception ignored) {
                                }
                                // to join the FirstText with
                                // the text before the FirstText
                                try {
                                    EditText BeforeText = (EditText) Parent4.getChildAt(IndexOfParent3 - 1);
                                    BeforeText.setVisibility(View.VISIBLE);
                                    // FocusedText was child 0 of Parent, so it is the same view as
                                    // FirstText after the lift.
                                    String TextFocused = FocusedText.getText().toString();
                                    int LengthBeforeText = BeforeText.length();
                                    BeforeText.setText(BeforeText.getText().insert(LengthBeforeText, TextFocused));
                                    BeforeText.requestFocus();
                                    BeforeText.setSelection(LengthBeforeText);
                                    Parent4.removeViewAt(IndexOfParent3);

                                } catch (Exception ignored) {
                                }

                            } else if (IDOfParentOfParent.contains("37833")) {
                                LinearLayout ParentOfParentOfParent = (LinearLayout) ParentOfParent.getParent();
                                LinearLayout LeftLayout = (LinearLayout) ParentOfParentOfParent.getChildAt(0);
                                LinearLayout TextNumberLayout = (LinearLayout) LeftLayout.getChildAt(0);
                                // Focus goes to the first text of the first child of the left
                                // layout. No cursor position is set.
                                EditText PowerOfRootText = (EditText) TextNumberLayout.getChildAt(0);
                                PowerOfRootText.requestFocus();

                            } else if (IDOfParentOfParent.contains("46622")) {
                                int IndexOfParent = ParentOfParent.indexOfChild(Parent);
                                if (IndexOfParent == 2) {
                                    LinearLayout AboveLayout = (LinearLayout) ParentOfParent.getChildAt(0);
                                    FocusLastText(AboveLayout);
                                } else {

                                    LinearLayout ParentOfParentOfParent = (LinearLayout) ParentOfParent.getParent();
                                    int CountParent = Parent.getChildCount();


                                    int IndexOfParentOfParent = ParentOfParentOfParent.indexOfChild(ParentOfParent);
                                    // Replaces the whole ParentOfParent with Parent's children.
                                    // Its other children are discarded along with it.
                                    ParentOfParentOfParent.removeView(ParentOfParent);
                                    for (int i = CountParent - 1; i >= 0; i--) {
                                        View CurrentView = Parent.getChildAt(i);
                                        Parent.removeViewAt(i);
                                        ParentOfParentOfParent.addView(CurrentView, IndexOfParentOfParent);
                                    }

                                    EditText FirstText = (EditText) ParentOfParentOfParent.getChildAt(IndexOfParentOfParent);
                                    FirstText.setVisibility(View.VISIBLE);
                                    FirstText.requestFocus();
                                    // to set the cursor to the start of the text
                                    FirstText.setSelection(0);

                                    try {
                                        boolean FoundVisibleText = false;
                                        EditText LastText;
                                        int i2 = CountParent - 1;
                                        do {
                                            LastText = (EditText) ParentOfParentOfParent.getChildAt(IndexOfParentOfParent + i2);
                                            if (LastText.getVisibility()==View.VISIBLE)
                                                FoundVisibleText =true;
                                            else {
                                                i2--;
                                                CountParent--;
                                                ParentOfParentOfParent.removeView(LastText);
                                            }
                                        } while (!FoundVisibleText);
                                        EditText AfterText = (EditText) ParentOfParentOfParent.getChildAt(IndexOfParentOfParent + CountParent);
                                        String TextAfterText = AfterText.getText().toString();
                                        ParentOfParentOfParent.removeView(AfterText);

                                        AfterText.setText(LastText.getText().insert(LastText.length(), TextAfterText));


                                    } catch (Exception ignored) {
                                    }
                                    // to join the FirstText with
                                    // the text before the FirstText
                                    try {
                                        EditText BeforeText = (EditText) ParentOfParentOfParent.getChildAt(IndexOfParentOfParent - 1);
                                        BeforeText.setVisibility(View.VISIBLE);
                                        // FocusedText is child 0 of Parent, which was lifted
                                        // first, so this is the text of FirstText.
                                        String TextFocused = FocusedText.getText().toString();
                                        int LengthBeforeText = BeforeText.length();
                                        BeforeText.setText(BeforeText.getText().insert(LengthBeforeText, TextFocused));
                                        BeforeText.requestFocus();
                                        BeforeText.setSelection(LengthBeforeText);
                                        ParentOfParentOfParent.removeViewAt(IndexOfParentOfParent);

                                    } catch (Exception ignored) {
                                    }
                                }
                            } else if ((IDOfParentOfParent.contains("46633")) || (IDOfParentOfParent.contains("49922"))
                                    || (IDOfParentOfParent.contains("543")) || (IDOfParentOfParent.contains("57799")) || (IDOfParentOfParent.contains("42233"))) {

                                LinearLayout ParentOfParentOfParent = (LinearLayout) ParentOfParent.getParent();
                                int CountParent = Parent.getChildCount();


                                int IndexOfParentOfParent = ParentOfParentOfParent.indexOfChild(ParentOfParent);
                                // Same lift as the 46622 case, for every id listed in the
                                // condition.
                                ParentOfParentOfParent.removeView(ParentOfParent);
                                for (int i = CountParent - 1; i >= 0; i--) {
                                    View CurrentView = Parent.getChildAt(i);
                                    Parent.removeViewAt(i);
                                    ParentOfParentOfParent.addView(CurrentView, IndexOfParentOfParent);
                                }

                                EditText FirstText = (EditText) ParentOfParentOfParent.getChildAt(IndexOfParentOfParent);
                                FirstText.setVisibility(View.VISIBLE);
                                FirstText.requestFocus();
                                // to set the cursor to the start of the text
                                FirstText.setSelection(0);

                                try {
                                    boolean FoundVisibleText = false;
                                        EditText LastText;
                                        int i2 = CountParent - 1;
                                        do {
                                            LastText = (EditText) ParentOfParentOfParent.getChildAt(IndexOfParentOfParent + i2);
                                            if (LastText.getVisibility()==View.VISIBLE)
                                                FoundVisibleText =true;
                                            else {
                                                i2--;
                                                CountParent--;
                                                ParentOfParentOfParent.removeView(LastText);
                                            }
                                        } while (!FoundVisibleText);
                                    EditText AfterText = (EditText) ParentOfParentOfParent.getChildAt(IndexOfParentOfParent + CountParent);
                                    String TextAfterText = AfterText.getText().toString();
                                    ParentOfParentOfParent.removeView(AfterText);

                                    AfterText.setText(LastText.getText().insert(LastText.length(), TextAfterText));


                                } catch (Exception ignored) {
                                }
                                // to join the FirstText with
                                // the text before the FirstText
                                try {
                                    EditText BeforeText = (EditText) ParentOfParentOfParent.getChildAt(IndexOfParentOfParent - 1);
                                    BeforeText.setVisibility(View.VISIBLE);
                                    String TextFocused = FocusedText.getText().toString();
                                    int LengthBeforeText = BeforeText.length();
                                    BeforeText.setText(BeforeText.getText().insert(LengthBeforeText, TextFocused));
                                    BeforeText.requestFocus();
                                    BeforeText.setSelection(LengthBeforeText);
                                    ParentOfParentOfParent.removeViewAt(IndexOfParentOfParent);

                                } catch (Exception ignored) {
                                }

                            }
                        }
                    }
                }
            }
            // Runs only when no exception escaped above.
            AnimateLayout(BasicLayout, null, null);
        }

        catch (Exception e2) {
        }
    }

    // focuses the last visible text of the layout, or adds a new one if there is none
    public void FocusLastText(LinearLayout MyLayout) {
        // Walks children from last to first and focuses the first visible EditText, with the
        // cursor at its end. A child that is not an EditText throws, so a new text_number is
        // appended instead of skipping past it. The same happens for an empty layout or when the
        // walk passes index 0, since getChildAt(-1) returns null.
        boolean Searching = true;
        int Count = MyLayout.getChildCount();
        int i = Count - 1;
        while (Searching) {
            try {
                EditText LastText = (EditText) MyLayout.getChildAt(i);
                if (LastText.getVisibility()==View.VISIBLE) {
                    Searching = false;
                    LastText.requestFocus();
                    // to set the cursor to the end of the text
                    LastText.setSelection(LastText.length());
                } else {
                    i--;
                }

            } catch (Exception e) {
                EditText NewTextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
                SetTextNumberProperties(NewTextNumber);
                MyLayout.addView(NewTextNumber);
                NewTextNumber.requestFocus();
                Searching = false;
            }
        }
    }

    //onclick for BUTTON DeleteAll (C)
    public void ButtonDeleteAll(View view){
        // The throwaway Button and EditText exist only until removeAllViews on the next line.
        // Focus sits on the throwaway text at the moment everything is cleared.
        Button newButton=new Button(this);EditText placeholder=new EditText(this);
        BasicLayout.addView(newButton);BasicLayout.addView(placeholder);
        placeholder.requestFocus();BasicLayout.removeAllViews();
        final EditText NewEditText = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
        SetTextNumberProperties(NewEditText);
        // The fresh text goes in at index 0 and takes focus, so the next key press has a target.
        BasicLayout.addView(NewEditText, 0);
        NewEditText.requestFocus();
        IDInitializing();
        OutPutLayout.removeAllViews();
        final EditText NewResultText = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
        SetTextNumberProperties(NewResultText);
        // The result text is display-only: not focusable, not clickable, and it starts at "0.0".
        NewResultText.setFocusable(false);NewResultText.setClickable(false);
        NewResultText.setText("0.0");
        OutPutLayout.addView(NewResultText);
        Animation EnterRight= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.inter_right_fade_in);
        Animation EnterLeft=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.enter_left_fade_in);
        BasicLayout.startAnimation(EnterRight);OutPutLayout.startAnimation(EnterLeft);
    }

    /**
     * Replaces the field's own touch handling so a tap moves the cursor without the EditText
     * processing the touch itself. Returning true consumes every event.
     */
    public void PreventKeypad(EditText MyEditText) {

            final EditText MyText = MyEditText;
            View.OnTouchListener MyListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    MyText.requestFocus();

                    int action = motionEvent.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            Layout mLayout = ((EditText) view).getLayout();
                            float x = motionEvent.getX() + MyText.getScrollX();
                            int offsetForHorizontal = mLayout.getOffsetForHorizontal(0, x);
                            if (offsetForHorizontal > 0)
                                if (x > mLayout.getLineMax(0))
                                    MyText.setSelection(offsetForHorizontal);
                                else
                                    MyText.setSelection(offsetForHorizontal - 1);
                            break;
                    }
                    return true;
                }
            };
            MyEditText.setOnTouchListener(MyListener);
    }
    /**
     * Replaces all layout params with wrap_content in both directions, so any margins or weight
     * set earlier are lost.
     */
    public void SetNewViewCenterVertical(View MyView) {
        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        NewViewParams.gravity = Gravity.CENTER_VERTICAL;
        MyView.setLayoutParams(NewViewParams);
    }

    /**
     * Scales by the physical horizontal dpi over 160, not by the logical density. For example, at
     * an xdpi of 320, 20 dp gives 40 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }
    /**
     * A tap released in the left 30% of the equation focuses the EditText just before it, or
     * inserts a new field there if there is none. The right 30% does the same after it. Taps in
     * the middle insert nothing.
     */
    public void AddTextOnTouch(LinearLayout MyEquation) {
        final View.OnTouchListener MyListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int Width = MyEquation.getWidth();
                // A new field is inflated on every touch event but is attached only when no
                // neighbouring EditText can be focused.
                EditText NewTextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);

                LinearLayout Parent = (LinearLayout) MyEquation.getParent();
                int IndexOfEquation = Parent.indexOfChild(MyEquation);
                int action = motionEvent.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        int Position = (int) motionEvent.getX();

                        if (Position > 0 && Position < (Width * 30 / 100)) {
                            try {
                                // getChildAt returns null outside the child range, and a sibling
                                // that is not an EditText fails the cast. Either exception falls
                                // through to inserting the new field.
                                EditText BeforeText = (EditText) Parent.getChildAt(IndexOfEquation - 1);
                                BeforeText.setVisibility(View.VISIBLE);
                                BeforeText.requestFocus();
                            } catch (Exception e) {
                                Parent.addView(NewTextNumber, Parent.indexOfChild(MyEquation));
                            }

                        } else {
                            if (Position > (Width * 70 / 100) && Position < Width) {
                                try {
                                    EditText AfterText = (EditText) Parent.getChildAt(IndexOfEquation + 1);
                                    AfterText.setVisibility(View.VISIBLE);
                                    AfterText.requestFocus();
                                    AfterText.setSelection(0);
                                } catch (Exception e) {
                                    Parent.addView(NewTextNumber, Parent.indexOfChild(MyEquation) + 1);
                                }
                            }

                        }
                        SetTextNumberProperties(NewTextNumber);
                        NewTextNumber.requestFocus();
                        break;
                }
                // The layout is animated on every touch event, not just on release.
                AnimateLayout(BasicLayout, null, null);
                // Returning true is required, otherwise the listener never receives the ACTION_UP
                // that follows ACTION_DOWN.
                return true;
            }
        };
        MyEquation.setOnTouchListener(MyListener);
    }
    /**
     * Works like the layout version, but splits the button at its midpoint and inflates the given
     * layout id. A tap exactly on the midpoint inserts nothing.
     */
    public void AddTextOnTouch(Button MyButton, final int TextNumberID) {
        final View.OnTouchListener MyListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int Width = MyButton.getWidth();
                EditText NewTextNumber = (EditText) getLayoutInflater().inflate(TextNumberID, null);

                // The parent must be a LinearLayout, or this cast throws outside any try.
                LinearLayout Parent = (LinearLayout) MyButton.getParent();
                int IndexOfButton = Parent.indexOfChild(MyButton);
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        int Position = (int) motionEvent.getX();
                        if (Position > 0 && Position < (Width / 2)) {
                            try {
                                EditText BeforeText = (EditText) Parent.getChildAt(IndexOfButton - 1);
                                BeforeText.setVisibility(View.VISIBLE);
                                BeforeText.requestFocus();
                            } catch (Exception e) {
                                Parent.addView(NewTextNumber, Parent.indexOfChild(MyButton));
                            }

                        } else {
                            if (Position > (Width / 2) && Position < Width) {
                                try {
                                    EditText AfterText = (EditText) Parent.getChildAt(IndexOfButton + 1);
                                    AfterText.setVisibility(View.VISIBLE);
                                    AfterText.requestFocus();
                                    AfterText.setSelection(0);
                                } catch (Exception e) {
                                    Parent.addView(NewTextNumber, Parent.indexOfChild(MyButton) + 1);
                                }
                            }

                        }

                        SetTextNumberProperties(NewTextNumber);
                        NewTextNumber.requestFocus();
                        break;
                }
                AnimateLayout(BasicLayout, null, null);
                return true;
            }
        };
        MyButton.setOnTouchListener(MyListener);
    }
    public void MessageSelectWhere() {
        Toast.makeText(MainActivity.this, "Select where to add", Toast.LENGTH_SHORT).show();
    }
    //Simple function that show a massage if you forget to select a location.

    //Equal Button Calculate the final Result and show it.
    public void ButtonEqual(View view) {
        // If anything in this block throws, the output shows "Error". ANS and CurrentNumber keep
        // their earlier values only when the throw comes from Calculate itself.
        try {
            double FinalResult;
                Calculate Calc = new Calculate();
                FinalResult = Calc.CalculateResult(BasicLayout, State, ANS, StorageArray);

            ANS = FinalResult;
            //Put Final in ANS

            CurrentNumber = FinalResult;
            //Put Final in CurrentNumber for the result conversion buttons.

            DegMunSecShown = 0;
            SimpleFractionShown = 0;
            MixedFractionShown = 0;
            //Set it 0, allow using those buttons.

            SharedPreferences MyPref;
            // ANS is stored as a string under "ANS" in the private "MyPref" preferences, and apply
            // writes it asynchronously.
            MyPref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor MyEditor = MyPref.edit();
            MyEditor.putString("ANS", String.valueOf(ANS));
            MyEditor.apply();
            //Put it in the memory

            OutPutLayout.removeAllViews();
            //Remove all.

            SetFinalResult(FinalResult);
            //Call function Set final result.
            //PUt it in the ui

            if (Result_Show_As == 3)
                ButtonFractionConverting.performClick();
            else if (Result_Show_As == 2)
                ButtonFractionConverting.performLongClick();
        } catch (Exception e) {

            try {
                EditText NewResultText = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
                SetTextNumberProperties(NewResultText);
                NewResultText.setFocusable(false);
                NewResultText.setClickable(false);
                NewResultText.setText("Error");
                OutPutLayout.removeAllViews();
                OutPutLayout.addView(NewResultText);
            } catch (Exception ex) {
                // If even the error text cannot be shown, the method returns before the animation,
                // ads and popup counters run.
                return;
            }
        }

        // The popup and counter work sits in its own try, so a failure here leaves the result
        // already on screen untouched.
        try {
            AnimateLayout(OutPutLayout, null, null);
            AdsShow();
            RateAlertShowAfter++;
            // The rate popup shows only on exactly the tenth press, and only when
            // RateAlertShowAgain is 1. This counter is not written to preferences here.
            if (RateAlertShowAfter == 10 && RateAlertShowAgain == 1) {
                int[] LayoutCords = new int[2];
                MainLinearLayout.getLocationOnScreen(LayoutCords);
                int XPosition = LayoutCords[0];
                int YPosition = LayoutCords[1];
                int LayoutWidth = MainLinearLayout.getWidth();
                int LayoutHeight = MainLinearLayout.getHeight();
                int Gravity = 0;

                // Gravity 0 with the coordinates from getLocationOnScreen places the focusable
                // popup exactly over MainLinearLayout, at its size. The local variable named
                // Gravity hides the imported Gravity class within this block.
                PopUpRate = new PopupWindow(PopUpRateLayout, LayoutWidth, LayoutHeight, true);
                PopUpRate.setAnimationStyle(R.style.Storage_Animation);
                PopUpRate.showAtLocation(MainLinearLayout, Gravity, XPosition, YPosition);
            }

            BuyAlertShowAfter++;
            SharedPreferences MyPref;
            MyPref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor MyEditor = MyPref.edit();
            // Unlike the rate counter, the buy counter is saved under "BuyAfter" on every press.
            MyEditor.putInt("BuyAfter", BuyAlertShowAfter);
            MyEditor.apply();
            // This uses >= rather than ==, so once the count reaches 15 the buy popup reappears on
            // every press while BuyAlertShowAgain is 2.
            boolean ShowBuyAlert = BuyAlertShowAfter >= 15 && BuyAlertShowAgain == 2;

            if (ShowBuyAlert) {
                int[] LayoutCords = new int[2];
                MainLinearLayout.getLocationOnScreen(LayoutCords);
                int XPosition = LayoutCords[0];
                int YPosition = LayoutCords[1];
                int LayoutWidth = MainLinearLayout.getWidth();
                int LayoutHeight = MainLinearLayout.getHeight();
                int Gravity = 0;

                PopUpBuy = new PopupWindow(PopUpBuyLayout, LayoutWidth, LayoutHeight, true);
                PopUpBuy.setAnimationStyle(R.style.Storage_Animation);
                PopUpBuy.showAtLocation(MainLinearLayout, Gravity, XPosition, YPosition);
            }
        } catch (Exception e) {
        }
    }

    public void SetFinalResult(double Result) {
        String ResultString = String.valueOf(Result);
        // String.valueOf(double) switches to E notation for magnitudes of 10^7 and above or below
        // 10^-3, so those results go through Power10, and everything else is rounded and shown as
        // plain text. "Infinity" and "NaN" contain neither letter and are shown as they are.
        if (ResultString.contains("E") || ResultString.contains("e")) {
            Power10(ResultString);
        } else {
            String NewResult = Approximate(ResultString);
            NewResult = IntegerOrDouble(Double.parseDouble(NewResult));
            EditText TextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
            SetTextNumberProperties(TextNumber);
            TextNumber.setFocusable(false);
            TextNumber.setClickable(false);
            TextNumber.setText(NewResult);
            OutPutLayout.addView(TextNumber);
        }
    }

    /**
     * Values with no fractional part print without ".0", so 3.0 gives "3" and 2.5 gives "2.5".
     * Values outside the int range are clamped by the cast, fail the comparison and keep their
     * double form.
     */
    public String IntegerOrDouble(double MyDouble) {
        String FinalString;
        int MyInteger = (int) MyDouble;
        if (MyInteger == MyDouble)
            FinalString = String.valueOf(MyInteger);
        else
            FinalString = String.valueOf(MyDouble);
        return FinalString;
    }

    /**
     * Splits a Double.toString string at the exponent letter, so "1.2345E-5" gives mantissa
     * "1.2345" and power "-5". The mantissa is then rounded the same way as plain results.
     */
    public void Power10(String Number) {
        String Current;
        int IndexE = 0;

        for (int i = 0; i < Number.length(); i++) {
            Current = String.valueOf(Number.charAt(i));
            if (Current.contains("E") || Current.contains("e")) {
                IndexE = i;
                break;
            }
        }

        String PowerString = null;

        for (int i = IndexE + 1; i < Number.length(); i++) {
            Current = String.valueOf(Number.charAt(i));
            if (PowerString == null)
                PowerString = "" + Current;
            else
                PowerString = PowerString + Current;
        }

        String NumberString = null;

        for (int i = 0; i < IndexE; i++) {
            Current = String.valueOf(Number.charAt(i));
            if (NumberString == null)
                NumberString = "" + Current;
            else
                NumberString = NumberString + Current;
        }
        NumberString = Approximate(NumberString);
        NumberString = IntegerOrDouble(Double.parseDouble(NumberString));
        TenPowerLayout(PowerString, NumberString);
    }


    /**
     * Exponents strictly between -100 and 100 are drawn as the mantissa, a "×" and a
     * 10-to-the-power block, added in that order. An exponent of 100 or more shows "Infinity", and
     * one of -100 or less shows "0". Power must parse as an int.
     */
    public void TenPowerLayout(String Power, String Number) {

        int PowerInt = Integer.parseInt(Power);
        String TopString = Number;
        Button ProcessButton;

        if (PowerInt > (-100) && PowerInt < 100) {
            // The power layout must hold the base layout at child 0 and the exponent layout at
            // child 1, each with an EditText at its own child 0.
            LinearLayout PowerLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.power, null);
            SetPowerProperties(PowerLayout);
            LinearLayout NumberLayout = (LinearLayout) PowerLayout.getChildAt(0);
            NumberLayout.setBackgroundResource(R.drawable.mypro_transparent_back);

            EditText NumberText = (EditText) NumberLayout.getChildAt(0);
            NumberText.setClickable(false);
            NumberText.setFocusable(false);
            NumberText.setText(String.valueOf(10));

            LinearLayout PowerNumberLayout = (LinearLayout) PowerLayout.getChildAt(1);
            EditText PowerText = (EditText) PowerNumberLayout.getChildAt(0);
            PowerText.setClickable(false);
            PowerText.setFocusable(false);
            PowerText.setBackgroundResource(R.drawable.mypro_transparent_back);
            PowerText.setText(Power);

            ProcessButton = (Button) getLayoutInflater().inflate(R.layout.process_button, null);
            SetProcessButtonProperties(ProcessButton, "×");

            EditText RealText = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
            SetTextNumberProperties(RealText);
            RealText.setFocusable(false);

            RealText.setClickable(false);
            RealText.setText(TopString);

            OutPutLayout.addView(RealText);
            OutPutLayout.addView(ProcessButton);
            OutPutLayout.addView(PowerLayout);
        } else {
            if (PowerInt >= 100) {
                EditText TextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
                SetTextNumberProperties(TextNumber);
                TextNumber.setFocusable(false);

                TextNumber.setClickable(false);
                TextNumber.setText("Infinity");
                OutPutLayout.addView(TextNumber);
            } else {
                EditText TextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
                SetTextNumberProperties(TextNumber);
                TextNumber.setFocusable(false);
                TextNumber.setClickable(false);
                TextNumber.setText("0");
                OutPutLayout.addView(TextNumber);
            }
        }
    }

    /**
     * Rounds a plain decimal string to at most ten decimals and strips trailing zeros, working
     * digit by digit. A string with no dot comes back unchanged. For example, "5.0" becomes "5.",
     * which Double.parseDouble still accepts, and "0.12345678905" becomes "0.1234567891".
     */
    public String Approximate(String MyNumber) {
        String NewNumber = MyNumber;

        if (MyNumber.contains(".")) {
            ArrayList<String> MyNumbers = new ArrayList<>();

            for (int u = 0; u < MyNumber.length(); u++) {
                String current = String.valueOf(MyNumber.charAt(u));
                MyNumbers.add(current);
            }

            int IndexDot = 0;

            for (int i = 0; i < MyNumbers.size(); i++) {
                String Current = MyNumbers.get(i);
                if (Current.contains(".")) {
                    IndexDot = i;
                    break;
                }
            }


            // Round away digits beyond the tenth decimal place.
            int CountAfter = MyNumbers.size() - (IndexDot + 1);
            // Digits past the tenth decimal are dropped from the right. A dropped digit of 5 or
            // more adds one to the digit before it, which can leave a two-character "10" in that
            // slot for the next step to handle.
            if (CountAfter > 10) {
                String CurrentAfter = "1";
                for (int z = (MyNumbers.size() - 1); z > (IndexDot + 10); z--) {
                    CurrentAfter = MyNumbers.get(z);

                    int CurrentDigit = Integer.parseInt(CurrentAfter);
                    if (CurrentDigit > 4) {
                        int IntBefore = Integer.parseInt(MyNumbers.get(z - 1));
                        int CheckForMoreThan10 = IntBefore + 1;
                        MyNumbers.set(z - 1, String.valueOf(CheckForMoreThan10));
                        MyNumbers.remove(z);

                    } else {
                        MyNumbers.remove(z);

                    }

                }
            }

            // Carry digits that reached 10 and drop trailing zeros.
            for (int k = MyNumbers.size() - 1; k > IndexDot; k--) {
                int CurrentDigit = Integer.parseInt(MyNumbers.get(k));
                // A slot holding "10" is removed and one is added to its left neighbour. When that
                // neighbour is the dot, parsing it throws, and the catch removes the dot and adds
                // one away from zero to the whole integer part instead. For example,
                // "0.99999999995" ends up as "1" and "-0.99999999995" as "-1".
                if (CurrentDigit > 9) {
                    MyNumbers.remove(k);
                    try {
                        int CarriedDigit = Integer.parseInt(MyNumbers.get((k - 1))) + 1;
                        MyNumbers.set(k - 1, String.valueOf(CarriedDigit));
                    } catch (Exception e) {
                        MyNumbers.remove(k - 1);
                        String MyIntString = null;
                        for (int r = 0; r < MyNumbers.size(); r++) {
                            if (MyIntString == null)
                                MyIntString = "" + MyNumbers.get(r);
                            else {
                                MyIntString = MyIntString + MyNumbers.get(r);
                            }
                        }
                        int MyInt = Integer.parseInt(MyIntString);
                        int NewInt = MyIntString.startsWith("-") ? MyInt - 1 : MyInt + 1;
                        String NewIntString = String.valueOf(NewInt);

                        MyNumbers.clear();

                        String current;

                        for (int t = 0; t < NewIntString.length(); t++) {
                            current = String.valueOf(NewIntString.charAt(t));
                            MyNumbers.add(current);
                        }
                    }
                } else {
                    // Trailing zeros are dropped only up to the first non-zero decimal, and the
                    // loop stops before the dot, so the dot itself stays.
                    if (CurrentDigit == 0) {
                        MyNumbers.remove(k);
                    } else {
                        break;
                    }
                }
            }

            String NewNumbers = null;

            for (int r = 0; r < MyNumbers.size(); r++) {
                if (NewNumbers == null)
                    NewNumbers = "" + MyNumbers.get(r);
                else {
                    NewNumbers = NewNumbers + MyNumbers.get(r);
                }
            }
            NewNumber = NewNumbers;

        }
        return NewNumber;
    }

    /**
     * State is read back from the label after toggling and is passed to Calculate on the next
     * equals press.
     */
    public void ButtonDegRad(View view) {
        if (ButtonDegRad.getText().toString().contains("DEG"))
            ButtonDegRad.setText(R.string.RAD);
        else
            ButtonDegRad.setText(R.string.DEG);

        State = ButtonDegRad.getText().toString();
    }

    /**
     * Toggles the output between the plain result and degrees, minutes and seconds. DegMunSecShown is
     * 0 while the plain form is shown. For example, 12.5 shows as 12 degrees, 30 minutes and 0
     * seconds.
     */
    public void ButtonDegMunSec(View view) {
        try {
            if (DegMunSecShown == 0) {
                // Only magnitudes between 0.000001 and 10000000 convert. Outside that range
                // nothing changes and the flag stays 0.
                if (CurrentNumber > 0.000001 || CurrentNumber < -0.000001)
                    if (CurrentNumber < 10000000 && CurrentNumber > -10000000) {
                        DegMunSecShown = 1;
                        double MyDouble;
                        OutPutLayout.removeAllViews();
                        String Degrees = (CurrentNumber < 0 ? "-" : "") + Math.abs((int) CurrentNumber);
                        int MyInt;
                        MyInt = (int) CurrentNumber;
                        // The sign stays on the degrees only, because minutes and seconds are
                        // taken as absolute values.
                        MyDouble = CurrentNumber - MyInt;
                        MyDouble = Double.parseDouble(Approximate(BigDecimal.valueOf(MyDouble).toPlainString()));
                        MyDouble = 60 * MyDouble;
                        MyDouble = Math.abs(MyDouble);
                        String Minutes = String.valueOf((int) MyDouble);
                        double Multiple60forMinutes = MyDouble;
                        MyInt = (int) MyDouble;
                        MyDouble = Multiple60forMinutes - MyInt;
                        double Multiple60forSeconds = MyDouble * 60;
                        Multiple60forSeconds = Math.abs(Multiple60forSeconds);

                        String SecondsText = IntegerOrDouble(Multiple60forSeconds);

                        String RoundedSeconds;

                        // Seconds are below 60, so the integer part has at most two digits, the
                        // dot falls within the first six characters, and DotIndex + 4 stays within
                        // them.
                        if (SecondsText.contains(".") && SecondsText.length() > 5) {
                            String CurrentChar;

                            ArrayList<String> SecondsChars = new ArrayList<>();

                            for (int i = 0; i < 6; i++) {
                                CurrentChar = String.valueOf(SecondsText.charAt(i));
                                SecondsChars.add(CurrentChar);
                            }
                            //Load the first 6 characters of 12.34567834 (12.345) in Array named SecondsChars.

                            int DotIndex = -1;
                            for (int i = 0; i < SecondsChars.size(); i++) {
                                CurrentChar = SecondsChars.get(i);
                                if (CurrentChar.contains(".")) {
                                    DotIndex = i;
                                    break;
                                }
                            }

                            ArrayList<String> RoundedChars = new ArrayList<>();

                            for (int i = 0; i < (DotIndex + 4); i++) {
                                CurrentChar = String.valueOf(SecondsChars.get(i));
                                RoundedChars.add(CurrentChar);
                            }
                            //Keep up to three digits after the dot.
                            //Load 12.345.

                            int Check1 = Integer.parseInt(RoundedChars.get(DotIndex + 3));
                            if (Check1 > 4) {
                                int BeforeCheck1 = Integer.parseInt(RoundedChars.get(DotIndex + 2));
                                int New1 = BeforeCheck1 + 1;

                                RoundedChars.remove(DotIndex + 3);
                                RoundedChars.set((DotIndex + 2), String.valueOf(New1));
                                //Round the third decimal into the second.
                                //Load 12.35.

                                int Check2 = Integer.parseInt(RoundedChars.get(DotIndex + 2));
                                if (Check2 > 9) {
                                    int BeforeCheck2 = Integer.parseInt(RoundedChars.get(DotIndex + 1));
                                    int New2 = BeforeCheck2 + 1;
                                    RoundedChars.remove(DotIndex + 2);
                                    RoundedChars.set((DotIndex + 1), String.valueOf(New2));

                                    int Check3 = Integer.parseInt(RoundedChars.get(DotIndex + 1));
                                    // When the first decimal also carries to 10, the seconds
                                    // become the next whole number, so 12.996 becomes 13.
                                    if (Check3 > 9) {
                                        int SecondsIsInt = (int) Multiple60forSeconds;
                                        SecondsIsInt = SecondsIsInt + 1;
                                        RoundedSeconds = String.valueOf(SecondsIsInt);
                                    } else {
                                        RoundedSeconds = "";
                                        for (String part : RoundedChars) {
                                            RoundedSeconds = RoundedSeconds + part;
                                        }
                                    }
                                }else {
                                    RoundedSeconds = "";
                                    for (String part : RoundedChars) {
                                        RoundedSeconds = RoundedSeconds + part;
                                    }
                                }
                            } else {
                                RoundedChars.remove(DotIndex + 3);
                                RoundedSeconds = "";
                                for (String part : RoundedChars) {
                                    RoundedSeconds = RoundedSeconds + part;
                                }
                            }

                        } else {

                            RoundedSeconds = SecondsText;
                        }

                        String Seconds = RoundedSeconds;
                        // Seconds such as 59.996 round up to exactly 60 in the steps above, which
                        // is why this carry is needed.
                        if (Double.parseDouble(Seconds) == 60) {
                            int MyInt2 = Integer.parseInt(Minutes);
                            MyInt2 = MyInt2 + 1;
                            Minutes = String.valueOf(MyInt2);
                            Seconds = "0";
                        }
                        //If the result is 60 seconds then make it 0 seconds and add 1 to the minute.

                        MyInt = Integer.parseInt(Minutes);
                        if (MyInt >= 60) {
                            MyInt = Integer.parseInt(Degrees);
                            MyInt = MyInt + 1;
                            Degrees = String.valueOf(MyInt);
                            Minutes = "0";
                        }
                        //If the result is 60 minutes then make it 0 minutes and add 1 to the degree.

                        EditText Out = (EditText) getLayoutInflater().inflate(R.layout.text_number_degree, null);
                        SetTextNumberProperties(Out);
                        Out.setClickable(false);
                        Out.setFocusable(false);

                        String SecondSymbol = (String) getText(R.string.Seconds);
                        Out.setText(Degrees + getText(R.string.Degrees) + getText(R.string.Space) + Minutes + getText(R.string.Minutes) + getText(R.string.Space) + IntegerOrDouble(Double.parseDouble(Seconds)) + SecondSymbol);
                        OutPutLayout.addView(Out);
                    }
            } else {
                // A second press restores the plain result and clears the flag, so the next press
                // converts again.
                OutPutLayout.removeAllViews();
                SetFinalResult(CurrentNumber);
                DegMunSecShown = 0;
            }
            AnimateLayout(OutPutLayout, null, null);
        } catch (Exception e) {
        }
    }


    public void ButtonFractionConverter(View view) {
        if (SimpleFractionShown == 0)//we dont' have an exsisting fraction
        {
            int NumberAsInt = (int) CurrentNumber;
            if (NumberAsInt != CurrentNumber)//only numbers with a decimal part
            {
                int MyInt = (int) CurrentNumber;
                double Difference = CurrentNumber - MyInt;
                double MyDouble = Double.parseDouble(Approximate(BigDecimal.valueOf(Difference)
                        .toPlainString()));
                String MyDoubleAsString = String.valueOf(MyDouble);
                String MyIntAsString = BigDecimal.valueOf(MyInt).toPlainString();

                Boolean EqualZero = false;
                if (MyDouble == 0 && MyInt == 0) {
                    EqualZero = true;
                }
                // The length limits keep PowerOfTen at most 10^8, and the whole part times it
                // within int range. A value whose whole part is 0 and whose approximated fraction
                // is 0 is not converted.
                if (EqualZero != true && MyDoubleAsString.length() < 11 && MyIntAsString.length() + MyDoubleAsString.length() < 12) {
                    // Only one fraction form is shown at a time, so the mixed-fraction flag is
                    // cleared.
                    SimpleFractionShown = 1;
                    MixedFractionShown = 0;
                    OutPutLayout.removeAllViews();

                    // PowerOfTen is 10 raised to the number of characters after "0." in the
                    // approximated fraction. For 3.25 the fraction 0.25 gives 100, Above is 25 + 3
                    // * 100 = 325, and AsFraction reduces 325/100 to 13/4.
                    int PowerOfTen = 1;
                    int Base = MyInt;
                    int Length = MyDoubleAsString.length();
                    for (int i = 1; i <= (Length - 2); i++) {
                        PowerOfTen = PowerOfTen * 10;
                    }
                    int Above = (int) Math.round(PowerOfTen * MyDouble);


                    //adding the base number
                    Above = Above + (Base * PowerOfTen);

                    ArrayList<Integer> MyNumbers = AsFraction(Above, PowerOfTen);

                    LayoutInflater MyInflater = getLayoutInflater();
                    LinearLayout MyFraction = (LinearLayout) MyInflater.inflate(R.layout.fraction_simple
                            , null);
                    SetFractionSimpleProperties(MyFraction);

                    LinearLayout AboveLayout = (LinearLayout) MyFraction.getChildAt(0);
                    LinearLayout BelowLayout = (LinearLayout) MyFraction.getChildAt(2);
                    EditText AboveText = (EditText) AboveLayout.getChildAt(0);
                    EditText BelowText = (EditText) BelowLayout.getChildAt(0);
                    AboveText.setClickable(false);
                    AboveText.setFocusable(false);
                    BelowText.setClickable(false);
                    BelowText.setFocusable(false);

                    MyFraction.setOnTouchListener(null);
                    // the field are here disabeled to forbid the touch on the number
                    AboveText.setText(String.valueOf(MyNumbers.get(0)));
                    BelowText.setText(String.valueOf(MyNumbers.get(1)));
                    OutPutLayout.addView(MyFraction);
                }
            }
        } else//we do this when the button is pressed again
        {
            // A second tap while the simple fraction is shown restores the decimal result from
            // CurrentNumber.
            OutPutLayout.removeAllViews();
            SetFinalResult(CurrentNumber);
            SimpleFractionShown = 0;
        }
        // This runs on every tap, including when no fraction was built and the output is
        // unchanged.
        AnimateLayout(OutPutLayout, null, null);
    }

    /**
     * Adds a long-press handler that switches the output between the decimal result and a mixed
     * fraction with the whole part in its own field.
     */
    public void SetLongClickForFractionConverter(View MyButton) {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (MixedFractionShown == 0)//we dont' have an exsisting fraction
                {
                    int NumberAsInt = (int) CurrentNumber;
                    if (NumberAsInt != CurrentNumber)//only numbers with a decimal part
                    {
                        int MyInt = (int) CurrentNumber;
                        double Difference = CurrentNumber - MyInt;
                        double MyDouble = Double.parseDouble(Approximate(BigDecimal.valueOf(Difference)
                                .toPlainString()));
                        String MyDoubleAsString = String.valueOf(MyDouble);
                        String MyIntAsString = String.valueOf(MyInt);
                        // The mixed form needs a nonzero whole part; 3.25 shows as 3 and 1/4. The
                        // numerator and denominator are made positive, so a negative value's sign
                        // appears only on the whole part.
                        if (MyInt != 0 && MyDoubleAsString.length() < 10 && MyIntAsString.length() < 9) {
                            MixedFractionShown = 1;
                            SimpleFractionShown = 0;

                            OutPutLayout.removeAllViews();

                            int PowerOfTen = 1;
                            int Base = MyInt;
                            int Length = MyDoubleAsString.length();
                            for (int i = 1; i <= (Length - 2); i++) {
                                PowerOfTen = PowerOfTen * 10;
                            }
                            int Above = (int) Math.round(PowerOfTen * MyDouble);

                            //StartFraction
                            ArrayList<Integer> MyNumbers = AsFraction(Math.abs(Above),
                                    Math.abs(PowerOfTen));

                            LayoutInflater MyInflater = getLayoutInflater();
                            LinearLayout MyFraction = (LinearLayout) MyInflater.inflate(R.layout.fraction
                                    , null);
                            SetFractionProperties(MyFraction);

                            LinearLayout BaseLayout = (LinearLayout) MyFraction.getChildAt(0);
                            LinearLayout InnerFraction = (LinearLayout) MyFraction.getChildAt(1);

                            LinearLayout AboveLayout = (LinearLayout) InnerFraction.getChildAt(0);
                            LinearLayout BelowLayout = (LinearLayout) InnerFraction.getChildAt(2);
                            EditText BaseText = (EditText) BaseLayout.getChildAt(0);
                            EditText AboveText = (EditText) AboveLayout.getChildAt(0);
                            EditText BelowText = (EditText) BelowLayout.getChildAt(0);
                            BaseText.setClickable(false);
                            BaseText.setFocusable(false);
                            AboveText.setClickable(false);
                            AboveText.setFocusable(false);
                            BelowText.setClickable(false);
                            BelowText.setFocusable(false);

                            MyFraction.setOnTouchListener(null);
                            // the field are here disabeled to forbid the touch on the number
                            AboveText.setText(String.valueOf(MyNumbers.get(0)));
                            BelowText.setText(String.valueOf(MyNumbers.get(1)));
                            BaseText.setText(String.valueOf(Base));
                            OutPutLayout.addView(MyFraction);
                        }
                    }
                } else//we do this when the button is pressed again
                {
                    OutPutLayout.removeAllViews();
                    SetFinalResult(CurrentNumber);
                    MixedFractionShown = 0;
                }
                AnimateLayout(OutPutLayout, null, null);
                // Returning true consumes the long press, so the button's ordinary click does not
                // also fire.
                return true;
            }


        });
    }

    /**
     * This is Euclid's algorithm. gcm(a, 0) is a, so a zero numerator reduces to 0/1.
     */
    public int gcm(int a, int b) {
        return b == 0 ? a : gcm(b, a % b);
    }

    /**
     * Returns the numerator and denominator divided by their greatest common divisor. Both
     * arguments being zero would divide by zero, but the callers always pass a power of ten of at
     * least 1 as b.
     */
    public ArrayList<Integer> AsFraction(int a, int b) {
        int divider = gcm(a, b);
        ArrayList<Integer> MyArray = new ArrayList<Integer>();
        MyArray.add(a / divider);
        MyArray.add(b / divider);
        return MyArray;

    }

    /**
     * Each tap moves the shown number's decimal point one place right and lowers the power of ten
     * by one. The first tap also rewrites the plain result as number × 10^0 and shifts it straight
     * away, so 3.25 first shows as 32.5 × 10^-1.
     */
    public void ButtonPowerConverter(View view) {
        // Nothing happens when the answer is zero, infinite or NaN. String.valueOf gives
        // "Infinity" or "-Infinity" for the infinite cases, and both contain "fini".
        if (ANS == 0 || String.valueOf(ANS).contains("fini") || String.valueOf(ANS).contains("NaN")) {

        } else {
            try {
                // Only a single plain number is turned into the power form, and not when its text
                // holds the degrees string. The new power starts at 0, so the value is unchanged.
                if (OutPutLayout.getChildCount() == 1) {
                    EditText MyNumberText = (EditText) OutPutLayout.getChildAt(0);
                    String NumberOfText = MyNumberText.getText().toString();
                    if (NumberOfText.contains(getText(R.string.Degrees))) {

                    } else {
                        LayoutInflater MyInflater = getLayoutInflater();
                        LinearLayout PowerLayout = (LinearLayout) MyInflater.inflate(R.layout.power
                                , null);
                        SetPowerProperties(PowerLayout);

                        LinearLayout NumberLayout = (LinearLayout) PowerLayout.getChildAt(0);
                        NumberLayout.setBackgroundResource(R.drawable.mypro_transparent_back);

                        EditText NumberText = (EditText) NumberLayout.getChildAt(0);
                        NumberText.setClickable(false);
                        NumberText.setFocusable(false);
                        NumberText.setText("10");
                        LinearLayout PowerRightLayout = (LinearLayout) PowerLayout.getChildAt(1);
                        EditText PowerText = (EditText) PowerRightLayout.getChildAt(0);
                        PowerText.setClickable(false);
                        PowerText.setFocusable(false);
                        PowerText.setBackgroundResource(R.drawable.mypro_transparent_back);
                        PowerText.setText("0");

                        Button ProcessButton = (Button) MyInflater.inflate(R.layout.process_button, null);
                        SetProcessButtonProperties(ProcessButton, "\u00D7");
                        OutPutLayout.addView(ProcessButton);
                        OutPutLayout.addView(PowerLayout);
                    }
                }
            } catch (Exception e) {

            }
            // This block runs even when the one above built nothing, so later taps keep shifting
            // an existing power form. It expects the output children to be the number, the "×"
            // sign and the power layout at indices 0 to 2. Any other shape throws a cast or index
            // error, and the catch leaves the display as it was.
            try {
                EditText NumberText = (EditText) OutPutLayout.getChildAt(0);
                LinearLayout PowerLayout = (LinearLayout) OutPutLayout.getChildAt(2);
                LinearLayout InnerPowerLayout = (LinearLayout) PowerLayout.getChildAt(1);
                EditText PowerText = (EditText) InnerPowerLayout.getChildAt(0);
                String Number = NumberText.getText().toString();
                int Power = Integer.parseInt(PowerText.getText().toString());
                String NewNumber = "";
                int NewPower = Power - 1;
                if (Number.contains(".")) {
                    ArrayList<String> PointArray = new ArrayList<String>();
                    int DotIndex = 0;
                    for (int i = 0; i < Number.length(); i++) {
                        String CurrentChar = String.valueOf(Number.charAt(i));
                        PointArray.add(CurrentChar);
                        if (CurrentChar.contains(".")) {
                            DotIndex = i;
                        }
                    }
                    // The point moves one place right while the power drops by one, so the value
                    // stays the same: 3.25 becomes 32.5 with power -1. When only one digit follows
                    // the point, the point is dropped instead: 3.5 becomes 35.
                    if (DotIndex == PointArray.size() - 2) {
                        PointArray.remove(DotIndex);
                    } else {
                        PointArray.remove(DotIndex);
                        PointArray.add((DotIndex + 1), ".");

                    }
                    // A leading zero left by the shift is dropped: 0.25 becomes 02.5 and then 2.5.
                    if (PointArray.get(0).contains("0")) {
                        PointArray.remove(0);

                    }
                    // The same applies to negatives, where the zero sits after the sign: -0.25
                    // becomes -2.5.
                    if (PointArray.get(0).contains("-")) {
                        if (PointArray.get(1).contains("0")) {
                            PointArray.remove(1);
                        }
                    }
                    for (String t : PointArray) {
                        NewNumber = NewNumber + t;
                    }

                } else {
                    ArrayList<String> NoPointArray = new ArrayList<String>();
                    for (int i = 0; i < Number.length(); i++) {
                        String CurrentChar = String.valueOf(Number.charAt(i));
                        NoPointArray.add(CurrentChar);
                    }
                    // Whole numbers get a trailing zero instead: 325 becomes 3250 with power -1.
                    NoPointArray.add("0");
                    for (String t : NoPointArray) {
                        NewNumber = NewNumber + t;
                    }

                }
                // Results longer than 14 characters are not shown, and number and power both stay
                // unchanged, so the two never disagree.
                if (NewNumber.length() <= 14) {
                    NumberText.setText(NewNumber);
                    PowerText.setText(String.valueOf(NewPower));
                }
            } catch (Exception e) {

            }
            AnimateLayout(OutPutLayout, null, null);
        }
    }

    /**
     * A long press does the reverse shift: the point moves one place left and the power rises by
     * one.
     */
    public void SetLongClickForPowerConverter(View MyButton) {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ANS == 0 || String.valueOf(ANS).contains("fini") || String.valueOf(ANS).contains("NaN")) {

                } else {
                    try {
                        if (OutPutLayout.getChildCount() == 1) {
                            EditText MyNumberText = (EditText) OutPutLayout.getChildAt(0);
                            String NumberOfText = MyNumberText.getText().toString();
                            if (NumberOfText.contains(getText(R.string.Degrees))) {

                            } else {
                                LayoutInflater MyInflater = getLayoutInflater();
                                LinearLayout PowerLayout = (LinearLayout) MyInflater.inflate(R.layout.power
                                        , null);
                                SetPowerProperties(PowerLayout);

                                LinearLayout NumberLayout = (LinearLayout) PowerLayout.getChildAt(0);
                                NumberLayout.setBackgroundResource(R.drawable.mypro_transparent_back);

                                EditText NumberText = (EditText) NumberLayout.getChildAt(0);
                                NumberText.setClickable(false);
                                NumberText.setFocusable(false);
                                NumberText.setText("10");
                                LinearLayout PowerRightLayout = (LinearLayout) PowerLayout.getChildAt(1);
                                EditText PowerText = (EditText) PowerRightLayout.getChildAt(0);
                                PowerText.setClickable(false);
                                PowerText.setFocusable(false);
                                PowerText.setBackgroundResource(R.drawable.mypro_transparent_back);
                                PowerText.setText("0");

                                Button ProcessButton = (Button) MyInflater.inflate(R.layout.process_button, null);
                                SetProcessButtonProperties(ProcessButton, "\u00D7");
                                OutPutLayout.addView(ProcessButton);
                                OutPutLayout.addView(PowerLayout);
                            }
                        }
                    } catch (Exception e) {

                    }
                    try {
                        EditText NumberText = (EditText) OutPutLayout.getChildAt(0);
                        LinearLayout PowerLayout = (LinearLayout) OutPutLayout.getChildAt(2);
                        LinearLayout InnerPowerLayout = (LinearLayout) PowerLayout.getChildAt(1);
                        EditText PowerText = (EditText) InnerPowerLayout.getChildAt(0);
                        String Number = NumberText.getText().toString();
                        int Power = Integer.parseInt(PowerText.getText().toString());
                        String NewNumber = "";
                        int NewPower = Power + 1;
                        Boolean IsMinus = false;
                        if (Number.contains(".")) {
                            ArrayList<String> PointArray = new ArrayList<String>();
                            // Minus signs are stripped here and put back as one leading sign at
                            // the end, so DotIndex counts digits and the point only.
                            for (int i = 0; i < Number.length(); i++) {
                                String CurrentChar = String.valueOf(Number.charAt(i));
                                if (!CurrentChar.contains("-")) {
                                    PointArray.add(CurrentChar);
                                } else {
                                    IsMinus = true;
                                }
                            }
                            int DotIndex = 0;
                            for (int u = 0; u < PointArray.size(); u++) {
                                String Current = PointArray.get(u);
                                if (Current.contains(".")) {
                                    DotIndex = u;
                                    break;
                                }
                            }

                            // With one digit before the point a leading zero is added: 3.25
                            // becomes 0.325 with power +1. Otherwise the point moves one place
                            // left, so 32.5 becomes 3.25.
                            if (DotIndex == 1) {
                                PointArray.remove(DotIndex);
                                PointArray.add(0, ".");
                                PointArray.add(0, "0");
                            } else {
                                PointArray.remove(DotIndex);
                                PointArray.add((DotIndex - 1), ".");

                            }

                            for (String t : PointArray) {
                                NewNumber = NewNumber + t;
                            }


                        } else {
                            ArrayList<String> NoPointArray = new ArrayList<String>();
                            for (int i = 0; i < Number.length(); i++) {
                                String CurrentChar = String.valueOf(Number.charAt(i));
                                if (!CurrentChar.contains("-")) {
                                    NoPointArray.add(CurrentChar);
                                } else {
                                    IsMinus = true;
                                }
                            }
                            // A trailing zero is removed rather than adding a point: 3250 becomes
                            // 325. Otherwise a single digit gets "0." in front, so 5 becomes 0.5,
                            // and longer numbers get a point before the last digit, so 325 becomes
                            // 32.5.
                            if (NoPointArray.get(NoPointArray.size() - 1).contains("0")) {
                                NoPointArray.remove(NoPointArray.size() - 1);

                            } else {
                                if (NoPointArray.size() == 1) {
                                    NoPointArray.add(NoPointArray.size() - 1, "0");
                                    NoPointArray.add(NoPointArray.size() - 1, ".");

                                } else {
                                    NoPointArray.add(NoPointArray.size() - 1, ".");

                                }
                            }

                            for (String t : NoPointArray) {
                                NewNumber = NewNumber + t;
                            }

                        }
                        if (IsMinus) {
                            NewNumber = "-" + NewNumber;
                        }
                        if (NewNumber.length() <= 14) {
                            NumberText.setText(NewNumber);
                            PowerText.setText(String.valueOf(NewPower));
                        }
                    } catch (Exception e) {
                    }
                    AnimateLayout(OutPutLayout, null, null);

                }
                return true;
            }
        });

    }

    /**
     * StorageHidden at 0 means the next tap hides the storage panel and shows the "show" icon;
     * at 1 it does the reverse.
     */
    public void ShowHideStorage(View view) {
        if (StorageHidden == 0) {
            StorageHidden = 1;
            Animation GoOutRight = AnimationUtils.loadAnimation(getApplicationContext()
                    , R.anim.out_right_fade_out);
            Animation GoOutLeft = AnimationUtils.loadAnimation(getApplicationContext()
                    , R.anim.out_left_fade_out);
            Animation GoInRight = AnimationUtils.loadAnimation(getApplicationContext()
                    , R.anim.inter_right_fade_in);
            StorageLayout.setVisibility(View.GONE);
            StorageLayout.startAnimation(GoOutRight);
            ButtonShowHideStorage.startAnimation(GoOutLeft);
            ButtonShowHideStorage.setImageResource(R.mipmap.show_storage);
            ButtonShowHideStorage.startAnimation(GoInRight);
            GoOutRight.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    StorageLayout.clearAnimation();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


        } else {
            StorageHidden = 0;
            Animation GoIn = AnimationUtils.loadAnimation(getApplicationContext()
                    , R.anim.enter_left_fade_in);
            Animation GoOutLeft = AnimationUtils.loadAnimation(getApplicationContext()
                    , R.anim.out_left_fade_out);
            Animation GoInRight = AnimationUtils.loadAnimation(getApplicationContext()
                    , R.anim.inter_right_fade_in);

            StorageLayout.setVisibility(View.VISIBLE);
            StorageLayout.startAnimation(GoIn);
            ButtonShowHideStorage.startAnimation(GoOutLeft);
            ButtonShowHideStorage.setImageResource(R.mipmap.hide_storage);
            ButtonShowHideStorage.startAnimation(GoInRight);
            GoIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    StorageLayout.clearAnimation();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
        AnimateLayout(Top_Screen, null, null);
    }

    /**
     * Slots a, b, c, d, f, m, n, p and q map to indices 0 to 8. Remove then add at the same index
     * replaces the entry, so the list must already hold that index or remove throws
     * IndexOutOfBoundsException.
     */
    public void Store_a(View view) {
        StorageArray.remove(0);
        StorageArray.add(0, NumberToStore);
        MessageAndDisMiss("a", R.mipmap.store_a);
        // The slot is also saved as text under "s_" plus its letter in "MyPref". apply() writes in
        // the background and reports no failure.
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_a", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_b(View view) {
        StorageArray.remove(1);
        StorageArray.add(1, NumberToStore);
        MessageAndDisMiss("b", R.mipmap.store_b);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_b", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_c(View view) {
        StorageArray.remove(2);
        StorageArray.add(2, NumberToStore);
        MessageAndDisMiss("c", R.mipmap.store_c);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_c", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_d(View view) {
        StorageArray.remove(3);
        StorageArray.add(3, NumberToStore);
        MessageAndDisMiss("d", R.mipmap.store_d);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_d", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_f(View view) {
        StorageArray.remove(4);
        StorageArray.add(4, NumberToStore);
        MessageAndDisMiss("f", R.mipmap.store_f);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_f", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_m(View view) {
        StorageArray.remove(5);
        StorageArray.add(5, NumberToStore);
        MessageAndDisMiss("m", R.mipmap.store_m);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_m", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_n(View view) {
        StorageArray.remove(6);
        StorageArray.add(6, NumberToStore);
        MessageAndDisMiss("n", R.mipmap.store_n);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_n", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_p(View view) {
        StorageArray.remove(7);
        StorageArray.add(7, NumberToStore);
        MessageAndDisMiss("p", R.mipmap.store_p);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_p", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_q(View view) {
        StorageArray.remove(8);
        StorageArray.add(8, NumberToStore);
        MessageAndDisMiss("q", R.mipmap.store_q);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_q", String.valueOf(NumberToStore));
        MyEditor.apply();
    }


    //----------------------------------------------Storage Functions----------------------------------------------

    public void Store_s(View v) {
        // Indices 9, 10 and 11 are the s, i and j slots. Removing and then re-adding at the same
        // index replaces the value and keeps the list at 12 entries. It throws if the list holds
        // fewer than 10.
        StorageArray.remove(9);
        StorageArray.add(9, NumberToStore);
        MessageAndDisMiss("s", R.mipmap.store_s);

        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();

        // Values are saved as decimal strings under "s_" plus the variable letter. apply() writes
        // in the background, so the in-memory list is the copy that is current at once.
        MyEditor.putString("s_s", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_i(View v) {
        StorageArray.remove(10);
        StorageArray.add(10, NumberToStore);
        MessageAndDisMiss("i", R.mipmap.store_i);

        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();

        MyEditor.putString("s_i", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_j(View v) {
        StorageArray.remove(11);
        StorageArray.add(11, NumberToStore);
        MessageAndDisMiss("j", R.mipmap.store_j);

        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();

        MyEditor.putString("s_j", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void MessageAndDisMiss(String Var, int ID) {
        // The popup is dropped after one store. Store_Var must build a new one before the next
        // dismiss, or this line throws.
        PopUpStorage.dismiss();
        PopUpStorage = null;

        // Doubles are compared exactly. A value equal to ANS always takes this branch, even if it
        // also equals a root. NaN never equals itself, so a NaN value skips every branch.
        if (NumberToStore == ANS) {
            OutPutLayout.removeAllViews();
            SetFinalResult(NumberToStore);
            LinearLayout MessageLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.storage_var_message, null);
            // The image slot is child 0 of the inflated message layout. Reordering the layout
            // breaks this cast.
            ImageButton VarIcon = (ImageButton) MessageLayout.getChildAt(0);

            VarIcon.setImageResource(ID);
            OutPutLayout.addView(MessageLayout, 0);
            AnimateLayout(OutPutLayout, null, null);

        } else {
            LinearLayout MessageLayout_Var_Stored = (LinearLayout) getLayoutInflater().inflate(R.layout.storage_var_stored_message, null);
            ImageButton VarIcon = (ImageButton) MessageLayout_Var_Stored.getChildAt(0);
            // Child 2 holds the source label. The else-if order below decides which label wins
            // when two results hold the same value. If none match, no toast is shown at all.
            ImageButton XStored = (ImageButton) MessageLayout_Var_Stored.getChildAt(2);

            VarIcon.setImageResource(ID);

            Toast Message_Stored = new Toast(this);
            Message_Stored.setView(MessageLayout_Var_Stored);
            Message_Stored.setDuration(Toast.LENGTH_SHORT);

            if (NumberToStore == x1_store) {
                XStored.setImageResource(R.mipmap.equation_x1);
                Message_Stored.show();
            } else if (NumberToStore == x2_store) {
                XStored.setImageResource(R.mipmap.equation_x2);
                Message_Stored.show();
            } else if (NumberToStore == x3_store) {
                XStored.setImageResource(R.mipmap.equation_x3);
                Message_Stored.show();
            } else if (NumberToStore == EquationGroup_System_x_result) {
                XStored.setImageResource(R.mipmap.eg_x);
                Message_Stored.show();
            } else if (NumberToStore == EquationGroup_System_y_result) {
                XStored.setImageResource(R.mipmap.eg_y);
                Message_Stored.show();
            } else if (NumberToStore == EquationGroup_System_z_result) {
                XStored.setImageResource(R.mipmap.eg_z);
                Message_Stored.show();
            }

        }
    }

    public void ButtonCancelStorageLayout(View v) {
        PopUpStorage.dismiss();
        PopUpStorage = null;
    }

    public void ButtonClearStorage(View v) {
        // The list is rebuilt with 12 zeros rather than left empty, so the fixed-index stores and
        // the 12-row listing still work.
        StorageArray.clear();

        for (int i = 0; i < 12; i++) {
            StorageArray.add(i, 0.0);
        }

        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        // Every preference is wiped. ANS is then written back, so only the stored variables are
        // lost.
        MyEditor.clear();
        MyEditor.putString("ANS", String.valueOf(ANS));
        MyEditor.apply();

        Solve_Equation_ShowShortMessage("Storage Cleared");
        // PopUpShowStorage is null unless the list popup is open. The exception is swallowed so
        // clearing still finishes.
        try {
            PopUpShowStorage.dismiss();
            PopUpShowStorage = null;
        } catch (Exception e) {

        }

    }

    public void ButtonAdd_a(View v) {
        AddFromStorage("a");
    }

    public void ButtonAdd_b(View v) {
        AddFromStorage("b");
    }

    public void ButtonAdd_c(View v) {
        AddFromStorage("c");
    }

    public void ButtonAdd_d(View v) {
        AddFromStorage("d");
    }

    public void ButtonAdd_f(View v) {
        AddFromStorage("f");
    }

    public void ButtonAdd_m(View v) {
        AddFromStorage("m");
    }

    public void ButtonAdd_n(View v) {
        AddFromStorage("n");
    }

    public void ButtonAdd_p(View v) {
        AddFromStorage("p");
    }

    public void ButtonAdd_q(View v) {
        AddFromStorage("q");
    }

    public void ButtonAdd_s(View v) {
        AddFromStorage("s");
    }

    public void ButtonAdd_i(View v) {
        AddFromStorage("i");
    }

    public void ButtonAdd_j(View v) {
        AddFromStorage("j");
    }


    public void AddFromStorage(String Char) {
        try {
            // If focus is not on an EditText, the cast or the null focus throws. The catch then
            // also skips the animation and the dismiss below.
            final EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            // Fields whose id, written in decimal, contains "12355" get no constant button. The
            // popup is still closed.
            if (!String.valueOf(FocusedTextNumber.getId()).contains("12355")) {

                Button CharButton = (Button) getLayoutInflater().inflate(R.layout.store_button, null);
                SetConstantButtonProperties(CharButton, Char, 25);

                int CursorPosition = FocusedTextNumber.getSelectionStart();
                LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
                int IndexFocused = Parent.indexOfChild(FocusedTextNumber);

                // At the start of the text, or in an empty field, the constant goes before the
                // field.
                if (CursorPosition == 0 || FocusedTextNumber.length() == 0) {

                    Parent.addView(CharButton, IndexFocused);

                } else if (CursorPosition == FocusedTextNumber.length() && FocusedTextNumber.length() != 0) {

                    // At the end of the text, the constant goes after the field. A fresh empty
                    // field follows it and takes focus, so typing continues after the constant.
                    // With the cursor mid-text, nothing is inserted.
                    Parent.addView(CharButton, IndexFocused + 1);

                    EditText NewText = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
                    SetTextNumberProperties(NewText);
                    Parent.addView(NewText, IndexFocused + 2);
                    NewText.requestFocus();
                }

            }

            AnimateLayout(BasicLayout, null, null);
            PopUpShowStorage.dismiss();
            PopUpShowStorage = null;
        } catch (Exception e) {

        }

    }

    /**
     * The popup is shown first. The value is set before any store button in it can be pressed.
     */
    public void ButtonStore(View v) {
        Store_Var(R.mipmap.store_ans);
        NumberToStore = ANS;
    }

    /**
     * Opens the store popup sized and placed to cover MainLinearLayout exactly. The icon tells
     * which value is being stored.
     */
    public void Store_Var(int Var_src_ID) {
        Store_Var.setImageResource(Var_src_ID);
        int[] LayoutCords = new int[2];
        MainLinearLayout.getLocationOnScreen(LayoutCords);

        int XPosition = LayoutCords[0];
        int YPosition = LayoutCords[1];

        int LayoutWidth = MainLinearLayout.getWidth();
        int LayoutHeight = MainLinearLayout.getHeight();

        // Passing true makes the popup focusable, so it takes touches and the back key.
        PopUpStorage = new PopupWindow(PopUpStorageLayout, LayoutWidth, LayoutHeight, true);
        PopUpStorage.setAnimationStyle(R.style.Storage_Animation);
        // With NO_GRAVITY, the x and y are screen coordinates of the top-left corner, taken from
        // getLocationOnScreen.
        PopUpStorage.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XPosition, YPosition);

    }

    /**
     * A long press opens the popup listing all 12 stored values.
     */
    public void SetOnLongClickStore(ImageButton MyButton) {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] LayoutCords = new int[2];
                MainLinearLayout.getLocationOnScreen(LayoutCords);

                int XPosition = LayoutCords[0];
                int YPosition = LayoutCords[1];

                int LayoutWidth = MainLinearLayout.getWidth();
                int LayoutHeight = MainLinearLayout.getHeight();

                PopUpShowStorage = new PopupWindow(PopUpShowStorageLayout, LayoutWidth, LayoutHeight, true);
                PopUpShowStorage.setAnimationStyle(R.style.Storage_Animation);
                PopUpShowStorage.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XPosition, YPosition);

                LinearLayout ShowStorageLinearLayout = (LinearLayout) PopUpShowStorageLayout.findViewById(R.id.AndIDShowStorageLinearLayout);

                for (int i = 0; i < 12; i++) {
                    // Each row must keep a HorizontalScrollView as child 2, wrapping the
                    // LinearLayout that shows the value. Row i displays slot i.
                    LinearLayout InnerUnitLayout = (LinearLayout) ((HorizontalScrollView) ((LinearLayout) ShowStorageLinearLayout.getChildAt(i)).getChildAt(2)).getChildAt(0);
                    Solve_Equation_SetFinalResult(StorageArray.get(i), InnerUnitLayout);
                }

                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
    }

    public void ButtonCancelShowStorageLayout(View v) {
        try {
            PopUpShowStorage.dismiss();
            PopUpShowStorage = null;
        } catch (Exception e) {

        }

    }

    //----------------------------------------------Quadratic Cubic Functions----------------------------------------------

    public void Solve_Equation_Initialize() {

        // Views must be looked up first, because the property setup dereferences these fields.
        Solve_Equation_ViewInitializing();
        Solve_Equation_PropertiesInitializing();

    }

    public void Solve_Equation_ViewInitializing() {
        ContainerLayout = (LinearLayout) findViewById(R.id.ContainerLayout);
        CubicLayout = (LinearLayout) findViewById(R.id.AndIDCubicLayout);
        CubicScroll = (HorizontalScrollView) findViewById(R.id.AndIDCubicScroll);
        QuadraticLayout = (LinearLayout) findViewById(R.id.AndIDQuadraticLayout);
        QuadraticScroll = (HorizontalScrollView) findViewById(R.id.AndIDQuadraticScroll);
        LayoutQuadratic = (LinearLayout) findViewById(R.id.AndIDLayoutQuadratic);
        QuadCubic_StorageLayout = (LinearLayout) findViewById(R.id.QuadCubic_StorageLayout);
        OutPut_Quad = (LinearLayout) findViewById(R.id.AndIDOutPut_Quad);
        OutPut_Cubic = (LinearLayout) findViewById(R.id.AndIDOutPut_Cubic);
        ButtonCubic = (Button) findViewById(R.id.AndIDButtonCubic);
        ButtonQuadratic = (Button) findViewById(R.id.AndIDButtonQuadratic);
        Solve_Equation_ButtonDeleteAll = (Button) findViewById(R.id.Solve_Equation_ButtonDeleteAll);
        QuadCubic_Backspace = (Button) findViewById(R.id.QuadCubic_Backspace);

        Quad_Layout_x1 = (LinearLayout) findViewById(R.id.Quad_Layout_x1);
        Quad_Layout_x2 = (LinearLayout) findViewById(R.id.Quad_Layout_x2);
        Cubic_Layout_x1 = (LinearLayout) findViewById(R.id.Cubic_Layout_x1);
        Cubic_Layout_x2 = (LinearLayout) findViewById(R.id.Cubic_Layout_x2);
        Cubic_Layout_x3 = (LinearLayout) findViewById(R.id.Cubic_Layout_x3);

        Quad_a = (EditText) findViewById(R.id.Quad_a);
        Quad_b = (EditText) findViewById(R.id.Quad_b);
        Quad_c = (EditText) findViewById(R.id.Quad_c);
        Cubic_a = (EditText) findViewById(R.id.Cubic_a);
        Cubic_b = (EditText) findViewById(R.id.Cubic_b);
        Cubic_c = (EditText) findViewById(R.id.Cubic_c);
        Cubic_d = (EditText) findViewById(R.id.Cubic_d);
        Quad_a_Not = (EditText) findViewById(R.id.Quad_a_Not);
        Quad_b_Not = (EditText) findViewById(R.id.Quad_b_Not);
        Quad_c_Not = (EditText) findViewById(R.id.Quad_c_Not);
        Cubic_a_Not = (EditText) findViewById(R.id.Cubic_a_Not);
        Cubic_b_Not = (EditText) findViewById(R.id.Cubic_b_Not);
        Cubic_c_Not = (EditText) findViewById(R.id.Cubic_c_Not);
        Cubic_d_Not = (EditText) findViewById(R.id.Cubic_d_Not);
        Quad_Process_a = (Button) findViewById(R.id.Quad_Process_a);
        Quad_Process_b = (Button) findViewById(R.id.Quad_Process_b);
        Quad_Process_c = (Button) findViewById(R.id.Quad_Process_c);
        Cubic_Process_a = (Button) findViewById(R.id.Cubic_Process_a);
        Cubic_Process_b = (Button) findViewById(R.id.Cubic_Process_b);
        Cubic_Process_c = (Button) findViewById(R.id.Cubic_Process_c);
        Cubic_Process_d = (Button) findViewById(R.id.Cubic_Process_d);
        SolveQuad_ButtonNext = (Button) findViewById(R.id.IDSolveQuad_ButtonNext);
        SolveQuad_ButtonBack = (Button) findViewById(R.id.IDSolveQuad_ButtonBack);
        SolveQuad_ButtonSolve = (Button) findViewById(R.id.SolveQuad_ButtonSolve);
        Quad_ButtonANS = (Button) findViewById(R.id.Quad_ButtonANS);

    }

    public void Solve_Equation_PropertiesInitializing() {

        // The quadratic form is the one shown at start.
        CubicScroll.setVisibility(View.GONE);
        QuadraticScroll.setVisibility(View.VISIBLE);

        Solve_Equation_SetEditTextProperties(Quad_a);
        Solve_Equation_SetEditTextProperties(Quad_b);
        Solve_Equation_SetEditTextProperties(Quad_c);

        Solve_Equation_SetEditTextProperties(Cubic_a);
        Solve_Equation_SetEditTextProperties(Cubic_b);
        Solve_Equation_SetEditTextProperties(Cubic_c);
        Solve_Equation_SetEditTextProperties(Cubic_d);

        Solve_Equation_SetNotEditTextProperties(Quad_a_Not);
        Solve_Equation_SetNotEditTextProperties(Quad_b_Not);
        Solve_Equation_SetNotEditTextProperties(Quad_c_Not);

        Solve_Equation_SetNotEditTextProperties(Cubic_a_Not);
        Solve_Equation_SetNotEditTextProperties(Cubic_b_Not);
        Solve_Equation_SetNotEditTextProperties(Cubic_c_Not);
        Solve_Equation_SetNotEditTextProperties(Cubic_d_Not);

    }

    public void Solve_Equation_SetNewViewCenterVertical(View MyView) {
        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        NewViewParams.gravity = Gravity.CENTER_VERTICAL;
        MyView.setLayoutParams(NewViewParams);
    }

    public void Solve_Equation_SetPowerProperties(LinearLayout MyPower) {

        final EditText BaseText;
        final EditText PowerText;
        LinearLayout BaseLayout;
        LinearLayout PowerLayout;

        // Child 0 of MyPower wraps the base text and child 1 wraps the exponent text.
        Solve_Equation_SetNewViewCenterVertical(MyPower);

        BaseLayout = (LinearLayout) MyPower.getChildAt(0);
        BaseText = (EditText) BaseLayout.getChildAt(0);
        Solve_Equation_SetNotTextNumberProperties(BaseText);

        PowerLayout = (LinearLayout) MyPower.getChildAt(1);
        PowerText = (EditText) PowerLayout.getChildAt(0);

        // With no focus and no touch listener, the exponent cannot receive typed input.
        PowerText.setFocusable(false);
        PowerText.setFocusableInTouchMode(false);
        PowerText.setClickable(false);
        PowerText.setOnTouchListener(null);

    }

    public void Solve_Equation_SetNotTextNumberProperties(EditText TextNumber) {

        Solve_Equation_SetNewViewCenterVertical(TextNumber);

        TextNumber.setFocusable(false);
        TextNumber.setFocusableInTouchMode(false);
        TextNumber.setClickable(false);
        // Clearing the listener removes the focus-and-cursor handling installed by
        // Solve_Equation_PreventKeypad.
        TextNumber.setOnTouchListener(null);

    }

    public void Solve_Equation_SetProcessButtonProperties(Button MyButton, String Process) {

        MyButton.setText(Process);

        // A fixed size of 15 by 30 dp keeps process signs the same width whatever their text.
        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(
                dpToPx(15),
                dpToPx(30));

        NewViewParams.gravity = Gravity.CENTER_VERTICAL;
        MyButton.setLayoutParams(NewViewParams);

    }

    /**
     * Hides all four solver panes and swaps the equation-group controls for the quadratic and
     * cubic ones. The Delete All, Backspace, Solve, Next and Back buttons are all swapped
     * together.
     */
    public void QuadCubic_Visibility_Initializing() {
        CubicScroll.setVisibility(View.GONE);
        QuadraticScroll.setVisibility(View.GONE);
        EquationGroup_Solver.setVisibility(View.GONE);
        EquationGroup2_Solver.setVisibility(View.GONE);

        LayoutEquationGroup.setVisibility(View.GONE);
        LayoutQuadratic.setVisibility(View.VISIBLE);

        EquationGroup_ButtonDeleteAll.setVisibility(View.GONE);
        Solve_Equation_ButtonDeleteAll.setVisibility(View.VISIBLE);

        EquationGroup_Backspace.setVisibility(View.GONE);
        QuadCubic_Backspace.setVisibility(View.VISIBLE);

        QuadCubic_StorageLayout.setVisibility(View.VISIBLE);
        AnimateLayout(MainLinearLayout, null, null);

        Quad_ButtonANS.setEnabled(true);

        EquationGroup_ButtonSolve.setVisibility(View.GONE);
        SolveQuad_ButtonSolve.setVisibility(View.VISIBLE);
        EquationGroup_ButtonNext.setVisibility(View.GONE);
        EquationGroup_ButtonBack.setVisibility(View.GONE);
        SolveQuad_ButtonNext.setVisibility(View.VISIBLE);
        SolveQuad_ButtonBack.setVisibility(View.VISIBLE);
    }

    public void Solve_Equation_SetEditTextProperties(EditText MyText) {

        Solve_Equation_PreventKeypad(MyText);
        SetBack_LostFocus(MyText);

    }

    /**
     * Input fields here vanish as soon as they lose focus.
     */
    public void Solve_Equation_SetNotEditTextProperties(final EditText MyText) {

        Solve_Equation_PreventKeypad(MyText);

        MyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    MyText.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Touches are consumed, so the system keyboard and the default cursor placement never run.
     * Focus and cursor position are set by hand here instead.
     */
    public void Solve_Equation_PreventKeypad(final EditText MyEditText) {
        View.OnTouchListener otl = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is requested on every touch event, not only on the first press.
                MyEditText.requestFocus();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        Layout layout = ((EditText) v).getLayout();
                        // Adding the scroll offset maps the touch to the right character after the
                        // text has scrolled sideways.
                        float x = event.getX() + MyEditText.getScrollX();
                        int offset = layout.getOffsetForHorizontal(0, x);
                        // When the touch is past the end of the text, the cursor goes to the end.
                        // Otherwise it goes one before the nearest offset. For "123", a touch
                        // nearest the gap after '2' gives offset 2 and puts the cursor at 1. An
                        // offset of 0 leaves the selection unchanged.
                        if (offset > 0)
                            if (x > layout.getLineMax(0))
                                MyEditText.setSelection(offset);     // touch was at end of text
                            else
                                MyEditText.setSelection(offset - 1);
                        break;
                    }
                }
                // Always true, so the EditText's own touch handling never sees the event.
                return true;
            }
        };
        MyEditText.setOnTouchListener(otl);
    }

    /*
     * Solver screens for quadratic and cubic equations: tab switching, layout animations, and the
     * handlers that insert numbers, signs, stored variables and the backspace action into the
     * focused input field.
     */




    /************************************ AFTERS FOR EVERYTHING ************************************/

    // TAKE BackGround AFTER LOSE FOCUS
    public void SetBack_LostFocus(final EditText MyText) {
        MyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The background changes only when the field loses focus: the filled style if it
                // holds text, the empty style otherwise. This replaces any focus listener already
                // set on the field.
                if (!hasFocus) {
                    if (MyText.length() != 0) {
                        MyText.setBackgroundResource(R.drawable.mypro_text_number_background);
                    } else if (MyText.length() == 0) {
                        MyText.setBackgroundResource(R.drawable.mypro_text_number_empty_background);
                    }
                }
            }
        });
    }

    /************************************ END AFTERS ************************************/
































    /********************************* START SOLVE EQUATION *********************************/

    // SET CONSTANT BUTTONS PROPERTIES
    public void Solve_Equation_SetConstantButtonProperties(final Button MyButton, final String Process, int Width) {
        MyButton.setText(Process);
        // The width in dp comes from the caller (25 for a letter). The height is always 35 dp.
        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(dpToPx(Width), dpToPx(35));
        NewViewParams.gravity = Gravity.CENTER_VERTICAL;
        MyButton.setLayoutParams(NewViewParams);

        MyButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    LinearLayout Parent = (LinearLayout) MyButton.getParent();
                    // The row keeps each stored-value button followed by the field it hid and then
                    // the field that took focus, so index + 2 from the button is the field to
                    // reopen. Touching the button shows that field and focuses it again.
                    EditText AfterText = (EditText) Parent.getChildAt(Parent.indexOfChild(MyButton) + 2);
                    AfterText.setVisibility(View.VISIBLE);
                    AfterText.requestFocus();

                    try{
                        AnimateLayout(QuadraticLayout, CubicLayout, null);
                    }catch (Exception e){
                        AnimateLayout(Matrix_MainLayout, null, null);
                    }
                } catch (Exception e) {
                }
                // Returning true consumes every touch event (down, move and up alike), so the
                // button never gets a click and this body runs several times per tap. Each step
                // here gives the same result when repeated.
                return true;
            }
        });
    }

    public void AnimateLayout(LinearLayout MyLayout1, LinearLayout MyLayout2, LinearLayout MyLayout3){
        // Setting AnimationOn to false turns off every layout transition started here.
        if (AnimationOn){
            // Each layout has its own try, so a null argument (callers pass null for unused slots)
            // does not stop the transitions of the others.
            try {
                // android.transition exists only from API 19, so older devices change layout
                // without a transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(MyLayout1);
                }
            } catch (Exception e) {
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(MyLayout3);
                }
            } catch (Exception e){
            }
            try{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(MyLayout2);
                }
            } catch (Exception e){
            }
        }
    }


    /******************************** START QUAD & CUBIC SOLVER ********************************/
    // GO Quad_Cubic Layout
    public void GoLayoutQuad_Cubic(){
        // Repeat calls while the screen is shown do nothing, so the animations never run twice.
        if (!Is_Solve_Equation_Showing){
            Is_Solve_Equation_Showing = true;
            // SET ANIMATION
            Animation GetFromRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enter_left_fade_in);
            Animation GoToLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_left_fade_out);

            try {
                ContainerLayout.setVisibility(View.GONE);
            } catch (Exception e){
            }


            // The exit animations start before the views are set GONE. A view that still holds an
            // animation keeps being drawn until it ends, and clearAnimation in the listeners stops
            // that drawing.
            Top_Screen.startAnimation(GoToLeft);
            Bottom_Buttons.startAnimation(GoToLeft);
            ContainerLayout.startAnimation(GetFromRight);
            Top_Screen.setVisibility(View.GONE);
            Bottom_Buttons.setVisibility(View.GONE);
            ContainerLayout.setVisibility(View.VISIBLE);
            // Listeners are attached after startAnimation. The animation only begins on the next
            // drawn frame, so onAnimationEnd is still delivered.
            GoToLeft.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Top_Screen.clearAnimation();
                    Bottom_Buttons.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            GetFromRight.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ContainerLayout.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    public void DisMiss_Solve_Equation(){
        // The inputs are cleared before the screen hides, so it reopens empty.
        if (Is_Solve_Equation_Showing){
            Is_Solve_Equation_Showing = false;
            // RESET Solve_Equation
            Solve_Equation_ButtonDeleteAll.performClick();


            // SET ANIMATION
            Animation GetFromLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.inter_right_fade_in);
            Animation GoToRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_right_fade_out);

            Top_Screen.startAnimation(GetFromLeft);
            Bottom_Buttons.startAnimation(GetFromLeft);
            ContainerLayout.startAnimation(GoToRight);
            ContainerLayout.setVisibility(View.GONE);
            Top_Screen.setVisibility(View.VISIBLE);
            Bottom_Buttons.setVisibility(View.VISIBLE);

            GoToRight.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ContainerLayout.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            GetFromLeft.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Top_Screen.clearAnimation();
                    Bottom_Buttons.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            ButtonDeleteAll.performClick();
        }
    }


    public void Solve_Equation_ButtonCubic(View view) {
        // Tab 0 is quadratic and 1 is cubic. Pressing the tab already shown does nothing.
        if (QuadCubic_Tab == 0) {
            QuadCubic_Tab = 1;
            QuadCubic_Visibility_Initializing();
            // Inputs are cleared on each switch, so values never carry across the tabs.
            Solve_Equation_ButtonDeleteAll.performClick();


            // SET ANIMATION
            Animation GetCubic = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enter_left_fade_in);
            Animation GoQuad = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_left_fade_out);

            QuadraticScroll.startAnimation(GoQuad);
            CubicScroll.startAnimation(GetCubic);
            QuadraticScroll.setVisibility(View.GONE);
            CubicScroll.setVisibility(View.VISIBLE);

            GoQuad.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    QuadraticScroll.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            GetCubic.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    CubicLayout.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Focus goes to the first coefficient, so the number buttons have a target at once.
            Cubic_a.requestFocus();
            ButtonCubic.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);
            ButtonQuadratic.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
        }
    }

    public void Solve_Equation_ButtonQuadratic(View view) {
        if (QuadCubic_Tab == 1) {
            QuadCubic_Tab = 0;
            QuadCubic_Visibility_Initializing();
            Solve_Equation_ButtonDeleteAll.performClick();


            // SET ANIMATION
            Animation GoCubic = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_right_fade_out);
            Animation GetQuad = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.inter_right_fade_in);

            CubicScroll.startAnimation(GoCubic);
            QuadraticScroll.startAnimation(GetQuad);
            CubicScroll.setVisibility(View.GONE);
            QuadraticScroll.setVisibility(View.VISIBLE);

            GoCubic.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    CubicLayout.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            GetQuad.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    QuadraticLayout.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            // Focus goes to the first coefficient, so the number buttons have a target at once.
            Quad_a.requestFocus();
            ButtonCubic.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
            ButtonQuadratic.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);

        }
    }

    /******************************** END QUAD & CUBIC SOLVER ********************************/































    /********************************** START ALL BUTTONS **********************************/

    public void Solve_Equation_AddNewNumber(String MyNumber) {
        try {
            // When nothing has focus or the focused view is not an EditText, this line throws and
            // the catch makes the press do nothing.
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            // Text goes in at the selection start, and any selected range is kept, not replaced.
            int CursorPosition = FocusedTextNumber.getSelectionStart();
            FocusedTextNumber.getText().insert(CursorPosition, String.valueOf(MyNumber));
            AnimateLayout(Matrix_Container_With_NavBar, QuadraticLayout, CubicLayout);
            AnimateLayout(EquationGroup_Solver_Layout, EquationGroup2_Solver_Layout, null);
        } catch (Exception e) {
        }
    }

    //ITEMS OF BUTTONS

    // NUMBERS
    public void Solve_Equation_ButtonNumber0(View view) {
        Solve_Equation_AddNewNumber("0");
    }

    public void Solve_Equation_ButtonNumber1(View view) {
        Solve_Equation_AddNewNumber("1");
    }

    public void Solve_Equation_ButtonNumber2(View view) {
        Solve_Equation_AddNewNumber("2");
    }

    public void Solve_Equation_ButtonNumber3(View view) {
        Solve_Equation_AddNewNumber("3");
    }

    public void Solve_Equation_ButtonNumber4(View view) {
        Solve_Equation_AddNewNumber("4");
    }

    public void Solve_Equation_ButtonNumber5(View view) {
        Solve_Equation_AddNewNumber("5");
    }

    public void Solve_Equation_ButtonNumber6(View view) {
        Solve_Equation_AddNewNumber("6");
    }

    public void Solve_Equation_ButtonNumber7(View view) {
        Solve_Equation_AddNewNumber("7");
    }

    public void Solve_Equation_ButtonNumber8(View view) {
        Solve_Equation_AddNewNumber("8");
    }

    public void Solve_Equation_ButtonNumber9(View view) {
        Solve_Equation_AddNewNumber("9");
    }

    // POINT
    public void Solve_Equation_ButtonPoint(View view) {
        try {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            int CursorPosition = FocusedTextNumber.getSelectionStart();
            String TextOfFocusedTextNumber = FocusedTextNumber.getText().toString();
            int LengthOfFocusedTextNumber = TextOfFocusedTextNumber.length();

            // One decimal point per field, wherever it sits. An empty field gets a leading zero,
            // so "" becomes "0.".
            if (TextOfFocusedTextNumber.contains(".")) {
                Toast.makeText(this, "(.) Is already exists", Toast.LENGTH_SHORT).show();
            } else if (LengthOfFocusedTextNumber == 0) {
                FocusedTextNumber.getText().insert(CursorPosition, "0.");
            } else {
                FocusedTextNumber.getText().insert(CursorPosition, ".");
            }
            AnimateLayout(QuadraticLayout, CubicLayout, null);
        } catch (Exception e) {

        }

    }

    // PLUS & MINUS
    public void Solve_Equation_ButtonPlusMinus(View view) {
        try {
            Button BeforeProcess;
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
            int Index = Parent.indexOfChild(FocusedTextNumber);
            int BeforeIndex = Index - 1;
            try {
                BeforeProcess = (Button) Parent.getChildAt(BeforeIndex);
            } catch (Exception e) {
                // The cast fails when the child just before is the hidden field left by a stored
                // value. Three back skips that field and the stored button to reach the sign
                // button.
                BeforeProcess = (Button) Parent.getChildAt(Index - 3);
            }

            String ProcessString = BeforeProcess.getText().toString();

            // "+" is tested first, so a label holding both becomes "-". A label with neither is
            // left as it is.
            if (ProcessString.contains("+")) {
                BeforeProcess.setText("-");
            } else if (ProcessString.contains("-")) {
                BeforeProcess.setText("+");
            }
            AnimateLayout(QuadraticLayout, CubicLayout, null);
        } catch (Exception e) {
        }
    }


    // STORED VALUES
    public void Solve_Equation_ButtonANS(View view) {
        try {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            Boolean IsEditable = false;

            if (FocusedTextNumber.getId() == Quad_a.getId()
                    || FocusedTextNumber.getId() == Quad_b.getId()
                    || FocusedTextNumber.getId() == Quad_c.getId()) {
                IsEditable = true;
            } else if (FocusedTextNumber.getId() == Cubic_a.getId()
                    || FocusedTextNumber.getId() == Cubic_b.getId()
                    || FocusedTextNumber.getId() == Cubic_c.getId()
                    || FocusedTextNumber.getId() == Cubic_d.getId()) {
                IsEditable = true;
            }

            if (IsEditable){
                int CursorPosition = FocusedTextNumber.getSelectionStart();
                if (CursorPosition == 0 && FocusedTextNumber.length() == 0) {
                    Button CharButton = (Button) getLayoutInflater().inflate(R.layout.store_button, null);
                    SetConstantButtonProperties(CharButton, "Ans", 55);
                    LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
                    int IndexFocused = Parent.indexOfChild(FocusedTextNumber);

                    Parent.addView(CharButton, IndexFocused);
                    EditText AfterText = (EditText) Parent.getChildAt(IndexFocused + 2);
                    AfterText.setVisibility(View.VISIBLE);
                    AfterText.requestFocus();
                    FocusedTextNumber.setVisibility(View.GONE);
                }
            }

            AnimateLayout(QuadraticLayout, CubicLayout, null);


        } catch (Exception e) {
        }
    }

    /******************* START QUADRATIC & CUBIC *******************/
    public void Solve_Equation_ButtonAdd_a(View view) {
        Solve_Equation_AddFromStorage("a");
    }

    public void Solve_Equation_ButtonAdd_b(View view) {
        Solve_Equation_AddFromStorage("b");
    }

    public void Solve_Equation_ButtonAdd_c(View view) {
        Solve_Equation_AddFromStorage("c");
    }

    public void Solve_Equation_ButtonAdd_d(View view) {
        Solve_Equation_AddFromStorage("d");
    }

    public void Solve_Equation_ButtonAdd_f(View view) {
        Solve_Equation_AddFromStorage("f");
    }

    public void Solve_Equation_ButtonAdd_m(View view) {
        Solve_Equation_AddFromStorage("m");
    }

    public void Solve_Equation_ButtonAdd_n(View view) {
        Solve_Equation_AddFromStorage("n");
    }

    public void Solve_Equation_ButtonAdd_p(View view) {
        Solve_Equation_AddFromStorage("p");
    }

    public void Solve_Equation_ButtonAdd_q(View view) {
        Solve_Equation_AddFromStorage("q");
    }

    public void Solve_Equation_ButtonAdd_s(View view) {
        Solve_Equation_AddFromStorage("s");
    }

    public void Solve_Equation_ButtonAdd_i(View view) {
        Solve_Equation_AddFromStorage("i");
    }

    public void Solve_Equation_ButtonAdd_j(View view) {
        Solve_Equation_AddFromStorage("j");
    }
    /******************* END Quadratic & Cubic *******************/

    public void Solve_Equation_AddFromStorage(String Char) {
        try {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            Boolean IsEditable = false;

            // Only the seven coefficient inputs can take a stored value. Any other field in the
            // row is left unchanged.
            if (FocusedTextNumber.getId() == Quad_a.getId()
                    || FocusedTextNumber.getId() == Quad_b.getId()
                    || FocusedTextNumber.getId() == Quad_c.getId()) {
                IsEditable = true;
            } else if (FocusedTextNumber.getId() == Cubic_a.getId()
                    || FocusedTextNumber.getId() == Cubic_b.getId()
                    || FocusedTextNumber.getId() == Cubic_c.getId()
                    || FocusedTextNumber.getId() == Cubic_d.getId()) {
                IsEditable = true;
            }

            if (IsEditable) {
                int CursorPosition = FocusedTextNumber.getSelectionStart();
                // A stored value only goes into an empty field with the cursor at its start. Any
                // typed digit blocks it.
                if (CursorPosition == 0 && FocusedTextNumber.length() == 0) {
                    Button CharButton = (Button) getLayoutInflater().inflate(R.layout.store_button, null);
                    Solve_Equation_SetConstantButtonProperties(CharButton, Char, 25);
                    LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
                    int IndexFocused = Parent.indexOfChild(FocusedTextNumber);

                    // Inserting at the focused field's index pushes that field one place right, so
                    // IndexFocused + 2 is the field after it. Example: focused field at 4 moves to
                    // 5, and the next field, formerly at 5, is now at 6.
                    Parent.addView(CharButton, IndexFocused);
                    EditText AfterText = (EditText) Parent.getChildAt(IndexFocused + 2);
                    AfterText.setVisibility(View.VISIBLE);
                    AfterText.requestFocus();
                    // The emptied field is hidden rather than removed, so backspace can show it
                    // again after dropping the button.
                    FocusedTextNumber.setVisibility(View.GONE);
                }
            }

            AnimateLayout(QuadraticLayout, CubicLayout, null);

        } catch (Exception e) {
        }
    }


    // DELETE ONLY ONE ITEM
    public void Solve_Equation_ButtonBackspace(View view) {
        try {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
            int Index = Parent.indexOfChild(FocusedTextNumber);
            int CursorPosition = FocusedTextNumber.getSelectionStart();

            if (CursorPosition != 0) { // DELETE
                // Removes the character just before the cursor. setText moves the cursor, so it is
                // put back one place left. Example: "123" with cursor at 3 becomes "12" with
                // cursor at 2.
                FocusedTextNumber.setText(FocusedTextNumber.getText().delete(CursorPosition - 1, CursorPosition));
                FocusedTextNumber.setSelection(CursorPosition - 1);
            } else { // GoLeft For Deleting More
                Boolean IsEditable = false;

                if (FocusedTextNumber.getId() == Quad_a.getId()
                        || FocusedTextNumber.getId() == Quad_b.getId()
                        || FocusedTextNumber.getId() == Quad_c.getId()) {
                    IsEditable = true;
                } else if (FocusedTextNumber.getId() == Cubic_a.getId()
                        || FocusedTextNumber.getId() == Cubic_b.getId()
                        || FocusedTextNumber.getId() == Cubic_c.getId()
                        || FocusedTextNumber.getId() == Cubic_d.getId()) {
                    IsEditable = true;
                }

                // Backspace at the start of a coefficient field does nothing.
                if (!IsEditable) {
                    // At the start of a field that follows a stored value, the row reads button,
                    // hidden field, this field. Removing the button at Index - 2 shifts the hidden
                    // field into Index - 2, so the same index is read again. Example: button 3,
                    // hidden 4, focused 5; after removal the hidden field is at 3.
                    Parent.removeViewAt(Index - 2);
                    EditText BeforeText = (EditText) Parent.getChildAt(Index - 2);
                    BeforeText.setVisibility(View.VISIBLE);
                    BeforeText.requestFocus();
                    FocusedTextNumber.setVisibility(View.GONE);
                }
            }
            AnimateLayout(QuadraticLayout, CubicLayout, null);
            AnimateLayout(EquationGroup_Solver_Layout, EquationGroup2_Solver_Layout, null);
        } catch (Exception e) {
        }
    }

    /************************************* END ALL BUTTONS *************************************/

    /**
     * The equation solver screen reads the quadratic (a, b, c) or cubic (a, b, c, d) coefficients,
     * each either typed or pulled from a stored value, and writes the roots into the output
     * layouts. QuadCubic_Tab selects which set is active.
     */



    public void Solve_Equation_ButtonDeleteAll(View view) {


        // The outputs are cleared before the inputs, so no stale roots remain beside empty fields.
        this.Solve_Equation_ResetQuadLayout("", "");


        if (Quad_a.getVisibility() == View.VISIBLE) {
            Quad_a.requestFocus();
            Quad_a.setText("");
        } else {
            // A hidden Quad_a means a stored-value button sits in its slot. That button is removed
            // before Quad_a is shown again, so the field and the button are never both present.
            QuadraticLayout.removeViewAt(1);
            Quad_a.setVisibility(View.VISIBLE);
            Quad_a.requestFocus();
            Quad_a_Not.setVisibility(View.GONE);
        }


        if (Quad_b.getVisibility() == View.VISIBLE) {
            Quad_b.requestFocus();
            Quad_b.setText("");
        } else {
            // Each removal shifts every later child of QuadraticLayout down by one. The fixed
            // indices 1, 5 and 9 must still land on the stored-value button that Solve reads via
            // indexOfChild(Quad_Process_x) + 1.
            QuadraticLayout.removeViewAt(5);
            Quad_b.setVisibility(View.VISIBLE);
            Quad_b.requestFocus();
            Quad_b_Not.setVisibility(View.GONE);
        }

        if (Quad_c.getVisibility() == View.VISIBLE) {
            Quad_c.requestFocus();
            Quad_c.setText("");
        } else {
            QuadraticLayout.removeViewAt(9);
            Quad_c.setVisibility(View.VISIBLE);
            Quad_c.requestFocus();
            Quad_c_Not.setVisibility(View.GONE);
        }



        this.Solve_Equation_ResetCubicLayout("","","");



        if (Cubic_a.getVisibility() == View.VISIBLE) {
            Cubic_a.requestFocus();
            Cubic_a.setText("");
        } else {
            // Same slot rule as the quadratic fields, with the cubic indices 1, 5, 9 and 13 spaced
            // four children apart.
            CubicLayout.removeViewAt(1);
            Cubic_a.setVisibility(View.VISIBLE);
            Cubic_a.requestFocus();
            Cubic_a_Not.setVisibility(View.GONE);
        }


        if (Cubic_b.getVisibility() == View.VISIBLE) {
            Cubic_b.requestFocus();
            Cubic_b.setText("");
        } else {
            CubicLayout.removeViewAt(5);
            Cubic_b.setVisibility(View.VISIBLE);
            Cubic_b.requestFocus();
            Cubic_b_Not.setVisibility(View.GONE);
        }


        if (Cubic_c.getVisibility() == View.VISIBLE) {
            Cubic_c.requestFocus();
            Cubic_c.setText("");
        } else {
            CubicLayout.removeViewAt(9);
            Cubic_c.setVisibility(View.VISIBLE);
            Cubic_b.requestFocus();
            Cubic_c_Not.setVisibility(View.GONE);
        }


        if (Cubic_d.getVisibility() == View.VISIBLE) {
            Cubic_d.requestFocus();
            Cubic_d.setText("");
        } else {
            CubicLayout.removeViewAt(13);
            Cubic_d.setVisibility(View.VISIBLE);
            Cubic_d.requestFocus();
            Cubic_d_Not.setVisibility(View.GONE);
        }


        // Tab 0 focuses the quadratic form and tab 1 the cubic form. Any other value leaves focus
        // wherever the clearing steps above left it.
        if (QuadCubic_Tab == 0) {
            Quad_a.requestFocus();

        } else {
            if (QuadCubic_Tab == 1) {
                this.Cubic_a.requestFocus();
            }
        }


        this.AnimateLayout(this.QuadraticLayout, this.CubicLayout, null);
        this.AnimateLayout(this.OutPut_Cubic, this.OutPut_Quad, null);
    }



    public void Solve_Equation_ButtonFocusNext(View view) {


        // The focused view must be non-null and an EditText. Both the cast and getId depend on it.
        EditText FocusedTextNumber = (EditText) this.getWindow().getCurrentFocus();


        // A field and its _Not twin are treated as the same position. If the next plain field is
        // hidden, its _Not twin is made visible and takes focus.
        if ((FocusedTextNumber.getId() == Quad_a.getId()) || (FocusedTextNumber.getId() == this.Quad_a_Not.getId())) {

            if (Quad_b.getVisibility() == View.VISIBLE) {
                this.Quad_b.requestFocus();
            } else {
                Quad_b_Not.setVisibility(View.VISIBLE);
                Quad_b_Not.requestFocus();
            }
        } else if ((FocusedTextNumber.getId() == Quad_b.getId()) || (FocusedTextNumber.getId() == this.Quad_b_Not.getId())) {


            if (Quad_c.getVisibility() == View.VISIBLE) {
                this.Quad_c.requestFocus();
            } else {
                Quad_c_Not.setVisibility(View.VISIBLE);
                Quad_c_Not.requestFocus();
            }
        }

        else if ((FocusedTextNumber.getId() == Cubic_a.getId()) || (FocusedTextNumber.getId() == this.Cubic_a_Not.getId())) {

            if (Cubic_b.getVisibility() == View.VISIBLE) {
                this.Cubic_b.requestFocus();
            } else {
                Cubic_b_Not.setVisibility(View.VISIBLE);
                Cubic_b_Not.requestFocus();
            }
        } else if ((FocusedTextNumber.getId() == Cubic_b.getId()) || (FocusedTextNumber.getId() == this.Cubic_b_Not.getId())) {


            if (Cubic_c.getVisibility() == View.VISIBLE) {
                this.Cubic_c.requestFocus();
            } else {
                Cubic_c_Not.setVisibility(View.VISIBLE);
                Cubic_c_Not.requestFocus();
            }
        } else if ((FocusedTextNumber.getId() == Cubic_c.getId()) || (FocusedTextNumber.getId() == this.Cubic_c_Not.getId())) {


            if (Cubic_d.getVisibility() == View.VISIBLE) {
                this.Cubic_d.requestFocus();
            } else {
                Cubic_d_Not.setVisibility(View.VISIBLE);
                Cubic_d_Not.requestFocus();
            }
        }


        this.AnimateLayout(this.QuadraticLayout, this.CubicLayout, null);
    }


    public void Solve_Equation_ButtonFocusBack(View view) {


        EditText FocusedTextNumber = (EditText) this.getWindow().getCurrentFocus();


        // First fields (Quad_a, Cubic_a) match no branch here, so Back leaves focus unchanged.
        if ((FocusedTextNumber.getId() == Quad_b.getId()) || (FocusedTextNumber.getId() == this.Quad_b_Not.getId())) {

            if (Quad_a.getVisibility() == View.VISIBLE) {
                this.Quad_a.requestFocus();
            } else {
                Quad_a_Not.setVisibility(View.VISIBLE);
                Quad_a_Not.requestFocus();
            }
        } else if ((FocusedTextNumber.getId() == Quad_c.getId()) || (FocusedTextNumber.getId() == this.Quad_c_Not.getId())) {


            if (Quad_b.getVisibility() == View.VISIBLE) {
                this.Quad_b.requestFocus();
            } else {
                Quad_b_Not.setVisibility(View.VISIBLE);
                Quad_b_Not.requestFocus();
            }
        }


         else if ((FocusedTextNumber.getId() == Cubic_b.getId()) || (FocusedTextNumber.getId() == this.Cubic_b_Not.getId())) {

            if (Cubic_a.getVisibility() == View.VISIBLE) {
                this.Cubic_a.requestFocus();
            } else {
                Cubic_a_Not.setVisibility(View.VISIBLE);
                Cubic_a_Not.requestFocus();
            }
        } else if ((FocusedTextNumber.getId() == Cubic_c.getId()) || (FocusedTextNumber.getId() == this.Cubic_c_Not.getId())) {


            if (Cubic_b.getVisibility() == View.VISIBLE) {
                this.Cubic_b.requestFocus();
            } else {
                Cubic_b_Not.setVisibility(View.VISIBLE);
                Cubic_b_Not.requestFocus();
            }
        } else if ((FocusedTextNumber.getId() == Cubic_d.getId()) || (FocusedTextNumber.getId() == this.Cubic_d_Not.getId())) {


            if (Cubic_c.getVisibility() == View.VISIBLE) {
                this.Cubic_c.requestFocus();
            } else {
                Cubic_c_Not.setVisibility(View.VISIBLE);
                Cubic_c_Not.requestFocus();
            }
        }


        this.AnimateLayout(this.QuadraticLayout, this.CubicLayout, null);
    }


    public void Solve_Equation_ButtonSolve(View view) {


        if (this.QuadCubic_Tab == 0) {

            try {
                //Read Quadratic equation values

                double a = 0;
                double b = 0;
                double c = 0;

                double Quad_a_Sign = this.Solve_Equation_GetSign(Quad_Process_a);
                double Quad_b_Sign = this.Solve_Equation_GetSign(Quad_Process_b);
                double Quad_c_Sign = this.Solve_Equation_GetSign(Quad_Process_c);


                if (Quad_a.getVisibility() == View.VISIBLE) {

                    // The sign button holds the sign and the field holds the magnitude. For
                    // example, "-" with "3" gives a = -3. An empty field makes parseDouble throw,
                    // which the catch below reports.
                    a = Quad_a_Sign * Double.parseDouble(Quad_a.getText().toString());
                } else {

                    // When the field is hidden, the value's name is the text of the button just
                    // after the sign button. A non-Button in that slot throws ClassCastException,
                    // which is also caught.
                    Button StoredValueButton = (Button) this.QuadraticLayout.getChildAt(this.QuadraticLayout.indexOfChild(Quad_Process_a) + 1);

                    a = Quad_a_Sign * Double.parseDouble(this.GetValueFromStorage(StoredValueButton.getText().toString()));
                }


                if (Quad_b.getVisibility() == View.VISIBLE) {

                    b = Quad_b_Sign * Double.parseDouble(Quad_b.getText().toString());
                } else {

                    Button StoredValueButton = (Button) this.QuadraticLayout.getChildAt(this.QuadraticLayout.indexOfChild(Quad_Process_b) + 1);

                    b = Quad_b_Sign * Double.parseDouble(this.GetValueFromStorage(StoredValueButton.getText().toString()));
                }


                if (Quad_c.getVisibility() == View.VISIBLE) {

                    c = Quad_c_Sign * Double.parseDouble(Quad_c.getText().toString());
                } else {

                    Button StoredValueButton = (Button) this.QuadraticLayout.getChildAt(this.QuadraticLayout.indexOfChild(Quad_Process_c) + 1);

                    c = Quad_c_Sign * Double.parseDouble(this.GetValueFromStorage(StoredValueButton.getText().toString()));
                }


                Boolean NoRealRoots = false;


                // The flag is set when b is 0 and a and c have the same sign: x² = -c/a is then
                // negative, so no root is real.
                if ((b == 0) && (a * c > 0)) {
                    NoRealRoots = true;
                }


                // Only a nonzero a is solved here. With a == 0 the equation is not quadratic, so
                // the user is sent back to field a.
                if ((a != 0) && (NoRealRoots == false)) {

                    Solve_Quad Solve = new Solve_Quad();

                    //Get x1,x2
                    ArrayList<Double> QuadList = Solve.Solve_Quad_Cubic_Equation(a, b, c);


                    // The solver must return at least two entries. x1 and x2 are kept in the store
                    // fields as the latest roots.
                    double x1 = QuadList.get(0);
                    double x2 = QuadList.get(1);


                    //Set x1,x2 in output layout
                    this.Solve_Equation_SetFinalResult(x1, Quad_Layout_x1);
                    this.Solve_Equation_SetFinalResult(x2, Quad_Layout_x2);


                    this.x1_store = x1;
                    this.x2_store = x2;


                    this.AnimateLayout(QuadraticLayout, null, null);

                } else if (a == 0) {

                    this.Solve_Equation_ShowShortMessage(this.getText(R.string.X2NotEqualZero).toString());


                    this.Quad_a.requestFocus();
                    Quad_a.setSelection(Quad_a.length());
                    this.Solve_Equation_ResetQuadLayout("", "");


                    this.AnimateLayout(QuadraticLayout, null, null);
                } else if (NoRealRoots == true) {

                    this.Solve_Equation_ResetQuadLayout("Not real value", "Not real value");

                    this.AnimateLayout(QuadraticLayout, null, null);
                }
            } catch (Exception ER) {

                this.Solve_Equation_ResetQuadLayout("", "");

                this.Solve_Equation_ShowShortMessage("Error, Make sure you filled all fields");
            }

        } else if (this.QuadCubic_Tab == 1) {

            try {

                //Read Cubic equation values

                double a = 0;
                double b = 0;
                double c = 0;
                double d = 0;


                double Cubic_a_Sign = this.Solve_Equation_GetSign(Cubic_Process_a);
                double Cubic_b_Sign = Solve_Equation_GetSign(Cubic_Process_b);
                double Cubic_c_Sign = Solve_Equation_GetSign(Cubic_Process_c);
                double Cubic_d_Sign = Solve_Equation_GetSign(Cubic_Process_d);


                if (this.Cubic_a.getVisibility() == View.VISIBLE) {
                    a = Cubic_a_Sign * Double.parseDouble(this.Cubic_a.getText().toString());
                } else {

                    Button StoredValueButton = (Button) this.CubicLayout.getChildAt(this.CubicLayout.indexOfChild(Cubic_Process_a) + 1);

                    a = Cubic_a_Sign * Double.parseDouble(this.GetValueFromStorage(StoredValueButton.getText().toString()));
                }


                if (this.Cubic_b.getVisibility() == View.VISIBLE) {
                    b = Cubic_b_Sign * Double.parseDouble(this.Cubic_b.getText().toString());
                } else {

                    Button StoredValueButton = (Button) this.CubicLayout.getChildAt(this.CubicLayout.indexOfChild(Cubic_Process_b) + 1);

                    b = Cubic_b_Sign * Double.parseDouble(this.GetValueFromStorage(StoredValueButton.getText().toString()));
                }


                if (this.Cubic_c.getVisibility() == View.VISIBLE) {
                    c = Cubic_c_Sign * Double.parseDouble(this.Cubic_c.getText().toString());
                } else {

                    Button StoredValueButton = (Button) this.CubicLayout.getChildAt(this.CubicLayout.indexOfChild(Cubic_Process_c) + 1);

                    c = Cubic_c_Sign * Double.parseDouble(this.GetValueFromStorage(StoredValueButton.getText().toString()));
                }


                if (this.Cubic_d.getVisibility() == View.VISIBLE) {

                    d = Cubic_d_Sign * Double.parseDouble(this.Cubic_d.getText().toString());
                } else {

                    Button StoredValueButton = (Button) this.CubicLayout.getChildAt(this.CubicLayout.indexOfChild(Cubic_Process_d) + 1);

                    d = Cubic_d_Sign * Double.parseDouble(this.GetValueFromStorage(StoredValueButton.getText().toString()));
                }



                // A cubic needs a nonzero a. Otherwise the user is prompted to edit Cubic_a.
                if (a != 0) {

                    Cubic Solve = new Cubic();

                    //Get x1,x2,x3
                    ArrayList<String> CubicList = Solve.GetResult(a, b, c, d);


                   // An entry containing "Not" marks a root that is not real. Such a root leaves
                   // its x*_store value from the previous solve unchanged.
                   if(CubicList.get(0).contains("Not"))
                   {
                       // String.valueOf gives "NaN", which has no E, so
                       // SetFinalResult takes its plain-number branch that ends in the NaN check.
                       this.Solve_Equation_SetFinalResult(Double.NaN, Cubic_Layout_x1);
                   }
                   else {
                       double x1 = Double.parseDouble(CubicList.get(0));
                       this.Solve_Equation_SetFinalResult(x1, Cubic_Layout_x1);
                       this.x1_store = x1;
                   }



                    if(CubicList.get(1).contains("Not"))
                    {
                        this.Solve_Equation_SetFinalResult(Double.NaN, Cubic_Layout_x2);
                    }
                    else {

                        double x2 = Double.parseDouble(CubicList.get(1));

                        this.Solve_Equation_SetFinalResult(x2, Cubic_Layout_x2);
                        this.x2_store = x2;
                    }



                    if(CubicList.get(2).contains("Not"))
                    {
                        this.Solve_Equation_SetFinalResult(Double.NaN, Cubic_Layout_x3);
                    }
                    else {

                        double x3 = Double.parseDouble(CubicList.get(2));
                        this.Solve_Equation_SetFinalResult(x3, Cubic_Layout_x3);
                        this.x3_store = x3;
                    }


                    this.AnimateLayout(this.CubicLayout, null, null);


                } else if (a == 0) {

                    this.Solve_Equation_ShowShortMessage(this.getText(R.string.X3NotEqualZero).toString());

                    this.Cubic_a.requestFocus();
                    this.Cubic_a.setSelection(Cubic_a.length());
                    this.Solve_Equation_ResetCubicLayout("", "","");


                    this.AnimateLayout(this.CubicLayout, null, null);
                }
            } catch (Exception ER) {

                this.Solve_Equation_ResetCubicLayout("", "","");

                this.Solve_Equation_ShowShortMessage("Error, Make sure you filled all fields");
            }



        }


        this.AnimateLayout(this.OutPut_Cubic, this.OutPut_Quad, null);


        this.AdsShow();
    }
    /**
     * Returns +1, -1, or 0 when the button text has neither sign.
     */
    public double Solve_Equation_GetSign(Button ProcessButton) {


        double Sign = 0;

        String SignString = ProcessButton.getText().toString();


        // "+" is tested before "-", so text holding both gives +1. Text holding neither gives 0,
        // which zeroes the coefficient. A zeroed a then reaches the "must not be zero" message.
        if (SignString.contains("+")) {
            Sign = 1;
        } else if (SignString.contains("-")) {
            Sign = -1;
        }


        return (Sign);
    }
    public String GetValueFromStorage(String Name) {

        String AnswerString;

        double Answer = 0;


        //define SharedPreferences storage
        SharedPreferences SharedPref = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);


        // The "Ans" test must stay first. "Ans" also contains "n" and "s", so a later position
        // would send it to s_n. Any other name takes the first letter that matches, in the order
        // a, b, c, d, f, m, n, p, q, s, i, j.
        if (Name.contains("Ans")) {
            // A missing key yields "0", so an unset memory slot counts as zero rather than
            // failing.
            AnswerString = SharedPref.getString("ANS", "0");
        } else if (Name.contains("a")) {
            AnswerString = SharedPref.getString("s_a", "0");
        } else if (Name.contains("b")) {
            AnswerString = SharedPref.getString("s_b", "0");
        } else if (Name.contains("c")) {
            AnswerString = SharedPref.getString("s_c", "0");
        } else if (Name.contains("d")) {
            AnswerString = SharedPref.getString("s_d", "0");
        } else if (Name.contains("f")) {
            AnswerString = SharedPref.getString("s_f", "0");
        } else if (Name.contains("m")) {
            AnswerString = SharedPref.getString("s_m", "0");
        } else if (Name.contains("n")) {
            AnswerString = SharedPref.getString("s_n", "0");
        } else if (Name.contains("p")) {
            AnswerString = SharedPref.getString("s_p", "0");
        } else if (Name.contains("q")) {
            AnswerString = SharedPref.getString("s_q", "0");
        } else if (Name.contains("s")) {
            AnswerString = SharedPref.getString("s_s", "0");
        } else if (Name.contains("i")) {
            AnswerString = SharedPref.getString("s_i", "0");
        } else if (Name.contains("j")) {
            AnswerString = SharedPref.getString("s_j", "0");
        } else {
            // An unknown name gives "0.0". That still parses, so the coefficient silently becomes
            // zero.
            Answer = 0.0;
            AnswerString = String.valueOf(Answer);
        }


        return AnswerString;
    }



    public void Solve_Equation_ShowShortMessage(String Message) {

        // The toast uses the message_button layout as its view instead of the default toast text.
        Button MessageButton = (Button) this.getLayoutInflater().inflate(R.layout.message_button, null);

        MessageButton.setText(Message);

        Toast ErrorMessage = new Toast(this);
        ErrorMessage.setView(MessageButton);
        ErrorMessage.setDuration(Toast.LENGTH_SHORT);
        ErrorMessage.show();

    }
    /**
     * Fresh views are inflated on each call and the old ones removed, so each output holder has
     * exactly one child. Passing "" blanks the result.
     */
    public void Solve_Equation_ResetQuadLayout(String x1Text, String x2Text) {


        EditText TextNumber1 = (EditText) this.getLayoutInflater().inflate(R.layout.text_number, null);
        this.Solve_Equation_SetNotTextNumberProperties(TextNumber1);
        TextNumber1.setText(x1Text);


        EditText TextNumber2 = (EditText) this.getLayoutInflater().inflate(R.layout.text_number, null);
        this.Solve_Equation_SetNotTextNumberProperties(TextNumber2);
        TextNumber2.setText(x2Text);



        this.Quad_Layout_x1.removeAllViews();
        this.Quad_Layout_x2.removeAllViews();


        this.Quad_Layout_x1.addView(TextNumber1);
        this.Quad_Layout_x2.addView(TextNumber2);


        this.AnimateLayout(this.OutPut_Cubic, this.OutPut_Quad, null);
    }
    public void Solve_Equation_ResetCubicLayout(String x1Text, String x2Text,String x3Text) {


        EditText TextNumber1 = (EditText) this.getLayoutInflater().inflate(R.layout.text_number, null);
        this.Solve_Equation_SetNotTextNumberProperties(TextNumber1);
        TextNumber1.setText(x1Text);


        EditText TextNumber2 = (EditText) this.getLayoutInflater().inflate(R.layout.text_number, null);
        this.Solve_Equation_SetNotTextNumberProperties(TextNumber2);
        TextNumber2.setText(x2Text);


        EditText TextNumber3 = (EditText) this.getLayoutInflater().inflate(R.layout.text_number, null);
        this.Solve_Equation_SetNotTextNumberProperties(TextNumber3);
        TextNumber3.setText(x3Text);



        this.Cubic_Layout_x1.removeAllViews();
        this.Cubic_Layout_x2.removeAllViews();
        this.Cubic_Layout_x3.removeAllViews();


        this.Cubic_Layout_x1.addView(TextNumber1);
        this.Cubic_Layout_x2.addView(TextNumber2);
        this.Cubic_Layout_x3.addView(TextNumber3);



        this.AnimateLayout(this.OutPut_Cubic, this.OutPut_Quad, null);
    }
    public void Solve_Equation_SetFinalResult(double Result, LinearLayout OutPutLayout) {


        //Reset Output Layout
        OutPutLayout.removeAllViews();

        //Change Double To String
        String ResultString = String.valueOf(Result);


        // Java writes doubles with an exponent once the magnitude is at least 1e7 or below 1e-3.
        // For example, 12345678.0 becomes "1.2345678E7". Such values go to the power-of-ten
        // layout.
        if (ResultString.contains("E") || ResultString.contains("e")) {

            //Case1 : 52E45


            this.Solve_Equation_Power10(ResultString, OutPutLayout);
        } else {


            //Case2 : 5.444444


            //Round Number
            ResultString = this.Approximate(ResultString);


            //Change text format to:0.0000000, not 0E0032
            ResultString=this.IntegerOrDouble(Double.parseDouble(ResultString));



            //Change ResultString to TEXT-NUMBER
            EditText TextNumber = (EditText) this.getLayoutInflater().inflate(R.layout.text_number, null);
            this.Solve_Equation_SetNotTextNumberProperties(TextNumber);



            // Checked after rounding, so a NaN result shows as text instead of a number.
            if (ResultString.contains("NaN")) {

                TextNumber.setText("Not real value");

            } else {


                TextNumber.setText(ResultString);

            }



            //set Layout For Each x1,x2,x3
            OutPutLayout.addView(TextNumber);



        }



        this.AnimateLayout(this.OutPut_Cubic, this.OutPut_Cubic, null);
    }
    /**
     * Splits a Java exponent string at its first E or e. For "1.5E-7", IndexE is 3, PowerString
     * is "-7" and NumberString is "1.5". The caller passes only strings containing an E, so both
     * parts are non-null.
     */
    public void Solve_Equation_Power10(String Number, LinearLayout OutPutLayout) {


        //Get Position of E(e) in number
        int IndexE = 0;
        for (int x = 0; x < Number.length(); x++) {
            String Current = String.valueOf(Number.charAt(x));

            if (Current.contains("E") || Current.contains("e")) {
                IndexE = x;
                break;
            }
        }



        //Get Power Of 10
        String PowerString = null;
        for (int x = IndexE + 1; x < Number.length(); x++) {
            String Current = String.valueOf(Number.charAt(x));

            if (PowerString == null) {
                PowerString = "" + Current;
            } else {
                PowerString = PowerString + Current;
            }

        }




        //Get main number before 10^Power
        String NumberString = null;
        for (int x = 0; x < IndexE; x++) {
            String Current = String.valueOf(Number.charAt(x));

            if (NumberString == null) {
                NumberString = "" + Current;
            } else {
                NumberString = NumberString + Current;
            }

        }



        //Round main number
        String NewNumberString = this.Approximate(NumberString);



        //Change text format to:0.0000000, not 0E0032
        NewNumberString = this.IntegerOrDouble(Double.parseDouble(NewNumberString));



        //Set Result To TextView
        this.Solve_Equation_TenPowerLayout(PowerString, NewNumberString, OutPutLayout);

    }

    /**
     * The equation solver's result views and store buttons, and the matrix input screens built
     * from inflated layouts.
     */



	/**
	 * Appends "Number × 10^Power" to OutPutLayout, e.g. Power "5", Number "3.2" gives "3.2", "×",
	 * "10" with superscript "5", in that order. Power must be an integer string, or parseInt
	 * throws NumberFormatException.
	 */
	public void Solve_Equation_TenPowerLayout(String Power , String Number , final LinearLayout OutPutLayout ){
		int PowerInt = Integer.parseInt(Power) ;
		// Both bounds are exclusive, so only -99..99 get the power layout. 100 and above show
		// "Infinity", -100 and below show "0".
		if (PowerInt>(-100) && PowerInt< 100)
			{
			final LinearLayout PowerLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.power,null) ;
			Solve_Equation_SetPowerProperties(PowerLayout);
			LinearLayout NumberLayout = (LinearLayout)PowerLayout.getChildAt(0);
			NumberLayout.setBackgroundResource(R.drawable.mypro_transparent_back);
			EditText NumberText = (EditText)NumberLayout.getChildAt(0);
			Solve_Equation_SetNotTextNumberProperties(NumberText);
			NumberText.setText("10");
			// The power layout's second child wraps the exponent field, which is its first child.
			EditText PowerText = (EditText)((LinearLayout)PowerLayout.getChildAt(1)).getChildAt(0) ;
			// The exponent is display only, so focus, clicks and touch handling are all switched
			// off.
			PowerText.setFocusable(false);
			PowerText.setFocusableInTouchMode(false);
			PowerText.setClickable(false);
			PowerText.setOnTouchListener(null);
			PowerText.setBackgroundResource(R.drawable.mypro_transparent_back);
			PowerText.setText(Power);
			Button ProcessButton = (Button)getLayoutInflater().inflate(R.layout.process_button , null);
			Solve_Equation_SetProcessButtonProperties(ProcessButton , "×");
			EditText TextNumber = (EditText)getLayoutInflater().inflate(R.layout.text_number , null) ;
				Solve_Equation_SetNotTextNumberProperties(TextNumber);
			TextNumber.setText(Number);
			// Adding order sets the on-screen order: mantissa, then "×", then the 10^n block.
			OutPutLayout.addView(TextNumber) ;
			OutPutLayout.addView(ProcessButton);
			OutPutLayout.addView(PowerLayout);

		}
		else{
			if (PowerInt>=100)
				{
				EditText TextNumber = (EditText)getLayoutInflater().inflate(R.layout.text_number , null) ;
					Solve_Equation_SetNotTextNumberProperties(TextNumber);
				TextNumber.setText("Infinity");
				OutPutLayout.addView(TextNumber) ;
			}
			else{
				EditText TextNumber = (EditText)getLayoutInflater().inflate(R.layout.text_number , null) ;
					Solve_Equation_SetNotTextNumberProperties(TextNumber);
				TextNumber.setText("0");
				OutPutLayout.addView(TextNumber) ;
			}
		}
	}

	/**
	 * Marks x1 as the value to store, but only if its field shows a finite result. Empty text, or
	 * text containing "Inf", "Not" or "NaN", gives a message instead.
	 */
	public void Solve_Equation_Cubic_x1_ToStore(View V){
		Boolean CanStore = false ;
		EditText InnerText = (EditText)Cubic_Layout_x1.getChildAt(0);
		// The field's first child is checked only as text. The stored number comes from x1_store,
		// so that field must already hold the value this text shows.
		if (InnerText.length()!=0 && !InnerText.getText().toString().contains("Inf") && !InnerText.getText().toString().contains("Not") && !InnerText.getText().toString().contains("NaN"))
			CanStore = true ;

		if (CanStore)
		{
			this.Store_Var(R.mipmap.equation_x1);
			NumberToStore = x1_store ;
		}
		else
			this.Solve_Equation_ShowShortMessage("Can not store");
	}
	public void Solve_Equation_Cubic_x2_ToStore(View V){
		Boolean CanStore = false ;
		EditText InnerText = (EditText)Cubic_Layout_x2.getChildAt(0);
		if (InnerText.length()!=0 && !InnerText.getText().toString().contains("Inf") && !InnerText.getText().toString().contains("Not") && !InnerText.getText().toString().contains("NaN"))
			CanStore = true ;

		if (CanStore)
		{
			this.Store_Var(R.mipmap.equation_x2);
			NumberToStore = x2_store ;
		}
		else
			this.Solve_Equation_ShowShortMessage("Can not store");
	}
	public void Solve_Equation_Cubic_x3_ToStore(View V){
		Boolean CanStore = false ;
		EditText InnerText = (EditText)Cubic_Layout_x3.getChildAt(0);
		if (InnerText.length()!=0 && !InnerText.getText().toString().contains("Inf") && !InnerText.getText().toString().contains("Not") && !InnerText.getText().toString().contains("NaN"))
			CanStore = true ;

		if (CanStore)
		{
			this.Store_Var(R.mipmap.equation_x3);
			NumberToStore = x3_store ;
		}
		else
			this.Solve_Equation_ShowShortMessage("Can not store");
	}
	/**
	 * Same checks as the cubic version. It uses the same x1_store field and the same equation_x1
	 * icon as the cubic x1.
	 */
	public void Solve_Equation_Quad_x1_ToStore(View V){
		Boolean CanStore = false ;
		EditText InnerText = (EditText)Quad_Layout_x1.getChildAt(0);
		if (InnerText.length()!=0 && !InnerText.getText().toString().contains("Inf") && !InnerText.getText().toString().contains("Not") && !InnerText.getText().toString().contains("NaN"))
			CanStore = true ;

		if (CanStore)
		{
			this.Store_Var(R.mipmap.equation_x1);
			NumberToStore = x1_store ;
		}
		else
			this.Solve_Equation_ShowShortMessage("Can not store");
	}
	public void Solve_Equation_Quad_x2_ToStore(View V){
		Boolean CanStore = false ;
		EditText InnerText = (EditText)Quad_Layout_x2.getChildAt(0);
		if (InnerText.length()!=0 && !InnerText.getText().toString().contains("Inf") && !InnerText.getText().toString().contains("Not") && !InnerText.getText().toString().contains("NaN"))
			CanStore = true ;

		if (CanStore)
		{
			this.Store_Var(R.mipmap.equation_x2);
			NumberToStore = x2_store ;
		}
		else
			this.Solve_Equation_ShowShortMessage("Can not store");
	}

	public void Solve_Equation_ButtonBackToCalculator( View V) {
		// The solver is dismissed before the ad is shown.
		this.DisMiss_Solve_Equation();
		this.AdsShow();
	}

	/**
	 * Views are looked up first, then the id counter is reset. Calling this again restarts ids
	 * from 896325001.
	 */
	public void Matrix_Initialize(){
		this.Matrix_ViewInitializing();
		ID_Matrix_Not_Text = 896325000 ;

	}
	public void Matrix_ViewInitializing() {

		Matrix_Container_With_NavBar = (LinearLayout) this.findViewById(R.id.Matrix_Container_With_NavBar)     ;
		Matrix_ContainerLayout = (LinearLayout)findViewById(R.id.Matrix_ContainerLayout)    ;
		Matrix_Operations_ButtonDeleteAll = (Button)findViewById(R.id.Matrix_Operations_ButtonDeleteAll)  ;
		Matrix_ButtonAdd = (Button)findViewById(R.id.Matrix_AndIDButtonMatrixAdd) ;
		Matrix_ButtonSubtract = (Button)findViewById(R.id.Matrix_AndIDButtonSubtract)    ;
		Matrix_ButtonMultiply = (Button)findViewById(R.id.Matrix_AndIDButtonMultiply)    ;
		Matrix_ButtonMatrixGoRight = (ImageView) findViewById(R.id.Matrix_AndIDButtonMatrixGoRight) ;

	}

	public void Matrix_SetNotTextProperties(EditText MyEditText){
		// Each call takes the next id, so every non-text field gets a distinct one.
		MyEditText.setId(++ID_Matrix_Not_Text) ;
		this.SetNewViewCenterVertical(MyEditText);
		this.Solve_Equation_SetNotEditTextProperties(MyEditText);
	}
	public void Matrix_SetTextProperties(EditText MyText){
		this.Solve_Equation_SetEditTextProperties(MyText);
		// Any failure to take focus is ignored.
		try{
		MyText.requestFocus();} catch (Exception error) {}
	}

	/**
	 * Opens the size chooser. Both chosen sizes are cleared to "" and the matrix screen is flagged
	 * as showing. Process becomes the label of the process button.
	 */
	public void Matrix_Start_Size(String Process){
		Matrix_SizeSecond = Matrix_SizeFirst = "" ;
		Is_Matrix_Showing = true                  ;
		Matrix_Scroll_Starter = (HorizontalScrollView) getLayoutInflater().inflate(R.layout.start_matrix_size_choose , null) ;
		Matrix_MainLayout = (LinearLayout) Matrix_Scroll_Starter.findViewById(R.id.Matrix_MainLayout   )                              ;
		Matrix_ProcessButton = (Button) Matrix_Scroll_Starter.findViewById(R.id.Matrix_AndIDProcessButton)       ;
		Matrix_Button2x2Matrix1 = (Button) Matrix_Scroll_Starter.findViewById(R.id.Matrix_Button2x2Matrix1)     ;
		Matrix_Button2x3Matrix1 = (Button) Matrix_Scroll_Starter.findViewById(R.id.Matrix_Button2x3Matrix1)    ;
		Matrix_Button3x2Matrix1 = (Button) Matrix_Scroll_Starter.findViewById(R.id.Matrix_Button3x2Matrix1)     ;
		Matrix_Button3x3Matrix1 = (Button) Matrix_Scroll_Starter.findViewById(R.id.Matrix_Button3x3Matrix1)     ;
		Matrix_Button2x2Matrix2 = (Button) Matrix_Scroll_Starter.findViewById(R.id.Matrix_Button2x2Matrix2)     ;
		Matrix_Button3x2Matrix2 = (Button) Matrix_Scroll_Starter.findViewById(R.id.Matrix_Button3x2Matrix2)    ;
		Matrix_Button2x3Matrix2 = (Button) Matrix_Scroll_Starter.findViewById(R.id.Matrix_Button2x3Matrix2)     ;
		Matrix_Button3x3Matrix2 = (Button) Matrix_Scroll_Starter.findViewById(R.id.Matrix_Button3x3Matrix2)     ;


		Matrix_ProcessButton.setText(Process);
		this.Matrix_Start_Matrix();
		// Runs only after the chooser has been added to the container in Matrix_Start_Matrix.
		this.AnimateLayout(Matrix_Container_With_NavBar , null , null);

	}
	public void Matrix_Start_Matrix(){
		Animation GetFromLeft =  AnimationUtils.loadAnimation(getApplicationContext() , R.anim.enter_right_500_fade_in_1000) ;
		try{
			// Slot 1 holds the previous screen below the first child. It is removed so the chooser
			// replaces it. Any failure here, such as no second child yet, is ignored.
			Matrix_Container_With_NavBar.removeViewAt(1);
		}catch (Exception error){}
		Matrix_Container_With_NavBar.addView(Matrix_Scroll_Starter);
		Matrix_Scroll_Starter.startAnimation(GetFromLeft);
		// The listener is set after startAnimation. It still gets onAnimationEnd, because the
		// animation runs on later frames.
		GetFromLeft.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The animation is cleared once it ends, so no animation stays attached to the
				// chooser.
				Matrix_Scroll_Starter.clearAnimation();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	/**
	 * Binds the Matrix_First_* fields to a matrix layout. Child 2 is the grid, and its children
	 * are the columns a, b and c. In each cell, child 0 is the process Button and child 1 is the
	 * EditText.
	 */
	public void SetFirstTextAndProcess(LinearLayout MyMatrix){
		LinearLayout InnerMatrix = (LinearLayout)MyMatrix.getChildAt(2) ;
		LinearLayout FirstColumn  =  (LinearLayout)InnerMatrix.getChildAt(0) ;
		LinearLayout SecondColumn = (LinearLayout)InnerMatrix.getChildAt(1);
		LinearLayout ThirdColumn  = null ;
		try{
			// getChildAt returns null for a missing index, so ThirdColumn stays null when there
			// are only two columns.
			ThirdColumn =  (LinearLayout)InnerMatrix.getChildAt(2);
		}
		catch (Exception e){}

		// a1, a2, b1 and b2 exist in every size, so they are read without guards.
		LinearLayout Layout_a1 = (LinearLayout)FirstColumn.getChildAt(0);
		Matrix_First_a1 = (EditText)Layout_a1.getChildAt(1) ;
		Matrix_First_a1_Process = (Button)Layout_a1.getChildAt(0) ;

		LinearLayout Layout_a2 = (LinearLayout)FirstColumn.getChildAt(1);
		Matrix_First_a2 = (EditText)Layout_a2.getChildAt(1) ;
		Matrix_First_a2_Process = (Button)Layout_a2.getChildAt(0) ;

		LinearLayout Layout_b1 = (LinearLayout)SecondColumn.getChildAt(0);
		Matrix_First_b1 = (EditText)Layout_b1.getChildAt(1) ;
		Matrix_First_b1_Process = (Button)Layout_b1.getChildAt(0) ;

		LinearLayout Layout_b2 = (LinearLayout)SecondColumn.getChildAt(1);
		Matrix_First_b2 = (EditText)Layout_b2.getChildAt(1) ;
		Matrix_First_b2_Process = (Button)Layout_b2.getChildAt(0) ;

		// Each optional cell is read in its own try. A missing row or column throws, here or
		// through a null ThirdColumn, and only that cell is skipped. A skipped field keeps the
		// view it held before.
		try{
			LinearLayout Layout_a3 =  (LinearLayout)FirstColumn.getChildAt(2);
			Matrix_First_a3 = (EditText)Layout_a3.getChildAt(1) ;
			Matrix_First_a3_Process = (Button)Layout_a3.getChildAt(0) ;
		}
		catch (Exception error) {}
		try{
			LinearLayout Layout_b3 =  (LinearLayout)SecondColumn.getChildAt(2);
			Matrix_First_b3 = (EditText)Layout_b3.getChildAt(1) ;
			Matrix_First_b3_Process = (Button)Layout_b3.getChildAt(0) ;
		}
		catch (Exception error) {}
		try{
			LinearLayout Layout_c1 =  (LinearLayout)ThirdColumn.getChildAt(0);
			Matrix_First_c1 = (EditText)Layout_c1.getChildAt(1) ;
			Matrix_First_c1_Process = (Button)Layout_c1.getChildAt(0) ;
		}
		catch (Exception error) {}
		try{
			LinearLayout Layout_c2 =  (LinearLayout)ThirdColumn.getChildAt(1);
			Matrix_First_c2 = (EditText)Layout_c2.getChildAt(1) ;
			Matrix_First_c2_Process = (Button)Layout_c2.getChildAt(0) ;
		}
		catch (Exception error) {}
		try{
			LinearLayout Layout_c3 =  (LinearLayout)ThirdColumn.getChildAt(2);
			Matrix_First_c3 = (EditText)Layout_c3.getChildAt(1) ;
			Matrix_First_c3_Process = (Button)Layout_c3.getChildAt(0) ;
		}
		catch (Exception error) {}
	}
	/**
	 * Same layout walk as SetFirstTextAndProcess, but it fills the Matrix_Second_* fields.
	 */
	public void SetSecondTextAndProcess(LinearLayout MyMatrix){
		LinearLayout InnerMatrix = (LinearLayout)MyMatrix.getChildAt(2) ;
		LinearLayout FirstColumn  =  (LinearLayout)InnerMatrix.getChildAt(0) ;
		LinearLayout SecondColumn = (LinearLayout)InnerMatrix.getChildAt(1);
		LinearLayout ThirdColumn  = null ;
		try{
			ThirdColumn =  (LinearLayout)InnerMatrix.getChildAt(2);
		}
		catch (Exception e){}

		LinearLayout Layout_a1 = (LinearLayout)FirstColumn.getChildAt(0);
		Matrix_Second_a1 = (EditText)Layout_a1.getChildAt(1) ;
		Matrix_Second_a1_Process = (Button)Layout_a1.getChildAt(0) ;

		LinearLayout Layout_a2 = (LinearLayout)FirstColumn.getChildAt(1);
		Matrix_Second_a2 = (EditText)Layout_a2.getChildAt(1) ;
		Matrix_Second_a2_Process = (Button)Layout_a2.getChildAt(0) ;

		LinearLayout Layout_b1 = (LinearLayout)SecondColumn.getChildAt(0);
		Matrix_Second_b1 = (EditText)Layout_b1.getChildAt(1) ;
		Matrix_Second_b1_Process = (Button)Layout_b1.getChildAt(0) ;

		LinearLayout Layout_b2 = (LinearLayout)SecondColumn.getChildAt(1);
		Matrix_Second_b2 = (EditText)Layout_b2.getChildAt(1) ;
		Matrix_Second_b2_Process = (Button)Layout_b2.getChildAt(0) ;

		try{
			LinearLayout Layout_a3 =  (LinearLayout)FirstColumn.getChildAt(2);
			Matrix_Second_a3 = (EditText)Layout_a3.getChildAt(1) ;
			Matrix_Second_a3_Process = (Button)Layout_a3.getChildAt(0) ;
		}
		catch (Exception error) {}
		try{
			LinearLayout Layout_b3 =  (LinearLayout)SecondColumn.getChildAt(2);
			Matrix_Second_b3 = (EditText)Layout_b3.getChildAt(1) ;
			Matrix_Second_b3_Process = (Button)Layout_b3.getChildAt(0) ;
		}
		catch (Exception error) {}
		try{
			LinearLayout Layout_c1 =  (LinearLayout)ThirdColumn.getChildAt(0);
			Matrix_Second_c1 = (EditText)Layout_c1.getChildAt(1) ;
			Matrix_Second_c1_Process = (Button)Layout_c1.getChildAt(0) ;
		}
		catch (Exception error) {}
		try{
			LinearLayout Layout_c2 =  (LinearLayout)ThirdColumn.getChildAt(1);
			Matrix_Second_c2 = (EditText)Layout_c2.getChildAt(1) ;
			Matrix_Second_c2_Process = (Button)Layout_c2.getChildAt(0) ;
		}
		catch (Exception error) {}
		try{
			LinearLayout Layout_c3 =  (LinearLayout)ThirdColumn.getChildAt(2);
			Matrix_Second_c3 = (EditText)Layout_c3.getChildAt(1) ;
			Matrix_Second_c3_Process = (Button)Layout_c3.getChildAt(0) ;
		}
		catch (Exception error) {}
	}
	/**
	 * Inflates the matrix layout for Size, binds its cells to the first set of fields when
	 * MatrixNum is 1 and the second set otherwise, and gives it a new id.
	 */
	public LinearLayout GetMatrix(int MatrixNum , String Size) {
		LinearLayout MyMatrix = null ;

		// Size is tested with contains, in the order 2x2, 2x3, 3x2, 3x3. If none matches, MyMatrix
		// stays null and binding throws NullPointerException.
		if (Size.contains("2x2")) {
			MyMatrix = (LinearLayout)getLayoutInflater().inflate(R.layout.matrix_layout_2x2 , null) ;
		}
		else {

			if (Size.contains("2x3")) {
				MyMatrix = (LinearLayout)getLayoutInflater().inflate(R.layout.matrix_layout_2x3 , null) ;
			}
			else {
				if (Size.contains("3x2")) {
					MyMatrix = (LinearLayout)getLayoutInflater().inflate(R.layout.matrix_layout_3x2 , null) ;
				}
				else {
					if (Size.contains("3x3")) {
					MyMatrix = (LinearLayout)getLayoutInflater().inflate(R.layout.matrix_layout_3x3 , null) ;
					}
				}
			}
		}

		if (MatrixNum == 1) {
				SetFirstTextAndProcess(MyMatrix);
				// a1 is listed last, so it is the final field to call requestFocus.
				EditText  AllFirstTexts[] =
						{Matrix_First_a2       ,  Matrix_First_a3       ,
						 Matrix_First_b1       ,  Matrix_First_b2       ,  Matrix_First_b3      ,
						Matrix_First_c1        ,  Matrix_First_c2       ,  Matrix_First_c3      ,
						 Matrix_First_a1
						}  ;
			    // The try around each entry lets null cells in 2x2, 2x3 and 3x2 layouts be skipped
			    // without stopping the loop.
			    for (EditText Current : AllFirstTexts )
					try{
				       Matrix_SetTextProperties(Current);
			        } catch (Exception error) {} // To make safe ... for 2x2 ,etc
		}
		else {
				SetSecondTextAndProcess(MyMatrix);
				EditText  AllSecondTexts[] =
						{Matrix_Second_a2       ,  Matrix_Second_a3       ,
								Matrix_Second_b1       ,  Matrix_Second_b2       ,  Matrix_Second_b3      ,
								Matrix_Second_c1        ,  Matrix_Second_c2       ,  Matrix_Second_c3      ,
								Matrix_Second_a1
						}  ;
				for (EditText Current : AllSecondTexts )
					try{
						Matrix_SetTextProperties(Current);
					} catch (Exception error) {} // To make safe ... for 2x2 ,etc
         }

	    MyMatrix.setId(++MatID);
		return MyMatrix ;
	}
	/**
	 * Returns a new non-editable matrix field that already has its own id and its layout
	 * properties set.
	 */
	public EditText GetNotTextMatrix() {
		EditText Matrix_Not_Text = (EditText)getLayoutInflater().inflate(R.layout.matrix_not_text , null) ;
		Matrix_SetNotTextProperties(Matrix_Not_Text);
		return Matrix_Not_Text ;
	}


    public void GoLayout_Matrix()
    {
        // The flag keeps a second call from replaying the transition while the matrix screen is
        // already showing.
        if (!Is_Matrix_Showing)
        {
            Is_Matrix_Showing = true;
            Animation GetFromRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enter_left_fade_in);
            Animation GoToLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_left_fade_out);
            // The container is hidden before its enter animation starts, and is made visible again
            // once both animations have been started.
            try { Matrix_ContainerLayout.setVisibility(View.GONE); } catch (Exception ignored) {}
            Top_Screen.startAnimation(GoToLeft);
            Bottom_Buttons.startAnimation(GoToLeft);
            Matrix_ContainerLayout.startAnimation(GetFromRight);
            Top_Screen.setVisibility(View.GONE);
            Bottom_Buttons.setVisibility(View.GONE);
            Matrix_ContainerLayout.setVisibility(View.VISIBLE);

            // View animations start on the next drawn frame, so a listener attached right after
            // startAnimation still receives onAnimationEnd. Clearing the animation then leaves the
            // views in their plain state.
            GoToLeft.setAnimationListener(new Animation.AnimationListener() {@Override public void onAnimationStart(Animation animation) {} @Override public void onAnimationEnd(Animation animation) { Top_Screen.clearAnimation(); Bottom_Buttons.clearAnimation(); }@Override public void onAnimationRepeat(Animation animation) {} });
            GetFromRight.setAnimationListener(new Animation.AnimationListener() {@Override public void onAnimationStart(Animation animation) {} @Override public void onAnimationEnd(Animation animation) { Matrix_ContainerLayout.clearAnimation(); }@Override public void onAnimationRepeat(Animation animation) {} });
        }
    }

    public void Matrix_GoToAddLayout(View view)
    {
        Matrix_Start_Size("+");
        Matrix_ButtonAdd.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);
        Matrix_ButtonSubtract.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
        Matrix_ButtonMultiply.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
    }

    public void Matrix_GoToSubtractLayout(View view)
    {
        Matrix_Start_Size("-");
        Matrix_ButtonSubtract.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);
        Matrix_ButtonAdd.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
        Matrix_ButtonMultiply.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
    }

    public void Matrix_GoToMultiplyLayout(View view)
    {
        Matrix_Start_Size("×");
        Matrix_ButtonMultiply.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);
        Matrix_ButtonAdd.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
        Matrix_ButtonSubtract.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
    }

    public void Matrix_Button2x2Matrix1(View view) { Matrix_SizeFirst("2x2", Matrix_Button2x2Matrix1); }

    public void Matrix_Button2x3Matrix1(View view) { Matrix_SizeFirst("2x3", Matrix_Button2x3Matrix1); }

    public void Matrix_Button3x2Matrix1(View view) { Matrix_SizeFirst("3x2", Matrix_Button3x2Matrix1); }

    public void Matrix_Button3x3Matrix1(View view) { Matrix_SizeFirst("3x3", Matrix_Button3x3Matrix1); }

    public void Matrix_SizeFirst(String Size, Button SizeButton)
    {
        // Only multiplication lets the two sizes differ. In every other mode, the first size is
        // applied to both matrices at once.
        if (Matrix_ProcessButton.getText().toString().contains("×"))
        {
            Button[] MatrixSizeFirst = {Matrix_Button2x2Matrix1, Matrix_Button2x3Matrix1, Matrix_Button3x2Matrix1, Matrix_Button3x3Matrix1};

            for (Button button : MatrixSizeFirst)
            {
                button.setBackgroundResource(R.drawable.mypro_matrix_size_buttons);
            }

            SizeButton.setBackgroundResource(R.drawable.mypro_matrix_size_choosen);

            if (Size.contains("2x2"))
            {
                // Size buttons are indexed {2x2, 2x3, 3x2, 3x3}. A first matrix with 2 columns
                // (2x2 or 3x2) disables 3x2 and 3x3 for the second, and one with 3 columns
                // disables 2x2 and 2x3. This way the second matrix's row count always equals the
                // first's column count, as multiplication requires.
                SetSizeButtonsBackColor(2, 3);
                Matrix_SizeFirst = "2x2";
            }

            else if (Size.contains("2x3"))
            {
                SetSizeButtonsBackColor(0,1);
                Matrix_SizeFirst = "2x3";
            }

            else if (Size.contains("3x2"))
            {
                SetSizeButtonsBackColor(2, 3);
                Matrix_SizeFirst = "3x2";
            }

            else if (Size.contains("3x3"))
            {
                SetSizeButtonsBackColor(0,1);
                Matrix_SizeFirst = "3x3";
            }
        }

        else
        {
            Matrix_SizeFirst = Size;
            Matrix_Start_Operation(1);
        }
    }

    //Set the color of some size buttons :
    public void SetSizeButtonsBackColor(int b1, int b2)
    {
        // All four second-size buttons are reset and re-enabled first, so limits from an earlier
        // first-size choice don't carry over. b1 and b2 must be 0 to 3.
        Button[] MatrixSizeSecond = {Matrix_Button2x2Matrix2, Matrix_Button2x3Matrix2, Matrix_Button3x2Matrix2, Matrix_Button3x3Matrix2};
        for (Button Current : MatrixSizeSecond)
        {
            Current.setBackgroundResource(R.drawable.mypro_matrix_size_buttons);
            Current.setEnabled(true);
        }
        MatrixSizeSecond[b1].setBackgroundResource(R.drawable.mypro_dark_gray_background2);
        MatrixSizeSecond[b2].setBackgroundResource(R.drawable.mypro_dark_gray_background2);

        MatrixSizeSecond[b1].setEnabled(false);
        MatrixSizeSecond[b2].setEnabled(false);
    }

    public void Matrix_Button2x2Matrix2(View view) { Matrix_SizeSecond = "2x2"; Matrix_Start_Operation(0); }

    public void Matrix_Button2x3Matrix2(View view) { Matrix_SizeSecond = "2x3"; Matrix_Start_Operation(0); }

    public void Matrix_Button3x2Matrix2(View view) { Matrix_SizeSecond = "3x2"; Matrix_Start_Operation(0); }

    public void Matrix_Button3x3Matrix2(View view) { Matrix_SizeSecond = "3x3"; Matrix_Start_Operation(0); }

    //Start Operation :

    public void Matrix_Start_Operation(int Operation)
    {
        int ProcessIndex = Matrix_MainLayout.indexOfChild(Matrix_ProcessButton);
        // Both matrices are rebuilt from scratch on every call. No earlier layout is reused.
        FirstNewMatrix = null;
        SecondNewMatrix = null;

        // 1 is used by add and subtract. There the second size is forced to equal the first. 0 is
        // used by multiply, which keeps the second size chosen separately.
        if (Operation == 1)
        {
            Matrix_SizeSecond = Matrix_SizeFirst;
            FirstNewMatrix = GetMatrix(1, Matrix_SizeFirst);
            SecondNewMatrix = GetMatrix(2, Matrix_SizeSecond);
        }

        else if (Operation == 0)
        {
            FirstNewMatrix = GetMatrix(1, Matrix_SizeFirst);
            SecondNewMatrix = GetMatrix(2, Matrix_SizeSecond);
        }

        // The first matrix sits just before the process button and the second just after it. Each
        // slot is removed and refilled at the same index, so the process button keeps its index
        // between the two swaps. The button must have a child on both sides.
        Matrix_MainLayout.removeViewAt(ProcessIndex + 1);
        Matrix_MainLayout.addView(SecondNewMatrix, ProcessIndex + 1);
        Matrix_MainLayout.removeViewAt(ProcessIndex - 1);
        Matrix_MainLayout.addView(FirstNewMatrix, ProcessIndex - 1);
        AnimateLayout(Matrix_Container_With_NavBar, null, null);
    }

    //Matrix layout..........................................................................................................................................

    public void DisMiss_Matrix()
    {
        if (Is_Matrix_Showing)
        {
            Is_Matrix_Showing = false;
            // Clearing the matrix screen first means it comes back empty the next time it opens.
            Matrix_Operations_ButtonDeleteAll.performClick();

            Animation GetFromLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.inter_right_fade_in);
            Animation GoToRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_right_fade_out);
            Top_Screen.startAnimation(GetFromLeft);
            Bottom_Buttons.startAnimation(GetFromLeft);
            Matrix_ContainerLayout.startAnimation(GoToRight);
            Matrix_ContainerLayout.setVisibility(View.GONE);
            Top_Screen.setVisibility(View.VISIBLE);
            Bottom_Buttons.setVisibility(View.VISIBLE);

            GoToRight.setAnimationListener(new Animation.AnimationListener() { @Override public void onAnimationStart(Animation animation) {} @Override public void onAnimationEnd(Animation animation) { Matrix_ContainerLayout.clearAnimation(); }@Override public void onAnimationRepeat(Animation animation) {}});
            GetFromLeft.setAnimationListener(new Animation.AnimationListener() { @Override public void onAnimationStart(Animation animation) {} @Override public void onAnimationEnd(Animation animation) { Top_Screen.clearAnimation(); Bottom_Buttons.clearAnimation(); }@Override public void onAnimationRepeat(Animation animation) {}});
            ButtonDeleteAll.performClick();
        }
    }

    //Back to calculator button
    public void Matrix_ButtonBackToCalculator(View view)
    {
        DisMiss_Matrix(); AdsShow();
    }

    public void Matrix_ButtonAdd_a(View view) { Matrix_AddFromStorage("a", 25); }

    public void Matrix_ButtonAdd_b(View view) { Matrix_AddFromStorage("b", 25); }

    public void Matrix_ButtonAdd_c(View view) { Matrix_AddFromStorage("c", 25); }

    public void Matrix_ButtonAdd_d(View view) { Matrix_AddFromStorage("d", 25); }

    public void Matrix_ButtonAdd_f(View view) { Matrix_AddFromStorage("f", 25); }

    public void Matrix_ButtonAdd_m(View view) { Matrix_AddFromStorage("m", 25); }

    public void Matrix_ButtonAdd_n(View view) { Matrix_AddFromStorage("n", 25); }

    public void Matrix_ButtonAdd_p(View view) { Matrix_AddFromStorage("p", 25); }

    public void Matrix_ButtonAdd_q(View view) { Matrix_AddFromStorage("q", 25); }

    public void Matrix_ButtonAdd_s(View view) { Matrix_AddFromStorage("s", 25); }

    public void Matrix_ButtonAdd_i(View view) { Matrix_AddFromStorage("i", 25); }

    public void Matrix_ButtonAdd_j(View view) { Matrix_AddFromStorage("j", 25); }

    public void Matrix_ButtonANS(View view) { Matrix_AddFromStorage("Ans", 55); }

    /**
     * Width is 25 for single-letter symbols and 55 for "Ans". Failures, such as a focused view
     * that is not a cell, are ignored.
     */
    public void Matrix_AddFromStorage(String Char, int Width)
    {
        try
        {
            EditText NumberText = (EditText) getWindow().getCurrentFocus();

            // Cells whose id contains "896325" are the ones that follow an inserted symbol. A
            // symbol is only stored into an empty cell that is not one of these, so each original
            // cell holds at most one symbol.
            if (!String.valueOf(NumberText.getId()).contains("896325") && NumberText.length() == 0)
            {
                Button CharButton = (Button)getLayoutInflater().inflate(R.layout.store_button, null);
                Solve_Equation_SetConstantButtonProperties(CharButton, Char, Width);
                LinearLayout Parent = (LinearLayout) NumberText.getParent();
                int IndexFocused = Parent.indexOfChild(NumberText);
                // The symbol goes in at the cell's index, which pushes the original cell one place
                // right. A fresh cell is then added after it. If the cell was at index k, the
                // result is button k, hidden original k+1, new cell k+2. Backspace relies on this
                // layout.
                Parent.addView(CharButton, IndexFocused);
                EditText NewNotText = GetNotTextMatrix();
                Parent.addView(NewNotText, IndexFocused + 2);
                NewNotText.requestFocus();
                NumberText.setVisibility(View.GONE);
            }
            AnimateLayout(Matrix_Container_With_NavBar, null, null);
        }
        catch (Exception ignored) {}
    }

    //Backspace button
    public void Matrix_ButtonBackspace(View view)
    {
        try
        {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
            int Index = Parent.indexOfChild(FocusedTextNumber);
            int CursorPosition = FocusedTextNumber.getSelectionStart();
            String IDFocused = String.valueOf(FocusedTextNumber.getId());

            if (CursorPosition != 0)
            {
                // This deletes the character before the cursor and puts the cursor back where the
                // character was. At position 0 in an ordinary cell, nothing is deleted.
                FocusedTextNumber.setText(FocusedTextNumber.getText().delete((CursorPosition - 1), CursorPosition));
                FocusedTextNumber.setSelection(CursorPosition - 1);
            }

            else if (CursorPosition == 0 && IDFocused.contains("896325"))
            {
                // This undoes the insertion from storage. With the new cell at Index = k+2,
                // removing Index-2 drops the symbol button. The hidden original then moves down to
                // Index-2, and is shown and focused again before the new cell is removed.
                Parent.removeViewAt(Index - 2);
                EditText BeforeText = (EditText) Parent.getChildAt(Index - 2);
                BeforeText.setVisibility(View.VISIBLE);
                BeforeText.requestFocus();
                Parent.removeView(FocusedTextNumber);
            }
            AnimateLayout(Matrix_Container_With_NavBar, null, null);
        }
        catch (Exception ignored) {}
    }

    //Delete all button
    public void Matrix_ButtonDeleteAll(View view)
    {
        try
        {
            // A solved result is appended as the last child of the main layout. It is removed
            // before the matrices are rebuilt at their current sizes.
            LinearLayout LastResult = (LinearLayout) Matrix_MainLayout.getChildAt(Matrix_MainLayout.getChildCount() - 1);
            Matrix_MainLayout.removeView(LastResult);
        }
        catch (Exception ignored) {}

        try
        {
            // Multiplication rebuilds with both chosen sizes. Other modes rebuild with the second
            // size forced to the first.
            if (Matrix_ProcessButton.getText().toString().contains("×")) { Matrix_Start_Operation(0); } else { Matrix_Start_Operation(1); }
        }

        catch (Exception ignored) {}
    }

    //Reset Size button:
    public void Matrix_Reset_Size(View view)
    {
        try
        {
            // Re-clicking the current operation's button restarts its size selection. "×" is
            // checked first.
            if (Matrix_ProcessButton.getText().toString().contains("×")) { Matrix_ButtonMultiply.performClick(); }

            else if (Matrix_ProcessButton.getText().toString().contains("-")) { Matrix_ButtonSubtract.performClick(); }

            else if (Matrix_ProcessButton.getText().toString().contains("+")) { Matrix_ButtonAdd.performClick(); }
        }
        catch (Exception ignored){}
    }

    //Solve Button
    public void Matrix_ButtonSolveMatrix(View view)
    {
        try
        {
            Matrices_Solver_Class Solve = new Matrices_Solver_Class();

            String Process = Matrix_ProcessButton.getText().toString();
            LinearLayout ResultMatrix2x2 = (LinearLayout) getLayoutInflater().inflate(R.layout.matrix_layout_2x2_result, null);
            LinearLayout ResultMatrix3x2 = (LinearLayout) getLayoutInflater().inflate(R.layout.matrix_layout_3x2_result, null);
            LinearLayout ResultMatrix2x3 = (LinearLayout) getLayoutInflater().inflate(R.layout.matrix_layout_2x3_result, null);
            LinearLayout ResultMatrix3x3 = (LinearLayout) getLayoutInflater().inflate(R.layout.matrix_layout_3x3_result, null);

            // These are the layouts holding each cell and any inserted symbol, in the order a1,
            // a2, a3, b1 through c3. Cells that the chosen sizes don't use are null. a1, a2, b1
            // and b2 are read unconditionally.
            LinearLayout[] First =
            {
                (LinearLayout) Matrix_First_a1.getParent(),
                (LinearLayout) Matrix_First_a2.getParent(),
                (Matrix_First_a3 != null) ? (LinearLayout) Matrix_First_a3.getParent() : null,
                (LinearLayout) Matrix_First_b1.getParent(),
                (LinearLayout) Matrix_First_b2.getParent(),
                (Matrix_First_b3 != null) ? (LinearLayout) Matrix_First_b3.getParent() : null,
                (Matrix_First_c1 != null) ? (LinearLayout) Matrix_First_c1.getParent() : null,
                (Matrix_First_c2 != null) ? (LinearLayout) Matrix_First_c2.getParent() : null,
                (Matrix_First_c3 != null) ? (LinearLayout) Matrix_First_c3.getParent() : null,
            };

            LinearLayout[] Second =
            {
                    (LinearLayout) Matrix_Second_a1.getParent(),
                    (LinearLayout) Matrix_Second_a2.getParent(),
                    (Matrix_Second_a3 != null) ? (LinearLayout) Matrix_Second_a3.getParent() : null,
                    (LinearLayout) Matrix_Second_b1.getParent(),
                    (LinearLayout) Matrix_Second_b2.getParent(),
                    (Matrix_Second_b3 != null) ? (LinearLayout) Matrix_Second_b3.getParent() : null,
                    (Matrix_Second_c1 != null) ? (LinearLayout) Matrix_Second_c1.getParent() : null,
                    (Matrix_Second_c2 != null) ? (LinearLayout) Matrix_Second_c2.getParent() : null,
                    (Matrix_Second_c3 != null) ? (LinearLayout) Matrix_Second_c3.getParent() : null,
            };

            // The storage list and ANS are passed along so that stored symbols in the cells can be
            // resolved when solving.
            LinearLayout SolutionMatrix = Solve.Matrix(First, Second, Process, Matrix_SizeFirst, Matrix_SizeSecond, ResultMatrix2x2, ResultMatrix2x3, ResultMatrix3x2, ResultMatrix3x3, StorageArray, ANS);

            Matrix_OutPutResult(SolutionMatrix);
        }

        catch (Exception e) { Solve_Equation_ShowShortMessage("Error, Make sure you filled all fields"); }
        AdsShow();
    }

    //Focus next button
    public void Matrix_ButtonFocusNext(View view)
    {
        try
        {
            EditText FocusedText = (EditText)getWindow().getCurrentFocus();
            int FocusedID = FocusedText.getId();

            LinearLayout Parent1 = (LinearLayout) FocusedText.getParent();
            LinearLayout Parent2 = (LinearLayout) Parent1.getParent();
            LinearLayout Parent3 = (LinearLayout) Parent2.getParent();
            LinearLayout Parent4 = (LinearLayout) Parent3.getParent();

            int ParentID = Parent4.getId();

            // The matrix container is four layout levels above a cell. Its id tells which matrix's
            // cells to step through.
            if (ParentID == FirstNewMatrix.getId())
            {
                // Focus moves in the order a1, b1, c1, a2, b2, c2, a3, b3, c3. Absent cells are
                // null, and the null check stops there. Stepping past the end throws, and the
                // exception is swallowed for that step only.
                EditText[] First = {Matrix_First_a1, Matrix_First_b1, Matrix_First_c1, Matrix_First_a2, Matrix_First_b2, Matrix_First_c2, Matrix_First_a3, Matrix_First_b3, Matrix_First_c3};

                for (int i=0; i<First.length; i++)
                {
                    EditText Current = First[i];

                    try {
                        if (FocusedID == Current.getId() && FocusedText != null && First[i + 1] != null)
                        {
                            First[i + 1].requestFocus();

                            // The next cell may be hidden, then skip it
                            if (getWindow().getCurrentFocus().getId() != First[i + 1].getId())
                            {
                                // A gone cell can't take focus, so focus stays put. The cell two
                                // places on gets it instead.
                                First[i + 2].requestFocus();
                                return;
                            }
                        }
                    } catch (Exception ignored) {}
                }
            }

            else if (ParentID == SecondNewMatrix.getId())
            {
                EditText[] Second  = {Matrix_Second_a1, Matrix_Second_b1, Matrix_Second_c1, Matrix_Second_a2, Matrix_Second_b2, Matrix_Second_c2, Matrix_Second_a3, Matrix_Second_b3, Matrix_Second_c3};

                for (int i=0; i<Second.length; i++)
                {
                    EditText Current = Second[i];

                    try {
                        if (FocusedID == Current.getId() && FocusedText != null && Second[i + 1] != null)
                        {
                            Second[i + 1].requestFocus();

                            if (getWindow().getCurrentFocus().getId() != Second[i + 1].getId())
                            {
                                Second[i + 2].requestFocus();
                                return;
                            }
                        }
                    } catch (Exception ignored) {}
                }
            }
        }
        catch (Exception ignored) {}
    }


    /**
     * Moves focus to the previous cell of whichever matrix holds the focused field. It requires
     * the focus to be an EditText with at least four LinearLayout ancestors; if not, the outer
     * catch ends the call quietly.
     */
    public void Matrix_ButtonFocusBack(View view) {
        try{
            EditText myText = (EditText) this.getWindow().getCurrentFocus();
            int id_text = myText.getId() ;
            LinearLayout parent = ((LinearLayout)myText.getParent()) ;
            // The fourth LinearLayout ancestor is matched by id against FirstNewMatrix or
            // SecondNewMatrix to pick which grid of nine cells to walk.
            parent = ((LinearLayout)parent.getParent()) ;
            parent = ((LinearLayout)parent.getParent()) ;
            parent = ((LinearLayout)parent.getParent()) ;
            int id_parent = parent.getId() ;

            if ( id_parent == FirstNewMatrix.getId()){
                // Cells are listed a1, b1, c1, a2 and so on, so one step back in the array is one
                // cell back in that order.
                EditText [] First = { Matrix_First_a1 , Matrix_First_b1 , Matrix_First_c1 ,
                                        Matrix_First_a2 , Matrix_First_b2 , Matrix_First_c2 ,
                                        Matrix_First_a3 , Matrix_First_b3 , Matrix_First_c3 } ;

                // Scans from the last cell down. The focused id stays fixed, so at most one index
                // matches and the loop does not need to stop after a plain move.
                for(int i = First.length-1 ; i >= 0 ; i-- ) {
                    EditText Current = First[i] ;
                    try{
                        if ( id_text == Current.getId() ){
                            // On the first cell, index i-1 is -1 and the array access throws. The
                            // inner catch swallows it, so focus stays where it is.
                            if ( myText != null && (First[i-1]) != null ){
                                First[i-1].requestFocus() ;
                                // If the previous cell did not take focus, the cell two back is
                                // tried instead. From index 1 that is index -1, which throws and
                                // is swallowed.
                                if ( this.getWindow().getCurrentFocus().getId() != First[i-1].getId() ) {
                                    First[i-2].requestFocus() ;
                                    break ;
                                }
                            }
                        }
                    }catch (Exception c){}
                }
            }
            else if ( id_parent == SecondNewMatrix.getId()){
                EditText [] Second = { Matrix_Second_a1 , Matrix_Second_b1 , Matrix_Second_c1 ,
                                        Matrix_Second_a2 , Matrix_Second_b2 , Matrix_Second_c2 ,
                                        Matrix_Second_a3 , Matrix_Second_b3 , Matrix_Second_c3 } ;

                for(int i = Second.length-1 ; i >= 0 ; i-- ) {
                    EditText Current = Second[i] ;
                    try{
                        if ( id_text == Current.getId() ){
                            if ( myText != null && (Second[i-1]) != null ){
                                Second[i-1].requestFocus() ;
                                if ( this.getWindow().getCurrentFocus().getId() != Second[i-1].getId() ) {
                                    Second[i-2].requestFocus() ;
                                    break ;
                                }
                            }
                        }
                    }catch (Exception c){}
                }
            }
        }catch(Exception e){}
    }

    /**
     * Puts Result in place of the last child of Matrix_MainLayout. On the second pass Result is
     * itself the last child, so it is removed and added again. Result must have no other parent,
     * or addView throws.
     */
    public void Matrix_OutPutResult(LinearLayout Result){
        for ( int i = 0 ;i<2 ;i++) {
            try{
                LinearLayout LastChild = (LinearLayout)Matrix_MainLayout.getChildAt(Matrix_MainLayout.getChildCount() -1);
                Matrix_MainLayout.removeView(LastChild);
            }catch (Exception e){}
            Matrix_MainLayout.addView(Result);
            AnimateLayout(Matrix_MainLayout,null,null);
            // Runs 100 ms later so the new child has been laid out first. That lets FOCUS_RIGHT
            // reach the new right edge.
            Matrix_Scroll_Starter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Matrix_Scroll_Starter.fullScroll(View.FOCUS_RIGHT);
                }
            }, 100L);
        }
    }

    public void EquationGroup_Initialize(){
        EquationGroup_ViewInitializing();
    }

    public void EquationGroup_ViewInitializing(){
        LayoutEquationGroup = (LinearLayout) findViewById(R.id.AndIDLayoutEquationGroup) ;
        EquationGroup_ButtonSolve2 = (Button) findViewById(R.id.EquationGroup_ButtonSolve2) ;
        EquationGroup_ButtonSolve3 = (Button) findViewById(R.id.EquationGroup_ButtonSolve3) ;
        EquationGroup_Solver = (HorizontalScrollView) findViewById(R.id.EquationGroup_Solver) ;
        EquationGroup2_Solver = (HorizontalScrollView) findViewById(R.id.EquationGroup2_Solver) ;
        EquationGroup_Solver_Layout = (LinearLayout) findViewById(R.id.EquationGroup_Solver_Layout) ;
        EquationGroup2_Solver_Layout = (LinearLayout) findViewById(R.id.EquationGroup2_Solver_Layout) ;
        EquationGroup_FirstEquation = (LinearLayout) findViewById(R.id.EquationGroup_FirstEquation) ;
        EquationGroup_SecondEquation = (LinearLayout) findViewById(R.id.EquationGroup_SecondEquation) ;
        EquationGroup_ThirdEquation = (LinearLayout) findViewById(R.id.EquationGroup_ThirdEquation) ;
        EquationGroup_X_Result = (LinearLayout) findViewById(R.id.EquationGroup_X) ;
        EquationGroup_Y_Result = (LinearLayout) findViewById(R.id.EquationGroup_Y) ;
        EquationGroup_Z_Result = (LinearLayout) findViewById(R.id.EquationGroup_Z) ;
        EquationGroup2_FirstEquation = (LinearLayout) findViewById(R.id.EquationGroup2_FirstEquation) ;
        EquationGroup2_SecondEquation = (LinearLayout) findViewById(R.id.EquationGroup2_SecondEquation) ;
        EquationGroup2_X_Result = (LinearLayout) findViewById(R.id.EquationGroup2_X) ;
        EquationGroup2_Y_Result = (LinearLayout) findViewById(R.id.EquationGroup2_Y) ;
        EquationGroup_ButtonNext = (Button) findViewById(R.id.IDEquationGroup_ButtonNext) ;
        EquationGroup_ButtonBack = (Button) findViewById(R.id.IDEquationGroup_ButtonBack) ;
        EquationGroup_ButtonDeleteAll = (Button)findViewById(R.id.IDEquationGroup_ButtonDeleteAll) ;
        EquationGroup_Backspace = (Button)findViewById(R.id.EquationGroup_Backspace) ;
        EquationGroup_ButtonSolve = (Button)findViewById(R.id.EquationGroup_ButtonSolve) ;
        EquationGroup_OutPut = (LinearLayout)findViewById(R.id.EquationGroup_OutPut) ;
        EquationGroup2_OutPut = (LinearLayout)findViewById(R.id.EquationGroup2_OutPut) ;
    }

    /**
     * Shows the equation-group screen and hides the quadratic and cubic views. There are no null
     * checks, so every field used here must already be assigned.
     */
    public void EquationGroup_Visibility_Initializing(){
        CubicScroll.setVisibility(View.GONE);
        QuadraticScroll.setVisibility(View.GONE);
        EquationGroup_Solver.setVisibility(View.GONE);
        EquationGroup2_Solver.setVisibility(View.GONE);
        LayoutEquationGroup.setVisibility(View.VISIBLE);
        LayoutQuadratic.setVisibility(View.GONE);
        EquationGroup_ButtonDeleteAll.setVisibility(View.VISIBLE);
        Solve_Equation_ButtonDeleteAll.setVisibility(View.GONE);
        EquationGroup_Backspace.setVisibility(View.VISIBLE);
        QuadCubic_Backspace.setVisibility(View.GONE);
        QuadCubic_StorageLayout.setVisibility(View.GONE);
        AnimateLayout(MainLinearLayout,null,null);
        Quad_ButtonANS.setEnabled(false);
        EquationGroup_ButtonSolve.setVisibility(View.VISIBLE);
        SolveQuad_ButtonSolve.setVisibility(View.GONE);
        EquationGroup_ButtonNext.setVisibility(View.VISIBLE);
        EquationGroup_ButtonBack.setVisibility(View.VISIBLE);
        SolveQuad_ButtonNext.setVisibility(View.GONE);
        SolveQuad_ButtonBack.setVisibility(View.GONE);
    }

    /**
     * Tab 1 solves three equations, tab 0 solves two. Any exception, such as a parse failure on an
     * empty or non-numeric entry, shows the fill-all-fields message. AdsShow runs on both success
     * and failure.
     */
    public void EquationGroup_ButtonSolve(View view) {
        try{
            EquationGroup_SolverClass Solve = new EquationGroup_SolverClass() ;
            if ( EquationGroup_Tab == 1 ) {
                String [] MySolution = Solve.SystemOf3(EquationGroup_FirstEquation, EquationGroup_SecondEquation, EquationGroup_ThirdEquation);
                // SystemOf3 returns text; a first entry containing "No" marks a system with no
                // solution, and nothing is displayed or stored.
                if (MySolution[0].contains("No"))
                    Solve_Equation_ShowShortMessage("No Solution");
                else {
                    Solve_Equation_SetFinalResult(Double.parseDouble(MySolution[0]), EquationGroup_X_Result);
                    Solve_Equation_SetFinalResult(Double.parseDouble(MySolution[1]), EquationGroup_Y_Result);
                    Solve_Equation_SetFinalResult(Double.parseDouble(MySolution[2]), EquationGroup_Z_Result);
                    // The stored values are set only after all three displays succeed. If parsing
                    // y fails, x is already shown, but the stored results keep their previous
                    // values.
                    EquationGroup_System_x_result = Double.parseDouble(MySolution[0]);
                    EquationGroup_System_y_result = Double.parseDouble(MySolution[1]);
                    EquationGroup_System_z_result = Double.parseDouble(MySolution[2]);
                }
            }
            else if ( EquationGroup_Tab == 0 ) {
                double [] MySolution = Solve.SystemOf2(EquationGroup2_FirstEquation, EquationGroup2_SecondEquation);
                Solve_Equation_SetFinalResult(MySolution[0], EquationGroup2_X_Result);
                Solve_Equation_SetFinalResult(MySolution[1], EquationGroup2_Y_Result);
                // In two-equation mode EquationGroup_System_z_result is not touched and keeps
                // whatever an earlier three-equation solve left.
                EquationGroup_System_x_result = MySolution[0];
                EquationGroup_System_y_result = MySolution[1];
            }

            AnimateLayout(EquationGroup_Solver_Layout,EquationGroup2_Solver_Layout,null);
        }catch (Exception e){
            Solve_Equation_ShowShortMessage("Error, Make sure you filled all fields");
        }
        AdsShow();
    }

    /**
     * Switches to the three-equation tab only from tab 0; tapping it again while already there
     * does nothing.
     */
    public void EquationGroup_ButtonSolve3(View view) {
        if ( EquationGroup_Tab == 0 ){
            // The tab is changed before the reset and the clear, so anything they run that reads
            // EquationGroup_Tab sees the new mode.
            EquationGroup_Tab = 1 ;
            EquationGroup_Visibility_Initializing();
            EquationGroup_ButtonDeleteAll.performClick();
            Animation GetSystemOf3 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.enter_left_fade_in);
            Animation GoSystemOf2 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.out_left_fade_out);
            // Each animation is started before its visibility change, so the outgoing view
            // animates out while set to GONE. The listeners clear each animation when it ends.
            EquationGroup2_Solver.startAnimation(GoSystemOf2);
            EquationGroup_Solver.startAnimation(GetSystemOf3);
            EquationGroup2_Solver.setVisibility(View.GONE);
            EquationGroup_Solver.setVisibility(View.VISIBLE);
            GoSystemOf2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    EquationGroup2_Solver.clearAnimation();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            GetSystemOf3.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    EquationGroup_Solver.clearAnimation();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Child 1 of an equation row is its first coefficient field.
            EquationGroup_FirstEquation.getChildAt(1).requestFocus() ;
            EquationGroup_ButtonSolve3.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);
            EquationGroup_ButtonSolve2.setBackgroundResource(R.drawable.mypro_solver_buttons_background);

        }
    }

    /**
     * Mirror of EquationGroup_ButtonSolve3: returns to the two-equation tab only from tab 1.
     */
    public void EquationGroup_ButtonSolve2(View view) {
        if ( EquationGroup_Tab == 1 ){
            EquationGroup_Tab = 0 ;

            EquationGroup_Visibility_Initializing();
            EquationGroup_ButtonDeleteAll.performClick();
            CubicScroll.setVisibility(View.GONE);
            QuadraticScroll.setVisibility(View.GONE);
            Animation GoSystemOf3 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.out_right_fade_out);
            Animation GetSystemOf2 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.inter_right_fade_in);
            EquationGroup_Solver.startAnimation(GoSystemOf3);
            EquationGroup2_Solver.startAnimation(GetSystemOf2);
            EquationGroup_Solver.setVisibility(View.GONE);
            EquationGroup2_Solver.setVisibility(View.VISIBLE);
            GoSystemOf3.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    EquationGroup_Solver.clearAnimation();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            GetSystemOf2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    EquationGroup2_Solver.clearAnimation();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            EquationGroup2_FirstEquation.getChildAt(1).requestFocus() ;
            EquationGroup_ButtonSolve3.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
            EquationGroup_ButtonSolve2.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);

        }
    }

    /**
     * Clears every input of both tabs and resets both result areas. Rows with three unknowns hold
     * their fields at children 1, 4, 7 and 11, and rows with two unknowns at 1, 4 and 8. The
     * children between them are not fields, and a change in row layout makes these casts throw.
     */
    public void EquationGroup_ButtonDeleteAll(View view) {
        //first
        EditText x1f = (EditText)EquationGroup_FirstEquation.getChildAt(1);
        EditText y1f = (EditText)EquationGroup_FirstEquation.getChildAt(4);
        EditText z1f = (EditText)EquationGroup_FirstEquation.getChildAt(7);
        EditText c1f = (EditText)EquationGroup_FirstEquation.getChildAt(11);
        //second
        EditText x2f = (EditText)EquationGroup_SecondEquation.getChildAt(1);
        EditText y2f = (EditText)EquationGroup_SecondEquation.getChildAt(4);
        EditText z2f = (EditText)EquationGroup_SecondEquation.getChildAt(7);
        EditText c2f = (EditText)EquationGroup_SecondEquation.getChildAt(11);
        //third
        EditText x3f = (EditText)EquationGroup_ThirdEquation.getChildAt(1);
        EditText y3f = (EditText)EquationGroup_ThirdEquation.getChildAt(4);
        EditText z3f = (EditText)EquationGroup_ThirdEquation.getChildAt(7);
        EditText c3f = (EditText)EquationGroup_ThirdEquation.getChildAt(11);
        //system of two equations
        EditText x1s = (EditText)EquationGroup2_FirstEquation.getChildAt(1);
        EditText y1s = (EditText)EquationGroup2_FirstEquation.getChildAt(4);
        EditText c1s = (EditText)EquationGroup2_FirstEquation.getChildAt(8);
        EditText x2s = (EditText)EquationGroup2_SecondEquation.getChildAt(1);
        EditText y2s = (EditText)EquationGroup2_SecondEquation.getChildAt(4);
        EditText c2s = (EditText)EquationGroup2_SecondEquation.getChildAt(8);

        EditText [] AllTexts = {x1f , y1f , z1f , c1f , x2f , y2f , z2f , c2f , x3f , y3f , z3f , c3f , x1s , y1s , c1s , x2s , y2s , c2s};
        for ( EditText Current : AllTexts){
            Matrix_SetTextProperties(Current);
            Current.requestFocus() ;
            Current.setText("");
        }

        // After the loop, focus ends on the first field of the active tab.
        if ( EquationGroup_Tab == 0 )
            x1s.requestFocus() ;
        else if ( EquationGroup_Tab == 1 )
            x1f.requestFocus() ;

        EquationGroup_ResetLayouts(EquationGroup2_X_Result ,EquationGroup2_Y_Result,null);
        EquationGroup_ResetLayouts(EquationGroup_X_Result,EquationGroup_Y_Result,EquationGroup_Z_Result) ;
    }

    /**
     * Puts one empty result field into each given layout. A fresh view is inflated per layout
     * because a view can have only one parent. A null layout throws inside its own try and is
     * skipped, as with the two-equation reset that passes null for L3.
     */
    public void EquationGroup_ResetLayouts(LinearLayout L1 , LinearLayout L2 , LinearLayout L3){
        EditText TextNumber1 = (EditText)getLayoutInflater().inflate(R.layout.text_number, null);
        Solve_Equation_SetNotTextNumberProperties(TextNumber1);
        TextNumber1.setText("");
        EditText TextNumber2 = (EditText)getLayoutInflater().inflate(R.layout.text_number, null);
        Solve_Equation_SetNotTextNumberProperties(TextNumber2);
        TextNumber2.setText("");
        EditText TextNumber3 = (EditText)getLayoutInflater().inflate(R.layout.text_number, null);
        Solve_Equation_SetNotTextNumberProperties(TextNumber3);
        TextNumber3.setText("");
        try{
            L1.removeAllViews() ;
            L1.addView(TextNumber1);
        }catch (Exception e ){}

        try{
            L2.removeAllViews() ;
            L2.addView(TextNumber2);
        }catch (Exception e ){}

        try{
            L3.removeAllViews() ;
            L3.addView(TextNumber3);
        }catch (Exception e ){}

        AnimateLayout(EquationGroup_OutPut,EquationGroup2_OutPut,null);
    }

    /**
     * Deletes the one character before the cursor. With the cursor at 0, or with a focused view
     * that is not an EditText, nothing happens. Only the selection start is used, so a selected
     * range is not removed as a whole.
     */
    public void EquationGroup_Backspace(View view) {
        try{
            EditText Focused = (EditText) this.getWindow().getCurrentFocus() ;
            int Cursor = Focused.getSelectionStart();
            if ( Cursor != 0 ) {
                Focused.setText(Focused.getText().delete(Cursor - 1, Cursor));
                // setText moves the cursor, so it is put back one place left of where it was.
                Focused.setSelection(Cursor-1);
            }
        }catch (Exception e){}
    }

    /**
     * Fields in a row sit three children apart, except that the last one is four after the one
     * before it. From child 7 in a three-unknown row, +3 gives child 10, which is not an EditText,
     * so the catch tries 11. From child 11 both 14 and 15 are null, the outer catch ends the call,
     * and focus stays.
     */
    public void EquationGroup_ButtonFocusNext(View view) {
        try {
            EditText Focused = (EditText) this.getWindow().getCurrentFocus() ;
            LinearLayout Parent = (LinearLayout) Focused.getParent() ;
            try{
                EditText Next = (EditText)Parent.getChildAt(Parent.indexOfChild(Focused)+3);
                Next.requestFocus();
            }catch (Exception e){
                EditText Next = (EditText)Parent.getChildAt(Parent.indexOfChild(Focused)+4);
                Next.requestFocus();
            }
        }catch (Exception e){}
    }

    /**
     * Same stepping backwards: from child 11, -3 gives 8, which is not an EditText, so 7 is used.
     * In a two-unknown row, from 8 the step is 5, then 4. From child 1 both indices are negative,
     * getChildAt returns null, and focus stays.
     */
    public void EquationGroup_ButtonFocusBack(View view) {
        try {
            EditText Focused = (EditText) this.getWindow().getCurrentFocus() ;
            LinearLayout Parent = (LinearLayout) Focused.getParent() ;
            try{
                EditText Previous = (EditText)Parent.getChildAt(Parent.indexOfChild(Focused)-3);
                Previous.requestFocus();
            }catch (Exception e){
                EditText Previous = (EditText)Parent.getChildAt(Parent.indexOfChild(Focused)-4);
                Previous.requestFocus();
            }
        }catch (Exception e){}
    }
    /**
     * Storing is allowed only when the shown x text is non-empty and contains none of "Inf", "Not"
     * or "NaN". The stored number is the double kept at the last solve, not the shown text.
     */
    public void EquationGroup_Sys3_x_ToStore(View view) {
        Boolean CanStore = false ;
        EditText InnerText = (EditText)EquationGroup_X_Result.getChildAt(0);
        if ( InnerText.length() != 0 ){
            if ( !InnerText.getText().toString().contains("Inf") && !InnerText.getText().toString().contains("Not")  && !InnerText.getText().toString().contains("NaN") )
                CanStore = true ;
        }

        if ( CanStore ){
            Store_Var(R.mipmap.eg_x);
            NumberToStore = EquationGroup_System_x_result ;
        }
        else
            Solve_Equation_ShowShortMessage("Can not store");
    }

    /**
     * Same rule as the x version, applied to the y result.
     */
    public void EquationGroup_Sys3_y_ToStore(View view) {
        Boolean CanStore = false ;
        EditText InnerText = (EditText)EquationGroup_Y_Result.getChildAt(0);
        if ( InnerText.length() != 0 ){
            if ( !InnerText.getText().toString().contains("Inf") && !InnerText.getText().toString().contains("Not")  && !InnerText.getText().toString().contains("NaN") )
                CanStore = true ;
        }

        if ( CanStore ){
            Store_Var(R.mipmap.eg_y);
            NumberToStore = EquationGroup_System_y_result ;
        }
        else
            Solve_Equation_ShowShortMessage("Can not store");
    }



    public void EquationGroup_Sys3_z_ToStore(View v)
    {
        Boolean CanStore = false;
        EditText InnerText = (EditText)EquationGroup_Z_Result.getChildAt(0);
        // Storing is refused for empty text and for text containing "Inf", "Not" or "NaN". The
        // value stored is the double field, not the displayed text.
        if( InnerText.length() != 0 && !InnerText.getText().toString().contains("Inf") && !InnerText.getText().toString().contains("Not") && !InnerText.getText().toString().contains("NaN") )
            CanStore = true;
        if( !CanStore )    Solve_Equation_ShowShortMessage("Can not store");
        else
        {
            Store_Var(R.mipmap.eg_z);
            NumberToStore = EquationGroup_System_z_result;
        }
    }
    public void EquationGroup_Sys2_x_ToStore(View v)
    {
        Boolean CanStore = false;
        EditText InnerText = (EditText)EquationGroup2_X_Result.getChildAt(0);
        // Same store rules as the z result.
        if( InnerText.length() != 0 && !InnerText.getText().toString().contains("Inf")&& !InnerText.getText().toString().contains("Not") && !InnerText.getText().toString().contains("NaN") )
            CanStore = true;
        if( !CanStore )    Solve_Equation_ShowShortMessage("Can not store");
        else
        {
            Store_Var(R.mipmap.eg_x);
            NumberToStore = EquationGroup_System_x_result;
        }
    }
    public void EquationGroup_Sys2_y_ToStore(View v)
    {
        Boolean CanStore = false;
        EditText InnerText = (EditText)EquationGroup2_Y_Result.getChildAt(0);
        // Same store rules as the z result.
        if( InnerText.length() != 0 && !InnerText.getText().toString().contains("Inf")&& !InnerText.getText().toString().contains("Not") && !InnerText.getText().toString().contains("NaN") )
            CanStore = true;
        if( !CanStore )    Solve_Equation_ShowShortMessage("Can not store");
        else
        {
            Store_Var(R.mipmap.eg_y);
            NumberToStore = EquationGroup_System_y_result;
        }
    }


    public void SolvingEquation_Go(View v)
    {

        // Dismiss_All runs only while ContainerLayout is hidden.
        if(ContainerLayout.getVisibility() == View.GONE)
            Dismiss_All();
        GoLayoutQuad_Cubic();
        QuadraticScroll.setVisibility(View.VISIBLE);
        QuadCubic_Tab = 1;
        // performClick runs the button's click handler as if it had been tapped, after the tab
        // flag is set.
        ButtonQuadratic.performClick();
    }

    public void SolvingEquation_Go2(View v)
    {
        if(ContainerLayout.getVisibility() == View.GONE)
            Dismiss_All();
        GoLayoutQuad_Cubic();
        EquationGroup2_Solver.setVisibility(View.VISIBLE);
        EquationGroup_Tab = 1;
        // Same sequence as SolvingEquation_Go, for the equation group solver.
        EquationGroup_ButtonSolve2.performClick();
    }

    public void Setting_Save_Decimal(View v)
    {
        // The format code is kept as an int here and as the string "1", "2" or "3" in preferences.
        Result_Show_As = 1;
        SharedPreferences SharedPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();

        MyEditor.putString("Result_Show_As", "1");
        MyEditor.apply();
    }


    public void Setting_Save_Fraction(View v)
    {
        Result_Show_As = 2;
        SharedPreferences SharedPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();

        MyEditor.putString("Result_Show_As", "2");
        MyEditor.apply();
    }


    public void Setting_Save_FractionSimple(View v)
    {
        Result_Show_As = 3;
        SharedPreferences SharedPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();

        MyEditor.putString("Result_Show_As", "3");
        MyEditor.apply();
    }

    public void Setting_Animate_Yes(View v)
    {
        // Held only in memory and never written to preferences, so it returns to true with a new
        // activity instance.
        AnimationOn = true;
    }
    public void Setting_Animate_No(View v)
    {
        AnimationOn = false;
    }

    public void Go_Settings()
    {
        // The popup is sized and placed to cover MainLinearLayout exactly, using its screen
        // position with NO_GRAVITY. Before the layout pass, its width and height are 0.
        int[] LayoutCords = new int[2];
        MainLinearLayout.getLocationOnScreen(LayoutCords);
        int XPosition = LayoutCords[0];
        int YPosition = LayoutCords[1];
        int LayoutWidth = MainLinearLayout.getWidth();
        int LayoutHeight = MainLinearLayout.getHeight();

        // Focusable, so touches and Back go to the settings window until it is dismissed.
        Settings_PopUp_Window = new PopupWindow(getLayoutInflater().inflate(R.layout.settings_layout, null), LayoutWidth, LayoutHeight, true);
        Settings_PopUp_Window.setAnimationStyle(R.style.Settings_Animation);
        Settings_PopUp_Window.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XPosition, YPosition);
    }

    public void Setting_Done(View v)
    {
        try
        {
            // The catch swallows the NullPointerException raised when the window was never shown
            // or was already dismissed and nulled.
            Settings_PopUp_Window.dismiss();
            Settings_PopUp_Window = null;
        }
        catch (Exception e)
        {

        }

    }

    public void Go_To_Settings_Nav(View v)
    {
        Go_Settings();
    }

    public void Go_Prem(View v)
    {
        Go_Prem_Method();
    }

    public void Go_Prem_Method()
    {
        int[] LayoutCords = new int[2];
        MainLinearLayout.getLocationOnScreen(LayoutCords);
        int XPosition = LayoutCords[0];
        int YPosition = LayoutCords[1];
        int LayoutWidth = MainLinearLayout.getWidth();
        int LayoutHeight = MainLinearLayout.getHeight();

        // Wraps the single PopUpBuyNowLayout view held by the activity instead of inflating a new
        // one each time.
        PopUpBuyNow = new PopupWindow(PopUpBuyNowLayout, LayoutWidth, LayoutHeight, true);
        PopUpBuyNow.setAnimationStyle(R.style.Storage_Animation);
        PopUpBuyNow.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XPosition, YPosition);
    }

    public void Display_Help()
    {
        int[] LayoutCords = new int[2];
        MainLinearLayout.getLocationOnScreen(LayoutCords);
        int XPosition = LayoutCords[0];
        int YPosition = LayoutCords[1];
        int LayoutWidth = MainLinearLayout.getWidth();
        int LayoutHeight = MainLinearLayout.getHeight();

        Help_PopUp_Window = new PopupWindow(getLayoutInflater().inflate(R.layout.help_main_layout, null), LayoutWidth, LayoutHeight, true);
        Help_PopUp_Window.setAnimationStyle(R.style.Settings_Animation);
        Help_PopUp_Window.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XPosition, YPosition);


        // A second, non-focusable window is laid over the focusable help window with the same
        // bounds. Help_PopUp_Window keeps the focus while this page is shown on top.
        Help_PopUp_Layout_01 = new PopupWindow(getLayoutInflater().inflate(R.layout.help_layout_01, null), LayoutWidth, LayoutHeight, false);
        Help_PopUp_Layout_01.setAnimationStyle(R.style.Storage_Animation);
        Help_PopUp_Layout_01.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XPosition, YPosition);
    }
    public void Button_Skip_Help(View v)
    {
        try
        {
            // The top page is dismissed before the window beneath it. If either is null, the
            // exception is swallowed, so nothing after it runs.
            Help_PopUp_Layout_01.dismiss();
            Help_PopUp_Layout_01 = null;
            Help_PopUp_Window.dismiss();
            Help_PopUp_Window = null;
        }
        catch (Exception e)
        {

        }

    }
    public void Help_Dont_Show(View v)
    {

        SharedPreferences SharedPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("ShowHelpOnStart", "0");
        MyEditor.apply();
    }

    private void Start_Up_Help_Show()
    {
        String ShowHelpOnStart;

        SharedPreferences SharedPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        ShowHelpOnStart = SharedPref.getString("ShowHelpOnStart", "1");
        // The preference is kept as a numeric string, so parseInt needs it to stay "0" or "1". The
        // default "1" shows help whenever the key has never been written.
        if(Integer.parseInt(ShowHelpOnStart)  == 1)
            Display_Help();
    }


    public void Button_About(View v)
    {
        // Back handling runs before the about popup is shown over the main layout.
        onBackPressed();
        ShowAboutPopUp();
    }

    public void ShowAboutPopUp()
    {
        int[] LayoutCords = new int[2];
        MainLinearLayout.getLocationOnScreen(LayoutCords);
        int XPosition = LayoutCords[0];
        int YPosition = LayoutCords[1];
        int LayoutWidth = MainLinearLayout.getWidth();
        int LayoutHeight = MainLinearLayout.getHeight();

        About_PopUp = new PopupWindow(getLayoutInflater().inflate(R.layout.about_app_layout, null), LayoutWidth, LayoutHeight, true);
        About_PopUp.setAnimationStyle(R.style.Settings_Animation);
        About_PopUp.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XPosition, YPosition);
    }

    public void Dismiss_About(View V)
    {
        try
        {
            About_PopUp.dismiss();
            About_PopUp = null;
        }
        catch (Exception e)
        {

        }

    }


    /**
     * Counts calls and shows the interstitial only when the count equals exactly 10. If no ad is
     * ready, the count is stepped back so the next call lands on 10 again.
     */
    public void AdsShow() {
        ShowAdAfter++;
        if (ShowAdAfter == 10) {
            if (AdReadyToShow) {
                showInterstitial();
            } else {
                // No ad loaded yet: try again on the next call
                ShowAdAfter--;
            }
        }
    }

    public  void ButtonLoveIt(View v)
    {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.apps.optionalapp.profcalculator.free")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.apps.optionalapp.profcalculator.free")));
        }
        try {
            PopUpRate.dismiss();
            PopUpRate = null;
        }catch (Exception e){}

        SharedPreferences SharedPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        // Rate is written with putInt, so readers must use getInt for this key.
        MyEditor.putInt("Rate", 0);
        MyEditor.apply();

    }



    public void ButtonNotNow(View v)
    {

        try {
            PopUpRate.dismiss();
            PopUpRate = null;
        }catch (Exception e){}

        // Sets a negative start value for the rate prompt counter instead of clearing the Rate
        // preference.
        RateAlertShowAfter = -2;
    }
    public void ButtonNever(View v)
    {

        SharedPreferences SharedPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putInt("Rate", 0);
        MyEditor.apply();


        try {
            PopUpRate.dismiss();
            PopUpRate = null;
        }catch (Exception e){}
    }

    public void ButtonBuy(View v)
    {

        try {
            // Same store fallback as ButtonLoveIt.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.apps.optionalapp.profcalculator.pro")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.apps.optionalapp.profcalculator.pro")));
        }
        try {
            PopUpBuy.dismiss();
            PopUpBuy = null;
        }catch (Exception e){}

        // Clears the in-memory flag and, below, the persisted Buy key, so both agree that the
        // prompt is off.
        BuyAlertShowAgain = 0;

        SharedPreferences SharedPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putInt("Buy", 0);
        MyEditor.apply();

    }


    public void ButtonLater(View v)
    {
        try {
            PopUpBuy.dismiss();
            PopUpBuy = null;
        }catch (Exception e){}

        // The reset count is persisted under "BuyAfter", so it survives a restart.
        BuyAlertShowAfter = 0;

        SharedPreferences SharedPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putInt("BuyAfter", BuyAlertShowAfter);
        MyEditor.apply();
    }

    public void ButtonNeverBuy(View v)
    {

        BuyAlertShowAgain = 0;
        SharedPreferences SharedPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putInt("Buy", 0);
        MyEditor.apply();

        try {
            PopUpBuy.dismiss();
            PopUpBuy = null;
        }catch (Exception e){}
    }

    public void ButtonLaterBuyNow(View v)
    {
        try {
            // The reference is kept after dismissing, unlike the other popups.
            PopUpBuyNow.dismiss();
        }catch (Exception e){}
    }
}
