/*
 * Static string arrays used as scripted chat lines. ChatAdapter, MediaChatAdapter and
 * CallCardsFragment read them, and the adapters decide a message's side by exact equality with
 * these entries. The arrays are public and mutable, so a write changes what every reader sees.
 */
package apps.village.videocall;

public class ChatMessages {

    public static String[] replyTexts = {"हेलो",  "आप कहा से हो",  "बोलो ना कुछ","में आपको वीडियो कॉल करती हु रुको ", "कॉल उठावो यार , में आपका इंत\u095bार कर रही हु"};
    public static String[] introTexts = {"हेलो",  "आप कहा से हो", " ",  "बोलो ना कुछ","में आपको वीडियो कॉल करती हु रुको ", "कॉल उठावो यार", "में आपका इंत\u095bार कर रही हु"};
    public static String[] chatTexts = {"hello",  "aap ke pass hai koi \uD83D\uDC45\uD83D\uDC8B ?",  "me abhi single hu, chaho to meri photo dekh sakte ho aap",  "bolo naa\n" , "", "Me call kru aap ko??"};
    public static String[] sampleTexts = {"Hi.", "How are you ?", " ", "I'm also fine...", "Where are you from ?", "hello", "abcd"};
    public static String[] randomTexts = {"hello",  "aap ke pass hai koi \uD83D\uDC45\uD83D\uDC8B ?"};
}
