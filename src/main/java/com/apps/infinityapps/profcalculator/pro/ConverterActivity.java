package com.apps.infinityapps.profcalculator.pro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Unit converter screen. A spinner picks the unit group, and two lists built at run time pick the
 * "from" and "to" units. The result in OutPutLayout is redrawn on every input change, unit tap and
 * group change, each time through Button_Convert.performClick().
 */
public class ConverterActivity extends AppCompatActivity 
{
    public LinearLayout BigParent,Converter_From_layout,Converter_To_layout,OutPutLayout;
    public Spinner Converter_Select_UnitGroup_List;
    /**
     * Ids written onto the two list containers in MainInitializing. SetChoosen compares a tapped
     * row's container id with these to tell the "from" side from the "to" side, so the two values
     * must differ.
     */
    int IDFromListLayout = 25896300;
    int IDToListLayout = 25874100;
    public EditText InputText,OutputText;
    /**
     * Spinner position. Its order must match Unit_Group, the branches of Set_Units_Layouts and the
     * dispatch in Button_Convert.
     */
    public int UnitGroupIndex;
    public Button Button_Convert;
    /**
     * Row positions in the "from" and "to" lists, 0 until a row is tapped. Set_Units_Layout resets
     * them with the highlight, so they follow the first rows of the next group.
     */
    public int From_Item_Index,To_Item_Index;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Must come before MainInitializing, whose findViewById calls need the inflated layout.
        setContentView(R.layout.activity_converter);
        //initializing.
        MainInitializing();

        //converter.
        Converter_Select_UnitGroup_List = (Spinner)findViewById(R.id.Converter_Select_UnitGroup_List);
        
        //. fill spinner hints.
        ArrayList<String> Unit_Group = new ArrayList<>();
        // Insertion order fixes the spinner positions: 0 is Length and 7 is Data Size.
        Unit_Group.add("Length");
        Unit_Group.add("Area");
        Unit_Group.add("Volume");
        Unit_Group.add("Weight");
        Unit_Group.add("Time");
        Unit_Group.add("Speed");
        Unit_Group.add("Temperature");
        Unit_Group.add("Data Size");

        ArrayAdapter<String> UnitGroupAdapter = new ArrayAdapter<>(this,R.layout.converter_button_unit_list,Unit_Group);
        UnitGroupAdapter.setDropDownViewResource(R.layout.converter_unit_list_parent);
        Converter_Select_UnitGroup_List.setAdapter(UnitGroupAdapter);

