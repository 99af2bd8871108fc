/*
 * Holds one static list of AdLoadRequest objects, shared by reference by every user in the
 * process.
 */
package com.android.ad.slot;

import java.util.ArrayList;

public class PendingAdList {
    public static ArrayList<mobi.melvono.ads.AdLoadRequest> ads = new ArrayList<>();
}
