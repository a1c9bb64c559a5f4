/*
 * Hides the soft keyboard through InputMethodManager, either by the window token of the activity's
 * focused view or by the token of a given view.
 */
package com.gd5184.exam.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils
{
  public static void hideKeyboard(Activity activity)
  {
	  // Without a focused view there is no window token, so nothing is done.
	  if (activity.getCurrentFocus() != null) {
		InputMethodManager inputManager;
		inputManager = (InputMethodManager)activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		try {
			inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	  }
  }

  public static void hideKeyboard(Context context, View view)
  {
    InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // With no argument, isActive is true when any view is the input target; otherwise no hide is
    // attempted.
    if (inputManager.isActive())
      inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
  }
}
