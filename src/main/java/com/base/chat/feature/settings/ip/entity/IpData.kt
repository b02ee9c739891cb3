/*
 * Holds an ip string and an optional list of location strings.
 */
package com.base.chat.feature.settings.ip.entity

data class IpData( val ip: String?,
                   val location: MutableList<String>?)
