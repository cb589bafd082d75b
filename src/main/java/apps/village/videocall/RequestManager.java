/*
 * Keeps one Volley request queue for the process. getInstance creates the single instance on its
 * first call and is synchronized, so concurrent first calls still make one. addToRequestQueue tags
 * a request before adding it, so requests can later be cancelled by that tag.
 */
package apps.village.videocall;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {

    private static RequestManager instance;
    private RequestQueue requestQueue;
    private static Context appContext;


    private RequestManager(Context context) {
        // Only the first caller's context is stored; contexts passed to later getInstance calls
        // are ignored.
        appContext = context;
        requestQueue = getRequestQueue();
    }

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The application context is used so the queue does not keep an activity alive.
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // The tag is set before req reaches the queue.
        req.setTag(tag);
        getRequestQueue().add(req);
    }
}
