/*
 * Serializable selectable option with title and id; starts unselected with empty strings.
 */
package com.api.entity

import java.io.Serializable

class OptionsEntity : Serializable {
    var isSelected = false
    var title:String = ""
    var id:String = ""
}
