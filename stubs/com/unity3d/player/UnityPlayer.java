// Stand-in for the Unity engine's player view: it draws nothing, and logs each message sent to a
// Unity object, so that a run shows what the object received.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View {
    public UnityPlayer(Context context) {
        super(context);
    }

    /**
     * Only logs, unlike Unity, which delivers the message to the named scene object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
