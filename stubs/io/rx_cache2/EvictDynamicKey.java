// Stand-in for RxCache (io.rx_cache2), which no registry serves: true drops the entry of that key and reloads it.
package io.rx_cache2;

public class EvictDynamicKey {
    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
