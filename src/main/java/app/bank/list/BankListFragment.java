/*
 * Shows a searchable bank list, sorted by name, in a full-screen dialog and reports the tapped
 * entry to a BankSelectionListener. newInstance packs the bank list and a list type into the
 * fragment's arguments, and onCreate reads them back. onCreateView then finds the views, builds
 * the adapter and the sticky letter index, and wires the search, item-tap and close handlers.
 * Search text goes to the adapter's filter, and onBanksFiltered re-sorts the filtered list and
 * rebuilds the index. After a tap, the listener is cleared and the touch handler is removed before
 * the dialog dismisses.
 */
package app.bank.list;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.sdk.R;
import app.bank.callbacks.BankSelectionListener;

import com.payumoney.core.analytics.AnalyticsHelper;
import com.payumoney.core.entity.PaymentEntity;
import com.payumoney.sdkui.ui.adapters.BankListAdapter;
import com.payumoney.sdkui.ui.utils.KeyboardUtils;
import com.payumoney.sdkui.ui.utils.LoggingUtils;
import com.payumoney.sdkui.ui.utils.RecyclerItemClickListener;
import com.payumoney.sdkui.ui.widgets.StickyHeaderIndex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter is given this fragment as its OnBanksFilteredListener, so onBanksFiltered is where
 * filtered results can come back to update the letter index.
 */
public class BankListFragment extends DialogFragment implements BankListAdapter.OnBanksFilteredListener {
    private RecyclerView bankRecyclerView;
    private BankListAdapter bankAdapter;
    /**
     * Kept in a field so the tap handler can remove itself from the RecyclerView after a
     * selection.
     */
    private RecyclerItemClickListener itemTouchListener;
    /**
     * Bank entries read from the arguments; setupBankList reorders this list in place by name.
     */
    private List<PaymentEntity> paymentEntities;
    private BankSelectionListener bankSelectionListener;
    private SearchView filterSearchView;
    private StickyHeaderIndex stickyHeader;
    private RelativeLayout bankListLayout;
    private ImageView dismissImage;
    /**
     * 1 builds a net-banking adapter and 2 builds an EMI adapter; item taps send the net-banking
     * tag only for 1 and the EMI tag for any other value.
     */
    private int bankListType;

