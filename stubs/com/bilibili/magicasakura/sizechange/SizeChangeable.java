// Stand-in for the skin library of com.bilibili.magicasakura: a view or screen that re-applies its
// text size when the app's text size scale changes.
package com.bilibili.magicasakura.sizechange;

public interface SizeChangeable {
    void changeTextSize();
}
