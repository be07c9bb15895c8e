// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, not served).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
