/*
 * Checks that after logIn the app-wide StylieApp instance reports the same token that the login
 * response carried.
 */
package com.daldavik.stylieapp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SessionTest extends AppTestBase {

    @Test
    public void aStoredUsersSessionIsRestoredWithItsToken() throws Exception {
        String token = logIn("790000001").get("token").getAsString();
        assertEquals(token, StylieApp.instance.getToken());
    }
}
