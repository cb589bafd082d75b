/*
 * Shows a list of chat message strings with one row layout, placing each message on the left or
 * the right. A message goes left when it equals an entry of the reply set chosen by callMode, and
 * right otherwise. Both text views always get the same string, and only one side is visible. The
 * caller owns the messages list and calls refreshMessages after adding to it.
 */
package apps.village.videocall;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {
    DisplayMetrics metrics;
    /**
     * 0 means no avatar was given, and onBindViewHolder then falls back to vids10.
     */
    int avatarRes = 0;

    ArrayList<String> messages;
    /**
     * Built as a new ArrayList from a static array in the constructor, so later edits to this list
     * do not touch the array.
     */
    List<String> replies;

    private final String mode;

    /**
     * callMode must be non-null. "1" selects replyTexts as the left-side set, and any other value
     * selects chatTexts.
     */
    public ChatAdapter(Context context, ArrayList<String> msgs, int avatar, String avatarUrl, String callMode) {

        // Kept by reference, so getItemCount follows the caller's list as it grows.
        messages = msgs;
        avatarRes = avatar;
        mode = callMode;

        metrics = context.getResources().getDisplayMetrics();

        if (mode.equals("1")){
            replies = new ArrayList<String>(Arrays.asList(ChatMessages.replyTexts));
        }
        else{
            replies = new ArrayList<String>(Arrays.asList(ChatMessages.chatTexts));
        }


    }


    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.viewcard_msg,
                viewGroup,
                false
        );

        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Binding is skipped when getItemViewType() returns 4. getItemViewType here always returns 0.
        if (viewHolder.getItemViewType() != 4) {
            MessageViewHolder vh = (MessageViewHolder) viewHolder;



            if (avatarRes != 0){
                vh.avatar.setImageResource(avatarRes);

            }
            else
            {
                vh.avatar.setImageResource(R.drawable.vids10);
            }

            // Matching uses String.equals on the whole message. For example, a message equal to
            // replyTexts[0] goes left in mode "1" but right in any other mode, because chatTexts
            // holds no such entry.
            if(replies.contains(messages.get(i)))
            {

                // Both sides are set on every bind, because a reused row may still carry the other
                // side's visibility.
                vh.leftLayout.setVisibility(View.VISIBLE);
                vh.rightLayout.setVisibility(View.GONE);
            }
            else
            {
                vh.rightLayout.setVisibility(View.VISIBLE);
                vh.leftLayout.setVisibility(View.GONE);
            }


            // Both views get the same text; whichever side is hidden simply does not show it.
            vh.secondaryText.setText(messages.get(i));
            vh.primaryText.setText(messages.get(i));

        }
    }

    /**
     * Redraws the list after messages were added to it.
     */
    public void refreshMessages() {
        // notifyDataSetChanged rebinds every visible row, so it works after any number of
        // additions at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Holds the views of viewcard_msg. The left and right layouts are toggled on each bind.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView secondaryText;
        TextView primaryText;
        RoundedImageView avatar;
        LinearLayout leftLayout;
        LinearLayout rightLayout;


        public MessageViewHolder(View view) {
            super(view);
            primaryText = view.findViewById(R.id.tv_msg1);
            secondaryText = view.findViewById(R.id.tv_msg2);
            avatar = view.findViewById(R.id.img_user1);

            leftLayout = view.findViewById(R.id.layout_left);
            rightLayout = view.findViewById(R.id.layout_right);



        }


    }
}
