/*
 * A single static list of strings shared across the process, created empty when the class loads.
 */
package apps.village.videocall;

import java.util.ArrayList;

public class ItemStore {
    public static ArrayList<String> items = new ArrayList<>();
}
