package app.contrast;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;
import com.vallevex.developertools.R;
import com.vallevex.developertools.TipJarActivity;

import java.util.List;
import java.util.Map;

/**
 * Simple class for setting SKU prices for the "Tip Jar".
 *
 * @see TipJarActivity
 */
public final class SkuDetailsHandler {

    // Billing client listener
    public final BillingManager.ClientListener clientListener;
    // Prices Map
    public final Map<String, String> skuPrices;

    /**
     * 'Inject' the params.
     *
     * @param clientListener Billing client listener of the manager that holds the tip jar callbacks
     * @param skuPrices Map of product IDs and associated prices to load based on SKU responses
     */
    public SkuDetailsHandler(BillingManager.ClientListener clientListener, Map<String, String> skuPrices) {
        this.clientListener = clientListener;
        this.skuPrices = skuPrices;
    }

    /**
     * BillingClient SKU details callback.  Stores the parsed details in a global static map and
     * shows the prices on the tip buttons.
     *
     * @param billingResult Result of the query; a response code of 0 means success.
     * @param skuDetails List to parse
     */
    public final void onSkuDetailsResponse(c.a.a.a.e_2 billingResult,
                                     List<SkuDetails> skuDetails) {
        // On failure or a null list the maps are left as they are, but the loop below still fills
        // the buttons from entries already in skuPrices.
        if (billingResult.a == 0 && skuDetails != null) {
            for (SkuDetails details : skuDetails) {
                BillingManager.skuDetails.put(details.a(), details);
                skuPrices.put(details.a(), details.b.optString("price"));
            }
        }
        // Requires the manager's callbacks to be TipJarActivity.BillingCallbacks; any other type
        // throws ClassCastException.
        TipJarActivity.BillingCallbacks callbacks = (TipJarActivity.BillingCallbacks) clientListener.manager.callbacks;
        // Show each known price on its tip button
        for (Map.Entry<String, String> entry : skuPrices.entrySet()) {
            int buttonId;
            // String.matches treats the SKU resource as a regular expression that must match the
            // whole key, so a character like '.' matches any character.
            if (entry.getKey().matches(callbacks.activity.getString(R.string.sku_tip_small))) {
                buttonId = R.id.btnTipSmall;
            } else if (entry.getKey().matches(callbacks.activity.getString(R.string.sku_tip_medium))) {
                buttonId = R.id.btnTipMedium;
            } else {
                if (!entry.getKey().matches(callbacks.activity.getString(R.string.sku_tip_large))) {
                    // Keys that match none of the three tip SKUs are skipped.
                    continue;
                }
                buttonId = R.id.btnTipLarge;
            }
            ((MaterialButton) callbacks.activity.findViewById(buttonId)).setText(entry.getValue());
        }
    }

}
