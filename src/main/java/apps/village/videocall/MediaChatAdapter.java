/*
 * Lists chat message strings with two row types: position 4 gets an image layout, and every other
 * position gets the text layout. Text rows go left when the message equals an entry of chatTexts
 * and right otherwise. Image rows have no bound data, so binding does nothing for them. The caller
 * owns the list and calls refreshMessages after changing it.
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

public class MediaChatAdapter extends RecyclerView.Adapter {
    DisplayMetrics metrics;
    /**
     * 0 means no avatar was given, and binding then falls back to vids8.
     */
    int avatarRes = 0;

    ArrayList<String> messages;
    List<String> replies;

    private final String mode;

    /**
     * callMode must be non-null. Both branches pick chatTexts, so mode does not change the
     * left-side set.
     */
    public MediaChatAdapter(Context context, ArrayList<String> msgs, int avatar, String avatarUrl, String callMode) {

        messages = msgs;
        avatarRes = avatar;
        mode = callMode;

        metrics = context.getResources().getDisplayMetrics();

        if (mode.equals("2")){
            replies = new ArrayList<String>(Arrays.asList(ChatMessages.chatTexts));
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
        RecyclerView.ViewHolder viewHolder;
        // viewType 3 comes only from getItemViewType for position 4.
        if (viewType == 3) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.vidchatkaroimage1,
                    viewGroup,
                    false
            );
            // This holder keeps no child views, so the image row shows exactly as inflated.
            viewHolder =  new MediaChatAdapter.ImageViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.viewcard_msg,
                    viewGroup,
                    false
            );
            viewHolder =  new MediaChatAdapter.TextMessageViewHolder(view);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Binding is skipped when getItemViewType() returns 3, since that holder cannot be cast to
        // TextMessageViewHolder.
        if (viewHolder.getItemViewType() != 3) {
            MediaChatAdapter.TextMessageViewHolder vh = (MediaChatAdapter.TextMessageViewHolder) viewHolder;



            if (avatarRes != 0){
                vh.avatar.setImageResource(avatarRes);

            }
            else
            {
                vh.avatar.setImageResource(R.drawable.vids8);
            }

            // Exact match against chatTexts. For example, "hello" is an entry and shows left,
            // while "hi" is not and shows right.
            if(replies.contains(messages.get(i)))
            {

                vh.leftLayout.setVisibility(View.VISIBLE);
                vh.rightLayout.setVisibility(View.GONE);
            }
            else
            {
                vh.rightLayout.setVisibility(View.VISIBLE);
                vh.leftLayout.setVisibility(View.GONE);
            }


            vh.secondaryText.setText(messages.get(i));
            vh.primaryText.setText(messages.get(i));

        }
    }

    /**
     * Redraws the list after messages were added to it.
     */
    public void refreshMessages() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only index 4 is an image row. With six messages, rows 0–3 and 5 are text, and the
        // message stored at index 4 is never shown as text.
        if (position == 4) return 3;
        return 0;
    }

    public class TextMessageViewHolder extends RecyclerView.ViewHolder {
        TextView secondaryText;
        TextView primaryText;
        RoundedImageView avatar;
        LinearLayout leftLayout;
        LinearLayout rightLayout;


        public TextMessageViewHolder(View view) {
            super(view);
            primaryText = view.findViewById(R.id.tv_msg1);
            secondaryText = view.findViewById(R.id.tv_msg2);
            avatar = view.findViewById(R.id.img_user1);

            leftLayout = view.findViewById(R.id.layout_left);
            rightLayout = view.findViewById(R.id.layout_right);



        }


    }

    /**
     * An empty holder whose view tree is the inflated vidchatkaroimage1 layout.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageViewHolder(View view) {
            super(view);
        }
    }
}
