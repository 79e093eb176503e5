/*
 * Stand-in for AdMob's network adapter class (play-services-ads), named only as the key of the
 * network extras in an AdRequest.
 */
package com.google.ads.mediation.admob

class AdMobAdapter
