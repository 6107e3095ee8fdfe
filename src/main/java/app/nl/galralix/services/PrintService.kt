/*
 * Turns a base64-encoded PDF into a system print job. printPDF first fetches the PDF over REST
 * while the loader is shown, and printDownloadedPDF starts from a string the caller already has.
 * Both paths end in createPrintJob, which decodes the string into a temporary file and passes it
 * to PDFDocumentAdapter.
 */
package app.nl.galralix.services

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Base64
import android.util.Log

import app.nl.galralix.models.resources.PrintResource
import app.nl.galralix.services.rest.service.RestService

import java.io.File
import java.io.IOException
import java.util.UUID

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object PrintService {

    fun printPDF(url: String?, jobName: String, context: Context){
        // A null url does nothing, and a null pdf from the fetch ends without printing.
        url?.let { urlVal ->
            getPDFPrint(urlVal, context) {
                it?.let{ pdf ->
                    createPrintJob(pdf, jobName, context)
                }
            }
        }
    }

    fun printDownloadedPDF(pdf: String, jobName: String, context: Context){
        createPrintJob(pdf,jobName,context)
    }

    private fun getPDFPrint(url:String, context: Context, callback:(String?) -> Unit){
        LoaderService.getInstance().show(context)

        RestService.getSDEndPoint().getPDFPrint(url).enqueue(object : Callback<PrintResource> {
            override fun onResponse(call: Call<PrintResource>, response: Response<PrintResource>) {
                // Both the response path and the failure path hide the loader.
                LoaderService.getInstance().hide(context)

                if(response.isSuccessful){
                    callback(response.body()?.pdf)
                }else{
                    callback(null)
                }
            }

            override fun onFailure(call: Call<PrintResource>, t: Throwable) {
                LoaderService.getInstance().hide(context)
                callback(null)
            }
        })
    }

    private fun createPrintJob(pdf: String, jobName: String, context: Context){
        try {
            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager

            // The print job is created only if the temporary file was written, because an
            // IOException skips this callback.
            writeToFile(pdf){ file ->
                val pdfAdapter = PDFDocumentAdapter(file, jobName)
                printManager.print(jobName, pdfAdapter, PrintAttributes.Builder().build())
            }
        }catch (e: Exception){
            // Printing failures are silently ignored
        }
    }

    private fun writeToFile(content: String, callback: (File) -> Unit){
        try {
            val tempFileName = UUID.randomUUID().toString()
            val fileExtension = "pdf"
            // The "pdf" suffix is used as given, with no dot added, so the file name ends in "pdf"
            // rather than ".pdf".
            val tempFile = File.createTempFile(tempFileName, fileExtension)
            if (tempFile.exists() == false) tempFile.createNewFile()

            decodeFile(tempFile, content)
            callback(tempFile)
        } catch (e: IOException) {
            e.message?.let { Log.e("FILE", it) }
        }
    }

    private fun decodeFile(file: File, base64String: String){
        // Malformed base64 throws IllegalArgumentException. This is not an IOException, so it
        // passes through writeToFile and is caught in createPrintJob.
        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
        file.writeBytes(decodedBytes)
    }
}
