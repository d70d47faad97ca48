/*
 * Builds one TextView per name in R.array.home_columns in a horizontal row. A click selects a
 * column by its place in the row, and showColumn colours the current column with the theme colour
 * and the rest grey.
 */
package com.raltetix.news.bijieribao.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.news.bijieribao.AheadNews2Application;
import com.raltetix.news.bijieribao.R;

/**
 * The home columns, shown as a row; the current column is marked selected in the theme colour.
 */
public class HomeTabFragment extends Fragment {

    private LinearLayout columnRow;
    /**
     * Survives recreation of the view; showColumn applies it again when the row is built.
     */
    private int currentColumn = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        columnRow = new LinearLayout(getActivity());
        columnRow.setOrientation(LinearLayout.HORIZONTAL);
        for (final String name : getResources().getStringArray(R.array.home_columns)) {
            TextView column = new TextView(getActivity());
            column.setText(name);
            column.setGravity(Gravity.CENTER);
            // Plain pixels, not dp.
            column.setPadding(24, 24, 24, 24);
            column.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row holds only column views, so a view's child index is its column
                    // index.
                    selectColumn(columnRow.indexOfChild(v));
                }
            });
            columnRow.addView(column);
        }
        showColumn();
        return columnRow;
    }

    /** Marks the column current; an index outside the columns changes nothing. */
    public void selectColumn(int index) {
        // Checked against the names themselves, so that it holds before the view exists too.
        if (index < 0 || index >= AheadNews2Application.getInstance().getResources().getStringArray(R.array.home_columns).length) {
            // For example, with 4 columns selectColumn(4) and selectColumn(-1) return here, while
            // selectColumn(2) selects the third column. The application's resources are used
            // because the fragment's own need it to be attached.
            return;
        }
        currentColumn = index;
        // Before the view exists only the index is stored; onCreateView applies it.
        if (columnRow != null) {
            showColumn();
        }
    }

    private void showColumn() {
        // Read on each call, so a theme change shows at the next selection.
        String themeColor = getActivity().getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).getString("ThemeColor", "#e76414");
        for (int i = 0; i < columnRow.getChildCount(); i++) {
            TextView column = (TextView) columnRow.getChildAt(i);
            // For example, with currentColumn 2 only the third column is selected and themed, and
            // the others get #333333.
            column.setSelected(i == currentColumn);
            column.setTextColor(Color.parseColor(i == currentColumn ? themeColor : "#333333"));
        }
    }
}
