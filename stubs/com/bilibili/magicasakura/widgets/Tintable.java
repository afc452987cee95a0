// Stand-in for the skin library of com.bilibili.magicasakura: a view or screen that re-applies its
// skinned colours and drawables when the skin changes.
package com.bilibili.magicasakura.widgets;

public interface Tintable {
    void tint();
}
