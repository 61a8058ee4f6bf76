/*
 * Subclass that adds no behaviour; every startup step runs in BaseActivity.onCreate.
 */
package com.welrodex.walkingdead8848;

import android.os.Bundle;

public class GameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
