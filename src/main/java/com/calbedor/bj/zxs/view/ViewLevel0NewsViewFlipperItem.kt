/*
 * Declares an empty class with no members or behaviour.
 */
package com.calbedor.bj.zxs.view

class ViewLevel0NewsViewFlipperItem
