/*
 * Hands an already-rendered PDF file to the Android print framework. onLayout reports a single
 * document with an unknown page count, onWrite copies the file's bytes unchanged into the print
 * destination, and onFinish deletes the file. The adapter therefore owns the file, and the file
 * cannot be reused once printing ends.
 */
package app.nl.galralix.services

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

import kotlin.io.copyTo

class PDFDocumentAdapter(private val file: File, private val fileName: String) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        // If layout is cancelled before any work starts, this layout pass ends here.
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }

        // A page count of -1 is the framework's "unknown" value, so the document is described
        // without counting pages.
        val info =
            PrintDocumentInfo.Builder(fileName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(-1)
                .build()
        // The second argument tells the framework whether the layout changed, so any difference in
        // attributes leads to a new write request.
        callback.onLayoutFinished(info, oldAttributes != newAttributes)
    }

    override fun onWrite(
        pages: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        var fileInputStream: InputStream? = null
        var pdfOutputStream: OutputStream? = null

        try {
            fileInputStream = file.inputStream()
            pdfOutputStream = FileOutputStream(destination.fileDescriptor)
            // The whole file is copied no matter which page ranges were requested, which is why
            // completion reports ALL_PAGES.
            fileInputStream.copyTo(pdfOutputStream)

            // Cancellation is checked only after the full copy has finished.
            if (cancellationSignal.isCanceled) {
                callback.onWriteCancelled()
                return
            }

            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            callback.onWriteFailed(e.message)
            Log.e("PDFDocumentAdapter", "Could not write: " + e.localizedMessage)
        } finally {
            // The finally block closes both streams after success, failure or a cancelled return.
            fileInputStream?.close()
            pdfOutputStream?.close()
        }
    }

    override fun onFinish() {
        super.onFinish()
        if (file.exists()) {
            file.delete()
        }
    }
}
