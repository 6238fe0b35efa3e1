/*
 * Lets a list entry report an integer kind distinguishing its layout.
 */
package com.belvetra.base.thirdpart.basequickadapter.entity

interface MultiItemEntity {

    val itemType: Int
}