        //. Spinner OnItemSelected
        Converter_Select_UnitGroup_List.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // The index is stored before the lists are rebuilt, so the conversion fired by
                    // clearing the input uses the new group. The spinner also reports its initial
                    // selection, and that is when the lists are first built.
                    UnitGroupIndex = position;
                    Set_Units_Layouts(position);
                    Button_Convert.performClick();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {

                }
        });

        //Admob Ads.
        //adding a Ad Banner
        AdView adView = (AdView) findViewById(R.id.adView);
        // Tags the banner request with this request agent label; the AdView itself comes from the
        // layout.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);
    }

    //Methods
    //Set All Units for first Initializing.
    public void Set_Units_Layouts(int Unit_Number)
    {
        // Builds both unit lists for group Unit_Number; a number outside 0 to 7 leaves the lists
        // as they are. Each pair of arrays is parallel, and its order is the index order the
        // matching Convert_* method uses for rows and columns.
        if(Unit_Number == 0)
        {
           //. Length.
            //Units Items,Units_Icons,
            String[] Units_Icon = new String[]{"nm","\u03BCm","mm","cm","m","km","in","ft","yd","mi","ly"};
            String[] Units_Items = new String[]{"Nanometres","Micrometres","Millimetres","Centimetres","Metres","Kilometres","Inches","Feet","Yards","Miles","Light Years"};
            Set_Units_Layout(Units_Icon,Units_Items);
        }
       else if(Unit_Number == 1)
       {
           //. Area.
           //Units Items,Units_Icons,
           String[] Units_Icon = new String[]{"mm" + getText(R.string.Square),"cm" + getText(R.string.Square),"m" + getText(R.string.Square),"km" + getText(R.string.Square),"ha","in" + getText(R.string.Square),"ft" + getText(R.string.Square),"yd" + getText(R.string.Square),"ac","mi" + getText(R.string.Square)};
           String[] Units_Items = new String[]{"Square Millimetres","Square Centimetres","Square Metres","Square Kilometres","Hectares","Square Inches","Square Feet","Square Yards","Acres","Square Miles"};
           Set_Units_Layout(Units_Icon,Units_Items);
       }
       else if(Unit_Number == 2)
       {
           //. Volume.
           //Units Items,Units_Icons,
           String[] Units_Icon = new String[]{"cm" + getText(R.string.Cube),"ml","l","m" + getText(R.string.Cube),"in" + getText(R.string.Cube),"ft" + getText(R.string.Cube),"yd" + getText(R.string.Cube),"gal","gal"};
           String[] Units_Items = new String[]{"Cubic Centimetres","Milliliters","Liters","Cubic Metres","Cubic Inches","Cubic Feet","Cubic Yards","Gallons (lmp)","Gallons (US)"};
           Set_Units_Layout(Units_Icon,Units_Items);
       }
       else if(Unit_Number == 3)
        {
           //. Weight.
            //Units Items,Units_Icons,
            String[] Units_Icon = new String[]{"mg","g","kg","t","oz","lb"};
            String[] Units_Items = new String[]{"Milligrams","Grams","Kilograms","Tonnes","Ounces","Pounds"};
            Set_Units_Layout(Units_Icon,Units_Items);
        }
       else if(Unit_Number == 4)
       {
           //. Time.
           //Units Items,Units_Icons,
           String[] Units_Icon = new String[]{"\u03BCs","ms","s","min","h","d","w","y"};
           String[] Units_Items = new String[]{"Microseconds","Milliseconds","Seconds","Minutes","Hours","Days","Weeks","Years"};
           Set_Units_Layout(Units_Icon,Units_Items);
       }
       else if(Unit_Number == 5)
       {
           //. Speed.
           //Units Items,Units_Icons,
           String[] Units_Icon = new String[]{"m/s","km/h","ft/s","mi/h"};
           String[] Units_Items = new String[]{"Metres per Seconds","KiloMetres per Hour","Feet per Seconds","Miles per Hour"};
           Set_Units_Layout(Units_Icon,Units_Items);
       }
       else if(Unit_Number == 6)
       {
           //. Temperature.
           //Units Items,Units_Icons,
           String[] Units_Icon = new String[]{getText(R.string.Degrees) + "C",getText(R.string.Degrees) + "K",getText(R.string.Degrees) + "F"};
           String[] Units_Items = new String[]{"Celsius","Kelvin","Fahrenheit"};
           Set_Units_Layout(Units_Icon,Units_Items);
       }

       else if(Unit_Number == 7)
       {
           //. Data Size.
           //Units Items,Units_Icons,
           String[] Units_Icon = new String[]{"B","kB","MB","GB","TB","PB","b","kb","Mb","Gb"};
           String[] Units_Items = new String[]{"Bytes","Kilobytes","Megabytes","Gigabytes","Terabytes","Petabytes","Bits","Kilobits","Megabits","Gigabits"};
           Set_Units_Layout(Units_Icon,Units_Items);
       }
        
    }
    
    //Initializing.
    public void MainInitializing()
    {
        BigParent = (LinearLayout)findViewById(R.id.BigParent);
        Converter_From_layout = (LinearLayout)findViewById(R.id.Converter_From_layout);
        Converter_To_layout = (LinearLayout)findViewById(R.id.Converter_To_layout);
        // Replacing the XML ids means findViewById with R.id.Converter_From_layout or
        // R.id.Converter_To_layout no longer finds these views. The lookups above must come first,
        // and later code must use the fields.
        Converter_From_layout.setId(IDFromListLayout);
        Converter_To_layout.setId(IDToListLayout);
        OutPutLayout = (LinearLayout)findViewById(R.id.OutPutLayout);
        OutputText = (EditText)findViewById(R.id.OutputText);
        InputText = (EditText)findViewById(R.id.InputText);
        Button_Convert = (Button)findViewById(R.id.Button_Convert);
        
        
        InputText.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
                {
                    // event is null for most soft-keyboard actions, hence the null check before
                    // reading the key code.
                    if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE))
                    {
                        Button_Convert.performClick();
                    }
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs.
                    return false; // pass on to other listeners. 
                }
            });
        
        InputText.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // Converts on every keystroke, and also when Set_Units_Layout clears the text.
                    // With empty text, Button_Convert returns without touching the output.
                    Button_Convert.performClick();
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                }
            });
        
    }
    
    // . Set layout from unit .
    public void Set_Units_Layout(String[] Units_Icon, String[] Units_Items)
    {
        // Both lists are rebuilt from the same arrays, so a "from" index and a "to" index address
        // the same unit table. Clearing the input comes last, so the text watcher fires after the
        // new lists exist.
        Converter_From_layout.removeAllViews();
        Converter_To_layout.removeAllViews();
        Set_One(Units_Icon,Units_Items,Converter_From_layout);
        Set_One(Units_Icon,Units_Items,Converter_To_layout);
        From_Item_Index = To_Item_Index = 0;
        InputText.setText("");
    }

    //. Set One layout fo list units .
    public void Set_One(String[] Units_Icon,String[] Units_Items,LinearLayout MainLayout)
    {
        // Builds one scrollable list: a ScrollView, its inner LinearLayout, and one inflated row
        // per unit. Each row takes its symbol in child 0 and its name in child 2. Units_Icon must
        // be at least as long as Units_Items.
        ScrollView MyListScroll = (ScrollView)getLayoutInflater().inflate(R.layout.converter_units_list_items,null);
        LinearLayout PutInLayout = (LinearLayout)MyListScroll.getChildAt(0); 
        for(int i = 0; i < Units_Items.length; i++)
        {
            final LinearLayout NewItemLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.converter_unit_button_list,null);
            final Button Icon = (Button)NewItemLayout.getChildAt(0);
            final Button Item_Unit = (Button)NewItemLayout.getChildAt(2);
            Icon.setText(Units_Icon[i]);
            Item_Unit.setText(Units_Items[i]);
            // items past the first five are disabled
            if(i >= 5){
            // Counting starts at zero, so units 0 to 4 stay enabled; in Length that is nm through
            // m. Any exception from disabling is ignored.
            try{
                NewItemLayout.setEnabled(false);
            }catch(Exception e){}   
            }
            
            PutInLayout.addView(NewItemLayout);
            
            // The index is read from the parent at click time, so it follows the row's actual
            // position.
            NewItemLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        LinearLayout Parent = (LinearLayout)NewItemLayout.getParent();
                        // Relies on the hierarchy built here: row, then inner list, then
                        // ScrollView, then the From or To container whose id SetChoosen checks.
                        SetChoosen(Parent.indexOfChild(NewItemLayout),NewItemLayout,(LinearLayout)Parent.getParent().getParent());
                    }
                });
            
            
            // Parent is the inner list, so child 0 is always the first row. The first unit shows
            // highlighted in a fresh list, and each iteration repeats the call on that same row.
            LinearLayout Parent = (LinearLayout)NewItemLayout.getParent();
            LinearLayout FirstRow = (LinearLayout)Parent.getChildAt(0);
            FirstRow.setBackgroundResource(R.drawable.mypro_red_background);
        }
        
        MainLayout.addView(MyListScroll);
    }
    
    //. Set Choose Item .
    public void SetChoosen(int Index,LinearLayout MyChoosen,LinearLayout FromOrToLayout)
    {
        // Exactly one row per list stays highlighted, because every sibling is reset before the
        // chosen one is marked. Only the index for the side whose container id matches is updated;
        // any other id changes the highlight only.
        LinearLayout Parent = (LinearLayout)MyChoosen.getParent();
        for(int i = 0; i < Parent.getChildCount(); i++)
        {
            LinearLayout Current = (LinearLayout)Parent.getChildAt(i);
            Current.setBackgroundResource(R.drawable.mypro_transparent_back);
        }
        
        MyChoosen.setBackgroundResource(R.drawable.mypro_red_background);
        if(FromOrToLayout.getId() == IDFromListLayout)
        {
            From_Item_Index = Index;
            Button_Convert.performClick();
        }
        else if(FromOrToLayout.getId() == IDToListLayout)
        {
            To_Item_Index = Index;
            Button_Convert.performClick();
        }
    }

    /**
     * Dispatches on UnitGroupIndex and skips empty input. Any exception, typically
     * NumberFormatException from partial input such as "-" or ".", is swallowed, and the last
     * shown result stays.
     */
    public void Button_Convert(View view)
    {
       try
       {
           if(InputText.length() != 0)
           {
               if(UnitGroupIndex == 0)
                   Convert_Distance();
               else if(UnitGroupIndex == 1)
                   Convert_Area();
               else if(UnitGroupIndex == 2)
                   Convert_Volume();
               else if(UnitGroupIndex == 3)
                   Convert_Mass();
               else if(UnitGroupIndex == 4)
                   Convert_Time();
               else if(UnitGroupIndex == 5)
                   Convert_Speed();
               else if(UnitGroupIndex == 6)
                   Convert_Temperature();
               else if(UnitGroupIndex == 7)
                   Convert_DataSize();
            }
       }
        catch (Exception e)
        {
        }
        
    }
    
    /**
     * Each Convert_* method builds the row of factors for the "from" unit, in the unit list's
     * order, and then picks the "to" entry. Example: 2 m (from 4) to ft (to 7) is 2 ×
     * 3.28083989501312 = 6.56167979002624.
     */
    public void Convert_Distance()
    {
        // parseDouble accepts forms like "1e3", " 5 " and "NaN". Partial input throws, and
        // Button_Convert catches it.
        double MyNumber = Double.parseDouble(InputText.getText().toString());
        ArrayList<Double> Results = new ArrayList<>();
        //. Compare amounts
        if(From_Item_Index == 0)
        {
            //. nm to
            Results.add(MyNumber * 1.0);//nm to nm
            Results.add(MyNumber *(double) 0.001);//nm to μm
            Results.add(MyNumber * (double)0.000001);//nm to mm
            Results.add(MyNumber * (double)0.0000001);//nm to cm
            Results.add(MyNumber * (double)0.000000001);//nm to m
            Results.add(MyNumber * (double)0.000000000001);//nm to km
            Results.add(MyNumber * (double)0.00000003937007874015);//nm to in
            Results.add(MyNumber * (double)0.000000003280839895013);//nm to ft
            Results.add(MyNumber * (double)1.093613298337e-09);//nm to yd
            Results.add(MyNumber * (double)6.213711922373e-13);//nm to mi
            Results.add(MyNumber * (double)1.057000834024e-25);//nm to ly
        }
       else if(From_Item_Index == 1)
        {
            //. μm to
            Results.add(MyNumber * (double)1000);//μm to nm
            Results.add(MyNumber * 1.0);//μm to μm
            Results.add(MyNumber * (double)0.001);//μm to mm
            Results.add(MyNumber * (double) 0.0001);//μm to cm
            Results.add(MyNumber * (double)0.000001);//μm to m
            Results.add(MyNumber * (double)0.000000001);//μm to km
            Results.add(MyNumber * (double)0.00003937007874015);//μm to in
            Results.add(MyNumber * (double)0.000003280839895013);//μm to ft
            Results.add(MyNumber * (double)1.093613298337e-06);//μm to yd
            Results.add(MyNumber * (double)6.213711922373e-10);//μm to mi
            Results.add(MyNumber * (double)1.057000834024e-22);//μm to ly
        }
        else if(From_Item_Index == 2)
        {
            //. mm to
            Results.add(MyNumber * (double)1000000);//mm to nm
            Results.add(MyNumber * (double)1000);//mm to μm
            Results.add(MyNumber * 1.0);//mm to mm
            Results.add(MyNumber * (double)0.1);//mm to cm
            Results.add(MyNumber * (double)0.001);//mm to m
            Results.add(MyNumber * (double)0.000001);//mm to km
            Results.add(MyNumber * (double)0.03937007874016);//mm to in
            Results.add(MyNumber * (double)0.00328083989501);//mm to ft
            Results.add(MyNumber * (double)0.00109361329834);//mm to yd
            Results.add(MyNumber * (double)0.0000006213711922373);//mm to mi
            Results.add(MyNumber * (double)1.057000834024e-19);//mm to ly
        }
        else if(From_Item_Index == 3)
        {
            //. cm to
            Results.add(MyNumber * (double)10000000);//cm to nm
            Results.add(MyNumber * (double)10000);//cm to μm
            Results.add(MyNumber * (double)10);//cm to mm
            Results.add(MyNumber * 1.0);//cm to cm
            Results.add(MyNumber * (double)0.01);//cm to m
            Results.add(MyNumber * (double)0.00001);//cm to km
            Results.add(MyNumber * (double)0.393700787401575);//cm to in
            Results.add(MyNumber * (double)0.03280839895013);//cm to ft
            Results.add(MyNumber * (double)0.01093613298338);//cm to yd
            Results.add(MyNumber * (double)0.000006213711922373);//cm to mi
            Results.add(MyNumber * (double)1.057000834024e-18);//cm to ly
        }
        else if(From_Item_Index == 4)
        {
            //. m to
            Results.add(MyNumber * (double)1000000000);//m to nm
            Results.add(MyNumber * (double)1000000);//m to μm 
            Results.add(MyNumber * (double)1000);//m to mm
            Results.add(MyNumber * (double)100);//m to cm
            Results.add(MyNumber * 1.0);//m to m
            Results.add(MyNumber * (double)0.001);//m to km
            Results.add(MyNumber * (double)39.3700787401575);//m to in
            Results.add(MyNumber * (double)3.28083989501312);//m to ft
            Results.add(MyNumber * (double)1.09361329833771);//m to yd
            Results.add(MyNumber * (double)0.00062137119224);//m to mi
            Results.add(MyNumber * (double)1.057000834024e-16);//m to ly
        }
        else if(From_Item_Index == 5)
        {
            //. km to
            Results.add(MyNumber * (double)1000000000000.0);//km to nm
            Results.add(MyNumber * (double)1000000000.0);//km to μm
            Results.add(MyNumber * (double)1000000.0);//km to mm
            Results.add(MyNumber * (double)100000.0);//km to cm
            Results.add(MyNumber * (double)1000.0);//km to m
            Results.add(MyNumber * (double)1.0);//km to km
            Results.add(MyNumber * (double)39370.0787401575);//km to in
            Results.add(MyNumber * (double)3280.83989501312);//km to ft
            Results.add(MyNumber * (double)1093.61329833771);//km to yd
            Results.add(MyNumber * (double)0.62137119223733);//km to mi
            Results.add(MyNumber * (double)1.057000834024e-13);//km to ly
        }
        else if(From_Item_Index == 6)
        {
            //. in to
            Results.add(MyNumber * (double)25400000);//in to nm
            Results.add(MyNumber * (double)25400);//in to μm
            Results.add(MyNumber * (double)25.4);//in to mm
            Results.add(MyNumber * (double)2.54);//in to cm
            Results.add(MyNumber * (double)0.0254);//in to m
            Results.add(MyNumber * (double)0.0000254);//in to km
            Results.add(MyNumber * 1.0);//in to in
            Results.add(MyNumber * (double)0.083333333333);//in to ft
            Results.add(MyNumber * (double)0.027777777777);//in to yd
            Results.add(MyNumber * (double)0.000015782828282828);//in to mi
            Results.add(MyNumber * (double)2.684782118422e-18);//in to ly
        }
        else if(From_Item_Index == 7)
        {
            //. ft to
            Results.add(MyNumber * (double)304800000);//ft to nm
            Results.add(MyNumber * (double)304800);//ft to μm
            Results.add(MyNumber * (double)304.8);//ft to mm
            Results.add(MyNumber * (double)30.48);//ft to cm
            Results.add(MyNumber * (double)0.3048);//ft to m
            Results.add(MyNumber *(double) 0.0003048);//ft to km
            Results.add(MyNumber * (double)12);//ft to in
            Results.add(MyNumber * (double)1.0);//ft to ft
            Results.add(MyNumber * (double)0.3333333333);//ft to yd
            Results.add(MyNumber * (double)0.0001893939393);//ft to mi
            Results.add(MyNumber * (double)3.221738542107e-17);//ft to ly
        }
        else if(From_Item_Index == 8)
        {
            //. yd to
            Results.add(MyNumber * (double)914400000);//yd to nm
            Results.add(MyNumber * (double)914400.0);//yd to μm
            Results.add(MyNumber * (double)914.4);//yd to mm
            Results.add(MyNumber * (double)91.44);//yd to cm
            Results.add(MyNumber * (double)0.9144);//yd to m
            Results.add(MyNumber * (double)0.0009144);//yd to km
            Results.add(MyNumber * (double)36);//yd to in
            Results.add(MyNumber * (double)3);//yd to ft
            Results.add(MyNumber * (double)1.0);//yd to yd
            Results.add(MyNumber * (double)0.0005681818181);//yd to mi
            Results.add(MyNumber *(double) 9.66542207e-17);//yd to ly
        }
        else if(From_Item_Index == 9)
        {
            //. mi to
            Results.add(MyNumber * (double)1.609344E12);//mi to nm
            Results.add(MyNumber * (double)1.609344E09);//mi to μm
            Results.add(MyNumber * (double)1.609344E06);//mi to mm
            Results.add(MyNumber * (double)160934.4);//mi to cm
            Results.add(MyNumber * (double)1609.344);//mi to m
            Results.add(MyNumber * (double)1.609344);//mi to km
            Results.add(MyNumber * (double)63360.0);//mi to in
            Results.add(MyNumber * (double)5280.0);//mi to ft
            Results.add(MyNumber * (double)1760);//mi to yd
            Results.add(MyNumber * (double)1.0);//mi to mi
            Results.add(MyNumber * (double)1.701077950232e-13);//mi to ly
        }
        else if(From_Item_Index == 10)
        {
            //. ly to
            Results.add(MyNumber * (double)9460730472580800000000000.0);//ly to nm
            Results.add(MyNumber * (double)9460730472580800000000.0);//ly to μm
            Results.add(MyNumber * (double)9460730472580800000.0);//ly to mm
            Results.add(MyNumber * (double)946073047258080000.0);//ly to cm
            Results.add(MyNumber * (double)9460730472580800.0);//ly to m
            Results.add(MyNumber * (double)9460730472580.8);//ly to km
            Results.add(MyNumber * (double)372469703644900000.0);//ly to in
            Results.add(MyNumber * (double)31039141970400000.0);//ly to ft
            Results.add(MyNumber * (double)10346380656800000.0);//ly to yd
            Results.add(MyNumber * (double)5878625373183.61);//ly to mi
            Results.add(MyNumber * 1.0);//ly to ly
        }
        
        try
        {
            // Throws when From_Item_Index matched no branch and the row is empty. It also throws
            // when To_Item_Index lies past the row, which can happen after a switch to a group
            // with fewer units. Either way the catch clears the output.
            double Result = Results.get(To_Item_Index);
            SetFinalResult(Result, OutPutLayout);  
        }
        catch(Exception e)
        {
            OutPutLayout.removeAllViews();
        }
   
    }
    
    /**
     * Same layout as Convert_Distance. 1 ha is 10,000 m², so 3 ha (from 4) to m² (to 2) gives
     * 30000.
     */
    public void Convert_Area()
    {
        double MyNumber = Double.parseDouble(InputText.getText().toString());
        ArrayList<Double> Results = new ArrayList<>();
        //. Compare amounts
        if(From_Item_Index == 0)
        {
            //. mm² to
            Results.add(MyNumber * 1.0);//mm² to mm²
            Results.add(MyNumber * (double)0.01);//mm² to cm²
            Results.add(MyNumber * (double)0.000001);//mm² to m²
            Results.add(MyNumber * (double)0.000000000001);//mm² to km²
            Results.add(MyNumber * (double)0.0000000001);//mm² to ha
            Results.add(MyNumber * (double)0.0015500310001);//mm² to in²
            Results.add(MyNumber * (double)0.0000107639104167);//mm² to ft²
            Results.add(MyNumber * (double)0.00000119599046301);//mm² to yd²
            Results.add(MyNumber * (double)2.471053814671e-10);//mm² to ac
            Results.add(MyNumber * (double)3.861021585626e-13);//mm² to mi²
        }

        else if(From_Item_Index == 1)
        {
            //. cm² to
            Results.add(MyNumber * (double)100);//cm² to mm²
            Results.add(MyNumber * 1.0);//cm² to cm²
            Results.add(MyNumber * (double)0.0001);//cm² to m²
            Results.add(MyNumber * (double)0.0000000001);//cm² to km²
            Results.add(MyNumber * (double)0.00000001);//cm² to ha
            Results.add(MyNumber * (double)0.155003100062);//cm² to in²
            Results.add(MyNumber * (double)0.00107639104167);//cm² to ft²
            Results.add(MyNumber * (double)0.00011959900463);//cm² to yd²
            Results.add(MyNumber * (double)2.471053814671e-08);//cm² to ac
            Results.add(MyNumber * (double)3.861021585424e-11);//cm² to mi²
        }

        else if(From_Item_Index == 2)
        {
            //. m² to
            Results.add(MyNumber * (double)1000000);//m² to mm²
            Results.add(MyNumber * (double)10000);//m² to cm²
            Results.add(MyNumber * 1.0);//m² to m²
            Results.add(MyNumber * (double)0.000001);//m² to km²
            Results.add(MyNumber * (double)0.0001);//m² to ha
            Results.add(MyNumber * (double)1550.0031000062);//m² to in²
            Results.add(MyNumber * (double)10.7639104167097);//m² to ft²
            Results.add(MyNumber * (double)1.19599004630108);//m² to yd²
            Results.add(MyNumber * (double)0.00024710538147);//m² to ac
            Results.add(MyNumber * (double)0.0000003861021585424);//m² to mi²
        }

        else if(From_Item_Index == 3)
        {
            //. km² to
            Results.add(MyNumber * (double)1E12);//km² to mm²
            Results.add(MyNumber * (double)1E10);//km² to cm²
            Results.add(MyNumber * (double)1000000);//km² to m²
            Results.add(MyNumber * 1.0);//km² to km²
            Results.add(MyNumber * (double)100);//km² to ha
            Results.add(MyNumber * (double)1550003100.0062);//km² to in²
            Results.add(MyNumber * (double)10763910.4167097);//km² to ft²
            Results.add(MyNumber * (double)1195990.04630108);//km² to yd²
            Results.add(MyNumber * (double)247.105381467165);//km² to ac
            Results.add(MyNumber * (double)0.38610215854245);//km² to mi²
        }

        else if(From_Item_Index == 4)
        {
            //. ha to
            Results.add(MyNumber * (double)1E10);//ha to mm²
            Results.add(MyNumber * (double)100000000);//ha to cm²
            Results.add(MyNumber * (double)10000);//ha to m²
            Results.add(MyNumber * (double)0.01);//ha to km²
            Results.add(MyNumber * 1.0);//ha to ha
            Results.add(MyNumber * (double)15500031.000062);//ha to in²
            Results.add(MyNumber * (double)107639.104167097);//ha to ft²
            Results.add(MyNumber * (double)11959.9004630108);//ha to yd²
            Results.add(MyNumber * (double)2.47105381467165);//ha to ac
            Results.add(MyNumber * (double)0.00386102158542);//ha to mi²
        }

        else if(From_Item_Index == 5)
        {
            //. in² to
            Results.add(MyNumber * (double)645.16);//in² to mm²
            Results.add(MyNumber * (double)6.4516);//in² to cm²
            Results.add(MyNumber * (double)0.00064516);//in² to m²
            Results.add(MyNumber * (double)6.4516e-10);//in² to km²
            Results.add(MyNumber * (double)6.4516e-08);//in² to ha
            Results.add(MyNumber * 1.0);//in² to in²
            Results.add(MyNumber * (double)0.0069444444444);//in² to ft²
            Results.add(MyNumber * (double)0.0007716049382716);//in² to yd²
            Results.add(MyNumber * (double)1.594225079073e-07);//in² to ac
            Results.add(MyNumber * (double)2.490976686052e-10);//in² to mi²
        }

        else if(From_Item_Index == 6)
        {
            //. ft² to
            Results.add(MyNumber * (double)92903.04);//ft² to mm²
            Results.add(MyNumber * (double)929.0304);//ft² to cm²
            Results.add(MyNumber * (double)0.09290304);//ft² to m²
            Results.add(MyNumber * (double)0.00000009290304);//ft² to km²
            Results.add(MyNumber *(double)0.000009290304);//ft² to ha
            Results.add(MyNumber * (double)144);//ft² to in²
            Results.add(MyNumber * 1.0);//ft² to ft²
            Results.add(MyNumber * (double)0.1111111111);//ft² to yd²
            Results.add(MyNumber * (double)0.00002295684113865);//ft² to ac
            Results.add(MyNumber * (double)3.587006427915e-08);//ft² to mi²
        }

        else if(From_Item_Index == 7)
        {
            //. yd² to
            Results.add(MyNumber * (double)836127.36);//yd² to mm²
            Results.add(MyNumber * (double)8361.2736);//yd² to cm²
            Results.add(MyNumber * (double)0.83612736);//yd² to m²
            Results.add(MyNumber * (double)0.0000008361273600);//yd² to km²
            Results.add(MyNumber * (double)0.000083612736);//yd² to ha
            Results.add(MyNumber * (double)1296);//yd² to in²
            Results.add(MyNumber * (double)9);//yd² to ft²
            Results.add(MyNumber * 1.0);//yd² to yd²
            Results.add(MyNumber * (double)0.00020661157025);//yd² to ac
            Results.add(MyNumber * (double)0.0000003228305785123);//yd² to mi²
        }

        else if(From_Item_Index == 8)
        {
            //. ac to
            Results.add(MyNumber * (double)4046856422.4);//ac to mm²
            Results.add(MyNumber * (double)40468564.224);//ac to cm²
            Results.add(MyNumber * (double)4046.8564224);//ac to m²
            Results.add(MyNumber * (double)0.0040468564224);//ac to km²
            Results.add(MyNumber *(double)0.40468564224);//ac to ha
            Results.add(MyNumber * (double)6272640);//ac to in²
            Results.add(MyNumber * (double)43560);//ac to ft²
            Results.add(MyNumber * (double)4840);//ac to yd²
            Results.add(MyNumber * 1.0);//ac to ac
            Results.add(MyNumber * (double)0.0015625);//ac to mi²
        }

        else if(From_Item_Index == 9)
        {
            //. mi² to
            Results.add(MyNumber * (double)2.589988110336E12);//mi² to mm²
            Results.add(MyNumber * (double)25899881103.36);//mi² to cm²
            Results.add(MyNumber * (double)2589988.110336);//mi² to m²
            Results.add(MyNumber * (double)2.589988110336);//mi² to km²
            Results.add(MyNumber * (double)258.9988110336);//mi² to ha
            Results.add(MyNumber * (double)4.0144896E09);//mi² to in²
            Results.add(MyNumber * (double)27878400);//mi² to ft²
            Results.add(MyNumber * (double)3097600);//mi² to yd²
            Results.add(MyNumber * (double)640);//mi² to ac
            Results.add(MyNumber * 1.0);//mi² to mi²
        }

        try
        {
            double Result = Results.get(To_Item_Index);
            SetFinalResult(Result, OutPutLayout);
            
        }
        catch(Exception e)
        {
            OutPutLayout.removeAllViews();
        }

    }
    
    /**
     * The cm³ and ml rows and columns carry the same factors. 1 US gallon (from 8) to l (to 2)
     * gives 3.785411784.
     */
    public void Convert_Volume()
    {
        double MyNumber = Double.parseDouble(InputText.getText().toString());
        ArrayList<Double> Results = new ArrayList<>();
        //. Compare amounts
        if(From_Item_Index == 0)
        {
            //. cm³ to
            Results.add(MyNumber * 1.0);//cm³ to cm³
            Results.add(MyNumber * (double)1.0);//cm³ to ml
            Results.add(MyNumber * (double)0.001);//cm³ to l
            Results.add(MyNumber * (double)0.000001);//cm³ to m³
            Results.add(MyNumber * (double)0.06102374409473);//cm³ to in³
            Results.add(MyNumber * (double)0.00003531466672148);//cm³ to ft³
            Results.add(MyNumber * (double)1.307950619314e-06);//cm³ to yd³
            Results.add(MyNumber * (double)0.0002199692483);//cm³ to gal_(lmp)
            Results.add(MyNumber * (double)0.00026417205236);//cm³ to gal_(US)
        }

        else if(From_Item_Index == 1)
        {
            //. ml to
            Results.add(MyNumber * 1.0);//ml to cm³
            Results.add(MyNumber * 1.0);//ml to ml
            Results.add(MyNumber * (double)0.001);//ml to l
            Results.add(MyNumber * (double)0.000001);//ml to m³
            Results.add(MyNumber * (double)0.06102374409473);//ml to in³
            Results.add(MyNumber * (double)0.00003531466672148);//ml to ft³
            Results.add(MyNumber * (double)1.307950619314e-06);//ml to yd³
            Results.add(MyNumber * (double)0.0002199692483);//ml to gal_(lmp)
            Results.add(MyNumber * (double)0.00026417205236);//ml to gal_(US)
        }

        else if(From_Item_Index == 2)
        {
            //. l to
            Results.add(MyNumber * (double)1000);//l to cm³
            Results.add(MyNumber * (double)1000);//l to ml
            Results.add(MyNumber * 1.0);//l to l
            Results.add(MyNumber * (double)0.001);//l to m³
            Results.add(MyNumber * (double)61.0237440947323);//l to in³
            Results.add(MyNumber * (double)0.03531466672149);//l to ft³
            Results.add(MyNumber * (double)0.00130795061931);//l to yd³
            Results.add(MyNumber * (double)0.21996924829909);//l to gal_(lmp)
            Results.add(MyNumber * (double)0.26417205235815);//l to gal_(US)
        }
        else if(From_Item_Index == 3)
        {
            //. m³ to
            Results.add(MyNumber * (double)1000000);//m³ to cm³
            Results.add(MyNumber * (double)1000000);//m³ to ml
            Results.add(MyNumber * (double)1000);//m³ to l
            Results.add(MyNumber * 1.0);//m³ to m³
            Results.add(MyNumber * (double)61023.7440947323);//m³ to in³
            Results.add(MyNumber * (double)35.3146667214886);//m³ to ft³
            Results.add(MyNumber * (double)1.30795061931439);//m³ to yd³
            Results.add(MyNumber * (double)219.969248299088);//m³ to gal_(lmp)
            Results.add(MyNumber * (double)264.172052358148);//m³ to gal_(US)
        }
        else if(From_Item_Index == 4)
        {
            //. in³ to
            Results.add(MyNumber * (double)16.387064);//in³ to cm³
            Results.add(MyNumber * (double)16.387064);//in³ to ml
            Results.add(MyNumber * (double)0.016387064);//in³ to l
            Results.add(MyNumber * (double)0.000016387064);//in³ to m³
            Results.add(MyNumber * 1.0);//in³ to in³
            Results.add(MyNumber * (double)0.000578703703703);//in³ to ft³
            Results.add(MyNumber * (double)2.143347050754e-05);//in³ to yd³
            Results.add(MyNumber * (double)0.00360465014991);//in³ to gal_(lmp)
            Results.add(MyNumber * (double)0.004329004329004329);//in³ to gal_(US)
        }
        else if(From_Item_Index == 5)
        {
            //. ft³ to
            Results.add(MyNumber * (double)28316.846592);//ft³ to cm³
            Results.add(MyNumber * (double)28316.846592);//ft³ to ml
            Results.add(MyNumber * (double)28.316846592);//ft³ to l
            Results.add(MyNumber * (double)0.028316846592);//ft³ to m³
            Results.add(MyNumber * (double)1728);//ft³ to in³
            Results.add(MyNumber * 1.0);//ft³ to ft³
            Results.add(MyNumber * (double)0.037037037037);//ft³ to yd³
            Results.add(MyNumber * (double)6.22883545904283);//ft³ to gal_(lmp)
            Results.add(MyNumber * (double)7.48051948051948);//ft³ to gal_(US)
        }
        else if(From_Item_Index == 6)
        {
            //. yd³ to
            Results.add(MyNumber * (double)764554.857984);//yd³ to cm³
            Results.add(MyNumber * (double)764554.857984);//yd³ to ml
            Results.add(MyNumber * (double)764.554857984);//yd³ to l
            Results.add(MyNumber * (double)0.764554857984);//yd³ to m³
            Results.add(MyNumber * (double)46656);//yd³ to in³
            Results.add(MyNumber * (double)27);//yd³ to ft³
            Results.add(MyNumber * 1.0);//yd³ to yd³
            Results.add(MyNumber * (double)168.178557394156);//yd³ to gal_(lmp)
            Results.add(MyNumber * (double)201.97402597402598);//yd³ to gal_(US)
        }
        else if(From_Item_Index == 7)
        {
            //. gal_(Imp) to
            Results.add(MyNumber * (double)4546.09);//gal_(lmp) to cm³
            Results.add(MyNumber * (double)4546.09);//gal_(lmp) to ml
            Results.add(MyNumber * (double)4.54609);//gal_(lmp) to l
            Results.add(MyNumber * (double)0.00454609);//gal_(lmp) to m³
            Results.add(MyNumber * (double)277.419432791621);//gal_(lmp) to in³
            Results.add(MyNumber * (double)0.16054365323589);//gal_(lmp) to ft³
            Results.add(MyNumber * (double)0.00594606123096);//gal_(lmp) to yd³
            Results.add(MyNumber * (double)1);//gal_(lmp) to gal_(lmp)
            Results.add(MyNumber * (double)1.20094992550485);//gal_(lmp) to gal_(US)
        }
        else if(From_Item_Index == 8)
        {
            //. gal_(US) to
            Results.add(MyNumber * (double)3785.411784);//gal_(US) to cm³
            Results.add(MyNumber * (double)3785.411784);//gal_(US) to ml
            Results.add(MyNumber * (double)3.785411784);//gal_(US) to l
            Results.add(MyNumber * (double)0.003785411784);//gal_(US) to m³
            Results.add(MyNumber * (double)231);//gal_(US) to in³
            Results.add(MyNumber * (double)0.1336805555555555);//gal_(US) to ft³
            Results.add(MyNumber * (double)0.00495113168724);//gal_(US) to yd³
            Results.add(MyNumber * (double)0.83267418462899);//gal_(US) to gal_(lmp)
            Results.add(MyNumber * (double)1.0);//gal_(US) to gal_(US)
        }

        try
        {
            double Result = Results.get(To_Item_Index);
            SetFinalResult(Result, OutPutLayout);
        }
        catch(Exception e)
        {
            OutPutLayout.removeAllViews();
        }

    }
    
    // . Mass .
    public void Convert_Mass()
    {
        // 1 lb is 16 oz. 2 kg to lb gives 4.40924524369756, shown as 4.4092452437 after rounding
        // to 10 places.
        double MyNumber = Double.parseDouble(InputText.getText().toString());
        ArrayList<Double> Results = new ArrayList<>();
        //. Compare amounts
        if(From_Item_Index == 0)
        {
            //. mg to
            Results.add(MyNumber * 1.0);//mg to mg
            Results.add(MyNumber * (double)0.001);//mg to g
            Results.add(MyNumber * (double)0.000001);//mg to kg
            Results.add(MyNumber * (double)0.000000001);//mg to t
            Results.add(MyNumber * (double)0.00003527396194958);//mg to oz
            Results.add(MyNumber * (double)0.000002204622621848);//mg to lb

        }

        else if(From_Item_Index == 1)
        {
            //. g to
            Results.add(MyNumber * (double)1000);//g to mg
            Results.add(MyNumber * (double)1);//g to g
            Results.add(MyNumber * (double)0.001);//g to kg
            Results.add(MyNumber * (double)0.000001);//g to t
            Results.add(MyNumber * (double)0.03527396194958);//g to oz
            Results.add(MyNumber * (double)0.00220462262185);//g to lb
        }

        else if(From_Item_Index == 2)
        {
            //. kg to
            Results.add(MyNumber * (double)1000000);//kg to mg
            Results.add(MyNumber * (double)1000);//kg to g
            Results.add(MyNumber * 1.0);//kg to kg
            Results.add(MyNumber * (double)0.001);//kg to t
            Results.add(MyNumber * (double)35.2739619495804);//kg to oz
            Results.add(MyNumber * (double)2.20462262184878);//kg to lb
        }
        else if(From_Item_Index == 3)
        {
            //. t to
            Results.add(MyNumber * (double)1000000000);//t to mg
            Results.add(MyNumber * (double)1000000);//t to g
            Results.add(MyNumber * (double)1000);//t to kg
            Results.add(MyNumber * 1);//t to t
            Results.add(MyNumber * (double)35273.9619495804);//t to oz
            Results.add(MyNumber * (double)2204.62262184878);//t to lb
        }
        else if(From_Item_Index == 4)
        {
            //. oz to
            Results.add(MyNumber * (double)28349.523125);//oz to mg
            Results.add(MyNumber * (double)28.349523125);//oz to g
            Results.add(MyNumber * (double)0.028349523125);//oz to kg
            Results.add(MyNumber * (double)0.000028349523125);//oz to t
            Results.add(MyNumber * 1.0);//oz to oz
            Results.add(MyNumber * (double)0.0625);//oz to lb
        }

        else if(From_Item_Index == 5)
        {
            //. lb to
            Results.add(MyNumber * (double)453592.37);//lb to mg
            Results.add(MyNumber * (double)453.59237);//lb to g
            Results.add(MyNumber * (double)0.45359237);//lb to kg
            Results.add(MyNumber * (double)0.00045359237);//lb to t
            Results.add(MyNumber * (double)16);//lb to oz
            Results.add(MyNumber * 1.0);//lb to lb
        }

        try
        {
            double Result = Results.get(To_Item_Index);
            SetFinalResult(Result, OutPutLayout);
        }
        catch(Exception e)
        {
            OutPutLayout.removeAllViews();
        }

    }
    
    /**
     * A year here is 365 days, or 31536000 s. 1 y to w gives 52.142857142857146, shown as
     * 52.1428571429.
     */
    public void Convert_Time()
    {
        double MyNumber = Double.parseDouble(InputText.getText().toString());
        ArrayList<Double> Results = new ArrayList<>();
        //. Compare amounts
        if(From_Item_Index == 0)
        {
            //. μs to
            Results.add(MyNumber * 1.0);//μs to μs
            Results.add(MyNumber * (double)0.001);//μs to ms
            Results.add(MyNumber * (double)0.000001);//μs to s
            Results.add(MyNumber * (double)1.6666666666666e-08);//μs to min
            Results.add(MyNumber * (double)2.7777777777777e-10);//μs to h
            Results.add(MyNumber * (double)1.157407407407407e-11);//μs to d
            Results.add(MyNumber * (double)1.6534391534391534e-12);//μs to w
            Results.add(MyNumber * (double)3.170979198376e-14);//μs to y

        }

        else if(From_Item_Index == 1)
        {
            //. ms to
            Results.add(MyNumber * (double)1000);//ms to μs
            Results.add(MyNumber * (double)1);//ms to ms
            Results.add(MyNumber * (double)0.001);//ms to s
            Results.add(MyNumber * (double)1.6666666666666e-05);//ms to min
            Results.add(MyNumber * (double)2.7777777777777003e-07);//ms to h
            Results.add(MyNumber * (double)1.157407407407407e-08);//ms to d
            Results.add(MyNumber * (double)1.6534391534391535e-09);//ms to w
            Results.add(MyNumber * (double)3.1709791983760004e-11);//ms to y
        }

        else if(From_Item_Index == 2)
        {
            //. s to
            Results.add(MyNumber * (double)1000000);//s to μs
            Results.add(MyNumber * (double)1000);//s to ms
            Results.add(MyNumber * (double)1);//s to s
            Results.add(MyNumber * (double)0.016666666666666);//s to min
            Results.add(MyNumber * (double)0.00027777777777777);//s to h
            Results.add(MyNumber * (double)1.157407407407407e-05);//s to d
            Results.add(MyNumber * (double)1.6534391534391535e-06);//s to w
            Results.add(MyNumber * (double)0.00000003170979198376);//s to y
        }
        else if(From_Item_Index == 3)
        {
            //. min to
            Results.add(MyNumber * (double)60000000);//min to μs
            Results.add(MyNumber * (double)60000);//min to ms
            Results.add(MyNumber * (double)60);//min to s
            Results.add(MyNumber * 1.0);//min to min
            Results.add(MyNumber * (double)0.0166666666666662);//min to h
            Results.add(MyNumber * (double)0.0006944444444444443);//min to d
            Results.add(MyNumber * (double)0.0000992063492063492);//min to w
            Results.add(MyNumber * (double)1.9025875190256002e-06);//min to y
        }
        else if(From_Item_Index == 4)
        {
            //. h to
            Results.add(MyNumber * (double)3.6E09);//h to μs
            Results.add(MyNumber * (double)3600000);//h to ms
            Results.add(MyNumber * (double)3600);//h to s
            Results.add(MyNumber * (double)60);//h to min
            Results.add(MyNumber * 1.0);//h to h
            Results.add(MyNumber * (double)0.04166666666666665);//h to d
            Results.add(MyNumber * (double)0.005952380952380952);//h to w
            Results.add(MyNumber * (double)0.00011415525114153601);//h to y
        }
        else if(From_Item_Index == 5)
        {
            //. d to
            Results.add(MyNumber * (double)8.64E10);//d to μs
            Results.add(MyNumber * (double)86400000);//d to ms
            Results.add(MyNumber * (double)86400);//d to s
            Results.add(MyNumber * (double)1439.9999999999422);//d to min
            Results.add(MyNumber * (double)23.99999999999933);//d to h
            Results.add(MyNumber * 1);//d to d
            Results.add(MyNumber * (double)0.14285714285714285);//d to w
            Results.add(MyNumber * (double)0.0027397260273968643);//d to y
        }

        else if(From_Item_Index == 6)
        {
            //. w to
            Results.add(MyNumber * (double)6.048E11);//w to μs
            Results.add(MyNumber * (double)604800000);//w to ms
            Results.add(MyNumber * (double)604800);//w to s
            Results.add(MyNumber * (double)10079.999999999596);//w to min
            Results.add(MyNumber * (double)167.9999999999953);//w to h
            Results.add(MyNumber * (double)6.999999999999997);//w to d
            Results.add(MyNumber * (double)1);//w to w
            Results.add(MyNumber * (double)0.01917808219177805);//w to y
        }

        else if(From_Item_Index == 7)
        {
            //. y to
            Results.add(MyNumber * (double)3.1536E13);//y to μs 
            Results.add(MyNumber * (double)3.1536E10);//y to ms
            Results.add(MyNumber * (double)31536000);//y to s
            Results.add(MyNumber * (double)525599.99999997890);//y to min
            Results.add(MyNumber * (double)8759.999999999754);//y to h
            Results.add(MyNumber * (double)364.99999999999990);//y to d
            Results.add(MyNumber * (double)52.142857142857146);//y to w
            Results.add(MyNumber * (double)1);//y to y
        }

        try
        {
            double Result = Results.get(To_Item_Index);
            SetFinalResult(Result, OutPutLayout);
        }
        catch(Exception e)
        {
            OutPutLayout.removeAllViews();
        }

    }
    
    /**
     * km/h to m/s divides by 3.6, so 90 km/h shows as 25 once rounding trims the tail.
     */
    public void Convert_Speed()
    {
        double MyNumber = Double.parseDouble(InputText.getText().toString());
        ArrayList<Double> Results = new ArrayList<>();
        //. Compare amounts
        if(From_Item_Index == 0)
        {
            //. m/s to
            Results.add(MyNumber * 1.0);//m/s to m/s
            Results.add(MyNumber * (double)3.6);//m/s to km/h
            Results.add(MyNumber * (double)3.28083989501312);//m/s to ft/s
            Results.add(MyNumber * (double)2.2369362920544);//m/s to mi/h
        }

        else if(From_Item_Index == 1)
        {
            //. km/h to
            Results.add(MyNumber * (double)0.2777777777777778);//km/h to m/s
            Results.add(MyNumber * (double)1);//km/h to km/h
            Results.add(MyNumber * (double)0.91134441528142);//km/h to ft/s
            Results.add(MyNumber * (double)0.62137119223733);//km/h to mi/h
        }

        else if(From_Item_Index == 2)
        {
            //. ft/s to
            Results.add(MyNumber * (double)0.3048);//ft/s to m/s
            Results.add(MyNumber * (double)1.09728);//ft/s to km/h
            Results.add(MyNumber * (double)1.0);//ft/s to ft/s
            Results.add(MyNumber * (double)0.6818181818181818);//ft/s to mi/h
        }
        else if(From_Item_Index == 3)
        {
            //. mi/h to
            Results.add(MyNumber * (double)0.44704);//mi/h to m/s
            Results.add(MyNumber * (double)1.609344);//mi/h to km/h
            Results.add(MyNumber * (double)1.466666666666);//mi/h to ft/s
            Results.add(MyNumber * (double)1.0);//mi/h to mi/h
        }

        try
        {
            double Result = Results.get(To_Item_Index);
            SetFinalResult(Result, OutPutLayout);
        }
        catch(Exception e)
        {
            OutPutLayout.removeAllViews();
        }

    }



    //. Temperature.
    public void Convert_Temperature(){

        // Entries here are formulas with offsets, not plain factors. 100 °C gives 212 °F, and 0 K
        // gives -273.15 °C.
        double MyNumber = Double.parseDouble(InputText.getText().toString());
        ArrayList<Double> Results = new ArrayList<>();
        //. Compare amounts
        if(From_Item_Index == 0)
        {
            //. C to
            Results.add(MyNumber);//Temp_C to Temp_C
            Results.add(MyNumber + 273.15);//Temp_C to Temp_K
            Results.add((MyNumber * 1.8) + 32.0);//Temp_C to Temp_F
        }

        else if(From_Item_Index == 1)
        {
            //. K to
            Results.add(MyNumber - 273.15);//Temp_K to Temp_C
            Results.add(MyNumber);//Temp_K to Temp_K
            // Goes through Celsius, so 273.15 K gives 32 °F.
            Results.add(((MyNumber - 273.15) * 1.8) + 32.0);//Temp_K to Temp_F
        }

        else if(From_Item_Index == 2)
        {
            //. F to
            Results.add(((MyNumber - 32.0) / 1.8));//Temp_F to Temp_C
            Results.add(((MyNumber - 32.0) / 1.8) + 273.15);//Temp_F to Temp_K
            Results.add(MyNumber);//Temp_F to Temp_F
        }

        try
        {
            double Result = Results.get(To_Item_Index);
            SetFinalResult(Result, OutPutLayout);
        }
        catch(Exception e)
        {
            OutPutLayout.removeAllViews();
        }

    }
    //. Data Size.
    public void Convert_DataSize()
    {
        // Binary prefixes with 8 bits per byte: 1 kB is 1024 B, so 1 MB gives 8388608 b.
        double MyNumber = Double.parseDouble(InputText.getText().toString());
        ArrayList<Double> Results = new ArrayList<>();
        //. Compare amounts
        if(From_Item_Index == 0)
        {
            //. B to
            Results.add(MyNumber * 1.0);//B to B
            Results.add(MyNumber * (double)0.0009765624999999722);//B to kB
            Results.add(MyNumber * (double)9.536743164062229e-07);//B to MB
            Results.add(MyNumber * (double)9.31322574615452e-10);//B to GB
            Results.add(MyNumber * (double)9.094947017729024e-13);//B to TB
            Results.add(MyNumber * (double)8.881784197001e-16);//B to PB
            Results.add(MyNumber * (double)8);//B to b
            Results.add(MyNumber * (double)0.007812499999999778);//B to kb
            Results.add(MyNumber * (double)7.629394531249783e-06);//B to Mb
            Results.add(MyNumber * (double)7.450580596923616e-09);//B to Gb
        }

        else if(From_Item_Index == 1)
        {
            //. kB to
            Results.add(MyNumber * (double)1024.0);//kB to B
            Results.add(MyNumber * (double)1);//kB to kB
            Results.add(MyNumber * (double)0.0009765624999999696);//kB to MB
            Results.add(MyNumber * (double)9.536743164062204e-07);//kB to GB
            Results.add(MyNumber * (double)9.313225746154496e-10);//kB to TB
            Results.add(MyNumber * (double)9.094947017729e-13);//kB to PB
            Results.add(MyNumber * (double)8192);//kB to b
            Results.add(MyNumber * (double)8);//kB to kb
            Results.add(MyNumber * (double)0.0078125);//kB to Mb
            Results.add(MyNumber * (double)7.629394531249763e-06);//kB to Gb
        }

        else if(From_Item_Index == 2)
        {
            //. MB to
            Results.add(MyNumber * (double)1048576);//MB to B
            Results.add(MyNumber * (double)1024);//MB to kB
            Results.add(MyNumber * (double)1);//MB to MB
            Results.add(MyNumber * (double)0.0009765625);//MB to GB
            Results.add(MyNumber * (double)0.00000095367431640625);//MB to TB
            Results.add(MyNumber * (double)9.313225746154e-10);//MB to PB
            Results.add(MyNumber * (double)8388608);//MB to b
            Results.add(MyNumber * (double)8192);//MB to kb
            Results.add(MyNumber * (double)8);//MB to Mb
            Results.add(MyNumber * (double)0.0078125);//MB to Gb
        }
        else if(From_Item_Index == 3)
        {
            //. GB to
            Results.add(MyNumber * (double)1073741823.9999049);//GB to B
            Results.add(MyNumber * (double)1048576);//GB to kB
            Results.add(MyNumber * (double)1024);//GB to MB
            Results.add(MyNumber * (double)1);//GB to GB
            Results.add(MyNumber * (double)0.0009765625);//GB to TB
            Results.add(MyNumber * (double)0.00000095367431640625);//GB to PB
            Results.add(MyNumber * (double)8.589934591999054E09);//GB to b
            Results.add(MyNumber * (double)8388608);//GB to kb
            Results.add(MyNumber * (double)8192);//GB to Mb
            Results.add(MyNumber * (double)8);//GB to Gb
        }
        else if(From_Item_Index == 4)
        {
            //. TB to
            Results.add(MyNumber * (double)1.0995116277753906E12);//TB to B
            Results.add(MyNumber * (double)1073741824);//TB to kB
            Results.add(MyNumber * (double)1048576);//TB to MB
            Results.add(MyNumber * (double)1024);//TB to GB
            Results.add(MyNumber * (double)1);//TB to TB
            Results.add(MyNumber * (double)0.0009765625);//TB to PB
            Results.add(MyNumber * (double)8.796093022207031E12);//TB to b
            Results.add(MyNumber * (double)8.589934592E09);//TB to kb
            Results.add(MyNumber * (double)8388608);//TB to Mb
            Results.add(MyNumber * (double)8192);//TB to Gb
        }
        else if(From_Item_Index == 5)
        {
            //. PB to
            Results.add(MyNumber * (double)1.125899906842E15);//PB to B
            Results.add(MyNumber * (double)1099511627776.0);//PB to kB
            Results.add(MyNumber * (double)1073741824);//PB to MB
            Results.add(MyNumber * (double)1048576);//PB to GB
            Results.add(MyNumber * (double)1024);//PB to TB
            Results.add(MyNumber * (double)1);//PB to PB
            Results.add(MyNumber * (double)9.00719925474E15);//PB to b
            Results.add(MyNumber * (double)8.796093022208E12);//PB to kb
            Results.add(MyNumber * (double)8.589934592E09);//PB to Mb
            Results.add(MyNumber * (double)8388608);//PB to Gb
        }

        else if(From_Item_Index == 6)
        {
            //. b to
            Results.add(MyNumber * (double)0.1249999999999131);//b to B
            Results.add(MyNumber * (double)0.00012207031249998279);//b to kB
            Results.add(MyNumber * (double)1.1920928955076444e-07);//b to MB
            Results.add(MyNumber * (double)1.164153218269184e-10);//b to GB
            Results.add(MyNumber * (double)1.136868377216e-13);//b to TB
            Results.add(MyNumber * (double)1.110223024625e-16);//b to PB
            Results.add(MyNumber * (double)1);//b to b
            Results.add(MyNumber * (double)0.0009765624999998623);//b to kb
            Results.add(MyNumber * (double)9.536743164061155e-07);//b to Mb
            Results.add(MyNumber * (double)9.313225746153472E-10);//b to Gb
        }

        else if(From_Item_Index == 7)
        {
            //. kb to
            Results.add(MyNumber * (double)127.99999999991101);//kb to B
            Results.add(MyNumber * (double)0.12499999999998238);//kb to kB
            Results.add(MyNumber * (double)0.00012207031249998279);//kb to MB
            Results.add(MyNumber * (double)1.1920928955076444e-07);//kb to GB
            Results.add(MyNumber * (double)1.164153218269184e-10);//kb to TB
            Results.add(MyNumber * (double)1.136868377216e-13);//kb to PB
            Results.add(MyNumber * (double)1024);//kb to b
            Results.add(MyNumber * (double)1);//kb to kb
            Results.add(MyNumber * (double)0.0009765624999998623);//kb to Mb
            Results.add(MyNumber * (double)9.536743164061155e-07);//kb to Gb
        }
        else if(From_Item_Index == 8)
        {
            //. Mb to
            Results.add(MyNumber * (double)131071.99999988815);//Mb to B
            Results.add(MyNumber * (double)127.99999999996172);//Mb to kB
            Results.add(MyNumber * (double)0.12499999999996261);//Mb to MB
            Results.add(MyNumber * (double)0.00012207031249996349);//Mb to GB
            Results.add(MyNumber * (double)1.192092895507456e-07);//Mb to TB
            Results.add(MyNumber * (double)1.164153218269e-10);//Mb to PB
            Results.add(MyNumber * (double)1.0485759999995709E06);//Mb to b
            Results.add(MyNumber * (double)1024);//Mb to kb
            Results.add(MyNumber * (double)1);//Mb to Mb
            Results.add(MyNumber * (double)0.0009765624999997079);//Mb to Gb
        }
        else if(From_Item_Index == 9)
        {
            //. Gb to
            Results.add(MyNumber * (double)1.3421772799983414E08);//Gb to B
            Results.add(MyNumber * (double)131071.99999991067);//Gb to kB
            Results.add(MyNumber * (double)127.99999999991276);//Gb to MB
            Results.add(MyNumber * (double)0.1249999999999148);//Gb to GB
            Results.add(MyNumber * (double)0.0001220703124999168);//Gb to TB
            Results.add(MyNumber * (double)1.192092895507e-07);//Gb to PB
            Results.add(MyNumber * (double)1.0737418239991499E09);//Gb to b
            Results.add(MyNumber * (double)1.0485759999992853E06);//Gb to kb
            Results.add(MyNumber * (double)1024);//Gb to Mb
            Results.add(MyNumber * (double)1);//Gb to Gb
        }

        try
        {
            double Result = Results.get(To_Item_Index);
            SetFinalResult(Result, OutPutLayout);
        }
        catch(Exception e)
        {
            OutPutLayout.removeAllViews();
        }

    }

    //. Back to main calculator Activity.
    public void Button_BackToMainCalculator(View view)
    {
        // Closes this screen and returns to whatever activity lies below it.
        finish();
    }

    /**
     * From API 19, where android.transition exists, starts a delayed transition on each layout.
     * Each call has its own try, so a null or failing layout does not skip the others.
     */
    public void AnimateLayout(LinearLayout MyLayout1,LinearLayout MyLayout2,LinearLayout MyLayout3)
    {
        try
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                TransitionManager.beginDelayedTransition(MyLayout1);
        }
        catch (Exception e)
        {

        }

        try
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                TransitionManager.beginDelayedTransition(MyLayout3);
        }
        catch (Exception e)
        {

        }
        try
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                TransitionManager.beginDelayedTransition(MyLayout2);
        }
        catch (Exception e)
        {

        }
    }

    public void Focus_Child_Text(View view)
    {
        // Gives the input field focus; wired as a click handler through its View parameter.
        InputText.requestFocus();
    }

    //. Set Equation Results.
    public void SetFinalResult(double Result,LinearLayout OutPutLayout)
    {
        // Clears the previous result; every path below adds fresh views. Double.toString uses E
        // notation for magnitudes below 1e-3 or from 1e7 up. So 2.5e7 arrives as "2.5E7" and is
        // drawn as a power of ten, while zero prints as "0.0" and takes the plain path.
        OutPutLayout.removeAllViews();
        String ResultString = String.valueOf(Result);

        if(ResultString.contains("E") || ResultString.contains("e"))
        {
            Solve_Equation_Power10(ResultString, OutPutLayout);
        }
        else
        {
            String NewResult = Approximate(ResultString);
            NewResult = IntegerOrDouble(Double.parseDouble(NewResult));
            // Inflating with a null parent drops the XML layout_* params.
            // Solve_Equation_SetNotTextNumberProperties therefore sets params in code.
            EditText TextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number,null);
            Solve_Equation_SetNotTextNumberProperties(TextNumber);
            // NaN and the infinities have no "E" in their text, so they reach this branch
            // unchanged. NaN shows the message. "Infinity" passes through IntegerOrDouble and is
            // shown as "Infinity". parseDouble accepts the input "NaN", so NaN can come from the
            // user.
            if(NewResult.contains("NaN"))
                TextNumber.setText("Not real value");
            else
                TextNumber.setText(NewResult);
            OutPutLayout.addView(TextNumber);
        }
        
        // Only the output layout is passed. AnimateLayout tolerates the two nulls because each
        // transition call sits in its own try.
        AnimateLayout(OutPutLayout,null,null);//all Layout for animate 
    }


    /**
     * Splits a Double.toString value in E notation at its first E. For "1.057000834024E-16" the
     * mantissa is "1.057000834024" and the exponent is "-16". Callers pass only strings containing
     * E; without one, IndexE stays 0 and the mantissa string stays null.
     */
    public void Solve_Equation_Power10(String Number,LinearLayout OutPutLayout)
    {

        int IndexE = 0;
        for(int i = 0; i < Number.length(); i ++)
        {
            String Current = String.valueOf(Number.charAt(i));
            if(Current.contains("E") || Current.contains("e"))
            {
                IndexE = i;
                break;
            }
        }


        // Collects everything after the E, for example "-16" or "24". Integer.parseInt later
        // accepts the minus sign.
        String PowerString = null;
        for(int i = IndexE + 1; i < Number.length(); i ++)
        {
            String Current =String.valueOf(Number.charAt(i));
            if(PowerString == null)
                PowerString = "" + Current;
            else
                PowerString += Current;
        }

        String NumberString = null;
        for(int i = 0; i < IndexE; i ++)
        {
            String Current = String.valueOf(Number.charAt(i));
            if(NumberString == null)
                NumberString = "" + Current;
            else
                NumberString += Current;
        }

        // The mantissa gets the same 10-place rounding and ".0" trimming as plain results, so
        // "5.0E7" shows a mantissa of "5".
        String NewNumberString = Approximate(NumberString);
        NewNumberString = IntegerOrDouble(Double.parseDouble(NewNumberString));

       Solve_Equation_TenPowerLayout(PowerString, NewNumberString, OutPutLayout);//creating views.

    }


    /**
     * Lays out "mantissa × 10^power" from left to right. The exponent text is shown as given,
     * including its sign.
     */
    public void Solve_Equation_TenPowerLayout(String Power,String Number,LinearLayout OutPutLayout)
    {
        // Double exponents reach about ±308 for normal values and -324 for the smallest, so both
        // outer branches below can be reached from real input.
        int PowerInt = Integer.parseInt(Power);
        // Only exponents from -99 to 99 are drawn as powers. 1.0E150 shows "Infinity" and 1.0E-150
        // shows "0".
        if(PowerInt > -100 && PowerInt < 100)
        {
            // The power layout holds the base "10" in child 0 and the exponent in child 1.
            LinearLayout PowerLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.power,null);
            Solve_Equation_SetPowerProperties(PowerLayout);
            LinearLayout NumberLayout = (LinearLayout)PowerLayout.getChildAt(0);
            NumberLayout.setBackgroundResource(R.drawable.mypro_transparent_back);
            EditText NumberText = (EditText)NumberLayout.getChildAt(0);
            Solve_Equation_SetNotTextNumberProperties(NumberText);
            NumberText.setText("10");
            LinearLayout PowerNumberLayout = (LinearLayout)PowerLayout.getChildAt(1);
            EditText PowerText = (EditText)PowerNumberLayout.getChildAt(0);
            PowerText.setFocusable(false);PowerText.setFocusableInTouchMode(false);PowerText.setClickable(false);PowerText.setOnTouchListener(null);//set it for unEdit text view.
            PowerText.setBackgroundResource(R.drawable.mypro_transparent_back);
            PowerText.setText(Power);
            Button ProcessButton = (Button)getLayoutInflater().inflate(R.layout.process_button,null);
            Solve_Equation_SetProcessButtonProperties(ProcessButton, "×");
            EditText TextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number,null);
            Solve_Equation_SetNotTextNumberProperties(TextNumber);
            TextNumber.setText(Number);


            // Order on screen: mantissa, then "×", then the power layout.
            OutPutLayout.addView(TextNumber);
            OutPutLayout.addView((ProcessButton));
            OutPutLayout.addView(PowerLayout);
        }
        else if(PowerInt >= 100)
        {

            EditText TextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number,null);
            Solve_Equation_SetNotTextNumberProperties(TextNumber);
            TextNumber.setText("Infinity");
            OutPutLayout.addView(TextNumber);
        }
        else
        {
            EditText TextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number,null);
            Solve_Equation_SetNotTextNumberProperties(TextNumber);
            TextNumber.setText("0");
            OutPutLayout.addView(TextNumber);
        }

    }


    /**
     * Rounds a decimal string to at most 10 places and strips trailing zeros, working digit by
     * digit on the text. Strings without a dot, such as "NaN", "Infinity" or "42", come back
     * unchanged. A carry can leave "10" in one digit slot; the second pass below resolves it.
     */
    public String Approximate(String MyNumber)
    {
        String NewNumber = MyNumber;
        if(MyNumber.contains("."))
        {
            ArrayList<String> MyNumbers = new ArrayList<>();

            for(int u = 0 ; u < MyNumber.length(); u++)
            {
                String current = String.valueOf(MyNumber.charAt(u));
                MyNumbers.add(current);
            }

            //find Dot Index
            int IndexDot = 0;
            for(int i = 0; i < MyNumbers.size(); i++)
            {
                String Current = MyNumbers.get(i);
                if(Current.contains("."))
                {
                    IndexDot = i;
                    break;
                }
            }

            // Counts the characters after the dot; for "0.1234567890123" this is 13.
            int CountAfter = MyNumbers.size() - (IndexDot + 1);

            // Digits past the tenth place are dropped from the end inward. A dropped digit above 4
            // adds one to its left neighbour, and that raised neighbour is tested in turn when the
            // loop reaches it. So "045" in places 10 to 12 ends as "1" in place 10, and
            // "2.9999999999995" leaves "10" in place 10.
            if(CountAfter > 10)
            {
                for(int z = MyNumbers.size() - 1; z > IndexDot + 10 ; z--)
                {
                    // Only digit text lies past the dot here, because Double.toString output has
                    // one dot and callers cut off any E part first. A slot may already hold "10"
                    // from an earlier carry.
                    int CurrentNumber = Integer.parseInt(MyNumbers.get(z));
                    if(CurrentNumber > 4)
                    {

                        int BeforeCurrent = Integer.parseInt(MyNumbers.get(z - 1));
                        int NewInt = BeforeCurrent + 1;
                        MyNumbers.set(z - 1, String.valueOf(NewInt));
                        MyNumbers.remove(z);
                    }
                    else
                    {
                        MyNumbers.remove(z);
                    }
                }
            }

            // Second pass from the right. A "10" is removed and carried left, a "0" is removed,
            // and the first digit from 1 to 9 ends the pass. "12.50" becomes "12.5", and "12.0"
            // becomes "12.", which IntegerOrDouble later turns into "12".
            for(int k = MyNumbers.size() - 1; k > IndexDot; k--)
            {
                int CurrentDigit = Integer.parseInt(MyNumbers.get(k));

                if(CurrentDigit > 9)
                {

                    MyNumbers.remove(k);
                    // When the carry reaches the dot, parseInt(".") throws and the catch carries
                    // into the integer part instead.
                    try
                    {
                        int CarriedDigit = Integer.parseInt(MyNumbers.get(k - 1)) + 1;
                        MyNumbers.set(k - 1, String.valueOf(CarriedDigit));
                    }
                    catch (Exception e)
                    {

                        // Removes the dot, joins the integer digits, adds one away from zero and
                        // rebuilds the list without a dot, so "2.9999999999995" ends as "3" and
                        // "-2.9999999999995" as "-3". Integer.parseInt
                        // is enough here because plain-notation doubles stay below 1e7 in
                        // magnitude and mantissas below 10.
                        MyNumbers.remove(k - 1);
                        String MyIntString = null;
                        for(int r = 0 ; r < MyNumbers.size() ; r++ )
                        {
                            if(MyIntString == null)
                                MyIntString = "" + MyNumbers.get(r);
                            else
                                MyIntString += MyNumbers.get(r);
                        }
                        int MyInt =  Integer.parseInt(MyIntString);
                        int NewInt = MyIntString.startsWith("-") ? MyInt - 1 : MyInt + 1;
                        String NewIntString = String.valueOf(NewInt);
                        MyNumbers.clear();
                        for(int t = 0; t < NewIntString.length(); t++)
                        {
                            String current = String.valueOf(NewIntString.charAt(t));
                            MyNumbers.add(current);
                        }
                    }
                }
                else if(CurrentDigit == 0)
                {

                    MyNumbers.remove(k);
                }
                else
                    break;
            }

            String NewNumbers = null;
            for(int r = 0 ; r < MyNumbers.size() ; r++ )
            {
                if(NewNumbers == null)
                    NewNumbers = ""+ MyNumbers.get(r);
                else
                    NewNumbers += MyNumbers.get(r);
            }

            NewNumber = NewNumbers;
        }
        return NewNumber;
        
        
    }



    //. ( 12.0 to 12)
    public String IntegerOrDouble(double MyDouble)
    {
        // Drops ".0" from whole numbers: 12.0 gives "12" and 12.5 gives "12.5". The int cast
        // truncates and saturates, so values outside int range print as doubles; callers pass
        // values below 1e7 or mantissas below 10.
        int MyInteger = (int)MyDouble;
        String FinalString;
        if(MyInteger == MyDouble)
        {
            FinalString = String.valueOf(MyInteger);
        }
        else
        {
            FinalString = String.valueOf(MyDouble);
        }
        return FinalString;

    }

    //. set Text Number Properties.
    public void Solve_Equation_SetNotTextNumberProperties(EditText TextNumber)
    {
        // Makes an inflated result field display-only, with no focus, clicks or touch handling,
        // and centres it vertically.
        Solve_Equation_SetNewViewCenterVertical(TextNumber);
        TextNumber.setFocusable(false);TextNumber.setFocusableInTouchMode(false);TextNumber.setClickable(false);TextNumber.setOnTouchListener(null);//set it for unEdit text view.
    }
    //. Set Center Vertical for views with new layout params.
    public void Solve_Equation_SetNewViewCenterVertical(View MyView)
    {
        // Views inflated with a null parent carry no layout params, so WRAP_CONTENT in both
        // directions is set here.
        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        NewViewParams.gravity = Gravity.CENTER_VERTICAL;
        MyView.setLayoutParams(NewViewParams);
    }
    //. set Process buttons properties.
    public void Solve_Equation_SetProcessButtonProperties(Button MyButton,String Process)
    {
        MyButton.setText(Process);
        // Sized at 15 × 30 dp for the single "×" sign.
        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(dpToPx(15) , dpToPx(30));
        NewViewParams.gravity = Gravity.CENTER_VERTICAL;
        MyButton.setLayoutParams(NewViewParams);
    }

    //. set Power properties and decorations.
    public void Solve_Equation_SetPowerProperties(LinearLayout MyPower)
    {
        Solve_Equation_SetNewViewCenterVertical(MyPower);
        LinearLayout BaseLayout = (LinearLayout)MyPower.getChildAt(0);
        EditText BaseText = (EditText)BaseLayout.getChildAt(0);
        Solve_Equation_SetNotTextNumberProperties(BaseText);
        LinearLayout PowerLayout = (LinearLayout)MyPower.getChildAt(1);
        EditText PowerText = (EditText)PowerLayout.getChildAt(0);
        PowerText.setFocusable(false);PowerText.setFocusableInTouchMode(false);PowerText.setClickable(false);PowerText.setOnTouchListener(null);//set it for unEdit text view.
    }
    
    //. (Dp To Pixel convert) Convert Scale Pixel To Display Pixels
    public int dpToPx(int dp)
    {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Scales by the horizontal physical dpi over DENSITY_DEFAULT (160), not by the density
        // bucket. At xdpi 320, 15 dp gives 30 px.
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }
    
    //. Show MessageError.
    public void ShowShortMessage(String Message)
    {
        // Shows Message in a short toast that uses the message_button layout as its view.
        final Button MessageButton = (Button)getLayoutInflater().inflate(R.layout.message_button,null);
        //. set Message
        MessageButton.setText(Message);

        Toast ErrorMessage = new Toast(this);
        ErrorMessage.setView(MessageButton);
        ErrorMessage.setDuration(Toast.LENGTH_SHORT);
        ErrorMessage.show();
    }

   
    
     /**
      * Opens the store listing through the market scheme. If no app handles that,
      * ActivityNotFoundException leads to the web listing instead.
      */
     public void ButtonBuy(View view)
    {
        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.apps.optionalapp.profcalculator.pro")));
        }
        catch(ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.apps.optionalapp.profcalculator.pro")));
        }
    }

}
