package com.mysdk;

import android.app.Activity;

/**
 * Stand-in for the SDK screen that the game opens: a plain activity.
 */
public class Main extends Activity {
}
