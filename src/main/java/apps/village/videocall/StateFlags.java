/*
 * Holds a process-wide static index that starts at -1, and a per-instance flag that starts true
 * and has only a getter.
 */
package apps.village.videocall;

public class StateFlags {

    public static int selectedIndex = -1;

    private boolean ready = true;

    public boolean getReady() {
        return ready;

    }

}
