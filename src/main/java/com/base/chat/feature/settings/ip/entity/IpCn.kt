/*
 * Holds a ret string with an optional IpData payload.
 */
package com.base.chat.feature.settings.ip.entity

data class IpCn( val ret: String?,
                 val data: IpData?)
