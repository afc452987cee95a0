/*
 * Declares three poster type constants: ZT, LIVE and NONE.
 */
package com.calbedor.bj.zxs.ext;

public enum PosterType {
    ZT, LIVE, NONE
}
