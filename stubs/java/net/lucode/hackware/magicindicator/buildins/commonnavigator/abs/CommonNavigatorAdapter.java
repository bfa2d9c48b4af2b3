// Stand-in for the tab indicator library (net.lucode.hackware.magicindicator), which no reachable
// registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** May return null for no underline; the stand-in draws none either way. */
    public abstract IPagerIndicator getIndicator(Context context);
}
