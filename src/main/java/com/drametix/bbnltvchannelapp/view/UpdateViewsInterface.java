/*
 * Declares the callbacks a view uses to report a selected name and to handle child clicks in an
 * expandable list.
 */
package com.drametix.bbnltvchannelapp.view;

import android.view.View;
import android.widget.ExpandableListView;

public interface UpdateViewsInterface {
    void selectedView(String name);

    boolean onChildClick(ExpandableListView parent, View v,
                         int groupPosition, int childPosition, long id);
}
