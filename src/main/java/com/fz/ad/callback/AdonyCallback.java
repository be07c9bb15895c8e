package com.fz.ad.callback;

/**
 * The callback an ad record carries for whoever shows its ad.
 */
public interface AdonyCallback {
}
