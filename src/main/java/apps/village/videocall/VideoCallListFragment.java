/*
 * Fills a two-column grid with profile cards built from in-memory arrays of pictures, names,
 * cities, ages and phone text. onCreateView inflates the layout, hands all five arrays to
 * TrendingAdapter and attaches a GridLayoutManager. Nothing is loaded from storage or network, so
 * changing the list means editing these arrays.
 */
package apps.village.videocall;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VideoCallListFragment extends Fragment {

    /**
     * Reassigned on every onCreateView, so after the view is rebuilt it points at the new layout's
     * list.
     */
    RecyclerView recyclerView;



    /**
     * City label text handed to TrendingAdapter; the same few cities repeat throughout, so many
     * cards share a city, and the text is passed on exactly as written here.
     */
    String[] cities ={"Hyderabad", "Mumbai", "Surat", "Chennai", "Vadodara", "Pune", "Ahemadabad", "Delhi", "Surat",
            "Mumbai", "Pune", "Ahemadabad", "Delhi", "Surat", "Mumbai", "Hyderabad", "Mumbai", "Surat", "Chennai",
            "Hyderabad", "Mumbai", "Surat", "Chennai", "Vadodara", "Pune", "Ahemadabad", "Delhi", "Surat", "Mumbai",
            "Pune", "Ahemadabad", "Delhi", "Surat", "Mumbai", "Hyderabad", "Mumbai", "Surat", "Chennai", "Hyderabad",
            "Mumbai", "Surat", "Chennai", "Vadodara", "Pune", "Ahemadabad", "Delhi", "Surat", "Mumbai", "Pune",
            "Ahemadabad", "Delhi", "Surat", "Mumbai", "Hyderabad", "Mumbai", "Surat", "Chennai", "Hyderabad", "Mumbai",
            "Surat", "Chennai", "Vadodara", "Pune", "Ahemadabad", "Delhi", "Surat", "Mumbai", "Pune", "Ahemadabad",
            "Delhi", "Surat", "Mumbai", "Hyderabad", "Mumbai", "Surat", "Chennai", "Vadodara", "Pune", "Ahemadabad",
            "Delhi", "Surat", "Mumbai", "Pune", "Ahemadabad", "Delhi", "Surat", "Mumbai", "Hyderabad", "Mumbai",
            "Surat", "Chennai", "Vadodara", "Pune", "Ahemadabad", "Delhi", "Surat", "Mumbai", "Pune", "Ahemadabad",
            "Delhi", "Surat", "Mumbai"
    };
    /**
     * Ages are stored as finished display text with the unit already included, not as numbers, so
     * sorting or filtering by age would first need these strings parsed.
     */
    String[] ages ={"20 year", "22 year", "23 yeaar", "24 year", "20 year", "25 year", "26 year", "19 year", "22 year",
            "23 year", "25 year", "26 year", "19 year", "22 year", "23 year", "20 year", "22 year", "23 yeaar",
            "24 year", "20 year", "20 year", "22 year", "23 yeaar", "24 year", "20 year", "25 year", "26 year",
            "19 year", "22 year", "23 year", "25 year", "26 year", "19 year", "22 year", "23 year", "20 year",
            "22 year", "23 yeaar", "24 year", "20 year", "20 year", "22 year", "23 yeaar", "24 year", "20 year",
            "25 year", "26 year", "19 year", "22 year", "23 year", "25 year", "26 year", "19 year", "22 year",
            "23 year", "20 year", "22 year", "23 yeaar", "24 year", "20 year", "20 year", "22 year", "23 yeaar",
            "24 year", "20 year", "25 year", "26 year", "19 year", "22 year", "23 year", "25 year", "26 year",
            "19 year", "22 year", "23 year", "20 year", "22 year", "23 yeaar", "24 year", "20 year", "25 year",
            "26 year", "19 year", "22 year", "23 year", "25 year", "26 year", "19 year", "22 year", "23 year",
            "20 year", "22 year", "23 yeaar", "24 year", "20 year", "25 year", "26 year", "19 year", "22 year",
            "23 year", "25 year", "26 year", "19 year", "22 year", "23 year"
    };
    /**
     * Display names for the cards; a small set repeats across the whole list, so a name alone does
     * not identify a card, and any lookup has to go by position instead.
     */
    String[] names ={"Chaitali", "Nini", "Usha", "Chumki", "Rasmi", "Susmita", "Roza", "Renu", "Shravya", "Saira",
            "Susmita", "Roza", "Renu", "Shravya", "Saira", "Chaitali", "Nini", "Usha", "Chumki", "Rasmi", "Susmita",
            "Roza", "Chaitali", "Nini", "Usha", "Chumki", "Rasmi", "Susmita", "Roza", "Renu", "Shravya", "Saira",
            "Susmita", "Roza", "Renu", "Shravya", "Saira", "Chaitali", "Nini", "Usha", "Chumki", "Rasmi", "Chaitali",
            "Nini", "Usha", "Chumki", "Rasmi", "Susmita", "Roza", "Renu", "Shravya", "Saira", "Susmita", "Roza", "Renu",
            "Shravya", "Saira", "Chaitali", "Nini", "Usha", "Chumki", "Rasmi", "Chaitali", "Nini", "Usha", "Chumki",
            "Rasmi", "Susmita", "Roza", "Renu", "Shravya", "Saira", "Susmita", "Roza", "Renu", "Shravya", "Saira",
            "Chaitali", "Nini", "Usha", "Chumki", "Rasmi", "Renu", "Shravya", "Saira", "Susmita", "Roza", "Renu",
            "Shravya", "Saira", "Chaitali", "Nini", "Usha", "Chumki", "Rasmi", "Susmita", "Roza", "Renu", "Shravya",
            "Saira", "Susmita", "Roza", "Renu", "Shravya", "Saira"
    };
    /**
     * Phone entries are plain strings with the prefix and spacing built in, so the adapter
     * receives no separate number type to validate or reformat.
     */
    String[] phones ={"+91 0000000001", "+91 000000002", "+91 000000003", "+91 0000000004", "+91 0000000005",
            "+91 0000000006", "+91 0000000007", "+ 91 0000000008", "+91 0000000009", "+91 0000000010", "+91 0000000006",
            "+91 0000000007", "+ 91 0000000008", "+91 0000000009", "+91 0000000010", "+91 0000000001", "+91 000000002",
            "+91 000000003", "+91 0000000004", "+91 0000000005", "+91 0000000006", "+91 0000000001", "+91 000000002",
            "+91 000000003", "+91 0000000004", "+91 0000000005", "+91 0000000006", "+91 0000000007", "+ 91 0000000008",
            "+91 0000000009", "+91 0000000010", "+91 0000000006", "+91 0000000007", "+ 91 0000000008", "+91 0000000009",
            "+91 0000000010", "+91 0000000001", "+91 000000002", "+91 000000003", "+91 0000000004", "+91 0000000005",
            "+91 0000000006", "+91 0000000001", "+91 000000002", "+91 000000003", "+91 0000000004", "+91 0000000005",
            "+91 0000000006", "+91 0000000007", "+ 91 0000000008", "+91 0000000009", "+91 0000000010", "+91 0000000006",
            "+91 0000000007", "+ 91 0000000008", "+91 0000000009", "+91 0000000010", "+91 0000000001", "+91 000000002",
            "+91 000000003", "+91 0000000004", "+91 0000000005", "+91 0000000006", "+91 0000000001", "+91 000000002",
            "+91 000000003", "+91 0000000004", "+91 0000000005", "+91 0000000006", "+91 0000000007", "+ 91 0000000008",
            "+91 0000000009", "+91 0000000010", "+91 0000000006", "+91 0000000007", "+ 91 0000000008", "+91 0000000009",
            "+91 0000000010", "+91 0000000001", "+91 000000002", "+91 000000003", "+91 0000000004", "+91 0000000005",
            "+91 0000000006", "+91 0000000007", "+ 91 0000000008", "+91 0000000009", "+91 0000000010", "+91 0000000006",
            "+91 0000000007", "+ 91 0000000008", "+91 0000000009", "+91 0000000010", "+91 0000000001", "+91 000000002",
            "+91 000000003", "+91 0000000004", "+91 0000000005", "+91 0000000006", "+91 0000000007", "+ 91 0000000008",
            "+91 0000000009", "+91 0000000010", "+91 0000000006", "+91 0000000007", "+ 91 0000000008", "+91 0000000009",
            "+91 0000000010"
    };



    /**
     * Drawable resource ids for the card pictures; this array holds 75 entries while each text
     * array above holds more than a hundred, so before changing any array's length, check which
     * one TrendingAdapter uses for its item count and indexing.
     */
    int[] images = {R.drawable.vids1,R.drawable.vids2,R.drawable.vids3,R.drawable.vids4,R.drawable.vids5,R.drawable.vids6,R.drawable.vids7,R.drawable.vids8,R.drawable.vids9,R.drawable.vids10,R.drawable.vids11,R.drawable.vids12,R.drawable.vids13,R.drawable.vids14,R.drawable.vids15,R.drawable.vids16,R.drawable.vids17,R.drawable.vids18,R.drawable.vids19,R.drawable.vids20,R.drawable.vids21,R.drawable.vids22,R.drawable.vids23,R.drawable.vids24,R.drawable.vids25,R.drawable.vids26,R.drawable.vids27,R.drawable.vids28,R.drawable.vids29,R.drawable.vids30,R.drawable.vids31,R.drawable.vids32,R.drawable.vids33,R.drawable.vids34,R.drawable.vids35,R.drawable.vids36,R.drawable.vids37,R.drawable.vids38,R.drawable.vids39,R.drawable.vids40,R.drawable.vids41,R.drawable.vids42,R.drawable.vids43,R.drawable.vids44,R.drawable.vids45,R.drawable.vids46,R.drawable.vids47,R.drawable.vids48,R.drawable.vids49,R.drawable.vids50,R.drawable.vids51,R.drawable.vids52,R.drawable.vids53,R.drawable.vids54,R.drawable.vids55,R.drawable.vids56,R.drawable.vids57,R.drawable.vids58,R.drawable.vids59,R.drawable.vids60,R.drawable.vids61,R.drawable.vids62,R.drawable.vids63,R.drawable.vids64,R.drawable.vids65,R.drawable.vids66,R.drawable.vids67,R.drawable.vids68,R.drawable.vids69,R.drawable.vids70,R.drawable.vids1,R.drawable.vids72,R.drawable.vids73,R.drawable.vids74,R.drawable.vids75
    };


    /**
     * Builds a new adapter on every call, so returning to this fragment rebuilds the grid from the
     * arrays; the saved-state Bundle is not read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing true would make the inflater add it as well.
        View view = inflater.inflate(R.layout.vidfrag_lay1,container, false);
        recyclerView=view.findViewById(R.id.recy_id);

        // getActivity() supplies the Context and is non-null here, because onCreateView runs only
        // while the fragment is attached.
        TrendingAdapter trendingAdapter=new TrendingAdapter(getActivity(),images,names,cities,ages,phones);
        recyclerView.setAdapter(trendingAdapter);
        // Span count 2 puts two cards in each row. Card k (counting from zero) lands in row k/2,
        // column k%2; for example, card 5 sits in row 2, column 1. Setting the layout manager
        // after the adapter works because RecyclerView lays out only once both are present.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        return view;
    }
}
