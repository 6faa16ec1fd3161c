// Stand-in for Google Mobile Ads (not the real SDK): a custom-template native ad (obfuscated name kept).
package com.google.android.gms.internal.ads;

public interface zzbgx {
    String getCustomTemplateId();
}
