// Stand-in for the tab indicator library (net.lucode.hackware.magicindicator), which no reachable
// registry serves: the underline under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
