// Stand-in for the billing library's purchase-screen host: a plain activity started with BUY_INTENT.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
