package com.apps.infinityapps.profcalculator.pro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public boolean Animation = true;
    public int QuadCubic_Tab = 0,EquationGroup_Tab = 0;
    public LinearLayout EquationGroup_Z_Result,EquationGroup2_X_Result,EquationGroup2_Y_Result,ContainerLayout;
    public Button ButtonQuadratic,EquationGroup_ButtonSolve2;
    public HorizontalScrollView QuadraticScroll,EquationGroup2_Solver;
    public ImageView Store_Var;
    public double EquationGroup_System_x_result,EquationGroup_System_y_result,EquationGroup_System_z_result,NumberToStore;
    PopupWindow Settings_PopUp_Window,Help_PopUp_Window,Help_PopUp_Layout_01,PopUpRate,PopUpBuy , About_PopUp  , PopUpBuyNow;
    public LinearLayout MainLinearLayout;
    public int Result_Show_As,RateAlertShowAfter = 0,BuyAlertShowAfter = 0,BuyAlertShowAgain;
    public FrameLayout PopUpBuyNowLayout;

    int ShowAdAfter = 0;
    Boolean AdReadyToShow = false;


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
        Animation = true;
    }
    public void Setting_Animate_No(View v)
    {
        Animation = false;
    }

    public void Go_Settings()
    {
        // The popup is sized and placed to cover MainLinearLayout exactly, using its screen
        // position with NO_GRAVITY. Before the layout pass, its width and height are 0.
        int[] LayoutCords = new int[2];
        MainLinearLayout.getLocationOnScreen(LayoutCords);
        int XLength = LayoutCords[0];
        int YLength = LayoutCords[1];
        int LayoutWidth = MainLinearLayout.getWidth();
        int LayoutHeight = MainLinearLayout.getHeight();

        // Focusable, so touches and Back go to the settings window until it is dismissed.
        Settings_PopUp_Window = new PopupWindow(getLayoutInflater().inflate(R.layout.settings_layout, null), LayoutWidth, LayoutHeight, true);
        Settings_PopUp_Window.setAnimationStyle(R.style.Settings_Animation);
        Settings_PopUp_Window.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XLength, YLength);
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
        int XLength = LayoutCords[0];
        int YLength = LayoutCords[1];
        int LayoutWidth = MainLinearLayout.getWidth();
        int LayoutHeight = MainLinearLayout.getHeight();

        // Wraps the single PopUpBuyNowLayout view held by the activity instead of inflating a new
        // one each time.
        PopUpBuyNow = new PopupWindow(PopUpBuyNowLayout, LayoutWidth, LayoutHeight, true);
        PopUpBuyNow.setAnimationStyle(R.style.Storage_Animation);
        PopUpBuyNow.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XLength, YLength);
    }

    public void Display_Help()
    {
        int[] LayoutCords = new int[2];
        MainLinearLayout.getLocationOnScreen(LayoutCords);
        int XLength = LayoutCords[0];
        int YLength = LayoutCords[1];
        int LayoutWidth = MainLinearLayout.getWidth();
        int LayoutHeight = MainLinearLayout.getHeight();

        Help_PopUp_Window = new PopupWindow(getLayoutInflater().inflate(R.layout.help_main_layout, null), LayoutWidth, LayoutHeight, true);
        Help_PopUp_Window.setAnimationStyle(R.style.Settings_Animation);
        Help_PopUp_Window.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XLength, YLength);


        // A second, non-focusable window is laid over the focusable help window with the same
        // bounds. Help_PopUp_Window keeps the focus while this page is shown on top.
        Help_PopUp_Layout_01 = new PopupWindow(getLayoutInflater().inflate(R.layout.help_layout_01, null), LayoutWidth, LayoutHeight, false);
        Help_PopUp_Layout_01.setAnimationStyle(R.style.Storage_Animation);
        Help_PopUp_Layout_01.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XLength, YLength);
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
        int XLength = LayoutCords[0];
        int YLength = LayoutCords[1];
        int LayoutWidth = MainLinearLayout.getWidth();
        int LayoutHeight = MainLinearLayout.getHeight();

        About_PopUp = new PopupWindow(getLayoutInflater().inflate(R.layout.about_app_layout, null), LayoutWidth, LayoutHeight, true);
        About_PopUp.setAnimationStyle(R.style.Settings_Animation);
        About_PopUp.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XLength, YLength);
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
