/*
 * Shows a radar view for 2.5 seconds after the button is tapped, then opens CallPromptDialog and
 * restores the idle layout. A single Handler carries the delayed task, and onDestroyView cancels
 * it.
 */
package apps.village.videocall;

import android.app.Dialog;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class NearGirlFragment extends Fragment {

    FindView radar;
    TextView nearGirlButton;
    ImageView topImage;
    Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater,container,savedInstanceState);
        View view1 = inflater.inflate(R.layout.vidfrag_lay2, container, false);
        radar = view1.findViewById(R.id.radar);
        nearGirlButton = view1.findViewById(R.id.neargirlbtn);
        topImage = view1.findViewById(R.id.topimgview);

        nearGirlButton.setOnClickListener(view -> {

            topImage.setVisibility(View.GONE);
            radar.setVisibility(View.VISIBLE);
            // Blocking taps until the task resets this keeps a second delayed task from being
            // queued during the wait.
            nearGirlButton.setClickable(false);

            // The Handler is created on the main thread with the fragment, so the task runs on the
            // UI thread 2500 ms later, unless the view is destroyed first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Dialog dialog = new CallPromptDialog(getActivity());
                    // A transparent window background means the dialog shows only its own layout,
                    // without the default window frame behind it.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();

                    topImage.setVisibility(View.VISIBLE);
                    radar.setVisibility(View.GONE);
                    nearGirlButton.setClickable(true);
                }
            }, 2500);
        });

        return view1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback on this Handler, so the task cannot reach
        // views or getActivity() after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
