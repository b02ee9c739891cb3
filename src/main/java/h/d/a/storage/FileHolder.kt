/*
 * Mutable holder for an optional File, null by default.
 */
package h.d.a.storage

import java.io.File

class FileHolder(var file: File? = null)
