// Stand-in for Play Billing (not the real SDK): what a purchase flow is started with. The one-letter
// fields are the SDK's own names for them, which the app's purchase step fills directly.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    /** Whether the first product names its package. */
    public boolean a;
    /** The obfuscated account id. */
    public String b;
    /** The obfuscated profile id. */
    public String c;
    /** Which old subscription the purchase replaces. */
    public SubscriptionUpdateParams d;
    /** The product details of the newer product API (none here). */
    public List<?> e = new ArrayList<>();
    /** The products bought. */
    public ArrayList<SkuDetails> f = new ArrayList<>();

    public String getObfuscatedAccountId() {
        return b;
    }

    public String getObfuscatedProfileId() {
        return c;
    }

    public SubscriptionUpdateParams getSubscriptionUpdateParams() {
        return d;
    }

    public List<SkuDetails> getSkuDetailsList() {
        return f;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /** The obfuscated account id. */
        public String a;
        /** The obfuscated profile id. */
        public String b;
        /** The products to buy. */
        public ArrayList<SkuDetails> c;
        /** Which old subscription the purchase replaces. */
        public SubscriptionUpdateParams.Builder d = SubscriptionUpdateParams.newBuilder();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            ArrayList<SkuDetails> list = new ArrayList<>();
            list.add(skuDetails);
            this.c = list;
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            this.a = obfuscatedAccountId;
            return this;
        }

        public Builder setObfuscatedProfileId(String obfuscatedProfileId) {
            this.b = obfuscatedProfileId;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams params) {
            this.d = SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(params.getOldSkuPurchaseToken());
            return this;
        }

        public BillingFlowParams build() {
            if (c == null || c.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (c.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            BillingFlowParams params = new BillingFlowParams();
            params.a = !c.get(0).b.optString("packageName").isEmpty();
            params.b = a;
            params.c = b;
            params.d = d.build();
            params.f = new ArrayList<>(c);
            return params;
        }
    }

    /** Which old subscription a purchase replaces; empty for a plain purchase. */
    public static class SubscriptionUpdateParams {
        private String oldSkuPurchaseToken;

        public String getOldSkuPurchaseToken() {
            return oldSkuPurchaseToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private String oldSkuPurchaseToken;

            public Builder setOldSkuPurchaseToken(String token) {
                this.oldSkuPurchaseToken = token;
                return this;
            }

            public SubscriptionUpdateParams build() {
                SubscriptionUpdateParams params = new SubscriptionUpdateParams();
                params.oldSkuPurchaseToken = oldSkuPurchaseToken;
                return params;
            }
        }
    }
}
