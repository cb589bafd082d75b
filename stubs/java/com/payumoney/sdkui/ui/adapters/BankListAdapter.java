/*
 * Stand-in for the payment SDK's BankListAdapter, which no registry serves: a RecyclerView adapter
 * of bank names, filtered by name, that hands each filter's result to its OnBanksFilteredListener.
 */
package com.payumoney.sdkui.ui.adapters;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bank.callbacks.BankSelectionListener;

import com.payumoney.core.entity.PaymentEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> implements Filterable {

    public interface OnBanksFilteredListener {
        void onBanksFiltered(List<PaymentEntity> paymentEntities);
    }

    private final List<PaymentEntity> banks;
    private final OnBanksFilteredListener filteredListener;
    private List<PaymentEntity> shown;

    public BankListAdapter(BankSelectionListener selectionListener, List<PaymentEntity> banks,
                           OnBanksFilteredListener filteredListener, String fragmentType) {
        this.banks = banks;
        this.shown = banks;
        this.filteredListener = filteredListener;
    }

    public PaymentEntity getItem(int position) {
        return shown.get(position);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new BankViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(shown.get(position).getName());
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                List<PaymentEntity> matches = new ArrayList<>();
                for (PaymentEntity bank : banks) {
                    if (bank.getName().toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(bank);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shown = (List<PaymentEntity>) results.values;
                filteredListener.onBanksFiltered(shown);
                notifyDataSetChanged();
            }
        };
    }

    static class BankViewHolder extends RecyclerView.ViewHolder {
        BankViewHolder(TextView row) {
            super(row);
        }
    }
}
