/* Stand-in for Material NavigationView: a side panel listing the visible items of its menu (a real
 * android.view.Menu, filled by inflateMenu) as clickable rows; a click goes to the listener set with
 * setNavigationItemSelectedListener. Changes made through getMenu() (e.g. MenuItem.setVisible) show
 * from the next main-loop turn on. */
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends FrameLayout {

    /** Item click listener: `a(item)`. */
    public interface a {
        boolean a(MenuItem item);
    }

    final Menu menu;
    final LinearLayout rows;
    a listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
    }

    /** The menu; the rows are rebuilt from it on the next loop turn. */
    public Menu getMenu() {
        new Handler(Looper.getMainLooper()).post(this::showItems);
        return menu;
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        showItems();
    }

    public void setNavigationItemSelectedListener(a listener) {
        this.listener = listener;
    }

    void showItems() {
        rows.removeAllViews();
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setOnClickListener(v -> {
                if (listener != null) listener.a(item);
            });
            rows.addView(row);
        }
    }
}
