/*
 * Builds a menu screen that shows the saved user name and wires four rows to other screens. The
 * name comes from the "MY_PREFS_NAME22" file, with a default shown when none is saved. Store opens
 * LastPaymentActivity with type "365" and a "price" extra taken from
 * StartKAroActivity.interstitialAdId. VIP opens Videocall_PaymentActivity, and refund opens
 * PachaapvaniActivity. Invite sends a plain-text share through a chooser.
 */
package apps.village.videocall;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NavigationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.frag_lay4, container, false);

        RelativeLayout navInvite = rootView.findViewById(R.id.nav_invite);
        RelativeLayout navStore = rootView.findViewById(R.id.nav_store);
        RelativeLayout navVIP = rootView.findViewById(R.id.nav_vip);
        TextView nameText = rootView.findViewById(R.id.txt_my_name);
        RelativeLayout navRefund = rootView.findViewById(R.id.nav_refund);


        SharedPreferences prefs = getActivity().getSharedPreferences("MY_PREFS_NAME22", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("name", "No name defined");//"No name defined" is the default value.
        nameText.setText(restoredText);


        navStore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The static field is read at click time, so the extra holds whatever value it has
                // then.
                startActivity(new Intent(getActivity(), LastPaymentActivity.class).putExtra("type", "365").putExtra("price", StartKAroActivity.interstitialAdId));
            }
        });

        navVIP.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Videocall_PaymentActivity.class));
            }
        });

        navRefund.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PachaapvaniActivity.class));
            }
        });


        navInvite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // An ACTION_SEND with text/plain type; the chooser lists apps that accept
                    // plain-text shares.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Hot Girls se Chat Kare Aur Video Call Kare");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    // The text is an intro line followed by a store page address built from the
                    // package name.
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "apps.village.videocall" + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // Any exception while building or starting the chooser is caught and ignored,
                    // so the tap then does nothing visible.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {

                }


            }
        });

        return rootView;
    }
}
