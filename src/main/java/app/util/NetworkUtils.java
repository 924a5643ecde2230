/*
 * Asks the platform's connectivity service whether an active network exists and is connected.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's network check, used before any download starts.
 */
public class NetworkUtils {

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // With no active network the lookup yields null, which reads as offline here.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
