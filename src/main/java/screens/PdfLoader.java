package screens;

import android.os.AsyncTask;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Downloads the PDF at the URL it is given, off the main thread, and has the PDFView show it. When
 * the download fails the PDFView is handed no stream and shows nothing.
 */
public final class PdfLoader extends AsyncTask<String, Void, InputStream> {
    private static final Logger logger = LoggerFactory.getLogger(PdfLoader.class);

    private final PDFView pdfView;

    public PdfLoader(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    protected InputStream doInBackground(String... urls) {
        try {
            // Only the first URL is read; any further ones are ignored.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Any status other than 200 leads to a null result and an empty view.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return new BufferedInputStream(connection.getInputStream());
            }
            logger.info("PDF download answered {}", connection.getResponseCode());
        } catch (IOException e) {
            logger.info("PDF download failed: {}", e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(InputStream stream) {
        // Runs on the main thread after doInBackground; stream is null whenever the download
        // failed.
        pdfView.fromStream(stream).load();
    }
}
