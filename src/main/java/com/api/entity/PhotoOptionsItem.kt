/*
 * A code and name pair, both defaulting to empty strings.
 */
package com.api.entity

class PhotoOptionsItem {
    var code = ""
    var name = ""
}
