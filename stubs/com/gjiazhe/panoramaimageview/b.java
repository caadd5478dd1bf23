package com.gjiazhe.panoramaimageview;

/**
 * Stand-in for GyroscopeObserver under an obfuscated name (com.gjiazhe.panoramaimageview, not
 * served): {@code a(Context)} registers, {@code a()} unregisters (inherited).
 */
public class b extends GyroscopeObserver {
}
