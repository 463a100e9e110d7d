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


////////////////// DragSkip- Adding matrices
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





////////////////// DragSkip- Solve system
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
    public ImageButton ButtonShoeHideStorage;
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
    public int OneZeroFor1 = 0;
    public int OneZeroFor2 = 0;
    public int OneZeroFor3 = 0;
    public int ShowHideStorage = 0;
    public int RateAlertShowAgain;
    public int BuyAlertShowAgain;
    /**
     * Reset to 0 when an interstitial is shown and decremented on each failed attempt, so it can
     * go negative.
     */
    int ShowAdAfter = 0;
    public boolean Animation = true;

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
        boolean Btn = false;

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Go_Settings();
            Btn = true;
        }else {
            Btn = super.onOptionsItemSelected(item);
        }

        return Btn;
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
                String sAux = "\nLet me recommend you this amazing Calculator\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=com.apps.optionalapp.profcalculator.free \n\n";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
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

}
