/*
 * A runnable test that also lends helpers to QdePlayerActivityTest. signIn registers Google
 * accounts, starts the activity, calls signIn(false) and then polls the log until a bridge message
 * appears. lastUnityMessage finds the newest such message among the "Unity" log entries.
 */
package com.briroria.android;

import android.accounts.Account;
import android.accounts.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Does Unity's part: signIn with the Google accounts in -Daccounts=a,b, printing the log. */
@RunWith(RobolectricTestRunner.class)
public class SignInExample {
    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        // With the property unset, the default "" splits into [""], which the blank check skips,
        // so no account is added.
        signIn(System.getProperty("accounts", "").split(","));
    }

    /** Returns what reached the Unity object AndroidSignInBridge. */
    static String signIn(String... accounts) throws InterruptedException {
        for (String name : accounts) {
            // Blank names from empty input or stray commas add nothing, and kept names are
            // trimmed.
            if (!name.isBlank()) {
                AccountManager.get(RuntimeEnvironment.getApplication())
                        .addAccountExplicitly(new Account(name.trim(), "com.google"), null, null);
            }
        }
        Robolectric.setupActivity(QdePlayerActivity.class).signIn(false);
        // Polls up to 100 times at 100 ms, about ten seconds, in case the result is logged later;
        // if nothing arrives, it returns null.
        for (int i = 0; i < 100 && lastUnityMessage() == null; i++) {
            Thread.sleep(100);
        }
        return lastUnityMessage();
    }

    static String lastUnityMessage() {
        String last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Keeps the newest bridge entry and ignores other "Unity" messages; the result is null
            // if there is none.
            last = item.msg.startsWith("AndroidSignInBridge.") ? item.msg : last;
        }
        return last;
    }
}
