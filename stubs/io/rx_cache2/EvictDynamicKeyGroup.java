// Stand-in for RxCache's EvictDynamicKeyGroup (io.rx_cache2, not served): true reloads the entry of that key
// and group.
package io.rx_cache2;

public class EvictDynamicKeyGroup extends EvictDynamicKey {
    public EvictDynamicKeyGroup(boolean evict) {
        super(evict);
    }
}
