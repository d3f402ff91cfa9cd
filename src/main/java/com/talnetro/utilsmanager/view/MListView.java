/*
 * ListView that measures its height against a very large AT_MOST bound, so it sizes itself to fit
 * all its rows rather than the height its parent offers. The constructors only pass through to
 * ListView.
 */
package com.talnetro.utilsmanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MListView extends ListView {
	
	 public MListView(Context context, AttributeSet attrs){
	        super(context, attrs);
	  }
	 public MListView(Context context){
	        super(context);
	 }
	 public MListView(Context context, AttributeSet attrs, int defStyle){
	        super(context, attrs, defStyle);
	 }
	 @Override
	 public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
	    // HEIGHT_MEASURE AS LARGE AS POSSIBLE
	  int expandSpec = MeasureSpec.makeMeasureSpec(0x1fffffff,
	                 MeasureSpec.AT_MOST);

		  // The width is measured as the parent requests; only the height spec is replaced.
		  super.onMeasure(widthMeasureSpec, expandSpec);
		}
}
