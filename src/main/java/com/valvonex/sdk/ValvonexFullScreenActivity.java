package com.valvonex.sdk;

import android.app.Activity;

/**
 * The activity that hosts the SDK's full-screen ads; the renderers pause and resume their ad
 * with it.
 */
public class ValvonexFullScreenActivity extends Activity {
}
