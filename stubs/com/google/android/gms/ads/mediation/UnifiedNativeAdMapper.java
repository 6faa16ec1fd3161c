// Stand-in for Google Mobile Ads (not the real SDK): the fields of a native ad handed from an adapter to the SDK.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd;
import java.util.List;

/**
 * Only stores fields; the SDK's mapper also has trackViews, handleClick and recordImpression hooks
 * that adapters override when they take over impressions or clicks, and this class has none of
 * them.
 */
public class UnifiedNativeAdMapper {
    private String headline;
    private List<NativeAd.Image> images;
    private String body;
    private NativeAd.Image icon;
    private String callToAction;
    private String advertiser;
    private Double starRating;
    private String store;
    private String price;
    private Object mediaContent;
    private Object extras;
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;

    public void setHeadline(String headline) { this.headline = headline; }
    public String getHeadline() { return headline; }
    public void setImages(List<NativeAd.Image> images) { this.images = images; }
    public List<NativeAd.Image> getImages() { return images; }
    public void setBody(String body) { this.body = body; }
    public String getBody() { return body; }
    public void setIcon(NativeAd.Image icon) { this.icon = icon; }
    public NativeAd.Image getIcon() { return icon; }
    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    public String getCallToAction() { return callToAction; }
    public void setAdvertiser(String advertiser) { this.advertiser = advertiser; }
    public String getAdvertiser() { return advertiser; }
    public void setStarRating(Double starRating) { this.starRating = starRating; }
    public Double getStarRating() { return starRating; }
    public void setStore(String store) { this.store = store; }
    public String getStore() { return store; }
    public void setPrice(String price) { this.price = price; }
    public String getPrice() { return price; }
    public void setOverrideImpressionRecording(boolean value) { this.overrideImpressionRecording = value; }
    public boolean getOverrideImpressionRecording() { return overrideImpressionRecording; }
    public void setOverrideClickHandling(boolean value) { this.overrideClickHandling = value; }
    public boolean getOverrideClickHandling() { return overrideClickHandling; }

    /** The media content of the ad. */
    public void zzd(Object mediaContent) { this.mediaContent = mediaContent; }

    /** The extras of the ad. */
    public void zze(Object extras) { this.extras = extras; }
}
