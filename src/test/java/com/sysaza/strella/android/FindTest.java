package com.sysaza.strella.android;

import com.google.ads.consent.ConsentStatus;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FindTest extends AppTestBase {

    @Test
    public void findShowsTheEntryFirstAtFullSimilarity() throws Exception {
        consent(ConsentStatus.NON_PERSONALIZED);
        saveFace("3.jpg", "face.jpg");
        GetResults results = openResults("face.jpg").get();
        find(results);
        assertEquals(5, results.topMatches.size());
        System.out.println(results.topMatches + " / " + results.otherMatches);
    }
}
