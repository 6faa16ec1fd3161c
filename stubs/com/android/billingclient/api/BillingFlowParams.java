// Stand-in for Play Billing (not the real SDK): what a purchase flow is started with.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    private String obfuscatedAccountId;
    private String obfuscatedProfileId;
    private SubscriptionUpdateParams subscriptionUpdateParams;
    private ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }

    public SubscriptionUpdateParams getSubscriptionUpdateParams() {
        return subscriptionUpdateParams;
    }

    public List<SkuDetails> getSkuDetailsList() {
        return skuDetailsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String obfuscatedAccountId;
        private String obfuscatedProfileId;
        private SubscriptionUpdateParams subscriptionUpdateParams;
        private ArrayList<SkuDetails> skuDetailsList;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            ArrayList<SkuDetails> list = new ArrayList<>();
            list.add(skuDetails);
            this.skuDetailsList = list;
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public Builder setObfuscatedProfileId(String obfuscatedProfileId) {
            this.obfuscatedProfileId = obfuscatedProfileId;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams params) {
            this.subscriptionUpdateParams = params;
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (skuDetailsList.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            BillingFlowParams params = new BillingFlowParams();
            params.obfuscatedAccountId = obfuscatedAccountId;
            params.obfuscatedProfileId = obfuscatedProfileId;
            params.subscriptionUpdateParams =
                    subscriptionUpdateParams != null ? subscriptionUpdateParams : new SubscriptionUpdateParams();
            params.skuDetailsList = new ArrayList<>(skuDetailsList);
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
