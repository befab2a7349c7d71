// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdkConfiguration: handed to the init listener,
// the app's code reads nothing from it.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
