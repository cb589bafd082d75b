/*
 * Stand-in for the payment SDK's StickyHeaderIndex, which no registry serves: a column beside the
 * bank list whose header shows the index letter of the list's top row and follows its scroll.
 */
package com.payumoney.sdkui.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderIndex extends FrameLayout {

    private final TextView header;
    private char[] letters = new char[0];

    public StickyHeaderIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextSize(20);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * One letter for each row of the list, in the list's order.
     */
    public void setDataSet(char[] letters) {
        this.letters = letters;
        showLetter(0);
    }

    public void setOnScrollListener(RecyclerView list) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                showLetter(((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition());
                header.setVisibility(View.VISIBLE);
            }
        });
    }

    public StickyHeaderIndex getStickyHeaderIndex() {
        return this;
    }

    public View getHeaderView() {
        return header;
    }

    private void showLetter(int position) {
        header.setText(position >= 0 && position < letters.length ? String.valueOf(letters[position]) : "");
    }
}
