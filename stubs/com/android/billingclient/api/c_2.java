// Stand-in for Play Billing (not the real SDK): the client implementation under its obfuscated name, which the app's
// billing manager builds directly with its context and purchases listener (ResultSupplier kind 13). It is the same
// unpaid client that BillingClient.Builder builds: every call goes to a LocalBillingClient.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public class c_2 extends BillingClient {
    private final LocalBillingClient client;

    public c_2(Context context, PurchasesUpdatedListener listener) {
        this.client = new LocalBillingClient(context, listener);
    }

    @Override
    public boolean isReady() {
        return client.isReady();
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        client.startConnection(listener);
    }

    @Override
    public void endConnection() {
        client.endConnection();
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return client.launchBillingFlow(activity, params);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        client.querySkuDetailsAsync(params, listener);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        client.queryPurchasesAsync(skuType, listener);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        client.queryPurchasesAsync(params, listener);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        client.acknowledgePurchase(params, listener);
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        client.consumeAsync(params, listener);
    }
}
