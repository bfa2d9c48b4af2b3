// Stand-in for the tab indicator library (net.lucode.hackware.magicindicator), which no reachable
// registry serves: a row of title views built by a CommonNavigatorAdapter, the selected one marked.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends LinearLayout {
    private boolean adjustMode;

    public CommonNavigator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Titles here change colour only on selection, so skimming over them needs nothing more. */
    public void setSkimOver(boolean skimOver) {
    }

    /** In adjust mode the titles share the width evenly. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            addView(title, adjustMode ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) getChildAt(i);
            if (i == position) {
                title.onSelected(i, getChildCount());
            } else {
                title.onDeselected(i, getChildCount());
            }
        }
    }
}
