// Stand-in for Play Billing (not the real SDK): the client that BillingClient.Builder builds. Nothing is paid here:
// the owned purchases start empty and a purchase flow ends as USER_CANCELED. Only code in this package (a test)
// can change that, through the package-private statics below.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import org.json.JSONException;
import org.json.JSONObject;

final class LocalBillingClient extends BillingClient {

    /** Purchases the store holds for this user; empty, so the user is unpaid. */
    static final List<Purchase> ownedPurchases = Collections.synchronizedList(new ArrayList<>());

    /** What the next purchase flow yields; null means the user cancels it. */
    static Purchase nextFlowPurchase;

    private static final String CATALOGUE = "catalogue.properties";

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    LocalBillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private BillingResult notReady() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        // The real client binds to the Play service asynchronously and can fail or later
        // disconnect; here it is ready at once, setup always reports OK, and
        // onBillingServiceDisconnected is never called.
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return notReady();
        }
        // No Google Play purchase screen opens here, unlike the real SDK: the activity and params
        // are ignored, and the outcome is whatever nextFlowPurchase holds, consumed by this one
        // call.
        Purchase purchase = nextFlowPurchase;
        nextFlowPurchase = null;
        if (purchase == null) {
            mainHandler.post(() -> listener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow."), null));
        } else {
            ownedPurchases.add(purchase);
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            mainHandler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
        }
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            BillingResult r = notReady();
            mainHandler.post(() -> responseListener.onSkuDetailsResponse(r, null));
            return;
        }
        // Product details come from the bundled catalogue instead of Google Play; an id that is
        // missing, has too few fields or has another type is dropped, while the result is still
        // OK.
        List<SkuDetails> details = new ArrayList<>();
        Properties catalogue = loadCatalogue();
        for (String sku : params.getSkusList()) {
            SkuDetails d = catalogueEntry(catalogue, sku, params.getSkuType());
            if (d != null) {
                details.add(d);
            }
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        if (!ready) {
            BillingResult r = notReady();
            mainHandler.post(() -> responseListener.onQueryPurchasesResponse(r, new ArrayList<>()));
            return;
        }
        // Unlike the real query, which reports what the store holds, a purchase counts here only
        // if one of its products is in the catalogue under the asked type, so a purchase of an
        // uncatalogued product is never returned.
        List<Purchase> owned = new ArrayList<>();
        Properties catalogue = loadCatalogue();
        synchronized (ownedPurchases) {
            for (Purchase p : ownedPurchases) {
                for (String sku : p.getProducts()) {
                    String[] entry = entry(catalogue, sku);
                    if (entry != null && entry[0].equals(skuType)) {
                        owned.add(p);
                        break;
                    }
                }
            }
        }
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        queryPurchasesAsync(params.getProductType(), responseListener);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener responseListener) {
        BillingResult r;
        if (!ready) {
            r = notReady();
        } else {
            // The real acknowledge marks the purchase as acknowledged, so later queries show it;
            // here only ownership is checked, and isAcknowledged keeps the value in the purchase's
            // JSON.
            r = find(params.getPurchaseToken()) != null
                    ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        }
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(r));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult r;
        if (!ready) {
            r = notReady();
        } else {
            Purchase p = find(params.getPurchaseToken());
            if (p != null) {
                ownedPurchases.remove(p);
                r = result(BillingResponseCode.OK, "");
            } else {
                r = result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
            }
        }
        String token = params.getPurchaseToken();
        mainHandler.post(() -> responseListener.onConsumeResponse(r, token));
    }

    private static Purchase find(String token) {
        synchronized (ownedPurchases) {
            for (Iterator<Purchase> it = ownedPurchases.iterator(); it.hasNext(); ) {
                Purchase p = it.next();
                if (p.getPurchaseToken().equals(token)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** The catalogue: one product a line, "productId=type|title|price|priceAmountMicros|currency|period[|introductoryPrice|its micros]". */
    static Properties loadCatalogue() {
        Properties catalogue = new Properties();
        try (InputStream in = LocalBillingClient.class.getResourceAsStream(CATALOGUE)) {
            if (in != null) {
                catalogue.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException ignored) {
            // An unreadable catalogue lists no products.
        }
        return catalogue;
    }

    private static String[] entry(Properties catalogue, String sku) {
        String line = catalogue.getProperty(sku);
        if (line == null) {
            return null;
        }
        String[] parts = line.split("\\|", -1);
        return parts.length < 6 ? null : parts;
    }

    private SkuDetails catalogueEntry(Properties catalogue, String sku, String skuType) {
        String[] parts = entry(catalogue, sku);
        if (parts == null || !parts[0].equals(skuType)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("productId", sku);
            json.put("type", parts[0]);
            json.put("title", parts[1]);
            json.put("name", parts[1]);
            json.put("description", parts[1]);
            json.put("price", parts[2]);
            json.put("price_amount_micros", Long.parseLong(parts[3]));
            json.put("price_currency_code", parts[4]);
            if (!parts[5].isEmpty()) {
                json.put("subscriptionPeriod", parts[5]);
            }
            if (parts.length > 7) {
                json.put("introductoryPrice", parts[6]);
                json.put("introductoryPriceAmountMicros", Long.parseLong(parts[7]));
            }
            json.put("packageName", context.getPackageName());
            return new SkuDetails(json.toString());
        } catch (JSONException | NumberFormatException e) {
            return null;
        }
    }
}
