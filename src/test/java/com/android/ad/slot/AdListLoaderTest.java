/*
 * Checks where a list load of house ads begins. Three HOUSE sources are loaded through
 * AdListLoader for a request with cache style 2, and the listener records each success and
 * failure.
 */
package com.android.ad.slot;

import com.android.ad.slot.RemoteAdConfig.AdSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdLoadNode;
import mobi.melvono.ads.InterstitialAdLoader;

import static org.junit.Assert.assertEquals;

/**
 * Ad slots, an interstitial placement loaded as a list (cache style 2): the load starts at the source its remembered
 * width points to, counted back from the end of the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AdListLoaderTest {

    @Test
    public void aListOfAsManySourcesAsTheDefaultWidthStartsAtTheFirst() {
        List<AdSource> slots = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            AdSource slot = new AdSource();
            slot.type = AdType.HOUSE.typeName;
            // Distinct code ids keep the three sources apart.
            slot.codeId = "house" + i;
            slots.add(slot);
        }
        List<String> events = new ArrayList<>();
        // The request object is kept so its index can be read after the load.
        AdRequestInfo request = new AdRequestInfo("three sources", 2);
        new AdListLoader().load(RuntimeEnvironment.getApplication(), new AdRequestState(request, new InterstitialAdLoader.AdLoadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(AdChainLink error) {
                events.add("failure");
            }

            @Override
            public void onSuccess(AdLoadNode node) {
                events.add("success");
            }

            @Override
            public void onComplete() {
            }
        }), slots, true, null);
        // Exactly one success event and no failure event are expected.
        assertEquals("[success]", events.toString());
        // An index of 0 means the load used the first of the three sources.
        assertEquals(0, request.index);
    }
}
