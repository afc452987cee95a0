/*
 * Declares an empty class with no fields and no methods.
 */
package com.calbedor.bj.zxs.utils;

public class AreaCodeConstant {

}
