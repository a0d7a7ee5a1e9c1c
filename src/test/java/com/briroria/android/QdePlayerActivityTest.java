/*
 * Robolectric tests check two things about QdePlayerActivity: it shows a UnityPlayer, and its
 * sign-in reports success or failure to the AndroidSignInBridge Unity object. Each outcome is read
 * back from the log through SignInExample's helpers.
 */
package com.briroria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.PasswordCredential;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QdePlayerActivityTest {
    /**
     * This matches the "object.method(message)" form that UnityPlayer.UnitySendMessage logs, with
     * the object name and dot in front.
     */
    static final String BRIDGE = "AndroidSignInBridge.";

    @Test
    public void startShowsTheUnityPlayer() {
        ViewGroup content = Robolectric.setupActivity(QdePlayerActivity.class).findViewById(android.R.id.content);
        // Child 0 of the content frame is the view passed to setContentView in
        // UnityPlayerActivity.onCreate.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void signInWithAGoogleAccountSendsItsIdToken() throws Exception {
        // The expected token has the form "serverClientId:account" and names only the first
        // account, so the second account is never used.
        assertEquals(BRIDGE + "SignInSuccessful(YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com:someone@example.com)",
                SignInExample.signIn("someone@example.com", "other@example.com"));
    }

    @Test
    public void signInWithoutAGoogleAccountFails() throws Exception {
        // With no accounts registered, the expected text is the error message the credential
        // shadow gives when it finds no Google account.
        assertEquals(BRIDGE + "SignInFailed(No Google account on the device)", SignInExample.signIn());
    }

    @Test
    public void handleSignInRejectsOtherCredentials() {
        QdePlayerActivity activity = Robolectric.setupActivity(QdePlayerActivity.class);
        // These assertions read the log right after each call with no waiting, so they expect
        // handleSignIn to log before it returns; the second check passes only because
        // lastUnityMessage keeps the newest entry.
        activity.handleSignIn(new GetCredentialResponse(new CustomCredential("other.type", new Bundle())));
        assertEquals(BRIDGE + "SignInFailed(Wrong type of custom credential type returned)", SignInExample.lastUnityMessage());
        activity.handleSignIn(new GetCredentialResponse(new PasswordCredential("someone", "secret")));
        assertEquals(BRIDGE + "SignInFailed(Unrecognized credential type)", SignInExample.lastUnityMessage());
    }
}
