// Stand-in for Google's sign-in service: a Robolectric shadow of the framework's CredentialManager.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.credentials.*;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

@Implements(CredentialManager.class)
public class ShadowCredentialManager {
    /** Answers a Google ID token option with a token "serverClientId:account" for the first Google account. */
    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal signal,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        // Ignores the cancellation signal, which the framework manager honors.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        for (CredentialOption option : request.getCredentialOptions()) {
            if (accounts.length > 0 && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(option.getType())) {
                String serverClientId = GetGoogleIdOption.createFrom(option.getCredentialRetrievalData()).getServerClientId();
                // The token is serverClientId:account, not a signed ID token as Google's real
                // sign-in issues.
                GoogleIdTokenCredential google = new GoogleIdTokenCredential.Builder().setId(accounts[0].name)
                        .setIdToken(serverClientId + ":" + accounts[0].name).build();
                executor.execute(() -> callback.onResult(new GetCredentialResponse(
                        new Credential(google.getType(), google.getData()))));
                return;
            }
        }
        executor.execute(() -> callback.onError(new GetCredentialException(
                GetCredentialException.TYPE_NO_CREDENTIAL, "No Google account on the device")));
    }
}
