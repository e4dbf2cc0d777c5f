package com.brasazo.net;

import static org.junit.Assert.assertEquals;

import com.brasazo.JobTest;
import com.brasazo.net.base.EParser;
import com.brasazo.server.StandInServer;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Server calls that no screen makes yet, through Api against the stand-in server.
 */
public class ApiTest extends JobTest {

    @Test
    public void agreementLookupSendsTheTypeAndHandsOverTheReply() throws Exception {
        loggedIn(StandInServer.SEED_PHONE, StandInServer.SEED_PASSWORD);
        // The one-slot array lets the lambda store the reply despite Java's effectively-final
        // rule, and waitFor holds the test until that slot is set.
        JSONArray[] found = new JSONArray[1];
        new Api(RuntimeEnvironment.getApplication()).getAgree(2, (EParser parser) -> found[0] = parser.getJsonArray("data"));
        waitFor(() -> found[0] != null);
        assertEquals(1, found[0].length());
        assertEquals("隐私协议", found[0].getJSONObject(0).getString("title"));
    }
}
