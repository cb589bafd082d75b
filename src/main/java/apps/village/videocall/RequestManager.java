package apps.village.videocall;

import android.content.Context;

import b.a.a.w.p;

/**
 * Process-wide singleton. The context from the first getInstance call is kept, and later ones are
 * ignored.
 */
public class RequestManager {

    private static RequestManager instance;
    private b.a.a.o requestQueue;
    private static Context appContext;


    private RequestManager(Context context) {
        appContext = context;
        requestQueue = getRequestQueue();
    }

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    /**
     * Created lazily from the application context. This getter itself is not synchronized.
     */
    public b.a.a.o getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = p.a(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(b.a.a.n<T> req, String tag) {
        // req.b(tag) runs before req reaches the queue.
        req.b(tag);
        getRequestQueue().a(req);
    }
}
