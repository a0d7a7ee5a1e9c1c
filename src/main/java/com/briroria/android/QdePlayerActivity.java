/*
 * Runs Google sign-in through Credential Manager for a Unity game and reports the outcome back to
 * Unity. signIn builds a request with a Google ID option and starts an asynchronous credential
 * fetch whose callbacks run on the activity's own executor. A returned credential goes to
 * handleSignIn, which checks its type and pulls out the ID token, while errors go straight to the
 * failure path. Every outcome ends in sendSuccessMessage or sendFailMessage, which message the
 * same Unity object.
 */
package com.briroria.android;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QdePlayerActivity extends UnityPlayerActivity {
    /**
     * Has one thread, so sign-in callbacks run one at a time and in order, even if signIn is
     * called more than once.
     */
    private final ExecutorService signInExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Shutting down refuses new tasks but lets queued callbacks finish; it runs before the
        // superclass teardown.
        signInExecutor.shutdown();
        super.onDestroy();
    }

    public void handleSignIn(GetCredentialResponse result) {
        // Handle the successfully returned credential.
        Credential credential = result.getCredential();

        // Google ID tokens arrive as a CustomCredential, so the class check comes first and the
        // type string then confirms it is the Google ID token kind.
        if (credential instanceof CustomCredential) {
            if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
                // Extract the ID token and pass it on to Unity.
                GoogleIdTokenCredential googleIdTokenCredential = GoogleIdTokenCredential
                        .createFrom(credential.getData());
                sendSuccessMessage(googleIdTokenCredential.getIdToken());

            } else {
                // Catch any unrecognized custom credential type here.
                sendFailMessage("Wrong type of custom credential type returned");
            }
        } else {
            // Catch any unrecognized credential type here.
            sendFailMessage("Unrecognized credential type");
        }
    }


    // The parameter is ignored; authorized accounts are never filtered.
    public void signIn(boolean filterByAuthorizedAccounts)
    {
        // With filtering off, the picker offers every Google account on the device, not only ones
        // that have signed in to this app before.
        GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build();

        // Create the Credential Manager request
        GetCredentialRequest request = new GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build();

        // Show the credential picker
        CredentialManager credentialManager = CredentialManager.create(this);
        // The callbacks run on the activity's single-thread executor, so handleSignIn and the
        // send methods run off the main thread.
        credentialManager.getCredentialAsync(
                this,
                request,
                new CancellationSignal(),
                signInExecutor,
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onResult(GetCredentialResponse result) {
                        handleSignIn(result);
                    }

                    @Override
                    public void onError(GetCredentialException e) {
                        // The exception's message text becomes the failure argument Unity
                        // receives.
                        sendFailMessage(e.getMessage());
                    }
                }
        );
    }

    public void sendSuccessMessage(String idToken) {
        Log.i("Unity","Success");
        // The GameObject name and method name must match the Unity scene and script, and the ID
        // token is the one string argument.
        UnityPlayer.UnitySendMessage("AndroidSignInBridge","SignInSuccessful", idToken);
    }

    public void sendFailMessage(String message) {
        Log.i("Unity","Fail: "+message);
        // Uses the same target object as the success path, with a different method name to tell
        // the outcomes apart.
        UnityPlayer.UnitySendMessage("AndroidSignInBridge","SignInFailed",message);
    }

}
