/*
 * Declares an empty class with no members and no base type beyond Object.
 */
package com.calbedor.bj.zxs.activity;

public class SearchActivity {
}
