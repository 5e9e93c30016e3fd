/*
 * Checks the login call directly against the server that the test base runs. It does this without
 * any screen. Each test builds a Servermanager whose handler stores the callback results in this
 * test's fields. It sends a login request tagged with request code 1001 and waits for either
 * callback. It then asserts on what was stored: a successful body, a refusal carried inside a
 * normal response, the server's own error text, or the fixed message used when nothing answers.
 */
package com.drametix.bbnltvchannelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.drametix.bbnltvchannelapp.data.remote.Servermanager;
import com.drametix.bbnltvchannelapp.data.remote.UserLoginRequest;
import com.drametix.bbnltvchannelapp.data.remote.UserLoginResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ServermanagerTest extends AppTestBase {
    /**
     * Set only by requestFinished; JUnit 4 makes a new test instance per method, so it starts null
     * in every test.
     */
    private Object answer;
    /**
     * Set only by requestFailed; a non-null value here means the request went down the failure
     * path rather than producing a response.
     */
    private String failure;
    private int answeredCode;

    /**
     * Each call creates a fresh Servermanager, but both callbacks write into the same three
     * fields, so a test should send only one request at a time.
     */
    private Servermanager servermanager() {
        return new Servermanager(RuntimeEnvironment.getApplication(), new Servermanager.ServerResponseHandler() {
            @Override
            public void requestFailed(String message, int requestCode) {
                failure = message;
                answeredCode = requestCode;
            }

            @Override
            public void requestFinished(Object response, int requestCode) {
                answer = response;
                answeredCode = requestCode;
            }
        });
    }

    private void login(String userid) throws Exception {
        UserLoginRequest request = new UserLoginRequest();
        request.setUserid(userid);
        servermanager().login(request, 1001);
        // Waiting ends on either callback, so a test that expects success still reaches its own
        // assertions and fails there, not in the wait.
        waitFor("an answer", () -> answer != null || failure != null);
        // Both callbacks record the request code, so this holds on success and on failure alike.
        assertEquals(1001, answeredCode);
    }

    @Test
    public void loginAnswersAKnownIdWithItsNumbersAndAnOtp() throws Exception {
        login("CUST2002");
        // If the request had failed, answer would be null and this line would throw, failing the
        // test before the field checks.
        UserLoginResponse.BodyBean body = ((UserLoginResponse) answer).getBody().get(0);
        assertEquals(0, ((UserLoginResponse) answer).getStatus().getErr_code());
        assertEquals(3, body.getUsercount());
        // Index 2 is the third of the three customer entries counted above.
        assertEquals("9000000004", body.getCustdet().get(2).getMobile());
        assertEquals("yes", body.getIs_prime());
        assertEquals(4, body.getOtpcode().length());
    }

    @Test
    public void loginRefusesAnUnknownId() throws Exception {
        login("NOBODY");
        UserLoginResponse response = (UserLoginResponse) answer;
        // An unknown id comes back through requestFinished with err_code 1, not through
        // requestFailed, so answer holds it and failure stays null.
        assertEquals(1, response.getStatus().getErr_code());
        assertEquals("Customer ID not found", response.getStatus().getErr_msg());
    }

    @Test
    public void aWrongTokenGetsTheServersMessage() throws Exception {
        // Changes the token entry in the inherited data before logging in; the test then expects
        // the server's rejection text to reach requestFailed word for word.
        data.addProperty("token", "Bearer another");
        login("CUST1001");
        assertEquals("Invalid token", failure);
    }

    @Test
    public void noServerMeansSlowOrNoInternet() throws Exception {
        server.stop();
        server = null;
        login("CUST1001");
        assertNotNull(failure);
        // With no server listening, the handler gets this fixed text rather than any message from
        // a server.
        assertEquals("Slow / No Internet", failure);
    }
}
