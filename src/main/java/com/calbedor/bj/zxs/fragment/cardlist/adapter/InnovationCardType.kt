/*
 * Lists the card kinds. Each provider's viewType returns an entry's ordinal, so reordering entries
 * renumbers every provider's view type.
 */
package com.calbedor.bj.zxs.fragment.cardlist.adapter

enum class InnovationCardType(val value: String) {
    cardTypeZw("cardTypeZw"),
    cardTypeZwImg("cardTypeZwImg"),
    cardTypeSpVertical("cardTypeSpVertical"),
    cardTypeSpHorizontal("cardTypeSpHorizontal"),
    cardTypePic("cardTypePic"),
    cardTypePaper("cardTypePaper"),
    cardTypePoster("cardTypePoster"),
    cardTypeAi("cardTypeAi")
}
