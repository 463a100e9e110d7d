package com.apps.infinityapps.profcalculator.pro;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Activity holding the equation solver's result views and store buttons, and the matrix input
 * screens built from inflated layouts.
 */
public class MainActivity extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener {



	public LinearLayout                           Cubic_Layout_x1             ;
	public LinearLayout                           Cubic_Layout_x2             ;
	public LinearLayout                           Cubic_Layout_x3             ;

	public LinearLayout                           Quad_Layout_x1              ;
	public LinearLayout                           Quad_Layout_x2              ;

	public ImageView                              Store_Var                   ;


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
			NumberText.setText(String.valueOf("10"));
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





	public double NumberToStore   ;
	public double x1_store        ;
	public double x2_store        ;
	public double x3_store        ;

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




	public boolean       Animation                      = true  ;
	public LinearLayout  Matrix_Container_With_NavBar           ;
	public LinearLayout  Matrix_MainLayout                      ;
	public LinearLayout                          Matrix_ContainerLayout                        ;
	public Button                                 Matrix_Operations_ButtonDeleteAll            ;
	public Button                                 Matrix_ButtonAdd                             ;
	public Button                                 Matrix_ButtonSubtract                        ;
	public Button                                 Matrix_ButtonMultiply                        ;
	public ImageView Matrix_ButtonMatrixGoRight                   ;

	public EditText                               Matrix_First_a1                               ;
	public EditText                               Matrix_First_a2                               ;
	public EditText                               Matrix_First_a3                               ;
	public EditText                               Matrix_First_b1                               ;
	public EditText                               Matrix_First_b2                               ;
	public EditText                               Matrix_First_b3                               ;
	public EditText                               Matrix_First_c1                               ;
	public EditText                               Matrix_First_c2                               ;
	public EditText                               Matrix_First_c3                               ;

	public EditText                               Matrix_Second_a1                              ;
	public EditText                               Matrix_Second_a2                              ;
	public EditText                               Matrix_Second_a3                              ;
	public EditText                               Matrix_Second_b1                              ;
	public EditText                               Matrix_Second_b2                              ;
	public EditText                               Matrix_Second_b3                              ;
	public EditText                               Matrix_Second_c1                              ;
	public EditText                               Matrix_Second_c2                              ;
	public EditText                               Matrix_Second_c3                              ;

	public Button                                 Matrix_First_a1_Process                       ;
	public Button                                 Matrix_First_a2_Process                       ;
	public Button                                 Matrix_First_a3_Process                       ;
	public Button                                 Matrix_First_b1_Process                       ;
	public Button                                 Matrix_First_b2_Process                       ;
	public Button                                 Matrix_First_b3_Process                       ;
	public Button                                 Matrix_First_c1_Process                       ;
	public Button                                 Matrix_First_c2_Process                       ;
	public Button                                 Matrix_First_c3_Process                       ;

	public Button                                 Matrix_Second_a1_Process                      ;
	public Button                                 Matrix_Second_a2_Process                      ;
	public Button                                 Matrix_Second_a3_Process                      ;
	public Button                                 Matrix_Second_b1_Process                      ;
	public Button                                 Matrix_Second_b2_Process                      ;
	public Button                                 Matrix_Second_b3_Process                      ;
	public Button                                 Matrix_Second_c1_Process                      ;
	public Button                                 Matrix_Second_c2_Process                      ;
	public Button                                 Matrix_Second_c3_Process                      ;

	public Button                                 Matrix_Button2x2Matrix1                       ;
	public Button                                 Matrix_Button2x3Matrix1                       ;
	public Button                                 Matrix_Button3x2Matrix1                       ;
	public Button                                 Matrix_Button3x3Matrix1                       ;
	public Button                                 Matrix_Button2x2Matrix2                       ;
	public Button                                 Matrix_Button3x2Matrix2                       ;
	public Button                                 Matrix_Button2x3Matrix2                       ;
	public Button                                 Matrix_Button3x3Matrix2                       ;

	public Button                                 Matrix_ProcessButton                          ;
	/**
	 * Counter for ids of inflated non-editable matrix fields. It is seeded in Matrix_Initialize
	 * and pre-incremented, so the first id handed out is 896325001.
	 */
	public int ID_Matrix_Not_Text                                ;
	public Boolean Is_Matrix_Showing              = false                 ;
	public String  Matrix_SizeFirst                             ;
	public String  Matrix_SizeSecond                            ;
	public HorizontalScrollView  Matrix_Scroll_Starter                  ;
	/**
	 * Counter for matrix layout ids, pre-incremented in GetMatrix, so the first matrix gets
	 * 1452140001.
	 */
	int MatID                                     = (int)1452140000       ;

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



}
