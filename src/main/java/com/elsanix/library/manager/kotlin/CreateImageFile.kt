/*
 * Creates an empty .jpg file with a unique name in the app-private Pictures folder and returns it,
 * or logs and returns null if file creation throws IOException.
 */
package com.elsanix.library.manager.kotlin

import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.common.Constants
import com.velvetro.utils.common.helpers.Logger
import java.io.File
import java.io.IOException
import java.util.Date

fun create() : File? {
    return try {
        // Create an image file name
        val timeStamp = Constants.PICTURE_NAME_FORMAT.format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = getPicturesDir()
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        // createTempFile inserts generated characters between prefix and suffix, so calls made
        // within the same timestamp still get distinct files.
        File.createTempFile(imageFileName, ".jpg", storageDir)
    } catch (ex : IOException) {
        Logger.e("CreateImageFile", null, ex)
        null
    }
}

/**
 * Resolves the folder under the application's filesDir, creating it when missing.
 */
private fun getPicturesDir(): File {
    val app = CraigslistApplication_.getInstance()
    val picturesDir = File(app.filesDir, "Pictures")
    if (!picturesDir.exists()) {
        picturesDir.mkdirs()
    }
    return picturesDir
}
