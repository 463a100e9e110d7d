package com.apps.infinityapps.profcalculator.pro;

import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    //Main Views of application
    public LinearLayout BasicLayout;

    public FrameLayout PopUpRateLayout;
    public FrameLayout PopUpBuyNowLayout;
    public FrameLayout PopUpBuyLayout;
    public RelativeLayout PopUpStorageLayout;
    public RelativeLayout PopUpShowStorageLayout;
    public RelativeLayout StoreLayoutPopUp;
    public LinearLayout OutPutLayout;
    public ImageView Store_Var;
    public LinearLayout StorageLayout;
    public EditText FirstTextNumber;
    public LinearLayout MainLinearLayout;

    public LinearLayout Top_Screen;
    public LinearLayout Bottom_Buttons;
    public ScrollView ResultScroll;

    public ImageButton ButtonFraction;
    public ImageButton ButtonRoot;
    public ImageButton ButtonPower;
    public ImageButton ButtonSin;
    public ImageButton ButtonCos;
    public ImageButton ButtonTan;
    public ImageButton ButtonSinh;
    public ImageButton ButtonCosh;
    public ImageButton ButtonTanh;
    public ImageButton ButtonLog;
    public ImageButton ButtonPowerConverter;
    public ImageButton ButtonFractionConverting;
    public ImageButton ButtonPiExposition;
    public ImageButton ButtonShoeHideStorage;
    public ImageButton ButtonStore;

    public Button ButtonDeleteAll;
    public Button ButtonDegRad;


    // Some ids that can not be repeated and need for exposition.
    public int IDForBasicLayout;
    public int IDForNewText;
    public int IDForNewPowerText;
    public int IDForNewFractionSimple;
    public int IDForNewFraction;
    public int IDForInnerFraction;
    public int IDForRoot;
    public int IDForRootRight;
    public int IDForRootWithPower;
    public int IDForRootWithRight;
    public int IDForRootWithLeft;
    public int IDForPower;
    public int IDForSin ;
    public int IDForSinInverse;
    public int IDForCos;
    public int IDForCosInverse;
    public int IDForTan ;
    public int IDForTanInverse;
    public int IDForSinh;
    public int IDForSinhInverse;
    public int IDForCosh ;
    public int IDForCoshInverse;
    public int IDForTanh;
    public int IDForTanhInverse;
    public int IDForLn;
    public int IDForLog;
    public int IDForLogWithBase;
    public int IDForAbsolute;
    public int IDForNewProcessButton;
    public int IDForBows;



    //Other instances of application.
    public String State; //DEG OR RAD.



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
        ButtonShoeHideStorage = (ImageButton)findViewById(R.id.AndIDButtonShowHideStorage);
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
        SetLongClick(ButtonFractionConverting);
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
}
