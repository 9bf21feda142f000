package app.contrast;

import android.app.Activity;
import android.util.Log;

import c.a.a.a.PurchasesListener;
import c.a.a.a.StateListener;
import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e_2;

import com.android.billingclient.api.SkuDetails;
import com.vallevex.developertools.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the shared billing client of the tip jar and loads the tip prices once it connects.
 */
public final class BillingManager implements PurchasesListener {
    private static final String TAG = "BillingManager";

    // Shared client; TipJarActivity.onDestroy ends it and sets it to null
    public static a_2 client;
    // SKU details by product id, filled by SkuDetailsHandler and read by TipJarActivity
    public static final Map<String, SkuDetails> skuDetails = new HashMap<>();

    public final Activity activity;
    public final BillingListener callbacks;

    public BillingManager(Activity activity, BillingListener callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
        if (client == null) {
            client = new b_2(activity, this);
        }
        connect();
    }

    /**
     * Starts the connection; once it is set up the tip SKUs are queried.
     */
    public void connect() {
        client.connect(new ClientListener(this));
    }

    /**
     * Purchases listener. TipJarActivity already shows every non-zero code, so this only logs.
     */
    @Override
    public void a(e_2 result, List<?> purchases) {
        Log.i(TAG, "Purchase flow result: " + result.a);
    }

    /**
     * The owner's callbacks.
     */
    public interface BillingListener {
    }

    /**
     * Connection-state listener: on success queries the three tip SKUs.
     */
    public static final class ClientListener implements StateListener {
        public final BillingManager manager;

        public ClientListener(BillingManager manager) {
            this.manager = manager;
        }

        @Override
        public void onSetupFinished(e_2 result) {
            if (result.a != 0) {
                Log.w(TAG, "Billing setup failed: " + result.a);
                return;
            }
            List<String> skus = Arrays.asList(manager.activity.getString(R.string.sku_tip_small),
                    manager.activity.getString(R.string.sku_tip_medium),
                    manager.activity.getString(R.string.sku_tip_large));
            Map<String, String> priceMap = new HashMap<>();
            client.querySkus("inapp", skus, new SkuDetailsHandler(this, priceMap)::onSkuDetailsResponse);
        }

        @Override
        public void onDisconnected() {
            Log.i(TAG, "Billing service disconnected");
        }
    }
}