    private void setupListeners() {

        setupItemTouchListener();

        dismissImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The search view's window token is used to hide the keyboard before the delayed
                // dismiss.
                KeyboardUtils.hideKeyboard(BankListFragment.this.getActivity(), filterSearchView.getWindowToken());

                // Keyboard is hidden first; dismiss() runs 200 ms later on this thread's looper.
                Handler handler = new Handler(Looper.myLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BankListFragment.this.dismiss();
                    }
                }, 200);


            }
        });

        filterSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                if (TextUtils.isEmpty(query)) {
                    // Posted rather than called directly, so focus is cleared on a later loop
                    // pass, after this text-change callback has returned.
                    filterSearchView.post(new Runnable() {
                        @Override
                        public void run() {
                            filterSearchView.clearFocus();
                        }
                    });
                }

                try {
                    if (bankAdapter != null) {
                        // Every keystroke, including one that empties the query, goes to the
                        // adapter's filter.
                        bankAdapter.getFilter().filter(query);
                    }

                } catch (NullPointerException npe) {
                    // The exception is logged and swallowed, and the method still reports the
                    // change as handled.
                    LoggingUtils.getInstance().logException("NullPointerException", npe);
                }

                // Returning true tells SearchView the query change was handled here.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                try {
                    if (bankAdapter != null) {
                        // Submitting filters with the same query, so pressing search has the same
                        // effect on the list as typing.
                        bankAdapter.getFilter().filter(query);
                    }
                } catch (NullPointerException npe) {
                    LoggingUtils.getInstance().logException("NullPointerException", npe);
                }

                return true;
            }
        });
    }
    private void setupBankList() {


        switch (bankListType) {

            case 1:
                bankAdapter = new BankListAdapter(bankSelectionListener, paymentEntities, this, "net_banking_list_dialog");
                break;

            case 2:
                bankAdapter = new BankListAdapter(bankSelectionListener, paymentEntities, this,
                        "emi_banking_list_dialog");
                break;

            // Any other type creates no adapter, and bankAdapter keeps whatever value it already
            // had.
            default:

        }

        bankRecyclerView.setAdapter(bankAdapter);
        // The list handed to the adapter is sorted in place, and the index is built afterwards so
        // its letters follow the sorted order.
        Collections.sort(paymentEntities, new BankNameComparator());
        stickyHeader.setDataSet(buildSectionIndex(paymentEntities));
        // The sticky header watches this RecyclerView's scrolling to track which letter section is
        // on screen.
        stickyHeader.setOnScrollListener(bankRecyclerView);
        // The layout is made visible only after the adapter and index are in place.
        bankListLayout.setVisibility(View.VISIBLE);
    }

    private void setupItemTouchListener() {

        itemTouchListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                KeyboardUtils.hideKeyboard(BankListFragment.this.getActivity(), filterSearchView.getWindowToken());

                // The position is looked up through the adapter rather than paymentEntities, so it
                // follows the items the adapter currently holds.
                PaymentEntity paymentEntity = bankAdapter.getItem(position);

                if (bankSelectionListener != null) {

                    // Type 1 tags the selection "net_banking_list_dialog"; every other type tags
                    // it "emi_banking_list_dialog".
                    if (bankListType == 1)
                        bankSelectionListener.onBankSelected(paymentEntity,
                                "net_banking_list_dialog");


                    else
                        bankSelectionListener.onBankSelected(paymentEntity,
                                "emi_banking_list_dialog");

                }

                // Cleared and unhooked before dismiss() so a further tap on the list delivers no second
                // selection.
                bankSelectionListener = null;
                bankRecyclerView.removeOnItemTouchListener(itemTouchListener);

                dismiss();
            }
        });

        // Registered once per onCreateView call; the tap handler removes it after the first
        // selection.
        bankRecyclerView.addOnItemTouchListener(itemTouchListener);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The keys match those written by newInstance; with no arguments, bankListType stays 0
            // and paymentEntities stays null.
            bankListType = getArguments().getInt("bank_list_type");
            paymentEntities = getArguments().getParcelableArrayList("net_banking_list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_list, container, false);


        try {
            // Hides the title bar; window features must be requested before content is added, so
            // this happens here in onCreateView.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception windowExe) {
            // getDialog() is null when the fragment is not shown as a dialog; any failure is
            // logged and the view is still built and returned.
            LoggingUtils.getInstance().logException("DialogLayoutException", windowExe);
        }

        bankRecyclerView = view.findViewById(R.id.enabled_bank_recycler_view);
        bankRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        filterSearchView = view.findViewById(R.id.bank_filter_search_view);
        dismissImage = view.findViewById(R.id.img_dismiss_dialog);
        stickyHeader = view.findViewById(R.id.sticky_index_container);
        bankListLayout = view.findViewById(R.id.layout_get_bank_list);

        // Both setup calls need the views found above; setupBankList runs first so bankAdapter
        // exists before the tap and search handlers can use it.
        setupBankList();
        setupListeners();

        Handler handler = new Handler(Looper.myLooper());
        // After 300 ms on the current looper, the search view is expanded and the keyboard is
        // shown, once the dialog is on screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                filterSearchView.setIconifiedByDefault(false);
                KeyboardUtils.showKeyboard(BankListFragment.this.getActivity());
            }
        }, 300);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach stops a late tap from calling back into a host that is
        // no longer attached.
        bankSelectionListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {

            // Applied on every resume, so the dialog window fills the screen each time it returns.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back is consumed: the event is logged, then dismiss() runs. Other keys return
                        // false and get default handling.
                        HashMap<String, Object> outwardParams = new HashMap<>();
                        outwardParams.put("EventSource", "SDK");
                        outwardParams.put("page", "MoreNetBank");

                        // The back press is logged with source "SDK" and page "MoreNetBank" before
                        // the dialog closes.
                        AnalyticsHelper.logEvent(getContext(),
                                "BackButtonClicked", outwardParams,
                                "clevertap");
                        dismiss();

                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception dialogExe) {
            LoggingUtils.getInstance().logException("DialogException", dialogExe);
        }
    }

    // Upper-cased first letter of each bank name, used by the sticky alphabet index.
    private char[] buildSectionIndex(List<PaymentEntity> paymentEntities) {

        // One character per entry, in list order; for names "alpha", "Beta", "gamma" the result is
        // ['A','B','G'].
        char[] result = new char[paymentEntities.size()];
        int pos = 0;
        for (PaymentEntity paymentEntity : paymentEntities) {
            // Each name must have at least one character, because charAt(0) is read
            // unconditionally.
            result[pos] = Character.toUpperCase(paymentEntity.getName().charAt(0));
            pos++;
        }
        return result;
    }

    public static BankListFragment newInstance(String transactionType,
                                               String addMoneyAmount,
                                               boolean isSplitPay,
                                               ArrayList<PaymentEntity> paymentEntities) {
        // Defaults the list type to 1, the net-banking list.
        return newInstance(transactionType, addMoneyAmount, isSplitPay,
                paymentEntities, 1);
    }

    public static BankListFragment newInstance(String transactionType,
                                               String addMoneyAmount,
                                               boolean isSplitPay,
                                               ArrayList<PaymentEntity> paymentEntities,
                                               int bankType) {

        BankListFragment fragment = new BankListFragment();
        Bundle netBankingArgs = new Bundle();
        netBankingArgs.putString("transaction_type", transactionType);
        netBankingArgs.putString("add_money_amount", addMoneyAmount);
        netBankingArgs.putBoolean("is_split_pay", isSplitPay);
        netBankingArgs.putInt("bank_list_type", bankType);
        // The bank list travels as a parcelable array list and is read back under the same key in
        // onCreate.
        netBankingArgs.putParcelableArrayList("net_banking_list", paymentEntities);
        fragment.setArguments(netBankingArgs);

        return fragment;
    }

    public void setBankSelectionListener(BankSelectionListener bankSelectionListener) {
        // Must be set before the user taps a bank; it is cleared on detach and after a selection.
        this.bankSelectionListener = bankSelectionListener;
    }

    @Override
    public void onBanksFiltered(List<PaymentEntity> paymentEntities) {
        // The filtered list passed in is sorted in place, so its section letters line up with the
        // rows in name order.
        Collections.sort(paymentEntities, new BankNameComparator());
        stickyHeader.setDataSet(buildSectionIndex(paymentEntities));
        // The sticky header view is hidden after every filter pass.
        stickyHeader.getStickyHeaderIndex().getHeaderView().setVisibility(View.INVISIBLE);
    }

    private class BankNameComparator implements Comparator<PaymentEntity> {
        @Override
        public int compare(PaymentEntity paymentEntity, PaymentEntity paymentEntity1) {
            // Ignoring case keeps "alpha" before "Beta", although a plain compareTo would put 'B'
            // (66) before 'a' (97).
            return paymentEntity.getName().compareToIgnoreCase(paymentEntity1.getName());
        }
    }
}
