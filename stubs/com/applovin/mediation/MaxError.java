// Stand-in for the AppLovin MAX SDK class of the same name (the SDK is not served here): why an ad
// failed to load. The stand-in loader never fails, so nothing creates one.
package com.applovin.mediation;

public class MaxError {
}
