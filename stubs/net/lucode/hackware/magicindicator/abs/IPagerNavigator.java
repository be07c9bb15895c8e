// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator, not served).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);
}
