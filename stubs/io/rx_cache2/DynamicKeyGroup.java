// Stand-in for RxCache's DynamicKeyGroup (io.rx_cache2, not served): a key and a group inside it; the stand-in
// cache keeps one entry per key and group.
package io.rx_cache2;

public class DynamicKeyGroup extends DynamicKey {
    private final Object group;

    public DynamicKeyGroup(Object dynamicKey, Object group) {
        super(dynamicKey + "_" + group);
        this.group = group;
    }

    public Object getGroup() {
        return group;
    }
}
