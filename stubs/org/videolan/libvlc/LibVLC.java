package org.videolan.libvlc;

/**
 * Stand-in for libVLC's LibVLC (the VLC engine, served only as ARM native code that can't load here).
 * The code only declares a field of this type; the engine is not available.
 */
public class LibVLC {
}
