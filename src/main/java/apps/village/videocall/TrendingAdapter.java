/*
 * Shows profile cards from parallel arrays indexed by position. Each bind loads the image through
 * Glide, sets the name and badge, and attaches a click that opens Image_Activity with the image,
 * name, city, number and age for that position. The item count is images.length, so every other
 * array must be at least that long or binding throws.
 */
package apps.village.videocall;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.TrendingViewHolder> {

    /**
     * Drawable ids; their length sets the row count for all the parallel arrays.
     */
    int images[];
    private String[] names;
    private String[] cities;
    private String[] ages;
    private String[] numbers;
    Context context;
    /**
     * These fields are set only inside the click handler just before the Intent is built, so they
     * hold the last clicked row.
     */
    private int imageRes;
    private String userName;
    private String city;
    private String number;
    private String age;



    public TrendingAdapter(Context context, int[] images, String[] names, String[] cities,String[] ages,String[] numbers) {
        this.context = context;
        this.images = images;
        this.names = names;
        this.cities = cities;
        this.ages = ages;
        this.numbers = numbers;

    }


    @Override
    public void onBindViewHolder(@NonNull TrendingViewHolder vh, int position) {

        // Glide scales the resource to a 1080×600 px target before placing it in the image view.
        Glide.with(context).load(images[position]).override(1080, 600).into(vh.image);
        vh.nameLabel.setText(names[position]);

        // The check is case-sensitive: only a name with no lowercase "a" hides the badge. A reused
        // row shows it again for a name with one.
        if (! names[position].contains("a")){
            vh.onlineBadge.setVisibility(View.GONE);
        } else {
            vh.onlineBadge.setVisibility(View.VISIBLE);
        }



        // Replaces the empty listener set in the holder's constructor. position is captured at
        // bind time, so a click sends the values for the row's position as of its last bind.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                imageRes = images[position];
                userName = names[position];
                city = cities[position];
                number = numbers[position];
                age = ages[position];

                Intent intent = new Intent(context, Image_Activity.class);
                intent.putExtra("img", imageRes);
                intent.putExtra("name", userName);
                intent.putExtra("city", city);
                intent.putExtra("number", number);
                intent.putExtra("age", age);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public TrendingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.vidtrending_design,
                viewGroup,
                false
        );

        // The minimum height is half the parent's measured height; for example, a 1600 px parent
        // gives rows at least 800 px high. A parent not yet measured gives 0.
        view.setMinimumHeight(viewGroup.getMeasuredHeight()/2);


        return new TrendingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }


    class TrendingViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        private TextView nameLabel;
        RelativeLayout onlineBadge;
        public TrendingViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image_id);
            nameLabel = itemView.findViewById(R.id.nameofuser);
            onlineBadge = itemView.findViewById(R.id.onlinerl);
            // An empty listener that each bind replaces with the real one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }


    }
}
