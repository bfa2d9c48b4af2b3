// Stand-in for the tab indicator library (net.lucode.hackware.magicindicator), which no reachable
// registry serves: a title that is told when its page is selected or not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
