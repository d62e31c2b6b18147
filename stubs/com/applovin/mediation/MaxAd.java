// Stand-in for the AppLovin MAX SDK class of the same name (the SDK is not served here): a loaded ad.
package com.applovin.mediation;

public class MaxAd {
}
